package com.android.messaging.ui.conversation;

import android.content.Context;
import android.util.AttributeSet;

import com.android.messaging.ui.ContactIconView;

/**
 * The icon of a SIM, drawn from its self participant's avatar uri.
 */
public class SimIconView extends ContactIconView {
    /**
     * Only the XML constructor exists. The icon is set later through setImageResourceUri.
     */
    public SimIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
