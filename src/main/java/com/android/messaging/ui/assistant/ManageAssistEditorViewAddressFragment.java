/*
 * Full-screen editor for a step holding a business address, built on the shared step-item screen.
 * It hides most of the parent's sections and shows a read-only address row that opens the location
 * search screen. A copy of the logged-in user, kept by Icepick, carries the picked pickup
 * location. A search result stores that location, sets the step's opening message to the full
 * address and repopulates. saveUserFields writes the picked location to a given user.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

import icepick.State;

public class ManageAssistEditorViewAddressFragment extends ManageAssistEditorStepItemFragment {

    @BindView(R.id.llCustomInput)
    ViewGroup mCustomInputGroup;
    @BindView(R.id.tvInput)
    InputWithLabel mInputLabel;

    /**
     * Working copy of the logged-in user; its pickup location is the one being edited.
     */
    @State
    User currentUser;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The copy is made only on a fresh start. A step that already has a location overrides the
        // account's, so editing starts from the step's own address.
        if (savedInstanceState == null) {
            currentUser = new User(getSdkProxy().loggedInUser());
            if (mItem != null && mItem.getBusinessLocation() != null) {
                currentUser.setBusinessPickupLocation(mItem.getBusinessLocation());
            }
        }
    }

    @Override
    protected void setupUI() {
        super.setupUI();

        // In fact mode the name section and the name group are both hidden; otherwise both are
        // shown.
        mSectionName.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
        mNameGroup.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
        mCustomInputGroup.setVisibility(View.VISIBLE);
        mWelcomeGroup.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_address));
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
        mFloatingButton.setVisibility(View.GONE);
        mMessageEditText.setVisibility(View.GONE);
        mMessageSetupEdit.setVisibility(View.GONE);
        mActionsSetGroup.setVisibility(View.GONE);
        mMessageGroup.setVisibility(View.GONE);
        mActionsGroup.setVisibility(View.GONE);
        mWelcomeEditText.setVisibility(View.GONE);
        mActionsCopyLink.setVisibility(View.GONE);
        mActionsTitleGroup.setVisibility(View.GONE);

        mInputLabel.setInputTitle(getString(R.string.editor_step_action_edit_address));
        mInputLabel.setFieldEditable(false);
    }

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) {
            return false;
        }

        return true;
    }

    @Override
    public void populate(CallAssistStep step) {
        super.populate(step);

        mInputLabel.setText(mItem.getOpeningMessage());
    }

    @Override
    public boolean hasObjectChanges() {
        // Reports a change when the trimmed menu label differs from the initial name, or when the
        // picked location's address differs from the initial opening message. With no pickup
        // location, the address side compares against null, so a null initial message then counts
        // as unchanged.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                !Objects.equal(mInitialItem.getOpeningMessage(), currentUser.getBusinessPickupLocation() != null ?
                        currentUser.getBusinessPickupLocation().getAddress() : null);
    }

    @Override
    protected boolean isUserFieldNotSaved(User user, CallAssistStep step, boolean forceSkip) {
        // forceSkip forces false. Otherwise the result is true when equalsIgnoreAddress finds the
        // given user's pickup location and the picked one different.
        return !forceSkip && !Location.equalsIgnoreAddress(user.getBusinessPickupLocation(), currentUser.getBusinessPickupLocation());
    }

    @Override
    protected void saveUserFields(User user, CallAssistStep step) {
        user.setBusinessPickupLocation(currentUser.getBusinessPickupLocation());
    }

    @OnClick(R.id.llInput)
    void inputClick() {
        hideKeyboardClearFocus();

        Intent intent = SearchLocationActivity.getCallingIntent(getContext(), currentUser, SearchLocationActivity.LocationType.BUSINESS_PICKUP, false, false);
        // The search is started from the activity, so this fragment's onActivityResult runs only
        // if the activity forwards the result.
        getActivity().startActivityForResult(intent, SearchLocationActivity.REQUEST_CHANGE_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == SearchLocationActivity.REQUEST_CHANGE_LOCATION) {
            User user = data.getParcelableExtra("EXTRA_USER");
            // Only the pickup location is copied from the returned user, so the copy keeps its
            // other fields.
            currentUser.setBusinessPickupLocation(user.getBusinessPickupLocation());

            mItem.setOpeningMessage(currentUser.getFullBusinessAddress());

            // Repopulating writes the new opening message into the read-only input.
            populate(mItem);
        }
    }
}
