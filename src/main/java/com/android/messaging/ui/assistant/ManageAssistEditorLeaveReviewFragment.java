/*
 * Sets up the shared step editor for a leave-review step, whose layout depends on whether the
 * logged-in user is a vendor. Vendors see their review URL as a tappable link and a message field
 * for the step's opening message. Other users get the actions-set group and no message field.
 * Website items leave the message out of the keyboard, length check and change detection.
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

public class ManageAssistEditorLeaveReviewFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI(){
        super.setupUI();

        mWelcomeGroup.setVisibility(View.GONE);

        mMenuLabelEditText.setHint(getString( R.string.editor_new_step_menu_item_post_review ));
        // The watcher is detached before clearing, so the empty text is not reported as an edit.
        // The field is then made non-editable, and alpha 1 keeps it from looking dimmed.
        mWelcomeEditText.removeTextChangedListener(watcher);
        mWelcomeEditText.setText("");
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, false);
        mWelcomeEditText.setAlpha(1.0f);
        mWelcomeEditText.setClickable(false);
        // This default is refined below: the vendor branch shows mMessageEditText and the other
        // branch hides it.
        mMessageGroup.setVisibility(isWebsiteItem()? View.GONE: View.VISIBLE);
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_message_reviews_link_title));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_reviews));

        mFloatingButton.setVisibility( View.GONE);
        mActionsSetButton.setText( getString( R.string.editor_step_actions_set_profile ) );

        // Null user details are treated like a non-vendor user.
        User userDetails = getSdkProxy().loggedInUser().getContactsAppUserDetails();
        if( userDetails != null && userDetails.isVendor() ){
            mMessageEditText.setVisibility( View.VISIBLE );
            mActionsSetGroup.setVisibility( View.GONE );
            mActionsGroup.setVisibility( View.GONE );
            mWelcomeGroup.setVisibility( View.VISIBLE );
            mWelcomeEditText.setVisibility( View.GONE );
            mActionsCopyLink.setVisibility(View.VISIBLE);
            mScheduleLinkText.setText(userDetails.getVendorReviewUrl());
            mScheduleLinkText.setVisibility(View.VISIBLE);
            mScheduleLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User details are read again at click time instead of reusing the earlier
                    // value; a null user or an empty URL makes the tap do nothing.
                    User userDetails = getSdkProxy().loggedInUser().getContactsAppUserDetails();
                    String url = userDetails!=null?userDetails.getVendorReviewUrl():null;
                    if (!TextUtils.isEmpty(url)) {
                        UIIntents.get().launchBrowserForUrl(getActivity(), url);
                    }
                }
            });
            // For vendors, the message field holds the step's opening message, which
            // hasObjectChanges compares against.
            mMessageEditText.setText( mItem.getOpeningMessage() );
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_END);
        }else{
            mActionsSetGroup.setVisibility( View.VISIBLE );
            mMessageEditText.setVisibility( View.GONE );
            mActionsGroup.setVisibility( View.VISIBLE );
            mActionsTitleGroup.setVisibility( View.GONE );
            mWelcomeGroup.setVisibility( View.GONE );
            mWelcomeEditText.setVisibility( View.GONE );
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        mFloatingButton.setVisibility( View.GONE);
        updateToolBar( getString(isEdit ? R.string.editor_step_edit_title :R.string.editor_step_create_title) );
        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected String getMessageTitleText(){
        return getString(isEdit? R.string.editor_step_message_title_message: R.string.editor_step_message_title_message);
    }


    @Override
    protected void onEditActionsClick(){
        // Actions cannot be edited for this step.
    }


    @Override
    public void willBeDisplayed(){
        super.willBeDisplayed();
        if( !isWebsiteItem() ) {
            // The keyboard opens 300 ms after display, and only when the message field is in use,
            // meaning not for website items.
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mMessageEditText), 300);
        }
    }

    @Override
    protected boolean checkRequiredFields() {
        if( !super.checkRequiredFields() ){
            return false;
        }
        // Only non-website items are length-checked, and mItem's opening message must be non-null
        // for them; empty text passes.
        if( !isWebsiteItem() && mItem.getOpeningMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() ){
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length,getConfigurationsProxy().getBotMessageMaxLength() ));
            return false;
        } else
            return true;
    }

    @Override
    public boolean hasObjectChanges(){
        // The name is always compared; the message counts only for non-website items, matching
        // when it is shown.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim() ) ||
                ( !isWebsiteItem() && !Objects.equal(mInitialItem.getOpeningMessage(), mMessageEditText.getText().toString().trim() ));
    }


}
