/*
 * Edits one step of a bot (also website items and AI facts) on a working copy, mItem, which is
 * compared with mInitialItem to decide between save and back. newInstance picks a subclass by
 * website type or type and passes arguments in a Bundle that onCreate reads once. onViewCreated
 * builds the mediators, the draggable sub-step list and the fields. Edits reach mItem through the
 * text watcher, the add dialog and EventBus events. Saving runs prepareStepObject, then a profile
 * update if needed, then stores and sends the bot, and mediator callbacks finish or fail the save.
 */
package com.android.messaging.ui.assistant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.CallAssistEditorStepActionItemDeleteEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.mediators.base.SingleCallMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.internal.SdkUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen editor of one bot step (or website item, or AI fact): its label, its messages and
 * its sub-steps. Subclasses pick the fields they show in setupUI and add their own checks; saving
 * stores the step into its bot (user fields it depends on are saved to the profile first) and
 * sends the bot.
 */
public class ManageAssistEditorStepItemFragment extends BaseFragment
        implements AssistantUpdateBotMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
        UpdateUserMediator.Listener, BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter {

    /**
     * Argument keys written by newInstance and read back in onCreate; the bot type uses the
     * literal key "EXTRA_SETTINGS" in both places.
     */
    private static final String EXTRA_ITEM = "extra_item";
    private static final String EXTRA_EDITED_ITEM = "extra_edited_item";
    private static final String EXTRA_EDIT = "extra_edit";
    private static final String EXTRA_START = "extra_start";
    private static final String EXTRA_ENABLE_ON_SAVE = "extra_enable_on_save";
    private static final String EXTRA_BOT_ID = "extra_bot_id";
    private static final String EXTRA_MASS_MESSAGE_ID = "extra_mass_message_id";

    TextView mSectionNameLabelRequired;
    TextView mSectionName;
    ViewGroup mNameGroup;
    MaterialEditText mMenuLabelEditText;
    View focusStubView;
    ViewGroup mMessageGroup;
    ViewGroup mWelcomeGroup;
    ViewGroup mContactGroup;
    MaterialEditText mMessageEditText;
    ViewGroup mWelcomeEditGroup;
    MaterialEditText mWelcomeEditText;
    TextView mScheduleLinkText;
    TextView mWelcomeMessageTitle;
    TextView mWelcomeMessageTitleRequired;
    TextView mMessageTitle;
    TextView mMessageTitleRequired;
    MaterialButton mMessageSetupEdit;
    MaterialButton mAddItem;
    MaterialButton mAddItemMaterial;
    Button mSelectMediaItem;
    ViewGroup mActionsGroup;
    ViewGroup mActionsTitleGroup;
    TextView mActionsTitle;
    MaterialButton mActionsEdit;
    TextView mActionsCopyLink;
    TextView mActionsLabelRequired;
    ViewGroup mActionsSetGroup;
    MaterialButton mActionsSetButton;
    FloatingActionButton mFloatingButton;
    RecyclerView recyclerView;
    TextView emptyText;
    ViewGroup mFeedGallery;
    ViewGroup mFragmentMsgContainer;
    ViewGroup mFragmentContainer;

    /**
     * mInitialItem is the stored step the edits are compared with; mItem is the working copy.
     */
    @State
    CallAssistStep mInitialItem;
    @State
    CallAssistStep mItem;
    /**
     * True for a stored step. A new step (false) shows save at once, gets enabled on save when
     * filled, and hides delete.
     */
    @State
    boolean isEdit;
    /**
     * A start step can't be deleted.
     */
    @State
    boolean isStart;
    /**
     * Makes a filled step enabled on save even when it is already stored.
     */
    @State
    boolean shouldBeEnabledOnSave;
    /**
     * Together with botId, picks the bot the step is stored into, deleted from and re-read from.
     */
    @State
    CallAssistBot.Type botType;
    @State
    String botId;
    @State
    String massMessageId;
    /**
     * Set while a profile update started by continueSaveChanges is pending. Only then does
     * onLoggedUserProfileUpdated resume the save, so profile results started elsewhere are
     * ignored.
     */
    @State
    boolean isWaitingForUserUpdate;
    /**
     * This flag and isDeletingItem tell onAssistantBotsUpdated whether a bot result answers a save
     * or a delete. A result that comes while neither is set is ignored.
     */
    @State
    boolean isSavingItem;
    @State
    boolean isDeletingItem;
    /**
     * Decides whether a finished save closes the editor or stays on it.
     */
    @State
    boolean goBackOnSaved;

    protected BaseItemsAdapter baseItemsAdapter;
    protected ItemTouchHelper mItemTouchHelper;
    /**
     * Drag source and target indexes. The MoveStateGetter setters fill them during a drag, and
     * onItemMoved resets them to -1 after applying the move.
     */
    int moveFromPosition = -1;
    int moveToPosition = -1;

    /**
     * Copies the label and the message fields into the working copy on every edit.
     */
    protected TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Both fields are read on any edit, so one watcher serves both EditTexts. Values are
            // trimmed, so surrounding spaces never reach mItem or the length checks.
            mItem.setName(mMenuLabelEditText.getText().toString().trim());
            mItem.setOpeningMessage(mMessageEditText.getText().toString().trim());
            updateMenuLabelTextOnMaxLength();
            updateMessageLabelTextOnMaxLength();
            // The menu is rebuilt after each change, so save or back follows hasObjectChanges as
            // the user types.
            invalidateOptionsMenu();
        }
    };

    /**
     * Picks the editor of the step's website type, or else of its type.
     */
    public static ManageAssistEditorStepItemFragment newInstance(final CallAssistStep item, final boolean fromSignupFlow,
            final boolean isEdit, final boolean isStart, final boolean shouldBeEnabledOnSave,
            final CallAssistBot.Type botType, final String botId, final String massMessageId,
            final CallAssistStep editedItem) {
        final ManageAssistEditorStepItemFragment fragment;
        // A step with a website type gets the editor for that type, whatever its plain type is. A
        // type that falls through either switch gets this base editor.
        if (item.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN) {
            switch (item.getWebsiteType()) {
                case HEADER: fragment = new ManageAssistEditorWebsiteHeaderFragment(); break;
                case LINK: fragment = new ManageAssistEditorWebsiteLinkFragment(); break;
                case PARAGRAPH: fragment = new ManageAssistEditorWebsiteParagraphFragment(); break;
                case VIEW_WORKING_HOURS: fragment = new ManageAssistEditorWebsiteViewWorkingHoursFragment(); break;
                case SCHEDULE_MEETING_INLINE: fragment = new ManageAssistEditorWebsiteScheduleInlineFragment(); break;
                case VIEW_WHATSAPP:
                case VIEW_WHATSAPP_NEW: fragment = new ManageAssistEditorWhatsappFragment(); break;
                case VIEW_REVIEWS: fragment = new ManageAssistEditorViewReviewsFragment(); break;
                case POST_REVIEW: fragment = new ManageAssistEditorLeaveReviewFragment(); break;
                case CONTACT_FORM: fragment = new ManageAssistEditorContactFormFragment(); break;
                case FORM: fragment = new ManageAssistEditorWebsiteFormFragment(); break;
                case ABOUT_US: fragment = new ManageAssistEditorAboutUsFragment(); break;
                case VIEW_ADDRESS: fragment = new ManageAssistEditorViewAddressFragment(); break;
                case PHOTO_ALBUM: fragment = new ManageAssistEditorWebsitePhotoAlbumFragment(); break;
                case VIDEO: fragment = new ManageAssistEditorWebsiteVideoFragment(); break;
                default: fragment = new ManageAssistEditorStepItemFragment();
            }
        } else {
            switch (item.getType()) {
                case SUBMENU: fragment = new ManageAssistEditorSubmenuFragment(); break;
                case MESSAGE: fragment = new ManageAssistEditorMessageFragment(); break;
                case FORM: fragment = new ManageAssistEditorFormFragment(); break;
                case LIST: fragment = new ManageAssistEditorViewListFragment(); break;
                case SCHEDULE_MEETING: fragment = new ManageAssistEditorScheduleMeetingFragment(); break;
                case VIEW_WORKING_HOURS: fragment = new ManageAssistEditorViewWorkingHoursFragment(); break;
                case ABOUT_US: fragment = new ManageAssistEditorAboutUsFragment(); break;
                case VIEW_ADDRESS: fragment = new ManageAssistEditorViewAddressFragment(); break;
                case VIEW_WEBSITE: fragment = new ManageAssistEditorBusinessWebsitesFragment(); break;
                case VIEW_WHATSAPP:
                case VIEW_WHATSAPP_NEW: fragment = new ManageAssistEditorWhatsappFragment(); break;
                case VIEW_WORK_EXAMPLES: fragment = new ManageAssistEditorViewWorkExamplesFragment(); break;
                case VIEW_INSTAGRAM: fragment = new ManageAssistEditorInstagramFragment(); break;
                case VIEW_FACEBOOK: fragment = new ManageAssistEditorFacebookFragment(); break;
                case VIEW_TIKTOK: fragment = new ManageAssistEditorTiktokFragment(); break;
                case VIEW_TWITTER: fragment = new ManageAssistEditorTwitterFragment(); break;
                case VIEW_LINKEDIN: fragment = new ManageAssistEditorLinkedinFragment(); break;
                case VIEW_REVIEWS: fragment = new ManageAssistEditorViewReviewsFragment(); break;
                case VIEW_BUSINESS_PROFILE: fragment = new ManageAssistEditorViewBusinessProfileFragment(); break;
                case POST_REVIEW: fragment = new ManageAssistEditorLeaveReviewFragment(); break;
                case LEAVE_MESSAGE: fragment = new ManageAssistEditorLeaveMessageFragment(); break;
                case CALL_ME_BACK: fragment = new ManageAssistEditorCallbackFragment(); break;
                case VIEW_DEAL: fragment = new ManageAssistEditorViewDealFragment(); break;
                case RECOMMENDED_VENDORS: fragment = new ManageAssistEditorRecommendedVendorsFragment(); break;
                default: fragment = new ManageAssistEditorStepItemFragment();
            }
        }
        final Bundle args = new Bundle();
        args.putParcelable(EXTRA_ITEM, item);
        args.putParcelable(EXTRA_EDITED_ITEM, editedItem);
        args.putBoolean(EXTRA_EDIT, isEdit);
        args.putBoolean(EXTRA_START, isStart);
        args.putBoolean(EXTRA_ENABLE_ON_SAVE, shouldBeEnabledOnSave);
        // The type goes in as its string and is parsed back with CallAssistBot.Type.getEnum in
        // onCreate.
        args.putString("EXTRA_SETTINGS", botType != null ? botType.toString() : null);
        args.putString(EXTRA_BOT_ID, botId);
        args.putString(EXTRA_MASS_MESSAGE_ID, massMessageId);
        fragment.setArguments(args);
        // The toolbar settings are attached here, before the fragment is shown: title not centred,
        // bottom navigation hidden.
        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hidesBottomNavigation = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments are read only on first creation. A recreated fragment keeps its @State fields,
        // including unsaved edits in mItem.
        if (savedInstanceState == null) {
            final Bundle args = getArguments();
            mInitialItem = args.getParcelable(EXTRA_ITEM);
            final CallAssistStep editedItem = args.getParcelable(EXTRA_EDITED_ITEM);
            // When editedItem is passed, the editor opens with those pending edits, while
            // mInitialItem still holds the stored step that changes are measured against.
            mItem = editedItem != null ? new CallAssistStep(editedItem) : new CallAssistStep(mInitialItem);
            isEdit = args.getBoolean(EXTRA_EDIT);
            isStart = args.getBoolean(EXTRA_START);
            shouldBeEnabledOnSave = args.getBoolean(EXTRA_ENABLE_ON_SAVE);
            botType = CallAssistBot.Type.getEnum(args.getString("EXTRA_SETTINGS"));
            botId = args.getString(EXTRA_BOT_ID);
            massMessageId = args.getString(EXTRA_MASS_MESSAGE_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assist_step_editor_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A name unique to this class, used to register and remove the mediator in willBeDisplayed
        // and willBeHidden.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        final ImmutableList.Builder<SingleCallMediator> mediators = new ImmutableList.Builder<>();
        mediators.add(new AssistantUpdateBotMediator(this))
                .add(new AssistantUpdateMassMessageMediator(this))
                .add(new UpdateUserMediator(this));
        // Subclasses add their mediators before build fixes the list.
        updateMediatorBuilder(mediators);
        mMediator = new CombinedMediator(mediatorName, getBaseActivity(), mediators.build());

        createItemsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseItemsAdapter);
        // On drop, the sub-step is removed at its old index and inserted at the new one in mItem,
        // so both saving and hasObjectChanges see the new order. Example: [A, B, C] moved from 0
        // to 2 gives [B, C, A].
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(this, baseItemsAdapter) {
            @Override
            protected void onItemMoved() {
                final CallAssistStep moved = mItem.getSteps().remove(moveFromPosition);
                mItem.getSteps().add(moveToPosition, moved);
                moveFromPosition = -1;
                moveToPosition = -1;
                reloadList();
                invalidateOptionsMenu();
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Must come after the adapter is set, because populate calls reloadList.
        populate(mItem);

        // Only new steps, in subclasses that ask for it, get the keyboard on the message field,
        // 300 ms after the view is created.
        if (!isEdit && showKeyboardOnCreate()) {
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getContext(), mMessageEditText), 300L);
        }
    }

    /**
     * Lets a subclass listen to more calls than the bot, mass message and profile updates.
     */
    protected void updateMediatorBuilder(final ImmutableList.Builder<SingleCallMediator> mediators) {
    }

    /**
     * Subclasses may build a different adapter; onViewCreated sets it on the list right after this
     * call.
     */
    protected void createItemsAdapter() {
        baseItemsAdapter = new AssistantEditorStepItemsAdapter(new ArrayList<>(), this, false);
    }

    /**
     * Shows the step: the fields come from a copy of it, then the list and the UI are rebuilt.
     */
    public void populate(final CallAssistStep item) {
        mItem = new CallAssistStep(item);
        // The watcher is detached before setText. Otherwise setting the label would fire it while
        // the message field still held the old text, and that old text would be written into
        // mItem. setupUI attaches it again.
        mMenuLabelEditText.removeTextChangedListener(watcher);
        mMessageEditText.removeTextChangedListener(watcher);
        mMenuLabelEditText.setText(mItem.getName());
        mMessageEditText.setText(mItem.getOpeningMessage());
        reloadList();
        setupUI();
    }

    protected void setupUI() {
        mSectionName.setText(getMenuTitleLabelText());
        mMessageTitle.setText(getMessageTitleText());
        mMenuLabelEditText.setMaxChars(getConfigurationsProxy().getBotStepItemLabelMaxLength());
        mMessageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Removed before being added, so repeated populate and setupUI calls never attach the
        // watcher twice.
        mMenuLabelEditText.removeTextChangedListener(watcher);
        mMessageEditText.removeTextChangedListener(watcher);
        mMenuLabelEditText.addTextChangedListener(watcher);
        mMessageEditText.addTextChangedListener(watcher);

        // The base editor hides every optional control; a subclass overriding setupUI decides
        // which of them to show.
        mContactGroup.setVisibility(View.GONE);
        mAddItem.setVisibility(View.GONE);
        mAddItemMaterial.setVisibility(View.GONE);
        mSelectMediaItem.setVisibility(View.GONE);
        mFeedGallery.setVisibility(View.GONE);
        mActionsCopyLink.setVisibility(View.GONE);
        mScheduleLinkText.setVisibility(View.GONE);
        mActionsSetGroup.setVisibility(View.GONE);

        updateMenuLabelTextOnMaxLength();
        updateMessageLabelTextOnMaxLength();
        invalidateOptionsMenu();
    }

    protected void reloadList() {
        final ListItemsPaginatedResult<CallAssistStep> result = new ListItemsPaginatedResult<>();
        // The adapter gets its own list, so drags and deletes that change mItem's list in place
        // don't alter its rows until the next reload.
        result.setItems(new ArrayList<>(mItem.getSteps()));
        baseItemsAdapter.updateList(result);
        // An empty sub-step list shows both the empty text and the required marker.
        emptyText.setVisibility(mItem.getSteps().isEmpty() ? View.VISIBLE : View.GONE);
        mActionsLabelRequired.setVisibility(mItem.getSteps().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the stored step again, after its bot was updated elsewhere (a sub-step editor).
     */
    protected void refreshItemAndList() {
        // Website items are looked up in the stored website; other steps are looked up in the bot
        // chosen by botId and botType.
        final CallAssistBot bot = isWebsiteItem() ? getDatabaseProxy().getWebsite()
                : getDatabaseProxy().assistantBot(botId, botType);
        // The search starts from the bot's first step, wrapped in a one-element list because
        // findStepById takes a list. If the step is not found, the editor is left unchanged.
        final List<CallAssistStep> firstStep = new ArrayList<>();
        firstStep.add(bot.getFirstStep());
        final CallAssistStep stored = CallAssistStep.findStepById(firstStep, mItem.getIdentifier());
        if (stored != null) {
            // The re-read step becomes the new baseline, so changes that were already stored
            // elsewhere don't count as unsaved edits.
            mInitialItem = new CallAssistStep(stored);
            populate(stored);
        }
    }

    protected String getMenuTitleLabelText() {
        return getString(R.string.editor_menu_item_label);
    }

    protected String getMessageTitleText() {
        return getString(R.string.editor_step_message_title_message);
    }

    protected String labelCantbeEmpty() {
        return getString(R.string.error_edit_label_empty);
    }

    protected boolean showKeyboardOnCreate() {
        return false;
    }

    protected boolean inFactMode() {
        // Decided by the stored step, so it cannot change while the user edits.
        return mInitialItem.getFact() != null;
    }

    protected boolean isWebsiteItem() {
        return mItem != null && mItem.getWebsiteType() != CallAssistStep.WebsiteType.UNKNOWN;
    }

    protected boolean isStepEmpty(final CallAssistStep step) {
        return step.isStepEmpty();
    }

    /**
     * The label field's title turns red with the length and the limit while the label is too long.
     */
    protected void updateMenuLabelTextOnMaxLength() {
        final int max = getConfigurationsProxy().getBotStepItemLabelMaxLength();
        final String name = mItem.getName() != null ? mItem.getName() : "";
        // The over-limit title shows only while the label field has focus. Example: a 35-character
        // label with a limit of 30 shows the title followed by "(35, 30)" in red.
        if (name.length() > max && mMenuLabelEditText.hasFocus()) {
            mSectionName.setText(overLimitTitle(getMenuTitleLabelText(), name.length(), max));
        } else {
            mSectionName.setText(getMenuTitleLabelText());
        }
        // The label is trimmed, so a label of only spaces counts as empty and shows the required
        // marker.
        mSectionNameLabelRequired.setVisibility(name.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void updateMessageLabelTextOnMaxLength() {
        final int max = getConfigurationsProxy().getBotMessageMaxLength();
        final String message = mItem.getOpeningMessage() != null ? mItem.getOpeningMessage() : "";
        if (message.length() > max && mMessageEditText.hasFocus()) {
            mMessageTitle.setText(overLimitTitle(getMessageTitleText(), message.length(), max));
        } else {
            mMessageTitle.setText(getMessageTitleText());
        }
        mMessageTitleRequired.setVisibility(message.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private SpannableString overLimitTitle(final String title, final int length, final int max) {
        // bidiFormatter wraps the count so "(length, max)" keeps its order inside right-to-left
        // text. The red span runs from the end of the title to the end of the text, covering the
        // space and the count.
        final String count = bidiFormatter.unicodeWrap(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                "(%s, %s)", length, max));
        final SpannableString text = new SpannableString(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                "%s %s", title, count));
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red, null)), title.length(),
                text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }

    /**
     * The label is required and limited in length.
     */
    protected boolean checkRequiredFields() {
        // In fact mode both label checks are skipped and the check always passes.
        if (inFactMode()) {
            return true;
        }
        if (TextUtils.isEmpty(mItem.getName())) {
            getBaseActivity().showDialog(labelCantbeEmpty());
            return false;
        }
        // The trimmed label's length in chars is checked against the same limit the field shows.
        if (mItem.getName().length() > getConfigurationsProxy().getBotStepItemLabelMaxLength()) {
            getBaseActivity().showDialog(getString(R.string.maximum_chars_label_length,
                    getConfigurationsProxy().getBotStepItemLabelMaxLength()));
            return false;
        }
        return true;
    }

    public boolean hasObjectChanges() {
        // Sub-steps are compared only by their identifiers, in order. Adding, removing or
        // reordering counts as a change; edits inside a sub-step don't. Name and message are
        // compared null-safely, and null is not equal to an empty string.
        return !Objects.equal(mInitialItem.getName(), mItem.getName())
                || !Objects.equal(mInitialItem.getOpeningMessage(), mItem.getOpeningMessage())
                || !Lists.transform(mInitialItem.getSteps(), CallAssistStep::getIdentifier)
                        .equals(Lists.transform(mItem.getSteps(), CallAssistStep::getIdentifier));
    }

    /**
     * A new step, or one with changes, shows cancel and save instead of back.
     */
    public boolean isInCancelSaveMode() {
        return !isEdit || hasObjectChanges();
    }

    @Override
    public boolean hasAnyChangesToDiscard() {
        // Only a stored step asks before discarding. A new step is always in save mode but reports
        // nothing to discard.
        return isEdit && hasObjectChanges();
    }

    protected Boolean getSubscriptionStateResult() {
        // Null when the host activity is not a ManageAssistantActivity.
        return getActivity() instanceof ManageAssistantActivity
                ? ((ManageAssistantActivity) getActivity()).isPremiumActive : null;
    }

    protected void showNonPremiumOptionsLimitDialog(final Runnable onClose) {
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setMessage(R.string.assistant_subscription_upgrade)
                .setPositiveButton(R.string.assistant_subscription_upgrade, (d, w) -> showSubscriptionsScreen(true))
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    // onClose runs only from the cancel button, not after upgrade or any other
                    // dismissal.
                    if (onClose != null) {
                        onClose.run();
                    }
                })
                .show();
    }

    // ------------------------------------------------------------------ clicks

    void editSetupClick() {
        // Both edit buttons lead to onEditActionsClick, which does nothing in the base editor.
        onEditActionsClick();
    }

    void editActionsClick() {
        onEditActionsClick();
    }

    void setActionsClick() {
        onSetActionsClick();
    }

    /**
     * The three add buttons share one handler, so a subclass changes all of them by overriding
     * onAddNewStepItemClick.
     */
    void addItemClick() {
        onAddNewStepItemClick();
    }

    void addItemMaterialClick() {
        onAddNewStepItemClick();
    }

    void addStepClick() {
        onAddNewStepItemClick();
    }

    void selectMediaItemClick() {
        openMediaSelector();
    }

    void copyClick() {
        // Copies the schedule link exactly as mScheduleLinkText shows it, with no clip label.
        final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, mScheduleLinkText.getText()));
        UiUtils.showToastAtBottom(R.string.copy_to_clipboard_success_link);
    }

    protected void onEditActionsClick() {
    }

    /**
     * Steps that show the business profile need one: its editor opens.
     */
    protected void onSetActionsClick() {
        UIIntents.get().launchEditProfileActivity(getActivity(), true);
    }

    protected void onAddNewStepItemClick() {
        createAddListItemAlertDialog().show();
    }

    protected void openMediaSelector() {
    }

    protected void onStepItemEdit(final CallAssistStep item) {
        // Opens an editor for the sub-step and passes on the premium state (possibly null) and the
        // mass message id.
        launchAddEditItem(item, true, getSubscriptionStateResult(), massMessageId);
    }

    /**
     * Asks for the text of a new list item and adds it under the step.
     */
    protected AlertDialog createAddListItemAlertDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_text_dialog_input, null);
        final EditText editText = view.findViewById(R.id.et_input);
        setupAlertDialogEdit(editText);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setView(view)
                .setPositiveButton(new SpannableString(getString(R.string.save)), (d, which) -> {
                    final String name = editText.getText().toString().trim();
                    // A blank entry closes the dialog without adding anything.
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    // The new sub-step gets a fresh id, this step as parent, the message type and
                    // enabled set to true. It lives only in mItem until the step is saved.
                    final CallAssistStep child = new CallAssistStep(SdkUtils.generateUUIDWithDefaultFormat(), name);
                    child.setParentId(mItem.getIdentifier());
                    child.setType(CallAssistStep.Type.MESSAGE);
                    child.setEnabled(true);
                    mItem.getSteps().add(child);
                    reloadList();
                    invalidateOptionsMenu();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Focus is requested as the dialog appears, and the keyboard opens 200 ms later.
        dialog.setOnShowListener(d -> {
            editText.requestFocus();
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(getActivity(), editText), 200);
        });
        return dialog;
    }

    protected void setupAlertDialogEdit(final EditText editText) {
        // The input is cleared and reset each time, so a subclass can override this to configure
        // it differently.
        editText.setText("");
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
    }

    // ------------------------------------------------------------------ display, menu

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registers only when not already registered, because EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);
        invalidateOptionsMenu();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // While hidden, the editor gets neither list events nor mediator results until
        // willBeDisplayed registers it again.
        EventBus.getDefault().unregister(this);
        getFacade().removeMediator(mediatorName);
        hideKeyboard(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu, menu);
        final View saveView = menu.findItem(R.id.menu_save).getActionView();
        // Both the save layout and its button save with progress and go back, without forcing the
        // step on.
        saveView.findViewById(R.id.ll_btn_save).setOnClickListener(v -> saveChanges(true, true, false));
        saveView.findViewById(R.id.btn_save).setOnClickListener(v -> saveChanges(true, true, false));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        final boolean cancelSave = isInCancelSaveMode();
        // Save is visible in cancel/save mode; otherwise the toolbar shows back.
        menu.findItem(R.id.menu_save).setVisible(cancelSave);
        // Delete is offered only for a stored step that is neither a fact nor the start step.
        menu.findItem(R.id.menu_delete).setVisible(isEdit && !inFactMode() && !isStart);
        updateToolbarBackIcon(cancelSave, false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.delete_confirmation_title)
                    .setMessage(getString(R.string.are_you_sure_want_to_delete, mInitialItem.getName()))
                    .setPositiveButton(R.string.yes, (d, w) -> deleteItem())
                    .setNegativeButton(R.string.no, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteItem() {
        // The flag sends the coming bot result to the delete branch of onAssistantBotsUpdated.
        isDeletingItem = true;
        mMediator.actionInProgressForceDisplay();
        // The stored step mInitialItem is removed, not the working copy; the returned bot is then
        // sent.
        final CallAssistBot bot = BuglePrefs.getAppPrefs().removeCallAssistStep(mInitialItem, botType, botId);
        sendBot(bot);
    }

    // ------------------------------------------------------------------ saving

    /**
     * Saves the step; forceEnable turns it on first.
     */
    protected void saveChanges(final boolean showProgress, final boolean isGoBack, final boolean forceEnable) {
        // Checked before anything changes, so a failed check leaves mItem and all flags untouched.
        if (!checkRequiredFields()) {
            return;
        }
        if (forceEnable) {
            mItem.setEnabled(true);
        }
        saveChangesRun(showProgress, isGoBack);
    }

    /**
     * Saves the step without going back, and treats it from now on as a stored step.
     */
    protected void saveAndMakeEdit() {
        if (!checkRequiredFields()) {
            return;
        }
        saveChangesRun(true, false);
        // isEdit flips right away, before the result arrives, so from now on the menu treats the
        // step as stored.
        isEdit = true;
    }

    protected void saveChangesRun(final boolean showProgress, final boolean isGoBack) {
        // Runs first, so the enabled flag it sets is part of what gets stored.
        prepareStepObject();
        reportFirebaseEvent("assistant_bot_item_changed");
        isSavingItem = true;
        // Cleared so that the coming result can never be taken for a delete.
        isDeletingItem = false;
        goBackOnSaved = isGoBack;
        continueSaveChanges(showProgress, false);
    }

    /**
     * An empty step is switched off; a filled one is switched on when new or when asked to.
     */
    protected void prepareStepObject() {
        if (inFactMode()) {
            mItem.getFact().setEnabled(!isStepEmpty(mItem));
            return;
        }
        // Example: editing a stored, filled step with shouldBeEnabledOnSave false leaves its
        // enabled flag as it was.
        if (isStepEmpty(mItem)) {
            mItem.setEnabled(false);
        } else if (!isEdit || shouldBeEnabledOnSave) {
            mItem.setEnabled(true);
        }
    }

    /**
     * A user field the step shows (about text, address…) goes to the profile first; the bot is
     * sent once the profile is updated.
     */
    protected void continueSaveChanges(final boolean showProgress, final boolean userFieldsSaved) {
        final User user = getSdkProxy().loggedInUser();
        // The profile goes first. The save resumes from onLoggedUserProfileUpdated with
        // userFieldsSaved true, which makes isUserFieldNotSaved false, so this branch does not
        // repeat.
        if (mItem.hasTypeDepOnUserField() && isUserFieldNotSaved(user, mItem, userFieldsSaved)) {
            saveUserFields(user, mItem);
            isWaitingForUserUpdate = true;
            if (showProgress) {
                mMediator.actionInProgressForceDisplay();
            }
            // The bot is not sent yet; continueSaveChanges runs again when the profile result
            // arrives.
            getSdkProxy().updateUser(user);
            return;
        }
        if (showProgress) {
            mMediator.actionInProgressForceDisplay();
        }
        if (inFactMode()) {
            // The fact goes into a bot built from the stored one, replacing any fact of the same
            // type, and the facts are saved through UiUtils. This branch never calls sendBot.
            final CallAssistBot bot = new CallAssistBot(getDatabaseProxy().assistantBot(botId, botType));
            final CallAssistAIFact fact = mItem.getFact();
            bot.getFacts().put(fact.getType(), fact);
            UiUtils.saveFactsInBots(bot.getFacts(), bot.getCustomFacts(), null);
        } else if (isWebsiteItem()) {
            // Each store returns the updated bot, which is then sent.
            sendBot(BuglePrefs.getAppPrefs().saveWebsiteItem(mItem));
        } else {
            sendBot(BuglePrefs.getAppPrefs().saveCallAssistStep(mItem, botId, botType));
        }
    }

    private void sendBot(final CallAssistBot bot) {
        // A website, a mass-messaging bot with a mass message id, and any other bot each go
        // through their own update call.
        if (bot instanceof CallAssistWebsite) {
            getSdkProxy().updateAssistantBots(null, (CallAssistWebsite) bot);
        } else if (massMessageId != null && bot.getType() == CallAssistBot.Type.MASS_MESSAGING) {
            getSdkProxy().updateAssistantMassMessage(massMessageId, null, bot);
        } else {
            getSdkProxy().updateAssistantBot(bot);
        }
    }

    protected boolean isUserFieldNotSaved(final User user, final CallAssistStep step, final boolean forceSkip) {
        // forceSkip makes the field count as saved; this is how the resumed save skips the profile
        // step.
        return !forceSkip && step.isUserFieldNotSaved(user, mItem.getOpeningMessage());
    }

    protected void saveUserFields(final User user, final CallAssistStep step) {
        step.saveTypeDepUserField(user, mItem.getOpeningMessage());
    }

    private void goBack() {
        // Unregistered before leaving, so no event reaches the closing editor.
        EventBus.getDefault().unregister(this);
        hideKeyboard(true);
        if (getActivity() instanceof ManageAssistantActivity) {
            ((ManageAssistantActivity) getActivity()).onBackPressed(true);
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onAssistantBotsUpdated(final List<CallAssistBot> bots, final CallAssistWebsite website) {
        // A result counts only while a save or delete from this editor is pending, and delete wins
        // when both flags are set.
        if (isDeletingItem) {
            isDeletingItem = false;
            mMediator.actionDoneOk();
            goBack();
        } else if (isSavingItem) {
            isSavingItem = false;
            // The saved copy becomes the baseline, so hasObjectChanges turns false and the menu
            // goes back to back when the editor stays open.
            mInitialItem = new CallAssistStep(mItem);
            isEdit = true;
            mMediator.actionDoneOk();
            if (goBackOnSaved) {
                goBack();
            } else {
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onAssistantBotUpdateError() {
        // Both flags are cleared so a later unrelated update isn't taken as this result; the
        // editor stays open with its edits kept.
        isSavingItem = false;
        isDeletingItem = false;
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        invalidateOptionsMenu();
    }

    @Override
    public void onAssistantMassMessageUpdated(final CallAssistMassMessage massMessage) {
        // A mass message result finishes the save or delete the same way a bot result does.
        onAssistantBotsUpdated(null, null);
    }

    @Override
    public void onAssistantMassMessageUpdateError() {
        onAssistantBotUpdateError();
    }

    @Override
    public void onLoggedUserProfileUpdated() {
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;
            // Resumes without calling for progress again; if progress was asked for, it is still
            // showing from the first call.
            continueSaveChanges(false, true);
        }
    }

    @Override
    public void onLoggedUserProfileUpdateError(final User user) {
        if (isWaitingForUserUpdate) {
            isWaitingForUserUpdate = false;
            // A failed profile update is reported as a failed save.
            onAssistantBotUpdateError();
        }
    }

    // ------------------------------------------------------------------ list events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStepActionItemEvent(final AssistEditorEditStepActionItemEvent event) {
        // Removed from the sticky store so it isn't delivered again the next time the editor
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        onStepItemEdit(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepActionItemDeleteEvent(final CallAssistEditorStepActionItemDeleteEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The sub-step is removed by equality with the event's step; it stays stored until the
        // step is saved.
        mItem.getSteps().remove(event.getData());
        reloadList();
        invalidateOptionsMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(final StartDragViewHolderEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Starts dragging the holder sent by the row; onItemMoved applies the result.
        mItemTouchHelper.startDrag(event.getData());
    }

    // ------------------------------------------------------------------ adapter and drag state

    @Override
    public void setCanLoadMore(final boolean canLoadMore, final IBaseItemsAdapter adapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        // The whole sub-step list is handed over in one go, so the adapter never asks for more.
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(final BaseViewHolder viewHolder, final int position) {
        return false;
    }

    @Override
    public void invalidateTotal(final IBaseItemsAdapter adapter) {
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public void setMoveFromPosition(final int position) {
        moveFromPosition = position;
    }

    @Override
    public int getMoveFromPosition() {
        return moveFromPosition;
    }

    @Override
    public void setMoveToPosition(final int position) {
        moveToPosition = position;
    }

    @Override
    public int getMoveToPosition() {
        return moveToPosition;
    }
}
