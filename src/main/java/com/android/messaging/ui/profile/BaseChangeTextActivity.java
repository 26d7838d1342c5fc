/*
 * Runs a one-field text editor. onCreate builds the layout and mediator through subclass hooks,
 * takes the text from saved state or from the subclass, and then keeps mAboutText in step with the
 * field. Each edit refreshes the options menu, so the save item shows only while isAnythingChanged
 * is true, and tapping it runs check. The mediator is registered in onStart and removed by
 * mediatorName in onStop, so createMediator must set both fields. Back and the home arrow both ask
 * before leaving unsaved changes.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.UiUtils;

/**
 * Edits one text of the user (such as the about text) in a single field. Save runs check(), which
 * subclasses implement; leaving with unsaved changes asks first.
 */
public abstract class BaseChangeTextActivity extends BugleActionBarActivity {

    /**
     * Bundle key that carries the edited text across recreation.
     */
    private static final String STATE_TEXT = "state_text";

    protected String mAboutText;
    protected CombinedMediator mMediator;
    /**
     * Must name the mediator registered in onStart, or onStop removes the wrong one.
     */
    protected String mediatorName;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // createMediator runs before the text is set up, so initAboutText can use mMediator.
        createMediator();
        // Saved text wins over the subclass's starting text, so initAboutText only runs on a fresh
        // start and always gets a null bundle.
        if (savedInstanceState != null) {
            mAboutText = savedInstanceState.getString(STATE_TEXT);
        } else {
            initAboutText(savedInstanceState);
        }
        final MaterialEditText editText = findViewById(R.id.about);
        // The length limit from the configuration is set before the text goes in.
        editText.setMaxChars(UiUtils.getConfigurationsProxy().getUserAboutMaxLength());
        // The text is set before the watcher is added, so loading it does not count as an edit.
        editText.setText(mAboutText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every change updates the field and rebuilds the menu, which runs
                // onPrepareOptionsMenu again.
                mAboutText = s.toString();
                supportInvalidateOptionsMenu();
            }
        });
        invalidateActionBar();
    }

    protected abstract int getLayoutResID();

    protected abstract void createMediator();

    protected abstract void initAboutText(Bundle savedInstanceState);

    /**
     * Saves the text, or closes when nothing changed.
     */
    protected abstract void check();

    public abstract boolean isAnythingChanged();

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        super.updateActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UiUtils.getFacade().registerMediator(mMediator);
    }

    @Override
    protected void onStop() {
        UiUtils.getFacade().removeMediator(mediatorName);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TEXT, mAboutText);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        final View saveView = menu.findItem(R.id.menu_save).getActionView();
        // Both the save container and its button run check, so a tap on either saves.
        saveView.findViewById(R.id.ll_btn_save).setOnClickListener(v -> check());
        saveView.findViewById(R.id.btn_save).setOnClickListener(v -> check());
        // This screen has no delete action.
        menu.findItem(R.id.menu_delete).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Save is visible only while isAnythingChanged returns true.
        menu.findItem(R.id.menu_save).setVisible(isAnythingChanged());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed so it gets the same unsaved-changes check.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isAnythingChanged()) {
            // With changes, leaving waits for confirmation: yes finishes without saving and no
            // passes no action.
            showDialog(null, getString(R.string.assistant_exit_no_saving), R.string.yes, this::finish, R.string.no, null);
        } else {
            super.onBackPressed();
        }
    }
}
