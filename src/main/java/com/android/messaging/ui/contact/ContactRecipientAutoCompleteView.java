/*
 * Keeps the list of chosen recipients in step with the text of an auto-complete field that shows
 * each recipient as its label followed by ", ". appendRecipientEntry adds an entry and
 * showRecipients rewrites the whole field from the list. pruneDeletedRecipients works the other
 * way and drops entries whose label the user has deleted from the text. When the keyboard's Done
 * action fires, commitTypedDestination turns whatever was typed after the last comma into a phone
 * entry, and then the listener hears onEntryComplete. The listener is optional and is told of
 * every change to the count.
 */
package com.android.messaging.ui.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The recipients field of the contact picker. Chosen contacts show as "name, " entries; a phone
 * number typed after them becomes an entry when the user is done typing.
 */
public class ContactRecipientAutoCompleteView extends AppCompatMultiAutoCompleteTextView {
    public interface ContactChipsChangeListener {
        void onContactChipsChanged(int oldCount, int newCount);

        void onInvalidContactChipsPruned(int invalidChipsCount);

        void onEntryComplete();
    }

    private static final String SEPARATOR = ", ";

    private final List<RecipientEntry> mRecipients = new ArrayList<>();
    private ContactChipsChangeListener mChipsListener;

    public ContactRecipientAutoCompleteView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for any other action leaves it to the default editor handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // The typed text is committed before onEntryComplete, so the listener already sees the
            // new entry.
            commitTypedDestination();
            if (mChipsListener != null) {
                mChipsListener.onEntryComplete();
            }
            return true;
        });
    }

    public void setContactChipsListener(final ContactChipsChangeListener listener) {
        mChipsListener = listener;
    }

    public List<RecipientEntry> getRecipientEntries() {
        // Pruning first makes the returned copy match what the field shows right now; later
        // changes to the copy do not touch mRecipients.
        pruneDeletedRecipients();
        return new ArrayList<>(mRecipients);
    }

    /** Drops recipients whose shown "name," is no longer in the field, in order. */
    private void pruneDeletedRecipients() {
        // The search walks forward through the text with pos, so labels must appear in list order.
        // For "Bob, Ann, " with the list Ann, Bob: "Ann," is found at 5, pos becomes 9, then
        // "Bob," is not found after 9 and Bob is removed.
        final String text = getText().toString();
        final int oldCount = mRecipients.size();
        int pos = 0;
        for (final Iterator<RecipientEntry> it = mRecipients.iterator(); it.hasNext(); ) {
            final RecipientEntry recipient = it.next();
            // The label falls back to the destination when the display name is empty, just as
            // showRecipients writes it, and is followed by "," without the space.
            final String label = (TextUtils.isEmpty(recipient.getDisplayName())
                    ? recipient.getDestination() : recipient.getDisplayName()) + SEPARATOR.trim();
            final int found = text.indexOf(label, pos);
            if (found < 0) {
                it.remove();
            } else {
                pos = found + label.length();
            }
        }
        // The listener is only called when at least one entry was removed.
        if (mChipsListener != null && oldCount != mRecipients.size()) {
            mChipsListener.onContactChipsChanged(oldCount, mRecipients.size());
        }
    }

    /** Adds a recipient unless one with the same destination is there already. */
    public void appendRecipientEntry(final RecipientEntry entry) {
        for (final RecipientEntry recipient : mRecipients) {
            // TextUtils.equals also treats two null destinations as equal, so only one entry with
            // a null destination can be added.
            if (TextUtils.equals(recipient.getDestination(), entry.getDestination())) {
                return;
            }
        }
        final int oldCount = mRecipients.size();
        mRecipients.add(entry);
        showRecipients();
        if (mChipsListener != null) {
            mChipsListener.onContactChipsChanged(oldCount, mRecipients.size());
        }
    }

    /**
     * Every entry, including the last, is followed by ", ", so the user types after a separator.
     * Anything typed and not yet committed is replaced.
     */
    private void showRecipients() {
        final StringBuilder text = new StringBuilder();
        for (final RecipientEntry recipient : mRecipients) {
            text.append(TextUtils.isEmpty(recipient.getDisplayName())
                    ? recipient.getDestination() : recipient.getDisplayName()).append(SEPARATOR);
        }
        setText(text);
        // Moving the cursor to the end keeps typing after the last entry.
        setSelection(length());
    }

    /** What was typed after the last entry becomes one if it is a phone number. */
    private void commitTypedDestination() {
        final String text = getText().toString();
        final int start = text.lastIndexOf(SEPARATOR.trim());
        // When there is no comma, lastIndexOf gives -1 and start + 1 is 0, so the whole text
        // counts. For "Ann, 5551234" the comma is at 3, and substring(4).trim() gives "5551234".
        final String typed = text.substring(start + 1).trim();
        if (typed.isEmpty()) {
            return;
        }
        if (PhoneUtils.isValidSmsMmsDestination(typed)) {
            appendRecipientEntry(RecipientEntry.constructFakePhoneEntry(typed, true));
        } else {
            // An invalid destination is discarded by redrawing the field from the list, and it is
            // reported as one pruned chip.
            showRecipients();
            if (mChipsListener != null) {
                mChipsListener.onInvalidContactChipsPruned(1);
            }
        }
    }
}
