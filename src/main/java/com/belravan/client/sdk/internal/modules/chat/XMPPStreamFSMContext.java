/*
 * Drives the connection life cycle of an XMPPChatProxy as a four-state machine built on the
 * statemap FSMContext: Disconnected, Connecting, Authenticating and Connected. Callers fire events
 * through the synchronized public methods. Each method records the event name and hands the call
 * to the current state object, which runs actions on the owning proxy and picks the next state. An
 * event a state does not handle is handled in one of three ways: it is logged and ignored through
 * XMPPStreamMap_Default, it throws TransitionUndefinedException from the base Default, or, in
 * Disconnected only, it makes the state re-enter itself. The owner is transient and only state ids
 * are serialized, so a deserialized context needs setOwner before any event that reaches the
 * proxy.
 */
package com.belravan.client.sdk.internal.modules.chat;

import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;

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
 * class to implement the state machine that runs the context stream
 *
 */
public class XMPPStreamFSMContext extends FSMContext implements Serializable
{
	private static final long		serialVersionUID	= 1L;

	/**
	 * holds state for serialization
	 */
	private static transient XMPPChatProxyState[] _States =
		{
			XMPPStreamMap.Disconnected,
			XMPPStreamMap.Connecting,
			XMPPStreamMap.Authenticating,
			XMPPStreamMap.Connected
	};


	/**
	 * ptr to the xmppChatProxy that the state machine belongs to
	 */
	private transient XMPPChatProxy					_owner;

	/** Creates a new instance of XMPPStreamFSMContext */
	public XMPPStreamFSMContext(final XMPPChatProxy pOwner)
	{
		// Starts in Disconnected. No entry action runs here; a caller that wants one calls
		// enterStartState afterwards, although Disconnected has no entry action.
		this(pOwner, XMPPStreamMap.Disconnected);
	}

	/**
	 * Lets a caller start in any of the four states, and the superclass records pInitState as the
	 * current state. Entry actions, such as the Connecting reset of the reconnect flag, run only
	 * when enterStartState is called.
	 */
	public XMPPStreamFSMContext(final XMPPChatProxy pOwner, final XMPPChatProxyState pInitState)
	{
		super(pInitState);
		// Every state action reads the proxy through getOwner, so pOwner must be non-null before
		// the first event that runs an action. Unlike setOwner, this constructor does not check
		// it.
		_owner = pOwner;
	}

	@Override
	public synchronized void enterStartState()
	{
		// Runs only the entry action of the current state and records no event name. For Connected
		// that calls processOOBHistoryQueue(true), for Connecting it clears the reconnect flag,
		// and for Disconnected and Authenticating it does nothing.
		getState().entry(this);
	}

	/**
	 * Every event method follows the same shape: store the event name so Default can report it,
	 * dispatch to the current state, then clear the name. The methods are synchronized on the
	 * context, so events from different threads are applied one at a time.
	 */
	public synchronized void authenticatedToStream()
	{
		_transition = "authenticatedToStream";
		getState().authenticatedToStream(this);
		// This reset is skipped when the handler throws, so after a TransitionUndefinedException
		// getTransition still returns this event's name.
		_transition = "";
	}

	/**
	 * Only Authenticating acts on this event. Every other state inherits the logging no-op from
	 * XMPPStreamMap_Default.
	 */
	public synchronized void authenticationFailed(final Exception pError)
	{
		_transition = "authenticationFailed";
		getState().authenticationFailed(this, pError);
		_transition = "";
	}

	/**
	 * Only Disconnected acts on this event. In Connecting, Authenticating and Connected the
	 * XMPPStreamMap_Default no-op takes it, so repeated connect calls while a connection is under
	 * way have no effect.
	 */
	public synchronized void connect()
	{
		_transition = "connect";
		getState().connect(this);
		_transition = "";
	}

	/**
	 * Disconnected and Connecting handle this event, and both move to Authenticating.
	 * Authenticating and Connected ignore it through the XMPPStreamMap_Default no-op.
	 */
	public synchronized void connectedToStream()
	{
		_transition = "connectedToStream";
		getState().connectedToStream(this);
		_transition = "";
	}

