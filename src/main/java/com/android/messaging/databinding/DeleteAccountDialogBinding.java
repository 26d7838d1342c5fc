/*
 * Binds the delete_account_dialog layout, a LinearLayout root holding a nested LinearLayout, a
 * progress bar and two text views. The inflate methods build the view tree and bind resolves the
 * four children by ID. bind then returns a binding whose fields all point into that tree, or
 * throws naming the first ID it could not find. The root is exposed twice, through getRoot and
 * through etView.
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

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final LinearLayout llLooking;

  @NonNull
  public final ProgressBar pbLooking;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvLooking;

  /**
   * Private and called only from bind, which passes the root as both rootView and etView.
   */
  private DeleteAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout etView,
      @NonNull LinearLayout llLooking, @NonNull ProgressBar pbLooking, @NonNull TextView tvBody,
      @NonNull TextView tvLooking) {
    this.rootView = rootView;
    this.etView = etView;
    this.llLooking = llLooking;
    this.pbLooking = pbLooking;
    this.tvBody = tvBody;
    this.tvLooking = tvLooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the result is detached. With true, parent must be non-null,
    // because the view is added to it below rather than by the inflater.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, skipping the return and landing on the exception
    // code with id still set to the ID that failed.
    missingId: {
      // etView is the root itself, taken before any lookup and not searched for, so it is never
      // the missing view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout etView = (LinearLayout) rootView;

      id = R.id.llLooking;
      LinearLayout llLooking = ViewBindings.findChildViewById(rootView, id);
      if (llLooking == null) {
        break missingId;
      }

      id = R.id.pbLooking;
      ProgressBar pbLooking = ViewBindings.findChildViewById(rootView, id);
      if (pbLooking == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvLooking;
      TextView tvLooking = ViewBindings.findChildViewById(rootView, id);
      if (tvLooking == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((LinearLayout) rootView, etView, llLooking, pbLooking,
          tvBody, tvLooking);
    }
    // Turns the ID left in id into its resource name, such as com.android.messaging:id/tvBody, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
