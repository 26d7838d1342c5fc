/*
 * Drives the connection lifecycle of one group through eight shared state objects: from
 * Disconnected, through an optional connection delay, a SIP address lookup and media and server
 * connection, to Connected, and back down through Disconnecting and MediaChannelDisconnected or a
 * TemporaryDisconnected hold. Callers raise events through the synchronized API methods on the
 * context. Each method records its event name in _transition and forwards the event to the current
 * state object. That state's handler calls actions on the owning SdkGroupFSMProxy and then
 * installs the next state. The owner must be set before any handler or entry action runs, because
 * all of them reach it through getOwner. Serialization stores only state ids, which _States maps
 * back to the shared state objects.
 */
package com.belravan.client.sdk.internal.sdkGroupFSM;

import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;

import java.util.Map;

/**
 * Holds the current state (the inherited _state), an optional state stack and the name of the
 * event being handled. It exposes one synchronized method per event, so events for one context are
 * handled one at a time and a handler always finishes before the next event starts.
 */
public class SdkGroupFSMContext extends
        statemap.FSMContext implements java.io.Serializable
{
    private static final long serialVersionUID =
        1L;

    /**
     * _States is indexed by state id: each slot must hold the state whose constructor id equals
     * that index (Disconnected 0 through TemporaryDisconnected 7). valueOf and readObject turn
     * stored ids back into states by plain array lookup, so reordering this list or changing an id
     * would bring a saved Connected (id 4) back as a different state. Being static, it is never
     * written with a context.
     */
    private static transient SdkGroupFSMProxyState _States[] =
    {
        SdkGroupFSMContext.SdkGroupMap.Disconnected,
        SdkGroupFSMContext.SdkGroupMap.DelayedConnection,
        SdkGroupFSMContext.SdkGroupMap.ServerSIPAddressReceiving,
        SdkGroupFSMContext.SdkGroupMap.MediaChannelConnecting,
        SdkGroupFSMContext.SdkGroupMap.Connected,
        SdkGroupFSMContext.SdkGroupMap.Disconnecting,
        SdkGroupFSMContext.SdkGroupMap.MediaChannelDisconnected,
        SdkGroupFSMContext.SdkGroupMap.TemporaryDisconnected
    };

    //---------------------------------------------------------------
    // Member methods.
    //

    public SdkGroupFSMContext (
            final SdkGroupFSMProxy owner)
    {
        // The one-argument constructor always starts in Disconnected. The start state's entry
        // action is run by enterStartState, not here.
        super (SdkGroupFSMContext.SdkGroupMap.Disconnected);

        // Unlike setOwner, this does not check for null. A null owner only fails once an action
        // calls getOwner, for example in Disconnected's entry.
        _owner = owner;
    }

    public SdkGroupFSMContext (
            final SdkGroupFSMProxy owner,
            final SdkGroupFSMProxyState initState)
    {
        // Lets the caller pick the starting state, for example one obtained through valueOf.
        // enterStartState then runs that state's entry action.
        super (initState);

        _owner = owner;
    }

    @Override
    public synchronized void enterStartState ()
    {
        // Runs only the current state's entry action: no exit action and no transition name. For
        // the default start state this resets the owner's info with true and clears
        // connectionEstablishedOnce. Because it is separate from construction, the owner is
        // already in place when entry first uses it.
        getState ().entry (this);

        return;
    }

    //---------------------------------------------------------------
    // API methods.
    //

    public synchronized void connectToGroup (
            final GroupId groupId, final Map<String, Object> connectData)
    {
        // _transition holds the event name while the state handles it, and the base Default reads
        // it back through getTransition for its exception message. connectToGroup has an effect
        // only in Disconnected. Disconnecting and TemporaryDisconnected drop it silently, and the
        // other five states throw TransitionUndefinedException.
        _transition = "connectToGroup";
        getState ().connectToGroup (this, groupId, connectData);
        // This is not in a finally block, so a handler that throws leaves the event name in
        // _transition until the next event overwrites it.
        _transition = "";

        return;
    }

    public synchronized void connectionDelayEnded ()
    {
        // connectionDelayEnded acts only in DelayedConnection. Every other state ignores it
        // through SdkGroupMap_Default, so a delay that ends after that state was left changes
        // nothing.
        _transition = "connectionDelayEnded";
        getState ().connectionDelayEnded (this);
        _transition = "";

        return;
    }

    public synchronized void disconnectRealChannel (final boolean isUserLastInGroupUpdate)
    {
        // disconnectRealChannel is a self transition in ServerSIPAddressReceiving,
        // MediaChannelConnecting and Connected, so no exit or entry action runs. The other five
        // states ignore it.
        _transition = "disconnectRealChannel";
        getState ().disconnectRealChannel (this, isUserLastInGroupUpdate);
        _transition = "";

        return;
    }

    public synchronized void disconnectWithNextGroupId (final GroupId nextGroupId)
    {
        // DelayedConnection and TemporaryDisconnected go straight to Disconnected on this event,
        // ServerSIPAddressReceiving goes to MediaChannelDisconnected, and MediaChannelConnecting
        // and Connected go to Disconnecting. MediaChannelDisconnected and Disconnecting ignore it.
        // In Disconnected it reaches that state's Default, which ends the task and re-enters
        // Disconnected.
        _transition = "disconnectWithNextGroupId";
        getState ().disconnectWithNextGroupId (this, nextGroupId);
        _transition = "";

        return;
    }

    public synchronized void establishConnectionToRealChannel (final boolean isSecondUserJoined)
    {
        // establishConnectionToRealChannel is handled in DelayedConnection,
        // ServerSIPAddressReceiving, MediaChannelConnecting and Connected. The other four states
        // ignore it.
        _transition = "establishConnectionToRealChannel";
        getState ().establishConnectionToRealChannel (this, isSecondUserJoined);
        _transition = "";

        return;
    }

    public synchronized void mediaChannelConnected ()
    {
        // mediaChannelConnected moves MediaChannelConnecting forward and is ignored in Connected,
        // Disconnecting and TemporaryDisconnected. Disconnected handles it through its Default.
        // DelayedConnection, ServerSIPAddressReceiving and MediaChannelDisconnected throw
        // TransitionUndefinedException.
        _transition = "mediaChannelConnected";
        getState ().mediaChannelConnected (this);
        _transition = "";

        return;
    }

    public synchronized void mediaChannelDisconnected ()
    {
        // mediaChannelDisconnected is handled in MediaChannelConnecting, Connected and
        // Disconnecting, where it picks a retry or teardown path. The other five states ignore it.
        _transition = "mediaChannelDisconnected";
        getState ().mediaChannelDisconnected (this);
        _transition = "";

        return;
    }

    public synchronized void reconnect ()
    {
        // reconnect acts only in TemporaryDisconnected; all other states ignore it.
        _transition = "reconnect";
        getState ().reconnect (this);
        _transition = "";

        return;
    }

    public synchronized void serverConnected (final Map<String, Object> connectionInfo)
    {
        // serverConnected acts in ServerSIPAddressReceiving and MediaChannelConnecting.
        // Disconnecting and TemporaryDisconnected ignore it, and Disconnected runs its Default.
        // DelayedConnection, Connected and MediaChannelDisconnected throw
        // TransitionUndefinedException.
        _transition = "serverConnected";
        getState ().serverConnected (this, connectionInfo);
        _transition = "";

        return;
    }

    public synchronized void serverConnectionFailed ()
    {
        // Dispatch is the same as for serverConnected. In ServerSIPAddressReceiving and
        // MediaChannelConnecting, connectionEstablishedOnce decides between TemporaryDisconnected
        // and Disconnected. It is ignored in Disconnecting and TemporaryDisconnected, goes to
        // Default in Disconnected, and throws in DelayedConnection, Connected and
        // MediaChannelDisconnected.
        _transition = "serverConnectionFailed";
        getState ().serverConnectionFailed (this);
        _transition = "";

        return;
    }

    public synchronized void serverDisconnected ()
    {
        // serverDisconnected acts only in MediaChannelDisconnected, where it ends in Disconnected.
        // All other states ignore it.
        _transition = "serverDisconnected";
        getState ().serverDisconnected (this);
        _transition = "";

        return;
    }

    public synchronized void serverDisconnectionFailed ()
    {
        // Ignored everywhere except MediaChannelDisconnected, which reports the failed disconnect
        // and then moves to Disconnected.
        _transition = "serverDisconnectionFailed";
        getState ().serverDisconnectionFailed (this);
        _transition = "";

        return;
    }

    public synchronized void sessionTemporaryDisconnected (final Group.ConnectionStateTransitionReason reason)
    {
        // sessionTemporaryDisconnected is handled by six states. TemporaryDisconnected drops it
        // through its silent Default. Disconnected runs its own Default, which ends the task and
        // re-enters Disconnected.
        _transition = "sessionTemporaryDisconnected";
        getState ().sessionTemporaryDisconnected (this, reason);
        _transition = "";

        return;
    }

    public synchronized void sipAddressReceived (final Map<String, Object> connectData)
    {
        // sipAddressReceived acts only in ServerSIPAddressReceiving. Elsewhere it is ignored, so
        // an address that arrives after that state was left changes nothing.
        _transition = "sipAddressReceived";
        getState ().sipAddressReceived (this, connectData);
        _transition = "";

        return;
    }

    public synchronized void sipAddressReceivingFailed ()
    {
        // sipAddressReceivingFailed acts only in ServerSIPAddressReceiving. Disconnecting and
        // TemporaryDisconnected ignore it, Disconnected runs its Default, and DelayedConnection,
        // MediaChannelConnecting, Connected and MediaChannelDisconnected throw
        // TransitionUndefinedException.
        _transition = "sipAddressReceivingFailed";
        getState ().sipAddressReceivingFailed (this);
        _transition = "";

        return;
    }

    public synchronized void temporaryDisconnectTimedOut ()
    {
        // temporaryDisconnectTimedOut acts only in TemporaryDisconnected and is ignored in all
        // other states.
        _transition = "temporaryDisconnectTimedOut";
        getState ().temporaryDisconnectTimedOut (this);
        _transition = "";

        return;
    }

    //---------------------------------------------------------------
    // State lookup.
    //

    public SdkGroupFSMProxyState valueOf (
            final int stateId)
        throws
            ArrayIndexOutOfBoundsException
    {
        // Looks the id up by array position. For example, valueOf(3) returns
        // MediaChannelConnecting. An id outside 0 to 7 throws ArrayIndexOutOfBoundsException
        // instead of returning null.
        return (_States[stateId]);
    }

    //---------------------------------------------------------------
    // Member methods.
    //

    public SdkGroupFSMProxyState getState ()
        throws
            statemap.StateUndefinedException
    {
        // _state is null between clearState and setState inside a transition. Calling getState on
        // that path throws StateUndefinedException, and so does raising another event, since every
        // API method calls getState.
        if (_state == null)
        {
            throw (
                new statemap.StateUndefinedException ());
        }

        // The cast holds because only SdkGroupFSMProxyState objects are ever installed: the
        // constructors, every setState call and readObject all take states defined in this class.
        return ((SdkGroupFSMProxyState) _state);
    }

    protected SdkGroupFSMProxy getOwner ()
    {
        // Handlers reach the owner only through this getter. It returns null after deserialization
        // until setOwner is called.
        return (_owner);
    }

    public void setOwner (
            final SdkGroupFSMProxy owner)
    {
        // Rejects null. _owner is transient and readObject does not restore it, so setOwner is how
        // an owner is reattached after deserialization.
        if (owner == null)
        {
            throw new NullPointerException (
                "null owner");
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    //---------------------------------------------------------------
    // Serialization.
    //

    private void writeObject (
            final java.io.ObjectOutputStream ostream)
        throws
            java.io.IOException
    {
        int i;
        int size;

        // The stream holds the stack size, then each stacked state's id from index 0 upward, then
        // the current state's id. A null stack is written as size 0. Example: no stack and current
        // state Connected writes the ints 0 and 4.
        size = (_stateStack == null) ? 0 : _stateStack.size ();
        ostream.writeInt (size);

        for (i = 0; i < size; ++i)
        {
            ostream.writeInt (((SdkGroupFSMProxyState) _stateStack.get (i)).getId ());
        }

        // A current state must be set, because its id is read here.
        ostream.writeInt (_state.getId ());

        return;
    }

    private void readObject (
            final java.io.ObjectInputStream istream)
        throws
            java.io.IOException
    {
        int size;
        int i;

        // The ints are read back in the order writeObject wrote them. A size of 0 restores a null
        // stack, so both a null stack and an empty one come back as null.
        size = istream.readInt ();

        if (size == 0)
        {
            _stateStack = null;
        }
        else
        {
            _stateStack = new java.util.Stack<statemap.State> ();

            for (i = 0; i < size; ++i)
            {
                // Inserting at index i keeps the stacked states in the order they were written.
                _stateStack.add (
                    i,
                    _States[istream.readInt ()]);
            }
        }

        // The id is resolved through _States, so the restored context shares the same state
        // objects as every other context. An id outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException. The owner is not restored here.
        _state = _States[istream.readInt ()];

        return;
    }

    //---------------------------------------------------------------
    // Member data.
    //

    private transient SdkGroupFSMProxy _owner;

    //---------------------------------------------------------------
    // Enumeration of different map classes constructed by this FSM.
    //

    abstract static class SdkGroupMap
    {

        //-----------------------------------------------------------
        // Static object referenced by the context.
        //

        public static final SdkGroupMap_Disconnected Disconnected =
            new SdkGroupMap_Disconnected ("SdkGroupMap.Disconnected", 0);
        /**
         * Each id passed here must equal the state's index in _States. The name string is what
         * debug output and TransitionUndefinedException messages show.
         */
        public static final SdkGroupMap_DelayedConnection DelayedConnection =
            new SdkGroupMap_DelayedConnection ("SdkGroupMap.DelayedConnection", 1);
        public static final SdkGroupMap_ServerSIPAddressReceiving ServerSIPAddressReceiving =
            new SdkGroupMap_ServerSIPAddressReceiving ("SdkGroupMap.ServerSIPAddressReceiving", 2);
        public static final SdkGroupMap_MediaChannelConnecting MediaChannelConnecting =
            new SdkGroupMap_MediaChannelConnecting ("SdkGroupMap.MediaChannelConnecting", 3);
        public static final SdkGroupMap_Connected Connected =
            new SdkGroupMap_Connected ("SdkGroupMap.Connected", 4);
        public static final SdkGroupMap_Disconnecting Disconnecting =
            new SdkGroupMap_Disconnecting ("SdkGroupMap.Disconnecting", 5);
        public static final SdkGroupMap_MediaChannelDisconnected MediaChannelDisconnected =
            new SdkGroupMap_MediaChannelDisconnected ("SdkGroupMap.MediaChannelDisconnected", 6);
        public static final SdkGroupMap_TemporaryDisconnected TemporaryDisconnected =
            new SdkGroupMap_TemporaryDisconnected ("SdkGroupMap.TemporaryDisconnected", 7);
    }

    //---------------------------------------------------------------
    // Abstract base class representing all states of the SdkGroupFSM
    // which can receive transitions.
    //

    public abstract static class SdkGroupFSMProxyState
        extends
            statemap.State
    {
        private static final long serialVersionUID =
            1L;

        protected SdkGroupFSMProxyState (
                final String name,
                final int id)
        {
            // The name is returned by getName in Default's exception message. The id is the value
            // writeObject stores for this state.
            super (name, id);
        }

        protected void connectToGroup (
                final SdkGroupFSMContext context,
                final GroupId groupId, final Map<String, Object> connectData)
        {
            // Each event hook here forwards to Default. An event a state does not override
            // therefore ends in that state's Default: an exception from this base, a silent no-op
            // in Disconnecting and TemporaryDisconnected, or a reset in Disconnected. No concrete
            // state reaches this hook for the nine events that SdkGroupMap_Default overrides.
            Default (context);
        }

        protected void connectionDelayEnded (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void disconnectRealChannel (
                final SdkGroupFSMContext context,
                final boolean isUserLastInGroupUpdate)
        {
            Default (context);
        }

        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
            Default (context);
        }

        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
            Default (context);
        }

        protected void mediaChannelConnected (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void mediaChannelDisconnected (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void reconnect (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void serverConnected (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectionInfo)
        {
            Default (context);
        }

        protected void serverConnectionFailed (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void serverDisconnected (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void serverDisconnectionFailed (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
            Default (context);
        }

        protected void sipAddressReceived (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectData)
        {
            Default (context);
        }

        protected void sipAddressReceivingFailed (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void temporaryDisconnectTimedOut (
                final SdkGroupFSMContext context)
        {
            Default (context);
        }

        protected void Default (
                final SdkGroupFSMContext context)
        {
            // Only the log line depends on the debug flag; the exception below is thrown either
            // way.
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("TRANSITION   : Default");
            }

            // The message names the state and the event, for example "State:
            // SdkGroupMap.Connected, Transition: serverConnected". clearState is never called on
            // this path, so the context stays in the state it was in.
            throw (
                new statemap.TransitionUndefinedException (
                    "State: " +
                    context.getState ().getName () +
                    ", Transition: " +
                    context.getTransition ()));
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
            // Empty in the base. All eight concrete states override entry. It runs after setState
            // on every transition that is not a self transition, and once from enterStartState.
            return;
        }

        protected void exit (
                final SdkGroupFSMContext context)
        {
            // No state overrides exit, so the exit calls made before each non-self transition run
            // this empty body.
            return;
        }
    }

    //---------------------------------------------------------------
    // Base state that ignores the listed transitions instead of
    // failing on them.
    //

    protected static class SdkGroupMap_Default
        extends
            SdkGroupFSMProxyState
    {
        private static final long serialVersionUID =
            1L;

        protected SdkGroupMap_Default (
                final String name,
                final int id)
        {
            super (name, id);
        }

        /**
         * For every state that extends this class and does not override them, nine events are
         * absorbed here. Each one logs three debug lines and returns without calling exit, entry,
         * setState or any owner action, so the current state stays put. Without these overrides
         * the events would reach Default, which throws in most states.
         */
        protected void connectionDelayEnded (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                // The LEAVING STATE line is printed even though no state change follows.
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.connectionDelayEnded()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.connectionDelayEnded()");
            }

            return;
        }

        protected void temporaryDisconnectTimedOut (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.temporaryDisconnectTimedOut()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.temporaryDisconnectTimedOut()");
            }

            return;
        }

        protected void sipAddressReceived (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectData)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.sipAddressReceived(Map<String, Object> connectData)");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.sipAddressReceived(Map<String, Object> connectData)");
            }

            return;
        }

        /**
         * Absorbed in Disconnected, DelayedConnection, ServerSIPAddressReceiving,
         * MediaChannelDisconnected and TemporaryDisconnected. MediaChannelConnecting, Connected
         * and Disconnecting override it to react to the media drop.
         */
        protected void mediaChannelDisconnected (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.mediaChannelDisconnected()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.mediaChannelDisconnected()");
            }

            return;
        }

        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            return;
        }

        /**
         * The isUserLastInGroupUpdate argument is read only by Connected's override; here it is
         * discarded along with the event.
         */
        protected void disconnectRealChannel (
                final SdkGroupFSMContext context,
                final boolean isUserLastInGroupUpdate)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
            }

            return;
        }

        protected void serverDisconnected (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.serverDisconnected()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.serverDisconnected()");
            }

            return;
        }

        protected void serverDisconnectionFailed (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.serverDisconnectionFailed()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.serverDisconnectionFailed()");
            }

            return;
        }

        /**
         * Only TemporaryDisconnected overrides reconnect, so in every other state this no-op
         * handles it.
         */
        protected void reconnect (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Default");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Default.reconnect()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Default.reconnect()");
            }

            return;
        }
    }

    /**
     * Idle state, and the start state for the one-argument constructor. Its entry clears the
     * owner's per-connection info and connectionEstablishedOnce, so a failure during the next
     * connection attempt counts as a first-attempt failure. connectToGroup is its only transition
     * out. Its Default handles six other events by ending the task and re-entering Disconnected.
     */
    static final class SdkGroupMap_Disconnected
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_Disconnected (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    // resetAllAdditionalInfoOnFullyDisconnected gets true here, while the entries of Disconnecting
    // and MediaChannelDisconnected pass false.
    SdkGroupFSMProxy proxy =
        context.getOwner();

    proxy.resetAllAdditionalInfoOnFullyDisconnected(true);
    // With this flag false, the next failure in ServerSIPAddressReceiving or
    // MediaChannelConnecting takes the branch to Disconnected instead of TemporaryDisconnected.
    // Only Connected's entry sets it back to true.
    proxy.setConnectionEstablishedOnce(false);
}

            return;
        }

        /**
         * Handles disconnectWithNextGroupId, mediaChannelConnected, serverConnected,
         * serverConnectionFailed, sessionTemporaryDisconnected and sipAddressReceivingFailed while
         * disconnected. It ends the owner's task and re-enters Disconnected, so entry's resets run
         * again. This is a full transition rather than a self transition.
         */
        protected void Default (
                final SdkGroupFSMContext context)
        {
            final SdkGroupFSMProxy proxy =
                context.getOwner ();

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Disconnected");
            }

            // exit is reached through getState, so it has to be called before clearState removes
            // the current state.
            context.getState ().exit (context);

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnected.Default()");
            }

            // From here until setState in the finally block the context has no current state.
            context.clearState ();

            try
            {
                proxy.markTaskAsEnded ();
            }
            finally
            {
                if (context.getDebugFlag ())
                {
                    context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnected.Default()");
                }

                // setState and entry sit in finally, so the context returns to Disconnected even
                // if markTaskAsEnded throws. entry runs only after the new state is current.
                context.setState (SdkGroupMap.Disconnected);
                context.getState ().entry (context);
            }

            return;
        }

        /**
         * Picks one of three start paths. The alone check comes first, so a user alone in groupId
         * goes to DelayedConnection even when connectData is supplied. Otherwise non-null
         * connectData skips the SIP lookup and connects media directly, and null connectData
         * requests a SIP address first. Example: not alone and connectData null leads to
         * ServerSIPAddressReceiving.
         */
        protected void connectToGroup (
                final SdkGroupFSMContext context,
                final GroupId groupId, final Map<String, Object> connectData)
        {
 {
    SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Disconnected");
    }

    if (proxy.isUserAloneInGroup(groupId))
    {
        // isAloneInGroup transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
        }

        context.clearState();

        try
        {
{
    // setCurrentGroupInfoById runs first in all three branches, before any dialing, connecting or
    // address request.
    proxy.setCurrentGroupInfoById (groupId);
    proxy.prepareForDialSound();
    proxy.startManagingChannels();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
            }

            // DelayedConnection's entry starts the delay timer. The connection itself starts on
            // connectionDelayEnded or establishConnectionToRealChannel.
            context.setState(SdkGroupMap.DelayedConnection);
            context.getState ().entry (context);
        }
    }
    else if (connectData != null)
    {
        // connectData transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
        }

        context.clearState();

        try
        {
{
    proxy.setCurrentGroupInfoById (groupId);
    // Media connection and the server connect operation both start here, so MediaChannelConnecting
    // can receive serverConnected and mediaChannelConnected in either order.
    proxy.connectToMediaChannel (connectData, false);
    proxy.startServerConnectOperation();
    proxy.startManagingChannels();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
        }

        context.clearState();

        try
        {
{
    proxy.setCurrentGroupInfoById (groupId);
    // Without connect data the SIP address is requested first. ServerSIPAddressReceiving connects
    // media when sipAddressReceived delivers it.
    proxy.receiveSIPAddress();
    proxy.startServerConnectOperation();
    proxy.startManagingChannels();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnected.connectToGroup(GroupId groupId, Map<String, Object> connectData)");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
}

            return;
        }
    }

    /**
     * Entered only from Disconnected's alone-in-group branch. Entry starts a delay timer, and the
     * connection begins either when the delay ends or earlier, when
     * establishConnectionToRealChannel arrives. A disconnect or session loss before then cancels
     * the timer and returns to Disconnected without any media or server connect having been
     * started.
     */
    static final class SdkGroupMap_DelayedConnection
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_DelayedConnection (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    // Every path out of this state except connectionDelayEnded calls
    // invalidateDelayedConnectionTimer first.
    proxy.startDelayedConnectionTimer();
}

            return;
        }

        /**
         * Starts the dial sound, then makes the same choice as Disconnected: connect media
         * directly if the owner has group connect data, otherwise request a SIP address. Here
         * connectToMediaChannel gets true as its second argument; establishConnectionToRealChannel
         * passes false.
         */
        protected void connectionDelayEnded (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.DelayedConnection");
    }

    if (proxy.groupConnectData() != null)
    {
        // connectData transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.connectionDelayEnded()");
        }

        context.clearState();

        try
        {
{
    proxy.startPlayingDialSound();
    proxy.connectToMediaChannel(proxy.latestConnectData(), true);
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.connectionDelayEnded()");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.connectionDelayEnded()");
        }

        context.clearState();

        try
        {
{
    proxy.startPlayingDialSound();
    proxy.receiveSIPAddress();
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.connectionDelayEnded()");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Only the timer and the sounds are undone, since no media or server connection was
         * started in this state. No server disconnect runs, and the state goes straight to
         * Disconnected, ending the task.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.DelayedConnection");
    }
    // default transition.
    if (true)
    {
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.disconnectWithNextGroupId(GroupId nextGroupId)");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateDelayedConnectionTimer();
    proxy.stopCurrentMediaSounds();
    // Disconnects the caller asked for pass nextGroupId to unmuteMicAndNotify and
    // playMediaOnDisconnectToGroup, while failure paths pass the owner's silenceGroupId.
    proxy.unmuteMicAndNotify(nextGroupId);
    proxy.playMediaOnDisconnectToGroup(nextGroupId);
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.disconnectWithNextGroupId(GroupId nextGroupId)");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * An early start: the delay timer is cancelled and the dial sound stopped before
         * connecting. The media-or-SIP choice then follows groupConnectData, as in
         * connectionDelayEnded.
         */
        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.DelayedConnection");
    }

    if (proxy.groupConnectData() != null)
    {
        // connectData transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.establishConnectionToRealChannel(boolean isSecondUserJoined)");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateDelayedConnectionTimer();
    proxy.stopPlayingDialSound();
    proxy.connectToMediaChannel (proxy.latestConnectData (), false);
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else
    {
        // default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.establishConnectionToRealChannel(boolean isSecondUserJoined)");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateDelayedConnectionTimer();
    proxy.stopPlayingDialSound();
    proxy.receiveSIPAddress();
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Handled as a full failure here, whatever connectionEstablishedOnce holds. The client is
         * told the connection failed, the mic is unmuted toward silenceGroupId and channel
         * management stops before Disconnected.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.DelayedConnection");
    }
    // default transition.
    if (true)
    {
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.DelayedConnection.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateDelayedConnectionTimer();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.DelayedConnection.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }
    }

    /**
     * Waits for the SIP address needed to connect media, sometimes with a server connect operation
     * running alongside. Only sipAddressReceived, or establishConnectionToRealChannel when group
     * connect data exists, moves it on to MediaChannelConnecting. serverConnected and
     * disconnectRealChannel are self transitions. Failures go to TemporaryDisconnected or
     * Disconnected depending on connectionEstablishedOnce.
     */
    static final class SdkGroupMap_ServerSIPAddressReceiving
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_ServerSIPAddressReceiving (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    // Sends the same connecting notification that MediaChannelConnecting sends on entry.
    context.getOwner().notifyAboutMediaConnectingState();
}

            return;
        }

        protected void disconnectRealChannel (
                final SdkGroupFSMContext context,
                final boolean isUserLastInGroupUpdate)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }
    // Self transition: the current state is saved before clearState and restored with setState.
    // Neither exit nor entry runs, so the action sends the connecting notification itself.
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
        }

        context.clearState();

        try
        {
{
    proxy.notifyAboutMediaConnectingState();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * Cancels the server connect and the SIP lookup and starts the server disconnect. It then
         * goes straight to MediaChannelDisconnected, skipping the Disconnecting step that waits
         * for mediaChannelDisconnected. MediaChannelDisconnected waits for serverDisconnected or
         * serverDisconnectionFailed.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    // nextGroupDisconnect transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.disconnectWithNextGroupId(GroupId nextGroupId)");
    }

    context.clearState();

    try
    {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.cancelReceiveSIPAddressOperation();
    proxy.notifySessionOnDisconnectEventStarted();
    proxy.startServerDisconnectOperation();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(nextGroupId);
    proxy.updateDisconnectedGroup();
    proxy.playMediaOnDisconnectToGroup(nextGroupId);
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.disconnectWithNextGroupId(GroupId nextGroupId)");
        }

        context.setState(SdkGroupMap.MediaChannelDisconnected);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * With group connect data, the SIP lookup is cancelled and media connects with the latest
         * data. Without it, the state only stops the dial sound and keeps waiting for the address.
         */
        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    if (proxy.groupConnectData() != null)
    {
        // connectData transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.establishConnectionToRealChannel(boolean isSecondUserJoined)");
        }

        context.clearState();

        try
        {
{
    proxy.cancelReceiveSIPAddressOperation();
    proxy.stopPlayingDialSound();
    proxy.connectToMediaChannel(proxy.latestConnectData(), false);
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else
    {
        // default transition.
        final SdkGroupFSMProxyState endState =
            context.getState();
        // self transition

        if (true)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.clearState();

            try
            {
{
    proxy.stopPlayingDialSound();
}

            }
            finally
            {
                if (context.getDebugFlag ())
                {
                    context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.establishConnectionToRealChannel(boolean isSecondUserJoined)");
                }

                context.setState(endState);
                //No entry action because it's a self transition
            }
        }
    }
}

            return;
        }

        /**
         * The server may finish before the address arrives. The muted state and connection info
         * are recorded, but the state does not change until sipAddressReceived.
         */
        protected void serverConnected (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectionInfo)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.serverConnected(Map<String, Object> connectionInfo)");
        }

        context.clearState();

        try
        {
{
    proxy.syncUserMutedState();
    proxy.updateConnectedGroupWithConnectionInfo (connectionInfo);
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.serverConnected(Map<String, Object> connectionInfo)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * connectionEstablishedOnce picks the branch. It is true only if Connected was entered
         * after the last entry into Disconnected, Disconnecting or MediaChannelDisconnected; then
         * the lookup is cancelled and TemporaryDisconnected's entry starts its timer. If false,
         * everything is torn down into Disconnected. Example: on the first attempt after
         * connectToGroup the flag is false, so the client receives the system-failure
         * notification.
         */
        protected void serverConnectionFailed (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    if (proxy.connectionEstablishedOnce())
    {
        // reconnectWithinTimeout transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.serverConnectionFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelReceiveSIPAddressOperation();
    // This path resets the stored reason, whereas sessionTemporaryDisconnected stores the reason
    // it was given.
    proxy.resetTempDisconnectStateTransitionReason();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.serverConnectionFailed()");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.serverConnectionFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelReceiveSIPAddressOperation();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.serverConnectionFailed()");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Same split as serverConnectionFailed, but both the server connect and the SIP lookup are
         * cancelled. On the TemporaryDisconnected path the given reason is stored on the owner.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    if (proxy.connectionEstablishedOnce())
    {
        // reconnectWithinTimeout transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.cancelReceiveSIPAddressOperation();
    proxy.setTempDisconnectStateTransitionReason (reason);
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.cancelReceiveSIPAddressOperation();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Stores the SIP connect data on the group and then connects media with it. The state
         * moves on whether or not serverConnected has arrived; MediaChannelConnecting asks the
         * owner about the server state when media connects.
         */
        protected void sipAddressReceived (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectData)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    // default transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceived(Map<String, Object> connectData)");
    }

    context.clearState();

    try
    {
{
    proxy.updateGroupWithSipConnectData (connectData);
    // The second argument is whether the user is alone in the group at this moment. The
    // caller-driven paths pass fixed true or false instead.
    proxy.connectToMediaChannel(connectData, proxy.isUserAloneInGroup());
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceived(Map<String, Object> connectData)");
        }

        context.setState(SdkGroupMap.MediaChannelConnecting);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * Same branching as serverConnectionFailed, except that the server connect operation is
         * cancelled instead of the SIP lookup.
         */
        protected void sipAddressReceivingFailed (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.ServerSIPAddressReceiving");
    }

    if (proxy.connectionEstablishedOnce())
    {
        // reconnectWithinTimeout transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceivingFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.resetTempDisconnectStateTransitionReason();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceivingFailed()");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceivingFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.ServerSIPAddressReceiving.sipAddressReceivingFailed()");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }
    }

    /**
     * Waits for both the media channel and the server connection. Connected is reached by
     * whichever event completes the pair: mediaChannelConnected when the owner reports the server
     * connected, or serverConnected when it reports media connected. Media drops are retried while
     * canStartMediaConnectionRetry allows, either in place or through a new SIP lookup, and
     * otherwise end in Disconnected.
     */
    static final class SdkGroupMap_MediaChannelConnecting
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_MediaChannelConnecting (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    context.getOwner().notifyAboutMediaConnectingState();
}

            return;
        }

        /**
         * Self transition that only mutes the channel and repeats the connecting notification.
         */
        protected void disconnectRealChannel (
                final SdkGroupFSMContext context,
                final boolean isUserLastInGroupUpdate)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
        }

        context.clearState();

        try
        {
{
    proxy.setChannelMuted(true);
    proxy.notifyAboutMediaConnectingState();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * Cancels the server connect and the pending media connect. It then waits in Disconnecting
         * for mediaChannelDisconnected before the server disconnect starts. Disconnecting's entry
         * clears connectionEstablishedOnce and resets the owner's info with false.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }

    // nextGroupDisconnect transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.disconnectWithNextGroupId(GroupId nextGroupId)");
    }

    context.clearState();

    try
    {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.notifySessionOnDisconnectEventStarted();
    proxy.stopCurrentMediaSounds();
    proxy.cancelConnectToMediaChannel();
    proxy.unmuteMicAndNotify(nextGroupId);
    proxy.updateDisconnectedGroup();
    proxy.playMediaOnDisconnectToGroup(nextGroupId);
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.disconnectWithNextGroupId(GroupId nextGroupId)");
        }

        context.setState(SdkGroupMap.Disconnecting);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * Self transition: stops the dial sound, unmutes, cancels the auto-disconnect timer and
         * repeats the connecting notification without leaving the state.
         */
        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.establishConnectionToRealChannel(boolean isSecondUserJoined)");
        }

        context.clearState();

        try
        {
{
    proxy.stopPlayingDialSound();
    proxy.setChannelMuted(false);
    proxy.invalidateAutoDisconnectTimer();
    proxy.notifyAboutMediaConnectingState();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * Three outcomes, tested in order. If the owner reports the server not yet connected, the
         * state stays and only the retry info is reset, leaving serverConnected to finish the
         * pair. If the server is connected and the user is alone, a connection message plays and
         * the auto-disconnect timer starts with true. Otherwise the dial sound stops and the
         * auto-disconnect timer is cancelled. Both of the last two end the task and enter
         * Connected.
         */
        protected void mediaChannelConnected (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }

    // The server check comes first, so the alone check only matters once the server is connected.
    if (proxy.isUserServerConnected()==false)
    {
        // Default transition.
        final SdkGroupFSMProxyState endState =
            context.getState();
        // self transition

        if (true)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
            }

            context.clearState();

            try
            {
{
    proxy.resetMediaRetriesAdditionalInfo();
}

            }
            finally
            {
                if (context.getDebugFlag ())
                {
                    context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
                }

                context.setState(endState);
                //No entry action because it's a self transition
            }
        }
    }
    else if (proxy.isUserAloneInGroup())
    {
        // shouldStartAutoDisconnectTimer transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
        }

        context.clearState();

        try
        {
{
    // The connection message plays only on this alone path; the other path stops the dial sound
    // instead.
    proxy.playConnectionMessage();
    proxy.resetMediaRetriesAdditionalInfo();
    proxy.startAutoDisconnectTimer(true);
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
            }

            context.setState(SdkGroupMap.Connected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
        }

        context.clearState();

        try
        {
{
    proxy.stopPlayingDialSound();
    proxy.invalidateAutoDisconnectTimer();
    proxy.resetMediaRetriesAdditionalInfo();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelConnected()");
            }

            context.setState(SdkGroupMap.Connected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        protected void mediaChannelDisconnected (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }
    // With retries left and group connect data, media reconnects in place as a self transition.
    // With retries left but no data, a new SIP address is fetched in ServerSIPAddressReceiving.
    // With no retries left, the media failure is reported and the state becomes Disconnected.
    // Unlike in Connected, running out of retries here never leads to TemporaryDisconnected.
    if (proxy.canStartMediaConnectionRetry() && proxy.groupConnectData() != null)
    {
        // canStartAvailableRetry transition.
        final SdkGroupFSMProxyState endState =
            context.getState();
        // self transition

        if (true)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
            }

            context.clearState();

            try
            {
{
    // The retry count goes up by one before each attempt. canStartMediaConnectionRetry is checked
    // again on the next drop.
    proxy.incrementNumberOfMediaRetries();
    proxy.connectToMediaChannel(proxy.latestConnectData(), proxy.isUserAloneInGroup());
}

            }
            finally
            {
                if (context.getDebugFlag ())
                {
                    context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
                }

                context.setState(endState);
                //No entry action because it's a self transition
            }
        }
    }
    else if (proxy.canStartMediaConnectionRetry())
    {
        // canStartNetworkRetry transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
        }

        context.clearState();

        try
        {
{
    proxy.incrementNumberOfMediaRetries();
    proxy.receiveSIPAddress();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.notifyClientOnMediaWasBlockedOrFailed();
    proxy.notifySystemOnMediaConnectionFailed();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.mediaChannelDisconnected()");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        protected void serverConnected (
                final SdkGroupFSMContext context,
                final Map<String, Object> connectionInfo)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }

    // If media is already connected, this completes the pair: the auto-disconnect timer starts
    // with the current alone flag and the state becomes Connected. Otherwise the info is recorded
    // and the state waits for mediaChannelConnected.
    if (proxy.isMediaConnected())
    {
        // mediaConnected transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.serverConnected(Map<String, Object> connectionInfo)");
        }

        context.clearState();

        try
        {
{
    proxy.syncUserMutedState();
    proxy.updateConnectedGroupWithConnectionInfo (connectionInfo);
    proxy.startAutoDisconnectTimer(proxy.isUserAloneInGroup());
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.serverConnected(Map<String, Object> connectionInfo)");
            }

            context.setState(SdkGroupMap.Connected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        final SdkGroupFSMProxyState endState =
            context.getState();
        // self transition

        if (true)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.serverConnected(Map<String, Object> connectionInfo)");
            }

            context.clearState();

            try
            {
{
    proxy.syncUserMutedState();
    proxy.updateConnectedGroupWithConnectionInfo (connectionInfo);
}

            }
            finally
            {
                if (context.getDebugFlag ())
                {
                    context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.serverConnected(Map<String, Object> connectionInfo)");
                }

                context.setState(endState);
                //No entry action because it's a self transition
            }
        }
    }
}

            return;
        }

        /**
         * Split on connectionEstablishedOnce as in ServerSIPAddressReceiving. If true, the state
         * goes to TemporaryDisconnected without cancelling the media connect here; that state's
         * entry calls dropMediaChannelOnTemporaryDisconnect. If false, the media connect is
         * cancelled and everything is torn down into Disconnected.
         */
        protected void serverConnectionFailed (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }

    if (proxy.connectionEstablishedOnce())
    {
        // reconnectWithinTimeout transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.serverConnectionFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.resetTempDisconnectStateTransitionReason();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.serverConnectionFailed()");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.serverConnectionFailed()");
        }

        context.clearState();

        try
        {
{
    proxy.cancelConnectToMediaChannel();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.serverConnectionFailed()");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Same split. On the TemporaryDisconnected path only the reason is stored and nothing is
         * cancelled here. The Disconnected path cancels both the server connect and the media
         * connect.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelConnecting");
    }

    if (proxy.connectionEstablishedOnce())
    {
        // reconnectWithinTimeout transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.clearState();

        try
        {
{
    proxy.setTempDisconnectStateTransitionReason (reason);
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelConnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.clearState();

        try
        {
{
    proxy.cancelServerConnectOperationToGroup();
    proxy.cancelConnectToMediaChannel();
    proxy.notifyClientOnSystemFailedGroupConnection();
    proxy.stopCurrentMediaSounds();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.stopManagingChannels();
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelConnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }
    }

    /**
     * The connected state. Entry sets connectionEstablishedOnce, so later failures while
     * reconnecting go to TemporaryDisconnected instead of Disconnected. Members leaving or joining
     * are self transitions. A manual disconnect goes to Disconnecting, a media drop retries or
     * falls to TemporaryDisconnected, and a session loss goes to TemporaryDisconnected.
     */
    static final class SdkGroupMap_Connected
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_Connected (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    // Entered only from MediaChannelConnecting, each time right after that state called
    // markTaskAsEnded.
    proxy.setConnectionEstablishedOnce(true);
    proxy.invalidateLeftAloneAutoDisconnectTimer();
    proxy.startConnectedTimeCounter();
    proxy.notifyAboutConnectedState(true);
}

            return;
        }

        /**
         * Self transition: mutes the channel, resends the connected notification and starts the
         * left-alone auto-disconnect timer with isUserLastInGroupUpdate. The state does not
         * change.
         */
        protected void disconnectRealChannel (
                final SdkGroupFSMContext context,
                final boolean isUserLastInGroupUpdate)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
    }
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
        }

        context.clearState();

        try
        {
{
    proxy.setChannelMuted(true);
    proxy.notifyAboutConnectedState(true);
    proxy.startLeftAloneAutoDisconnectTimer(isUserLastInGroupUpdate);
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.disconnectRealChannel(boolean isUserLastInGroupUpdate)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * This path calls markTaskAsStarted. The task stays open through Disconnecting and
         * MediaChannelDisconnected until serverDisconnected, serverDisconnectionFailed or a
         * sessionTemporaryDisconnected in either of those states marks it ended.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
    }

    // manualDisconnect transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.disconnectWithNextGroupId(GroupId nextGroupId)");
    }

    context.clearState();

    try
    {
{
    proxy.markTaskAsStarted();
    proxy.notifySessionOnDisconnectEventStarted();
    proxy.stopCurrentMediaSounds();
    // The media channel is dropped here. Disconnecting then waits for mediaChannelDisconnected
    // before starting the server disconnect.
    proxy.dropMediaChannel();
    proxy.unmuteMicAndNotify(nextGroupId);
    proxy.updateDisconnectedGroup();
    proxy.playMediaOnDisconnectToGroup(nextGroupId);
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.disconnectWithNextGroupId(GroupId nextGroupId)");
        }

        context.setState(SdkGroupMap.Disconnecting);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * Self transition when another user joins: both auto-disconnect timers are cancelled, the
         * connected time counter starts again, the join media plays and the channel is unmuted.
         */
        protected void establishConnectionToRealChannel (
                final SdkGroupFSMContext context,
                final boolean isSecondUserJoined)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
    }
    final SdkGroupFSMProxyState endState =
        context.getState();
    // self transition

    if (true)
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.establishConnectionToRealChannel(boolean isSecondUserJoined)");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateLeftAloneAutoDisconnectTimer();
    proxy.invalidateAutoDisconnectTimer();
    proxy.startConnectedTimeCounter();
    proxy.notifyAboutConnectedState(true);
    proxy.stopCurrentMediaSounds();
    proxy.playMediaOnSecondUserJoined();
    proxy.setChannelMuted(false);
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.establishConnectionToRealChannel(boolean isSecondUserJoined)");
            }

            context.setState(endState);
            //No entry action because it's a self transition
        }
    }
}

            return;
        }

        /**
         * Explicitly ignored. Connected has no Default of its own, so without this override the
         * event would reach the base Default and throw TransitionUndefinedException.
         */
        protected void mediaChannelConnected (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.mediaChannelConnected()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.mediaChannelConnected()");
            }

            return;
        }

        /**
         * Same retry tests as MediaChannelConnecting, but every branch leaves Connected. With
         * retries and data, media reconnects in MediaChannelConnecting. With retries only, a SIP
         * address is fetched. With none left, the media failure is reported and the state becomes
         * TemporaryDisconnected. The retry branches also play the temporary-disconnect message and
         * set the reconnecting state.
         */
        protected void mediaChannelDisconnected (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
    }
    if (proxy.canStartMediaConnectionRetry() && proxy.groupConnectData() != null)
    {
        // connectDataAndCanStartAvailableRetry transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.mediaChannelDisconnected()");
        }

        context.clearState();

        try
        {
{
    proxy.incrementNumberOfMediaRetries();
    proxy.playTempDisconnectStartedMessage();
    proxy.setReconnectingState();
    proxy.connectToMediaChannel(proxy.latestConnectData(), proxy.isUserAloneInGroup());
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.mediaChannelDisconnected()");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else if (proxy.canStartMediaConnectionRetry())
    {
        // canStartAvailableRetry transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.mediaChannelDisconnected()");
        }

        context.clearState();

        try
        {
{
    proxy.incrementNumberOfMediaRetries();
    proxy.playTempDisconnectStartedMessage();
    proxy.setReconnectingState();
    proxy.receiveSIPAddress();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.mediaChannelDisconnected()");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.mediaChannelDisconnected()");
        }

        context.clearState();

        try
        {
{
    proxy.resetTempDisconnectStateTransitionReason();
    proxy.notifySystemOnMediaConnectionFailed();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.mediaChannelDisconnected()");
            }

            context.setState(SdkGroupMap.TemporaryDisconnected);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * Stores the reason and enters TemporaryDisconnected. Muting, dropping media and starting
         * the timer are done by that state's entry, not here.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Connected");
    }
    // sessionTempDisconnected transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Connected.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
    }

    context.clearState();

    try
    {
{
    proxy.setTempDisconnectStateTransitionReason (reason);
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Connected.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.setState(SdkGroupMap.TemporaryDisconnected);
        context.getState ().entry (context);
    }
}

            return;
        }
    }

    /**
     * Waits for the media channel to go down after a manual disconnect. Its silent Default drops
     * every event it does not handle. Only mediaChannelDisconnected, which starts the server
     * disconnect, and sessionTemporaryDisconnected, which reports failure and goes to
     * Disconnected, have any effect.
     */
    static final class SdkGroupMap_Disconnecting
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_Disconnecting (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    // Resets the owner's info with false and clears connectionEstablishedOnce.
    // MediaChannelDisconnected's entry repeats both calls when it is reached from here.
    proxy.resetAllAdditionalInfoOnFullyDisconnected(false);
    proxy.setConnectionEstablishedOnce(false);
}

            return;
        }

        /**
         * Silent no-op: no exception and no state change. connectToGroup,
         * disconnectWithNextGroupId, mediaChannelConnected, serverConnected,
         * serverConnectionFailed and sipAddressReceivingFailed are dropped while in this state.
         */
        protected void Default (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Disconnecting");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnecting.Default()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnecting.Default()");
            }

            return;
        }

        protected void mediaChannelDisconnected (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Disconnecting");
    }

    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnecting.mediaChannelDisconnected()");
    }

    context.clearState();

    try
    {
{
    // The server disconnect starts only after the media side reports down.
    // MediaChannelDisconnected then waits for the server's answer.
    proxy.startServerDisconnectOperation();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnecting.mediaChannelDisconnected()");
        }

        context.setState(SdkGroupMap.MediaChannelDisconnected);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * A session loss in this state is reported as a failed disconnect. The task ends in
         * Disconnected without starting the server disconnect.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.Disconnecting");
    }
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.Disconnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
    }

    context.clearState();

    try
    {
{
    proxy.notifyClientOnSystemFailedOnGroupDisconnect();
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.Disconnecting.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }
    }

    /**
     * Waits for the result of the server disconnect. Both results end in Disconnected, and a
     * session loss cancels the server disconnect and also ends there. A repeated
     * disconnectWithNextGroupId is absorbed. Events this state neither handles nor inherits as
     * ignored reach the base Default and throw.
     */
    static final class SdkGroupMap_MediaChannelDisconnected
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_MediaChannelDisconnected (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
        
    proxy.resetAllAdditionalInfoOnFullyDisconnected(false);
    proxy.setConnectionEstablishedOnce(false);
}

            return;
        }

        /**
         * Overridden only to absorb the event; otherwise it would reach the base Default and
         * throw.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelDisconnected");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelDisconnected.disconnectWithNextGroupId(GroupId nextGroupId)");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelDisconnected.disconnectWithNextGroupId(GroupId nextGroupId)");
            }

            return;
        }

        /**
         * The disconnect succeeded: the session is told so and the task is marked ended before the
         * state becomes Disconnected.
         */
        protected void serverDisconnected (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelDisconnected");
    }

    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelDisconnected.serverDisconnected()");
    }

    context.clearState();

    try
    {
{
    proxy.notifySessionOnDisconnectEventSucceeded();
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelDisconnected.serverDisconnected()");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * The failure is reported to both the client and the session, but the state still becomes
         * Disconnected. The server disconnect is not retried.
         */
        protected void serverDisconnectionFailed (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelDisconnected");
    }

    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelDisconnected.serverDisconnectionFailed()");
    }

    context.clearState();

    try
    {
{
    proxy.notifyClientOnSystemFailedOnGroupDisconnect();
    proxy.notifySessionOnDisconnectEventFailed();
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelDisconnected.serverDisconnectionFailed()");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * The server disconnect operation is cancelled before the failure is reported, and the
         * context then rests in Disconnected.
         */
        protected void sessionTemporaryDisconnected (
                final SdkGroupFSMContext context,
                final Group.ConnectionStateTransitionReason reason)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.MediaChannelDisconnected");
    }

    // default transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.MediaChannelDisconnected.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
    }

    context.clearState();

    try
    {
{
    proxy.cancelServerDisconnectOperationToGroup();
    proxy.notifyClientOnSystemFailedOnGroupDisconnect();
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.MediaChannelDisconnected.sessionTemporaryDisconnected(Group.ConnectionStateTransitionReason reason)");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }
    }

    /**
     * Holding state for a loss that happens after the group had been connected. Entry starts a
     * task, mutes and drops media and starts the temporary-disconnect timer. reconnect tries
     * again; temporaryDisconnectTimedOut or disconnectWithNextGroupId give up and go to
     * Disconnected. Its silent Default drops other events, so late server or media results have no
     * effect.
     */
    static final class SdkGroupMap_TemporaryDisconnected
        extends
            SdkGroupMap_Default
    {
        private static final long serialVersionUID =
            1L;

        private SdkGroupMap_TemporaryDisconnected (
                final String name,
                final int id)
        {
            super (name, id);
        }

        protected void entry (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();
   
    // The task started here is later ended by markTaskAsEnded: directly on the timeout, disconnect
    // and alone-reconnect paths, or in MediaChannelConnecting once Connected is reached or the
    // attempt fails.
    proxy.markTaskAsStarted();
    proxy.setPrevMediaStateInfo();
    proxy.resetServerSuccessfulConnectionState();
    proxy.resetMediaRetriesAdditionalInfo();    
    proxy.invalidateAutoDisconnectTimer();
    proxy.notifyAboutTemporaryDisconnectedStateAndStartTimer();
    proxy.setChannelMuted(true);
    proxy.stopCurrentMediaSounds();
    proxy.dropMediaChannelOnTemporaryDisconnect();
    proxy.playTempDisconnectStartedMessage();
}

            return;
        }

        /**
         * Silent no-op, like Disconnecting's: unhandled events neither throw nor leave the hold.
         */
        protected void Default (
                final SdkGroupFSMContext context)
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.TemporaryDisconnected");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.Default()");
            }

            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.Default()");
            }

            return;
        }

        /**
         * Leaves the hold for another group: the timer is cancelled, the mic is unmuted toward
         * nextGroupId and the task ends. No media or server disconnect runs; entry already called
         * dropMediaChannelOnTemporaryDisconnect.
         */
        protected void disconnectWithNextGroupId (
                final SdkGroupFSMContext context,
                final GroupId nextGroupId)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.TemporaryDisconnected");
    }

    // nextGroupDisconnect transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.disconnectWithNextGroupId(GroupId nextGroupId)");
    }

    context.clearState();

    try
    {
{
    proxy.invalidateTemporaryDisconnectTimer();
    proxy.unmuteMicAndNotify(nextGroupId);
    proxy.updateDisconnectedGroup();
    proxy.playMediaOnDisconnectToGroup(nextGroupId);
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.disconnectWithNextGroupId(GroupId nextGroupId)");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }

        /**
         * Three paths, tested in order. If the user is alone in the group, it gives up and goes to
         * Disconnected, playing the disconnect media for silenceGroupId. Otherwise it reconnects
         * media directly when group connect data exists, or starts with a SIP lookup. Both
         * reconnect paths also start the server connect operation again.
         */
        protected void reconnect (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.TemporaryDisconnected");
    }

    if (proxy.isUserAloneInGroup())
    {
        // sessionHasBeenAlone transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.reconnect()");
        }

        context.clearState();

        try
        {
{
    // Every way out of this state cancels the temporary-disconnect timer first. A timeout that
    // fires later lands in another state, where temporaryDisconnectTimedOut is ignored.
    proxy.invalidateTemporaryDisconnectTimer();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup();
    proxy.playMediaOnDisconnectToGroup(proxy.silenceGroupId());
    proxy.markTaskAsEnded();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.reconnect()");
            }

            context.setState(SdkGroupMap.Disconnected);
            context.getState ().entry (context);
        }
    }
    else if (proxy.groupConnectData() != null)
    {
        // connectData transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.reconnect()");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateTemporaryDisconnectTimer();
    proxy.setReconnectingState();
    proxy.playTempDisconnectReconnectingMessage();
    proxy.connectToMediaChannel(proxy.latestConnectData(), false);
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.reconnect()");
            }

            context.setState(SdkGroupMap.MediaChannelConnecting);
            context.getState ().entry (context);
        }
    }
    else
    {
        // Default transition.
        context.getState ().exit (context);

        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.reconnect()");
        }

        context.clearState();

        try
        {
{
    proxy.invalidateTemporaryDisconnectTimer();
    proxy.setReconnectingState();
    proxy.playTempDisconnectReconnectingMessage();
    proxy.receiveSIPAddress();
    proxy.startServerConnectOperation();
}

        }
        finally
        {
            if (context.getDebugFlag ())
            {
                context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.reconnect()");
            }

            context.setState(SdkGroupMap.ServerSIPAddressReceiving);
            context.getState ().entry (context);
        }
    }
}

            return;
        }

        /**
         * The hold expired without a reconnect. The timer is cancelled, the mic unmuted toward
         * silenceGroupId, listeners told of the timeout and the timeout message played before the
         * task ends in Disconnected.
         */
        protected void temporaryDisconnectTimedOut (
                final SdkGroupFSMContext context)
        {
 {
    final SdkGroupFSMProxy proxy =
        context.getOwner();

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("LEAVING STATE   : SdkGroupMap.TemporaryDisconnected");
    }

    // default transition.
    context.getState ().exit (context);

    if (context.getDebugFlag ())
    {
        context.getDebugStream ().println ("ENTER TRANSITION: SdkGroupMap.TemporaryDisconnected.temporaryDisconnectTimedOut()");
    }

    context.clearState();

    try
    {
{
    proxy.invalidateTemporaryDisconnectTimer();
    proxy.unmuteMicAndNotify(proxy.silenceGroupId());
    proxy.updateDisconnectedGroup ();
    proxy.notifyAboutTemporaryDisconnectTimedOut();
    proxy.playTempDisconnectTimeoutMessage();
    proxy.markTaskAsEnded();
}

    }
    finally
    {
        if (context.getDebugFlag ())
        {
            context.getDebugStream ().println ("EXIT TRANSITION : SdkGroupMap.TemporaryDisconnected.temporaryDisconnectTimedOut()");
        }

        context.setState(SdkGroupMap.Disconnected);
        context.getState ().entry (context);
    }
}

            return;
        }
    }
}
