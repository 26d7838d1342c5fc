/*
 * Shows a full-width dialog saying a business profile is needed, and reports the outcome once to a
 * weakly held listener. setupDialog inflates the layout and wires the continue button, which
 * reports true and then dismisses. A cancel, from back or a tap outside, reaches onCancel and
 * reports false. Both paths go through notifyListener, which clears the reference after reading
 * it, so only the first outcome is delivered; onResume then stretches the window to the screen
 * width.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.android.messaging.R;
import com.android.messaging.databinding.CreateBusinessProfileDialogFragmentBinding;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;

import java.lang.ref.WeakReference;

/**
 * Dialog shown when an item needs a business (vendor) profile; continue asks the listener to set
 * one up, dismissing tells it the setup was declined.
 */
public class CreateBusinessProfileRequiredDialogFragment extends BaseDialogFragment {

    /**
     * Receives the single outcome: setupIfRequired is true from the continue button and false when
     * the dialog is cancelled.
     */
    public interface OnDialogListener {
        void onCreateBusinessDoneDialog(CreateBusinessProfileRequiredDialogFragment fragment, boolean setupIfRequired);
    }

    /**
     * Held weakly so the dialog does not keep the listener alive; null before setOnDialogListener
     * is called and again after the first notification.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;

    public static CreateBusinessProfileRequiredDialogFragment newInstance() {
        final CreateBusinessProfileRequiredDialogFragment fragment = new CreateBusinessProfileRequiredDialogFragment();
        // An empty argument bundle; nothing in this class reads arguments back.
        fragment.setArguments(new Bundle(1));
        return fragment;
    }

    public void setOnDialogListener(final OnDialogListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        final CreateBusinessProfileDialogFragmentBinding binding =
                CreateBusinessProfileDialogFragmentBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // The transparent inset background leaves the horizontal margin from resources on each
        // side of the content, because onResume makes the window as wide as its parent.
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT),
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin)));
        binding.tvContinue.setOnClickListener(v -> {
            notifyListener(true);
            // Allowing state loss keeps the dismiss from throwing when the host's state has
            // already been saved.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCancel(final android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        notifyListener(false);
    }

    /**
     * Tells the listener once; later closes skip it.
     */
    private void notifyListener(final boolean setupIfRequired) {
        final OnDialogListener listener = listenerWeakReference != null ? listenerWeakReference.get() : null;
        // Cleared before the call, so a continue followed by a cancel, or a second click, reports
        // nothing more.
        listenerWeakReference = null;
        if (listener != null) {
            listener.onCreateBusinessDoneDialog(this, setupIfRequired);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
