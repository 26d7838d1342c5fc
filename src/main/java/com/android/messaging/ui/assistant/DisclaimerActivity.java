/*
 * Shows a screen whose text comes from the configuration proxy's contact-suggestion disclaimer,
 * and finishes when the close button is clicked.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.UiUtils;

/**
 * Shows the server's disclaimer on how contacts are used, until closed.
 */
public class DisclaimerActivity extends BugleActionBarActivity {
    @BindView(R.id.txt_disclaimer)
    TextView mTxtDisclaimer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer_activity);
        // Binding must follow setContentView so mTxtDisclaimer is found in the inflated layout
        // before its text is set.
        ButterKnife.bind(this);
        mTxtDisclaimer.setText(UiUtils.getConfigurationsProxy().getContactSuggestDisclaimerText());
    }

    @OnClick(R.id.btn_close)
    void onCloseClick() {
        finish();
    }
}
