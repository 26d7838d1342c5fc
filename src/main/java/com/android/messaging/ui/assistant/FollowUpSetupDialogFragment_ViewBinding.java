/*
 * Connects FollowUpSetupDialogFragment to its inflated layout. The constructor looks up each
 * required child of the source view by id and stores it in the matching fragment field. It also
 * attaches debounced click listeners that forward to the fragment's handlers: disableNotifClick,
 * whatsappClick, smsClick, continueClick, cancelClick and editClick. The six clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind may run only
 * once after construction; it nulls every fragment field it set and removes every listener, and a
 * second call fails.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public class FollowUpSetupDialogFragment_ViewBinding implements Unbinder {
  private FollowUpSetupDialogFragment target;

  /**
   * Held only so unbind can remove the listeners; welcomeMessageView in particular has no fragment
   * field through which it could be reached.
   */
  private View followIgnoreView;
  private View whatsappView;
  private View smsView;
  private View learnMoreView;
  private View cancelView;
  private View welcomeMessageView;

  public FollowUpSetupDialogFragment_ViewBinding(final FollowUpSetupDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException quoting the described field when the
    // id is absent from the layout, and the AsType variant also checks the view's class. A layout
    // change that drops or retypes a view therefore fails here at bind time rather than later as a
    // null.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mWelcomeEditText = Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'mWelcomeEditText'", MaterialEditText.class);
    target.mWelcomeEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mWelcomeEditIcon'", ImageView.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.tv_options, "field 'mOptions'", TextView.class);
    // Clickable views follow one pattern: find the view once, cast it into the fragment field,
    // remember the raw view, then attach the listener, so the field and the listener share the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.ll_follow_ignore, "field 'mFollowIgnore' and method 'disableNotifClick'");
    target.mFollowIgnore = Utils.castView(view, R.id.ll_follow_ignore, "field 'mFollowIgnore'", ViewGroup.class);
    followIgnoreView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disableNotifClick();
      }
    });
    target.mFollowIgnoreImageView = Utils.findRequiredViewAsType(source, R.id.iv_follow_ignore, "field 'mFollowIgnoreImageView'", ImageView.class);
    target.mFollowIgnoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_follow_ignore, "field 'mFollowIgnoreTextView'", TextView.class);
    target.mFollowIgnoreProgress = Utils.findRequiredViewAsType(source, R.id.pb_follow_loading, "field 'mFollowIgnoreProgress'", ProgressBar.class);
    target.mFollowUpError = Utils.findRequiredViewAsType(source, R.id.ll_subscription_error, "field 'mFollowUpError'", ViewGroup.class);
    target.mFollowUpErrorTextView = Utils.findRequiredViewAsType(source, R.id.tv_subscription_error, "field 'mFollowUpErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_whatsapp, "field 'mFollowWhatsapp' and method 'whatsappClick'");
    target.mFollowWhatsapp = Utils.castView(view, R.id.ll_follow_whatsapp, "field 'mFollowWhatsapp'", ViewGroup.class);
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsappClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_sms, "field 'mFollowSms' and method 'smsClick'");
    target.mFollowSms = Utils.castView(view, R.id.ll_follow_sms, "field 'mFollowSms'", ViewGroup.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsClick();
      }
    });
    target.mActionsGroup = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'mActionsGroup'", ViewGroup.class);
    target.mLearnMore = Utils.findRequiredViewAsType(source, R.id.fl_learn_more, "field 'mLearnMore'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "field 'mLearnMoreTextView' and method 'continueClick'");
    target.mLearnMoreTextView = Utils.castView(view, R.id.tv_learn_more, "field 'mLearnMoreTextView'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notnow, "field 'mCancel' and method 'cancelClick'");
    target.mCancel = Utils.castView(view, R.id.tv_notnow, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // This row has no fragment field; only its click is wired, to editClick.
    view = Utils.findRequiredView(source, R.id.llWelcomeMessage, "method 'editClick'");
    welcomeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick();
      }
    });
  }

  @Override
  public void unbind() {
    FollowUpSetupDialogFragment target = this.target;
    // The target is cleared before any field, so a second unbind throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.focusStubView = null;
    target.mTitle = null;
    target.mWelcomeEditText = null;
    target.mWelcomeEditIcon = null;
    target.mOptions = null;
    target.mFollowIgnore = null;
    target.mFollowIgnoreImageView = null;
    target.mFollowIgnoreTextView = null;
    target.mFollowIgnoreProgress = null;
    target.mFollowUpError = null;
    target.mFollowUpErrorTextView = null;
    target.mFollowWhatsapp = null;
    target.mFollowSms = null;
    target.mActionsGroup = null;
    target.mLearnMore = null;
    target.mLearnMoreTextView = null;
    target.mCancel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment as target.
    followIgnoreView.setOnClickListener(null);
    followIgnoreView = null;
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    welcomeMessageView.setOnClickListener(null);
    welcomeMessageView = null;
  }
}
