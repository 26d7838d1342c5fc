/*
 * Connects the views of a dialog layout to fields of a FixAssistantDialogFragment and routes taps
 * on three of them to the fragment's handler methods. The constructor looks up each view by
 * resource id under the given root view and casts it to the field's type; a missing view or wrong
 * type makes the Butter Knife Utils lookup fail, with the quoted description naming the field. The
 * three clickable views are also kept in this binding so that unbind can detach their listeners.
 * unbind clears everything and may run only once per binding.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

public class FixAssistantDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private FixAssistantDialogFragment target;

  /**
   * This field and the two below hold the views that got click listeners, only so unbind can
   * remove those listeners.
   */
  private View tvLaterView;

  private View missingCallContactGroupView;

  private View missingCallGroupView;

  public FixAssistantDialogFragment_ViewBinding(final FixAssistantDialogFragment target,
      View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_subtitle, "field 'mSubTitle'", TextView.class);
    // Looked up as a plain View first, because the same object is needed both for the typed field
    // and for attaching the listener; the description names the field and the method so a failed
    // lookup reports both.
    View view2 = Utils.findRequiredView(view, R.id.tv_notnow, "field 'tvLater' and method 'noIntrClick'");
    target.tvLater = Utils.castView(view2, R.id.tv_notnow, "field 'tvLater'", TextView.class);
    tvLaterView = view2;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a rapid
    // double tap calls noIntrClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.noIntrClick();
      }
    });
    target.tvContinue = Utils.findRequiredViewAsType(view, R.id.tv_continue, "field 'tvContinue'", MaterialButton.class);
    target.mConfigsGroup = Utils.findRequiredViewAsType(view, R.id.configs_view, "field 'mConfigsGroup'", ViewGroup.class);
    target.tvMissingCallContact = Utils.findRequiredViewAsType(view, R.id.tvMissingCallContact, "field 'tvMissingCallContact'", TextView.class);
    // The check marks are bound as plain ImageViews without listeners; taps are handled on the
    // enclosing row groups bound further down.
    target.cbMissingCallContact = Utils.findRequiredViewAsType(view, R.id.cb_missingCallContact, "field 'cbMissingCallContact'", ImageView.class);
    target.tvMissingCallNonContact = Utils.findRequiredViewAsType(view, R.id.tvMissingCallNonContact, "field 'tvMissingCallNonContact'", TextView.class);
    target.cbMissingCallNonContact = Utils.findRequiredViewAsType(view, R.id.cb_missingCallNonContact, "field 'cbMissingCallNonContact'", ImageView.class);
    target.tvNonContactHiTitle = Utils.findRequiredViewAsType(view, R.id.tvNonContactHiTitle, "field 'tvNonContactHiTitle'", TextView.class);
    target.tvNonContactHi = Utils.findRequiredViewAsType(view, R.id.tvNonContactHi, "field 'tvNonContactHi'", TextView.class);
    target.cbNonContactHi = Utils.findRequiredViewAsType(view, R.id.cb_nonContactHi, "field 'cbNonContactHi'", ImageView.class);
    // The whole row is the click target here, so tapping its text or check mark calls
    // missingCallContactClick.
    View view3 = Utils.findRequiredView(view, R.id.llMissingCallContact, "field 'mMissingCallContactGroup' and method 'missingCallContactClick'");
    target.mMissingCallContactGroup = Utils.castView(view3, R.id.llMissingCallContact, "field 'mMissingCallContactGroup'", ViewGroup.class);
    missingCallContactGroupView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missingCallContactClick();
      }
    });
    // The field mMissingCallGroup is bound to the llMissingCallNonContact row, and its taps go to
    // missingCallNonContactClick.
    View view4 = Utils.findRequiredView(view, R.id.llMissingCallNonContact, "field 'mMissingCallGroup' and method 'missingCallNonContactClick'");
    target.mMissingCallGroup = Utils.castView(view4, R.id.llMissingCallNonContact, "field 'mMissingCallGroup'", ViewGroup.class);
    missingCallGroupView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.missingCallNonContactClick();
      }
    });
    // Unlike the two rows above, this row gets no listener from the binding.
    target.mSendHiGroup = Utils.findRequiredViewAsType(view, R.id.llNonContactHi, "field 'mSendHiGroup'", ViewGroup.class);
    target.mStepsGroup = Utils.findRequiredViewAsType(view, R.id.steps_view, "field 'mStepsGroup'", ViewGroup.class);
    target.mSelectEditText = Utils.findRequiredViewAsType(view, R.id.message_select, "field 'mSelectEditText'", MaterialEditText.class);
    target.mEdit2 = Utils.findRequiredViewAsType(view, R.id.iv_edit2, "field 'mEdit2'", ImageButton.class);
    target.mOptionGroup1 = Utils.findRequiredViewAsType(view, R.id.ll_option1, "field 'mOptionGroup1'", ViewGroup.class);
    target.mOptionGroup2 = Utils.findRequiredViewAsType(view, R.id.ll_option2, "field 'mOptionGroup2'", ViewGroup.class);
    target.mOptionGroup3 = Utils.findRequiredViewAsType(view, R.id.ll_option3, "field 'mOptionGroup3'", ViewGroup.class);
    target.mOptionGroup4 = Utils.findRequiredViewAsType(view, R.id.ll_option4, "field 'mOptionGroup4'", ViewGroup.class);
    target.mOptionGroup5 = Utils.findRequiredViewAsType(view, R.id.ll_option5, "field 'mOptionGroup5'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the fields below can still be cleared.
    FixAssistantDialogFragment target = this.target;
    // A second unbind, or one after a failed clear, lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after unbind.
    target.mTitle = null;
    target.mSubTitle = null;
    target.tvLater = null;
    target.tvContinue = null;
    target.mConfigsGroup = null;
    target.tvMissingCallContact = null;
    target.cbMissingCallContact = null;
    target.tvMissingCallNonContact = null;
    target.cbMissingCallNonContact = null;
    target.tvNonContactHiTitle = null;
    target.tvNonContactHi = null;
    target.cbNonContactHi = null;
    target.mMissingCallContactGroup = null;
    target.mMissingCallGroup = null;
    target.mSendHiGroup = null;
    target.mStepsGroup = null;
    target.mSelectEditText = null;
    target.mEdit2 = null;
    target.mOptionGroup1 = null;
    target.mOptionGroup2 = null;
    target.mOptionGroup3 = null;
    target.mOptionGroup4 = null;
    target.mOptionGroup5 = null;

    // Each listener captures target, so detaching it stops the views from keeping the fragment
    // reachable; the view references are then dropped too.
    tvLaterView.setOnClickListener(null);
    tvLaterView = null;
    missingCallContactGroupView.setOnClickListener(null);
    missingCallContactGroupView = null;
    missingCallGroupView.setOnClickListener(null);
    missingCallGroupView = null;
  }
}
