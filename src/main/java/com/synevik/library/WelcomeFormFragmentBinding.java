/*
 * Binds a FrameLayout whose one required child is an HCWaitingView. inflate creates it from
 * fragment_hc_welcome_form and hands the root to bind, which throws a NullPointerException naming
 * hc_welcome_form if that view is absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.waiting_view.HCWaitingView;

public final class WelcomeFormFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HCWaitingView welcomeForm;

  private WelcomeFormFragmentBinding(@NonNull FrameLayout rootView,
                                     @NonNull HCWaitingView welcomeForm) {
    this.rootView = rootView;
    this.welcomeForm = welcomeForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated FrameLayout itself is returned for bind, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_hc_welcome_form, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFormFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hc_welcome_form;
      // A view with this id that is not an HCWaitingView fails this assignment with
      // ClassCastException instead of reaching the null check.
      HCWaitingView welcomeForm = ViewBindings.findChildViewById(rootView, id);
      if (welcomeForm == null) {
        break missingId;
      }

      // The root is cast only after the lookup passes, so a wrong root type shows up as
      // ClassCastException, not the missing-view error.
      return new WelcomeFormFragmentBinding((FrameLayout) rootView, welcomeForm);
    }
    // Only one id is assigned, so on this path the message always names hc_welcome_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
