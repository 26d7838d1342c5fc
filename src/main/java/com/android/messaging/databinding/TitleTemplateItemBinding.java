/*
 * Binds a list-item layout whose LinearLayout root holds a button, a card and two text views,
 * checking each required id in order and throwing on the first one absent. inflate builds the tree
 * and hands it to bind, and bind can also wrap a tree that already exists.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class TitleTemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialCardView template1;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final TextView templateTitle;

  private TitleTemplateItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull LinearLayout content, @NonNull MaterialCardView template1,
      @NonNull TextView templateText, @NonNull TextView templateTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.content = content;
    this.template1 = template1;
    this.templateText = templateText;
    this.templateTitle = templateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // and bind always receives the item root.
    View root = inflater.inflate(R.layout.title_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first absent view in the
    // order btn_done, template1, template_text, template_title.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById does not match the root's own id;
      // a root that is not a LinearLayout throws ClassCastException here, after btn_done was
      // found.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.template1;
      MaterialCardView template1 = ViewBindings.findChildViewById(rootView, id);
      if (template1 == null) {
        break missingId;
      }

      id = R.id.template_text;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.template_title;
      TextView templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      return new TitleTemplateItemBinding((LinearLayout) rootView, btnDone, content, template1,
          templateText, templateTitle);
    }
    // Reached only by break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
