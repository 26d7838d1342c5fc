/*
 * Base class for the app's UI fragments, holding shared lifecycle handling, toolbar setup,
 * analytics reporting and the flows that add or edit assistant steps, website items and AI facts.
 * onCreateView reads a ToolBarConfig from the arguments and, through buildNavigation, may replace
 * the view with a layout produced by a NavigationBuilder; onViewCreated then binds views and the
 * toolbar and applies that builder in prepareToolbar. onStart and onStop decide when
 * willBeDisplayed and willBeHidden fire, and those tell the host activity through
 * FragmentInteractionCallback. The add-item dialogs check a typed label and run a checkSetup
 * method that may redirect to a setup screen. On success they hand a new disabled CallAssistStep
 * to an AddedItemReadyRunnable. Fields recording what to open or enable after setup survive
 * recreation through Icepick.
 */
package com.android.messaging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.assistant.CreateBusinessProfileRequiredDialogFragment;
import com.android.messaging.ui.assistant.ManageAssistEditorStepItemDialogFragment;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AndroidUtils;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.menu.MenuActions;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.signup.InlineLoginDialogFragment;
import com.android.messaging.ui.signup.InlineLoginFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.util.Logger;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import icepick.Icepick;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.lang.reflect.Field;
import java.util.List;

import org.puremvc.java.multicore.patterns.facade.Facade;

public abstract class BaseFragment extends Fragment implements CreateBusinessProfileRequiredDialogFragment.OnDialogListener {

    private interface SaveClickedRunnable {
        /**
         * Save button clicked logic implementation,
         *
         * @return true if exit editor
         */
        boolean onSaveClicked();
    }

    /**
     * Receives the step built by addMenuItemDoneClick or addWebsiteItemDoneClick, before the input
     * dialog is dismissed.
     */
    public interface AddedItemReadyRunnable {
        void onAddedItemReady(CallAssistStep newItem);
    }

    /**
     * FragmentInteractionCallback
     */
    public interface FragmentInteractionCallback {

        /**
         * Called from willBeDisplayed with this fragment as the source.
         */
        void onFragmentWillBeDisplayed(BaseFragment source);

        /**
         * Called from willBeHidden, which onStop runs before the superclass stop.
         */
        void onFragmentWillBeHidden(BaseFragment source);

        void showHideBottomNavigation(boolean showOverride);

        void showFragmentOrActivity(BaseFragment fragment);

        void showFragmentOrActivityWithResult (final Intent intent, final BaseFragment fragment, int requestId, final BaseFragment fragmentResultTarget);
    }

    /**
     * FragmentInteractionCallback
     */
    protected FragmentInteractionCallback fragmentInteractionCallback;

    private boolean isWhatsappPhoneValidOnce = false;

    /**
     * Taken from the runtime subclass, so each subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public boolean keepsRootActivityMenu() {
        return true;
    }

    /**
     * Bound in onViewCreated only when a NavigationBuilder exists; while it is null, updateToolBar
     * and invalidateOptionsMenu fall back to the activity's action bar.
     */
    protected Toolbar toolbar;

    /**
     * Root view set in onViewCreated and cleared in onDestroyView; it is also the default focus
     * target used by clearFocus.
     */
    protected View mainContainer;

    /**
     * Looked up by R.id.appbar in this fragment's view; prepareToolbar removes its elevation when
     * a ToolBarConfig is set.
     */
    protected AppBarLayout appBarLayout;

    /**
     * Rebuilt on every onCreateView and null when there is no ToolBarConfig or no layout id;
     * prepareToolbar reads it whenever toolbar is set.
     */
    private NavigationBuilder<?> navigationBuilder;

    /**
     * Argument key under which assignToolBarConfig stores the config that onCreateView reads back.
     */
    protected static final String EXTRA_TOOLBAR_CONFIG = "extra_toolbar_config";

    /**
     * Loaded from the arguments in onCreateView; when null, no NavigationBuilder is built and the
     * plain superclass view is used.
     */
    protected ToolBarConfig toolBarConfig;

    /**
     * ButterKnife binding from onViewCreated, released in onDestroyView.
     */
    @Nullable
    private Unbinder unbinder;

    public CombinedMediator mMediator;

    protected String mediatorName;
    protected String mediatorUniqueKey;

    /**
     * Bar index
     */
    int barIndex;

    /**
     * Saved and restored through Icepick; onCreateBusinessDoneDialog clears it when the user
     * declines business setup.
     */
    protected CallAssistStep itemToEnableAfterSetup;

    /**
     * Cleared together with the other pending item types when business setup is declined.
     */
    protected CallAssistStep.Type itemTypeToCreateAfterSetup;

    /**
     * Saved and restored through Icepick along with the other after-setup fields.
     */
    protected String botIdToCreateItemFor;

    protected CallAssistBot.Type botTypeToCreateItemFor;

    /**
     * Set by the scheduling checks to the existing item, or to null for a new action, just before
     * a meetings setup screen is posted.
     */
    protected CallAssistStep itemToOpenAfterSetup;

    /**
     * Plays the same role as itemToOpenAfterSetup for AI facts and is set in
     * checkSetupOnAssistFactTypeAction.
     */
    protected CallAssistAIFact factToOpenAfterSetup;

    protected CallAssistAIFact factToEnableAfterSetup;

    /**
     * Cleared with the other pending item types in onCreateBusinessDoneDialog when setup is
     * declined.
     */
    protected CallAssistStep.WebsiteType websiteItemTypeToCreateAfterSetup;

    // Main thread handler
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected final Logger mLogger = new Logger(this);

    /**
     * Wraps the default opening message before a link is appended, so the message keeps its own
     * text direction next to the link in right-to-left locales.
     */
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

    /**
     * Last value passed to onServiceConnectionChanged; false until the first call.
     */
    protected boolean isNetworkAvailable;

    private PhoneNumberUtil phoneNumberUtil;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Fields are restored after super.onCreate and before onCreateView runs, so
        // buildNavigation already sees the restored barIndex.
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass view stays the result whenever no navigation layout is produced.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Arguments are read again on each view creation, so a config set through
        // assignToolBarConfig takes effect the next time the view is built.
        if (getArguments() != null) {
            toolBarConfig = getArguments().getParcelable(EXTRA_TOOLBAR_CONFIG);
        }

        // Clearing the builder keeps onViewCreated from binding a toolbar from an earlier view's
        // builder.
        if (toolBarConfig == null) {
            navigationBuilder = null;
            return view;
        }

        navigationBuilder = buildNavigation();

        if (navigationBuilder == null) {
            return view;
        }

