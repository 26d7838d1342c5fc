/*
 * Drives a SessionProxy through a five-state session lifecycle: NotStarted, Starting,
 * ListGroupsReceiving, ListeningUpdates and WaitingForUpdate. Each public event method on the
 * context records the event name and hands the call to the current state object, which runs owner
 * actions and picks the next state. The states are shared static singletons, so all per-machine
 * data lives in the context and its owner. A state change exits the old state, clears the current
 * state while the owner actions run, then sets the new state and runs its entry actions; handlers
 * that stay in place skip exit and entry. Events a state does not handle either reach log-only
 * handlers in SessionProxyMap_Default or reach Default, which throws TransitionUndefinedException
 * unless the state overrides it; serialization stores only state ids, so the owner must be
 * reattached with setOwner afterwards.
 */
package com.belravan.client.sdk.internal.session;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.internal.ISessionProxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Stack;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Every event method is synchronized on the context, so two threads cannot interleave transitions.
 * An owner action that runs between a handler's clearState and its setState and fires another
 * event on the same thread re-enters the monitor, but finds no current state, and getState then
 * throws StateUndefinedException.
 */
public class SessionProxyFSMContext extends FSMContext 
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Starts in NotStarted without running its entry actions; call enterStartState before the
	 * first event so the owner receives NotStarted's reset.
	 */
	public SessionProxyFSMContext(SessionProxy owner)
	{
		this(owner, SessionProxyMap.NotStarted);
	}

	/**
	 * The given state becomes current as-is, with nothing exited or entered. The owner is not
	 * null-checked here, unlike in setOwner, but every state handler that acts on the owner
	 * dereferences it.
	 */
	public SessionProxyFSMContext(SessionProxy owner, SessionProxyState state)
	{
		super(state);

		_owner = owner;
	}

	/**
	 * Runs only the current state's entry actions, with no exit and no transition name recorded.
	 * With the default constructor this resets the owner through NotStarted.entry: listening
	 * stopped, session cleared, events unblocked and rejected, task marked ended.
	 */
	@Override
	public synchronized void enterStartState()
	{
		getState().entry(this);
		return;
	}

	/**
	 * Every event method follows the same pattern: store the event name in _transition so Default
	 * can name it in a TransitionUndefinedException, dispatch to the current state's handler of
	 * the same name, then reset the name to an empty string. The state handler, not the context,
	 * decides whether the state changes.
	 */
	public synchronized void disconnectEventSucceeded()
	{
		_transition = "disconnectEventSucceeded";
		getState().disconnectEventSucceeded(this);
		_transition = "";
		return;
	}

	/**
	 * The reason is passed through to the state; Starting and ListGroupsReceiving branch on
	 * APP_WENT_BACKGROUND, while ListeningUpdates only records it on the owner before ending the
	 * session.
	 */
	public synchronized void endSession(ISessionProxy.SessionEndTransitionReason reason)
	{
		_transition = "endSession";
		getState().endSession(this, reason);
		_transition = "";
		return;
	}

	/**
	 * Every state moves to WaitingForUpdate on this event, either through NotStarted's own handler
	 * or the one inherited from SessionProxyMap_Default.
	 */
	public synchronized void forceApplicationUpdate()
	{
		_transition = "forceApplicationUpdate";
		getState().forceApplicationUpdate(this);
		_transition = "";
		return;
	}

	public synchronized void listGroupsFailed(SdkErrorMessage error)
	{
		_transition = "listGroupsFailed";
		getState().listGroupsFailed(this, error);
		_transition = "";
		return;
	}

	public synchronized void listGroupsReceived()
	{
		_transition = "listGroupsReceived";
		getState().listGroupsReceived(this);
		_transition = "";
		return;
	}

	public synchronized void listeningUpdatesFailed()
	{
		_transition = "listeningUpdatesFailed";
		getState().listeningUpdatesFailed(this);
		_transition = "";
		return;
	}

	public synchronized void listeningUpdatesSucceeded()
	{
		_transition = "listeningUpdatesSucceeded";
		getState().listeningUpdatesSucceeded(this);
		_transition = "";
		return;
	}

	/**
	 * Only ListGroupsReceiving and ListeningUpdates act on this event, restarting through
	 * Starting; the other states log and ignore it. Starting instead checks reachability itself
	 * inside startFailed.
	 */
	public synchronized void networkNotReachable()
	{
		_transition = "networkNotReachable";
		getState().networkNotReachable(this);
		_transition = "";
		return;
	}

	public synchronized void serverDisconnectEventWillBeIssued()
	{
		_transition = "serverDisconnectEventWillBeIssued";
		getState().serverDisconnectEventWillBeIssued(this);
		_transition = "";
		return;
	}

	/**
	 * Starting and WaitingForUpdate ignore this event, ListGroupsReceiving and ListeningUpdates
	 * restart through Starting, and NotStarted re-enters itself through its Default override.
	 */
	public synchronized void sessionExpired()
	{
		_transition = "sessionExpired";
		getState().sessionExpired(this);
		_transition = "";
		return;
	}

	/**
	 * Only ListeningUpdates acts on this event, forwarding shouldNotifySystem to
	 * notifySystemOnSessionRunStopped before restarting; every other state gets the log-only
	 * handler from SessionProxyMap_Default.
	 */
	public synchronized void sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotifySystem)
	{
		_transition = "sessionOtherRelatedAPIFailedAndShouldNotify";
		getState().sessionOtherRelatedAPIFailedAndShouldNotify(this, shouldNotifySystem);
		_transition = "";
		return;
	}

	/**
	 * isFirstSessionStartTransition reaches the owner's first-start flag only from NotStarted and
	 * Starting; ListGroupsReceiving and ListeningUpdates do not use it, and WaitingForUpdate
	 * swallows the whole event.
	 */
	public synchronized void start(boolean isFirstSessionStartTransition)
	{
		_transition = "start";
		getState().start(this, isFirstSessionStartTransition);
		_transition = "";
		return;
	}

	public synchronized void startFailed(SdkErrorMessage error)
	{
		_transition = "startFailed";
		getState().startFailed(this, error);
		_transition = "";
		return;
	}

	/**
	 * loadInfo reaches the owner only when ListeningUpdates handles this event with an unexpired
	 * session; from NotStarted the event only starts a session.
	 */
	public synchronized void startListingGroups(GroupsListLoadInfo loadInfo)
	{
		_transition = "startListingGroups";
		getState().startListingGroups(this, loadInfo);
		_transition = "";
		return;
	}

	/**
	 * Only Starting accepts this event. ListGroupsReceiving and ListeningUpdates have neither a
	 * handler nor a Default override, so it throws TransitionUndefinedException there; NotStarted
	 * re-enters itself and WaitingForUpdate ignores it.
	 */
	public synchronized void started(Session session)
	{
		_transition = "started";
		getState().started(this, session);
		_transition = "";
		return;
	}

	/**
	 * Maps a state id to its singleton through _States, whose order must match the ids given in
	 * SessionProxyMap: 0 NotStarted, 1 Starting, 2 ListGroupsReceiving, 3 ListeningUpdates, 4
	 * WaitingForUpdate. For example, valueOf(3) returns ListeningUpdates; ids outside 0 to 4 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public SessionProxyState valueOf(int stateId) throws ArrayIndexOutOfBoundsException
	{
		return _States[stateId];
	}

	/**
	 * Narrows the base class state to SessionProxyState. _state is null between a handler's
	 * clearState and its setState, or when a null state was given to the constructor, so an event
	 * fired during that window throws here instead of dispatching.
	 */
	public SessionProxyState getState() throws StateUndefinedException
	{
		if (_state == null)
		{
			throw(
				new StateUndefinedException());
		}

		return((SessionProxyState) _state);
	}

	/**
	 * Returns null after deserialization until setOwner is called, because _owner is transient;
	 * any state handler that calls the owner would then fail with a NullPointerException.
	 */
	protected SessionProxy getOwner()
	{
		return	(
			_owner);
	}

	/**
	 * Rejects null, so the owner reattached after readObject, which restores only state ids, is
	 * always a real object.
	 */
	public void setOwner(SessionProxy owner)
	{
		if (owner == null)
		{
			throw(
				new NullPointerException(
					"null owner"));
		}
		else
		{
			_owner = owner;
		}

		return;
	}

