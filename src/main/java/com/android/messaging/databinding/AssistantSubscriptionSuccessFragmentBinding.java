/*
 * Binds the assistant_subscription_success_fragment layout, which includes a NestedScrollView, to
 * typed final fields. The two inflate methods and direct calls all go through bind. bind finds
 * each child and throws a NullPointerException for the first one that is absent; otherwise it
 * builds the instance through the private constructor. getRoot returns the root LinearLayout, and
 * the object holds no state beyond these view references.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * Only bind can create instances, so each public field is non-null on any returned binding.
 */
public final class AssistantSubscriptionSuccessFragmentBinding implements ViewBinding {
    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final TextView tvInfoOvertitle;

    @NonNull
    public final TextView tvInfoSubtitle;

    @NonNull
    public final TextView tvInfoTitle;

    @NonNull
    public final View vFocusStub;

    /**
     * Returned by getRoot; declared LinearLayout because bind casts the inflated root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    private AssistantSubscriptionSuccessFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull Button btnLogin, @NonNull LinearLayout content,
            @NonNull NestedScrollView nsvMain, @NonNull TextView tvInfoOvertitle,
            @NonNull TextView tvInfoSubtitle, @NonNull TextView tvInfoTitle,
            @NonNull View vFocusStub) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.content = content;
        this.nsvMain = nsvMain;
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

    @NonNull
    public static AssistantSubscriptionSuccessFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without layout params that a parent would supply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantSubscriptionSuccessFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for layout params; attaching is decided separately below,
        // hence the constant false.
        View root = inflater.inflate(R.layout.assistant_subscription_success_fragment, parent, false);
        // addView is called on the parent unchecked, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached when bind runs, so a missing child throws after the parent
        // has been changed.
        return bind(root);
    }

    @NonNull
    public static AssistantSubscriptionSuccessFragmentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks to the error path with id still set to that lookup's id; e.g. if
        // btn_close is present but btn_login is absent, id is R.id.btn_login.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.nsv_main;
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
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

            // The LinearLayout cast throws ClassCastException if the layout root has a different
            // type, after all eight children were found.
            return new AssistantSubscriptionSuccessFragmentBinding((LinearLayout) rootView, btnClose,
                    btnLogin, content, nsvMain, tvInfoOvertitle, tvInfoSubtitle, tvInfoTitle,
                    vFocusStub);
        }
        // The full package:type/entry name lets the message point at the exact missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
