/*
 * Binds the authentication screen layout: a lock icon, a locked description, a password field, a
 * sign-in text view, a content container and a placeholder, all under a FrameLayout root. inflate
 * builds R.layout.fragment_hc_kb_authentication and calls bind. bind looks up the six children in
 * a fixed order and throws a NullPointerException naming the first one absent. Only after that
 * does the private constructor run, so each looked-up field of a returned binding is non-null.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class KbAuthenticationFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout contentPasswordContainer;

  public final AppCompatImageView iconLock;

  public final TextView lockedDescription;

  public final AppCompatEditText password;

  public final HcPlaceholderView placeholder;

  public final AppCompatTextView signIn;

  private KbAuthenticationFragmentBinding(FrameLayout rootView,
      ConstraintLayout contentPasswordContainer, AppCompatImageView iconLock,
      TextView lockedDescription, AppCompatEditText password, HcPlaceholderView placeholder,
      AppCompatTextView signIn) {
    this.rootView = rootView;
    this.contentPasswordContainer = contentPasswordContainer;
    this.iconLock = iconLock;
    this.lockedDescription = lockedDescription;
    this.password = password;
    this.placeholder = placeholder;
    this.signIn = signIn;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static KbAuthenticationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachment happens below
    // on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hc_kb_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KbAuthenticationFragmentBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup. When a lookup yields null, the break leaves id at
    // that view, and the lines after this block turn it into the error message.
    missingId: {
      id = R.id.content_password_container;
      ConstraintLayout contentPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentPasswordContainer == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      AppCompatImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.locked_description;
      TextView lockedDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockedDescription == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sign_in;
      AppCompatTextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // The root must be a FrameLayout; because this cast runs last, a wrong root type is detected
      // only once all six children exist.
      return new KbAuthenticationFragmentBinding((FrameLayout) rootView, contentPasswordContainer,
          iconLock, lockedDescription, password, placeholder, signIn);
    }
    // Example: a layout missing both password and sign_in leaves id at R.id.password, since
    // password is checked first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
