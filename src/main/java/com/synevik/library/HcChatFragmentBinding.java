/*
 * Collects the views of the chat screen layout into one object: the message list, input area,
 * toolbar, placeholder, popup, scroll-down button, branding and debug views, two extra widget
 * containers, a child fragment host and a nested chat tools panel. inflate builds
 * R.layout.fragment_hc_chat and calls bind. bind checks each required child in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. The chat tools panel is
 * bound through CoordinatorBottomSheetBinding, so this binding holds a nested binding for it
 * rather than a plain view.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.cancel_popup.HcBottomPopupView;
import com.synevik.library.utils.views.HCBrandingView;
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer;
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer;
import com.synevik.library.utils.views.debug.DebugView;
import com.synevik.library.utils.views.fab_down.FabDownView;
import com.synevik.library.utils.views.input.HcInputView;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;
import com.synevik.library.utils.views.toolbar.HCToolbarView;

public final class HcChatFragmentBinding implements ViewBinding {
  /**
   * Same object as rootContainer; both come from the view passed to bind.
   */
  private final FrameLayout root;

  public final FragmentContainerView childFragments;

  public final FrameLayout rootContainer;

  public final ConstraintLayout contentContainer;

  public final FabDownView fabDown;

  public final AdditionalChatContainer additionalChatContainer;

  public final HCBrandingView brandingView;

  public final DebugView debugView;

  public final UnderKeyboardAdditionalChatContainer underKeyboardAdditionalChatContainer;

  /**
   * Nested binding built from the view with id layout_hc_chat_tools; the panel's contents are
   * reached through this object.
   */
  public final CoordinatorBottomSheetBinding chatTools;

  public final HcInputView messageAreaContainer;

  public final RecyclerView messagesList;

  public final HcPlaceholderView placeholder;

  public final HcBottomPopupView popupView;

  public final HCToolbarView toolbarView;

  private HcChatFragmentBinding(FrameLayout root, FragmentContainerView childFragments,
      FrameLayout rootContainer, ConstraintLayout contentContainer, FabDownView fabDown,
      AdditionalChatContainer additionalChatContainer, HCBrandingView brandingView,
      DebugView debugView,
      UnderKeyboardAdditionalChatContainer underKeyboardAdditionalChatContainer,
      CoordinatorBottomSheetBinding chatTools, HcInputView messageAreaContainer,
      RecyclerView messagesList, HcPlaceholderView placeholder, HcBottomPopupView popupView,
      HCToolbarView toolbarView) {
    this.root = root;
    this.childFragments = childFragments;
    this.rootContainer = rootContainer;
    this.contentContainer = contentContainer;
    this.fabDown = fabDown;
    this.additionalChatContainer = additionalChatContainer;
    this.brandingView = brandingView;
    this.debugView = debugView;
    this.underKeyboardAdditionalChatContainer = underKeyboardAdditionalChatContainer;
    this.chatTools = chatTools;
    this.messageAreaContainer = messageAreaContainer;
    this.messagesList = messagesList;
    this.placeholder = placeholder;
    this.popupView = popupView;
    this.toolbarView = toolbarView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static HcChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params. The explicit addView
    // then attaches only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hc_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HcChatFragmentBinding bind(View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block through any break keeps id at the view
    // that was not found; the failure path after the block relies on this to name it.
    missingId: {
      id = R.id.child_fragments;
      FragmentContainerView childFragments = ViewBindings.findChildViewById(rootView, id);
      if (childFragments == null) {
        break missingId;
      }

      // rootContainer is the root itself, so it is cast rather than looked up. This cast runs
      // after the child_fragments check, so a missing child_fragments is reported before a wrong
      // root type.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.content_container1;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fab_down;
      FabDownView fabDown = ViewBindings.findChildViewById(rootView, id);
      if (fabDown == null) {
        break missingId;
      }

      id = R.id.hc_additional_widgets_container;
      AdditionalChatContainer additionalChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalChatContainer == null) {
        break missingId;
      }

      id = R.id.hc_branding_view;
      HCBrandingView brandingView = ViewBindings.findChildViewById(rootView, id);
      if (brandingView == null) {
        break missingId;
      }

      id = R.id.hc_debug_view;
      DebugView debugView = ViewBindings.findChildViewById(rootView, id);
      if (debugView == null) {
        break missingId;
      }

      id = R.id.hc_under_keyboard_additional_widgets_container;
      UnderKeyboardAdditionalChatContainer underKeyboardAdditionalChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (underKeyboardAdditionalChatContainer == null) {
        break missingId;
      }

      id = R.id.layout_hc_chat_tools;
      // Looked up as a plain View and null-checked here before being passed on, so a missing
      // layout_hc_chat_tools is reported by this method under its own id.
      View layoutHcChatTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutHcChatTools == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this nested bind does happens before
      // message_area_container and the later children are checked.
      CoordinatorBottomSheetBinding chatTools = CoordinatorBottomSheetBinding.bind(layoutHcChatTools);

      id = R.id.message_area_container;
      HcInputView messageAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageAreaContainer == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.popup_view;
      HcBottomPopupView popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      HCToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      return new HcChatFragmentBinding((FrameLayout) rootView, childFragments, rootContainer,
          contentContainer, fabDown, additionalChatContainer, brandingView, debugView,
          underKeyboardAdditionalChatContainer, chatTools, messageAreaContainer, messagesList,
          placeholder, popupView, toolbarView);
    }
    // Example: if messages_list is absent while all earlier views exist, id still holds
    // R.id.messages_list and the message ends with its resource name; the views after it in the
    // order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
