/*
 * Connects DigitalBusinessCardWizardCalendar to its inflated layout. The constructor looks up four
 * required views, assigns them to the fragment's fields and routes clicks on the Google button to
 * connectGoogleClick. unbind undoes both and may run only once per binding.
 */
package com.android.messaging.ui.wizard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public class DigitalBusinessCardWizardCalendar_ViewBinding implements Unbinder {
  private DigitalBusinessCardWizardCalendar target;

  /**
   * Holds the button whose click listener unbind must remove.
   */
  private View view2131427801;

  public DigitalBusinessCardWizardCalendar_ViewBinding(final DigitalBusinessCardWizardCalendar target,
      View source) {
    this.target = target;

    View view;
    // The one view is stored for unbind, kept in a local for the listener, and cast to
    // GoogleSignInButton. A missing view or a wrong type fails here rather than later.
    target.mGoogleButton = Utils.castView(view2131427801 = view = Utils.findRequiredView(source, R.id.connect_google, "field 'mGoogleButton' and method 'connectGoogleClick'"), R.id.connect_google, "field 'mGoogleButton'", GoogleSignInButton.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which together with
    // the disabled button keeps one tap from starting two connects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectGoogleClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mConnectSuccessLabel = Utils.findRequiredViewAsType(source, R.id.connect_success, "field 'mConnectSuccessLabel'", TextView.class);
    target.mConnectDescription = Utils.findRequiredViewAsType(source, R.id.calendar_connect_description, "field 'mConnectDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalBusinessCardWizardCalendar target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoogleButton = null;
    target.mProgressBar = null;
    target.mConnectSuccessLabel = null;
    target.mConnectDescription = null;

    view2131427801.setOnClickListener(null);
    view2131427801 = null;
  }
}
