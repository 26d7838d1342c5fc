/*
 * Binds the phone number input dialog layout, exposing a country code picker from the com.hbb20
 * library, the phone input and its title, and an error row with its text. bind looks up five
 * children by id in order and throws naming the first missing one. llPhone is the root
 * LinearLayout itself, so it never triggers that error.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.hbb20.CountryCodePicker;

public final class NewPhoneNumberDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view inflated under R.id.ccp must be a CountryCodePicker, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView tvError;

  private NewPhoneNumberDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout llError,
      @NonNull LinearLayout llPhone, @NonNull EditText phoneInput,
      @NonNull TextView phoneTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.llError = llError;
    this.llPhone = llPhone;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.tvError = tvError;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPhoneNumberDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPhoneNumberDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true the explicit addView
    // does, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_phone_number_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPhoneNumberDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break out of this block leaves id naming the view
    // that was absent.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      // The root doubles as llPhone; this cast performs no lookup and does not update id.
      LinearLayout llPhone = (LinearLayout) rootView;

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new NewPhoneNumberDialogInputBinding((LinearLayout) rootView, ccp, llError, llPhone,
          phoneInput, phoneTitle, tvError);
    }
    // Reached only after a break; the resource name of the stored id becomes the exception
    // message, for example the tv_error entry when the error text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
