/*
 * Lets the user edit one recipient group for mass messaging: load its members, add contacts,
 * remove a single contact, rename the group or delete it. Each change goes through the SDK proxy,
 * and the reply comes back on one of the mediator listener callbacks below. The working member
 * list lives in app preferences rather than in the fragment, and callbacks refresh it. The
 * deletingContact field and the group identifier together decide how an update reply is handled.
 * Every callback ignores replies whose group identifier differs from the one being edited.
 */
package com.android.messaging.ui.assistant;

import android.app.Service;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.events.AssistRecipientGroupUpdateEvent;
import com.android.messaging.ui.mediators.AssistantDeleteRecipientGroupMediator;
import com.android.messaging.ui.mediators.AssistantGetRecipientGroupMediator;
import com.android.messaging.ui.mediators.AssistantUpdateRecipientGroupMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllRecipientGroupsFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.google.common.collect.ImmutableList;

import java.util.List;

import icepick.State;

import org.greenrobot.eventbus.EventBus;

public class MassMessagingRecipientGroupEditFragment extends MassMessagingSelectedContactsFragment
    implements
    BaseItemsAdapter.BaseItemsAdapterListener,
    AssistantGetRecipientGroupMediator.Listener,
    AssistantUpdateRecipientGroupMediator.Listener,
    AssistantDeleteRecipientGroupMediator.Listener
{
    /**
     * The group being edited, saved and restored across recreation; every callback compares its
     * identifier with the reply's.
     */
    @State
    CallAssistRecipientsGroup recipientsGroup;

    /**
     * The group travels in the fragment arguments under "EXTRA_ITEM", and the toolbar is set up
     * with a left-aligned title and no elevation.
     */
    public static MassMessagingRecipientGroupEditFragment newInstance(CallAssistRecipientsGroup recGroup)
    {
        MassMessagingRecipientGroupEditFragment newFragment = new MassMessagingRecipientGroupEditFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_ITEM", recGroup);
        newFragment.setArguments(arguments);
        ToolBarConfig config = new ToolBarConfig();
        config.isTitleCentered = false;
        config.hasElevation = false;
        newFragment.assignToolBarConfig(config);

        return newFragment;
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable
                                  Bundle savedInstanceState)
    {
        // Only on a fresh start is the group taken from the arguments; after recreation the
        // restored field is kept. It is assigned before super.onViewCreated so the field is
        // already set when the parent's setup runs.
        if (savedInstanceState == null)
        {
            Parcelable entityItem = getArguments().getParcelable("EXTRA_ITEM");
            if (entityItem instanceof CallAssistRecipientsGroup)
            {
                recipientsGroup = (CallAssistRecipientsGroup) entityItem;
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void createMediator()
    {
        // One combined mediator, under a name unique to this class, routes get, update and delete
        // replies to the matching listener methods of this fragment.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        mMediator = new CombinedMediator(
            mediatorName,
            (BugleActionBarActivity) getActivity(),
            new ImmutableList.Builder()
                .add(new AssistantGetRecipientGroupMediator(this))
                .add(new AssistantUpdateRecipientGroupMediator(this))
                .add(new AssistantDeleteRecipientGroupMediator(this))
                .build());
    }

    @Override
    protected void processAddContactsClick()
    {
        addMoreContacts();
    }

    /**
     * Get currently selected contacts from preferences for recipients group
     */
    @Override
    protected List<UserContact> getCurSelectedContacts()
    {
        return BuglePrefs.getAppPrefs().getAssistantCurGroupSelectedContacts();
    }

    /**
     * Set currently selected contacts into preferences for recipients group
     */
    @Override
    protected void setCurSelectedContacts(List<UserContact> contacts)
    {
        BuglePrefs.getAppPrefs().setAssistantCurGroupSelectedContacts(contacts);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater)
    {
        inflater.inflate(R.menu.text_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Item 1 is shown as the rename action and item 2 as delete, both kept in the overflow
        // menu rather than on the toolbar.
        menu.findItem(R.id.menu_item1).setVisible(true);
        menu.findItem(R.id.menu_item1).setTitle(R.string.assistant_mass_messaging_rename_action);
        menu.findItem(R.id.menu_item1).setEnabled(true);
        menu.findItem(R.id.menu_item1).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        menu.findItem(R.id.menu_item2).setVisible(true);
        menu.findItem(R.id.menu_item2).setTitle(R.string.action_delete);
        menu.findItem(R.id.menu_item2).setEnabled(true);
        menu.findItem(R.id.menu_item2).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        BugleActionBarActivity activity = getBaseActivity();
        Resources r = activity.getResources();
        switch (item.getItemId())
        {
            case R.id.menu_item1:
                {
                    AlertDialog.Builder b = new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom);

                    View renameLayout = LayoutInflater.from(getContext()).inflate(R.layout.new_text_dialog_input, null);
                    EditText editText = renameLayout.findViewById(R.id.et_input);
                    editText.setHint(r.getString(R.string.assistant_mass_recipient_groups_new_group_hint));
                    // The field starts with the current name, and the show listener below moves
                    // the cursor to its end.
                    editText.setText(recipientsGroup.getName());

                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));

                    b.setView(renameLayout);
                    b.setMessage(null);
                    b.setPositiveButton(new SpannableString(r.getString(R.string.save)), (dialog, which) ->
                    {
                        String name = editText.getText().toString().trim();

                        // Trimmed input is checked twice: an empty name and a name longer than the
                        // configured label limit each show an error, and neither sends a request.
                        // With a limit of 30, a 31-character name is refused.
                        if (TextUtils.isEmpty(name))
                        {
                            activity.showDialog(getResources().getString(R.string.error_edit_label_empty));
                        } else
                        {
                            if (name.length() > UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength())
                            {
                                activity.showDialog(
                                    getResources().getString(
                                        R.string.maximum_chars_label_length,
                                        UiUtils.getConfigurationsProxy().getBotStepItemLabelMaxLength()));
                            } else
                            {
                                // The request goes out on a copy with its recipients cleared and
                                // the new name set, so the held group stays unchanged until the
                                // reply reaches onAssistantRecipientGroupUpdated.
                                CallAssistRecipientsGroup updateGroup = new CallAssistRecipientsGroup(recipientsGroup);
                                updateGroup.setRecipients(null);
                                updateGroup.setName(name);

                                mMediator.actionInProgressForceDisplay();

                                // The progress display is forced first, and the SDK call runs 300
                                // ms later on the main handler.
                                mMainHandler.postDelayed(() -> UiUtils.getSdkProxy().updateAssistantRecipientGroup(updateGroup, null), 300);
                            }
                        }
                    });

                    b.setNegativeButton(R.string.cancel, null);
                    final AlertDialog alertDialog = b.create();

                    // Once the dialog is visible, the field takes focus with the cursor after the
                    // existing text, and the soft keyboard is asked for 200 ms later if the input
                    // service exists.
                    alertDialog.setOnShowListener((dialog) ->
                    {
                        editText.requestFocus();
                        editText.setSelection((editText.getText()).length());

                        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
                        mMainHandler.postDelayed(() ->
                        {
                            if (imm == null)
                            {
                                return;
                            }
                            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

                        }, 200);

                    });
                    alertDialog.show();
                    break;
                }
            case R.id.menu_item2:
                {
                    // Delete asks for confirmation; on "yes" it forces the progress display and
                    // sends the delete request 300 ms later, with the reply arriving in
                    // onAssistantRecipientGroupDeleted or onAssistantRecipientGroupDeleteError.
                    new AlertDialog.Builder(activity, R.style.BugleTheme_AlertDialogCustom)
                        .setTitle(R.string.delete_confirmation_title)
                        .setMessage(r.getString(
                            R.string.are_you_sure_want_to_delete,
                            r.getString(R.string.assistant_mass_messaging_group_text).toLowerCase()))
                        .setPositiveButton(R.string.yes, (dlg, which) ->
                        {
                            mMediator.actionInProgressForceDisplay();
                            mMainHandler.postDelayed(
                                () -> UiUtils.getSdkProxy().deleteAssistantRecipientGroup(
                                    recipientsGroup.getIdentifier()),
                                300);
                        })
                        .setNegativeButton(R.string.no, null)
                        .show();
                    break;
                }
        }




        // Every item, including the two handled above, is still passed on to the parent.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData()
    {
        List<UserContact> curContacts = getCurSelectedContacts();
        // The server is asked for the group only when preferences hold no members (null or empty);
        // otherwise the stored list is shown at once.
        if (curContacts == null || curContacts.isEmpty())
        {
            mMediator.actionInProgressForceDisplay();
            getSdkProxy().getAssistantRecipientGroup(recipientsGroup.getIdentifier());
        } else
        {
            populateData();
        }
    }

    @Override
    protected void populateNewlySelectedContacts(List<UserContact> newSelectedContacts)
    {
        // Newly picked contacts are sent on a copy of the group with its recipients replaced; an
        // empty pick sends nothing and only redraws the list.
        if (!newSelectedContacts.isEmpty())
        {
            CallAssistRecipientsGroup updateGroup = new CallAssistRecipientsGroup(recipientsGroup);
            updateGroup.setRecipients(newSelectedContacts);

            mMediator.actionInProgressForceDisplay();

            mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantRecipientGroup(updateGroup, null), 300);
        } else
        {
            populateData();
        }
    }

    @Override
    protected void updateTitle()
    {
        // The toolbar title follows the group's name, which onAssistantRecipientGroupReceived
        // refreshes.
        getToolBarConfig().title = recipientsGroup.getName();
    }

    /**
     * The contact whose removal is waiting for a server reply; while it is non-null, an update
     * reply for this group takes the local-removal path.
     */
    private UserContact deletingContact;

    @Override
    protected boolean processDeletedContact(UserContact deletedContact,
                                            UserContact disablingContact,
                                            List<UserContact> newList)
    {
        this.deletingContact = deletedContact;
        mMediator.actionInProgress();

        // Only the removed contact's ID is sent, as a one-element list, whereas renames and
        // additions pass null here.
        getSdkProxy().updateAssistantRecipientGroup(
            recipientsGroup,
            new ImmutableList.Builder<String>()
                .add(deletedContact.getContactId())
                .build());

        // Returning false leaves the list untouched; the row is removed later, in
        // onAssistantRecipientGroupUpdated, once the server confirms.
        return false;
    }

    @Override
    public void onAssistantRecipientGroupReceived(CallAssistRecipientsGroup recipientsGroup)
    {
        // Only the name, count and member list are copied from the reply into the held group; its
        // identity stays the same.
        if (this.recipientsGroup.getIdentifier().equals(recipientsGroup.getIdentifier()))
        {
            mMediator.actionDoneOk();
            this.recipientsGroup.setName(recipientsGroup.getName());
            // fullSize and the group's recipient count both take the reply's member count, so a
            // reply with 12 recipients sets both to 12.
            fullSize = recipientsGroup.getRecipients().size();
            this.recipientsGroup.setRecipientsCount(fullSize);
            setCurSelectedContacts(recipientsGroup.getRecipients());
            populateData();
            invalidateOptionsMenu();
            getBaseActivity().invalidateActionBar();
        }
    }

    @Override
    public void onAssistantRecipientGroupReceiveError(String recipientsGroupId)
    {
        if (this.recipientsGroup.getIdentifier().equals(recipientsGroupId))
        {
            mMediator.actionDoneWithError(null);
            // After an error the same group is asked for again 500 ms later, and this repeats for
            // as long as errors keep coming back.
            mMainHandler.postDelayed(() -> getSdkProxy().getAssistantRecipientGroup(recipientsGroupId), 500);
        }
    }

    @Override
    public void onAssistantRecipientGroupUpdated(CallAssistRecipientsGroup recipientsGroup)
    {
        // A pending single-contact removal is finished locally without reloading: the contact is
        // dropped from the stored list and the adapter, and the count drops by one.
        if (deletingContact != null && this.recipientsGroup.getIdentifier().equals(recipientsGroup.getIdentifier()))
        {
            mMediator.actionDoneOk();

            List<UserContact> sdkCurContacts = getCurSelectedContacts();
            // Removal here depends on UserContact equality between the stored contact and
            // deletingContact.
            sdkCurContacts.remove(this.deletingContact);
            fullSize = sdkCurContacts.size();
            this.recipientsGroup.setRecipientsCount(fullSize);
            setCurSelectedContacts(sdkCurContacts);

            //Remove from adapter locally
            contactsAdapter.removeItem2(this.deletingContact);
            // Cleared so the next update reply, such as a rename, is not mistaken for a removal.
            this.deletingContact = null;
            updateEmptyUI();

            // A sticky event carries the updated group, so a subscriber that registers later still
            // receives it.
            EventBus.getDefault().postSticky(new AssistRecipientGroupUpdateEvent(this.recipientsGroup));
        } else if (this.recipientsGroup.getIdentifier().equals(recipientsGroup.getIdentifier()))
        {
            // Rename and add replies reuse the receive path, which rewrites the name, count and
            // stored members from the server's copy.
            onAssistantRecipientGroupReceived(recipientsGroup);
            EventBus.getDefault().postSticky(new AssistRecipientGroupUpdateEvent(this.recipientsGroup));
        }
    }

    @Override
    public void onAssistantRecipientGroupUpdateError(String recipientsGroupId)
    {
        if (this.recipientsGroup.getIdentifier().equals(recipientsGroupId))
        {
            // A failed update also clears any pending removal, so the contact stays in the list
            // and the next reply is handled normally.
            this.deletingContact = null;
            mMediator.actionDoneWithError(null);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        }
    }

    @Override
    public void onAssistantRecipientGroupDeleted(String recipientsGroupId)
    {
        if (this.recipientsGroup.getIdentifier().equals(recipientsGroupId))
        {
            // The static flag on the all-groups fragment is set before navigating back.
            MassMessagingAllRecipientGroupsFragment.FORCE_REFRESH_TABLE = true;
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void onAssistantRecipientGroupDeleteError(String recipientsGroupId)
    {
        if (this.recipientsGroup.getIdentifier().equals(recipientsGroupId))
        {
            // A failed delete keeps the user on this screen and shows a generic error message.
            mMediator.actionDoneWithError(null);
            getBaseActivity().showDialog(getString(R.string.error_executing_operation));
        }
    }
}
