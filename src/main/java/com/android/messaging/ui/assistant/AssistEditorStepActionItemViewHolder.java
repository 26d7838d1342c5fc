/*
 * Binds one assistant step into an editor row whose controls depend on manage mode. The view
 * fields are filled by AssistEditorStepActionItemViewHolder_ViewBinding before bindModel runs. In
 * manage mode the reorder handle and delete icon show, and tapping the row posts an edit event.
 * Otherwise both are hidden, the caption is indented and the row takes no taps. Drag start and
 * delete are posted as EventBus events carrying the row's position.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.CallAssistEditorStepActionItemDeleteEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssistEditorStepActionItemViewHolder extends BaseViewHolder<CallAssistStep>
        implements SimpleItemTouchHelperCallback.ItemHolderClear {

    /**
     * Last bound step; the edit and delete handlers read it when they run.
     */
    private CallAssistStep item;
    /**
     * These fields are package-private so the binding class can assign them; they are null after
     * unbind.
     */
    @BindView(R.id.tv_caption)
    TextView mDetailsTextView;
    @BindView(R.id.tv_order_num)
    TextView mOrderNum;
    @BindView(R.id.iv_reorder)
    ImageView mReorderImageView;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.content)
    ViewGroup content;

    /**
     * Fixed for the holder's lifetime, so every bind of this holder takes the same branch.
     */
    private final boolean isManageEnabled;
    private boolean isPremiumUnlocked;
    private List<CallAssistStep.Type> allowedPremiumTypes;

    AssistEditorStepActionItemViewHolder(ViewGroup parent, boolean isManageEnabled, boolean isPremiumUnlocked, List<CallAssistStep.Type> allowedPremiumTypes) {
        super(inflate(parent, R.layout.manage_editor_step_action));
        this.isManageEnabled = isManageEnabled;
        this.isPremiumUnlocked = isPremiumUnlocked;
        // The list is copied, and null becomes an empty list.
        this.allowedPremiumTypes = allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>();
    }

    public void setPremiumUnlocked(boolean isPremiumUnlocked) {
        this.isPremiumUnlocked = isPremiumUnlocked;
    }

    public void setAllowedPremiumTypes(List<CallAssistStep.Type> allowedPremiumTypes) {
        this.allowedPremiumTypes = allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>();
    }


    @Override
    public void bindModel(CallAssistStep item) {
        this.item = item;

        Resources rs = mDetailsTextView.getResources();
        mDetailsTextView.setText(bidiFormatter.unicodeWrap(item.getName()));
        // An UNKNOWN type shows a fixed red label; otherwise the normal color must be reset,
        // because a recycled row may still be red.
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            mDetailsTextView.setText(rs.getString(R.string.assistant_unknown_type_name));
            mDetailsTextView.setTextColor(rs.getColor(R.color.red, null));
        } else {
            mDetailsTextView.setTextColor(rs.getColor(R.color.primary_text_color, null));
        }
        // On ACTION_DOWN, posts a drag-start event with this holder and its position; it returns
        // false so the touch is not consumed.
        mReorderImageView.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                StartDragViewHolderEvent startDragViewHolderEvent = new StartDragViewHolderEvent(this);
                startDragViewHolderEvent.setPosition(getLayoutPosition());
                EventBus.getDefault().post(startDragViewHolderEvent);
            }
            return false;
        });

        if (isManageEnabled) {
            mReorderImageView.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDetailsTextView.getLayoutParams();
            // With the handle and delete icon visible, the caption needs no start margin; the
            // other branch adds spacing_large instead.
            layoutParams.setMarginStart(0);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AssistEditorEditStepActionItemEvent startEditActEvt = new AssistEditorEditStepActionItemEvent(AssistEditorStepActionItemViewHolder.this.item);
                    startEditActEvt.setPosition(getLayoutPosition());
                    EventBus.getDefault().post(startEditActEvt);
                }
            });
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDetailsTextView.getLayoutParams();
            layoutParams.setMarginStart(mDetailsTextView.getResources().getDimensionPixelOffset(R.dimen.spacing_large));
            mDelete.setVisibility(View.GONE);
            mReorderImageView.setVisibility(View.GONE);
            // Removes any click listener, so rows that are not in manage mode ignore taps.
            content.setOnClickListener(null);
        }

        // The order number stays hidden in both modes.
        mOrderNum.setVisibility(View.GONE);
    }

    /**
     * Called through the binding class when the delete icon is clicked; it posts a delete event
     * with the current step and position.
     */
    @OnClick(R.id.iv_delete)
    void onDeleteClick(View view) {
        CallAssistEditorStepActionItemDeleteEvent callBlockerEditorActionItemSelectEvent = new CallAssistEditorStepActionItemDeleteEvent(item);
        callBlockerEditorActionItemSelectEvent.setPosition(getLayoutPosition());
        EventBus.getDefault().post(callBlockerEditorActionItemSelectEvent);
    }

    @Override
    public void onItemSelected() {
        // Light gray marks the row while the touch helper has it selected; color 0 in onItemClear
        // is transparent.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }
}
