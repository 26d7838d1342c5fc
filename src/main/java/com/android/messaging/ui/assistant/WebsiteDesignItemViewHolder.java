/*
 * Renders one website theme as a list row: a rounded background preview plus three sample buttons,
 * and reports taps on the row through the event bus. bindModel keeps the theme so the click
 * handler can send it, then hands the bound views to drawTheme. drawTheme is static and takes the
 * views as arguments, so it needs no holder instance. It first builds the background from the
 * theme's background style (gradient, flat color or remote image), then picks a button drawable
 * from the button style and tints it with the theme's button color.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistWebsiteThemeClickItemEvent;
import com.android.messaging.util.ImageUtils;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * The holder's views are filled in by WebsiteDesignItemViewHolder_ViewBinding, and every theme
 * color is a hex string passed through getColorFromHex.
 */
public class WebsiteDesignItemViewHolder extends BaseViewHolder<CallAssistWebsiteTheme> {

    @BindView(R.id.iv_theme)
    SimpleDraweeView mThumbnail;
    @BindView(R.id.content)
    ViewGroup content;
    @BindView(R.id.iv_thumb1)
    ImageView mThumb1;
    @BindView(R.id.iv_thumb2)
    ImageView mThumb2;
    @BindView(R.id.iv_thumb3)
    ImageView mThumb3;
    /**
     * Last bound theme, read by contentClick, so a tap reports whatever bindModel most recently
     * stored in this recycled holder.
     */
    private CallAssistWebsiteTheme item;
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    WebsiteDesignItemViewHolder(ViewGroup parent) {
        super(inflate(parent, R.layout.website_design_item_holder));
    }

    @Override
    public void bindModel(CallAssistWebsiteTheme item) {
        this.item = item;
        // content is used here only as a source of Resources for the dimensions and drawables that
        // drawTheme needs.
        Resources res = content.getResources();

        drawTheme(mThumbnail, item, res, mThumb1, mThumb2, mThumb3);
    }

    /**
     * Accepts whatever Color.parseColor accepts, plus the short form: for example "#0af" becomes
     * "#00aaff" and parses to that color. Any other string goes straight to parseColor, which
     * throws IllegalArgumentException when it can't read it.
     */
    private static int getColorFromHex(String hexColor) {
        // expand short "#rgb" form to "#rrggbb"
        if (hexColor.length() == 4 && hexColor.charAt(0) == '#') {
            String regex = "#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])";
            hexColor = hexColor.replaceAll(regex, "#$1$1$2$2$3$3");
        }
        return Color.parseColor(hexColor);
    }

