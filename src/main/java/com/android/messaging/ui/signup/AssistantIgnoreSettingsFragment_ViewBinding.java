/*
 * Binds the fragment's two clickable rows and two time labels from its inflated view, and clears
 * those four fields again on unbind.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

@SuppressWarnings("ConstantConditions")
public class AssistantIgnoreSettingsFragment_ViewBinding implements Unbinder {
  private AssistantIgnoreSettingsFragment target;

  @UiThread
  public AssistantIgnoreSettingsFragment_ViewBinding(final AssistantIgnoreSettingsFragment target, final View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mllResetChatbotTime = Utils.findRequiredViewAsType(source, R.id.llResetChatbotTime, "field 'mllResetChatbotTime'", ViewGroup.class);
    target.mllResetChatbotContactsTime = Utils.findRequiredViewAsType(source,
        R.id.llResetChatbotContactsTime,
        "field 'mllResetChatbotContactsTime'",
        ViewGroup.class);
    target.tvResetChatbotTime = Utils.findRequiredViewAsType(source, R.id.tvResetChatbotTime, "field 'tvResetChatbotTime'", TextView.class);
    target.tvResetChatbotContactsTime = Utils.findRequiredViewAsType(source,
        R.id.tvResetChatbotContactsTime,
        "field 'tvResetChatbotContactsTime'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final AssistantIgnoreSettingsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its click handlers and refresh code must
    // not run until the next bind.
    target.mllResetChatbotTime = null;
    target.mllResetChatbotContactsTime = null;
    target.tvResetChatbotTime = null;
    target.tvResetChatbotContactsTime = null;
  }
}
