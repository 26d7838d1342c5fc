/*
 * Wraps one dialog layout rooted at a NestedScrollView and keeps a typed, final reference to each
 * of its twenty-three required children. These are five LinearLayouts, four ImageViews, four
 * ProgressBars, four MaterialButtons, five TextViews and one SimpleDraweeView. inflate creates the
 * tree, can add it to a parent, and hands it to bind. bind looks up every child by ID in a fixed
 * order and calls the private constructor only when none is missing. A missing child stops the
 * chain and raises a NullPointerException naming that child's resource, and each instance refers
 * only to the tree it was built from.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and non-null once bind returns, because the constructor is reached
 * only when all twenty-three lookups found a view.
 */
public final class FixAssistantPermissionsDialogFragmentBinding implements ViewBinding {
    public final ImageView ivAppIcon;
    public final ImageView ivContinue1;
    public final ImageView ivContinue2;
    public final ImageView ivContinueI;
    public final LinearLayout llActions;
    public final LinearLayout llMain;
    public final ProgressBar pbContinue1;
    public final ProgressBar pbContinue2;
    public final ProgressBar pbContinueI;
    /**
     * pbRcsCheck is the only progress bar here without a matching button and image among the
     * fields.
     */
    public final ProgressBar pbRcsCheck;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout sectionInstructions;
    /**
     * The root is private and reachable only through getRoot. It is the view given to bind, so
     * every child field lies somewhere beneath it.
     */
    private final NestedScrollView rootView;
    /**
     * This is a SimpleDraweeView, not a plain ImageView. The lookup result is cast to this class
     * on assignment in bind, so the layout must hold that class or a subclass at
     * R.id.sv_instructions.
     */
    public final SimpleDraweeView svInstructions;
    /**
     * The four buttons are typed MaterialButton even though their names begin with tv, while the
     * five fields below them are plain TextViews.
     */
    public final MaterialButton tvCancel2;
    public final MaterialButton tvContinue1;
    public final MaterialButton tvContinue2;
    public final MaterialButton tvContinueI;
    public final TextView tvSubtitle;
    public final TextView tvSubtitle1;
    public final TextView tvSubtitle2;
    public final TextView tvTitle;
    /**
     * tvTryAgain is a plain TextView, unlike tvCancel2 and the continue buttons, so only TextView
     * methods are available on it without a cast.
     */
    public final TextView tvTryAgain;

