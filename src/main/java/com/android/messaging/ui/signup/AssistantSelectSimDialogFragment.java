/*
 * Lists the active SIM subscriptions as a single-choice list and checks the one saved as the
 * assistant's registered SIM. On continue, it stores the checked subscription's id and sends an
 * update notification. The list rows and the saved choice are read from the same subscriptions
 * list, so row i always stands for subscription i. Cancel and continue both dismiss the dialog.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.conversation.SimSelectorView;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the SIM whose calls and messages the assistant answers, on a phone with more than one.
 */
public class AssistantSelectSimDialogFragment extends BaseDialogFragment {
    public static final String DIALOG_TAG = "ASSISTANT_SELECT_SIM_DIALOG_TAG";

    @BindView(R.id.tv_subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_info_subtitle)
    TextView mInfo;
    @BindView(R.id.btn_assistant_continue)
    TextView btnContinue;
    @BindView(R.id.sim_selector)
    SimSelectorView mSimSelectorView;
    @BindView(R.id.sim_list)
    ListView mSimListView;

    public static AssistantSelectSimDialogFragment newInstance() {
        return new AssistantSelectSimDialogFragment();
    }

    @Override
    public void setupDialog(final Dialog dialog, final int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.assistant_select_sim_dialog_fragment, null);
        dialog.setContentView(contentView);
        // Binding must follow the inflation and come before any of the bound fields is touched.
        ButterKnife.bind(this, contentView);

        mSubtitle.setText(getString(R.string.assistant_dual_sim_dialog_body, getString(R.string.app_name)));
        mInfo.setVisibility(View.GONE);
        final List<SubscriptionInfo> subscriptions = getActiveSubscriptions();
        final List<String> names = new ArrayList<>();
        for (SubscriptionInfo info : subscriptions) {
            // Slot indexes start at 0, so slot 0 is labelled with the number 1.
            names.add(getString(R.string.sim_slot_identifier, info.getSimSlotIndex() + 1));
        }
        mSimListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        mSimListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final int registeredSubId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
        // If the saved id matches no active subscription, no row starts checked.
        for (int i = 0; i < subscriptions.size(); i++) {
            mSimListView.setItemChecked(i, subscriptions.get(i).getSubscriptionId() == registeredSubId);
        }
        mSimSelectorView.setVisibility(View.VISIBLE);

        btnContinue.setOnClickListener(v -> {
            final int position = mSimListView.getCheckedItemPosition();
            // With no row checked, nothing is stored and no notification is sent, but the dialog
            // still closes.
            if (position != ListView.INVALID_POSITION) {
                BuglePrefs.getAppPrefs().setAssistantRegisteredPhoneSimSubId(subscriptions.get(position).getSubscriptionId());
                UiUtils.getFacade().sendNotification("SdkAssistantSelectedSimUpdated");
            }
            // Dismissing while allowing state loss avoids the exception that a plain dismiss
            // throws after the state has been saved.
            dismissAllowingStateLoss();
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Without the phone-state permission no SIM can be listed.
     */
    private List<SubscriptionInfo> getActiveSubscriptions() {
        try {
            final List<SubscriptionInfo> list = getContext().getSystemService(SubscriptionManager.class).getActiveSubscriptionInfoList();
            // A null list becomes empty. The dialog then shows no rows, and continue stores
            // nothing.
            return list != null ? list : new ArrayList<>();
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }
}
