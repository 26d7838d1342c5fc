/*
 * Configures the shared editor step screen for an inline meeting-scheduling item. setupUI picks
 * one of two layouts from the isMeetingNotSetup preference: a set-up action group, or a message
 * group showing the logged-in user's schedule page link, which opens in a browser when tapped. The
 * edit popup and the set button both launch the meetings setup activity with different flags,
 * passing fromSignupFlow from the hosting ManageAssistantActivity. Only the menu label counts as
 * an unsaved change.
 */
package com.android.messaging.ui.assistant;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.Objects;

public class ManageAssistEditorWebsiteScheduleInlineFragment extends ManageAssistEditorStepItemFragment {

    @Override
    protected void setupUI() {
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_meeting));

        // The listener is removed first so that clearing the welcome text does not reach watcher.
        mWelcomeEditText.removeTextChangedListener(watcher);
        mWelcomeEditText.setText("");
        // The welcome field is made non-editable and non-clickable while staying fully opaque.
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, false);
        mWelcomeEditText.setAlpha(1f);
        mWelcomeEditText.setClickable(false);
        mMessageEditText.setMovementMethod(LinkMovementMethod.getInstance());
        mWelcomeMessageTitle.setText(getString(R.string.editor_step_message_welcome_title_meeting));
        mMessageGroup.setVisibility(View.GONE);
        mFloatingButton.setVisibility(View.GONE);
        mMessageEditText.setVisibility(View.GONE);
        mMessageTitle.setVisibility(View.GONE);
        mMessageSetupEdit.setText(getString(R.string.editor_step_action_edit_meeting));
        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_meeting));
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        // Meeting not yet set up: only the set-up actions are shown and the message parent's
        // dividers are switched off.
        if(BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
            mActionsSetGroup.setVisibility(View.VISIBLE);
            mMessageEditText.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.VISIBLE);
            mActionsTitleGroup.setVisibility(View.GONE);
            mMessageSetupEdit.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.GONE);
            mWelcomeEditText.setVisibility(View.GONE);
            ((LinearLayout)mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }else{
            mMessageGroup.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams) mMessageGroup.getLayoutParams();
            // 24dp converted to pixels, for example 48px at a density of 2.0; the params are only
            // reassigned when the margin differs.
            int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            if(params.topMargin != topMargin){
                params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
                mMessageGroup.setLayoutParams(params);
            }
            mMessageSetupEdit.setVisibility(View.VISIBLE);
            mActionsSetGroup.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.GONE);
            mWelcomeEditText.setVisibility(View.GONE);
            mActionsCopyLink.setVisibility(View.VISIBLE);
            User account = UiUtils.getSdkProxy().loggedInUser();
            mScheduleLinkText.setText(account.getSchedulePageUrl());
            mScheduleLinkText.setVisibility(View.VISIBLE);
            mScheduleLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read again at click time, so the current value is used, and an
                    // empty URL does nothing.
                    String url = UiUtils.getSdkProxy().loggedInUser().getSchedulePageUrl();
                    if(!TextUtils.isEmpty(url)){
                        UIIntents.get().launchBrowserForUrl(getActivity(), url);
                    }
                }
            });
            mMessageEditText.setText(mItem.getOpeningMessage());
            ((LinearLayout)mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_END);
        }
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_message_title_message);
    }

    @Override
    protected void reloadList() {
        super.reloadList();
        // The empty-state text is always hidden after the base reload.
        emptyText.setVisibility(View.GONE);
    }

    @Override
    protected void onEditActionsClick() {
        // The popup is anchored to the edit button, and its three items each launch meeting setup
        // with different arguments.
        PopupMenu popupMenu = new PopupMenu(getActivity(), mMessageSetupEdit);
        popupMenu.getMenuInflater().inflate(R.menu.text_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_item1:
                    // menu_item1 and menu_item2 differ only in their first two boolean flags;
                    // menu_item3 uses the two-argument overload.
                    UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, true, false, false, ((ManageAssistantActivity)getBaseActivity()).fromSignupFlow, -1);
                    break;
                case R.id.menu_item2:
                    UIIntents.get().launchMeetingsSetupActivity(getActivity(), true, false, false, false, ((ManageAssistantActivity)getBaseActivity()).fromSignupFlow, -1);
                    break;
                case R.id.menu_item3:
                    UIIntents.get().launchMeetingsSetupActivity(getActivity(), true);
                    break;
            }
            return true;
        });

        // Titles and visibility are set on the inflated menu before it is shown.
        popupMenu.getMenu().findItem(R.id.menu_item1).setTitle(getString(R.string.assistant_tab_meetings_setup_title));
        popupMenu.getMenu().findItem(R.id.menu_item1).setVisible(true);
        popupMenu.getMenu().findItem(R.id.menu_item2).setTitle(getString(R.string.assistant_tab_meetings_types));
        popupMenu.getMenu().findItem(R.id.menu_item2).setVisible(true);
        popupMenu.getMenu().findItem(R.id.menu_item3).setTitle(getString(R.string.assistant_tab_calendar));
        popupMenu.getMenu().findItem(R.id.menu_item3).setVisible(true);
        popupMenu.show();
    }

    @Override
    protected void onSetActionsClick() {
        // The set button passes true only in the fourth flag position.
        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, false, true, ((ManageAssistantActivity)getBaseActivity()).fromSignupFlow, -1);
    }

    @Override
    protected boolean checkRequiredFields() {
        // No checks are added beyond the base class.
        return super.checkRequiredFields();
    }

    @Override
    public boolean hasObjectChanges() {
        // Only the trimmed label is compared with the initial name, so changes made in the
        // meetings setup screens never mark this step as changed.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim());
    }
}
