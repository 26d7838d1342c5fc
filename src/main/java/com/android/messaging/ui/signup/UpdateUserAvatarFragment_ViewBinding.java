/*
 * Wires the avatar-update fragment's views to its fields and click handlers, and undoes that
 * wiring in unbind. The constructor finds each required view in source by id, stores typed views
 * on the fragment, and attaches a DebouncingOnClickListener that forwards clicks to a fragment
 * method. The listened-to views are also kept here so unbind can detach their listeners. unbind
 * clears the fragment's fields and listeners and can run only once.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UpdateUserAvatarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private UpdateUserAvatarFragment target;

  private View editImageButtonView;

  private View nextButtonView;

  /**
   * The profile-image frame has no field on the fragment, only a click handler, so this is the
   * only reference kept to it.
   */
  private View profileImageView;

  private View skipButtonView;

  public UpdateUserAvatarFragment_ViewBinding(final UpdateUserAvatarFragment target, View source) {
    this.target = target;

    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.ci_profile_image, "field 'mCircleImageView'", SimpleDraweeView.class);
    View view;
    // The found view is kept in view so the same instance is cast into the field, stored for
    // unbind and given the listener; findRequiredView throws if the id is absent from source.
    target.editImageButton = Utils.castView(view = Utils.findRequiredView(source, R.id.fabEditImage, "field 'editImageButton' and method 'selectImage'"), R.id.fabEditImage, "field 'editImageButton'", FloatingActionButton.class);
    editImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
    target.nextButton = Utils.castView(view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'nextClick'"), R.id.next, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    // Bound only for its click handler, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.fl_profile_image, "method 'profileselectImage'");
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileselectImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'skipClick'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserAvatarFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target and the stored
    // views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleImageView = null;
    target.editImageButton = null;
    target.nextButton = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop referencing the fragment.
    editImageButtonView.setOnClickListener(null);
    editImageButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
