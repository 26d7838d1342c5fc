/*
 * Lets the user pick, type or clear a phone number with a country picker, then publishes the
 * result as a sticky PhoneNumberChangedEvent. onViewCreated takes the initial number from the
 * arguments, wires the "use" and "remove" links and the picker listeners, and builds a mediator
 * that willBeDisplayed registers and willBeHidden removes. The removed flag is set by the remove
 * link and cleared by the use link or by a valid number. It feeds checkValid, which decides both
 * whether the save item is shown and whether check() publishes.
 */
package com.android.messaging.ui.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.events.PhoneNumberChangedEvent;
import com.android.messaging.ui.mediators.ServiceConnectionStateMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.ColorLinkMovementMethod;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own editor-action listener and as the listener handed to the
 * ServiceConnectionStateMediator built in onViewCreated.
 */
public class VendorPhoneNumberFragment extends BaseFragment implements TextView.OnEditorActionListener, ServiceConnectionStateMediator.Listener {
    public static final String FRAGMENT_TAG = "vendorphonenumber";

    @BindView(R.id.ccp)
    CountryCodePicker mCountryCodePicker;

    @BindView(R.id.phone_input)
    EditText mInputPhoneNumber;

    @BindView(R.id.img_validity)
    ImageView mInputPhoneValidity;

    @BindView(R.id.image_flag)
    ImageView mInputImageFlag;

    @BindView(R.id.tv_use_phone)
    TextView mUsePhone;

    @BindView(R.id.tv_remove_phone)
    TextView mRemovePhone;

    @BindColor(R.color.blue)
    int blue;

    @BindColor(R.color.gray_disabled)
    int grey;

    @BindColor(R.color.red)
    int red;

    /**
     * This is the baseline the save item compares against. It starts as an empty string because
     * onPrepareOptionsMenu calls equalsIgnoreCase on it.
     */
    String mInitialNumber = "";
    /**
     * When true, check() posts the event but stays on this screen instead of going back.
     */
    boolean mDoNotGoBack;
    protected CombinedMediator mMediator;
    /**
     * Set when the remove link empties the field, so that checkValid accepts an empty number and
     * it can be saved as a removal.
     */
    boolean removed;
    /**
     * A single instance, built with the grey colour, is shared by both link TextViews.
     */
    private ColorLinkMovementMethod method;
    /**
     * Makes willBeDisplayed open the keyboard only the first time the fragment is shown.
     */
    private boolean showedKeyboardOnce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vendor_phone_number_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            super.onViewCreated(view, savedInstanceState);
            setHasOptionsMenu(true);
            // Falls back to the arguments when there is no saved state.
            Bundle bundle = savedInstanceState;
            if (bundle == null) {
                bundle = getArguments();
                if (bundle != null) {
                    mInitialNumber = bundle.getString("EXTRA_STRING", "");
                    if (mInitialNumber == null) {
                        mInitialNumber = "";
                    }
                    mDoNotGoBack = bundle.getBoolean("EXTRA_STRING", false);
                }
            }

            method = new ColorLinkMovementMethod(grey);
            // The use link appears only when the logged-in user has a phone number. Tapping it
            // loads that number into the picker and cancels any pending removal.
            if (getSdkProxy().loggedInUser().getPhoneNumber() != null) {
                // For a number N the label is the use string, a space, then N, and the whole label
                // is one clickable span.
                String use = String.format("%s %s", getString(R.string.use), getSdkProxy().loggedInUser().getPhoneNumber().getNumber());
                SpannableString useText = new SpannableString(use);
                setClickableSpan(useText, 0, use.length(), () -> {
                    mCountryCodePicker.setFullNumber(getSdkProxy().loggedInUser().getPhoneNumber().getNumber());
                    removed = false;
                    invalidateOptionsMenu();
                }, false);
                mUsePhone.setMovementMethod(method);
                mUsePhone.setHighlightColor(Color.TRANSPARENT);
                mUsePhone.setLinksClickable(true);
                mUsePhone.setText(useText, TextView.BufferType.SPANNABLE);
            } else {
                mUsePhone.setVisibility(View.GONE);
            }
            // Turns the layout's existing remove text into a red link. It empties the picker and
            // sets removed, so the empty field then passes checkValid.
            String remove = mRemovePhone.getText().toString();
            SpannableString removeText = new SpannableString(remove);
            setClickableSpan(removeText, 0, remove.length(), () -> {
                mCountryCodePicker.setFullNumber("");
                removed = true;
                invalidateOptionsMenu();
            }, true);
            mRemovePhone.setMovementMethod(method);
            mRemovePhone.setHighlightColor(Color.TRANSPARENT);
            mRemovePhone.setLinksClickable(true);
            mRemovePhone.setText(removeText, TextView.BufferType.SPANNABLE);

