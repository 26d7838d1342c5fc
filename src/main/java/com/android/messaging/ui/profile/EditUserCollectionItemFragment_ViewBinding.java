/*
 * Attaches the edit fragment's views to its fields by id and wires the picture, share and delete
 * clicks to its handlers. unbind undoes all of it. Every lookup throws if the id is missing or the
 * view has the wrong type, and the message names the field or method that needed it. The three
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.android.messaging.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditUserCollectionItemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private EditUserCollectionItemFragment target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View pictureBackgroundView;
  private View shareView;
  private View deleteView;

  public EditUserCollectionItemFragment_ViewBinding(final EditUserCollectionItemFragment target, View source) {
    this.target = target;

    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.profile_scrollview, "field 'mMainScrollView'", NestedScrollView.class);
    target.mLoadingProfileProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProfileProgress'", RelativeLayout.class);
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mPictureSection = Utils.findRequiredViewAsType(source, R.id.cvPhoto, "field 'mPictureSection'", CardView.class);

    // The picture view is both a field and a click target, so it is looked up once as a plain View
    // and then cast to SimpleDraweeView.
    pictureBackgroundView = Utils.findRequiredView(source, R.id.iv_picture_background, "field 'mPictureImageView' and method 'photoClick'");
    target.mPictureImageView = Utils.castView(pictureBackgroundView, R.id.iv_picture_background, "field 'mPictureImageView'", SimpleDraweeView.class);
    // Butterknife's debouncing listener filters rapid repeat clicks before calling the handler;
    // photoClick also applies its own 1000 ms guard.
    pictureBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    target.mCaptionTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_caption_title, "field 'mCaptionTitleTextView'", TextView.class);
    target.mPersonalGroup = Utils.findRequiredViewAsType(source, R.id.cvPersonal, "field 'mPersonalGroup'", CardView.class);
    target.mCaptionEditText = Utils.findRequiredViewAsType(source, R.id.et_caption, "field 'mCaptionEditText'", MaterialEditText.class);
    target.mDeleteCardView = Utils.findRequiredViewAsType(source, R.id.cvDelete, "field 'mDeleteCardView'", CardView.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'mDeleteTextView'", TextView.class);

    // The share and delete rows have no field; only their click handlers are bound.
    shareView = Utils.findRequiredView(source, R.id.llShare, "method 'shareClick'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });

    deleteView = Utils.findRequiredView(source, R.id.llDelete, "method 'deleteClick'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditUserCollectionItemFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainScrollView = null;
    target.mLoadingProfileProgress = null;
    target.focusStubView = null;
    target.mPictureSection = null;
    target.mPictureImageView = null;
    target.mCaptionTitleTextView = null;
    target.mPersonalGroup = null;
    target.mCaptionEditText = null;
    target.mDeleteCardView = null;
    target.mDeleteTextView = null;

    // Clearing the listeners means the views no longer call into the fragment after unbind.
    pictureBackgroundView.setOnClickListener(null);
    pictureBackgroundView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
