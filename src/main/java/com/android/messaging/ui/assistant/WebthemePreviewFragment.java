/*
 * Dialog that previews website themes in a WebView and lets the user step through them and pick
 * one. setupDialog builds the view and creates a mediator that delivers theme lists to this
 * fragment. It then either loads a theme already handed in through setThemes or asks the SDK for
 * the list. onResume registers the mediator and onDismiss removes it by name. Every theme change
 * goes through loadCurrentTheme, which disables the buttons until the WebView reports full
 * progress, and choices go to an OnDialogListener held through a weak reference.
 */
package com.android.messaging.ui.assistant;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.mediators.AssistantGetWebsiteThemesMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.ImmutableList;

import icepick.State;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebthemePreviewFragment extends BaseDialogFragment implements AssistantGetWebsiteThemesMediator.Listener {

    public static final String DIALOG_TAG = "WEBTHEME_PREVIEW_DIALOG_TAG";

    /**
     * Held weakly so the dialog does not keep its host alive. If the listener was never set or has
     * been collected, the action clicks only show progress.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;
    protected String mediatorName;
    protected CombinedMediator mMediator;

    @BindView(R.id.btn_use_template)
    MaterialButton mBtnUseTemplate;

    @BindView(R.id.btn_create_from_template)
    Button mBtnCreateFromTemplate;

    @State
    CallAssistWebsiteTheme initialTheme;

    @State
    CallAssistWebsiteTheme currentTheme;

    /**
     * The non-null default matters because setupDialog and the error retry test the list's size or
     * emptiness directly.
     */
    @State
    ArrayList<CallAssistWebsiteTheme> websiteThemes = new ArrayList<>();

    /**
     * In wizard mode the dialog previews a demo page and shows the create-from-template button.
     * Otherwise it previews the user's own site and shows the use-template button.
     */
    @State
    boolean inWizardMode;

    @BindView(R.id.btn_preview_next)
    FloatingActionButton mBtnNext;
    @BindView(R.id.btn_preview_previous)
    FloatingActionButton mBtnPrevious;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.pb_web_loading)
    ProgressBar mWebLoading;
    @BindView(R.id.pb_savetemplate_working)
    ProgressBar mProgressBar;

    public interface OnDialogListener {
        default void onWebthemePreviewSelectedDialog(WebthemePreviewFragment dialogFragment,
                                                     CallAssistWebsiteTheme themeName) {
        }

        default void onWebthemePreviewCreateFromTemplate(WebthemePreviewFragment dialogFragment,
                                                         CallAssistWebsiteTheme themeName) {
        }
    }

    public void setOnDialogListener(final OnDialogListener onDialogListener) {
        this.listenerWeakReference = new WeakReference<>(onDialogListener);
    }

    /**
     * Call this before the dialog is set up: a non-empty list here makes setupDialog skip the SDK
     * request. The selected theme becomes both the starting theme and the current theme.
     */
    public void setThemes(ArrayList<CallAssistWebsiteTheme> themes, CallAssistWebsiteTheme selectedTheme) {
        websiteThemes = themes;
        initialTheme = selectedTheme;
        currentTheme = selectedTheme;
    }

    public void setWizardMode(boolean wizardMode) {
        this.inWizardMode = wizardMode;
    }

    public static WebthemePreviewFragment newInstance() {
        final WebthemePreviewFragment instance = new WebthemePreviewFragment();
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        // On every resume the dialog is set to full width, and its height follows the content.
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
        // Registers the mediator built in setupDialog on every resume, so it relies on setupDialog
        // having created mMediator first.
        UiUtils.getFacade().registerMediator(mMediator);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Removes the mediator by its unique name, pairing with the registration in onResume.
        UiUtils.getFacade().removeMediator(mediatorName);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        final View view = View.inflate(getContext(), R.layout.webtheme_preview_fragment, null);
        dialog.setContentView(view);

        // Binding must come before the visibility and WebView setup below, which use the bound
        // fields.
        ButterKnife.bind(this, view);

        mBtnUseTemplate.setVisibility((inWizardMode ? View.GONE : View.VISIBLE));
        mBtnCreateFromTemplate.setVisibility((inWizardMode ? View.VISIBLE : View.GONE));

        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage, a wide viewport and overview mode let the preview page render
        // as a full site scaled to fit the dialog.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // The buttons stay disabled until the page finishes loading; the chrome client below turns
        // them back on when progress reaches 100.
        setButtonsEnabled(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mWebLoading.setVisibility(View.GONE);
                    setButtonsEnabled(true);
                }
            }
        });

        // A unique name lets onDismiss remove exactly this dialog's mediator.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        mMediator = new CombinedMediator(
                mediatorName,
                (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantGetWebsiteThemesMediator(this))
                        .build());

        // Either fetches the themes, whose result arrives in onWebsiteBotThemesReceived, or loads
        // the theme passed in through setThemes.
        if (websiteThemes.size() == 0) {
            mWebLoading.setVisibility(View.VISIBLE);
            webView.clearView();
            UiUtils.getSdkProxy().getAssistantWebsiteThemes();
        } else {
            loadCurrentTheme();
        }
    }

    @Override
    public void onWebsiteBotThemesReceived(List<CallAssistWebsiteTheme> themes) {
        websiteThemes = new ArrayList<>(themes);

        if (inWizardMode) {
            String themeId = UiUtils.getConfigurationsProxy().getSampleThemeId();
            for (int i = 0; i < websiteThemes.size(); i++) {
                if (websiteThemes.get(i).getIdentifier().equals(themeId)) {
                    currentTheme = websiteThemes.get(i);
                }
            }
        } else {
            // Keeps the earlier value if the received list is empty.
            if (!websiteThemes.isEmpty()) {
                currentTheme = websiteThemes.get(0);
            }
        }

        initialTheme = currentTheme;

        loadCurrentTheme();
    }

    @Override
    public void onWebsiteBotThemesReceiveError() {
        // Retries the fetch after 500 ms on the main thread, but only while no themes are held.
        // Each further error schedules another retry.
        if (websiteThemes.isEmpty()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    UiUtils.getSdkProxy().getAssistantWebsiteThemes();
                }
            }, 500);
        }
    }

    private void loadCurrentTheme() {
        // Builds the preview URL as a base page plus query parameters. Outside wizard mode the
        // base is the logged-in user's mini website for the current locale. In wizard mode it is a
        // demo page, or a fixed development page when that flag is on, whose path and lng
        // parameter both carry the normalized language code, so for code en both read en.
        setButtonsEnabled(false);

        String url = UiUtils.getSdkProxy().loggedInUser().getMiniWebsiteUrlWithLocale
                (BuglePrefs.getAppPrefs().getCurrentLocale());

        if (inWizardMode) {
            if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                url = "https://dev.webpreview.example/demo_en?lng=en";
            } else {
                String locale = UserLocale.isoNormalizedLanguageCode(BuglePrefs.getAppPrefs().getCurrentLocale());
                url = String.format("https://webpreview.example/demo_%s?lng=%s", locale, locale);
            }
        }

        // The parameters are appended with "&". For a current theme with id 42, the tail reads
        // "&themeid=42&isPreview=true".
        if (currentTheme != null) {
            url += "&themeid=" + currentTheme.getIdentifier();
        }

        url += "&isPreview=" + true;

        mWebLoading.setVisibility(View.VISIBLE);

        // clearView empties the old page while the new one loads behind the spinner.
        webView.clearView();
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item triggers the activity's back handling, and the superclass still receives
        // every item.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_use_template)
    void tryFreeClick() {
        // Only this button is disabled and turned green while the listener works;
        // errorUpdatingTheme restores it if the update fails.
        mBtnUseTemplate.setEnabled(false);
        mBtnUseTemplate.setTextColor(getResources().getColor(R.color.green_state_assistant, null));
        mProgressBar.setVisibility(View.VISIBLE);

        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onWebthemePreviewSelectedDialog(WebthemePreviewFragment.this, currentTheme);
        }
    }

    @OnClick(R.id.btn_create_from_template)
    void createFromTemplateClick() {
        // All action buttons are disabled while the listener creates a site from the template.
        setButtonsEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);

        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onWebthemePreviewCreateFromTemplate(WebthemePreviewFragment.this,
                    currentTheme);
        }
    }

    @OnClick(R.id.btn_cancel)
    void cancelPreview() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_preview_next)
    void nextTheme() {
        // indexOf matches with the theme's equals, and the step wraps past the end to index 0, so
        // with three themes index 2 goes to 0. A current theme not in the list gives -1, which
        // steps to the first theme.
        int i = websiteThemes.indexOf(currentTheme);
        if (++i == (websiteThemes.size())) {
            i = 0;
        }
        currentTheme = websiteThemes.get(i);
        loadCurrentTheme();
    }

    @OnClick(R.id.btn_preview_previous)
    void previousTheme() {
        // Wraps the other way: index 0 goes to the last theme. A theme not in the list also lands
        // on the last one, because -1 becomes -2.
        int i = websiteThemes.indexOf(currentTheme);
        if (--i < 0) {
            i = websiteThemes.size() - 1;
        }
        currentTheme = websiteThemes.get(i);
        loadCurrentTheme();
    }

    /**
     * Undoes the changes tryFreeClick made: re-enables the use-template button, hides the spinner
     * and restores the white text.
     */
    public void errorUpdatingTheme() {
        mBtnUseTemplate.setEnabled(true);
        mProgressBar.setVisibility(View.INVISIBLE);
        mBtnUseTemplate.setTextColor(getResources().getColor(R.color.white, null));
    }

    /**
     * A single switch for all four action buttons, including whichever of the two template buttons
     * is hidden.
     */
    private void setButtonsEnabled(boolean enabled) {
        mBtnNext.setEnabled(enabled);
        mBtnPrevious.setEnabled(enabled);
        mBtnUseTemplate.setEnabled(enabled);
        mBtnCreateFromTemplate.setEnabled(enabled);
    }
}