    public static void drawTheme(SimpleDraweeView themeMainLayout, CallAssistWebsiteTheme item, Resources
            res, ImageView thumb1, ImageView thumb2, ImageView thumb3) {
        // There is no default branch, so a background style outside these three leaves the view's
        // current hierarchy in place, which on a recycled holder is the previous theme's
        // background.
        switch (item.getBackgroundStyle()) {

            case GRADIENT:
                ImageUtils.setImage(themeMainLayout, null, 0);

                // The top edge takes the background color and the bottom edge the gradient end
                // color. Both are parsed as hex, so a bad value throws out of drawTheme before the
                // hierarchy is replaced.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{getColorFromHex(item.getBackgroundColor()), getColorFromHex(item
                                .getBackgroundGradientEndColor())});
                gradientDrawable.setCornerRadius(res.getDimensionPixelSize(R.dimen.content_corner_radius));

                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
                builder.setBackground(gradientDrawable);
                // Each bind builds a fresh hierarchy, so the rounding, gray background and retry
                // icon left by an earlier IMAGE bind on this recycled view are dropped.
                themeMainLayout.setHierarchy(builder.build());
                break;

            case FLAT_COLOR:
                ImageUtils.setImage(themeMainLayout, null, 0);

                // A flat fill with the same corner radius as the gradient case, so both styles
                // have the same shape.
                RoundedColorDrawable roundedColorDrawable = new RoundedColorDrawable(getColorFromHex(item.getBackgroundColor()));
                roundedColorDrawable.setRadius(res.getDimensionPixelSize(R.dimen.content_corner_radius));

                GenericDraweeHierarchyBuilder builder2 = new GenericDraweeHierarchyBuilder(res);
                builder2.setBackground(roundedColorDrawable);

                themeMainLayout.setHierarchy(builder2.build());
                break;

            case IMAGE:
                try {
                    // Requests the 750x560 thumbnail variant of the background image. Any
                    // exception from the URL conversion or the image setup is printed, and the
                    // rest of this branch is skipped.
                    ImageRequestBuilder b = ImageRequestBuilder.newBuilderWithSource(SdkUtils.urlStringToUri(item
                                    .getBackgroundImageUrl(),
                            Picture.ThumbnailVariant.THUMBNAIL_750_X_560));
                    // The hierarchy is set before the request so that its rounding, gray
                    // background and retry icon apply to this image load.
                    themeMainLayout.setHierarchy(getGenericDraweeHierarchy(themeMainLayout.getContext()).build());
                    ImageUtils.setImage(themeMainLayout, b, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        Drawable resource = null;
        // Each button style maps to one drawable. A style that matches no case leaves resource
        // null.
        switch (item.getButtonStyle()) {
            case FILL_RECTANGLE:
                resource = res.getDrawable(R.drawable.ic_button_style_fill_rectangle, null);
                break;
            case FILL_ROUNDED:
                resource = res.getDrawable(R.drawable.ic_button_style_fill_rounded, null);
                break;
            case FILL_OVAL:
                resource = res.getDrawable(R.drawable.ic_button_style_fill_oval, null);
                break;
            case OUTLINE_RECTANGLE:
                resource = res.getDrawable(R.drawable.ic_button_style_outline_rectangle, null);
                break;
            case OUTLINE_ROUNDED:
                resource = res.getDrawable(R.drawable.ic_button_style_outline_rounded, null);
                break;
            case OUTLINE_OVAL:
                resource = res.getDrawable(R.drawable.ic_button_style_outline_oval, null);
                break;
            case HARD_SHADOW_ROUNDED:
                resource = res.getDrawable(R.drawable.ic_button_style_hardshadow_rounded, null);
                break;
            case HARD_SHADOW_RECTANGLE:
                resource = res.getDrawable(R.drawable.ic_button_style_hardshadow_rectangle, null);
                break;
            case HARD_SHADOW_OVAL:
                resource = res.getDrawable(R.drawable.ic_button_style_hardshadow_oval, null);
                break;
            case SOFT_SHADOW_RECTANGLE:
                resource = res.getDrawable(R.drawable.ic_button_style_softshadow_rectangle, null);
                break;
            case SOFT_SHADOW_ROUNDED:
                resource = res.getDrawable(R.drawable.ic_button_style_softshadow_rounded, null);
                break;
            case SOFT_SHADOW_OVAL:
                resource = res.getDrawable(R.drawable.ic_button_style_softshadow_oval, null);
                break;
        }

        try {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource. Exceptions are swallowed here: a null
            // resource then skips the block below, and an unreadable button color leaves the
            // drawable untinted.
            resource = resource.mutate();
            resource.setTint(getColorFromHex(item.getButtonColor()));
        } catch (Exception e) {
        }

        if (resource != null) {
            // One tinted drawable instance is shared by all three sample buttons.
            thumb1.setImageDrawable(resource);
            thumb2.setImageDrawable(resource);
            thumb3.setImageDrawable(resource);
        }
    }

    /**
     * Builds the hierarchy for the IMAGE background: corners rounded to the content radius, a
     * rounded gray background behind the image, and a 1 ms fade so the image appears almost at
     * once. When a load fails and can be retried, a refresh icon is shown centered.
     */
    private static GenericDraweeHierarchyBuilder getGenericDraweeHierarchy(Context context) {
        final Resources resources = context.getResources();
        final int drawCorners = resources.getDimensionPixelSize(R.dimen.content_corner_radius);

        RoundingParams roundingParams = RoundingParams.fromCornersRadius(drawCorners);

        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());

        builder.setFadeDuration(1);
        builder.setRoundingParams(roundingParams);
        builder.setBackground(resources.getDrawable(R.drawable.rounded_gray_btn, null));
        builder.setRetryImage(R.drawable.ic_menu_refresh_holo_dark, ScalingUtils.ScaleType.CENTER_INSIDE);

        return builder;
    }

    @OnClick(R.id.theme_main_layout)
    void contentClick(View v) {
        // The position is read at click time with getLayoutPosition, so it gives the row's current
        // place in the layout, not the place it had when it was bound.
        AssistWebsiteThemeClickItemEvent event = new AssistWebsiteThemeClickItemEvent(item);
        event.setPosition(getLayoutPosition());

        EventBus.getDefault().post(event);
    }
}
