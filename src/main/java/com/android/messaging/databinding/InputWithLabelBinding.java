/*
 * Binds the input_with_label layout: a LinearLayout root that holds a content LinearLayout, a
 * title, a required marker, an editable MaterialEditText and a read-only TextView. inflate builds
 * the tree and passes it to bind. bind resolves the five children in a fixed order and builds the
 * binding, or throws a NullPointerException naming the first id not found.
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
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class InputWithLabelBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot as a LinearLayout, distinct from the content
   * LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView inputLabelReadOnlyText;

  /**
   * This field uses the app's MaterialEditText type, so the view under inputLabelText must be of
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText inputLabelText;

  @NonNull
  public final TextView inputLabelTitle;

  @NonNull
  public final TextView labelRequired;

  private InputWithLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView inputLabelReadOnlyText, @NonNull MaterialEditText inputLabelText,
      @NonNull TextView inputLabelTitle, @NonNull TextView labelRequired) {
    this.rootView = rootView;
    this.content = content;
    this.inputLabelReadOnlyText = inputLabelReadOnlyText;
    this.inputLabelText = inputLabelText;
    this.inputLabelTitle = inputLabelTitle;
    this.labelRequired = labelRequired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached and has no LayoutParams from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.input_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWithLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups stop at the first null; for example, with only labelRequired missing, the first
    // four lookups succeed, id ends as labelRequired, and that name is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.inputLabelReadOnlyText;
      TextView inputLabelReadOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelReadOnlyText == null) {
        break missingId;
      }

      id = R.id.inputLabelText;
      MaterialEditText inputLabelText = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelText == null) {
        break missingId;
      }

      id = R.id.inputLabelTitle;
      TextView inputLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelTitle == null) {
        break missingId;
      }

      id = R.id.labelRequired;
      TextView labelRequired = ViewBindings.findChildViewById(rootView, id);
      if (labelRequired == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here,
      // after every child lookup has passed.
      return new InputWithLabelBinding((LinearLayout) rootView, content, inputLabelReadOnlyText,
          inputLabelText, inputLabelTitle, labelRequired);
    }
    // id still holds the id of the lookup that failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
