/*
 * Binds one assistant interaction record to a list row that shows its text and sent time. For
 * missed calls of undefined or repeat-call type, it searches the text for the settings-link phrase
 * in each supported language. A match switches the item to the repeat-call type and turns that
 * phrase into a blue clickable span. Menu selection and menu answered items get a yellow
 * background over the whole text instead. The span and the row both post an
 * AssistInteractionClickItemEvent on the default EventBus, and each ignores taps that come within
 * 300 ms of its last accepted one.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.AssistInteractionClickItemEvent;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.Dates;
import com.android.messaging.util.Typefaces;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;

import org.greenrobot.eventbus.EventBus;
import java.util.List;

public class AssistInteractionItemSimpleTextViewHolder extends BaseViewHolder<CallAssistInteraction> {
    /**
     * Holds the most recently bound item; the click handlers read it when tapped rather than
     * capturing the argument, so they report whatever this holder currently shows.
     */
    private CallAssistInteraction item;
    /**
     * Elapsed-realtime of the last accepted row click, kept across rebinds of this holder; the
     * link span keeps its own separate timer.
     */
    private long mLastClickTime = 0;

    AssistInteractionItemSimpleTextViewHolder(final ViewGroup parent) {
        super(inflate(parent, R.layout.assistant_interaction_simple_text_item));
    }


    @Override
    public void bindModel(CallAssistInteraction item) {

        this.item = item;

        TextView subjectTextView = (TextView) itemView.findViewById(R.id.tv_subject);
        TextView timestampTextView = (TextView) itemView.findViewById(R.id.tv_timestamp);

        ViewGroup contentLayout = (ViewGroup) itemView.findViewById(R.id.content);

        final Resources resources = contentLayout.getResources();

        final Typeface normalFont = Typefaces.getFontNormal();
        final Typeface boldFont = Typefaces.getFontBold();
        final String fullTintedString = item.getText();

        SpannableString fullSS = new SpannableString(item.getText());

        // True at this point only for items already of type REPEAT_CALL; the link search below can
        // also set it, and it later tells the row click whether the tap counts as a call-settings
        // interaction.
        boolean canIChangeThat = (item.getType() == CallAssistInteraction.Type.REPEAT_CALL);


        if (item.getType() == CallAssistInteraction.Type.NOT_DEFINED || item.getType() == CallAssistInteraction.Type.REPEAT_CALL) {
            if (item.isMissedCall()) {
                int found = -1;
                String foundStr = null;

                List<String> linkLocalized = BuglePrefs.getAppPrefs().getStringInAllSupportedLangs(R.string.conversation_assistant_settings_link, false);

                // Look for the settings link text in any supported language
                for (String s : linkLocalized) {
                    // TextUtils.indexOf returns -1 when the phrase is absent, and the first
                    // language that matches wins; for example, a phrase of length 8 found at
                    // offset 12 gives a span over 12 to 20.
                    found = TextUtils.indexOf(item.getText(), s);
                    if (found != -1) {
                        foundStr = s;
                        // This changes the item object itself, so a later bind of the same object
                        // takes the REPEAT_CALL path without needing this branch.
                        item.setType(CallAssistInteraction.Type.REPEAT_CALL);
                        canIChangeThat = true;
                        break;
                    }
                }


                // The found check matters because an item that was already REPEAT_CALL, but whose
                // text holds no phrase, leaves found at -1 and foundStr null.
                if (item.getType() == CallAssistInteraction.Type.REPEAT_CALL && found > -1) {

                    ClickableSpan cs = new ClickableSpan() {
                        private long mLastClickTime = 0;

                        @Override
                        public void onClick(View widget) {

                            // Taps within 300 ms of the last accepted span tap are dropped.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                                return;
                            }

                            mLastClickTime = SystemClock.elapsedRealtime();

                            AssistInteractionClickItemEvent evt = new AssistInteractionClickItemEvent(AssistInteractionItemSimpleTextViewHolder.this.item);
                            evt.setPosition(getLayoutPosition());
                            // Span taps are always flagged as call-settings interactions, while
                            // the row click uses canIChangeThat.
                            evt.setCallSettingInteraction(true);
                            EventBus.getDefault().post(evt);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);

                            ds.setColor(resources.getColor(R.color.blue));
                            // Replaces the default link look with blue text and no underline.
                            ds.setUnderlineText(false);

                        }
                    };

                    try {
                        fullSS.setSpan(cs, found, found + foundStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        if (item.getType() == CallAssistInteraction.Type.MENU_USER_SELECTION || item.getType() == CallAssistInteraction.Type.MENU_USER_ANSWERED) {
            BackgroundColorSpan bgColorSpan = new BackgroundColorSpan(Color.rgb(0xFF, 0xFF, 0));
            // The span covers the full text, since fullTintedString and fullSS both come from
            // item.getText() and so have the same length.
            fullSS.setSpan(bgColorSpan, 0, fullTintedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subjectTextView.setText(fullSS);
        } else {
            subjectTextView.setText(fullSS);
        }

        subjectTextView.setTextColor(resources.getColor(item.isRead() ? R.color.primary_dark_grey : R.color.black,
                null));
        subjectTextView.setTypeface(item.isRead() ? normalFont : boldFont);

        timestampTextView.setVisibility(View.VISIBLE);
        timestampTextView.setAlpha(0.8f);
        timestampTextView.setText(Dates.getMessageTimeString(item.getSentTimestamp()).toString());
        timestampTextView.setTypeface(item.isRead() ? normalFont : boldFont);

        // In select mode the row is neither clickable nor focusable, and its foreground is cleared
        // below.
        contentLayout.setClickable(!item.isInSelectMode());
        contentLayout.setFocusable(!item.isInSelectMode());


        if (item.isInSelectMode()) {
            contentLayout.setForeground(null);
        }

        if (!item.isInSelectMode()) {
            // Copies the flag into a final local so that the anonymous listener can capture it.
            final boolean callSettingInteraction = canIChangeThat;
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();

                    AssistInteractionClickItemEvent evt = new AssistInteractionClickItemEvent(AssistInteractionItemSimpleTextViewHolder.this.item);
                    // The position is read when the tap happens, so the event carries the row's
                    // current adapter position.
                    evt.setPosition(getLayoutPosition());
                    evt.setCallSettingInteraction(callSettingInteraction);
                    EventBus.getDefault().post(evt);

                }
            });
        }

    }


}
