/*
 * Binds recipient_groups_selector_bottom_sheet, a ConstraintLayout root containing a close row and
 * a RecyclerView. bind finds the close row by id and wraps it in a DialogSheetCloseBinding, then
 * takes the root itself as mainContent and finds rvList. Any missing child raises a
 * NullPointerException naming its resource id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class RecipientGroupsSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding that DialogSheetCloseBinding.bind returns for the ll_close child,
   * rather than the child view itself.
   */
  @NonNull
  public final DialogSheetCloseBinding llClose;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView rvList;

  private RecipientGroupsSelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogSheetCloseBinding llClose, @NonNull ConstraintLayout mainContent,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.mainContent = mainContent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientGroupsSelectorBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientGroupsSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the manual addView means attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.recipient_groups_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientGroupsSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_close;
      View llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }
      // The wrapping happens before rvList is checked, so any failure inside the nested bind
      // surfaces before a missing rvList would be reported.
      DialogSheetCloseBinding binding_llClose = DialogSheetCloseBinding.bind(llClose);

      // mainContent and rootView end up as the same ConstraintLayout instance.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new RecipientGroupsSelectorBottomSheetBinding((ConstraintLayout) rootView,
          binding_llClose, mainContent, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
