/*
 * Holds direct references to the views of the assistant_config_list_layout resource so callers can
 * reach them without repeated id lookups. Either inflate method creates the view tree and hands it
 * to bind, or a caller passes an already inflated tree straight to bind. bind looks up each
 * required child id in a fixed order and builds an instance only when all ten are found. Instances
 * do not change after creation: every field is final and is set once in the private constructor.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantConfigListLayoutBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind assumes the root is a LinearLayout and casts
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbMissingCallContact;

  @NonNull
  public final ImageView cbMissingCallNonContact;

  @NonNull
  public final ImageView cbNonContactHi;

  @NonNull
  public final LinearLayout llMissingCallContact;

  @NonNull
  public final LinearLayout llMissingCallNonContact;

  @NonNull
  public final LinearLayout llNonContactHi;

  @NonNull
  public final TextView tvMissingCallContact;

  @NonNull
  public final TextView tvMissingCallNonContact;

  @NonNull
  public final TextView tvNonContactHi;

  @NonNull
  public final TextView tvNonContactHiTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AssistantConfigListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cbMissingCallContact, @NonNull ImageView cbMissingCallNonContact,
      @NonNull ImageView cbNonContactHi, @NonNull LinearLayout llMissingCallContact,
      @NonNull LinearLayout llMissingCallNonContact, @NonNull LinearLayout llNonContactHi,
      @NonNull TextView tvMissingCallContact, @NonNull TextView tvMissingCallNonContact,
      @NonNull TextView tvNonContactHi, @NonNull TextView tvNonContactHiTitle) {
    this.rootView = rootView;
    this.cbMissingCallContact = cbMissingCallContact;
    this.cbMissingCallNonContact = cbMissingCallNonContact;
    this.cbNonContactHi = cbNonContactHi;
    this.llMissingCallContact = llMissingCallContact;
    this.llMissingCallNonContact = llMissingCallNonContact;
    this.llNonContactHi = llNonContactHi;
    this.tvMissingCallContact = tvMissingCallContact;
    this.tvMissingCallNonContact = tvMissingCallNonContact;
    this.tvNonContactHi = tvNonContactHi;
    this.tvNonContactHiTitle = tvNonContactHiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AssistantConfigListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantConfigListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it, while attachment is done separately by addView below. If attachToParent is
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.assistant_config_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantConfigListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves the block
    // with that id; for example, if cb_nonContactHi is missing, the two earlier views were found,
    // the later seven are never searched, and the exception names cb_nonContactHi.
    missingId: {
      id = R.id.cb_missingCallContact;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // child has the id.
      ImageView cbMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (cbMissingCallContact == null) {
        break missingId;
      }

      id = R.id.cb_missingCallNonContact;
      ImageView cbMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (cbMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.cb_nonContactHi;
      ImageView cbNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (cbNonContactHi == null) {
        break missingId;
      }

      id = R.id.llMissingCallContact;
      LinearLayout llMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (llMissingCallContact == null) {
        break missingId;
      }

      id = R.id.llMissingCallNonContact;
      LinearLayout llMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (llMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.llNonContactHi;
      LinearLayout llNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (llNonContactHi == null) {
        break missingId;
      }

      id = R.id.tvMissingCallContact;
      TextView tvMissingCallContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingCallContact == null) {
        break missingId;
      }

      id = R.id.tvMissingCallNonContact;
      TextView tvMissingCallNonContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingCallNonContact == null) {
        break missingId;
      }

      id = R.id.tvNonContactHi;
      TextView tvNonContactHi = ViewBindings.findChildViewById(rootView, id);
      if (tvNonContactHi == null) {
        break missingId;
      }

      id = R.id.tvNonContactHiTitle;
      TextView tvNonContactHiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNonContactHiTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with a ClassCastException if
      // the given root is not a LinearLayout.
      return new AssistantConfigListLayoutBinding((LinearLayout) rootView, cbMissingCallContact,
          cbMissingCallNonContact, cbNonContactHi, llMissingCallContact, llMissingCallNonContact,
          llNonContactHi, tvMissingCallContact, tvMissingCallNonContact, tvNonContactHi,
          tvNonContactHiTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
