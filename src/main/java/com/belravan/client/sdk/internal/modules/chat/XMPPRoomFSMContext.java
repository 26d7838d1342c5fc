/*
 * Drives one chat room's lifecycle as a state machine with six states: Disconnected,
 * LoadingCachedHistory, Joining, Joined, JoinedUntilSent and Leaving. Each public event method
 * records its name and hands the call to the current state object, which runs actions on the owner
 * proxy and picks the next state. The owner's shouldJoinToRoom and shouldReloadRoom flags carry
 * intent across several events, and Leaving.left and LoadingCachedHistory.cachedHistoryLoaded read
 * them to choose where to go. The owner is not serialized, so after deserialization setOwner must
 * be called before any event whose handler uses the owner.
 */
package com.belravan.client.sdk.internal.modules.chat;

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
 * Holds the current state and the owner proxy, and changes state through the setState and
 * clearState it inherits from FSMContext. Every event method is synchronized on the context, so
 * transitions on one room from different threads run one at a time.
 */
public class XMPPRoomFSMContext extends FSMContext
	implements Serializable
{
	/**
	 * Starts in Disconnected, id 0. The start state's entry action is not run here;
	 * enterStartState does that.
	 */
	public XMPPRoomFSMContext(XMPPRoomFSMProxy owner)
	{
		this(owner, com.belravan.client.sdk.internal.modules.chat.XMPPRoomFSMContext.XMPPRoomMap.Disconnected);
	}

	/**
	 * Lets a caller start from any XMPPRoomMap state, for example Joined. The owner is stored as
	 * given, without the null check that setOwner applies.
	 */
	public XMPPRoomFSMContext(XMPPRoomFSMProxy owner, XMPPRoomFSMProxyState initState)
	{
		super(initState);
		_owner = owner;
	}

	/**
	 * Runs the current state's entry action once, with no exit and no state change. Only Joined
	 * has a non-empty entry, so starting in Joined notifies the client about the joined state
	 * here, while starting in Disconnected does nothing.
	 */
	public synchronized void enterStartState()
	{
		getState().entry(this);
		return;
	}

	/**
	 * Each event method stores the event name so that Default can name it in a
	 * TransitionUndefinedException, dispatches to the current state, then resets the name. If the
	 * handler throws, the reset is skipped and getTransition keeps this name until the next event.
	 * This event moves LoadingCachedHistory on, marks the last message read in Joined, and is
	 * ignored elsewhere.
	 */
	public synchronized void cachedHistoryLoaded()
	{
		_transition = "cachedHistoryLoaded";
		getState().cachedHistoryLoaded(this);
		_transition = "";
		return;
	}

	/**
	 * Joining, Joined and JoinedUntilSent leave the room and move to Leaving; LoadingCachedHistory
	 * clears the owner flags and stays; Disconnected and Leaving ignore it.
	 */
	public synchronized void chatDisconnected()
	{
		_transition = "chatDisconnected";
		getState().chatDisconnected(this);
		_transition = "";
		return;
	}

	/**
	 * Acts only in JoinedUntilSent, where it carries out the deferred leave; every other state
	 * ignores it.
	 */
	public synchronized void emptyMessagesQueue()
	{
		_transition = "emptyMessagesQueue";
		getState().emptyMessagesQueue(this);
		_transition = "";
		return;
	}

	public synchronized void join()
	{
		_transition = "join";
		getState().join(this);
		_transition = "";
		return;
	}

	/**
	 * The error reaches the owner only in Joining, which forwards it to the failure notifications;
	 * every other state ignores it.
	 */
	public synchronized void joinFailed(Exception error)
	{
		_transition = "joinFailed";
		getState().joinFailed(this, error);
		_transition = "";
		return;
	}

	/**
	 * Acts only in Joining, which moves to Joined; every other state ignores it.
	 */
	public synchronized void joined()
	{
		_transition = "joined";
		getState().joined(this);
		_transition = "";
		return;
	}

	/**
	 * force matters only in Joined and JoinedUntilSent, where a leave without force is deferred
	 * while the owner still has messages to send; the other states ignore the flag.
	 */
	public synchronized void leave(boolean force)
	{
		_transition = "leave";
		getState().leave(this, force);
		_transition = "";
		return;
	}

	/**
	 * Acts only in Leaving, which picks the next state from the owner flags; every other state
	 * ignores it.
	 */
	public synchronized void left()
	{
		_transition = "left";
		getState().left(this);
		_transition = "";
		return;
	}

	/**
	 * Joining, Joined and JoinedUntilSent unsubscribe and rejoin; Disconnected, Leaving and
	 * LoadingCachedHistory ignore it.
	 */
	public synchronized void leftRemote()
	{
		_transition = "leftRemote";
		getState().leftRemote(this);
		_transition = "";
		return;
	}

	/**
	 * Disconnected, Leaving and LoadingCachedHistory store autoJoinAfter with setShouldJoinToRoom,
	 * while Joining, Joined and JoinedUntilSent branch on it instead.
	 */
	public synchronized void loadCachedHistory(boolean autoJoinAfter)
	{
		_transition = "loadCachedHistory";
		getState().loadCachedHistory(this, autoJoinAfter);
		_transition = "";
		return;
	}

	/**
	 * Joining, Joined, JoinedUntilSent and LoadingCachedHistory deactivate the room and end in
	 * Disconnected; Disconnected and Leaving ignore it.
	 */
	public synchronized void removed()
	{
		_transition = "removed";
		getState().removed(this);
		_transition = "";
		return;
	}

	/**
	 * Maps a state id back to its single instance. Valid ids are 0 to 5, matching the order of
	 * _States; any other id throws ArrayIndexOutOfBoundsException.
	 */
	public XMPPRoomFSMProxyState valueOf(int stateId)
		throws ArrayIndexOutOfBoundsException
	{
		return _States[stateId];
	}

	/**
	 * Narrows the inherited state field to this machine's state type. A null current state raises
	 * StateUndefinedException instead of being returned.
	 */
	public XMPPRoomFSMProxyState getState()
		throws StateUndefinedException
	{
		if (_state == null)
		{
			throw (new StateUndefinedException());
		}

		return ((XMPPRoomFSMProxyState)_state);
	}

	/**
	 * State handlers that run actions get the owner here. The value is null after deserialization
	 * until setOwner is called.
	 */
	protected XMPPRoomFSMProxy getOwner()
	{
		return _owner;
	}

	/**
	 * Rebinds the owner, as is needed after deserialization because _owner is transient. A null
	 * owner is rejected with a NullPointerException carrying the message null owner, and the
	 * previous owner is kept.
	 */
	public void setOwner(XMPPRoomFSMProxy owner)
	{
		if (owner == null)
		{
			throw (
				new NullPointerException(
					"null owner"));
		}
		else
		{
			_owner = owner;
		}

		return;
	}

	/**
	 * Writes only ints: the state stack size, the id of each stacked state from index 0 upward,
	 * then the current state's id. A null stack is written as size 0. Example: a context in Joined
	 * with no stack writes 0 and then 3.
	 */
	private void writeObject(ObjectOutputStream ostream)
		throws IOException
	{
		int size;
		int i;

		if (_stateStack == null)
		{
			size = 0;
		}
		else
		{
			size = _stateStack.size();
		}

		ostream.writeInt(size);

		for (i = 0; i < size; ++i)
		{
			ostream.writeInt(
				_stateStack.get(i).getId());
		}

		// Reads the inherited _state directly rather than through getState, so a current state
		// must be set when the object is serialized.
		ostream.writeInt(_state.getId());

		return;
	}

	/**
	 * Reverses writeObject. A size of 0 restores a null stack rather than an empty one, and each
	 * id is mapped through _States, so the stream must use the same id order. An id outside 0 to 5
	 * throws ArrayIndexOutOfBoundsException. The owner is not restored; setOwner has to follow.
	 */
	private void readObject(ObjectInputStream istream)
		throws IOException
	{
		int size;
		int i;
		int id;

		size = istream.readInt();

		if (size == 0)
		{
			_stateStack = null;
		}
		else
		{
			_stateStack = new Stack();

			for (i = 0; i < size; ++i)
			{
				id = istream.readInt();
				// Adding at index i for increasing i rebuilds the stack in the order it was
				// written, with the bottom element back at index 0.
				_stateStack.add(i, _States[id]);
			}
		}

		id = istream.readInt();
		_state = _States[id];

		return;
	}

	/**
	 * Holds the single shared instance of each state. The integer given to each constructor is its
	 * id, which must equal the state's index in _States because serialization stores only ids, so
	 * adding or reordering a state means changing both places together.
	 */
	static abstract class XMPPRoomMap
	{
		public static final XMPPRoomMap_Disconnected Disconnected =
			new XMPPRoomMap_Disconnected("XMPPRoomMap.Disconnected",
				0);
		public static final XMPPRoomMap_LoadingCachedHistory LoadingCachedHistory =
			new XMPPRoomMap_LoadingCachedHistory("XMPPRoomMap.LoadingCachedHistory",
				1);
		public static final XMPPRoomMap_Joining Joining =
			new XMPPRoomMap_Joining("XMPPRoomMap.Joining",
				2);
		public static final XMPPRoomMap_Joined Joined =
			new XMPPRoomMap_Joined("XMPPRoomMap.Joined",
				3);
		public static final XMPPRoomMap_JoinedUntilSent JoinedUntilSent =
			new XMPPRoomMap_JoinedUntilSent("XMPPRoomMap.JoinedUntilSent",
				4);
		public static final XMPPRoomMap_Leaving Leaving =
			new XMPPRoomMap_Leaving("XMPPRoomMap.Leaving",
				5);
	}

	/**
	 * Idle state and the default start state. join, leave and loadCachedHistory start work here;
	 * the other events are inherited from XMPPRoomMap_Default and ignored.
	 */
	private static final class XMPPRoomMap_Disconnected
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_Disconnected(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * Handles an event routed to Default while Disconnected by running exit and entry of this
		 * same state, so the machine stays in Disconnected instead of reaching the base Default
		 * that throws. Exit and entry are both empty for this state.
		 */
		protected void Default(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Disconnected");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Disconnected.Default()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Disconnected.Default()");
			}
			context.setState(XMPPRoomMap.Disconnected);
			XMPPRoomMap.Disconnected.entry(context);

			return;
		}

		/**
		 * Sets the owner's join flag, starts the join and moves to Joining. setState and Joining's
		 * entry sit in finally, so the machine reaches Joining even if joinToRoom throws, and the
		 * exception still reaches the caller.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Disconnected");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Disconnected.join()");
			}

			// As in every external transition here, clearState comes after exit and before the
			// actions, and the target state is set only after the actions have run.
			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(true);
				owner.joinToRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Disconnected.join()");
				}
				context.setState(XMPPRoomMap.Joining);
				XMPPRoomMap.Joining.entry(context);
			}

			return;
		}

		/**
		 * A leave while already disconnected is a loopback. The current state is saved before
		 * clearState and restored afterwards, with no exit or entry. The owner still runs cleanup
		 * and its left-room callback, so that callback fires even when no room was joined.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Disconnected");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Disconnected.leave(boolean force)");
			}

			context.clearState();

			try
			{
				owner.doCleanupOnLeaving();
				owner.onLeftRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Disconnected.leave(boolean force)");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * Stores autoJoinAfter in the owner's join flag before starting the load, and
		 * LoadingCachedHistory reads that flag when cachedHistoryLoaded arrives. Example:
		 * loadCachedHistory(true) followed by cachedHistoryLoaded calls joinToRoom and moves to
		 * Joining, while loadCachedHistory(false) ends in Disconnected.
		 */
		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Disconnected");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Disconnected.loadCachedHistory(boolean autoJoinAfter)");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(autoJoinAfter);
				owner.loadCachedHistoryFromRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Disconnected.loadCachedHistory(boolean autoJoinAfter)");
				}
				context.setState(XMPPRoomMap.LoadingCachedHistory);
				XMPPRoomMap.LoadingCachedHistory.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Base type of every state. Each event falls through to Default, which throws, so a state
	 * handles an event only by overriding its method; XMPPRoomMap_Default overrides eight of the
	 * eleven events to ignore them.
	 */
	public static abstract class XMPPRoomFSMProxyState
		extends State
	{
		protected XMPPRoomFSMProxyState(String name, int id)
		{
			super(name, id);
			return;
		}

		protected void cachedHistoryLoaded(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void emptyMessagesQueue(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void join(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void joinFailed(XMPPRoomFSMContext context, Exception err)
		{
			Default(context);
			return;
		}

		protected void joined(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			Default(context);
			return;
		}

		protected void left(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void leftRemote(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			Default(context);
			return;
		}

		protected void removed(XMPPRoomFSMContext context)
		{
			Default(context);
			return;
		}

		/**
		 * Reports an event that the current state does not handle, with a message of the form
		 * State: state name, Transition: event name. The event name comes from getTransition, so
		 * it is filled in only while a public event method has stored it.
		 */
		protected void Default(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("TRANSITION   : Default");
			}

			throw (
				new TransitionUndefinedException(
					"State: " +
					context.getState().getName() +
					", Transition: " +
					context.getTransition()));
		}

		/**
		 * entry and exit do nothing by default. Only Joined overrides entry, and no state in this
		 * class overrides exit.
		 */
		protected void entry(XMPPRoomFSMContext context)
		{
			return;
		}

		protected void exit(XMPPRoomFSMContext context)
		{
			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Waits for the server to confirm the join. joined moves to Joined; failures, remote leaves
	 * and repeated join or history requests keep the machine here; leave, chatDisconnected and
	 * removed abandon the join.
	 */
	private static final class XMPPRoomMap_Joining
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_Joining(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * A lost chat connection while joining cancels the pending history load and join, asks the
		 * server to leave, and waits in Leaving for the left event. doCleanupOnLeaving is not
		 * called on this path, unlike in leave.
		 */
		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.chatDisconnected()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.leaveRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.chatDisconnected()");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * A second join while joining is ignored. It only prints debug lines, with no owner call
		 * and no state change.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.join()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.join()");
			}

			return;
		}

		/**
		 * Stays in Joining in both branches, with no exit or entry. When a retry is allowed, the
		 * failure is reported to the system, the retry count is incremented and a rejoin starts.
		 * Otherwise the system and the client are both notified and no new attempt starts here.
		 */
		protected void joinFailed(XMPPRoomFSMContext context, Exception err)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}

			// canRetryJoin is called before incrementNumberOfJoinRetries runs for this failure.
			if (owner.canRetryJoin() == true)
			{
				endState = context.getState();

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.joinFailed(Exception error)");
				}

				context.clearState();

				try
				{
					owner.notifySystemAboutJoinFailure(err);
					owner.incrementNumberOfJoinRetries();
					owner.startRejoin();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.joinFailed(Exception error)");
					}
					context.setState(endState);
				}
			}
			else
			{
				endState = context.getState();

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.joinFailed(Exception error)");
				}

				context.clearState();

				try
				{
					owner.notifySystemAboutJoinFailure(err);
					owner.notifyClientAboutJoinFailure(err);
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.joinFailed(Exception error)");
					}
					context.setState(endState);
				}
			}

			return;
		}

		/**
		 * onJoinedRoom runs first. Entering Joined then calls notifyClientAboutJoinedState, so the
		 * client notice comes after the owner's own handling.
		 */
		protected void joined(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.joined()");
			}

			context.clearState();

			try
			{
				owner.onJoinedRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.joined()");
				}
				context.setState(XMPPRoomMap.Joined);
				XMPPRoomMap.Joined.entry(context);
			}

			return;
		}

		/**
		 * A leave during a join cancels it, runs cleanup and asks the server to leave. The left
		 * event that follows is handled in Leaving.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.leave(boolean force)");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.doCleanupOnLeaving();
				owner.leaveRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.leave(boolean force)");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * left is ignored while joining; only Leaving reacts to it.
		 */
		protected void left(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.left()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.left()");
			}

			return;
		}

		/**
		 * The server reported the user gone while the join was pending. The room is unsubscribed
		 * and joined again, and the saved state puts the machine back in Joining.
		 */
		protected void leftRemote(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.leftRemote()");
			}

			context.clearState();

			try
			{
				owner.unsubcribeRoom();
				owner.joinToRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.leftRemote()");
				}
				context.setState(endState);
			}

			return;
		}

		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}

			// Only a history load without a follow-up join is carried out while joining. With
			// autoJoinAfter true the event is absorbed, since a join is already under way.
			if (autoJoinAfter == false)
			{
				// The state is read before clearState so that the finally block can restore
				// Joining.
				endState = context.getState();

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.loadCachedHistory(boolean autoJoinAfter)");
				}

				context.clearState();

				try
				{
					owner.loadCachedHistoryFromRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.loadCachedHistory(boolean autoJoinAfter)");
					}
					context.setState(endState);
				}
			}
			else
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.loadCachedHistory(boolean autoJoinAfter)");
				}

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.loadCachedHistory(boolean autoJoinAfter)");
				}
			}

			return;
		}

		/**
		 * Removal cancels the pending load and join, deactivates the room and tells the client
		 * with a null argument, ending in Disconnected. leaveRoom is not called on this path.
		 */
		protected void removed(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joining");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joining.removed()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.deactivateRoom();
				owner.notifyClientAboutUserRemovedFromChat(null);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joining.removed()");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Shared parent of the six states. It turns eight events into no-ops that only print debug
	 * lines, so a state that does not override one of them ignores it instead of reaching the
	 * throwing Default. Its debug lines name XMPPRoomMap.Default, not the concrete state.
	 */
	protected static class XMPPRoomMap_Default
		extends XMPPRoomFSMProxyState
	{
		protected XMPPRoomMap_Default(String name, int id)
		{
			super(name, id);
			return;
		}

		protected void cachedHistoryLoaded(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.cachedHistoryLoaded()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.cachedHistoryLoaded()");
			}

			return;
		}

		protected void joined(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.joined()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.joined()");
			}

			return;
		}

		protected void left(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.left()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.left()");
			}

			return;
		}

		protected void leftRemote(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.leftRemote()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.leftRemote()");
			}

			return;
		}

		protected void removed(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.removed()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.removed()");
			}

			return;
		}

		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.chatDisconnected()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.chatDisconnected()");
			}

			return;
		}

		protected void joinFailed(XMPPRoomFSMContext context, Exception err)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.joinFailed(Exception error)");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.joinFailed(Exception error)");
			}

			return;
		}

		protected void emptyMessagesQueue(XMPPRoomFSMContext context)
		{
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Default");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Default.emptyMessagesQueue()");
			}

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Default.emptyMessagesQueue()");
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Waits for the server to confirm that the room was left. The owner's shouldReloadRoom and
	 * shouldJoinToRoom flags, set by earlier events, decide in left where the machine goes next.
	 */
	private static final class XMPPRoomMap_Leaving
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_Leaving(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * A join while leaving only sets the join flag. When left arrives, that flag sends the
		 * machine to Joining instead of Disconnected, unless a reload is pending.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Leaving");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.join()");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(true);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.join()");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * A repeated leave runs cleanup again and drops any pending reload, such as the one set by
		 * Joined.join, so left will not start a history load. The join flag is not changed.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Leaving");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.leave(boolean force)");
			}

			context.clearState();

			try
			{
				owner.doCleanupOnLeaving();
				owner.setShouldReloadRoom(false);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.leave(boolean force)");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * Checks the owner flags in order: reload first, then join, else disconnect. Example:
		 * Joined.join set shouldReloadRoom, so left here sets the join flag, reloads history and
		 * enters LoadingCachedHistory, and cachedHistoryLoaded then joins and enters Joining. With
		 * only the join flag set, onLeftRoom runs before joinToRoom and the machine enters
		 * Joining. With neither, onLeftRoom runs and the machine ends in Disconnected. onLeftRoom
		 * is not called in the reload branch.
		 */
		protected void left(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Leaving");
			}

			if (owner.shouldReloadRoom() == true)
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.left()");
				}

				context.clearState();

				try
				{
					owner.setShouldJoinToRoom(true);
					owner.loadCachedHistoryFromRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.left()");
					}
					context.setState(XMPPRoomMap.LoadingCachedHistory);
					XMPPRoomMap.LoadingCachedHistory.entry(context);
				}
			}
			else if (owner.shouldJoinToRoom() == true)
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.left()");
				}

				context.clearState();

				try
				{
					owner.onLeftRoom();
					owner.joinToRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.left()");
					}
					context.setState(XMPPRoomMap.Joining);
					XMPPRoomMap.Joining.entry(context);
				}
			}
			else
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.left()");
				}

				context.clearState();

				try
				{
					owner.onLeftRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.left()");
					}
					context.setState(XMPPRoomMap.Disconnected);
					XMPPRoomMap.Disconnected.entry(context);
				}
			}

			return;
		}

		/**
		 * Does not wait for the left event. The room is treated as left at once, the pending
		 * reload is dropped, the join flag takes autoJoinAfter, and a new load starts in
		 * LoadingCachedHistory, where a later left event is ignored.
		 */
		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Leaving");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Leaving.loadCachedHistory(boolean autoJoinAfter)");
			}

			context.clearState();

			try
			{
				owner.onLeftRoom();
				owner.setShouldReloadRoom(false);
				owner.setShouldJoinToRoom(autoJoinAfter);
				owner.loadCachedHistoryFromRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Leaving.loadCachedHistory(boolean autoJoinAfter)");
				}
				context.setState(XMPPRoomMap.LoadingCachedHistory);
				XMPPRoomMap.LoadingCachedHistory.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Entered from Joined when leave arrives without force while messages are still queued. The
	 * room stays joined until emptyMessagesQueue signals that the queue is empty, and then it
	 * leaves.
	 */
	static final class XMPPRoomMap_JoinedUntilSent
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_JoinedUntilSent(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * A lost connection ends the wait for queued messages. Cleanup runs, the server leave is
		 * sent and the machine moves to Leaving.
		 */
		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.chatDisconnected()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.doCleanupOnLeaving();
				owner.leaveRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.chatDisconnected()");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * The queue is empty, so the deferred leave runs with the same steps as a forced leave and
		 * moves to Leaving.
		 */
		protected void emptyMessagesQueue(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.emptyMessagesQueue()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.doCleanupOnLeaving();
				owner.leaveRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.emptyMessagesQueue()");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * A new join cancels the deferred leave. History is reloaded and the machine returns to
		 * Joined, whose entry notifies the client again. joinToRoom is not called, because this
		 * state is reached from Joined without leaveRoom.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.join()");
			}

			context.clearState();

			try
			{
				owner.loadCachedHistoryFromRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.join()");
				}
				context.setState(XMPPRoomMap.Joined);
				XMPPRoomMap.Joined.entry(context);
			}

			return;
		}

		/**
		 * Repeats the check in Joined.leave. Without force and with messages still queued, the
		 * request is ignored and the wait goes on; otherwise the room is left at once and the
		 * machine moves to Leaving.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			if ((force == false) &&
			      (owner.hasMessagesToSend() == true))
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.leave(boolean force)");
				}

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.leave(boolean force)");
				}
			}
			else
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.leave(boolean force)");
				}

				context.clearState();

				try
				{
					owner.cancelLoadingCachedRoomHistoryAndJoin();
					owner.doCleanupOnLeaving();
					owner.leaveRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.leave(boolean force)");
					}
					context.setState(XMPPRoomMap.Leaving);
					XMPPRoomMap.Leaving.entry(context);
				}
			}

			return;
		}

		/**
		 * A remote leave while waiting to send resubscribes and rejoins but stays in
		 * JoinedUntilSent, so emptyMessagesQueue still carries out the deferred leave.
		 */
		protected void leftRemote(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.leftRemote()");
			}

			context.clearState();

			try
			{
				owner.unsubcribeRoom();
				owner.joinToRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.leftRemote()");
				}
				context.setState(endState);
			}

			return;
		}

		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			// With autoJoinAfter true, history is reloaded and the room returns to Joined, whose
			// entry notifies the client again. With false, any pending history load and join is
			// cancelled before reloading, and the room stays in JoinedUntilSent.
			if (autoJoinAfter == true)
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.loadCachedHistory(boolean autoJoinAfter)");
				}

				context.clearState();

				try
				{
					owner.loadCachedHistoryFromRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.loadCachedHistory(boolean autoJoinAfter)");
					}
					context.setState(XMPPRoomMap.Joined);
					XMPPRoomMap.Joined.entry(context);
				}
			}
			else
			{
				endState = context.getState();

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.loadCachedHistory(boolean autoJoinAfter)");
				}

				context.clearState();

				try
				{
					owner.cancelLoadingCachedRoomHistoryAndJoin();
					owner.loadCachedHistoryFromRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.loadCachedHistory(boolean autoJoinAfter)");
					}
					context.setState(endState);
				}
			}

			return;
		}

		/**
		 * Removal ends the wait: the room is deactivated, the client is told with a null argument,
		 * and the machine ends in Disconnected. leaveRoom is not called on this path.
		 */
		protected void removed(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.JoinedUntilSent");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.JoinedUntilSent.removed()");
			}

			context.clearState();

			try
			{
				owner.deactivateRoom();
				owner.notifyClientAboutUserRemovedFromChat(null);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.JoinedUntilSent.removed()");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Waits for the cached history to finish loading. Requests that arrive meanwhile only adjust
	 * the owner flags, and cachedHistoryLoaded then reads shouldJoinToRoom to choose the next
	 * state.
	 */
	private static final class XMPPRoomMap_LoadingCachedHistory
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_LoadingCachedHistory(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * Ends the load. With the join flag set, joinToRoom starts and the machine enters Joining;
		 * otherwise it goes from exit straight to Disconnected, with no clearState and no owner
		 * action.
		 */
		protected void cachedHistoryLoaded(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}
			if (owner.shouldJoinToRoom() == true)
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.cachedHistoryLoaded()");
				}

				context.clearState();

				try
				{
					owner.joinToRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.cachedHistoryLoaded()");
					}
					context.setState(XMPPRoomMap.Joining);
					XMPPRoomMap.Joining.entry(context);
				}
			}
			else
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.cachedHistoryLoaded()");
				}

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.cachedHistoryLoaded()");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		/**
		 * A lost connection does not cancel the running load. It clears both flags, reports the
		 * room as left and stays here. Example: after loadCachedHistory(true) and then
		 * chatDisconnected, the join flag is false, so cachedHistoryLoaded ends in Disconnected
		 * instead of joining.
		 */
		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.chatDisconnected()");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(false);
				owner.setShouldReloadRoom(false);
				owner.onLeftRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.chatDisconnected()");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * A join while loading only sets the join flag, so the room joins as soon as
		 * cachedHistoryLoaded arrives; no second load starts.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.join()");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(true);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.join()");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * Unlike chatDisconnected, leave cancels the load itself, clears both flags, runs cleanup
		 * and reports the room as left, ending in Disconnected at once. leaveRoom is not called.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.leave(boolean force)");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(false);
				owner.setShouldReloadRoom(false);
				owner.cancelLoadingCachedRoomHistory();
				owner.doCleanupOnLeaving();
				owner.onLeftRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.leave(boolean force)");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		/**
		 * A second history request starts no new load and only replaces the join flag, so the last
		 * autoJoinAfter before cachedHistoryLoaded wins. Example: loadCachedHistory(true) then
		 * loadCachedHistory(false) ends in Disconnected once the load finishes.
		 */
		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}

			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.loadCachedHistory(boolean autoJoinAfter)");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(autoJoinAfter);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.loadCachedHistory(boolean autoJoinAfter)");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * Removal cancels the load, clears both flags, deactivates the room and tells the client
		 * with a null argument, ending in Disconnected.
		 */
		protected void removed(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.LoadingCachedHistory");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.LoadingCachedHistory.removed()");
			}

			context.clearState();

			try
			{
				owner.setShouldJoinToRoom(false);
				owner.setShouldReloadRoom(false);
				owner.cancelLoadingCachedRoomHistory();
				owner.deactivateRoom();
				owner.notifyClientAboutUserRemovedFromChat(null);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.LoadingCachedHistory.removed()");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * The room is joined. Each entry into this state notifies the client, including the returns
	 * from JoinedUntilSent.
	 */
	private static final class XMPPRoomMap_Joined
		extends XMPPRoomMap_Default
	{
		private XMPPRoomMap_Joined(String name, int id)
		{
			super(name, id);
			return;
		}

		/**
		 * Runs on every transition into Joined and from enterStartState when Joined is the start
		 * state.
		 */
		protected void entry(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();

			owner.notifyClientAboutJoinedState();

			return;
		}

		/**
		 * A finished history load while joined marks the last message as read and stays in Joined
		 * without re-entry, so the client is not notified again.
		 */
		protected void cachedHistoryLoaded(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}

			// The state is read before clearState so that the finally block can restore Joined
			// without running its entry.
			endState = context.getState();

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.cachedHistoryLoaded()");
			}

			context.clearState();

			try
			{
				owner.setLastMessageAsRead();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.cachedHistoryLoaded()");
				}
				context.setState(endState);
			}

			return;
		}

		/**
		 * A lost connection leaves the server room and waits in Leaving; doCleanupOnLeaving is not
		 * called here. Whatever join or reload flag the owner already holds then decides the
		 * outcome of left.
		 */
		protected void chatDisconnected(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.chatDisconnected()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.leaveRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.chatDisconnected()");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * A join while already joined counts as a double join: the room is left, the double join
		 * is reported, and shouldReloadRoom is set. Trace: left then reloads history with the join
		 * flag set, cachedHistoryLoaded enters Joining, and joined returns the machine to Joined
		 * with a fresh client notice.
		 */
		protected void join(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.join()");
			}

			context.clearState();

			try
			{
				owner.cancelLoadingCachedRoomHistoryAndJoin();
				owner.doCleanupOnLeaving();
				owner.leaveRoom();
				owner.reportToSystemAboutDoubleJoin();
				owner.setShouldReloadRoom(true);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.join()");
				}
				context.setState(XMPPRoomMap.Leaving);
				XMPPRoomMap.Leaving.entry(context);
			}

			return;
		}

		/**
		 * Without force and with messages still queued, the machine moves to JoinedUntilSent with
		 * no owner action and no clearState, which defers the leave. Otherwise the room is left at
		 * once and the machine moves to Leaving.
		 */
		protected void leave(XMPPRoomFSMContext context, boolean force)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			if ((force == false) &&
			      (owner.hasMessagesToSend() == true))
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.leave(boolean force)");
				}

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.leave(boolean force)");
				}
				context.setState(XMPPRoomMap.JoinedUntilSent);
				XMPPRoomMap.JoinedUntilSent.entry(context);
			}
			else
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.leave(boolean force)");
				}

				context.clearState();

				try
				{
					owner.cancelLoadingCachedRoomHistoryAndJoin();
					owner.doCleanupOnLeaving();
					owner.leaveRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.leave(boolean force)");
					}
					context.setState(XMPPRoomMap.Leaving);
					XMPPRoomMap.Leaving.entry(context);
				}
			}

			return;
		}

		/**
		 * A remote leave resubscribes and rejoins and moves to Joining, so the next joined event
		 * returns to Joined and notifies the client again.
		 */
		protected void leftRemote(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.leftRemote()");
			}

			context.clearState();

			try
			{
				owner.unsubcribeRoom();
				owner.joinToRoom();
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.leftRemote()");
				}
				context.setState(XMPPRoomMap.Joining);
				XMPPRoomMap.Joining.entry(context);
			}

			return;
		}

		protected void loadCachedHistory(XMPPRoomFSMContext context, boolean autoJoinAfter)
		{
			XMPPRoomFSMProxyState endState;
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			// With autoJoinAfter false, the history is reloaded in place and the room stays Joined.
			// With true, the room is treated as joined twice: it is left and flagged for reload,
			// just as Joined.join does.
			if (autoJoinAfter == false)
			{
				endState = context.getState();

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.loadCachedHistory(boolean autoJoinAfter)");
				}

				context.clearState();

				try
				{
					owner.loadCachedHistoryFromRoom();
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.loadCachedHistory(boolean autoJoinAfter)");
					}
					context.setState(endState);
				}
			}
			else
			{
				context.getState().exit(context);

				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.loadCachedHistory(boolean autoJoinAfter)");
				}

				context.clearState();

				try
				{
					owner.cancelLoadingCachedRoomHistoryAndJoin();
					owner.doCleanupOnLeaving();
					owner.leaveRoom();
					owner.reportToSystemAboutDoubleJoin();
					owner.setShouldReloadRoom(true);
				}
				finally
				{
					if (context.getDebugFlag() == true)
					{
						context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.loadCachedHistory(boolean autoJoinAfter)");
					}
					context.setState(XMPPRoomMap.Leaving);
					XMPPRoomMap.Leaving.entry(context);
				}
			}

			return;
		}

		/**
		 * Removal deactivates the room and tells the client with a null argument, moving to
		 * Disconnected. Unlike Joining.removed, it does not call
		 * cancelLoadingCachedRoomHistoryAndJoin, and leaveRoom is not called.
		 */
		protected void removed(XMPPRoomFSMContext context)
		{
			XMPPRoomFSMProxy owner;

			owner = context.getOwner();
			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("LEAVING STATE   : XMPPRoomMap.Joined");
			}
			context.getState().exit(context);

			if (context.getDebugFlag() == true)
			{
				context.getDebugStream().println("ENTER TRANSITION: XMPPRoomMap.Joined.removed()");
			}

			context.clearState();

			try
			{
				owner.deactivateRoom();
				owner.notifyClientAboutUserRemovedFromChat(null);
			}
			finally
			{
				if (context.getDebugFlag() == true)
				{
					context.getDebugStream().println("EXIT TRANSITION : XMPPRoomMap.Joined.removed()");
				}
				context.setState(XMPPRoomMap.Disconnected);
				XMPPRoomMap.Disconnected.entry(context);
			}

			return;
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Maps each state id to its instance for valueOf and readObject; index i must hold the state
	 * built with id i.
	 */
	private static transient XMPPRoomFSMProxyState[] _States =
	{
		XMPPRoomMap.Disconnected,
		XMPPRoomMap.LoadingCachedHistory,
		XMPPRoomMap.Joining,
		XMPPRoomMap.Joined,
		XMPPRoomMap.JoinedUntilSent,
		XMPPRoomMap.Leaving
	};
	private static final long serialVersionUID = 1L;
	/**
	 * Performs every action the states trigger. It is transient, so it is null after
	 * deserialization until setOwner is called.
	 */
	private transient XMPPRoomFSMProxy _owner;
}