	/**
	 * All four states handle this event. From Disconnected it still calls disconnectFromStream but
	 * keeps the state without running exit or entry.
	 */
	public synchronized void disconnect()
	{
		_transition = "disconnect";
		getState().disconnect(this);
		_transition = "";
	}

	/**
	 * All four states end in Disconnected with the join queue reset and the stream reset. Only
	 * Connected also leaves its rooms first.
	 */
	public synchronized void disconnectAndReset()
	{
		_transition = "disconnectAndReset";
		getState().disconnectAndReset(this);
		_transition = "";
	}

	/**
	 * Disconnected has no handler of its own for this event, so it falls to the base method and
	 * then to Disconnected.Default, which re-enters Disconnected; pError is dropped on that path.
	 */
	public synchronized void disconnectedFromStream(final Exception error)
	{
		_transition = "disconnectedFromStream";
		getState().disconnectedFromStream(this, error);
		_transition = "";
	}

	/**
	 * Outside Connected the room is only queued, while Connected joins it at once. In every state
	 * the current state is kept and no entry action reruns.
	 */
	public synchronized void joinRoom(final GroupChatRoom pRoom, final boolean pLoadCachedHistory)
	{
		_transition = "joinRoom";
		getState().joinRoom(this, pRoom, pLoadCachedHistory);
		_transition = "";
	}

	/**
	 * Outside Connected the room is only removed from the join queue. Connected cancels any cached
	 * history load and leaves, passing pForce on.
	 */
	public synchronized void leaveRoom(final GroupChatRoom pRoom, final boolean pForce)
	{
		_transition = "leaveRoom";
		getState().leaveRoom(this, pRoom, pForce);
		_transition = "";
	}

	/**
	 * Only Connected does work for this event. In the other states it is a logged no-op from
	 * XMPPStreamMap_Default.
	 */
	public synchronized void loadOOBChatsHistory()
	{
		_transition = "loadOOBChatsHistory";
		getState().loadOOBChatsHistory(this);
		_transition = "";
	}

	/**
	 * Every state reinitializes the stream connection and ends in Disconnected. Connected moves
	 * its rooms to the join queue first, and Disconnected stays put without exit or entry.
	 */
	public synchronized void reconnect()
	{
		_transition = "reconnect";
		getState().reconnect(this);
		_transition = "";
	}

	/**
	 * Holds the one shared instance of each state. Ids 0 to 3 must equal the positions of the same
	 * objects in _States, because serialization stores ids and readObject looks them up by index.
	 * A new state needs the next id here and the same position in _States.
	 */
	abstract static class XMPPStreamMap
	{
		public static final XMPPStreamMap_Disconnected		Disconnected	=
																new XMPPStreamMap_Disconnected(
																	"XMPPStreamMap.Disconnected",
																	0);
		public static final XMPPStreamMap_Connecting		Connecting		=
																new XMPPStreamMap_Connecting(
																	"XMPPStreamMap.Connecting",
																	1);
		public static final XMPPStreamMap_Authenticating	Authenticating	=
																new XMPPStreamMap_Authenticating(
																	"XMPPStreamMap.Authenticating",
																	2);
		public static final XMPPStreamMap_Connected			Connected		=
																new XMPPStreamMap_Connected(
																	"XMPPStreamMap.Connected",
																	3);
	}

	/**
	 * Base for all states. It has one protected handler per event, each falling through to
	 * Default, plus empty entry and exit hooks. State objects are shared singletons, so they keep
	 * no per-context data and reach everything through the pContext argument.
	 */
	public abstract static class XMPPChatProxyState extends State
	{
		private static final long	serialVersionUID	= 1L;

		protected XMPPChatProxyState(final String pName, final int pId)
		{
			super(pName, pId);
		}

