/*
 * Binds the digitalbusinesscard_wizard_finish layout, a LinearLayout root with a single text view.
 * inflate builds the tree and bind looks up that one child, so the binding exists only when
 * tvWizardDone is present.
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

public final class DigitalbusinesscardWizardFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWizardDone;

  private DigitalbusinesscardWizardFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWizardDone) {
    this.rootView = rootView;
    this.tvWizardDone = tvWizardDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardFinishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With only one lookup, a break from this block always means tvWizardDone was not found.
    missingId: {
      id = R.id.tvWizardDone;
      TextView tvWizardDone = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DigitalbusinesscardWizardFinishBinding((LinearLayout) rootView, tvWizardDone);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
