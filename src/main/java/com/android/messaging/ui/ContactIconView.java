/*
 * Shows a participant's avatar. A uri with the content, file or android.resource scheme goes to
 * the inherited image loading; any other uri, or null, becomes a drawn round tile. The tile shows
 * the first letter of the uri's "n" query parameter or, failing that, of the normalized
 * destination. The contact id and lookup key passed with the uri are stored in fields that the
 * click listener reads at tap time. The view is clickable only when both are set, and a tap then
 * opens the quick contact card.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Avatar of a participant. A photo uri is loaded like any image; an avatar uri that carries only
 * a name (query parameter "n") is drawn as a round tile with the name's first letter. A tap opens
 * the contact when one is known.
 */
public class ContactIconView extends AsyncImageView {
    /**
     * The hash of the trimmed name picks an entry, so the same name always gets the same tile
     * colour.
     */
    private static final int[] TILE_COLORS = {
            0xFF5C6BC0, 0xFF26A69A, 0xFFEF6C00, 0xFF8D6E63, 0xFFEC407A, 0xFF7E57C2, 0xFF42A5F5};

    /**
     * Replaced on every setImageResourceUri call; the one-argument overload stores 0, which leaves
     * the avatar without a contact.
     */
    private long mContactId;
    private String mContactLookupKey;

    public ContactIconView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The listener is set once and reads the fields when tapped, so it follows later
        // setImageResourceUri calls.
        setOnClickListener(v -> {
            if (mContactId > 0 && !TextUtils.isEmpty(mContactLookupKey)) {
                ContactsContract.QuickContact.showQuickContact(getContext(), ContactIconView.this,
                        ContactsContract.Contacts.getLookupUri(mContactId, mContactLookupKey),
                        ContactsContract.QuickContact.MODE_LARGE, null);
            }
        });
        // setOnClickListener makes the view clickable, so this turns that off again until a
        // contact is known.
        setClickable(false);
    }

    public void setImageResourceUri(final Uri uri) {
        setImageResourceUri(uri, 0, null, null);
    }

    public void setImageResourceUri(final Uri uri, final long contactId,
            final String contactLookupKey, final String normalizedDestination) {
        mContactId = contactId;
        mContactLookupKey = contactLookupKey;
        // The same test the click listener makes, so the view only takes taps that would open a
        // contact.
        setClickable(mContactId > 0 && !TextUtils.isEmpty(contactLookupKey));
        final String scheme = uri == null ? null : uri.getScheme();
        // Only these schemes are loaded as images; every other uri, including null, falls through
        // to the letter tile.
        if ("content".equals(scheme) || "file".equals(scheme)
                || "android.resource".equals(scheme)) {
            super.setImageResourceUri(uri);
            return;
        }
        super.setImageResourceUri(null);
        // getQueryParameter throws on an opaque uri such as "mailto:x", so only a hierarchical uri
        // is asked for "n".
        String name = uri != null && uri.isHierarchical() ? uri.getQueryParameter("n") : null;
        if (TextUtils.isEmpty(name)) {
            // The destination may itself be null or empty, which gives the tile with the plain
            // figure.
            name = normalizedDestination;
        }
        setImageDrawable(new LetterTileDrawable(name));
    }

    private static class LetterTileDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mLetter;
        private final int mColor;

        LetterTileDrawable(final String name) {
            final String trimmed = name == null ? "" : name.trim();
            // Example: "  alice" trims to "alice" and gives "A"; "+1 555" starts with '+', not a
            // letter, so the letter is empty.
            mLetter = trimmed.isEmpty() || !Character.isLetter(trimmed.charAt(0)) ? ""
                    : trimmed.substring(0, 1).toUpperCase(Locale.getDefault());
            mColor = TILE_COLORS[Math.abs(trimmed.hashCode()) % TILE_COLORS.length];
        }

        @Override
        public void draw(final Canvas canvas) {
            final Rect bounds = getBounds();
            // The disc fits the shorter side: bounds of 100x60 give radius 30 around the rect's
            // centre.
            final float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            mPaint.setColor(mColor);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            if (mLetter.isEmpty()) {
                // No name: a plain head and shoulders
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY() - radius / 4,
                        radius / 3, mPaint);
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY() + radius * 0.8f,
                        radius / 1.6f, mPaint);
                return;
            }
            // A text size equal to the radius makes the letter about half the disc's diameter.
            mPaint.setTextSize(radius);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // ascent is negative and descent positive, so subtracting their mean lowers the
            // baseline. Ascent -28 and descent 7 give a mean of -10.5, which puts the baseline at
            // centreY + 10.5 and centres the glyph.
            canvas.drawText(mLetter, bounds.exactCenterX(),
                    bounds.exactCenterY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            // -1 means no intrinsic size, so the tile takes whatever bounds its view gives it.
            return -1;
        }

        @Override
        public void setAlpha(final int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc stay undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
