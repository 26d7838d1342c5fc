package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fix_notifications_permissions_dialog_fragment with a NestedScrollView root and seven
 * required children.
 */
public final class FixNotificationsPermissionsDialogFragmentBinding implements ViewBinding {
    public final ImageView ivContinue1;
    public final LinearLayout llMain;
    public final ProgressBar pbContinue1;
    public final LinearLayout section1;
    private final NestedScrollView rootView;
    public final MaterialButton tvContinue1;
    public final TextView tvNotnow;
    public final TextView tvSubtitle1;

    /**
     * Only bind calls this. Of the two LinearLayout parameters, the first is llMain and the second
     * is section1.
     */
    private FixNotificationsPermissionsDialogFragmentBinding(NestedScrollView nestedScrollView, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, LinearLayout linearLayout2, MaterialButton materialButton, TextView textView, TextView textView2) {
        this.rootView = nestedScrollView;
        this.ivContinue1 = imageView;
        this.llMain = linearLayout;
        this.pbContinue1 = progressBar;
        this.section1 = linearLayout2;
        this.tvContinue1 = materialButton;
        this.tvNotnow = textView;
        this.tvSubtitle1 = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FixNotificationsPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null for addView to succeed.
     */
    public static FixNotificationsPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fix_notifications_permissions_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Setting i before each lookup makes the exception message name the first child that is
     * missing.
     */
    public static FixNotificationsPermissionsDialogFragmentBinding bind(View view) {
        int i = R.id.iv_continue1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_continue1);
        if (imageView != null) {
            i = R.id.ll_main;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_main);
            if (linearLayout != null) {
                i = R.id.pb_continue1;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_continue1);
                if (progressBar != null) {
                    i = R.id.section1;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section1);
                    if (linearLayout2 != null) {
                        i = R.id.tv_continue1;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue1);
                        if (materialButton != null) {
                            i = R.id.tv_notnow;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notnow);
                            if (textView != null) {
                                i = R.id.tv_subtitle1;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                if (textView2 != null) {
                                    // The root cast requires the view passed in to be a
                                    // NestedScrollView.
                                    return new FixNotificationsPermissionsDialogFragmentBinding((NestedScrollView) view, imageView, linearLayout, progressBar, linearLayout2, materialButton, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts i into the view's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
