/*
 * Keeps one group chat room in step with an XMPP multi-user chat: it joins the room, takes in live
 * and history messages, sends the user's outgoing messages one at a time, and tracks read and
 * receive receipts. Listeners added during join pass incoming messages, presences and read-state
 * stanzas into processMessage, the occupant-list notifier and the receipt updater. Messages are
 * held in the room's id list and map, guarded by chatMessagesAccessLock, and mirrored to the chat
 * database proxy. Sending uses a single in-flight id plus a FIFO queue guarded by
 * outgoingMessagesQueueAccessLock, and the room's echo of that message frees the slot for the next
 * one. Joining runs on a background thread, state transitions go through an XMPPRoomFSMContext
 * that calls back into the interface methods, and results reach clients as named facade
 * notifications, many of them posted to the main thread.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.chat.ChatHistory;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatOccupantsStateInfo;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.ContentProgress;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoomOccupant;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.chat.ResendMessageInfo;
import com.belravan.client.sdk.dataobjects.group.ChatMedia;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.UserNotificationsProxy;
import com.belravan.client.sdk.internal.modules.chat.extensions.EmptyExtensionElement;
import com.belravan.client.sdk.internal.modules.chat.extensions.HistoryLastReadInfoIQ;
import com.belravan.client.sdk.internal.modules.chat.extensions.HistoryWithPaginationElement;
import com.belravan.client.sdk.internal.modules.chat.extensions.ReadRecvStateExtensionElement;
import com.belravan.client.sdk.internal.modules.chat.extensions.SimpleExtensionElement;
import com.belravan.client.sdk.internal.modules.chat.processing.ChatMessageProcessInputData;
import com.belravan.client.sdk.internal.modules.chat.processing.ChatMessageProcessing;
import com.belravan.client.sdk.util.Foreground;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.PresenceListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromMatchesFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.filter.ToFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.ReadRecvState;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.muc.DefaultParticipantStatusListener;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.packet.MUCInitialPresence;
import org.jivesoftware.smackx.muc.packet.MUCUser;
import org.jxmpp.util.XmppStringUtils;
import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Serves as the action target of the room state machine and as the completion listener of
 * ChatMessageProcessing for outgoing messages that need preprocessing before they can be sent.
 */
public class XMPPRoomFSMProxy implements IXMPPRoomFSMProxy, ChatMessageProcessing.Listener
{
	/**
	 * Smack listener threads and the join thread post work through this handler, so notifications,
	 * queue processing and the state machine's joined and failed events run on the main thread.
	 */
	protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

	/**
	 * Retrieved once in the constructor; it runs file uploads, media downloads and the per-group
	 * upload bookkeeping that hasMessagesToSend consults.
	 */
	private ChatMediaProxy mChatMediaProxy;

	/**
	 * Receives every message stanza of the joined room and sorts it. A stanza with a body records
	 * its id as the message still expected. A bodiless end-of-history marker closes the history
	 * phase. Everything else is parsed into a ChatMessage and either reported as a typing state or
	 * handed to processMessage.
	 */
	private class MMessageListener implements MessageListener
	{

		@Override
		public void processMessage(Message message)
		{
			debug("MMessageListener: xmpp message received : " + message);

			// The id is recorded before the message is processed below; accumulateMessages clears
			// it once a message with that id has been handled, so the end-of-history marker can
			// tell whether any expected message is still outstanding.
			if (message.getBodies() != null && !message.getBodies().isEmpty())
			{
				lastReceivedMessageId = SdkUtils.getUniqueIdFromIdentifier(message.getStanzaId());
				debug("-lastReceivedMessageId=" + lastReceivedMessageId);
			}
			else if (ChatMessage.lastHistoryTagExists(message))
			{
				// An end-of-history marker carries the id of the last history message; a null id
				// becomes "", which onReceivedCompleteInitialRoomHistory reads as "no new messages
				// on the server".
				debug("-lastHistoryTagExists-");

				endOfHistoryReceived = true;
				lastHistoryMessageId = ChatMessage.getLastHistoryMessageId(message);
				if (lastHistoryMessageId == null)
				{
					lastHistoryMessageId = "";
				}
				debug("-lastReceivedMessageId=" + lastReceivedMessageId);
				// A null lastReceivedMessageId means no bodied message is still outstanding, so
				// history finishes here. Otherwise accumulateMessages finishes it when the pending
				// message arrives. In the load-more case the mode is switched off before the batch
				// is published, so processMessage treats later messages as live again.
				if (lastReceivedMessageId == null)
				{
					loadingChatHistory.set(false);
					try
					{
						if (loadingMoreChatHistory.get())
						{
							onStopReceivingMoreRoomHistory();
							onReceivedMoreRoomHistory();
						}
						else
						{
							onReceivedCompleteInitialRoomHistory();
						}
					}
					catch (Exception e)
					{
						error("exception on handling last id: " + e);
						// A failure while finishing history is logged and rethrown from the
						// listener thread.
						throw new RuntimeException("exception on handling last id");
					}
				}
				// The marker itself is never treated as a chat message.
				return;
			}

			// A parse failure leaves chatMessage null; processMessage then takes its error branch
			// and can still mark a stored message as failed.
			ChatMessage chatMessage = null;

			try
			{
				chatMessage = new ChatMessage(message);
			}
			catch (Exception e)
			{
				error("exception on parsing message: " + e.getMessage());
			}

			String id;
			// Without a parsed message, the id falls back to the last recorded stanza id, passed
			// once more through getUniqueIdFromIdentifier, so the stored message under that id can
			// be found.
			if (chatMessage != null)
			{
				id = chatMessage.getId();
			}
			else
			{
				id = SdkUtils.getUniqueIdFromIdentifier(lastReceivedMessageId);
			}

			// An empty body with a composing or paused state is a typing indicator. It is
			// forwarded to clients only when it comes from someone other than the current user,
			// and it is never stored.
			if (chatMessage != null && Strings.isNullOrEmpty(chatMessage.getBody())
					&& (chatMessage.getChatState() == ChatState.composing || chatMessage.getChatState() == ChatState.paused))
			{
				// send user state notification
				if (!Strings.isNullOrEmpty(chatMessage.getSenderID()) && !chatMessage.getSenderID().equals(currentUserId))
				{
					facadeWeakReference.get().sendNotification("SdkGroupChatUserState", chatMessage);
				}
			}
			else
			{
				try
				{
					// All other stanzas go to processMessage, including error stanzas and
					// unparsable ones; an exception there is logged with the id and rethrown.
					XMPPRoomFSMProxy.this.processMessage(id, message.getType(), chatMessage);
				}
				catch (Exception e)
				{
					error("exception on processMessage: " + e + " :id: " + id);
					throw new RuntimeException("exception on processMessage");
				}
			}
		}

	}

	/**
	 * Turns occupant joins and leaves into a fresh occupants-list notification. MPresenceListener
	 * calls it for other occupants' available and unavailable presences. Nothing is sent before
	 * the room is joined, while the initial history is loading, or when the change concerns the
	 * current user.
	 */
	private class MParticipantStatusListener extends DefaultParticipantStatusListener
	{

		@Override
		public void joined(String participant)
		{
			super.joined(participant);

			// The check on loadingChatHistory keeps occupant notifications out of the join phase;
			// the history notification sent at its end already carries the occupant ids.
			if (xmppChat != null && xmppChat.isJoined() && !loadingChatHistory.get())
			{
				// notify client and user state about changes

				Presence occupantPresence = xmppChat.getOccupantPresence(participant);
				// The occupant's user identifier is read from its presence. A missing identifier
				// is only logged as a warning, and any other occupant causes the whole list to be
				// sent again, not just the change.
				GroupChatRoomOccupant chatRoomOccupant = new GroupChatRoomOccupant(occupantPresence);
				final String occupantIdentifier = chatRoomOccupant.getUserIdentifier();
				if (!Strings.isNullOrEmpty(occupantIdentifier))
				{
					if (occupantIdentifier.equals(currentUserId))
					{
						debug("occupantDidJoin for current user -> skip " + occupantIdentifier);
						return; // skip current user

					}
					else
					{
						sendOccupantsList();
					}
				}
				else
				{
					log(Log.WARN, "MParticipantStatusListener.joined -NO USERID- on participant " + participant);
				}
			}
		}

		@Override
		public void left(String participant)
		{
			super.left(participant);

			if (xmppChat != null && xmppChat.isJoined() && !loadingChatHistory.get())
			{
				// After a leave the presence can already be gone; a null presence gives a null
				// identifier, which still causes the list to be refreshed.
				final Presence occupantPresence = xmppChat.getOccupantPresence(participant);
				final String occupantIdentifier =
						occupantPresence != null ? new GroupChatRoomOccupant(occupantPresence).getUserIdentifier() : null;
				if (!Strings.isNullOrEmpty(occupantIdentifier) && occupantIdentifier.equals(currentUserId))
				{
					debug("occupantDidLeave for current user -> skip " + occupantIdentifier);
					return;
				}
				else
				{
					sendOccupantsList();
				}
			}
		}

	}

	/**
	 * Sorts room presences into the current user's own (the resource equals our nickname) and
	 * everyone else's. Own presences are examined for removal from the room; others are forwarded
	 * as joins or leaves to the participant status listener.
	 */
	private class MPresenceListener implements PresenceListener
	{

		@Override
		public void processPresence(Presence presence)
		{
			// Error presences are only logged.
			if (presence.getType() == Presence.Type.error)
			{
				error("Error presence from my room:  " + presence);
			}
			else
			{
				debug("processPresence: " + presence);
				if (isMyPresence(presence))
				{
					// Removal is detected from either a destroy element or status code 321 in the
					// MUC user extension; either one fires the state machine's removed event.
					MUCUser mucUser = MUCUser.from(presence);
					boolean userRemoved = (mucUser.getDestroy() != null);

					Set<Integer> statuses = new HashSet<Integer>();
					if (mucUser.hasStatus())
					{
						for (Iterator<MUCUser.Status> iterator = mucUser.getStatus().iterator(); iterator.hasNext(); )
						{
							MUCUser.Status status = iterator.next();
							statuses.add(status.getCode());
							if (status.getCode() == 321)
							{
								userRemoved = true;
							}
						}
					}

					if (userRemoved)
					{
						debug("-left (user not part of chat) presence detected-");
						removed();
					}
					else
					{
						// An own unavailable presence without a removal and without status 332 is
						// only logged; no state machine event is fired for it.
						if (!statuses.contains(332))
						{
							if (presence.getType() == Presence.Type.unavailable)
							{
								debug("-user is unavailable (-> leftremote()) in currentRoom = " + xmppChat);
							}
						}
					}
				}
				else
				{
					// Only available and unavailable presences of other occupants are passed on;
					// other presence types are ignored.
					if (presence.getType() == Presence.Type.available || presence.getType() == Presence.Type.unavailable)
					{
						// notify client
						String participant = presence.getFrom();
						if (presence.getType() == Presence.Type.available)
						{
							mParticipantStatusListener.joined(participant);
						}
						else
						{
							mParticipantStatusListener.left(participant);
						}
					}
				}
			}
		}

	}

	/**
	 * Added at join as a packet interceptor for presences sent to the room under our nickname, so
	 * it edits the outgoing join presence before it leaves. It only changes presences that carry
	 * the MUC "x" extension.
	 */
	private class MPresenceInterceptor implements StanzaListener
	{

		@Override
		public void processPacket(Stanza packet) throws SmackException.NotConnectedException
		{
			if (packet instanceof Presence)
			{
				Presence presence = (Presence) packet;
				MUCInitialPresence mucInitialPresence =
						(MUCInitialPresence) presence.getExtension("x", "http://jabber.org/protocol/muc");
				if (mucInitialPresence != null)
				{
					// While the app is in the background, the join presence gets an empty
					// "background" element in the jabber:client namespace.
					if (Foreground.get().isBackground())
					{
						debug("MPresenceInterceptor in background: " + presence);
						EmptyExtensionElement backgroundPresenceElement = new EmptyExtensionElement("background")
						{
							@Override
							public String getNamespace()
							{
								return "jabber:client";
							}
						};
						presence.addExtension(backgroundPresenceElement);
					}

					// Only a join presence that asks for history also gets getreadrecvstate=true;
					// sendAdditionalJoinRoomPresence sends a MUC element without history, so it
					// gets only the background element.
					if (mucInitialPresence.getHistory() != null)
					{
						SimpleExtensionElement readRecvStatePresenceElement = new SimpleExtensionElement("getreadrecvstate", "true")
						{
							@Override
							public String getNamespace()
							{
								return "jabber:client";
							}
						};
						presence.addExtension(readRecvStatePresenceElement);
					}
				}
			}
		}

	}

	/**
	 * Handles read-state stanzas from the room. It collects one receipt per user identifier, so a
	 * later element for the same user replaces an earlier one. It stores the receipts through the
	 * database on the main thread and then recomputes the status of the current user's own
	 * messages.
	 */
	private class MReadRecvStateListener implements StanzaListener
	{