            CCPCountry.setSearchHintMessage(getString(R.string.search_placeholder));
            // Links the picker to the edit text, so validity checks and full-number calls read the
            // typed digits.
            mCountryCodePicker.registerCarrierNumberEditText(mInputPhoneNumber);
            // bundle is null here only when there is neither saved state nor arguments, so only
            // then does FORCE_US reset the country.
            if (ConfigurationConstants.FORCE_US && bundle == null) {
                mCountryCodePicker.resetToDefaultCountry();
            }
            // Prefills only an empty field, so text already in the edit text is not overwritten.
            if (!TextUtils.isEmpty(mInitialNumber) && TextUtils.isEmpty(mInputPhoneNumber.getText().toString()))
                mCountryCodePicker.setFullNumber(mInitialNumber);
            // Every validity change refreshes the save item, and a valid number cancels a pending
            // removal. The error icon shows only for non-empty invalid input, such as a partial
            // number, and stays hidden while the field is empty.
            mCountryCodePicker.setPhoneNumberValidityChangeListener(isValid -> {
                if (isValid) {
                    this.removed = false;
                }
                invalidateOptionsMenu();

                mInputPhoneValidity.setVisibility(isValid || TextUtils.isEmpty(mInputPhoneNumber.getEditableText().toString()) ? View.GONE : View.VISIBLE);
            });

            //设置区域改变监听器
            mCountryCodePicker.setOnCountryChangeListener(() -> {
                // Changing the country empties the number, then reopens the keyboard after a 400
                // ms delay posted on the main container.
                clearInputPhoneField();
                mainContainer.postDelayed(() -> {
                    UiUtils.showKeyboard(getActivity(), mInputPhoneNumber);
                }, 400);
            });

            // Zeroes the flag image's margins; the cast requires its parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInputImageFlag.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mInputImageFlag.setLayoutParams(layoutParams);

            // Create the combined mediator.
            mediatorName = UiUtils.createUniqueMediatorName(getClass());
            // The mediator is only built here. willBeDisplayed registers it, and willBeHidden
            // removes it again by mediatorName.
            mMediator = new CombinedMediator(mediatorName, getBaseActivity(),
                    new ImmutableList.Builder()
                            .add(new ServiceConnectionStateMediator(this))
                            .build());
        }

    }

    /**
     * Attaches a span over [start, end) that runs runnable when tapped and draws red for remove
     * links and blue otherwise, without an underline. The inclusive flags also stretch the span
     * over text inserted at either edge. If setSpan throws, for example on bounds outside the
     * string, the stack trace is printed and the text stays plain.
     */
    private void setClickableSpan(SpannableString string, int start, int end, Runnable runnable, boolean isRemove) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                runnable.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(isRemove ? red : blue);    // 设置文本颜色
                ds.setUnderlineText(false);      // 去掉下划线
            }
        };
        try {
            string.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        updateToolBar(getString(R.string.business_phone_number));
        // mMediator is assigned only in onViewCreated, so registration is skipped until a view
        // exists.
        if (mMediator != null) {
            getFacade().registerMediator(mMediator);
        }
        // The keyboard opens after 300 ms on the first display only; later displays leave it
        // closed.
        if (!showedKeyboardOnce) {
            mainContainer.postDelayed(() -> {
                UiUtils.showKeyboard(getActivity(), mInputPhoneNumber);
            }, 300);
            showedKeyboardOnce = true;
        }

    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        updateToolBar(getString(R.string.edit_profile));
        // Removal is by name, matching the mediatorName used to build mMediator; the toolbar goes
        // back to the edit-profile title.
        getFacade().removeMediator(mediatorName);
        hideKeyboardClearFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vendor_phone_number_fragment;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Save shows when the input passes checkValid and either the full number differs from
        // mInitialNumber, ignoring case, or a removal left the field empty. For example, with
        // initial number A, typing a valid B shows it, and retyping A hides it again. Delete is
        // always hidden.
        menu.findItem(R.id.menu_save).setVisible(checkValid() && (!mInitialNumber.equalsIgnoreCase(mCountryCodePicker.getFullNumberWithPlus()) || removed && TextUtils.isEmpty(mInputPhoneNumber.getText().toString())));
        menu.findItem(R.id.menu_save).setEnabled(true);

        menu.findItem(R.id.menu_delete).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu, menu);
        MenuItem menuSave = menu.findItem(R.id.menu_save);
        // Both the wrapper layout and the button inside the save action view run check(), so a tap
        // on either one saves.
        ViewGroup llBtnSave = menuSave.getActionView().findViewById(R.id.ll_btn_save);
        llBtnSave.setOnClickListener(view -> {
            check();
        });
        ((MaterialButton) menuSave.getActionView().findViewById(R.id.btn_save)).setOnClickListener(view -> check());
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void check() {
        if (checkValid()) {
            // A valid full number is sent with its plus prefix; otherwise a removal is sent as an
            // empty string.
            String number = mCountryCodePicker.isValidFullNumber() ? mCountryCodePicker.getFullNumberWithPlus() : (removed ? "" : null);
            // Sticky posting keeps the event available to subscribers that register later.
            EventBus.getDefault().postSticky(new PhoneNumberChangedEvent(number));
            if (!mDoNotGoBack) {
                getActivity().onBackPressed();
            }
        } else {
            getBaseActivity().showDialog("Invalid phone number.");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Enter key or the Done action hides the keyboard and consumes the event; anything
        // else returns false so default handling runs.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            hideKeyboardClearFocus();
            return true;
        }
        return false;
    }

    private void clearInputPhoneField() {
        mInputPhoneNumber.setText("");
    }

    private boolean checkValid() {
        // removed lets an empty field count as valid.
        return mCountryCodePicker.isValidFullNumber() || removed;
    }

    /**
     * Called when the file uploading progress has changed.
     */
    @Override
    public void onFileUploadProgressChanged(Map<String, Object> data) {

    }

}