//---------------------------------------------------------------
// Member data.
//

	transient private SessionProxy _owner;

	//-----------------------------------------------------------
	// Serialization.
	//

	private void writeObject(ObjectOutputStream ostream)
		throws IOException
	{
		int i;

		// If no states are on the stack, then zero is written.  A more
		// positive value means not only the size of the stack but that
		// many state ids follow

		int nstates = (_stateStack == null ? 0 : _stateStack.size());
		int stateId;

		// The layout is the stack size, then that many state ids, then the current state id, all
		// as ints. A null stack and an empty stack both write 0 here, and readObject turns 0 back
		// into a null stack.
		ostream.writeInt(nstates);

		for (i = 0; i < nstates; ++i)
		{
			// Entries are written from index 0 upward, and readObject puts each back at the same
			// index, so the push order survives.
			ostream.writeInt(_stateStack.get(i).getId());
		}

		// Write current state id.

		stateId = _state.getId();
		// Example: no pushed states and current state ListeningUpdates writes the ints 0 and 3;
		// one pushed Starting with current NotStarted writes 1, 1, 0.
		ostream.writeInt(stateId);

		return;
	}

	
	/**
	 * Rebuilds the stack and current state from the ids written by writeObject, mapping each id
	 * through _States, so both sides must agree on the id order. No owner is read here; call
	 * setOwner before firing events on a restored context.
	 */
	private void readObject(ObjectInputStream istream)
		throws IOException
	{
		int i;

		// Get the stack size.  If zero then the state stack was nil.
		// Otherwise need to instantiate the stack and read in all the
		// states.

		int nstates = istream.readInt();
		int stateId;

		// A zero count restores a null stack rather than an empty one, matching how writeObject
		// writes both cases.
		if (nstates == 0)
		{
			_stateStack = null;
		}
		else
		{
			_stateStack = new Stack<State> ();

			for (i = 0; i < nstates; ++i)
			{
				stateId = istream.readInt();
				// An id outside 0 to 4 throws ArrayIndexOutOfBoundsException from the array
				// lookup, not an IOException.
				_stateStack.add(i, _States[stateId]);
			}
		}

		// Get current state.

		stateId = istream.readInt();
		// The current state is restored without running its entry actions, so no owner side
		// effects are replayed on deserialization.
		_state = _States[stateId];
		return;
	}

