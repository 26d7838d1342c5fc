/*
 * Holds typed references to the views of the assistant_resubscribe_fragment layout so callers need
 * not look each one up. Both inflate overloads build the view tree from that layout and hand it to
 * bind, which finds the eight required children by ID and then creates the instance through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. All fields
 * are final, so one instance always reflects the single tree it was bound to.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantResubscribeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout llBtnNext;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbWorking;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final View vFocusStub;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private AssistantResubscribeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFree, @NonNull MaterialButton btnNext, @NonNull LinearLayout content,
      @NonNull FrameLayout llBtnNext, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbWorking, @NonNull TextView tvInfoTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnFree = btnFree;
    this.btnNext = btnNext;
    this.content = content;
    this.llBtnNext = llBtnNext;
    this.nsvMain = nsvMain;
    this.pbWorking = pbWorking;
    this.tvInfoTitle = tvInfoTitle;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantResubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantResubscribeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below with addView, so bind sees the same tree either way.
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.assistant_resubscribe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantResubscribeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. A full
    // pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_free;
      // findChildViewById searches below the root, not the root itself. It returns null when
      // rootView is not a ViewGroup, so such a root fails here with btn_free named.
      Button btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_btn_next;
      FrameLayout llBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNext == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_working;
      ProgressBar pbWorking = ViewBindings.findChildViewById(rootView, id);
      if (pbWorking == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AssistantResubscribeFragmentBinding((LinearLayout) rootView, btnFree, btnNext,
          content, llBtnNext, nsvMain, pbWorking, tvInfoTitle, vFocusStub);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing btn_free
    // gives a message ending in id/btn_free rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
