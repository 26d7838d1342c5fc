package com.android.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app the way a user does, for the start command and the tests: starts activities,
 * follows an activity that hands over to another, taps and types, and lets the app's background
 * work and delayed posts run.
 */
public final class AppDriver {
    public static final String LOCAL_PHONE = "2015550123";

    private AppDriver() {
    }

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
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(final Intent intent) throws ClassNotFoundException {
        final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        final Activity activity = setup(cls, intent).get();
        settle();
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
        final Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            return launch(next);
        }
        return activity;
    }

    public static Activity launchApp() throws ClassNotFoundException {
        return launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), AppStart.LAUNCHER));
    }

    public static Activity click(final Activity activity, final int viewId) throws ClassNotFoundException {
        activity.findViewById(viewId).performClick();
        settle();
        return follow(activity);
    }

    public static void type(final Activity activity, final int viewId, final String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
        settle();
    }

    /**
     * The sign-up screen's phone number, as the backend gets it.
     */
    public static String enterPhone(final Activity signup) throws ClassNotFoundException {
        click(signup, R.id.bt_sign_up);
        type(signup, R.id.phone_input, LOCAL_PHONE);
        click(signup, R.id.ll_continue);
        return ((CountryCodePicker) signup.findViewById(R.id.ccp)).getFullNumberWithPlus();
    }

    /**
     * Signs a new user up with the code the backend sent and goes through the assistant's setup to
     * the main window.
     */
    public static Activity signUp(final BackendStandIn backend) throws ClassNotFoundException {
        final Activity signup = launchApp();
        final String phone = enterPhone(signup);
        type(signup, R.id.pin_view, backend.codeSentTo(phone));
        type(signup, R.id.et_first_name, "Dana");
        type(signup, R.id.et_last_name, "Levi");
        click(signup, R.id.ll_continue);
        click(signup, R.id.skip_button);
        return finishSetup(signup);
    }

    /**
     * Taps through the assistant's setup steps until the main window opens.
     */
    public static Activity finishSetup(Activity activity) throws ClassNotFoundException {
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
        for (int i = 0; i < 500 && backend.codeSentTo(phone) == null; i++) {
            Thread.sleep(10);
        }
        final User user = new User();
        user.setFirstName("Dana");
        user.setLastName("Levi");
        user.setPhoneNumber(new PhoneNo(phone));
        sdk.authenticateUser(new ActivationData().setUser(user).setActivationCode(backend.codeSentTo(phone)), false);
        for (int i = 0; i < 100 && sdk.loggedInUser() == null; i++) {
            settle();
        }
    }
}
