/*
 * Shows a welcome dialog offering to turn on the assistant, reports the user's choice to an
 * optional listener and then dismisses itself. setupDialog inflates the layout, gives the window a
 * transparent inset background, binds the views with ButterKnife, fills the title with the app
 * name and hides the message bubble while keeping its space. onResume stretches the window to full
 * width. Either button calls the listener, if one is set and still reachable, before dismissing.
 * Two static helpers format and style a message TextView and its bubble from the given resources.
 */
package com.android.messaging.ui.signup;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.ConversationDrawables;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.UiUtils;
import com.google.android.material.button.MaterialButton;

import java.lang.ref.WeakReference;

public class WelcomeDialogFragment extends BaseDialogFragment {
    /**
     * Tag under which callers can show and find this dialog.
     */
    public static final String DIALOG_TAG = "WELCOME_DIALOG_TAG";
    @BindView(R.id.tv_title)

    TextView mWelcomeTitle;
    @BindView(R.id.details_area)

    ViewGroup mMessageBubble;
    @BindView(R.id.message_hi)

    TextView mMessageHi;
    @BindView(R.id.message_select)

    TextView mMessageSelect;
    @BindView(R.id.tv_continue)

    MaterialButton tvContinue;
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak, so the dialog does not keep its listener alive; the listener can be collected at any
     * time, so each use checks get() for null.
     */
    private WeakReference<OnDialogListener> listenerWeakReference;

    /**
     * Replaces any earlier listener; without a call here, clicks still dismiss the dialog but
     * report to no one.
     */
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.listenerWeakReference = new WeakReference<>(onDialogListener);
    }

    public static WelcomeDialogFragment newInstance() {
        // The arguments bundle is empty; it only gives the fragment a non-null arguments object.
        Bundle args = new Bundle(1);
        WelcomeDialogFragment welcomeDialogFragment = new WelcomeDialogFragment();
        welcomeDialogFragment.setArguments(args);
        return welcomeDialogFragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.welcome_dialog_fragment, null);
        // The content view must be set and bound before the mWelcomeTitle and mMessageBubble uses
        // below, which would otherwise hit null fields.
        dialog.setContentView(contentView);
        Drawable transparentColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The single-value InsetDrawable constructor insets all four sides, so the window keeps a
        // transparent margin of welcome_dialog_horizontal_margin on every edge.
        InsetDrawable insetDrawable = new InsetDrawable(transparentColorDrawable,
                getResources().getDimensionPixelSize(R.dimen.welcome_dialog_horizontal_margin));
        dialog.getWindow().setBackgroundDrawable(insetDrawable);
        ButterKnife.bind(WelcomeDialogFragment.this, contentView);
        // welcome_title is a format string whose argument is the app name.
        mWelcomeTitle.setText(getString(R.string.welcome_title, getString(R.string.app_name)));
        // INVISIBLE, unlike GONE, keeps the bubble's space, so the dialog height does not change
        // when it is shown.
        mMessageBubble.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; MATCH_PARENT width combined
        // with the inset background leaves the margin on both sides.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Null or empty text hides the view with GONE; otherwise the text is shown with everything
     * from the first occurrence of welcome_message_much_more to the end in italics. For example,
     * if that phrase starts at index 12 of a 30-character message, characters 12 to 29 become
     * italic. If the phrase is absent, the text is shown unstyled.
     */
    public static void updateMessageText(TextView messageTextView,
                                         final String messageText) {

        if (!TextUtils.isEmpty(messageText)) {

            final SpannableString spannableMessageText = new SpannableString(messageText);
            final int boldStart = messageText.indexOf(messageTextView.getResources().getString(R.string.welcome_message_much_more));
            if (boldStart != -1) {
                StyleSpan bold = new StyleSpan(android.graphics.Typeface.ITALIC);
                // Any exception from setSpan is printed, and the text is still set without the
                // span.
                try {
                    spannableMessageText.setSpan(bold, boldStart, messageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // SPANNABLE keeps the span and lets the TextView's text be restyled later.
            messageTextView.setText(spannableMessageText, TextView.BufferType.SPANNABLE);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Styles a message TextView like an outgoing chat bubble: text and link color from
     * message_text_color_outgoing, the bubble background from ConversationDrawables with all four
     * flags false, no foreground, a minimum height equal to the contact icon size, message text
     * paddings on the text, and zero padding on messageBubble.
     */
    public static void updateTextAppearance(TextView messageTextView,
                                            ViewGroup messageBubble, Resources resources) {
        int textColor = resources.getColor(R.color.message_text_color_outgoing);
        messageTextView.setTextColor(textColor);
        messageTextView.setLinkTextColor(textColor);

        final ConversationDrawables conversationDrawables = ConversationDrawables.get();
        final int bubblePadding = resources
                .getDimensionPixelSize(R.dimen.message_padding_default);
        int contactIconSize, messageLeftRightPadding, messageTopPadding, messageBottomPadding;
        contactIconSize = resources.getDimensionPixelSize(R.dimen.conversation_message_contact_icon_size);
        messageLeftRightPadding = resources.getDimensionPixelOffset(R.dimen.message_text_left_right_padding);
        messageTopPadding = resources.getDimensionPixelOffset(R.dimen.message_text_top_padding);
        messageBottomPadding = resources.getDimensionPixelOffset(R.dimen.message_text_bottom_padding);
        ImageUtils.setBackgroundDrawableOnView(messageTextView,
                conversationDrawables.getBubbleDrawable(false, false, false, false));
        messageTextView.setForeground(null);
        messageTextView.setMinimumHeight(contactIconSize);
        // The cast requires messageBubble to have LinearLayout params, that is, to sit inside a
        // LinearLayout; otherwise it throws ClassCastException.
        final LinearLayout.LayoutParams message_padding_layout = (LinearLayout.LayoutParams) messageBubble.getLayoutParams();
        // Both layout directions get the same paddings here.
        if (UiUtils.isRtlMode()) {
            messageTextView.setPadding(messageLeftRightPadding, messageTopPadding,
                    messageLeftRightPadding, messageBottomPadding);
            messageBubble.setPadding(0, 0, 0, 0);
        } else {
            messageTextView.setPadding(messageLeftRightPadding, messageTopPadding,
                    messageLeftRightPadding, messageBottomPadding);
            messageBubble.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reports false for the assistant choice, then dismisses; dismissAllowingStateLoss lets this
     * run even after the activity has saved its state.
     */
    @OnClick(R.id.tv_notnow)
    void noIntrClick() {
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onWelcomeDialogClose(WelcomeDialogFragment.this, false);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Same as noIntrClick but reports true; the listener runs before the dismiss.
     */
    @OnClick(R.id.tv_continue)
    void continueClick() {
        if (listenerWeakReference != null && listenerWeakReference.get() != null) {
            listenerWeakReference.get().onWelcomeDialogClose(WelcomeDialogFragment.this, true);
        }
        dismissAllowingStateLoss();
    }

    /**
     * wantToEnableAssistant is true from the continue button and false from the not-now button.
     */
    public interface OnDialogListener {
        void onWelcomeDialogClose(WelcomeDialogFragment welcomeDialogFragment, boolean wantToEnableAssistant);
    }
}
