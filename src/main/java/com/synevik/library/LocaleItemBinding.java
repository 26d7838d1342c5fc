/*
 * Binds a locale row rooted in a LinearLayout that holds a check icon and a language name. inflate
 * creates the row from the layout resource, adds it to the parent only when attachToParent is
 * true, and then calls bind. bind looks up the check icon and the language name by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatTextView languageName;

  private LocaleItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView checkIcon,
      @NonNull AppCompatTextView languageName) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the parent's layout params apply to the root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_hc_picker_change_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocaleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is checkIcon but the view's id is check, and check is the name an error message
      // will show.
      id = R.id.check;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new LocaleItemBinding((LinearLayout) rootView, checkIcon, languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
