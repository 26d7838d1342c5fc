/*
 * Renders one selected contact: name, a destination line, an optional remove icon and an optional
 * avatar, with the display switches and the avatar map read from the owning adapter at bind time.
 * A failed send appends the failure reason to the name in warning red. Tapping remove posts an
 * EventBus event with the contact and current position for a subscriber to act on; the holder
 * itself changes no list data.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.sms.SmsSender;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistMassMessageDeleteSelectedContactEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserContact;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AssistantMassSelectedContactItemViewHolder extends BaseViewHolder<UserContact> {

    @BindView(R.id.content)
    ViewGroup content;

    private UserContact item;

    /**
     * Held weakly so the holder does not keep the adapter alive; bindModel reads it on every bind.
     */
    private WeakReference<AssistantMassSelectedContactItemsAdapter> adapterWeakReference;

    /**
     * Last accepted remove tap in elapsedRealtime milliseconds, kept per holder across binds.
     */
    private long mLastClickTime = 0;

    private PhoneNumberUtil phoneUtil;

    AssistantMassSelectedContactItemViewHolder(ViewGroup parent, AssistantMassSelectedContactItemsAdapter adapter) {
        super(inflate(parent, R.layout.assistant_mass_selected_contact_item));

        this.adapterWeakReference = new WeakReference<>(adapter);
    }

    @Override
    public void bindModel(UserContact item) {
        this.item = item;


        // Created once per holder on first bind and reused by later binds.
        if (phoneUtil == null)
            phoneUtil = PhoneNumberUtil.createInstance(content.getContext());

        final ViewGroup bottomLayout = (ViewGroup) itemView.findViewById(R.id.ll_name);
        final TextView name = (TextView) itemView.findViewById(R.id.tv_name);
        final TextView details = (TextView) itemView.findViewById(R.id.tv_details);
        final ContactIconView icon = (ContactIconView) itemView.findViewById(R.id.iv_c_icon);
        final ImageView defaultIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        final ImageView remove = (ImageView) itemView.findViewById(R.id.iv_remove);
        final FrameLayout iconContainer = (FrameLayout) itemView.findViewById(R.id.ll_icon);

        bottomLayout.setVisibility(View.VISIBLE);

        Context context = content.getContext();
        Resources resources = content.getResources();

        String contactName = item.getDisplayName();

        if (item.getSentStatus() == UserContact.SentStatus.FAILURE) {
            // Falls back to a generic string when the failure code maps to no text.
            String errorMsg = SmsSender.SendResult.getFailureString(item.getSentFailureCode());

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = resources.getString(R.string.assistant_mass_sent_messsage_contact_failed_unknown);
            }

            // Locale-aware formatting produces "name (reason)", and the reason text is then found
            // again in the result to place the spans.
            SpannableString spanString = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s (%s)", contactName, errorMsg));
            // Span starts one before the last occurrence of the reason, so it covers the opening
            // parenthesis through the closing one; e.g. "Ann (Timeout)" gives start 4 and end 13.
            // Using the last occurrence keeps the span on the reason even if the name holds the
            // same text.
            spanString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.red_warning)), spanString.toString().lastIndexOf(errorMsg) - 1, spanString.toString().length(), 0);
            spanString.setSpan(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_medium)), spanString.toString().lastIndexOf(errorMsg) - 1, spanString.toString().length(), 0);

            name.setText(spanString);
        } else {
            name.setText(contactName);
        }


        name.setClickable(false);

        String displayDestination = this.item.getFirstEmailOrPhoneValue();

        // Formats the raw first email or phone value for display; an empty result falls back to
        // the raw value on the next line.
        displayDestination = UiUtils.getDisplayablePhoneNumber(context, phoneUtil, displayDestination);
        displayDestination = TextUtils.isEmpty(displayDestination) ? this.item.getFirstEmailOrPhoneValue() : displayDestination;

        details.setText(displayDestination);

        // Visibility mirrors the adapter flag at bind time, so toggling the flag shows only after
        // a rebind.
        remove.setVisibility(adapterWeakReference.get().isShowRemove() ? View.VISIBLE : View.GONE);

        if (adapterWeakReference.get().isShowAvatars()) {
            String address = this.item.getFirstEmailOrPhoneValue();
            // Avatars are looked up by the raw address, not the formatted text shown in details.
            boolean isAvatarContains = adapterWeakReference.get().getAvatarsUri().containsKey(address);

            // The default icon goes INVISIBLE rather than GONE so it still holds its space beside
            // the loaded avatar.
            defaultIcon.setVisibility(isAvatarContains ? View.INVISIBLE : View.VISIBLE);
            icon.setVisibility(isAvatarContains ? View.VISIBLE : View.GONE);

            if (isAvatarContains) {
                // The contact id's hash is passed along with the uri and address.
                icon.setImageResourceUri(adapterWeakReference.get().getAvatarsUri().get(address), this.item.getContactId().hashCode(), null, address);
            }
        } else {
            // With avatars off the icon container collapses to zero width.
            iconContainer.getLayoutParams().width = 0;
        }
    }

    @OnClick(R.id.iv_remove)
    void removeClick(View remove) {
        // A second tap within 300 ms of an accepted one is dropped; e.g. a tap 200 ms later posts
        // nothing.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AssistMassMessageDeleteSelectedContactEvent e = new AssistMassMessageDeleteSelectedContactEvent(item);
        e.setPosition(getLayoutPosition());
        EventBus.getDefault().post(e);
    }
}
