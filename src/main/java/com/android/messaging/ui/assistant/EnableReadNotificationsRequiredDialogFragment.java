/*
 * Shows a dialog asking the user to enable notification reading, and tells a listener the outcome:
 * pressing continue reports true and closes it, while cancelling reports false. setupDialog
 * inflates the layout, binds the continue click through ButterKnife and sets the title and button
 * text. The listener is held weakly, so the dialog does not keep it alive. It must be set with
 * setOnDialogListener before the user acts, or the result is dropped.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;

/**
 * 开启通知必需消息弹窗
 */
public class EnableReadNotificationsRequiredDialogFragment extends BaseDialogFragment {
    /**
     * Stays null until setOnDialogListener runs; both callbacks check it and its referent, so a
     * missing or collected listener gets no result.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;

    public void setOnDialogListener(final OnDialogListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
    }

    public interface OnDialogListener {
        void onEnableReadNotificationsDoneDialog(EnableReadNotificationsRequiredDialogFragment dialog, boolean status);
    }

    public static final String DIALOG_TAG = "ENABLE_READ_NOTIF_DIALOG_TAG";

    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Creates a new dialog instance. */
    public static EnableReadNotificationsRequiredDialogFragment newInstance() {
        // No arguments are stored; the 1 is only a capacity hint.
        final Bundle args = new Bundle(1);
        final EnableReadNotificationsRequiredDialogFragment fragment = new EnableReadNotificationsRequiredDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent since the dialog owns it; binding follows inflation because the
        // binding looks up tv_continue inside dialogView.
        final View dialogView = View.inflate(getContext(), R.layout.enable_read_notif_dialog_fragment, null);
        dialog.setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        //标题
        final TextView title = dialogView.findViewById(R.id.tv_subtitle1);
        title.setText(getString(R.string.read_notif_dialog_required_title));

        //按钮
        final MaterialButton continueButton = dialogView.findViewById(R.id.tv_continue);
        // The button text is a format string filled with the app name.
        continueButton.setText(getString(R.string.read_notif_dialog_required_button, getString(R.string.app_name)));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_continue)
    void contClick() {
        // Reports true only while a listener is still reachable; dismissAllowingStateLoss then
        // closes the dialog even if state has already been saved.
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onEnableReadNotificationsDoneDialog(this, true);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, for example by back press or an outside touch, reports false before the base
        // class handles the cancel.
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onEnableReadNotificationsDoneDialog(this, false);
        }
        super.onCancel(dialog);
    }

}
