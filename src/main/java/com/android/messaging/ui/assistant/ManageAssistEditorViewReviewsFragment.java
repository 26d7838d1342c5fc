/*
 * Configures the shared step editor for a reviews step. The layout depends on the logged-in user.
 * For a vendor it shows an opening-message field and the vendor profile link, which opens in a
 * browser. For anyone else it shows the set-profile action group instead. isWebsiteItem and
 * inFactMode decide whether the name and message parts apply. The same conditions gate the
 * keyboard, the length check and the change detection.
 */
package com.android.messaging.ui.assistant;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.Objects;

public class ManageAssistEditorViewReviewsFragment extends ManageAssistEditorStepItemFragment{
    @Override
    protected void setupUI() {
        super.setupUI();

        mWelcomeGroup.setVisibility(View.GONE);
        // In fact mode both the section name and the name group are hidden.
        mSectionName.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
        mNameGroup.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_reviews));
        // Welcome Message
        mWelcomeEditText.removeTextChangedListener(watcher);
        // The welcome field is emptied with the base watcher detached, so clearing it does not
        // alter the item. The field is also made read-only.
        mWelcomeEditText.setText("");
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, false);
        mWelcomeEditText.setAlpha(1f);
        mWelcomeEditText.setClickable(false);
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_message_profile_link_title));

        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));
        mFloatingButton.setVisibility(View.GONE);

        // The message group is shown only when this is neither a website item nor fact mode.
        mMessageGroup.setVisibility((isWebsiteItem() || inFactMode()) ? View.GONE : View.VISIBLE);

        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_profile));

        // Actions
        User user = getSdkProxy().loggedInUser().getContactsAppUserDetails();
        // A missing user is treated the same as a non-vendor.
        if (user != null && user.isVendor()) {
            mMessageEditText.setVisibility(View.VISIBLE);
            mActionsSetGroup.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.VISIBLE);
            mWelcomeEditText.setVisibility(View.GONE);
            mActionsCopyLink.setVisibility(View.VISIBLE);
            // The link text is filled from the user details read at setup time, while the click
            // handler re-reads them.
            mScheduleLinkText.setText(user.getVendorProfileUrl());
            mScheduleLinkText.setVisibility(View.VISIBLE);
            mScheduleLinkText.setOnClickListener(v -> {
                // Re-read the user, the profile link may have changed since setup
                User currentUser = getSdkProxy().loggedInUser().getContactsAppUserDetails();
                String profileUrl = currentUser != null ? currentUser.getVendorProfileUrl() : null;
                if (!TextUtils.isEmpty(profileUrl)) {
                    UIIntents.get().launchBrowserForUrl(getActivity(), profileUrl);
                }
            });
            // A vendor edits the step's opening message in the message field.
            mMessageEditText.setText(mItem.getOpeningMessage());
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_END);
        } else {
            // A non-vendor gets the set-profile actions instead of the message field and the link.
            mActionsSetGroup.setVisibility(View.VISIBLE);
            mMessageEditText.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.VISIBLE);
            mActionsTitleGroup.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.GONE);
            mWelcomeEditText.setVisibility(View.GONE);
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }

        // Floating Button
        mFloatingButton.setVisibility(View.GONE);

        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        // Hides the message setup control in both cases.
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_message_title_message);
    }

    /**
     * Left empty, so tapping the actions edit control has no effect on this step.
     */
    @Override
    protected void onEditActionsClick() {
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // The keyboard opens on the message field after 300 ms, but only in the cases where
        // setupUI shows the message group.
        if (!isWebsiteItem() && !inFactMode()) mMainHandler.postDelayed(()->UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
    }

    @Override
    protected boolean checkRequiredFields() {
        if (!super.checkRequiredFields()) return false;
        // The opening-message length is enforced only when the message applies, under the same
        // condition that shows its field.
        if (!isWebsiteItem() && !inFactMode() && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;
        }

        return true;
    }

    @Override
    public boolean hasObjectChanges() {
        // The opening message counts as changed only when it applies, and it is compared using the
        // live field text.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim()) ||
                (!isWebsiteItem() && !inFactMode() && !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim()));
    }
}
