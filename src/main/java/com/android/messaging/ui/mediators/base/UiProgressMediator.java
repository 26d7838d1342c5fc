package com.android.messaging.ui.mediators.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.BudNotificationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.util.Logger;

import org.puremvc.java.multicore.patterns.mediator.Mediator;

/**
 * Mediator that shows a delayed, non-cancelable progress dialog and an optional overlay popup. All
 * UI work is posted to the handler made at construction time.
 */
public class UiProgressMediator extends Mediator implements IProgressMediator {
    protected static final String NO_NETWORK = "NO_NETWORK";
    /**
     * Milliseconds before the progress dialog appears, so a request that finishes sooner never
     * shows it.
     */
    public static final int PROGRESS_DIALOG_DELAY = 1200;

    /**
     * Bound to the looper of the constructing thread, so these mediators must be built on the main
     * thread.
     */
    protected final Handler mMainThreadHandler = new Handler();
    protected IBaseMediatorSupport mBaseMediatorSupport;
    protected final Logger mLogger = new Logger(this);
    private final View mRootView;
    private ImageView mStaticBackground;
    private TextView mMessageText;
    private ProgressBar mSpinner;
    private PopupWindow mPopupWindow;
    private ImageButton mCloseButton;
    private ImageButton mRetryButton;
    private Dialog mProgressDialog;
    private String dialogCustomText;
    protected final Context mContext;

    private Runnable mShowProgressDialogRunnable = new Runnable() {
        private final String clazz = UiProgressMediator.this.getClass().getSimpleName();

        @Override
        public void run() {
            /*
             * we don't want to show Progress Dialog if UiProgressMediator's baseMediatorSupport
             * is activity and it's not active anymore.
             */
            if (mBaseMediatorSupport instanceof BugleActionBarActivity) {
                // Showing a dialog for a finishing activity would fail, so the show is skipped.
                if (((BugleActionBarActivity) mBaseMediatorSupport).isFinishing()) {
                    return;
                }
            }

            showProgressDialog();
            // Sets the layout after show(), every time the dialog appears; a custom text takes the
            // layout with words under the spinner, as the upload progress does.
            mProgressDialog.setContentView(dialogCustomText == null ? R.layout.simple_progress_dialog : R.layout.dimmed_progress_dialog);
            if (dialogCustomText != null) {
                ((TextView) mProgressDialog.findViewById(R.id.tv_uploading)).setText(dialogCustomText);
                mProgressDialog.findViewById(R.id.file_progress).setVisibility(View.GONE);
                mProgressDialog.findViewById(R.id.cancelBtn).setVisibility(View.GONE);
            }
            LogUtil.d("MessagingApp", String.format("%s.actionInProgress()", clazz));
        }
    };

    protected boolean hasCorePart() {
        return true;
    }

