/*
 * Binds one website row's views to its ViewHolder: it looks up the container, URL field and delete
 * icon by id, sends delete-icon clicks to onDeleteClick through a debouncing listener, and
 * resolves the gray and blue colours from the row's context. unbind reverses this once, clearing
 * the holder's view fields and the icon's click listener.
 */
package com.android.messaging.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.rey.material.widget.EditText;

public class PlusWebsitesFragment$OrganizationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlusWebsitesFragment.OrganizationAdapter.ViewHolder target;

  /**
   * Keeps the delete icon so unbind can detach the click listener set on it.
   */
  private View view2131428356;

  public PlusWebsitesFragment$OrganizationAdapter$ViewHolder_ViewBinding(final PlusWebsitesFragment.OrganizationAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.group_detail_member_content, "field 'mContainer'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteImageView' and method 'onDeleteClick'");
    target.mDeleteImageView = Utils.castView(view, R.id.iv_delete, "field 'mDeleteImageView'", ImageView.class);
    view2131428356 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so one quick
    // double tap cannot delete two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    Context context = source.getContext();
    target.gray = ContextCompat.getColor(context, R.color.gray_dark);
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  public void unbind() {
    PlusWebsitesFragment.OrganizationAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call is detected and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEditText = null;
    target.mDeleteImageView = null;

    view2131428356.setOnClickListener(null);
    view2131428356 = null;
  }
}
