/*
 * Binds a frequent caller to a row that shows a name, a formatted phone number and a button
 * labeled by whether auto-reply is off for that number. The number counts as ignored if it is in
 * the settings bot's reply blacklist. Otherwise it counts as ignored only if its call-assist
 * record is in AI mode and paused. The settings bot is cached on the adapter, reached through a
 * weak reference, so it is loaded once and reused by later binds. A button click posts a
 * pause/resume event with the item, the position and the ignored flag from the last bind.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistFreqCallerPauseResumeEvent;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AssistFreqCallerItemViewHolder extends BaseViewHolder<CallAssistFreqCaller> {
    private CallAssistFreqCaller item;
    private PhoneNumberUtil phoneUtil;
    /**
     * Computed in bindModel and sent unchanged in the click event. A click reports the state from
     * the last bind, not a fresh lookup.
     */
    private boolean isIgnored;


    @BindView(R.id.tv_name)
    TextView mNameTextView;

    @BindView(R.id.tv_phone)
    TextView mPhoneTextView;

    @BindView(R.id.autoreply)
    Button mSendButton;

    @BindView(R.id.content)
    ViewGroup content;

    /**
     * Weak, so the holder does not keep the adapter alive. The adapter holds the shared settings
     * bot.
     */
    private WeakReference<AssistFreqCallerItemsAdapter> adapterWeakReference;

    @OnClick(R.id.autoreply)
    void onAutoreplyClick(View v) {
        AssistFreqCallerPauseResumeEvent event = new AssistFreqCallerPauseResumeEvent(item);
        event.setPosition(getLayoutPosition());
        event.setIgnored(isIgnored);
        EventBus.getDefault().post(event);
    }

    /**
     * The adapter is stored so every bind can read and fill its cached settings bot.
     */
    AssistFreqCallerItemViewHolder(ViewGroup parent, AssistFreqCallerItemsAdapter adapter) {
        super(inflate(parent, R.layout.assistant_freq_caller_item));
        adapterWeakReference = new WeakReference<>(adapter);
    }

    @Override
    public void bindModel(CallAssistFreqCaller model) {
        item = model;

        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(content.getContext());
        }

        Context context = content.getContext();
        Resources resources = content.getResources();

        mNameTextView.setText(bidiFormatter.unicodeWrap(model.getName()));

        // Falls back to the raw stored number when the formatter returns null or an empty string.
        String phone = UiUtils.getDisplayablePhoneNumber(context, phoneUtil, model.getPhoneNumber());
        if (TextUtils.isEmpty(phone)) {
            phone = model.getPhoneNumber();
        }

        mPhoneTextView.setText(phone);

        //Name is not Set, so put phone to name text view and hide phone view
        if (TextUtils.isEmpty(model.getName())) {
            mNameTextView.setText(phone);
        }
        // The phone line is hidden whenever the name is empty, because the name line already shows
        // the number.
        mPhoneTextView.setVisibility(TextUtils.isEmpty(model.getName()) ? View.GONE : View.VISIBLE);

        // The first bind that finds no cached bot loads it from the database proxy and stores it
        // on the adapter for later rows.
        CallAssistBot settingsBot = adapterWeakReference.get().getSettingsBot();

        if (settingsBot == null) {
            settingsBot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            adapterWeakReference.get().setSettingsBot(settingsBot);
        }

        String number = model.getPhoneNumber();
        // The blacklist check is an exact match on the raw stored number, so a differently
        // formatted entry does not match.
        isIgnored = settingsBot.getReplyToContactsBlacklist().contains(number);

        // Example: a number not blacklisted whose record is in AI mode and paused ends up ignored.
        // A record not in AI mode leaves it not ignored, whatever its paused flag.
        if (!isIgnored) {
            CallAssistantManager cam = new CallAssistantManager();
            CallAssist ca = cam.getCallAssist(number);
            if (ca != null && ca.isInAIMode()) {
                isIgnored = ca.isPaused();
            }
        }
        // Ignored rows show the blacklisted label; others offer to pause auto-reply.
        String reply = isIgnored ?
                resources.getString(R.string.assistant_interaction_menu_blacklisted_number) :
                resources.getString(R.string.freq_callers_pause_autoreply);
        mSendButton.setText(reply);
    }
}
