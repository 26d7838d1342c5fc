/*
 * Creates Typeface instances lazily and caches them, with one static field per family and weight,
 * each built on its first request and reused afterwards. Every per-font getter asserts that it
 * runs on the main thread. The unsynchronized null check and assignment rely on that single-thread
 * access. getFontNormal, getFontMedium and getFontBold pick the Noto family when UiUtils reports
 * RTL mode and the Roboto family otherwise.
 */
package com.android.messaging.util;

import android.graphics.Typeface;

public class Typefaces {
    private static Typeface sRobotoBold;
    private static Typeface sRobotoNormal;
    private static Typeface sRobotoMedium;
    private static Typeface sRobotoLight;
    private static Typeface sNotoBold;
    private static Typeface sNotoNormal;
    private static Typeface sNotoMedium;

    public static Typeface getRobotoBold() {
        Assert.isMainThread();
        if (sRobotoBold == null) {
            // Bold comes from the style flag on the sans-serif family, while medium and light
            // below use named families with NORMAL style.
            sRobotoBold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        return sRobotoBold;
    }

    public static Typeface getRobotoNormal() {
        Assert.isMainThread();
        if (sRobotoNormal == null) {
            sRobotoNormal = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        return sRobotoNormal;
    }

    public static Typeface getRobotoMedium() {
        Assert.isMainThread();
        if (sRobotoMedium == null) {
            sRobotoMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return sRobotoMedium;
    }

    public static Typeface getRobotoLight() {
        Assert.isMainThread();
        if (sRobotoLight == null) {
            sRobotoLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return sRobotoLight;
    }

    public static Typeface getNotoBold() {
        Assert.isMainThread();
        if (sNotoBold == null) {
            // The Noto getters all pass Typeface.NORMAL, so the weight comes from the family name
            // rather than from the style flag.
            sNotoBold = Typeface.create("notosanshebrew_bold", Typeface.NORMAL);
        }
        return sNotoBold;
    }

    public static Typeface getNotoNormal() {
        Assert.isMainThread();
        if (sNotoNormal == null) {
            sNotoNormal = Typeface.create("notosanshebrew", Typeface.NORMAL);
        }
        return sNotoNormal;
    }

    public static Typeface getNotoMedium() {
        Assert.isMainThread();
        if (sNotoMedium == null) {
            sNotoMedium = Typeface.create("notosanshebrew_medium", Typeface.NORMAL);
        }
        return sNotoMedium;
    }

    public static Typeface getFontNormal() {
        // RTL mode is checked on every call and not cached, so these three methods follow the
        // current mode while the underlying typefaces stay cached.
        return UiUtils.isRtlMode() ? getNotoNormal() : getRobotoNormal();
    }

    public static Typeface getFontMedium() {
        return UiUtils.isRtlMode() ? getNotoMedium() : getRobotoMedium();
    }

    public static Typeface getFontBold() {
        return UiUtils.isRtlMode() ? getNotoBold() : getRobotoBold();
    }

}
