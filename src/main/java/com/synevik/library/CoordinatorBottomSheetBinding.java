/*
 * Wraps a bottom-sheet layout rooted in a CoordinatorLayout and gives typed access to its content
 * LinearLayout, slider header and fragment container. There is no inflate here, so a caller
 * inflates the layout elsewhere and passes its root to bind. bind finds the three children by id
 * in a fixed order, stops at the first that is absent and throws an error naming it.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomContent;

  @NonNull
  public final FrameLayout sliderHeader;

  @NonNull
  public final FragmentContainerView toolsFragmentContainer;

  /**
   * Private, so instances come only from bind, after each of the three lookups has returned a
   * view.
   */
  private CoordinatorBottomSheetBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull LinearLayout layoutBottomContent,
                                        @NonNull FrameLayout sliderHeader,
                                        @NonNull FragmentContainerView toolsFragmentContainer) {
    this.rootView = rootView;
    this.layoutBottomContent = layoutBottomContent;
    this.sliderHeader = sliderHeader;
    this.toolsFragmentContainer = toolsFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBottomSheetBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_bottom_content;
      // The lookup searches the root's descendants. A view with this id but of another class fails
      // this assignment with a ClassCastException instead of reaching the null check.
      LinearLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContent == null) {
        break missingId;
      }

      id = R.id.slider_header;
      FrameLayout sliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeader == null) {
        break missingId;
      }

      id = R.id.tools_fragment_container;
      FragmentContainerView toolsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsFragmentContainer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new CoordinatorBottomSheetBinding((CoordinatorLayout) rootView, layoutBottomContent,
          sliderHeader, toolsFragmentContainer);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds
    // R.id.tools_fragment_container, and getResourceName turns it into a
    // package:id/tools_fragment_container name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
