/*
 * Edits an assistant step that holds a menu label and a closing message. populate builds mItem
 * from the given step, wires the label field and then calls setupUI. setupUI configures the
 * message field and picks one of two layouts: a logged-in vendor gets the editable message plus
 * their profile link, which opens in a browser, and anyone else gets the actions-set group with
 * the message hidden. One shared TextWatcher copies both trimmed field texts into mItem on every
 * edit, refreshes the over-length title warnings and rebuilds the options menu.
 * checkRequiredFields rejects a closing message over the configured bot message limit, and
 * hasObjectChanges compares the live field texts with mInitialItem.
 */
package com.android.messaging.ui.assistant;

import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.android.messaging.R;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

public class ManageAssistEditorViewBusinessProfileFragment extends ManageAssistEditorStepItemFragment {

    /**
     * The label and message fields share this watcher, so an edit in either rewrites both name and
     * closing message from the current texts. It must be detached around each programmatic
     * setText. Otherwise, when populate sets the label, the message field still holds its old
     * text, and that stale text would be copied into mItem's closing message before setupUI
     * refills it.
     */
    protected TextWatcher textwatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Values are stored trimmed, so typing "  Hi  " stores "Hi".
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setClosingMessage(mMessageEditText.getText().toString().trim());
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            invalidateOptionsMenu();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    @Override
    public void populate(CallAssistStep step) {
        // mItem must be assigned before any field is filled, because setupUI and the watcher both
        // read it.
        mItem = new CallAssistStep(step);
        mMenuLabelEditText.removeTextChangedListener(textwatcher);
        mMenuLabelEditText.setText(mItem.getName());
        mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_business_profile));
        mMenuLabelEditText.addTextChangedListener(textwatcher);
        // Re-runs updateMenuLabelTextOnMaxLength whenever the label field gains or loses focus.
        mMenuLabelEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMenuLabelTextOnMaxLength();
            }
        });

        // setupUI comes last because it fills the message field from the mItem set above.
        reloadList();
        setupUI();
    }

    @Override
    protected void setupUI() {
        // The superclass setup runs first; the visibility changes below override whatever it set.
        super.setupUI();
        mWelcomeGroup.setVisibility(View.GONE);
        // Detached while the message is reset, for the same stale-text reason given on the
        // watcher.
        mMessageEditText.removeTextChangedListener(textwatcher);
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The 1000-character cap bounds only typing; the saved limit is getBotMessageMaxLength,
        // enforced in checkRequiredFields.
        mMessageEditText.setMaxChars(1000);
        mMessageEditText.setMaxLines(Integer.MAX_VALUE);
        mMessageEditText.setText(mItem.getClosingMessage());
        mMessageEditText.addTextChangedListener(textwatcher);
        // The message title warning is drawn only while this field has focus, so it is
        // re-evaluated on each focus change.
        mMessageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateMessageLabelTextOnMaxLength();
            }
        });

        mMessageGroup.setVisibility(View.VISIBLE);

        // The welcome field is cleared and made non-clickable, and the superclass watcher is
        // removed first so the clearing does not reach it.
        mWelcomeEditText.removeTextChangedListener(watcher);
        mWelcomeEditText.setText("");
        UiUtils.setEditTextEditableMultiline(mWelcomeEditText, false);
        mWelcomeEditText.setAlpha(1);
        mWelcomeEditText.setClickable(false);

        mWelcomeMessageTitle.setText(getString(R.string.editor_step_message_profile_link_title));
        mMessageEditText.setHint(getString(R.string.editor_step_message_hint_website));

        mFloatingButton.setVisibility(View.GONE);
        mActionsSetButton.setText(getString(R.string.editor_step_actions_set_profile));
        User loggedInUser = getSdkProxy().loggedInUser().getContactsAppUserDetails();
        // A null user takes the non-vendor branch.
        if (loggedInUser != null && loggedInUser.isVendor()) {
            mMessageEditText.setVisibility(View.VISIBLE);
            mActionsSetGroup.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.VISIBLE);
            mWelcomeEditText.setVisibility(View.GONE);
            mActionsCopyLink.setVisibility(View.VISIBLE);
            // The link text is captured once here, during setup.
            String user_website_link = loggedInUser.getVendorProfileUrl();
            mScheduleLinkText.setText(user_website_link);
            mScheduleLinkText.setVisibility(View.VISIBLE);
            mScheduleLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On click the user is read again, and nothing is opened if there is no user
                    // or the URL is empty.
                    User loggedInUser = getSdkProxy().loggedInUser().getContactsAppUserDetails();
                    String user_website_link = loggedInUser != null ? loggedInUser.getVendorProfileUrl() : null;
                    if (!TextUtils.isEmpty(user_website_link)) {
                        UIIntents.get().launchBrowserForUrl(getActivity(), user_website_link);
                    }
                }
            });
            mMessageEditText.setText(mItem.getClosingMessage());
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_END);

        } else {
            // Non-vendors see the actions-set group instead, with the message field and the
            // divider after it hidden.
            mActionsSetGroup.setVisibility(View.VISIBLE);
            mMessageEditText.setVisibility(View.GONE);
            mActionsGroup.setVisibility(View.VISIBLE);
            mActionsTitleGroup.setVisibility(View.GONE);
            mWelcomeGroup.setVisibility(View.GONE);
            mWelcomeEditText.setVisibility(View.GONE);
            ((LinearLayout) mMessageEditText.getParent()).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        mFloatingButton.setVisibility(View.GONE);
        // isEdit chooses between the edit title and the create title.
        updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));

        mMessageSetupEdit.setVisibility(View.GONE);
    }

    @Override
    protected void onEditActionsClick() {

    }

    @Override
    protected void updateMessageLabelTextOnMaxLength() {
        // The red counter appears only when the message is over the limit and the field is
        // focused. For example, with a limit of 500 and a 520-character message the title becomes
        // "<title> (520, 500)". The span runs from title.length() to the end, so it colours the
        // space and the counts.
        if (mItem.getClosingMessage() != null && mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength() && mMessageEditText.hasFocus()) {
            String title = getMessageTitleText();
            // unicodeWrap keeps the parenthesised counts in their own direction inside
            // right-to-left locales.
            String suffix = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s, %s)", mItem.getClosingMessage().length(), getConfigurationsProxy().getBotMessageMaxLength()));
            SpannableString ss1 = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, suffix));
            ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.red, null));
            // If setting the span fails, the exception is printed and the text is still shown,
            // just uncoloured.
            try {
                ss1.setSpan(fcs, title.length(), ss1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMessageTitle.setText(ss1);
        } else {
            mMessageTitle.setText(getMessageTitleText());
        }
    }

    @Override
    protected String getMessageTitleText() {
        return getString(R.string.editor_step_message_title_message);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // The keyboard is requested 300 ms after display.
        mMainHandler.postDelayed(() -> {
            UiUtils.showKeyboard(getActivity(), mMessageEditText);
        }, 300);
    }

    @Override
    protected boolean checkRequiredFields() {
        // The superclass checks run first; the length check only runs if they pass.
        if (!super.checkRequiredFields()) {
            return false;

        } else if (mItem.getClosingMessage().length() > getConfigurationsProxy().getBotMessageMaxLength()) {
            // A message exactly at the limit passes, and one character more fails with a dialog
            // naming the limit.
            getBaseActivity().showDialog(getString(R.string.maximum_chars_text_length, getConfigurationsProxy().getBotMessageMaxLength()));
            return false;

        } else {
            return true;
        }
    }

    @Override
    public boolean hasObjectChanges() {
        // This compares the trimmed live field texts, not mItem. Objects.equal accepts nulls, but
        // a null initial value against an empty field ("") counts as a change.
        return !Objects.equal(mInitialItem.getName(), mMenuLabelEditText.getText().toString().trim())
                || !Objects.equal(mInitialItem.getClosingMessage(), mMessageEditText.getText().toString().trim());
    }

}
