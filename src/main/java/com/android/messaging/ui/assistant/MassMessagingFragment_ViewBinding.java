/*
 * Binds the fragment's views and click handlers from its inflated layout, and releases them again.
 * The constructor looks up the focus stub, pager, tab strip and tab content by id, wires four
 * buttons to their fragment handlers through debouncing listeners, and reads the blue color once.
 * unbind clears the same fields and listeners and may run only once.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.tabs.TabLayout;

public class MassMessagingFragment_ViewBinding implements Unbinder {
  private MassMessagingFragment target;

  /**
   * Each button is kept so that unbind can detach its listener.
   */
  private View viewMessagesViewAll;

  private View viewSentMessagesViewAll;

  private View viewContactsLists;

  private View viewCreateMessage;

  @UiThread
  public MassMessagingFragment_ViewBinding(final MassMessagingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field in its
    // message, so a layout missing any of these views fails at bind time.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mediaPager = Utils.findRequiredViewAsType(source, R.id.viewpagerMedia, "field 'mediaPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tabsContent = Utils.findRequiredViewAsType(source, R.id.tabs_content, "field 'tabsContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_messages_view_all, "method 'onMessagesViewAllClick'");
    viewMessagesViewAll = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagesViewAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sent_messages_view_all, "method 'onSentMessagesViewAllClick'");
    viewSentMessagesViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSentMessagesViewAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts_lists, "method 'onContactsListsClick'");
    viewContactsLists = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsListsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_message, "method 'onCreateMessageClick'");
    viewCreateMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateMessageClick();
      }
    });
    Context context = source.getContext();
    // The color is resolved from the source view's context and stored as an int, so it is not read
    // again later.
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassMessagingFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.focusStubView = null;
    target.mediaPager = null;
    target.tabLayout = null;
    target.tabsContent = null;

    // Detaching the listeners drops each view's reference to an anonymous listener that holds the
    // fragment.
    viewMessagesViewAll.setOnClickListener(null);
    viewMessagesViewAll = null;
    viewSentMessagesViewAll.setOnClickListener(null);
    viewSentMessagesViewAll = null;
    viewContactsLists.setOnClickListener(null);
    viewContactsLists = null;
    viewCreateMessage.setOnClickListener(null);
    viewCreateMessage = null;
  }
}
