/*
 * Saves and restores the photo wizard screen's upload flag and the website item being updated,
 * using an Android Bundle. It also chains to the base fragment's handler so inherited fields are
 * handled too.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizardPhotos$$Icepick<T extends DigitalBusinessCardWizardPhotos> extends DigitalBusinessCardWizardBaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.wizard.DigitalBusinessCardWizardPhotos$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved. Both fields keep their current values, and the parent
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.isUploadingAttachments = H.getBoolean(state, "isUploadingAttachments");
    target.updatingBot = (CallAssistWebsite) H.getParcelable(state, "updatingBot");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first and then this screen's two fields. Restore reads this screen's
    // fields before calling the parent.
    super.save(target, state);
    H.putBoolean(state, "isUploadingAttachments", target.isUploadingAttachments);
    H.putParcelable(state, "updatingBot", target.updatingBot);
  }
}
