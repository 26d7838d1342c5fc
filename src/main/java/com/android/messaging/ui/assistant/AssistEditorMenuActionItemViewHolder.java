/*
 * Binds one assistant step into a menu row and turns taps on that row into EventBus events for
 * whichever screen handles them. bindModel fills the caption, the checkbox, the "pro" badge and
 * the tutorial button from the step. It also installs listeners that post start-drag, edit,
 * long-click, toggle and tutorial events, each carrying the adapter position. Whether a step
 * counts as unlocked comes from isItemUnlocked, which combines the premium flag, the step's
 * premium status and the allowed-types list. The click listeners reread that state when clicked,
 * while the row's look only changes on the next bindModel.
 */
package com.android.messaging.ui.assistant;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.ImageViewCompat;

import com.android.messaging.R;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorStepActionItemEvent;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssistEditorMenuActionItemViewHolder extends BaseViewHolder<CallAssistStep> implements SimpleItemTouchHelperCallback.ItemHolderClear {
    /**
     * Picks the smaller top/bottom caption margins, and together with website steps marks the row
     * as a small item.
     */
    private boolean isSmallVersion;
    /**
     * Last bound step; the listeners read this field when clicked, not a value captured at bind
     * time.
     */
    public CallAssistStep item;
    /**
     * True only while bindModel updates the checkbox; the toggle listener returns without posting
     * an event while it is set.
     */
    private boolean ignorecheck = false;
    private boolean isPremiumUnlocked;
    private boolean isTutorialModeActive;
    /**
     * Premium step types that count as unlocked even when premium is not unlocked.
     */
    private List<CallAssistStep.Type> allowedPremiumTypes;


    AssistEditorMenuActionItemViewHolder(ViewGroup parent, boolean isSmallVersion,
                                         boolean isPremiumUnlocked,
                                         boolean isTutorialModeActive,
                                         List<CallAssistStep.Type> allowedPremiumTypes) {
        super(inflate(parent, R.layout.manage_assist_menu_item));
        this.isSmallVersion = isSmallVersion;
        this.isPremiumUnlocked = isPremiumUnlocked;
        this.isTutorialModeActive = isTutorialModeActive;
        // The list is copied so later changes to the caller's list have no effect, and null
        // becomes an empty list so contains() in isItemUnlocked never runs on null.
        this.allowedPremiumTypes = allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>();
    }

    /**
     * The new value is used by listeners at click time; the badge and checkbox look only follow it
     * after the next bindModel.
     */
    public void setPremiumUnlocked(boolean isPremiumUnlocked) {
        this.isPremiumUnlocked = isPremiumUnlocked;
    }

    public void setTutorialModeActive(boolean isTutorialModeActive) {
        this.isTutorialModeActive = isTutorialModeActive;
    }

    /**
     * Same copy and null rule as the constructor.
     */
    public void setAllowedPremiumTypes(List<CallAssistStep.Type> allowedPremiumTypes) {
        this.allowedPremiumTypes = allowedPremiumTypes != null ? new ArrayList<>(allowedPremiumTypes) : new ArrayList<>();
    }

    /**
     * Views are looked up by id on every bind, and each listener and visibility is set again, so a
     * recycled row keeps nothing from the step it showed before.
     */
    @Override
    public void bindModel(CallAssistStep item) {
        this.item = item;

        TextView mDetailsTextView = (TextView) itemView.findViewById(R.id.tv_caption);
        View mDetailsPro = itemView.findViewById(R.id.tv_caption_pro);
        TextView mOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_num);
        // Website steps are treated like the small version; this flag only decides whether the
        // checkbox alpha is reset to 1.
        boolean isSmallItem = isSmallVersion || isWebsiteItem();
        ImageView mReorderImageView = (ImageView) itemView.findViewById(R.id.iv_reorder);
        mReorderImageView.getDrawable().setTint(itemView.getResources().getColor(R.color.primary_text_color, null));
        // Hide the enable switch
        Switch mSwitch = (Switch) itemView.findViewById(R.id.sw_enabled);
        mSwitch.setVisibility(View.GONE);
        final ViewGroup content = (ViewGroup) itemView.findViewById(R.id.content);

        Resources rs = mDetailsTextView.getResources();
        mDetailsTextView.setText(bidiFormatter.unicodeWrap(item.getName()));
        mDetailsTextView.setText(bidiFormatter.unicodeWrap(item.getName()));
        // An UNKNOWN type replaces the name with a fixed string in red; the else branch must set
        // the normal color, or a recycled row would stay red.
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            mDetailsTextView.setText(rs.getString(R.string.assistant_unknown_type_name));
            mDetailsTextView.setTextColor(rs.getColor(R.color.red, null));
        } else {
            mDetailsTextView.setTextColor(rs.getColor(R.color.primary_text_color, null));
        }
        // On ACTION_DOWN, posts a StartDragViewHolderEvent carrying this holder and its position;
        // it returns false so the touch is not consumed.
        mReorderImageView.setOnTouchListener((v, event) -> {
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                StartDragViewHolderEvent startDragViewHolderEvent = new StartDragViewHolderEvent(this);
                startDragViewHolderEvent.setPosition(getLayoutPosition());
                EventBus.getDefault().post(startDragViewHolderEvent);
            }
            return false;
        });

        // Only the top and bottom margins change, and the left and right margins are kept; the
        // cast requires the caption's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mDetailsTextView.getLayoutParams();
        lp.setMargins(lp.leftMargin, rs.getDimensionPixelOffset(isSmallVersion ? R.dimen.manage_menu_item_top_bottom_margin_small : R.dimen.manage_menu_item_top_bottom_margin),
                lp.rightMargin, rs.getDimensionPixelOffset(isSmallVersion ? R.dimen.manage_menu_item_top_bottom_margin_small : R.dimen.manage_menu_item_top_bottom_margin));

        LinearLayoutConsumeTouch mCheckLL = itemView.findViewById(R.id.ll_check);
        ImageView mCheckIV = (ImageView) itemView.findViewById(R.id.iv_check);
        ignorecheck = true;
        // Locked steps show the "pro" caption instead; unlocked steps hide it.
        boolean isCheckbox = isItemUnlocked(item);
        mCheckLL.setVisibility(View.VISIBLE);
        // An UNKNOWN step is never shown as checked, even when enabled.
        boolean isChecked = item.isEnabled() && item.getType() != CallAssistStep.Type.UNKNOWN;
        mCheckIV.setImageDrawable(rs.getDrawable(R.drawable.checkbox_selector_outline_material, null));
        // A null tint keeps the drawable's own colors for a checked box, and an unchecked box is
        // tinted dark gray.
        ImageViewCompat.setImageTintList(mCheckIV, isChecked?null:ColorStateList.valueOf(ContextCompat.getColor(mCheckIV.getContext(), R.color.gray_dark)));
        mDetailsPro.setVisibility(isCheckbox ? View.GONE : View.VISIBLE);
        // Small rows are skipped here, so their checkbox keeps whatever alpha it already has.
        if (!isSmallItem) {
            mCheckIV.setAlpha(1.0f);
        }
        mCheckIV.setSelected(isChecked);
        // Only in a right-to-left context does a locked step hide the check icon; left-to-right
        // rows leave its visibility unchanged.
        if (bidiFormatter.isRtlContext()) {
            mCheckIV.setVisibility(isCheckbox ? View.VISIBLE : View.GONE);
        }
        ignorecheck = false;
        mOrderNumber.setVisibility(View.GONE);

        mReorderImageView.setVisibility(View.VISIBLE);
        // Posts an edit event with the step, the position, the tapped view, and a locked flag
        // computed at click time.
        content.setOnClickListener((View v) -> {
            AssistEditorEditStepActionItemEvent startEditActEvt = new AssistEditorEditStepActionItemEvent(this.item);
            startEditActEvt.setPosition(getLayoutPosition());
            startEditActEvt.setClickView(v);
            startEditActEvt.setLocked(!isItemUnlocked(this.item));
            EventBus.getDefault().post(startEditActEvt);
        });

        // Returns true so the long press is consumed and does not also fire the click listener.
        content.setOnLongClickListener((View v) -> {
            LongClickAssistEditorStepActionItemEvent startEditActEvt = new LongClickAssistEditorStepActionItemEvent(this.item);
            startEditActEvt.setPosition(getLayoutPosition());
            startEditActEvt.setClickView(v);
            startEditActEvt.setLocked(!isItemUnlocked(this.item));
            EventBus.getDefault().post(startEditActEvt);
            return true;
        });

        // A row is inert only when it is both locked and disabled; a locked but enabled step can
        // still be toggled.
        boolean isDisablePress = !isItemUnlocked(item) && !item.isEnabled();
        // Resolves the theme's borderless ripple; getResourceId returns 0 if the attribute is
        // missing, and the TypedArray is recycled after it is read.
        int[] attrs = {R.attr.selectableItemBackgroundBorderless};
        TypedArray typedArray = mCheckLL.getContext().obtainStyledAttributes(attrs);
        int backgroundResId = typedArray.getResourceId(0, 0);
        mCheckLL.setBackgroundResource(isDisablePress ? 0 : backgroundResId);
        typedArray.recycle();
        // Passes whether the row is inert to the layout's own touch handling, the same flag that
        // removes the ripple and listener.
        mCheckLL.setDontConsumeClicks(isDisablePress);
        mCheckLL.setOnClickListener(isDisablePress ? null : (View v) -> {
            if (ignorecheck) {
                return;
            }
            // Requests the opposite of the current enabled state, for example enabled true posts
            // false.
            SwitchAssistEditorStepActionItemEvent switchEvt = new SwitchAssistEditorStepActionItemEvent(this.item, !this.item.isEnabled());
            switchEvt.setPosition(getLayoutPosition());
            switchEvt.setLocked(!isItemUnlocked(this.item));
            EventBus.getDefault().post(switchEvt);
        });

        // A tutorial button appears only in tutorial mode, and only when the step type has a
        // tutorial. It then replaces the checkbox area, which was made visible earlier in this
        // bind.
        boolean hasTutorial = isTutorialModeActive && UiUtils.getTutorialByAssistStepType(item.getType()) != null;
        LinearLayoutConsumeTouch mTutorialLL = (LinearLayoutConsumeTouch) itemView.findViewById(R.id.ll_tutorial);
        mTutorialLL.setVisibility(hasTutorial ? View.VISIBLE : View.GONE);
        if (hasTutorial) {
            mCheckLL.setVisibility(View.GONE);
            mTutorialLL.setOnClickListener((View v) -> {
                        // The tutorial is looked up again from the current step's type when
                        // clicked.
                        AssistInteractionTutorialClickItemEvent startEditActEvt = new AssistInteractionTutorialClickItemEvent(UiUtils.getTutorialByAssistStepType(this.item.getType()));
                        EventBus.getDefault().post(startEditActEvt);
                    }
            );
        } else {
            // Clears any tutorial listener left by an earlier bind of this recycled row.
            mTutorialLL.setOnClickListener(null);
        }
    }

    /**
     * Any one of three conditions unlocks a step. For example, with premium locked, a premium step
     * whose type is in allowedPremiumTypes is still unlocked.
     */
    private boolean isItemUnlocked(CallAssistStep callAssistStep) {
        return isPremiumUnlocked || !callAssistStep.isPremiumProfileType() || allowedPremiumTypes.contains(callAssistStep.getType());
    }


    /**
     * Highlights the row in light gray while the touch helper has it selected.
     */
    @Override
    public void onItemSelected() {
        if (isSmallVersion || isWebsiteItem()) {
        } else {
        }
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * False before any step is bound, and false for steps whose website type is UNKNOWN.
     */
    protected boolean isWebsiteItem() {
        return item != null && item.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN;
    }

    /**
     * Color 0 is fully transparent, which removes the highlight.
     */
    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }
}