		/**
		 * Each event handler in this class delegates to Default, which throws.
		 * XMPPStreamMap_Default and the concrete states override the events they accept. Extra
		 * arguments such as pError, pRoom or the flags are not passed to Default.
		 */
		protected void authenticatedToStream(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void authenticationFailed(final XMPPStreamFSMContext pContext, final Exception pError)
		{
			Default(pContext);
		}

		protected void connect(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void connectedToStream(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void disconnect(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void disconnectAndReset(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void disconnectedFromStream(final XMPPStreamFSMContext pContext, final Exception pError)
		{
			Default(pContext);
		}

		protected void joinRoom(final XMPPStreamFSMContext pContext, final GroupChatRoom pRoom, final boolean pLoadCachedHistory)
		{
			Default(pContext);
		}

		protected void leaveRoom(final XMPPStreamFSMContext pContext, final GroupChatRoom pRoom, final boolean pForce)
		{
			Default(pContext);
		}

		protected void loadOOBChatsHistory(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		protected void reconnect(final XMPPStreamFSMContext pContext)
		{
			Default(pContext);
		}

		/**
		 * Reports the unhandled pair and throws without changing state or running any action. The
		 * message is built from the current state's name and the recorded event name. For example,
		 * firing authenticatedToStream in Connecting gives "State: XMPPStreamMap.Connecting,
		 * Transition: authenticatedToStream".
		 */
		protected void Default(final XMPPStreamFSMContext pContext)
		{
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("TRANSITION   : " + "Default");
			}
			throw (new TransitionUndefinedException("State: "
			+ pContext.getState().getName() + ", Transition: "
			+ pContext.getTransition()));
		}

		/**
		 * Called after setState on every transition to a named target state. Connecting and
		 * Connected override it. Internal transitions that restore s0 skip both this hook and
		 * exit.
		 */
		protected void entry(final XMPPStreamFSMContext pContext)
		{
		}

		/**
		 * Called before the action on transitions that change state. No state here overrides it,
		 * so it does nothing, but every such handler still calls it to keep the order exit,
		 * action, entry.
		 */
		protected void exit(final XMPPStreamFSMContext pContext)
		{
		}
	}

	/**
	 * The idle state, and the landing point of every disconnect and failure path. It handles
	 * connect and connectedToStream to start up, and runs disconnect, disconnectAndReset,
	 * joinRoom, leaveRoom and reconnect without leaving. It overrides Default, so
	 * authenticatedToStream and disconnectedFromStream re-enter Disconnected here instead of
	 * throwing.
	 */
	private static final class XMPPStreamMap_Disconnected extends XMPPStreamMap_Default
	{
		private static final long	serialVersionUID	= 1L;

		private XMPPStreamMap_Disconnected(final String pName, final int pId)
		{
			super(pName, pId);
		}

		@Override
		protected void Default(final XMPPStreamFSMContext pContext)
		{
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: " + "XMPPStreamMap.Disconnected.Default()");
			}
			try
			{
				;
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : " + "XMPPStreamMap.Disconnected.Default()");
				}
				// Set in finally, so the state is restored to Disconnected on every path through
				// this method.
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void connect(final XMPPStreamFSMContext pContext)
		{
			// The owner is fetched before clearState so the action can use it while no state is
			// current.
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: " + "XMPPStreamMap.Disconnected.connect()");
			}
			// The state is cleared before the action and set in finally. The machine therefore
			// reaches Connecting even when connectToStream throws, and the exception still
			// propagates after the entry action runs.
			pContext.clearState();
			try
			{
				chatProxy.connectToStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : " + "XMPPStreamMap.Disconnected.connect()");
				}
				// Entering Connecting runs its entry action, which sets the owner's reconnect flag
				// to false.
				pContext.setState(XMPPStreamMap.Connecting);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void connectedToStream(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Disconnected.connectedToStream()");
			}
			pContext.clearState();
			try
			{
				// A stream-connected event that arrives while idle goes straight to
				// authentication. This path never passes through Connecting, so its entry action
				// does not run.
				chatProxy.authenticateOnStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.connectedToStream()");
				}
				pContext.setState(XMPPStreamMap.Authenticating);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			// This is an internal transition. s0 is saved before clearState and restored in
			// finally, and neither exit nor entry runs, so the state stays Disconnected while
			// disconnectFromStream is still called.
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: " + "XMPPStreamMap.Disconnected.disconnect()");
			}
			pContext.clearState();
			try
			{
				chatProxy.disconnectFromStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.disconnect()");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void disconnectAndReset(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Disconnected.disconnectAndReset()");
			}
			pContext.clearState();
			try
			{
				// The join queue is emptied before the stream is reset. The state stays
				// Disconnected.
				chatProxy.resetJoinQueue();
				chatProxy.resetStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.disconnectAndReset()");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void joinRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pLoadCachedHistory)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Disconnected.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
			}
			pContext.clearState();
			try
			{
				// Rooms requested while offline are queued. Authenticating.authenticatedToStream
				// later calls processJoinQueue.
				chatProxy.queueJoinRoom(pRoom, pLoadCachedHistory);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void leaveRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pForce)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Disconnected.leaveRoom(GroupChatRoom room, boolean force)");
			}
			pContext.clearState();
			try
			{
				// pForce is not passed on. From every offline state the room is removed from the
				// join queue with the value true.
				chatProxy.removeJoinFromQueue(pRoom, true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.leaveRoom(GroupChatRoom room, boolean force)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void reconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Disconnected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: " + "XMPPStreamMap.Disconnected.reconnect()");
			}
			pContext.clearState();
			try
			{
				// The stream connection is reinitialized while the state stays Disconnected. This
				// is the same call Connecting, Authenticating and Connected make before landing
				// here.
				chatProxy.reinitializeStreamConnection(true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Disconnected.reconnect()");
				}
				pContext.setState(s0);
			}
		}
	}

	/**
	 * Waits for the stream connection. connectedToStream moves on to Authenticating, while
	 * disconnect, disconnectAndReset, disconnectedFromStream and reconnect fall back to
	 * Disconnected. joinRoom and leaveRoom only touch the join queue. authenticatedToStream has no
	 * handler here and throws through the base Default.
	 */
	private static final class XMPPStreamMap_Connecting extends XMPPStreamMap_Default
	{
		private static final long	serialVersionUID	= 1L;

		private XMPPStreamMap_Connecting(final String pName, final int pId)
		{
			super(pName, pId);
		}

		@Override
		protected void entry(final XMPPStreamFSMContext pContext)
		{
			// Sets the owner's reconnect flag to false each time Connecting is entered. In this
			// machine the only transition into Connecting is Disconnected.connect.
			pContext.getOwner().setShouldReconnect(false);
		}

		@Override
		protected void connectedToStream(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.connectedToStream()");
			}
			pContext.clearState();
			try
			{
				// Authentication starts before the state becomes Authenticating. If
				// authenticateOnStream throws, the finally block still moves the machine there.
				chatProxy.authenticateOnStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.connectedToStream()");
				}
				pContext.setState(XMPPStreamMap.Authenticating);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.disconnect()");
			}
			pContext.clearState();
			try
			{
				// The stream is disconnected, and the machine then returns to Disconnected, whose
				// entry action does nothing.
				chatProxy.disconnectFromStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.disconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectAndReset(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.disconnectAndReset()");
			}
			pContext.clearState();
			try
			{
				chatProxy.resetJoinQueue();
				// The join queue is cleared first and the stream reset second. Connecting has
				// joined no rooms, so none are left here.
				chatProxy.resetStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.disconnectAndReset()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectedFromStream(	final XMPPStreamFSMContext pContext,
												final Exception pError)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.disconnectedFromStream(Exception error)");
			}
			pContext.clearState();
			try
			{
				// When the stream is lost during connecting, the proxy's reconnect step runs
				// before the client is told about pError. If manuallyAutoReconnectStream throws,
				// the client is not notified, but the state still becomes Disconnected in finally.
				chatProxy.manuallyAutoReconnectStream();
				chatProxy.notifyClientAboutConnectFailure(pError);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.disconnectedFromStream(Exception error)");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void joinRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pLoadCachedHistory)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
			}
			pContext.clearState();
			try
			{
				// The room is only queued, and the state stays Connecting without re-running its
				// entry action.
				chatProxy.queueJoinRoom(pRoom, pLoadCachedHistory);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void leaveRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pForce)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.leaveRoom(GroupChatRoom room, boolean force)");
			}
			pContext.clearState();
			try
			{
				// The room is removed from the join queue with the value true, whatever pForce
				// holds.
				chatProxy.removeJoinFromQueue(pRoom, true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.leaveRoom(GroupChatRoom room, boolean force)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void reconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connecting");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connecting.reconnect()");
			}
			pContext.clearState();
			try
			{
				// The connection is reinitialized while no state is current, and the machine then
				// rests in Disconnected. From there, connect or connectedToStream start over.
				chatProxy.reinitializeStreamConnection(true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connecting.reconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}
	}

	/**
	 * Waits for the authentication result. authenticatedToStream leads to Connected, and
	 * authenticationFailed, disconnect, disconnectAndReset, disconnectedFromStream and reconnect
	 * lead to Disconnected. joinRoom and leaveRoom only touch the join queue. connect,
	 * connectedToStream and loadOOBChatsHistory are ignored through XMPPStreamMap_Default.
	 */
	private static final class XMPPStreamMap_Authenticating extends XMPPStreamMap_Default
	{
		private static final long	serialVersionUID	= 1L;

		private XMPPStreamMap_Authenticating(final String pName, final int pId)
		{
			super(pName, pId);
		}

		@Override
		protected void authenticatedToStream(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.authenticatedToStream()");
			}
			pContext.clearState();
			try
			{
				// Runs goOnline, resets the retry count and then processes the queued room joins.
				// Connected's entry action, which processes the OOB history queue, runs only after
				// all three.
				chatProxy.goOnline();
				chatProxy.resetConnectRetries();
				chatProxy.processJoinQueue();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.authenticatedToStream()");
				}
				pContext.setState(XMPPStreamMap.Connected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void authenticationFailed(	final XMPPStreamFSMContext pContext,
												final Exception pError)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.authenticationFailed(Exception error)");
			}
			pContext.clearState();
			try
			{
				// The client hears of pError before the connection is reinitialized.
				// disconnectedFromStream uses the opposite order, with the proxy action first and
				// the notice second.
				chatProxy.notifyClientAboutConnectFailure(pError);
				chatProxy.reinitializeStreamConnection(true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.authenticationFailed(Exception error)");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.disconnect()");
			}
			pContext.clearState();
			try
			{
				// The stream is disconnected, and the state falls back to Disconnected.
				chatProxy.disconnectFromStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.disconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectAndReset(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.disconnectAndReset()");
			}
			pContext.clearState();
			try
			{
				// The join queue is cleared before the stream is reset. No rooms are joined yet in
				// this state, so none are left.
				chatProxy.resetJoinQueue();
				chatProxy.resetStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.disconnectAndReset()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectedFromStream(	final XMPPStreamFSMContext pContext,
												final Exception pError)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.disconnectedFromStream(Exception error)");
			}
			pContext.clearState();
			try
			{
				// The reconnect step runs first and the client is notified second, as in
				// Connecting.
				chatProxy.manuallyAutoReconnectStream();
				chatProxy.notifyClientAboutConnectFailure(pError);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.disconnectedFromStream(Exception error)");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void joinRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pLoadCachedHistory)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
			}
			pContext.clearState();
			try
			{
				// The room is queued, to be joined by processJoinQueue if authentication succeeds.
				chatProxy.queueJoinRoom(pRoom, pLoadCachedHistory);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void leaveRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pForce)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.leaveRoom(GroupChatRoom room, boolean force)");
			}
			pContext.clearState();
			try
			{
				// The room is removed from the join queue with the value true; pForce is not
				// passed on.
				chatProxy.removeJoinFromQueue(pRoom, true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.leaveRoom(GroupChatRoom room, boolean force)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void reconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Authenticating");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Authenticating.reconnect()");
			}
			pContext.clearState();
			try
			{
				// The connection is reinitialized, and the state becomes Disconnected.
				chatProxy.reinitializeStreamConnection(true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Authenticating.reconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}
	}

	/**
	 * The online state. Its entry action processes the OOB history queue, and joinRoom and
	 * leaveRoom act on rooms directly instead of on the join queue. Every event that ends the
	 * connection leads to Disconnected. connect, connectedToStream and authenticationFailed are
	 * ignored, while authenticatedToStream throws through the base Default.
	 */
	private static final class XMPPStreamMap_Connected extends XMPPStreamMap_Default
	{
		private static final long	serialVersionUID	= 1L;

		private XMPPStreamMap_Connected(final String pName, final int pId)
		{
			super(pName, pId);
		}

		@Override
		protected void entry(final XMPPStreamFSMContext pContext)
		{
			// Passes true on entry, while the loadOOBChatsHistory event passes false. What the
			// flag selects is decided inside the proxy.
			pContext.getOwner().processOOBHistoryQueue(true);
		}

		@Override
		protected void disconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.disconnect()");
			}
			pContext.clearState();
			try
			{
				// Rooms go through leaveAllRoomsAndMoveToJoinQueue before disconnectFromStream.
				// The join queue is the one processJoinQueue works through after the next
				// successful authentication.
				chatProxy.leaveAllRoomsAndMoveToJoinQueue();
				chatProxy.disconnectFromStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.disconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectAndReset(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.disconnectAndReset()");
			}
			pContext.clearState();
			try
			{
				// Unlike disconnect, this clears the join queue first and then uses leaveAllRooms
				// rather than the re-queuing call, so nothing is kept for a later rejoin. The
				// stream is reset last.
				chatProxy.resetJoinQueue();
				chatProxy.leaveAllRooms();
				chatProxy.resetStream();
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.disconnectAndReset()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void disconnectedFromStream(	final XMPPStreamFSMContext pContext,
												final Exception pError)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.disconnectedFromStream(Exception error)");
			}
			pContext.clearState();
			try
			{
				// Rooms are moved to the join queue before the client is told about pError. Unlike
				// the other states, no reconnect step is called here.
				chatProxy.leaveAllRoomsAndMoveToJoinQueue();
				chatProxy.notifyClientAboutConnectFailure(pError);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.disconnectedFromStream(Exception error)");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}

		@Override
		protected void joinRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pLoadCachedHistory)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
			}
			pContext.clearState();
			try
			{
				// Joins immediately through the proxy and passes pLoadCachedHistory on. The state
				// stays Connected and entry does not rerun, so the OOB history queue is not
				// processed again here.
				chatProxy.loadCachedRoomHistoryAndJoin(pRoom, pLoadCachedHistory);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.joinRoom(GroupChatRoom room, boolean loadCachedHistory)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void leaveRoom(	final XMPPStreamFSMContext pContext,
									final GroupChatRoom pRoom,
									final boolean pForce)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.leaveRoom(GroupChatRoom room, boolean force)");
			}
			pContext.clearState();
			try
			{
				// Connected is the only state that passes pForce through to the proxy.
				chatProxy.cancelLoadingCachedRoomHistoryAndLeave(pRoom, pForce);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.leaveRoom(GroupChatRoom room, boolean force)");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void loadOOBChatsHistory(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			final XMPPChatProxyState s0 = pContext.getState();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.loadOOBChatsHistory()");
			}
			pContext.clearState();
			try
			{
				// This is an internal transition, so Connected's entry action is not re-run. The
				// call uses false where entry uses true.
				chatProxy.processOOBHistoryQueue(false);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.loadOOBChatsHistory()");
				}
				pContext.setState(s0);
			}
		}

