/*
 * Loads a group chat room's message history from the XMPP server on an AsyncTask background
 * thread, stores the arriving groupchat messages in the chat database, and then asks the server
 * for the user's last-read marker so missed-message metadata can be reported. doInBackground may
 * first mark the room read, then either only fetches the last-read info or picks a start point
 * (date or message number) and sends a history IQ, polling until mFinished or a stop. Replies
 * arrive on Smack threads: MMessageListener stores and accumulates messages until the
 * end-of-history tag and the last pending message are both seen,
 * onReceivedCompleteInitialRoomHistory may request one older page, and
 * handleFetchLastReadMessageResponse reports to the listener. The atomic flags and the stanza-id
 * strings are shared between the background thread, the Smack listener threads and the main
 * thread. Every path ends in completeTask, which removes the listeners and reports onFinished.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.chat.extensions.HistoryLastReadInfoIQ;
import com.belravan.client.sdk.internal.modules.chat.extensions.HistoryWithPaginationElement;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromMatchesFilter;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.muc.packet.MUCInitialPresence;
import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Takes no parameters and returns no result; all outcomes reach the caller through
 * HistoryLoadTaskListener callbacks.
 */
class XMPPOOBHistoryLoadTask extends AsyncTask<Void, Void, Void> {

    private Logger mLogger = new Logger(this);

    /**
     * Callbacks for the task owner; the task holds the listener only through a WeakReference, so
     * the owner must keep it reachable.
     */
    interface HistoryLoadTaskListener {

        /**
         * Called from completeTask; lastReadMessageId stays null unless a last-read response was
         * handled, and isCancelled is the AsyncTask cancel state at that moment.
         */
        void onFinished(GroupChatRoom groupChatRoom, String lastReadMessageId, boolean isCancelled);

        /**
         * Called at most once, from handleFetchLastReadMessageResponse, with the chosen read
         * message id and the most recent known message.
         */
        void onReceivedMetadata(GroupChatRoom groupChatRoom, GroupMissedMessagesMetadata groupMissedMessagesMetadata);
    }
    /**
     * Handle when the message is received for the unread count
     */
    private class MIQResultListener implements StanzaListener {

        @Override
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
            // Registered in getLastReadMessage with a filter that admits only
            // HistoryLastReadInfoIQ stanzas from the room carrying the request id, so the cast to
            // IQ below holds.
            mLogger.i("MIQResultListener - xmpp packet received: " + packet);

