/*
 * Runs the editor screen for the user's mini website bot. It loads the website, its themes and the
 * subscription state through a CombinedMediator of four SDK listeners, and refreshBots then fills
 * the header inputs, the sortable item list, the theme strip and the public link. Each user edit
 * (typing, switches, dragging, theme or button style, adding items from a bottom sheet) changes
 * the shared `website` field and then pushes the whole object through updateAllRunnable, after
 * cancelUpdateCalls has dropped any pending or running update. EventBus events from the item rows
 * arrive only between willBeDisplayed and willBeHidden. A separate flow picks or captures a photo,
 * crops it with uCrop, masks it to a circle and uploads it as the user's picture.
 */
package com.android.messaging.ui.assistant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditWebsiteFragmentBinding;
import com.android.messaging.datamodel.assistant.CropSpec;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.UIIntentsImpl;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.AssistWebsiteThemeClickItemEvent;
import com.android.messaging.ui.assistant.events.CallAssistEditorStepDeletedEvent;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinkPositionEvent;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.LongClickWebsiteSocialLinkPositionEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetWebsiteThemesMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.UpdatePicture;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.belravan.client.sdk.internal.SdkUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.collect.ImmutableList;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the callback target for every role it implements: adapter listener and
 * drag-state holder for the item list, listener for each of the four mediators, and listener for
 * the theme preview dialog. Mediator callbacks reach it only while the CombinedMediator is
 * registered with the facade, which happens in willBeDisplayed and is undone in willBeHidden.
 */
