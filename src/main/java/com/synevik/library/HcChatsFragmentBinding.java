/*
 * Binds the chat list screen: a toolbar, a list of chats, a create-chat button with an icon and
 * text, a new-chats indicator, a placeholder and a content container, all under a FrameLayout
 * root. inflate builds R.layout.fragment_hc_chats and hands the view to bind. bind checks the
 * eight looked-up children in order and throws a NullPointerException naming the first one that is
 * missing. rootView and rootContainer refer to the same root view.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple;
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class HcChatsFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView chatsList;

  /**
   * The root view again, typed for callers that treat it as a container; it is the same object
   * that getRoot returns.
   */
  public final FrameLayout rootContainer;

  public final HcOptRoundCardView createChatButtonContainer;

  public final AppCompatImageView createChatIcon;

  public final TextView createChatText;

  public final FrameLayout newChatsIndicator;

  public final HcPlaceholderView placeholder;

  public final LinearLayout screenContent;

  public final HcToolbarSimple toolbarView;

  private HcChatsFragmentBinding(FrameLayout rootView, RecyclerView chatsList,
      FrameLayout rootContainer, HcOptRoundCardView createChatButtonContainer,
      AppCompatImageView createChatIcon, TextView createChatText, FrameLayout newChatsIndicator,
      HcPlaceholderView placeholder, LinearLayout screenContent, HcToolbarSimple toolbarView) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.rootContainer = rootContainer;
    this.createChatButtonContainer = createChatButtonContainer;
    this.createChatIcon = createChatIcon;
    this.createChatText = createChatText;
    this.newChatsIndicator = newChatsIndicator;
    this.placeholder = placeholder;
    this.screenContent = screenContent;
    this.toolbarView = toolbarView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HcChatsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation; when attachToParent is true, it must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_hc_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HcChatsFragmentBinding bind(View rootView) {
    int id;
    // The id is set before each lookup so that a break leaves it pointing at the missing view.
    // Changing the lookup order changes which id is reported when more than one child is absent.
    missingId: {
      id = R.id.chats_list;
      RecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }

      // Cast rather than looked up because the container is the root itself. A root that is not a
      // FrameLayout throws ClassCastException here, but only after chats_list was found.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.create_chat_button_container;
      HcOptRoundCardView createChatButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (createChatButtonContainer == null) {
        break missingId;
      }

      id = R.id.create_chat_icon;
      AppCompatImageView createChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (createChatIcon == null) {
        break missingId;
      }

      id = R.id.create_chat_text;
      TextView createChatText = ViewBindings.findChildViewById(rootView, id);
      if (createChatText == null) {
        break missingId;
      }

      id = R.id.new_chats_indicator;
      FrameLayout newChatsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newChatsIndicator == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.screen_content;
      LinearLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      HcToolbarSimple toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new HcChatsFragmentBinding((FrameLayout) rootView, chatsList, rootContainer,
          createChatButtonContainer, createChatIcon, createChatText, newChatsIndicator, placeholder,
          screenContent, toolbarView);
    }
    // For example, a layout without new_chats_indicator leaves id at R.id.new_chats_indicator, and
    // placeholder, screen_content and toolbar_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