//---------------------------------------------------------------
// Inner classes.
//

	//===============================================================
	// abstract class SessionProxyMap
	//

	static abstract class SessionProxyMap
	{

	//-----------------------------------------------------------
	// Member data.
	//

		//-------------------------------------------------------
		// State definitions.
		//

		public static final SessionProxyMap_NotStarted NotStarted = new SessionProxyMap_NotStarted("SessionProxyMap.NotStarted", 0);
		/**
		 * Each state is one shared singleton whose id equals its position in _States; a new state
		 * has to be appended in both places with the next id, or valueOf and readObject will map
		 * ids to the wrong state.
		 */
		public static final SessionProxyMap_Starting Starting = new SessionProxyMap_Starting("SessionProxyMap.Starting", 1);
		public static final SessionProxyMap_ListGroupsReceiving ListGroupsReceiving = new SessionProxyMap_ListGroupsReceiving("SessionProxyMap.ListGroupsReceiving", 2);
		public static final SessionProxyMap_ListeningUpdates ListeningUpdates = new SessionProxyMap_ListeningUpdates("SessionProxyMap.ListeningUpdates", 3);
		public static final SessionProxyMap_WaitingForUpdate WaitingForUpdate = new SessionProxyMap_WaitingForUpdate("SessionProxyMap.WaitingForUpdate", 4);
	}

	//===============================================================
	// abstract class SessionProxyState
	//

	abstract static public class SessionProxyState
		extends State
	{
		private static final long serialVersionUID = 1L;

		/**
		 * name is what Default and the debug output report for this state; id is the value
		 * writeObject stores for it.
		 */
		protected SessionProxyState(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Each event handler in this class only delegates to Default, so an event reaches Default
		 * unless the concrete state or SessionProxyMap_Default overrides it. A state that
		 * overrides Default changes the fallback for all such events at once.
		 */
		protected void disconnectEventSucceeded(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void endSession(SessionProxyFSMContext context, ISessionProxy.SessionEndTransitionReason reason)
		{
			Default(context);
		}

		protected void forceApplicationUpdate(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void listGroupsFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			Default(context);
		}

		protected void listGroupsReceived(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void listeningUpdatesFailed(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void listeningUpdatesSucceeded(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void networkNotReachable(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void serverDisconnectEventWillBeIssued(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void sessionExpired(SessionProxyFSMContext context)
		{
			Default(context);
		}

		protected void sessionOtherRelatedAPIFailedAndShouldNotify(SessionProxyFSMContext context, boolean shouldNotifySystem)
		{
			Default(context);
		}

		protected void start(SessionProxyFSMContext context, boolean isFirstSessionStartTransition)
		{
			Default(context);
		}

		protected void startFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			Default(context);
		}

		protected void startListingGroups(SessionProxyFSMContext context, GroupsListLoadInfo loadInfo)
		{
			Default(context);
		}

		protected void started(SessionProxyFSMContext context, Session session)
		{
			Default(context);
		}

		/**
		 * Fallback for unhandled events: it logs when debugging is on, then throws
		 * TransitionUndefinedException naming the current state and the name stored by the context
		 * method, for example "State: SessionProxyMap.ListGroupsReceiving, Transition: started".
		 * No state change or owner call happens.
		 */
		protected void Default(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("TRANSITION   : Default");
			}
			throw(
				new TransitionUndefinedException(
					"State: " +
					context.getState().getName() +
					", Transition: " +
					context.getTransition()));
		}

		/**
		 * Hooks called around real state changes; loopback handlers that save the state in
		 * endState and restore it skip both.
		 */
		protected void entry(SessionProxyFSMContext context) {}
		protected void exit(SessionProxyFSMContext context) {}
	}

	//===============================================================
	// NotStarted
	//

	static final class SessionProxyMap_NotStarted
		extends SessionProxyMap_Default
	{
		private static final long serialVersionUID = 1L;

		private SessionProxyMap_NotStarted(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Resets the owner to an idle session: stops real-time listening, drops the session,
		 * unblocks external events and rejects queued ones with a null error, then marks the task
		 * ended. It runs on every entry, including each re-entry through Default.
		 */
		protected void entry(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			owner.stopListenRealTimeUpdates();
			owner.setSession(null);
			owner.setSessionBlockedForExternalEvents(false);
			owner.rejectExternalEvents(null);
			owner.markTaskAsEnded();

		}

		/**
		 * Replaces the throwing fallback. Any event routed to Default while in NotStarted, such as
		 * endSession, sessionExpired, startFailed or started, exits and re-enters NotStarted, so
		 * the reset in entry runs again instead of an exception being thrown.
		 */
		protected void Default(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.NotStarted");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.NotStarted.Default()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.NotStarted.Default()");
			}
			context.setState(SessionProxyMap.NotStarted);
			context.getState().entry(context);
		}

		/**
		 * Goes to the same target as the SessionProxyMap_Default handler, WaitingForUpdate, whose
		 * entry stops the owner and reports the run stopped; only the debug labels differ.
		 */
		protected void forceApplicationUpdate(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.NotStarted");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.NotStarted.forceApplicationUpdate()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.NotStarted.forceApplicationUpdate()");
			}
			context.setState(SessionProxyMap.WaitingForUpdate);
			context.getState().entry(context);
		}

		/**
		 * Replaces the inherited handler with a log-only no-op, so external events are not blocked
		 * while no session exists; there is no exit, entry or state change.
		 */
		protected void serverDisconnectEventWillBeIssued(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.NotStarted");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.NotStarted.serverDisconnectEventWillBeIssued()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.NotStarted.serverDisconnectEventWillBeIssued()");
			}
		}

		/**
		 * Exits NotStarted, stores the first-start flag, asks the owner to start a session and
		 * moves to Starting. Because the target state is set in finally, Starting is reached even
		 * if startSession throws, and the exception still propagates to the caller.
		 */
		protected void start(SessionProxyFSMContext context, boolean isFirstSessionStartTransition)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.NotStarted");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.NotStarted.start(boolean isFirstStart)");
			}
			// From here until setState in finally, getState throws, so the owner actions below
			// must not fire events on this context synchronously.
			context.clearState();
			try
			{
				owner.setFirstSessionStart(isFirstSessionStartTransition);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.NotStarted.start(boolean isFirstStart)");
				}
				// Starting.entry runs only after startSession has been called, so its
				// stopListenRealTimeUpdates, event blocking and client notification follow the
				// start request.
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * Starts a session the same way as start, but leaves the owner's first-start flag as it
		 * was.
		 */
		protected void startListingGroups(SessionProxyFSMContext context, GroupsListLoadInfo loadInfo)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.NotStarted");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.NotStarted.startListingGroups(GroupsListLoadInfo loadInfo)");
			}
			context.clearState();
			try
			{
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.NotStarted.startListingGroups(GroupsListLoadInfo loadInfo)");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}
	}

	//===============================================================
	// Starting
	//

	static final class SessionProxyMap_Starting
		extends SessionProxyMap_Default
	{
		private static final long serialVersionUID = 1L;

		private SessionProxyMap_Starting(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Every entry into Starting stops real-time listening, blocks external events, marks the
		 * session unsubscribed and tells the client a session is starting. Loopback handlers in
		 * this state skip it, so a retry after startFailed sends no second starting notice.
		 */
		protected void entry(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			owner.stopListenRealTimeUpdates();
			owner.setSessionBlockedForExternalEvents(true);
			owner.setSessionSubscribed(false);
			owner.notifyClientOnSessionStarting();

		}

		/**
		 * Both branches exit, cancel the pending start and end in NotStarted, whose entry resets
		 * the owner; they differ only in the first-start flag.
		 */
		protected void endSession(SessionProxyFSMContext context, ISessionProxy.SessionEndTransitionReason reason)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			// A move to the background leaves the first-start flag unchanged; any other reason
			// sets it to false before the reason is recorded and the start cancelled.
			if ( reason == ISessionProxy.SessionEndTransitionReason.APP_WENT_BACKGROUND )
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.endSession(ISessionProxy.SessionEndTransitionReason reason)");
				}
				context.clearState();
				try
				{
					owner.setSessionEndTransitionReason(reason);
					owner.cancelStartingSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.endSession(ISessionProxy.SessionEndTransitionReason reason)");
					}
					context.setState(SessionProxyMap.NotStarted);
					context.getState().entry(context);
				}
			}
			else
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.endSession(ISessionProxy.SessionEndTransitionReason reason)");
				}
				context.clearState();
				try
				{
					owner.setFirstSessionStart(false);
					owner.setSessionEndTransitionReason(reason);
					owner.cancelStartingSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.endSession(ISessionProxy.SessionEndTransitionReason reason)");
					}
					context.setState(SessionProxyMap.NotStarted);
					context.getState().entry(context);
				}
			}
		}

		/**
		 * Ignored while in Starting: it logs only, with no owner call and no state change.
		 */
		protected void sessionExpired(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.sessionExpired()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.sessionExpired()");
			}
		}

		/**
		 * A repeated start while already in Starting only updates the first-start flag. It does
		 * not call startSession again or rerun entry, because the state is saved in endState and
		 * restored without exit or entry.
		 */
		protected void start(SessionProxyFSMContext context, boolean isFirstSessionStartTransition)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			SessionProxyState endState = context.getState();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.start(boolean isFirstStart)");
			}
			context.clearState();
			try
			{
				owner.setFirstSessionStart(isFirstSessionStartTransition);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.start(boolean isFirstStart)");
				}
				context.setState(endState);
			}
		}

		/**
		 * Chooses by network reachability: when unreachable the machine gives up, when reachable
		 * it retries at once.
		 */
		protected void startFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			// With no network the client is told of the failure with false as the second argument,
			// queued external events are rejected with the error, and the machine falls back to
			// NotStarted, whose entry rejects again with a null error and resets the owner.
			if (!((owner.isNetworkReachable() )))
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.startFailed(SdkErrorMessage error)");
				}
				context.clearState();
				try
				{
					owner.notifyClientOnSessionStartFailed(error, false);
					owner.rejectExternalEvents(error);
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.startFailed(SdkErrorMessage error)");
					}
					context.setState(SessionProxyMap.NotStarted);
					context.getState().entry(context);
				}
			}
			else
			{
				// With the network reachable the client is told with true, events are rejected,
				// and startSession is called again while staying in Starting. Entry is skipped, so
				// no new starting notice is sent; each further startFailed repeats this loop, with
				// no attempt count kept here.
				SessionProxyState endState = context.getState();
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.startFailed(SdkErrorMessage error)");
				}
				context.clearState();
				try
				{
					owner.notifyClientOnSessionStartFailed(error, true);
					owner.rejectExternalEvents(error);
					owner.startSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.startFailed(SdkErrorMessage error)");
					}
					context.setState(endState);
				}
			}
		}

		/**
		 * Ignored while in Starting: it logs only, and the request makes no owner call.
		 */
		protected void startListingGroups(SessionProxyFSMContext context, GroupsListLoadInfo loadInfo)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.startListingGroups(GroupsListLoadInfo loadInfo)");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.startListingGroups(GroupsListLoadInfo loadInfo)");
			}
		}

		/**
		 * A started session marks the owner subscribed and asks it to load the group list, then
		 * moves to ListGroupsReceiving, which handles the listGroupsReceived or listGroupsFailed
		 * that follows.
		 */
		protected void started(SessionProxyFSMContext context, Session session)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Starting");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Starting.started(Session session)");
			}
			context.clearState();
			try
			{
					owner.setSessionSubscribed(true);
					owner.loadListOfGroups();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Starting.started(Session session)");
				}
				context.setState(SessionProxyMap.ListGroupsReceiving);
				context.getState().entry(context);
			}
		}
	}

	//===============================================================
	// ListGroupsReceiving
	//

	static final class SessionProxyMap_ListGroupsReceiving
		extends SessionProxyMap_Default
	{
		private static final long serialVersionUID = 1L;

		private SessionProxyMap_ListGroupsReceiving(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Re-asserts the block that Starting.entry set, so external events stay held until
		 * listGroupsReceived releases them.
		 */
		protected void entry(SessionProxyFSMContext context)
		{
			context.getOwner().setSessionBlockedForExternalEvents(true);
		}

		/**
		 * A move to the background sends cancelStartingSession and keeps the first-start flag;
		 * other reasons clear the flag and call cancelLoadingListGroups instead. Both end in
		 * NotStarted.
		 */
		protected void endSession(SessionProxyFSMContext context, ISessionProxy.SessionEndTransitionReason reason)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			if ( reason == ISessionProxy.SessionEndTransitionReason.APP_WENT_BACKGROUND )
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.endSession(ISessionProxy.SessionEndTransitionReason reason)");
				}
				context.clearState();
				try
				{
					owner.setSessionEndTransitionReason(reason);
					owner.cancelStartingSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.endSession(ISessionProxy.SessionEndTransitionReason reason)");
					}
					context.setState(SessionProxyMap.NotStarted);
					context.getState().entry(context);
				}
			}
			else
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.endSession(ISessionProxy.SessionEndTransitionReason reason)");
				}
				context.clearState();
				try
				{
					owner.setFirstSessionStart(false);
					owner.setSessionEndTransitionReason(reason);
					owner.cancelLoadingListGroups();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.endSession(ISessionProxy.SessionEndTransitionReason reason)");
					}
					context.setState(SessionProxyMap.NotStarted);
					context.getState().entry(context);
				}
			}
		}

		/**
		 * A failed list load rejects queued external events with the error and restarts the
		 * session from Starting, whose entry blocks events again and notifies the client again.
		 */
		protected void listGroupsFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.listGroupsFailed(SdkErrorMessage error)");
			}
			context.clearState();
			try
			{
				owner.rejectExternalEvents(error);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.listGroupsFailed(SdkErrorMessage error)");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * Completes setup: clears the first-start flag, ends the task, restarts real-time
		 * listening, releases the queued load-list events, then unblocks and processes external
		 * events. It then enters ListeningUpdates, whose entry unblocks again and reports the
		 * session fully established.
		 */
		protected void listGroupsReceived(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.listGroupsReceived()");
			}
			context.clearState();
			try
			{
				owner.setFirstSessionStart(false);
				owner.markTaskAsEnded();
				owner.stopListenRealTimeUpdates();
				owner.startListenRealTimeUpdates();
				owner.unqueueLoadListGroupsExternalEvents();
				// Unblocking comes before processExternalEvents, and both run before setState, so
				// any processing work that fires an event on this context synchronously would
				// still meet a cleared state.
				owner.setSessionBlockedForExternalEvents(false);
				owner.processExternalEvents();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.listGroupsReceived()");
				}
				context.setState(SessionProxyMap.ListeningUpdates);
				context.getState().entry(context);
			}
		}

		/**
		 * Losing the network while the list loads cancels the load and starts over through
		 * Starting; sessionExpired below does the same.
		 */
		protected void networkNotReachable(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.networkNotReachable()");
			}
			context.clearState();
			try
			{
				owner.cancelLoadingListGroups();
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.networkNotReachable()");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		protected void sessionExpired(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.sessionExpired()");
			}
			context.clearState();
			try
			{
				owner.cancelLoadingListGroups();
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.sessionExpired()");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * A start during loading restarts only if the owner reports the session expired; otherwise
		 * it is ignored, and unlike in Starting the first-start flag is not updated.
		 */
		protected void start(SessionProxyFSMContext context, boolean isFirstSessionStartTransition)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			if (owner.isSessionExpired())
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.start(boolean isFirstStart)");
				}
				context.clearState();
				try
				{
					owner.cancelLoadingListGroups();
					owner.startSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.start(boolean isFirstStart)");
					}
					context.setState(SessionProxyMap.Starting);
					context.getState().entry(context);
				}
			}
			else
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.start(boolean isFirstStart)");
				}
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.start(boolean isFirstStart)");
				}
			}
		}

		/**
		 * Ignored while a group list is already loading: it logs only.
		 */
		protected void startListingGroups(SessionProxyFSMContext context, GroupsListLoadInfo loadInfo)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListGroupsReceiving");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListGroupsReceiving.startListingGroups(GroupsListLoadInfo loadInfo)");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListGroupsReceiving.startListingGroups(GroupsListLoadInfo loadInfo)");
			}
		}
	}

	//===============================================================
	// ListeningUpdates
	//

	static final class SessionProxyMap_ListeningUpdates
		extends SessionProxyMap_Default
	{
		private static final long serialVersionUID = 1L;

		private SessionProxyMap_ListeningUpdates(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Entered only from ListGroupsReceiving after the group list arrives; it unblocks external
		 * events and tells the system the session is fully established.
		 */
		protected void entry(SessionProxyFSMContext context)
		{
			final SessionProxy owner = context.getOwner();

			owner.setSessionBlockedForExternalEvents(false);
			owner.notifySystemOnSessionFullyEstablished();
		}

		/**
		 * Pairs with the SessionProxyMap_Default handler for serverDisconnectEventWillBeIssued,
		 * which blocks external events. Once the disconnect succeeds they are unblocked and the
		 * backlog processed, staying in ListeningUpdates without exit or entry; other states only
		 * log this event.
		 */
		protected void disconnectEventSucceeded(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			SessionProxyState endState = context.getState();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.disconnectEventSucceeded()");
			}
			context.clearState();
			try
			{
				owner.setSessionBlockedForExternalEvents(false);
				owner.processExternalEvents();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.disconnectEventSucceeded()");
				}
				context.setState(endState);
			}
		}

		/**
		 * Records the reason and reports the run stopped with true before NotStarted's entry stops
		 * listening and clears the session. The reason is not checked here, so a move to the
		 * background and other reasons end the same way.
		 */
		protected void endSession(SessionProxyFSMContext context, ISessionProxy.SessionEndTransitionReason reason)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.endSession(ISessionProxy.SessionEndTransitionReason reason)");
			}
			context.clearState();
			try
			{
				owner.setSessionEndTransitionReason(reason);
				owner.notifySystemOnSessionRunStopped(true);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.endSession(ISessionProxy.SessionEndTransitionReason reason)");
				}
				context.setState(SessionProxyMap.NotStarted);
				context.getState().entry(context);
			}
		}

		/**
		 * listGroupsFailed, listeningUpdatesFailed, networkNotReachable and sessionExpired are
		 * handled alike in this state: report the run stopped with true, call startSession and
		 * move to Starting, whose entry stops listening and blocks events again.
		 */
		protected void listGroupsFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.listGroupsFailed(SdkErrorMessage error)");
			}
			context.clearState();
			try
			{
				owner.notifySystemOnSessionRunStopped(true);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.listGroupsFailed(SdkErrorMessage error)");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * A group list arriving while listening is handled in place: queued load-list events are
		 * released, events unblocked, listening restarted and events processed. The state is saved
		 * and restored, so entry does not report the session established again; unlike in
		 * ListGroupsReceiving, the task is not marked ended and the first-start flag is left
		 * alone.
		 */
		protected void listGroupsReceived(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			SessionProxyState endState = context.getState();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.listGroupsReceived()");
			}
			context.clearState();
			try
			{
				owner.unqueueLoadListGroupsExternalEvents();
				owner.setSessionBlockedForExternalEvents(false);
				owner.stopListenRealTimeUpdates();
				owner.startListenRealTimeUpdates();
				owner.processExternalEvents();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.listGroupsReceived()");
				}
				context.setState(endState);
			}
		}

		protected void listeningUpdatesFailed(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.listeningUpdatesFailed()");
			}
			context.clearState();
			try
			{
				owner.notifySystemOnSessionRunStopped(true);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.listeningUpdatesFailed()");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * Ignored in the same way as the inherited handler: it logs only and the state does not
		 * change.
		 */
		protected void listeningUpdatesSucceeded(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.listeningUpdatesSucceeded()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.listeningUpdatesSucceeded()");
			}
		}

		protected void networkNotReachable(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.networkNotReachable()");
			}
			context.clearState();
			try
			{
				owner.notifySystemOnSessionRunStopped(true);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.networkNotReachable()");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		protected void sessionExpired(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.sessionExpired()");
			}
			context.clearState();
			try
			{
				owner.notifySystemOnSessionRunStopped(true);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.sessionExpired()");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * Works like the other failure handlers, but the caller's shouldNotifySystem, not a fixed
		 * true, is passed to notifySystemOnSessionRunStopped.
		 */
		protected void sessionOtherRelatedAPIFailedAndShouldNotify(SessionProxyFSMContext context, boolean shouldNotifySystem)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotify)");
			}
			context.clearState();
			try
			{
				owner.notifySystemOnSessionRunStopped(shouldNotifySystem);
				owner.startSession();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotify)");
				}
				context.setState(SessionProxyMap.Starting);
				context.getState().entry(context);
			}
		}

		/**
		 * Checks expiry first: an expired session is reported stopped and restarted through
		 * Starting, while a live one only has real-time listening started again, staying in
		 * ListeningUpdates.
		 */
		protected void start(SessionProxyFSMContext context, boolean isFirstSessionStartTransition)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			if (owner.isSessionExpired())
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.start(boolean isFirstStart)");
				}
				context.clearState();
				try
				{
					owner.notifySystemOnSessionRunStopped(true);
					owner.startSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.start(boolean isFirstStart)");
					}
					context.setState(SessionProxyMap.Starting);
					context.getState().entry(context);
				}
			}
			else
			{
				SessionProxyState endState = context.getState();
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.start(boolean isFirstStart)");
				}
				context.clearState();
				try
				{
					// No stopListenRealTimeUpdates comes before this call, unlike the restarts in
					// both listGroupsReceived handlers.
					owner.startListenRealTimeUpdates();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.start(boolean isFirstStart)");
					}
					context.setState(endState);
				}
			}
		}

		/**
		 * With a live session the owner fetches groups using loadInfo while the state stays
		 * ListeningUpdates, so this state's listGroupsReceived and listGroupsFailed handlers are
		 * the ones that apply afterwards. An expired session restarts through Starting instead.
		 */
		protected void startListingGroups(SessionProxyFSMContext context, GroupsListLoadInfo loadInfo)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.ListeningUpdates");
			}
			if (owner.isSessionExpired())
			{
				context.getState().exit(context);
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.startListingGroups(GroupsListLoadInfo loadInfo)");
				}
				context.clearState();
				try
				{
					owner.notifySystemOnSessionRunStopped(true);
					owner.startSession();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.startListingGroups(GroupsListLoadInfo loadInfo)");
					}
					context.setState(SessionProxyMap.Starting);
					context.getState().entry(context);
				}
			}
			else
			{
				SessionProxyState endState = context.getState();
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.ListeningUpdates.startListingGroups(GroupsListLoadInfo loadInfo)");
				}
				context.clearState();
				try
				{
					owner.retrieveListOfGroupsWithInfo(loadInfo);
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.ListeningUpdates.startListingGroups(GroupsListLoadInfo loadInfo)");
					}
					context.setState(endState);
				}
			}
		}
	}

	//===============================================================
	// WaitingForUpdate
	//

	static final class SessionProxyMap_WaitingForUpdate
		extends SessionProxyMap_Default
	{
		private static final long serialVersionUID = 1L;

		private SessionProxyMap_WaitingForUpdate(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Shuts the session down: blocks events, clears the first-start flag, stops the owner,
		 * drops the session, marks it unsubscribed, rejects queued events with a null error,
		 * reports the run stopped and ends the task. No transition in this class leads out of this
		 * state; forceApplicationUpdate re-enters it and runs this again.
		 */
		protected void entry(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			owner.setSessionBlockedForExternalEvents(true);
			owner.setFirstSessionStart(false);
			owner.stop();
			owner.setSession(null);
			owner.setSessionSubscribed(false);
			owner.rejectExternalEvents(null);
			owner.notifySystemOnSessionRunStopped(true);
			owner.markTaskAsEnded();

		}

		/**
		 * Replaces the throwing fallback with a log-only no-op, so endSession, sessionExpired,
		 * start, startFailed, startListingGroups and started are silently ignored in this state.
		 */
		protected void Default(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.WaitingForUpdate");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.WaitingForUpdate.Default()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.WaitingForUpdate.Default()");
			}
		}
	}

	//===============================================================
	// class SessionProxyMap_Default
	//

	protected static class SessionProxyMap_Default
		extends SessionProxyState
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Shared parent of all five states. It supplies seven log-only handlers, the block before
		 * a disconnect, and forceApplicationUpdate; events overridden neither here nor in the
		 * state still reach Default.
		 */
		protected SessionProxyMap_Default(String name, int id)
		{
			super (name, id);
		}

		/**
		 * Log-only handlers like this one leave the state unchanged and call no owner method;
		 * ListGroupsReceiving and ListeningUpdates override the ones they act on.
		 */
		protected void listGroupsReceived(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.listGroupsReceived()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.listGroupsReceived()");
			}
		}

		protected void listGroupsFailed(SessionProxyFSMContext context, SdkErrorMessage error)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.listGroupsFailed(SdkErrorMessage error)");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.listGroupsFailed(SdkErrorMessage error)");
			}
		}

		protected void listeningUpdatesSucceeded(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.listeningUpdatesSucceeded()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.listeningUpdatesSucceeded()");
			}
		}

		protected void listeningUpdatesFailed(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.listeningUpdatesFailed()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.listeningUpdatesFailed()");
			}
		}

		/**
		 * Blocks external events ahead of a server disconnect unless the owner already reports
		 * them blocked, and never changes the state. ListeningUpdates unblocks them again on
		 * disconnectEventSucceeded; NotStarted replaces this handler with a no-op.
		 */
		protected void serverDisconnectEventWillBeIssued(SessionProxyFSMContext context)
		{
			SessionProxy owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if ((owner.isBlockedForExternalEvents() ))
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.serverDisconnectEventWillBeIssued()");
				}
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.serverDisconnectEventWillBeIssued()");
				}
			}
			else
			{
				// Loopback: the state is saved and restored around the owner call, with no exit or
				// entry.
				SessionProxyState endState = context.getState();
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.serverDisconnectEventWillBeIssued()");
				}
				context.clearState();
				try
				{
					owner.setSessionBlockedForExternalEvents(true);
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.serverDisconnectEventWillBeIssued()");
					}
					context.setState(endState);
				}
			}
		}

		protected void disconnectEventSucceeded(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.disconnectEventSucceeded()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.disconnectEventSucceeded()");
			}
		}

		protected void sessionOtherRelatedAPIFailedAndShouldNotify(SessionProxyFSMContext context, boolean shouldNotifySystem)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotify)");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotify)");
			}
		}

		protected void networkNotReachable(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.networkNotReachable()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.networkNotReachable()");
			}
		}

		/**
		 * From any state without its own handler, this exits and moves to WaitingForUpdate, whose
		 * entry shuts the owner down. When the state is already WaitingForUpdate it exits and
		 * re-enters it, repeating that shutdown.
		 */
		protected void forceApplicationUpdate(SessionProxyFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : SessionProxyMap.Default");
			}
			context.getState().exit(context);
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: SessionProxyMap.Default.forceApplicationUpdate()");
			}
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : SessionProxyMap.Default.forceApplicationUpdate()");
			}
			context.setState(SessionProxyMap.WaitingForUpdate);
			context.getState().entry(context);
		}
	}

//---------------------------------------------------------------
// Member data.
//

	private static transient SessionProxyState _States[] = 
	{
		SessionProxyMap.NotStarted,
		SessionProxyMap.Starting,
		SessionProxyMap.ListGroupsReceiving,
		SessionProxyMap.ListeningUpdates,
		SessionProxyMap.WaitingForUpdate,
	};
}
