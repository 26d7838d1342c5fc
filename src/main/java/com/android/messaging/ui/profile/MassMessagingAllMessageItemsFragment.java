/*
 * Shows a paginated list of the user's mass messages and lets the user create, rename, duplicate,
 * delete, preview, edit and send them. Each action shows progress on a CombinedMediator and then
 * posts an SDK proxy call with a short delay. Results come back through the four mediator Listener
 * callbacks, which update the adapter or open the bot editor. Item taps arrive as EventBus events,
 * handled only between willBeDisplayed and willBeHidden. Two static fields are shared across
 * instances: FORCE_REFRESH_TABLE, which forces a reload on display, and deleteMessageIndex, which
 * carries the row chosen in the static delete menu through to onMassMessageDeleted.
 */
package com.android.messaging.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.AssistantEditBotFragment;
import com.android.messaging.ui.assistant.AssistantMassMessageItemsAdapter;
import com.android.messaging.ui.assistant.AssistantPreviewFragment;
import com.android.messaging.ui.assistant.AssistantSendMassMessageDialogFragment;
import com.android.messaging.ui.assistant.MassMessagingSelectedContactsFragment;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistMassMessageClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageEditEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageMoreClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessagePreviewEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageSendEvent;
import com.android.messaging.ui.assistant.events.LoadMoreEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantMassMessagesListMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MassMessagingAllMessageItemsFragment extends BasePaginatedListFragment<CallAssistMassMessage>
        implements AssistantCreateMassMessageMediator.Listener, AssistantMassMessagesListMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener {
    /**
     * Set true when a message is created (here or reported through
     * refreshOnAssistMassMessageCreated) and cleared when a list page arrives; while true,
     * shouldRefreshOnDisplay asks for a reload even if the adapter already has rows.
     */
    public static boolean FORCE_REFRESH_TABLE = false;
    /**
     * Adapter position of the row whose delete was confirmed, or -1 when none is pending; static
     * because the static showMoreMenu writes it and onMassMessageDeleted reads it.
     */
    private static int deleteMessageIndex = -1;

    /**
     * Restored by the Icepick helper; onMassMessagesListReceived matches it by identifier to flag
     * that row as expanded and scroll to it.
     */
    @State
    public CallAssistMassMessage lastExpandedMassMessage;

    /**
     * Message reported as just created; the next list page removes it from its items so it can be
     * inserted at the top separately, and the field is then cleared.
     */
    private CallAssistMassMessage lastMassMessage;

    /**
     * Time of the last accepted tap on the create button, used by the 200 ms debounce in
     * onCreateMessageClick.
     */
    private long mLastClickTime = 0;


    /**
     * Builds the fragment with the full_screen_flag argument and a toolbar config with a
     * left-aligned title and no elevation; for example, passing false sets noToolbarStateChange to
     * true.
     */
    public static MassMessagingAllMessageItemsFragment newInstance(final boolean fullScreenModeParam1) {
        final MassMessagingAllMessageItemsFragment fragment = new MassMessagingAllMessageItemsFragment();
        // Pass the parameters to the fragment
        final Bundle args = new Bundle();
        args.putBoolean("full_screen_flag", fullScreenModeParam1);
        fragment.setArguments(args);

        ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        // Toolbar state changes only in full-screen mode
        toolBarConfig.noToolbarStateChange = !fullScreenModeParam1;
        fragment.assignToolBarConfig(toolBarConfig);

        return fragment;
    }

    /**
     * Builds the combined mediator from four mediators, each reporting back to this fragment. It
     * is only created here and is registered with the facade in willBeDisplayed, so the view must
     * exist before the fragment is displayed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.getToolBarConfig().title = getString(R.string.assistant_mass_messaging_sent_messages_title);
        mbAction.setText(getString(R.string.assistant_mass_messaging_create_message));

        // Setup mediator
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantCreateMassMessageMediator(this))
                        .add(new AssistantMassMessagesListMediator(this))
                        .add(new AssistantUpdateMassMessageMediator(this))
                        .add(new AssistantDeleteMassMessageMediator(this))
                        .build());
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        // Skips re-registration when already shown, since greenrobot EventBus rejects registering
        // the same subscriber twice.
        if (isAlreadyDisplayed()) {
            return;
        }

        EventBus.getDefault().register(this);
        getFacade().registerMediator(mMediator);
    }


    @Override
    public void willBeHidden() {
        // Unregisters before calling super, so no bus events or mediator callbacks reach the
        // fragment once it starts hiding.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        super.willBeHidden();
    }

    /**
     * Reloads when the list has no real items or when a creation has forced a refresh.
     */
    @Override
    protected boolean shouldRefreshOnDisplay() {
        return baseItemsAdapter.getRealItemsCount() == 0 || FORCE_REFRESH_TABLE;
    }

    /**
     * Always requests from offset 0, so a reload starts from the first page.
     */
    @Override
    public void load() {
        getSdkProxy().listAssistantMassMessages(0);
    }

    /**
     * Uses the number of loaded dynamic items as the next offset; for example, after one page of
     * 50 the request starts at 50.
     */
    @Override
    public void nextPage() {
        getSdkProxy().listAssistantMassMessages(baseItemsAdapter.getRealDynamicItemsCount());
    }

    /**
     * Starts the adapter with an empty list; rows are filled in by onMassMessagesListReceived.
     */
    @Override
    protected IBaseItemsAdapter createItemsAdapter() {
        return new AssistantMassMessageItemsAdapter(new ArrayList<>(), this, true);
    }

    /**
     * Asks for a name in a dialog, validates it, reports an analytics event and posts the create
     * call. The progress shown here is ended in onAssistantMassMessageCreated or
     * onAssistantMassMessageCreateError.
     */
    @OnClick(R.id.mbAction)
    void onCreateMessageClick() {
        // Debounce: if the last accepted tap was at 1000 ms and this one is at 1150 ms, the gap of
        // 150 is under 200 and the tap is ignored.
        if ((System.currentTimeMillis() - mLastClickTime) < 200)
            return;

        mLastClickTime = System.currentTimeMillis();


        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom);
        final View textEntryView = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText input = textEntryView.findViewById(R.id.et_input);
        input.setHint(getString(R.string.assistant_mass_messaging_new_message_hint));

        // The field starts empty for a new message, unlike the rename dialog, which pre-fills the
        // current name.
        input.setText("");
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        alertBuilder.setView(textEntryView);
        alertBuilder.setMessage(null);

        // The name is trimmed first, so input made only of spaces becomes empty and is rejected.
        alertBuilder.setPositiveButton(new SpannableString(getString(R.string.next)), (dialog, which) -> {
            final String name = input.getText().toString().trim();
            // Names longer than the configured step-label limit are refused; if the limit were 30,
            // a 31-character name would show the limit dialog and nothing would be sent.
            if (TextUtils.isEmpty(name)) {
                ((BugleActionBarActivity) getActivity())
                        .showDialog(getString(R.string.error_edit_label_empty));
            } else if (name.length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                ((BugleActionBarActivity) getActivity())
                        .showDialog(getString(R.string.maximum_chars_label_length,
                                getConfigurationsProxy().getBotStepItemLabelMaxLength()));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("mass_name", name);
                reportFirebaseEvent("mass_message_create", bundle);

                // Forces the progress display on before the delayed call, so it is visible during
                // the 300 ms wait and the request.
                mMediator.actionInProgressForceDisplay();
                mMainHandler.postDelayed(() -> getSdkProxy().createAssistantMassMessage(name, null), 300);
            }
        });

        alertBuilder.setNegativeButton(R.string.cancel, null);
        final AlertDialog dialog = alertBuilder.create();
        // Once the dialog is shown, the input gets focus with the caret at the end, and the soft
        // keyboard is requested 200 ms later; the request is skipped if no input method service
        // was returned.
        dialog.setOnShowListener(shownDialog -> {
            input.requestFocus();
            input.setSelection(input.getText().length());
            final InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mMainHandler.postDelayed(() -> {
                if (mgr == null) {
                    return;
                }

                mgr.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }, 200);
        });
        dialog.show();
    }


    /**
     * Opens the bot editor for the tapped message, with the same analytics event and arguments as
     * the edit event below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageClickItemEvent(AssistMassMessageClickItemEvent event) {
        final CallAssistMassMessage massMessage = event.getData();
        // Removes the event from EventBus's sticky cache so it is not delivered again to a later
        // sticky subscriber.
        EventBus.getDefault().removeStickyEvent(event);

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", massMessage.getIdentifier());
        bundle.putString("mass_name", massMessage.getName());
        bundle.putString("item_category", CallAssistBot.Type.MASS_MESSAGING.toString());
        reportFirebaseEvent("nav_to_mass_bot", bundle);

        final AssistantEditBotFragment editBotFragment =
                AssistantEditBotFragment.newInstance(
                        massMessage.getBot(),
                        massMessage,
                        CallAssistBot.Type.NOT_DEFINED
                );
        fragmentInteractionCallback.showFragmentOrActivity(editBotFragment);
    }

    /**
     * Requires the host activity to be a ConversationListActivity, because the cast fails
     * otherwise; that activity runs the send setup dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageSendEvent(AssistMassMessageSendEvent event) {
        final CallAssistMassMessage massMessage = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        ((ConversationListActivity) getBaseActivity()).showMassSendSetupDialogAndSend(massMessage, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageEditEvent(AssistMassMessageEditEvent event) {
        final CallAssistMassMessage massMessage = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", massMessage.getIdentifier());
        bundle.putString("mass_name", massMessage.getName());
        bundle.putString("item_category", CallAssistBot.Type.MASS_MESSAGING.toString());
        reportFirebaseEvent("nav_to_mass_bot", bundle);

        final AssistantEditBotFragment editBotFragment =
                AssistantEditBotFragment.newInstance(
                        massMessage.getBot(),
                        massMessage,
                        CallAssistBot.Type.NOT_DEFINED
                );
        fragmentInteractionCallback.showFragmentOrActivity(editBotFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessagePreviewEvent(AssistMassMessagePreviewEvent event) {
        final CallAssistMassMessage massMessage = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        // Uses the non-forced progress state, unlike create, rename, duplicate and delete.
        mMediator.actionInProgress();
        // Fetches the full message before opening the preview. The callback ends progress first
        // and then stops if the fragment is no longer added, so a late reply never touches a
        // detached fragment.
        mMainHandler.postDelayed(() -> getSdkProxy().getAssistantMassMessage(massMessage.getIdentifier(), (success, result) -> {
                    mMediator.actionDoneOk();
                    if (!isAdded()) return;

                    if (success) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", result.getBot().getType().toString());
                        bundle.putString("item_category", result.getBot().getType().toString());
                        bundle.putString("mass_id", result.getIdentifier());
                        bundle.putString("mass_name", result.getName());
                        reportFirebaseEvent("bot_preview", bundle);

                        // The bot's identifier and type are passed twice, together with the
                        // premium flag, which falls back to false when no subscription result is
                        // known.
                        AssistantPreviewFragment previewFragment =
                                AssistantPreviewFragment.newInstance(
                                        result.getBot().getIdentifier(),
                                        result.getBot().getType(),
                                        result.getBot().getIdentifier(),
                                        result.getBot().getType(),
                                        getSubscriptionStateResultActiveBool(),
                                        result,
                                        false
                                );
                        fragmentInteractionCallback.showFragmentOrActivity(previewFragment);
                    } else {
                        getBaseActivity().showDialog(getString(R.string.error_executing_operation));

                    }
                }),
                300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMoreEvent(LoadMoreEvent event) {
        // Reacts only when the event's id matches this adapter's load-more id, leaving other
        // lists' events in the sticky cache; Objects.equals also handles null ids.
        if(baseItemsAdapter != null && Objects.equals(event.getUniqueId(), baseItemsAdapter.getLoadMoreUniqueId())) {
            // Remove the event from the sticky events cache
            EventBus.getDefault().removeStickyEvent(event);
            // Counts are refreshed before the load is triggered, so the scroll listener computes
            // the next offset from the current rows.
            endlessRecyclerOnScrollListener.updateCounts();
            endlessRecyclerOnScrollListener.triggerLoadMore();

        }
    }

    /**
     * Returns null unless the host is a ConversationListActivity, which holds the subscription
     * result.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            return ((ConversationListActivity) activity).subscriptionResult;
        }
        return null;
    }

    /**
     * Three-valued: null when no subscription result exists, otherwise the premium check, which
     * honours the force-premium preference.
     */
    private Boolean getSubscriptionStateResultActive() {
        SubscriptionStateResult isSubResult = getSubscriptionStateResult();
        if (isSubResult != null) {
            return isSubResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        } else {
            return null;
        }

    }

    /**
     * Maps the unknown (null) case to false.
     */
    private boolean getSubscriptionStateResultActiveBool() {
        Boolean active = getSubscriptionStateResultActive();
        return active != null ? active : false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageMoreClickItemEvent(AssistMassMessageMoreClickItemEvent event) {
        final CallAssistMassMessage massMessage = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        // Clears any index left from an earlier menu so a stale position is never used for
        // deletion.
        deleteMessageIndex = -1;

        showMoreMenu(massMessage, event.getMoreView(), getBaseActivity(), mMediator, event.getPosition());
    }

    /**
     * Static so it can run without a fragment instance: the activity and mediator are passed in,
     * and proxies come from UiUtils. The shared text_menu is retitled as rename, duplicate and
     * remove, and each choice posts its SDK call 300 ms after forcing progress on.
     */
    public static void showMoreMenu(final CallAssistMassMessage massMessage, final View v,
                                    final BugleActionBarActivity baseActivity, final CombinedMediator mediator,
                                    int position) {
        final PopupMenu popup = new PopupMenu(baseActivity, v);
        final MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.text_menu, popup.getMenu());

        final Resources resources = baseActivity.getResources();
        // Every branch, including unknown item ids, returns true, so the click counts as handled.
        popup.setOnMenuItemClickListener(item -> {
            // A fresh main-looper handler is created per click, so delayed calls run on the UI
            // thread even though no fragment is involved.
            final Handler handler = new Handler(Looper.getMainLooper());
            switch (item.getItemId()) {
                case R.id.menu_item1: {
                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(baseActivity, R.style.BugleTheme_AlertDialogCustom);
                    final View textEntryView = LayoutInflater.from(baseActivity).inflate(R.layout.new_text_dialog_input, null);
                    final EditText input = textEntryView.findViewById(R.id.et_input);
                    input.setHint(resources.getString(R.string.assistant_mass_messaging_new_message_hint));

                    // The rename dialog is pre-filled with the current name and applies the same
                    // empty and length checks as create.
                    input.setText(massMessage.getName());
                    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_medium));
                    alertBuilder.setView(textEntryView);
                    alertBuilder.setMessage(null);
                    alertBuilder.setPositiveButton(new SpannableString(resources.getString(R.string.save)), (dialog, which) -> {
                        final String name = input.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            baseActivity
                                    .showDialog(resources.getString(R.string.error_edit_label_empty));
                        } else if (name.length() > UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
                            baseActivity
                                    .showDialog(resources.getString(R.string.maximum_chars_label_length,
                                            UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                        } else {
                            // The new name is set on the passed message object before the update
                            // request is posted, and the request sends that name.
                            massMessage.setName(name);

                            mediator.actionInProgressForceDisplay();
                            handler.postDelayed(() -> UiUtils.getSdkProxy().updateAssistantMassMessage(massMessage.getIdentifier(), massMessage.getName(), null), 300);
                        }
                    });

                    alertBuilder.setNegativeButton(R.string.cancel, null);
                    final AlertDialog dialog = alertBuilder.create();
                    dialog.setOnShowListener(shownDialog -> {
                        input.requestFocus();
                        input.setSelection(input.getText().length());
                        final InputMethodManager mgr = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        handler.postDelayed(() -> {
                            if (mgr == null) {
                                return;
                            }

                            mgr.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                        }, 200);
                    });
                    dialog.show();
                }
                return true;
                // Duplicate: fetches the full message, then builds and creates a copy named with
                // the current locale, for example "Promo" becomes "Promo copy"; on failure only
                // the progress is ended here.
                case R.id.menu_item2: {
                    mediator.actionInProgressForceDisplay();
                    handler.postDelayed(() -> {
                        UiUtils.getSdkProxy().getAssistantMassMessage(massMessage.getIdentifier(),
                                (success, result) -> {
                                    if (success) {
                                        createDuplicateOfBot(
                                                String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s copy", result.getName()),
                                                result.getBot());
                                    } else {
                                        mediator.actionDoneOk();
                                    }
                                });
                    }, 300);
                }
                return true;
                case R.id.menu_item3: {
                    new AlertDialog.Builder(baseActivity, R.style.BugleTheme_AlertDialogCustom)
                            .setTitle(R.string.delete_confirmation_title)
                            .setMessage(resources.getString(R.string.are_you_sure_want_to_delete,
                                    resources.getString(R.string.assistant_mass_messaging_message_text).toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialog1, which) -> {
                                // Stores the row position only once deletion is confirmed;
                                // onMassMessageDeleted then removes that row.
                                deleteMessageIndex = position;

                                mediator.actionInProgressForceDisplay();
                                handler.postDelayed(() -> UiUtils.getSdkProxy().deleteAssistantMassMessage(massMessage.getIdentifier()), 300);
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
                return true;
            }
            return true;
        });

        // All three items get their titles here and are made visible before the popup is shown.
        popup.getMenu().findItem(R.id.menu_item1).setTitle(resources.getString(R.string.assistant_mass_messaging_rename_action));
        popup.getMenu().findItem(R.id.menu_item1).setVisible(true);

        popup.getMenu().findItem(R.id.menu_item2).setTitle(resources.getString(R.string.assistant_mass_messaging_dup_action));
        popup.getMenu().findItem(R.id.menu_item2).setVisible(true);


        popup.getMenu().findItem(R.id.menu_item3).setTitle(resources.getString(R.string.remove));
        popup.getMenu().findItem(R.id.menu_item3).setVisible(true);
        popup.show();
    }

    /**
     * Builds a copy of the bot under a new UUID with type MASS_MESSAGING and re-identified steps,
     * wraps it in a new mass message and posts a create call 300 ms later. Only the name and the
     * new bot go to the create call; the identifier and creation date set here stay on the
     * returned object.
     */
    public static CallAssistMassMessage createDuplicateOfBot(String name, CallAssistBot bot) {
        final CallAssistBot newBot = new CallAssistBot(bot);
        newBot.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
        newBot.setType(CallAssistBot.Type.MASS_MESSAGING);
        // Copies only the root step; its children are rebuilt below rather than taken from the
        // copy.
        CallAssistStep newRootStep = new CallAssistStep(bot.getFirstStep());

        // Starts the copy's child list empty so that only converted children end up under the new
        // root.
        newRootStep.setSteps(new ArrayList<>());
        // Keeps the root's original number but rebuilds its id from the new bot's type and
        // identifier, so it does not clash with the source bot's ids.
        newRootStep.setIdentifier(CallAssistStep.convertId(
                CallAssistStep.getIdOriginalNumber(newRootStep.getIdentifier()),
                newBot.getType(),
                newBot.getIdentifier()));

        // Each child of the source root is converted with the new bot's type and identifier,
        // keeping the source order.
        for (CallAssistStep c : bot.getFirstStep().getSteps()) {

            newRootStep.getSteps().add(
                    CallAssistStep.convertStep(
                            c,
                            newBot.getType(),
                            newBot.getIdentifier())
            );
        }
        // The copy is enabled and marked customized whatever the flags of the source bot were.
        newBot.setEnabled(true);
        newBot.setFirstStep(newRootStep);
        newBot.setCustomized(true);

        CallAssistMassMessage newMassMessage = new CallAssistMassMessage();
        newMassMessage.setIdentifier(SdkUtils.generateUUIDWithDefaultFormat());
        newMassMessage.setName(name);
        newMassMessage.setCreationDate(System.currentTimeMillis());
        newMassMessage.setBot(newBot);
        // Create new bot and massmessage
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                UiUtils.getSdkProxy().createAssistantMassMessage(newMassMessage.getName(), newBot), 300);

        return newMassMessage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent ends handling, so no dialog update happens and the stored selection is not
        // cleared.
        if (intent != null) {
            // The codes match the result from the contact picker. MULTI_SELECT_CONTACT_CODE replaces
            // the dialog's selection and MULTI_ADD_MORE_CONTACT_CODE adds to it. In both cases the
            // contacts are read from prefs, and the stored value is then cleared so it is not
            // reused.
            if (requestCode == SearchContactsFragment.MULTI_SELECT_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
                List<UserContact> newMassMessageContacts =
                        BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();

                // The send dialog is found by its tag; if it is not showing, the contacts are
                // dropped, but the stored selection is still cleared.
                AssistantSendMassMessageDialogFragment massMessageFragment = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (massMessageFragment != null) {
                    massMessageFragment.userSelectedContacts(newMassMessageContacts);
                }

                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (requestCode == SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE && resultCode == Activity.RESULT_OK) {
                List<UserContact> newMassMessageContacts =
                        BuglePrefs.getAppPrefs().getAssistantMassNewSelectedContacts();

                AssistantSendMassMessageDialogFragment massMessageFragment = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (massMessageFragment != null) {
                    massMessageFragment.userAddedMoreSelectedContacts(newMassMessageContacts, null);
                }

                BuglePrefs.getAppPrefs().setAssistantMassNewSelectedContacts(null);
            } else if (requestCode == MassMessagingSelectedContactsFragment.EDIT_SELECT_CONTACT_CODE) {
                // Unlike the picker branches, this one runs for any result code, reads the current
                // to-send selection and leaves that stored value in place.
                List<UserContact> massMessageContacts =
                        BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts();

                AssistantSendMassMessageDialogFragment massMessageFragment = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
                if (massMessageFragment != null) {
                    massMessageFragment.userSelectedContacts(massMessageContacts);
                }
            }
        }
    }

    /**
     * Ends progress, forces a refresh and reloads from page 0, reports the creation when the host
     * is a ConversationListActivity, then opens the editor for the new message.
     */
    @Override
    public void onAssistantMassMessageCreated(CallAssistMassMessage massMessage) {
        mMediator.actionDoneOk();
        FORCE_REFRESH_TABLE = true;
        load();

        BugleActionBarActivity baseActivity = getBaseActivity();
        if (baseActivity instanceof ConversationListActivity) {
            ((ConversationListActivity) baseActivity).reportOnMassMessageCreated(massMessage, this);
        }

        // Open edit bot
        fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(
                massMessage.getBot(),
                massMessage,
                CallAssistBot.Type.NOT_DEFINED
        ));

    }

    /**
     * Ends progress with an error and shows the generic failure dialog.
     */
    @Override
    public void onAssistantMassMessageCreateError() {
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));

    }

    /**
     * Replaces the matching adapter row with the returned message after ending progress.
     */
    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage massMessage) {
        // Replace massMessage with this massMessage
        mMediator.actionDoneOk();
        ((BaseItemsAdapter) baseItemsAdapter).updateItem(massMessage);
    }

    @Override
    public void onMassMessageDeleted(String massMessageId) {
        // Acts only when a delete was confirmed from the menu. It removes the row by the stored
        // position rather than by id, then resets the index.
        if (deleteMessageIndex != -1) {
            mMediator.actionDoneOk();
            ((BaseItemsAdapter) baseItemsAdapter).removeItem2(deleteMessageIndex);
            deleteMessageIndex = -1;
        }
    }

    /**
     * Resets the pending index first, so a later success callback cannot remove a row for a failed
     * delete.
     */
    @Override
    public void onMassMessageDeleteError() {
        deleteMessageIndex = -1;
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));

    }

    /**
     * Ends progress with an error and shows the generic failure dialog, matching the other error
     * callbacks.
     */
    @Override
    public void onAssistantMassMessageUpdateError() {
        mMediator.actionDoneWithError(null);

        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }


    @Override
    public void onMassMessagesListReceived(ListItemsPaginatedResult result) {
        // Clears the forced refresh, since fresh data has arrived.
        FORCE_REFRESH_TABLE = false;

        // A working list of the current rows plus the new page, used only to find the expanded
        // item's position across both.
        List<CallAssistMassMessage> massMessages = new ArrayList<>(((BaseItemsAdapter) baseItemsAdapter).getItems());

        // Find index of last mass message if it is in the list and remove it from the list, because
        // we will notify adapter regarding its addition later.
        CallAssistMassMessage justAddedMessage = null;
        if (lastMassMessage != null) {
            for (int i = 0; i < result.getItems().size(); i++) {
                CallAssistMassMessage c = (CallAssistMassMessage) result.getItems().get(i);
                if (c.getIdentifier().equals(lastMassMessage.getIdentifier())) {
                    // Removes the item from the result page itself, so renderReceivedItems below
                    // does not render it in place.
                    justAddedMessage = (CallAssistMassMessage) result.getItems().remove(i);
                    break;
                }
            }
            // Cleared whether or not the item was in this page, so only the first page after a
            // creation is checked.
            lastMassMessage = null;
        }

        massMessages.addAll(result.getItems());
        int lastExpandedIndex = -1;

        // Matches by identifier and flags the first hit as expanded; its index counts the rows
        // already shown plus the new page.
        if (lastExpandedMassMessage != null) {
            for (int i = 0; i < massMessages.size(); i++) {
                if (massMessages.get(i).getIdentifier().equals(lastExpandedMassMessage.getIdentifier())) {
                    lastExpandedIndex = i;
                    massMessages.get(i).setExpanded(true);
                    break;
                }
            }
        }

        // Scrolls only when the expanded item was found and result.isPaginated() is false.
        if (lastExpandedMassMessage != null &&
                lastExpandedIndex != -1 &&
                !result.isPaginated()) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisiblePos = llm.findFirstCompletelyVisibleItemPosition();
            int lastVisiblePos = llm.findLastCompletelyVisibleItemPosition();

            // Example: with rows 3 to 9 fully visible and the expanded item at 12, the list
            // scrolls to 12; at 5 it stays put.
            if (lastExpandedIndex < firstVisiblePos || lastExpandedIndex > lastVisiblePos) {
                // Scroll to last expanded item
                llm.scrollToPosition(lastExpandedIndex);
            }
        }

        // Renders the page without the just-added item, which is inserted separately below.
        renderReceivedItems(result);

        if (justAddedMessage != null) {
            final CallAssistMassMessage finalJustAddedMessage = justAddedMessage;
            // After 500 ms the just-added item is put at position 0 with a single insert
            // notification and the list scrolls to the top; the isAdded check drops the step if
            // the fragment was detached meanwhile.
            mMainHandler.postDelayed(() -> {
                if (!isAdded()) return;
                recyclerView.getLayoutManager().scrollToPosition(0);
                ((BaseItemsAdapter) baseItemsAdapter).getItems().add(0, finalJustAddedMessage);
                ((BaseItemsAdapter) baseItemsAdapter).notifyItemInserted(0);
            }, 500);
        }
        mbAction.setVisibility(View.VISIBLE);
        // The empty text reflects the real item count right after rendering, before the delayed
        // top insert.
        emptyTxt.setVisibility(baseItemsAdapter.getRealItemsCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each list error schedules another load of page 0 after 500 ms, so retries go on for as long
     * as errors keep arriving.
     */
    @Override
    public void onMassMessagesListError() {
        mMainHandler.postDelayed(this::load, 500);
    }

    /**
     * Updates the row for a message changed outside this screen, with no progress handling.
     */
    @Override
    public void refreshOnAssistMassMessageUpdated(CallAssistMassMessage message) {
        ((BaseItemsAdapter) baseItemsAdapter).updateItem(message);
    }

    /**
     * Removes the row by message object rather than by position, unlike onMassMessageDeleted.
     */
    @Override
    public void refreshOnAssistMassMessageDeleted(CallAssistMassMessage message) {
        ((BaseItemsAdapter) baseItemsAdapter).removeItem(message);
    }

    /**
     * Only remembers the message and forces a refresh; the next list page moves it to the top of
     * the list.
     */
    @Override
    public void refreshOnAssistMassMessageCreated(CallAssistMassMessage message) {
        this.lastMassMessage = message;
        FORCE_REFRESH_TABLE = true;
    }

    @Override
    protected boolean shouldDisableAnimator() {
        return false;
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return false;
    }

    @Override
    public boolean enterExitAnimated() {
        return true;

    }

    /**
     * Reports 50 as this list's chunk size.
     */
    @Override
    public int getChunkSize() {
        return 50;
    }

    /**
     * Empty body with no super call, so this fragment adds no options-menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

}
