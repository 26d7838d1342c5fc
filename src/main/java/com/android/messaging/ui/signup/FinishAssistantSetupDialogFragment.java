/*
 * A dialog that closes out setup. setupDialog inflates the layout, binds the views, and shows only
 * the finished title. It hides the subtitles, the not-now link and the assistant sections, and
 * turns the continue button into a done button. Tapping that button swaps it for a progress bar
 * and sets the show-first-init-flow-done preference to false. One second later, on the main
 * thread, closeFinishDialog notifies the listener and dismisses the dialog. The listener is set
 * through setOnDialogListener and held only weakly, so the caller must keep it reachable for the
 * callback to arrive.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.google.android.material.button.MaterialButton;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.lang.ref.WeakReference;

public class FinishAssistantSetupDialogFragment extends BaseDialogFragment
{
    public static final String DIALOG_TAG = "FINISH_SETUP_DIALOG_TAG";
    @BindView(R.id.tv_title) TextView mWelcomeTitle;
    @BindView(R.id.tv_subtitle1) TextView mWelcomeSubTitle1;
    @BindView(R.id.tv_subtitle2) TextView mWelcomeSubTitle2;
    @BindView(R.id.tv_notnow) TextView tvLater;
    @BindView(R.id.rl_exp) ViewGroup mGroupButtons;
    @BindView(R.id.tv_continue) MaterialButton tvContinue;
    @BindView(R.id.iv_continue) ImageView ivContinue;
    @BindView(R.id.pb_continue) ProgressBar pbContinue;

    @BindView(R.id.ll_assistant) ViewGroup mGroupAssistantTitle;
    @BindView(R.id.rl_assistant) ViewGroup mGroupAssistantButtons;
    @BindView(R.id.tv_assistant_subtitle1) TextView mAssistantSubTitle1;
    @BindView(R.id.tv_assistant_subtitle2) TextView mAssistantSubTitle2;
    @BindView(R.id.tv_assistant_continue) MaterialButton tvAssitantContinue;
    @BindView(R.id.iv_assistant_continue) ImageView ivAssitantContinue;
    @BindView(R.id.pb_assistant_continue) ProgressBar pbAssitantContinue;


    private boolean isCustomizeChecked;
    private boolean isExpChecked;
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread whichever thread posts
     * it.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the dialog never keeps its listener alive. get() may return null, which is why
     * every use checks it first.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;
    /**
     * Created lazily in setupDialog and reused if the dialog is set up again.
     */
    private PhoneNumberUtil phoneUtil;

    /**
     * openDialog is true when sent from onDoneClick and false when sent from noIntrClick or
     * closeFinishDialog.
     */
    public interface OnDialogListener {
        void onAssistantFinishDialogClose(FinishAssistantSetupDialogFragment dialog, boolean openDialog);
    }
    public void setOnDialogListener(OnDialogListener listener) {
        listenerWeakReference = new WeakReference<>(listener);
    }
    /**
     * The arguments bundle is empty; the constructor argument only sizes it.
     */
    public static FinishAssistantSetupDialogFragment newInstance() {
        Bundle arguments = new Bundle(1);
        FinishAssistantSetupDialogFragment fragment = new FinishAssistantSetupDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View parentView = View.inflate(getContext(), R.layout.finish_assistant_setup_dialog_fragment, null);
        dialog.setContentView(parentView);
        // A transparent background inset by the horizontal margin on all four sides leaves a gap
        // between the dialog and the screen edges.
        ColorDrawable insetColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable finalWindowBg = new InsetDrawable(insetColorDrawable,
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(finalWindowBg);

        // Binding must follow setContentView and come before any use below, because the annotated
        // fields stay null until then.
        ButterKnife.bind(this, parentView);

        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(getContext());
        }

        UiUtils.getDatabaseProxy().assistantBot()
                .isReplyToNonContacts();

            mWelcomeTitle.setVisibility(View.VISIBLE);
            mWelcomeTitle.setText(getString(R.string.assistant_setup_done_running_title));
            mWelcomeSubTitle1.setVisibility(View.GONE);
            mWelcomeSubTitle1.setText(getString(R.string.assistant_setup_done_running_subtitle));
            mWelcomeSubTitle2.setVisibility(View.GONE);

            tvLater.setVisibility(View.GONE);
            // The view binding sets no handler for this button, so this listener is its only one.
            // INVISIBLE keeps the button's space, so the layout does not shift when the spinner
            // replaces it, and the hidden button cannot be tapped again during the delay.
            tvContinue.setOnClickListener(viewBtn -> {
                isExpChecked = true;
                tvContinue.setVisibility(View.INVISIBLE);
                pbContinue.setVisibility(View.VISIBLE);
                BuglePrefs.getAppPrefs().setShowFirstInitFlowDone(false);

                // 1000 ms passes between the tap and closeFinishDialog, while the spinner stays
                // visible.
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeFinishDialog();
                    }
                }, 1000);
            });
            // The continue button's parent must sit in a RelativeLayout for this cast to work.
            // Dropping ALIGN_PARENT_END releases its end alignment, and the params are set back on
            // the parent right after the margins change.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ViewGroup) tvContinue.getParent()).getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            // mGroupButtons must sit in a LinearLayout. Its top and bottom margins both take the
            // same dimension, so the done button sits between equal gaps.
            final LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) mGroupButtons.getLayoutParams();
            containerParams.topMargin = getResources().getDimensionPixelSize(R.dimen.finish_dialog_got_it_top_margin);
            containerParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.finish_dialog_got_it_top_margin);
            ((ViewGroup) tvContinue.getParent()).setLayoutParams(layoutParams);
            tvContinue.setText(R.string.done);
            mGroupAssistantTitle.setVisibility(View.GONE);
            mGroupAssistantButtons.setVisibility(View.GONE);
    }


    /**
     * Dismisses first and notifies afterwards with openDialog true, the reverse of the order
     * noIntrClick uses.
     */
    private void onDoneClick(View view) {
        dismissAllowingStateLoss();
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onAssistantFinishDialogClose(FinishAssistantSetupDialogFragment.this, true);
        }
    }

    /**
     * Reached through the view binding's debounced listener. It notifies with openDialog false
     * before dismissing.
     */
    @OnClick(R.id.tv_notnow)
    void noIntrClick() {
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onAssistantFinishDialogClose(FinishAssistantSetupDialogFragment.this, false);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Casts the listener to ConversationListActivity, so any other listener type throws here.
     * After notifying, it replaces the reference with an empty one, so a repeated call only
     * dismisses. dismissAllowingStateLoss lets the delayed call run even after the state has been
     * saved.
     */
    private void closeFinishDialog() {
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            final ConversationListActivity activity = (ConversationListActivity) listenerWeakReference.get();
            activity.logFEvent("got_it_dialog_closed");
            activity.onAssistantFinishDialogClose(FinishAssistantSetupDialogFragment.this, false);
            listenerWeakReference = new WeakReference<OnDialogListener>(null);
        }
        dismissAllowingStateLoss();
    }


    /**
     * Applied on every resume: the window fills the screen width and wraps its content height.
     */
    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

}
