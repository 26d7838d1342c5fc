/*
 * Hosts a VendorPhoneNumberFragment that edits a user's business phone number; the user comes from
 * EXTRA_USER in saved state or intent extras, else the logged-in user. Each finish returns that
 * user as EXTRA_USER with RESULT_OK. While started, a sticky PhoneNumberChangedEvent writes the
 * new number into the user and finishes, and a profile-updated callback from the
 * UpdateUserMediator also finishes. The mediator and the EventBus subscription are both registered
 * in onStart and removed in onStop.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.assistant.events.PhoneNumberChangedEvent;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.collect.ImmutableList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VendorPhoneNumberActivity extends BaseFragmentsActivity
        implements UpdateUserMediator.Listener{

    public static final int PHONE_CHANGE_REQUEST = 34375;

    private User mUser;
    private VendorPhoneNumberFragment mPhoneFragment;
    protected CombinedMediator mMediator;
    protected String mediatorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_phone_number_activity);
        mPhoneFragment = new VendorPhoneNumberFragment();
        // With no saved state the intent extras are read in its place, so EXTRA_USER is found in
        // either source.
        if (savedInstanceState == null && getIntent() != null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            mUser = savedInstanceState.getParcelable("EXTRA_USER");
        }
        if (mUser == null) {
            mUser = UiUtils.getSdkProxy().loggedInUser();
        }
        // The arguments are rebuilt on every create but only reach the screen when a new fragment
        // is added, since a restored fragment replaces mPhoneFragment below.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_STRING", mUser.getVendorBusinessPhoneNumber());
        bundle.putBoolean("EXTRA_INTERACTIONS", true);

        mPhoneFragment.setArguments(bundle);
        // Looking up by tag reuses a fragment the manager kept across recreation instead of adding
        // a second copy.
        VendorPhoneNumberFragment restored = (VendorPhoneNumberFragment)
                getSupportFragmentManager().findFragmentByTag("vendorphonenumber");
        if (restored != null) {
            mPhoneFragment = restored;
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frg_settings_phone_number_container, mPhoneFragment, "vendorphonenumber");
            // commitNow adds the fragment synchronously, so it is attached before onCreate goes
            // on.
            ft.commitNow();
        }

        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, this,
                new ImmutableList.Builder()
                        .add(new UpdateUserMediator(this))
                        .build());

        invalidateActionBar();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPhoneNumberChangedEvent(PhoneNumberChangedEvent phoneNumberChangedEvent) {
        String phoneNumber = phoneNumberChangedEvent.getData();
        // Removing the sticky event first keeps it from being delivered again to a later
        // subscriber or after re-registering.
        EventBus.getDefault().removeStickyEvent(phoneNumberChangedEvent);
        mUser.setVendorBusinessPhoneNumber(phoneNumber);
        // finish returns the user with the updated number to the caller.
        finish();
    }

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        actionBar.setTitle(getString(R.string.business_phone_number));
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.action_bar_background_color)));
        actionBar.show();
        super.updateActionBar(actionBar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mMediator != null) {
            UiUtils.getFacade().registerMediator(mMediator);
        }
        // Registering delivers a pending sticky PhoneNumberChangedEvent at once, on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (mediatorName != null) {
            UiUtils.getFacade().removeMediator(mediatorName);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("EXTRA_USER", mUser);
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.settings_phone_number_main);
    }

    @Override
    public void finish() {
        // Each call to finish reports RESULT_OK with the current user, whether or not the number
        // changed.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_USER", mUser);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        finish();
    }

    /**
     * An update error leaves the activity open and the user unchanged.
     */
    @Override
    public void onLoggedUserProfileUpdateError(final User user) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
