/*
 * Binds the digitalbusinesscard_wizard_calendar layout, a LinearLayout root holding a description
 * text, a GoogleSignInButton, a success text and a progress bar. inflate produces the tree and
 * passes it to bind. bind finds each of the four children by ID and builds the binding only if all
 * four exist. If one is missing, bind throws an exception that names it, so callers never receive
 * a binding with an absent view.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public final class DigitalbusinesscardWizardCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarConnectDescription;

  @NonNull
  public final GoogleSignInButton connectGoogle;

  @NonNull
  public final TextView connectSuccess;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the four fields can
   * be null.
   */
  private DigitalbusinesscardWizardCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarConnectDescription, @NonNull GoogleSignInButton connectGoogle,
      @NonNull TextView connectSuccess, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.calendarConnectDescription = calendarConnectDescription;
    this.connectGoogle = connectGoogle;
    this.connectSuccess = connectSuccess;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, but the inflater is told not to attach.
    // If attachToParent is true the view is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardCalendarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the code after this block. Because id was set just
    // before that lookup, id identifies the view that was not found.
    missingId: {
      id = R.id.calendar_connect_description;
      TextView calendarConnectDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarConnectDescription == null) {
        break missingId;
      }

      // connectGoogle must be found as a GoogleSignInButton. The lookup is generic, so a view of
      // another type under this ID fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.connect_google;
      GoogleSignInButton connectGoogle = ViewBindings.findChildViewById(rootView, id);
      if (connectGoogle == null) {
        break missingId;
      }

      id = R.id.connect_success;
      TextView connectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccess == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, and the root is cast to LinearLayout to match
      // getRoot.
      return new DigitalbusinesscardWizardCalendarBinding((LinearLayout) rootView,
          calendarConnectDescription, connectGoogle, connectSuccess, pbLoading);
    }
    // Produces a message such as "Missing required view with ID:
    // com.android.messaging:id/pb_loading" from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
