/*
 * Wraps one inflated dialog layout and keeps a typed, final reference to each of its sixteen
 * required child views, plus the scroll view at its root. Control runs from inflate, which builds
 * the view tree and can add it to a parent, into bind, which looks up every child by ID and only
 * then calls the private constructor. bind either returns a fully populated instance or throws, so
 * callers never get a binding with a null field. Instances share no state with each other, and
 * each one points only into the view tree it was built from.
 */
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
 * Implementing ViewBinding gives callers a common getRoot method, while the public fields give
 * direct access to the children without repeated ID lookups.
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
    /**
     * Kept private and reached only through getRoot. It is the same object that was passed to
     * bind, so every other field lies somewhere beneath it in the tree.
     */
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
     * Private, so bind is the only way to create an instance, and bind calls it only after all
     * sixteen lookups succeed. Each argument is stored as given in its matching field.
     */
    private FinishAssistantSetupDialogFragmentBinding(NestedScrollView rootView, ImageView ivAssistantContinue, ImageView ivContinue, LinearLayout llAssistant, LinearLayout llMain, ProgressBar pbAssistantContinue, ProgressBar pbContinue, RelativeLayout rlAssistant, RelativeLayout rlExp, MaterialButton tvAssistantContinue, TextView tvAssistantSubtitle1, TextView tvAssistantSubtitle2, MaterialButton tvContinue, TextView tvNotnow, TextView tvSubtitle1, TextView tvSubtitle2, TextView tvTitle) {
        this.rootView = rootView;
        this.ivAssistantContinue = ivAssistantContinue;
        this.ivContinue = ivContinue;
        this.llAssistant = llAssistant;
        this.llMain = llMain;
        this.pbAssistantContinue = pbAssistantContinue;
        this.pbContinue = pbContinue;
        this.rlAssistant = rlAssistant;
        this.rlExp = rlExp;
        this.tvAssistantContinue = tvAssistantContinue;
        this.tvAssistantSubtitle1 = tvAssistantSubtitle1;
        this.tvAssistantSubtitle2 = tvAssistantSubtitle2;
        this.tvContinue = tvContinue;
        this.tvNotnow = tvNotnow;
        this.tvSubtitle1 = tvSubtitle1;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater has nothing to build layout params from. The root's
     * layout_ attributes take effect only once some container adds the view.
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
        // Passing the parent while attachToRoot is false lets the inflater create layout params
        // suited to that parent without adding the view yet.
        View root = layoutInflater.inflate(R.layout.finish_assistant_setup_dialog_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the fresh root in both branches, so attaching first does not change which
        // children are found.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and records its ID in id before each lookup.
     * When a lookup returns null, id still holds the ID that failed, so the exception names the
     * first missing view rather than a later one.
     */
    public static FinishAssistantSetupDialogFragmentBinding bind(View view) {
        // For example, if iv_assistant_continue and iv_continue are found but ll_assistant is not,
        // id was last set to R.id.ll_assistant. None of the later lookups run, and control falls
        // through to the throw with that ID.
        int id = R.id.iv_assistant_continue;
        // findChildViewById searches the descendants of view, not view itself, and returns null
        // when none of them carries the ID.
        ImageView ivAssistantContinue = ViewBindings.findChildViewById(view, R.id.iv_assistant_continue);
        if (ivAssistantContinue != null) {
            id = R.id.iv_continue;
            ImageView ivContinue = ViewBindings.findChildViewById(view, R.id.iv_continue);
            if (ivContinue != null) {
                id = R.id.ll_assistant;
                LinearLayout llAssistant = ViewBindings.findChildViewById(view, R.id.ll_assistant);
                if (llAssistant != null) {
                    id = R.id.ll_main;
                    LinearLayout llMain = ViewBindings.findChildViewById(view, R.id.ll_main);
                    if (llMain != null) {
                        id = R.id.pb_assistant_continue;
                        ProgressBar pbAssistantContinue = ViewBindings.findChildViewById(view, R.id.pb_assistant_continue);
                        if (pbAssistantContinue != null) {
                            id = R.id.pb_continue;
                            ProgressBar pbContinue = ViewBindings.findChildViewById(view, R.id.pb_continue);
                            if (pbContinue != null) {
                                id = R.id.rl_assistant;
                                RelativeLayout rlAssistant = ViewBindings.findChildViewById(view, R.id.rl_assistant);
                                if (rlAssistant != null) {
                                    id = R.id.rl_exp;
                                    RelativeLayout rlExp = ViewBindings.findChildViewById(view, R.id.rl_exp);
                                    if (rlExp != null) {
                                        id = R.id.tv_assistant_continue;
                                        // The lookup result is cast to MaterialButton on this
                                        // assignment. If a view of another class sits at this ID,
                                        // bind throws ClassCastException instead of the
                                        // missing-view NullPointerException.
                                        MaterialButton tvAssistantContinue = ViewBindings.findChildViewById(view, R.id.tv_assistant_continue);
                                        if (tvAssistantContinue != null) {
                                            id = R.id.tv_assistant_subtitle1;
                                            TextView tvAssistantSubtitle1 = ViewBindings.findChildViewById(view, R.id.tv_assistant_subtitle1);
                                            if (tvAssistantSubtitle1 != null) {
                                                id = R.id.tv_assistant_subtitle2;
                                                TextView tvAssistantSubtitle2 = ViewBindings.findChildViewById(view, R.id.tv_assistant_subtitle2);
                                                if (tvAssistantSubtitle2 != null) {
                                                    id = R.id.tv_continue;
                                                    MaterialButton tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue);
                                                    if (tvContinue != null) {
                                                        id = R.id.tv_notnow;
                                                        TextView tvNotnow = ViewBindings.findChildViewById(view, R.id.tv_notnow);
                                                        if (tvNotnow != null) {
                                                            id = R.id.tv_subtitle1;
                                                            TextView tvSubtitle1 = ViewBindings.findChildViewById(view, R.id.tv_subtitle1);
                                                            if (tvSubtitle1 != null) {
                                                                id = R.id.tv_subtitle2;
                                                                TextView tvSubtitle2 = ViewBindings.findChildViewById(view, R.id.tv_subtitle2);
                                                                if (tvSubtitle2 != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // The cast requires the bound view to be a
                                                                        // NestedScrollView. Passing some other root to bind
                                                                        // fails here with ClassCastException, even after all
                                                                        // the lookups have succeeded.
                                                                        return new FinishAssistantSetupDialogFragmentBinding((NestedScrollView) view, ivAssistantContinue, ivContinue, llAssistant, llMain, pbAssistantContinue, pbContinue, rlAssistant, rlExp, tvAssistantContinue, tvAssistantSubtitle1, tvAssistantSubtitle2, tvContinue, tvNotnow, tvSubtitle1, tvSubtitle2, tvTitle);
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
        // This is reached only when some lookup returned null. getResourceName turns id into a
        // readable name such as "package:id/tv_title" so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
