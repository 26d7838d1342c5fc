/*
 * Hosts a ContactSelectorFragment and returns the picked recipients as ParticipantData in the
 * result intent. The UI state is restored from the saved bundle or created new, and this activity
 * is set as its host. Its state changes lead to updateUiState, which adds the fragment under the
 * tag "contactselector" if it is missing and fills in chips from a "draft_data" extra.
 * updateUiState acts only while state is unsaved and the activity is not paused, because a
 * fragment commit after onSaveInstanceState throws.
 */
package com.android.messaging.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.contact.ContactSelectorFragment;
import com.android.messaging.util.Assert;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick contacts and returns them as participants.
 */
public class AssistantContactSelector extends BugleActionBarActivity
                                    implements ContactSelectorFragment.ContactSelectorFragmentHost,
                                                ConversationActivityUiState.ConversationActivityUiStateHost,
                                                BaseFragment.FragmentInteractionCallback {

    public static final int REQUEST_SELECT_CONTACTS = 6522;
    private static final String SAVED_INSTANCE_STATE_UI_STATE_KEY = "uistate";

    // This is the UI state of the activity
    private ConversationActivityUiState mUiState;
    /**
     * Set in onSaveInstanceState and cleared in onResume; while set, updateUiState skips fragment
     * transactions.
     */
    private boolean mInstanceStateSaved;
    private boolean mIsPaused;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        getIntent();

        // A saved state wins over a fresh one, so the picker state survives recreation.
        if (savedInstanceState != null) {
            mUiState = savedInstanceState.getParcelable(SAVED_INSTANCE_STATE_UI_STATE_KEY);
        }

        if (mUiState == null) {
            mUiState = new ConversationActivityUiState(null);
        }
        // Lets the state object report changes back here; the reference is cleared in onDestroy.
        mUiState.setHost(this);
        mInstanceStateSaved = false;
        // First fragment setup, without animation; mIsPaused is still false at this point.
        updateUiState(false);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // A clone of the state is saved rather than the live object.
        outState.putParcelable(SAVED_INSTANCE_STATE_UI_STATE_KEY, mUiState.clone());
        mInstanceStateSaved = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        mInstanceStateSaved = false;
        mIsPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    @Override
    public void onDisplayHeightChanged(final int availableHeight) {
        super.onDisplayHeightChanged(availableHeight);
        // Redraws the action bar for the new available height.
        invalidateActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUiState != null) {
            mUiState.setHost(null);
        }
    }

    @Override
    public void updateActionBar(final ActionBar actionBar) {
        // Lets the picker fragment adjust the bar after the base setup, when the fragment exists.
        super.updateActionBar(actionBar);

        final ContactSelectorFragment contactPicker = getContactPicker();
        if (contactPicker != null) {
            contactPicker.updateActionBar(actionBar);
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is consumed without any action.
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Check if we were showing a multi-selection mode
        if (getActionMode() != null) {
            // Back first closes an open action mode instead of leaving the activity.
            dismissActionMode();
        } else {
            super.onBackPressed();
        }
    }

    private ContactSelectorFragment getContactPicker() {
        // The tag must match the one used when the fragment is added in updateUiState.
        return (ContactSelectorFragment) getSupportFragmentManager()
                .findFragmentByTag("contactselector");
    }

    @Override
    public void onBackButtonPressed() {
        onBackPressed();
    }

    // ----------------------------------------------
    // Called from ContactSelectorFragment
    @Override
    public void onInitiateAddMoreParticipants() {
        // Fragment events are forwarded to the UI state, which may call back into
        // onConversationContactPickerUiStateChanged.
        mUiState.onAddMoreParticipants();
    }

    @Override
    public void onParticipantCountChanged(final boolean canAddMoreParticipants) {
        mUiState.onParticipantCountUpdated(canAddMoreParticipants);
    }

    @Override
    public void onAcceptSelectedRecipients(List<RecipientEntry> recipients) {
        // Converts each recipient in list order; an empty list still returns RESULT_OK with an
        // empty participant list.
        ArrayList<ParticipantData> participantDatas = new ArrayList<ParticipantData>();
        for (int index = 0; index < recipients.size(); index++) {
            participantDatas.add(ParticipantData.getFromRecipientEntryBySimLocale(recipients.get(index)));
        }

        Intent resultIntent = new Intent();
        // Callers read the participants from the "EXTRA_ITEM" extra.
        resultIntent.putParcelableArrayListExtra("EXTRA_ITEM", participantDatas);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    // ----------------------------------------------
    // Called from ConversationActivityUiState
    @Override
    public void onConversationContactPickerUiStateChanged(final int oldState, final int newState,
            final boolean animate) {
        // The UI state reports only real transitions.
        Assert.isTrue(oldState != newState);
        updateUiState(animate);
    }

    // ----------------------------------------------
    // Helper methods
    private void updateUiState(final boolean animate) {
        if (!mInstanceStateSaved && !mIsPaused) {
            Assert.notNull(mUiState);
            final Intent intent = getIntent();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            ContactSelectorFragment contactPicker = getContactPicker();
            // After recreation the fragment manager already holds the fragment, so it is reused
            // rather than added twice.
            if (contactPicker == null) {
                contactPicker = new ContactSelectorFragment();
                transaction.add(R.id.contact_picker_fragment_container, contactPicker,
                        "contactselector");
            }
            // The host is set on every update, including on a reused fragment.
            contactPicker.setHost(this);
            MessageData draftData = intent.getParcelableExtra("draft_data");
            // Chips are prefilled only when the draft carries a non-empty participant list.
            if (draftData != null) {
                final List<ParticipantData> participants = draftData.getParticipantsList();
                if (participants != null && !participants.isEmpty()) {
                    contactPicker.updateChipsWithList(participants);
                }
            }
            transaction.commit();
            // Lets the fragment's updateActionBar run against the new state.
            invalidateActionBar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getActionModeBarColor() {
        // Returns a color resource id for the action mode bar.
        return (R.color.contextual_action_bar_background_color_white);
    }

    /**
     * The fragment navigation callbacks from here to the end are no-ops in this activity.
     */
    @Override
    public void onFragmentWillBeHidden(BaseFragment fragment) {

    }

    @Override
    public void onFragmentWillBeDisplayed(BaseFragment fragment) {

    }

    @Override
    public void showFragmentOrActivity(BaseFragment fragmentOrActivity) {

    }

    @Override
    public void showFragmentOrActivityWithResult(Intent activityIntent, BaseFragment fragment,
                                                 int requestCode, BaseFragment other) {

    }

    @Override
    public void showHideBottomNavigation(boolean b) {

    }
}
