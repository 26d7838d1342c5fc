// Stand-in for drawabletoolbox: builds a GradientDrawable (shape, size, fill, stroke, dashes, corners), or takes a
// base drawable, and wraps it in a RippleDrawable when ripple is on.
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private int size = -1;
    private Integer solidColor;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;
    private int dashWidth;
    private int dashGap;
    private int cornerRadius;
    private boolean ripple;
    private int rippleColor = Color.argb(0x80, 0x80, 0x80, 0x80);
    private Drawable baseDrawable;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder size(int size) {
        this.size = size;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder dashWidth(int width) {
        dashWidth = width;
        return this;
    }

    public DrawableBuilder dashGap(int gap) {
        dashGap = gap;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        cornerRadius = radius;
        return this;
    }

    public DrawableBuilder ripple(boolean ripple) {
        this.ripple = ripple;
        return this;
    }

    public DrawableBuilder rippleColor(int color) {
        rippleColor = color;
        return this;
    }

    public DrawableBuilder baseDrawable(Drawable drawable) {
        baseDrawable = drawable;
        return this;
    }

    public Drawable build() {
        Drawable content = baseDrawable;
        if (content == null) {
            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(shape);
            if (size >= 0) {
                shapeDrawable.setSize(size, size);
            }
            if (solidColor != null) {
                shapeDrawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                shapeDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
            }
            if (shape == GradientDrawable.RECTANGLE) {
                shapeDrawable.setCornerRadius(cornerRadius);
            }
            content = shapeDrawable;
        }
        if (!ripple) {
            return content;
        }
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(shape);
        mask.setColor(Color.WHITE);
        if (shape == GradientDrawable.RECTANGLE) {
            mask.setCornerRadius(cornerRadius);
        }
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }
}
