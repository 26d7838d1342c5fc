/*
 * Shows a one-button dialog that asks for contacts permission and then closes. setupDialog records
 * the show time in app prefs, inflates and binds the layout, and wires the continue button;
 * onResume stretches the window to full width. On click with the permission missing, the app's
 * contacts permission dialog is shown. Its callback either updates the assistant bot's reply
 * setting (permission still denied) or logs an analytics event (granted). The callback path and
 * the already-granted path both notify the optional listener and then dismiss.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

public class AssistantContactsPermissionDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TAG = "ASSISTANT_CONTACTS_DIALOG_TAG";

    @BindView(R.id.tv_title)
    TextView mTitle;


    @BindView(R.id.btn_assistant_continue)
    MaterialButton btnContinue;
    /**
     * Held weakly so the dialog does not keep the listener alive. It stays null until
     * setOnDialogListener is called, so every use checks both the reference and its referent.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;

    /**
     * Called on each close path, just before the dialog is dismissed.
     */
    public interface OnDialogListener {
        void onAssistantPermissionDialogClose();
    }

    public void setOnDialogListener(OnDialogListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
    }

    /**
     * The argument bundle stays empty; nothing in this class reads arguments, so callers pass
     * nothing.
     */
    public static AssistantContactsPermissionDialogFragment newInstance() {
        final Bundle args = new Bundle(1);
        final AssistantContactsPermissionDialogFragment inputNumberDialogFragment = new AssistantContactsPermissionDialogFragment();
        inputNumberDialogFragment.setArguments(args);
        return inputNumberDialogFragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Written each time the dialog is set up, before any view is created.
        BuglePrefs.getAppPrefs().setAssistantContactsDialogLastTime(System.currentTimeMillis());
        View contentView = View.inflate(getContext(), R.layout.assistant_contacts_permission_dialog_fragment, null);
        dialog.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent background inset by the margin on all sides, so the content sits away from
        // the screen edges while the window itself is full width.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        // Must run before the listener is attached below, because btnContinue is null until
        // binding fills it.
        ButterKnife.bind(this, contentView);

        btnContinue.setOnClickListener(view -> {
            if (!OsUtil.hasContactsPermission()) {
                // The permission is checked again inside the callback, because the user may have
                // denied it in the system prompt.
                UiUtils.showContactsPermissionDialog(getActivity(), true, () -> {
                            if (!OsUtil.hasContactsPermission()) {
                                final CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot();
                                // The bot is changed and pushed to the SDK only when one exists
                                // and the setting is not already set, so a repeat denial sends no
                                // extra update.
                                if (bot != null && !bot.hasReplySettingsSetToAlways()) {
                                    bot.setReplySettingsSetToAlways();
                                    UiUtils.getSdkProxy().updateAssistantBot(bot);
                                }
                            } else {
                                // Reached only when the prompt ended with the permission granted.
                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                                BugleActionBarActivity.updateFirebaseAnalytics(mFirebaseAnalytics);
                                mFirebaseAnalytics.logEvent("permission_contacts_given", null);
                            }
                            if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                                listenerWeakReference.get().onAssistantPermissionDialogClose();
                            }
                            // dismissAllowingStateLoss avoids the IllegalStateException a plain
                            // dismiss throws if the callback arrives after the fragment's state
                            // was saved.
                            dismissAllowingStateLoss();
                        }, null, true);
            } else {
                if (listenerWeakReference != null && listenerWeakReference.get() != null) {
                    listenerWeakReference.get().onAssistantPermissionDialogClose();
                }
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the window spans the full width and takes its content's
        // height; the inset background provides the side margins.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
