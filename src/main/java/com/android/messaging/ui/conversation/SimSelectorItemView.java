/*
 * One row of the SIM list, bound to a SubscriptionListEntry: it finds its views once after
 * inflation, bind fills the name, number and icon, and a tap on the row reports the bound entry to
 * the host given through setHostInterface.
 */
package com.android.messaging.ui.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.SubscriptionListData.SubscriptionListEntry;

/**
 * A SIM in the SIM selector: its icon, name and number.
 */
public class SimSelectorItemView extends LinearLayout {
    public interface HostInterface {
        void onSimItemClicked(SubscriptionListEntry item);
    }

    private SubscriptionListEntry mData;
    private TextView mNameTextView;
    private TextView mDetailsTextView;
    private SimIconView mSimIconView;
    private HostInterface mHost;

    public SimSelectorItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mNameTextView = findViewById(R.id.name);
        mDetailsTextView = findViewById(R.id.details);
        mSimIconView = findViewById(R.id.sim_icon);
        // The listener reads mData and mHost when the tap happens, so bind and setHostInterface
        // must both have run before the row can be tapped.
        setOnClickListener(v -> mHost.onSimItemClicked(mData));
    }

    public void bind(final SubscriptionListEntry simEntry) {
        mData = simEntry;
        mNameTextView.setText(simEntry.displayName);
        mDetailsTextView.setText(simEntry.displayDestination);
        // TextUtils.isEmpty treats null and "" alike, so a SIM without a number loses the details
        // line instead of showing a blank one.
        mDetailsTextView.setVisibility(TextUtils.isEmpty(simEntry.displayDestination)
                ? View.GONE : View.VISIBLE);
        mSimIconView.setImageResourceUri(simEntry.iconUri);
    }

    public void setHostInterface(final HostInterface host) {
        mHost = host;
    }
}
