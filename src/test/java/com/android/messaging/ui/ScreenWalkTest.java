/*
 * Walks the app from its first screens to each main tab with real touch events, checking every
 * screen on the way. tap sends a down and an up event through the window root, so the view's own
 * hit testing picks the receiver, and returns whichever activity AppDriver.follow reports
 * afterwards. checkScreen walks the decor view of the activity and of every showing dialog;
 * checkTree picks the views that count as controls, and checkControl asserts each has a size and
 * lies inside its root unless a scrolling ancestor holds it. Each tap first runs checkControl on
 * its target, so an invisible target fails before any event is sent.
 */
package com.android.messaging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.messaging.AppDriver;
import com.android.messaging.AppTestRunner;
import com.android.messaging.R;
import com.android.messaging.ui.conversationlist.ConversationListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ways in from the first screen, by touch, on a phone of 360 by 740 dp: each screen's controls
 * and texts have a size and lie on the screen (or in a list or scroll view), and each touch reaches
 * the control it is aimed at.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @After
    public void tearDown() {
        AppDriver.reset();
    }

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        Activity screen = AppDriver.launchApp();
        checkScreen(screen);
        // tap returns the activity in front after the touch, so screen is reassigned to follow the
        // app from one screen to the next.
        screen = tap(screen, screen.findViewById(R.id.btn_continue));
        // At most three more screens are stepped through, and the loop stops early on the first
        // screen without btn_next; the bound keeps a screen that keeps showing btn_next from
        // looping forever.
        for (int i = 0; i < 3 && screen.findViewById(R.id.btn_next) != null; i++) {
            checkScreen(screen);
            screen = tap(screen, screen.findViewById(R.id.btn_next));
        }
        // The app is launched again; the cast holds only if this launch now lands on the
        // conversation list.
        final ConversationListActivity main = (ConversationListActivity) AppDriver.launchApp();
        checkScreen(main);
        // the permissions dialog: the user allows the app's permissions in the system's dialog
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS);
        // Permissions are granted before the dialog's continue is tapped, and the button is
        // checked against the dialog's own decor view, not the activity's.
        tap(main, ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The tab views are the children of the first child of bottom_navigation; tab i must
        // switch the pager to page i.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            tap(main, tabs.getChildAt(tab));
            assertEquals(tab, ((ViewPager) main.findViewById(R.id.bottom_navigation_view_pager)).getCurrentItem());
            checkScreen(main);
        }
    }

    /** A real touch at the centre of the view, through its window; the view must take it. */
    private static Activity tap(final Activity activity, final View view) throws ClassNotFoundException {
        checkControl(view.getRootView(), view);
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a 200 by 60 px view at (40, 100) is touched at (140, 130).
        final float x = at[0] + view.getWidth() / 2f;
        final float y = at[1] + view.getHeight() / 2f;
        final long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the tap timeout lets a view inside a scrolling container, which only shows
        // as pressed after that delay, be pressed before the check; isPressed then proves that
        // this view, not one lying over it, took the down event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        assertTrue(describe(view) + " is not reached by a touch at its centre", view.isPressed());
        // The up event keeps the down time and comes 150 ms later, so it completes the same
        // gesture as a tap rather than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle();
        return AppDriver.follow(activity);
    }

    /** The screen and the dialogs shown over it. */
    private static void checkScreen(final Activity activity) {
        final List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and since dismissed are filtered out by isShowing.
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        for (View root : roots) {
            checkTree(root, root);
        }
    }

    private static void checkTree(final View root, final View view) {
        // Hidden views are skipped with their whole subtree; && binds tighter than ||, so only a
        // ViewPager page lying outside the window sideways is skipped as well.
        if (!view.isShown() || view.getParent() instanceof ViewPager && !onScreen(root, view)) {
            return;
        }
        // A control is anything clickable, or any TextView with text; an empty label is not
        // checked.
        if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            checkControl(root, view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkTree(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Not 0 px, and within the window unless a list or scroll view holds it. */
    private static void checkControl(final View root, final View view) {
        assertTrue(describe(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are in pixels: at xhdpi the 360 by 740 dp window is 720 by 1480 px, so a 40 px
        // view at x 700 ends at 740 and fails unless a list or scroll view holds it.
        assertTrue(describe(view) + " is off the screen", scrolled(view) || at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }

    private static boolean onScreen(final View root, final View view) {
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only horizontal overlap counts: a page at x 720 in a 720 px window, or one 720 px wide
        // at x -720 (ending at 0), is off screen.
        return at[0] < root.getWidth() && at[0] + view.getWidth() > 0;
    }

    private static boolean scrolled(final View view) {
        // Ancestors are walked until the parent is no longer a View, which ends the loop at the
        // top of the window.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView
                    || parent instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    private static String describe(final View view) {
        // Failure messages name the view's class, its resource entry name when it has an id, its
        // text for a TextView, and the activity it belongs to.
        final String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        final String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text + " on " + view.getContext().getClass().getSimpleName();
    }
}
