/*
 * Holds typed references to the views of one dialog layout with a LinearLayout root, where two of
 * its children are wrapped in binding objects of their own. inflate builds the tree and can add it
 * to a parent, then bind finds the seven required children. For the two wrapped children, bind
 * passes each found view to that binding's own bind method before calling the private constructor.
 * A successful bind leaves every field non-null, and a missing child ends in a
 * NullPointerException naming its ID.
 */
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

public final class FixAssistantDialogFragmentBinding implements ViewBinding {
    /**
     * Holds a nested binding rather than a view. Its root is the child found at R.id.configs_view,
     * and stepsView is built the same way from R.id.steps_view.
     */
    public final AssistantConfigListLayoutBinding configsView;
    public final LinearLayout llMain;
    /**
     * Returned by getRoot as a LinearLayout. It is the view passed to bind, cast to that type.
     */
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
     * Private, so only bind can create an instance, and it does so only after every lookup has
     * returned a view.
     */
    private FixAssistantDialogFragmentBinding(LinearLayout rootView, AssistantConfigListLayoutBinding configsView, LinearLayout llMain, AssistantSetupEnableMenuItemsLayoutBinding stepsView, MaterialButton tvContinue, TextView tvNotnow, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.configsView = configsView;
        this.llMain = llMain;
        this.stepsView = stepsView;
        this.tvContinue = tvContinue;
        this.tvNotnow = tvNotnow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * With no parent, the inflater cannot apply the root's layout_ attributes. They take effect
     * only when a container later adds the view.
     */
    public static FixAssistantDialogFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only when attachToParent is true, and in that case it must be non-null.
     */
    public static FixAssistantDialogFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fix_assistant_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the ID about to be searched for, so the thrown message names
     * the first child that could not be found.
     */
    public static FixAssistantDialogFragmentBinding bind(View view) {
        int id = R.id.configs_view;
        // The child is first fetched as a plain View because the field stores a binding over it,
        // not the view itself. AssistantConfigListLayoutBinding.bind then wraps it.
        View configsViewRoot = ViewBindings.findChildViewById(view, R.id.configs_view);
        if (configsViewRoot != null) {
            AssistantConfigListLayoutBinding configsView = AssistantConfigListLayoutBinding.bind(configsViewRoot);
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(view, R.id.ll_main);
            if (llMain != null) {
                id = R.id.steps_view;
                // This follows the same two-step pattern as configs_view: find the child as a
                // View, then wrap it with AssistantSetupEnableMenuItemsLayoutBinding.bind.
                View stepsViewRoot = ViewBindings.findChildViewById(view, R.id.steps_view);
                if (stepsViewRoot != null) {
                    AssistantSetupEnableMenuItemsLayoutBinding stepsView = AssistantSetupEnableMenuItemsLayoutBinding.bind(stepsViewRoot);
                    id = R.id.tv_continue;
                    MaterialButton tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue);
                    if (tvContinue != null) {
                        id = R.id.tv_notnow;
                        TextView tvNotnow = ViewBindings.findChildViewById(view, R.id.tv_notnow);
                        if (tvNotnow != null) {
                            id = R.id.tv_subtitle;
                            TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
                            if (tvSubtitle != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Binding a view that is not a LinearLayout fails at this cast
                                    // with ClassCastException, even after all seven children were
                                    // found.
                                    return new FixAssistantDialogFragmentBinding((LinearLayout) view, configsView, llMain, stepsView, tvContinue, tvNotnow, tvSubtitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and id holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
