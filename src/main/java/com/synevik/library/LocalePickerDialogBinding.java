/*
 * Binds a CardView layout with a title text, a RecyclerView list and a cancel button. inflate
 * creates it from dialog_hc_locale_picker and passes the root to bind. bind finds the button,
 * casts the root to container, then finds the list and title, throwing a NullPointerException for
 * the first missing id.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalePickerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * The root CardView itself, cast in bind; it and getRoot() are the same object.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private; bind calls it only after all three lookups return views.
   */
  private LocalePickerDialogBinding(@NonNull CardView rootView, @NonNull AppCompatButton cancelBtn,
      @NonNull CardView container, @NonNull RecyclerView list, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the CardView itself rather than the parent, so bind
    // receives the right root.
    View root = inflater.inflate(R.layout.dialog_hc_locale_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalePickerDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The cast follows the button lookup, so a non-CardView root with cancel_btn present throws
      // ClassCastException before list or title_text are searched.
      CardView container = (CardView) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LocalePickerDialogBinding((CardView) rootView, cancelBtn, container, list,
          titleText);
    }
    // Example: if cancel_btn and list exist but title_text does not, id is R.id.title_text when
    // the block exits, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