    public UiProgressMediator(String mediatorName, Context context, View rootView,
            IBaseMediatorSupport baseMediatorSupport) {
        // The Context is passed as the view component. When context is null no dialog is made, and
        // the show and hide methods would then throw.
        super(mediatorName, context);
        this.mContext = context;
        this.mRootView = rootView;
        this.mBaseMediatorSupport = baseMediatorSupport;

        if (context != null) {
            mProgressDialog = new Dialog(context, R.style.CustomProgressDialogStyle);
            mProgressDialog.setCancelable(false);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Constructor without rootView
     *
     * @param mediatorName
     * @param bugleActionBarActivity Context and BaseMediatorSupport
     */
    public UiProgressMediator(String mediatorName, BugleActionBarActivity bugleActionBarActivity) {
        // The activity acts as both Context and IBaseMediatorSupport, with no root view.
        this(mediatorName, bugleActionBarActivity, null, bugleActionBarActivity);
    }

    public IBaseMediatorSupport getBaseMediatorSupport() {
        return mBaseMediatorSupport;
    }

    /**
     * Hide progress dialog in case it was being presented, remove lingering progress callbacks
     */
    protected void hideProgressDialogRemoveCallbacks() {
        removeProgressDialogCallbacks();
        // call hide progress even if no pending requests exist to hide properly existing ongoing requests
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void actionInProgress() {
        actionInProgress(null);
    }

    /**
     * Call this method to indicate that this mediator starting doing some long operation (fetches
     * data etc.)
     * The progress dialog is displayed after a delay.
     */
    @Override
    public void actionInProgress(String requestKey) {
        // avoid showing progress dialog in case request ends in a short period
        removeProgressDialogCallbacks();
        // Cancels any earlier pending show first, so repeated calls restart the delay instead of
        // showing twice.
        mMainThreadHandler.postDelayed(mShowProgressDialogRunnable, PROGRESS_DIALOG_DELAY);
    }

    /**
     * Call this method to show progress immediately as a long operation has been actually started
     */
    @Override
    public void actionInProgressForceDisplay() {
        removeProgressDialogCallbacks();
        mMainThreadHandler.post(mShowProgressDialogRunnable);
    }

    public void actionInProgressDelayed(long delay) {
        removeProgressDialogCallbacks();
        mMainThreadHandler.postDelayed(mShowProgressDialogRunnable, delay);
    }

    public void actionInProgressWithText(String message) {
        removeProgressDialogCallbacks();
        this.dialogCustomText = message;

        mMainThreadHandler.post(mShowProgressDialogRunnable);
    }

    public void actionInProgressWithText(String message, long delay) {
        removeProgressDialogCallbacks();
        this.dialogCustomText = message;

        mMainThreadHandler.postDelayed(mShowProgressDialogRunnable, delay);
    }

    protected void showProgressDialog() {
        // Layout params are changed after show(), when the window exists with its attributes
        // applied.
        mProgressDialog.show();
        // make the dialog window wrap its content
        if(mProgressDialog.getWindow()!=null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(mProgressDialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            mProgressDialog.getWindow().setAttributes(params);
        }
    }



    /**
     * Removes callbacks that sets up progress dialog jobs, and the custom text they would show.
     */
    public void removeProgressDialogCallbacks() {
        mMainThreadHandler.removeCallbacks(mShowProgressDialogRunnable);
        dialogCustomText = null;
    }

    @Override
    public void actionDoneOk() {
        removeProgressDialogCallbacks();

        mMainThreadHandler.post(() -> {
            hideProgressDialog();
            hideOverlayIfShown();
        });
    }

    /**
     * Call this method when this mediator action is done following a erroneous result of fetching data
     * That will hide the progress dialog.
     */
    @Override
    public void actionDoneWithError(String message) {
        removeProgressDialogCallbacks();

        // Unlike actionDoneOk, this leaves the overlay popup in place.
        mMainThreadHandler.post(() -> hideProgressDialog());
    }
    @Override
    public void showNetworkUnavailableMessage() {

    }

    /**
     * Hide progress dialog\spinner.
     */
    protected void hideProgressDialog() {
        // Throws when the constructor got a null context. isProgressDialogVisible and clean check
        // for null, but this method does not.
        mProgressDialog.dismiss();
    }

    public boolean isProgressDialogVisible() {
        return mProgressDialog != null ? mProgressDialog.isShowing() : false;
    }

    protected void hideProgressDialogInUiThread() {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void showNotification(BudNotificationData data) {
        // mBaseMediatorSupport may be null
        if (mBaseMediatorSupport != null) {
            mBaseMediatorSupport.showNotification(data);
        }
    }

    @Override
    public void hideNotification() {
        // mBaseMediatorSupport may be null
        if (mBaseMediatorSupport != null) {
            mBaseMediatorSupport.hideNotification();
        }
    }

    /**
     * Called after network is restored; hides the overlay if it's shown.
     */
    public void onNetworkAvailable() {
        final String className = getClass().getSimpleName();

        mMainThreadHandler.post(() -> {
            hideOverlayIfShown();
            LogUtil.i("MessagingApp", String.format("%s.onNetworkAvailable()", className));
        });
    }

    @Override
    public void showMessage(final String message) {

    }

    @Override
    public void showMessage(final String message, final Runnable retryCallback) {

    }
    @Override
    public void showServiceUnavailableMessage() {

    }

    @Override
    public void showNetworkErrorMessageFromError(SdkErrorMessage error) {

    }

    public final boolean hasFacade() {
        // multitonKey is set only once the mediator is registered with a multicore facade.
        return multitonKey != null;
    }

    /**
     * Hide popup with the overlay if it's being shown.
     */
    private void hideOverlayIfShown() {
        if(mPopupWindow!=null){
            if (mPopupWindow.isShowing()) {
                // Clears the overlay background before dismissing. This assumes mStaticBackground
                // is set whenever mPopupWindow is.
                mStaticBackground.setBackgroundResource(0);
                mPopupWindow.dismiss();
            }
        }
    }

    /**
     * @return root view passed to the constructor
     */
    protected View getRootView() {
        return mRootView;
    }

    protected void clean() {
        removeProgressDialogCallbacks();
        hideOverlayIfShown();
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRemove() {
        // Cancels pending shows and dismisses the dialog and overlay before removal, so no delayed
        // runnable shows a dialog afterwards.
        clean();

        super.onRemove();
    }
}
