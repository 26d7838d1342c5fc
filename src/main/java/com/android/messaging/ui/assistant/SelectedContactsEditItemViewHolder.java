/*
 * Binds one selected participant into an editable list row: the display name becomes the title,
 * the destination becomes the description, and the row gets a delete button. If the shared
 * ignore-reasons map marks the participant's converted normalized destination as USER_SET, a
 * localized note is appended to the destination and colored green with a span. Tapping delete
 * posts an EditSelectedContactItemEvent on the default EventBus. The event carries the participant
 * and the row's current position, so removal is left to whichever subscriber handles that event.
 */
package com.android.messaging.ui.assistant;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.events.EditSelectedContactItemEvent;
import com.android.messaging.util.BuglePrefs;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.google.android.material.button.MaterialButton;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectedContactsEditItemViewHolder extends BaseViewHolder<ParticipantData> {
    private ParticipantData item;
    /**
     * Stored once, when the adapter creates this holder, so a later setIgnoreReasons call on the
     * adapter does not reach holders that already exist.
     */
    private final Map<String, CallAssistBot.BlacklistReasonType> mIgnoreReasons;

    SelectedContactsEditItemViewHolder(
        final ViewGroup parent,
        final Map<String, CallAssistBot.BlacklistReasonType> ignoreReasons
    ) {
        super(inflate(parent, R.layout.selected_contacts_edit_item));
        mIgnoreReasons = ignoreReasons;
    }

    @Override
    public void bindModel(ParticipantData item) {
        this.item = item;
        ViewGroup parentLayout = itemView.findViewById(R.id.content);
        TextView title = itemView.findViewById(R.id.tv_title);
        TextView description = itemView.findViewById(R.id.tv_description);
        Resources resources = description.getResources();
        title.setText(bidiFormatter.unicodeWrap(item.getDisplayName(true)));
        String destinationToCheck = item.getConvertedNormalizedDestination();
        // A null map, a destination missing from the map, or any reason other than USER_SET all
        // fall through to the plain destination text.
        if (mIgnoreReasons != null
            && mIgnoreReasons.get(destinationToCheck) == CallAssistBot.BlacklistReasonType.USER_SET) {
            String textToHighlight = resources.getString(R.string.contacts_list_ignore_requested_by_user);
            String phoneWithReason = String.format(
                BuglePrefs.getAppPrefs().getCurrentLocale(),
                "%s %s",
                item.getDisplayDestination(),
                textToHighlight
            );
            SpannableString spans = new SpannableString(phoneWithReason);
            // For example, destination "555 0100" with note "X" gives "555 0100 X", so start is 9
            // and the span covers index 9 to 10.
            int start = phoneWithReason.indexOf(textToHighlight);
            spans.setSpan(
                new ForegroundColorSpan(resources.getColor(R.color.green_text)),
                start,
                start + textToHighlight.length(),
                0
            );
            description.setText(spans);
        } else {
            description.setText(item.getDisplayDestination());
        }
        MaterialButton btnDelete = itemView.findViewById(R.id.delete_item);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditSelectedContactItemEvent event = new EditSelectedContactItemEvent(item);
                // The position is read when the button is clicked, not when the row is bound, so
                // it reflects rows moved or removed since binding.
                event.setPosition(getLayoutPosition());
                EventBus.getDefault().post(event);
            }
        });
    }
}
