// Stand-in for the AvatarView widget library: a round avatar drawable, a picture or a text placeholder on a coloured
// disc, with an optional volumetric shade.
package com.goodayapps.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AvatarDrawable extends Drawable {
    public enum Volumetric { NONE, PLACEHOLDER }

    private final int size;
    private final int backgroundColor;
    private final Volumetric volumetric;
    private final Drawable drawable;
    private final Placeholder placeholder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AvatarDrawable(Builder b) {
        size = b.size;
        backgroundColor = b.backgroundColor;
        volumetric = b.volumetric;
        drawable = b.drawable;
        placeholder = b.placeholder;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds().isEmpty() ? new Rect(0, 0, size, size) : getBounds();
        float radius = Math.min(r.width(), r.height()) / 2f;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, paint);
        if (drawable != null) {
            Path clip = new Path();
            clip.addCircle(r.exactCenterX(), r.exactCenterY(), radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            drawable.setBounds(r);
            drawable.draw(canvas);
            canvas.restore();
        } else if (placeholder != null && placeholder.text != null) {
            drawText(canvas, paint, r, placeholder.text, placeholder.size, placeholder.color, placeholder.typeface);
            if (volumetric == Volumetric.PLACEHOLDER) {
                drawShade(canvas, paint, r, radius);
            }
        }
    }

    static void drawText(Canvas canvas, Paint paint, Rect r, String text, float textSize, int color, Typeface typeface) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = r.exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, paint);
    }

    static void drawShade(Canvas canvas, Paint paint, Rect r, float radius) {
        paint.setShader(new RadialGradient(r.exactCenterX(), r.exactCenterY(), radius,
                Color.TRANSPARENT, Color.argb(60, 0, 0, 0), Shader.TileMode.CLAMP));
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, paint);
        paint.setShader(null);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int size;
        private int backgroundColor = Color.GRAY;
        private Volumetric volumetric = Volumetric.NONE;
        private Drawable drawable;
        private Placeholder placeholder;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder volumetric(Volumetric volumetric) {
            this.volumetric = volumetric;
            return this;
        }

        public Builder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Placeholder getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(Placeholder placeholder) {
            this.placeholder = placeholder;
        }

        public AvatarDrawable build() {
            return new AvatarDrawable(this);
        }
    }

    /** The text drawn when there is no picture. */
    public static class Placeholder {
        final String text;
        final float size;
        final int color;
        final Typeface typeface;

        Placeholder(Builder b) {
            text = b.text;
            size = b.size;
            color = b.color;
            typeface = b.typeface;
        }

        public static class Builder {
            private String text;
            private float size;
            private int color = Color.WHITE;
            private Typeface typeface;

            public Builder size(float size) {
                this.size = size;
                return this;
            }

            public Builder text(String text) {
                this.text = text;
                return this;
            }

            public Builder color(int color) {
                this.color = color;
                return this;
            }

            public Builder typeface(Typeface typeface) {
                this.typeface = typeface;
                return this;
            }

            public Placeholder build() {
                return new Placeholder(this);
            }
        }
    }
}