		@Override
		protected void reconnect(final XMPPStreamFSMContext pContext)
		{
			final XMPPChatProxy chatProxy = pContext.getOwner();
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Connected");
			}
			pContext.getState().exit(pContext);
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Connected.reconnect()");
			}
			pContext.clearState();
			try
			{
				// Rooms are moved to the join queue before the connection is reinitialized. The
				// machine then waits in Disconnected.
				chatProxy.leaveAllRoomsAndMoveToJoinQueue();
				chatProxy.reinitializeStreamConnection(true);
			}
			finally
			{
				if(pContext.getDebugFlag())
				{
					pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Connected.reconnect()");
				}
				pContext.setState(XMPPStreamMap.Disconnected);
				pContext.getState().entry(pContext);
			}
		}
	}

	/**
	 * Shared parent of the four states. It turns loadOOBChatsHistory, authenticationFailed,
	 * connect and connectedToStream into no-ops that only print debug lines, so those four events
	 * never throw in any state. Every other event still reaches the throwing Default in
	 * XMPPChatProxyState unless a state overrides it.
	 */
	protected static class XMPPStreamMap_Default extends XMPPChatProxyState
	{
		private static final long	serialVersionUID	= 1L;

		protected XMPPStreamMap_Default(final String pName, final int pId)
		{
			super(pName, pId);
		}

		@Override
		protected void loadOOBChatsHistory(final XMPPStreamFSMContext pContext)
		{
			// Runs no exit, action, setState or entry, so the current state is untouched. The
			// debug lines name XMPPStreamMap.Default rather than the real state.
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Default");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Default.loadOOBChatsHistory()");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Default.loadOOBChatsHistory()");
			}
		}

		@Override
		protected void authenticationFailed(	final XMPPStreamFSMContext pContext,
												final Exception pError)
		{
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Default");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Default.authenticationFailed(Exception error)");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Default.authenticationFailed(Exception error)");
			}
		}

		@Override
		protected void connect(final XMPPStreamFSMContext pContext)
		{
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Default");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Default.connect()");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Default.connect()");
			}
		}

		@Override
		protected void connectedToStream(final XMPPStreamFSMContext pContext)
		{
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("LEAVING STATE   : " + "XMPPStreamMap.Default");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("ENTER TRANSITION: "
										+ "XMPPStreamMap.Default.connectedToStream()");
			}
			if(pContext.getDebugFlag())
			{
				pContext.getDebugStream().println("EXIT TRANSITION : "
										+ "XMPPStreamMap.Default.connectedToStream()");
			}
		}
	}
	

	public XMPPChatProxyState valueOf(int i) throws ArrayIndexOutOfBoundsException
	{
		// Maps a serialized id back to its shared state. For example, valueOf(3) returns
		// Connected, and a negative id or one above 3 throws ArrayIndexOutOfBoundsException.
		return _States[i];
	}

	public XMPPChatProxyState getState() throws StateUndefinedException
	{
		// Narrows the stored state to XMPPChatProxyState. Between clearState and setState inside a
		// handler no state is current, so this throws StateUndefinedException, including for an
		// event fired from inside an action on the same thread.
		if (_state == null)
			throw new StateUndefinedException();
		else
			return (XMPPChatProxyState) _state;			
	}
	
	/**
	 * @return the owner
	 */
	protected XMPPChatProxy getOwner()
	{
		// Null after deserialization until setOwner is called, because _owner is transient.
		return _owner;
	}

	
	/**
	 * @param owner the owner to set
	 */
	public void setOwner(XMPPChatProxy owner)
	{
		// Rejects null with a NullPointerException, so a deserialized context cannot be given a
		// missing proxy. A non-null owner replaces the current one.
		if (owner != null)
			_owner = owner;
		else
			throw (new NullPointerException("null owner"));
	}

	private void writeObject(ObjectOutputStream oos)
					throws IOException
	{
		// Writes only state ids: the stack size (0 when there is no stack), each stacked state's
		// id from the bottom up, then the current state's id. For example, no stack and current
		// state Connected write the ints 0 and 3. No owner or event name is written.
		int size = _stateStack == null ? 0 : _stateStack.size();
		oos.writeInt(size);
		
		for (int i = 0; i < size; ++i)
			oos.writeInt(((XMPPChatProxyState) _stateStack.get(i)).getId());
		
		oos.writeInt(((XMPPChatProxyState) _state).getId());
	}
	
	private void readObject(ObjectInputStream ois)
					throws IOException
	{
		// Reads the ints back in the order writeObject wrote them and turns each id into the
		// shared singleton through _States. An id outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException; for example, reading 0 then 3 gives no stack and current
		// state Connected.
		int size = ois.readInt();
		
		// A size of 0 restores a null stack, the same value writeObject treated as empty.
		if (size == 0)
			_stateStack = null;
		else
		{
			// add(i, ...) with i counting up from 0 appends, so the stack keeps the bottom-to-top
			// order writeObject wrote.
			_stateStack = new Stack<State>();
			for (int i = 0; i < size; ++i)
				_stateStack.add(i,_States[ois.readInt()]);
		}
		
		_state = _States[ois.readInt()];
	}
}
