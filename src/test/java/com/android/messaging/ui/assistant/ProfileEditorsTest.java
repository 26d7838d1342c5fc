/*
 * Opens the profile from the More tab and drives two of its editors, the photo collection and the
 * business categories, checking what each saves on the backend. profile() clicks the user row and
 * launches the recorded start intent. Activities started for a result are either launched by the
 * test itself or answered with receiveResult. BACKEND is static and shared by both tests, with
 * Editors.signOut after each and the backend stopped once after the class.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.profile.EditUserCollectionItemFragment;
import com.android.messaging.ui.profile.ManageUserCollectionFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile's editors as the More tab opens them: the photo collection and the business
 * category.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {
    private static final BackendStandIn BACKEND = AppDriver.startBackend();

    @After
    public void signOut() {
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    /**
     * Returns the profile screen; the click only records the intent on main, which
     * AppDriver.launch then starts.
     */
    private static FragmentActivity profile() throws Exception {
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        Editors.click(Editors.find(main, MoreFragment.class), R.id.lnUser);
        return (FragmentActivity) AppDriver.launch(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void photoIsAddedToTheCollectionAndRemoved() throws Exception {
        AppDriver.signUp(BACKEND);
        final FragmentActivity profile = profile();
        final String userId = UiUtils.getSdkProxy().loggedInUser().getId();
        Editors.click(Editors.find(profile, UserDetailsFragment.class), R.id.lvPhotos);
        shadowOf(profile).clickMenuItem(R.id.menu_add);
        AppDriver.settle();
        UiUtils.getDialog(profile, "open_media_tag").getDialog().findViewById(R.id.lyGallery).performClick();
        // Granted before the permission check activity starts, so it finds both media permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // the storage permission check runs in its own activity
        AppDriver.launch(shadowOf(profile).getNextStartedActivity());
        // A 40 by 30 PNG written to the cache is what the gallery pick returns; it must exist
        // before the result pointing at it arrives.
        final File photo = new File(profile.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery pick was started for a result; answering it with RESULT_OK and the file's
        // Uri hands the photo to the app.
        final Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.settle();
        // One file_collection record means the upload reached the backend once.
        assertEquals(1, BACKEND.stored(userId, "file_collection").size());

        final RecyclerView list = Editors.find(profile, ManageUserCollectionFragment.class).getView().findViewById(R.id.rvList);
        // Opens the first, and only, collection item's editor, whose delete asks for confirmation.
        list.getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        Editors.click(Editors.find(profile, EditUserCollectionItemFragment.class), R.id.llDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        assertTrue(BACKEND.stored(userId, "file_collection").isEmpty());
    }

    @Test
    public void categoryChosenForTheBusinessIsSaved() throws Exception {
        AppDriver.signUp(BACKEND);
        // the account is a business on the server; the app reloads its profile
        final Map<String, Object> account = BACKEND.userWithPhone(UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber());
        account.put("is_vendor", true);
        account.put("vendor_business_name", "Levi Plumbing");
        BACKEND.addCategory("Plumbing");
        // Reloads the profile, so the app sees the account as a business with the category
        // available.
        UiUtils.getSdkProxy().getUserProfile();
        AppDriver.settle();
        final FragmentActivity profile = profile();
        Editors.click(Editors.find(profile, UserDetailsFragment.class), R.id.flCategories);
        final Activity categories = AppDriver.launch(shadowOf(profile).getNextStartedActivityForResult().intent);
        // simple_btn opens a browse screen for a result, which the test launches from the recorded
        // intent.
        AppDriver.click(categories, R.id.simple_btn);
        final Activity browse = AppDriver.launch(shadowOf(categories).getNextStartedActivityForResult().intent);
        ((RecyclerView) browse.findViewById(R.id.rvList)).getChildAt(0).performClick();
        AppDriver.settle();
        // Rebuilds the options menu after the choice, so the save button that the next line finds
        // is in place.
        categories.invalidateOptionsMenu();
        categories.findViewById(R.id.btn_save).performClick();
        AppDriver.settle();
        assertTrue(String.valueOf(account.get("vendor_business_categories")).contains("Plumbing"));
        assertTrue(categories.isFinishing());
    }
}
