/*
 * Business websites editor dialog step that hosts a website list editor as a child fragment tagged
 * "website_editor". Each list change comes in through onWebsiteHasChanged, which stores a combined
 * message and a copy of the list on mItem and re-runs populate to refresh the Save button.
 * hasObjectChanges reads the child's latestCategoriesList directly to check every URL. On save,
 * both the fact and step paths write the child's non-blank, trimmed URLs onto the user.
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

import java.util.ArrayList;
import java.util.List;

public class ManageAssistEditorBusinessWebsitesDialogFragment extends
    ManageAssistEditorStepItemDialogFragment {

  // *****************************************************************************************
  //
  // Business websites editor dialog fragment
  //
  // *****************************************************************************************

  @Override
  protected void setupUI() {
    super.setupUI();

    llContentText.setVisibility(View.GONE);
    // The advanced icon is shown only outside fact mode.
    mAdvancedIcon.setVisibility(inFactMode() ? View.GONE : View.VISIBLE);
    llContent.setVisibility(View.VISIBLE);

    // The editor is seeded with the logged-in user, so it lists the websites already stored on
    // that account.
    User currentUser = UiUtils.getSdkProxy().loggedInUser();

    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");
    // The child is created only when no fragment with this tag exists, which avoids duplicates
    // when setupUI runs again.
    if (websitesFragment == null) {
      websitesFragment = new PlusWebsitesFragment();
      Bundle args = new Bundle();
      args.putParcelable("EXTRA_USER", currentUser);
      websitesFragment.setArguments(args);
      getChildFragmentManager().beginTransaction()
          .replace(R.id.ll_content, websitesFragment, "website_editor")
          .commitAllowingStateLoss();
    }
  }

  @Override
  protected void populate(CallAssistStep step) {
    super.populate(step);
    mBtnSave.setEnabled(hasObjectChanges());
  }

  /**
   * The opening message holds the combined website text, so Objects.equal on opening messages in
   * hasObjectChanges detects list edits; the list is copied before it is stored on mItem.
   */
  public void onWebsiteHasChanged(List<VendorWebsite> websitesList) {
    mItem.setOpeningMessage(CallAssistAIFact.combinedWebsiteMsg(websitesList));
    mItem.setVendorWebsites(new ArrayList<>(websitesList));
    populate(mItem);
  }

  @Override
  protected void saveUserFactFields(User user, CallAssistAIFact returnData) {
    PlusWebsitesFragment websitesFragment = (PlusWebsitesFragment) getChildFragmentManager()
        .findFragmentByTag("website_editor");

    // Without the child or its list, the user's websites stay untouched.
    if (websitesFragment != null && websitesFragment.latestCategoriesList != null) {
      List<VendorWebsite> vendorWebsites = new ArrayList<VendorWebsite>();

      for (VendorWebsite website : websitesFragment.latestCategoriesList) {
        // Entries whose URL is blank after trimming are dropped; the kept ones are copies with
        // trimmed URLs, so the child's own entries are not modified.
        if (!TextUtils.isEmpty(website.getUrl().trim())) {
          VendorWebsite tWebsite = new VendorWebsite(website);
          tWebsite.setUrl(website.getUrl().trim());
          vendorWebsites.add(tWebsite);
        }
      }

      user.setVendorWebsites(vendorWebsites);
    }
  }

  /**
   * Steps reuse the fact logic; returnData is not needed there, so null is passed.
   */
  @Override
  protected void saveUserStepFields(User user, CallAssistStep returnData) {
    saveUserFactFields(user, null);
  }

  @Override
  public boolean hasObjectChanges() {
    // Creating requires a non-empty combined message, while editing always passes this first gate.
    boolean shouldSave = !isEdit && !TextUtils.isEmpty(mItem.getOpeningMessage())
        || isEdit;

    if (shouldSave) {
      List<VendorWebsite> urlsList = ((PlusWebsitesFragment) getChildFragmentManager().findFragmentByTag("website_editor")).latestCategoriesList;
      boolean allValidUrls = true;
      // A single invalid link blocks saving. For example, ["example.com", "not a url"] stops at
      // the second entry and gives false.
      for (VendorWebsite website : urlsList) {
        if (!UiUtils.isValidWebLink(website.getUrl())) {
          allValidUrls = false;
          break;
        }
      }
      shouldSave = allValidUrls && shouldSave;
    }

    // When editing, the combined text must also differ from the initial one, so reordering nothing
    // and changing nothing leaves Save disabled.
    if (!isEdit) {
      return shouldSave;
    } else {
      shouldSave = !Objects
          .equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage())
          && shouldSave;

      return shouldSave;
    }
  }

  @Override
  protected boolean shouldOpenKeyboardOnStart() {
    return false;
  }
}
