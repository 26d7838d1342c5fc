/*
 * Shows the subscription plans fragment inside a dialog. newInstance stores three flags in the
 * arguments. onCreate makes the dialog cancelable only when ignoring is allowed, and onViewCreated
 * adds the plans fragment to step_container with flags derived from those arguments. onResume
 * stretches the dialog window to full width.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantSubscriptionDialogBinding;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;

/**
 * The subscription plans (AssistantSubscriptionFragment in its small, in-dialog form) shown over
 * the current screen. Unless the user may ignore it, it can't be cancelled and the plans screen
 * hides its close button.
 */
public class AssistantSubscriptionDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys; the fragment reads them back, so it must be created through newInstance,
     * since getArguments would otherwise be null.
     */
    private static final String EXTRA_ISDIALOG = "extra_isdialog";
    private static final String EXTRA_ISRESUBSCRIBE = "extra_isresubscribe";
    private static final String EXTRA_ALLOW_IGNORE = "extra_allow_ignore";

    public static AssistantSubscriptionDialogFragment newInstance(final boolean isDialog, final boolean isResubscribe,
            final boolean allowIgnoreOnStart, final boolean autoDetectForDiscount) {
        final AssistantSubscriptionDialogFragment fragment = new AssistantSubscriptionDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean(EXTRA_ISDIALOG, isDialog);
        args.putBoolean(EXTRA_ISRESUBSCRIBE, isResubscribe);
        args.putBoolean(EXTRA_ALLOW_IGNORE, allowIgnoreOnStart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog can be dismissed by back press or an outside tap only when ignoring was
        // allowed.
        setCancelable(getArguments().getBoolean(EXTRA_ALLOW_IGNORE));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return AssistantSubscriptionDialogBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The plans fragment is added only on first creation; after recreation the child fragment
        // manager restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final boolean isResubscribe = getArguments().getBoolean(EXTRA_ISRESUBSCRIBE);
            // The second flag passed is the inverse of allow-ignore, and the last two are the
            // resubscribe flag and its inverse. For example, isResubscribe true with ignoring
            // allowed passes isDialog, false, true, false.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.step_container, AssistantSubscriptionFragment.newInstance(
                            getArguments().getBoolean(EXTRA_ISDIALOG),
                            !getArguments().getBoolean(EXTRA_ALLOW_IGNORE),
                            isResubscribe,
                            !isResubscribe))
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists only once the dialog has been created, so its size is set here
        // and reapplied on each resume: full width, with the height wrapping the content.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
