/*
 * Binds the delegato_fragment_withoutlogin layout, whose root is a ConstraintLayout, to ten public
 * fields covering buttons, images, a progress bar, text views, a button container and the root
 * itself. Both inflate overloads end in bind. bind checks the nine child views one by one and
 * builds the binding only when all of them are present, and throws otherwise. Because every field
 * is final and set in the private constructor, a binding either has all its views or does not
 * exist.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class DelegatoFragmentWithoutloginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Button btnFresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBgFull;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final FrameLayout llBtn;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup has succeeded. rootView and rootLayout receive the
   * same object.
   */
  private DelegatoFragmentWithoutloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull Button btnFresh, @NonNull ImageView imgBg,
      @NonNull ImageView imgBgFull, @NonNull ImageView imgHead, @NonNull FrameLayout llBtn,
      @NonNull ProgressBar pbContinue, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFresh = btnFresh;
    this.imgBg = imgBg;
    this.imgBgFull = imgBgFull;
    this.imgHead = imgHead;
    this.llBtn = llBtn;
    this.pbContinue = pbContinue;
    this.rootLayout = rootLayout;
    this.tvPolicy = tvPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatoFragmentWithoutloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the layout is inflated without a container's layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatoFragmentWithoutloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so it returns the layout's own root rather
    // than the parent, which is what bind needs to cast. The parent still supplies layout
    // parameters when it is given.
    View root = inflater.inflate(R.layout.delegato_fragment_withoutlogin, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root the same in both cases. A true flag with a null
      // parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatoFragmentWithoutloginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this labeled block early is the only way to reach the throw. id always holds the ID
    // of the lookup that failed, because it is assigned just before each search.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_fresh;
      Button btnFresh = ViewBindings.findChildViewById(rootView, id);
      if (btnFresh == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg_full;
      ImageView imgBgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgBgFull == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.llBtn;
      FrameLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      // rootLayout is the root view cast again, not a searched child, so it can never be missing.
      // A root of any other type fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DelegatoFragmentWithoutloginBinding((ConstraintLayout) rootView, btnContinue,
          btnFresh, imgBg, imgBgFull, imgHead, llBtn, pbContinue, rootLayout, tvPolicy, tvTitle);
    }
    // Resolves the failed ID to its full resource name so the exception text reads, for example,
    // "Missing required view with ID: com.android.messaging:id/pb_continue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
