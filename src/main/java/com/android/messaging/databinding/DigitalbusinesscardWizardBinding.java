/*
 * Binds the digitalbusinesscard_wizard layout, whose root is a NestedScrollView, to eleven public
 * views: four buttons, four LinearLayout containers, an icon and two text views. The inflate
 * overloads create the tree and delegate to bind. bind searches for each child in turn and
 * constructs the binding only after all eleven are found. A missing view ends the search at once
 * with an exception naming its ID. The root has no field of its own and is reached only through
 * getRoot.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class DigitalbusinesscardWizardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancelWizard;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSkipBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMainActions;

  @NonNull
  public final LinearLayout rlAssistant;

  @NonNull
  public final LinearLayout stepContainer;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private, so instances come only from bind, and each field is guaranteed non-null. Unlike some
   * sibling bindings, no field here aliases the root.
   */
  private DigitalbusinesscardWizardBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancelWizard, @NonNull MaterialButton btnNext, @NonNull Button btnSkip,
      @NonNull Button btnSkipBottom, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMainActions, @NonNull LinearLayout rlAssistant,
      @NonNull LinearLayout stepContainer, @NonNull ImageView stepIcon,
      @NonNull TextView stepTitle, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.btnCancelWizard = btnCancelWizard;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.btnSkipBottom = btnSkipBottom;
    this.llMain = llMain;
    this.llMainActions = llMainActions;
    this.rlAssistant = rlAssistant;
    this.stepContainer = stepContainer;
    this.stepIcon = stepIcon;
    this.stepTitle = stepTitle;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's own layout parameters from a container
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and so from returning the parent. The root view is
    // then attached manually when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every ID is stored in id before its lookup, so breaking out of this block after any failed
    // search leaves id naming that view. The order is fixed: btn_cancel_wizard is checked first
    // and tv_remove last, and the first missing one wins.
    missingId: {
      id = R.id.btn_cancel_wizard;
      Button btnCancelWizard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWizard == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_skip_bottom;
      Button btnSkipBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBottom == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMainActions;
      LinearLayout llMainActions = ViewBindings.findChildViewById(rootView, id);
      if (llMainActions == null) {
        break missingId;
      }

      id = R.id.rl_assistant;
      LinearLayout rlAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rlAssistant == null) {
        break missingId;
      }

      id = R.id.step_container;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.step_icon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a NestedScrollView
      // therefore throws ClassCastException only once every child has been found.
      return new DigitalbusinesscardWizardBinding((NestedScrollView) rootView, btnCancelWizard,
          btnNext, btnSkip, btnSkipBottom, llMain, llMainActions, rlAssistant, stepContainer,
          stepIcon, stepTitle, tvRemove);
    }
    // Maps the failing ID to its resource name, for example com.android.messaging:id/step_icon,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
