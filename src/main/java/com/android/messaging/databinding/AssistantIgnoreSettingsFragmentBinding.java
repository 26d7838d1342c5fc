/*
 * Binds the assistant_ignore_settings_fragment layout to four typed view references held under a
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds the two row containers and their two text views by id, in a fixed order, and throws on the
 * first one it cannot find. Because all fields are final, a binding never changes after
 * construction; rebinding means calling bind again.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantIgnoreSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with tvResetChatbotContactsTime below; bind resolves the container before its text
   * view.
   */
  @NonNull
  public final LinearLayout llResetChatbotContactsTime;

  @NonNull
  public final LinearLayout llResetChatbotTime;

  @NonNull
  public final TextView tvResetChatbotContactsTime;

  @NonNull
  public final TextView tvResetChatbotTime;

  /**
   * Assigns fields in declaration order with no checks; bind guarantees none of the arguments is
   * null.
   */
  private AssistantIgnoreSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llResetChatbotContactsTime, @NonNull LinearLayout llResetChatbotTime,
      @NonNull TextView tvResetChatbotContactsTime, @NonNull TextView tvResetChatbotTime) {
    this.rootView = rootView;
    this.llResetChatbotContactsTime = llResetChatbotContactsTime;
    this.llResetChatbotTime = llResetChatbotTime;
    this.tvResetChatbotContactsTime = tvResetChatbotContactsTime;
    this.tvResetChatbotTime = tvResetChatbotTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantIgnoreSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for use without a container; the result has no parent and no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantIgnoreSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. addView then attaches it only when asked, and the method can still
    // return the root.
    View root = inflater.inflate(R.layout.assistant_ignore_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantIgnoreSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. A null result breaks out of the block with
    // id still set to that lookup's id, which the code after the block reports.
    missingId: {
      id = R.id.llResetChatbotContactsTime;
      LinearLayout llResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (llResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.llResetChatbotTime;
      LinearLayout llResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (llResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.tvResetChatbotContactsTime;
      TextView tvResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.tvResetChatbotTime;
      TextView tvResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResetChatbotTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with a ClassCastException.
      return new AssistantIgnoreSettingsFragmentBinding((LinearLayout) rootView,
          llResetChatbotContactsTime, llResetChatbotTime, tvResetChatbotContactsTime,
          tvResetChatbotTime);
    }
    // Reached only through a break, when id names the first required view that was missing, e.g.
    // R.id.llResetChatbotTime if the first lookup succeeded and the second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
