/*
 * Binds the mass_messaging_fragment layout, exposing its LinearLayout root and fifteen
 * descendants. These are a create button, a NestedScrollView, message and sent-message sections
 * each with a RecyclerView and a view-all label, an empty-state group, a TabLayout with its
 * content area, a ViewPager and a focus stub. The inflate overloads create the tree and delegate
 * to bind. bind looks up every child in the order the fields are declared and builds the holder
 * only if all fifteen are present. Children are found by searching all descendants of the root, so
 * nesting, such as a list inside the scroll view, does not affect the lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class MassMessagingFragmentBinding implements ViewBinding {
  /**
   * Only the root itself is held here; unlike the content fields of the bindings above, no public
   * field refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateMessage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llContactsLists;

  @NonNull
  public final LinearLayout llEmptyGroup;

  @NonNull
  public final LinearLayout llMessages;

  @NonNull
  public final LinearLayout llSentMessages;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSentMessages;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout tabsContent;

  @NonNull
  public final TextView tvMessagesViewAll;

  @NonNull
  public final TextView tvSentMessagesViewAll;

  /**
   * Typed as plain View, so any view class carrying id v_focus_stub passes the lookup.
   */
  @NonNull
  public final View vFocusStub;

  @NonNull
  public final ViewPager viewpagerMedia;

  private MassMessagingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateMessage, @NonNull TextView emptyText,
      @NonNull LinearLayout llContactsLists, @NonNull LinearLayout llEmptyGroup,
      @NonNull LinearLayout llMessages, @NonNull LinearLayout llSentMessages,
      @NonNull NestedScrollView nsvMain, @NonNull RecyclerView rvMessages,
      @NonNull RecyclerView rvSentMessages, @NonNull TabLayout tabs,
      @NonNull LinearLayout tabsContent, @NonNull TextView tvMessagesViewAll,
      @NonNull TextView tvSentMessagesViewAll, @NonNull View vFocusStub,
      @NonNull ViewPager viewpagerMedia) {
    this.rootView = rootView;
    this.btnCreateMessage = btnCreateMessage;
    this.emptyText = emptyText;
    this.llContactsLists = llContactsLists;
    this.llEmptyGroup = llEmptyGroup;
    this.llMessages = llMessages;
    this.llSentMessages = llSentMessages;
    this.nsvMain = nsvMain;
    this.rvMessages = rvMessages;
    this.rvSentMessages = rvSentMessages;
    this.tabs = tabs;
    this.tabsContent = tabsContent;
    this.tvMessagesViewAll = tvMessagesViewAll;
    this.tvSentMessagesViewAll = tvSentMessagesViewAll;
    this.vFocusStub = vFocusStub;
    this.viewpagerMedia = viewpagerMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static MassMessagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mass_messaging_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassMessagingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block's last statement returns, so control reaches the code after it only through a
    // break. That code therefore runs exactly when a lookup came back null.
    missingId: {
      id = R.id.btn_create_message;
      MaterialButton btnCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMessage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_contacts_lists;
      LinearLayout llContactsLists = ViewBindings.findChildViewById(rootView, id);
      if (llContactsLists == null) {
        break missingId;
      }

      id = R.id.ll_empty_group;
      LinearLayout llEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyGroup == null) {
        break missingId;
      }

      id = R.id.llMessages;
      LinearLayout llMessages = ViewBindings.findChildViewById(rootView, id);
      if (llMessages == null) {
        break missingId;
      }

      id = R.id.llSentMessages;
      LinearLayout llSentMessages = ViewBindings.findChildViewById(rootView, id);
      if (llSentMessages == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvSentMessages;
      RecyclerView rvSentMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvSentMessages == null) {
        break missingId;
      }

      // The TabLayout and the ViewPager are only located here; nothing in this class links them to
      // each other.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_content;
      LinearLayout tabsContent = ViewBindings.findChildViewById(rootView, id);
      if (tabsContent == null) {
        break missingId;
      }

      id = R.id.tv_messages_view_all;
      TextView tvMessagesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesViewAll == null) {
        break missingId;
      }

      id = R.id.tv_sent_messages_view_all;
      TextView tvSentMessagesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessagesViewAll == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      id = R.id.viewpagerMedia;
      ViewPager viewpagerMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMedia == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all fifteen lookups. A root of another type
      // therefore fails here with ClassCastException, even when every child exists.
      return new MassMessagingFragmentBinding((LinearLayout) rootView, btnCreateMessage, emptyText,
          llContactsLists, llEmptyGroup, llMessages, llSentMessages, nsvMain, rvMessages,
          rvSentMessages, tabs, tabsContent, tvMessagesViewAll, tvSentMessagesViewAll, vFocusStub,
          viewpagerMedia);
    }
    // Example: if the layout lacks only tabs_content, the first ten lookups succeed, id holds
    // R.id.tabs_content at the break, and the message ends with id/tabs_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
