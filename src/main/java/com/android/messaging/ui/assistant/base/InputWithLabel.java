/*
 * A form field that inflates a layout holding a title label, a MaterialEditText, a read-only text
 * view and a small status label. The constructor reads the styled XML attributes into fields,
 * applies them to the inflated children and installs an internal text watcher. onFinishInflate
 * then removes padding, switches to read-only mode and sets the cursor direction. The status label
 * has two roles: it is the "required" marker while the text is empty, and it becomes a "count of
 * max" counter, recolored past the limit, when a positive maximum is set. Callers reach the editor
 * through delegating accessors or getInputComponent.
 */
package com.android.messaging.ui.assistant.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.util.UiUtils;
import com.rey.material.util.ThemeUtil;

public class InputWithLabel extends LinearLayout {
    protected final int mPlaceHolderTextColor;
    protected String mPlaceHolderText;
    protected boolean mRemovePaddings;
    protected boolean mFieldRequired;
    protected String mTitleText;
    protected boolean mForceRightCursor;
    protected int mTextInputType;
    private ColorStateList mMaxCharsColors;
    private ColorStateList mMaxCharsErrorColors;

    private final View mRoot;
    private final ViewGroup mContent;
    private final TextView mTitle;
    private final TextView mInputReadOnly;
    private final TextView mRequired;
    private final MaterialEditText mInput;
    protected boolean mReadOnly;
    private int mMaxChars;

