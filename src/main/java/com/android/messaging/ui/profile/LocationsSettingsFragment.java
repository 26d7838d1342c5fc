/*
 * Shows the logged-in user's saved locations (residence area, personal, business delivery and
 * business pickup) and opens SearchLocationActivity for the kind of location tapped. Between
 * willBeDisplayed and willBeHidden it is registered on the default EventBus and fills its rows
 * from the SDK's logged-in user. A sticky UpdateUserEvent received in that window refreshes the
 * rows and is then removed. populateUser also stores the user that the click handlers pass on, so
 * a row tap depends on populateUser having run.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.belravan.client.sdk.dataobjects.user.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationsSettingsFragment extends BaseFragment{

    @BindView(R.id.tvPersonal) TextView mPersonalTextView;
    @BindView(R.id.tvBusinessDelivery) TextView mBusinessDeliveryTextView;
    @BindView(R.id.tvBusinessPickup) TextView mBusinessPickupTextView;
    @BindView(R.id.tvArea) TextView mAreaTextView;

    @BindView(R.id.llPersonalContent) ViewGroup mPersonalContent;
    @BindView(R.id.llBusinessDeliveryContent) ViewGroup mBusinessDeliveryContent;
    @BindView(R.id.llBusinessPickupContent) ViewGroup mBusinessPickupContent;
    @BindView(R.id.llAreaContent) ViewGroup mAreaContent;

    /**
     * Set only by populateUser; until it runs, the click handlers pass null to
     * SearchLocationActivity.
     */
    private User mUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.locations_settings_fragment, container, false);
        return rootView;

    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registration comes before populating. EventBus throws if the same subscriber registers
        // twice, so this must stay balanced with the unregister in willBeHidden.
        EventBus.getDefault().register(this);
        populateUser(getSdkProxy().loggedInUser());

    }

    @Override
    public void willBeHidden() {
        EventBus.getDefault().unregister(this);
        super.willBeHidden();
    }

    /**
     * Sticky means an UpdateUserEvent posted while this fragment was hidden is still delivered
     * once it registers, on the main thread so views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateUserEvent(final UpdateUserEvent event) {
        populateUser(event.getData());
        // Removing the sticky event after use stops it from being replayed the next time this or
        // another subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @OnClick(R.id.llArea)
    void areaClick(){
        // The four row handlers differ only in LocationType; the two booleans and the request code
        // are the same for each.
        startActivityForResult(SearchLocationActivity.getCallingIntent(getActivity(), mUser, SearchLocationActivity.LocationType.RESIDENCE_AREA, true, false), 1986);
    }

    @OnClick(R.id.llPersonal)
    void personalClick(){
        startActivityForResult(SearchLocationActivity.getCallingIntent(getActivity(), mUser, SearchLocationActivity.LocationType.PERSONAL, true, false), 1986);
    }

    @OnClick(R.id.llBusinessDelivery)
    void deliveryClick(){
        startActivityForResult(SearchLocationActivity.getCallingIntent(getActivity(), mUser, SearchLocationActivity.LocationType.BUSINESS_DELIVERY, true, false), 1986);
    }

    @OnClick(R.id.llBusinessPickupContent)
    void pickupClick(){
        startActivityForResult(SearchLocationActivity.getCallingIntent(getActivity(), mUser, SearchLocationActivity.LocationType.BUSINESS_PICKUP, true, false), 1986);
    }


    public void populateUser(final User user){


        mUser = user;

        // The area content row is hidden on every call whatever the data; only its text is
        // refreshed, and only when a residence area exists.
        mAreaContent.setVisibility(View.GONE);
        if (this.mUser.getResidenceArea() != null) {
            mAreaTextView.setText(this.mUser.getResidenceArea().getAddress());
        }


        // The other three rows follow one pattern: they are shown with the address when the
        // location exists and hidden otherwise, so a removed location hides its row on the next
        // call.
        if (this.mUser.getPersonalLocation() != null) {
            mPersonalContent.setVisibility(View.VISIBLE);
            mPersonalTextView.setText(this.mUser.getPersonalLocation().getAddress());
        } else {
            mPersonalContent.setVisibility(View.GONE);
        }

        if (this.mUser.getBusinessDeliveryLocation() != null) {
            mBusinessDeliveryContent.setVisibility(View.VISIBLE);
            mBusinessDeliveryTextView.setText(this.mUser.getBusinessDeliveryLocation().getAddress());
        } else {
            mBusinessDeliveryContent.setVisibility(View.GONE);
        }


        if (this.mUser.getBusinessPickupLocation() != null) {
            mBusinessPickupContent.setVisibility(View.VISIBLE);
            mBusinessPickupTextView.setText(this.mUser.getBusinessPickupLocation().getAddress());
        } else {
            mBusinessPickupContent.setVisibility(View.GONE);
        }


    }



}
