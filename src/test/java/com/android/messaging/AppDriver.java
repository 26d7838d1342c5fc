package com.android.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.time.Duration;

import org.puremvc.java.multicore.patterns.facade.Facade;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app the way a user does, for the start command and the tests: starts activities,
 * follows an activity that hands over to another, taps and types, and lets the app's background
 * work and delayed posts run.
 */
public final class AppDriver {
    /** A mobile number of the region the sign-up screen's country picker starts with. */
    public static final String LOCAL_PHONE = "9876543219";
    /** The app's PureMVC core (StartupUtil.ROOT_CORE). */
    private static final String ROOT_CORE = "RootCore";

    private AppDriver() {
    }

    /**
     * Wraps the checked IOException so callers need not declare it; a backend that can't start
     * fails the caller at once.
     */
    public static BackendStandIn startBackend() {
        try {
            return BackendStandIn.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread's tasks, delayed ones included, while the network answers arrive.
     */
    public static void settle() {
        // 60 rounds of 100 ms of looper time add up to 6 s of delayed posts. The 20 ms real
        // sleeps, 1.2 s in all, give background threads time to post their answers.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on settling rather than stopping early.
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(final Intent intent) throws ClassNotFoundException {
        // The intent must name a component. Its class is loaded by name, so an unknown class
        // throws ClassNotFoundException.
        final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        final Activity activity = setup(cls, intent).get();
        settle();
        // The new activity may hand over again. follow then launches the next one, so a chain of
        // hand-overs ends on the last activity.
        return follow(activity);
    }

    /**
     * Creates the activity and, unless it finished in onCreate (Android then goes straight to
     * onDestroy), starts and resumes it.
     */
    public static <T extends Activity> ActivityController<T> setup(final Class<T> cls, final Intent intent) {
        final ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller;
    }

    /**
     * An activity that finished after starting another of the app's activities hands over to it.
     */
    public static Activity follow(final Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // followed at most once.
        final Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            return launch(next);
        }
        return activity;
    }

    /**
     * Signs the user out as the app does (its logout command) and drops the SDK's core, so that the
     * next test's Application starts the app anew.
     */
    public static void reset() {
        // The notification runs the logout. settle lets its work finish while the core still
        // exists, and only then is the core removed.
        Facade.getInstance(ROOT_CORE).sendNotification("ActivationInitialize");
        settle();
        Facade.removeCore(ROOT_CORE);
    }

    public static Activity launchApp() throws ClassNotFoundException {
        return launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), AppStart.LAUNCHER));
    }

    /**
     * Returns the activity the tap handed over to, or the same activity if there was no hand-over.
     */
    public static Activity click(final Activity activity, final int viewId) throws ClassNotFoundException {
        activity.findViewById(viewId).performClick();
        settle();
        return follow(activity);
    }

    /**
     * Taps a view of the screen on display, where other tabs' screens hold views with the same id.
     */
    public static void click(final Fragment fragment, final int viewId) {
        // Looks only in the fragment's own view tree. getView is null before the fragment's view
        // is created.
        fragment.getView().findViewById(viewId).performClick();
        settle();
    }

    public static void type(final Activity activity, final int viewId, final String text) {
        final View view = activity.findViewById(viewId);
        // The rey material EditText is checked first. Any other view must be a TextView, or the
        // cast throws.
        if (view instanceof com.rey.material.widget.EditText) {
            ((com.rey.material.widget.EditText) view).setText(text);
        } else {
            ((TextView) view).setText(text);
        }
        settle();
    }

    /**
     * The sign-up screen's phone number, as the backend gets it.
     */
    public static String enterPhone(final Activity signup) throws ClassNotFoundException {
        return enterPhone(signup, LOCAL_PHONE);
    }

    public static String enterPhone(final Activity signup, final String phone) throws ClassNotFoundException {
        click(signup, R.id.bt_sign_up);
        type(signup, R.id.phone_input, phone);
        click(signup, R.id.ll_continue);
        // The picker's country code joined to the typed digits. For example, code 44 and
        // 9876543219 give +449876543219.
        return ((CountryCodePicker) signup.findViewById(R.id.ccp)).getFullNumberWithPlus();
    }

    /**
     * The start screen when the server allows no guests: it signs in by phone. The app reloads its
     * settings, which it may have read before the test turned guests off.
     */
    public static Activity phoneSignup(final BackendStandIn backend) throws ClassNotFoundException {
        // Must be set before the launch, since the start screen depends on whether guests are
        // allowed.
        backend.guestUsers = false;
        // The callback is empty; settle is what waits for the refresh.
        UiUtils.getSdkProxy().refreshApplicationSettings((success, settings) -> { });
        settle();
        return launchApp();
    }

    /**
     * Signs a user up with the code the backend sent and goes through the assistant's setup to
     * the main window.
     */
    public static Activity signUp(final BackendStandIn backend) throws ClassNotFoundException {
        return signUp(backend, LOCAL_PHONE);
    }

    public static Activity signUp(final BackendStandIn backend, final String localPhone) throws ClassNotFoundException {
        final Activity signup = phoneSignup(backend);
        final String phone = enterPhone(signup, localPhone);
        // The code is looked up by the full number the backend got, not by the local digits.
        type(signup, R.id.pin_view, backend.codeSentTo(phone));
        type(signup, R.id.et_first_name, "Dana");
        type(signup, R.id.et_last_name, "Levi");
        click(signup, R.id.ll_continue);
        // the picture step is a new user's; one the backend already holds (an earlier test's) has none
        if (signup.findViewById(R.id.skip_button) != null) {
            click(signup, R.id.skip_button);
        }
        return finishSetup(signup);
    }

    /**
     * Starts as a guest, as a new install does when the server allows guests: the guest user is
     * made from the sign-up screen, which then goes on to the assistant's setup.
     */
    public static Activity guestStart() throws ClassNotFoundException {
        return click(launchApp(), R.id.btn_continue);
    }

    /**
     * The main window of a guest: the launcher shows it once the app has a user.
     */
    public static Activity mainWindow() throws ClassNotFoundException {
        // The first launch only creates the guest user; the second launch shows the main window.
        guestStart();
        return launchApp();
    }

    /**
     * Taps through the assistant's setup steps until the main window opens.
     */
    public static Activity finishSetup(Activity activity) throws ClassNotFoundException {
        // At most three taps, so a step that doesn't advance can't loop forever.
        for (int i = 0; i < 3 && activity.findViewById(R.id.btn_next) != null; i++) {
            activity = click(activity, R.id.btn_next);
        }
        return activity;
    }

    /**
     * Signs a user up through the SDK, as the sign-up screen does (the code the backend sent by SMS,
     * then the user's name), without going through its screens.
     */
    public static void signUpBySdk(final BackendStandIn backend, final String phone) throws InterruptedException {
        final ISdkProxy sdk = UiUtils.getSdkProxy();
        sdk.sendActivationCode(phone, null);
        // Polls for the SMS code for up to 500 × 10 ms = 5 s. If none arrives, a null code is
        // passed on.
        for (int i = 0; i < 500 && backend.codeSentTo(phone) == null; i++) {
            Thread.sleep(10);
        }
        final User user = new User();
        user.setFirstName("Dana");
        user.setLastName("Levi");
        user.setPhoneNumber(new PhoneNo(phone));
        sdk.authenticateUser(new ActivationData().setUser(user).setActivationCode(backend.codeSentTo(phone)), false);
        // Up to 100 settles, each about 6 s of looper time. It returns quietly if no user is
        // signed in by then, so callers must check.
        for (int i = 0; i < 100 && sdk.loggedInUser() == null; i++) {
            settle();
        }
    }
}
