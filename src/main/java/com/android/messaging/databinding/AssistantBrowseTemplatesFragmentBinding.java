/*
 * Binds the assistant_browse_templates_fragment layout, whose root must be a LinearLayout, to a
 * MaterialButton, a MaterialCardView and a Spinner. Both inflate overloads end in bind, which
 * finds each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AssistantBrowseTemplatesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView cvSubBot;

  @NonNull
  public final Spinner spinnerTemplates;

  private AssistantBrowseTemplatesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialCardView cvSubBot,
      @NonNull Spinner spinnerTemplates) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvSubBot = cvSubBot;
    this.spinnerTemplates = spinnerTemplates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantBrowseTemplatesFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantBrowseTemplatesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the view returned here is the layout root;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assistant_browse_templates_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantBrowseTemplatesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run btn_done, cvSubBot, then spinnerTemplates. If btn_done is found but cvSubBot is
    // not, the break leaves id at R.id.cvSubBot, and spinnerTemplates is never searched.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cvSubBot;
      MaterialCardView cvSubBot = ViewBindings.findChildViewById(rootView, id);
      if (cvSubBot == null) {
        break missingId;
      }

      id = R.id.spinnerTemplates;
      Spinner spinnerTemplates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTemplates == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a LinearLayout.
      return new AssistantBrowseTemplatesFragmentBinding((LinearLayout) rootView, btnDone,
          cvSubBot, spinnerTemplates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
