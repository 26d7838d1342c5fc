/*
 * Binds the assistant_subscription_option_card layout to typed final fields, including a custom
 * LinearLayoutConsumeTouch and a SwitchMaterial. Callers reach bind either through the two inflate
 * methods or by passing an already inflated root. bind looks up each child; on the first one that
 * is absent it throws a NullPointerException naming that id, and otherwise it passes all of them
 * to the private constructor. The instance keeps only these references, and getRoot returns the
 * root LinearLayout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Created only by bind, so every public field is guaranteed non-null once an instance exists.
 */
public final class AssistantSubscriptionOptionCardBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final FrameLayout flIndicator;

    @NonNull
    public final ImageView ivCrown;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLearnMore;

    @NonNull
    public final ImageView ivTutorial;

    /**
     * Typed as the custom LinearLayoutConsumeTouch, so the view inflated under R.id.llClickArea
     * must be that class or a subclass.
     */
    @NonNull
    public final LinearLayoutConsumeTouch llClickArea;

    @NonNull
    public final LinearLayout llCollapsed;

    @NonNull
    public final LinearLayout llLearnMore;

    @NonNull
    public final SwitchMaterial swEnableBot;

    @NonNull
    public final TextView tvCollapsed;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitlePro;

    /**
     * Returned by getRoot; typed LinearLayout because bind casts the inflated root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Pure field assignment; bind has already found every view before calling this.
     */
    private AssistantSubscriptionOptionCardBinding(@NonNull LinearLayout rootView,
            @NonNull View divider, @NonNull View dividerBottom, @NonNull FrameLayout flIndicator,
            @NonNull ImageView ivCrown, @NonNull ImageView ivDot, @NonNull ImageView ivIcon,
            @NonNull ImageView ivLearnMore, @NonNull ImageView ivTutorial,
            @NonNull LinearLayoutConsumeTouch llClickArea, @NonNull LinearLayout llCollapsed,
            @NonNull LinearLayout llLearnMore, @NonNull SwitchMaterial swEnableBot,
            @NonNull TextView tvCollapsed, @NonNull TextView tvMore, @NonNull TextView tvTitle,
            @NonNull TextView tvTitlePro) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.flIndicator = flIndicator;
        this.ivCrown = ivCrown;
        this.ivDot = ivDot;
        this.ivIcon = ivIcon;
        this.ivLearnMore = ivLearnMore;
        this.ivTutorial = ivTutorial;
        this.llClickArea = llClickArea;
        this.llCollapsed = llCollapsed;
        this.llLearnMore = llLearnMore;
        this.swEnableBot = swEnableBot;
        this.tvCollapsed = tvCollapsed;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.tvTitlePro = tvTitlePro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssistantSubscriptionOptionCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent-supplied layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantSubscriptionOptionCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params from it while the
        // explicit addView below decides attachment.
        View root = inflater.inflate(R.layout.assistant_subscription_option_card, parent, false);
        // A true attachToParent requires a non-null parent, because addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so if a child is missing the root stays added to the
        // parent even though this method throws.
        return bind(root);
    }

    @NonNull
    public static AssistantSubscriptionOptionCardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // On any failed lookup the break jumps past the constructor to the error path, and id then
        // holds the id of that lookup; for instance, if divider and divider_bottom exist but
        // fl_indicator does not, id is R.id.fl_indicator.
        missingId: {
            id = R.id.divider;
            // findChildViewById looks among rootView's descendants, not at rootView itself, and
            // returns null when the id is absent.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.fl_indicator;
            FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flIndicator == null) {
                break missingId;
            }

            id = R.id.iv_crown;
            ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
            if (ivCrown == null) {
                break missingId;
            }

            id = R.id.iv_dot;
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_learn_more;
            ImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (ivLearnMore == null) {
                break missingId;
            }

            id = R.id.iv_tutorial;
            ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial == null) {
                break missingId;
            }

            id = R.id.llClickArea;
            // The lookup is generic, so if the view found under this id is not a
            // LinearLayoutConsumeTouch the assignment throws ClassCastException instead of
            // yielding null.
            LinearLayoutConsumeTouch llClickArea = ViewBindings.findChildViewById(rootView, id);
            if (llClickArea == null) {
                break missingId;
            }

            id = R.id.ll_collapsed;
            LinearLayout llCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (llCollapsed == null) {
                break missingId;
            }

            id = R.id.ll_learn_more;
            LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (llLearnMore == null) {
                break missingId;
            }

            id = R.id.sw_enable_bot;
            // Same typed assignment: a view under sw_enable_bot that is not a SwitchMaterial fails
            // with ClassCastException rather than the missing-view error.
            SwitchMaterial swEnableBot = ViewBindings.findChildViewById(rootView, id);
            if (swEnableBot == null) {
                break missingId;
            }

            id = R.id.tv_collapsed;
            TextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (tvCollapsed == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_pro;
            TextView tvTitlePro = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePro == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another type; this happens only after every child lookup succeeded.
            return new AssistantSubscriptionOptionCardBinding((LinearLayout) rootView, divider,
                    dividerBottom, flIndicator, ivCrown, ivDot, ivIcon, ivLearnMore, ivTutorial,
                    llClickArea, llCollapsed, llLearnMore, swEnableBot, tvCollapsed, tvMore, tvTitle,
                    tvTitlePro);
        }
        // The resource name comes back in package:type/entry form, so the message names the exact
        // child id the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
