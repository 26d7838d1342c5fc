/*
 * Hosts the location settings screen. It inflates a layout that contains the settings fragment,
 * sets up the action bar with the locations title and an up arrow, and listens for profile updates
 * through an UpdateUserMediator wrapped in a CombinedMediator. The mediator is registered with the
 * UI facade in onStart and removed by name in onStop, so profile callbacks arrive only while the
 * activity is started. When the logged-in user's profile is updated, the fragment is refilled from
 * the SDK's current user.
 */
package com.android.messaging.ui.profile;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.collect.ImmutableList;

public class LocationsSettingsActivity extends BaseFragmentsActivity implements UpdateUserMediator.Listener {

    protected String mediatorName;
    protected CombinedMediator mMediator;

    private LocationsSettingsFragment mSettingsFragment;

    public static final int LOCATION_CHANGE_REQUEST = 34345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locations_settings_activity);

        // The fragment is declared in the layout, so it exists after setContentView and is found
        // by id rather than added in code.
        mSettingsFragment = (LocationsSettingsFragment) getSupportFragmentManager().findFragmentById(R.id.frg_settings);

        // onStop removes the mediator by this name, so the name must be kept from creation for
        // registration and removal to match.
        mediatorName =  UiUtils.createUniqueMediatorName(this.getClass());
        mMediator = new CombinedMediator(mediatorName, this, new ImmutableList.Builder()
                .add(new UpdateUserMediator(this))
                .build());

        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(ActionBar actionBar) {

        actionBar.setTitle(getString(R.string.locations));
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        Drawable background = new ColorDrawable(getResources().getColor(R.color.action_bar_background_color));
        actionBar.setBackgroundDrawable(background);
        actionBar.show();

        super.updateActionBar(actionBar);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(mMediator != null) {
            // Registered on each start and removed on each stop, so the mediator is not left
            // attached to the facade while the activity is stopped.
            UiUtils.getFacade().registerMediator(mMediator);
        }

    }



    @Override
    public void onStop() {
        if(mediatorName != null) {
            UiUtils.getFacade().removeMediator(mediatorName);
        }

        super.onStop();
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.main_content);
    }

    @Override
    public void finish() {
        // Setting the result inside finish rather than at each exit means every path that calls
        // finish reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        // Reads the logged-in user from the SDK again rather than taking data from the callback,
        // so the fragment shows the latest stored profile.
        mSettingsFragment.populateUser(UiUtils.getSdkProxy().loggedInUser());
    }

    @Override
    public void onLoggedUserProfileUpdateError(final User user) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // app icon in action bar clicked; go home
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
