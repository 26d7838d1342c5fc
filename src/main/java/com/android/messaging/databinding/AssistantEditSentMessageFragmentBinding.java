/*
 * Gives typed access to the views of the assistant_edit_sent_message_fragment layout, whose top
 * view is a NestedScrollView. inflate turns the layout into a view tree and hands its top view to
 * bind, which can also be called on a tree inflated elsewhere. bind finds each required child by
 * id in a fixed order and builds the holder only once every one is present; otherwise it throws
 * naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.R;
import com.android.messaging.ui.MaxHeightScrollView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class AssistantEditSentMessageFragmentBinding implements ViewBinding {
  /**
   * The same object as mainContent, since bind fills both from the one view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final MaterialCardView mcCard;

  @NonNull
  public final MaxHeightScrollView svCard;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout tabsContent;

  @NonNull
  public final TextView tvMessageBody;

  @NonNull
  public final ViewPager viewpagerMedia;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check when
   * it is stored.
   */
  private AssistantEditSentMessageFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mainContent, @NonNull MaterialCardView mcCard,
      @NonNull MaxHeightScrollView svCard, @NonNull TabLayout tabs,
      @NonNull LinearLayout tabsContent, @NonNull TextView tvMessageBody,
      @NonNull ViewPager viewpagerMedia) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mcCard = mcCard;
    this.svCard = svCard;
    this.tabs = tabs;
    this.tabsContent = tabsContent;
    this.tvMessageBody = tvMessageBody;
    this.viewpagerMedia = viewpagerMedia;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantEditSentMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditSentMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than parent, which
    // bind needs, while parent still supplies layout params; addView then does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_edit_sent_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditSentMessageFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The root itself serves as mainContent, taken by cast with no id lookup; a root of any
      // other class throws ClassCastException here before any child is searched.
      NestedScrollView mainContent = (NestedScrollView) rootView;

      id = R.id.mc_card;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException instead of counting as missing.
      MaterialCardView mcCard = ViewBindings.findChildViewById(rootView, id);
      if (mcCard == null) {
        break missingId;
      }

      id = R.id.sv_card;
      MaxHeightScrollView svCard = ViewBindings.findChildViewById(rootView, id);
      if (svCard == null) {
        break missingId;
      }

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

      id = R.id.tv_message_body;
      TextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.viewpagerMedia;
      ViewPager viewpagerMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMedia == null) {
        break missingId;
      }

      return new AssistantEditSentMessageFragmentBinding((NestedScrollView) rootView, mainContent,
          mcCard, svCard, tabs, tabsContent, tvMessageBody, viewpagerMedia);
    }
    // Reached only through break, with id still set to the failed lookup: if tabs is absent the
    // message names the tabs id, and tabs_content, tv_message_body and viewpagerMedia are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
