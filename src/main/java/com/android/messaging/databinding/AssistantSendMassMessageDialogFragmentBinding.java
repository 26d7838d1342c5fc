/*
 * Gives typed access to the assistant_send_mass_message_dialog_fragment layout: sixteen child
 * views found by ID, plus the LinearLayout root, which is exposed twice. inflate builds the tree
 * from that layout and passes it to bind. bind checks the sixteen IDs in a fixed order and then
 * builds the instance, and it is also the entry point for a tree inflated elsewhere. llMain is not
 * looked up by ID but is the root itself, so getRoot() and llMain return the same object. All
 * fields are final and set once at construction.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantSendMassMessageDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSend;

  @NonNull
  public final ImageView ivEditContacts;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAddContacts;

  @NonNull
  public final LinearLayout llAddContactsList;

  @NonNull
  public final FrameLayout llEdit;

  @NonNull
  public final LinearLayout llEditContacts;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar pbEditLoading;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final TextView tvAddContacts;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDedupInfo;

  @NonNull
  public final TextView tvEditContacts;

  @NonNull
  public final MaterialButton tvSend;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already checked non-null. The argument order must match bind's call: many
   * parameters share a type, so a swap would still compile but would wire the wrong views.
   */
  private AssistantSendMassMessageDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSend, @NonNull ImageView ivEditContacts,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llAddContacts,
      @NonNull LinearLayout llAddContactsList, @NonNull FrameLayout llEdit,
      @NonNull LinearLayout llEditContacts, @NonNull LinearLayout llMain,
      @NonNull ProgressBar pbEditLoading, @NonNull ProgressBar pbSend,
      @NonNull TextView tvAddContacts, @NonNull TextView tvClose, @NonNull TextView tvDedupInfo,
      @NonNull TextView tvEditContacts, @NonNull MaterialButton tvSend, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSend = flSend;
    this.ivEditContacts = ivEditContacts;
    this.llActions = llActions;
    this.llAddContacts = llAddContacts;
    this.llAddContactsList = llAddContactsList;
    this.llEdit = llEdit;
    this.llEditContacts = llEditContacts;
    this.llMain = llMain;
    this.pbEditLoading = pbEditLoading;
    this.pbSend = pbSend;
    this.tvAddContacts = tvAddContacts;
    this.tvClose = tvClose;
    this.tvDedupInfo = tvDedupInfo;
    this.tvEditContacts = tvEditContacts;
    this.tvSend = tvSend;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSendMassMessageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSendMassMessageDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater and is done afterwards with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_send_mass_message_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSendMassMessageDialogFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from any check skips the return and falls to the throw, with id holding the ID that
    // failed.
    missingId: {
      id = R.id.fl_send;
      // findChildViewById's generic result is cast to the declared type on assignment, so a view
      // of another class under fl_send throws ClassCastException instead of breaking to the
      // missing-ID message.
      FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.iv_edit_contacts;
      ImageView ivEditContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivEditContacts == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_add_contacts;
      LinearLayout llAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (llAddContacts == null) {
        break missingId;
      }

      id = R.id.ll_add_contacts_list;
      LinearLayout llAddContactsList = ViewBindings.findChildViewById(rootView, id);
      if (llAddContactsList == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      FrameLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_contacts;
      LinearLayout llEditContacts = ViewBindings.findChildViewById(rootView, id);
      if (llEditContacts == null) {
        break missingId;
      }

      // No lookup and no null check: findChildViewById only searches below the root, so the root
      // is taken directly. This cast throws ClassCastException for a non-LinearLayout root before
      // pb_edit_loading and the later IDs are checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.pb_edit_loading;
      ProgressBar pbEditLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbEditLoading == null) {
        break missingId;
      }

      id = R.id.pb_send;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      id = R.id.tv_add_contacts;
      TextView tvAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContacts == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_dedup_info;
      TextView tvDedupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDedupInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_contacts;
      TextView tvEditContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContacts == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MaterialButton tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, and the same object goes into both rootView and
      // llMain.
      return new AssistantSendMassMessageDialogFragmentBinding((LinearLayout) rootView, flSend,
          ivEditContacts, llActions, llAddContacts, llAddContactsList, llEdit, llEditContacts,
          llMain, pbEditLoading, pbSend, tvAddContacts, tvClose, tvDedupInfo, tvEditContacts,
          tvSend, tvStatus, tvTitle);
    }
    // With a missing pb_send, for example, the message ends in id/pb_send, and every ID checked
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
