/*
 * Keeps typed references to the simple text item layout: a LinearLayout root holding a subject
 * TextView and a timestamp TextView. Both inflate overloads end in the three-argument one, which
 * inflates the layout and passes the root to bind. bind looks up each required child and either
 * builds the holder or throws.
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

public final class AssistantInteractionSimpleTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a child found by lookup, so content and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTimestamp;

  private AssistantInteractionSimpleTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView tvSubject, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.content = content;
    this.tvSubject = tvSubject;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantInteractionSimpleTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantInteractionSimpleTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is false, so the inflater can build layout params
    // from it without adding the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.assistant_interaction_simple_text_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since it is used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantInteractionSimpleTextItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      return new AssistantInteractionSimpleTextItemBinding((LinearLayout) rootView, content,
          tvSubject, tvTimestamp);
    }
    // id still holds the last ID set before the break. For example, if tv_subject is found and
    // tv_timestamp is missing, the message names tv_timestamp's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
