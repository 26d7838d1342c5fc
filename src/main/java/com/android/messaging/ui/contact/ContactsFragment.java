/*
 * Shows the device's contacts in a one-page pager and, when the host is SelectContactActivity,
 * returns the tapped contact to it as a vCard attachment. onCreate builds the list holder and,
 * only if read-contacts permission is granted, binds ContactPickerData and starts its loaders. The
 * data object then calls back with cursors, which go to the list holder. onCreateView puts that
 * same holder into the pager, so onCreate must run first. A GetOrCreateConversationAction monitor
 * is kept while a conversation lookup is pending and is cleared on success, failure or destroy.
 */
package com.android.messaging.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.DataModel;
import com.android.messaging.datamodel.action.ActionMonitor;
import com.android.messaging.datamodel.action.GetOrCreateConversationAction;
import com.android.messaging.datamodel.binding.Binding;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.datamodel.data.ContactListItemData;
import com.android.messaging.datamodel.data.ContactPickerData;
import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.datamodel.data.PendingAttachmentData;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.CustomHeaderPagerViewHolder;
import com.android.messaging.ui.CustomHeaderViewPager;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.SelectContactActivity;
import com.android.messaging.util.Assert;
import com.android.messaging.util.ContactUtil;
import com.android.messaging.util.LogUtil;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.PhoneUtils;
import com.android.messaging.util.UiUtils;

import java.util.ArrayList;
import java.util.Set;

