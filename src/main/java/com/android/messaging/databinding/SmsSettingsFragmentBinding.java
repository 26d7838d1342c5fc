/*
 * Binds the sms_settings_fragment layout: a root LinearLayout and seven required descendants,
 * namely four LinearLayout sections, a CardView, a NestedScrollView and a plain View. inflate
 * produces the tree, and bind resolves each descendant by id in declaration order, leaving at the
 * first one that is absent. Each found view must match its field's declared type, because the
 * generic lookup result is cast at the assignment and a mismatch throws ClassCastException there.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SmsSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llArchived;

  @NonNull
  public final LinearLayout llBlocked;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final CardView lvChatbotsAdvanced;

  /**
   * Found under the snake_case id nsv_main; the field name is its camelCase form.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Typed as plain View, so a view of any type under v_focus_stub satisfies the lookup.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Private: instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private SmsSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArchived, @NonNull LinearLayout llBlocked,
      @NonNull LinearLayout llDebug, @NonNull LinearLayout llSettings,
      @NonNull CardView lvChatbotsAdvanced, @NonNull NestedScrollView nsvMain,
      @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.llArchived = llArchived;
    this.llBlocked = llBlocked;
    this.llDebug = llDebug;
    this.llSettings = llSettings;
    this.lvChatbotsAdvanced = lvChatbotsAdvanced;
    this.nsvMain = nsvMain;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sms_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsSettingsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.llArchived;
      LinearLayout llArchived = ViewBindings.findChildViewById(rootView, id);
      if (llArchived == null) {
        break missingId;
      }

      id = R.id.llBlocked;
      LinearLayout llBlocked = ViewBindings.findChildViewById(rootView, id);
      if (llBlocked == null) {
        break missingId;
      }

      id = R.id.llDebug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.lvChatbotsAdvanced;
      CardView lvChatbotsAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (lvChatbotsAdvanced == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      return new SmsSettingsFragmentBinding((LinearLayout) rootView, llArchived, llBlocked, llDebug,
          llSettings, lvChatbotsAdvanced, nsvMain, vFocusStub);
    }
    // getResourceName returns the full package:type/entry form, so a missing v_focus_stub gives a
    // name ending in id/v_focus_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
