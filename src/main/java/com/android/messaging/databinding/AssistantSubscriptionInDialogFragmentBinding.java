/*
 * Binds the assistant_subscription_in_dialog_fragment layout to typed fields, so callers reach its
 * children without their own findViewById calls. Both inflate methods end in bind, and callers can
 * also pass an already inflated root to bind directly. bind looks up every required child. It
 * throws a NullPointerException naming the first absent id, or else builds the instance through
 * the private constructor. The object holds only view references and no other state, and getRoot
 * hands back the LinearLayout at the top of the layout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor is private, so instances come only from bind, and every public field is set and
 * non-null once a binding is returned.
 */
public final class AssistantSubscriptionInDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final Button btnClose;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final Button btnOptions;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout llRadio;

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final LinearLayout payContent;

    @NonNull
    public final ProgressBar pbWorking;

    @NonNull
    public final RadioButton radioLifetime;

    @NonNull
    public final RadioButton radioPaypalLifetime;

    @NonNull
    public final RadioButton radioYearly;

    @NonNull
    public final RadioGroup radiogroupPrices;

    @NonNull
    public final TextView tvInfoOvertitle;

    @NonNull
    public final TextView tvInfoSubtitle;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final View vFocusStub;

    /**
     * Exposed only through getRoot; its static type is LinearLayout because bind casts the root to
     * that class before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only assigns fields; every lookup and null check has already happened in bind by the time
     * this runs.
     */
    private AssistantSubscriptionInDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull MaterialButton btnNext, @NonNull Button btnOptions,
            @NonNull LinearLayout content, @NonNull ConstraintLayout llRadio,
            @NonNull LinearLayout llSuccess, @NonNull LinearLayout payContent,
            @NonNull ProgressBar pbWorking, @NonNull RadioButton radioLifetime,
            @NonNull RadioButton radioPaypalLifetime, @NonNull RadioButton radioYearly,
            @NonNull RadioGroup radiogroupPrices, @NonNull TextView tvInfoOvertitle,
            @NonNull TextView tvInfoSubtitle, @NonNull TextView tvInfoTitle,
            @NonNull View vFocusStub) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnOptions = btnOptions;
        this.content = content;
        this.llRadio = llRadio;
        this.llSuccess = llSuccess;
        this.payContent = payContent;
        this.pbWorking = pbWorking;
        this.radioLifetime = radioLifetime;
        this.radioPaypalLifetime = radioPaypalLifetime;
        this.radioYearly = radioYearly;
        this.radiogroupPrices = radiogroupPrices;
        this.tvInfoOvertitle = tvInfoOvertitle;
        this.tvInfoSubtitle = tvInfoSubtitle;
        this.tvInfoTitle = tvInfoTitle;
        this.vFocusStub = vFocusStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no parent-derived layout params and is not attached anywhere.
     */
    @NonNull
    public static AssistantSubscriptionInDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantSubscriptionInDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always left to the step below, hence the fixed false.
        View root = inflater.inflate(R.layout.assistant_subscription_in_dialog_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a layout with a missing child still throws even
        // though its root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static AssistantSubscriptionInDialogFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets each failed lookup skip the constructor call and fall to the
        // error path below, with id still holding the id that failed; for example, if btn_close
        // and btn_next are found but btn_options is not, id equals R.id.btn_options when the block
        // exits.
        missingId: {
            id = R.id.btn_close;
            // findChildViewById searches beneath rootView rather than rootView itself and yields
            // null when no view carries the id.
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_options;
            Button btnOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnOptions == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ll_radio;
            ConstraintLayout llRadio = ViewBindings.findChildViewById(rootView, id);
            if (llRadio == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.pay_content;
            LinearLayout payContent = ViewBindings.findChildViewById(rootView, id);
            if (payContent == null) {
                break missingId;
            }

            id = R.id.pb_working;
            ProgressBar pbWorking = ViewBindings.findChildViewById(rootView, id);
            if (pbWorking == null) {
                break missingId;
            }

            id = R.id.radio_lifetime;
            RadioButton radioLifetime = ViewBindings.findChildViewById(rootView, id);
            if (radioLifetime == null) {
                break missingId;
            }

            id = R.id.radio_paypal_lifetime;
            RadioButton radioPaypalLifetime = ViewBindings.findChildViewById(rootView, id);
            if (radioPaypalLifetime == null) {
                break missingId;
            }

            id = R.id.radio_yearly;
            RadioButton radioYearly = ViewBindings.findChildViewById(rootView, id);
            if (radioYearly == null) {
                break missingId;
            }

            id = R.id.radiogroup_prices;
            RadioGroup radiogroupPrices = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupPrices == null) {
                break missingId;
            }

            id = R.id.tv_info_overtitle;
            TextView tvInfoOvertitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoOvertitle == null) {
                break missingId;
            }

            id = R.id.tv_info_subtitle;
            TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_info_title;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.v_focus_stub;
            View vFocusStub = ViewBindings.findChildViewById(rootView, id);
            if (vFocusStub == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, only after all sixteen children were found.
            return new AssistantSubscriptionInDialogFragmentBinding((LinearLayout) rootView, btnClose,
                    btnNext, btnOptions, content, llRadio, llSuccess, payContent, pbWorking,
                    radioLifetime, radioPaypalLifetime, radioYearly, radiogroupPrices,
                    tvInfoOvertitle, tvInfoSubtitle, tvInfoTitle, vFocusStub);
        }
        // getResourceName gives the full package:type/entry form, for example one ending in
        // id/btn_options, so the message points at the exact child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
