/*
 * Shows one blocked participant with its name and contact icon; tapping the row unblocks that
 * participant through its bound data.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.BidiFormatter;
import androidx.core.text.TextDirectionHeuristicsCompat;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantListItemData;

/**
 * Shows an item in the list of blocked contacts
 */
public class BlockedParticipantListItemView extends LinearLayout {

    private ParticipantListItemData mData;
    private ContactIconView mContactIconView;
    private TextView mNameTextView;

    public BlockedParticipantListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        mNameTextView = findViewById(R.id.name);
        mContactIconView = findViewById(R.id.contact_icon);

        // The click reads mData, so bind must be called before the row can be tapped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mData.unblock(getContext());
            }
        });
    }

    public void bind(final ParticipantListItemData data) {
        mData = data;
        final BidiFormatter bidiFormatter = BidiFormatter.getInstance();

        // The display name is wrapped with a left-to-right heuristic so that mixed-direction names
        // keep their order.
        mNameTextView.setText(
                bidiFormatter.unicodeWrap(data.getDisplayName(), TextDirectionHeuristicsCompat.LTR));
        // The icon is resolved from the avatar URI together with the contact id, lookup key and
        // normalized destination.
        mContactIconView.setImageResourceUri(
                data.getAvatarUri(),
                data.getContactId(),
                data.getLookupKey(),
                data.getNormalizedDestination()
        );
        mNameTextView.setText(data.getDisplayName());
    }
}
