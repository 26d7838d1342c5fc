package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fix_assistant_dialog_fragment with a LinearLayout root. configsView and stepsView
 * are nested bindings for included layouts, not plain views.
 */
public final class FixAssistantDialogFragmentBinding implements ViewBinding {
    public final AssistantConfigListLayoutBinding configsView;
    public final LinearLayout llMain;
    private final LinearLayout rootView;
    public final AssistantSetupEnableMenuItemsLayoutBinding stepsView;
    public final MaterialButton tvContinue;
    public final TextView tvNotnow;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every argument has passed its null check. The two LinearLayout
     * parameters are easy to swap by mistake: the first is the root and the second is llMain.
     */
    private FixAssistantDialogFragmentBinding(LinearLayout linearLayout, AssistantConfigListLayoutBinding assistantConfigListLayoutBinding, LinearLayout linearLayout2, AssistantSetupEnableMenuItemsLayoutBinding assistantSetupEnableMenuItemsLayoutBinding, MaterialButton materialButton, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.configsView = assistantConfigListLayoutBinding;
        this.llMain = linearLayout2;
        this.stepsView = assistantSetupEnableMenuItemsLayoutBinding;
        this.tvContinue = materialButton;
        this.tvNotnow = textView;
        this.tvSubtitle = textView2;
        this.tvTitle = textView3;
    }

    public static FixAssistantDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only when attachToParent is true, and in that case it must be non-null.
     */
    public static FixAssistantDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fix_assistant_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, i is set to the ID about to be searched for, so the thrown message names
     * the first child that could not be found.
     */
    public static FixAssistantDialogFragmentBinding bind(View view) {
        int i = R.id.configs_view;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.configs_view);
        if (findChildViewById != null) {
            // The included view is wrapped in its own binding straight away. That binding's bind
            // can throw for a view missing inside the include before the outer lookups continue.
            AssistantConfigListLayoutBinding bind = AssistantConfigListLayoutBinding.bind(findChildViewById);
            i = R.id.ll_main;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_main);
            if (linearLayout != null) {
                i = R.id.steps_view;
                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.steps_view);
                if (findChildViewById2 != null) {
                    AssistantSetupEnableMenuItemsLayoutBinding bind2 = AssistantSetupEnableMenuItemsLayoutBinding.bind(findChildViewById2);
                    i = R.id.tv_continue;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_continue);
                    if (materialButton != null) {
                        i = R.id.tv_notnow;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notnow);
                        if (textView != null) {
                            i = R.id.tv_subtitle;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                            if (textView2 != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (textView3 != null) {
                                    // The cast requires the view passed in to be a LinearLayout;
                                    // any other root type fails here with ClassCastException.
                                    return new FixAssistantDialogFragmentBinding((LinearLayout) view, bind, linearLayout, bind2, materialButton, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and i holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
