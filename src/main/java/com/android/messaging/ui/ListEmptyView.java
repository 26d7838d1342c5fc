package com.android.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messaging.R;

/**
 * Stands in for an empty list: an image and a line of text saying why it is empty.
 */
public class ListEmptyView extends LinearLayout {
    private TextView mEmptyTextHint;

    public ListEmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setTextHint needs this view, so call it only after inflation finishes.
        mEmptyTextHint = findViewById(R.id.empty_text_hint);
    }

    public void setTextHint(final int textHintResId) {
        mEmptyTextHint.setText(textHintResId);
    }

    public void setTextHint(final String textHint) {
        mEmptyTextHint.setText(textHint);
    }
}