            IQ iq = (IQ) packet;
            String packetId = iq.getStanzaId();
            // The same response is also delivered to the response callback set up in sendIQ;
            // claimLastReadResponse lets only the first of the two handle it.
            if (null != uniqueGetLastReadMessageId && packetId.equals(uniqueGetLastReadMessageId) && claimLastReadResponse(packetId)) {
                mLogger.i("-handle uniqueGetLastReadMessageId: " + uniqueGetLastReadMessageId);
                if (shouldStop()) {
                    completeTask();
                } else {
                    // A response from a JID other than the room's is dropped without completing
                    // the task.
                    if (chatRoom.getRoomJID().equals(iq.getFrom()))
                        handleFetchLastReadMessageResponse(iq);
                }
            } else if (null != uniqueGetLastReadMessageIdForHistoryDate && packetId.equals(uniqueGetLastReadMessageIdForHistoryDate) && claimLastReadResponse(packetId)) {
                mLogger.i("-handle uniqueGetLastReadMessageIdForHistoryDate: " + uniqueGetLastReadMessageIdForHistoryDate);
                if (shouldStop()) {
                    completeTask();
                } else {
                    if (chatRoom.getRoomJID().equals(iq.getFrom()))
                        handleFetchHistoryLastReadMessageResponse(iq);
                }
            }

        }
    }

    /**
     * Registered by registerListenersToConnection for groupchat messages from the room JID; it
     * sees both replayed history and live messages.
     */
    private class MMessageListener implements StanzaListener {

        @Override
        public void processPacket(Stanza stanza) throws SmackException.NotConnectedException {

            mLogger.i("MMessageListener - xmpp packet received: " + stanza);

            Message packet = null;
            // Stopping here also removes this listener, so a cancelled or failed task stops
            // receiving messages on the next stanza.
            if (shouldStop()) {
                completeTask();
            } else {
                packet = (Message) stanza;
                // Only stanzas with a body are treated as chat messages; a bodyless stanza may
                // carry the end-of-history tag checked at the bottom.
                if (!packet.getBodies().isEmpty()) {
                    String id = SdkUtils.getUniqueIdFromIdentifier(packet.getStanzaId());
                    ChatMessage message = null;
                    // Recorded before parsing so even an unparseable stanza counts as pending;
                    // accumulateMessages clears it only when handed an equal id, and history
                    // completes only once it is null.
                    lastReceivedMessageId = id;
                    try {
                        // On a parse failure message stays null, so nothing is stored or listed,
                        // but the else branch below passes lastReceivedMessageId so completion can
                        // still happen.
                        message = new ChatMessage(packet);
                    } catch (Exception e) {
                        mLogger.e("exception on parsing message: " + e.getMessage());
                    }
                    ChatDatabaseProxy databaseProxy = getDatabaseProxy();
                    ChatMessage messageInDB = null;
                    if (null != message)
                        messageInDB = databaseProxy.messageInDatabase(message.getId());
                    // The message is already stored locally, typically one this user sent; a
                    // pending status (failed, sending or ready) is promoted to SENT with the
                    // server's data, while other statuses are left alone.
                    if (messageInDB != null) {
                        if (messageInDB.getDeliveryStatus() == ChatMessage.DeliveryStatus.FAILED_TO_SEND ||
                                messageInDB.getDeliveryStatus() == ChatMessage.DeliveryStatus.SENDING ||
                                messageInDB.getDeliveryStatus() == ChatMessage.DeliveryStatus.READY) {
                            messageInDB.copyInfoFromIncomingMessage(message);
                            messageInDB.setDeliveryStatus(ChatMessage.DeliveryStatus.SENT);
                            databaseProxy.updateMessage(messageInDB);
                        }
                        // A stored message is not added to the history list again; only its id is
                        // passed so the completion check still runs.
                        if (loadingChatHistory.get()) {
                            accumulateMessages(null, message.getId());
                        }
                    } else {
                        if (null != message) {
                            // check if message is from joiningUser -> set DeliveryStatus.SENT
                            //otherwise -> set DeliveryStatus as DeliveryStatus.DELIVERED
                            boolean sentByJoiningUser = !Strings.isNullOrEmpty(message.getSenderID()) &&
                                    message.getSenderID().equals(chatRoom.getJoiningUser().getUserId().getIdentifier());
                            message.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
                            if (sentByJoiningUser) {
                                message.setDeliveryStatus(ChatMessage.DeliveryStatus.SENT);
                            } else {
                                message.setDeliveryStatus(ChatMessage.DeliveryStatus.DELIVERED);
                            }
                            try {
                                databaseProxy.insertMessage(message, true);
                            } catch (Exception e) {
                                mLogger.e("cant insert message to db: " + e.getMessage());
                                // A failed insert drops the message from the history list, but its
                                // id is still passed below so the pending id is cleared.
                                message = null;
                            }
                        }
                        if (loadingChatHistory.get()) {
                            String messageId = null;
                            if (null != message)
                                messageId = message.getId();
                            else
                                messageId = lastReceivedMessageId;

                            accumulateMessages(message, messageId);
                        }
                    }
                } else if (ChatMessage.lastHistoryTagExists(packet)) {
                    // The end tag alone completes the history only when no message is pending; for
                    // example, an empty history sends just the tag while lastReceivedMessageId is
                    // still null from onStartLoadingMessagesFromHistory, so completion runs here.
                    // Otherwise accumulateMessages completes it.
                    endOfHistoryReceived = true;
                    if (lastReceivedMessageId == null)
                        onReceivedCompleteInitialRoomHistory();
                }
            }
        }
    }

    /**
     * Registered in startLoadingHistory for error IQs from the room that carry the history request
     * id.
     */
    private class MAuthIQResultListener implements StanzaListener {

        @Override
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
            mLogger.i("MAuthIQResultListener - xmpp error packet received: " + packet);

            IQ iq = (IQ) packet;
            String packetId = iq.getStanzaId();
            if (null != uniqueHistoryId && packetId.equals(uniqueHistoryId)) {
                mLogger.d("-received history iq error response : " + chatRoom.getGroupId());
                XMPPError error = iq.getError();
                // A bad_request error of type MODIFY is taken as "not a member": the task
                // registers for messaging through the API and then resends the history request;
                // any other error fails the task.
                if (error != null && error.getCondition() == XMPPError.Condition.bad_request && error.getType() == XMPPError.Type.MODIFY) {
                    //get history request is not by a member
                    mLogger.d("-oob history loading notamember-");
                    // The registration call is started from the main thread's looper, not from the
                    // Smack listener thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            registerToMessagingInActiveGroup(new IApiProxy.RegisterToMessagingListener() {
                                @Override
                                public void registeredToMessaging(GroupId groupId) {
                                    XMPPConnection xmpp = getXmppConnection();
                                    // Removed before retrying because startLoadingHistory adds
                                    // this listener again, with a filter on the same
                                    // uniqueHistoryId.
                                    if (null != xmpp)
                                        xmpp.removeAsyncStanzaListener(mAuthIQResultListener);
                                    startLoadingHistory();
                                }

                                @Override
                                public void registrationToMessagingFailed(GroupId groupId, Exception e) {
                                    mFailed.set(true);
                                    completeTask();
                                }
                            });

                        }
                    });
                } else {
                    mFailed.set(true);
                    completeTask();
                }
            }
        }
    }

    /**
     * Only connection-close events matter; they fail the task, which also ends the polling loop in
     * doInBackground.
     */
    public class MConnectionListener implements ConnectionListener {

        @Override
        public void connected(XMPPConnection connection) {
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
        }

        @Override
        public void connectionClosed() {
            mLogger.d("xmpp ConnectionClosed!");
            mFailed.set(true);
            completeTask();
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            mLogger.d("xmpp ConnectionClosedOn Error!");
            mFailed.set(true);
            completeTask();
        }

        @Override
        public void reconnectionSuccessful() {
        }

        @Override
        public void reconnectionFailed(Exception e) {
        }

        @Override
        public void reconnectingIn(int i) {
        }

    }

    /**
     * mAuthIQResultListener and mLastReadMessageListener are created lazily, so they may still be
     * null when completeTask removes listeners.
     */
    private MAuthIQResultListener mAuthIQResultListener;
    private MMessageListener mMessageListener;
    private MConnectionListener mConnectionListener;
    private MIQResultListener mLastReadMessageListener;

    /**
     * Stanza ids of the outgoing IQs; responses and send exceptions are routed by comparing
     * against these.
     */
    private String uniqueGetLastReadMessageId;//my last read message
    private String uniqueGetLastReadMessageIdForHistoryDate;//my last read message to extract date
    private String uniqueSetLastReadMessageId;//my last read message
    /**
     * Generated once in the constructor and reused when the history request is resent after
     * registering for messaging.
     */
    private String uniqueHistoryId;

    /**
     * Server's last-read message id, set only in handleFetchLastReadMessageResponse and passed to
     * onFinished.
     */
    private String lastReadMessageId;
    /**
     * Id of the latest message stanza that accumulateMessages has not yet been handed; null means
     * nothing is pending.
     */
    private String lastReceivedMessageId;
    private String setLastReadMessageId;//here save the id, when receive result of setReadMessageId -> set to receiptInfo
    private Long setLastReadMessageDate;//here save message date, when receive result of setReadMessageId -> set to receiptInfo

    private boolean isToLoadOnlyLastRead;
    private boolean endOfHistoryReceived;

    /**
     * Facade, chat proxy and listener are held weakly, so the task does not keep them reachable.
     */
    private WeakReference<IFacade> facadeWeakReference;
    private WeakReference<XMPPChatProxy> xmppChatProxyWeakReference;
    private WeakReference<HistoryLoadTaskListener> loadTaskListener;

    /**
     * Pending registration call, cancelled in completeTask.
     */
    private final AtomicReference<Call> registerToMessagingCall = new AtomicReference<>();
    /**
     * Id of the last last-read response already handled, shared by the stanza listener and the
     * response callback.
     */
    private final AtomicReference<String> handledLastReadIqId = new AtomicReference<>();

    /**
     * Read by the history IQ when it serializes its XML, so they must be set before
     * startLoadingHistory sends it.
     */
    private final AtomicReference<Date> historyStartingDate = new AtomicReference<>();
    private final AtomicReference<ChatMessage> historyStartingMessage = new AtomicReference<>();
    private final AtomicReference<Integer> historySincemsgnum = new AtomicReference<>();
    /**
     * Set when the start point is a date; onReceivedCompleteInitialRoomHistory clears it after
     * requesting exactly one older page.
     */
    private final AtomicBoolean historyMustLoadPageBefore = new AtomicBoolean();
    private final AtomicBoolean mFailed = new AtomicBoolean();
    /**
     * Set once the last-read response has been processed; ends the wait loop in doInBackground and
     * decides whether onCancelled completes the task.
     */
    private final AtomicBoolean mFinished = new AtomicBoolean();
    /**
     * True from construction until the history request is sent, or false from the start in
     * last-read-only mode.
     */
    private final AtomicBoolean willLoadHistory = new AtomicBoolean();
    /**
     * True while a history request is outstanding; MMessageListener accumulates messages only
     * while it is set.
     */
    private final AtomicBoolean loadingChatHistory = new AtomicBoolean();
    /**
     * True while the older-page request runs; messages then go to pagingHistoryMessages instead of
     * newHistoryMessages.
     */
    private final AtomicBoolean pagingChatHistory = new AtomicBoolean();

    /**
     * Copy of the caller's room, so later changes to the caller's object do not affect the task.
     */
    private GroupChatRoom chatRoom;

    private List<ChatMessage> newHistoryMessages;
    private List<ChatMessage> pagingHistoryMessages;

    public XMPPOOBHistoryLoadTask(IFacade facade, XMPPChatProxy chatProxy, GroupChatRoom room) {
        facadeWeakReference = new WeakReference<>(facade);

        xmppChatProxyWeakReference = new WeakReference<>(chatProxy);
        // The flag is read from the original room object, not from the copy.
        this.chatRoom = new GroupChatRoom(room);
        uniqueHistoryId = SdkUtils.generateUUIDWithDefaultFormat();
        willLoadHistory.set(true);

        if (room.isToLoadOnlyLastRead()) {
            isToLoadOnlyLastRead = true;
            willLoadHistory.set(false);
        }

        // Message and connection listeners exist from construction because
        // registerListenersToConnection can run on several paths; the IQ listeners are created on
        // first use.
        mMessageListener = new MMessageListener();
        mConnectionListener = new MConnectionListener();
    }

    /**
     * Returns null if no listener was set, if it was collected, or after completeTask cleared the
     * reference.
     */
    public HistoryLoadTaskListener getLoadTaskListener() {
        HistoryLoadTaskListener loadTaskListener = null;
        if (this.loadTaskListener != null)
            loadTaskListener = this.loadTaskListener.get();
        return loadTaskListener;
    }

    public void setLoadTaskListener(HistoryLoadTaskListener listener) {
        loadTaskListener = new WeakReference<>(listener);
    }

    private ChatDatabaseProxy getDatabaseProxy() {
        return (ChatDatabaseProxy) facadeWeakReference.get().retrieveProxy("ChatDatabaseProxy");
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) facadeWeakReference.get().retrieveProxy("SdkProxy");
    }

    private IConfigurationsProxy getConfigurationsProxy() {
        return (IConfigurationsProxy) facadeWeakReference.get().retrieveProxy("ConfigurationsProxy");
    }

    public GroupChatRoom getChatRoom() {
        return chatRoom;
    }

    public String getLastReadMessageId() {
        return lastReadMessageId;
    }

    public boolean isToLoadOnlyLastRead() {
        return isToLoadOnlyLastRead;
    }

    private XMPPConnection getXmppConnection() {
        XMPPChatProxy chatProxy = xmppChatProxyWeakReference.get();
        if (chatProxy != null) {
            return chatProxy.getXMPPTCPConnection();
        }
        return null;
    }

    public final boolean isFailed() {
        return mFailed.get();
    }

    private boolean shouldStop() {
        return isCancelled() || isFailed();
    }

    /**
     * Atomically swaps in the id and returns true only if the previously claimed id differs: with
     * nothing claimed, "A" returns true; a second delivery of "A" gets "A" back from getAndSet and
     * returns false.
     */
    private boolean claimLastReadResponse(String packetId) {
        return packetId != null && !packetId.equals(handledLastReadIqId.getAndSet(packetId));
    }

    /**
     * True when the task will end and someone is still listening for the report.
     */
    boolean willStopAndReport() {
        return shouldStop() && getLoadTaskListener() != null;
    }

    /**
     * True while history is about to be or is being loaded and the task is neither cancelled nor
     * failed.
     */
    boolean hasValidLoadingHistoryInProgress() {
        return (willLoadHistory.get() || loadingChatHistory.get()) && !shouldStop();
    }


    /**
     * doInBackground calls this at most once per run; loadingOfflineMessages records whether it
     * already ran.
     */
    private void registerListenersToConnection() {

        XMPPConnection xmpp = getXmppConnection();
        //add listeners to receive oob messages or notifications in the group
        if (null != xmpp) {
            FromMatchesFilter fromRoomFilter = FromMatchesFilter.create(chatRoom.getRoomJID());
            AndFilter filter = new AndFilter(fromRoomFilter, MessageTypeFilter.GROUPCHAT, new StanzaTypeFilter(Message.class));
            // A synchronous listener, so Smack delivers the room's messages to it one at a time in
            // arrival order.
            xmpp.addSyncStanzaListener(mMessageListener, filter);
            xmpp.addConnectionListener(mConnectionListener);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        mLogger.d("-doInBackground has started- " + chatRoom.getGroupId());

        // Cancelled or failed before starting: report immediately without any server requests.
        if (shouldStop()) {
            mLogger.d("-doInBackground has cancelled- isCancelled on start of doInBackground " + chatRoom.getGroupId());
            completeTask();
        } else {
            XMPPChatProxy chatProxy = xmppChatProxyWeakReference.get();
            // The marked-groups set records rooms already marked read; for a room not in it, the
            // newest stored message is sent as read and recorded locally, and the room is then
            // added so this runs only once per room.
            boolean userhasOpenedGroup = chatProxy.getMarkedGroups().contains(chatRoom.getGroupId().getIdentifier());
            if (!userhasOpenedGroup) {
                // first mark as read and received the most recent message that is stored
                ChatDatabaseProxy databaseProxy = getDatabaseProxy();
                ChatMessage latestMessageFromDB = databaseProxy.getMostRecentSuccessfulMessageForRoom(chatRoom.getRoomJID());

                if (latestMessageFromDB != null) {
                    // Sends a read IQ; its response is handled in sendIQ, which turns offline-read
                    // messages into read.
                    setLastReadRecvMessage(latestMessageFromDB, true);
                    databaseProxy.updateAllUnreadMessagesInRoom(chatRoom.getRoomJID(), chatRoom.getJoiningUser().getUserId());
                    chatProxy.updateMissedMessagesMetadataFromHistory(new ImmutableList.Builder<ChatMessage>().add(latestMessageFromDB).build(), true, false, chatRoom);
                    ChatUserReceiptInfo myReceiptInfo = new ChatUserReceiptInfo();
                    myReceiptInfo.setUserId(chatRoom.getJoiningUser().getUserId());
                    myReceiptInfo.setRead(latestMessageFromDB.getServerId());
                    myReceiptInfo.setReadTimestamp(latestMessageFromDB.getDate());
                    // Received is set to the same message and time as read.
                    myReceiptInfo.setRecv(myReceiptInfo.getRead());
                    myReceiptInfo.setRecvTimestamp(myReceiptInfo.getReadTimestamp());
                    databaseProxy.updateCurrentUserReceiptInfo(myReceiptInfo, chatRoom.getRoomJID()); //written in db
                }

                chatProxy.addMarkedGroupReadAndUpdate(chatRoom.getGroupId());
            }

            // Last-read-only mode: doInBackground returns right away, and the response path on the
            // listener threads finishes the task.
            if (isToLoadOnlyLastRead) {
                registerListenersToConnection();
                getLastReadMessage();
            } else {
                ChatDatabaseProxy databaseProxy = getDatabaseProxy();

                boolean loadingOfflineMessages = false;
                mLogger.d("-load lastOfflineMessage : " + chatRoom.getGroupId() + " thread: " + Thread.currentThread().getName());
                ChatMessage lastMessageOfflineRead = databaseProxy.getMostRecentOfflineReadMessageFromRoom(this.chatRoom.getRoomJID());
                // A message the user read while offline is reported as read to the server before
                // history is loaded.
                if (lastMessageOfflineRead != null) {
                    registerListenersToConnection();
                    setLastReadRecvMessage(lastMessageOfflineRead, true);
                    loadingOfflineMessages = true;
                }

                if (shouldStop()) {
                    completeTask();
                } else {
                    mLogger.d("-load mostRecentMessageForRoom : " + chatRoom.getGroupId());
                    // History starts from the date of the newest successfully stored message.
                    historyStartingMessage.set(databaseProxy.getMostRecentSuccessfulMessageForRoom(this.chatRoom.getRoomJID()));
                    if (shouldStop()) {
                        completeTask();
                    } else {
                        if (historyStartingMessage.get() != null) {
                            mLogger.d("most recent message for room is " + historyStartingMessage.get() + " : " + chatRoom.getGroupId());
                            historyStartingDate.set(new Date(historyStartingMessage.get().getDate()));
                        } else {
                            ChatUserReceiptInfo userReceiptInfo = databaseProxy.getCurrentUserReceiptInfo(chatRoom.getRoomJID(), this.chatRoom.getJoiningUser().getUserId().getIdentifier());
                            // With no stored message and no receipt, the server's last-read info
                            // is requested first; handleFetchHistoryLastReadMessageResponse later
                            // sets the start point and calls startLoadingHistory, so this thread
                            // returns without waiting.
                            if (userReceiptInfo == null) {

                                if (!loadingOfflineMessages) {
                                    registerListenersToConnection();
                                }

                                getLastReadMessage(true);
                                return null;
                            } else {
                                setInitialHistoryStartingDate(userReceiptInfo);
                            }
                        }

                        // Falls back to epoch time 0 when nothing above set a start date.
                        if (historyStartingDate.get() == null) {
                            historyStartingDate.set(new Date(0));
                        }
                        if (!loadingOfflineMessages) {
                            registerListenersToConnection();
                        }
                        startLoadingHistory();

                        // wait until the history has been loaded or the task stops
                        while (!shouldStop() && !mFinished.get()) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            }

        }


        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        mLogger.d("-onPostExecute called- " + chatRoom.getGroupId());
        super.onPostExecute(v);
    }

    /**
     * AsyncTask runs this on the main thread after cancel instead of onPostExecute; a task that
     * had not finished is instead completed by a listener that sees shouldStop on its next event.
     */
    @Override
    protected void onCancelled(Void aVoid) {
        super.onCancelled(aVoid);
        mLogger.d("-onCancelled called- " + chatRoom.getGroupId());
        if (mFinished.get())
            completeTask();
    }

    /**
     * Can run more than once and from different threads; each path that stops or finishes calls
     * it.
     */
    private void completeTask() {
        //dispatch event of history complete
        mLogger.d("-completeTask : " + chatRoom.getGroupId());

        // Clearing these makes hasValidLoadingHistoryInProgress false and stops MMessageListener
        // from accumulating.
        willLoadHistory.set(false);
        loadingChatHistory.set(false);

        cancelRegisterToMessaging();

        XMPPConnection xmpp = getXmppConnection();//this can be null and throw exception
        try {
            xmpp.removeSyncStanzaListener(mMessageListener);
            xmpp.removeConnectionListener(mConnectionListener);
            xmpp.removeAsyncStanzaListener(mLastReadMessageListener);

            xmpp.removeAsyncStanzaListener(mAuthIQResultListener);
        } catch (NullPointerException e) {
            mLogger.d("xmpp no connection on removing listener");
        }

        // A missing listener surfaces here as a NullPointerException and is only logged.
        try {
            getLoadTaskListener().onFinished(chatRoom, getLastReadMessageId(), isCancelled());
        } catch (NullPointerException e) {
            mLogger.d("no load task listener onFinished " + this.chatRoom.getGroupId());
        }

        // After the first report the reference is cleared, so later calls only log.
        loadTaskListener = null;
    }

    /**
     * Picks the history start point from a receipt: a recent read uses a message number, a recent
     * join uses the join date, and otherwise a date is used and one older page is requested.
     */
    private void setInitialHistoryStartingDate(ChatUserReceiptInfo info) {
        final DateTime nowDate = DateTime.now();
        DateTime timeReference = nowDate.minusWeeks(1);
        int since = 1;
        int pageSize = this.getConfigurationsProxy().getMessagingPageSize();

        int compareResult = 0;

        // Read within the last week: e.g. pageSize 20 and read counter 57 give since 58 - 20 = 38;
        // counter 10 gives 11, which is at most 20, so since becomes 1. The date is set to 0 and
        // no older page is requested.
        if (info.getReadTimestamp() != null && info.getReadTimestamp() > 0) {
            compareResult = DateTimeComparator.getInstance().compare(new DateTime(info.getReadTimestamp()), timeReference);
            if (compareResult >= 0) {
                //use msg number
                int offset = 1;
                int lastReadNumber = SdkUtils.readCounterFromString(info.getRead());
                since = lastReadNumber + offset;
                if (since > pageSize)
                    since -= pageSize;
                else
                    since = 1;
                historySincemsgnum.set(since);
                historyStartingDate.set(new Date(0));
                return;
            }
        }

        // The user joined within the last week: history starts at the join time with no extra
        // page.
        if (DateTimeComparator.getInstance().compare(this.chatRoom.getJoiningUser().getJoinedToGroupAt(), timeReference) > 0) {
            historyStartingDate.set(this.chatRoom.getJoiningUser().getJoinedToGroupAt().toDate());
            return;
        }

        // compareResult stays 0 when there is no read timestamp, so a receipt holding only a
        // received timestamp falls to the one-week-ago branch; the received timestamp is used only
        // when the read is older than a week, and it is preferred over the read timestamp.
        if (compareResult < 0 && (info.getRecvTimestamp() != null || info.getReadTimestamp() != null)) {
            Long lastMessageTimestamp;
            if (info.getRecvTimestamp() != null)
                lastMessageTimestamp = info.getRecvTimestamp();
            else
                lastMessageTimestamp = info.getReadTimestamp();
            historyStartingDate.set(new Date(lastMessageTimestamp - 1));//minus one millisecond to not include that message
            historyMustLoadPageBefore.set(true);
        } else {
            historyStartingDate.set(timeReference.toDate());
            historyMustLoadPageBefore.set(true);
        }
    }

    /**
     * Sends an IQ with response and exception callbacks that route by stanza id; a send that
     * throws, including a missing connection, fails the task.
     */
    private void sendIQ(final IQ iqRequest) {
        try {
            // The callbacks hold the task only weakly and do nothing once it has been collected.
            final WeakReference<XMPPOOBHistoryLoadTask> taskWeakReference = new WeakReference<>(this);
            getXmppConnection().sendIqWithResponseCallback(iqRequest, new StanzaListener() {
                @Override
                public void processPacket(Stanza packet) throws SmackException.NotConnectedException {

                    if (packet instanceof IQ) {

                        XMPPOOBHistoryLoadTask thisTask = taskWeakReference.get();

                        if (thisTask != null) {

                            IQ iq = (IQ) packet;
                            String packetId = iq.getStanzaId();

                            // Same routing as MIQResultListener; the claim check makes sure only
                            // one of the two handles each last-read response.
                            if (null != thisTask.uniqueGetLastReadMessageId && packetId.equals(thisTask.uniqueGetLastReadMessageId) && thisTask.claimLastReadResponse(packetId)) {
                                thisTask.mLogger.i("-handle uniqueGetLastReadMessageId: " + thisTask.uniqueGetLastReadMessageId);

                                if (thisTask.shouldStop()) {
                                    thisTask.completeTask();
                                } else {
                                    if (thisTask.chatRoom.getRoomJID().equals(iq.getFrom()))
                                        thisTask.handleFetchLastReadMessageResponse(iq);
                                }
                            } else if (null != thisTask.uniqueGetLastReadMessageIdForHistoryDate && packetId.equals(thisTask.uniqueGetLastReadMessageIdForHistoryDate) && thisTask.claimLastReadResponse(packetId)) {
                                thisTask.mLogger.i("-handle uniqueGetLastReadMessageIdForHistoryDate: " + thisTask.uniqueGetLastReadMessageIdForHistoryDate);

                                if (thisTask.shouldStop()) {
                                    thisTask.completeTask();
                                } else {
                                    if (thisTask.chatRoom.getRoomJID().equals(iq.getFrom()))
                                        thisTask.handleFetchHistoryLastReadMessageResponse(iq);
                                }
                            } else if (null != thisTask.uniqueSetLastReadMessageId && packetId.equals(thisTask.uniqueSetLastReadMessageId)) {
                                thisTask.mLogger.d("- received uniqueSetLastReadMessageId iq response " + iq + " : " + thisTask.chatRoom.getGroupId());

                                ChatDatabaseProxy databaseProxy = thisTask.getDatabaseProxy();

                                //update all my "offline read" message -> set as "read"
                                databaseProxy.updateAllOfflineReadMessagesInRoom(thisTask.chatRoom.getRoomJID(), thisTask.chatRoom.getJoiningUser().getUserId());
                                //update my ChatUserReceiptInfo Read
                                ChatUserReceiptInfo myReceiptInfo = new ChatUserReceiptInfo();

                                myReceiptInfo.setUserId(thisTask.chatRoom.getJoiningUser().getUserId());
                                myReceiptInfo.setRead(thisTask.setLastReadMessageId);
                                myReceiptInfo.setReadTimestamp(thisTask.setLastReadMessageDate);

                                databaseProxy.updateCurrentUserReceiptInfo(myReceiptInfo, thisTask.chatRoom.getRoomJID()); //written in db

                                // Writing these updates is not skipped on stop; only the report
                                // follows.
                                if (thisTask.shouldStop()) {
                                    thisTask.completeTask();
                                }
                            }

                        }

                    }
                }
            }, new ExceptionCallback() {
                @Override
                public void processException(final Exception exception) {
                    XMPPOOBHistoryLoadTask thisTask = taskWeakReference.get();
                    if (thisTask != null) {
                        String identifier = iqRequest.getStanzaId();
                        if (thisTask.uniqueHistoryId != null && identifier.equals(thisTask.uniqueHistoryId)) {
                            thisTask.mLogger.d("-oob history error : " + exception + " in group " + thisTask.chatRoom.getGroupId());
                            thisTask.mFailed.set(true);
                            thisTask.completeTask();
                        } else if ((thisTask.uniqueGetLastReadMessageId != null && identifier.equals(thisTask.uniqueGetLastReadMessageId)) ||
                                (thisTask.uniqueGetLastReadMessageIdForHistoryDate != null && identifier.equals(thisTask.uniqueGetLastReadMessageIdForHistoryDate)) ||
                                (thisTask.uniqueSetLastReadMessageId != null && identifier.equals(thisTask.uniqueSetLastReadMessageId))) {
                            thisTask.mLogger.d("-received iq exception : " + exception + " in group " + thisTask.chatRoom.getGroupId());
                            thisTask.failedOnSendingIq(iqRequest);
                        }
                    }
                }
            });

        } catch (SmackException | NullPointerException | IllegalArgumentException e) {
            mLogger.e("xmpp.sendIqWithResponseCallback iq Not sent!- exception -" + e + chatRoom.getGroupId());
            this.failedOnSendingIq(iqRequest);
        }

    }

    private void failedOnSendingIq(IQ iq) {
        mLogger.d("-failedOnSendingIq in group : " + chatRoom.getGroupId());
        mFailed.set(true);
        completeTask();
    }

    private void setLastReadRecvMessage(ChatMessage message, boolean isRead) {
        // Skips messages without a sender or valid server id, so nothing is sent for them.
        if (null == message || Strings.isNullOrEmpty(message.getSenderID()) || !message.hasValidServerId()) {
            mLogger.d("-setLastReadRecvMessage with isRead=" + isRead + "; invalid message = " + message + " -> return; groupid=" + chatRoom.getGroupId());
            return;
        }

        mLogger.d("-setLastReadRecvMessage with isRead=" + isRead + "; with message = " + message + "; groupid=" + chatRoom.getGroupId());

        //the identifier is used to save the value when receiving response of set last read

        IQ iq = message.readRecvQuery(chatRoom.getRoomJID(), isRead);

        String iqId = SdkUtils.generateUUIDWithDefaultFormat();
        // Only read queries record the id and date that the response handler writes into the
        // receipt; received-only queries are sent without tracking.
        if (isRead) {
            uniqueSetLastReadMessageId = iqId;
            setLastReadMessageId = message.getServerId();
            setLastReadMessageDate = message.getDate();
        }
        iq.setStanzaId(iqId);//unique id as stanza id so that the response can be matched

        sendIQ(iq);
    }

    /**
     * Resets per-request state; newHistoryMessages is kept while paging so the first page can be
     * merged with the older one later.
     */
    private void onStartLoadingMessagesFromHistory() {
        mLogger.d("-onStartLoadingMessagesFromHistory : " + chatRoom.getGroupId());
        loadingChatHistory.set(true);
        lastReceivedMessageId = null;
        endOfHistoryReceived = false;
        if (!pagingChatHistory.get())
            newHistoryMessages = new ArrayList<>();
    }

    private void startLoadingHistory() {
        mLogger.d("-startLoadingHistory : " + chatRoom.getGroupId());
        // The child XML is built when the IQ is serialized, reading the current
        // historyStartingDate and historySincemsgnum; the message number is added only when set.
        IQ iq = new IQ("query", "urn:xmpp:muchistory") {

            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.rightAngleBracket();
                xml.element("group", XMPPOOBHistoryLoadTask.this.chatRoom.getRoomJID());

                HistoryWithPaginationElement since = new HistoryWithPaginationElement();

                since.setSince(historyStartingDate.get());
                if (historySincemsgnum.get() != null)
                    since.setSinceMsgNumber(historySincemsgnum.get());

                MUCInitialPresence mucInitialPresence = new MUCInitialPresence();
                mucInitialPresence.setHistory(since);
                xml.element(mucInitialPresence);

                return xml;
            }
        };

        if (shouldStop()) {
            completeTask();
        } else {
            // Flips from "will load" to "loading" before sending, so
            // hasValidLoadingHistoryInProgress stays true throughout.
            willLoadHistory.set(false);
            onStartLoadingMessagesFromHistory();

            mLogger.d("-send get history element : " + chatRoom.getGroupId());
            iq.setType(IQ.Type.get);
            iq.setStanzaId(this.uniqueHistoryId);

            XMPPConnection xmpp = getXmppConnection();
            if (null != xmpp) {
                // One listener object is reused; its filter admits only error IQs from the room
                // with this history id.
                if (mAuthIQResultListener == null) {
                    mAuthIQResultListener = new MAuthIQResultListener();
                }
                FromMatchesFilter fromRoomFilter = FromMatchesFilter.create(chatRoom.getRoomJID());
                AndFilter iqErrorFilter = new AndFilter(fromRoomFilter, new StanzaIdFilter(uniqueHistoryId), IQTypeFilter.ERROR);
                xmpp.addAsyncStanzaListener(mAuthIQResultListener, iqErrorFilter);
            }

            this.sendIQ(iq);
        }
    }

    private void getLastReadMessage() {
        getLastReadMessage(false);
    }

    /**
     * The flag chooses which id field holds the request, and that decides the handler: the date
     * variant goes to handleFetchHistoryLastReadMessageResponse, the other to
     * handleFetchLastReadMessageResponse.
     */
    private void getLastReadMessage(boolean loadingDateInfoForHistory) {

        IQ iq = new IQ("query", "urn:xmpp:mucreadrecv") {

            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.rightAngleBracket();
                xml.element("group", XMPPOOBHistoryLoadTask.this.chatRoom.getRoomJID());

                return xml;
            }
        };

        if (shouldStop()) {
            completeTask();
        } else {
            mLogger.d("-getLastReadMessage : " + chatRoom.getGroupId());
            String iqId = SdkUtils.generateUUIDWithDefaultFormat();
            if (loadingDateInfoForHistory)
                uniqueGetLastReadMessageIdForHistoryDate = iqId;
            else
                uniqueGetLastReadMessageId = iqId;
            iq.setType(IQ.Type.get);
            iq.setStanzaId(iqId);

            XMPPConnection xmpp = getXmppConnection();
            if (null != xmpp) {
                if (mLastReadMessageListener == null) {
                    mLastReadMessageListener = new MIQResultListener();
                }
                FromMatchesFilter fromRoomFilter = FromMatchesFilter.create(chatRoom.getRoomJID());
                // The filter is tied to this request's new id, so the listener ignores earlier
                // last-read requests.
                AndFilter lastReadInfoFilter = new AndFilter(fromRoomFilter, new StanzaIdFilter(iqId), new StanzaTypeFilter(HistoryLastReadInfoIQ.class));
                xmpp.addAsyncStanzaListener(mLastReadMessageListener, lastReadInfoFilter);
            }

            this.sendIQ(iq);
        }
    }

    /**
     * Stores the server's read and received markers locally, then derives the history start from
     * them and sends the history request; IQs of any other type are ignored.
     */
    private void handleFetchHistoryLastReadMessageResponse(IQ xmppResponseIQ) {
        if (xmppResponseIQ instanceof HistoryLastReadInfoIQ) {
            HistoryLastReadInfoIQ historyLastReadInfoIQ = (HistoryLastReadInfoIQ) xmppResponseIQ;

            ChatUserReceiptInfo receiptInfo = new ChatUserReceiptInfo();
            receiptInfo.setUserId(chatRoom.getJoiningUser().getUserId());
            receiptInfo.setRecv(historyLastReadInfoIQ.getLastRecvMessageId());
            if (historyLastReadInfoIQ.getLastRecvMessageTimestamp() != null)
                receiptInfo.setRecvTimestamp(historyLastReadInfoIQ.getLastRecvMessageTimestamp().getTime());
            receiptInfo.setRead(historyLastReadInfoIQ.getLastReadMessageId());
            if (historyLastReadInfoIQ.getLastReadMessageTimestamp() != null)
                receiptInfo.setReadTimestamp(historyLastReadInfoIQ.getLastReadMessageTimestamp().getTime());

            getDatabaseProxy().updateCurrentUserReceiptInfo(receiptInfo, this.chatRoom.getRoomJID());

            if (shouldStop()) {
                completeTask();
            } else {
                setInitialHistoryStartingDate(receiptInfo);
                startLoadingHistory();
            }
        }
    }

    /**
     * Works out the missed-message position from the last-read id and the newest message, reports
     * it through onReceivedMetadata, and finishes the task.
     */
    private void handleFetchLastReadMessageResponse(IQ xmppResponseIQ) {

        ChatMessage recentChatMessage = null;
        boolean startedFromNewMessages = false;

        if (xmppResponseIQ instanceof HistoryLastReadInfoIQ) {
            mLogger.d("-handleFetchLastReadMessageResponse received getLastReadMessageId iq response : " + chatRoom.getGroupId());
            HistoryLastReadInfoIQ historyLastReadInfoIQ = (HistoryLastReadInfoIQ) xmppResponseIQ;

            // Kept in the field, so onFinished later reports it.
            lastReadMessageId = historyLastReadInfoIQ.getLastReadMessageId();

            ChatUserReceiptInfo myReceiptInfo = new ChatUserReceiptInfo();
            myReceiptInfo.setUserId(chatRoom.getJoiningUser().getUserId());
            myReceiptInfo.setRecv(historyLastReadInfoIQ.getLastRecvMessageId());
            if (historyLastReadInfoIQ.getLastRecvMessageTimestamp() != null)
                myReceiptInfo.setRecvTimestamp(historyLastReadInfoIQ.getLastRecvMessageTimestamp().getTime());
            if (historyLastReadInfoIQ.getLastReadMessageTimestamp() != null)
                myReceiptInfo.setReadTimestamp(historyLastReadInfoIQ.getLastReadMessageTimestamp().getTime());
            myReceiptInfo.setRead(lastReadMessageId);

            // Last-read-only mode just stores the receipt and finishes.
            if (isToLoadOnlyLastRead) {
                getDatabaseProxy().updateCurrentUserReceiptInfo(myReceiptInfo, this.chatRoom.getRoomJID());

                mFinished.set(true);
                completeTask();
                return;
            }

            // Newest message comes from the just-loaded history, already sorted by date, or else
            // from the stored message that history started from.
            if (newHistoryMessages != null && !newHistoryMessages.isEmpty()) {
                recentChatMessage = newHistoryMessages.get(newHistoryMessages.size() - 1);
                startedFromNewMessages = true;
            } else {
                recentChatMessage = this.historyStartingMessage.get();
            }

            mLogger.d("-handleFetchLastReadMessageResponse : with last read messageId " + lastReadMessageId + " and message = " + recentChatMessage + " : " + this.chatRoom.getGroupId());
            // Nothing read and no known message: store the receipt and finish without metadata.
            if (Strings.isNullOrEmpty(lastReadMessageId) && recentChatMessage == null) {
                getDatabaseProxy().updateCurrentUserReceiptInfo(myReceiptInfo, this.chatRoom.getRoomJID());

                mFinished.set(true);
                completeTask();

            } else {
                int recentMessageIndex = 0;
                if (recentChatMessage != null) {
                    recentMessageIndex = recentChatMessage.readCountNumberFromIdentifier();
                }

                // E.g. newest counter 42 and last-read counter 37 give 5, and the server's read id
                // is kept; the count is only logged, and the listener receives readMessageId and
                // recentChatMessage.
                int readMessageCount = recentMessageIndex - SdkUtils.readCounterFromString(lastReadMessageId);
                String readMessageId = lastReadMessageId;
                // Read counter ahead of the newest, e.g. 30 against 35: without new history the
                // newest stored message is reloaded and becomes the read id; with new history the
                // newest loaded message's id is used and the count becomes 30. A newest counter of
                // 0 gives -1.
                if (readMessageCount < 0) {
                    if (recentMessageIndex > 0) {
                        //last read counter is ahead of the most recent message: invalid case
                        if (!startedFromNewMessages) {
                            //load the most recent message from the database
                            recentChatMessage = this.getDatabaseProxy().getMostRecentMessageForRoom(chatRoom.getRoomJID());
                            recentMessageIndex = -1;
                        }

                        readMessageId = recentChatMessage != null ? recentChatMessage.getServerId() : null;
                        readMessageCount = recentMessageIndex;
                    } else {
                        readMessageCount = -1;
                    }
                } else if (readMessageCount > 0 && Strings.isNullOrEmpty(readMessageId)) {
                    //invalid lastReadMessageId
                    readMessageCount = -1;
                }


                //update the current receipt info
                myReceiptInfo.setRead(lastReadMessageId);
                getDatabaseProxy().updateCurrentUserReceiptInfo(myReceiptInfo, this.chatRoom.getRoomJID());
                mLogger.d("-handleFetchLastReadMessageResponse: new readcount is = " + readMessageCount + " for room :" + chatRoom.getGroupId());

                // Checks only that a reference exists; an emptied WeakReference throws inside, and
                // the finally block still finishes the task.
                if (loadTaskListener != null) {
                    //report the metadata to the listener
                    GroupMissedMessagesMetadata missedMessagesMetadata = new GroupMissedMessagesMetadata(readMessageId, recentChatMessage);
                    try {
                        mLogger.d("call onReceivedMetadata : " + chatRoom.getGroupId());
                        getLoadTaskListener().onReceivedMetadata(this.chatRoom, missedMessagesMetadata);
                    } catch (NullPointerException ne) {
                        mLogger.d("no load task listener onReceivedMetadata : " + chatRoom.getGroupId());
                    } finally {
                        mFinished.set(true);
                        completeTask();
                    }
                    return;
                }

            }
        } else {
            // Any other response type marks the task as failed before finishing.
            mFailed.set(true);
        }

        mFinished.set(true);
        completeTask();
    }

    /**
     * Starts the registration request through the facade's ApiProxy and keeps the call so
     * completeTask can cancel it.
     */
    private void registerToMessagingInActiveGroup(final IApiProxy.RegisterToMessagingListener listener) {
        final GroupId groupId = chatRoom.getGroupId();
        IApiProxy apiProxy = (IApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");

        if (shouldStop()) {
            completeTask();
        } else {
            mLogger.d("-start to register for messaging in group chat -- (" + groupId + ")");
            Call mRegisterToMessagingCall = apiProxy.registerToMessagingInGroup(groupId, listener);
            // Stored in the AtomicReference that cancelRegisterToMessaging cancels.
            registerToMessagingCall.set(mRegisterToMessagingCall);
        }
    }

    private void cancelRegisterToMessaging() {
        ApiUtil.cancelOperation(registerToMessagingCall, "RegisterToMessaging", mLogger);
    }

    /**
     * Runs once the end tag has arrived and no message is pending; it reports the newest message
     * as received, then either requests one older page or moves on to the last-read request.
     */
    private void onReceivedCompleteInitialRoomHistory() {

        // History was answered, so its error listener is no longer needed.
        XMPPConnection xmpp = getXmppConnection();
        if (null != xmpp && mAuthIQResultListener != null)
            xmpp.removeAsyncStanzaListener(mAuthIQResultListener);

        if (newHistoryMessages != null && !newHistoryMessages.isEmpty()) {
            // Sorted by date so that the last element is the newest message and the first is the
            // oldest.
            Collections.sort(newHistoryMessages, new Comparator<ChatMessage>() {
                @Override
                public int compare(ChatMessage lhs, ChatMessage rhs) {
                    return lhs.getDate().compareTo(rhs.getDate());
                }
            });
            ChatMessage recentChatMessage = newHistoryMessages.get(newHistoryMessages.size() - 1);
            setLastReadRecvMessage(recentChatMessage, false);
        } else if (pagingHistoryMessages != null && !pagingHistoryMessages.isEmpty()) {
            Collections.sort(pagingHistoryMessages, new Comparator<ChatMessage>() {
                @Override
                public int compare(ChatMessage lhs, ChatMessage rhs) {
                    return lhs.getDate().compareTo(rhs.getDate());
                }
            });
            ChatMessage recentChatMessage = pagingHistoryMessages.get(pagingHistoryMessages.size() - 1);
            setLastReadRecvMessage(recentChatMessage, false);
        }

        // Older-page step: e.g. pageSize 20 and oldest new message counter 105 give since 106 - 20
        // = 86; with no new messages the counter is 0, since is 1, and 1 is at most 20, so since
        // stays 1.
        if (historyMustLoadPageBefore.get()) {
            //do not finish, but continue to load a page before
            historyMustLoadPageBefore.set(false);
            pagingChatHistory.set(true);
            // Paging state is set before startLoadingHistory so the next page's messages go into
            // this list.
            pagingHistoryMessages = new ArrayList<>();
            lastReceivedMessageId = null;
            endOfHistoryReceived = false;

            int pageSize = this.getConfigurationsProxy().getMessagingPageSize();
            int since = 1;
            int offset = 1;
            ChatMessage firstMessageOfNewMessages = null;
            if (newHistoryMessages != null && !newHistoryMessages.isEmpty()) {
                firstMessageOfNewMessages = this.newHistoryMessages.get(0);
            }
            int mostRecentIdFirstMessage = 0;
            if (null != firstMessageOfNewMessages)
                mostRecentIdFirstMessage = SdkUtils.readCounterFromString(firstMessageOfNewMessages.getServerId());

            since = mostRecentIdFirstMessage + offset;
            if (since > pageSize) {
                since -= pageSize;
            } else {
                since = 1;
            }
            historySincemsgnum.set(since);
            historyStartingDate.set(new Date(0));
            startLoadingHistory();

        } else {
            loadingChatHistory.set(false);
            // Merge keeps chronological order: the older page comes first, then the first
            // request's messages, and the result becomes newHistoryMessages for
            // handleFetchLastReadMessageResponse.
            if (pagingChatHistory.get()) {
                pagingChatHistory.set(false);
                //merge newHistoryMessages and pagingHistoryMessages
                pagingHistoryMessages.addAll(newHistoryMessages);
                newHistoryMessages = pagingHistoryMessages;
            }
            // Requests the last-read info without the date variant, so the response reaches
            // handleFetchLastReadMessageResponse.
            this.getLastReadMessage();
        }
    }

    /**
     * Adds a message to the list of the active request and clears the pending id when it matches;
     * once the end tag has also been seen, history is complete.
     */
    private void accumulateMessages(ChatMessage message, String lastMessageId) {
        if (message != null) {
            if (pagingChatHistory.get())
                pagingHistoryMessages.add(message);
            else
                newHistoryMessages.add(message);
        }

        // An id that does not match the pending one leaves it set, so completion waits for the
        // newest stanza.
        if (null != lastMessageId && lastMessageId.equals(lastReceivedMessageId)) {
            lastReceivedMessageId = null;
        }
        if (endOfHistoryReceived && lastReceivedMessageId == null) {
            onReceivedCompleteInitialRoomHistory();
        }
    }
}
