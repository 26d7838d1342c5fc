/*
 * Runs a contact-picking screen that combines a chips recipient field with a one-page pager of all
 * contacts. Contact data comes through a ContactPickerData binding created in onCreate, but only
 * when contacts can be read. Its cursor callbacks feed the list holder, and every chip change
 * rebinds the list so check marks follow the recipients. Tapping a contact appends its entry as a
 * chip; a row counts as selected when a chip has the same destination. Participants given before
 * the view exists are queued and then appended in onCreateView. setHost must be called before any
 * toolbar action or chip change, because those callbacks call the host directly.
 */
package com.android.messaging.ui.contact;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ContactListItemData;
import com.android.messaging.datamodel.data.ContactPickerData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.CustomHeaderPagerViewHolder;
import com.android.messaging.ui.CustomHeaderViewPager;
import com.android.messaging.util.ContactUtil;
import com.android.messaging.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts: the recipients field on top, all contacts below. A tapped contact joins the
 * recipients; the accept action hands them to the host.
 */
public class ContactSelectorFragment extends Fragment implements
        ContactPickerData.ContactPickerDataListener, ContactListItemView.HostInterface,
        ContactRecipientAutoCompleteView.ContactChipsChangeListener {

    public interface ContactSelectorFragmentHost {
        void onInitiateAddMoreParticipants();

        void onParticipantCountChanged(boolean canAddMoreParticipants);

        void onAcceptSelectedRecipients(List<RecipientEntry> recipients);

        void onBackButtonPressed();
    }

    /**
     * Bound only when contacts can be read, which is why onDestroy checks isBound before
     * unbinding.
     */
    final Binding<ContactPickerData> mBinding = BindingBase.createBinding(this);
    private ContactSelectorFragmentHost mHost;
    private AllContactsListViewHolder mAllContactsListViewHolder;
    private ContactRecipientAutoCompleteView mRecipientTextView;
    /**
     * Holds entries given while the recipient field does not exist yet.
     */
    private final List<RecipientEntry> mPendingRecipients = new ArrayList<>();

    public void setHost(final ContactSelectorFragmentHost host) {
        mHost = host;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view so that cursor callbacks arriving before onCreateView have a
        // holder to update.
        mAllContactsListViewHolder = new AllContactsListViewHolder(getActivity(), this);
        if (ContactUtil.hasReadContactsPermission()) {
            mBinding.bind(DataModel.get().createContactPickerData(getActivity(), this));
            mBinding.getData().init(getLoaderManager(), mBinding);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.contact_picker_fragment, container, false);
        mRecipientTextView = view.findViewById(R.id.recipient_text_view);
        mRecipientTextView.setContactChipsListener(this);
        final CustomHeaderViewPager pager = view.findViewById(R.id.contact_pager);
        pager.setViewHolders(new CustomHeaderPagerViewHolder[] {mAllContactsListViewHolder});
        // A tab height of zero leaves no tab strip, since the pager has a single page.
        pager.setViewPagerTabHeight(0);
        pager.setCurrentItem(0);

        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_dark);
        toolbar.setNavigationContentDescription(R.string.back);
        toolbar.setNavigationOnClickListener(v -> mHost.onBackButtonPressed());
        // Adds a single OK item that is always shown. The listener below does not check which item
        // was clicked; any click accepts.
        toolbar.getMenu().add(R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(item -> {
            // Hands over the chips currently in the recipient field.
            mHost.onAcceptSelectedRecipients(mRecipientTextView.getRecipientEntries());
            return true;
        });
        for (final RecipientEntry entry : mPendingRecipients) {
            mRecipientTextView.appendRecipientEntry(entry);
        }
        // Cleared so that a later onCreateView does not append the same entries again.
        mPendingRecipients.clear();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding.isBound()) {
            mBinding.unbind();
        }
    }

    /** Starts the recipients with the given participants, e.g. those of a draft. */
    public void updateChipsWithList(final List<ParticipantData> participants) {
        for (final ParticipantData participant : participants) {
            // Each participant becomes a phone entry built from its send destination.
            final RecipientEntry entry = RecipientEntry.constructFakePhoneEntry(
                    participant.getSendDestination(), true);
            // Before onCreateView the field is null, so entries are queued and appended when the
            // view is built.
            if (mRecipientTextView == null) {
                mPendingRecipients.add(entry);
            } else {
                mRecipientTextView.appendRecipientEntry(entry);
            }
        }
    }

    public void updateActionBar(final ActionBar actionBar) {
        // The fragment's own toolbar stands in for the activity's action bar
        actionBar.hide();
    }

    @Override
    public void onAllContactsCursorUpdated(final Cursor data) {
        mBinding.ensureBound();
        mAllContactsListViewHolder.onContactsCursorUpdated(data);
    }

    @Override
    public void onFrequentContactsCursorUpdated(final Cursor data) {
    }

    @Override
    public void onContactCustomColorLoaded(final ContactPickerData data) {
        mBinding.ensureBound(data);
        // Rebinds the visible rows so they pick up the newly loaded colours.
        mAllContactsListViewHolder.invalidateList();
    }

    @Override
    public void onContactListItemClicked(final ContactListItemData item,
            final ContactListItemView view) {
        mRecipientTextView.appendRecipientEntry(item.getRecipientEntry());
    }

    @Override
    public boolean isContactSelected(final ContactListItemData item) {
        // Each bound row scans every chip. Destinations must match exactly, so "+1 555 0100" and
        // "5550100" count as different.
        for (final RecipientEntry entry : mRecipientTextView.getRecipientEntries()) {
            if (entry.getDestination() != null
                    && entry.getDestination().equals(item.getRecipientEntry().getDestination())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onContactChipsChanged(final int oldCount, final int newCount) {
        // Rebinds the rows so their check marks match the new chips.
        mAllContactsListViewHolder.invalidateList();
        // Always passes true; nothing here limits how many participants can be added.
        mHost.onParticipantCountChanged(true);
    }

    @Override
    public void onInvalidContactChipsPruned(final int invalidChipsCount) {
        // Shows a plural toast worded for the number of chips removed.
        UiUtils.showToast(R.plurals.add_invalid_contact_error, invalidChipsCount);
    }

    @Override
    public void onEntryComplete() {
    }
}
