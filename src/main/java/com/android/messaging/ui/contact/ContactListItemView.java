/*
 * Displays one contact row. Its content comes either from a contacts cursor row or from a
 * RecipientEntry found by a search, and both are stored in one reused ContactListItemData. Child
 * views are looked up once in onFinishInflate, so the layout must contain all of those ids. Both
 * bind paths end in updateViewAppearance, which fills every child from the data and asks the host
 * whether the contact is selected, so the host is set before it runs. Only the cursor bind
 * registers the row as its own click listener; clicks pass the shared data and the view to the
 * host.
 */
package com.android.messaging.ui.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.data.ContactListItemData;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.util.AvatarUriUtil;

/**
 * A contact in a contact list: avatar, name and the phone number with its type. A tap tells the
 * host; a contact the host has selected shows a check mark.
 */
public class ContactListItemView extends FrameLayout implements View.OnClickListener {
    /**
     * isContactSelected is asked on every bind and sets both the selected state and the check
     * mark.
     */
    public interface HostInterface {
        void onContactListItemClicked(ContactListItemData item, ContactListItemView view);

        boolean isContactSelected(ContactListItemData item);
    }

    /**
     * One instance is rebound each time, so the data passed to the host in onClick is whatever the
     * view currently shows.
     */
    private final ContactListItemData mData = new ContactListItemData();
    private HostInterface mHostInterface;
    private TextView mContactNameTextView;
    private TextView mContactDetailsTextView;
    private TextView mContactDetailTypeTextView;
    private TextView mAlphabetHeaderTextView;
    private ContactIconView mContactIconView;
    private View mContactCheckmarkView;
    private View mWorkProfileIcon;
    /**
     * Kept so that each bind can apply it again after the icon has been given a new image.
     */
    private boolean mImageClickHandlerDisabled;

    public ContactListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContactNameTextView = findViewById(R.id.contact_name);
        mContactDetailsTextView = findViewById(R.id.contact_details);
        mContactDetailTypeTextView = findViewById(R.id.contact_detail_type);
        mAlphabetHeaderTextView = findViewById(R.id.alphabet_header);
        mContactIconView = findViewById(R.id.contact_icon);
        mContactCheckmarkView = findViewById(R.id.contact_checkmark);
        mWorkProfileIcon = findViewById(R.id.work_profile_icon);
    }

    /** Binds a row of the contacts cursor, with the letter header shown on a group's first row. */
    public void bind(final Cursor cursor, final HostInterface hostInterface,
            final String alphabetHeader) {
        mData.bind(cursor, alphabetHeader);
        mHostInterface = hostInterface;
        // The search bind does not register this listener.
        setOnClickListener(this);
        updateViewAppearance();
    }

    /** Binds a recipient from a search, with its name and number already styled. */
    public void bind(final RecipientEntry recipientEntry, final CharSequence styledName,
            final CharSequence styledDestination, final HostInterface hostInterface,
            final boolean isSingleRecipient, final boolean isWorkContact) {
        mData.bind(recipientEntry, styledName, styledDestination, isSingleRecipient,
                isWorkContact);
        mHostInterface = hostInterface;
        updateViewAppearance();
    }

    public void setImageClickHandlerDisabled(final boolean disabled) {
        mImageClickHandlerDisabled = disabled;
        // Applied to the icon at once; updateViewAppearance applies it again on every later bind.
        mContactIconView.setClickable(!disabled);
    }

    private void updateViewAppearance() {
        final RecipientEntry entry = mData.getRecipientEntry();
        mContactNameTextView.setText(mData.getDisplayName());
        mContactDetailsTextView.setText(mData.getDestination());
        // A negative destination type leaves the type label empty. Any other type is turned into
        // text by Phone.getTypeLabel, which uses the destination label for a custom type.
        mContactDetailTypeTextView.setText(entry.getDestinationType() < 0 ? null
                : Phone.getTypeLabel(getResources(), entry.getDestinationType(),
                        entry.getDestinationLabel()));
        final String header = mData.getAlphabetHeader();
        // A null or empty header hides the header view, so only rows that begin a letter group
        // show one.
        mAlphabetHeaderTextView.setVisibility(TextUtils.isEmpty(header) ? View.GONE
                : View.VISIBLE);
        mAlphabetHeaderTextView.setText(header);
        final Uri photoUri = entry.getPhotoThumbnailUri();
        // The avatar URI is built from the photo thumbnail (null when there is none), the display
        // name, the destination and the lookup key. The contact id, lookup key and destination are
        // passed alongside it.
        mContactIconView.setImageResourceUri(AvatarUriUtil.createAvatarUri(
                photoUri == null ? null : photoUri.toString(), entry.getDisplayName(),
                entry.getDestination(), entry.getLookupKey()), entry.getContactId(),
                entry.getLookupKey(), entry.getDestination());
        // Applied after setImageResourceUri so the icon stays unclickable on every bind.
        if (mImageClickHandlerDisabled) {
            mContactIconView.setClickable(false);
        }
        // Depends on mHostInterface, which both bind methods set before calling this.
        final boolean selected = mHostInterface.isContactSelected(mData);
        setSelected(selected);
        // The check mark and the selected state follow the same flag.
        mContactCheckmarkView.setVisibility(selected ? View.VISIBLE : View.GONE);
        mWorkProfileIcon.setVisibility(mData.getIsWorkContact() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View v) {
        // Passes the shared mData, which reflects the row's latest bind.
        mHostInterface.onContactListItemClicked(mData, this);
    }
}