		@Override
		public void processPacket(Stanza packet) throws SmackException.NotConnectedException
		{
			if (packet instanceof ReadRecvState)
			{
				ReadRecvState readRecvState = (ReadRecvState) packet;
				Set<ExtensionElement> elements = readRecvState.getExtensions("state", "jabber:client");
				if (elements != null)
				{
					// current chat room
					final Map<String, ChatUserReceiptInfo> infos = new HashMap<String, ChatUserReceiptInfo>();

					for (ExtensionElement el : elements)
					{
						if (el instanceof ReadRecvStateExtensionElement)
						{
							ChatUserReceiptInfo info = ((ReadRecvStateExtensionElement) el).getReceiptInfo();
							if (info != null && info.getUserId() != null)
							{
								infos.put(info.getUserId().getIdentifier(), info);
							}
						}
					}

					// A stanza without usable receipt elements changes nothing.
					if (infos.size() > 0)
					{
						debug("updateReceiptInfos with received infos: " + infos);

						final ChatDatabaseProxy databaseProxy = getDatabaseProxy();
						mMainThreadHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								databaseProxy.updateReceiptInfos(chatRoom.getRoomJID(), infos,
										new ChatDatabaseProxy.DatabaseTransactionCompletionListener()
										{
											@Override
											public void onTransactionCompleted(boolean success, Object userInfo)
											{
												if (success)
												{
													// The database reports through userInfo whether read
													// states changed. Messages already
													// DELIVERED are rechecked too (see
													// updateReceiptsOnMessages).
													boolean updateReadStates = (userInfo != null) ? (boolean) userInfo : false;
													// Returns only the messages whose delivery or read
													// status changed, or null when none of the current
													// messages were eligible for a recheck.
													Map<String, ChatMessage> updatedMessages =
															updateReceiptsOnMessages(currentMessages(), updateReadStates);
													// update missed messages metadata
													if (shouldProcessChatMessageNotificationsAfterJoin.getAndSet(false))
													{
														final ChatUserReceiptInfo currentUserInfo = infos.get(currentUserId);
														mMainThreadHandler.post(new Runnable()
														{
															@Override
															public void run()
															{
																UserNotificationsProxy notificationsProxy = getUserNotificationsProxy();
																notificationsProxy.processChatMessageNotifications(
																		chatRoom.getGroupId(),
																		currentUserInfo != null ? currentUserInfo.getRead() : null);
															}
														});
													}

													if (updatedMessages != null && !updatedMessages.isEmpty())
													{
														// Clients get only the changed messages, keyed by
														// id.
														facadeWeakReference.get().sendNotification(
																"SdkGroupChatMessagesStatesUpdated", updatedMessages);
													}
												}
											}
										});
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Older-page cache read from the database in loadHistory; it is delivered directly when it is
	 * complete and set back to null after use.
	 */
	private List<ChatMessage> preloadedMoreMessages;
	private MPresenceInterceptor mPresenceInterceptor;
	private MPresenceListener mPresenceListener;
	private MParticipantStatusListener mParticipantStatusListener;
	private MReadRecvStateListener mReadRecvStateListener;
	private MMessageListener mMessageListener;

	private WeakReference<IFacade> facadeWeakReference;
	private WeakReference<XMPPChatProxy> chatProxyWeakReference;

	/**
	 * Thread that runs the join. cancelJoinToRoom interrupts it, and startRejoin runs inline when
	 * it is already on this thread.
	 */
	private Thread mJoinThread;
	/**
	 * Raised by the state machine through incrementNumberOfJoinRetries and set back to zero by
	 * resetJoinRetries; in this class it is otherwise only logged.
	 */
	private int joinRetriesCounter;

	/**
	 * Pending HTTP call of the messaging registration, kept so cancelRegisterToMessaging can
	 * cancel it.
	 */
	private final AtomicReference<Call> registerToMessagingCall = new AtomicReference<Call>();

	/**
	 * Index in the room's id list from which onReceivedCompleteInitialRoomHistory re-examines
	 * messages still marked as sending; -1 means none.
	 */
	private final AtomicInteger historyStartingMessageIndex = new AtomicInteger(-1);
	/**
	 * "since" date of the join's DiscussionHistory. Null means it has not been computed, and
	 * joinToRoom then computes it before starting the join thread.
	 */
	private final AtomicReference<Date> historyStartingDate = new AtomicReference<Date>();
	/**
	 * True while the cached-history database read of loadCachedHistoryFromRoom is pending;
	 * joinToRoom starts no join thread while it is set.
	 */
	private final AtomicBoolean isLoadingCachedHistory = new AtomicBoolean();
	/**
	 * Set by the cancel methods and checked twice in the cached-history callback, once before and
	 * once after the room's lists are replaced.
	 */
	private final AtomicBoolean isCurrentHistoryLoadingCancelled = new AtomicBoolean();
	private final AtomicBoolean shouldJoinToRoom = new AtomicBoolean();
	private final AtomicBoolean shouldReloadRoom = new AtomicBoolean();

	private String lastHistoryMessageId = ""; // last notification with this id was got during history processing
	private ChatMessage lastFromMeMessageInHistory = null;
	private String lastReceivedMessageId; // id of message which we expect as end of messages in history
	/**
	 * Set by the end-of-history marker; together with a null lastReceivedMessageId it completes
	 * the history phase in accumulateMessages.
	 */
	private boolean endOfHistoryReceived;
	/**
	 * Messages collected in arrival order during an initial or load-more history phase; it is
	 * replaced with a new list at each phase start and after each batch is published.
	 */
	private List<ChatMessage> newHistoryMessages = new ArrayList<ChatMessage>();

	/**
	 * True from onStartJoiningToRoom until the initial history completes or the join stops. While
	 * it is set, incoming messages are collected instead of shown, occupant changes are not
	 * announced, and sending is refused.
	 */
	private final AtomicBoolean loadingChatHistory = new AtomicBoolean();

	/**
	 * Message whose date anchors historyStartingDate; updateHistoryStartingDate falls back to it
	 * when the current list gives no usable anchor.
	 */
	private AtomicReference<ChatMessage> historyStartMessage = new AtomicReference<ChatMessage>();

	/**
	 * True while a load-more request is running. It stops per-message received notifications and
	 * routes history messages into newHistoryMessages.
	 */
	private final AtomicBoolean loadingMoreChatHistory = new AtomicBoolean();

	/**
	 * Server counter of the oldest known message with a counter. During a load-more, incoming
	 * messages with a smaller counter are collected for the batch rather than appended to the live
	 * list.
	 */
	private int loadingMoreFirstRealMessageIndex;
	/**
	 * Stanza id of the latest load-more IQ; an error callback only acts when it matches, so an
	 * error on an older request is ignored.
	 */
	private String uniqueMoreHistoryId;

	/**
	 * Set when the initial history completed in the background; consumed by the next read-state
	 * receipt batch.
	 */
	private final AtomicBoolean shouldProcessChatMessageNotificationsAfterJoin = new AtomicBoolean();

	private GroupChatRoom chatRoom;

	/**
	 * Identifier of the joining user; it decides what counts as "from me" throughout.
	 */
	private String currentUserId;
	/**
	 * Nickname used as the MUC resource; isMyPresence and both presence filters compare against
	 * it.
	 */
	private String currentUserNickName;

	private Logger mLogger = new Logger(this);

	/**
	 * FIFO of outgoing messages waiting while another message is in flight; duplicates are
	 * rejected through contains().
	 */
	private final List<ChatMessage> outgoingMessagesQueue;
	private final Lock outgoingMessagesQueueAccessLock = new ReentrantLock();
	/**
	 * Id of the single message currently being sent or preprocessed; null means the send pipeline
	 * is free. It is cleared when the room echoes the message, on an error stanza, or when
	 * preprocessing fails.
	 */
	private String outgoingMessageIdInProcess;

	/**
	 * Guards the room's message id list and map. It is reentrant, so helpers such as
	 * currentMessages and messageById can lock again inside an already locked section.
	 */
	private final Lock chatMessagesAccessLock = new ReentrantLock();

	private XMPPRoomFSMContext _fsm;

	private ChatMessageProcessing messageProcessing;

	private MultiUserChat xmppChat;

	/**
	 * Cached id of the JoinedUntilSent state, compared in isInJoinedUntilSentState.
	 */
	private final int joinedUntilSentStateId;

	/**
	 * Holds the facade and the chat proxy only weakly. It builds the listeners once, so the same
	 * instances can be added and removed across rejoins. The room must have a joining user, whose
	 * identifier and nickname are fixed for the life of this object.
	 */
	public XMPPRoomFSMProxy(IFacade facade, XMPPChatProxy chatProxy, GroupChatRoom inputChatRoom)
	{
		facadeWeakReference = new WeakReference<IFacade>(facade);
		chatProxyWeakReference = new WeakReference<XMPPChatProxy>(chatProxy);

		chatRoom = inputChatRoom;

		outgoingMessagesQueue = new ArrayList<ChatMessage>();

		currentUserId = inputChatRoom.getJoiningUser().getUserId().getIdentifier();
		currentUserNickName = inputChatRoom.getJoiningUser().createChatNickname();

		// The state machine gets this object as its action owner, and its debug trace goes to the
		// logger.
		_fsm = new XMPPRoomFSMContext(this);
		_fsm.setDebugStream(new LoggerPrintStream(mLogger));
		_fsm.setDebugFlag(true);

		mChatMediaProxy = (ChatMediaProxy) facadeWeakReference.get().retrieveProxy("ChatMediaProxy");
		mPresenceInterceptor = new MPresenceInterceptor();
		mPresenceListener = new MPresenceListener();
		mParticipantStatusListener = new MParticipantStatusListener();
		mReadRecvStateListener = new MReadRecvStateListener();
		mMessageListener = new MMessageListener();

		joinedUntilSentStateId = XMPPRoomFSMContext.XMPPRoomMap.JoinedUntilSent.getId();

		messageProcessing = new ChatMessageProcessing(facadeWeakReference.get(), this);
	}

	/**
	 * Proxies are looked up by name on every call; the facade reference must still be alive,
	 * because get() is not checked for null.
	 */
	private SdkProxy getSdkProxy()
	{
		return (SdkProxy) facadeWeakReference.get().retrieveProxy("SdkProxy");
	}

	private ChatDatabaseProxy getDatabaseProxy()
	{
		return (ChatDatabaseProxy) facadeWeakReference.get().retrieveProxy("ChatDatabaseProxy");
	}

	private IConfigurationsProxy getConfigurationsProxy()
	{
		return (IConfigurationsProxy) facadeWeakReference.get().retrieveProxy("ConfigurationsProxy");
	}

	private UserNotificationsProxy getUserNotificationsProxy()
	{
		return (UserNotificationsProxy) facadeWeakReference.get().retrieveProxy("UserNotificationsProxy");
	}

	/**
	 * Current group info from SdkProxy; the receipt calculations read the member list and join
	 * dates from it.
	 */
	private SdkGroup sdkGroupInfo()
	{
		return getSdkProxy().currentGroupInfoById(chatRoom.getGroupId());
	}

	private XMPPRoomFSMContext getFSMContext()
	{
		return _fsm;
	}

	/**
	 * Adds the group id to every line so logs of rooms handled side by side can be told apart; any
	 * level other than debug, warn and error is logged as verbose.
	 */
	private void log(int level, String message)
	{
		message += " in :" + chatRoom.getGroupId() + ":";

		switch (level)
		{
			case Log.DEBUG:
				mLogger.d(message);
				break;
			case Log.WARN:
				mLogger.w(message);
				break;
			case Log.ERROR:
				mLogger.e(message);
				break;
			default:
				mLogger.v(message);
		}
	}

	private void debug(String message)
	{
		log(Log.DEBUG, message);
	}

	private void warn(String message)
	{
		log(Log.WARN, message);
	}

	private void error(String message)
	{
		log(Log.ERROR, message);
	}

	public GroupChatRoom getChatRoom()
	{
		return chatRoom;
	}

	@Override
	public boolean shouldJoinToRoom()
	{
		return shouldJoinToRoom.get();
	}

	@Override
	public void setShouldJoinToRoom(boolean flag)
	{
		shouldJoinToRoom.set(flag);
	}

	@Override
	public boolean shouldReloadRoom()
	{
		return shouldReloadRoom.get();
	}

	@Override
	public void setShouldReloadRoom(boolean flag)
	{
		shouldReloadRoom.set(flag);
	}

	@Override
	public void reportToSystemAboutDoubleJoin()
	{
		// The chat proxy is held weakly, so the report is dropped once it has been collected.
		XMPPChatProxy chatProxy = chatProxyWeakReference.get();
		if (chatProxy != null)
		{
			chatProxy.onDoubleJoinToRoom(getChatRoom().getGroupId());
		}
	}

	@Override
	public void incrementNumberOfJoinRetries()
	{
		joinRetriesCounter++;

		debug("incrementNumberOfJoinRetries: " + joinRetriesCounter);
	}

	private void resetJoinRetries()
	{
		debug("-resetJoinRetries-");
		joinRetriesCounter = 0;
	}

	/**
	 * True while a join is wanted, while the initial history is loading, or while the room is
	 * joined.
	 */
	public boolean isActive()
	{
		boolean result = this.shouldJoinToRoom() || this.loadingChatHistory.get() || (this.xmppChat != null
				&& this.xmppChat.isJoined());
		debug("-isActive with result = " + result);
		return result;
	}

	/**
	 * Like isActive but without the joined check: true only while a join is wanted or the initial
	 * history is still loading.
	 */
	public boolean isWaitingForHistory()
	{
		boolean result = this.shouldJoinToRoom() || this.loadingChatHistory.get();
		debug("-isWaitingForHistory with result = " + result);
		return result;
	}

	public boolean isJoined()
	{
		boolean result = (this.xmppChat != null && this.xmppChat.isJoined());
		debug("-isJoined with result = " + result);
		return result;
	}

	/**
	 * An exception from getState, as when the state machine has not entered a state yet, counts as
	 * false; the caller then may mark messages as read.
	 */
	boolean isInJoinedUntilSentState()
	{
		boolean result = false;
		try
		{
			int id = getFSMContext().getState().getId();
			result = (id == joinedUntilSentStateId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void deactivateRoom()
	{
		// The queue is dropped first, then onLeftRoom stops any load-more and removes the
		// listeners.
		debug("-deactivateRoom-");

		this.resetOutgoingMessageQueue();

		this.onLeftRoom();
	}

	// chat

	private ChatMessage messageById(String messageId)
	{
		// An empty or null id yields null without touching the map.
		if (Strings.isNullOrEmpty(messageId))
		{
			return null;
		}

		chatMessagesAccessLock.lock();
		ChatMessage message = chatRoom.getChatMessagesMap().get(messageId);
		chatMessagesAccessLock.unlock();
		return message;
	}

	/**
	 * Ids with no map entry are dropped; the order of the ids is kept.
	 */
	private List<ChatMessage> messagesByIds(List<String> ids)
	{
		List<ChatMessage> messages = new ArrayList<ChatMessage>();
		chatMessagesAccessLock.lock();
		for (String id : ids)
		{
			ChatMessage message = chatRoom.getChatMessagesMap().get(id);
			if (message != null)
			{
				messages.add(message);
			}
		}
		chatMessagesAccessLock.unlock();
		return messages;
	}

	private List<ChatMessage> currentMessages()
	{
		// Every message in id-list order; the nested lock in messagesByIds works because the lock
		// is reentrant.
		chatMessagesAccessLock.lock();
		List<ChatMessage> messages = messagesByIds(chatRoom.getChatMessageIds());
		chatMessagesAccessLock.unlock();
		return messages;
	}

	private ChatMessage getLastMessage()
	{
		ChatMessage message = null;
		chatMessagesAccessLock.lock();
		try
		{
			// Null when the room has no messages; otherwise the message for the last id, which can
			// still be null if the map lacks that id.
			if (!chatRoom.getChatMessageIds().isEmpty())
			{
				message = messageById(chatRoom.getChatMessageIds().get(chatRoom.getChatMessageIds().size() - 1));
			}
		}
		finally
		{
			chatMessagesAccessLock.unlock();
		}
		return message;
	}

	private boolean isMyPresence(Presence presence)
	{
		// the resource part of the occupant JID is the user's nickname in the room
		String resourceName = XmppStringUtils.parseResource(presence.getFrom());
		// A presence without a resource is never treated as our own.
		return resourceName != null && resourceName.equals(currentUserNickName);
	}



	/**
	 * Merges one incoming message, live or from history, with the in-memory copy and the database
	 * copy, and the in-memory copy wins. A new message is stored and then shown live or collected
	 * for history. A known message, such as the echo of our own send, is merged, promoted to SENT
	 * and frees the send pipeline. An error stanza or unparsable message marks the stored message
	 * FAILED_TO_SEND.
	 */
	private void processMessage(String messageId, Message.Type type, ChatMessage chatMessage)
	{
		// check message in localDB and registered
		ChatMessage chatMessageInDB = getDatabaseProxy().messageInDatabase(messageId);
		ChatMessage chatMessageLocal = chatRoom.getChatMessagesMap().get(messageId);
		boolean chatMessageLocalExists = (chatMessageLocal != null);
		if (chatMessageLocalExists)
		{
			debug("-chatMessageLocal exists-");
		}

		ChatMessage currentChatMessage = chatMessageLocalExists ? chatMessageLocal : chatMessageInDB;

		// Error stanzas and parse failures (chatMessage null) take the last branch.
		if (chatMessage != null && type != Message.Type.error)
		{
			boolean isFromMeType = false;
			// Messages from the joining user that are new to this device start as SENT, others as
			// DELIVERED; both start as NOT_READ.
			if (!Strings.isNullOrEmpty(chatMessage.getSenderID()))
                isFromMeType = chatMessage.getSenderID().equals(chatRoom.getJoiningUser().getUserId().getIdentifier());

			if (currentChatMessage == null)
			{
				chatMessage.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
                if (isFromMeType) {
                    chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.SENT);
                } else {
                    chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.DELIVERED);
                }

				// During a load-more, a message older than the oldest known counter is not shown
				// live. Example: with loadingMoreFirstRealMessageIndex 120, counter 100 is
				// collected for the batch, while counter 130 is appended to the live list without
				// a received notification.
				int counter = SdkUtils.readCounterFromString(chatMessage.getServerId());
				boolean skipMessage = loadingMoreChatHistory.get() && counter < loadingMoreFirstRealMessageIndex;

                // The database insert happens before the live-or-collect decision, so collected
                // history messages are stored too.
                addMessageToDB(chatMessage);

				if (!loadingChatHistory.get() && !skipMessage)
				{
					addMessageLocally(chatMessage);

					// once received message, set it as read.
					boolean read = Foreground.get().isForeground() && !isInJoinedUntilSentState();
                    setLastReadRecvMessage(chatMessage, read);
                    // Own messages get their status recomputed from the stored receipts; messages
                    // from others are stored as READ whatever read is.
                    if (isFromMe(chatMessage))
                    {
						updateReceiptsOnMessage(chatMessage);
                    }
					else
					{
						// from other identity
						chatMessage.setReadStatus(ChatMessage.ReadStatus.READ);
						getDatabaseProxy().updateMessage(chatMessage);
					}
					// Starts thumbnail or media downloads when local files are missing.
					handleContentInChatMessage(chatMessage);

					if (!loadingMoreChatHistory.get())
					{
						facadeWeakReference.get().sendNotification("SdkGroupChatMessageReceived",
								chatMessage);
					}

					GroupId groupId = chatRoom.getGroupId();
                    debug("-onProcessMessage -> updateMissedMessagesMetadataForGroup : " + groupId + " with message id "
                            + chatMessage.getServerId() + " _length:" + chatMessage.getServerId().length());

					// The metadata's last-seen id is the message's server id only when read;
					// otherwise it is null.
					GroupMissedMessagesMetadata missedMessagesMetadata =
                            new GroupMissedMessagesMetadata(read ? chatMessage.getServerId() : null, chatMessage);

                    getSdkProxy().updateMissedMessagesMetadataForGroup(groupId, missedMessagesMetadata);
                }
				else
				{
				    // accumulates messages received in history
                    accumulateMessages(chatMessage, chatMessage.getId());
				}
			}
			else
			{
                // message with this id was already processed
                currentChatMessage.setServerId(chatMessage.getServerId());

                // The server id is copied first, so later counter comparisons use the server's
                // numbering. The lock spans the re-add and the insert, so the id list and map
                // cannot change in between.
                chatMessagesAccessLock.lock();

				if (chatMessageLocal == null)
				{
					// Known in the database but not in memory. Outside any history load it is
					// re-added only when it is newer than the oldest in-memory message with a
					// counter. Example: that oldest counter is 50; counter 60 is re-added and
					// counter 40 is not. If no in-memory message has a counter, it is added.
					debug("-message exists but no chatMessageLocal-");

					if (!loadingMoreChatHistory.get() && !loadingChatHistory.get())
					{
						if (!chatRoom.getChatMessageIds().isEmpty())
						{
							List<ChatMessage> currentMessages = currentMessages();
							int counter = SdkUtils.readCounterFromString(currentMessages.get(0).getServerId());
							int index = 0;
							while (counter == 0)
							{
								index++;
								if (index >= currentMessages.size())
								{
									break;
								}

								counter = SdkUtils.readCounterFromString(currentMessages.get(index).getServerId());
							}
							if (counter == 0 || SdkUtils.readCounterFromString(currentChatMessage.getServerId()) > counter)
							{
								addMessageLocally(currentChatMessage);
							}
						}
						else
						{
							addMessageLocally(currentChatMessage);
						}
					}
					// From here on chatMessageLocal is the database copy, even if it was not put
					// back in the list, so the merge below works on it.
					chatMessageLocal = currentChatMessage;
				}

				if (chatMessageInDB == null)
				{
					// Known in memory but missing in the database: it is inserted.
					debug("-message exists but no chatMessageInDB-");

					addMessageToDB(chatMessageLocal);
				}

				chatMessagesAccessLock.unlock();

				// An image or video the server already has, but which is stored as FAILED_TO_SEND,
				// is logged as an error together with a stack trace.
				if ((chatMessage.getMediaType() == ChatMessage.MediaType.IMAGE || chatMessage.getMediaType() == ChatMessage.MediaType.VIDEO) &&
					    chatMessageLocal.getDeliveryStatus() == ChatMessage.DeliveryStatus.FAILED_TO_SEND)
                {
	                String msg = "MMessageListener processMessage: existed image/video with state failed_to_send id=" + chatMessageLocal.getId();
	                mLogger.e(msg, new Throwable("XMPP Room: fake failed_to_send state of image/video message"));
                }

				// message exists
				debug("-onProcessMessage -> received existed message: " + chatMessageLocal);

				chatMessageLocal.copyInfoFromIncomingMessage(chatMessage);

				boolean stateChanged = false;
				// The room's echo shows the message reached the server, so FAILED_TO_SEND, SENDING
				// and READY all become SENT; stateChanged decides the notifications below.
				if (chatMessageLocal.getDeliveryStatus() == ChatMessage.DeliveryStatus.FAILED_TO_SEND ||
						chatMessageLocal.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENDING ||
						chatMessageLocal.getDeliveryStatus() == ChatMessage.DeliveryStatus.READY)
				{
					chatMessageLocal.setDeliveryStatus(ChatMessage.DeliveryStatus.SENT);
					stateChanged = true;
				}

				getDatabaseProxy().updateMessage(chatMessageLocal);

				// Live case: the current user's receipt is moved to this own message, a delivered
				// notification is posted to the main thread, and the send pipeline is freed if
				// this was the in-flight message.
				if (!loadingChatHistory.get())
				{
					debug("-onProcessMessage -> not loadingChatHistory -> next");

					if (stateChanged)
					{
						if (isFromMe(chatMessageLocal))
                        {
                            updateCurrentUserReceipt(chatMessageLocal, true);
                        }
						final ChatMessage fMessage = chatMessageLocal;
						mMainThreadHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								facadeWeakReference.get().sendNotification(
										"SdkGroupChatMessageDelivered", fMessage);
							}
						});
                    }

					checkMessageAndProcessOutgoing(chatMessageLocal);
				}
				else
				{
					// During initial history only a state-updated notification is sent; the send
					// pipeline stays untouched until history completes.
					debug("-onProcessMessage -> loadingChatHistory - will accumulate message");

					if (stateChanged)
					{
						facadeWeakReference.get().sendNotification("SdkGroupChatMessageStateUpdated",
								chatMessageLocal);
					}
				}

                // accumulates messages received in history
				if (loadingChatHistory.get())
                {
                    // During initial history a message that was already in memory is passed as
                    // null, so it is not collected twice while its id still clears
                    // lastReceivedMessageId. During a load-more the merged message is always
                    // collected.
                    accumulateMessages(chatMessageLocalExists ? null : currentChatMessage, chatMessage.getId());
                }
				else if (loadingMoreChatHistory.get())
                {
                    accumulateMessages(chatMessageLocal, chatMessage.getId());
                }
			}
		}
		else
		{
			// handle err message
			debug("-received error message: " + chatMessage);
			// Only a stored message that is SENDING or SENT becomes FAILED_TO_SEND. If it was the
			// in-flight one, the slot is freed and the queue resumes on the main thread. An
			// unknown id stores nothing.
			if (currentChatMessage != null)
			{
				if (currentChatMessage.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENDING ||
						currentChatMessage.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENT)
				{
					currentChatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
					getDatabaseProxy().updateMessage(currentChatMessage);
					// send notification
					facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend",
							currentChatMessage);

					if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(messageId)))
					{
						outgoingMessageIdInProcess = null;
						mMainThreadHandler.post(new Runnable()
						{
							@Override
							public void run()
                            {
								processOutgoingMessagesQueue();
							}
						});
					}

					// Pointing chatMessageInDB at the updated message skips the insert below,
					// because the database row was just updated.
					chatMessageInDB = currentChatMessage;
				}

				// A failed message missing from memory or the database is added there, so clients
				// can still show it.
				if (chatMessageLocal == null)
				{
					addMessageLocally(currentChatMessage);
				}

				if (chatMessageInDB == null)
				{
					addMessageToDB(currentChatMessage);
				}
			}
			// During history an error stanza still counts toward the outstanding id, so history
			// can complete.
			if (loadingChatHistory.get())
			{
				accumulateMessages(null, messageId);
			}
		}
	}

