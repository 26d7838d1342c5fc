/*
 * SnackBarManager.newBuilder returns a Builder bound to the manager and a parent view. Its setters
 * collect the text, action, placement and top-or-bottom choice, and show builds a SnackBar and
 * hands it to the manager. The constructor inflates the bar's layout in the parent's context and
 * wires the button. The manager reads the package-visible fields to place the root view.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.databinding.SnackBarBinding;

import java.util.List;

/**
 * A message at the bottom (or top) of a screen with one action, shown by SnackBarManager.
 */
public class SnackBar {
    /**
     * In milliseconds, as passed to postDelayed, before the manager dismisses the bar.
     */
    public static final int DEFAULT_DURATION = 5000;

    /**
     * What the snack bar's button says and runs.
     */
    public static class Action {
        private final Runnable mRunnable;
        private final String mLabel;
        private final int mLabelResId;

        /**
         * A non-null label wins; otherwise getLabel looks up the resource id.
         */
        private Action(final Runnable runnable, final String label, final int labelResId) {
            mRunnable = runnable;
            mLabel = label;
            mLabelResId = labelResId;
        }

        public static Action createUndoAction(final Runnable undoRunnable) {
            return new Action(undoRunnable, null, R.string.snack_bar_action_undo);
        }

        public static Action createRetryAction(final Runnable retryRunnable) {
            return new Action(retryRunnable, null, R.string.snack_bar_retry);
        }

        public static Action createCustomAction(final Runnable runnable, final String label) {
            // The id is 0 because the given label text is shown instead.
            return new Action(runnable, label, 0);
        }

        String getLabel(final Context context) {
            return mLabel != null ? mLabel : context.getString(mLabelResId);
        }
    }

    /**
     * Where the snack bar shows instead of the bottom of the screen: just above a view.
     */
    public static class Placement {
        /**
         * Package-visible so SnackBarManager can read the anchor.
         */
        final View mAnchorView;

        private Placement(final View anchorView) {
            mAnchorView = anchorView;
        }

        public static Placement above(final View anchorView) {
            return new Placement(anchorView);
        }
    }

    public static class Builder {
        private final SnackBarManager mManager;
        private final View mParentView;
        private String mText;
        private Action mAction;
        private List<SnackBarInteraction> mInteractions;
        private Placement mPlacement;
        private boolean mShowFromTop;

        /**
         * Package-private: callers obtain builders through SnackBarManager.newBuilder.
         */
        Builder(final SnackBarManager manager, final View parentView) {
            mManager = manager;
            mParentView = parentView;
        }

        public Builder setText(final String text) {
            mText = text;
            return this;
        }

        public Builder setAction(final Action action) {
            mAction = action;
            return this;
        }

        public Builder withInteractions(final List<SnackBarInteraction> interactions) {
            mInteractions = interactions;
            return this;
        }

        public Builder withPlacement(final Placement placement) {
            mPlacement = placement;
            return this;
        }

        public Builder withShowFromTop(final boolean showFromTop) {
            mShowFromTop = showFromTop;
            return this;
        }

        /**
         * Each call builds a new SnackBar with a newly inflated view.
         */
        public void show() {
            mManager.show(new SnackBar(this));
        }
    }

    final View mParentView;
    final View mRootView;
    final Placement mPlacement;
    final boolean mShowFromTop;

    private SnackBar(final Builder builder) {
        mParentView = builder.mParentView;
        mPlacement = builder.mPlacement;
        mShowFromTop = builder.mShowFromTop;
        // The parent's context makes the inflated view follow that screen's theme.
        final Context context = mParentView.getContext();
        // Inflated without a parent; the manager attaches it later with its own layout params.
        final SnackBarBinding binding = SnackBarBinding.inflate(LayoutInflater.from(context));
        mRootView = binding.getRoot();
        binding.snackBarMessage.setText(builder.mText);
        binding.snackBarAction.setText(builder.mAction.getLabel(context));
        // Dismisses before running, so a runnable that shows another snack bar doesn't lose it to
        // this dismissal.
        binding.snackBarAction.setOnClickListener(v -> {
            builder.mManager.dismiss();
            // With a null runnable, the button only dismisses the bar.
            if (builder.mAction.mRunnable != null) {
                builder.mAction.mRunnable.run();
            }
        });
    }

    public View getRootView() {
        return mRootView;
    }
}
