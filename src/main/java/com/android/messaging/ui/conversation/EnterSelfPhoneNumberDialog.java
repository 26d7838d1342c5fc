/*
 * A dialog fragment that asks the user for their own phone number on one subscription. OK stores a
 * non-empty entry in that subscription's preferences under the MMS phone number key, refreshes the
 * self participants and shows a toast, while Cancel only dismisses the dialog.
 */
package com.android.messaging.ui.conversation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.messaging.R;
import com.android.messaging.datamodel.ParticipantRefresh;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;

public class EnterSelfPhoneNumberDialog extends DialogFragment {
    private EditText mEditText;
    private int mSubId;

    /**
     * subId is also kept in the arguments bundle, so a fragment that the system
     * recreates keeps it.
     */
    public static EnterSelfPhoneNumberDialog newInstance(int subId) {
        EnterSelfPhoneNumberDialog fragment = new EnterSelfPhoneNumberDialog();
        fragment.mSubId = subId;
        Bundle args = new Bundle();
        args.putInt("subId", subId);
        fragment.setArguments(args);
        return fragment;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The argument bundle takes priority; the field value is only a fallback when the key
            // is absent.
            this.mSubId = args.getInt("subId", this.mSubId);
        }
        FragmentActivity activity = getActivity();
        // The root of enter_phone_number_view must be an EditText, since it is cast directly and
        // used as the whole dialog body.
        this.mEditText = (EditText) LayoutInflater.from(activity).inflate(R.layout.enter_phone_number_view, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom);
        builder.setTitle(R.string.enter_phone_number_title).setMessage(getString(R.string.enter_phone_number_text, new Object[]{getString(R.string.app_name)})).setView(this.mEditText).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EnterSelfPhoneNumberDialog.this.dismiss();
            }
        }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The text is read before dismissing. Empty input closes the dialog without saving
                // anything or showing the toast.
                String selfPhoneNumber = EnterSelfPhoneNumberDialog.this.mEditText.getText().toString();
                EnterSelfPhoneNumberDialog.this.dismiss();
                if (!TextUtils.isEmpty(selfPhoneNumber)) {
                    EnterSelfPhoneNumberDialog.this.savePhoneNumberInPrefs(selfPhoneNumber);
                    UiUtils.showToast(R.string.toast_after_setting_default_sms_app_for_message_send);
                }
            }
        });
        return builder.create();
    }

    private void savePhoneNumberInPrefs(String phoneNumber) {
        // Preferences are scoped to mSubId, so each subscription keeps its own number. The refresh
        // runs only after the write.
        BuglePrefs subPrefs = BuglePrefs.getSubscriptionPrefs(this.mSubId);
        subPrefs.putString(getString(R.string.mms_phone_number_pref_key), phoneNumber);
        ParticipantRefresh.refreshSelfParticipants();
    }
}
