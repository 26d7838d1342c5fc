/*
 * A closing wizard screen whose only work is to pick its completion message from the wizard's mode
 * when the view is created.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.messaging.R;

public class DigitalBusinessCardWizardFinish extends DigitalBusinessCardWizardBaseFragment {

    @BindView(R.id.tvWizardDone)
    TextView tvWizardDone;

    public static DigitalBusinessCardWizardFinish newInstance() {
        DigitalBusinessCardWizardFinish fragment = new DigitalBusinessCardWizardFinish();
        fragment.createToolbarConfig();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.digitalbusinesscard_wizard_finish;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Customer-to-vendor mode takes priority over AI create mode; any other mode gets the
        // default finish text.
        if (wizardReference.isCustomerToVendorAIMode()) {
            tvWizardDone.setText(R.string.ai_wizard_customer_to_vendor_finish);
        }
        else {
            tvWizardDone.setText(wizardReference.isAICreateMode() ? R.string.ai_wizard_step_text_finish : R.string.wizard_step_text_finish);
        }
    }
}
