/*
 * Base dialog fragment that binds annotated views with ButterKnife once its view is created and
 * saves and restores Icepick-annotated state across recreation. It also reports analytics events.
 * When the host is a BugleActionBarActivity, events go through that activity. Otherwise they are
 * logged directly with Firebase Analytics or the Facebook AppEventsLogger using the application
 * context, and they are dropped when that context is null.
 */
package com.android.messaging.ui.assistant.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.android.messaging.Factory;
import com.android.messaging.ui.BugleActionBarActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import icepick.Icepick;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment onCreate runs before onViewCreated, so restored fields are already in place
        // when views are bound and subclasses set them up.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * Returns false when there is no dialog, when it is hidden, or when the fragment is being
     * removed even though its dialog may still be on screen.
     */
    public boolean isShowing() {
        return getDialog() != null
                && getDialog().isShowing()
                && !isRemoving();
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    public void reportFirebaseEvent(String event) {
        // A null bundle logs the event without parameters.
        reportFirebaseEvent(event, null);
    }

    protected void reportFirebaseEvent(String event, Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BugleActionBarActivity) {
            ((BugleActionBarActivity) activity).logFEvent(event, bundle);
        } else {
            // This branch also covers a detached fragment, where getActivity returns null; the
            // application context from Factory is used instead.
            Context context = Factory.get().getApplicationContext();
            if (context != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                firebaseAnalytics.logEvent(event, bundle);
            }
        }
    }

    public void reportFacebookEvent(String event) {
        reportFacebookEvent(event, null);
    }

    protected void reportFacebookEvent(String event, Bundle bundle) {
        FragmentActivity activity = getActivity();
        // The same routing as for Firebase: the hosting activity logs when it is a
        // BugleActionBarActivity, and a fresh AppEventsLogger on the application context logs
        // otherwise.
        if (activity instanceof BugleActionBarActivity) {
            ((BugleActionBarActivity) activity).logFacebookEvent(event, bundle);
        } else {
            Context context = Factory.get().getApplicationContext();
            if (context != null) {
                AppEventsLogger logger = AppEventsLogger.newLogger(context);
                logger.logEvent(event, bundle);
            }
        }
    }
}
