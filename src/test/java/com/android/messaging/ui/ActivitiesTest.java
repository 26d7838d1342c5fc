package com.android.messaging.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.android.messaging.AppDriver;
import com.android.messaging.ui.assistant.SelectedContactsEditActivity;
import com.android.messaging.ui.profile.PlusCategoryActivity;
import com.android.messaging.ui.profile.PlusItemActivity;
import com.android.messaging.ui.profile.PlusWebsitesActivity;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.ui.profile.VendorPhoneNumberActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity;
import com.synevik.library.ui.screens.main.SyneVikMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each activity of the manifest, started with the intent its caller builds for a guest user,
 * is created and resumed with its layout inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpens() throws Exception {
        final BackendStandIn backend = AppDriver.startBackend();
        // Each entry is the activity name plus the reason, so the closing assertion reports every
        // broken screen at once instead of only the first.
        final List<String> failures = new ArrayList<>();
        try {
            // a guest, created by the start screen (once the app's start has gone to sign-up) when the server allows guests
            final Application app = RuntimeEnvironment.getApplication();
            AppDriver.guestStart();
            // the schedule the start screen keeps from the server (the backend stand-in makes none for a new user)
            BuglePrefs.getAppPrefs().setMeetingsSetup(new MeetingSetup());
            // The host's shadow records the activities started from it, and intentFor reads the
            // launch intents back from there.
            final Activity host = AppDriver.launchApp();
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                try {
                    // info.name is the fully qualified class name; an unloadable class throws here
                    // and is recorded as that activity's failure through the catch below.
                    final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                    final ActivityController<? extends Activity> controller = AppDriver.setup(cls, intentFor(host, cls));
                    // Lets work posted during creation run before the screen is inspected, so late
                    // layout inflation counts.
                    AppDriver.settle();
                    final ViewGroup content = controller.get().findViewById(android.R.id.content);
                    // A screen fails when it finished itself during start or left the content
                    // frame empty, meaning no layout was set into it.
                    if (controller.get().isFinishing() || content.getChildCount() == 0) {
                        failures.add(info.name + ": nothing shown");
                    }
                    // Each activity is torn down before the next is started, so one screen's state
                    // does not carry into the next.
                    controller.pause().stop().destroy();
                } catch (Throwable e) {
                    e.printStackTrace();
                    failures.add(info.name + ": " + e);
                }
            }
        } finally {
            backend.stop();
        }
        // Comparing with an empty list makes a failure print every collected entry.
        assertEquals(new ArrayList<String>(), failures);
    }

    /**
     * The intent each screen's caller starts it with (UIIntents, or the fragment that opens it).
     */
    private static Intent intentFor(final Activity host, final Class<? extends Activity> cls) {
        final UIIntents ui = UIIntents.get();
        final User user = UiUtils.getSdkProxy().loggedInUser();
        // Matched on the simple name, so two activities with the same simple name in different
        // packages would take the same branch.
        switch (cls.getSimpleName()) {
            case "SignupActivity":
                // Cases that break rather than return use the app's own launch method, and the
                // intent it started is read back at the end.
                ui.launchSignupActivity(host);
                break;
            case "WebPreviewActivity":
                ui.launchWebPreviewForUrl(host, "Privacy policy", "https://www.app-site.example/useragreement");
                break;
            case "BaseOneFragmentActivity":
                ui.launchSubscriptionSuccessActivity(host, false, false);
                break;
            case "SearchMainActivity":
                ui.launchSelectContactActivity(host, true, 137);
                break;
            case "ManageAssistantActivity":
                // the mini website's about item, as the website editor opens it
                final CallAssistStep about = new CallAssistStep("",
                        UiUtils.getConfigurationsProxy().getMiniWebsiteAboutMeItemDefaultTitle());
                about.setWebsiteType(CallAssistStep.WebsiteType.ABOUT_US);
                ui.launchManageAssistantActivity(host, about, false, true, true, false, false, null,
                        CallAssistBot.Type.MINI_WEBSITE);
                break;
            case "MeetingsSetupActivity":
                ui.launchMeetingsSetupActivity(host, true);
                break;
            case "AssistantSettingsActivity":
                ui.launchAssistantSettingsActivity(host, false);
                break;
            case "SelectedContactsEditActivity":
                // A list holding one phone number as the item extra.
                return new Intent(host, SelectedContactsEditActivity.class)
                        .putStringArrayListExtra("EXTRA_ITEM", new ArrayList<>(Arrays.asList("+12015550199")));
            case "PlusWebsitesActivity":
                return new Intent(host, PlusWebsitesActivity.class).putExtra("EXTRA_USER", user)
                        .putExtra("EXTRA_SETTINGS", true);
            case "PlusCategoryActivity":
                return new Intent(host, PlusCategoryActivity.class).putExtra("EXTRA_USER", user);
            case "PlusItemActivity":
                return PlusItemActivity.getCallingSelectCategoryIntent(host, null);
            case "VendorPhoneNumberActivity":
                return new Intent(host, VendorPhoneNumberActivity.class).putExtra("EXTRA_USER", user);
            case "SearchLocationActivity":
                return SearchLocationActivity.getCallingIntent(host, user, SearchLocationActivity.LocationType.BUSINESS_PICKUP,
                        true, false);
            case "SyneVikMainActivity":
                return SyneVikMainActivity.Companion.createIntent(host);
            case "HcKbArticleActivity":
                return HcKbArticleActivity.Companion.createIntent(host, 1, false);
            // Any activity without a case gets a bare explicit intent with no extras.
            default:
                return new Intent(host, cls);
        }
        // Pops the intent the launch method just started from the host; it is null when that
        // method started nothing.
        return shadowOf(host).getNextStartedActivity();
    }
}
