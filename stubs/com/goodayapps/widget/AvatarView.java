// Stand-in for the AvatarView widget library: a round ImageView that shows its picture in a circle, or with none
// a text placeholder on a coloured disc, with an optional border.
package com.goodayapps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int textColor = Color.WHITE;
    private int backgroundPlaceholderColor = Color.GRAY;
    private String placeholderText;
    private AvatarDrawable.Volumetric volumetricType = AvatarDrawable.Volumetric.NONE;
    private Typeface textTypeface;
    private float textSizePercentage = 0.8f;
    private int borderColor;
    private int borderWidth;

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int side = Math.min(w, h);
        int left = getPaddingLeft() + (w - side) / 2;
        int top = getPaddingTop() + (h - side) / 2;
        Rect r = new Rect(left, top, left + side, top + side);
        float radius = side / 2f;
        if (getDrawable() != null) {
            clip.reset();
            clip.addCircle(r.exactCenterX(), r.exactCenterY(), radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundPlaceholderColor);
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, paint);
            if (placeholderText != null) {
                AvatarDrawable.drawText(canvas, paint, r, placeholderText, radius * textSizePercentage,
                        textColor, textTypeface);
            }
            if (volumetricType == AvatarDrawable.Volumetric.PLACEHOLDER) {
                AvatarDrawable.drawShade(canvas, paint, r, radius);
            }
        }
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius - borderWidth / 2f, paint);
        }
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setBackgroundPlaceholderColor(int color) {
        backgroundPlaceholderColor = color;
        invalidate();
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String text) {
        placeholderText = text;
        invalidate();
    }

    public AvatarDrawable.Volumetric getVolumetricType() {
        return volumetricType;
    }

    public void setVolumetricType(AvatarDrawable.Volumetric type) {
        volumetricType = type;
        invalidate();
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public void setTextTypeface(Typeface typeface) {
        textTypeface = typeface;
        invalidate();
    }

    public void setTextSizePercentage(float percentage) {
        textSizePercentage = percentage;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }
}