public class AssistantEditWebsiteFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter, AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener, UpdateUserMediator.Listener,
        AssistantGetWebsiteThemesMediator.Listener, WebthemePreviewFragment.OnDialogListener {
    /**
     * Argument key under which newInstance stores the website parcelable.
     */
    private static final String EXTRA_BOT = "extra_bot";
    /**
     * Drag positions written by the touch helper through setMoveFromPosition and
     * setMoveToPosition. NO_POSITION (-1) in moveFromPosition means no drag is running, which is
     * what isDragging and onItemMoved test. onSwitchAssistEditorStepActionItemEvent also borrows
     * moveFromPosition as a scratch index and resets it to NO_POSITION before returning, so a
     * toggle never leaves a drag looking active.
     */
    int moveFromPosition = RecyclerView.NO_POSITION;
    int moveToPosition = RecyclerView.NO_POSITION;
    /**
     * Vertical travel, in pixels between two consecutive move events, after which the theme strip
     * lets the parent scroll view take the gesture back. preX and preY hold the coordinates of the
     * previous event, so every comparison is between neighbouring events and not against the
     * touch-down point.
     */
    private int Y_BUFFER = 6;
    private float preX = 0;
    private float preY = 0;
    /**
     * Theme catalogue from onWebsiteBotThemesReceived. It is replaced with a new list on each
     * delivery and never changed in place. Both theme adapters and the preview dialog read it.
     * While it is empty, a theme load error schedules another request.
     */
    ArrayList<CallAssistWebsiteTheme> websiteThemes = new ArrayList<>();
    /**
     * Working copy of the mini website that every edit changes and every update sends. It stays
     * null until the first bot arrives, and refreshBots uses that null to decide between showing
     * the spinner and showing the editor. refreshBots(false) replaces it with the database copy,
     * and onAssistantBotsUpdated replaces it with the updated object.
     */
    CallAssistWebsite website;
    @BindView(R.id.lvMiniWebsite)
    ViewGroup mWebsiteLayout;
    @BindView(R.id.sw_website_bot_enabled)
    SwitchMaterial mWebsiteBotEnabled;
    @BindView(R.id.ll_website_link)
    ViewGroup mWebsiteLinkGroup;
    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;
    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;
    @BindView(R.id.tv_website_link)
    TextView mWebsiteLink;
    @BindView(R.id.ll_website_collapsed)
    ViewGroup mWebsiteCollapsedGroup;
    @BindView(R.id.tv_website_collapsed)
    TextView mWebsiteCollapsedTextView;
    @BindView(R.id.selected_theme)
    ViewGroup mWebsiteDesignSelectedTheme;
    @BindView(R.id.theme_main_layout)
    ViewGroup mWebsiteDesignSelectedThemeMain;
    @BindView(R.id.iv_theme)
    SimpleDraweeView mWebsiteDesignSelectedThemeImage;
    @BindView(R.id.iv_thumb1)
    ImageView mWebsiteDesignSelectedThemeImageThumb1;
    @BindView(R.id.iv_thumb2)
    ImageView mWebsiteDesignSelectedThemeImageThumb2;
    @BindView(R.id.iv_thumb3)
    ImageView mWebsiteDesignSelectedThemeImageThumb3;
    @BindView(R.id.selected_theme_didiver)
    View mWebsiteDesignSelectedThemeDivider;
    @BindView(R.id.llWebsiteDesignTitle)
    ViewGroup mWebsiteDesignLayoutTitle;
    @BindView(R.id.llWebsiteDesign)
    ViewGroup mWebsiteDesignLayout;
    @BindView(R.id.llWebsiteHeader)
    ViewGroup mWebsiteHeaderLayout;
    @BindView(R.id.tv_website_header)
    InputWithLabel mWebsiteHeaderEditText;
    @BindView(R.id.tv_website_header_about)
    InputWithLabel mWebsiteHeaderAboutEditText;
    @BindView(R.id.llWebsiteOptions)
    ViewGroup mWebsiteOptionsLayout;
    @BindView(R.id.llWebsiteClickArea)
    ViewGroup mWebsiteTopClickAreaGroup;
    /**
     * Outer scroll view. The item list scrolls inside it with nested scrolling turned off, so
     * scroll corrections (social links move, scroll to bottom) are applied here and not to the
     * RecyclerView.
     */
    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;
    @BindView(R.id.profile_image2)
    SimpleDraweeView mProviderImageView;
    @BindView(R.id.ll_non_premium_top)
    ViewGroup mNonPremiumTop;
    @BindView(R.id.text_non_premium_top)
    TextView mNonPremiumTopText;
    /**
     * Horizontal theme strip in the main layout. Its adapter is created once in refreshBots and
     * then only refreshed with setItems.
     */
    @BindView(R.id.horizontal_designList)
    RecyclerView mThemesScroll;
    /**
     * Focus sink. clearFocus moves focus here, which makes the header input that had focus lose it
     * and so runs focusWebsiteChange: length validation plus a delayed save.
     */
    @BindView(R.id.v_focus_stub)
    View focusStubView;
    @BindColor(R.color.blue)
    int blue;
    /**
     * View binding for the layout. It is set in onCreateView and cleared in onDestroyView, so
     * anything that reaches binding, including websitewatcher, may run only while the view exists.
     */
    private AssistantEditWebsiteFragmentBinding binding;
    /**
     * Adapter for the website's steps. It is created empty in onViewCreated and filled by
     * refreshBots with a fresh list copy.
     */
    private AssistantEditorStepItemsAdapter websiteItemsAdapter;
    /**
     * Drag helper for the item list. onStartDragItemEvent starts drags on it, and its
     * CollectionTouchHelperCallback writes the drop into `website`.
     */
    private ItemTouchHelper mWebsiteItemTouchHelper;
    private WebsiteThemesAdapter mWebsitesHorizontalAdapter;
    /**
     * Touch listener on the theme strip. It is kept in a field so a later onViewCreated can remove
     * the old one before adding a new one.
     */
    private RecyclerView.OnItemTouchListener onWebsitesHorizTouchListener;
    /**
     * True from the moment a theme chosen in the preview dialog is sent until the next update
     * callback. onAssistantBotsUpdated and onAssistantBotUpdateError use it to close or notify the
     * preview dialog and to show the result message only for that update.
     */
    private boolean isChangingTheme;
    /**
     * Crop data handed to setUserPicture. handleCrop sets it together with mImagePath.
     * setUserPicture returns without doing anything while mImagePath is null.
     */
    protected CropSpec mCropSpec;
    String mImagePath;
    /**
     * The uCrop output file. createCroppedFile creates it just before a crop starts, and the
     * REQUEST_CROP branch reads its path back from mCroppedPath.
     */
    private File mFileCropped;
    String mCroppedPath;
    Uri mCameraOutputUri;
    /**
     * Tooltip popups. The dismiss helpers close them and set these fields back to null, so
     * repeated dismiss calls do nothing.
     */
    private ViewTooltip.TooltipView mPreviewChatTooltipPopup;
    private ViewTooltip.TooltipView mAddMenuItemTooltipPopup;
    /**
     * Premium state read from the subscription result during the last refreshBots that had one.
     */
    Boolean lastSubscriptionUnlockedState;
    /**
     * Bottom sheets that are currently showing. Each is set back to null by its own dismiss
     * listener. Code that runs later, such as the button-style chip clicks and
     * onAssistantBotsUpdated, checks for null to know whether the sheet is still open.
     */
    private DialogSheet dialogSheet;
    private DialogSheet dialogSheetWebsiteMoreItems;
    /**
     * Request code for the photo chooser. onActivityResult matches it to start the crop step.
     */
    public static final int CHANGE_AVATAR_REQUEST = 333;
    /**
     * Set while refreshBots calls setChecked on the enable switch, so the switch listener skips
     * that change and loading the screen does not send an update.
     */
    private boolean ignorecheck = false;
    /**
     * One-shot request, taken from the host intent's EXTRA_POSITION extra, to scroll the editor to
     * its end after the first refresh that has content.
     */
    private boolean scrollToBottomOnce;
    /**
     * Set when the website preview opens right after a theme change. The next willBeDisplayed,
     * usually on return from the browser, shows the rate dialog once and clears the flag.
     */
    boolean isThemeChangedAndPreviewSelected;
    /**
     * Last bio and title that fit their configured maximum lengths. The "exit without saving"
     * button in the too-long dialog puts these back into `website`.
     */
    private String websiteBio;
    private String websiteTitle;
    /**
     * Sends the whole current `website` through the SDK proxy. It is either run at once (switches,
     * deletes, button styles) or posted 100 ms ahead (blur, drag, social link position), and
     * cancelUpdateCalls comes first so only the latest state goes out. Example: a drop at 0 ms
     * posts it for 100 ms; a second drop at 50 ms removes that post and posts again, so only one
     * send happens, at 150 ms.
     */
    private Runnable updateAllRunnable = new Runnable() {
        @Override
        public void run() {

            getSdkProxy().updateAssistantBots(null, website);
        }
    };
    /**
     * Runs when a header input loses focus. If the bio or title is longer than its limit, a dialog
     * that cannot be cancelled offers Edit, which refocuses the input 300 ms after the dialog
     * closes, or exit without saving, which restores the last valid value and reloads. Otherwise
     * the placeholder flags are cleared and a save is posted 100 ms ahead. Example: limit 160 and
     * 170 typed characters give the dialog and no save.
     */
    private View.OnFocusChangeListener focusWebsiteChange = (v, hasFocus) -> {
        if (!hasFocus) {
            // A limit of zero or less counts as no limit, so the length check is skipped and the
            // text is saved whatever its length.
            if (v == mWebsiteHeaderAboutEditText.getInputComponent()
                    .getEditText() && mWebsiteHeaderAboutEditText.getMaxChars() > 0) {
                if (mWebsiteHeaderAboutEditText.getText()
                        .length() > mWebsiteHeaderAboutEditText.getMaxChars() &&
                        getBaseActivity() != null) {
                    new AlertDialog.Builder(getBaseActivity(),
                            R.style.BugleTheme_AlertDialogCustom).setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.assistant_input_label_max_chars_dialog,
                                    getConfigurationsProxy().getMiniWebsiteBioMaxLen()))
                            .setPositiveButton(R.string.edit, (dialog, which) -> {
                                dialog.dismiss();
                                mMainHandler.postDelayed(() -> {
                                    mWebsiteHeaderAboutEditText.focusOnInput();
                                }, 300);
                            })
                            .setNegativeButton(R.string.assistant_exit_no_saving,
                                    (dialog, which) -> {
                                        website.setBio(websiteBio);
                                        refreshBots(false);
                                    })
                            .setCancelable(false)
                            .show();
                    // Returns before the save, so text over the limit is never sent when the input
                    // loses focus.
                    return;
                }
            } else if (v == mWebsiteHeaderEditText.getInputComponent()
                    .getEditText() && mWebsiteHeaderEditText.getMaxChars() > 0) {
                if (mWebsiteHeaderEditText.getText()
                        .length() > mWebsiteHeaderEditText.getMaxChars() &&
                        getBaseActivity() != null) {
                    new AlertDialog.Builder(getBaseActivity(),
                            R.style.BugleTheme_AlertDialogCustom).setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.assistant_input_label_max_chars_dialog,
                                    getConfigurationsProxy().getMiniWebsiteTitleMaxLen()))
                            .setPositiveButton(R.string.edit, (dialog, which) -> {
                                dialog.dismiss();
                                mMainHandler.postDelayed(() -> {
                                    mWebsiteHeaderEditText.focusOnInput();
                                }, 300);
                            })
                            .setNegativeButton(R.string.assistant_exit_no_saving,
                                    (dialog, which) -> {
                                        website.setTitle(websiteTitle);
                                        refreshBots(false);
                                    })
                            .setCancelable(false)
                            .show();
                    return;
                }
            }
            // Once the user has left either input, title and bio are marked as real content and no
            // longer as placeholders before the debounced send.
            cancelUpdateCalls();
            website.setPlaceholderTitle(false);
            website.setPlaceholderBio(false);
            mMainHandler.postDelayed(updateAllRunnable, 100);
        }
    };
    /**
     * Copies both header inputs, trimmed, into `website` on every keystroke, so the working copy
     * always matches what is on screen. It sends nothing; the send happens on blur through
     * focusWebsiteChange. refreshBots removes this watcher before filling the inputs and adds it
     * back afterwards, so loaded text is not written back.
     */
    private TextWatcher websitewatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {
            website.setTitle(
                    binding.tvWebsiteHeader.getText().toString().trim());
            website.setBio(binding.tvWebsiteHeaderAbout.getText()
                    .toString()
                    .trim());
            invalidateOptionsMenu();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }
    };
    /**
     * Theme image prefetches still in flight, keyed by background URL. The map is synchronized
     * because the subscriber callbacks use CallerThreadExecutor and so run on whichever thread
     * delivers the result. Entries remove themselves when they finish or fail. Any left over are
     * closed by the next prefetchWebsiteThemeImages call.
     */
    private final Map<String, DataSource> downloadThumbnailsTable = Collections.synchronizedMap(
            new HashMap<String, DataSource>());

    /**
     * Restores the pending camera URI so an avatar result that arrives after the fragment was
     * recreated still knows which file the camera wrote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            mCameraOutputUri = savedInstanceState.getParcelable("camera_output_uri");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_output_uri", mCameraOutputUri);
    }
    /**
     * Stores the website as the EXTRA_BOT argument and attaches a toolbar config with a
     * left-aligned title and no elevation.
     */
    public static AssistantEditWebsiteFragment newInstance(CallAssistWebsite bot) {
        AssistantEditWebsiteFragment fragment = new AssistantEditWebsiteFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BOT, bot);
        fragment.setArguments(args);
        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        fragment.assignToolBarConfig(config);
        return fragment;
    }

    /**
     * Inflates the layout through view binding. If arguments exist, toolBarConfig is replaced by
     * the parcelable stored under "extra_toolbar_config".
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        binding = AssistantEditWebsiteFragmentBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        if (getArguments() != null) {
            toolBarConfig = (ToolBarConfig) getArguments().getParcelable("extra_toolbar_config");
        }
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Wires the whole screen once per view: reads the scroll-to-bottom request, builds the step
     * list with its adapter and drag helper, stops the theme strip from taking focus and gives it
     * gesture arbitration, attaches the enable switch, creates the combined mediator and sets up
     * long-press copy on the link. No data is loaded here; that starts in willBeDisplayed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extra is read only on a fresh creation and only when hosted by
        // AssistantSettingsActivity, so a state restore or another host never triggers the scroll
        // again.
        if (savedInstanceState == null && getActivity() instanceof AssistantSettingsActivity) {
            if(getActivity().getIntent().getExtras() != null) {
                scrollToBottomOnce = getActivity().getIntent()
                        .getExtras()
                        .getBoolean("EXTRA_POSITION", false);
            }
        }
        getToolBarConfig().title = getString(R.string.assistant_bot_website_edit_title);
        binding.rvWebsiteList.setLayoutManager(new LinearLayoutManager(getActivity()));
        websiteItemsAdapter =
                new AssistantEditorStepItemsAdapter(new ArrayList<CallAssistStep>(), this, false);
        websiteItemsAdapter.setManageAssistMenus(true);
        websiteItemsAdapter.setSupportsSocialLinksPosition(true);
        binding.rvWebsiteList.setAdapter(websiteItemsAdapter);
        // Nested scrolling is off so the list lays out at full height inside the NestedScrollView,
        // and the outer view does all the scrolling.
        ViewCompat.setNestedScrollingEnabled(binding.rvWebsiteList, false);
        CollectionTouchHelperCallback callback = new CollectionTouchHelperCallback(this, 
                 websiteItemsAdapter);
        mWebsiteItemTouchHelper = new ItemTouchHelper(callback);
        mWebsiteItemTouchHelper.attachToRecyclerView(binding.rvWebsiteList);
        // The strip and its children cannot take focus, so scrolling through themes does not make
        // the outer scroll view jump to a focused child.
        mThemesScroll.setNestedScrollingEnabled(false);
        mThemesScroll.setFocusable(false);
        mThemesScroll.setFocusableInTouchMode(false);
        mThemesScroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Removes a listener left by an earlier call before adding a new one, so at most one
        // arbitration listener is attached.
        if (onWebsitesHorizTouchListener != null) {
            mThemesScroll.removeOnItemTouchListener(onWebsitesHorizTouchListener);
        }
        // Decides who owns a drag that starts on the theme strip. ACTION_DOWN claims it for the
        // strip. During moves the strip keeps it while horizontal change beats vertical change,
        // and releases it once vertical change is above Y_BUFFER. Examples: dx=10, dy=4 keeps it;
        // dx=2, dy=8 (8 > 6) releases it; dx=2, dy=5 changes nothing. Returning false lets the
        // RecyclerView handle the touch itself.
        onWebsitesHorizTouchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView,
                    @NonNull MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(motionEvent.getX() - preX) > Math.abs(motionEvent.getY() -
                                preY)) {
                            mThemesScroll.getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (Math.abs(motionEvent.getY() - preY) > Y_BUFFER) {
                            mThemesScroll.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mThemesScroll.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                preX = motionEvent.getX();
                preY = motionEvent.getY();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView,
                    @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        };
        mThemesScroll.addOnItemTouchListener(onWebsitesHorizTouchListener);
        // Enable switch. It is ignored while refreshBots sets it in code and before any website
        // has loaded. Otherwise the flag is stored, a progress indicator starts and the update is
        // sent at once.
        binding.swWebsiteBotEnabled.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if(ignorecheck) return;
                    if(website == null) return;
                    website.setEnabled(isChecked);
                    mMediator.actionInProgress();
                    cancelUpdateCalls();
                    updateAllRunnable.run();
                });
        // The unique mediator name is also the key willBeHidden uses to remove this mediator from
        // the facade.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder().add(
                        new AssistantGetBotMediator(AssistantEditWebsiteFragment.this))
                        .add(new AssistantGetWebsiteThemesMediator(AssistantEditWebsiteFragment.this))
                        .add(new AssistantUpdateBotMediator(AssistantEditWebsiteFragment.this))
                        .add(new UpdateUserMediator(AssistantEditWebsiteFragment.this))
                        .build());
        // A long press on the link copies it, the same as the copy button, and returns true so no
        // click follows.
        mWebsiteLink.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                btnCopyClipboardLinkClick();
                return true;
            }
        });
    }

    /**
     * Drops a pending debounced send and asks the SDK to cancel an update already running. Callers
     * run it before each send so an older snapshot does not overwrite a newer one.
     */
    private void cancelUpdateCalls() {
        mMainHandler.removeCallbacks(updateAllRunnable);
        getSdkProxy().cancelUpdateAssistantBots();
    }

    /**
     * Hiding the keyboard moves focus to the stub, which makes an active header input run its
     * validation and save.
     */
    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    /**
     * Start of the visible period. It registers with EventBus only if not already registered,
     * since EventBus throws when the same subscriber registers twice. It then attaches the
     * mediator, finishes actions that were waiting for a setup screen, reloads the data and shows
     * the rate dialog after a preview that followed a theme change.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        getFacade().registerMediator(mMediator);
        checkItemToTurnOn();
        populateUserAndData();
        invalidateOptionsMenu();
        if (isThemeChangedAndPreviewSelected) {
            if(getBaseActivity() != null) {
                getBaseActivity().showRateDialog(false);
            }
            isThemeChangedAndPreviewSelected = false;
        }
    }

    /**
     * EventBus registration doubles as the "on screen" flag: true from willBeDisplayed until
     * willBeHidden. Several handlers use it to decide whether to force the progress display.
     */
    private boolean isAlreadyDisplayed() {
        return EventBus.getDefault()
                .isRegistered(this);
    }

    /**
     * Reverses willBeDisplayed. Clearing focus here still triggers the blur save for an input
     * being edited, and the tooltips close at once without animation.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
        EventBus.getDefault()
                .unregister(this);
        dismissAllTooltips(true);
        mMediator.removeProgressDialogCallbacks();
        clearFocus();
        hideKeyboard();
    }

    /**
     * Null check because the bound stub may not exist when focus is cleared outside the view's
     * lifetime.
     */
    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Opens the editor for a step after a tap or a menu choice. Steps of UNKNOWN type open the
     * market app link instead. Vendor profile and VIEW_WHATSAPP steps ask a guest user to log in.
     * Otherwise checkSetupOnAssistWebsiteTypeAction may redirect to a setup flow and return false,
     * which stops here. Events built in code have no click view, so they get no haptic feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistEditorStepActionItemEvent(AssistEditorEditStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault()
                .removeStickyEvent(event);
        if (event.getClickView() != null) {
            event.getClickView()
                    .performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }
        if ((CallAssistStep.WebsiteType.isVendorProfileType(item.getWebsiteType()) || item.getWebsiteType() == CallAssistStep.WebsiteType.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
        } else {
            if (!checkSetupOnAssistWebsiteTypeAction(item.getWebsiteType(), item, false)) {
                return;
            }
            launchAddEditItem(item, true, true, null);
        }
        
    }

    /**
     * Popup with edit, enable or disable, and remove for a step. Edit and toggle reuse the event
     * handlers by building the matching events. Remove asks for confirmation, deletes the step
     * through BuglePrefs and pushes the result at once with a forced progress display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongClickAssistEditorStepActionItemEvent(LongClickAssistEditorStepActionItemEvent event) {
        final CallAssistStep item = event.getData();
        EventBus.getDefault()
                .removeStickyEvent(event);
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }
        PopupMenu simpleTextPopup = new PopupMenu(getContext(), event.getClickView());
        simpleTextPopup.getMenuInflater()
                .inflate(R.menu.text_menu, simpleTextPopup.getMenu());
        simpleTextPopup.setOnMenuItemClickListener(item1 -> {
            switch (item1.getItemId()) {
                case R.id.menu_item1:
                    onEditAssistEditorStepActionItemEvent(
                            new AssistEditorEditStepActionItemEvent(item));
                    break;
                case R.id.menu_item2:
                    onSwitchAssistEditorStepActionItemEvent(
                            new SwitchAssistEditorStepActionItemEvent(item, !item.isEnabled()));
                    break;
                case R.id.menu_item3:
                    new AlertDialog.Builder(getActivity(),
                            R.style.BugleTheme_AlertDialogCustom).setTitle(R.string.delete_confirmation_title)
                            .setMessage(getString(R.string.are_you_sure_want_to_delete,
                                    getString(R.string.assistant_menu_item_generic_text)
                                            .toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                                CallAssistBot website = BuglePrefs.getAppPrefs()
                                        .removeCallAssistStep(item, null, null);
                                // Only the step tree of the bot returned by removeCallAssistStep
                                // is copied over; the other website fields in memory stay as they
                                // are.
                                this.website.setFirstStep(website.getFirstStep());
                                mMediator.actionInProgressForceDisplay();
                                cancelUpdateCalls();
                                updateAllRunnable.run();
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;
            }

            return true;
        });
        // text_menu's items get their titles here. The second title shows the opposite of the
        // step's current state, such as "disable" for an enabled step.
        Menu menu = simpleTextPopup.getMenu();
        menu.findItem(R.id.menu_item1)
                .setTitle(getString(R.string.menu_edit_item));
        menu.findItem(R.id.menu_item1)
                .setVisible(true);
        menu.findItem(R.id.menu_item2)
                .setTitle(getString(item.isEnabled() ? R.string.menu_disable_item :
                        R.string.menu_enable_item));
        menu.findItem(R.id.menu_item2)
                .setVisible(true);
        menu.findItem(R.id.menu_item3)
                .setTitle(getString(R.string.menu_remove_item));
        menu.findItem(R.id.menu_item3)
                .setVisible(true);
        simpleTextPopup.show();
    }

    /**
     * Opens the manage screen for the social links item with haptic feedback. No local state
     * changes; results come back later through a user update or a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditWebsiteSocialLinksItemEvent(EditWebsiteSocialLinksItemEvent event) {
        CallAssistWebsite item = event.getData();

        EventBus.getDefault()
                .removeStickyEvent(event);
        if (event.getClickView() != null) {
            event.getClickView()
                    .performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        UIIntents.get().launchManageAssistantActivity(getActivity(), item, false, true, true, false);
    }

    /**
     * Logs the toggle, then handles it. Turning on with every link empty leaves links disabled and
     * opens the links editor 100 ms later, so the user adds a link first. Any other toggle stores
     * the flag and sends at once. notifyDataSetChanged redraws the row either way, so a refused
     * "on" shows as off again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchWebsiteSocialLinksItemEvent(SwitchWebsiteSocialLinksItemEvent event) {
        final CallAssistWebsite item = event.getData();
        EventBus.getDefault()
                .removeStickyEvent(event);

        Bundle bundle = new Bundle();
        bundle.putString("item_category", "social_link");
        bundle.putString("item_name", "social link");
        bundle.putString("item_id", item.getIdentifier());
        reportFirebaseEvent(event.isOn() ? "website_item_enabled" : "website_item_disabled", bundle);

        if (event.isOn() && item.isAllLinksEmpty()) {
            item.setEnabledSocialLinks(false);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIIntents.get().launchManageAssistantActivity(getActivity(), item, true, true, true, false);
                }
            }, 100);
        } else {
            item.setEnabledSocialLinks(event.isOn());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            updateAllRunnable.run();
        }
        websiteItemsAdapter.notifyDataSetChanged();
        moveFromPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Moves the social links block between the top and the bottom of the list and scrolls so it
     * stays visible, then saves 100 ms later. maxY is the lowest screen y hidden under the bars:
     * status bar plus action bar. Example: 63 + 147 = 210; a bottom row at screen y 2100 with view
     * height 1800 is beyond 2010, so the scroll view moves down by that row's y within the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditWebsiteSocialLinkPositionEvent(EditWebsiteSocialLinkPositionEvent event) {
        CallAssistWebsite item = event.getData();

        EventBus.getDefault()
                .removeStickyEvent(event);
        if (event.getClickView() != null) {
            event.getClickView()
                    .performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }

        Rect rect = new Rect();
        // The visible display frame starts below the status bar, so its top gives the status bar
        // height in pixels.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;

        int attrs[] = new int[]{R.attr.actionBarSize};

        // Reads the theme's action bar height; it falls back to -1 when the attribute is missing.
        // The TypedArray must be recycled after reading.
        TypedArray a = getContext().obtainStyledAttributes(attrs);
        int actionbarSize = a.getDimensionPixelSize(0, -1);
        a.recycle();

        int maxY = statusBarHeight + actionbarSize;
        //for top / bottom position menu
        if (item.getSocialLinkPosition() == CallAssistWebsite.SocialLinkPosition.TOP) {
            website.setSocialLinkPosition(CallAssistWebsite.SocialLinkPosition.BOTTOM);
            // The adapter gets the updated website before the notify calls, so the rebound rows
            // already draw the new position.
            websiteItemsAdapter.setWebsiteItem(website);

            websiteItemsAdapter.notifyItemChanged(event.getPosition());
            int count = websiteItemsAdapter.getItemCount();
            int location[] = new int[2];
            View bottomview =
                    binding.rvWebsiteList.getLayoutManager().findViewByPosition(count - 1);
            bottomview.getLocationOnScreen(location);
            // Scrolls only when the last row sits below the visible content, that is past the view
            // height plus the area under the bars.
            if (location[1] > getView().getHeight()+maxY) {
                int y = (int) bottomview.getY();
                mMainScrollview.smoothScrollBy(0, y);
            }
            websiteItemsAdapter.notifyItemChanged(count - 1);
        } else {
            website.setSocialLinkPosition(CallAssistWebsite.SocialLinkPosition.TOP);
            websiteItemsAdapter.setWebsiteItem(website);

            websiteItemsAdapter.notifyItemChanged(event.getPosition());
            int count = websiteItemsAdapter.getItemCount();
            int location[] = new int[2];
            View topview = binding.rvWebsiteList.getLayoutManager().findViewByPosition(0);
            View bottomview =
                    binding.rvWebsiteList.getLayoutManager().findViewByPosition(count - 1);
            topview.getLocationOnScreen(location);
            // When the first row's screen y is above maxY it is hidden under the bars, so the
            // outer view scrolls up by the distance between the first and last rows.
            if (location[1] < maxY) {
                int x = (int) (bottomview.getY() - topview.getY());
                mMainScrollview.smoothScrollBy(0, -x);
            }
            websiteItemsAdapter.notifyItemChanged(0);
        }
        // The progress display is forced only while on screen, where the mediator can show it.
        if (isAlreadyDisplayed()) {
            mMediator.actionInProgressForceDisplay();
        }
        cancelUpdateCalls();
        mMainHandler.postDelayed(updateAllRunnable, 100);
    }


    /**
     * Popup for the social links item. The toggle uses hasLinkNotEmptyAndEnabled as the current
     * state, so an item with only empty links counts as off. Remove asks for confirmation, empties
     * the link list and pushes the change with a forced progress display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongClickWebsiteSocialLinkPositionEvent(LongClickWebsiteSocialLinkPositionEvent event) {
        final CallAssistWebsite item = event.getData();
        EventBus.getDefault()
                .removeStickyEvent(event);

        PopupMenu simpleTextPopup = new PopupMenu(getContext(), event.getClickView());
        simpleTextPopup.getMenuInflater()
                .inflate(R.menu.text_menu, simpleTextPopup.getMenu());
        simpleTextPopup.setOnMenuItemClickListener((MenuItem menuItem) -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_item1:
                    onEditWebsiteSocialLinksItemEvent(
                            new EditWebsiteSocialLinksItemEvent(item));
                    break;
                case R.id.menu_item2:
                    onSwitchWebsiteSocialLinksItemEvent(
                            new SwitchWebsiteSocialLinksItemEvent(item, !item.hasLinkNotEmptyAndEnabled()));
                    break;
                case R.id.menu_item3:
                    new AlertDialog.Builder(getActivity(),
                            R.style.BugleTheme_AlertDialogCustom).setTitle(R.string.delete_confirmation_title)
                            .setMessage(getString(R.string.are_you_sure_want_to_delete,
                                    getString(R.string.assistant_menu_item_generic_text)
                                            .toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                                mMediator.actionInProgressForceDisplay();
                                item.setSocialLinks(new ArrayList<>());
                                getSdkProxy().updateAssistantBots(null, item);
                                cancelUpdateCalls();
                                updateAllRunnable.run();
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;
            }

            return true;
        });
        Menu menu = simpleTextPopup.getMenu();
        menu.findItem(R.id.menu_item1).setTitle(getString(R.string.menu_edit_item));
        menu.findItem(R.id.menu_item1).setVisible(true);
        menu.findItem(R.id.menu_item2).setTitle(getString(item.hasLinkNotEmptyAndEnabled() ? R.string.menu_disable_item :
                R.string.menu_enable_item));
        menu.findItem(R.id.menu_item2).setVisible(true);
        menu.findItem(R.id.menu_item3).setTitle(getString(R.string.menu_remove_item));
        menu.findItem(R.id.menu_item3).setVisible(true);
        simpleTextPopup.show();
    }

    /**
     * Sticky, so a user update posted while the fragment was hidden still arrives when it
     * registers again. The event is removed after the reload so it is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        populateUserAndData();
        EventBus.getDefault()
                .removeStickyEvent(event);
    }


    /**
     * Opens the theme preview for the chosen theme, reusing a dialog already shown under the same
     * tag instead of adding a second one. Both paths set this fragment as listener and pass the
     * full theme list plus the chosen theme. Nothing happens before a website has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistWebsiteThemeClickItemEvent(AssistWebsiteThemeClickItemEvent event) {
        EventBus.getDefault()
                .removeStickyEvent(event);
        CallAssistWebsiteTheme theme = event.getData();
        if (website != null) {
            WebthemePreviewFragment dialog =
                    (WebthemePreviewFragment) UiUtils.getDialog(getActivity(),
                            "WEBTHEME_PREVIEW_DIALOG_TAG");
            if (dialog != null) {
                dialog.setCancelable(true);
                dialog.setOnDialogListener(this);
                dialog.setThemes(websiteThemes, theme);
            } else {
                dialog = WebthemePreviewFragment.newInstance();
                dialog.setCancelable(true);
                dialog.setOnDialogListener(this);
                dialog.setThemes(websiteThemes, theme);
                UiUtils.showDialog(getActivity(), dialog, "WEBTHEME_PREVIEW_DIALOG_TAG");
            }
        }
    }

    /**
     * Sends a new CallAssistWebsite built from the current one with a new theme built from the
     * chosen one, directly and not through updateAllRunnable. `website` itself is replaced only
     * when onAssistantBotsUpdated delivers the result. isChangingTheme tells that callback, or the
     * error callback, to close or notify the preview dialog.
     */
    @Override
    public void onWebthemePreviewSelectedDialog(WebthemePreviewFragment fragment, CallAssistWebsiteTheme theme) {
        CallAssistWebsite website = new CallAssistWebsite(this.website);
        CallAssistWebsiteTheme newTheme =  new CallAssistWebsiteTheme(theme);
        website.setTheme(newTheme);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", website.getType().toString());
        bundle.putString("item_category", website.getTheme().getName());
        reportFirebaseEvent("b_card_change_theme", bundle);

        isChangingTheme = true;
        cancelUpdateCalls();
        getSdkProxy().updateAssistantBots(null, website);
    }

    /**
     * Sticky delete notice. It clears any drag positions, since the indices may no longer exist,
     * and reloads from the local database.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCallAssistEditorStepDeletedEvent(CallAssistEditorStepDeletedEvent event) {
        EventBus.getDefault()
                .removeStickyEvent(event);
        CallAssistStep item = event.getData();
        if (moveFromPosition != RecyclerView.NO_POSITION) {
            moveFromPosition = RecyclerView.NO_POSITION;
            moveToPosition = RecyclerView.NO_POSITION;
        }
        refreshBots(false);
    }

    /**
     * Toggles a step. UNKNOWN steps open the market link and redraw so the switch flips back.
     * Steps of UNKNOWN website type are ignored. Guests are asked to log in for vendor profile and
     * VIEW_WHATSAPP steps. When turning on needs setup that is missing, the step is kept in
     * itemToEnableAfterSetup for checkItemToTurnOn, and if it was off the list redraws after 500
     * ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAssistEditorStepActionItemEvent(SwitchAssistEditorStepActionItemEvent event) {
        final CallAssistStep item = event.getData();
        EventBus.getDefault()
                .removeStickyEvent(event);
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            websiteItemsAdapter.notifyDataSetChanged();
            moveFromPosition = RecyclerView.NO_POSITION;
            return;
        }

        if (item.getWebsiteType() == CallAssistStep.WebsiteType.UNKNOWN) {
            return;
        }

        if ((CallAssistStep.WebsiteType.isVendorProfileType(item.getWebsiteType()) || item.getWebsiteType() == CallAssistStep.WebsiteType.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("item_category", item.getWebsiteType().toString());
            bundle.putString("item_name", item.getName());
            bundle.putString("item_id", item.getIdentifier());

            reportFirebaseEvent(event.isOn() ? "website_item_enabled" : "website_item_disabled", bundle);

            if (event.isOn() &&  !checkSetupOnAssistWebsiteTypeAction(item.getWebsiteType(), item, true)) {
                itemToEnableAfterSetup = item;
                if (!item.isEnabled()) {
                    mMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                websiteItemsAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 500);
                }
                return;
            }

            // indexOf uses equals and returns -1 when the step is missing. -1 equals NO_POSITION,
            // so the write-back below is skipped in that case.
            moveFromPosition = website.getFirstStep().getSteps().indexOf(item);
            //if we have to turn on we need to check if the item has empty steps
            //if yes take the user to the add/edit item activity.
            if (event.isOn() && item.isStepEmpty()) {
                item.setEnabled(false);
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIIntents.get()
                                .launchManageAssistantActivity(getActivity(), item, true, true, true, false, true, null, null);
                    }
                }, 100);
            } else {
                // The event's instance replaces the equal element in the website's list, so the
                // object that gets sent carries the new enabled flag.
                item.setEnabled(event.isOn());
                if (moveFromPosition != RecyclerView.NO_POSITION) {
                    website.getFirstStep()
                            .getSteps()
                            .set(moveFromPosition, item);
                }
                // Turning on a vendor profile step lets UiUtils.updateProfileStepsToEnable adjust
                // the related profile steps in the same tree before the send.
                if (event.isOn() && item.isVendorProfileType()) {
                    UiUtils.updateProfileStepsToEnable(website.getFirstStep());
                }
                mMediator.actionInProgress();
                cancelUpdateCalls();
                updateAllRunnable.run();
            }
            websiteItemsAdapter.notifyDataSetChanged();
            moveFromPosition = RecyclerView.NO_POSITION;
        }
    }

    /**
     * Finishes, on each return to the screen, the actions put off while the user was in a setup
     * flow. Two slots are checked: itemToEnableAfterSetup turns an existing step on, and
     * websiteItemTypeToCreateAfterSetup creates a new item. Each slot is cleared after one check
     * whether or not the setup was completed, so every deferred action gets a single attempt.
     */
    private void checkItemToTurnOn() {
        if (itemToEnableAfterSetup != null) {
            // Enables the step in the database copy of the website, matched with equals. It
            // adjusts profile siblings for vendor profile types, saves through BuglePrefs and
            // sends the saved website if the save returned one. Nothing happens when the step is
            // no longer present.
            Runnable turnOnRunnable = new Runnable() {
                @Override
                public void run() {
                    CallAssistStep rootStep = getDatabaseProxy().getWebsite()
                            .getFirstStep();
                    List<CallAssistStep> steps = rootStep.getSteps();
                    int indexAfter = steps.indexOf(itemToEnableAfterSetup);
                    if (indexAfter != -1) {
                        CallAssistStep itemAfter = steps.get(indexAfter);
                        itemAfter.setEnabled(true);
                        if(itemAfter.isVendorProfileType()) {
                            UiUtils.updateProfileStepsToEnable(rootStep);
                        }
                        CallAssistWebsite website = BuglePrefs.getAppPrefs()
                                .saveWebsiteItem(rootStep);
                        if (website != null) {
                            cancelUpdateCalls();
                            getSdkProxy().updateAssistantBots(null, website);
                        }
                    }
                }
            };
            // Working hours turn on only once a meeting schedule exists. An inline scheduler needs
            // completed meeting setup and then either turns on (types exist) or opens its editor
            // (no types yet). Vendor profile steps need the user to have a contacts vendor profile
            // by now.
            if (itemToEnableAfterSetup.getWebsiteType() ==
                    CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs()
                        .isMeetingScheduleNotDefined()) {
                    turnOnRunnable.run();
                }
            } else if (itemToEnableAfterSetup.getWebsiteType() ==
                    CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                if (!BuglePrefs.getAppPrefs()
                        .isMeetingNotSetupNoTypes(true)) {
                    if (!BuglePrefs.getAppPrefs()
                            .hasMeetingTypes()) {
                        onEditAssistEditorStepActionItemEvent(
                                new AssistEditorEditStepActionItemEvent(itemToEnableAfterSetup));
                    } else {
                        turnOnRunnable.run();
                    }
                }
            } else if (itemToEnableAfterSetup.isVendorProfileType() && getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                turnOnRunnable.run();
            }
            itemToEnableAfterSetup = null;
        }
        if (websiteItemTypeToCreateAfterSetup != null) {
            String createItemAfterSetup = null;
            // Review items are created only if the user now has a vendor profile, titled with the
            // configured default for the type. An inline scheduler without meeting types goes
            // through this class's addWebsiteItemDoneClick, which also opens the new item's
            // editor. Working hours need a defined schedule.
            if (websiteItemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.VIEW_REVIEWS ||
                    websiteItemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.POST_REVIEW) {
                if(getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    switch (websiteItemTypeToCreateAfterSetup) {
                        case VIEW_REVIEWS:
                            createItemAfterSetup = getConfigurationsProxy().getMiniWebsiteViewReviewsItemDefaultTitle();
                            break;
                        case POST_REVIEW:
                            createItemAfterSetup = getConfigurationsProxy().getMiniWebsiteWriteReviewItemDefaultTitle();
                            break;
                    }
                }
            } else if (websiteItemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                    if (BuglePrefs.getAppPrefs().hasMeetingTypes()) {
                        createItemAfterSetup = getConfigurationsProxy().getMiniWebsiteScheduleMeetingInlineItemDefaultTitle();
                    } else {
                        addWebsiteItemDoneClick(
                                websiteItemTypeToCreateAfterSetup, null,
                                getConfigurationsProxy().getMiniWebsiteScheduleMeetingInlineItemDefaultTitle(),
                                website.getFirstStep(), null);
                    }
                }
            } else if (websiteItemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    createItemAfterSetup = getConfigurationsProxy().getMiniWebsiteViewScheduleItemDefaultTitle();
                }
            }
            // Creation goes through super so the override's editor launch is skipped. The new item
            // is enabled, saved, logged as an analytics event and sent.
            if (createItemAfterSetup != null) {
                CallAssistStep createdItem = super.addWebsiteItemDoneClick(websiteItemTypeToCreateAfterSetup, null,
                        createItemAfterSetup, website.getFirstStep(), null);
                createdItem.setEnabled(true);
                CallAssistWebsite updatedBot = BuglePrefs.getAppPrefs().saveWebsiteItem(createdItem);

                mMediator.actionInProgress();
                Bundle bundle = new Bundle();
                bundle.putString("item_category", websiteItemTypeToCreateAfterSetup.toString());
                bundle.putString("item_name", createdItem.getName());
                bundle.putString("item_id", createdItem.getIdentifier());
                bundle.putString("source", CallAssistBot.Type.MINI_WEBSITE.toString());
                reportFirebaseEvent("menu_item_added", bundle);
                cancelUpdateCalls();
                getSdkProxy().updateAssistantBots(null, updatedBot);
            }
            websiteItemTypeToCreateAfterSetup = null;
        }
    }

    /**
     * Starts a drag for the row in the event, except menu action rows whose step has an UNKNOWN
     * website type, which cannot be reordered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(StartDragViewHolderEvent event) {
        EventBus.getDefault()
                .removeStickyEvent(event);
        if (event.getData() instanceof AssistEditorMenuActionItemViewHolder &&
                ((AssistEditorMenuActionItemViewHolder) event.getData()).item.getWebsiteType() ==
                        CallAssistStep.WebsiteType.UNKNOWN) {
            return;
        }
        mWebsiteItemTouchHelper.startDrag(event.getData());
    }


    /**
     * A logged-in, non-guest user gets a local refresh. Anyone else sees the content area without
     * the website section.
     */
    public void populateUserAndData() {
        User user = getSdkProxy().loggedInUser();
        boolean validUser = user != null && !UiUtils.isGuestUser(
                user);
        if (validUser) {
            refreshBots(false);
        } else {
            mLoadingProgressLayout.setVisibility(View.GONE);
            mLoadingContentLayout.setVisibility(View.VISIBLE);
            mWebsiteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Drives loading. With no website it shows the spinner and requests the bots;
     * onAssistantBotReceived then asks for themes, and the theme callback calls back here with
     * true. With a website, a missing subscription result triggers a request and an early return.
     * Otherwise it shows the editor, reloading `website` from the database only when
     * refreshFromServer is false, and fills every section.
     */
    public void refreshBots(boolean refreshFromServer) {

        if (website == null) {
            mLoadingContentLayout.setVisibility(View.GONE);
            mWebsiteLayout.setVisibility(View.GONE);
            mNonPremiumTop.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);

            getSdkProxy().getAssistantBots(new ArrayList<>());
        } else {
            SubscriptionStateResult result = getSubscriptionStateResult();
            if (result == null) {
                getSdkProxy().getAssistantSubscriptionState();
                return;
            }
            lastSubscriptionUnlockedState =
                    result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

            mLoadingProgressLayout.setVisibility(View.GONE);
            mLoadingContentLayout.setVisibility(View.VISIBLE);
            mWebsiteLayout.setVisibility(View.GONE);
            mNonPremiumTop.setVisibility(View.GONE);
            if (!refreshFromServer) {
                //load from local storage
                website = getDatabaseProxy().getWebsite();
            }
            if (website != null) {
                // ignorecheck stays true only around setChecked, so the switch listener sees no
                // user change. jumpDrawablesToCurrentState skips the toggle animation.
                ignorecheck = true;

                mWebsiteLayout.setVisibility(View.VISIBLE);
                mWebsiteBotEnabled.setChecked(website.isEnabled());
                mWebsiteBotEnabled.jumpDrawablesToCurrentState();
                ignorecheck = false;
                mWebsiteCollapsedGroup.setVisibility(View.GONE);
                mWebsiteDesignLayout.setVisibility(View.VISIBLE);
                mWebsiteDesignLayoutTitle.setVisibility(View.VISIBLE);
                mWebsiteDesignSelectedTheme.setVisibility(View.VISIBLE);
                mWebsiteDesignSelectedThemeDivider.setVisibility(View.VISIBLE);
                mWebsiteHeaderLayout.setVisibility(View.VISIBLE);
                mWebsiteOptionsLayout.setVisibility(View.VISIBLE);

                // Draws the current theme's preview and thumbnails into the selected theme card,
                // then lays a gradient drawable over it.
                mWebsiteDesignSelectedThemeMain.setClickable(true);
                WebsiteDesignItemViewHolder.drawTheme(mWebsiteDesignSelectedThemeImage,
                        website.getTheme(),
                        getResources(),
                        mWebsiteDesignSelectedThemeImageThumb1, mWebsiteDesignSelectedThemeImageThumb2,
                        mWebsiteDesignSelectedThemeImageThumb3);

                Drawable bgImage = getResources().getDrawable(
                        R.drawable.selected_website_template_gradient, null);
                mWebsiteDesignSelectedTheme.setForeground(bgImage);


                // The watcher is detached while setText fills the input, so loading does not write
                // back into `website` or refresh the menu. It is added again right after.
                mWebsiteHeaderEditText.removeTextChangedListener(websitewatcher);
                mWebsiteHeaderEditText.getInputComponent()
                        .setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                mWebsiteHeaderEditText.setMaxChars(
                        getConfigurationsProxy().getMiniWebsiteTitleMaxLen());
                mWebsiteHeaderEditText.setText(website.getTitle());
                // websiteTitle changes only when the loaded title fits, so it keeps the last valid
                // value. Example: with a 50 character limit, a 60 character title leaves the
                // previous websiteTitle in place.
                if (website.getTitle() != null &&
                        website.getTitle()
                                .length() <=
                                getConfigurationsProxy().getMiniWebsiteTitleMaxLen()) {
                    websiteTitle = website.getTitle();
                }
                mWebsiteHeaderEditText.addTextChangedListener(websitewatcher);
                mWebsiteHeaderEditText.getInputComponent()
                        .setOnFocusChangeListener(focusWebsiteChange);

                mWebsiteHeaderAboutEditText.removeTextChangedListener(websitewatcher);
                mWebsiteHeaderAboutEditText.getInputComponent()
                        .setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                                InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mWebsiteHeaderAboutEditText.setMaxChars(
                        getConfigurationsProxy().getMiniWebsiteBioMaxLen());
                mWebsiteHeaderAboutEditText.setText(website.getBio());
                if (website.getBio() != null &&
                        website.getBio()
                                .length() <=
                                getConfigurationsProxy().getMiniWebsiteBioMaxLen()) {
                    websiteBio = website.getBio();
                }
                mWebsiteHeaderAboutEditText.addTextChangedListener(websitewatcher);
                mWebsiteHeaderAboutEditText.getInputComponent()
                        .setOnFocusChangeListener(focusWebsiteChange);

                // The adapter gets a new ArrayList, so list changes inside the adapter do not
                // reorder the website's own step list; the step objects are shared. A website
                // without a first step shows an empty list and the empty text.
                ListItemsPaginatedResult steps = new ListItemsPaginatedResult();
                List<CallAssistStep> itemSteps;
                if (website.getFirstStep() != null) {
                    itemSteps = website.getFirstStep()
                            .getSteps();
                } else {
                    itemSteps = new ArrayList<>();
                }
                steps.setItems(new ArrayList<>(itemSteps));
                websiteItemsAdapter.setWebsiteItem(website);
                websiteItemsAdapter.updateList(steps);
                binding.emptyTextWebsite.setVisibility(
                        itemSteps.isEmpty() ? View.VISIBLE : View.GONE);

                //show website link
                User user = getSdkProxy().loggedInUser();
                // The link row appears only when the user has a mini website URL, and it shows the
                // URL for the current locale.
                if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
                    mWebsiteLinkGroup.setVisibility(View.VISIBLE);
                    mWebsiteLink.setText(user.getMiniWebsiteUrlWithLocale(
                            BuglePrefs.getAppPrefs().getCurrentLocale()));
                } else {
                    mWebsiteLinkGroup.setVisibility(View.GONE);
                }

                mProviderImageView.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = getSdkProxy().loadPicture(user.getPicture(),
                        Picture.ThumbnailVariant.THUMBNAIL_384_X_384);
                ImageUtils.setImage(mProviderImageView, imageRequestBuilder,
                        R.drawable.ic_default_user_avatar_82dp);

                prefetchWebsiteThemeImages();

                // The theme adapter is created and attached once; later refreshes only pass it the
                // current theme list.
                WebsiteThemesAdapter previousAdapter = mWebsitesHorizontalAdapter;
                if(previousAdapter == null) {
                    mWebsitesHorizontalAdapter = new WebsiteThemesAdapter(websiteThemes, this, false);
                    mThemesScroll.setLayoutManager(
                            new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                } else {
                    previousAdapter.setItems(websiteThemes);
                }
                if(previousAdapter != mWebsitesHorizontalAdapter) {
                    mThemesScroll.setAdapter(mWebsitesHorizontalAdapter);
                }
            }
        }
        // Runs at most once. The scroll waits 300 ms for layout and checks the view is still
        // bound. If the scroll view has no children yet, the flag stays set for a later refresh.
        if (scrollToBottomOnce && mMainScrollview.getChildCount() > 0) {
            scrollToBottomOnce = false;
            mMainHandler.postDelayed(() -> {
                if (mMainScrollview != null) {
                    mMainScrollview.fullScroll(View.FOCUS_DOWN);
                }
            }, 300);
        }
    }

    /**
     * Warms the bitmap cache for themes with an image background. Prefetches left from an earlier
     * call are closed and forgotten first. Each image is then requested in its 750x560 variant at
     * high priority and tracked by URL until it finishes or fails.
     */
    private void prefetchWebsiteThemeImages() {
        for (Map.Entry<String, DataSource> entry : downloadThumbnailsTable.entrySet()) {
            DataSource dataSource = entry.getValue();
            if (dataSource != null) {
                dataSource.close();
            }
        }
        downloadThumbnailsTable.clear();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        for (final CallAssistWebsiteTheme theme : websiteThemes) {
            final String url = theme.getBackgroundImageUrl();
            if (!TextUtils.isEmpty(url) && theme.getBackgroundStyle() ==
                    CallAssistWebsiteTheme.BackgroundStyle.IMAGE) {
                Uri uri = SdkUtils.urlStringToUri(url, Picture.ThumbnailVariant.THUMBNAIL_750_X_560);
                ImageRequest mainImageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setRequestPriority(Priority.HIGH)
                        .build();
                DataSource<Void> dataSource = imagePipeline.prefetchToBitmapCache(mainImageRequest,
                        null);
                downloadThumbnailsTable.put(url, dataSource);
                dataSource.subscribe(new BaseDataSubscriber<Void>() {
                                         @Override
                                         protected void onNewResultImpl(DataSource<Void> dataSource) {
                                             // Intermediate results can arrive before completion;
                                             // the entry is dropped only once the source is
                                             // finished.
                                             if (!dataSource.isFinished()) {
                                                 return;
                                             }
                                             downloadThumbnailsTable.remove(url);
                                         }

                                         @Override
                                         protected void onFailureImpl(DataSource<Void> dataSource) {
                                             downloadThumbnailsTable.remove(url);
                                         }
                                     }
                        , CallerThreadExecutor.getInstance());
            }
        }
    }

    /**
     * fast=true closes without animation, used when the fragment is being hidden.
     */
    private void dismissAllTooltips(boolean fast) {
        dismissPreviewChatOnceTooltip(fast);
        dismissAddMenuItemTooltipPopup(fast);
    }

    private void dismissPreviewChatOnceTooltip(boolean fast) {
        if (mPreviewChatTooltipPopup != null) {
            if (fast) {
                mPreviewChatTooltipPopup.closeNow();
            } else {
                mPreviewChatTooltipPopup.close();
            }
            mPreviewChatTooltipPopup = null;
        }
    }

    private void dismissAddMenuItemTooltipPopup(boolean fast) {
        if (mAddMenuItemTooltipPopup != null) {
            if (fast) {
                mAddMenuItemTooltipPopup.closeNow();
            } else {
                mAddMenuItemTooltipPopup.close();
            }
            mAddMenuItemTooltipPopup = null;
        }
    }

    /**
     * Click time shared by the learn-more and add-item handlers, so a second tap on either within
     * 300 ms is ignored. Example: taps at 1000 ms and 1200 ms give 200 < 300, so the second is
     * dropped; a tap at 1400 ms is 400 ms after the last accepted one and goes through.
     */
    private long mLastClickTime = 0;
    private int mClicksCount  = 0;
    /**
     * Logs an analytics event and opens the subscriptions screen, subject to the shared 300 ms tap
     * guard.
     */
    @OnClick(R.id.tv_learn_more)
    void onLearnMoreClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        reportFirebaseEvent("learn_more_clicked", null);
        showSubscriptionsScreen(true);
    }

    /**
     * A tap on the selected theme card opens the more-options sheet with themes and button styles.
     */
    @OnClick(R.id.selected_theme)
    void clickSelectedTheme() {
        onMoreWebsiteOptionsClick();
    }

    /**
     * Opens the preview only when a URL exists, and sets the flag that makes the next
     * willBeDisplayed show the rate dialog.
     */
    private void previewWebsiteAfterThemeSelection() {
        if (TextUtils.isEmpty(getSdkProxy().loggedInUser()
                .getMiniWebsiteUrl())) {
            isThemeChangedAndPreviewSelected = false;
        } else {
            isThemeChangedAndPreviewSelected = true;
            previewWebsiteClick();
        }
    }

    /**
     * Opens the website for the current locale in a browser and logs the destination. Without a
     * URL the tap does nothing.
     */
    @OnClick(R.id.tv_preview_website)
    void previewWebsiteClick() {
        final User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            String url = user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale());
            UIIntentsImpl.get().launchBrowserForUrl(getActivity(), url);

            Bundle bundle = new Bundle();
            bundle.putString("item_name", website.getType().toString());
            bundle.putString("destination", url);
            reportFirebaseEvent("b_card_view_link", bundle);
        }

    }

    @OnClick(R.id.btn_b_card)
    void bcardClick() {
        previewWebsiteClick();
    }

    /**
     * Shows the sheet of website item types. Types allowed only once are hidden when the root step
     * already has one, and social links are hidden once any link is filled. Link, paragraph and
     * header first ask for text through showAddWebsiteItemDialog; the others are created at once
     * with the configured default title through addWebsiteItemDoneClick.
     */
    @OnClick(R.id.ll_add_item)
    void addNewWebsiteItemClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        dismissAddMenuItemTooltipPopup(true);

        dialogSheet = new DialogSheet2(getActivity()).setCancelable(true);
        dialogSheet.setView(R.layout.website_item_selector_bottom_sheet);
        final CallAssistStep rootStep = website.getFirstStep();
        // Callback passed to every creation call; it does nothing here, because the override
        // itself opens the editor.
        AddedItemReadyRunnable onAddedItemReady = new AddedItemReadyRunnable() {
            @Override
            public void onAddedItemReady(CallAssistStep createdItem) {
            }
        };
        View v = dialogSheet.getInflatedView();
        v.findViewById(R.id.ll_menu_1)
                .setVisibility(View.VISIBLE);
        FloatingActionButton close = (FloatingActionButton) v.findViewById(R.id.btn_close_dialog);
        close.setOnClickListener(view -> dialogSheet.dismiss());
        // Collects whether any business entry is visible, to decide whether the business section
        // header is shown.
        boolean showOtherSection = false;

        {
            //meeting
            final View msg = v.findViewById(R.id.llMeeting);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE,
                        null,
                        getConfigurationsProxy().getMiniWebsiteScheduleMeetingInlineItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //working hours
            final View msg = v.findViewById(R.id.llWorkingHours);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_WORKING_HOURS);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.VIEW_WORKING_HOURS,
                        null,
                        getConfigurationsProxy().getMiniWebsiteViewScheduleItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //reviews
            final View msg = v.findViewById(R.id.llReview);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_REVIEWS);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.VIEW_REVIEWS,
                        null,
                        getConfigurationsProxy().getMiniWebsiteViewReviewsItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
            // The post-review entry is wired but stays hidden.
            final View msg1 = v.findViewById(R.id.llPostReview);
            msg1.setVisibility(View.GONE);
            msg1.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.POST_REVIEW,
                        null,
                        getConfigurationsProxy().getMiniWebsiteWriteReviewItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //whatsapp link
            final View msg = v.findViewById(R.id.llBusinessWhatsapp);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_WHATSAPP_NEW);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.VIEW_WHATSAPP_NEW,
                        null,
                        getConfigurationsProxy().getMiniWebsiteWhatsappLinkItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //social links
            final View msg = v.findViewById(R.id.llSocialLinks);
            final boolean exists = !website.isAllLinksEmpty();
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            // Social links have no step of their own: the entry opens the manage screen for the
            // database copy of the website 200 ms after the sheet is dismissed.
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                mMainHandler.postDelayed(() ->
                                UIIntents.get().launchManageAssistantActivity(getActivity(), getDatabaseProxy().getWebsite(),
                                        true, false, false, false)
                        , 200);
            });
        }
        {
            //contact form
            final View msg = v.findViewById(R.id.llContactForm);
            // The contact form is always listed, since several forms are allowed, and it alone
            // makes the business section visible.
            showOtherSection |= true;
            msg.setVisibility(View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.CONTACT_FORM,
                        null,
                        getConfigurationsProxy().getMiniWebsiteContactFormItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //about us
            final View msg = v.findViewById(R.id.llAbout);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.ABOUT_US);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.ABOUT_US,
                        null,
                        getConfigurationsProxy().getMiniWebsiteAboutMeItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //address view
            final View msg = v.findViewById(R.id.llAddress);
            final boolean exists = rootStep.hasSubStepByWebsiteType(CallAssistStep.WebsiteType.VIEW_ADDRESS);
            showOtherSection |= !exists;
            msg.setVisibility(exists ? View.GONE : View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.VIEW_ADDRESS,
                        null,
                        getConfigurationsProxy().getMiniWebsiteViewAddressItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        v.findViewById(R.id.llBusinessSection).setVisibility(showOtherSection ? View.VISIBLE : View.GONE);
        {
            //forms
            final View msg = v.findViewById(R.id.llForm);
            msg.setVisibility(View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.FORM,
                        null,
                        getConfigurationsProxy().getMiniWebsiteFormItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //links
            final View msg = v.findViewById(R.id.llLink);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                showAddWebsiteItemDialog(CallAssistStep.WebsiteType.LINK, rootStep, onAddedItemReady);
            });
        }
        {
            //paragraph
            final View msg = v.findViewById(R.id.llParagraph);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                showAddWebsiteItemDialog(CallAssistStep.WebsiteType.PARAGRAPH, rootStep, onAddedItemReady);
            });
        }
        {
            //section headers
            final View msg = v.findViewById(R.id.llSectionHeader);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                showAddWebsiteItemDialog(CallAssistStep.WebsiteType.HEADER, rootStep, onAddedItemReady);
            });
        }
        {
            //photo album
            final View msg = v.findViewById(R.id.llPhotoAlbum);
            msg.setVisibility(View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.PHOTO_ALBUM,
                        null,
                        getConfigurationsProxy().getMiniWebsitePhotoAlbumItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }
        {
            //video
            final View msg = v.findViewById(R.id.llVideo);
            msg.setVisibility(View.VISIBLE);
            msg.setOnClickListener(view -> {
                dialogSheet.dismiss();
                addWebsiteItemDoneClick(
                        CallAssistStep.WebsiteType.VIDEO,
                        null,
                        getConfigurationsProxy().getMiniWebsiteVideoItemDefaultTitle(),
                        rootStep, onAddedItemReady);
            });
        }

        // Clears the field on dismiss, so getBottomSheetOnAddItemDialog and later checks see no
        // open sheet.
        dialogSheet.setOnDismissListener(dialog -> dialogSheet = null);
        // Dragging is turned off so the sheet closes only through its close button or cancel, not
        // by a swipe.
        BottomSheetDialog bottomSheetAddItem = getBottomSheetOnAddItemDialog();
        if (bottomSheetAddItem != null) {
            BottomSheetBehavior bottomSheetBehavior = bottomSheetAddItem.getBehavior();
            bottomSheetBehavior.setDraggable(false);
        }
        dialogSheet.show();
    }


    /**
     * Shows the sheet with the theme list and button-style chips. It stays in
     * dialogSheetWebsiteMoreItems while open, so onAssistantBotsUpdated can redraw the chips after
     * each saved style change.
     */
    @OnClick(R.id.llWebsiteOptions)
    void onMoreWebsiteOptionsClick() {
        dialogSheetWebsiteMoreItems = new DialogSheet2(getActivity()).setCancelable(true);
        dialogSheetWebsiteMoreItems.setView(R.layout.menu_more_website_options_bottom_sheet);
        final View v = dialogSheetWebsiteMoreItems.getInflatedView();
        FloatingActionButton close = (FloatingActionButton) v.findViewById(R.id.btn_close_dialog);
        close.setOnClickListener(view -> {
            dialogSheetWebsiteMoreItems.dismiss();
        });
        RecyclerView themesScroll = v.findViewById(R.id.horizontal_designList);
        themesScroll.setNestedScrollingEnabled(false);
        themesScroll.setFocusable(false);
        themesScroll.setFocusableInTouchMode(false);
        themesScroll.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        updateWebsiteThemeButtonStyle(v);

        dialogSheetWebsiteMoreItems.setOnDismissListener(dialog -> dialogSheetWebsiteMoreItems = null);
        BottomSheetDialog bottomSheetAddItem = getBottomSheetWebsiteMoreOptionsDialog();
        if (bottomSheetAddItem != null) {
            BottomSheetBehavior bottomSheetBehavior = bottomSheetAddItem.getBehavior();
            bottomSheetBehavior.setDraggable(false);
        }
        dialogSheetWebsiteMoreItems.show();
    }

    /**
     * Shows the website info dialog only when hosted by ConversationListActivity; under other
     * hosts the tap does nothing.
     */
    @OnClick(R.id.tv_more_details)
    void learnMoreClick() {
        String title = getString(R.string.assistant_bot_website_title);
        String body = getString(R.string.assistant_bot_website_info_dialog_body);
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            ((ConversationListActivity) activity).showInfoDialog(title, body);
        }
    }

    /**
     * Fills the options sheet: it reuses or creates the theme adapter, draws the current theme and
     * maps twelve chips to twelve button styles by list index (rows fill, outline, hard shadow,
     * soft shadow; columns rectangle, rounded, oval). Example: chip_second3 is index 7, which is
     * HARD_SHADOW_ROUNDED. A chip click changes the live theme and sends at once.
     */
    private void updateWebsiteThemeButtonStyle(View v) {
        RecyclerView themesScroll = v.findViewById(R.id.horizontal_designList);
        WebsiteThemesAdapter themesAdapter = (WebsiteThemesAdapter) themesScroll.getAdapter();
        if (themesAdapter == null) {
            themesAdapter = new WebsiteThemesAdapter(websiteThemes, this, false);
            themesScroll.setLayoutManager(
                    new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        } else {
            themesAdapter.setItems(websiteThemes);
        }
        themesScroll.setAdapter(themesAdapter);
        final ViewGroup selectedMenuTheme = v.findViewById(R.id.selected_theme);
        SimpleDraweeView selectedMenuThemeImage = (SimpleDraweeView) selectedMenuTheme.findViewById(
                R.id.iv_theme);
        ImageView selectedMenuThemeImageThumb1 = (ImageView) selectedMenuTheme.findViewById(
                R.id.iv_thumb1);
        ImageView selectedMenuThemeImageThumb2 = (ImageView) selectedMenuTheme.findViewById(
                R.id.iv_thumb2);
        ImageView selectedMenuThemeImageThumb3 = (ImageView) selectedMenuTheme.findViewById(
                R.id.iv_thumb3);
        WebsiteDesignItemViewHolder.drawTheme(selectedMenuThemeImage, website.getTheme(),
                getResources(),
                selectedMenuThemeImageThumb1, selectedMenuThemeImageThumb2, selectedMenuThemeImageThumb3);

        //setup button styles
        final LinearLayout button_first = (LinearLayout) v.findViewById(R.id.chip_first);
        final LinearLayout button_second = (LinearLayout) v.findViewById(R.id.chip_second);
        final LinearLayout button_third = (LinearLayout) v.findViewById(R.id.chip_third);
        final LinearLayout button_first2 = (LinearLayout) v.findViewById(R.id.chip_first2);
        final LinearLayout button_second2 = (LinearLayout) v.findViewById(R.id.chip_second2);
        final LinearLayout button_third2 = (LinearLayout) v.findViewById(R.id.chip_third2);
        final LinearLayout button_first3 = (LinearLayout) v.findViewById(R.id.chip_first3);
        final LinearLayout button_second3 = (LinearLayout) v.findViewById(R.id.chip_second3);
        final LinearLayout button_third3 = (LinearLayout) v.findViewById(R.id.chip_third3);
        final LinearLayout button_first4 = (LinearLayout) v.findViewById(R.id.chip_first4);
        final LinearLayout button_second4 = (LinearLayout) v.findViewById(R.id.chip_second4);
        final LinearLayout button_third4 = (LinearLayout) v.findViewById(R.id.chip_third4);

        final List<LinearLayout> buttons = new ArrayList<>();
        buttons.add(button_first);
        buttons.add(button_second);
        buttons.add(button_third);
        buttons.add(button_first2);
        buttons.add(button_second2);
        buttons.add(button_third2);
        buttons.add(button_first3);
        buttons.add(button_second3);
        buttons.add(button_third3);
        buttons.add(button_first4);
        buttons.add(button_second4);
        buttons.add(button_third4);
        final List<CallAssistWebsiteTheme.ButtonStyle> buttonStyles = new ArrayList<>();

        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.FILL_RECTANGLE);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.FILL_ROUNDED);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.FILL_OVAL);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.OUTLINE_RECTANGLE);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.OUTLINE_ROUNDED);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.OUTLINE_OVAL);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.HARD_SHADOW_RECTANGLE);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.HARD_SHADOW_ROUNDED);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.HARD_SHADOW_OVAL);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.SOFT_SHADOW_RECTANGLE);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.SOFT_SHADOW_ROUNDED);
        buttonStyles.add(CallAssistWebsiteTheme.ButtonStyle.SOFT_SHADOW_OVAL);

        Drawable selectedDrawable = getResources().getDrawable(
                R.drawable.rounded_button_stoke_selection, null);
        // Every chip loses its highlight first, so only the one matching the current style gets
        // the stroke drawable in the switch below.
        for (int i = 0; i < buttons.size(); i++) {
            LinearLayout button = buttons.get(i);
            button.setBackground(null);
            final int position = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chips in a sheet that has been dismissed do nothing, because the field is
                    // cleared on dismiss.
                    if (dialogSheetWebsiteMoreItems != null) {
                        CallAssistWebsiteTheme.ButtonStyle button = buttonStyles.get(position);
                        website.getTheme()
                                .setButtonStyle(button);
                        // Fill styles get a dark button with white text; all other styles get a
                        // white button with grey text. Colors are "#RRGGBB" strings stored on the
                        // theme.
                        switch (button) {
                            case FILL_RECTANGLE:
                            case FILL_ROUNDED:
                            case FILL_OVAL:
                                website.getTheme()
                                        .setButtonColor("#454545");
                                website.getTheme()
                                        .setButtonFontColor("#FFFFFF");
                                break;
                            case OUTLINE_RECTANGLE:
                            case OUTLINE_ROUNDED:
                            case OUTLINE_OVAL:
                            case HARD_SHADOW_RECTANGLE:
                            case HARD_SHADOW_ROUNDED:
                            case HARD_SHADOW_OVAL:
                            case SOFT_SHADOW_RECTANGLE:
                            case SOFT_SHADOW_ROUNDED:
                            case SOFT_SHADOW_OVAL:
                            default:
                                website.getTheme()
                                        .setButtonColor("#FFFFFF");
                                website.getTheme()
                                        .setButtonFontColor("#888888");
                                break;
                        }
                        // The pending debounced post is dropped and the send runs at once. The SDK
                        // call is not cancelled here, unlike in cancelUpdateCalls.
                        if (isAlreadyDisplayed()) {
                            mMediator.actionInProgressForceDisplay();
                        }
                        mMainHandler.removeCallbacks(updateAllRunnable);
                        updateAllRunnable.run();
                    }
                }
            });
        }
        switch (website.getTheme()
                .getButtonStyle()) {
            case FILL_RECTANGLE:
                button_first.setBackground(selectedDrawable);
                break;
            case FILL_ROUNDED:
                button_second.setBackground(selectedDrawable);
                break;
            case FILL_OVAL:
                button_third.setBackground(selectedDrawable);
                break;
            case OUTLINE_RECTANGLE:
                button_first2.setBackground(selectedDrawable);
                break;
            case OUTLINE_ROUNDED:
                button_second2.setBackground(selectedDrawable);
                break;
            case OUTLINE_OVAL:
                button_third2.setBackground(selectedDrawable);
                break;
            case HARD_SHADOW_RECTANGLE:
                button_first3.setBackground(selectedDrawable);
                break;
            case HARD_SHADOW_ROUNDED:
                button_second3.setBackground(selectedDrawable);
                break;
            case HARD_SHADOW_OVAL:
                button_third3.setBackground(selectedDrawable);
                break;
            case SOFT_SHADOW_RECTANGLE:
                button_first4.setBackground(selectedDrawable);
                break;
            case SOFT_SHADOW_ROUNDED:
                button_second4.setBackground(selectedDrawable);
                break;
            case SOFT_SHADOW_OVAL:
                button_third4.setBackground(selectedDrawable);
                break;
        }
    }

    /**
     * Returns the inner BottomSheetDialog of the add-item sheet, or null when no sheet is open or
     * the field cannot be read; callers then leave dragging as it is.
     */
    private BottomSheetDialog getBottomSheetOnAddItemDialog() {
        if (dialogSheet == null) {
            return null;
        }
        BottomSheetDialog bottomSheetDialog = null;
        try {
            // the library keeps its BottomSheetDialog private, so read it via reflection
            Field fBottomSheetDialog = DialogSheet.class.getDeclaredField("bottomSheetDialog");
            fBottomSheetDialog.setAccessible(true);
            bottomSheetDialog = (BottomSheetDialog) fBottomSheetDialog.get(dialogSheet);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return bottomSheetDialog;
    }

    /**
     * Same reflective lookup as getBottomSheetOnAddItemDialog, for the more-options sheet.
     */
    private BottomSheetDialog getBottomSheetWebsiteMoreOptionsDialog() {
        if (dialogSheetWebsiteMoreItems == null) {
            return null;
        }
        BottomSheetDialog bottomSheetDialog = null;
        try {
            Field fBottomSheetDialog = DialogSheet.class.getDeclaredField("bottomSheetDialog");
            fBottomSheetDialog.setAccessible(true);
            bottomSheetDialog = (BottomSheetDialog) fBottomSheetDialog.get(dialogSheetWebsiteMoreItems);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return bottomSheetDialog;
    }

    /**
     * Wraps the base creation. A null result means a prerequisite is missing, and the type is kept
     * in itemTypeToCreateAfterSetup when the matching check shows setup is still needed: no vendor
     * profile, meeting not set up, or no schedule. On success, a vendor profile item can queue the
     * other review type. The new item's editor opens after 100 ms and its manage screen after 200
     * ms.
     */
    @Override
    protected CallAssistStep addMenuItemDoneClick(CallAssistStep.Type itemTypeToCreateAfterSetup,
            String messageAssistantToCreateAfterSetup, CallAssistBot.Type typeOfBotToCreate,
            DialogInterface dialog,
            String typedText, CallAssistStep selectedChild, AddedItemReadyRunnable onAddedItemReady) {

        CallAssistStep newChild = super.addMenuItemDoneClick(itemTypeToCreateAfterSetup,
                messageAssistantToCreateAfterSetup,
                typeOfBotToCreate, dialog, typedText, selectedChild, onAddedItemReady);
        if (newChild == null) {
            if (CallAssistStep.Type.isVendorProfileType(itemTypeToCreateAfterSetup)) {
                if(!getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    this.itemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            } else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (BuglePrefs.getAppPrefs()
                        .isMeetingNotSetup()) {
                    this.itemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            } else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (BuglePrefs.getAppPrefs()
                        .isMeetingScheduleNotDefined()) {
                    this.itemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            }
            return null;
        }

        if (newChild.isVendorProfileType()) {
            // After removing the created type, the list holds only the other review type. It is
            // queued when selectedChild has no sub step of the type that was passed in.
            List<CallAssistStep.Type> profileTypes = new ArrayList<>();
            profileTypes.add(CallAssistStep.Type.VIEW_REVIEWS);
            profileTypes.add(CallAssistStep.Type.POST_REVIEW);
            profileTypes.remove(newChild.getType());
            for(CallAssistStep.Type profileType : profileTypes) {
                if(!selectedChild.hasSubStepByType(itemTypeToCreateAfterSetup)) {
                    this.itemTypeToCreateAfterSetup = profileType;
                    break;
                }
            }
        }

        //open the new item for editing
        mMainHandler.postDelayed(() -> launchAddEditItem(newChild, false, true, null), 100);
        mMainHandler.postDelayed(() ->
                UIIntents.get()
                        .launchManageAssistantActivity(getActivity(), newChild, true, false, true,
                                false, true, null,
                                CallAssistBot.Type.SMS), 200);
        return newChild;
    }

    /**
     * Wraps the base creation for website items. A null result stores the type in
     * websiteItemTypeToCreateAfterSetup, under the same conditions as the menu variant, for
     * checkItemToTurnOn to finish later. A HEADER needs no editing: it is enabled, saved, logged
     * and sent at once. Any other new item opens in its editor after 100 ms.
     */
    @Override
    protected CallAssistStep addWebsiteItemDoneClick(CallAssistStep.WebsiteType itemTypeToCreateAfterSetup,
            DialogInterface dialog, String typedText, CallAssistStep selectedChild,
            AddedItemReadyRunnable onAddedItemReady) {

        final CallAssistStep newChild = super
                .addWebsiteItemDoneClick(itemTypeToCreateAfterSetup, dialog, typedText,
                        selectedChild, onAddedItemReady);
        if (newChild == null) {
            if (itemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.VIEW_REVIEWS ||
                    itemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.POST_REVIEW) {
                if(!getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    websiteItemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            } else if (itemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.SCHEDULE_MEETING_INLINE) {
                if (BuglePrefs.getAppPrefs()
                        .isMeetingNotSetup()) {
                    websiteItemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            } else if (itemTypeToCreateAfterSetup == CallAssistStep.WebsiteType.VIEW_WORKING_HOURS) {
                if (BuglePrefs.getAppPrefs()
                        .isMeetingScheduleNotDefined()) {
                    websiteItemTypeToCreateAfterSetup = itemTypeToCreateAfterSetup;
                }
            }
            return null;
        }
        if (newChild.getWebsiteType() == CallAssistStep.WebsiteType.HEADER) {
            newChild.setEnabled(true);
            CallAssistWebsite newWebsite = BuglePrefs.getAppPrefs()
                    .saveWebsiteItem(newChild);
            mMediator.actionInProgress();
            Bundle bundle = new Bundle();
            bundle.putString("item_category", newChild.getType().toString());
            bundle.putString("item_name", newChild.getName());
            bundle.putString("item_id", newChild.getIdentifier());
            bundle.putString("source", CallAssistBot.Type.MINI_WEBSITE.toString());
            reportFirebaseEvent("menu_item_added", bundle);

            getSdkProxy().updateAssistantBots(null, newWebsite);
            return newChild;
        }
        //open the new item for editing
        mMainHandler.postDelayed(() -> {
            launchAddEditItem(newChild, false, true, null);
        }, 100);
        return newChild;
    }

    /**
     * Writes a finished drag into `website`. Adapter positions are turned into step indices with
     * shiftedPosition, and the step is removed and reinserted. Example: steps [A,B,C,D] moved from
     * 0 to 2 remove A to give [B,C,D], then insert at 2 to give [B,C,A,D]. The send is posted 100
     * ms ahead, the adapter is told about the move and both positions go back to NO_POSITION.
     */
    private class CollectionTouchHelperCallback extends SimpleItemTouchHelperCallback {

        CollectionTouchHelperCallback(MoveStateGetter helper, BaseItemsAdapter adapter) {
            super(helper, adapter);
        }

        @Override
        protected void onItemMoved() {
            // A drop with no recorded start position is ignored.
            if (moveFromPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // `bot` is the same object as `website`, so the reorder changes the working copy that
            // updateAllRunnable sends.
            CallAssistBot bot = website;
            moveFromPosition = mAdapter.shiftedPosition(moveFromPosition);
            moveToPosition = mAdapter.shiftedPosition(moveToPosition);
            CallAssistStep movedStep = (CallAssistStep) bot.getFirstStep()
                    .getSteps()
                    .get(moveFromPosition);
            bot.getFirstStep()
                    .getSteps()
                    .remove(moveFromPosition);
            bot.getFirstStep()
                    .getSteps()
                    .add(moveToPosition, movedStep);
            Bundle bundle = new Bundle();
            bundle.putInt("index", moveFromPosition);
            bundle.putInt("destination", moveToPosition);
            bundle.putString("item_id", movedStep.getIdentifier());
            bundle.putString("item_name", movedStep.getName());
            bundle.putString("source", CallAssistBot.Type.MINI_WEBSITE.toString());
            reportFirebaseEvent("menu_items_reorder", bundle);

            if (isAlreadyDisplayed()) {
                mMediator.actionInProgressForceDisplay();
            }
            cancelUpdateCalls();
            mMainHandler.postDelayed(updateAllRunnable, 100);
            mAdapter.onItemMove(moveFromPosition, moveToPosition);
            moveFromPosition = moveToPosition = RecyclerView.NO_POSITION;
        }
    }

    /**
     * The list is not paged: one item per chunk, no load-more, and total invalidation and
     * load-more changes are ignored.
     */
    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter adapter) {

    }

    /**
     * True while the touch helper has recorded a drag start.
     */
    public boolean isDragging() {
        return moveFromPosition != RecyclerView.NO_POSITION;
    }

    @Override
    public int getMoveFromPosition() {
        return moveFromPosition;
    }

    @Override
    public void setMoveFromPosition(int moveFromPosition) {
        this.moveFromPosition = moveFromPosition;
    }

    @Override
    public int getMoveToPosition() {
        return moveToPosition;
    }

    @Override
    public void setMoveToPosition(int moveToPosition) {
        this.moveToPosition = moveToPosition;
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore, IBaseItemsAdapter adapter) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_edit_website_fragment;
    }


    /**
     * Only ConversationListActivity carries a subscription result. Under any other host this
     * returns null, so refreshBots asks for the state and stops there.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListActivity) {
            return ((ConversationListActivity) activity).subscriptionResult;
        }
        return null;
    }

    /**
     * Keeps a new CallAssistWebsite built from the received website and only then requests themes.
     * The subscription state is requested whether or not a website came back.
     */
    @Override
    public void onAssistantBotReceived(List<CallAssistBot> bots, CallAssistBot website,
            List<CallAssistMassMessage> campaigns) {
        if (website != null) {
            this.website = new CallAssistWebsite((CallAssistWebsite) website);

            getSdkProxy().getAssistantWebsiteThemes();
        }
        getSdkProxy().getAssistantSubscriptionState();
    }

    /**
     * Retries the bot request every 500 ms while no website has ever loaded. Once a website
     * exists, errors are ignored.
     */
    @Override
    public void onAssistantBotReceiveError() {
        if (website == null) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantBots(new ArrayList<>());
                }
            }, 500);
        }
    }

    /**
     * Stores the themes, then refreshes with the in-memory website (true skips the database
     * reload) if a subscription result exists; otherwise it requests that result first.
     */
    @Override
    public void onWebsiteBotThemesReceived(List<CallAssistWebsiteTheme> themes) {
        websiteThemes = new ArrayList<>(themes);
        if (getSubscriptionStateResult() == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }
        refreshBots(true);
    }

    /**
     * Retries the theme request every 500 ms until at least one theme has arrived.
     */
    @Override
    public void onWebsiteBotThemesReceiveError() {
        if (websiteThemes.isEmpty()) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSdkProxy().getAssistantWebsiteThemes();
                }
            }, 500);
        }
    }

    /**
     * Stops the progress display and takes the returned website as the new working copy. It
     * redraws an open options sheet, and after a theme change closes the preview and offers to
     * view the site. refreshBots(true) then redraws from memory; if no website came back, the
     * previous one is kept.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> bots, CallAssistWebsite website) {
        mMediator.actionDoneOk();
        if (website != null) {
            this.website = new CallAssistWebsite(website);
            if(dialogSheetWebsiteMoreItems != null) {
                View v = dialogSheetWebsiteMoreItems.getInflatedView();
                updateWebsiteThemeButtonStyle(v);
            }
            if (isChangingTheme) {
                isChangingTheme = false;
                WebthemePreviewFragment dialog =
                        (WebthemePreviewFragment) UiUtils.getDialog(getActivity(),
                                "WEBTHEME_PREVIEW_DIALOG_TAG");
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                getBaseActivity().showDialog(null,
                        getString(R.string.assistant_card_theme_change_success),
                        R.string.website_preview_assistant,
                        this::previewWebsiteAfterThemeSelection, R.string.action_close,
                            null);
            }
        }
        refreshBots(true);
    }

    /**
     * Only a theme change gets user feedback: the preview dialog is told about the failure and an
     * error dialog appears. Failures of other updates only stop the progress display and leave
     * `website` with the unsent edits.
     */
    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneOk();
        if (isChangingTheme) {
            isChangingTheme = false;
            WebthemePreviewFragment dialog =
                    (WebthemePreviewFragment) UiUtils.getDialog(getActivity(),
                            "WEBTHEME_PREVIEW_DIALOG_TAG");
            if (dialog != null) {
                dialog.errorUpdatingTheme();
            }
            getBaseActivity().showDialog(getString(R.string.error_changin_theme));
        }
    }

    /**
     * A tap on the link text opens the preview.
     */
    @OnClick(R.id.tv_website_link)
    void websiteLinkClick() {
        previewWebsiteClick();
    }

    /**
     * Guests cannot share. Otherwise the URL for the current locale goes to the system share sheet
     * and the share is logged.
     */
    @OnClick(R.id.ibt_website_share)
    void shareWebsiteLinkClick() {
        if(UiUtils.isGuestMode()) return;
        final User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            String url = user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale());
            UiUtils.shareText(getActivity(), url);

            Bundle bundle = new Bundle();
            bundle.putString("item_name", website.getType().toString());
            bundle.putString("destination", url);
            reportFirebaseEvent("b_card_share_link", bundle);
        }
    }

    @OnClick(R.id.btn_share)
    void btnShareWebsiteLinkClick() {
        shareWebsiteLinkClick();
    }

    /**
     * Copies the URL for the current locale to the clipboard, using the success message as the
     * clip label, shows a toast and logs the copy. Without a URL nothing happens.
     */
    @OnClick(R.id.btn_copy)
    void btnCopyClipboardLinkClick() {
        final User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            String url = user.getMiniWebsiteUrlWithLocale(
                            BuglePrefs.getAppPrefs()
                                    .getCurrentLocale());
            Toast.makeText(getActivity(), R.string.copy_to_clipboard_success_link,
                    Toast.LENGTH_LONG).show();
            ClipData clip = ClipData.newPlainText(
                    getString(R.string.copy_to_clipboard_success_link), url);
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clip);

            Bundle bundle = new Bundle();
            bundle.putString("item_name", website.getType().toString());
            bundle.putString("destination", url);
            reportFirebaseEvent("b_card_copy_link", bundle);
        }
    }



    /**
     * Runs pickImage only after the camera permission dialog from UiUtils.
     */
    @OnClick(R.id.tv_box_link_title)
    void selectImage() {
        UiUtils.showCameraPermissionDialog(getActivity(), this::pickImage);
    }

    /**
     * Starts the chooser from getPickImageIntent through the activity with CHANGE_AVATAR_REQUEST;
     * the result is then handled in onActivityResult.
     */
    public void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getActivity().startActivityForResult(getPickImageIntent(), CHANGE_AVATAR_REQUEST);
    }

    private Intent getPickImageIntent() {
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (mCameraOutputUri != null) {
            File pickedFile = new File(mCameraOutputUri.getPath());
            pickedFile.delete();
            mCameraOutputUri = null;
        }
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File pickedFile = getCameraOutputFile();
            // The file URI is kept because the avatar branch reads the photo back with getPath,
            // which a content URI would not give.
            mCameraOutputUri = Uri.fromFile(pickedFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getActivity(), "com.whatsnextlabs.autoresponder.provider",
                            pickedFile));
            List<ResolveInfo> listCam = ImageUtils.getCameraAppsResolveInfo(getActivity());
            for (ResolveInfo res : listCam) {
                String packageName = res.activityInfo.packageName;
                Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                cameraIntents.add(intent);
            }
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setAction(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        cameraIntents = addIntentsToList(getActivity(), cameraIntents, galleryIntent);
        Intent outIntent = null;
        if (cameraIntents.size() > 0) {
            outIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1),
                    getString(R.string.set_avatar_lbl_select_photo));
            outIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.set_avatar_lbl_select_photo));
            outIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        }
        return outIntent;
    }

    private File getCameraOutputFile() {
        return   ImageUtils.getOutputMediaFile(getContext(), 1);
    }

    /**
     * Creates a cache file named after the current time in milliseconds, so each crop gets a new
     * file. Its path is stored for the REQUEST_CROP branch.
     */
    private File createCroppedFile() {
        mFileCropped = new File(getActivity().getCacheDir(), System.currentTimeMillis() + "_crop.png");
        mCroppedPath = mFileCropped.getPath();
        return mFileCropped;
    }

    /**
     * Adds one explicit intent per activity that can handle `intent`, pinned to that component and
     * package, to the given list and returns the same list.
     */
    private List<Intent> addIntentsToList(Context context, List<Intent> list,
            Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            if (resolveInfo != null) {
                String packageName = resolveInfo.activityInfo.packageName;
                Intent newIntent = new Intent(intent);
                newIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name));
                newIntent.setPackage(packageName);
                list.add(newIntent);
            }
        }
        return list;
    }

    /**
     * Routes activity results. Cancels and failures return early; a uCrop error is logged and
     * reported 400 ms later if the fragment is still attached. Request 3456 opens the pending
     * item's editor after 300 ms, unless meeting setup is still missing. Location results go to
     * the address dialog if it is open. A picked or captured photo is sent to uCrop, and a crop
     * result is rotated, masked, measured and handed to handleCrop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != FragmentActivity.RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR) {
                Throwable cropError = UCrop.getError(data);
                mLogger.e("error on picking cropped image: ", cropError);
                mMainHandler.postDelayed(() -> {
                    if (isAdded()) {
                        getBaseActivity().showDialog(getString(R.string.error_selecting_photo));
                    }
                }, 400);
            }
            return;
        }

        if (requestCode == 3456) {
            if (BuglePrefs.getAppPrefs()
                    .isMeetingNotSetupNoTypes(true)) {
                itemToOpenAfterSetup = null;
                return;
            }
            if (itemToOpenAfterSetup != null) {
                final CallAssistStep itemAfter = itemToOpenAfterSetup;
                mMainHandler.postDelayed(() -> {
                    onEditAssistEditorStepActionItemEvent(
                            new AssistEditorEditStepActionItemEvent(itemAfter));
                }, 300);
            }
            itemToOpenAfterSetup = null;
            return;
        }

        if (requestCode == SearchLocationActivity.REQUEST_CHANGE_LOCATION) {
            DialogFragment dialogInner = UiUtils.getDialog(getActivity(),
                    "MANAGE_ASSIST_EDITOR_STEP_ITEM_DIALOG_TAG");
            if (dialogInner instanceof ManageAssistEditorViewAddressDialogFragment) {
                dialogInner.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        if (requestCode == CHANGE_AVATAR_REQUEST) {
            File pushedFile = null;
            Uri originUri = null;
            // A data URI means a picker returned the image. Otherwise the photo is the camera file
            // whose URI was stored in getPickImageIntent.
            if (data != null && data.getData() != null) {
                originUri = data.getData();
                mCameraOutputUri = null;
            } else {
                originUri = mCameraOutputUri;
                pushedFile = new File(mCameraOutputUri.getPath());
            }
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
            options.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.blue));
            options.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.blue_dark));
            options.setToolbarTitle(getString(R.string.set_avatar_select_area));
            options.setToolbarWidgetColor(ContextCompat.getColor(getActivity(), R.color.white));
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            // The crop is limited to the configured picture edge length on both sides, and the
            // aspect ratio is fixed at 1:1 below, so the result is a square no larger than that
            // edge.
            int widthLowerSize = getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength();
            int heightLowerSize = getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength();
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM), "Camera");
            if (mCameraOutputUri != null) {
                // copy the camera photo into the public camera folder and let the media scanner index it
                String fileName = pushedFile.getName();
                File newFile = new File(mediaStorageDir.getPath() + File.separator + fileName);
                boolean success = false;
                try {
                    FileUtils.copyFile(mCameraOutputUri.getPath(),
                            newFile.getPath());
                    success = true;
                } catch (Exception e) {
                }
                // After a successful copy the crop reads the public copy, the temporary file is
                // deleted and the media scanner is told about the new file so it shows up in
                // galleries.
                if (success) {
                    originUri = Uri.fromFile(newFile);
                    pushedFile.delete();
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(newFile);
                    mediaScanIntent.setData(contentUri);
                    getContext().sendBroadcast(mediaScanIntent);
                }
            }
            // uCrop returns through REQUEST_CROP, where mCroppedPath, set by createCroppedFile
            // here, locates the output.
            UCrop.of(originUri, Uri.fromFile(createCroppedFile()))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(widthLowerSize, heightLowerSize)
                    .withOptions(options)
                    .start(getActivity().getApplicationContext(), getParentFragment());
            // Cleared so the next pick does not treat an old camera file as its source.
            mCameraOutputUri = null;
        } else if (requestCode == UCrop.REQUEST_CROP) {

            // Rotates the cropped PNG in place when its EXIF orientation gives a non-zero angle. A
            // read failure is logged and the image is used unrotated.
            String imagePath = mCroppedPath;
            FileOutputStream out = null;
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                int angle = SdkUtils.degreesFromExifOrientation(rotate);
                if (angle != 0) {
                    Bitmap b = BitmapFactory.decodeFile(imagePath);
                    Matrix mat = new Matrix();
                    mat.postRotate(angle);
                    Bitmap bMapRotate = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),
                            mat, false);
                    out = new FileOutputStream(imagePath);
                    bMapRotate.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (IOException e) {
                mLogger.e("Failed to read and/or rotate bitmap");
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
            // The circle mask replaces the file, so the bounds read next are the masked bitmap's
            // size: the configured edge length on both sides.
            drawCoRoundBitmap(imagePath);
            // Get the dimensions of the bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int photoH = options.outHeight;
            int photoW = options.outWidth;
            int leastSideSize = Math.min(photoW, photoH);
            
            // The crop spec covers the whole image: top-left at (0,0) and side equal to the
            // shorter dimension. Example: a 400x400 masked file gives CropSpec((0,0), 400).
            CropSpec cropSpec = new CropSpec(new PointF(0, 0), leastSideSize);
            handleCrop(imagePath, cropSpec);
        }
    }

    /**
     * Overwrites the image with a circular PNG. The bitmap is scaled to edge E by E, an opaque
     * circle is drawn on a transparent canvas, and SRC_IN keeps image pixels only where the circle
     * is. Example: E=400 gives roundPx 400/2 = 200 and center (200,200), so the circle touches all
     * four edges and the corners become transparent. The integer division means E=401 also gives
     * radius 200.
     */
    private void drawCoRoundBitmap(String imagePath) {
        int widthLowerSize = getConfigurationsProxy().getSettingsData().getUserAndGroupPictureEdgeLength();
        int heightLowerSize = widthLowerSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Bitmap circleBitmap = Bitmap.createBitmap(widthLowerSize, heightLowerSize,
                Bitmap.Config.ARGB_8888);
        bitmap = Bitmap.createScaledBitmap(bitmap, widthLowerSize, heightLowerSize, true);
        Canvas canvas = new Canvas(circleBitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final float roundPx = widthLowerSize / 2;
        float smallestRadiusSize = bitmap.getWidth() > bitmap.getHeight() ?
                bitmap.getHeight() / 2 :
                bitmap.getWidth() / 2;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only the circle's alpha matters; with SRC_IN the image's own colors replace this grey.
        paint.setColor(0xff424242);
        canvas.drawCircle(smallestRadiusSize, smallestRadiusSize, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imagePath);
            circleBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects files larger than the configured avatar byte limit with a dialog and uploads
     * nothing. Example: a limit of 1,000,000 bytes and a 1,200,000 byte file give the dialog.
     * Otherwise it stores path and crop and uploads.
     */
    protected void handleCrop(String imagePath, CropSpec mCropSpec) {
        IConfigurationsProxy params = getConfigurationsProxy();
        if (new File(imagePath).length() > params.getMaxAvatarImageSizeInBytes()) {
            getBaseActivity().showDialog(getString(R.string.avatar_is_too_large));
        } else {
            mImagePath = imagePath;
            this.mCropSpec = mCropSpec;
            setUserPicture();
        }
    }

    /**
     * Builds a User from the logged-in user, attaches an UpdatePicture for the image with the crop
     * edge and top-left point when a crop exists, shows progress and sends the update. The result
     * comes back through onLoggedUserProfileUpdated or onLoggedUserProfileUpdateError.
     */
    protected void setUserPicture() {
        if (mImagePath == null) {
            return;
        }
        User user = new User(getSdkProxy().loggedInUser());
        mLogger.d("avatar image original size = " + new File(mImagePath).length() + " bytes");
        UpdatePicture picture = new UpdatePicture(mImagePath);
        if (mCropSpec != null) {
            picture.setPictureCropEdgeLength(mCropSpec.sideLength);
            picture.setPictureCropTopLeftPoint(mCropSpec.topLeftEdge);
        }
        user.setPicture(picture);
        mMediator.actionInProgressForceDisplay();
        getSdkProxy().updateUser(user);
    }

    /**
     * The UI work is posted to the main handler so it runs on the main thread whichever thread
     * delivers this callback. It ends the progress display and reloads the 384x384 avatar
     * thumbnail.
     */
    @Override
    public void onLoggedUserProfileUpdated() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mMediator.actionDoneOk();

                mProviderImageView.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = getSdkProxy().loadPicture(getSdkProxy().loggedInUser().getPicture(),
                        Picture.ThumbnailVariant.THUMBNAIL_384_X_384);
                ImageUtils.setImage(mProviderImageView, imageRequestBuilder,
                        R.drawable.ic_default_user_avatar_82dp);
            }
        });

    }

    /**
     * Ends the progress display as an error and shows a generic failure dialog; the old avatar
     * stays on screen.
     */
    @Override
    public void onLoggedUserProfileUpdateError(User updatedProfile) {
        mMediator.actionDoneWithError(null);
        getBaseActivity().showDialog(getString(R.string.error_executing_operation));
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int viewType) {
        return false;
    }

    /**
     * This fragment does not keep the root activity's menu items.
     */
    @Override
    public boolean keepsRootActivityMenu() {
        return false;
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }
}
