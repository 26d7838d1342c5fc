/*
 * Wires DigitalBusinessCardWizardInfo to its layout. Four InputWithLabel fields receive the name,
 * phone, categories and address views, and three container rows forward clicks to categoriesClick,
 * businessPhoneClick and addressClick. The clicks come from the rows, not from the InputWithLabel
 * views themselves. unbind clears the fields and detaches the three listeners, which is why each
 * row view is kept in its own field.
 */
package com.android.messaging.ui.wizard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;

public class DigitalBusinessCardWizardInfo_ViewBinding implements Unbinder {
  private DigitalBusinessCardWizardInfo target;

  /**
   * Category row, kept so unbind can remove its listener; the next two fields do the same for the
   * phone and address rows.
   */
  private View view2131428491;

  private View view2131428597;

  private View view2131428452;

  public DigitalBusinessCardWizardInfo_ViewBinding(final DigitalBusinessCardWizardInfo target,
      View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.tvVendorName, "field 'mName'", InputWithLabel.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tvBusinessPhone, "field 'mPhone'", InputWithLabel.class);
    target.mCategories = Utils.findRequiredViewAsType(source, R.id.tvUserCategories, "field 'mCategories'", InputWithLabel.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mAddress'", InputWithLabel.class);
    // The local view is reassigned for each row. Each listener calls its own method and never
    // reads view, so the reuse does not mix up the click targets.
    view = Utils.findRequiredView(source, R.id.llCategories, "method 'categoriesClick'");
    view2131428491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhone, "method 'businessPhoneClick'");
    view2131428597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'addressClick'");
    view2131428452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
  }

  @Override
  public void unbind() {
    DigitalBusinessCardWizardInfo target = this.target;
    // Throws on a second call, since this.target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPhone = null;
    target.mCategories = null;
    target.mAddress = null;

    view2131428491.setOnClickListener(null);
    view2131428491 = null;
    view2131428597.setOnClickListener(null);
    view2131428597 = null;
    view2131428452.setOnClickListener(null);
    view2131428452 = null;
  }
}
