/*
 * Dialog for a step holding a business address. The address field is read-only, and tapping it
 * opens the location search screen. A copy of the logged-in user, kept across recreation by
 * Icepick, holds the picked pickup location. A result copies that location onto the copy and the
 * step, sets the opening message to the full address and repopulates. The isUserFieldNotSaved
 * overrides and saveUserStepFields compare or write that picked location.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;

import icepick.State;

import java.util.Objects;

public class ManageAssistEditorViewAddressDialogFragment extends ManageAssistEditorStepItemDialogFragment {
    /**
     * Tags the inflated input row so that repeated setupUI calls find and reuse it instead of
     * adding a second row.
     */
    private static final String NAME_TAG = "NAME_TAG";
    private InputWithLabel mAddressInput;

    @State
    User currentUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs only on a fresh creation; after recreation the saved copy is kept, along with
        // any location already picked.
        if (savedInstanceState == null) {
            currentUser = new User(UiUtils.getSdkProxy().loggedInUser());
        }
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        mEditText.setHint(getString(R.string.editor_step_message_hint_address));
        llContentText.setVisibility(View.GONE);

        View nameGroup = llContent.findViewWithTag(NAME_TAG);
        if (nameGroup == null) {
            nameGroup = getLayoutInflater().inflate(R.layout.manage_assist_editor_label_input_layout, null);
            nameGroup.setTag(NAME_TAG);
            llContent.addView(nameGroup);
        }

        // setOnClickListener replaces the earlier listener, so reusing the row does not stack
        // handlers.
        nameGroup.findViewById(R.id.llInput).setOnClickListener(v -> {
            hideKeyboardAndClearFocus();

            Intent intent = SearchLocationActivity.getCallingIntent(getContext(), currentUser, SearchLocationActivity.LocationType.BUSINESS_PICKUP, false, false);
            // The search is started from the activity, so onActivityResult below runs only if the
            // activity passes the result on.
            getActivity().startActivityForResult(intent, SearchLocationActivity.REQUEST_CHANGE_LOCATION);
        });
        InputWithLabel inputLabel = nameGroup.findViewById(R.id.tvInput);
        inputLabel.setFieldEditable(false);
        mAddressInput = inputLabel;
    }

    @Override
    protected void populate(CallAssistStep step) {
        super.populate(step);

        // A new step takes the account's location on populate; an edited step keeps its own
        // location until a new one is picked.
        if (!isEdit) {
            mItem.setBusinessLocation(currentUser.getBusinessPickupLocation());
        }
        mAddressInput.setText(mItem.getOpeningMessage());

        // The save button follows hasObjectChanges every time the step is populated, including
        // after a new location is picked.
        mBtnSave.setEnabled(hasObjectChanges());
    }

    @Override
    public boolean hasObjectChanges() {
        // A new step counts as changed once it is not empty. An existing step counts as changed
        // only when its opening message differs from the initial one, so picking a location with
        // the same full address leaves Save disabled.
        if (!isEdit) {
            return !isStepEmpty();
        }

        return !Objects.equals(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage());
    }

    @Override
    protected boolean isUserFieldNotSaved(User user, CallAssistAIFact fact, boolean forceSkip) {
        // forceSkip forces false. Otherwise the result is true when Location.equalsIgnoreAddress
        // finds the user's pickup location and the picked one different.
        return !forceSkip && !Location.equalsIgnoreAddress(user.getBusinessPickupLocation(), currentUser.getBusinessPickupLocation());
    }

    @Override
    protected boolean isUserFieldNotSaved(User user, CallAssistStep step, boolean forceSkip) {
        return !forceSkip && !Location.equalsIgnoreAddress(user.getBusinessPickupLocation(), currentUser.getBusinessPickupLocation());
    }

    @Override
    protected void saveUserStepFields(User user, CallAssistStep step) {
        user.setBusinessPickupLocation(currentUser.getBusinessPickupLocation());
    }

    @Override
    protected boolean checkRequiredFields() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == SearchLocationActivity.REQUEST_CHANGE_LOCATION) {
            // Only the pickup location is taken from the returned EXTRA_USER, so the copy's other
            // fields stay as they were.
            User user = data.getParcelableExtra("EXTRA_USER");
            currentUser.setBusinessPickupLocation(user.getBusinessPickupLocation());
            mItem.setBusinessLocation(currentUser.getBusinessPickupLocation());

            mItem.setOpeningMessage(currentUser.getFullBusinessAddress());

            // Repopulating shows the new address and recomputes Save. For a new step, populate
            // also sets the step's location again from currentUser, which already holds the same
            // value.
            populate(mItem);
        }
    }

    @Override
    protected boolean shouldOpenKeyboardOnStart() {
        return false;
    }
}
