/*
 * Lets the user search for a location and apply the choice. It reads the user, location type and
 * flags from saved state, from fragment arguments or from the activity's intent, then sets the
 * empty-state text and search hint for the location type. Each search term goes to the SDK with
 * the configured Location.Type, and results come back through renderReceivedItems. A selection
 * arrives as a LocationSelectEvent, whose bus registration lasts only while the fragment is
 * displayed. Depending on the signup flow, on whether a user was given and on saveOnSet, a
 * selection ends in a mediator notification, an SDK update or the activity finishing with a
 * result.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseSearchFragment;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.SimpleDividerItemDecoration;
import com.android.messaging.ui.assistant.events.LocationSelectEvent;
import com.android.messaging.ui.mediators.SearchLocationsMediator;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.search.SearchResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchLocationFragment extends BaseSearchFragment implements UserSearchLocationListener {
    /**
     * Non-null only in the signup flow; isSignupFlow tests exactly this field.
     */
    private ActivationData activationData;
    public SearchLocationActivity.LocationType locationType;
    @BindView(R.id.mainLayout)
    ViewGroup mainLayout;
    private SearchLocationsMediator mediator;
    private String organizationId;
    /**
     * When true and a user is being edited, a selection is sent to the SDK as an update, and
     * onCurrentUserUpdated then closes the screen.
     */
    boolean saveOnSet;
    /**
     * Location.Type passed to searchLocations to narrow the results.
     */
    public Location.Type type;
    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unique name lets removeMediator in willBeHidden drop exactly this mediator.
        this.mediatorName = UiUtils.createUniqueMediatorName(getClass());
        this.mediator = new SearchLocationsMediator(this.mediatorName, getBaseActivity(), this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_items_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state wins; otherwise the arguments are used, then the activity's intent extras.
        // saveOnSet is read only in this fresh case, because on restore the state saver supplies
        // it.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
            if (args == null) {
                args = getActivity().getIntent().getExtras();
            }
            if (args != null) {
                this.saveOnSet = args.getBoolean("EXTRA_SAVE_ON_SELECT");
            }
        }
        if (args != null) {
            this.user = args.getParcelable("EXTRA_USER");
            this.activationData = args.getParcelable("ACTIVATION_DATA");
            this.organizationId = args.getString("EXTRA_ORGANIZATION");
            this.type = (Location.Type) args.get("EXTRA_SETTINGS");
            this.locationType = (SearchLocationActivity.LocationType) args.get("EXTRA_VALUE");
        }
        // Outside signup, the mediator is tied to the id of the user being edited.
        if (!isSignupFlow() && this.user != null) {
            this.mediator.setUserId(this.user.getUserId().getIdentifier());
        }
        setupUI();
        // Example: PERSONAL shows the mailing-address text, while BUSINESS_PICKUP with no user
        // leaves the text blank.
        switch (this.locationType) {
            case RESIDENCE_AREA:
                this.emptyTxt.setText(getString(R.string.location_residence_empty_text));
                break;
            case PERSONAL:
                this.emptyTxt.setText("Your mailing address is used for delivery of products or services");
                break;
            case BUSINESS_DELIVERY:
                this.emptyTxt.setText("Your business delivery address is used to determine the area in which you do delivery");
                break;
            case BUSINESS_PICKUP:
                if (this.user != null) {
                    this.emptyTxt.setText(getString(R.string.specify_your_business_address));
                    break;
                } else {
                    this.emptyTxt.setText("");
                    break;
                }
        }
        // Editing another user's location replaces the per-type text with the business address
        // prompt.
        if (!isSignupFlow() && isNotCurrentUser()) {
            this.emptyTxt.setText(getString(R.string.specify_your_business_address));
        }
        this.mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // The cast requires emptyTxt's parent to be a FrameLayout; with any other parent this
        // throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.emptyTxt.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.topMargin = (int) getResources().getDimension(R.dimen.spacing_large);
        this.emptyTxt.setLayoutParams(params);
        // Pixels match the pixel value getDimension returns.
        this.emptyTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        this.emptyTxt.setVisibility(View.VISIBLE);
    }

    private boolean isNotCurrentUser() {
        // True only when both the logged-in user and this.user exist and their ids differ; a
        // missing user on either side counts as the current user.
        return (getSdkProxy().loggedInUser() == null || this.user == null || this.user.getUserId().equals(getSdkProxy().loggedInUser().getUserId())) ? false : true;
    }

    private boolean isSignupFlow() {
        return this.activationData != null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The search field opens expanded. The hint depends first on whose location is edited,
        // then on the location type.
        this.mSearchItem.expandActionView();
        if (!isSignupFlow() && isNotCurrentUser()) {
            this.mSearchTextArea.setHint(getString(R.string.edit_location));
            return;
        }
        switch (this.locationType) {
            case RESIDENCE_AREA:
                this.mSearchTextArea.setHint(getString(R.string.search_for_a_city));
                return;
            default:
                this.mSearchTextArea.setHint(getString(R.string.type_your_address));
                return;
        }
    }

    @Override
    protected boolean isBackResetsSearch() {
        return !isSignupFlow();
    }

    @Override
    protected SimpleDividerItemDecoration createItemDecoration() {
        if (isDarkThemeEnabled()) {
            return null;
        }
        return new SimpleDividerItemDecoration(getActivity(), true);
    }

    @Override
    protected IBaseItemsAdapter createItemsAdapter() {
        return new LocationsAdapter(getSdkProxy(), new ArrayList<>(), this, false, null);
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registration pairs with the unregister in willBeHidden. A non-empty pending term is
        // searched again, so results come back when the screen returns.
        EventBus.getDefault().register(this);
        getFacade().registerMediator(this.mediator);
        if (this.mSearchTerm != null && this.mSearchTerm.length() > 0) {
            search(this.mSearchTerm);
        }
    }

    @Override
    public void willBeHidden() {
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(this.mediatorName);
        super.willBeHidden();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.user = savedInstanceState.getParcelable("EXTRA_USER");
            this.activationData = savedInstanceState.getParcelable("ACTIVATION_DATA");
            this.organizationId = savedInstanceState.getString("EXTRA_ORGANIZATION");
            this.type = (Location.Type) savedInstanceState.get("EXTRA_SETTINGS");
            this.locationType = (SearchLocationActivity.LocationType) savedInstanceState.get("EXTRA_VALUE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_ORGANIZATION", this.organizationId);
        outState.putParcelable("EXTRA_USER", this.user);
        outState.putParcelable("ACTIVATION_DATA", this.activationData);
        outState.putSerializable("EXTRA_SETTINGS", this.type);
        outState.putSerializable("EXTRA_VALUE", this.locationType);
    }

    @Override
    public void renderReceivedItems(ListItemsPaginatedResult response) {
    }

    @Override
    public void renderReceivedItems(SearchResult response) {
        List items = response.getItems();
        // The empty text hides when either this response or the adapter after the update holds
        // items. The isAdded check skips the view change once the fragment has left its activity.
        this.baseItemsAdapter.updateList(response);
        if (isAdded() && this.emptyTxt != null) {
            if (!items.isEmpty() || this.baseItemsAdapter.getRealItemsCount() != 0) {
                this.emptyTxt.setVisibility(View.GONE);
            } else {
                this.emptyTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCurrentUserUpdated(Map<String, Object> responseData) {
        // Only in saveOnSet mode does this callback close the screen, returning the logged-in user
        // as the SDK proxy now holds it.
        if (this.saveOnSet) {
            finishAndSetResult(getSdkProxy().loggedInUser());
        }
    }

    /**
     * The caller reads the user from EXTRA_USER in the RESULT_OK intent.
     */
    public void finishAndSetResult(User userToBeSet) {
        Intent returnIntent = new Intent();
        Bundle data = new Bundle();
        data.putParcelable("EXTRA_USER", userToBeSet);
        returnIntent.putExtras(data);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public void nextPage() {
    }

    @Override
    public void nextSearchPage(String searchTerm) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void load() {
        if (this.emptyTxt != null) {
            this.emptyTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void search(String key) {
        getSdkProxy().searchLocations(key, this.type);
    }

    @Override
    public void deepLinkCreateInfo(DeepLinkInfo deepLinkInfo) {
    }

    @Override
    public void joinOneToOneGroup(Map<String, Object> result) {
    }

    @Override
    public int getChunkSize() {
        return getConfigurationsProxy().getUserListAndSearchPageSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSelectEvent(LocationSelectEvent event) {
        Location location = event.getData();
        // The sticky copy is removed so that a later registration does not deliver the same
        // selection again.
        EventBus.getDefault().removeStickyEvent(event);
        // Branch order matters: signup comes first. With no user, the raw location is returned as
        // EXTRA_ITEM. With saveOnSet, the user is updated through the SDK. Otherwise the edited
        // user is returned at once.
        if (isSignupFlow()) {
            this.mediator.actionInProgressForceDisplay();
            setUserLocation(location);
            // The activation data sent along is read from the fragment arguments.
            this.mediator.sendNotification("ActivationFlowCheckEmailRequest", (ActivationData) getArguments().get("ACTIVATION_DATA"));
        } else if (this.user == null) {
            Intent returnIntent = new Intent();
            Bundle data = new Bundle();
            data.putParcelable("EXTRA_ITEM", location);
            returnIntent.putExtras(data);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        } else if (this.saveOnSet) {
            this.mediator.actionInProgressForceDisplay();
            setUserLocation(location);
            if (isNotCurrentUser()) {
                // Another user's record is treated as a Vendor and saved as a pending vendor; the
                // cast throws if it is not one.
                getSdkProxy().updatePendingVendor((Vendor) this.user);
            } else {
                getSdkProxy().updateUser(this.user);
            }
        } else {
            setUserLocation(location);
            finishAndSetResult(this.user);
        }
    }

    /**
     * Writes the location into the user slot that matches locationType; this.user must be non-null
     * here.
     */
    private void setUserLocation(Location location) {
        switch (this.locationType) {
            case RESIDENCE_AREA:
                this.user.setResidenceArea(location);
                return;
            case PERSONAL:
                this.user.setPersonalLocation(location);
                return;
            case BUSINESS_DELIVERY:
                this.user.setBusinessDeliveryLocation(location);
                return;
            case BUSINESS_PICKUP:
                this.user.setBusinessPickupLocation(location);
                return;
            default:
                return;
        }
    }
}