    /**
     * Private, so bind is the only caller. It receives the twenty-three children in the same order
     * as the lookups and stores each one unchanged.
     */
    private FixAssistantPermissionsDialogFragmentBinding(NestedScrollView rootView, ImageView ivAppIcon, ImageView ivContinue1, ImageView ivContinue2, ImageView ivContinueI, LinearLayout llActions, LinearLayout llMain, ProgressBar pbContinue1, ProgressBar pbContinue2, ProgressBar pbContinueI, ProgressBar pbRcsCheck, LinearLayout section1, LinearLayout section2, LinearLayout sectionInstructions, SimpleDraweeView svInstructions, MaterialButton tvCancel2, MaterialButton tvContinue1, MaterialButton tvContinue2, MaterialButton tvContinueI, TextView tvSubtitle, TextView tvSubtitle1, TextView tvSubtitle2, TextView tvTitle, TextView tvTryAgain) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivContinue1 = ivContinue1;
        this.ivContinue2 = ivContinue2;
        this.ivContinueI = ivContinueI;
        this.llActions = llActions;
        this.llMain = llMain;
        this.pbContinue1 = pbContinue1;
        this.pbContinue2 = pbContinue2;
        this.pbContinueI = pbContinueI;
        this.pbRcsCheck = pbRcsCheck;
        this.section1 = section1;
        this.section2 = section2;
        this.sectionInstructions = sectionInstructions;
        this.svInstructions = svInstructions;
        this.tvCancel2 = tvCancel2;
        this.tvContinue1 = tvContinue1;
        this.tvContinue2 = tvContinue2;
        this.tvContinueI = tvContinueI;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
        this.tvTryAgain = tvTryAgain;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the inflater cannot build layout params for the root. Its layout_
     * attributes apply only after some container adds it.
     */
    public static FixAssistantPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and attaching is done only through addView. This
     * means attachToParent set to true with a null parent throws a NullPointerException.
     */
    public static FixAssistantPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving the inflater the parent while attachToRoot is false still lets it generate layout
        // params for that parent type.
        View root = layoutInflater.inflate(R.layout.fix_assistant_permissions_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            // Attaching happens before bind, but bind searches the same tree either way, so the
            // order does not change which children are found.
            viewGroup.addView(root);
        }
        // bind throws rather than returning null. A caller that gets a result from inflate can
        // therefore use every field without null checks.
        return bind(root);
    }

    /**
     * The checks run in the same order as the constructor parameters. id is updated ahead of each
     * lookup so that the exception reports the first missing ID.
     */
    public static FixAssistantPermissionsDialogFragmentBinding bind(View view) {
        // For example, if the first ten views, through pb_rcs_check, are found but section1 is
        // not, id was last set to R.id.section1. The eleventh lookup returns null, the remaining
        // twelve never run, and the throw reports section1.
        int id = R.id.iv_app_icon;
        // findChildViewById looks through the children of view and their descendants, not view
        // itself, and returns null if none of them has the ID.
        ImageView ivAppIcon = ViewBindings.findChildViewById(view, R.id.iv_app_icon);
        if (ivAppIcon != null) {
            id = R.id.iv_continue1;
            ImageView ivContinue1 = ViewBindings.findChildViewById(view, R.id.iv_continue1);
            if (ivContinue1 != null) {
                id = R.id.iv_continue2;
                ImageView ivContinue2 = ViewBindings.findChildViewById(view, R.id.iv_continue2);
                if (ivContinue2 != null) {
                    id = R.id.iv_continue_i;
                    ImageView ivContinueI = ViewBindings.findChildViewById(view, R.id.iv_continue_i);
                    if (ivContinueI != null) {
                        id = R.id.ll_actions;
                        LinearLayout llActions = ViewBindings.findChildViewById(view, R.id.ll_actions);
                        if (llActions != null) {
                            id = R.id.ll_main;
                            LinearLayout llMain = ViewBindings.findChildViewById(view, R.id.ll_main);
                            if (llMain != null) {
                                id = R.id.pb_continue1;
                                ProgressBar pbContinue1 = ViewBindings.findChildViewById(view, R.id.pb_continue1);
                                if (pbContinue1 != null) {
                                    id = R.id.pb_continue2;
                                    ProgressBar pbContinue2 = ViewBindings.findChildViewById(view, R.id.pb_continue2);
                                    if (pbContinue2 != null) {
                                        id = R.id.pb_continue_i;
                                        ProgressBar pbContinueI = ViewBindings.findChildViewById(view, R.id.pb_continue_i);
                                        if (pbContinueI != null) {
                                            id = R.id.pb_rcs_check;
                                            ProgressBar pbRcsCheck = ViewBindings.findChildViewById(view, R.id.pb_rcs_check);
                                            if (pbRcsCheck != null) {
                                                // A section whose visibility is GONE is still found,
                                                // since the ID lookup ignores visibility. Only
                                                // absence from the tree triggers the exception.
                                                id = R.id.section1;
                                                LinearLayout section1 = ViewBindings.findChildViewById(view, R.id.section1);
                                                if (section1 != null) {
                                                    id = R.id.section2;
                                                    LinearLayout section2 = ViewBindings.findChildViewById(view, R.id.section2);
                                                    if (section2 != null) {
                                                        id = R.id.section_instructions;
                                                        LinearLayout sectionInstructions = ViewBindings.findChildViewById(view, R.id.section_instructions);
                                                        if (sectionInstructions != null) {
                                                            id = R.id.sv_instructions;
                                                            // The cast to SimpleDraweeView happens on this
                                                            // assignment. A different view class at this ID
                                                            // throws ClassCastException here, not the
                                                            // NullPointerException below.
                                                            SimpleDraweeView svInstructions = ViewBindings.findChildViewById(view, R.id.sv_instructions);
                                                            if (svInstructions != null) {
                                                                id = R.id.tv_cancel2;
                                                                // The same cast-on-assignment rule applies for
                                                                // MaterialButton here and in the three button
                                                                // lookups that follow.
                                                                MaterialButton tvCancel2 = ViewBindings.findChildViewById(view, R.id.tv_cancel2);
                                                                if (tvCancel2 != null) {
                                                                    id = R.id.tv_continue1;
                                                                    MaterialButton tvContinue1 = ViewBindings.findChildViewById(view, R.id.tv_continue1);
                                                                    if (tvContinue1 != null) {
                                                                        id = R.id.tv_continue2;
                                                                        MaterialButton tvContinue2 = ViewBindings.findChildViewById(view, R.id.tv_continue2);
                                                                        if (tvContinue2 != null) {
                                                                            id = R.id.tv_continue_i;
                                                                            MaterialButton tvContinueI = ViewBindings.findChildViewById(view, R.id.tv_continue_i);
                                                                            if (tvContinueI != null) {
                                                                                // The subtitle views, the title and the retry text
                                                                                // are plain TextViews, so these assignments check
                                                                                // only that each view is some TextView or subclass.
                                                                                id = R.id.tv_subtitle;
                                                                                TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                                                                if (tvSubtitle != null) {
                                                                                    id = R.id.tv_subtitle1;
                                                                                    TextView tvSubtitle1 = ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                                                                    if (tvSubtitle1 != null) {
                                                                                        id = R.id.tv_subtitle2;
                                                                                        TextView tvSubtitle2 = ViewBindings.findChildViewById(view, R.id.tv_subtitle2);
                                                                                        if (tvSubtitle2 != null) {
                                                                                            id = R.id.tv_title;
                                                                                            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                            if (tvTitle != null) {
                                                                                                // tv_try_again is the last of the twenty-three
                                                                                                // checks. Reaching the constructor call below means
                                                                                                // none of them returned null.
                                                                                                id = R.id.tv_try_again;
                                                                                                TextView tvTryAgain = ViewBindings.findChildViewById(view, R.id.tv_try_again);
                                                                                                if (tvTryAgain != null) {
                                                                                                    // Requires the view given to bind to be a
                                                                                                    // NestedScrollView. Another root type fails at this
                                                                                                    // cast with ClassCastException.
                                                                                                    return new FixAssistantPermissionsDialogFragmentBinding((NestedScrollView) view, ivAppIcon, ivContinue1, ivContinue2, ivContinueI, llActions, llMain, pbContinue1, pbContinue2, pbContinueI, pbRcsCheck, section1, section2, sectionInstructions, svInstructions, tvCancel2, tvContinue1, tvContinue2, tvContinueI, tvSubtitle, tvSubtitle1, tvSubtitle2, tvTitle, tvTryAgain);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
