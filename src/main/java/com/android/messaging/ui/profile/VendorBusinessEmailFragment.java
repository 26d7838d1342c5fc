/*
 * Lets the user type a business email, offers a link that copies the logged-in user's email and a
 * link that clears it, and hands the chosen value either to a parent dialog fragment or,
 * standalone, to a sticky EmailChangedEvent before going back. The text watcher, the two links and
 * the save action share the removed flag and mInitialNumber. Save counts as valid when the text is
 * a valid email or was emptied on purpose through the remove link. The parent fragment decides the
 * mode: with no BaseFragment or BaseDialogFragment parent it drives the options menu, toolbar
 * title and service-connection mediator, while inside a dialog it pushes each edit to the dialog
 * instead.
 */
package com.android.messaging.ui.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.assistant.ManageAssistEditorBusinessEmailDialogFragment;
import com.android.messaging.ui.assistant.base.BaseDialogFragment;
import com.android.messaging.ui.assistant.events.EmailChangedEvent;
import com.android.messaging.ui.mediators.ServiceConnectionStateMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.ColorLinkMovementMethod;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VendorBusinessEmailFragment extends BaseFragment implements TextView.OnEditorActionListener,
ServiceConnectionStateMediator.Listener{

    public static final String FRAGMENT_TAG = "email_editor";


    @BindView(R.id.et_email)           EditText mInputEmail;
    /**
     * Shown only for non-empty text that UiUtils.isValidEmail rejects.
     */
    @BindView(R.id.img_validity)       ImageView mInputPhoneValidity;
    @BindView(R.id.tv_use_email)      TextView mUseEmail;
    @BindView(R.id.tv_remove_email)       TextView mRemoveEmail;

    @BindColor(R.color.blue)               int blue;
    @BindColor(R.color.gray_disabled)      int grey;
    @BindColor(R.color.red)                int red;

    private ColorLinkMovementMethod method;
    /**
     * Starting email taken from the EXTRA_STRING argument; it is compared, ignoring case, with the
     * input to decide whether save is offered, and survives recreation through saved state.
     */
    String mInitialNumber = "";
    /**
     * Set by the remove link and cleared by the use link or by typing a valid email; while set, an
     * empty field counts as a valid choice meaning no email.
     */
    boolean removed;

    @Override protected int getLayoutId() {
        return R.layout.vendor_email_fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout directly when the base class returns no view.
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegularSetup()) {
            setHasOptionsMenu(true);
        }

        // Arguments are read only on a fresh start; after recreation mInitialNumber comes back
        // from saved state instead.
        if (savedInstanceState == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                mInitialNumber = this.getArguments().getString("EXTRA_STRING", "");
                if (mInitialNumber == null)mInitialNumber = "";
            }
        }

        // One movement method, built with the grey colour, is shared by both link views.
        method = new ColorLinkMovementMethod(grey);

        // The email offered by the use link comes from this merged user; when it is empty the link
        // is hidden below.
        User user = Vendor.createMergedContactsAppUser(getSdkProxy().loggedInUser(), false);
        String email = user.getEmail();

        // The R.string.use text, a space, then the email, formatted with the app's current locale;
        // the whole string becomes one clickable span.
        String useEmail = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", getString(R.string.use), email);
        SpannableString ss = new SpannableString(useEmail);
        // Copies the user's email into the field, clears removed and refreshes the menu; the text
        // watcher also fires, since it is attached before any tap can happen.
        setClickableSpan(ss, 0, useEmail.length(), () -> {
            mInputEmail.setText(user.getEmail());
            removed = false;
            invalidateOptionsMenu();
        }, false);
        mUseEmail.setMovementMethod(method);
        // A transparent highlight keeps a tapped link from showing a coloured background.
        mUseEmail.setHighlightColor(Color.TRANSPARENT);
        mUseEmail.setLinksClickable(true);
        mUseEmail.setText(ss, TextView.BufferType.SPANNABLE);
        mUseEmail.setVisibility(TextUtils.isEmpty(email)? View.GONE: View.VISIBLE);

        // The remove link keeps the layout's own text and only gains a red clickable span over all
        // of it.
        String removeNumber = mRemoveEmail.getText().toString();
        SpannableString sRemove = new SpannableString(removeNumber);
        // setText fires the watcher while removed is still unchanged, so the menu is refreshed
        // again after removed is set and the empty field now passes checkValid.
        setClickableSpan(sRemove, 0, removeNumber.length(), () -> {
            mInputEmail.setText("");
            removed = true;
            invalidateOptionsMenu();
        }, true);
        mRemoveEmail.setMovementMethod(method);
        mRemoveEmail.setHighlightColor(Color.TRANSPARENT);
        mRemoveEmail.setLinksClickable(true);
        mRemoveEmail.setText(sRemove, TextView.BufferType.SPANNABLE);
        // Removing makes sense only when there was a starting email, and only in the regular setup
        // where the menu saves it.
        mRemoveEmail.setVisibility((TextUtils.isEmpty(mInitialNumber) || !isRegularSetup())? View.GONE: View.VISIBLE);

        // Done before the watcher is added, so prefilling neither refreshes the menu nor notifies
        // a parent dialog.
        if (!TextUtils.isEmpty(mInitialNumber) && TextUtils.isEmpty(mInputEmail.getText().toString())) {
            mInputEmail.setText(mInitialNumber);
        }

        mInputEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A valid email clears removed; invalid text leaves the flag as it was, so an
                // empty field after a removal stays valid.
                boolean state = UiUtils.isValidEmail(s.toString());
                if (state) {
                    removed = false;
                }
                // Regular setup re-evaluates the save item; inside the assist email dialog every
                // edit is passed up as raw text, valid or not.
                if (isRegularSetup()) {
                    invalidateOptionsMenu();
                } else if (isInsideDialogFragment() && getParentFragment() instanceof ManageAssistEditorBusinessEmailDialogFragment) {
                    ((ManageAssistEditorBusinessEmailDialogFragment)getParentFragment()).onEmailHasChanged(s.toString());
                }
                mInputPhoneValidity.setVisibility(state || TextUtils.isEmpty(mInputEmail.getText().toString()) ? View.GONE :View.VISIBLE);
            }
        });

        // The keyboard is requested 400 ms later through mainContainer's message queue rather than
        // at once.
        mainContainer.postDelayed(() -> UiUtils.showKeyboard(getActivity(), mInputEmail), 400);

        // The mediator exists only in the regular setup; it is registered in willBeDisplayed and
        // removed by name in willBeHidden.
        if (isRegularSetup()) {
            mediatorName = UiUtils.createUniqueMediatorName(getClass());
            mMediator = new CombinedMediator(mediatorName, getBaseActivity(),
                    new ImmutableList.Builder()
                            .add(new ServiceConnectionStateMediator(this))
                            .build());
        }
    }

    /**
     * True when the parent is neither a BaseFragment nor a BaseDialogFragment, which includes
     * having no parent at all.
     */
    private boolean isRegularSetup() {
        return !isInsideFullScreenFragment() && !isInsideDialogFragment();
    }

    private boolean isInsideFullScreenFragment() {
        return getParentFragment() instanceof BaseFragment;
    }

    private boolean isInsideDialogFragment() {
        return getParentFragment() instanceof BaseDialogFragment;
    }

    /**
     * Covers start to end with one span coloured red for the remove link and blue otherwise,
     * without underline; an exception from setSpan is printed and the text stays plain.
     */
    private void setClickableSpan (SpannableString ss, int start , int end, Runnable r, boolean isRemove) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                r.run();
            }

            @Override
            public void updateDrawState(@NonNull final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(isRemove? red: blue);
                ds.setUnderlineText(false);
            }
        };

        try {
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        if (isRegularSetup()) {
            updateToolBar(getString(R.string.business_email));
            getFacade().registerMediator(mMediator);
        }
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        if (isRegularSetup()) {
            updateToolBar(getString(R.string.edit_profile));
            getFacade().removeMediator(mediatorName);
        }
        // The keyboard is hidden in every mode, not only the regular one.
        hideKeyboardClearFocus();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        menu.findItem(R.id.menu_save).setVisible(checkValid() && (!mInitialNumber
                .equalsIgnoreCase(mInputEmail.getText().toString())
                || (removed && TextUtils.isEmpty(mInputEmail.getText().toString()))));
        menu.findItem(R.id.menu_save).setEnabled(true);
        menu.findItem(R.id.menu_delete).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu,
            @NonNull final MenuInflater inflater) {
        inflater.inflate(R.menu.edit_menu, menu);
        MenuItem menuPhone = menu.findItem(R.id.menu_save);
        // Both the container and the button inside the save action view call check, so a tap on
        // either saves.
        ViewGroup item = menuPhone.getActionView().findViewById(R.id.ll_btn_save);
        item.setOnClickListener(view -> check());
        MaterialButton button = menuPhone.getActionView().findViewById(R.id.btn_save);
        button.setOnClickListener(view -> check());

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void check () {
        if (checkValid()) {
            // Both branches test the same text that checkValid just accepted, so one of them
            // always sets email: the typed address, or an empty string for a removal.
            String email = null;
            if (UiUtils.isValidEmail(mInputEmail.getText().toString())){
                email = mInputEmail.getText().toString();
            } else if (removed){
                email = "";
            }
            // Dialog mode hands the value to the parent dialog and stays open; standalone mode
            // posts a sticky event for whoever resumes next and navigates back.
            if (isInsideDialogFragment()) {
                if (getParentFragment() instanceof ManageAssistEditorBusinessEmailDialogFragment ) {
                    ((ManageAssistEditorBusinessEmailDialogFragment) getParentFragment()).onEmailHasChanged(email);
                }
            } else {
                EventBus.getDefault().postSticky(new EmailChangedEvent(email));
                getActivity().onBackPressed();
            }
        } else {
            // Reached when the text is not a valid email and no removal made empty text
            // acceptable.
            getBaseActivity().showDialog("Invalid email.");
        }
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // The Enter key or the IME done action hides the keyboard and consumes the event; other
        // actions fall through to default handling.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {
            // the user is done typing
            hideKeyboardClearFocus();
            return true;
        }
        return false;
    }

    private void clearInputPhoneField() {
        mInputEmail.setText("");
    }

    private boolean checkValid() {
        return UiUtils.isValidEmail(mInputEmail.getText().toString())
                || (removed && TextUtils.isEmpty(mInputEmail.getText().toString()));
    }

    @Override
    public void onFileUploadProgressChanged(final Map<String, Object> formConsumerInputNameToFileUploadMessage) {

    }
}
