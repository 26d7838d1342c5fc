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
 * Binding for fix_assistant_permissions_dialog_fragment with a NestedScrollView root. It holds
 * twenty-three required children, and all of them are non-null after bind. svInstructions is a
 * Fresco SimpleDraweeView, so the layout needs Fresco to be available at inflation.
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
    public final ProgressBar pbRcsCheck;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout sectionInstructions;
    private final NestedScrollView rootView;
    public final SimpleDraweeView svInstructions;
    public final MaterialButton tvCancel2;
    public final MaterialButton tvContinue1;
    public final MaterialButton tvContinue2;
    public final MaterialButton tvContinueI;
    public final TextView tvSubtitle;
    public final TextView tvSubtitle1;
    public final TextView tvSubtitle2;
    public final TextView tvTitle;
    public final TextView tvTryAgain;

    /**
     * Many parameters share a type, such as four ImageViews, four ProgressBars, five
     * LinearLayouts, four MaterialButtons and five TextViews. Their positions must match the
     * assignments below, because the compiler cannot catch a swap among views of the same type.
     */
    private FixAssistantPermissionsDialogFragmentBinding(NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, SimpleDraweeView simpleDraweeView, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = nestedScrollView;
        this.ivAppIcon = imageView;
        this.ivContinue1 = imageView2;
        this.ivContinue2 = imageView3;
        this.ivContinueI = imageView4;
        this.llActions = linearLayout;
        this.llMain = linearLayout2;
        this.pbContinue1 = progressBar;
        this.pbContinue2 = progressBar2;
        this.pbContinueI = progressBar3;
        this.pbRcsCheck = progressBar4;
        this.section1 = linearLayout3;
        this.section2 = linearLayout4;
        this.sectionInstructions = linearLayout5;
        this.svInstructions = simpleDraweeView;
        this.tvCancel2 = materialButton;
        this.tvContinue1 = materialButton2;
        this.tvContinue2 = materialButton3;
        this.tvContinueI = materialButton4;
        this.tvSubtitle = textView;
        this.tvSubtitle1 = textView2;
        this.tvSubtitle2 = textView3;
        this.tvTitle = textView4;
        this.tvTryAgain = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and nothing attached.
     */
    public static FixAssistantPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false, and attaching is done only through addView. This
     * means attachToParent set to true with a null parent throws a NullPointerException.
     */
    public static FixAssistantPermissionsDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fix_assistant_permissions_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The checks run in the same order as the constructor parameters. i is updated ahead of each
     * lookup so that the exception reports the first missing ID.
     */
    public static FixAssistantPermissionsDialogFragmentBinding bind(View view) {
        int i = R.id.iv_app_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon);
        if (imageView != null) {
            i = R.id.iv_continue1;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_continue1);
            if (imageView2 != null) {
                i = R.id.iv_continue2;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_continue2);
                if (imageView3 != null) {
                    i = R.id.iv_continue_i;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_continue_i);
                    if (imageView4 != null) {
                        i = R.id.ll_actions;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_actions);
                        if (linearLayout != null) {
                            i = R.id.ll_main;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_main);
                            if (linearLayout2 != null) {
                                i = R.id.pb_continue1;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_continue1);
                                if (progressBar != null) {
                                    i = R.id.pb_continue2;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_continue2);
                                    if (progressBar2 != null) {
                                        i = R.id.pb_continue_i;
                                        ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_continue_i);
                                        if (progressBar3 != null) {
                                            i = R.id.pb_rcs_check;
                                            ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_rcs_check);
                                            if (progressBar4 != null) {
                                                i = R.id.section1;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section1);
                                                if (linearLayout3 != null) {
                                                    i = R.id.section2;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section2);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.section_instructions;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_instructions);
                                                        if (linearLayout5 != null) {
                                                            i = R.id.sv_instructions;
                                                            // This lookup depends on the layout declaring a
                                                            // SimpleDraweeView; a plain ImageView with this ID
                                                            // would fail the cast.
                                                            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sv_instructions);
                                                            if (simpleDraweeView != null) {
                                                                i = R.id.tv_cancel2;
                                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_cancel2);
                                                                if (materialButton != null) {
                                                                    i = R.id.tv_continue1;
                                                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue1);
                                                                    if (materialButton2 != null) {
                                                                        i = R.id.tv_continue2;
                                                                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue2);
                                                                        if (materialButton3 != null) {
                                                                            i = R.id.tv_continue_i;
                                                                            MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue_i);
                                                                            if (materialButton4 != null) {
                                                                                i = R.id.tv_subtitle;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                                                                                if (textView != null) {
                                                                                    i = R.id.tv_subtitle1;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tv_subtitle2;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle2);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tv_title;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.tv_try_again;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_try_again);
                                                                                                if (textView5 != null) {
                                                                                                    // The argument order here mirrors the constructor
                                                                                                    // signature exactly. The root cast requires a
                                                                                                    // NestedScrollView.
                                                                                                    return new FixAssistantPermissionsDialogFragmentBinding((NestedScrollView) view, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, progressBar, progressBar2, progressBar3, progressBar4, linearLayout3, linearLayout4, linearLayout5, simpleDraweeView, materialButton, materialButton2, materialButton3, materialButton4, textView, textView2, textView3, textView4, textView5);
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
        // Reached only when a lookup returned null, and i names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
