package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds typed references to the views of the finish_assistant_setup_dialog_fragment layout, with a
 * NestedScrollView as the root. Every field is non-null once built, because bind throws rather
 * than returning a partial binding.
 */
public final class FinishAssistantSetupDialogFragmentBinding implements ViewBinding {
    public final ImageView ivAssistantContinue;
    public final ImageView ivContinue;
    public final LinearLayout llAssistant;
    public final LinearLayout llMain;
    public final ProgressBar pbAssistantContinue;
    public final ProgressBar pbContinue;
    public final RelativeLayout rlAssistant;
    public final RelativeLayout rlExp;
    private final NestedScrollView rootView;
    public final MaterialButton tvAssistantContinue;
    public final TextView tvAssistantSubtitle1;
    public final TextView tvAssistantSubtitle2;
    public final MaterialButton tvContinue;
    public final TextView tvNotnow;
    public final TextView tvSubtitle1;
    public final TextView tvSubtitle2;
    public final TextView tvTitle;

    /**
     * Private so that bind is the only way in, which guarantees each argument has already been
     * checked for null. The parameter order must match the field assignments below; swapping two
     * views of the same type would compile but wire the wrong widgets.
     */
    private FinishAssistantSetupDialogFragmentBinding(NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, ProgressBar progressBar2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, MaterialButton materialButton, TextView textView, TextView textView2, MaterialButton materialButton2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = nestedScrollView;
        this.ivAssistantContinue = imageView;
        this.ivContinue = imageView2;
        this.llAssistant = linearLayout;
        this.llMain = linearLayout2;
        this.pbAssistantContinue = progressBar;
        this.pbContinue = progressBar2;
        this.rlAssistant = relativeLayout;
        this.rlExp = relativeLayout2;
        this.tvAssistantContinue = materialButton;
        this.tvAssistantSubtitle1 = textView;
        this.tvAssistantSubtitle2 = textView2;
        this.tvContinue = materialButton2;
        this.tvNotnow = textView3;
        this.tvSubtitle1 = textView4;
        this.tvSubtitle2 = textView5;
        this.tvTitle = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    public static FinishAssistantSetupDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand when
     * attachToParent is true. When attachToParent is true the parent must be non-null, or addView
     * throws a NullPointerException.
     */
    public static FinishAssistantSetupDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.finish_assistant_setup_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order and records its ID in i before each lookup.
     * When a lookup returns null, i still holds the ID that failed, so the exception names the
     * first missing view rather than a later one.
     */
    public static FinishAssistantSetupDialogFragmentBinding bind(View view) {
        int i = R.id.iv_assistant_continue;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_assistant_continue);
        if (imageView != null) {
            i = R.id.iv_continue;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_continue);
            if (imageView2 != null) {
                i = R.id.ll_assistant;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_assistant);
                if (linearLayout != null) {
                    i = R.id.ll_main;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_main);
                    if (linearLayout2 != null) {
                        i = R.id.pb_assistant_continue;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_assistant_continue);
                        if (progressBar != null) {
                            i = R.id.pb_continue;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_continue);
                            if (progressBar2 != null) {
                                i = R.id.rl_assistant;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_assistant);
                                if (relativeLayout != null) {
                                    i = R.id.rl_exp;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_exp);
                                    if (relativeLayout2 != null) {
                                        i = R.id.tv_assistant_continue;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_assistant_continue);
                                        if (materialButton != null) {
                                            i = R.id.tv_assistant_subtitle1;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assistant_subtitle1);
                                            if (textView != null) {
                                                i = R.id.tv_assistant_subtitle2;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_assistant_subtitle2);
                                                if (textView2 != null) {
                                                    i = R.id.tv_continue;
                                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue);
                                                    if (materialButton2 != null) {
                                                        i = R.id.tv_notnow;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notnow);
                                                        if (textView3 != null) {
                                                            i = R.id.tv_subtitle1;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                                            if (textView4 != null) {
                                                                i = R.id.tv_subtitle2;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle2);
                                                                if (textView5 != null) {
                                                                    i = R.id.tv_title;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                    if (textView6 != null) {
                                                                        // The cast assumes the view passed in is the
                                                                        // layout's NestedScrollView root. Passing any other
                                                                        // view type throws ClassCastException here, after
                                                                        // all the child lookups have succeeded.
                                                                        return new FinishAssistantSetupDialogFragmentBinding((NestedScrollView) view, imageView, imageView2, linearLayout, linearLayout2, progressBar, progressBar2, relativeLayout, relativeLayout2, materialButton, textView, textView2, materialButton2, textView3, textView4, textView5, textView6);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns i into a
        // readable name such as "package:id/tv_title" so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
