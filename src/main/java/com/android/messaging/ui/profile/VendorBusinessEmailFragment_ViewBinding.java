/*
 * Fills the fragment's four view fields from the given root view by id, each required and checked
 * against its type, and resolves its three colours from the root's context. unbind nulls the view
 * fields, leaving the colour ints as they are, and works only once per binding.
 */
package com.android.messaging.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class VendorBusinessEmailFragment_ViewBinding implements Unbinder {
  private VendorBusinessEmailFragment target;

  @UiThread
  public VendorBusinessEmailFragment_ViewBinding(VendorBusinessEmailFragment target, View source) {
    this.target = target;

    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mInputEmail'", EditText.class);
    target.mInputPhoneValidity = Utils.findRequiredViewAsType(source, R.id.img_validity, "field 'mInputPhoneValidity'", ImageView.class);
    target.mUseEmail = Utils.findRequiredViewAsType(source, R.id.tv_use_email, "field 'mUseEmail'", TextView.class);
    target.mRemoveEmail = Utils.findRequiredViewAsType(source, R.id.tv_remove_email, "field 'mRemoveEmail'", TextView.class);

    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.grey = ContextCompat.getColor(context, R.color.gray_disabled);
    target.red = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorBusinessEmailFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEmail = null;
    target.mInputPhoneValidity = null;
    target.mUseEmail = null;
    target.mRemoveEmail = null;
  }
}
