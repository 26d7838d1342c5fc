/*
 * Signs up a new user for each test, marks them paid, and drives the business card wizard shown as
 * a dialog from the More tab. Its fields are filled through picker screens started for a result,
 * whose results are fed back by hand. The request field carries each picker's intent from
 * openPicker to returnResult, so the two are called in pairs, one picker at a time. After the
 * wizard, tests open the website editor or the profile from the same tab and read what the backend
 * stored for the signed-in user.
 */
package com.android.messaging.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.AppDriver;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.profile.EditUserDetailsActivity;
import com.android.messaging.ui.profile.VendorBusinessEmailFragment;
import com.android.messaging.util.UiUtils;
import com.belravan.backend.BackendStandIn;

import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The digital business card wizard, run from the main window to its end, its required fields,
 * and the mini-website editor the card then opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardWizardTest {
    /**
     * Lives for the whole class, so data from earlier tests stays in it; each test therefore signs
     * up under its own phone number.
     */
    private static final BackendStandIn BACKEND = AppDriver.startBackend();
    /**
     * Written by openPicker and read by returnResult; the kept intent lets the result go back
     * under the same request.
     */
    private ShadowActivity.IntentForResult request;

    /**
     * Runs after every test, so the next one starts signed out and can sign up afresh.
     */
    @After
    public void signOut() {
        Editors.signOut();
    }

    @AfterClass
    public static void stopBackend() {
        BACKEND.stop();
    }

    @Test
    public void wizardMakesTheBusinessCard() throws Exception {
        makeCard("9876543211");
        // The backend user is found by the signed-in user's own phone number; its nested
        // contactsapp_user map holds the business fields the wizard sent.
        final Map<String, Object> business = (Map<String, Object>) BACKEND.userWithPhone(
                UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber()).get("contactsapp_user");
        assertEquals(true, business.get("is_vendor"));
        assertEquals("Levi Bakery", business.get("vendor_business_name"));
        assertTrue(String.valueOf(business.get("vendor_business_categories")).contains("Bakery"));
        assertTrue(String.valueOf(business.get("business_pickup_address")).contains("12 Harbor Street"));
        assertTrue(String.valueOf(business.get("vendor_business_phone_number")).contains("9876543210"));
        // The wizard also leaves a website record for the user, carrying the business name.
        assertTrue(String.valueOf(BACKEND.stored(userId(), "website")).contains("Levi Bakery"));
    }

    @Test
    public void wizardHoldsTheCardBackWhileItHasNoCategoryOrLocation() throws Exception {
        AppDriver.signUp(BACKEND, "9876543213");
        // Paid like makeCard's user, but no category or place is seeded or picked, so only the
        // name is filled when Next is checked.
        BACKEND.setPaid(userId(), true);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        Editors.click(Editors.find(main, MoreFragment.class), R.id.btn_start_wizard);
        final View card = UiUtils.getDialog(main, DigitalBusinessCardWizard.DIALOG_TAG).getDialog().getWindow().getDecorView();
        ((InputWithLabel) card.findViewById(R.id.tvVendorName)).setText("Levi Bakery");
        assertFalse(card.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void websiteEditorSavesTheBusinessNameAndASocialLink() throws Exception {
        BACKEND.addTheme("Plain", "#FFFFFF");
        BACKEND.addTheme("Ocean", "#0000AA");
        // The two themes are seeded before the card is made, so the design row can list both.
        final ConversationListActivity main = makeCard("9876543212");
        Editors.click(Editors.find(main, MoreFragment.class), R.id.llCardClickArea);
        final AssistantEditWebsiteFragment editor = Editors.find(main, AssistantEditWebsiteFragment.class);
        final TextView name = ((InputWithLabel) editor.getView().findViewById(R.id.tv_website_header)).getInputComponent().getEditText();
        name.setText("Levi Bakery & Cafe");
        // the user leaves the field (the window here gives it no focus to lose)
        name.getOnFocusChangeListener().onFocusChange(name, false);
        AppDriver.settle();
        assertTrue(String.valueOf(BACKEND.stored(userId(), "website")).contains("Levi Bakery & Cafe"));

        // a design picked from the row of designs (the last), previewed and taken, becomes the site's theme
        final RecyclerView designs = editor.getView().findViewById(R.id.horizontal_designList);
        // RecyclerView creates its rows only during layout, and none has run here, so the list is
        // scrolled to its last design and then measured and laid out by hand at a 1080-pixel
        // width.
        designs.scrollToPosition(designs.getAdapter().getItemCount() - 1);
        designs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        designs.layout(0, 0, 1080, designs.getMeasuredHeight());
        // After that layout the last child is the last design, which the assertion below expects
        // to be the second theme seeded.
        designs.getChildAt(designs.getChildCount() - 1).findViewById(R.id.theme_main_layout).performClick();
        AppDriver.settle();
        UiUtils.getDialog(main, "WEBTHEME_PREVIEW_DIALOG_TAG").getDialog().findViewById(R.id.btn_use_template).performClick();
        AppDriver.settle();
        // stored returns a list of website maps; the first one's theme holds the background colour
        // of the design taken.
        assertEquals("#0000AA", ((Map<?, ?>) BACKEND.stored(userId(), "website").get(0).get("theme")).get("background_color"));

        // the social links row heads the list (the card's WhatsApp and phone links); it opens their editor
        final RecyclerView list = editor.getView().findViewById(R.id.rvWebsiteList);
        // As with the design row, the list is laid out by hand, with up to 4000 pixels of height,
        // so its first row exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).findViewById(R.id.content).performClick();
        AppDriver.settle();
        // The links editor is started as a plain activity, not for a result, so it is launched
        // straight from the next started intent.
        final FragmentActivity links = (FragmentActivity) AppDriver.launch(shadowOf(main).getNextStartedActivity());
        Editors.type(Editors.find(links, ManageWebsiteSocialLinksFragment.class).getView(), R.id.et_instagram, "https://instagram.com/levibakery");
        AppDriver.click(links, R.id.btn_save);
        assertTrue(String.valueOf(BACKEND.stored(userId(), "website")).contains("instagram.com/levibakery"));
    }

    @Test
    public void profileSavesTheBusinessEmailWithTheCardsName() throws Exception {
        final ConversationListActivity main = makeCard("9876543214");
        Editors.click(Editors.find(main, MoreFragment.class), R.id.lnUser);
        // setup keeps the controller, so the profile can be paused and stopped at the end.
        final ActivityController<EditUserDetailsActivity> screen = AppDriver.setup(EditUserDetailsActivity.class,
                shadowOf(main).getNextStartedActivity());
        final FragmentActivity profile = screen.get();
        AppDriver.settle();
        Editors.click(Editors.find(profile, UserDetailsFragment.class), R.id.llBusinessEmail);
        Editors.type(Editors.find(profile, VendorBusinessEmailFragment.class).getView(), R.id.et_email, "shop@levi.example");
        // The options menu is rebuilt and settled before each save click: once for the email
        // screen, once for the profile behind it.
        profile.invalidateOptionsMenu();
        AppDriver.settle();
        AppDriver.click(profile, R.id.btn_save);
        // back on the profile, whose business name is still the card's
        profile.invalidateOptionsMenu();
        AppDriver.settle();
        // The second save sends the profile, so the stored user should hold both the new email and
        // the card's business name.
        AppDriver.click(profile, R.id.btn_save);
        final Map<String, Object> business = (Map<String, Object>) BACKEND.userWithPhone(
                UiUtils.getSdkProxy().loggedInUser().getPhoneNumber().getNumber()).get("contactsapp_user");
        assertEquals("shop@levi.example", business.get("vendor_business_email"));
        assertEquals("Levi Bakery", business.get("vendor_business_name"));
        screen.pause().stop();
    }

    private static String userId() {
        return UiUtils.getSdkProxy().loggedInUser().getId();
    }

    /**
     * A new user's business card, made with the wizard from the More tab: business phone, a
     * category and a location picked from the search, then on through its steps to the end.
     */
    private ConversationListActivity makeCard(final String localPhone) throws Exception {
        AppDriver.signUp(BACKEND, localPhone);
        BACKEND.setPaid(userId(), true);
        // Seeding one category and one place gives the category list and the place search a row to
        // pick; the search text typed below matches the place's street.
        BACKEND.addCategory("Bakery");
        BACKEND.addPlace("12 Harbor Street, Haifa", 32.82, 34.99);
        final ConversationListActivity main = Editors.mainWindow(ConversationListActivity.TAB_MORE);
        Editors.click(Editors.find(main, MoreFragment.class), R.id.btn_start_wizard);
        // The wizard is a dialog fragment found by its tag, and its views live in the dialog's
        // window, not the activity's.
        final DialogFragment wizard = UiUtils.getDialog(main, DigitalBusinessCardWizard.DIALOG_TAG);
        final View card = wizard.getDialog().getWindow().getDecorView();
        // the name field keeps what was typed in it when the user goes on to the next field
        final TextView name = ((InputWithLabel) card.findViewById(R.id.tvVendorName)).getInputComponent().getEditText();
        // Focus comes before the text, so the field already holds the name when it loses focus to
        // the next picker.
        name.requestFocus();
        name.setText("Levi Bakery");

        final Activity phone = openPicker(main, card, R.id.llPhone);
        Editors.type(phone.getWindow().getDecorView(), R.id.phone_input, "9876543210");
        phone.invalidateOptionsMenu();
        AppDriver.settle();
        AppDriver.click(phone, R.id.btn_save);
        // returnResult hands the finished picker's result to the main window, which started it.
        returnResult(main, phone);

        final Activity categories = openPicker(main, card, R.id.llCategories);
        // The categories screen opens a second screen for the choice itself; its first row is the
        // seeded category, and the categories screen is then saved.
        categories.findViewById(R.id.simple_btn).performClick();
        AppDriver.settle();
        final Activity choice = AppDriver.launch(shadowOf(categories).getNextStartedActivity());
        clickFirstRow(choice);
        categories.invalidateOptionsMenu();
        AppDriver.click(categories, R.id.btn_save);
        returnResult(main, categories);

        final Activity place = openPicker(main, card, R.id.llAddress);
        Editors.type(place.getWindow().getDecorView(), R.id.search_src_text, "harbor");
        // Tapping the first search result picks the place and finishes the picker, with no save
        // button.
        clickFirstRow(place);
        returnResult(main, place);

        tap(card, R.id.btn_next);
        // working hours as they are, no calendar, no photos
        tap(card, R.id.btn_next);
        tap(card, R.id.btn_skip_bottom);
        tap(card, R.id.btn_skip_bottom);
        final TextView close = card.findViewById(R.id.btn_cancel_wizard);
        // On the last step the cancel button carries the close label; tapping it dismisses the
        // wizard, so it is no longer added to the activity.
        assertEquals(main.getString(R.string.action_close), close.getText().toString());
        tap(card, R.id.btn_cancel_wizard);
        assertFalse(wizard.isAdded());

        return main;
    }

    /** Taps a field of the wizard and opens the screen it starts for a result. */
    private Activity openPicker(final Activity main, final View card, final int fieldId) throws Exception {
        card.findViewById(fieldId).performClick();
        AppDriver.settle();
        // The field's click starts its picker for a result from the main window; the request is
        // kept for returnResult.
        request = shadowOf(main).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        final Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(request.intent.getComponent().getClassName());
        final Activity picker = AppDriver.setup(cls, request.intent).get();
        AppDriver.settle();
        return picker;
    }

    private void returnResult(final Activity main, final Activity picker) {
        assertTrue(picker.isFinishing());
        // receiveResult delivers the picker's result code and data to the main window's
        // onActivityResult, matched by the stored request intent.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppDriver.settle();
    }

    private static void tap(final View card, final int buttonId) {
        // performClick runs the click listener even on a disabled or hidden view, so the check
        // stops the test from pressing a button the user could not.
        assertTrue(card.findViewById(buttonId).isShown() && card.findViewById(buttonId).isEnabled());
        card.findViewById(buttonId).performClick();
        AppDriver.settle();
    }

    private static void clickFirstRow(final Activity activity) {
        final RecyclerView list = activity.findViewById(R.id.rvList);
        // The first child is the top row; its content view takes the click when it has one,
        // otherwise the row itself does.
        final View row = list.getChildAt(0);
        (row.findViewById(R.id.content) != null ? row.findViewById(R.id.content) : row).performClick();
        AppDriver.settle();
    }
}
