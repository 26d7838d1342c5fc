package com.android.messaging.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.android.messaging.Factory;
import com.android.messaging.R;

/**
 * The drawables shared by the conversation views: message bubbles, coloured by direction,
 * selection and error.
 */
public class ConversationDrawables {
    private static ConversationDrawables sInstance;

    private final int mIncomingColor;
    private final int mOutgoingColor;
    private final int mSelectedColor;
    private final int mErrorColor;
    private final float mCornerRadius;
    private final float mArrowCornerRadius;

    /**
     * Built on first use from the application context, so it holds no activity.
     */
    public static ConversationDrawables get() {
        if (sInstance == null) {
            sInstance = new ConversationDrawables(Factory.get().getApplicationContext());
        }
        return sInstance;
    }

    private ConversationDrawables(final Context context) {
        final Resources resources = context.getResources();
        mIncomingColor = resources.getColor(R.color.grey_300, null);
        mOutgoingColor = resources.getColor(R.color.blue_light, null);
        mSelectedColor = resources.getColor(R.color.gray_disabled, null);
        mErrorColor = resources.getColor(R.color.red_warning, null);
        mCornerRadius = resources.getDimension(R.dimen.content_corner_radius);
        // The arrow corner is a quarter of the normal radius: 16px gives 4px.
        mArrowCornerRadius = mCornerRadius / 4;
    }

    /**
     * A rounded bubble; with an arrow, the corner on the sender's side next to the avatar is
     * nearly square.
     */
    public Drawable getBubbleDrawable(final boolean selected, final boolean incoming,
            final boolean needArrow, final boolean isError) {
        // A new drawable on each call, so changing one bubble leaves the others alone.
        final GradientDrawable bubble = new GradientDrawable();
        // Selection wins over error, and error wins over direction.
        bubble.setColor(selected ? mSelectedColor : isError ? mErrorColor
                : incoming ? mIncomingColor : mOutgoingColor);
        final float r = mCornerRadius;
        final float a = needArrow ? mArrowCornerRadius : r;
        // top-left, top-right, bottom-right, bottom-left; each as x and y radius
        bubble.setCornerRadii(incoming ? new float[] {a, a, r, r, r, r, r, r}
                : new float[] {r, r, a, a, r, r, r, r});
        return bubble;
    }
}
