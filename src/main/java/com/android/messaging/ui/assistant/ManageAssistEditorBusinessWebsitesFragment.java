/*
 * Full-screen step editor for business websites that embeds a website list fragment tagged
 * "website_editor" in the message container. On first creation onViewCreated copies the logged-in
 * user, replaces its websites with the step item's when they differ, and calls reloadList to
 * attach the child. After recreation, currentUser comes back from saved state instead. List
 * changes arrive through onWebsiteHasChanged, which updates mItem and re-runs populate. Display
 * and hide events are forwarded to the child. On save, only non-blank, valid, trimmed URLs are
 * written to the user.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.messaging.R;
import com.android.messaging.ui.profile.PlusWebsitesFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.VendorWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Objects;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

public class ManageAssistEditorBusinessWebsitesFragment extends ManageAssistEditorStepItemFragment {

  // *****************************************************************************************
  //
  // Business websites editor
  //
  // *****************************************************************************************

  @State User currentUser;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This allows to locally track the latest list of websites added by the user.
    if (savedInstanceState == null) {
      // A copy is made so that replacing websites below does not alter the logged-in user object
      // held by the SDK proxy.
      currentUser = new User(getSdkProxy().loggedInUser());
      if (mItem != null && !Objects
          .equal(currentUser.getVendorWebsites(), mItem.getVendorWebsites())) {
        currentUser.setVendorWebsites(mItem.getVendorWebsites());
      }
      reloadList();
    }
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // In fact mode the section name and name group are hidden, leaving only the websites area.
    mSectionName.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
    mNameGroup.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
    mWelcomeGroup.setVisibility(View.VISIBLE);
    mMenuLabelEditText.setHint(getString(R.string.editor_new_step_menu_item_website));
    mWelcomeMessageTitle.setText(getString(R.string.editor_step_action_edit_business_websites));
    updateToolBar(getString(isEdit ? R.string.editor_step_edit_title : R.string.editor_step_create_title));
    mFloatingButton.setVisibility(View.GONE);
    mMessageEditText.setVisibility(View.GONE);
    mMessageSetupEdit.setVisibility(View.GONE);
    mActionsSetGroup.setVisibility(View.GONE);
    mMessageGroup.setVisibility(View.GONE);
    mActionsGroup.setVisibility(View.GONE);
    mWelcomeGroup.setVisibility(View.VISIBLE);
    mWelcomeEditText.setVisibility(View.GONE);
    mActionsCopyLink.setVisibility(View.GONE);
    mActionsTitleGroup.setVisibility(View.GONE);
  }

  @Override
  protected String getMessageTitleText() {
    return getString(R.string.editor_step_action_edit_business_websites);
  }

  /**
   * The child does not get these display events on its own, so each is passed on when it is
   * attached.
   */
  @Override
  public void willBeDisplayed() {
    super.willBeDisplayed();
    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");
    if (websitesFragment != null) {
      websitesFragment.willBeDisplayed();
    }
  }

  @Override
  public void willBeHidden() {
    super.willBeHidden();
    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");
    if (websitesFragment != null) {
      websitesFragment.willBeHidden();
    }
  }

  @Override
  protected void reloadList() {
    // Without currentUser there is nothing to seed the editor with, so nothing is attached.
    if (currentUser == null) {
      return;
    }

    mFragmentMsgContainer.setVisibility(View.VISIBLE);
    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");

    // The child is added only when the tag lookup misses, so repeated reloads reuse the existing
    // editor.
    if (websitesFragment == null) {
      websitesFragment = new PlusWebsitesFragment();
      Bundle args = new Bundle();
      args.putParcelable("EXTRA_USER", currentUser);
      websitesFragment.setArguments(args);
      getChildFragmentManager().beginTransaction()
          .replace(R.id.fragment_message_container, websitesFragment, "website_editor")
          .commitAllowingStateLoss();
    }

    mActionsEdit.setVisibility(View.GONE);
    mActionsSetGroup.setVisibility(View.GONE);
    invalidateOptionsMenu();
  }

  /**
   * The combined website text is stored as the opening message, so hasObjectChanges detects list
   * changes by comparing opening messages.
   */
  public void onWebsiteHasChanged(List<VendorWebsite> websitesList) {
    mItem.setOpeningMessage(CallAssistAIFact.combinedWebsiteMsg(websitesList));
    mItem.setVendorWebsites(new ArrayList<>(websitesList));
    populate(mItem);
  }

  @Override
  protected void saveUserFields(User user, CallAssistStep returnData) {
    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");

    if (websitesFragment != null && websitesFragment.latestCategoriesList != null) {
      List<VendorWebsite> vendorWebsites = new ArrayList<>();

      // Stricter than the dialog variant: a trimmed URL must be non-empty and also pass
      // isValidWebLink, so an entry like "  foo " is dropped rather than saved.
      for (VendorWebsite website : websitesFragment.latestCategoriesList) {
        if (!TextUtils.isEmpty(website.getUrl().trim()) && UiUtils
            .isValidWebLink(website.getUrl().trim())) {
          VendorWebsite tWebsite = new VendorWebsite(website);
          tWebsite.setUrl(website.getUrl().trim());
          vendorWebsites.add(tWebsite);
        }
      }

      user.setVendorWebsites(vendorWebsites);
    }
  }

  /**
   * Adds no check of its own beyond the parent's required fields.
   */
  @Override
  protected boolean checkRequiredFields() {
    if (!super.checkRequiredFields()) {
      return false;
    }
    return true;
  }

  @Override
  public boolean hasObjectChanges() {
    // check if the opening message has changed
    boolean shouldSave =
        !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage())
            || super.hasObjectChanges();

    // When creating, URL validity is not checked here; only the change test above decides.
    if (!isEdit) {
      return shouldSave;
    } else {
      // URLs are checked only when there is a combined message; with an empty message the change
      // result is returned unchanged.
      boolean hasMessage = !TextUtils.isEmpty(mItem.getOpeningMessage());

      if (hasMessage) {
        // The website editor child is added in reloadList and may not be attached or populated yet.
        PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
            .findFragmentByTag("website_editor");
        List<VendorWebsite> urlsList = websitesFragment != null
            ? websitesFragment.latestCategoriesList : null;
        boolean allValidUrls = true;
        // A missing child or list is treated as an empty list, which counts as all valid.
        for (VendorWebsite website : urlsList != null ? urlsList : new ArrayList<VendorWebsite>()) {
          if (!UiUtils.isValidWebLink(website.getUrl())) {
            allValidUrls = false;
            break;
          }
        }
        return allValidUrls && shouldSave;
      }
      return shouldSave;
    }
  }


}
