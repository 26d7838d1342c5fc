/*
 * Edits one assistant bot message in a full-width dialog, in one of three modes set by the factory
 * arguments: welcome message (plain or AI), AI introduction with an on/off toggle, or follow-up
 * message. setupDialog loads the bot to seed the initial text and state, populate puts them in the
 * editor, and a text watcher tracks the trimmed text and enables Save only when something differs.
 * Saving writes onto the bot and sends it through the SDK proxy. Results arrive through the
 * mediator registered in onResume and close the dialog or show an error only while a save is in
 * flight.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ManageAssistOpeningMessageEditorStepItemDialogFragment extends BaseDialogFragment implements AssistantUpdateBotMediator.Listener, AssistantUpdateMassMessageMediator.Listener {

    public static final String DIALOG_TAG = "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG";
    public static final String EXTRA_PREMIUM = "extra_premium";

    /**
     * Argument keys read back in onCreate; the bot type travels under the literal key
     * EXTRA_SETTINGS in its toString form.
     */
    private static final String EXTRA_BOT_ID = "extra_bot_id";
    private static final String EXTRA_MASS_MESSAGE_ID = "extra_mass_message_id";
    private static final String EXTRA_IS_INTRO_EDIT = "extra_is_intro_edit";
    private static final String EXTRA_IS_FOLLOW_MSG_EDIT = "extra_is_follow_msg_edit";

    protected final Logger mLogger = new Logger(this);

    @BindView(R.id.et_text)
    MaterialEditText mEditText;
    @BindView(R.id.tv_title) TextView lblTitle;

    @BindView(R.id.ll_content)
    ViewGroup llMainContent;
    @BindView(R.id.ll_content_text)
    ViewGroup llContentText;

    @BindView(R.id.tv_save)
    TextView mBtnSave;
    @BindView(R.id.tv_cancel)
    TextView mBtnCancel;

    //advanced
    @BindView(R.id.tv_advanced) View mAdvancedIcon;

    //enable state
    @BindView(R.id.llEnableState) ViewGroup mEnableStateGroup;
    @BindView(R.id.ivEnableState) ImageView ivEnableState;
    @BindView(R.id.tvEnableState) TextView tvEnableStateGroup;

    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

    /**
     * Current toggle state, set only in AI introduction mode (the first populate copies
     * mInitialStateEnabled into it), and the state loaded from the bot, which the intro and
     * follow-up modes fill.
     */
    Boolean mStateEnabled;
    Boolean mInitialStateEnabled;
    /**
     * Current trimmed editor text and the text last loaded or saved; their difference drives the
     * Save button.
     */
    String mItem;
    String mInitialItem;

    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    Boolean isPremiumActive;
    String botId;
    String massMessageId;
    /**
     * Null until setupDialog decides it from the bot, so a non-null value already present is kept.
     */
    Boolean aiMode;
    boolean aiIntroMode;
    boolean followUpMsgMode;
    CallAssistBot.Type botType;

    /**
     * Combined mediator that delivers bot and mass-message update results to this fragment's
     * listener methods; mediatorName is the unique key it is registered and removed under.
     */
    protected CombinedMediator mMediator;
    protected String mediatorName;//key for mediator

    @BindView(R.id.llButtons)
    RelativeLayout llButtons;

    private TextWatcher chatbotwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Trimmed so leading or trailing spaces alone never count as a change; this also runs
            // when populate calls setText.
            mItem = mEditText.getText().toString().trim();
            mBtnSave.setEnabled(hasObjectChanges());
            // Asks for a new measure pass so the multi-line editor's height follows the text.
            mEditText.requestLayout();
        }
    };
    /**
     * Set at the end of setupDialog; whichever of onAttach or onStart next sees it clears it and
     * posts one delayed keyboard request.
     */
    private boolean queueShowKeyboard;
    /**
     * True from a Save click until its result arrives; mediator callbacks ignore results while it
     * is false.
     */
    boolean isProcessingSaveClick;
    protected boolean mKeyboardVisible;

    /**
     * Compares the visible window frame with the full display height to detect the soft keyboard,
     * and acts only on a change between shown and hidden.
     */
    protected final ViewTreeObserver.OnGlobalLayoutListener mLayoutKeyboardVisibilityListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();
            View contentView = getActivity().findViewById(android.R.id.content);

            contentView.getWindowVisibleDisplayFrame(r);

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Example: a display 2000 px tall with the visible frame bottom at 1200 gives 800 px,
            // read as keyboard shown; any positive gap counts, so the recalibration below uses 100
            // px to tell a real keypad from a small gap.
            int keypadHeight = dm.heightPixels - r.bottom;

            boolean isKeyboardNowShown = keypadHeight > 0;
            if (mKeyboardVisible != isKeyboardNowShown) {

                if (isKeyboardNowShown) {

                    //reduce the "extra" height when the keypad takes a noticeable part of the screen
                    boolean shouldRecalibrate = keypadHeight > 100;

                    //activity raw height
                    int resultHeight = contentView.getHeight();

                    if (shouldRecalibrate) {
                        // With density 2.5 and a visible frame 1200 px tall this starts from 1200
                        // - 160 = 1040 px; smaller gaps keep the content view's full height.
                        resultHeight = Math.round(r.height() - 64 * dm.density);
                    }

                    //reduce dialog padding "common offsets" to show "comfortable" height
                    resultHeight = Math.round(resultHeight - lblTitle.getHeight() - llButtons.getHeight() - (40 * dm.density));

                    mEditText.setMaxHeight(resultHeight);
                    onKeyboardShown();
                } else {

                    onKeyboardHidden();
                }
            }
            // Updated after the comparison so the hooks fire only on transitions, not on every
            // layout pass.
            mKeyboardVisible = isKeyboardNowShown;
        }
    };

    /**
     * Opens the welcome message editor; a mass message id, when given, routes the save to the mass
     * message update.
     */
    public static ManageAssistOpeningMessageEditorStepItemDialogFragment newInstance(boolean isPremiumActive, String botId, CallAssistBot.Type type, String massMessageId) {
        Bundle bundle = new Bundle(4);
        bundle.putString("EXTRA_SETTINGS", type != null ? type.toString() : null);
        bundle.putBoolean(EXTRA_PREMIUM, isPremiumActive);
        bundle.putString(EXTRA_BOT_ID, botId);
        bundle.putString(EXTRA_MASS_MESSAGE_ID, massMessageId);

        ManageAssistOpeningMessageEditorStepItemDialogFragment fragment = new ManageAssistOpeningMessageEditorStepItemDialogFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the AI introduction editor, flagged by the intro extra; no mass message id is stored.
     */
    public static ManageAssistOpeningMessageEditorStepItemDialogFragment newIntroEdit(boolean isPremiumActive, String botId, CallAssistBot.Type type) {
        Bundle bundle = new Bundle(4);
        bundle.putString("EXTRA_SETTINGS", type != null ? type.toString() : null);
        bundle.putBoolean(EXTRA_PREMIUM, isPremiumActive);
        bundle.putString(EXTRA_BOT_ID, botId);
        bundle.putBoolean(EXTRA_IS_INTRO_EDIT, true);

        ManageAssistOpeningMessageEditorStepItemDialogFragment fragment = new ManageAssistOpeningMessageEditorStepItemDialogFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the follow-up message editor, flagged by the follow-up extra.
     */
    public static ManageAssistOpeningMessageEditorStepItemDialogFragment newFollowUpEdit(boolean isPremiumActive, String botId, CallAssistBot.Type type) {
        Bundle bundle = new Bundle(4);
        bundle.putString("EXTRA_SETTINGS", type != null ? type.toString() : null);
        bundle.putBoolean(EXTRA_PREMIUM, isPremiumActive);
        bundle.putString(EXTRA_BOT_ID, botId);
        bundle.putBoolean(EXTRA_IS_FOLLOW_MSG_EDIT, true);

        ManageAssistOpeningMessageEditorStepItemDialogFragment fragment = new ManageAssistOpeningMessageEditorStepItemDialogFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Requires arguments from one of the factories; both mode flags default to false, so
        // newInstance yields welcome mode.
        botType = CallAssistBot.Type.getEnum(extras.getString("EXTRA_SETTINGS"));
        // Read as an object and cast, so a missing key gives null rather than false.
        isPremiumActive = (Boolean) extras.get(EXTRA_PREMIUM);
        botId = extras.getString(EXTRA_BOT_ID);
        massMessageId = extras.getString(EXTRA_MASS_MESSAGE_ID);
        aiIntroMode = extras.getBoolean(EXTRA_IS_INTRO_EDIT, false);
        followUpMsgMode = extras.getBoolean(EXTRA_IS_FOLLOW_MSG_EDIT, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens; the editor's height cap
        // comes from the layout listener.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Handles back on key release only, so one press triggers one cancel, and consumes
                // it so the dialog's default back handling does not also run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    cancelClick();
                    return true;
                }
                return false;
            }
        });

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.manage_assist_editor_step_item_dialog_fragment, null);
        dialog.setContentView(view);

        final Drawable inset = new ColorDrawable(Color.TRANSPARENT);
        // The transparent inset gives the window side margins of the dialog margin dimension.
        InsetDrawable insetDrawable = new InsetDrawable(inset, getResources().getDimensionPixelSize(R.dimen.inline_login_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        ButterKnife.bind(this, view);

        // Excludes the whole form from autofill.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(botId, botType);

        // Decided once: a value already set is kept, intro mode skips it, and follow-up bots never
        // edit the AI text.
        if (aiMode == null && !aiIntroMode) {
            aiMode = bot.isAiMode() && botType != CallAssistBot.Type.FOLLOW_UP;
        }

        // The intro text is shared and comes from the common settings bot, while the enabled flag
        // belongs to this bot.
        if (aiIntroMode) {
            CallAssistBot commonBot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            mInitialItem = commonBot.getAiIntroMessage();
            mInitialStateEnabled = bot.isAiIntroEnabled();
        } else if (followUpMsgMode) {
            mInitialItem = bot.getFollowupMessage();
            mInitialStateEnabled = bot.isFollowupEnabled();
        } else {
            // Welcome mode loads no enabled state, so the toggle comparison in hasObjectChanges
            // stays null against null.
            mInitialItem = aiMode ? bot.getAiWelcomeMessage() : bot.getWelcomeMessage();
        }

        //make unique name
        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());

        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantUpdateBotMediator(this))
                        .add(new AssistantUpdateMassMessageMediator(this))
                        .build());

        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Caps length at the configured greeting maximum; the watcher added next runs for every
        // edit, including populate's setText.
        mEditText.setMaxChars(UiUtils.getConfigurationsProxy().getBotGreetingMessageMaxLength());
        mEditText.addTextChangedListener(chatbotwatcher);

        setupUI();

        // Queued here and consumed by onStart, or by a later onAttach.
        queueShowKeyboard = true;
    }

    protected void setupUI() {
        //hide advanced icon
        mAdvancedIcon.setVisibility(View.INVISIBLE);
        mEditText.setHint(getString(R.string.editor_step_add_a_message));
        // The enable toggle appears only in AI introduction mode.
        mEnableStateGroup.setVisibility(aiIntroMode ? View.VISIBLE : View.GONE);
        tvEnableStateGroup.setText(getString(R.string.assistant_ai_introduction_enable_action));
    }

    /**
     * Writes text into the editor while keeping the user's cursor and focus, since setText resets
     * the selection; the toggle and title follow the mode.
     */
    protected void populate(String text) {
        mItem = text;

        if (aiIntroMode) {
            if (mStateEnabled == null) {
                mStateEnabled = mInitialStateEnabled;
            }
            // Selected means disabled here: selected clears the tint, unselected tints the icon
            // dark gray.
            ivEnableState.setSelected(!mStateEnabled);
            ImageViewCompat.setImageTintList(ivEnableState, ivEnableState.isSelected() ? null : ColorStateList.valueOf(ContextCompat.getColor(ivEnableState.getContext(), R.color.gray_dark)));
        }

        lblTitle.setText(getString(aiIntroMode ? R.string.assistant_ai_introduction_title : R.string.editor_welcome_message_title));

        int selectionStart = mEditText.getSelectionStart();
        int selectionEnd = mEditText.getSelectionEnd();
        boolean hasFocus = mEditText.hasFocus();

        mEditText.setText(mItem);

        int textLength = mEditText.getText().length();

        // Example: a selection 12..15 over new text of length 10 puts the cursor at 10; a
        // selection 3..15 becomes 3..10.
        if (selectionStart >= textLength) {
            mEditText.setSelection(textLength);
        } else {
            mEditText.setSelection(selectionStart, Math.min(selectionEnd, textLength));
        }
        if (hasFocus) {
            mEditText.requestFocus();
        }
    }

    /**
     * Rewrites the current text through populate, keeping cursor and focus.
     */
    public void refresh() {
        populate(mItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        //make the dialog full width
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        // Registered on each resume and removed only on dismiss through cleanupMediator.
        UiUtils.getFacade().registerMediator(mMediator);

        // Paired with the removal in onPause so the keyboard listener runs only while the dialog
        // is resumed.
        getDialog().findViewById(R.id.main_content).getViewTreeObserver().addOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        getDialog().findViewById(R.id.main_content).getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutKeyboardVisibilityListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        cleanupMediator();
    }

    /**
     * Clears the name after removal, so later calls do nothing; after this, mMediator is null.
     */
    public void cleanupMediator() {
        //remove mediator
        if (mediatorName != null) {
            mMediator = null;
            UiUtils.getFacade().removeMediator(mediatorName);
            mediatorName = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Clears the flag before posting, so the same queued request is not repeated from onStart.
        if (queueShowKeyboard) {
            queueShowKeyboard = false;
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(context, mEditText), 300);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shows the user's edited text after a restart, or the loaded initial text on first
        // display.
        populate(mItem == null ? mInitialItem : mItem);

        // Needs a context for the posted request, so the flag stays queued while detached.
        if (queueShowKeyboard && getContext() != null) {

            Context context = getContext();
            queueShowKeyboard = false;
            mMainHandler.postDelayed(() -> UiUtils.showKeyboard(context, mEditText), 300);
        }
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        // Allows state loss so dismissal still works after the state was saved, e.g. when a late
        // update result arrives.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_save)
    void saveClick() {
        // Marks the save as in flight before sending, so the mediator callbacks know the next
        // result belongs to this click.
        isProcessingSaveClick = true;
        saveChanges(true);

    }

    @OnClick(R.id.llEnableState)
    void changeEnabledStateClick() {
        // Unboxes the current state, which populate set from the initial value in intro mode, the
        // only mode that shows this toggle.
        mStateEnabled = !mStateEnabled;
        ivEnableState.setSelected(!mStateEnabled);
        mBtnSave.setEnabled(hasObjectChanges());
        ImageViewCompat.setImageTintList(ivEnableState, ivEnableState.isSelected() ? null : ColorStateList.valueOf(ContextCompat.getColor(ivEnableState.getContext(), R.color.gray_dark)));
    }

    /**
     * Stores the edited message on the bot and sends the update.
     */
    private void saveChanges(boolean doRequest) {
        // On a failed check the flag is cleared so later update results are ignored.
        if (!checkRequiredFields()) {
            isProcessingSaveClick = false;
            return;
        }
        if (!aiIntroMode && !followUpMsgMode) {
            reportFirebaseEvent("welcome_text_changed");

            //Facebook
            reportFacebookEvent("welcome_text_changed");
        }

        // Unless the development environment flag is on, welcome-message edits are scored: any
        // change is reported, and for texts of at least ten words a word-level difference is
        // computed.
        if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && !aiIntroMode && !followUpMsgMode) {
            //likely pro
            if (!Objects.equals(mInitialItem, mItem)) {
                reportFirebaseEvent("likely_pro_1");

                //Facebook
                reportFacebookEvent("likely_pro_1");
            }
            // Counts words present in one text and not matched in the other, matching duplicates
            // one to one. Example: replacing 3 of 10 words adds 3 old and 3 new words, 6 in all,
            // which reaches the threshold of 5; replacing 2 gives 4 and does not.
            List<String> currentWords = Arrays.asList(mItem.split("\\s+"));
            if (currentWords.size() >= 10 && botType != CallAssistBot.Type.MASS_MESSAGING) {
                List<String> oldWordsList = Arrays.asList(mInitialItem.split("\\s+"));
                List<String> differentWords = new ArrayList<>();
                List<String> currentWordsCopy = new ArrayList<>(currentWords);
                for (String oldWord : oldWordsList) {
                    int index = currentWordsCopy.indexOf(oldWord);
                    if (index == -1) {
                        differentWords.add(oldWord);
                    } else {
                        currentWordsCopy.remove(index);
                    }
                }
                List<String> oldWordsListCopy = new ArrayList<>(oldWordsList);
                for (String newWord : currentWords) {
                    int index = oldWordsListCopy.indexOf(newWord);
                    if (index == -1) {
                        differentWords.add(newWord);
                    } else {
                        oldWordsListCopy.remove(index);
                    }
                }

                if (differentWords.size() >= 5) {
                    Set<CallAssistBot.Type> likelyProBotTypes = BuglePrefs.getAppPrefs().getLikelyProBotTypes();
                    // The bot type is added to the stored set, and the set is written back.
                    likelyProBotTypes.add(botType);
                    BuglePrefs.getAppPrefs().setLikelyProBotTypes(likelyProBotTypes);
                }
            }
        }

        // Becomes the new baseline before the request is sent, so an immediate hasObjectChanges
        // sees no text change.
        mInitialItem = mItem;

        // Records the first change of the SMS welcome message.
        if (botType == CallAssistBot.Type.SMS && !aiIntroMode && !followUpMsgMode) {
            BuglePrefs.getAppPrefs().setUserChangedOpeningMsgOnce(true);
        }

        // Loads the bot again at save time; the edit is applied to this object and sent.
        CallAssistBot bot = UiUtils.getDatabaseProxy().assistantBot(botId, botType);

        if (aiIntroMode) {
            CallAssistBot commonBot;
            // When the edited bot is itself the common settings bot, the same object carries both
            // changes and is sent once.
            if (bot.getType() == BuglePrefsKeys.COMMON_BOT_SETTING_TYPE) {
                commonBot = bot;
            } else {
                commonBot = UiUtils.getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            }
            commonBot.setAiIntroMessage(mItem);

            boolean initialState = bot.isAiIntroEnabled();
            bot.setAiIntroEnabled(mStateEnabled);

            if (initialState != mStateEnabled) {
                Bundle bundle = new Bundle();
                // Event labels carry at most the first 50 characters of the text.
                bundle.putString("item_name", mItem != null ? mItem.substring(0, Math.min(50, mItem.length())) : "");
                reportFirebaseEvent(
                        mStateEnabled ? "ai_intro_enabled" : "ai_intro_disabled", bundle);
            }

            if (doRequest) {
                mMediator.actionInProgressForceDisplay();
            }
            ImmutableList.Builder<CallAssistBot> builder = new ImmutableList.Builder<CallAssistBot>().add(bot);
            if (commonBot != bot) {
                builder.add(commonBot);
            }
            UiUtils.getSdkProxy().updateAssistantBots(builder.build(), null);
        } else if (followUpMsgMode) {
            boolean initialFollowupState = bot.isFollowupEnabled();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    bot.setFollowupMessage(mItem);
                    if (doRequest) {
                        mMediator.actionInProgressForceDisplay();
                    }
                    ImmutableList.Builder<CallAssistBot> builder = new ImmutableList.Builder<CallAssistBot>().add(bot);
                    UiUtils.getSdkProxy().updateAssistantBots(builder.build(), null);
                }
            };
            // Clearing the text of an enabled follow-up first asks for confirmation; the confirmed
            // action disables follow-up and then sends the update.
            if (TextUtils.isEmpty(mItem) && initialFollowupState) {
                ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.assistant_smart_follow_up_empty_msg_disable), new Runnable() {
                    @Override
                    public void run() {
                        bot.setFollowupEnabled(false);
                        run.run();
                    }
                });
            } else {
                run.run();
            }
        } else {
            if (aiMode) {
                bot.setAiWelcomeMessage(mItem);
            } else {
                bot.setWelcomeMessage(mItem);
            }

            if (doRequest) {
                mMediator.actionInProgressForceDisplay();
            }

            // Mass messaging bots opened with a mass message id save through the mass message
            // update; all others use the single bot update.
            if (massMessageId != null && bot.getType() == CallAssistBot.Type.MASS_MESSAGING) {
                UiUtils.getSdkProxy().updateAssistantMassMessage(massMessageId, null, bot);
            } else {
                UiUtils.getSdkProxy().updateAssistantBot(bot);
            }
        }
    }

    protected void onKeyboardShown() {

    }

    protected void onKeyboardHidden() {

    }

    /**
     * Returns true, so saving always proceeds.
     */
    private boolean checkRequiredFields() {
        return true;
    }

    /**
     * True when the text differs from the baseline or the toggle state differs from the loaded
     * one.
     */
    private boolean hasObjectChanges() {
        return !Objects.equals(mInitialItem, mItem) || mInitialStateEnabled != mStateEnabled;
    }

    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> items, CallAssistWebsite callAssistWebsite) {
        // Reacts only to the result of this dialog's own save; the first returned bot's message is
        // reported with up to 20 characters and its length, or -1 when absent, then the mediator
        // is told and the dialog closes.
        if (isProcessingSaveClick) {
            if (aiIntroMode) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", (items.get(0) == null || items.get(0).getAiIntroMessage() == null) ? "" : items.get(0).getAiIntroMessage().substring(0, Math.min(20, items.get(0).getAiIntroMessage().length())));
                bundle.putInt("length", (items.get(0) == null || items.get(0).getAiIntroMessage() == null) ? -1 : items.get(0).getAiIntroMessage().length());
                reportFirebaseEvent("ai_intro_saved", bundle);
            }
            if (followUpMsgMode) {
                Bundle bundle = new Bundle();
                bundle.putString("item_name", (items.get(0) == null || items.get(0).getFollowupMessage() == null) ? "" : items.get(0).getFollowupMessage().substring(0, Math.min(20, items.get(0).getFollowupMessage().length())));
                bundle.putInt("length", (items.get(0) == null || items.get(0).getFollowupMessage() == null) ? -1 : items.get(0).getFollowupMessage().length());
                reportFirebaseEvent("bot_smart_follow_up_saved", bundle);
            }
            mMediator.actionDoneOk();
            cancelClick();
        }
        // Cleared in all cases so later updates from elsewhere are ignored.
        isProcessingSaveClick = false;
    }

    @Override
    public void onAssistantBotUpdateError() {
        // Only a save in flight shows the error; the dialog itself stays open.
        if (isProcessingSaveClick) {
            isProcessingSaveClick = false;

            mMediator.actionDoneWithError(null);
            ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onAssistantMassMessageUpdated(CallAssistMassMessage item) {
        // Mass message results reuse the bot handlers with no bot list.
        onAssistantBotsUpdated(null, null);
    }

    @Override
    public void onAssistantMassMessageUpdateError() {
        onAssistantBotUpdateError();
    }
}
