/*
 * Connects the mass-message dialog fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that call the fragment's handler methods. unbind reverses all of this and may run only once per
 * binding, so the fragment holds no views or listeners after it.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the view fields and click handlers of AssistantSendMassMessageDialogFragment
 * to its layout, and releases them again in unbind().
 */
public class AssistantSendMassMessageDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set from the constructor until unbind; a null value marks the bindings as already cleared.
   */
  private AssistantSendMassMessageDialogFragment target;

  /**
   * The five clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewTvClose;

  private View viewTvSend;

  private View viewLlEditContacts;

  private View viewLlAddContacts;

  private View viewLlAddContactsList;

  public AssistantSendMassMessageDialogFragment_ViewBinding(final AssistantSendMassMessageDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mActionsGroup = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'mActionsGroup'", ViewGroup.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mClose'", TextView.class);
    target.mSendGroup = Utils.findRequiredViewAsType(source, R.id.fl_send, "field 'mSendGroup'", ViewGroup.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendButton'", MaterialButton.class);
    target.mSendProgress = Utils.findRequiredViewAsType(source, R.id.pb_send, "field 'mSendProgress'", ProgressBar.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMainContent'", ViewGroup.class);
    target.mSendingStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mSendingStatus'", TextView.class);
    target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mEditGroup'", ViewGroup.class);
    target.mSelectContacts = Utils.findRequiredViewAsType(source, R.id.tv_add_contacts, "field 'mSelectContacts'", TextView.class);
    target.mAddContactsListGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_contacts_list, "field 'mAddContactsListGroup'", ViewGroup.class);
    target.mAddContactsGroup = Utils.findRequiredViewAsType(source, R.id.ll_add_contacts, "field 'mAddContactsGroup'", ViewGroup.class);
    target.mEditContactsGroup = Utils.findRequiredViewAsType(source, R.id.ll_edit_contacts, "field 'mEditContactsGroup'", ViewGroup.class);
    target.mEditContactsIV = Utils.findRequiredViewAsType(source, R.id.iv_edit_contacts, "field 'mEditContactsIV'", ImageView.class);
    target.mEditContactsTextView = Utils.findRequiredViewAsType(source, R.id.tv_edit_contacts, "field 'mEditContactsTextView'", TextView.class);
    target.mEditProgress = Utils.findRequiredViewAsType(source, R.id.pb_edit_loading, "field 'mEditProgress'", ProgressBar.class);
    target.mDedupTextView = Utils.findRequiredViewAsType(source, R.id.tv_dedup_info, "field 'mDedupTextView'", TextView.class);
    // tv_close is looked up a second time for its click handler, even though mClose already holds
    // it; the same holds for tv_send, ll_edit_contacts, ll_add_contacts and ll_add_contacts_list.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'closeClick'");
    viewTvClose = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls the fragment's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'sendClick'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_contacts, "method 'editContactsClick'");
    viewLlEditContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editContactsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_contacts, "method 'addContactsClick'");
    viewLlAddContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContactsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_contacts_list, "method 'addContactsListClick'");
    viewLlAddContactsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContactsListClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssistantSendMassMessageDialogFragment target = this.target;
    // A second unbind fails fast instead of quietly nulling an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call sees the bindings as released
    // even if clearing stops partway.
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to the view hierarchy once it is
    // gone.
    target.mTitle = null;
    target.mActionsGroup = null;
    target.mClose = null;
    target.mSendGroup = null;
    target.mSendButton = null;
    target.mSendProgress = null;
    target.mMainContent = null;
    target.mSendingStatus = null;
    target.mEditGroup = null;
    target.mSelectContacts = null;
    target.mAddContactsListGroup = null;
    target.mAddContactsGroup = null;
    target.mEditContactsGroup = null;
    target.mEditContactsIV = null;
    target.mEditContactsTextView = null;
    target.mEditProgress = null;
    target.mDedupTextView = null;

    // The listeners are removed because each one captures the fragment; leaving them would keep
    // the fragment reachable through its views.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewLlEditContacts.setOnClickListener(null);
    viewLlEditContacts = null;
    viewLlAddContacts.setOnClickListener(null);
    viewLlAddContacts = null;
    viewLlAddContactsList.setOnClickListener(null);
    viewLlAddContactsList = null;
  }
}
