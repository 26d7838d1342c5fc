/*
 * Holds typed references to the views of the assistant_get_support_fragment layout, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, which looks up six
 * child views by id. If any of them is absent, bind throws a NullPointerException naming the first
 * missing one. Otherwise it builds an immutable holder whose root is the layout's top
 * LinearLayout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantGetSupportFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot rather than as a public field; bind casts the
   * passed root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLearnMoreSection;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView tvHelpEmail;

  @NonNull
  public final TextView tvHelpSms;

  @NonNull
  public final TextView tvHelpWhatsapp;

  @NonNull
  public final TextView tvInfoSubtitle;

  /**
   * Only stores the references it is given; all checking of presence and type happens in bind
   * before this runs.
   */
  private AssistantGetSupportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLearnMoreSection, @NonNull NestedScrollView nsvMain,
      @NonNull TextView tvHelpEmail, @NonNull TextView tvHelpSms, @NonNull TextView tvHelpWhatsapp,
      @NonNull TextView tvInfoSubtitle) {
    this.rootView = rootView;
    this.llLearnMoreSection = llLearnMoreSection;
    this.nsvMain = nsvMain;
    this.tvHelpEmail = tvHelpEmail;
    this.tvHelpSms = tvHelpSms;
    this.tvHelpWhatsapp = tvHelpWhatsapp;
    this.tvInfoSubtitle = tvInfoSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantGetSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attachToParent must
    // stay false because no parent exists to add to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantGetSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // Attaching is then done by hand with addView, which lets bind still receive the root view.
    View root = inflater.inflate(R.layout.assistant_get_support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantGetSupportFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id holding
    // the first view that was not found. For example, if tv_help_sms is absent, the three lookups
    // before it succeed and id equals R.id.tv_help_sms when the throw below runs.
    missingId: {
      id = R.id.llLearnMoreSection;
      LinearLayout llLearnMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreSection == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.tv_help_email;
      TextView tvHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpEmail == null) {
        break missingId;
      }

      id = R.id.tv_help_sms;
      TextView tvHelpSms = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpSms == null) {
        break missingId;
      }

      id = R.id.tv_help_whatsapp;
      TextView tvHelpWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AssistantGetSupportFragmentBinding((LinearLayout) rootView, llLearnMoreSection,
          nsvMain, tvHelpEmail, tvHelpSms, tvHelpWhatsapp, tvInfoSubtitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
