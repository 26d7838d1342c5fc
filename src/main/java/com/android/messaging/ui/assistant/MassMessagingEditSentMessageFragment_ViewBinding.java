/*
 * Binds the six views the fragment uses from its inflated layout and clears them again on unbind.
 * The constructor fills the fragment's fields at once, and unbind nulls them, so views are not
 * held after teardown.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class MassMessagingEditSentMessageFragment_ViewBinding implements Unbinder {
  private MassMessagingEditSentMessageFragment target;

  public MassMessagingEditSentMessageFragment_ViewBinding(MassMessagingEditSentMessageFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has the wrong type,
    // and names the field in the message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", NestedScrollView.class);
    target.mediaPager = Utils.findRequiredViewAsType(source, R.id.viewpagerMedia, "field 'mediaPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.tabsContent = Utils.findRequiredViewAsType(source, R.id.tabs_content, "field 'tabsContent'", ViewGroup.class);
    target.mcMessageView = Utils.findRequiredViewAsType(source, R.id.mc_card, "field 'mcMessageView'", MaterialCardView.class);
    target.tvMessageBody = Utils.findRequiredViewAsType(source, R.id.tv_message_body, "field 'tvMessageBody'", TextView.class);
  }

  @Override
  public void unbind() {
    MassMessagingEditSentMessageFragment target = this.target;
    // A second unbind is rejected, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.mainContent = null;
    target.mediaPager = null;
    target.tabLayout = null;
    target.tabsContent = null;
    target.mcMessageView = null;
    target.tvMessageBody = null;
  }
}
