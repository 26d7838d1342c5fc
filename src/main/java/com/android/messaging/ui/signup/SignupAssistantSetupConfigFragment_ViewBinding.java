/*
 * Connects the assistant config fragment to its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and assigns it to the fragment. It also
 * attaches debounced click listeners that call the fragment's nextClick, missingCallContactClick
 * and missingCallNonContactClick. unbind clears every field and listener, and may run only once
 * per instance.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class SignupAssistantSetupConfigFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls it and uses that to reject a second call.
   */
  private SignupAssistantSetupConfigFragment target;

  /**
   * These three views are kept only so unbind can remove the click listeners attached to them.
   */
  private View nextView;

  private View missingCallContactView;

  private View missingCallNonContactView;

  public SignupAssistantSetupConfigFragment_ViewBinding(SignupAssistantSetupConfigFragment target,
      View source) {
    this.target = target;

    View view;
    // btn_next serves as both the nextButton field and the Next click target, so it is looked up
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'nextClick'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", Button.class);
    nextView = view;
    // The debouncing listener ignores repeat taps made before its debounce resets. nextClick also
    // applies its own 500 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    // A missing id or a view of the wrong type fails here, with an error that includes the quoted
    // field description.
    target.mChatbotsSettingsLayout = Utils.findRequiredViewAsType(source, R.id.lvChatbotsScenarios, "field 'mChatbotsSettingsLayout'", ViewGroup.class);
    target.tvMissingCallContact = Utils.findRequiredViewAsType(source, R.id.tvMissingCallContact, "field 'tvMissingCallContact'", TextView.class);
    target.cbMissingCallContact = Utils.findRequiredViewAsType(source, R.id.cb_missingCallContact, "field 'cbMissingCallContact'", ImageView.class);
    target.tvMissingCallNonContact = Utils.findRequiredViewAsType(source, R.id.tvMissingCallNonContact, "field 'tvMissingCallNonContact'", TextView.class);
    target.cbMissingCallNonContact = Utils.findRequiredViewAsType(source, R.id.cb_missingCallNonContact, "field 'cbMissingCallNonContact'", ImageView.class);
    target.tvNonContactHiTitle = Utils.findRequiredViewAsType(source, R.id.tvNonContactHiTitle, "field 'tvNonContactHiTitle'", TextView.class);
    target.tvNonContactHi = Utils.findRequiredViewAsType(source, R.id.tvNonContactHi, "field 'tvNonContactHi'", TextView.class);
    target.cbNonContactHi = Utils.findRequiredViewAsType(source, R.id.cb_nonContactHi, "field 'cbNonContactHi'", ImageView.class);
    target.llProgressContent = Utils.findRequiredViewAsType(source, R.id.ll_progress_content, "field 'llProgressContent'", ViewGroup.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgress'", ProgressBar.class);
    // The whole row containers take the taps, so touching anywhere in a row toggles its reply
    // flag. No field holds these containers.
    view = Utils.findRequiredView(source, R.id.llMissingCallContact, "method 'missingCallContactClick'");
    missingCallContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.missingCallContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMissingCallNonContact, "method 'missingCallNonContactClick'");
    missingCallNonContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.missingCallNonContactClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignupAssistantSetupConfigFragment target = this.target;
    // A repeated unbind throws instead of nulling fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view without holding the
    // old views.
    target.nextButton = null;
    target.mChatbotsSettingsLayout = null;
    target.tvMissingCallContact = null;
    target.cbMissingCallContact = null;
    target.tvMissingCallNonContact = null;
    target.cbMissingCallNonContact = null;
    target.tvNonContactHiTitle = null;
    target.tvNonContactHi = null;
    target.cbNonContactHi = null;
    target.llProgressContent = null;
    target.mProgress = null;

    // Removing the listeners drops the views' references to the listeners, which in turn refer to
    // the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    missingCallContactView.setOnClickListener(null);
    missingCallContactView = null;
    missingCallNonContactView.setOnClickListener(null);
    missingCallNonContactView = null;
  }
}