	private void checkMessageAndProcessOutgoing(final ChatMessage message)
    {
        // Frees the send pipeline when the message just echoed by the room is the in-flight one.
        // The lock is released before the queue is resumed, and the resume is posted to the main
        // thread rather than run on the listener thread.
        if (message == null)
        {
            return;
        }

        outgoingMessagesQueueAccessLock.lock();
        if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(message.getId())))
        {
            debug("-onProcessMessage: outgoingMessageIdInProcess is same " + this.outgoingMessageIdInProcess);

            outgoingMessageIdInProcess = null;

            outgoingMessagesQueueAccessLock.unlock();

            mMainThreadHandler.post(
                    () -> processOutgoingMessagesQueue()
            );
        }
        else
        {
            outgoingMessagesQueueAccessLock.unlock();
        }
    }

	private static ChatMessage prepareNewMessage(String body, GroupChatRoom chatRoom)
	{
		// Builds an outgoing text message from the joining user with status READY and NOT_READ,
		// addressed to this room.
		ChatMessage message = new ChatMessage(body);
		message.setSenderID(chatRoom.getJoiningUser().getUserId().getIdentifier());
		message.setSenderName(chatRoom.getJoiningUser().getDisplayName());
		message.setMediaType(ChatMessage.MediaType.TEXT);
        message.setDeliveryStatus(ChatMessage.DeliveryStatus.READY);
		message.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
		message.setRoomJid(chatRoom.getRoomJID());

		return message;
	}

	public static ChatMessage createTextMessage(ChatTextMessageContent textMessageContent, GroupChatRoom chatRoom)
	{
		ChatMessage message = prepareNewMessage(textMessageContent.getText(), chatRoom);
		// Mention and contact lists are copied into new lists. The sharing user is set only when
		// at least one contact is shared.
		if (textMessageContent.getTextMentions() != null)
		{
		    message.setTextMentions(new ArrayList<>(textMessageContent.getTextMentions()));
		}

		if (textMessageContent.getSharedContacts() != null)
        {
            message.setSharedContacts(new ArrayList<>(textMessageContent.getSharedContacts()));
            if (!textMessageContent.getSharedContacts().isEmpty())
            {
                message.setSharingUserIdentifier(chatRoom.getJoiningUser().getUserId().getIdentifier());
            }
        }

		return message;
	}

	// send

	void sendTextMessage(ChatTextMessageContent textMessageContent)
	{
		// Order matters: the message is stored in memory and the database first,
		// ChatMessageProcessing then runs synchronously and may flag further tasks, the map entry
		// is replaced, and under the queue lock the message is either sent now or queued.
		debug("-sendMessage with text: " + textMessageContent.getText());

		ChatMessage message = createTextMessage(textMessageContent, chatRoom);
		addMessage(message);

		ChatMessageProcessInputData inputData = new ChatMessageProcessInputData(message);
		inputData.setSdkGroup(sdkGroupInfo());
		inputData.setShouldAddMentionedNewUsersToGroup(textMessageContent.shouldAddMentionedNewUsersToGroup());
		message = messageProcessing.processMessage(inputData);

		updateMessageLocally(message);

		outgoingMessagesQueueAccessLock.lock();

		debug("-sendMessage when outgoingMessageIdInProcess=" + outgoingMessageIdInProcess + " and outgoingMessagesQueueSize=" +
		      outgoingMessagesQueue.size());

		// if no outgoing messages awaiting, process sending message immediately, else queue the message for sending when possible
		boolean shouldBeProcessedImmediately =
				outgoingMessageIdInProcess == null && outgoingMessagesQueue.isEmpty();
		if (shouldBeProcessedImmediately)
		{
			processSendingPreparedMessage(message);
		}
		else
		{
			queuePreparedMessage(message);
		}

		// Clients learn the outcome after the send attempt: a message still in a sending state is
		// announced as sent, otherwise as failed; the missed-messages metadata is updated too.
		processQueuedMessage(message);

		outgoingMessagesQueueAccessLock.unlock();
	}

	public static ChatMessage createLinkMessage(ChatTextMessageContent textMessageContent, ContentItem sourceLinkContentItem,
	                                            GroupChatRoom chatRoom)
	{
		// A link message starts as SENDING. A given content item is reused and re-identified with
		// the message id; without one, a LINK item is built from the content's link. The title is
		// always blank.
		ChatMessage message = createTextMessage(textMessageContent, chatRoom);
		message.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);

		ContentItem linkContentItem;
		if (sourceLinkContentItem != null)
		{
			sourceLinkContentItem.setIdentifier(message.getId());
			linkContentItem = sourceLinkContentItem;
		}
		else
		{
			linkContentItem = new ContentItem(message.getId());
			linkContentItem.setUrl(textMessageContent.getLink());
			linkContentItem.setType(ContentItem.Type.LINK);
		}

		linkContentItem.setTitle("");
		linkContentItem.setGroupId(textMessageContent.getGroupId());
		linkContentItem.setUserId(chatRoom.getJoiningUser().getUserId());
		linkContentItem.setMessageId(message.getId());
		linkContentItem.setMessageText(message.getBody());
		message.getLinks().add(linkContentItem);

		return message;
	}

	ChatMessage sendLinkMessage(ChatTextMessageContent textMessageContent)
	{
		// extract link and send message like URL
		LinkData linkData = textMessageContent.getLinkData();
		// Link data already present becomes a content item, so sendLinkMessage skips the
		// extraction request.
		ContentItem item;
		if (linkData != null)
		{
			item = new ContentItem((String) null);
			item.setupFromLinkData(textMessageContent.getLinkData());
		}
		else
		{
			item = null;
		}

		return sendLinkMessage(textMessageContent, item);
	}

	/**
	 * The message is stored and announced before any preview exists. The runnable does the
	 * processing and the send-or-queue step. Without a source item it runs inside the
	 * link-extraction callback, after the preview was applied; with one it runs at once on this
	 * thread.
	 */
	ChatMessage sendLinkMessage(final ChatTextMessageContent textMessageContent, final ContentItem sourceLinkContentItem)
	{
		final String link = textMessageContent.getLink();

		debug("-sendLinkMessage: " + link);

		final ChatMessage chatMessage = createLinkMessage(textMessageContent, sourceLinkContentItem, chatRoom);
		addMessage(chatMessage);

		processQueuedMessage(chatMessage);

		final Runnable processLinkMessageRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				ChatMessageProcessInputData inputData = new ChatMessageProcessInputData(chatMessage);
				inputData.setSdkGroup(sdkGroupInfo());
				inputData.setShouldAddMentionedNewUsersToGroup(textMessageContent.shouldAddMentionedNewUsersToGroup());
				ChatMessage targetMessage = messageProcessing.processMessage(inputData);
				updateMessageLocally(targetMessage);

				outgoingMessagesQueueAccessLock.lock();

				// if no outgoing messages awaiting, process sending message immediately, else queue the message for sending when possible
				boolean shouldBeProcessedImmediately =
						(outgoingMessageIdInProcess == null && outgoingMessagesQueue.isEmpty());
				if (shouldBeProcessedImmediately)
				{
					processSendingPreparedMessage(targetMessage);
				}
				else
				{
					queuePreparedMessage(targetMessage);
				}

				// Any status other than SENDING or READY after the send-or-queue step is reported
				// as failed, and the in-flight slot is freed if it held this message.
				if (targetMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.SENDING &&
						targetMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.READY)
				{
					facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend",
							targetMessage);

					String identifier = targetMessage.getId();
					if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(identifier)))
					{
						outgoingMessageIdInProcess = null;
						mMainThreadHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								processOutgoingMessagesQueue();
							}
						});
					}
				}

				outgoingMessagesQueueAccessLock.unlock();
			}
		};

		if (sourceLinkContentItem == null)
		{
			IApiProxy apiProxy = (IApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
			apiProxy.extractLink(link,
					new IApiProxy.ExtractLinkListener()
					{
						@Override
						public void onLinkExtracted(Call call, boolean succeeded, LinkData linkData)
						{
							// A failed extraction, or a preview without usable info, turns the
							// message into plain text and removes its links.
							if (!succeeded || linkData == null || !linkData.hasValidPreviewInfo())
							{
								// no preview info, send as plain text
								chatMessage.setMediaType(ChatMessage.MediaType.TEXT);
								chatMessage.getLinks().clear();
							}
							else
							{
								ContentItem linkItem = null;
								for (ContentItem item : chatMessage.getLinks())
								{
									// The preview is attached to the link item with the same URL;
									// if none matches, a new item is added.
									if (item.getUrl().equals(linkData.getUrl()))
									{
										linkItem = item;
										break;
									}
								}

								if (linkItem == null)
								{
									linkItem = new ContentItem(chatMessage.getId());
									chatMessage.getLinks().add(linkItem);
								}

								linkItem.setupFromLinkData(linkData);
								linkItem.setGroupId(chatRoom.getGroupId());
								linkItem.setUserId(chatRoom.getJoiningUser().getUserId());
								linkItem.setMessageId(chatMessage.getId());
								linkItem.setMessageText(chatMessage.getBody());

							}

							// updateMessage writes memory and database before the send step reads
							// the message.
							updateMessage(chatMessage);
							processLinkMessageRunnable.run();
						}
					});
		}
		else
		{
			processLinkMessageRunnable.run();
		}

		return chatMessage;
	}

	public static ChatMessage createFileMessage(ChatFileMessageContent fileMessageContent, GroupChatRoom chatRoom)
	{
		// An empty text gets a default body: the media string for content media, "Sent file" for
		// files, or it stays empty.
		String body = fileMessageContent.getText();
		if (Strings.isNullOrEmpty(body))
		{
			if (fileMessageContent.getMediaType().isContentMedia())
			{
				body = ChatMessage.MEDIA_CONTENT_SENT_STRINGS.get(fileMessageContent.getMediaType());
			}
			else if (fileMessageContent.getContentType() == ContentItem.Type.FILE)
			{
				body = "Sent file";
			}
		}
		
		ChatMessage message = prepareNewMessage(body, chatRoom);
		message.setMediaType(fileMessageContent.getMediaType());
		message.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);

		if (fileMessageContent.getMediaType() == ChatMessage.MediaType.VOICE)
		{
			message.setType(ChatMessage.MessageType.VOICE);
		}

		// The content item shares the message id. FILE items go to the files list and may carry a
		// thumbnail; all other types go to the media list. Upload progress starts at 0.
		ContentItem contentItem = new ContentItem(message.getId());
		contentItem.setType(fileMessageContent.getContentType());
		contentItem.setGroupId(fileMessageContent.getGroupId());
		contentItem.setUserId(chatRoom.getJoiningUser().getUserId());
		contentItem.setMessageId(message.getId());
		contentItem.setMessageText(message.getBody());
		contentItem.setMediaType(message.getMediaType());
		contentItem.setLocalFilePath(fileMessageContent.getUri().toString());
		contentItem.setSize(fileMessageContent.getContentSize());
		contentItem.setMimeType(fileMessageContent.getContentMimeType());
		contentItem.setDescription(fileMessageContent.getContentDescription() != null ? fileMessageContent.getContentDescription() : "");
		contentItem.setVoicePlayLength((int) fileMessageContent.getContentLength());

		contentItem.setTitle("");

		if (fileMessageContent.getContentType() == ContentItem.Type.FILE)
		{
			if (fileMessageContent.getThumbnailUri() != null)
			{
				contentItem.setLocalThumbnailFilePath(fileMessageContent.getThumbnailUri().toString());
				contentItem.setThumbnailWidth(fileMessageContent.getThumbnailWidth());
				contentItem.setThumbnailHeight(fileMessageContent.getThumbnailHeight());
			}

			message.getFiles().add(contentItem);
		}
		else
		{
			message.getMedia().add(contentItem);
		}

		contentItem.setUploadProgress(0);

		return message;
	}

	void sendFileMessage(ChatFileMessageContent fileMessageContent)
	{
		// Only stores, announces and starts the upload; nothing is put on the XMPP send queue
		// here.
		debug("-sendChatFileMessage: " + fileMessageContent.getUri().toString());

		ChatMessage message = createFileMessage(fileMessageContent, chatRoom);

		addMessage(message);

		processQueuedMessage(message);

		mChatMediaProxy.uploadFile(message);
	}

	// returns true if the message could not be sent or handed over for processing
	private boolean processSendingPreparedMessage(ChatMessage chatMessage)
	{
		// Claims the in-flight slot and marks the message SENDING. A message that still needs
		// processing starts its next task and waits for onMessageProcessingFinished. Otherwise it
		// is sent if joined and not loading history; else the exception below queues it and frees
		// the slot. The database is written only when the status changed.
		debug("-processSendingPreparedMessage: " + chatMessage);

		boolean sendingFailed = true;

		boolean isMessageStateChanged = chatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.SENDING;
		chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);
		try
		{
			outgoingMessageIdInProcess = chatMessage.getId();
			debug("_outgoingMessageIdInProcess=" + outgoingMessageIdInProcess);

			// hasToBeProcessed is cleared by onMessageProcessingFinished, which then posts this
			// method again for the same message.
			boolean chatMessageReadyToBeSent = !chatMessage.hasToBeProcessed();
			if (chatMessageReadyToBeSent)
			{
				boolean xmppClientPresentAndReadyForSending = (this.xmppChat != null) && this.xmppChat.isJoined()
						&& !loadingChatHistory.get();
				if (xmppClientPresentAndReadyForSending)
				{
					this.xmppChat.sendMessage(chatMessage.toXMPPMessage());
					debug("-processSendingPreparedMessage- message sent");
				}
				else
				{
					String reason = loadingChatHistory.get() ? "chat is loading history" : "chat is not joined yet";
					// The exception is caught right below; in practice a not-joined room or a
					// history load queues the message.
					throw new UnsupportedOperationException(reason);
				}
			}
			else
			{
				String identifier = outgoingMessageIdInProcess;
				messageProcessing.startNextTaskForMessage(identifier);
			}

			sendingFailed = false;
		}
		catch (SmackException e)
		{
			error("xmpp.SendMessage(): msg not sent! -SmackException!: " + e);

			outgoingMessageIdInProcess = null;

			// queuePreparedMessage appends, but a message that is already queued (such as the
			// queue head passed in by processOutgoingMessagesQueue) keeps its place because of the
			// contains check.
			queuePreparedMessage(chatMessage);
		}
		catch (Exception e)
		{
			error("xmpp.SendMessage(): exception: " + e);

			queuePreparedMessage(chatMessage);
			outgoingMessageIdInProcess = null;
		}

		if (isMessageStateChanged)
		{
			getDatabaseProxy().updateMessage(chatMessage);
		}

		return sendingFailed;
	}

	/**
	 * Callback from ChatMessageProcessing. On success, if the message is still in flight, its send
	 * is posted to the main thread. On error or cancel the message becomes FAILED_TO_SEND, leaves
	 * the queue, and the slot is freed so the queue continues. Unknown ids are ignored. The lock
	 * order is messages first, then queue.
	 */
	@Override
	public void onMessageProcessingFinished(String identifier, boolean isError, boolean isCanceled)
	{
		chatMessagesAccessLock.lock();
		if (chatRoom.getChatMessagesMap().containsKey(identifier))
		{
			final ChatMessage message = chatRoom.getChatMessagesMap().get(identifier);
			message.setHasToBeProcessed(false);

			if (!isError && !isCanceled)
			{
				outgoingMessagesQueueAccessLock.lock();

				if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(identifier)))
				{
					mMainThreadHandler.post(new Runnable()
					{

						@Override
						public void run()
						{
							processSendingPreparedMessage(message);
						}

					});
				}
				// else: processed message not valid anymore

				outgoingMessagesQueueAccessLock.unlock();
			}
			else
			{
				failedMessage(message, "sdk_update_group_failed_message_error_type");

                outgoingMessagesQueueAccessLock.lock();

				outgoingMessagesQueue.remove(message);

				if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(identifier)))
				{
					outgoingMessageIdInProcess = null;
					mMainThreadHandler.post(new Runnable()
					{

						@Override
						public void run()
						{
							processOutgoingMessagesQueue();
						}

					});
				}

				outgoingMessagesQueueAccessLock.unlock();
			}
		}

		chatMessagesAccessLock.unlock();
	}

	private void processQueuedMessage(ChatMessage message)
	{
		// The notification depends on isInSendingState. The metadata uses the message's server id,
		// which for a fresh outgoing message may not exist yet.
		debug("-processQueuedMessage: " + message);

		if (message.isInSendingState())
		{
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageSent", message);
		}
		else
		{
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend", message);
		}

		debug("-processQueuedMessage -> updateMissedMessagesMetadataForGroup-");
        GroupMissedMessagesMetadata missedMessagesMetadata = new GroupMissedMessagesMetadata(message.getServerId(), message);

		getSdkProxy().updateMissedMessagesMetadataForGroup(chatRoom.getGroupId(), missedMessagesMetadata);
	}

	void sendMedia(ChatMedia media)
	{
		// Called with a media message that is ready to send. It becomes NOT_READ, is rewritten to
		// memory and database when it has a main content item, and then follows the same
		// send-or-queue rule as text messages.
		ChatMessage chatMessage = media.getChatMessage();
		chatMessage.setReadStatus(ChatMessage.ReadStatus.NOT_READ);

		if (chatMessage.mainContentItem() != null)
		{
			updateMessage(chatMessage);
		}

		outgoingMessagesQueueAccessLock.lock();

		// if no outgoing messages awaiting, process sending message immediately, else queue the message for sending when possible
		boolean shouldBeProcessedImmediately =
				(outgoingMessageIdInProcess == null && outgoingMessagesQueue.isEmpty());
		if (shouldBeProcessedImmediately)
		{
			processSendingPreparedMessage(chatMessage);
		}
		else
		{
			queuePreparedMessage(chatMessage);
		}

		// Any status other than SENDING or READY after the send step is reported as failed and
		// frees the in-flight slot.
		if (chatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.SENDING &&
				chatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.READY)
		{
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend",
					chatMessage);

			String identifier = chatMessage.getId();
			if (outgoingMessageIdInProcess != null && (outgoingMessageIdInProcess.equals(identifier)))
			{
				outgoingMessageIdInProcess = null;
				mMainThreadHandler.post(new Runnable()
				{

					@Override
					public void run()
					{
						processOutgoingMessagesQueue();
					}

				});
			}
		}

		outgoingMessagesQueueAccessLock.unlock();
	}

	void cancelUploadingContentItem(ContentItem item)
	{
		// Only messages still in the in-memory map can have their upload cancelled; others are
		// ignored.
		ChatMessage chatMessage = null;
		chatMessagesAccessLock.lock();
		chatMessage = chatRoom.getChatMessagesMap().get(item.getMessageId());
		chatMessagesAccessLock.unlock();

		if (chatMessage != null)
		{
			mChatMediaProxy.cancelUploadingProcessForMessage(chatMessage);
		}
	}

	void downloadContentItem(ContentItem item)
	{
		// The message is looked up in memory first, then in the database; its main content item
		// replaces the given item when present.
		final ChatMessage message;
		if (!Strings.isNullOrEmpty(item.getMessageId()))
		{
			ChatMessage tempMessage = chatRoom.getChatMessagesMap().get(item.getMessageId());
			message = tempMessage != null ? tempMessage : getDatabaseProxy().messageInDatabase(item.getMessageId());
		}
		else
		{
			message = null;
		}

		ContentItem mainContentItem = (message != null) ? message.mainContentItem() : null;
		ContentItem targetItem = (mainContentItem != null) ? mainContentItem : item;

		// Links and undefined items cannot be downloaded; they raise IllegalArgumentException.
		Preconditions.checkArgument(targetItem.getType() != ContentItem.Type.LINK &&
				targetItem.getType() != ContentItem.Type.NOT_DEFINED);

		// A content item that already has a local file completes at once without a download.
		if (!Strings.isNullOrEmpty(targetItem.getLocalFilePath()))
		{
			facadeWeakReference.get().sendNotification("SdkGroupContentDownloadingCompleted", targetItem);
			return;
		}

		ContentDownloader contentDownloader = (ContentDownloader) facadeWeakReference.get().retrieveProxy("ContentDownloader");
		contentDownloader.downloadContentItem(targetItem, new ContentDownloader.OnContentLoadListener()
		{
			@Override
			public void onProgressChange(ContentItem item, float progress)
			{
				// no progress notifications for images
				if (item.getMediaType() != ChatMessage.MediaType.IMAGE)
				{
					ContentProgress contentProgress = new ContentProgress(item.getMessageId(), progress);
					contentProgress.setItem(item);

					facadeWeakReference.get().sendNotification("SdkGroupContentProgress",
							contentProgress);
				}
			}

			@Override
			public void onError(ContentItem errorItem)
			{
				// A failed download of a known message is reported to the chat proxy through
				// failedUpload before clients are told.
				if (message != null)
				{
					XMPPChatProxy xmppChatProxy = (XMPPChatProxy) facadeWeakReference.get().retrieveProxy("XMPPChatProxy");
					xmppChatProxy.failedUpload(message);
				}

				facadeWeakReference.get().sendNotification("SdkGroupContentDownloadingError", errorItem);
			}

			@Override
			public void onComplete(ContentItem completeItem)
			{
				// On completion a known message goes through the chat proxy's
				// mediaMessageReceived; without a message but with a message id, only the stored
				// file path is updated.
				if (message != null)
				{
					XMPPChatProxy xmppChatProxy = (XMPPChatProxy) facadeWeakReference.get().retrieveProxy("XMPPChatProxy");
					xmppChatProxy.mediaMessageReceived(message);
				}
				else if (!Strings.isNullOrEmpty(completeItem.getMessageId()))
				{
					getDatabaseProxy().updateFileMessage(completeItem.getMessageId(), completeItem.getLocalFilePath());
				}

				facadeWeakReference.get().sendNotification("SdkGroupContentDownloadingCompleted",
						completeItem);
			}
		});
	}

	private void updateMessage(ChatMessage chatMessage)
	{
		updateMessage(chatMessage, false);
	}

	/**
	 * The map entry is replaced only when the id is already present; the database is always
	 * updated.
	 */
	void updateMessage(ChatMessage chatMessage, boolean shouldNotifyClient)
	{
		updateMessageLocally(chatMessage);
		updateMessageToDB(chatMessage);

		if (shouldNotifyClient)
		{
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageStateUpdated", chatMessage);
		}
	}

	// outgoing messages queue

	private void resetOutgoingMessageQueue()
	{
		// Drops the queued messages and the in-flight slot; their delivery statuses stay as they
		// are.
		debug("-resetOutgoingMessageQueue-");

		outgoingMessagesQueueAccessLock.lock();

		outgoingMessageIdInProcess = null;
		outgoingMessagesQueue.clear();

		outgoingMessagesQueueAccessLock.unlock();
	}

	@Override
	public boolean hasMessagesToSend()
	{
		// Counts the in-flight message, queued messages and uploads still running for this group.
		outgoingMessagesQueueAccessLock.lock();

		try
		{
			return (outgoingMessageIdInProcess != null) || !outgoingMessagesQueue.isEmpty() ||
					mChatMediaProxy.hasMessagesForUploading(chatRoom.getGroupId());
		}
		finally
		{
			outgoingMessagesQueueAccessLock.unlock();
		}
	}

	@Override
	public void setLastMessageAsRead()
	{
		// The last message is marked read on the server, then an empty room-page history with the
		// current occupants is sent so clients refresh.
		ChatMessage message = getLastMessage();
		setLastReadRecvMessage(message, true);

		ChatHistory history = new ChatHistory(chatRoom.getGroupId());
		history.setMessages(new ArrayList<ChatMessage>());
		history.setOccupantUserIds(occupantUserIdsForChatRoom(xmppChat));

		facadeWeakReference.get().sendNotification("SdkGroupChatReceivedHistoryMessages",
				history, "SdkGroupChatHistoryRoomPageType");
	}

	private void queuePreparedMessage(ChatMessage message)
	{
		queuePreparedMessage(message, -1);
	}

	private void queuePreparedMessage(ChatMessage message, int index)
	{
		// index -1 appends; another index inserts at that position. A message that is already
		// queued stays where it is.
		outgoingMessagesQueueAccessLock.lock();

		boolean messageIsNotAlreadyQeued = !outgoingMessagesQueue.contains(message);
		if (messageIsNotAlreadyQeued)
		{
			debug("-queuePreparedMessage: " + message);

			if (index != -1)
			{
				outgoingMessagesQueue.add(index, message);
			}
			else
			{
				outgoingMessagesQueue.add(message);
			}
		}
		else
		{
			debug("-queuePreparedMessage (message already exists): " + message);
		}

		outgoingMessagesQueueAccessLock.unlock();
	}

	private void removeMessageFromQueue(ChatMessage message)
	{
		outgoingMessagesQueueAccessLock.lock();
		outgoingMessagesQueue.remove(message);
		outgoingMessagesQueueAccessLock.unlock();
	}

	private void processOutgoingMessagesQueue()
    {
        // Run after the in-flight slot was freed. With nothing in flight, queued or uploading, the
        // state machine gets the empty-queue event. Otherwise the queue head is sent and removed
        // on success. Example: queue [A, B]; A is sent and removed; the room echoes A, the slot is
        // freed, and B goes next.
        debug("-processOutgoingMessagesQueue-");

        outgoingMessagesQueueAccessLock.lock();

        try
		{
			if (!hasMessagesToSend())
			{
				onEmptyOutgoingMessages();
				return;
			}

			boolean hasOutgoingMessages = !outgoingMessagesQueue.isEmpty();
			if (hasOutgoingMessages)
			{
				debug("process next outgoing message in queue");

				ChatMessage nextOutgoingMessage = outgoingMessagesQueue.get(0);

				boolean sendingFailed = processSendingPreparedMessage(nextOutgoingMessage);
				if (!sendingFailed)
				{
					debug("-processOutgoingMessagesQueue: remove message from queue-");
					outgoingMessagesQueue.remove(0);
				}
			}
		}
		finally
		{
			outgoingMessagesQueueAccessLock.unlock();
		}
	}

	void sendUserState(ChatMessage chatMessage)
	{
		// Typing states go out directly, bypassing the queue and the database; failures are only
		// logged.
		try
		{
			chatMessage.setSenderID(chatRoom.getJoiningUser().getUserId().getIdentifier());
			chatMessage.setSenderName(chatRoom.getJoiningUser().getDisplayName());
			chatMessage.setRoomJid(chatRoom.getRoomJID());

			this.xmppChat.sendMessage(chatMessage.toXMPPMessageState(chatMessage.getChatState()));
		}
		catch (SmackException.NotConnectedException e)
		{
			error("xmpp.sendUserState(): msg not sent!-Not Connected!");
		}
		catch (Exception e)
		{
			error("xmpp.sendUserState(): " + e);
		}
	}

	void mediaMessageReceived(ChatMessage targetMessage)
	{
		// A received media message from someone else becomes READ and DELIVERED; an own message
		// has its status recomputed from receipts.
		if (!isFromMe(targetMessage))
		{
			targetMessage.setReadStatus(ChatMessage.ReadStatus.READ);
			targetMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.DELIVERED);
		}
		else
		{
			updateReceiptsOnMessage(targetMessage);
		}
		getDatabaseProxy().updateMessage(targetMessage);

		facadeWeakReference.get().sendNotification("SdkGroupChatMessageDelivered", targetMessage);
	}

	void onProgressChanged(ChatMessage targetMessage, ContentProgress progress)
	{
		facadeWeakReference.get().sendNotification("SdkGroupContentProgress", progress);
	}

	void failedMessage(ChatMessage chatMessage, String type)
	{
		// The type string travels with the failure notification as its second value.
		chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
		getDatabaseProxy().updateMessage(chatMessage);

		facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend", chatMessage, type);
	}

	// messages maintenance

	void addMessage(ChatMessage message)
	{
		// Memory first, then database.
		addMessageLocally(message);
		addMessageToDB(message);
	}

	private void addMessageLocally(ChatMessage message)
	{
		// The id is appended without a duplicate check.
		chatMessagesAccessLock.lock();
		chatRoom.getChatMessageIds().add(message.getId());
		chatRoom.getChatMessagesMap().put(message.getId(), message);
		chatMessagesAccessLock.unlock();
	}

	private void addMessageToDB(ChatMessage chatMessage)
	{
		debug("addMessageToDB: " + chatMessage);
		getDatabaseProxy().insertMessage(chatMessage);
	}

	private void updateMessageLocally(ChatMessage chatMessage)
	{
		chatMessagesAccessLock.lock();
		if (chatRoom.getChatMessagesMap().containsKey(chatMessage.getId()))
		{
			chatRoom.getChatMessagesMap().put(chatMessage.getId(), chatMessage);
		}
		chatMessagesAccessLock.unlock();
	}

	private void updateMessageToDB(ChatMessage chatMessage)
	{
		getDatabaseProxy().updateMessage(chatMessage);
	}

	void resendChatMessage(ChatMessage failedChatMessage)
	{
		// Text messages are resent as new text; every other media type goes through a new upload.
		if (failedChatMessage.getMediaType() == ChatMessage.MediaType.TEXT)
		{
			resendTextMessage(failedChatMessage);
		}
		else
		{
			resendFileMessage(failedChatMessage);
		}
	}

	/**
	 * Builds a new message with a new id from the old body and sharing user only, tries to send it
	 * first, and on failure drops it again and reports the old message as failed. On success the
	 * old message leaves the list, the map and the database, and the new one is stored and
	 * announced as a replacement.
	 */
	private void resendTextMessage(ChatMessage failedChatMessage)
	{
		// new msg with new id, old one will be deleted
		ChatMessage newChatMessage = prepareNewMessage(failedChatMessage.getBody(), chatRoom);
		newChatMessage.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
		if (!Strings.isNullOrEmpty(failedChatMessage.getSharingUserIdentifier()))
		{
			newChatMessage.setSharingUserIdentifier(failedChatMessage.getSharingUserIdentifier());
		}

		outgoingMessagesQueueAccessLock.lock();

		// if no outgoing messages awaiting, process sending message immediately, else queue the message for sending when possible
		boolean shouldBeProcessedImmediately =
				(outgoingMessageIdInProcess == null && outgoingMessagesQueue.isEmpty());
		if (shouldBeProcessedImmediately)
		{
			processSendingPreparedMessage(newChatMessage);
		}
		else
		{
			queuePreparedMessage(newChatMessage);
		}

		outgoingMessagesQueueAccessLock.unlock();

		if (newChatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.SENDING &&
				newChatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.READY)
		{
			removeMessageFromQueue(newChatMessage);

			facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend",
					failedChatMessage);
		}
		else
		{
			chatMessagesAccessLock.lock();
			int index = chatRoom.getChatMessageIds().indexOf(failedChatMessage.getId());
			if (index != -1)
			{
				chatRoom.getChatMessageIds().remove(index);
				getDatabaseProxy().removeMessage(failedChatMessage);
			}
			chatRoom.getChatMessagesMap().remove(failedChatMessage.getId());
			chatMessagesAccessLock.unlock();

			addMessage(newChatMessage);

			ResendMessageInfo info = new ResendMessageInfo(this.chatRoom.getGroupId());
			info.setOldFailedMessage(failedChatMessage);
			info.setNewSentMessage(newChatMessage);
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageResendSucceeded", info);

			debug("-resendTextMessage -> updateMissedMessagesMetadataForGroup-");
            GroupMissedMessagesMetadata missedMessagesMetadata = new GroupMissedMessagesMetadata(newChatMessage.getServerId(), newChatMessage);

			getSdkProxy().updateMissedMessagesMetadataForGroup(chatRoom.getGroupId(), missedMessagesMetadata);
		}
	}

	private void resendFileMessage(ChatMessage failedFileChatMessage)
	{
		// The old message is removed first. Its content item lists are copied into new lists, but
		// the items themselves are shared; the main item is re-identified with the new message id
		// before the upload is restarted.
		debug("-resendFileMessage- server url " + failedFileChatMessage.getServerUrl());
		// new msg with new id, old one will be deleted

		chatMessagesAccessLock.lock();
		int index = chatRoom.getChatMessageIds().indexOf(failedFileChatMessage.getId());
		if (index != -1)
		{
			chatRoom.getChatMessageIds().remove(index);
			getDatabaseProxy().removeMessage(failedFileChatMessage);
		}
		chatRoom.getChatMessagesMap().remove(failedFileChatMessage.getId());
		chatMessagesAccessLock.unlock();

		ChatMessage newChatMessage = prepareNewMessage(failedFileChatMessage.getBody(), chatRoom);
		if (!Strings.isNullOrEmpty(failedFileChatMessage.getSharingUserIdentifier()))
		{
			newChatMessage.setSharingUserIdentifier(failedFileChatMessage.getSharingUserIdentifier());
		}
		newChatMessage.setType(failedFileChatMessage.getType());

		newChatMessage.setMediaType(failedFileChatMessage.getMediaType());
		newChatMessage.setLinks(new ArrayList<ContentItem>(failedFileChatMessage.getLinks()));
		newChatMessage.setFiles(new ArrayList<ContentItem>(failedFileChatMessage.getFiles()));
		newChatMessage.setMedia(new ArrayList<ContentItem>(failedFileChatMessage.getMedia()));
		newChatMessage.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
		newChatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);

		ContentItem contentItem = newChatMessage.mainContentItem();
		if (contentItem != null)
		{
			contentItem.setIdentifier(newChatMessage.getId());
			contentItem.setMessageId(newChatMessage.getId());
			contentItem.setUploadProgress(0);
		}

		mChatMediaProxy.uploadFile(newChatMessage);

		addMessage(newChatMessage);

		ResendMessageInfo info = new ResendMessageInfo(this.chatRoom.getGroupId());
		info.setOldFailedMessage(failedFileChatMessage);
		info.setNewSentMessage(newChatMessage);
		facadeWeakReference.get().sendNotification("SdkGroupChatMessageResendSucceeded", info);
	}

	void redownloadChatMessage(ChatMessage message)
	{
		ChatMessage targetMessage = null;
		chatMessagesAccessLock.lock();

		int idx = chatRoom.getChatMessageIds().indexOf(message.getId());
		if (idx != -1)
		{
			targetMessage = messageById(chatRoom.getChatMessageIds().get(idx));
			if (targetMessage != null)
			{
				targetMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.SENT);
				message.setDeliveryStatus(ChatMessage.DeliveryStatus.SENDING);
			}
		}

		chatMessagesAccessLock.unlock();

		if (targetMessage != null)
		{
			updateReceiptsOnMessage(targetMessage);
			getDatabaseProxy().updateMessage(targetMessage);

			mChatMediaProxy.downloadMedia(getChatRoom().getGroupId(), targetMessage);

			facadeWeakReference.get().sendNotification("SdkGroupChatMessageStateUpdated", targetMessage);
		}
		else
		{
			// can't find message in our history
			facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend", message);
		}
	}

	// join

	private void registerToMessagingInActiveGroup()
	{
		// Registers the user for messaging in the group after the room refused entry with
		// registration-required. Both success and failure run the same runnable: if a join is
		// still wanted, it is reported to the state machine as a failed join. The callback holds
		// this room only weakly and does nothing once it has been collected.
		final GroupId groupId = chatRoom.getGroupId();
		final IApiProxy apiProxy = (IApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
		debug("-start to register for messaging in group chat-");
		final WeakReference<XMPPRoomFSMProxy> roomFSMProxyWeakReference = new WeakReference<XMPPRoomFSMProxy>(this);
		Runnable failedToRegisterToMessagingRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				XMPPRoomFSMProxy room = roomFSMProxyWeakReference.get();
				if (room != null && room.shouldJoinToRoom())
				{
					room.joinFailed(null);
				}
			}

		};

		registerToMessagingCall.set(apiProxy.registerToMessagingInGroup(groupId,
				new IApiProxy.RegisterToMessagingListener()
				{
					@Override
					public void registeredToMessaging(GroupId groupId)
					{
						failedToRegisterToMessagingRunnable.run();
					}

					@Override
					public void registrationToMessagingFailed(GroupId groupId, Exception exception)
					{
						failedToRegisterToMessagingRunnable.run();
					}
				})
		);
	}

	public void cancelRegisterToMessaging()
	{
		// Cancels the registration call held in registerToMessagingCall.
		ApiUtil.cancelOperation(registerToMessagingCall, "RegisterToMessaging", mLogger);
	}

	// join

	public void onStartJoiningToRoom()
	{
		// Opens the history phase: incoming messages are collected from now on, and the
		// outstanding-id bookkeeping is cleared.
		debug("-onStartJoiningToRoom-");

		loadingChatHistory.set(true);

		lastFromMeMessageInHistory = null;
		lastReceivedMessageId = null;
		endOfHistoryReceived = false;
		newHistoryMessages = new ArrayList<ChatMessage>();
	}

	public void onStopJoiningToRoom()
	{
		// Closes the history phase. Only when history was actually loading does the chat proxy
		// continue its out-of-band history queue.
		debug("-onStopJoiningToRoom-");

		if (loadingChatHistory.getAndSet(false))
		{
			XMPPChatProxy chatProxy = chatProxyWeakReference.get();
			if (chatProxy != null)
			{
				chatProxy.processOOBHistoryQueue(false);
			}
		}

		lastFromMeMessageInHistory = null;
		lastReceivedMessageId = null;
		endOfHistoryReceived = false;
		newHistoryMessages.clear();
	}

	private void startLoadingMoreHistory(final MUCInitialPresence.History history)
	{
		// Asks for older messages with a get IQ in the urn:xmpp:muchistory namespace, carrying the
		// room JID and the MUC history limits. The messages arrive as room messages through
		// MMessageListener; the result callback here only logs, and only errors are acted on.
		debug("-startLoadingMoreHistory-");

		final IQ iq = new IQ("query", "urn:xmpp:muchistory")
		{
			@Override
			protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
			{
				xml.rightAngleBracket();
				xml.element("group", chatRoom.getRoomJID());

				MUCInitialPresence initialPresence = new MUCInitialPresence();
				initialPresence.setHistory(history);
				xml.element(initialPresence);

				return xml;
			}
		};

		debug("-send get history element-");

		iq.setType(IQ.Type.get);
		uniqueMoreHistoryId = SdkUtils.generateUUIDWithDefaultFormat();
		iq.setStanzaId(uniqueMoreHistoryId);

		try
		{
			XMPPChatProxy chatProxy = chatProxyWeakReference.get();
			XMPPConnection connection = chatProxy.getXMPPTCPConnection();
			final WeakReference<XMPPRoomFSMProxy> taskWeakReference = new WeakReference<XMPPRoomFSMProxy>(this);

			connection.sendIqWithResponseCallback(iq, new StanzaListener()
			{
				@Override
				public void processPacket(Stanza packet) throws SmackException.NotConnectedException
				{
					debug("-processPacket iq get history element-");
				}
			}, new ExceptionCallback()
			{
				@Override
				public void processException(Exception exception)
				{
					XMPPRoomFSMProxy fsmProxy = taskWeakReference.get();
					if (fsmProxy != null)
					{
						String responseStanzaId = iq.getStanzaId();
						// An error only counts when it belongs to the latest load-more request,
						// matched by stanza id.
						boolean responseForMoreHistory = fsmProxy.uniqueMoreHistoryId != null &&
								                                 responseStanzaId.equals(fsmProxy.uniqueMoreHistoryId);
						if (responseForMoreHistory)
						{
							fsmProxy.debug("-more history error : " + exception);

							onStopReceivingMoreRoomHistory();
							failedOnSendingMoreHistoryIq(iq);
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			error("exception while sending get more history :" + e);

			onStopReceivingMoreRoomHistory();
			failedOnSendingMoreHistoryIq(iq);
		}
	}

	private void failedOnSendingMoreHistoryIq(IQ iq)
	{
		debug("-failedOnSendingMoreHistoryIq history in group-");

		// The IQ argument is not read; clients get a failure for the more-page type.
		facadeWeakReference.get().sendNotification("SdkGroupChatHistoryLoadingFailed", chatRoom.getGroupId(),
				"SdkGroupChatHistoryMorePageType");
	}

	// unread

	private boolean isFromMe(ChatMessage message)
	{
		// A message without a sender is never "from me".
		return (message != null && message.getSenderID() != null && currentUserId.equals(message.getSenderID()));
	}

	private void setLastReadRecvMessage(ChatMessage message, boolean read)
	{
        // The server is told about read or receive only for messages from others with a valid
        // server id. The current user's stored receipt is updated in both branches, and
        // updateCurrentUserReceipt itself skips messages without a valid server id.
        if (message != null && !Strings.isNullOrEmpty(message.getSenderID()) && !currentUserId.equals(message.getSenderID())
                && message.hasValidServerId())
        {
            debug("-setLastReadRecvMessage with isRead=" + read + "; with message = " + message);

            IQ lastReceivedMessageIq = message.readRecvQuery(chatRoom.getRoomJID(), read);
            lastReceivedMessageIq.setStanzaId(SdkUtils.generateUUIDWithDefaultFormat());

            sendIQ(lastReceivedMessageIq);

            updateCurrentUserReceipt(message, read);
        }
		else
		{
			debug("-setLastReadRecvMessage with isRead=" + read + "; invalid message = " + message + " -> return; ");
			updateCurrentUserReceipt(message, read);
		}
	}

	/**
	 * Stanza id of the last pending last-read query; sendIQ matches responses and errors against
	 * it and clears it on a match.
	 */
	private String uniqueGetLastReadMessageId;

	private void getLastReadMessage()
	{
		// Queries the server for the current user's last read and received message in this room;
		// sendIQ stores the answer as the user's receipt.
		IQ iq = new IQ("query", "urn:xmpp:mucreadrecv")
		{
			@Override
			protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
			{
				xml.rightAngleBracket();
				xml.element("group", chatRoom.getRoomJID());
				return xml;
			}
		};

		mLogger.d("-getLastReadMessage : " + chatRoom.getGroupId());

		// The generated id is stored in uniqueGetLastReadMessageId, so the response branch in
		// sendIQ can match the reply.
		String stanzaId = SdkUtils.generateUUIDWithDefaultFormat();
		uniqueGetLastReadMessageId = stanzaId;
		iq.setType(IQ.Type.get);
		iq.setStanzaId(stanzaId);
		sendIQ(iq);
	}

	private void updateCurrentUserReceipt(ChatMessage message, boolean read)
	{
		// The received id is always moved to this message; the read id only when read.
		if (message != null && message.hasValidServerId())
		{
			ChatUserReceiptInfo receiptInfo = new ChatUserReceiptInfo();
			receiptInfo.setUserId(chatRoom.getJoiningUser().getUserId());
			if (read)
			{
				receiptInfo.setRead(message.getServerId());
				receiptInfo.setReadTimestamp(message.getDate());
			}
			receiptInfo.setRecv(message.getServerId());
			receiptInfo.setRecvTimestamp(message.getDate());

			getDatabaseProxy().updateCurrentUserReceiptInfo(receiptInfo, chatRoom.getRoomJID());
		}
	}

	private ChatUserReceiptInfo getCurrentUserReceipt()
	{
		// Starts from the stored receipt and raises its received id to the newest successfully
		// sent message when it lags. Example: stored receipt counter 40, newest message counter
		// 45, so received becomes 45 with that message's date. A receipt created here has no user
		// id set.
		ChatDatabaseProxy databaseProxy = getDatabaseProxy();
		List<ChatUserReceiptInfo> receiptInfos = databaseProxy.getReceiptInfosFromRoom(chatRoom.getRoomJID());
		ChatUserReceiptInfo currentUserInfo = null;
		for (ChatUserReceiptInfo info : receiptInfos)
		{
			if (info.getUserId().getIdentifier().equals(currentUserId))
			{
				currentUserInfo = info;
				break;
			}
		}

		ChatMessage mostRecentSuccessfulMessage = databaseProxy.getMostRecentSuccessfulMessageForRoom(chatRoom.getRoomJID());
        if (mostRecentSuccessfulMessage != null && mostRecentSuccessfulMessage.hasValidServerId())
        {
            if (currentUserInfo == null)
            {
                currentUserInfo = new ChatUserReceiptInfo();
            }

            int receiptInfoReadCounter = SdkUtils.readCounterFromString(currentUserInfo.getRecv());
            int lastMessageReadCounter = SdkUtils.readCounterFromString(mostRecentSuccessfulMessage.getServerId());
            if (receiptInfoReadCounter < lastMessageReadCounter)
            {
                currentUserInfo.setRecv(mostRecentSuccessfulMessage.getServerId());
                currentUserInfo.setRecvTimestamp(mostRecentSuccessfulMessage.getDate());
            }
        }

		return currentUserInfo;
	}

	/**
	 * Sends an IQ with callbacks that hold this room only weakly. Only the last-read query
	 * response is handled, and only when it comes from this room's JID. Every other response is
	 * ignored, and errors are only logged.
	 */
	private void sendIQ(final IQ iq)
	{
		try
		{
			XMPPChatProxy chatProxy = chatProxyWeakReference.get();
			XMPPConnection connection = chatProxy.getXMPPTCPConnection();
			final WeakReference<XMPPRoomFSMProxy> weakReference = new WeakReference<XMPPRoomFSMProxy>(this);

			connection.sendIqWithResponseCallback(iq, new StanzaListener()
			{
				@Override
				public void processPacket(Stanza packet) throws SmackException.NotConnectedException
				{
					if (packet instanceof IQ)
					{
						XMPPRoomFSMProxy roomFSMProxy = weakReference.get();
						if (roomFSMProxy != null)
						{
							IQ resultIQ = (IQ) packet;

							String responseStanzaId = resultIQ.getStanzaId();
							boolean responseForGetLastMessage = roomFSMProxy.uniqueGetLastReadMessageId != null &&
									                                    responseStanzaId.equals(roomFSMProxy.uniqueGetLastReadMessageId);
							if (responseForGetLastMessage)
							{
								// Clearing the id makes each response handled once.
								roomFSMProxy.uniqueGetLastReadMessageId = null;

								if (roomFSMProxy.chatRoom.getRoomJID().equals(resultIQ.getFrom()))
								{
									{
										roomFSMProxy.debug("received getLastReadMessageId iq response -");
										// The response is cast to HistoryLastReadInfoIQ; missing
										// timestamps leave the receipt's timestamps unset.
										HistoryLastReadInfoIQ historyLastReadInfoIQ = (HistoryLastReadInfoIQ) resultIQ;
										ChatUserReceiptInfo info = new ChatUserReceiptInfo();
										info.setUserId(roomFSMProxy.chatRoom.getJoiningUser().getUserId());
										info.setRecv(historyLastReadInfoIQ.getLastRecvMessageId());
										if (historyLastReadInfoIQ.getLastRecvMessageTimestamp() != null)
										{
											info.setRecvTimestamp(historyLastReadInfoIQ.getLastRecvMessageTimestamp().getTime());
										}
										info.setRead(historyLastReadInfoIQ.getLastReadMessageId());
										if (historyLastReadInfoIQ.getLastReadMessageTimestamp() != null)
										{
											info.setReadTimestamp(historyLastReadInfoIQ.getLastReadMessageTimestamp().getTime());
										}
										roomFSMProxy.getDatabaseProxy().updateCurrentUserReceiptInfo(info, roomFSMProxy.chatRoom.getRoomJID());
									}
								}
							}
						}
					}
				}
			}, new ExceptionCallback()
			{
				@Override
				public void processException(Exception exception)
				{
					XMPPRoomFSMProxy roomFSMProxy = weakReference.get();
					if (roomFSMProxy != null)
					{
						String responseStanzaId = iq.getStanzaId();
						boolean responseForGetLastMessage = roomFSMProxy.uniqueGetLastReadMessageId != null &&
								                                    responseStanzaId.equals(roomFSMProxy.uniqueGetLastReadMessageId);
						if (responseForGetLastMessage)
						{
							roomFSMProxy.failedOnSendingIq(iq);
						}
					}
				}
			});
		}
		catch (Exception e)
		{
			error("exception while sending set last read or recv message :" + e);
			failedOnSendingIq(iq);
		}
	}

	private void failedOnSendingIq(IQ iq)
	{
		debug("-failedOnSendingIq iq = " + iq);
	}

	// messages accumulation

	private void accumulateMessages(ChatMessage message, String messageId)
	{
		// Collects a history message, with null meaning only bookkeeping, and ends the phase when
		// possible. Example: the end marker arrives while message X is still outstanding; when X
		// is processed its id clears lastReceivedMessageId, and the initial or load-more history
		// is published.
		debug("-accumulateMessages: " + messageId);

		if (message != null)
		{
			if (isFromMe(message))
			{
				// The last own message in the history later moves the current user's receipt.
				lastFromMeMessageInHistory = message;
			}

			newHistoryMessages.add(message);
		}

        // reset last received message id when it equals incoming messages id
		if (lastReceivedMessageId != null && messageId.equals(lastReceivedMessageId))
        {
            debug("-messageID.equals- lastReceivedMessageId set null");

            lastReceivedMessageId = null;
        }

        // last tag came and all expected messages were received
        boolean lastTagReceivedAndAllExpectedMessagesReceived = endOfHistoryReceived && lastReceivedMessageId == null;
        if (lastTagReceivedAndAllExpectedMessagesReceived)
		{
			loadingChatHistory.set(false);

			if (loadingMoreChatHistory.get())
			{
				onStopReceivingMoreRoomHistory();
				onReceivedMoreRoomHistory();
			}
			else
			{
				onReceivedCompleteInitialRoomHistory();
			}
		}
	}

	// history

	void loadHistory(final int existedSize, final XMPPChatProxy.CachedHistoryLoadingListener cachedHistoryLoadingListener)
	{
		// With existedSize 0 the newest page is read from the database and given to the listener
		// after media checks and receipt updates. With existedSize > 0 an older page is wanted:
		// the anchor is the message at count minus existedSize, or the first message when
		// existedSize exceeds the count. Example: 50 loaded messages with existedSize 20 gives
		// anchor index 30.
		debug("-loadHistory for chat room with existedSize size = " + existedSize);

		final int messagingPageSize = getConfigurationsProxy().getMessagingPageSize();

		List<ChatMessage> messages = currentMessages();
		int messagesCount = messages.size();

		final ChatMessage chatMessageInDB;

		if (existedSize > 0)
		{
			int startIndex = messagesCount - existedSize;
			if (startIndex >= 0)
			{
				chatMessageInDB = (startIndex < messagesCount) ? messages.get(startIndex) : null;
			}
			else
			{
				chatMessageInDB = (messagesCount > 0) ? messages.get(0) : null;
			}
		}
		else
		{
			chatMessageInDB = null;
		}

		debug("--unread-- start with --chatMessageInDB-- " + chatMessageInDB);

		final ChatMessage initialChatMessageInDB = chatMessageInDB;

		XMPPChatProxy.CachedHistoryLoadingListener loadingListener = new XMPPChatProxy.CachedHistoryLoadingListener()
		{
			@Override
			public void onCachedHistoryLoaded(List<ChatMessage> historyMessages, int unreadIndex, ChatMessage since)
			{
				// Older-page path: use the database page when it is complete and continuous with
				// what is loaded; otherwise ask the server.
				if (existedSize > 0)
				{
					preloadedMoreMessages = new ArrayList<ChatMessage>(historyMessages);
					int preloadCount = preloadedMoreMessages.size();

					// get first real counter
					int firstCachedRealCounter = 0;
					int k = preloadCount;
					while (firstCachedRealCounter == 0 && k - 1 > 0)
					{
						k--;
						firstCachedRealCounter = SdkUtils.readCounterFromString(preloadedMoreMessages.get(k).getServerId());
					}

					debug("-loadHistory: firstCachedRealCounter = " + firstCachedRealCounter + "; preloadcount = " +
					      preloadedMoreMessages.size());

					// A full page whose messages have no counters is delivered as it is, without a
					// server request.
					if (firstCachedRealCounter == 0 && preloadedMoreMessages.size() == messagingPageSize)
					{
						onReceivedMoreRoomHistory(preloadedMoreMessages);
						preloadedMoreMessages = null;
						return;
					}

					// call server for more

					// prepare history query
					boolean continueLoading = false;
					final HistoryWithPaginationElement history = new HistoryWithPaginationElement();
					history.setMaxStanzas(messagingPageSize);

					// The oldest loaded message with a counter sets the server position; without a
					// database anchor, the message at count minus existedSize is the starting
					// point.
					ChatMessage realMessagesStartMessage = initialChatMessageInDB;
					if (realMessagesStartMessage == null)
					{
						k = messagesCount - existedSize;
						realMessagesStartMessage = messages.get(k);
					}

					// get first real counter
					int firstRealCounter = SdkUtils.readCounterFromString(realMessagesStartMessage.getServerId());
					while (firstRealCounter == 0)
					{
						k++;
						if (k >= messagesCount)
						{
							break;
						}
						firstRealCounter = SdkUtils.readCounterFromString(messages.get(k).getServerId());
					}

					debug("-loadHistory: firstRealCounter = " + firstRealCounter);

					// prepare request
					if (firstRealCounter > 0)
					{
						// shouldLoadMessagesCount is the number of server messages before the
						// oldest known one. When the cache ends right before it and is full, the
						// cache is delivered.
						int shouldLoadMessagesCount = firstRealCounter - 1;

						if (firstCachedRealCounter == shouldLoadMessagesCount && preloadedMoreMessages.size() == messagingPageSize)
						{
							onReceivedMoreRoomHistory(preloadedMoreMessages);
							preloadedMoreMessages = null;
							return;
						}

						// The cache is discarded, so loadMorePageSize equals the page size.
						preloadedMoreMessages = new ArrayList<ChatMessage>();
						int loadMorePageSize = messagingPageSize - preloadedMoreMessages.size();

						// Example: page size 30 and first counter 100 gives messages numbered 70
						// to 99. With first counter 20 the value is negative, so the request
						// becomes 19 messages starting at number 1.
						int shouldLoadFromCount = firstRealCounter - loadMorePageSize;
						// normalize
						if (shouldLoadFromCount <= 0)
						{
							// With first counter 1 there is nothing older, and the empty list goes
							// to the listener.
							if (shouldLoadMessagesCount <= preloadedMoreMessages.size())
							{
								// we can use only preload messages
								if (cachedHistoryLoadingListener != null)
								{
									validateChatMediaMessage(preloadedMoreMessages);
									updateReceiptsOnMessages(preloadedMoreMessages);
									cachedHistoryLoadingListener.onCachedHistoryLoaded(preloadedMoreMessages, unreadIndex, since);
								}
								preloadedMoreMessages = null;
								return;
							}
							else
							{
								history.setMaxStanzas(shouldLoadMessagesCount);
								shouldLoadFromCount = 1;
							}
						}
						else
						{
							history.setMaxStanzas(loadMorePageSize);
						}
						history.setSinceMsgNumber(shouldLoadFromCount);
						continueLoading = true;
					}

					// Without any counter the request falls back to the historyStartingDate;
					// without that date an empty result with unread index -1 is delivered.
					if (!continueLoading)
					{
						Date sinceDate;
						if (historyStartingDate.get() != null)
						{
							sinceDate = historyStartingDate.get();
						}
						else
						{
							// cant load history -> error
							if (cachedHistoryLoadingListener != null)
							{
								cachedHistoryLoadingListener.onCachedHistoryLoaded(new ArrayList<ChatMessage>(), -1, null);
							}

							return;
						}

						history.setSince(sinceDate);
					}

					// request
					if (loadingChatHistory.get())
					{
						// A load-more cannot overlap the initial history phase; clients get a load
						// failure instead.
						debug("cant retrieve more page: loadingChatHistory=true");

						failedOnSendingMoreHistoryIq(null);
						return;
					}

					// The load-more phase starts with fresh bookkeeping; processMessage uses
					// loadingMoreFirstRealMessageIndex to split older messages from live ones.
					loadingMoreChatHistory.set(true);
					loadingMoreFirstRealMessageIndex = firstRealCounter;
					lastReceivedMessageId = null;
					lastFromMeMessageInHistory = null;
					endOfHistoryReceived = false;
					newHistoryMessages = new ArrayList<ChatMessage>();
					startLoadingMoreHistory(history);
				}
				else
				{
					// Newest-page path: thumbnails are checked and receipts applied before the
					// listener gets a copy of the list.
					if (cachedHistoryLoadingListener != null)
					{
						// update media thumbnail for files
						validateChatMediaMessage(historyMessages);
						updateReceiptsOnMessages(historyMessages);
						cachedHistoryLoadingListener.onCachedHistoryLoaded(new ArrayList<ChatMessage>(historyMessages), unreadIndex,
								since);
					}
				}
			}
		};

		// The database read uses the anchor's date as its bound and the page size as its limit; no
		// bound and no anchor means the newest page.
		final ChatDatabaseProxy databaseProxy = getDatabaseProxy();
		databaseProxy.getMessagesFromRoom(chatRoom.getRoomJID(), currentUserId, null,
				chatMessageInDB == null ? null : new Date(chatMessageInDB.getDate()), messagingPageSize, loadingListener);
	}

	/**
	 * Finishes the initial join history. It updates the current user's receipt, marks stored
	 * messages read or offline-read, then reads all messages since historyStartingDate from the
	 * database. In the callback it removes messages already shown, fails stale sends, finds the
	 * first unread index, appends the new messages, notifies clients and resumes the outgoing
	 * queue.
	 */
	private void onReceivedCompleteInitialRoomHistory()
	{
		debug("-onReceivedCompleteInitialRoomHistory : lastmsgid=" + lastHistoryMessageId + ",  with new messages count = " +
		      newHistoryMessages.size());

		final boolean isForeground = Foreground.get().isForeground();

		// The last own message seen in history moves the current user's read and received receipt.
		if (isFromMe(lastFromMeMessageInHistory))
		{
			debug("--unread-- isFromMe -> updateCurrentUserReceipt: " + lastFromMeMessageInHistory);
			updateCurrentUserReceipt(lastFromMeMessageInHistory, true);
		}

		final ChatDatabaseProxy databaseProxy = getDatabaseProxy();
		final UserId currentUserId = new UserId(this.currentUserId);
		// A missing stored receipt starts empty for the current user.
		ChatUserReceiptInfo currentUserInfo = databaseProxy.getCurrentUserReceiptInfo(chatRoom.getRoomJID(), this.currentUserId);
		if (currentUserInfo == null)
		{
			currentUserInfo = new ChatUserReceiptInfo();
			currentUserInfo.setUserId(currentUserId);
		}

		final ChatMessage fLastMessage;

		final boolean fSeenLastMessage;
		// A non-empty last history id means the server had messages. The last message is the
		// newest one collected, or the newest one in memory when none was collected.
		if (!Strings.isNullOrEmpty(lastHistoryMessageId))
		{
			ChatMessage lastMessageInRoom;
			if (newHistoryMessages.isEmpty())
			{
				lastMessageInRoom = getLastMessage();
			}
			else
			{
				lastMessageInRoom = newHistoryMessages.get(newHistoryMessages.size() - 1);
			}
			fLastMessage = lastMessageInRoom;

			// The last message counts as seen only in the foreground; that decides the server
			// receipt, the database marking and the missed-messages metadata.
			fSeenLastMessage = isForeground;

			debug("--unread-- lastFromMeMessageInHistory: " + lastFromMeMessageInHistory + " ; vs currentUserInfo: " + currentUserInfo);

			// The received id moves forward only. Example: stored received counter 40 and last
			// history id counter 45 gives 45 with the last message's date.
			int messageRecvCounter = SdkUtils.readCounterFromString(currentUserInfo.getRecv());
			int messageCount = SdkUtils.readCounterFromString(lastHistoryMessageId);

			if (messageRecvCounter < messageCount)
			{
				currentUserInfo.setRecv(lastHistoryMessageId);
				currentUserInfo.setRecvTimestamp(fLastMessage.getDate());
			}

			setLastReadRecvMessage(fLastMessage, fSeenLastMessage);
            // In the background, unread messages get the offline-read marking; in the foreground
            // all unread messages in the room are marked read.
            if (!fSeenLastMessage)
            {
                databaseProxy.updateAllOfflineReadMessagesInRoom(chatRoom.getRoomJID(), currentUserId);
            }
            else
            {
                databaseProxy.updateAllUnreadMessagesInRoom(chatRoom.getRoomJID(), currentUserId);
            }
		}
		else
		{
			// no new messages on server
			fLastMessage = null;
			// Nothing new on the server: no last message and nothing seen.
			fSeenLastMessage = false;
		}

		final ChatUserReceiptInfo fCurrentUserInfo = currentUserInfo;

		XMPPChatProxy.CachedHistoryLoadingListener cachedLoadingListener =
				new XMPPChatProxy.CachedHistoryLoadingListener()
				{
					@Override
					public void onCachedHistoryLoaded(List<ChatMessage> messages, final int unreadIndex, ChatMessage since)
					{
						List<ChatMessage> callbackMessages = new ArrayList<ChatMessage>(messages);
						List<Integer> indexesForRemove = new ArrayList<Integer>();

						// Messages already in the room's id list are dropped from the database
						// result, so nothing is appended twice.
						chatMessagesAccessLock.lock();
						for (int k = 0; k < callbackMessages.size(); k++)
                        {
                            ChatMessage chatMessage = callbackMessages.get(k);
                            if (chatRoom.getChatMessageIds().contains(chatMessage.getId()))
                            {
                                indexesForRemove.add(k);
                            }
                        }
                        chatMessagesAccessLock.unlock();

                        // Indexes are removed from highest to lowest; removing ascending would
                        // shift later positions and drop the wrong messages.
                        if (!indexesForRemove.isEmpty())
                        {
                            // remove by index in reverse order so the remaining indexes stay valid
                            List<Integer> reversedIndexesForRemove = new ArrayList<Integer>(Lists.reverse(indexesForRemove));
                            for (Integer k : reversedIndexesForRemove)
                            {
                                callbackMessages.remove(k.intValue());
                            }
                        }

                        // local updates
                        int startIndex = historyStartingMessageIndex.get();
                        // From the history start index on, loaded messages plus new ones are
                        // checked for stale SENDING or READY states. The in-flight message is
                        // requeued at the head when no processing task remains. Any other such
                        // message that is neither queued nor uploading becomes FAILED_TO_SEND.
                        if (startIndex != -1 && startIndex < chatRoom.getChatMessageIds().size())
						{
							List<ChatMessage> existedMessages =
									messagesByIds(chatRoom.getChatMessageIds().subList(startIndex, chatRoom.getChatMessageIds().size()));
							existedMessages.addAll(callbackMessages);
							List<ChatMessage> queuedOrProcessingMessages;

							outgoingMessagesQueueAccessLock.lock();
							queuedOrProcessingMessages = new ArrayList<ChatMessage>(outgoingMessagesQueue);
							outgoingMessagesQueueAccessLock.unlock();

							// messages still in sending state that are neither queued nor uploading are marked as failed
							Map<String, ChatMessage> messagesToUpdate = new HashMap<String, ChatMessage>();
							for (int k = 0; k < existedMessages.size(); k++)
							{
								ChatMessage message = existedMessages.get(k);
								if (message.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENDING ||
										message.getDeliveryStatus() == ChatMessage.DeliveryStatus.READY)
                                {
                                    if ((outgoingMessageIdInProcess != null) && (outgoingMessageIdInProcess.equals(message.getId())))
                                    {
                                        if (!messageProcessing.messageHasRegisteredTasksToProcess(message))
                                        {
                                            outgoingMessageIdInProcess = null;

                                            queuePreparedMessage(message, 0);
                                        }
                                    }
                                    else if (!queuedOrProcessingMessages.contains(message))
                                    {
                                        if (!mChatMediaProxy.isMessageUploadInProgress(message.getId()))
                                        {
                                            message.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
                                            debug("-onReceivedCompleteInitialRoomHistory : updateMessage sending -> FAILED_TO_SEND with id: " + message.getId());
											messagesToUpdate.put(message.getId(), message);
										}
									}
                                }
                            }

                            // Stale sends are written in one batch and announced together, keyed
                            // by id.
                            if (!messagesToUpdate.isEmpty())
                            {
                                debug("-onReceivedCompleteInitialRoomHistory : messagesToUpdate sending -> FAILED_TO_SEND with size = " + messagesToUpdate.size());
                                getDatabaseProxy().updateMessages(new ArrayList<ChatMessage>(messagesToUpdate.values()));
                                facadeWeakReference.get().sendNotification("SdkGroupChatMessagesStatesUpdated", messagesToUpdate);
                            }
                        }

                        int newMessagesCount = callbackMessages.size();
						int firstUnreadIndex = -1;
						getConfigurationsProxy().getMessagingPageSize();
						debug("--unread-- mustFoundUnread: when firstUnreadIndex= " + unreadIndex);

						// find the last read message, the first valid message not from me after it is the first unread
						boolean lastReadMessageWasFoundInReceivedHistory = false;
						int k_im;

						// Finds the last read message in the new list; the first later message
						// with a valid id from someone else is the first unread. Example: read
						// counter 40 and list [39, 40, 41 mine, 42] gives index 3.
						for (k_im = 0; k_im < newMessagesCount; k_im++)
						{
							ChatMessage chatMessage = callbackMessages.get(k_im);
							lastReadMessageWasFoundInReceivedHistory =
									chatMessage.hasValidServerId() && chatMessage.getServerId().equals(fCurrentUserInfo.getRead());
							if (lastReadMessageWasFoundInReceivedHistory)
							{
								// find first not from me as unread
								for (k_im++; k_im < newMessagesCount; k_im++)
								{
									chatMessage = callbackMessages.get(k_im);
									if (chatMessage.hasValidServerId() && !isFromMe(chatMessage))
									{
										firstUnreadIndex = k_im;
										break;
									}
								}
								break;
							}
						}

						// When the read message is not in the list, the first message is the first
						// unread only if its counter is read plus one and it is not ours. Example:
						// read 40 with the first message 41 from someone else gives index 0.
						if (firstUnreadIndex == -1 && newMessagesCount > 0)
						{
							ChatMessage chatMessage = callbackMessages.get(0);
							boolean firstReceivedMessageIsFirstUnread = false;
							if (chatMessage.hasValidServerId())
							{
								int messageRecvCounter = SdkUtils.readCounterFromString(fCurrentUserInfo.getRead());
								firstReceivedMessageIsFirstUnread =
										(SdkUtils.readCounterFromString(chatMessage.getServerId()) == messageRecvCounter + 1) &&
										!isFromMe(chatMessage);
							}

							if (firstReceivedMessageIsFirstUnread)
							{
								firstUnreadIndex = 0;
							}
						}

						debug(
								"--unread-- found firstUnreadIndex is %lu and msg count= " + firstUnreadIndex + "; " + newMessagesCount);

						// The history phase's bookkeeping and start date are cleared, so the next
						// join computes a new date.
						lastFromMeMessageInHistory = null;
						newHistoryMessages = new ArrayList<ChatMessage>();
						historyStartingDate.set(null);

						// append callbackMessages
                        chatMessagesAccessLock.lock();
                        // New messages are appended after the ones already shown.
                        Iterator<ChatMessage> iterator = callbackMessages.iterator();
                        while (iterator.hasNext())
                        {
                            ChatMessage message = iterator.next();
                            chatRoom.getChatMessagesMap().put(message.getId(), message);
                            chatRoom.getChatMessageIds().add(message.getId());
                        }
                        chatMessagesAccessLock.unlock();

						// update media thumbnail for files
                        validateChatMediaMessage(callbackMessages);

                        updateReceiptsOnMessages(callbackMessages);

						ChatHistory history = new ChatHistory(chatRoom.getGroupId());
						history.setMessages(callbackMessages);
						history.setOccupantUserIds(occupantUserIdsForChatRoom(xmppChat));
						history.setFirstUnreadIndex(firstUnreadIndex);
						history.setCurrentUserInfo(fCurrentUserInfo);

						facadeWeakReference.get().sendNotification("SdkGroupChatReceivedHistoryMessages",
								history, "SdkGroupChatHistoryRoomPageType");

						// also send about missed messages in this group
						debug("-onReceivedCompleteInitialRoomHistory -> updateMissedMessagesMetadataForGroup-");
						// The chat proxy updates the group's missed-messages metadata and resumes
						// its out-of-band history queue.
						XMPPChatProxy xmppChatProxy = chatProxyWeakReference.get();
						xmppChatProxy.updateMissedMessagesMetadataFromHistory(callbackMessages, fSeenLastMessage, false, chatRoom);
						xmppChatProxy.processOOBHistoryQueue(false);

						// In the background the notification processing waits for the next
						// read-state receipts, through the flag consumed by
						// MReadRecvStateListener.
						if (isForeground)
						{
							mMainThreadHandler.post(new Runnable()
							{
								@Override
								public void run()
								{
									UserNotificationsProxy notificationsProxy = getUserNotificationsProxy();
									notificationsProxy.processChatMessageNotifications(chatRoom.getGroupId(),
											fLastMessage != null ? fLastMessage.getServerId() : null);
								}
							});
						}
						else
						{
							shouldProcessChatMessageNotificationsAfterJoin.set(true);
						}

						// Messages queued while the history loaded are sent now.
						mMainThreadHandler.post(
								new Runnable()
								{

									@Override
									public void run()
									{
										processOutgoingMessagesQueue();
									}
								}
						);
					}
				};

		// No limit and no upper bound: every stored message since the start date.
		getDatabaseProxy().getMessagesFromRoom(chatRoom.getRoomJID(), this.currentUserId, historyStartingDate.get(), null, 0, cachedLoadingListener);
	}

	private Map<String, ChatMessage> updateReceiptsOnMessage(ChatMessage message)
	{
		// Single-message form of the receipt recheck.
		ImmutableList.Builder<ChatMessage> builder = new ImmutableList.Builder<ChatMessage>();
        ImmutableList<ChatMessage> messages = builder.add(message).build();
        return updateReceiptsOnMessages(messages);
    }

	private Map<String, ChatMessage> updateReceiptsOnMessages(List<ChatMessage> messages)
	{
		return updateReceiptsOnMessages(messages, false);
	}

	/**
	 * Recomputes the delivery and read status of the user's own sent messages from the other
	 * members' receipts. Transient users, the current user and receipts of non-members are left
	 * out. DELIVERED and SENT messages are rechecked whatever withRead says.
	 */
	private Map<String, ChatMessage> updateReceiptsOnMessages(List<ChatMessage> messages, boolean withRead)
	{
		// Only own messages that are not read, are DELIVERED or SENT, and have a valid server id
		// are rechecked. When none qualifies, the method returns null and no notification is sent.
		debug("-updateReceiptsOnMessages with size =" + messages.size());

		List<ChatMessage> messagesForUpdating = new ArrayList<ChatMessage>();
		for (ChatMessage message : messages)
		{
			if (isFromMe(message) && (message.getReadStatus() != ChatMessage.ReadStatus.READ) &&
					((message.getDeliveryStatus() == ChatMessage.DeliveryStatus.DELIVERED) ||
							     message.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENT) && message.hasValidServerId())
			{
				messagesForUpdating.add(message);
			}
		}

		if (!messagesForUpdating.isEmpty())
		{
			// Stored receipts are keyed by user id; every current member gets an entry with its
			// group join date, so a member with no receipt yet blocks the message from being read.
			final ChatDatabaseProxy databaseProxy = getDatabaseProxy();
			final List<ChatUserReceiptInfo> chatUserReceiptInfos = databaseProxy.getReceiptInfosFromRoom(chatRoom.getRoomJID());
			Map<UserId, ChatUserReceiptInfo> chatUserReceiptInfoMap = new HashMap<UserId, ChatUserReceiptInfo>();
			for (ChatUserReceiptInfo info : chatUserReceiptInfos)
			{
				chatUserReceiptInfoMap.put(info.getUserId(), info);
			}

			SdkGroup sdkGroup = sdkGroupInfo();
			List<User> users = sdkGroup.getGroup().getUsers();
			Set<String> userIds = new HashSet<String>();
			Iterator<User> iterator = users.iterator();
			while (iterator.hasNext())
			{
				User user = iterator.next();

				// transient users are ignored
				if (user.isTransient())
				{
					continue;
				}

				userIds.add(user.getUserId().getIdentifier());
				if (!chatUserReceiptInfoMap.containsKey(user.getUserId()))
				{
					ChatUserReceiptInfo info = new ChatUserReceiptInfo();
					info.setUserId(user.getUserId());
					info.setUserJoinedAt(user.getJoinedToGroupAt());
					chatUserReceiptInfoMap.put(user.getUserId(), info);
				}
				else
				{
					ChatUserReceiptInfo info = chatUserReceiptInfoMap.get(user.getUserId());
					info.setUserJoinedAt(user.getJoinedToGroupAt());
				}
			}

			// The current user's own receipt and receipts of users who are not members are
			// dropped.
			List<UserId> forDeleteIds = new ArrayList<UserId>();
			forDeleteIds.add(new UserId(currentUserId));
			Iterator<UserId> iterator2 = chatUserReceiptInfoMap.keySet().iterator();
			while (iterator2.hasNext())
			{
				UserId userId = iterator2.next();
				if (!userIds.contains(userId.getIdentifier()))
				{
					forDeleteIds.add(userId);
				}
			}

			Iterator<UserId> iterator3 = forDeleteIds.iterator();
			while (iterator3.hasNext())
			{
			    UserId userId = iterator3.next();
				chatUserReceiptInfoMap.remove(userId);
			}

			// updatedMessages holds only the messages whose status changed; latestState holds
			// every message that was rechecked.
			List<ChatUserReceiptInfo> resultReceiptInfos = new ArrayList<ChatUserReceiptInfo>(chatUserReceiptInfoMap.values());
			Map<String, ChatMessage> updatedMessages = new HashMap<String, ChatMessage>();
			Map<String, ChatMessage> latestState = new HashMap<String, ChatMessage>();
			Iterator<ChatMessage> iterator4 = messagesForUpdating.iterator();
            while (iterator4.hasNext()) {
                ChatMessage chatMessage = iterator4.next();
                if (updateMessageStatesByReceiptInfos(resultReceiptInfos, chatMessage))
                {
                    updatedMessages.put(chatMessage.getId(), chatMessage);
                }
                latestState.put(chatMessage.getId(), chatMessage);
            }

			// The receipts notification is delayed by 100 ms on the main thread and carries every
			// rechecked message, changed or not.
			if (latestState.size() > 0)
			{
				// send notification with delay
				mMainThreadHandler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						facadeWeakReference.get()
							.sendNotification("SdkGroupChatMessageReceiptsUpdated", latestState);
					}
				}, 100);
			}

			return updatedMessages;
		}

		return null;
	}

	/**
	 * A message is read or received only when every counted member's read or received counter
	 * reaches its counter. Members who joined after the message are skipped. Example: counter 50,
	 * A read 52, B read 45 and received 50 gives DELIVERED and NOT_READ. A member with no ids at
	 * all stops the check with no change. With no counted members the message becomes DELIVERED
	 * and READ.
	 */
	private boolean updateMessageStatesByReceiptInfos(List<ChatUserReceiptInfo> receiptInfos, ChatMessage message)
	{
		boolean read = true;
		boolean recv = true;

		int counter = SdkUtils.readCounterFromString(message.getServerId());
		Iterator<ChatUserReceiptInfo> iterator = receiptInfos.iterator();
		while (iterator.hasNext())
		{
			ChatUserReceiptInfo receiptInfo = iterator.next();

			if (receiptInfo.getUserJoinedAt() != null && message.getDate() <= receiptInfo.getUserJoinedAt().getMillis())
			{
				continue;
			}

			if (Strings.isNullOrEmpty(receiptInfo.getRecv()) && Strings.isNullOrEmpty(receiptInfo.getRead()))
            {
                read = false;
                recv = false;
                break;
            }

			if (read)
			{
				int receiptInfoCounter = SdkUtils.readCounterFromString(receiptInfo.getRead());
				if (receiptInfoCounter < counter)
				{
					read = false;
				}
			}
			if (recv)
			{
				int receiptInfoCounter = SdkUtils.readCounterFromString(receiptInfo.getRecv());
				if (receiptInfoCounter < counter)
				{
					recv = false;
				}
			}

			if (!read && !recv)
			{
				break;
			}
		}

		// Delivery is set to DELIVERED even when read; the database is written only when something
		// changed.
		if (read || recv)
		{
		    ChatMessage.DeliveryStatus deliveryStatus = ChatMessage.DeliveryStatus.DELIVERED;
			ChatMessage.ReadStatus readStatus = read ? ChatMessage.ReadStatus.READ : ChatMessage.ReadStatus.NOT_READ;
			if (message.getDeliveryStatus() != deliveryStatus || message.getReadStatus() != readStatus)
			{
				message.setDeliveryStatus(deliveryStatus);
				message.setReadStatus(readStatus);
                getDatabaseProxy().updateMessage(message);
				return true;
			}
		}
        return false;
    }

	Map<UserId, ChatUserReceiptInfo> receiptInfosForMessage(final ChatMessage message)
	{
		// Returns null for messages from others and for messages without a valid server id.
		if (message == null || !(isFromMe(message) && message.hasValidServerId()))
		{
			return null;
		}

		final ChatDatabaseProxy databaseProxy = getDatabaseProxy();
		List<ChatUserReceiptInfo> chatUserReceiptInfos = databaseProxy.getReceiptInfosFromRoom(chatRoom.getRoomJID());
		Map<UserId, ChatUserReceiptInfo> chatUserReceiptInfoMap = new HashMap<UserId, ChatUserReceiptInfo>();
		for (ChatUserReceiptInfo info : chatUserReceiptInfos)
		{
			chatUserReceiptInfoMap.put(info.getUserId(), info);
		}

		// Member filtering is the same as in updateReceiptsOnMessages: transient users, the
		// current user and non-members are left out.
		SdkGroup sdkGroup = sdkGroupInfo();
		List<User> users = sdkGroup.getGroup().getUsers();
		Set<String> userIds = new HashSet<String>();
        for (User user : users) {

            // transient users are ignored
            if (user.isTransient()) {
                continue;
            }

            userIds.add(user.getUserId().getIdentifier());
            if (!chatUserReceiptInfoMap.containsKey(user.getUserId())) {
                ChatUserReceiptInfo info = new ChatUserReceiptInfo();
                info.setUserId(user.getUserId());
                info.setUserJoinedAt(user.getJoinedToGroupAt());
                chatUserReceiptInfoMap.put(user.getUserId(), info);
            } else {
                ChatUserReceiptInfo info = chatUserReceiptInfoMap.get(user.getUserId());
                info.setUserJoinedAt(user.getJoinedToGroupAt());
            }
        }

		List<UserId> forDeleteIds = new ArrayList<UserId>();
		forDeleteIds.add(new UserId(currentUserId));
		for (UserId userId : chatUserReceiptInfoMap.keySet()) {
			if (!userIds.contains(userId.getIdentifier())) {
				forDeleteIds.add(userId);
			}
		}

		Iterator<UserId> iterator3 = forDeleteIds.iterator();
		while (iterator3.hasNext())
		{
		    UserId userId = iterator3.next();
			chatUserReceiptInfoMap.remove(userId);
		}

		List<ChatUserReceiptInfo> resultReceiptInfos = new ArrayList<ChatUserReceiptInfo>(chatUserReceiptInfoMap.values());
		Map<UserId, ChatUserReceiptInfo> resultUpdatedInfoMap = new HashMap<UserId, ChatUserReceiptInfo>();
		int messageCounter = SdkUtils.readCounterFromString(message.getServerId());

		// Members who joined after the message are left out of the result. A received counter
		// below the message clears both received and read; a read counter below it clears only
		// read. Example: counter 50 with received 48 clears both; received 55 with read 49 clears
		// read only. The receipt objects are changed in place.
		for (ChatUserReceiptInfo info : resultReceiptInfos) {

			// skip users who joined after the message was sent
			if (info.getUserJoinedAt() != null && message.getDate() <= info.getUserJoinedAt().getMillis()) {
				continue;
			}

			if (info.getRecv() != null)
			{
				int infoCounter = SdkUtils.readCounterFromString(info.getRecv());
				if (infoCounter < messageCounter)
				{
					info.setRecv(null);
					info.setRecvTimestamp(null);

					info.setRead(null);
					info.setReadTimestamp(null);
				}
			}
			if (info.getRead() != null)
			{
				int infoCounter = SdkUtils.readCounterFromString(info.getRead());
				if (infoCounter < messageCounter)
				{
					info.setRead(null);
					info.setReadTimestamp(null);
				}
			}

			resultUpdatedInfoMap.put(info.getUserId(), info);
		}

		return resultUpdatedInfoMap;
	}

	private List<UserId> occupantUserIdsForChatRoom(MultiUserChat chatRoom)
	{
		// A null chat yields an empty list.
		List<GroupChatRoomOccupant> occupants = new ArrayList<GroupChatRoomOccupant>();
		if (chatRoom != null)
		{
			List<String> jidOccupants = chatRoom.getOccupants();
			for (String jidOccupant : jidOccupants)
			{
				Presence presence = chatRoom.getOccupantPresence(jidOccupant);
				GroupChatRoomOccupant chatRoomOccupant = new GroupChatRoomOccupant(presence);
				occupants.add(chatRoomOccupant);
			}
		}

		return userIdsFromOccupants(occupants);
	}

	private List<UserId> userIdsFromOccupants(List<GroupChatRoomOccupant> occupants)
	{
		// The set removes duplicates, so the result order is not defined. Background occupants,
		// occupants without an identifier and the current user are left out.
		Set<UserId> userIds = new HashSet<UserId>();
        Iterator<GroupChatRoomOccupant> iterator = occupants.iterator();
        while (iterator.hasNext()) {
            GroupChatRoomOccupant chatRoomOccupant = iterator.next();
            if (!chatRoomOccupant.isBackground() && !Strings.isNullOrEmpty(chatRoomOccupant.getUserIdentifier()) &&
            !chatRoomOccupant.getUserIdentifier().equals(currentUserId))
            {
                userIds.add(new UserId(chatRoomOccupant.getUserIdentifier()));
            }
        }

		return new ArrayList<UserId>(userIds);
	}

	// history loading more

	private void onStopReceivingMoreRoomHistory()
	{
		// Back to live handling; processMessage stops splitting by counter.
		loadingMoreChatHistory.set(false);
		loadingMoreFirstRealMessageIndex = 0;
	}

	private void onReceivedMoreRoomHistory()
	{
		// Publishes the collected load-more batch, then starts a new list.
		onReceivedMoreRoomHistory(newHistoryMessages);

		lastFromMeMessageInHistory = null;
		newHistoryMessages = new ArrayList<ChatMessage>();
	}

	private void onReceivedMoreRoomHistory(List<ChatMessage> messages)
	{
		// The batch is placed before the loaded messages, keeping its own order; clients are
		// notified with the more-page type even when it is empty.
		debug("-onReceivedMoreRoomHistory : with new messages count = " + messages.size());

		if (messages.size() > 0)
		{
			chatMessagesAccessLock.lock();
			Map<String, ChatMessage> newMessages = new HashMap<String, ChatMessage>();
			List<String> messageIds = new ArrayList<String>();
			Iterator<ChatMessage> iterator = messages.iterator();
			while (iterator.hasNext()) {
				final ChatMessage message = iterator.next();
				newMessages.put(message.getId(), message);
				messageIds.add(message.getId());
			}

			chatRoom.getChatMessageIds().addAll(0, messageIds);
			chatRoom.getChatMessagesMap().putAll(newMessages);
			chatMessagesAccessLock.unlock();

            // update media thumbnail for files
            validateChatMediaMessage(messages);

			updateReceiptsOnMessages(messages);
		}

		final ChatHistory history = new ChatHistory(chatRoom.getGroupId());
		history.setMessages(messages);

		facadeWeakReference.get()
				.sendNotification("SdkGroupChatReceivedHistoryMessages", history,
						"SdkGroupChatHistoryMorePageType");
	}

	// cached history loading

	@Override
	public void cancelLoadingCachedRoomHistory()
	{
		// Only flags the cancel and clears the start date; the pending database read still calls
		// back and sees the flag.
		debug("-cancelLoadingCachedRoomHistory-");

		isCurrentHistoryLoadingCancelled.set(true);

		historyStartingDate.set(null);
	}

	@Override
	public void cancelLoadingCachedRoomHistoryAndJoin()
	{
		// Stops a join in every phase: cached history, wanted flags, the history phase and the
		// registration call; the out-of-band history queue continues only if history had been
		// loading.
		debug("-cancelLoadingCachedRoomHistoryAndJoin-");

		// first cancel loading group history
		cancelLoadingCachedRoomHistory();

		// then cancel join process
		setShouldReloadRoom(false);
		setShouldJoinToRoom(false);
		boolean wasLoadingChatHistory = loadingChatHistory.getAndSet(false);
		cancelRegisterToMessaging();

		if (wasLoadingChatHistory)
		{
			XMPPChatProxy chatProxy = chatProxyWeakReference.get();
			if (chatProxy != null)
			{
				chatProxy.processOOBHistoryQueue(false);
			}
		}
	}

	/**
	 * Picks the "since" date for joining. The anchor is the last message with a server counter
	 * before the first SENDING message, or the last message when nothing is sending. Example:
	 * counters [10, 11, 0 SENDING] gives the anchor at index 1 with its date. With an empty list
	 * the previous anchor is used, and with none the epoch.
	 */
	private void updateHistoryStartingDate(List<ChatMessage> messages)
	{
		debug("-updateHistoryStartingDate-");

		if (messages == null)
		{
			messages = currentMessages();
		}

		Date since = null;
		int k = messages.size();

		ChatMessage firstMessageWithSendingStatus = null;

		int lastMessageWithCounterGreaterZeroIndex = -1;

		if (k > 0)
		{
			historyStartingMessageIndex.set(-1);
			int messagesCount = messages.size();
			for (k = 0; k < messagesCount; k++)
			{
				ChatMessage message = messages.get(k);
				int counter = message.hasValidServerId() ? SdkUtils.readCounterFromString(message.getServerId()) : 0;
				if (counter > 0)
				{
					lastMessageWithCounterGreaterZeroIndex = k;
				}

				if (message.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENDING)
				{
					if (lastMessageWithCounterGreaterZeroIndex != -1)
					{
						firstMessageWithSendingStatus = messages.get(lastMessageWithCounterGreaterZeroIndex);
						if (firstMessageWithSendingStatus.hasValidServerId() && SdkUtils.readCounterFromString(
								firstMessageWithSendingStatus.getServerId()) > 0)
						{
							// set historyStartingMessageIndex
							historyStartingMessageIndex.set(lastMessageWithCounterGreaterZeroIndex);
							historyStartMessage.set(firstMessageWithSendingStatus);
						}
						else
						{
							firstMessageWithSendingStatus = historyStartMessage.get();
						}
					}
					else
					{
						// A SENDING message with no earlier counter uses the first message if it
						// has a counter; otherwise it falls back to the previous anchor, and when
						// that is null, to the last message below.
						firstMessageWithSendingStatus = messages.get(0);
						if (firstMessageWithSendingStatus.hasValidServerId() && SdkUtils.readCounterFromString(
								firstMessageWithSendingStatus.getServerId()) > 0)
						{
							// set historyStartingMessageIndex
							historyStartingMessageIndex.set(0);
							historyStartMessage.set(firstMessageWithSendingStatus);
						}
						else
						{
							firstMessageWithSendingStatus = historyStartMessage.get();
						}
					}

					break;
				}
			}

			ChatMessage messageForSince = firstMessageWithSendingStatus;
			if (messageForSince == null)
			{
				messageForSince = messages.get(messages.size() - 1);
				historyStartingMessageIndex.set(messages.size() - 1);
				historyStartMessage.set(messageForSince);

				debug("-updateHistoryStartingDate: take last message -");
			}

			since = new Date(messageForSince.getDate());

			debug("-updateHistoryStartingDate: since from message is " + since);
		}
		else if (historyStartMessage.get() != null)
		{
			since = new Date(historyStartMessage.get().getDate());
			historyStartingMessageIndex.set(-1);
		}

		// else we received no messages from db and we have no started date
		if (since == null)
		{
			historyStartMessage.set(null);
			historyStartingMessageIndex.set(-1);
			since = new Date(0);
		}

		debug("-updateHistoryStartingDate: with new historyStartingDate = " + since);

		historyStartingDate.set(since);
	}

	/**
	 * Reads the newest page from the database and replaces the room's in-memory messages with it.
	 * It records the reference message as the history start, falling back to
	 * updateHistoryStartingDate, and sends clients a cached page. Then, on the main thread, it
	 * fires the state machine's cachedHistoryLoaded event. A cancel before or after the swap
	 * clears the history start state and stops without notifying.
	 */
	@Override
	public void loadCachedHistoryFromRoom()
	{
		isCurrentHistoryLoadingCancelled.set(false);
		isLoadingCachedHistory.set(true);
		loadHistory(0, new XMPPChatProxy.CachedHistoryLoadingListener()
		{
			@Override
			public void onCachedHistoryLoaded(List<ChatMessage> messages, int firstUnreadMessage, ChatMessage referenceMessage)
			{
				debug("--unread-- loadCachedHistoryFromRoom succeeded -> process with unreadIndex: " + firstUnreadMessage + "; start=" +
				      referenceMessage);

				if (isCurrentHistoryLoadingCancelled.get())
				{
					debug("loadCachedHistoryFromRoom succeeded -> isCurrentHistoryLoadingCancelled true");

					isLoadingCachedHistory.set(false);
					historyStartingDate.set(null);
					historyStartingMessageIndex.set(-1);
					historyStartMessage.set(null);

					return;
				}

				debug("loadCachedHistoryFromRoom -> save lastSeenMessage metadata for group");
				XMPPChatProxy xmppChatProxy = chatProxyWeakReference.get();
				// The missed-messages metadata is updated from the cached page before the lists
				// are replaced.
				xmppChatProxy.updateMissedMessagesMetadataFromHistory(messages, true, true, chatRoom);

				debug("loadCachedHistoryFromRoom -> set chat messages");
				historyStartingMessageIndex.set(-1);
				int index = -1;
				Map<String, ChatMessage> newMessagesMap = new HashMap<String, ChatMessage>();
				List<String> newMessageIds = new ArrayList<String>();
				Iterator<ChatMessage> iterator = messages.iterator(); 
				while (iterator.hasNext()) {
					final ChatMessage message = iterator.next();
					index++;

					// The history start index is the reference message's position in the page, or
					// -1 when it is missing.
					if (referenceMessage != null && referenceMessage.getId().equals(message.getId()))
					{
						historyStartingMessageIndex.set(index);
					}

					newMessagesMap.put(message.getId(), message);
					newMessageIds.add(message.getId());
				}

				// The room's id list and map are replaced, not merged.
				chatMessagesAccessLock.lock();
				chatRoom.getChatMessageIds().clear();
				chatRoom.getChatMessageIds().addAll(newMessageIds);
				chatRoom.getChatMessagesMap().clear();
				chatRoom.getChatMessagesMap().putAll(newMessagesMap);
				chatMessagesAccessLock.unlock();

				if (isCurrentHistoryLoadingCancelled.get())
				{
					debug("loadCachedHistoryFromRoom succeeded -> isCurrentHistoryLoadingCancelled true 2");

					isLoadingCachedHistory.set(false);
					historyStartingDate.set(null);
					historyStartingMessageIndex.set(-1);
					historyStartMessage.set(null);

					return;
				}

				// The reference message's date becomes the join's since date; without one it is
				// computed from the page.
				historyStartingDate.set(referenceMessage != null ? new Date(referenceMessage.getDate()) : null);
				historyStartMessage.set(referenceMessage);

				if (referenceMessage == null)
				{
					debug("loadCachedHistoryFromRoom -> updateHistoryStartingDate");

					updateHistoryStartingDate(messages);
				}

				isLoadingCachedHistory.set(false);

				ChatHistory history = new ChatHistory(chatRoom.getGroupId());
				history.setMessages(messages);
				history.setFirstUnreadIndex(firstUnreadMessage);
				history.setCurrentUserInfo(getCurrentUserReceipt());

				// A gap is flagged when the last notification metadata has a higher counter than
				// the newest cached message with a counter. Example: metadata 80 and cached 75
				// gives a gap.
				int mesageCounterFromLastMetadata = SdkUtils.readCounterFromString(
						getSdkProxy().lastChatNotificationMessageId(chatRoom.getGroupId()));
				if (mesageCounterFromLastMetadata > 0)
				{
					int k = messages.size() - 1;
					int lastMessageMetadata = 0;
					while (k >= 0)
					{
						lastMessageMetadata = SdkUtils.readCounterFromString(messages.get(k).getServerId());
						if (lastMessageMetadata > 0)
						{
							break;
						}
						k--;
					}

					debug("loadCachedHistoryFromRoom -> setHasMessagesGap: " + mesageCounterFromLastMetadata + " and counter=" +
					      lastMessageMetadata);
					history.setHasMessagesGap(
							(mesageCounterFromLastMetadata > 0) && (mesageCounterFromLastMetadata > lastMessageMetadata));
				}

				facadeWeakReference.get().sendNotification("SdkGroupChatReceivedHistoryMessages",
						history, "SdkGroupChatHistoryCachedPageType");

				mMainThreadHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						cachedHistoryLoaded();
					}
				});
			}
		});
	}

	/**
	 * Starts a join on a new background thread. Any running join is interrupted, the last-read
	 * query is sent, and the thread replaces the old listeners, opens the history phase, adds the
	 * listeners and interceptor, and joins with history since historyStartingDate. A successful
	 * join posts the state machine's joined event to the main thread.
	 */
	@Override
	public void joinToRoom()
	{
		debug("-joinToRoom-");

		isCurrentHistoryLoadingCancelled.set(false);

		// Interrupting a join thread that is still running keeps two joins from running at once.
		cancelJoinToRoom();

		getLastReadMessage();

		// start to join
		final Runnable joinRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				debug("-joinToRoom: initial point");

				XMPPChatProxy chatProxy = chatProxyWeakReference.get();
				String roomJID = chatRoom.getRoomJID();
				try
				{
					// Old listeners are removed before new ones are added, so a rejoin does not
					// handle each stanza twice; errors here are ignored and xmppChat always ends
					// up null.
					if (xmppChat != null)
					{
						xmppChat.removeMessageListener(mMessageListener);
						xmppChat.removeParticipantListener(mPresenceListener);
					    xmppChat = null;
                    }

					chatProxy.getXMPPTCPConnection().removePacketInterceptor(mPresenceInterceptor);
					chatProxy.getXMPPTCPConnection().removeSyncStanzaListener(mReadRecvStateListener);
				}
				catch (Exception e)
				{
					// just ignore
				}
				finally
				{
				    xmppChat = null;
				}

				// The interrupt checks at three points let cancelJoinToRoom stop a join between
				// its steps.
				if (Thread.interrupted())
				{
					debug("-joinToRoom: interrupted at initial point");

					onStopJoiningToRoom();
					return;
				}

				try
				{
					DiscussionHistory history = new DiscussionHistory();
					history.setSince(historyStartingDate.get());

					// Out-of-band history loading for this room is cancelled before the history
					// phase starts.
					chatProxy.cancelOOBHistoryLoadingOperationForRoom(chatRoom);

					onStartJoiningToRoom();

					xmppChat = chatProxy.getOrCreateChat(roomJID);

					xmppChat.addParticipantListener(mPresenceListener);
					xmppChat.addMessageListener(mMessageListener);

					if (Thread.interrupted())
					{
						debug("-joinToRoom: interrupted at point 2");

						unsubcribeRoom();
                        onStopJoiningToRoom();
						return;
					}

					XMPPConnection xmppConnection = chatProxy.getXMPPTCPConnection();

					// The interceptor only sees presences addressed to this room under our
					// nickname.
					xmppConnection.addPacketInterceptor(mPresenceInterceptor, new AndFilter(
							new ToFilter(chatRoom.getRoomJID() + "/" + currentUserNickName),
							StanzaTypeFilter.PRESENCE));

					// Read-state stanzas are matched against the lower-case room JID.
					xmppConnection.addSyncStanzaListener(mReadRecvStateListener, new AndFilter(
							FromMatchesFilter.create(chatRoom.getRoomJID().toLowerCase(Locale.US)), new StanzaTypeFilter(ReadRecvState.class)));

					// Blocks this thread for up to the connection's reply timeout; exceptions go
					// to handleExceptionOnJoin.
					xmppChat.join(currentUserNickName, null, history, xmppConnection.getPacketReplyTimeout());
				}
                catch (Exception exception)
                {
                    handleExceptionOnJoin(exception);
                    return;
                }

                if (Thread.interrupted())
				{
					debug("-joinToRoom: interrupted at point 3");

					onStopJoiningToRoom();
					return;
				}
				if (xmppChat != null && xmppChat.isJoined())
				{
					mMainThreadHandler.post(
							new Runnable()
							{
								@Override
								public void run()
								{
									joined();
								}
							}
					);
				}
			}
		};

		// While the cached-history read is pending, no join thread is started here; only the
		// wanted flag is set.
		setShouldJoinToRoom(true);
		if (historyStartingDate.get() == null && !isLoadingCachedHistory.get())
		{
			// The since date is computed from the in-memory messages the first time.
			updateHistoryStartingDate(null);

			mJoinThread = new Thread(joinRunnable);
			mJoinThread.start();
		}
		else if (!isLoadingCachedHistory.get())
		{
			setShouldJoinToRoom(true);

			mJoinThread = new Thread(joinRunnable);
			mJoinThread.start();
		}
	}

    private void handleExceptionOnJoin(Exception e)
    {
        // Sorts join failures. A no-response error and any unknown error report a failed join to
        // the state machine. A registration-required AUTH error starts messaging registration on
        // the main thread. An interrupt closes the history phase without a failure.
        debug("-handleExceptionOnJoin-");

        if (e instanceof SmackException)
        {
            error("Smack error on joining to room! " + e);
            if (e instanceof SmackException.NoResponseException)
            {
                // possibly temporal problem
                debug("Smack error on joining to room - detected no response exception -> failed and retry");
                joinFailed(e);
                return;
            }
        }
        else if (e instanceof XMPPException.XMPPErrorException)
        {
            error("XMPPException on joining to room " + e);

            XMPPException.XMPPErrorException exception = (XMPPException.XMPPErrorException) e;
            XMPPError error = exception.getXMPPError();

            // "registration-required": the user has to be registered for messaging in the group first
            if (error != null && error.getCondition() == XMPPError.Condition.registration_required && error.getType() == XMPPError.Type.AUTH)
            {
                debug("Membership is required to enter this room");

                mMainThreadHandler.post(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                registerToMessagingInActiveGroup();
                            }
                        }
                );

                return;
            }
        }
        else if (e instanceof InterruptedException)
        {
            debug("InterruptedException on joining to room " + e);
            onStopJoiningToRoom();
            return;
        }

        debug("handleExceptionOnJoin on joining to room - detected unknown exception -> failed ");
        joinFailed(e);
    }

	public void startRejoin()
	{
		// Rejoins the existing MUC object after 200 ms, only while a join is still wanted. A null
		// xmppChat raises NullPointerException, which is caught and then reported as a failed join
		// unless the thread was interrupted or the join is no longer wanted.
		debug("-startRejoin after delay-");

		// start to join
		final Runnable joinRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					Thread.sleep(200);

					debug("-startRejoin-");

					if (!shouldJoinToRoom())
					{
						debug("-startRejoin: should not join to room");

						onStopJoiningToRoom();
						return;
					}

					XMPPChatProxy chatProxy = chatProxyWeakReference.get();
					DiscussionHistory history = new DiscussionHistory();
					history.setSince(historyStartingDate.get());

					xmppChat.join(currentUserNickName, null, history, chatProxy.getXMPPTCPConnection().getPacketReplyTimeout());
				}
				catch (InterruptedException | NullPointerException | SmackException | XMPPException exception)
				{
					if (Thread.interrupted() || !shouldJoinToRoom())
					{
						debug("-startRejoin: after exception Thread.interrupted() || !shouldJoinToRoom()");
						onStopJoiningToRoom();
						return;
					}
					handleExceptionOnJoin(exception);
					return;
				}

				if (xmppChat != null && xmppChat.isJoined())
				{
					debug("-startRejoin: joined");

					mMainThreadHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							joined();
						}
					});
				}
				else
				{
					debug("-startRejoin: not joined");
					// A join that returns without being joined counts as failed while a join is
					// still wanted.
					if (shouldJoinToRoom())
					{
						debug("-startRejoin: but should continue join to room");
						joinFailed(null);
					}
				}
			}
		};

		// On the join thread itself the rejoin runs inline instead of starting a second thread.
		if (mJoinThread != null && mJoinThread == Thread.currentThread())
		{
			joinRunnable.run();
		}
		else
		{
			mJoinThread = new Thread(joinRunnable);
			mJoinThread.start();
		}
	}

	private void cancelJoinToRoom()
	{
		// The thread is only interrupted; the join runnable notices at its interrupt checks, or
		// the blocking join throws InterruptedException.
		debug("-cancelJoinToRoom-");

		if (mJoinThread != null)
		{
			mJoinThread.interrupt();
			mJoinThread = null;
		}
	}

	@Override
	public boolean canRetryJoin()
	{
		// Always false, so the state machine gets no join retries from this class.
		return false;
	}

	@Override
	public void onJoinedRoom()
	{
		debug("-onJoinedRoom-");

		// Clears both wanted flags and the retry count.
		setShouldJoinToRoom(false);
		setShouldReloadRoom(false);

		// marked as joined succeeded
		resetJoinRetries();
	}

	// out of group

	void onAppForegroundStateChanged(boolean isForeground)
	{
		// Acts only while joined. Coming to the foreground outside JoinedUntilSent updates the
		// missed-messages metadata and marks all messages read locally and on the server. Every
		// change also sends a new room presence, which the interceptor marks with the background
		// element while in the background.
		if (xmppChat != null && xmppChat.isJoined())
		{
			debug("-onAppForegroundStateChanged: " + isForeground);

			// update unread messages when app comes to foreground
			if (isForeground && !isInJoinedUntilSentState())
			{
				ChatMessage chatMessage = getLastMessage();
				if (chatMessage != null)
				{
                    debug("-updateMissedMessagesMetadataForGroup onAppForegroundStateChanged :  with message id "
                            + chatMessage.getServerId());

					GroupMissedMessagesMetadata missedMessagesMetadata = new GroupMissedMessagesMetadata(chatMessage.getServerId(), chatMessage);
					getSdkProxy().updateMissedMessagesMetadataForGroup(chatRoom.getGroupId(), missedMessagesMetadata);
					getDatabaseProxy().updateAllUnreadMessagesInRoom(chatRoom.getRoomJID(), new UserId(currentUserId));
					setLastReadRecvMessage(chatMessage, true);
				}
			}

			sendAdditionalJoinRoomPresence();
		}
	}

	private void sendAdditionalJoinRoomPresence()
	{
		debug("-sendAdditionalJoinRoomPresence-");

		// The presence carries an empty MUC element without history, so the interceptor adds only
		// the background element. The call blocks the caller's thread until the room answers or
		// the timeout ends, and errors are only logged.
		Presence resultPresence = new Presence(Presence.Type.available);
		String typeJID = chatRoom.getRoomJID() + "/" + currentUserNickName;
		resultPresence.setTo(typeJID);
		resultPresence.addExtension(new MUCInitialPresence());
		final AndFilter responseFilter = new AndFilter(FromMatchesFilter.createFull(typeJID), new StanzaTypeFilter(Presence.class));

		XMPPChatProxy chatProxy = chatProxyWeakReference.get();

		try
		{
			chatProxy.getXMPPTCPConnection().createPacketCollectorAndSend(responseFilter, resultPresence).nextResultOrThrow(
					chatProxy.getXMPPTCPConnection().getPacketReplyTimeout());
		}
		catch (SmackException.NoResponseException smackException)
		{
			error("Exception on sending additional join room presence " + smackException);
		}
		catch (XMPPException.XMPPErrorException smackException)
		{
			error("Exception on sending additional join room presence " + smackException);
		}
		catch (SmackException.NotConnectedException smackException)
		{
			error("Exception on sending additional join room presence " + smackException);
		}
	}

	// left

	@Override
	public void doCleanupOnLeaving()
	{
		// Only the message listener is removed here; the others stay until unsubcribeRoom.
		if (xmppChat != null)
		{
			xmppChat.removeMessageListener(mMessageListener);
		}

		this.resetOutgoingMessageQueue();
	}

	@Override
	public void leaveRoom()
	{
		// The blocking leave runs on its own thread and afterwards sends a fresh occupants list;
		// the state machine's left event is posted at once, without waiting for the leave. A null
		// chat is caught and logged as a warning.
		debug("-leaveRoom-");

		cancelJoinToRoom();

		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				debug("-leaveRoom inside leave thread-");

				try
				{
					xmppChat.leave();
				}
				catch (Exception e)
				{
					warn("Exception on leaving chat room! " + "with exc = " + e);
				}

				mMainThreadHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						sendOccupantsList();
					}
				});
			}

		}).start();

		final Runnable leftHandler = new Runnable()
		{
			@Override
			public void run()
			{
				left();
			}
		};
		mMainThreadHandler.post(leftHandler);
	}

	public void revalidateChatFiles()
	{
		// The storage structure is rechecked, then every loaded message is checked for missing
		// media.
		mChatMediaProxy.recheckStorageStructure();
		validateChatMediaMessage(currentMessages());
	}

    private void validateChatMediaMessage(List<ChatMessage> chatMessages)
    {
        // Checks run from the end of the list toward the start.
        if (chatMessages == null || chatMessages.isEmpty())
        {
            return;
        }

        int count = chatMessages.size();
        for (int k = count - 1; k >= 0; k--)
        {
            ChatMessage chatMessage = chatMessages.get(k);
            handleContentInChatMessage(chatMessage);
        }
    }

	private void handleContentInChatMessage(ChatMessage chatMessage)
	{
		// Restores missing local media. MEDIA items that are IMAGE or VOICE without a local file,
		// and any type other than FILE, LINK or MEDIA, count as needing a download. A remote
		// thumbnail without a local copy needs a restore. Either one preloads the thumbnail; only
		// a needed download with a server URL fetches the media. Example: a VIDEO item missing
		// only its thumbnail gets the thumbnail alone.
		ContentItem contentItem = chatMessage.mainContentItem();
		if (contentItem == null)
		{
			return;
		}

		if (Strings.isNullOrEmpty(contentItem.getLocalFilePath()) || Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath()))
		{
			boolean imagePastForLoading = contentItem.getType() == ContentItem.Type.MEDIA
					? (contentItem.getMediaType() == ChatMessage.MediaType.IMAGE ||
							   contentItem.getMediaType() == ChatMessage.MediaType.VOICE) &&
					  Strings.isNullOrEmpty(contentItem.getLocalFilePath())
					: contentItem.getType() != ContentItem.Type.FILE &&
					  contentItem.getType() != ContentItem.Type.LINK;
			boolean thumbnailNeedToBeRestored = !Strings.isNullOrEmpty(contentItem.getThumbnailUrl()) &&
					                                    Strings.isNullOrEmpty(contentItem.getLocalThumbnailFilePath());

			if (!imagePastForLoading && !thumbnailNeedToBeRestored)
			{
				return;
			}

			ContentDownloader contentDownloader = (ContentDownloader) facadeWeakReference.get().retrieveProxy(
					"ContentDownloader");
			contentDownloader.preloadThumbnailForItem(contentItem);

			if (imagePastForLoading)
			{
				// preload file by url
				if (!Strings.isNullOrEmpty(chatMessage.getServerUrl()))
				{
					mChatMediaProxy.downloadMedia(getChatRoom().getGroupId(), chatMessage);
				}
			}
		}
	}

	@Override
	public void unsubcribeRoom()
	{
		// Removes the listeners, the interceptor and the read-state listener; errors are ignored,
		// and xmppChat is null afterwards in every case.
		debug("-unsubscribeRoom-");

		try
		{
			if (xmppChat != null)
			{
				xmppChat.removeParticipantListener(mPresenceListener);
				xmppChat.removeMessageListener(mMessageListener);
			    xmppChat = null;
            }

			chatProxyWeakReference.get().getXMPPTCPConnection().removePacketInterceptor(mPresenceInterceptor);
			chatProxyWeakReference.get().getXMPPTCPConnection().removeSyncStanzaListener(mReadRecvStateListener);
		}
		catch (Exception e)
		{
			// just ignore
		}
		finally
		{
		    xmppChat = null;
		}
	}

	@Override
	public void onLeftRoom()
	{
		debug("-onLeftRoom-");

		// A pending load-more is stopped and reported as failed before the listeners are removed.
		resetJoinRetries();

		if (loadingMoreChatHistory.get())
		{
			onStopReceivingMoreRoomHistory();
			failedOnSendingMoreHistoryIq(null);
		}

		unsubcribeRoom();
	}

	// other rooms

	private void sendOccupantsList()
	{
		// Sends the full occupant id list of the current chat; a null chat gives an empty list.
		List<UserId> userIds = occupantUserIdsForChatRoom(xmppChat);

		ChatOccupantsStateInfo info = new ChatOccupantsStateInfo();
		info.setOccupantsUserIds(userIds);
		info.setGroupId(chatRoom.getGroupId());

		facadeWeakReference.get().sendNotification("SdkGroupChatOccupantsStateChanged", info);
	}

	@Override
	public void notifyClientAboutJoinedState()
	{
		facadeWeakReference.get().sendNotification("SdkGroupChatJoined", getChatRoom().getGroupId());
	}

	@Override
	public void notifyClientAboutJoinFailure(Exception exception)
	{
		facadeWeakReference.get().sendNotification("SdkGroupChatJoinFailed", getChatRoom().getGroupId(),
				exception != null ? exception.getMessage() : null);
	}

	@Override
	public void notifyClientAboutUserRemovedFromChat(Exception exception)
	{
		// The exception argument is not passed on.
		facadeWeakReference.get().sendNotification("SdkGroupChatUserRemoved", getChatRoom().getGroupId());
	}

	@Override
	public void notifySystemAboutJoinFailure(Exception exception)
	{
		// The chat proxy gets the failure on the main thread; once it has been collected, nothing
		// is reported.
		final XMPPChatProxy chatProxy = chatProxyWeakReference.get();
		if (chatProxy != null)
		{
			mMainThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					chatProxy.onJoinToRoomFailed(getChatRoom().getGroupId());
				}
			});
		}
	}

	// ==========================================================================
	// FSM operations
	// ==========================================================================

	public void join()
	{
		// These public calls and the private events below only forward to the state machine
		// context, which decides which action methods of this class run.
		getFSMContext().join();
	}

	public void loadCachedHistory(boolean autoJoinAfter)
	{
		getFSMContext().loadCachedHistory(autoJoinAfter);
	}

	private void cachedHistoryLoaded()
	{
		getFSMContext().cachedHistoryLoaded();
	}

	public void leave(boolean silent)
	{
		getFSMContext().leave(silent);
	}

	private void left()
	{
		getFSMContext().left();
	}

	private void leftRemote()
	{
		getFSMContext().leftRemote();
	}

	public void chatDisconnected()
	{
		getFSMContext().chatDisconnected();
	}

	private void removed()
	{
		getFSMContext().removed();
	}

	private void joined()
	{
		getFSMContext().joined();
	}

	private void joinFailed(final Exception exception)
	{
		// getState throws before the state machine has entered a state; the failure is then posted
		// to the main thread to fire later instead of now.
		XMPPRoomFSMContext fsmContext = getFSMContext();
		boolean understandTheState = true;
		try
		{
			fsmContext.getState();
		}
		catch (Exception e)
		{
			understandTheState = false;
		}
		if (understandTheState)
		{
			fsmContext.joinFailed(exception);
		}
		else
		{
			// fsm not initialized yet
			mMainThreadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					getFSMContext().joinFailed(exception);
				}
			});
		}
	}

	private void onEmptyOutgoingMessages()
	{
		// Fired by processOutgoingMessagesQueue when nothing is in flight, queued or uploading.
		getFSMContext().emptyMessagesQueue();
	}
}
