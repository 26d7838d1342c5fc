/*
 * Binds the dialog layout: a CardView root with title and message text and cancel and OK buttons.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * R.layout.dialog_hc_layout and passes the view to bind, which requires all four children before
 * constructing the binding.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HcDialogBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView messageText;

  public final AppCompatButton okButton;

  public final AppCompatTextView titleText;

  private HcDialogBinding(CardView rootView, AppCompatButton cancelButton,
      AppCompatTextView messageText, AppCompatButton okButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static HcDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and passing
    // false keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  public static HcDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HcDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a CardView; the cast runs only after all four children were found.
      return new HcDialogBinding((CardView) rootView, cancelBtn, messageText, okBtn, titleText);
    }
    // getResourceName returns the name in its package:type/entry form, so the message identifies
    // the missing view, for example title_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
