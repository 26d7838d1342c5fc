/*
 * Keeps the edited numbers in contacts, the one list that both the rows and the result Intent are
 * rebuilt from. Each change, whether a removal through an EditSelectedContactItemEvent from a row
 * or additions returned by the contact selector, updates contacts first and then refreshes the
 * result. Whichever way the user leaves, the caller gets the current list. The list survives
 * recreation through the saved state under the same key as the Intent extra.
 */
package com.android.messaging.ui.assistant;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.EditSelectedContactItemEvent;
import com.android.messaging.ui.conversation.AssistantContactSelector;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits a list of contacts (phone numbers, in EXTRA_ITEM): remove some, add others from the
 * contact selector. Leaving returns the list, in EXTRA_ITEM, as the result.
 */
public class SelectedContactsEditActivity extends BugleActionBarActivity implements BaseItemsAdapter.BaseItemsAdapterListener {

    /**
     * Ties onActivityResult back to the selector launched from the add button.
     */
    private static final int REQUEST_ADD_CONTACTS = 10;

    /**
     * Order matters: row i of the adapter is built from entry i here, which
     * onEditSelectedContactItemEvent relies on when it removes by index.
     */
    private final ArrayList<String> contacts = new ArrayList<>();
    private SelectedContactsEditItemsAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_contacts_edit_fragment);
        // Saved state wins over the Intent, so edits made before recreation are not reset to the
        // launch list; a missing list leaves contacts empty.
        final ArrayList<String> source = savedInstanceState != null
                ? savedInstanceState.getStringArrayList("EXTRA_ITEM") : getIntent().getStringArrayListExtra("EXTRA_ITEM");
        if (source != null) {
            contacts.addAll(source);
        }
        // Starts empty; reloadList() below fills it and also sets a first result, so an unchanged
        // list is still returned.
        adapter = new SelectedContactsEditItemsAdapter(new ArrayList<>(), this);
        final RecyclerView list = findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.add_contacts).setOnClickListener(v ->
                startActivityForResult(new Intent(this, AssistantContactSelector.class), REQUEST_ADD_CONTACTS));
        reloadList();
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        super.updateActionBar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Rebuilds every row from contacts, mapping each raw number to a ParticipantData with the
     * default self sub id, and replaces the adapter's content with one page holding them all.
     */
    private void reloadList() {
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        for (final String contact : contacts) {
            participants.add(ParticipantData.getFromRawPhoneBySimLocale(contact, ParticipantData.DEFAULT_SELF_SUB_ID));
        }
        final ListItemsPaginatedResult<ParticipantData> result = new ListItemsPaginatedResult<>();
        result.setItems(participants);
        adapter.updateList(result);
        // The result gets a copy of contacts, so later edits to the field do not change the Intent
        // already set.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_ITEM", new ArrayList<>(contacts)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the selector covers this screen
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("EXTRA_ITEM", contacts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditSelectedContactItemEvent(final EditSelectedContactItemEvent event) {
        // Finds the clicked participant among the rows and removes the number at the same index;
        // e.g. rows A, B, C and a click on B remove contacts[1]. An item not found leaves contacts
        // unchanged.
        final int index = adapter.getItems().indexOf(event.getData());
        if (index >= 0) {
            contacts.remove(index);
        }
        adapter.removeAnimated(event.getData());
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_ITEM", new ArrayList<>(contacts)));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results, or a null Intent, change nothing.
        if (requestCode == REQUEST_ADD_CONTACTS && resultCode == RESULT_OK && data != null) {
            for (final String contact : ParticipantData.convertList(data.getParcelableArrayListExtra("EXTRA_ITEM"))) {
                // Skips numbers already present: contacts A, B plus picked B, C gives A, B, C.
                if (!contacts.contains(contact)) {
                    contacts.add(contact);
                }
            }
            reloadList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The list never pages: load-more is reported off and these listener callbacks do nothing.
     */
    @Override
    public void setCanLoadMore(final boolean canLoadMore, final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public boolean isViewHolderOnScreen(final BaseViewHolder baseViewHolder, final int position) {
        return false;
    }

    @Override
    public void invalidateTotal(final IBaseItemsAdapter baseItemsAdapter) {
    }

    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }
}
