/*
 * Keeps which of four exclusive modes a conversation screen is in as a single int and reports each
 * real change to an optional host. A null conversation id starts in picking the first contact, and
 * any other id starts in showing the conversation. onAddMoreParticipants and
 * onParticipantCountUpdated move between the add-more and full picker modes through setState,
 * which skips no-op changes. The state survives in a Parcel holding only that int, and clone gives
 * a copy detached from the host.
 */
package com.android.messaging.ui.conversation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which parts a conversation activity shows: the contact picker, picking the first contact or
 * adding more (or full), or the conversation. The host is told of each change.
 */
public class ConversationActivityUiState implements Parcelable, Cloneable {
    public interface ConversationActivityUiStateHost {
        void onConversationContactPickerUiStateChanged(int oldState, int newState,
                boolean animate);
    }

    /**
     * These values are written to the parcel as they are, so renumbering them changes how saved
     * state is read back.
     */
    public static final int STATE_CONTACT_PICKER_ONLY_INITIAL_CONTACT = 1;
    public static final int STATE_CONTACT_PICKER_ONLY_ADD_MORE_CONTACTS = 2;
    public static final int STATE_CONTACT_PICKER_ONLY_MAX_PARTICIPANTS = 3;
    public static final int STATE_CONVERSATION_ONLY = 4;

    private int mConversationContactUiState;
    private ConversationActivityUiStateHost mHost;

    public ConversationActivityUiState(final String conversationId) {
        // A null id gives state 1 (pick first contact); any non-null id gives state 4
        // (conversation only).
        mConversationContactUiState = conversationId == null
                ? STATE_CONTACT_PICKER_ONLY_INITIAL_CONTACT : STATE_CONVERSATION_ONLY;
    }

    /**
     * Only the state is restored; the host is not parceled, so a restored object tells no one of
     * changes until setHost is called.
     */
    private ConversationActivityUiState(final Parcel in) {
        mConversationContactUiState = in.readInt();
    }

    public void setHost(final ConversationActivityUiStateHost host) {
        mHost = host;
    }

    /** The user wants to add participants: the picker lets more contacts be chosen. */
    public void onAddMoreParticipants() {
        setState(STATE_CONTACT_PICKER_ONLY_ADD_MORE_CONTACTS, true);
    }

    /** The chosen contacts changed; the picker is full once no more may be added. */
    public void onParticipantCountUpdated(final boolean canAddMoreParticipants) {
        // Only toggles between states 2 and 3: in state 2 with canAddMoreParticipants false it
        // moves to 3, and in state 3 with true it moves back to 2; in states 1 and 4 the call does
        // nothing.
        if (mConversationContactUiState == STATE_CONTACT_PICKER_ONLY_ADD_MORE_CONTACTS
                && !canAddMoreParticipants) {
            setState(STATE_CONTACT_PICKER_ONLY_MAX_PARTICIPANTS, true);
        } else if (mConversationContactUiState == STATE_CONTACT_PICKER_ONLY_MAX_PARTICIPANTS
                && canAddMoreParticipants) {
            setState(STATE_CONTACT_PICKER_ONLY_ADD_MORE_CONTACTS, true);
        }
    }

    private void setState(final int state, final boolean animate) {
        final int oldState = mConversationContactUiState;
        // Returning before the host is told means the host only ever sees oldState different from
        // newState.
        if (oldState == state) {
            return;
        }
        mConversationContactUiState = state;
        if (mHost != null) {
            mHost.onConversationContactPickerUiStateChanged(oldState, state, animate);
        }
    }

    @Override
    public ConversationActivityUiState clone() {
        try {
            final ConversationActivityUiState clone = (ConversationActivityUiState) super.clone();
            // The copy is saved state, so it calls back no one
            clone.mHost = null;
            return clone;
        } catch (final CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the AssertionError
            // marks that branch as unreachable.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The only value written; it must match the single readInt in the Parcel constructor.
        dest.writeInt(mConversationContactUiState);
    }

    public static final Parcelable.Creator<ConversationActivityUiState> CREATOR =
            new Parcelable.Creator<ConversationActivityUiState>() {
                @Override
                public ConversationActivityUiState createFromParcel(final Parcel in) {
                    return new ConversationActivityUiState(in);
                }

                @Override
                public ConversationActivityUiState[] newArray(final int size) {
                    return new ConversationActivityUiState[size];
                }
            };
}