public class ContactsFragment extends BaseFragment implements ContactPickerData.ContactPickerDataListener,
        ContactListItemView.HostInterface, ContactRecipientAutoCompleteView.ContactChipsChangeListener,
        GetOrCreateConversationAction.GetOrCreateConversationActionListener {
    public static final int MODE_UNDEFINED = 0;
    public static final int MODE_PICK_INITIAL_CONTACT = 1;

    public static final String FRAGMENT_TAG = "contacts_list";

    /**
     * Bound only in onCreate when permission is granted, so later code checks isBound or calls
     * ensureBound before using it.
     */
    final Binding<ContactPickerData> mBinding = BindingBase.createBinding(this);

    // Phone numbers that have been or are being added.
    private Set<String> mSelectedPhoneNumbers = null;

    private AllContactsListViewHolder mAllContactsListViewHolder;
    private View mRootView;
    private View mPendingExplodeView;
    private GetOrCreateConversationAction.GetOrCreateConversationActionMonitor mMonitor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because the pager setup there needs this
        // holder.
        mAllContactsListViewHolder = new AllContactsListViewHolder(getActivity(), this);
        // Without permission nothing is bound, so no cursor callbacks arrive and the list stays
        // empty.
        if (ContactUtil.hasReadContactsPermission()) {
            mBinding.bind(DataModel.get().createContactPickerData(getActivity(), this));
            mBinding.getData().init(getLoaderManager(), mBinding);
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container, false /* attachToRoot */);
        // Only one holder is given, so the pager has a single page; the zero tab height below
        // hides the tab strip for it.
        final CustomHeaderPagerViewHolder[] customHeaderPagerViewHolders = {mAllContactsListViewHolder};
        mCustomHeaderViewPager = view.findViewById(R.id.contact_pager);
        mCustomHeaderViewPager.setViewHolders(customHeaderPagerViewHolders);
        mCustomHeaderViewPager.setViewPagerTabHeight(0);
        mCustomHeaderViewPager.setBackground(
            getResources().getDrawable(R.drawable.rounded_list_background, null));
        mCustomHeaderViewPager.setCurrentItem(0);

        mRootView =  view;

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The binding may never have been bound when permission was missing, so unbinding is
        // guarded.
        if (mBinding.isBound()) {
            mBinding.unbind();
        }

        // Detaches this fragment as the listener of a pending conversation action before the
        // reference is dropped.
        if (mMonitor != null) {
            mMonitor.unregister();
        }
        mMonitor = null;
    }

    @Override
    public void onAllContactsCursorUpdated(Cursor data) {
        // Asserts the binding is still live before handing the new cursor to the list.
        mBinding.ensureBound();
        mAllContactsListViewHolder.onContactsCursorUpdated(data);
    }

    /**
     * Frequent contacts are ignored; only the all-contacts list is shown.
     */
    @Override
    public void onFrequentContactsCursorUpdated(final Cursor data) {
    }

    @Override
    public void onContactListItemClicked(
            final ContactListItemData contactListItem, final ContactListItemView hostView) {
        // When picking for SelectContactActivity, return the contact as a vCard attachment.
        if (!isContactSelected(contactListItem)) {
            // isContactSelected always returns false, so every tap reaches this check, and only a
            // SelectContactActivity host gets a result.
            if (getActivity() instanceof SelectContactActivity) {
                // Appends the contact's lookup key to the contacts vCard content URI, giving a URI
                // that reads that one contact as a vCard.
                final Uri vCardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                        contactListItem.getLookupKey());
                if (vCardUri != null) {
                    // The attachment is typed "text/x-vcard" after lowercasing.
                    final PendingAttachmentData data = PendingAttachmentData
                            .createPendingAttachmentData("text/x-vCard".toLowerCase(),
                                    vCardUri);
                    final SelectContactActivity activity = (SelectContactActivity) getActivity();
                    final Intent intent = new Intent();
                    final Bundle bundle = new Bundle();
                    // The caller reads the attachment from the "EXTRA_ITEM" extra of the result
                    // intent.
                    bundle.putParcelable("EXTRA_ITEM", data);
                    intent.putExtras(bundle);
                    activity.setResult(Activity.RESULT_OK, intent);
                    // Finishing right after setResult hands the result back to the starting
                    // activity.
                    activity.finish();
                }
            }
        }
    }

    @Override
    public boolean isContactSelected(final ContactListItemData contactListItem) {
        // No contact is ever shown as selected.
        return false;
    }

    @Override
    public void onEntryComplete() {
    }

    /**
     * Builds a participant list of at most one entry, added only when the recipient entry is
     * non-null, valid, has a destination and that destination is a valid SMS/MMS address;
     * otherwise the list is empty but the action still starts. A new action starts only while no
     * monitor is pending, so repeated taps during a lookup are dropped.
     */
    private void maybeGetOrCreateConversation(ContactListItemData contactItemData) {
        ArrayList<ParticipantData> participants = new ArrayList<ParticipantData>();
        RecipientEntry recipientEntry = contactItemData.getRecipientEntry();
        if (recipientEntry != null) {
            if (recipientEntry.isValid()) {
                if (recipientEntry.getDestination() != null) {
                    if (PhoneUtils.isValidSmsMmsDestination(recipientEntry.getDestination())) {
                        participants.add(ParticipantData.getFromRecipientEntryBySimLocale(recipientEntry));
                    }
                }
            }
        }
        if (mMonitor == null) {
            mMonitor = GetOrCreateConversationAction.getOrCreateConversation(participants, null, this);
        }
    }

    @Override
    public void onContactChipsChanged(final int oldCount, final int newCount) {
        // Chip callbacks are expected only when the count actually changes.
        Assert.isTrue(oldCount != newCount);
    }

    @Override
    public void onInvalidContactChipsPruned(final int invalidRecipientCount) {
        Assert.isTrue(invalidRecipientCount > 0);
        // Shows a plural toast using the count, e.g. 2 pruned recipients picks the plural form.
        UiUtils.showToast(R.plurals.add_invalid_contact_error, invalidRecipientCount);
    }

    private void invalidateContactLists() {

        mAllContactsListViewHolder.invalidateList();
    }

    /**
     * Does nothing before Lollipop. The explosion centres on the screen bounds of
     * mPendingExplodeView, or has no epicenter when that view is null. beginDelayedTransition must
     * come before the visibility toggle so the toggle is what gets animated.
     */
    private void startExplodeTransitionForContactLists(final boolean visible) {
        if (!OsUtil.isAtLeastL()) {
            return;
        }
        final Explode explode = new Explode();
        final Rect epicenter = mPendingExplodeView == null ? null :
            UiUtils.getMeasuredBoundsOnScreen(mPendingExplodeView);
        explode.setDuration(UiUtils.COMPOSE_TRANSITION_DURATION);
        explode.setInterpolator(UiUtils.EASE_IN_INTERPOLATOR);
        explode.setEpicenterCallback(new Transition.EpicenterCallback() {
            @Override
            public Rect onGetEpicenter(Transition transition) {
                return epicenter;
            }
        });
        TransitionManager.beginDelayedTransition(mCustomHeaderViewPager, explode);
        toggleContactListItemsVisibilityForPendingTransition(visible);
    }

    private void toggleContactListItemsVisibilityForPendingTransition(final boolean visible) {
        if (!OsUtil.isAtLeastL()) {
            return;
        }
        // The pending explode view is passed along so the list can treat that item separately from
        // the rest.
        mAllContactsListViewHolder.toggleVisibilityForPendingTransition(visible, mPendingExplodeView);
    }

    // Pager holding the contacts list
    private CustomHeaderViewPager mCustomHeaderViewPager;
    /**
     * Returns early when the pager is already in the requested state. Showing starts at once and
     * fades from 0 to 1; hiding waits COMPOSE_TRANSITION_DURATION, fades from 1 to 0, then sets
     * GONE and resets alpha to 1 so a later show starts from a known value.
     */
    private void showHideContactPagerWithAnimation(final boolean show) {
        final boolean isVisible = mCustomHeaderViewPager.getVisibility() == View.VISIBLE;
        if (show == isVisible) {
            return;
        }

        mCustomHeaderViewPager.animate()
                .alpha(show? 1F : 0F)
                .setStartDelay(show? 0L : UiUtils.COMPOSE_TRANSITION_DURATION)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        mCustomHeaderViewPager.setVisibility(View.VISIBLE);
                        mCustomHeaderViewPager.setAlpha(show? 0F : 1F);
                    }})
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mCustomHeaderViewPager.setVisibility(show? View.VISIBLE : View.GONE);
                        mCustomHeaderViewPager.setAlpha(1F);
                    }});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contacts_fragment;
    }

    @Override
    public void onContactCustomColorLoaded(final ContactPickerData data) {
        // Checks the callback is for the bound data, then redraws the list so contact colors
        // apply.
        mBinding.ensureBound(data);
        invalidateContactLists();
    }

    public void updateActionBar(ActionBar actionBar) {
        // The fragment runs without an action bar and only tints the status bar.
        actionBar.hide();
        UiUtils.setStatusBarNoChangeColor(getActivity(),
            getResources().getColor(R.color.compose_notification_bar_background));
    }

    @Override
    public void onGetOrCreateConversationSucceeded(ActionMonitor monitor, Object data,
            String conversationId) {
        // Results must belong to the monitor this fragment started.
        Assert.isTrue(monitor == mMonitor);
        Assert.isTrue(conversationId != null);
        // Opens the conversation with no message id or draft text and with the keyboard hidden.
        UIIntents.get().launchConversationActivity(getActivity(), conversationId, null /* messageId */,
                null /* messageText */, false /* showKeyboard */);
        // Clearing the monitor lets the next tap start a new lookup.
        mMonitor = null;
    }

    @Override
    public void onGetOrCreateConversationFailed(ActionMonitor monitor, Object data) {
        Assert.isTrue(monitor == mMonitor);
        LogUtil.e(LogUtil.BUGLE_TAG, "onGetOrCreateConversationFailed");
        // Also cleared on failure, so a failed lookup does not block later taps.
        mMonitor = null;
    }
    private void updateTextInputButtonsVisibility() {
        return;
    }
}
