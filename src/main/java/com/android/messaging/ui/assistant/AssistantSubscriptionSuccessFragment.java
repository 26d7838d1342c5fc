/*
 * Confirms a completed purchase: on creation it reports a screen event, shows the login button
 * only in guest mode, and closes by sending a back press to the host activity.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.util.UiUtils;

/**
 * Shown in place of the plans once a purchase went through; a guest is offered to log in.
 */
public class AssistantSubscriptionSuccessFragment extends BaseFragment {

    public static AssistantSubscriptionSuccessFragment newInstance() {
        final AssistantSubscriptionSuccessFragment fragment = new AssistantSubscriptionSuccessFragment();
        // The toolbar has a left-aligned title, no elevation and no toolbar state change while
        // this screen shows.
        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        toolBarConfig.noToolbarStateChange = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_subscription_success_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reported on each view creation, so recreating the view reports the event again.
        reportFirebaseEvent("purchase_success_screen");
        final View login = view.findViewById(R.id.btn_login);
        login.setVisibility(UiUtils.isGuestMode() ? View.VISIBLE : View.GONE);
        login.setOnClickListener(v -> showInlineLoginDialog());
        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            // The fragment may already be detached when the tap arrives, and getActivity would
            // then return null.
            if (isAdded()) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }
}
