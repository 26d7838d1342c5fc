package com.android.messaging.ui.assistant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports each change after it happened, to a listener given the new text, and
 * to a runnable that needs no text.
 */
public class CustomEditTextWatcher implements TextWatcher {

    public interface TextChangeListener {
        void onTextChanged(CustomEditTextWatcher watcher, Editable text);
    }

    private TextChangeListener textChangeListener;
    private Runnable runnable;

    public void setTextChangeListener(final TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Either callback may be unset. The listener runs before the runnable.
        if (textChangeListener != null) {
            textChangeListener.onTextChanged(this, s);
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
