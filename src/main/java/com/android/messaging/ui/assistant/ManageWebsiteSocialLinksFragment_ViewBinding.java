/*
 * Connects ManageWebsiteSocialLinksFragment to its inflated layout. It fills the section label,
 * name group, menu-label field, two position radio buttons and one text field for each contact or
 * social link. Clicks on the two radio buttons are routed to socialTopClick and socialBottomClick.
 * unbind() clears every field and both listeners, and it may be called only once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

/**
 * Binds the view fields and click handlers of ManageWebsiteSocialLinksFragment
 * to its layout, and releases them again in unbind().
 */
public class ManageWebsiteSocialLinksFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null state is how a repeated unbind() is
   * detected.
   */
  private ManageWebsiteSocialLinksFragment target;

  /**
   * Kept so unbind() can detach the listener from rb_top.
   */
  private View viewRbTop;

  /**
   * Kept so unbind() can detach the listener from rb_bottom.
   */
  private View viewRbBottom;

  public ManageWebsiteSocialLinksFragment_ViewBinding(final ManageWebsiteSocialLinksFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // provide all fifteen views.
    target.mSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'mSectionName'", TextView.class);
    target.mNameGroup = Utils.findRequiredViewAsType(source, R.id.lvName, "field 'mNameGroup'", ViewGroup.class);
    target.mMenuLabelEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mMenuLabelEditText'", MaterialEditText.class);
    target.mRbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'mRbBottom'", RadioButton.class);
    target.mRbTop = Utils.findRequiredViewAsType(source, R.id.rb_top, "field 'mRbTop'", RadioButton.class);
    target.mInstagram = Utils.findRequiredViewAsType(source, R.id.et_instagram, "field 'mInstagram'", MaterialEditText.class);
    target.mFacebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'mFacebook'", MaterialEditText.class);
    target.mTwitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'mTwitter'", MaterialEditText.class);
    target.mTiktok = Utils.findRequiredViewAsType(source, R.id.et_tiktok, "field 'mTiktok'", MaterialEditText.class);
    target.mLinkedin = Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'mLinkedin'", MaterialEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", MaterialEditText.class);
    target.mYoutube = Utils.findRequiredViewAsType(source, R.id.et_youtube, "field 'mYoutube'", MaterialEditText.class);
    target.mAmazon = Utils.findRequiredViewAsType(source, R.id.et_amazon, "field 'mAmazon'", MaterialEditText.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.et_call, "field 'mCall'", MaterialEditText.class);
    target.mWhatsapp = Utils.findRequiredViewAsType(source, R.id.et_whatsapp, "field 'mWhatsapp'", MaterialEditText.class);
    // rb_top is also bound as mRbTop. Looking it up again returns the same view and attaches the
    // click handler to it.
    view = Utils.findRequiredView(source, R.id.rb_top, "method 'socialTopClick'");
    viewRbTop = view;
    // Debounced, so a burst of taps calls socialTopClick once instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialTopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bottom, "method 'socialBottomClick'");
    viewRbBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialBottomClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageWebsiteSocialLinksFragment target = this.target;
    // Calling unbind() twice fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in unbind() still marks the binding as used.
    this.target = null;

    target.mSectionName = null;
    target.mNameGroup = null;
    target.mMenuLabelEditText = null;
    target.mRbBottom = null;
    target.mRbTop = null;
    target.mInstagram = null;
    target.mFacebook = null;
    target.mTwitter = null;
    target.mTiktok = null;
    target.mLinkedin = null;
    target.mEmail = null;
    target.mYoutube = null;
    target.mAmazon = null;
    target.mCall = null;
    target.mWhatsapp = null;

    // Both listeners capture the fragment. Detaching them stops the views from holding it after
    // unbind.
    viewRbTop.setOnClickListener(null);
    viewRbTop = null;
    viewRbBottom.setOnClickListener(null);
    viewRbBottom = null;
  }
}
