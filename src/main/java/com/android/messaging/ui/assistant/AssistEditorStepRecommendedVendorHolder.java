/*
 * Binds one recommended vendor to a list row and turns the row's gestures into EventBus events
 * that carry the vendor and the row's layout position at the moment of the gesture. There are four
 * such events: delete, send, edit (a tap on the content area) and start-drag (a touch down on the
 * reorder handle). Every event is built from the vendor stored by bindModel, so a bind must happen
 * before any click. Whether the vendor has a notification timestamp decides the send button's
 * label and whether a "sent on" line shows. The touch helper's select and clear callbacks tint the
 * row while it is being moved.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistEditorEditRecommendedVendorEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorDeleteEvent;
import com.android.messaging.ui.assistant.events.AssistEditorRecommendedVendorSendEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.text.DateFormat;

import org.greenrobot.eventbus.EventBus;

public class AssistEditorStepRecommendedVendorHolder extends BaseViewHolder<RecommendedVendor> implements SimpleItemTouchHelperCallback.ItemHolderClear {

    /**
     * Vendor from the latest bindModel call. After a recycled holder is rebound, later events
     * refer to the new vendor.
     */
    private RecommendedVendor item;
    /**
     * Created on the first bind that finds it null and then reused for every later bind of this
     * holder.
     */
    private PhoneNumberUtil phoneUtil;
    /**
     * One formatter shared by all holders of this class; it renders the notification date in the
     * default locale's short date style.
     */
    public static DateFormat formatShort = DateFormat.getDateInstance(DateFormat.SHORT);

    @BindView(R.id.tv_name)
    TextView mNameTextView;

    @BindView(R.id.tv_details)
    TextView mDetailsTextView;

    @BindView(R.id.tv_phone)
    TextView mPhoneTextView;

    @BindView(R.id.tv_rec_sent)
    TextView mNotifTextView;

    @BindView(R.id.iv_reorder)
    ImageView mReorderImageView;

    @BindView(R.id.iv_delete)
    ImageView mDelete;

    @BindView(R.id.send)
    Button mSendButton;

    @BindView(R.id.content)
    ViewGroup content;

    /**
     * The position is read when the click happens, not at bind time, so it follows the row if
     * items were moved after binding.
     */
    @OnClick(R.id.iv_delete)
    void onDeleteClick(View v) {
        AssistEditorRecommendedVendorDeleteEvent event = new AssistEditorRecommendedVendorDeleteEvent(item);
        event.setPosition(getLayoutPosition());
        EventBus.getDefault().post(event);
    }

    @OnClick({R.id.send})
    void onSendClick(View v) {
        AssistEditorRecommendedVendorSendEvent event = new AssistEditorRecommendedVendorSendEvent(item);
        event.setPosition(getLayoutPosition());
        EventBus.getDefault().post(event);
    }

    /**
     * Inflates the vendor row layout into parent and hands the view to the base holder.
     */
    AssistEditorStepRecommendedVendorHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.assistant_recommended_vendor_item));
    }

    @Override
    public void bindModel(RecommendedVendor model) {
        item = model;

        // Creating the phone helper is deferred to the first bind because it needs a context from
        // a bound view.
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(content.getContext());
        }

        Context context = content.getContext();
        Resources resources = content.getResources();

        mNameTextView.setText(bidiFormatter.unicodeWrap(model.getName()));
        mDetailsTextView.setText(model.getCategoriesNames());

        // If formatting yields null or an empty string, the raw stored number is shown instead.
        String phone = UiUtils.getDisplayablePhoneNumber(context, phoneUtil, model.getPhone());
        mPhoneTextView.setText(TextUtils.isEmpty(phone) ? model.getPhone() : phone);

        String sendAction;

        // An already notified vendor gets the "send again" label and a visible line giving the
        // notification date in short form.
        if (model.getNotifiedAt() != null) {
            sendAction = resources.getString(R.string.editor_rec_vendors_send_again);
            mNotifTextView.setVisibility(View.VISIBLE);
            String date = formatShort.format(model.getNotifiedAt().toDate());
            String dateStr = resources.getString(R.string.editor_rec_vendors_sent_on, date);
            mNotifTextView.setText(dateStr);
        } else {
            // A vendor not yet notified gets a label built with their first name as a format
            // argument. GONE, unlike INVISIBLE, lets the hidden line take no space.
            String firstName = model.getFirstName();
            sendAction = resources.getString(R.string.editor_rec_vendors_action, firstName);
            mNotifTextView.setVisibility(View.GONE);
        }

        mSendButton.setText(sendAction);

        // Only ACTION_DOWN posts the start-drag event, and it carries this holder itself.
        // Returning false leaves the touch unconsumed, so the handle's other touch handling still
        // runs.
        mReorderImageView.setOnTouchListener((v, e) -> {
            if (MotionEventCompat.getActionMasked(e) == MotionEvent.ACTION_DOWN) {
                StartDragViewHolderEvent event = new StartDragViewHolderEvent(this);
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            }

            return false;
        });

        // Both controls are made visible on every bind, so a recycled row never keeps a hidden
        // state from earlier use.
        mReorderImageView.setVisibility(View.VISIBLE);
        mDelete.setVisibility(View.VISIBLE);


        // A tap anywhere on the content area posts an edit event for the bound vendor at its
        // current position.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssistEditorEditRecommendedVendorEvent event = new AssistEditorEditRecommendedVendorEvent(item);
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Light gray marks the row while the touch helper has it selected.
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Zero is fully transparent, so clearing replaces the background with no color rather than
        // restoring a layout-defined one.
        itemView.setBackgroundColor(0);
    }

}
