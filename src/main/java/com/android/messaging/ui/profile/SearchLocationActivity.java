/*
 * Hosts SearchLocationFragment for picking a location. Callers build the launch intent with
 * getCallingIntent, which maps a LocationType to the SDK location type to search and to a screen
 * title. It packs these with the user and flags as extras, and the fragment reads the same extras.
 * onCreate takes the title and signup flag from the intent only on first creation, since saved
 * state supplies them otherwise, and updateActionBar shows that title.
 */
package com.android.messaging.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.User;

public class SearchLocationActivity extends BaseFragmentsActivity {
    /**
     * Request code constant for starting this screen for a result; the fragment finishes it with
     * RESULT_OK.
     */
    public static final int REQUEST_CHANGE_LOCATION = 1986;
    boolean isSignupFlow;
    private SearchLocationFragment mFragment;
    String title;

    /**
     * Example: BUSINESS_PICKUP searches Location.Type.ALL under the business address title, while
     * BUSINESS_DELIVERY uses the same title but searches only ADDRESS.
     */
    public static Intent getCallingIntent(Context context, User loggedInUser, LocationType value, boolean saveOnSet, boolean isSignupFlow) {
        Location.Type locationType = null;
        String title = null;
        switch (value) {
            case RESIDENCE_AREA:
                locationType = Location.Type.CITY;
                title = context.getResources().getString(R.string.city);
                break;
            case PERSONAL:
                locationType = Location.Type.ADDRESS;
                title = context.getResources().getString(R.string.address);
                break;
            case BUSINESS_DELIVERY:
                locationType = Location.Type.ADDRESS;
                title = context.getResources().getString(R.string.business_address);
                break;
            case BUSINESS_PICKUP:
                locationType = Location.Type.ALL;
                title = context.getResources().getString(R.string.business_address);
                break;
        }
        Intent intent = new Intent(context, SearchLocationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_USER", loggedInUser);
        bundle.putSerializable("EXTRA_SETTINGS", locationType);
        bundle.putString("EXTRA_STRING", title);
        bundle.putBoolean("EXTRA_BOOL", isSignupFlow);
        bundle.putSerializable("EXTRA_VALUE", value);
        // Stored as a Serializable Boolean, which the fragment's getBoolean still reads because
        // the bundle holds the boxed value.
        bundle.putSerializable("EXTRA_SAVE_ON_SELECT", saveOnSet);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_location_activity);
        // On re-creation, title and isSignupFlow come from the saved Bundle instead of the intent.
        if (savedInstanceState == null) {
            this.title = getIntent().getExtras().getString("EXTRA_STRING");
            this.isSignupFlow = getIntent().getExtras().getBoolean("EXTRA_BOOL", false);
        }
        this.mFragment = (SearchLocationFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(ActionBar actionBar) {
        actionBar.setTitle(this.title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // 0 is the standard navigation mode, so the bar shows neither tabs nor a list.
        actionBar.setNavigationMode(0);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar_background_color)));
        actionBar.show();
        super.updateActionBar(actionBar);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public enum LocationType {
        RESIDENCE_AREA,
        PERSONAL,
        BUSINESS_DELIVERY,
        BUSINESS_PICKUP
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, with the keyboard hidden first.
        if (item.getItemId() == android.R.id.home) {
            hideKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideKeyboard() {
    }

    @Override
    public void finish() {
        super.finish();
    }
}
