/*
 * Extends the rey material EditText with reflection access to its private char limit, divider
 * drawable and counter refresh. It also adds an option that pins the caret to the end of the text.
 * Switching the support-text mode realigns the support view and adds it to this layout on first
 * use. Changing the divider height shifts the inner input's bottom padding by the same amount.
 */
package com.android.messaging.ui.assistant.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.android.messaging.util.LogUtil;
import com.rey.material.drawable.DividerDrawable;
import com.rey.material.widget.EditText;
import com.rey.material.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MaterialEditText extends EditText {

    boolean isSelectionDisabled = false;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exposes the inner android EditText that the library wraps; callers use it for text direction
     * and padding changes.
     */
    public android.widget.EditText getEditText() {
        return mInputView;
    }

    public void setMaxChars(int maxChars) {
        // Writes the library's private mSupportMaxChars field. If that field is missing or cannot
        // be accessed, the call quietly does nothing.
        try {
            Field field = EditText.class.getDeclaredField("mSupportMaxChars");
            field.setAccessible(true);
            field.setInt(this, maxChars);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public void setSelectionDisabled(boolean disabled) {
        isSelectionDisabled = disabled;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // While disabled, any selection other than a caret at the end is replaced by one there.
        // For "abc", selection (0,3) becomes (3,3). The return skips the superclass notification
        // for the rejected selection.
        if (isSelectionDisabled) {
            CharSequence text = getText();
            if (text != null) {
                if (selStart != text.length() || selEnd != text.length()) {
                    setSelection(text.length(), text.length());
                    return;
                }
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * An unchanged mode returns at once, and mode 0 only stores the value. Modes 1 and 2 align the
     * support text to the start. Mode 3 aligns it to the end and refreshes the counter with the
     * current length, ignoring any failure. The support view is added only if it has no parent, so
     * repeated calls never add it twice.
     */
    public void setSupportMode(int mode) {
            if(mSupportMode != mode) {
                mSupportMode = mode;

                if (mSupportMode != 0) {
                    switch (mode){
                        case 1:
                        case 2:
                            getSupportSubView().setGravity(Gravity.START);
                            break;

                        case 3:
                            getSupportSubView().setGravity(Gravity.END);
                            // refresh the counter through the library's private method
                            try {
                                Method method = EditText.class.getDeclaredMethod("updateCharCounter", Integer.class);
                                method.setAccessible(true);
                                method.invoke(this, mInputView.getText().length());
                            } catch (Exception e) {
                            }
                            break;
                    }

                    if (getSupportSubView().getParent() == null) {
                        addView(getSupportSubView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        }

        public TextView getSupportSubView () {
            return mSupportView;
        }

    /**
     * Reads the private mDivider field. If it cannot be read, the error is logged and null is
     * returned.
     */
    public com.rey.material.drawable.DividerDrawable getDividerDr() {
        com.rey.material.drawable.DividerDrawable mDividerDrawable = null;
        try {
            Field field = EditText.class.getDeclaredField("mDivider");
            field.setAccessible(true);
            mDividerDrawable = (DividerDrawable)field.get(this);
        } catch (NoSuchFieldException e) {
            LogUtil.e(LogUtil.BUGLE_TAG, "can't obtain mDivider", e);
        } catch (IllegalAccessException e) {
            LogUtil.e(LogUtil.BUGLE_TAG, "can't obtain mDivider", e);
        }

        return mDividerDrawable;
    }

    public void setDividerHeight(int dividerHeight){
        // Negative heights and an unreadable divider are ignored. Otherwise the inner input's
        // bottom padding changes by the height difference: an old divider of 2, a new one of 4 and
        // bottom padding of 10 give padding 12.
        if(dividerHeight < 0) return;

        com.rey.material.drawable.DividerDrawable divider = getDividerDr();
        if(divider == null) return;

        int dividerheight = divider.getDividerHeight();
        mInputView.setPadding(mInputView.getPaddingLeft(), mInputView.getPaddingTop(), mInputView.getPaddingRight(), mInputView.getPaddingBottom()-dividerheight+dividerHeight);
        divider.setDividerHeight(dividerHeight);
    }
}
