package com.android.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the app on Robolectric as its host (the manifest's Application, then
 * the launcher activity) with the backend stand-in up. It writes the texts the screen shows to
 * target/start.txt and the screen to target/start.png. With -Dstart=tab_more (or another tab) it
 * starts as a guest from the sign-up screen and opens that tab of the main window; with
 * -Dstart=<an activity's class> it opens that screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    static final String LAUNCHER = "com.android.messaging.ui.conversationlist.ConversationListActivity";

    @Test
    public void start() throws Exception {
        final String target = System.getProperty("start", "");
        final Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                target.isEmpty() || target.startsWith("tab_") ? LAUNCHER : target);
        if (target.startsWith("tab_")) {
            AppDriver.guestStart();
            // The tab goes in as EXTRA_TAB on the intent launched next, after the guest exists.
            intent.putExtra("EXTRA_TAB", target);
        }
        final Activity activity = AppDriver.launch(intent);
        final List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // Dialogs have their own windows outside the activity's decor view, so their texts are
        // collected separately; dismissed ones are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        final File png = new File("target/start.png");
        save(activity.getWindow().getDecorView(), png);
        // The screen's class goes first, above its texts.
        texts.add(0, "Screen: " + activity.getClass().getName());
        texts.add("Saved " + png.getAbsolutePath());
        Files.write(Paths.get("target/start.txt"), texts);
    }

    static void collectTexts(final View view, final List<String> texts) {
        // Skips hidden views and views wholly off screen, together with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void save(final View view, final File file) throws Exception {
        // Runs pending layout work first. A view that hasn't been laid out has zero size, and
        // createBitmap then throws.
        shadowOf(Looper.getMainLooper()).idle();
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
