/*
 * Binds the views of the apn_preference_layout resource to typed fields, so callers reach the
 * radio button, title, summary and text container without looking them up again. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id and only
 * then calls the private constructor, so every instance it returns has all four fields set.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ApnPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton apnRadiobutton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView title;

  private ApnPreferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton apnRadiobutton, @NonNull TextView summary,
      @NonNull RelativeLayout textLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.apnRadiobutton = apnRadiobutton;
    this.summary = summary;
    this.textLayout = textLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ApnPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApnPreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is done by hand below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.apn_preference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApnPreferenceLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after any break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.apn_radiobutton;
      RadioButton apnRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (apnRadiobutton == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException only
      // after all four children have been found.
      return new ApnPreferenceLayoutBinding((LinearLayout) rootView, apnRadiobutton, summary,
          textLayout, title);
    }
    // Example: a tree with apn_radiobutton but no summary stops at summary, and the message ends
    // with that id's resource name; title and text_layout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
