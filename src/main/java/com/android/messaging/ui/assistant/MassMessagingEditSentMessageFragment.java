/*
 * Shows one sent mass message: its bot's root-menu text in a card and three tabs that list
 * recipients by sent status (sent, not sent, failed). The message id comes from the arguments or
 * from restored state, and the local database copy is loaded with its bot cleared. populateData
 * then asks the server for the full message. Its arrival in onAssistantMassMessageReceived fills
 * the card and the tab counts, and on error the code falls back to the stored bot or retries.
 * willBeDisplayed and willBeHidden register and remove the event-bus subscription and the
 * mediator, and pass visibility on to the child pages already created. Event handlers refresh the
 * pages after send updates, delete a recipient through the SDK, and route load-more requests to
 * the matching page.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.sms.CallAssistantManager;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.FragmentItem;
import com.android.messaging.ui.SmartFragmentStatePagerAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistMassMessageDeleteSelectedContactEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessagesSentUpdateEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.mediators.AssistantGetMassSentMessageMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllSentMessagesFragment;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MassMessagingEditSentMessageFragment extends BaseFragment implements AssistantGetMassSentMessageMediator.Listener {
    /**
     * Argument key under which newInstance stores the message identifier.
     */
    private static final String EXTRA_ITEM = "EXTRA_ITEM";

    @BindView(R.id.main_content)
    public NestedScrollView mainContent;
    @BindView(R.id.viewpagerMedia)
    ViewPager mediaPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tabs_content)
    ViewGroup tabsContent;
    @BindView(R.id.mc_card)
    MaterialCardView mcMessageView;
    @BindView(R.id.tv_message_body)
    TextView tvMessageBody;

    /**
     * Saved and restored by the Icepick helper in this package. It is read from the arguments only
     * when there is no saved state.
     */
    String massMessageId;
    /**
     * Local working copy of the message. It is null until it is found in the database or received
     * from the server. A null bot marks it as incomplete, and populateData then requests it from
     * the server.
     */
    private CallAssistMassMessage sentMassMessage;

    /**
     * Stays null if no message was available when initTabs ran; the child-forwarding methods check
     * for that.
     */
    protected SmartFragmentStatePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_edit_sent_message_fragment;
    }

    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    /**
     * Only the identifier goes into the arguments, so the message must be non-null here and is
     * reloaded from the database in onViewCreated.
     */
    public static MassMessagingEditSentMessageFragment newInstance(CallAssistMassMessage massMessage) {
        MassMessagingEditSentMessageFragment fragment = new MassMessagingEditSentMessageFragment();
        Bundle args = new Bundle(1);
        args.putString(EXTRA_ITEM, massMessage.getIdentifier());
        fragment.setArguments(args);
        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation Icepick has already restored massMessageId, so the arguments are read only
        // on first creation.
        if (savedInstanceState == null) {
            massMessageId = getArguments().getString(EXTRA_ITEM);
        }
        sentMassMessage = UiUtils.getDatabaseProxy().loadSentMessage(massMessageId);
        if (sentMassMessage != null) {
            // Clearing the bot makes populateData treat even a stored copy as incomplete, so the
            // full message is always requested from the server first.
            sentMassMessage.setBot(null);
            getToolBarConfig().title = sentMassMessage.getName();
        }
        // If nothing was stored, initTabs hides the tab strip; it runs again once the server
        // delivers the message.
        initTabs();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is set only once, after the first
                // layout has measured the root view.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabsContent.getLayoutParams();
                // tabsContent gets the full height of the fragment's root view, so the tab pages
                // fill the screen once the scroll view reaches them.
                params.height = view.getHeight();

                tabsContent.setLayoutParams(params);
            }
        });

        // The unique name lets willBeHidden remove exactly this mediator. The mediator is only
        // registered in willBeDisplayed.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantGetMassSentMessageMediator(this))
                        .build()
        );
    }

    /**
     * Builds the three recipient pages and the scroll coordination only when a message is present;
     * otherwise it just hides the tab strip.
     */
    private void initTabs() {
        if (sentMassMessage != null) {
            List<FragmentItem> fragmentItemList = getFragments();

            pagerAdapter = new SmartFragmentStatePagerAdapter(getChildFragmentManager(), getActivity(), fragmentItemList);
            mediaPager.setAdapter(pagerAdapter);
            // A limit of 4 is more than the three pages, so the pager keeps every page alive once
            // created instead of destroying the off-screen ones.
            mediaPager.setOffscreenPageLimit(4);

            tabLayout.setupWithViewPager(mediaPager);
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int tabPosition = tab.getPosition();

                    // The cast relies on every page being a recipients fragment, as getFragments
                    // builds them.
                    MassMessagingSentMessageRecipientsFragment recipientsFragment =
                            (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(tabPosition);

                    // A page that is not yet created, or whose view is not yet inflated, is
                    // skipped here.
                    if (recipientsFragment != null && recipientsFragment.getView() != null) {
                        recipientsFragment.load(false);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            tabLayout.getTabAt(0).select();

            mainContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                private int lastScrollValue = -1;

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The y of tabsContent inside the scroll content is the scroll offset at which
                    // the tabs reach the top.
                    int tabPosition = (int) tabsContent.getY();

                    // Child lists scroll on their own only while the tabs content is scrolled to the top
                    boolean enableScrolling = oldScrollY != tabPosition && scrollY == tabPosition;
                    // Example with tabsContent at y=600: scrolling from 580 to 600 enables child
                    // scrolling, from 600 to 590 disables it, and from 580 to 590 changes nothing.
                    boolean disableScrolling = oldScrollY == tabPosition && scrollY != tabPosition;

                    if (enableScrolling || disableScrolling) {
                        // Three iterations match the three pages built by getFragments.
                        for(int i = 0; i < 3; i++) {
                            MassMessagingSentMessageRecipientsFragment curRecipientsFragment =
                                    (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(i);
                            curRecipientsFragment.setEnableScrolling(enableScrolling);
                        }
                    }
                }
            });
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // EventBus throws if the same subscriber is registered twice, so the check lets this
        // method run on every display.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getFacade().registerMediator(mMediator);

        // Children are told first, then populateData shows the message or starts the server
        // request.
        willDisplayChildFragments();
        populateData();

        invalidateOptionsMenu();
    }

    /**
     * Only pages that the adapter has already created are notified; pages not yet created are
     * skipped.
     */
    protected void willDisplayChildFragments() {
        if (pagerAdapter != null) {
            int pagesCount = pagerAdapter.getCount();
            for (int i = 0; i < pagesCount; i++) {
                BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCreatedFragment(i);
                if (baseFragment != null) {
                    baseFragment.willBeDisplayed();
                }
            }
        }
    }

    protected void willHideChildFragments() {
        if (pagerAdapter != null) {
            int pagesCount = pagerAdapter.getCount();
            for (int i = 0; i < pagesCount; i++) {
                BaseFragment baseFragment = (BaseFragment) pagerAdapter.getCreatedFragment(i);
                if (baseFragment != null) {
                    baseFragment.willBeHidden();
                }
            }
        }
    }

    /**
     * Whether this fragment is currently registered on the event bus.
     */
    private boolean isAlreadyDisplayed() {
        return EventBus.getDefault().isRegistered(this);
    }

    /**
     * Undoes willBeDisplayed: stops event delivery, drops the mediator by its unique name, and
     * tells the created child pages.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        willHideChildFragments();
    }

    /**
     * An incomplete message (missing, or with no bot) hides the card and tabs, shows progress and
     * requests the message after 300 ms. The answer comes back through
     * onAssistantMassMessageReceived or onAssistantMassMessageReceiveError. A complete message
     * fills the tinted card and puts the counts into the tab titles.
     */
    public void populateData() {
        if (sentMassMessage == null || sentMassMessage.getBot() == null) {
            tabsContent.setVisibility(View.GONE);
            mcMessageView.setVisibility(View.GONE);

            mMediator.actionInProgressForceDisplay();
            // Request the message from the server after a short delay
            mMainHandler.postDelayed(() -> getSdkProxy().getAssistantMassSentMessage(massMessageId), 300);

            return;
        }

        mcMessageView.setVisibility(View.VISIBLE);
        mcMessageView.setBackgroundDrawable(ImageUtils.getTintedDrawable(getContext(),
                getResources().getDrawable(R.drawable.message_bubble_incoming_no_arrow),
                getResources().getColor(R.color.blue_light, null)));

        // The bot is looked up in the database by the message bot's identifier and type rather
        // than used directly.
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantSyncBot(
                sentMassMessage.getBot().getIdentifier(), sentMassMessage.getBot().getType());

        // The number of steps under the bot's first step is passed along with three false flags.
        String messageText = CallAssistantManager.getRootMenuFullText(bot,
                bot.getFirstStep().getSteps().size(),
                false, false, false);
        tvMessageBody.setText(messageText);
        tabsContent.setVisibility(View.VISIBLE);

        int successCount = sentMassMessage.getSentRecipientsCount();
        int failureCount = sentMassMessage.getFailedRecipientsCount();
        // These titles replace the plain labels set in getFragments with labels that include
        // counts; tabs 0 to 2 must already exist.
        tabLayout.getTabAt(0)
                .setText(getString(R.string.assistant_mass_sent_messsage_status_sent, successCount));
        // The not-sent count is derived: 10 recipients with 6 sent and 1 failed shows 3 on this
        // tab.
        tabLayout.getTabAt(1)
                .setText(getString(R.string.assistant_mass_sent_messsage_status_not_sent,
                        sentMassMessage.getRecipients().size() - successCount - failureCount));
        tabLayout.getTabAt(2)
                .setText(getString(R.string.assistant_mass_sent_messsage_status_failed, failureCount));

        invalidateOptionsMenu();
    }

    /**
     * The page order is fixed: 0 SUCCESS, 1 PENDING, 2 FAILURE. The tab labels and the index
     * mapping in the delete handler rely on this order.
     */
    private List<FragmentItem> getFragments() {
        List<FragmentItem> fragmentItemList = new ArrayList<>();

        fragmentItemList.add(new FragmentItem(
                MassMessagingSentMessageRecipientsFragment.newInstance(
                        massMessageId, UserContact.SentStatus.SUCCESS),
                getString(R.string.assistant_mass_sent_messsage_status_sent)));
        fragmentItemList.add(new FragmentItem(
                MassMessagingSentMessageRecipientsFragment.newInstance(
                        massMessageId, UserContact.SentStatus.PENDING),
                getString(R.string.assistant_mass_sent_messsage_status_not_sent)));
        fragmentItemList.add(new FragmentItem(
                MassMessagingSentMessageRecipientsFragment.newInstance(
                        massMessageId, UserContact.SentStatus.FAILURE),
                getString(R.string.assistant_mass_sent_messsage_status_failed)));

        return fragmentItemList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessagesSentUpdateEvent(AssistMassMessagesSentUpdateEvent event) {
        // Updates for other messages are ignored.
        if (event.getData().getIdentifier().equals(massMessageId)) {
            // Removing the sticky event stops it from being delivered again on the next
            // registration.
            EventBus.getDefault().removeStickyEvent(event);
            for (int i = 0; i < 3; i++) {
                // Each page has its own try, so a failure on one page does not stop the others
                // from reloading.
                try {
                    MassMessagingSentMessageRecipientsFragment curRecipientsFragment =
                            (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(i);
                    curRecipientsFragment.reloadMessage();
                    curRecipientsFragment.load(true);
                } catch (Exception _e) { }
            }

            // After the pages reload, the card and the tab counts are rebuilt from the database
            // copy.
            sentMassMessage = UiUtils.getDatabaseProxy().loadSentMessage(massMessageId);
            populateData();

            MassMessagingAllSentMessagesFragment.FORCE_REFRESH_TABLE = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageDeleteSelectedContactEvent (AssistMassMessageDeleteSelectedContactEvent event) {
        UserContact contact = event.getData();
        // Removed at once so the deletion is not replayed when the fragment registers again.
        EventBus.getDefault().removeStickyEvent(event);

        List<String> contactIds = new ArrayList<>();
        contactIds.add(contact.getContactId());

        mMediator.actionInProgressForceDisplay();
        // The contact ids are sent as a one-element list; progress is shown until the callback
        // runs.
        UiUtils.getSdkProxy().updateAssistantMassSentMessage(sentMassMessage, null, contactIds,
                ((isSuccess, message) -> {
                    // Progress is closed whether or not the update succeeded; a failure changes
                    // nothing locally.
                    mMediator.actionDoneOk();

                    if (isSuccess) {
                        // On success the local copy takes the server's counts and update date and
                        // is saved, so the database matches what populateData shows.
                        sentMassMessage.getRecipients().remove(contact);
                        sentMassMessage.setSuccessCount(message.getSuccessCount());
                        sentMassMessage.setPendingCount(message.getPendingCount());
                        sentMassMessage.setFailureCount(message.getFailureCount());
                        sentMassMessage.setUpdateDate(message.getUpdateDate());

                        UiUtils.getDatabaseProxy().createOrUpdateAssistSentMassMessage(sentMassMessage);

                        try {
                            MassMessagingSentMessageRecipientsFragment tabsPageFragment;
                            int deletedFromPosition;
                            // Pick the page the contact was listed on: SUCCESS maps to 0, PENDING
                            // and NOT_DEFINED to 1, FAILURE to 2. For any other status no page is
                            // chosen, and the catch below lets populateData still run.
                            if (contact.getSentStatus() == UserContact.SentStatus.SUCCESS) {
                                deletedFromPosition = 0;
                                tabsPageFragment = (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(deletedFromPosition);
                            } else if (contact.getSentStatus() == UserContact.SentStatus.PENDING ||
                                    contact.getSentStatus() == UserContact.SentStatus.NOT_DEFINED) {
                                deletedFromPosition = 1;
                                tabsPageFragment = (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(deletedFromPosition);
                            } else if (contact.getSentStatus() == UserContact.SentStatus.FAILURE) {
                                deletedFromPosition = 2;
                                tabsPageFragment = (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(deletedFromPosition);
                            } else {
                                tabsPageFragment = null;
                            }

                            tabsPageFragment.removeItemAndRefresh(contact);
                        } catch (Exception _e) { }

                        populateData();
                    }
                })
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent (LoadMoreEvent event) {
        String uniqueId = event.getUniqueId();
        EventBus.getDefault().removeStickyEvent(event);

        // Only the first page whose adapter has the event's load-more id (compared null-safely)
        // gets the load-more; pages not yet created are skipped.
        for (int i = 0; i < 3; i++) {
            MassMessagingSentMessageRecipientsFragment curRecipientsFragment =
                    (MassMessagingSentMessageRecipientsFragment) pagerAdapter.getCreatedFragment(i);
            if (curRecipientsFragment != null
                    && Objects.equals(uniqueId, curRecipientsFragment.massMessageItemsAdapter.getLoadMoreUniqueId())) {
                // Counts are refreshed before the load is triggered, so the listener works from
                // the current item totals.
                curRecipientsFragment.endlessRecyclerOnScrollListener.updateCounts();
                curRecipientsFragment.endlessRecyclerOnScrollListener.triggerLoadMore();
                break;
            }
        }
    }

    @Override
    public void onAssistantMassMessageReceived(CallAssistMassMessage massMessage) {
        // Replies for other message ids are ignored.
        if (massMessage.getIdentifier().equals(massMessageId)) {
            // With no local copy, the tabs were never built, so the first reply creates the copy
            // and builds them now.
            if (sentMassMessage == null) {
                sentMassMessage = new CallAssistMassMessage(massMessage);
                initTabs();
            }

            mMediator.actionDoneOk();

            // Only the name, bot and update date are taken from the reply; counts and recipients
            // stay as in the local copy. With the bot set, populateData takes the complete path
            // and makes no further request.
            sentMassMessage.setName(massMessage.getName());
            sentMassMessage.setBot(massMessage.getBot());
            sentMassMessage.setUpdateDate(massMessage.getUpdateDate());
            populateData();

            getToolBarConfig().title = sentMassMessage.getName();
            getBaseActivity().invalidateActionBar();
        }
    }

    @Override
    public void onAssistantMassMessageReceiveError() {
        // The bot cleared in onViewCreated comes back from the stored message, which is then shown.
        CallAssistMassMessage storedMessage = UiUtils.getDatabaseProxy().loadSentMessage(massMessageId);
        if (sentMassMessage != null && sentMassMessage.getBot() == null && storedMessage != null && storedMessage.getBot() != null) {
            sentMassMessage.setBot(storedMessage.getBot());
            populateData();
        }
        // With complete data shown the error only closes the progress indicator; otherwise the
        // request repeats every 500 ms until it succeeds.
        if (sentMassMessage != null && sentMassMessage.getBot() != null) {
            mMediator.actionDoneOk();
        } else {
            // Retry the request after a short delay
            mMainHandler.postDelayed(() -> getSdkProxy().getAssistantMassSentMessage(massMessageId), 500);
        }
    }

    /**
     * Selected contacts are passed through app preferences, not through the result intent. The
     * results go to the send dialog found by its tag, and nothing happens when that dialog is
     * absent. A null intent skips every branch, including the edit case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            // Ignore
        } else if (requestCode == SearchContactsFragment.MULTI_SELECT_CONTACT_CODE
                && resultCode == Activity.RESULT_OK) {
            // The new selection replaces the dialog's contacts; the preference is cleared
            // afterwards even if no dialog was found.
            List<UserContact> newSelectedContacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
            AssistantSendMassMessageDialogFragment dialogFragment =
                    (AssistantSendMassMessageDialogFragment)UiUtils.getDialog(getActivity(),
                            "send_mass_dialog_tag");
            if (dialogFragment != null) {
                dialogFragment.userSelectedContacts(newSelectedContacts);
            }
            BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
        } else if (requestCode == SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE
                && resultCode == Activity.RESULT_OK) {
            // Same as above, but the contacts are added to the existing selection.
            List<UserContact> newSelectedContacts = BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();
            AssistantSendMassMessageDialogFragment dialogFragment =
                    (AssistantSendMassMessageDialogFragment)UiUtils.getDialog(getActivity(),
                            "send_mass_dialog_tag");
            if (dialogFragment != null) {
                dialogFragment.userAddedMoreSelectedContacts(newSelectedContacts, null);
            }
            BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
        } else if (requestCode == MassMessagingSelectedContactsFragment.EDIT_SELECT_CONTACT_CODE) {
            List<UserContact> newSelectedContacts = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts();
            AssistantSendMassMessageDialogFragment dialogFragment =
                    (AssistantSendMassMessageDialogFragment)UiUtils.getDialog(getActivity(),
                            "send_mass_dialog_tag");
            if (dialogFragment != null) {
                dialogFragment.userSelectedContacts(newSelectedContacts);
            }
        }
    }
}
