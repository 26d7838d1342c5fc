/*
 * Wraps a small dialog layout rooted at a NestedScrollView and keeps final references to its seven
 * required children: two LinearLayouts, an ImageView, a ProgressBar, a MaterialButton and two
 * TextViews. inflate builds the tree and can add it to a parent before bind looks up each child by
 * ID. The private constructor runs only when all seven are found. Otherwise a NullPointerException
 * names the first missing ID.
 */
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

public final class FixNotificationsPermissionsDialogFragmentBinding implements ViewBinding {
    public final ImageView ivContinue1;
    public final LinearLayout llMain;
    public final ProgressBar pbContinue1;
    public final LinearLayout section1;
    /**
     * Private and returned by getRoot. It is the view passed to bind, cast to NestedScrollView.
     */
    private final NestedScrollView rootView;
    public final MaterialButton tvContinue1;
    public final TextView tvNotnow;
    public final TextView tvSubtitle1;

    /**
     * Only bind calls this, once every lookup has returned a view, so no field of a constructed
     * instance is null.
     */
    private FixNotificationsPermissionsDialogFragmentBinding(NestedScrollView rootView, ImageView ivContinue1, LinearLayout llMain, ProgressBar pbContinue1, LinearLayout section1, MaterialButton tvContinue1, TextView tvNotnow, TextView tvSubtitle1) {
        this.rootView = rootView;
        this.ivContinue1 = ivContinue1;
        this.llMain = llMain;
        this.pbContinue1 = pbContinue1;
        this.section1 = section1;
        this.tvContinue1 = tvContinue1;
        this.tvNotnow = tvNotnow;
        this.tvSubtitle1 = tvSubtitle1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflating without a parent means the root's layout_ attributes are not applied until some
     * container adds the view.
     */
    public static FixNotificationsPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null for addView to succeed.
     */
    public static FixNotificationsPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent still supplies layout params here, even though the inflater does not attach
        // the view.
        View root = layoutInflater.inflate(R.layout.fix_notifications_permissions_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Setting id before each lookup makes the exception message name the first child that is
     * missing.
     */
    public static FixNotificationsPermissionsDialogFragmentBinding bind(View view) {
        // For example, if iv_continue1 and ll_main are found but pb_continue1 is not, id holds
        // R.id.pb_continue1 when control reaches the throw, and the last four lookups never run.
        int id = R.id.iv_continue1;
        ImageView ivContinue1 = ViewBindings.findChildViewById(view, R.id.iv_continue1);
        if (ivContinue1 != null) {
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(view, R.id.ll_main);
            if (llMain != null) {
                id = R.id.pb_continue1;
                ProgressBar pbContinue1 = ViewBindings.findChildViewById(view, R.id.pb_continue1);
                if (pbContinue1 != null) {
                    id = R.id.section1;
                    LinearLayout section1 = ViewBindings.findChildViewById(view, R.id.section1);
                    if (section1 != null) {
                        id = R.id.tv_continue1;
                        // Typed as MaterialButton. A different view class at this ID fails the
                        // cast on assignment with ClassCastException instead of the missing-view
                        // exception.
                        MaterialButton tvContinue1 = ViewBindings.findChildViewById(view, R.id.tv_continue1);
                        if (tvContinue1 != null) {
                            id = R.id.tv_notnow;
                            TextView tvNotnow = ViewBindings.findChildViewById(view, R.id.tv_notnow);
                            if (tvNotnow != null) {
                                id = R.id.tv_subtitle1;
                                TextView tvSubtitle1 = ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                if (tvSubtitle1 != null) {
                                    // A bound view that is not a NestedScrollView makes this cast
                                    // throw ClassCastException, after all seven lookups have
                                    // passed.
                                    return new FixNotificationsPermissionsDialogFragmentBinding((NestedScrollView) view, ivContinue1, llMain, pbContinue1, section1, tvContinue1, tvNotnow, tvSubtitle1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts id into the view's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