        // The builder's layout factory inflates the whole view, so a subclass that only returns a
        // layout id from getLayoutId does not inflate its own.
        return navigationBuilder.layoutFactory().produceLayout(inflater, container);
    }

    public CombinedMediator getMediator() {
        return mMediator;
    }

    public void reportFirebaseEvent(final String name) {
        reportFirebaseEvent(name, null /* bundle */);
    }

    /**
     * Prefers the hosting BugleActionBarActivity. Without one it logs through the application's
     * FirebaseAnalytics instance, after BugleActionBarActivity.updateFirebaseAnalytics has been
     * applied to it. If neither path runs, it writes a debug line naming the event.
     */
    protected void reportFirebaseEvent(final String name, final Bundle bundle) {
        boolean sent = false;
        final BugleActionBarActivity activity = getBaseActivity();
        if (activity != null) {
            activity.logFEvent(name, bundle);
            sent = true;
        } else {
            final Context context = Factory.get().getApplicationContext();
            if (context != null) {
                final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(name, bundle);
                    sent = true;
                }
            }
        }
        if (!sent) {
            mLogger.d("event was not sent - no attached activity: name is " + name);
        }
    }

    public void reportFacebookEvent(final String name) {
        reportFacebookEvent(name, null /* bundle */);
    }

    /**
     * Uses the same fallback as reportFirebaseEvent, but through a new AppEventsLogger and with no
     * log line when nothing is sent.
     */
    protected void reportFacebookEvent(final String name, final Bundle bundle) {
        final BugleActionBarActivity activity = getBaseActivity();
        if (activity != null) {
            activity.logFacebookEvent(name, bundle);
        } else {
            final Context context = Factory.get().getApplicationContext();
            if (context != null) {
                final AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(context);
                appEventsLogger.logEvent(name, bundle /* parameters */);
            }
        }
    }

    /**
     * The base returns false; subclasses return true to have their entry and exit animated.
     */
    public boolean enterExitAnimated() {
        return false;
    }

    protected boolean shouldRespondToOnScrollChanges() {
        return true;
    }

    /**
     * @return The id of the layout file to be used for this fragment's UI, or -1 if none.
     */
    protected int getLayoutId() {
        return -1;
    }

    /**
     * @return Is the toolbar to be included in this fragment. Override an return true if you want
     * the toolbar to be included
     */
    protected boolean includeToolbar() {
        return false;
    }

    public boolean hasAnyChangesToDiscard() {
        return false;
    }

    /**
     * Returns null when getLayoutId is -1, which makes onCreateView keep the superclass view. For
     * example, with a layout id set and barIndex 2, the navigation icon type becomes 1, while
     * barIndex 0 leaves the builder's default. The toolbar is included only when a ToolBarConfig
     * exists and includeToolbar returns true.
     */
    protected NavigationBuilder buildNavigation() {
        final int layoutId = getLayoutId();
        if (layoutId == -1) {
            return null;
        }
        final AutoLayoutNavigationBuilder builder = AutoLayoutNavigationBuilder.navigation(layoutId);
        if (barIndex > 0) {
            builder.toolbarNavigationIcon(1);
        }

        if (toolBarConfig != null) {
            if (includeToolbar()) {
                builder.includeToolbar();
            }
            if (toolBarConfig.title != null) {
                builder.toolbarTitle(toolBarConfig.title);
            }
        }

        return builder;
    }

    /**
     * @param title The title to go with the fragment.
     */
    protected void updateToolBar(String title) {
        // Prefers the fragment's own toolbar; otherwise it uses the activity's support action bar,
        // which also gets an up arrow even when title is null.
        if (toolbar != null) {
            toolbar.setTitle(title);
        } else {
            final AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
            final ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                if (title != null) {
                    actionBar.setTitle(title);
                }
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected void updateToolbarBackIcon(boolean withIcon) {
        updateToolbarBackIcon(withIcon, false);
    }

    /**
     * Shows a Cancel or Close label as the up indicator by drawing the back_btn_menu_layout view
     * into a bitmap; when both flags are false the indicator is reset to resource 0, the theme
     * default.
     */
    protected void updateToolbarBackIcon(boolean withIcon, boolean closeInsteadOfBack) {
        final AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        final androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (withIcon || closeInsteadOfBack) {
                // The inflated view is cached in toolbarNotificationBellView and reused on later
                // calls, so only its label text changes between them.
                View t = toolbarNotificationBellView != null ? toolbarNotificationBellView : LayoutInflater.from(getContext()).inflate(R.layout.back_btn_menu_layout, null, false);
                toolbarNotificationBellView = t;

                final TextView btnCancel = t.findViewById(R.id.btn_cancel);
                if (closeInsteadOfBack) {
                    btnCancel.setText(R.string.action_close);
                } else {
                    btnCancel.setText(R.string.cancel);
                }

                // The view is never attached, so it is measured with unspecified specs and laid
                // out at its measured size before its drawing cache can be copied; the cache is
                // switched off again once the bitmap copy exists.
                toolbarNotificationBellView.setDrawingCacheEnabled(true);
                toolbarNotificationBellView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                toolbarNotificationBellView.layout(0, 0, toolbarNotificationBellView.getMeasuredWidth(), toolbarNotificationBellView.getMeasuredHeight());
                toolbarNotificationBellView.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(toolbarNotificationBellView.getDrawingCache());
                BitmapDrawable bmpDw = new BitmapDrawable(getResources(), bitmap);
                toolbarNotificationBellView.setDrawingCacheEnabled(false);

                actionBar.setHomeAsUpIndicator(bmpDw);
            } else {
                actionBar.setHomeAsUpIndicator(0);
            }
        }
    }

    /**
     * Runs at the end of onViewCreated and does nothing when no toolbar was bound.
     */
    private void prepareNavigation() {
        if (toolbar != null) {
            prepareToolbar(toolbar);
        }
    }

    /**
     * Title, subtitle and logo each prefer the builder's resource id and fall back to the
     * builder's plain value when that id is 0.
     */
    protected void prepareToolbar(Toolbar toolbar) {
        if (navigationBuilder.toolbarTitleRes != 0) {
            toolbar.setTitle(navigationBuilder.toolbarTitleRes);
        } else {
            toolbar.setTitle(navigationBuilder.toolbarTitle);
        }

        if (navigationBuilder.toolbarSubtitleRes != 0) {
            toolbar.setSubtitle(navigationBuilder.toolbarSubtitleRes);
        } else {
            toolbar.setSubtitle(navigationBuilder.toolbarSubtitle);
        }

        if (navigationBuilder.toolbarLogoRes != 0) {
            toolbar.setLogo(navigationBuilder.toolbarLogoRes);
        } else {
            toolbar.setLogo(navigationBuilder.toolbarLogo);
        }


        // A config icon type other than -1 overrides the builder's icon, including the type 1 that
        // buildNavigation sets from barIndex.
        if (toolBarConfig != null && toolBarConfig.navigationIconType != -1) {
            navigationBuilder.toolbarNavigationIcon = this.toolBarConfig.navigationIconType;
        }

        // Type -1 means no navigation icon: the icon and its click listener are removed, and start
        // padding is added unless the title or search bar is centered.
        if (navigationBuilder.toolbarNavigationIcon == -1) {
            toolbar.setNavigationIcon(null);
            if (!(toolBarConfig != null && (toolBarConfig.isTitleCentered || toolBarConfig.showSearchBarCentered))) {
                // set padding if title is not centered and no back icon
                toolbar.setPaddingRelative((int) getResources().getDimension(R.dimen.layout_no_nav_icon_left_padding), toolbar.getPaddingTop(), toolbar.getPaddingEnd(), toolbar.getPaddingBottom());
            }
            toolbar.setNavigationOnClickListener(null);
        } else {
            // Other types resolve to a drawable through the builder's defaults; auto-mirroring
            // flips it in right-to-left layouts.
            final Drawable drawable = navigationBuilder.navigationDefaults()
                    .navigationIcons()
                    .fromType(navigationBuilder.toolbarNavigationIcon)
                    .iconDrawable(toolbar.getContext());
            drawable.setAutoMirrored(true);
            toolbar.setNavigationIcon(drawable);
            @Nullable final View.OnClickListener listener = navigationBuilder.navigationDefaults()
                    .navigationIconListener();
            // Without a listener from the builder, a click acts as back, but only while the
            // fragment is added, since getActivity returns null once it is detached.
            toolbar.setNavigationOnClickListener(listener != null
                    ? listener
                    : (view -> {
                        if (isAdded()) {
                            getActivity().onBackPressed();
                        }
                    }));
        }

        // remove the app bar shadow when a toolbar config is set
        if (toolBarConfig != null) {
            if (appBarLayout != null) {
                appBarLayout.setElevation(0f);
            }
        }

        // The menu is cleared first so repeated calls do not stack copies of the same items.
        final Menu menu = toolbar.getMenu();
        if (menu != null) {
            menu.clear();
        }
        // Every listed menu resource is inflated into the one toolbar menu, and a single
        // MenuActions built from the builder handles all item clicks.
        if (!navigationBuilder.menuRes.isEmpty()) {
            final MenuActions menuActions = navigationBuilder.menuActions.build();
            for (Integer menuRes : navigationBuilder.menuRes) {
                toolbar.inflateMenu(menuRes.intValue());
            }
            toolbar.setOnMenuItemClickListener(item -> menuActions.onMenuItemClick(item));
        }
    }

    /**
     * Null when there is no activity or when the activity is not a BugleActionBarActivity.
     */
    protected BugleActionBarActivity getBaseActivity () {
        if (getActivity () instanceof BugleActionBarActivity) {
            return (BugleActionBarActivity) getActivity();
        }
        return null;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, "onAttach " + getClass().getSimpleName() + " : " + activity);
        if (activity instanceof FragmentInteractionCallback) {
            fragmentInteractionCallback = (FragmentInteractionCallback) activity;
        }
    }

    @Override
    public void onDetach() {
        // Dropped before super.onDetach; once it is null, hideKeyboard without force returns
        // early.
        fragmentInteractionCallback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding after the view exists lets ButterKnife fill annotated view fields declared in
        // subclasses.
        unbinder = ButterKnife.bind(this, view);
        mainContainer = view;

        if (navigationBuilder != null) {
            // The toolbar is found by the id the builder holds, which belongs to the layout it
            // produced in onCreateView.
            toolbar = (Toolbar) AndroidUtils.bind(view, navigationBuilder.toolbarId);
        }
        // Looked up even without a builder, so a subclass's own layout can supply the app bar.
        appBarLayout = (AppBarLayout) AndroidUtils.bind(view, R.id.appbar);

        // Must follow the toolbar lookup above, because prepareNavigation needs the bound toolbar.
        prepareNavigation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding is absent when onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Cleared so clearFocus does not request focus on a view that no longer belongs to the
        // fragment.
        mainContainer = null;
    }

    /**
     * Helper function for retrieving an instance of the application's Facade.
     *
     * @see Facade
     */
    protected Facade getFacade() {
        return UiUtils.getFacade();
    }

    /**
     * Helper function for retrieving a proxy for CONFIGURATIONS PROXY NAME.
     *
     * @see IConfigurationsProxy
     */
    protected IConfigurationsProxy getConfigurationsProxy() {
        // Looks up the proxy registered under ConfigurationsProxy on the facade and casts it to
        // IConfigurationsProxy; the SDK and database getters below follow the same pattern with
        // their own names.
        final IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");
        return configurationsProxy;
    }

    /**
     * Helper function for retrieving a proxy for SDK PROXY NAME.
     *
     * @see ISdkProxy
     */
    protected ISdkProxy getSdkProxy() {
        final ISdkProxy sdkProxy = (ISdkProxy) getFacade().retrieveProxy("SdkProxy");
        return sdkProxy;
    }

    /**
     * Helper function for retrieving a proxy for MAIN DATABASE PROXY NAME.
     *
     * @see MainDatabaseProxy
     */
    protected MainDatabaseProxy getDatabaseProxy() {
        final MainDatabaseProxy databaseProxy = (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
        return databaseProxy;
    }

    /**
     * Returns true if the fragment has been created
     */
    public boolean isFragmentCreated() {
        // Reads the private mIsCreated flag of the androidx Fragment by reflection; if the field
        // is missing or unreadable, the error is logged and false is returned.
        boolean isCreated = false;
        try {
            final Field field = Fragment.class.getDeclaredField("mIsCreated");
            field.setAccessible(true);
            isCreated = field.getBoolean(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.e(TAG, "can't obtain mIsCreated", e);
        }
        return isCreated;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved after super, into the same Bundle that onCreate later hands to Icepick for
        // restoring.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Inside a tab host, meaning the callback is a BaseFragmentsActivity and the parent is a
        // HostFragment, the fragment is announced only when the host's tab is the current tab and
        // the activity reports this fragment as that tab's current fragment.
        if (fragmentInteractionCallback instanceof BaseFragmentsActivity &&
                getParentFragment() != null &&
                getParentFragment() instanceof HostFragment) {
            HostFragment hostFragment = (HostFragment) getParentFragment();
            BaseFragmentsActivity fragmentsActivity = (BaseFragmentsActivity) fragmentInteractionCallback;
            if (fragmentsActivity.getCurrentTab().equals(hostFragment.currentTab) &&
                    fragmentsActivity.isCurrentFragment(this, hostFragment.currentTab, hostFragment)) {
                willBeDisplayed();
            }
        } else {
            if (getActivity() == null) {
                return;
            } else if (getActivity() instanceof BaseFragmentsActivity && getParentFragment() instanceof HostFragment) {
                return;
            } else {
                // Outside a tab host, the fragment is announced unless something after it in the
                // activity's manager covers it. For example, with [this, a DialogFragment] only
                // dialogs follow and willBeDisplayed runs; with [this, another fragment] the
                // method returns first. A child fragment is not in this list and is announced
                // without the check.
                final List<Fragment> allFragments = getActivity().getSupportFragmentManager().getFragments();
                if (allFragments.size() > 0 && allFragments.contains(this)) {
                    int index = allFragments.indexOf(this);
                    // This fragment counts as covered if any later fragment in the manager is not
                    // a DialogFragment. Every entry after this one is tested, up to the last.
                    if (index < allFragments.size() - 1) {
                        boolean allOnTopAreFragments = true;
                        for (int i = index + 1; i < allFragments.size(); i++) {
                            if (!(allFragments.get(i) instanceof DialogFragment)) {
                                allOnTopAreFragments = false;
                                break;
                            }
                        }
                        if (!allOnTopAreFragments) {
                            // Fragment that is starting is not "on top", return
                            return;
                        }
                    }
                }
            }
            willBeDisplayed();
        }
    }

    @Override
    public void onStop() {
        // Hiding is announced before the superclass stop, and AppEventsLogger is told of the stop
        // afterwards.
        willBeHidden();
        super.onStop();
        AppEventsLogger.onContextStop();
    }

    // Helper function to check and validate current fragment is safe to proceed
    protected boolean isSafe () {
        // This is also false after onDestroyView, because getView then returns null.
        return !isRemoving () && getActivity() != null && !this.isDetached() && this.isAdded() && this.getView() != null;
    }

    public ToolBarConfig getToolBarConfig() {
        return toolBarConfig;
    }

    /**
     * Keeps any existing arguments and adds or replaces only the toolbar config; setArguments
     * throws once the fragment's state has been saved, so call this before the fragment is added.
     */
    public void assignToolBarConfig(@NonNull final ToolBarConfig config) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putParcelable(EXTRA_TOOLBAR_CONFIG, config);
        setArguments(arguments);
    }

    public int getBarIndex() {
        return barIndex;
    }

    /**
     * buildNavigation reads this value, so set it before the view is created; any value above 0
     * gives the toolbar navigation icon type 1.
     */
    public void setBarIndex(int barIndex) {
        this.barIndex = barIndex;
    }

    public void hideKeyboard() {
        hideKeyboard(false);
    }

    /**
     * Without force, nothing happens unless the fragment is added and has a callback activity;
     * force skips that check but still needs an activity and a view to supply the window token.
     */
    public void hideKeyboard(boolean force) {
        if (!force && (fragmentInteractionCallback == null || !isAdded())) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        final View view = getView();
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Moves focus to the stub view, the root by default, so that an input field loses focus; a
     * subclass can return another view, or null to skip the move.
     */
    protected void clearFocus () {
        View stubView = getStubViewForFocusClear();
        if (stubView != null) {
            stubView.requestFocus();
        }
    }

    protected View getStubViewForFocusClear () {
        return mainContainer;
    }

    /**
     * Focus is cleared before the keyboard is hidden.
     */
    public void hideKeyboardClearFocus() {
        clearFocus();
        hideKeyboard();
    }

    /**
     * Tells the callback activity first. Then, for fragments that do not show live support, it
     * hides the live support control of a ConversationListActivity. willBeHidden does the same
     * steps in reverse order and shows that control again.
     */
    public void willBeDisplayed() {
        LogUtil.d(TAG, "willBeDisplayed");

        if (fragmentInteractionCallback != null) {
            fragmentInteractionCallback.onFragmentWillBeDisplayed(this);
        }

        BugleActionBarActivity activity = getBaseActivity();
        if (!showsLiveSupportUI() && activity instanceof ConversationListActivity) {
            final ConversationListActivity conversationListActivity = (ConversationListActivity) activity;
            conversationListActivity.showLiveSupport(false);
        }
    }

    /**
     * @return If the fragment shows live support UI. Fragments should overwrite this method to
     * control if the support button is displayed or not.
     */
    protected boolean showsLiveSupportUI() {
        return true;
    }

    /**
     * @param connected Allows you to show label when service is not connected, and hide when
     *                  connected
     */
    protected void showWaitingConnectionLabel(boolean connected) {

    }

    /**
     * Override this if you are interested in further clean up when this item is hidden. Note the
     * live support button showing is already handled by this super method.
     */
    public void willBeHidden() {
        LogUtil.d(TAG, "willBeHidden");

        BugleActionBarActivity activity = getBaseActivity();
        if (!showsLiveSupportUI() && activity instanceof ConversationListActivity) {
            final ConversationListActivity conversationListActivity = (ConversationListActivity) activity;
            conversationListActivity.showLiveSupport(true);
        }

        if (fragmentInteractionCallback != null) {
            fragmentInteractionCallback.onFragmentWillBeHidden(this);
        }
    }

    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {
    }

    public void refreshForTutorial() {
    }

    public void refreshOnAssistMassMessageCreated(CallAssistMassMessage message) {
    }

    public void refreshOnAssistMassMessageDeleted(CallAssistMassMessage message) {
    }

    public void refreshOnAssistMassMessageUpdated(CallAssistMassMessage message) {
    }

    /**
     * With a toolbar menu, the fragment rebuilds it in place: it clears the menu, creates and
     * prepares the items, then routes item clicks to onOptionsItemSelected. Without one, it asks
     * the BugleActionBarActivity to rebuild the action bar menu.
     */
    protected void invalidateOptionsMenu() {
        Menu menu = null;
        if (toolbar != null) {
            menu = toolbar.getMenu();
        }
        if (menu != null) {
            clearMenuOnInvalidate(menu);
            onCreateOptionsMenu(menu, getActivity().getMenuInflater());
            onPrepareOptionsMenu(menu);
            toolbar.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof BugleActionBarActivity) {
                ((BugleActionBarActivity) activity).supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * Subclasses can override this to keep some items across rebuilds.
     */
    protected void clearMenuOnInvalidate(@NonNull final Menu menu) {
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home acts as back, but in a ConversationListActivity only the fragment currently
        // displayed handles it, so hidden fragments in the same activity do not each go back.
        // Other items, or no activity, go to the superclass.
        if (item.getItemId() == android.R.id.home && getActivity() != null) {
            // Let's support up navigation.
            boolean handle = false;

            if (getActivity() instanceof ConversationListActivity) {
                if (this == ((ConversationListActivity) getActivity()).getCurrentDisplayedFragment()) {
                    handle = true;
                }
            } else {
                handle = true;
            }
            if (handle) {
                getActivity().onBackPressed();
                return true;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected boolean isConnectionEstablished() {
        // True only when the SDK proxy reports CONNECTION_ESTABLISHED.
        return getSdkProxy().sdkServiceConnectionState() == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
    }

    /**
     * View for menu icon
     */
    protected View toolbarNotificationBellView;

    /**
     * This method updates the menu when the connection status is changed.
     * @param isConnected whether the service connection is available
     */
    public void onServiceConnectionChanged(final boolean isConnected) {
        // The flag is stored before the menu is rebuilt, so subclass menu code already reads the
        // new value.
        isNetworkAvailable = isConnected;

        invalidateOptionsMenu();
        showWaitingConnectionLabel(isConnected);
    }

    /**
     * Replaces whatever the container holds with the fragment, then announces it with
     * willBeDisplayed after 400 ms, once the asynchronous commit has had time to attach it.
     * Whether to announce is decided now from isAdded, and the later lookup by tag skips the call
     * when the fragment is not found.
     */
    protected void addFragment(final int containerId, final BaseFragment fragment, final String tag) {
        final FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
        boolean shouldStartFragment = isAdded();
        mMainHandler.postDelayed(() -> {
            if (shouldStartFragment) {
                final BaseFragment currentFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(tag);
                if (currentFragment != null) {
                    currentFragment.willBeDisplayed();
                }
            }
        }, 400);
    }

    /**
     * Asks for a label for a new step of the given type, with a hint naming that type; types other
     * than the five listed keep the layout's default hint. Next passes the trimmed text to
     * addMenuItemDoneClick, with the bot id taken from item.
     */
    protected void showAddMenuItemDialog(final CallAssistStep.Type type, final CallAssistBot.Type botType, final CallAssistStep item, final AddedItemReadyRunnable addedItemReadyRunnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText input = view.findViewById(R.id.et_input);

        switch (type) {
            case SUBMENU:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_step_menu_item_submenu).toLowerCase()));
                break;
            case MESSAGE:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_step_menu_item_message).toLowerCase()));
                break;
            case FORM:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_step_menu_item_form).toLowerCase()));
                break;
            case LIST:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_step_menu_item_list).toLowerCase()));
                break;
            case SCHEDULE_MEETING:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_step_menu_item_meeting).toLowerCase()));
                break;
            default: break;
        }

        input.setText("");
        // The size is applied in pixels from a dimension resource, so it is not scaled a second
        // time.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        builder.setView(view);
        builder.setMessage(null);
        // The AlertDialog closes on any positive click, so a rejected label is reported through
        // the activity's own dialog rather than by keeping this one open.
        builder.setPositiveButton(new SpannableString(getString(R.string.next)), (dialog, which) -> {
            String newLabel = input.getText().toString().trim();
            addMenuItemDoneClick(type, getBotIdByItem(item), botType, dialog, newLabel, item, addedItemReadyRunnable);
        });
        // add cancel button
        builder.setNegativeButton(R.string.cancel, null);
        // Create the alert dialog
        final AlertDialog dialog = builder.create();
        // Once the dialog is showing, the field takes focus and the soft keyboard is requested 200
        // ms later, after the window has focus.
        dialog.setOnShowListener(shownDialog -> {
            input.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(() -> {
                if (inputMethodManager == null) {
                    return;
                }
                inputMethodManager.showSoftInput(input, 1);
            }, 200);
        });
        dialog.show();
    }

    /**
     * Accepts at once when the picker reports a valid full number. Otherwise it strips separators
     * from mobile and parses the rest for the picker's selected country. Empty input, any parse
     * exception or an invalid result returns false.
     */
    public static boolean isValidNumber(PhoneNumberUtil phoneNumberUtil, CountryCodePicker ccp, String mobile) {
        if (ccp != null) {
            if (ccp.isValidFullNumber()) {
                return true;
            }
        }
        String num = PhoneNumberUtils.stripSeparators(mobile);
        if (!TextUtils.isEmpty(num)) {
            Phonenumber.PhoneNumber phoneNumber = null;
            try {
                phoneNumber = phoneNumberUtil.parse(num, ccp.getSelectedCountryNameCode());
                if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like showAddMenuItemDialog for website items: LINK input becomes multi-line text, and
     * the confirm button reads OK instead of Next for HEADER.
     */
    protected void showAddWebsiteItemDialog(final CallAssistStep.WebsiteType type, final CallAssistStep item, final AddedItemReadyRunnable addedItemReadyRunnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText input = view.findViewById(R.id.et_input);

        switch (type) {
            case HEADER:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_website_item_header).toLowerCase()));
                break;
            case PARAGRAPH:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_website_item_paragraph).toLowerCase()));
                break;
            case LINK:
                input.setHint(getString(R.string.editor_menu_item_label_hint, getString(R.string.editor_new_website_item_link_redirection).toLowerCase()));
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default: break;
        }

        input.setText("");
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        builder.setView(view);
        builder.setMessage(null);
        int nextBtnTextId = R.string.next;
        if (type == CallAssistStep.WebsiteType.HEADER) {
            nextBtnTextId = R.string.ok;
        }
        builder.setPositiveButton(new SpannableString(getString(nextBtnTextId)), (dialog, which) -> {
            String newLabel = input.getText().toString().trim();
            addWebsiteItemDoneClick(type, dialog, newLabel, item, addedItemReadyRunnable);
        });
        // add cancel button
        builder.setNegativeButton(R.string.cancel, null);
        // Create the alert dialog
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shownDialog -> {
            input.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(() -> {
                if (inputMethodManager == null) {
                    return;
                }
                inputMethodManager.showSoftInput(input, 1);
            }, 200);
        });
        dialog.show();
    }

    /**
     * Chooses between a single-screen editor dialog and the full edit screen. Website items are
     * chosen by their website type. Bot steps are matched by enum ordinal, so reordering or
     * inserting constants in CallAssistStep.Type changes which steps open in the dialog.
     */
    protected void launchAddEditItem (final CallAssistStep item, final boolean isNewItem, final Boolean resumeAfter, final String assistMenuExploreHelperType) {
        boolean editOnSingleScreen = false;
        if (item.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
            // website
            switch (item.getWebsiteType()) {
                case LINK:
                case PARAGRAPH:
                case ABOUT_US:
                case VIEW_ADDRESS:
                case VIEW_WORKING_HOURS:
                case VIEW_WHATSAPP_NEW:
                    editOnSingleScreen = true;
                    break;
            }
        } else {
            // bot, step types matched by their position in the enum
            switch (item.getType().ordinal()) {
                case 2:
                case 7:
                case 8:
                case 9:
                case 10:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 21:
                case 22:
                case 23:
                case 24:
                    editOnSingleScreen = true;
                    break;
            }
        }

        ManageAssistEditorStepItemDialogFragment dialog = null;
        if (editOnSingleScreen) {
            // An editor dialog already showing under this tag is reused and no new one opens;
            // either way dialog is non-null, so the full screen is not launched.
            dialog = (ManageAssistEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            if (dialog == null) {
                // Add a fragment dialog
                dialog = ManageAssistEditorStepItemDialogFragment.newInstance(item, resumeAfter, isNewItem, getBotIdByItem(item), getBotTypeByItem(item), assistMenuExploreHelperType);
                dialog.setCancelable(true);

                UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            }
        }

        if (dialog == null) {
            // The empty flag is true for any existing item and, for a new item, only when its step
            // is empty; editing an existing step therefore always passes true.
            navigateToStepItem(item, isNewItem, !isNewItem || item.isStepEmpty(), resumeAfter, assistMenuExploreHelperType);
        }
    }

    protected void navigateToStepItem(final CallAssistStep item, final boolean isNewItem, final boolean isEmpty, final Boolean resumeAfter, final String assistMenuExploreHelperType) {
        // Navigate to the step item edit screen
        UIIntents.get().launchManageAssistantActivity(getActivity(), item, isEmpty, isNewItem, true, false, resumeAfter, assistMenuExploreHelperType, getBotTypeByItem(item));
    }

    /**
     * The fact is wrapped in a CallAssistStep so the same activity can edit it, with the bot type
     * fixed to SMS.
     */
    protected void navigateToFactItem(final CallAssistAIFact fact, final boolean isNewItem, final boolean isEmpty, final Boolean resumeAfter, final String assistMenuExploreHelperType) {
        // Navigate to the fact item edit screen
        UIIntents.get().launchManageAssistantActivity(getActivity(), new CallAssistStep(fact), isEmpty, isNewItem, false, false, resumeAfter, assistMenuExploreHelperType, CallAssistBot.Type.SMS);
    }

    /**
     * Makes the same choice as launchAddEditItem, here by the fact's type. The fallback passes
     * null instead of the helper type, and judges a new fact's emptiness against the logged-in
     * user.
     */
    protected void launchAddEditAIFactItem(final CallAssistAIFact fact, final boolean isNewItem, final Boolean resumeAfter, final String assistMenuExploreHelperType, final CallAssistBot.Type botType) {
        boolean editOnSingleScreen = false;
        switch (fact.getType()) {
            case CUSTOM_FACT:
            case VIEW_WHATSAPP:
            case VIEW_INSTAGRAM:
            case VIEW_FACEBOOK:
            case VIEW_TIKTOK:
            case VIEW_TWITTER:
            case VIEW_LINKEDIN:
            case ABOUT_US:
            case BUSINESS_EMAIL:
            case VIEW_WEBSITE:
            case VIEW_ADDRESS:
            case VIEW_WORKING_HOURS:
                editOnSingleScreen = true;
                break;
        }

        ManageAssistEditorStepItemDialogFragment dialog = null;
        if (editOnSingleScreen) {
            dialog = (ManageAssistEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            if (dialog == null) {
                // Add a fragment dialog
                dialog = ManageAssistEditorStepItemDialogFragment.newInstance(fact, resumeAfter, isNewItem, assistMenuExploreHelperType, botType);
                dialog.setCancelable(true);

                UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            }
        }

        if (dialog == null) {
            navigateToFactItem(fact, isNewItem, !isNewItem || fact.isFactEmpty(getSdkProxy().loggedInUser()), resumeAfter, null);
        }
    }

    /**
     * Looks up the owning bot by id and type through the database proxy before building the step.
     */
    protected CallAssistStep addMenuItemDoneClick(CallAssistStep.Type type, String botId, CallAssistBot.Type botType, DialogInterface dialog,
                                                  String newLabel, CallAssistStep item,
                                          final AddedItemReadyRunnable addedItemReadyRunnable) {
        CallAssistBot bot = getDatabaseProxy().assistantBot(botId, botType);
        return addMenuItemDoneClick(bot, type, dialog, newLabel, item, addedItemReadyRunnable);
    }

    /**
     * An empty label, or one longer than the configured maximum, shows an error and returns null;
     * with a maximum of 20, a 21-character label is rejected. Vendor-profile types and
     * VIEW_WHATSAPP open the login dialog in guest mode. On success the step gets the bot's next
     * id, stepItem as its parent and type defaults; the runnable receives it before the dialog
     * closes.
     */
    private CallAssistStep addMenuItemDoneClick(final CallAssistBot bot, CallAssistStep.Type type, DialogInterface dialog, String newLabel, CallAssistStep stepItem, final AddedItemReadyRunnable addedItemReadyRunnable) {
        if (TextUtils.isEmpty(newLabel)) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
        } else if (newLabel.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_label_length, getConfigurationsProxy().getBotStepItemLabelMaxLength()));
        } else {
            // Next step in the edit flow
            if ((!CallAssistStep.Type.isVendorProfileType(type) && type != CallAssistStep.Type.VIEW_WHATSAPP) || !UiUtils.isGuestMode()) {
                // Check if anything that should be setup (such as for meeting) or subscribed
                if (!checkSetupOnAssistTypeAction(type, null, false, null, null)) {
                    // The check is called with no item and isNewAction false, so the item-based
                    // conditions short-circuit, and only a setup launch or the business-profile
                    // dialog can stop creation here.
                    return null;
                } else {
                    // Add menu item according to option selected
                    CallAssistStep stepItemCreated = new CallAssistStep(bot.findNextId(), newLabel);
                    stepItemCreated.setParentId(stepItem.getIdentifier());
                    stepItemCreated.setType(type);
                    stepItemCreated.setEnabled(false);

                    // A scheduling step gets its default opening message only when meetings are
                    // already set up.
                    if (type == CallAssistStep.Type.SCHEDULE_MEETING) {
                        if (!BuglePrefs.getAppPrefs().isMeetingNotSetup()) {
                            stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotScheduleMeetingStepOpeningMessage());
                        }
                    } else if (type == CallAssistStep.Type.SUBMENU) {
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotChoiceStepChoiceOpeningMessage());
                    } else if (type == CallAssistStep.Type.FORM) {
                        stepItemCreated.setClosingMessage(getConfigurationsProxy().getDefaultBotFormStepClosingMessage());
                    } else if (type == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                        // Set the default meeting schedule
                        String scheduleId = BuglePrefs.getAppPrefs().getMeetingsSetup().getIdentifier();
                        stepItemCreated.setScheduleId(scheduleId);
                    } else if (type == CallAssistStep.Type.VIEW_REVIEWS) {
                        // Set the default opening message
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotViewReviewsStepOpeningMessage());
                    } else if (type == CallAssistStep.Type.POST_REVIEW) {
                        // Set the default opening message
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotPostReviewStepOpeningMessage());
                    } else if (type == CallAssistStep.Type.VIEW_BUSINESS_PROFILE) {
                        // Set the default closing message
                        stepItemCreated.setClosingMessage(getConfigurationsProxy().getDefaultBotViewBusinessProfileStepClosingMessage());
                    } else if (type == CallAssistStep.Type.VIEW_WHATSAPP) {
                        User user = UiUtils.getSdkProxy().loggedInUser();

                        // Set the default opening message and link
                        String openingMessage = getConfigurationsProxy().getDefaultBotViewWhatsappLinkStepOpeningMessage();
                        // The link uses the user's number after CallAssist.stripSeparators with
                        // any plus sign removed, so +15550102030 contributes 15550102030; with no
                        // phone number the link is empty.
                        final String whatsAppLink = user.getPhoneNumber() != null
                                ? "https://wa.me/" + CallAssist.stripSeparators(user.getPhoneNumber().getNumber()).replace("+", "")
                                : "";

                        // A non-empty default message is bidi-wrapped and joined to the link by
                        // one space, formatted with the app's current locale; otherwise the link
                        // alone becomes the message.
                        if (!TextUtils.isEmpty(openingMessage)) {
                            stepItemCreated.setOpeningMessage(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s",
                                    bidiFormatter.unicodeWrap(openingMessage),
                                    whatsAppLink));
                        } else {
                            stepItemCreated.setOpeningMessage(whatsAppLink);
                        }
                    } else if (type == CallAssistStep.Type.VIEW_INSTAGRAM ||
                            type == CallAssistStep.Type.VIEW_FACEBOOK ||
                            type == CallAssistStep.Type.VIEW_TWITTER ||
                            type == CallAssistStep.Type.VIEW_LINKEDIN ||
                            type == CallAssistStep.Type.VIEW_TIKTOK) {
                        // Nothing to preset for social links
                    } else if (type == CallAssistStep.Type.LEAVE_MESSAGE) {
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotLeaveMessageInputStepOpeningMessage());
                        stepItemCreated.setClosingMessage(getConfigurationsProxy().getDefaultBotLeaveMessageStepClosingMessage());
                    } else if (type == CallAssistStep.Type.CALL_ME_BACK) {
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotCallBackStepOpeningMessage());
                    } else if (type == CallAssistStep.Type.VIEW_WHATSAPP_NEW) {
                        User user = UiUtils.getSdkProxy().loggedInUser();

                        // Set the default opening message and phone number
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotViewWhatsappLinkStepOpeningMessage());

                        // Only the raw number is copied; without one the step keeps no phone
                        // number.
                        if (user.getPhoneNumber() != null) {
                            stepItemCreated.setPhoneNumber(user.getPhoneNumber().getNumber());
                        }
                    } else if (type == CallAssistStep.Type.VIEW_DEAL) {
                        // Use the deal name by default
                        stepItemCreated.setDealNameDefault(true);
                    } else if (type == CallAssistStep.Type.RECOMMENDED_VENDORS) {
                        // Set the default opening message
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotRecommendedVendorsStepOpeningMessage());
                    }
                    if (addedItemReadyRunnable != null) {
                        addedItemReadyRunnable.onAddedItemReady(stepItemCreated);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return stepItemCreated;
                }
            } else {
                // Show login screen
                showInlineLoginDialog();
            }
        }
        return null;
    }

    /**
     * Website items belong to no bot, so both this and getBotIdByItem return null for them; bot
     * steps derive their type and id from the step identifier.
     */
    protected CallAssistBot.Type getBotTypeByItem(CallAssistStep item) {
        if (item.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
            return null;
        } else {
            return CallAssistStep.getBotTypeFromId(item.getIdentifier());
        }
    }

    protected String getBotIdByItem(CallAssistStep item) {
        if (item.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
            return null;
        } else {
            return CallAssistStep.getBotIdFromId(item.getIdentifier());
        }
    }

    /**
     * Fetches the website from the database proxy and passes it on with the rest of the input.
     */
    protected CallAssistStep addWebsiteItemDoneClick(CallAssistStep.WebsiteType type, DialogInterface dialog,
                                           String newLabel, CallAssistStep stepItem,
                                           final AddedItemReadyRunnable addedItemReadyRunnable) {
        CallAssistWebsite website = getDatabaseProxy().getWebsite();
        return addWebsiteItemDoneClick(website, type, dialog, newLabel, stepItem, addedItemReadyRunnable);
    }

    /**
     * Applies the same label limits and guest rule as the menu-item path. The step is created with
     * an empty id and the given website type, and only working hours and the two WhatsApp types
     * get defaults.
     */
    private CallAssistStep addWebsiteItemDoneClick(final CallAssistWebsite website, CallAssistStep.WebsiteType type, DialogInterface dialog, String newLabel, CallAssistStep stepItem, final AddedItemReadyRunnable addedItemReadyRunnable) {
        if (TextUtils.isEmpty(newLabel)) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_edit_label_empty));
        } else if (newLabel.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.maximum_chars_label_length, getConfigurationsProxy().getBotStepItemLabelMaxLength()));
        } else {
            // Next step in the edit flow
            if ((!CallAssistStep.WebsiteType.isVendorProfileType(type) && type != CallAssistStep.WebsiteType.VIEW_WHATSAPP) || !UiUtils.isGuestMode()) {
                // Check if anything that should be setup (such as for meeting) or subscribed
                if (!checkSetupOnAssistWebsiteTypeAction(type, null, false)) {
                    // The website check can send the user to sign-up or a setup screen before any
                    // item is built.
                    return null;
                } else {
                    // Add menu item according to option selected
                    CallAssistStep stepItemCreated = new CallAssistStep("", newLabel);
                    stepItemCreated.setParentId(stepItem.getIdentifier());
                    stepItemCreated.setWebsiteType(type);
                    stepItemCreated.setEnabled(false);

                    if (type == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                        // Set the default meeting schedule
                        String scheduleId = BuglePrefs.getAppPrefs().getMeetingsSetup().getIdentifier();
                        stepItemCreated.setScheduleId(scheduleId);
                    } else if (type == CallAssistStep.WebsiteType.VIEW_WHATSAPP) {
                        // Set the default link
                        final User user = UiUtils.getSdkProxy().loggedInUser();
                        if (user.getPhoneNumber() != null) {
                            stepItemCreated.setOpeningMessage("https://wa.me/" + CallAssist.stripSeparators(user.getPhoneNumber().getNumber()).replace("+", ""));
                        }
                    }  else if (type == CallAssistStep.WebsiteType.VIEW_WHATSAPP_NEW) {
                        User user = UiUtils.getSdkProxy().loggedInUser();

                        // Set the default opening message and phone number
                        stepItemCreated.setOpeningMessage(getConfigurationsProxy().getDefaultBotViewWhatsappLinkStepOpeningMessage());

                        if (user.getPhoneNumber() != null) {
                            stepItemCreated.setPhoneNumber(user.getPhoneNumber().getNumber());
                        }
                    }
                    if (addedItemReadyRunnable != null) {
                        addedItemReadyRunnable.onAddedItemReady(stepItemCreated);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return stepItemCreated;
                }
            } else {
                // Show login screen
                showInlineLoginDialog();
            }
        }
        return null;
    }

    /**
     * Returns false after starting whatever setup the type needs, and true when the action can go
     * on. Scheduling posts a meetings setup launch whose last argument is -1 for a new action and
     * 3456 otherwise. Working hours and recommended vendors open the assistant editor for a new,
     * disabled item when their data is missing. Vendor-profile types need a vendor account and
     * disable the item without one.
     */
    protected boolean checkSetupOnAssistTypeAction (CallAssistStep.Type type, CallAssistStep item, boolean isNewAction, Boolean resumeAfter, String assistMenuExploreHelperType) {
        final BugleActionBarActivity activity = getBaseActivity();

        // Check if anything that should be setup (such as for meeting) or subscribed
        if (type == CallAssistStep.Type.SCHEDULE_MEETING) {
            if (BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                itemToOpenAfterSetup = isNewAction ? null : item;

                // The two launches differ only in which of the third and fourth flags is true,
                // chosen by the second setup check and whether calendars are connected.
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(false) && !BuglePrefs.getAppPrefs().hasConnectedCalendars()) {
                    // Posted to the main looper, so the launch runs after this method has already
                    // returned false to its caller.
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, true, false, false, isNewAction ? -1 : 3456);
                    });
                } else {
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, false, true, false, isNewAction ? -1 : 3456);
                    });
                }
                return false;
            }
        } else if (type == CallAssistStep.Type.VIEW_WORKING_HOURS) {
            // The editor opens only for a new, disabled item when no meeting schedule is defined;
            // item is read on this path.
            if (BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined() && isNewAction && !item.isEnabled()) {
                UIIntents.get().launchManageAssistantActivity(getActivity(), item, true, true, true, false, resumeAfter != null ? resumeAfter : false, assistMenuExploreHelperType, CallAssistStep.getBotTypeFromId(item.getIdentifier()));
                return false;
            }
        } else if (CallAssistStep.Type.isVendorProfileType(type)) {
            // Only for the new enabled items or enabled items
            final User user = getSdkProxy().loggedInUser();
            if (user.getContactsAppUserDetails() == null || !user.getContactsAppUserDetails().isVendor()) {
                showCreteBusinessProfileDialog();
                if (item != null) {
                    item.setEnabled(false);
                }
                return false;
            }
        } else if (type == CallAssistStep.Type.RECOMMENDED_VENDORS) {
            // A count of 0 recommended vendors triggers the same editor launch for a new, disabled
            // item.
            if (BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsCount() == 0 && isNewAction && !item.isEnabled()) {
                UIIntents.get().launchManageAssistantActivity(getActivity(), item, true, true, true, false, resumeAfter != null ? resumeAfter : false, assistMenuExploreHelperType, CallAssistStep.getBotTypeFromId(item.getIdentifier()));
                return false;
            }
        }

        return true;
    }

    /**
     * Follows the same pattern for website items, but every type first needs an existing user,
     * else sign-up is launched. Working hours opens the editor with resume set and no helper type
     * or bot type, and only the two review types need a vendor account.
     */
    protected boolean checkSetupOnAssistWebsiteTypeAction (final CallAssistStep.WebsiteType type, final CallAssistStep item, final boolean isNewAction) {
        // Check if anything that should be setup (such as for meeting) or subscribed
        if (!UiUtils.isUserExists()) {
            UIIntents.get().launchSignupActivity(getActivity());
            return false;
        }

        if (type == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
            if (BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                itemToOpenAfterSetup = isNewAction ? null : item;

                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(false) && !BuglePrefs.getAppPrefs().hasConnectedCalendars()) {
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, true, false, false, isNewAction ? -1 : 3456);
                    });
                } else {
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, false, true, false, isNewAction ? -1 : 3456);
                    });
                }
                return false;
            }
        } else if (type == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
            if (BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined() && isNewAction && !item.isEnabled()) {
                UIIntents.get().launchManageAssistantActivity(getActivity(), item, true, true, true, false, true, null, null);
                return false;
            }
        } else if (type == CallAssistStep.WebsiteType.VIEW_REVIEWS || type == CallAssistStep.WebsiteType.POST_REVIEW) {
            // Only for the new enabled items or enabled items
            final User user = getSdkProxy().loggedInUser();
            if (user.getContactsAppUserDetails() == null || !user.getContactsAppUserDetails().isVendor()) {
                showCreteBusinessProfileDialog();
                if (item != null) {
                    item.setEnabled(false);
                }
                return false;
            }
        }

        return true;
    }

    /**
     * The fact version of the checks: scheduling records factToOpenAfterSetup, working hours opens
     * the editor with the fact wrapped as an SMS step, and types flagged by
     * isVendorProfileTypeRequired need a vendor account.
     */
    protected boolean checkSetupOnAssistFactTypeAction (final CallAssistAIFact.Type type, final CallAssistAIFact item, final boolean isNewAction, final Boolean resumeAfter) {
        // Check if anything that should be setup (such as for meeting) or subscribed
        if (type == CallAssistAIFact.Type.SCHEDULE_MEETING) {
            if (BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                factToOpenAfterSetup = isNewAction ? null : item;

                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(false) && !BuglePrefs.getAppPrefs().hasConnectedCalendars()) {
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, true, false, false, isNewAction ? -1 : 3456);
                    });
                } else {
                    mMainHandler.post(() -> {
                        UIIntents.get().launchMeetingsSetupActivity(getActivity(), false, false, false, true, false, isNewAction ? -1 : 3456);
                    });
                }
                return false;
            }
        } else if (type == CallAssistAIFact.Type.VIEW_WORKING_HOURS) {
            if (BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined() && isNewAction && !item.isEnabled()) {
                UIIntents.get().launchManageAssistantActivity(getActivity(), new CallAssistStep(item), true, true, true, false, resumeAfter != null ? resumeAfter : false, null, CallAssistBot.Type.SMS);
                return false;
            }
        } else if (CallAssistAIFact.Type.isVendorProfileTypeRequired(type)) {
            // Only for the new enabled items or enabled items
            final User user = getSdkProxy().loggedInUser();
            if (user.getContactsAppUserDetails() == null || !user.getContactsAppUserDetails().isVendor()) {
                showCreteBusinessProfileDialog();
                if (item != null) {
                    item.setEnabled(false);
                }
                return false;
            }
        }

        return true;
    }

    public void showInlineLoginDialog() {
        showInlineLoginDialog(false);
    }

    public void showInlineLoginDialog(boolean recover) {
        showInlineLoginDialog(recover, false);
    }

    /**
     * In a ConversationListActivity, the activity shows the dialog itself. Elsewhere, a dialog
     * already showing under the tag is made non-cancelable and wired to the current activity, or
     * else a new one is shown. Because the activity is cast to
     * InlineLoginFragment.OnDialogListener, any other host must implement that interface.
     */
    public void showInlineLoginDialog(boolean recover, boolean defaultWelcomeMode) {
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).showInlineLoginDialog(recover, defaultWelcomeMode);
        } else if (getActivity() != null) {
            final BugleActionBarActivity bugleActionBarActivity = getBaseActivity();
            InlineLoginDialogFragment loginDialog = (InlineLoginDialogFragment) UiUtils.getDialog(bugleActionBarActivity, "INLINE_LOGIN_DIALOG_TAG");
            if (loginDialog != null) {
                loginDialog.setCancelable(false);
                loginDialog.setListener((InlineLoginFragment.OnDialogListener) bugleActionBarActivity);
            } else {
                InlineLoginDialogFragment inlineLoginDialogFragment = InlineLoginDialogFragment.newInstance(recover, defaultWelcomeMode);
                inlineLoginDialogFragment.setCancelable(false);
                inlineLoginDialogFragment.setListener((InlineLoginFragment.OnDialogListener) bugleActionBarActivity);
                UiUtils.showDialog(bugleActionBarActivity, inlineLoginDialogFragment, "INLINE_LOGIN_DIALOG_TAG");
            }
        }
    }

    protected void showSubscriptionsScreen(boolean allowIgnoreOnStart) {
        showSubscriptionsScreen(allowIgnoreOnStart, true);
    }

    /**
     * Delegates to the base activity's subscription dialog, with its first two flags fixed to true
     * and false.
     */
    protected void showSubscriptionsScreen(boolean allowIgnoreOnStart, boolean autoDetectForDiscount) {
        getBaseActivity().showSelectSubscriptionDialog(true, false, allowIgnoreOnStart, autoDetectForDiscount);
    }

    /**
     * Reuses a business-setup dialog already showing under the tag, or else shows a new one; both
     * are cancelable and report back to this fragment's onCreateBusinessDoneDialog.
     */
    public void showCreteBusinessProfileDialog() {
        // Add a fragment dialog
        CreateBusinessProfileRequiredDialogFragment fragmentDialog;
        Fragment currentFragment = UiUtils.getDialog(getActivity(), "BUSINESS_SETUP_DIALOG_TAG");
        if (currentFragment != null) {
            fragmentDialog = ((CreateBusinessProfileRequiredDialogFragment) currentFragment);
            fragmentDialog.setCancelable(true);
            fragmentDialog.setOnDialogListener(this);
        } else {
            fragmentDialog = CreateBusinessProfileRequiredDialogFragment.newInstance();
            fragmentDialog.setCancelable(true);
            fragmentDialog.setOnDialogListener(this);

            UiUtils.showDialog(getActivity(), fragmentDialog, "BUSINESS_SETUP_DIALOG_TAG");
        }
    }

    @Override
    public void onCreateBusinessDoneDialog(CreateBusinessProfileRequiredDialogFragment fragment, boolean setupIfRequired) {
        if (setupIfRequired) {
            UIIntents.get().launchEditProfileActivity(getActivity(), true);
        } else {
            itemToEnableAfterSetup = null;
            itemTypeToCreateAfterSetup = null;
            websiteItemTypeToCreateAfterSetup = null;
        }
    }
}