    /**
     * Runs on every edit of mInput. afterTextChanged updates the required marker first and the
     * character counter second, so when both features are on, the counter's visibility and text
     * win.
     */
    private TextWatcher chatbotwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the caret at the end of the text after each change when the forceRightCursor
            // attribute is set.
            if (mForceRightCursor) {
                mInput.setSelection(s.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mFieldRequired) {
                boolean emptyText = s.length() == 0;
                mRequired.setVisibility(emptyText ? View.VISIBLE : View.GONE);
                // In read-only mode an empty value brings back the editable field, and any text
                // switches back to the read-only view.
                if (mReadOnly) {
                    if (emptyText) {
                        mInputReadOnly.setVisibility(GONE);
                        mInput.setVisibility(VISIBLE);
                    } else {
                        mInputReadOnly.setVisibility(VISIBLE);
                        mInput.setVisibility(GONE);

                    }
                }
            }

            // A value of 0 (the attribute default) or less disables the counter. charsLeft
            // actually holds the current length: with max 20 and 25 characters typed, the label
            // reads 25 of 20 in the error colors. The counter is shown only while the input has
            // focus.
            if (mMaxChars > 0) {
                int charsLeft = s.length();
                mRequired.setVisibility(mInput.hasFocus() ? View.VISIBLE : View.GONE);
                mRequired.setTextColor(charsLeft > mMaxChars ? mMaxCharsErrorColors : mMaxCharsColors);
                mRequired.setText(getResources().getString(R.string.assistant_input_label_max_chars, charsLeft, mMaxChars));
            }
        }
    };

    public InputWithLabel(Context context) {
        this(context, null);
    }

    public InputWithLabel(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.inputWithLabelStyle);
    }

    public InputWithLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation so the fields are ready when the children are
        // configured below. The TypedArray is recycled once all values are copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputWithLabel);
        mTitleText = typedArray.getString(R.styleable.InputWithLabel_labelTitle);
        mPlaceHolderText = typedArray.getString(R.styleable.InputWithLabel_placeHolder);
        mPlaceHolderTextColor = typedArray.getColor(R.styleable.InputWithLabel_placeHolderTextColor, getContext().getColor(R.color.dark_gray_80_opacity));
        mFieldRequired = typedArray.getBoolean(R.styleable.InputWithLabel_requiredField, false);
        mRemovePaddings = typedArray.getBoolean(R.styleable.InputWithLabel_removePaddings, false);
        mReadOnly = typedArray.getBoolean(R.styleable.InputWithLabel_readOnly, false);
        mForceRightCursor = typedArray.getBoolean(R.styleable.InputWithLabel_forceRightCursor, false);
        // -1 means no input type attribute was given. Values 1 and 2 are mapped in the switch
        // below, and any other value leaves the editor's default.
        mTextInputType = typedArray.getInt(R.styleable.InputWithLabel_textInputType, -1);
        mMaxChars = typedArray.getInt(R.styleable.InputWithLabel_maxChars, 0);
        ColorStateList maxCharsColorsXML = typedArray.getColorStateList(R.styleable.InputWithLabel_maxCharsColors);
        ColorStateList maxCharsErrorColorsXML = typedArray.getColorStateList(R.styleable.InputWithLabel_maxCharsErrorColors);
        typedArray.recycle();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this layout itself, so mRoot is this view and
        // children are looked up with this view's findViewById.
        mRoot = inflater.inflate(R.layout.input_with_label, this, true);

        mContent = findViewById(R.id.content);
        mTitle = findViewById(R.id.inputLabelTitle);
        mInputReadOnly = findViewById(R.id.inputLabelReadOnlyText);
        mRequired = findViewById(R.id.labelRequired);
        mInput = findViewById(R.id.inputLabelText);

        // The label starts as the lowercased "required" string and is visible only for required
        // fields. The watcher may later replace it with the counter text.
        mRequired.setText(getResources().getString(R.string.required).toLowerCase());
        mRequired.setVisibility(mFieldRequired ? VISIBLE : GONE);
        mTitle.setText(mTitleText);
        mInput.setHint(mPlaceHolderText);
        if (mTextInputType != -1) {
            switch (mTextInputType) {
                case 1:
                    mInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 2:
                    mInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
            }
        }

        // A color list from XML wins. Otherwise the normal counter uses the primary text color,
        // and the error state uses the theme accent color, falling back to red.
        if (maxCharsColorsXML != null) {
            mMaxCharsColors = maxCharsColorsXML;
        } else if (mMaxCharsColors == null) {
            mMaxCharsColors = context.getResources().getColorStateList(R.color.primary_text_color);
        }

        if (maxCharsErrorColorsXML != null) {
            mMaxCharsErrorColors = maxCharsErrorColorsXML;
        } else if (mMaxCharsErrorColors == null)
            mMaxCharsErrorColors = ColorStateList.valueOf(ThemeUtil.colorAccent(context, Color.RED));

        // Registered only after the children and both color lists are set, because the watcher
        // reads them on the first change.
        mInput.addTextChangedListener(chatbotwatcher);

        // Whenever this layout or its content container gets or loses focus, the editor's focus is
        // dropped.
        mRoot.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mInput.clearFocus();
            }
        });

        mContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mInput.clearFocus();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the layout-only attributes after inflation: clears the content padding, swaps
        // the editor for the read-only view, and gives the inner EditText any-RTL text direction
        // for forceRightCursor.
        if (mRemovePaddings) {
            mContent.setPadding(0, 0, 0, 0);
        }
        if (mReadOnly) {
            mInputReadOnly.setVisibility(VISIBLE);
            mInput.setVisibility(GONE);
        }
        if (mForceRightCursor) {
            mInput.getEditText().setTextDirection(TEXT_DIRECTION_ANY_RTL);
        }
    }

    public MaterialEditText getInputComponent() {
        return mInput;
    }

    /**
     * In read-only mode both views get the text, so the visible label and the editor value stay in
     * step. getText returns the editor value and the watcher observes it.
     */
    public void setText(String text) {
        if (mReadOnly) {
            mInputReadOnly.setText(text);
            mInput.setText(text);
        } else {
            mInput.setText(text);
        }
    }

    public void setInputTitle(String txt) {
        mTitleText = txt;
        mTitle.setText(mTitleText);
    }


    /**
     * Unlike the String overload, this does not update mTitleText.
     */
    public final void setInputTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setPlaceholderText(String txt) {
        mPlaceHolderText = txt;
        mInput.setHint(mPlaceHolderText);
    }

    public int getMaxChars() {
        return mMaxChars;
    }

    /**
     * The new limit takes effect on the next text change; the counter is not redrawn here.
     */
    public void setMaxChars(int mMaxChars) {
        this.mMaxChars = mMaxChars;
    }

    public void removeTextChangedListener(TextWatcher listener) {
        mInput.removeTextChangedListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcherListener) {
        mInput.addTextChangedListener(watcherListener);
    }

    public Editable getText() {
        return mInput.getText();
    }

    public void setFieldEditable(boolean isEditable) {
        UiUtils.setFieldEditable(this, mInput, isEditable);
    }

    public void showRequired(boolean show) {
        mRequired.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the soft keyboard for the editor through UiUtils.
     */
    public void focusOnInput() {
        UiUtils.showKeyboard(getContext(), mInput);
    }
}
