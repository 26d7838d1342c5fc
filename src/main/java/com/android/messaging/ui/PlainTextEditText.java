package com.android.messaging.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edit field whose paste writes the result back as an editable buffer, and that swaps a lone
 * object replacement character for the clip's plain text.
 */
public class PlainTextEditText extends EditText {
    private static final char OBJECT_UNICODE = '\ufffc';

    public PlainTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        if (id == android.R.id.paste) {
            // Read before the paste runs; afterwards it points past the pasted content.
            final int oldSelectionStart = getSelectionStart();
            final boolean result = super.onTextContextMenuItem(id);

            // The pasted content is stored back as an editable buffer so it shows as plain text.
            // Rich objects (e.g. images or emoji) show up as the object replacement character
            // '\ufffc'; in that case the plain text of the primary clip is put in its place.

            // Pick up current text of EditText
            String currentText = getText().toString();

            // Look at selection after paste, which indicates the end position of the pasted object.
            final int oldSelectionEnd = getSelectionEnd();
            final int newSelectionEnd = getSelectionStart();

            // Index of the last pasted char; valid only when the paste moved the cursor forward.
            final int charBeforeout = newSelectionEnd - 1;
            String mRawPastedItemString = null;

            // Only a paste that grew the text by exactly one char can be an object placeholder;
            // longer pastes keep their text as it is.
            if (newSelectionEnd - oldSelectionStart == 1) {
                // A single pasted char may be the '\ufffc' shown for an object; look for the
                // original in the system clipboard.
                char charDeleted = currentText.charAt(charBeforeout);
                if (charDeleted == OBJECT_UNICODE) {
                    // The pasted item begins at oldSelectionStart
                    final ClipboardManager clipboard =
                            (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // May be null when the clipboard is empty; the code then falls through to the
                    // plain write-back.
                    final ClipData plaindata = clipboard.getPrimaryClip();

                    if (plaindata != null) {
                        // Only the first item of the clip is used
                        final ClipData.Item item = plaindata.getItemAt(0);
                        final StringBuilder sb = new StringBuilder(currentText);
                        mRawPastedItemString = item.getText().toString();
                        // Example: start 3, end 4, clip text "abc" turns "xy_Z" with the
                        // placeholder at index 3 into "xy_abcZ".
                        sb.replace(oldSelectionStart, newSelectionEnd, mRawPastedItemString);
                        currentText = sb.toString();

                        // With Plain text, update the selection to oldSelectionStart + PlainText.length
                        setText(currentText, BufferType.EDITABLE);
                        // Cursor lands after the inserted text, e.g. 3 + 3 = 6.
                        setSelection(oldSelectionStart + mRawPastedItemString.length(),
                                     oldSelectionStart + mRawPastedItemString.length());
                        return result;
                    }
                }
            }
            // Just save current text to buffer
            setText(currentText, BufferType.EDITABLE);

            // Restore the selection, since resetting the text changes it.
            setSelection(newSelectionEnd, oldSelectionEnd);

            return result;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

}
