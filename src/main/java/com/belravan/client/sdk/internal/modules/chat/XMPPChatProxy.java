/*
 * Keeps one Smack XMPP TCP connection for group chat and drives its life through the state-machine
 * context `_fsm`. Connect, login and disconnect run in order on a single stream executor, and
 * `connectionLock` guards every swap of the connection field. Smack's connection callbacks feed
 * events back into the state machine. Each room's work goes to an XMPPRoomFSMProxy kept in
 * `roomProxies`, and rooms wait in `roomsToJoinQueue` until `processJoinQueue` runs. Out-of-band
 * history loading lives on its own single-thread executor, and a separate batch path uploads files
 * and link previews before posting message bodies to several groups at once.
 */
package com.belravan.client.sdk.internal.modules.chat;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatMessageParsedTextBody;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.chat.ContentProgress;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.chat.LinkData;
import com.belravan.client.sdk.dataobjects.group.ChatMedia;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.UserNotificationsProxy;
import com.belravan.client.sdk.internal.modules.chat.extensions.HistoryLastReadInfoProvider;
import com.belravan.client.sdk.internal.modules.chat.extensions.ReadRecvStateElementProvider;
import com.belravan.client.sdk.internal.modules.chat.extensions.SimpleExtensionProvider;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Foreground;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.debugger.ReflectionDebuggerFactory;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sm.StreamManagementException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class XMPPChatProxy extends Proxy implements IXMPPChatProxy, XMPPOOBHistoryLoadTask.HistoryLoadTaskListener {
    public static final String NAME = "XMPPChatProxy";
    /**
     * SharedPreferences key for the persisted string set of group identifiers that
     * `addMarkedGroupReadAndUpdate` records.
     */
    private static final String MARK_CHAT_MESSAGES_KEY = "markedChatMessagesRead";
    /**
     * Pool sizing for history tasks: 8 core threads and at most 17 (8 * 2 + 1), with idle threads
     * above the core count ending after 1 second.
     */
    private static final int CORE_POOL_SIZE = 8;
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2 + 1;
    private static final int KEEP_ALIVE = 1;
    /**
     * The queue is bounded at 256. A ThreadPoolExecutor only starts threads beyond the core 8 once
     * this queue is full, and with the default policy it rejects work when both the queue and all
     * 17 threads are taken. It is static so that the cancel helpers below can reach queued work
     * directly.
     */
    private static final BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue<>(256);
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, sWorkQueue);
    private Logger mLogger = new Logger(this);
    private MultiUserChatManager mChatManager;
    private ChatMediaProxy mChatMediaProxy;

    /**
     * The facade is held weakly so this proxy does not keep it alive. Every lookup below
     * dereferences it without a null check, so each one assumes the facade is still reachable.
     */
    private WeakReference<IFacade> facadeWeakReference;
    private String mServerAddress;
    private String mServiceName;
    /**
     * The login user name, taken from the constructor's user name with the service domain suffix
     * removed.
     */
    private String myJID;
    private String myPassword;

    private XMPPTCPConnection mXMPPTCPConnection;
    /**
     * The state machine is given this proxy at construction. The public `connect`, `disconnect`,
     * `reconnect` and event methods forward to it.
     */
    private XMPPStreamFSMContext _fsm;

    /**
     * Guards reads and replacements of `mXMPPTCPConnection`, and of `mChatManager` during
     * disconnect. It must be reentrant because `connectToStream` holds it while
     * `initialiseConnection` locks it again.
     */
    private final ReentrantLock connectionLock = new ReentrantLock();
    /**
     * Guards `roomsToJoinQueue`. When a method also needs the instance monitor, it takes this lock
     * first and the monitor second, as `queueJoinRoom` and `leaveAllRoomsAndMoveToJoinQueue` both
     * do, so the two locks are never taken in opposite orders.
     */
    private final ReentrantLock roomsToJoinQueueLock;

    private final AtomicBoolean shouldReconnect = new AtomicBoolean();
    /**
     * Counts reconnection failures reported by Smack. When it reaches 3, automatic reconnection is
     * turned off and the session is notified. It goes back to 0 on each new connection, on
     * disconnect and in `resetStream`.
     */
    private final AtomicInteger connectRetriesCounter = new AtomicInteger(0);
    /**
     * Listener bound to the current connection's counter. `disconnectFromStream` detaches it
     * before closing that connection.
     */
    private XMPPConnectionListener mConnectionListener;

    /**
     * Posts work to the Android main looper. Disconnect events, post-disconnect actions and
     * notification processing are delivered through it rather than on the background executors.
     */
    protected final Handler mMainThreadHandler;
    private PingManager mPingManager;
    private ReconnectionManager mReconnectionManager;

    /**
     * Single thread, so connect, login and disconnect run one at a time in the order they were
     * submitted. A disconnect queued after a connect waits until that blocking connect returns.
     */
    private final ExecutorService streamExecutorService;

    /**
     * Working copy of the persisted set. It is replaced by a fresh HashSet in the constructor so
     * that the stored instance is never modified in place.
     */
    private Set<String> markedGroups;

    /**
     * Guarded by this instance's monitor. The synchronized methods read and change it, and
     * `resetStream` and `leaveAllRooms` clear it.
     */
    private final Map<GroupId, XMPPRoomFSMProxy> roomProxies;
    /**
     * Rooms waiting for `processJoinQueue`. It is read and changed only while
     * `roomsToJoinQueueLock` is held.
     */
    private final List<GroupChatRoom> roomsToJoinQueue;
    /**
     * Every read and write of `loadingOOBHistoryRooms` happens inside tasks submitted to this
     * single thread, which is why that list is a plain ArrayList.
     */
    private final ExecutorService queueingBackgroundHistoryExecutorService;
    /**
     * Maps each group to its current history load task. An entry is added when a task starts and
     * removed in `onFinished` or by `cancelAllOOBHistoryLoadingOperations`.
     */
    private Map<GroupId, XMPPOOBHistoryLoadTask> loadingOOBHistoryTasks;
    private List<GroupChatRoom> loadingOOBHistoryRooms;

    /**
     * State for one batch of external messages. `outgoingFilesNumber` counts the file messages,
     * and `outgoingFileIndex` is the zero-based index of the file now uploading, or -1 before the
     * first upload. `outgoingFileMessage` is the message whose upload is running.
     */
    private final List<ChatMessage> outgoingMessagesQueue = new ArrayList<>();
    private float outgoingFileProgress;
    private int outgoingFilesNumber = 0;
    private int outgoingFileIndex = -1;
    private List<GroupId> outgoingGroupIds = new ArrayList<>();
    private ChatMessage outgoingFileMessage = null;

    private boolean isconnected = false;

    /**
     * Only creates the executors, collections and state machine, and loads the marked-group set.
     * No connection is opened until `connectToStream` runs.
     */
    public XMPPChatProxy(IFacade facade, String userName, String password, String server) {
        super(NAME);

        facadeWeakReference = new WeakReference<>(facade);
        roomProxies = new HashMap<>();
        roomsToJoinQueue = new ArrayList<>();
        roomsToJoinQueueLock = new ReentrantLock();
        queueingBackgroundHistoryExecutorService = Executors.newSingleThreadExecutor();

        loadingOOBHistoryTasks = Collections.synchronizedMap(new HashMap<GroupId, XMPPOOBHistoryLoadTask>());

        loadingOOBHistoryRooms = new ArrayList<>();
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        streamExecutorService = Executors.newSingleThreadExecutor();

        mServerAddress = server;
        mServiceName = "xmpp.chat.example";
        myJID = userName.replace("@xmpp.chat.example", "");
        myPassword = password;
        _fsm = new XMPPStreamFSMContext(this);
        // State-machine debug output goes through the class logger.
        _fsm.setDebugStream(new LoggerPrintStream(mLogger));
        _fsm.setDebugFlag(true);
        configureSmack();

        // On first use an empty set is written so the key exists. The copy below it is needed
        // because the set returned by `getStringSet` must not be modified by the caller.
        SharedPreferences sharedPreferences = getSdkProxy().getSharedPreferences();
        markedGroups = sharedPreferences.getStringSet(MARK_CHAT_MESSAGES_KEY, null);
        if (markedGroups == null) {
            markedGroups = new HashSet<>();
            sharedPreferences.edit().putStringSet(MARK_CHAT_MESSAGES_KEY, markedGroups).commit();
        }
        markedGroups = new HashSet<>(markedGroups);
    }

    /**
     * Adds the group in memory and persists it. The write uses a new set built from the stored one
     * rather than the returned instance. `commit` writes synchronously on the calling thread, so
     * calling this on the main thread blocks it for the disk write.
     */
    public void addMarkedGroupReadAndUpdate(GroupId groupId) {
        markedGroups.add(groupId.getIdentifier());

        SharedPreferences sharedPreferences = getSdkProxy().getSharedPreferences();
        Set<String> stringSet = sharedPreferences.getStringSet(MARK_CHAT_MESSAGES_KEY, new HashSet<String>());
        Set<String> set = new HashSet<>(stringSet);
        set.add(groupId.getIdentifier());
        sharedPreferences.edit().putStringSet(MARK_CHAT_MESSAGES_KEY, set).commit();
    }

    private XMPPStreamFSMContext getFSMContext() {
        return _fsm;
    }

    /**
     * Both settings are static Smack state, so they affect every connection created in the process
     * and not only this proxy's.
     */
    private void configureSmack() {
        mLogger.d("-configureSmack-");
        SmackConfiguration.DEBUG = true;
        ReflectionDebuggerFactory.setDebuggerClass(XMPPChatDebugger.class);
    }

    /**
     * Builds a fresh connection with its listener, ping manager, reconnection manager and MUC
     * manager, all bound to that connection. It is only reached from `connectToStream` while
     * `connectionLock` is already held.
     */
    private void initialiseConnection() {
        connectionLock.lock();
        XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
        configBuilder.setServiceName(mServiceName);
        configBuilder.setHost(mServerAddress);
        // The port comes from the JVM system property named by
        // `ApiConfiguration.XMPP_PORT_PROPERTY` and falls back to 443 when the property is unset
        // or not a number. TLS is required.
        configBuilder.setPort(Integer.getInteger(ApiConfiguration.XMPP_PORT_PROPERTY, 443));
        configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        configBuilder.setDebuggerEnabled(SmackConfiguration.DEBUG);
        configBuilder.setSendPresence(true);
        resetConnectRetries();

        mXMPPTCPConnection = new XMPPTCPConnection(configBuilder.build());
        mLogger.d("initialiseConnection: number " + mXMPPTCPConnection.getConnectionCounter());

        // Stream management lets a dropped stream be resumed, and `authenticateOnStream` skips
        // login when resumption is possible.
        mXMPPTCPConnection.setUseStreamManagement(true);

        // The listener records this connection's counter so that `connected` can reject callbacks
        // carrying a different counter.
        mConnectionListener = new XMPPConnectionListener(mXMPPTCPConnection.getConnectionCounter());
        mXMPPTCPConnection.addConnectionListener(mConnectionListener);

        mLogger.d("initialiseConnection: configure ping and reconnection managers");
        // A default interval of 0 keeps the ping manager from scheduling periodic server pings for
        // connections created after this call.
        PingManager.setDefaultPingInterval(0);
        mPingManager = PingManager.getInstanceFor(mXMPPTCPConnection);

        // Smack retries on its own with a fixed delay of 2 seconds between attempts.
        // `reconnectionFailed` and `disconnectFromStream` can turn this off again.
        ReconnectionManager.setEnabledPerDefault(true);
        ReconnectionManager.setDefaultFixedDelay(2);
        mReconnectionManager = ReconnectionManager.getInstanceFor(mXMPPTCPConnection);
        mReconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
        mReconnectionManager.enableAutomaticReconnection();
        mChatManager = MultiUserChatManager.getInstanceFor(mXMPPTCPConnection);
        // The lock is released before the providers are registered. Those registrations are
        // global, so repeating them on every new connection replaces the same entries.
        connectionLock.unlock();

        configProvider();
    }

    /**
     * Returns null when no proxy exists for the group. Callers below treat that as "room not
     * known" and mostly do nothing.
     */
    private synchronized XMPPRoomFSMProxy getRoomProxy(GroupId groupId) {
        return roomProxies.get(groupId);
    }

    /**
     * The `chatRoom` argument is only used when a proxy is created. A later call for the same
     * group returns the first proxy unchanged, even if a different room object is passed.
     */
    private synchronized XMPPRoomFSMProxy getOrCreateRoomProxy(GroupId groupId, GroupChatRoom chatRoom) {
        XMPPRoomFSMProxy xmppRoomFSMProxy = roomProxies.get(groupId);
        if (xmppRoomFSMProxy == null) {
            xmppRoomFSMProxy = new XMPPRoomFSMProxy(facadeWeakReference.get(), this, chatRoom);
            roomProxies.put(groupId, xmppRoomFSMProxy);
        }
        return xmppRoomFSMProxy;
    }

    /**
     * Smack's manager hands back the MultiUserChat it already holds for that JID or creates one.
     * This needs an initialised connection, because `mChatManager` is null before the first
     * connect and after `disconnectFromStream`.
     */
    public MultiUserChat getOrCreateChat(String roomJid) {
        return mChatManager.getMultiUserChat(roomJid);
    }

    public XMPPTCPConnection getXMPPTCPConnection() {
        return mXMPPTCPConnection;
    }

    /**
     * Each proxy lookup goes through the facade by registered name and casts to the expected type,
     * so the facade must hold a proxy of that type under that name.
     */
    private SdkProxy getSdkProxy() {
        return (SdkProxy) (facadeWeakReference.get().retrieveProxy("SdkProxy"));
    }

    private SessionProxy getSessionProxy() {
        return (SessionProxy) (facadeWeakReference.get().retrieveProxy("SessionProxy"));
    }

    private UserNotificationsProxy getUserNotificationsProxy() {
        return (UserNotificationsProxy) (facadeWeakReference.get().retrieveProxy("UserNotificationsProxy"));
    }

    private ChatDatabaseProxy getDatabaseProxy() {
        return (ChatDatabaseProxy) (facadeWeakReference.get().retrieveProxy("ChatDatabaseProxy"));
    }

    private ApiProxy getApiProxy() {
        return (ApiProxy) (facadeWeakReference.get().retrieveProxy("ApiProxy"));
    }

    public Set<String> getMarkedGroups() {
        return markedGroups;
    }

    /**
     * Runs under the monitor so `roomProxies` cannot change while each room is told the new state.
     */
    public synchronized void onAppForegroundStateChanged(boolean isForeground) {
        XMPPRoomFSMProxy xmppRoomFSMProxy;
        for (Iterator<XMPPRoomFSMProxy> iter = roomProxies.values().iterator(); iter.hasNext(); ) {
            xmppRoomFSMProxy = iter.next();
            xmppRoomFSMProxy.onAppForegroundStateChanged(isForeground);
        }
    }

    /**
     * Any exception, such as the NullPointerException when no connection exists, is logged and
     * reported as not connected.
     */
    public boolean isStreamConnected() {
        boolean isConnected = false;
        try {
            isConnected = getXMPPTCPConnection().isConnected();
        } catch (Exception e) {
            mLogger.d("exception on getting isStreamConnected: " + e);
        }
        return isConnected;
    }

    /**
     * True before the first connect and again once `disconnectFromStream` has cleared the field.
     */
    public boolean streamHasToBeRestarted() {
        return mXMPPTCPConnection == null;
    }

    @Override
    public boolean shouldReconnect() {
        return shouldReconnect.get();
    }

    @Override
    public void setShouldReconnect(boolean value) {
        shouldReconnect.set(value);
    }

    /**
     * Turns automatic reconnection back on for the current manager, for example after
     * `reconnectionFailed` turned it off on the third failure. It does nothing when no manager
     * exists.
     */
    @Override
    public void manuallyAutoReconnectStream() {
        if (mReconnectionManager != null)
            mReconnectionManager.enableAutomaticReconnection();
    }

    @Override
    public synchronized void resetStream() {
        setShouldReconnect(false);
        resetConnectRetries();
        cancelAllOOBHistoryLoadingOperations();

        for (Map.Entry<GroupId, XMPPRoomFSMProxy> stringXMPPRoomFSMProxyEntry : roomProxies.entrySet()) {
            stringXMPPRoomFSMProxyEntry.getValue().deactivateRoom();
        }
        roomProxies.clear();
        disconnectFromStream();
    }

    /**
     * Returns the new count. For example, the third failure returns 3, which sends
     * `reconnectionFailed` into its give-up branch.
     */
    public int incrementNumberOfConnectRetries() {
        int number = connectRetriesCounter.incrementAndGet();
        mLogger.d("incrementNumberOfConnectRetries: " + number);
        return number;
    }

    @Override
    public void resetConnectRetries() {
        mLogger.d("-resetConnectRetries-");
        connectRetriesCounter.set(0);
    }

    @Override
    public void connectToStream() {
        streamExecutorService.submit(new Runnable() {
            public void run() {
                connectionLock.lock();
                if (mXMPPTCPConnection == null) {
                    initialiseConnection();
                }
                connectionLock.unlock();

                mLogger.d("connectToStream: XMPP connecting...." + mXMPPTCPConnection.getConnectionCounter());
                try {
                    mXMPPTCPConnection.connect();
                } catch (IOException e) {
                    mLogger.e(" IOException: " + e.getMessage());
                    reportAboutConnectException(e);
                } catch (SmackException e) {
                    mLogger.e("SMACKException: " + e.getMessage());
                    if (!(e instanceof SmackException.AlreadyConnectedException)) {
                        reportAboutConnectException(e);
                    }
                } catch (XMPPException e) {
                    mLogger.e("connect(XMPPException: " + e.getMessage());
                    reportAboutConnectException(e);
                }
            }
        });
    }

    /**
     * Calls the ReconnectionManager's non-public `reconnect` method by reflection to start its
     * retry loop after a failed first connect. If that call fails it is only logged. Either way
     * the failure is then posted to the main thread as a disconnect event for the state machine.
     */
    private void reportAboutConnectException(final Exception e) {
        try {
            Method reconnectMethod = mReconnectionManager.getClass().getDeclaredMethod("reconnect");
            reconnectMethod.setAccessible(true);
            reconnectMethod.invoke(mReconnectionManager);
        } catch (Exception e1) {
            mLogger.e("mReconnectionManager no reconnect", e1);
        }

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                disconnectedFromStream(e);
            }
        });
    }

    @Override
    public void authenticateOnStream() {
        streamExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (mXMPPTCPConnection == null) {
                    authenticationFailed(null);
                    return;
                }

                // When Smack can resume the previous stream-management session, `login` is skipped
                // and no success or failure is reported from here.
                if (mXMPPTCPConnection.isSmResumptionPossible()) {
                    mLogger.i("xmpp stream resumption is possible: will resume and should auth -> no login");
                    return;
                }

                try {
                    mXMPPTCPConnection.login(myJID, myPassword);
                    mLogger.i("XMPPConnection logged in to the xmpp server!");
                } catch (XMPPException | SmackException | IOException e) {
                    mLogger.i("XMPPException (leads to authenticationFailed transition) : " + e.getMessage());
                    e.printStackTrace();
                    authenticationFailed(e);
                }
            }
        });
    }

    @Override
    public void disconnectFromStream() {
        disconnectFromStream(null);
    }

    /**
     * Runs on the stream executor. Under the lock it takes the connection, clears the field, the
     * retry counter and the chat manager, so other threads see no connection at once and the next
     * `connectToStream` builds a new one. The slower work of detaching, disconnecting and stopping
     * reconnection happens after the lock is released.
     */
    public void disconnectFromStream(final Runnable postDisconnectRunnable) {
        mLogger.d("-disconnectFromStream call-");
        streamExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                mLogger.d("xmpp disconnectFromStream runnable running-");
                connectionLock.lock();
                XMPPTCPConnection connection = mXMPPTCPConnection;
                // With nothing to disconnect, queued history rooms are still failed and the post
                // action still runs, so a connect chained by `reinitializeStreamConnection`
                // happens either way.
                if (connection == null) {
                    connectionLock.unlock();
                    mLogger.d("xmpp disconnectFromStream -> no connection -> post runnable-");
                    failAllHistoryRoomsinQueue();
                    if (postDisconnectRunnable != null) {
                        mMainThreadHandler.post(postDisconnectRunnable);
                    }
                    return;
                }
                mXMPPTCPConnection = null;
                resetConnectRetries();
                mChatManager = null;
                connectionLock.unlock();

                failAllHistoryRoomsinQueue();

                final int oldConnectionCounter = connection.getConnectionCounter();
                mLogger.d("xmpp disconnectFromStream: disconnect actual connection: " + oldConnectionCounter);
                try {
                    // The listener is removed before `disconnect()` so the closing callback of
                    // this old connection does not reach the state machine. The disconnect event
                    // is reported explicitly below instead.
                    connection.removeConnectionListener(mConnectionListener);
                    mConnectionListener = null;
                    mLogger.d("xmpp calling xmppConnection.disconnect(): " + oldConnectionCounter);
                    connection.disconnect();
                } catch (Exception e) {
                    mLogger.w("xmpp disconnectFromStream exception: " + e);
                }

                try {
                    mLogger.d("xmpp disconnectFromStream: stop ping and stop reconnect: " + oldConnectionCounter);
                    mPingManager = null;
                    // Automatic reconnection is turned off so the old connection is not revived.
                    // The manager field is cleared in `finally` even if turning it off throws, for
                    // example when the field was already null.
                    mReconnectionManager.disableAutomaticReconnection();
                } catch (Exception e) {
                    mLogger.w("xmpp (" + oldConnectionCounter + ") disconnectFromStream exception: " + e);
                } finally {
                    mReconnectionManager = null;
                }
                // The disconnect is reported only if no new connection has been set since the
                // field was cleared.
                if (mXMPPTCPConnection == null) {
                    disconnectedFromStream(null);
                }
                // The post action runs on the main thread only after the disconnect above has
                // returned.
                if (postDisconnectRunnable != null) {
                    mMainThreadHandler.post(postDisconnectRunnable);
                }
            }
        });
    }

    @Override
    public void reinitializeStreamConnection(boolean forceDisconnect) {
        mLogger.d("reinitializeStreamConnection with forceDisconnect " + forceDisconnect);

        Runnable toConnectRunnable = new Runnable() {
            @Override
            public void run() {
                mLogger.d("reinitializeStreamConnection at point: to connect! ");
                connect();
            }
        };

        if (forceDisconnect == false) {
            XMPPTCPConnection connection = mXMPPTCPConnection;
            if (connection == null || !connection.isConnected()) {
                mLogger.d("reinitializeStreamConnection at point 1 ");
                toConnectRunnable.run();
                return;
            }
        }
        mLogger.d("reinitializeStreamConnection: stream connected (or forceDisconnect=" + forceDisconnect + ")  -> disconnect first");
        disconnectFromStream(toConnectRunnable);
    }

    /**
     * Sends an unavailable presence on the current connection, which must exist. A
     * NotConnectedException is only logged.
     */
    public void goOffline() {
        try {
            mXMPPTCPConnection.sendStanza(new Presence(Presence.Type.unavailable));
        } catch (SmackException.NotConnectedException e) {
            mLogger.e("xmpp.goOffline() exception = " + e);
        }
    }

    @Override
    public void goOnline() {
    }

    /**
     * Like the other per-room forwards down to `revalidateChatFiles`, this does nothing when the
     * group has no room proxy.
     */
    public void sendTextMessage(ChatTextMessageContent content) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(content.getGroupId());
        if (roomProxy != null) {
            roomProxy.sendTextMessage(content);
        }
    }

    public void sendLinkMessage(ChatTextMessageContent content) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(content.getGroupId());
        if (roomProxy != null) {
            roomProxy.sendLinkMessage(content);
        }
    }

    public void sendFileMessage(ChatFileMessageContent content) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(content.getGroupId());
        if (roomProxy != null) {
            roomProxy.sendFileMessage(content);
        }
    }

    public void downloadContentItem(ContentItem contentItem) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(contentItem.getGroupId());
        if (roomProxy != null) {
            roomProxy.downloadContentItem(contentItem);
        }
    }

    public void cancelUploadingContentItem(ContentItem contentItem) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(contentItem.getGroupId());
        if (roomProxy != null) {
            roomProxy.cancelUploadingContentItem(contentItem);
        }
    }

    public void redownloadChatMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (roomProxy != null) {
            roomProxy.redownloadChatMessage(chatMessage);
        }
    }

    /**
     * Unlike the other forwards, a missing room proxy here makes the message fail visibly: it is
     * marked FAILED_TO_SEND and a failure notification is sent.
     */
    public void resendChatMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (roomProxy != null) {
            roomProxy.resendChatMessage(chatMessage);
        } else {
            chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
            facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend", chatMessage);
        }
    }

    public void revalidateChatFiles(GroupId groupId) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (roomProxy != null) {
            roomProxy.revalidateChatFiles();
        }
    }

    /**
     * Returns null, not an empty map, when the group has no room proxy.
     */
    public Map<UserId, ChatUserReceiptInfo> receiptInfosForMessage(GroupId groupId, ChatMessage chatMessage) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (roomProxy != null) {
            return roomProxy.receiptInfosForMessage(chatMessage);
        }
        return null;
    }

    /**
     * The chat state is sent only while the stream is authenticated and the room proxy exists.
     * Otherwise it is silently dropped.
     */
    public void sendChatState(GroupId groupId, ChatState chatState) {
        ChatMessage message = new ChatMessage(chatState);
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (mXMPPTCPConnection != null && mXMPPTCPConnection.isAuthenticated() && roomProxy != null) {
            roomProxy.sendUserState(message);
        }
    }

    /**
     * Builds external messages tied to a placeholder room that has no group and the logged-in
     * user, then delivers them to every group in `groupIds`. Plain text needs no preparation. A
     * link needs its preview extracted and a file needs uploading, and either one sets
     * `isUploading`. Without such work the bodies are posted at once. Otherwise the first message
     * with a main content item starts a chain that steps through the queue one message at a time.
     */
    public void sendChatMessagesWithContents(List<ChatMessageContent> chatMessageContentList, final List<GroupId> groupIds) {
        mChatMediaProxy = (ChatMediaProxy) (facadeWeakReference.get().retrieveProxy("ChatMediaProxy"));
        outgoingFilesNumber = 0;
        boolean isUploading = false;
        outgoingMessagesQueue.clear();

        User user = getSdkProxy().loggedInUser();
        GroupChatRoom groupChatRoom = new GroupChatRoom(null, user);

        ChatMessage m = null;
        for (ChatMessageContent chatMessageContent : chatMessageContentList) {
            if (chatMessageContent instanceof ChatTextMessageContent) {
                ChatTextMessageContent content = (ChatTextMessageContent) chatMessageContent;
                if (Strings.isNullOrEmpty(content.getLink())) {
                    m = XMPPRoomFSMProxy.createTextMessage(content, groupChatRoom);
                } else {
                    m = XMPPRoomFSMProxy.createLinkMessage(content, null, groupChatRoom);
                    isUploading = true;
                }
            } else if (chatMessageContent instanceof ChatFileMessageContent) {
                m = XMPPRoomFSMProxy.createFileMessage((ChatFileMessageContent) chatMessageContent, groupChatRoom);
                outgoingFilesNumber++;
                isUploading = true;
            }
            if (m != null) {
                m.setExternalMessage(true);
                outgoingMessagesQueue.add(m);
            }
        }

        // A copy is stored so later changes to the caller's list do not affect this batch.
        this.outgoingGroupIds = new ArrayList<GroupId>(groupIds);
        if (!isUploading) {
            sendPostMessagesRequest();
        } else {
            // Progress state is reset for the new batch. The file index starts at -1 so the first
            // upload moves it to 0.
            outgoingFileProgress = 0;
            outgoingFileIndex = -1;
            outgoingFileMessage = null;

            for (ChatMessage chatMessage : outgoingMessagesQueue) {
                if (chatMessage.mainContentItem() != null) {
                    proceedWithNextMessage(chatMessage);
                    break;
                }
            }
        }
    }

    /**
     * For each target group it gathers one body per message, skipping messages that failed to
     * send, and drops groups that end up with no bodies. All remaining groups go in one API call.
     * For example, with two groups and three messages of which one failed, each group gets two
     * bodies. If no group has any body, a general failure notification is sent instead.
     */
    private void sendPostMessagesRequest() {
        List<GroupId> groupIds = new ArrayList<>();
        List<List<ChatMessageParsedTextBody>> allMessageBodies = new ArrayList<>();
        boolean hasMessages = false;
        for (GroupId groupId : outgoingGroupIds) {

            List<ChatMessageParsedTextBody> messageBodies = new ArrayList<>();

            for (ChatMessage m : outgoingMessagesQueue) {
                ContentItem mainContentItem = m.mainContentItem();
                if (mainContentItem != null) {
                    // Local copies of uploaded media are deleted when ChatMediaProxy maps their
                    // paths to a Uri. This runs once per group, so after the first group the files
                    // are already gone and `delete` just returns false.
                    Uri thumbImageUri = ChatMediaProxy.uriUnderBudMediaFromPath(mainContentItem.getLocalThumbnailFilePath());
                    if (thumbImageUri != null) {
                        new File(thumbImageUri.getPath()).delete();
                    }

                    Uri imageUri = ChatMediaProxy.uriUnderBudMediaFromPath(mainContentItem.getLocalFilePath());
                    if (imageUri != null) {
                        new File(imageUri.getPath()).delete();
                    }
                }
                if (m.getDeliveryStatus() == ChatMessage.DeliveryStatus.FAILED_TO_SEND) {
                    continue;
                }
                ChatMessageParsedTextBody messageBody = m.createXMPPBody(groupId);
                if (messageBody != null) {
                    messageBodies.add(messageBody);
                }
            }

            if (messageBodies.size() > 0) {
                groupIds.add(groupId);
                allMessageBodies.add(messageBodies);
                hasMessages = true;
            }
        }
        if (!hasMessages) {
            facadeWeakReference.get().sendNotification("SdkGroupChatSendMessagesRequestFailed", null, "SdkGeneralErrorType");
            return;
        }
        getApiProxy().sendChatMessagesWithBodies(allMessageBodies, groupIds);
    }

    /**
     * Finds the next message after `fromChatMessage` that has a main content item and prepares it.
     * When none is left, it reports 100 percent upload progress and posts the batch. If
     * `fromChatMessage` is not in the queue, `indexOf` gives -1 and the search starts at index 0.
     * For example, with the queue [text, file A, link B], finishing A continues with B, and
     * finishing B posts the batch.
     */
    private void proceedWithNextMessageAfterMessage(ChatMessage fromChatMessage) {
        int messageIndex = outgoingMessagesQueue.indexOf(fromChatMessage) + 1;
        boolean messageFound = false;
        if (messageIndex < outgoingMessagesQueue.size()) {
            for (int i = messageIndex; i < outgoingMessagesQueue.size(); i++) {
                ChatMessage chatMessage = outgoingMessagesQueue.get(i);
                if (chatMessage.mainContentItem() != null) {
                    proceedWithNextMessage(chatMessage);
                    messageFound = true;
                    break;
                }
            }
        }

        if (!messageFound) {
            ContentProgress progress = new ContentProgress(100);
            progress.setUpload(true);
            facadeWeakReference.get().sendNotification("SdkGroupContentProgress", progress);
            sendPostMessagesRequest();
        }
    }

    /**
     * Turns one file's progress into a batch-wide percentage: each finished file counts for 100/N
     * and the current file adds its own share scaled by 1/N. For example, with 4 files, index 1
     * and a local progress of 50, the result is 1 * 25 + 50 / 4 = 37.5.
     */
    private float calcOutProgress(float localfileProgress) {
        float N = (float) outgoingFileIndex;
        float fileSizePercent = 100 / (float) outgoingFilesNumber;
        float localFileProgressPercentage = localfileProgress / (float) outgoingFilesNumber;
        return N * fileSizePercent + localFileProgressPercentage;
    }

    /**
     * Expects a message with a non-null main content item, which both callers check. A link is
     * resolved through the API proxy's preview extraction and the chain continues in its callback.
     * A file is handed to ChatMediaProxy for upload, and the chain continues when `sendChatMedia`
     * or `failedUpload` is later called for that message.
     */
    private void proceedWithNextMessage(final ChatMessage chatMessage) {
        final ContentItem contentItem = chatMessage.mainContentItem();
        outgoingFileMessage = null;
        if (contentItem.getType() == ContentItem.Type.LINK) {
            IApiProxy apiProxy = (IApiProxy) (facadeWeakReference.get().retrieveProxy("ApiProxy"));
            apiProxy.extractLink(contentItem.getUrl(), new IApiProxy.ExtractLinkListener() {
                @Override
                public void onLinkExtracted(Call call, boolean successfully, LinkData linkData) {
                    // On a usable preview, the link item whose URL matches is filled in and tied
                    // to the message's ID and text. Without one, the message is downgraded to
                    // plain text and its links are cleared, so it is still posted.
                    if (successfully && linkData != null && linkData.hasValidPreviewInfo()) {
                        ContentItem itemToUpdate = null;
                        for (ContentItem item : chatMessage.getLinks()) {
                            if (item.getUrl().equals(linkData.getUrl())) {
                                itemToUpdate = item;
                                break;
                            }
                        }
                        if (itemToUpdate != null) {
                            itemToUpdate.setupFromLinkData(linkData);
                            itemToUpdate.setMessageId(chatMessage.getId());
                            itemToUpdate.setMessageText(chatMessage.getBody());
                        }
                    } else {
                        chatMessage.setMediaType(ChatMessage.MediaType.TEXT);
                        chatMessage.getLinks().clear();
                    }
                    XMPPChatProxy.this.proceedWithNextMessageAfterMessage(chatMessage);
                }
            });
        } else {
            // The file index is advanced before the upload starts, so progress callbacks for this
            // file already use its own index in `calcOutProgress`.
            outgoingFileIndex++;
            outgoingFileMessage = chatMessage;
            mChatMediaProxy.uploadFile(chatMessage, outgoingGroupIds);
        }
    }

    public void loadHistory(GroupId groupId, int size, CachedHistoryLoadingListener listener) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(groupId);
        if (roomProxy != null) {
            roomProxy.loadHistory(size, listener);
        }
    }

    @Override
    public void queueJoinRoom(GroupChatRoom chatRoom, boolean loadCachedHistory) {
        roomsToJoinQueueLock.lock();
        {
            roomsToJoinQueue.add(chatRoom);
        }
        if (loadCachedHistory) {
            XMPPRoomFSMProxy createdRoomProxy = getOrCreateRoomProxy(chatRoom.getGroupId(), chatRoom);
            createdRoomProxy.loadCachedHistory(false);
        }
        roomsToJoinQueueLock.unlock();
    }

    @Override
    public void removeJoinFromQueue(GroupChatRoom chatRoom, boolean leaveRoom) {
        roomsToJoinQueueLock.lock();
        {
            roomsToJoinQueue.remove(chatRoom);
            if (leaveRoom) {
                XMPPRoomFSMProxy roomProxy = getRoomProxy(chatRoom.getGroupId());
                if (roomProxy != null) {
                    roomProxy.leave(true);
                }
            }
        }
        roomsToJoinQueueLock.unlock();
    }

    @Override
    public void resetJoinQueue() {
        mLogger.d("-resetJoinQueue-");
        roomsToJoinQueueLock.lock();
        {
            for (GroupChatRoom chatRoom : roomsToJoinQueue) {
                XMPPRoomFSMProxy roomProxy = getRoomProxy(chatRoom.getGroupId());
                if (roomProxy != null) {
                    roomProxy.leave(true);
                }
            }
            roomsToJoinQueue.clear();
        }
        roomsToJoinQueueLock.unlock();
    }

    @Override
    public void processJoinQueue() {
        mLogger.d("-processJoinQueue-");
        roomsToJoinQueueLock.lock();
        {
            for (GroupChatRoom chatRoom : roomsToJoinQueue) {
                XMPPRoomFSMProxy createdRoomProxy = getOrCreateRoomProxy(chatRoom.getGroupId(), chatRoom);
                createdRoomProxy.join();
            }
            roomsToJoinQueue.clear();
        }
        roomsToJoinQueueLock.unlock();
    }

    @Override
    public synchronized void leaveAllRooms() {
        XMPPRoomFSMProxy roomProxy;
        for (Iterator<XMPPRoomFSMProxy> iter = roomProxies.values().iterator(); iter.hasNext(); ) {
            roomProxy = iter.next();
            roomProxy.leave(true);
        }
        roomProxies.clear();
    }

    @Override
    public void leaveAllRoomsAndMoveToJoinQueue() {
        mLogger.d("-leaveAllRoomsAndMoveToJoinQueue-");
        roomsToJoinQueueLock.lock();
        synchronized (this) {
            for (XMPPRoomFSMProxy roomProxy : roomProxies.values()) {
                if (roomProxy.isActive() && !roomProxy.isInJoinedUntilSentState()) {
                    roomsToJoinQueue.add(roomProxy.getChatRoom());
                }
                roomProxy.chatDisconnected();
            }
        }
        roomsToJoinQueueLock.unlock();
    }

    /**
     * Logs a stack trace for diagnosis and drops all pending joins so nothing is joined again. It
     * then leaves every other active room with `false`.
     */
    public void onDoubleJoinToRoom(GroupId groupId) {
        mLogger.e("-onDoubleJoinToRoom: " + groupId + " and APP_FOREGROUND_STATE = " + Foreground.get().isForeground(), new Throwable("-onDoubleJoinToRoom-"));
        roomsToJoinQueueLock.lock();
        roomsToJoinQueue.clear();
        roomsToJoinQueueLock.unlock();
        leaveAllRoomsExceptOne(groupId);
    }

    public void onJoinToRoomFailed(GroupId groupId) {
        mLogger.d("-onJoinToRoomFailed: " + groupId);
        getFSMContext().reconnect();
    }

    /**
     * Proxies that leave here stay in `roomProxies`, and inactive ones are left alone.
     */
    private synchronized void leaveAllRoomsExceptOne(GroupId groupId) {
        XMPPRoomFSMProxy roomProxy;
        for (Iterator<XMPPRoomFSMProxy> iter = roomProxies.values().iterator(); iter.hasNext(); ) {
            roomProxy = iter.next();
            if (!(roomProxy.getChatRoom().getGroupId().equals(groupId))) {
                if (roomProxy.isActive()) {
                    roomProxy.leave(false);
                }
            }
        }
    }

    /**
     * This is called from the history executor and holds the instance lock, because other threads
     * may change roomProxies.
     */
    private synchronized boolean anyRoomActiveAndWaitingForHistory() {
        // Stops at the first room waiting for history. An empty map yields false.
        boolean isHistoryInProgress = false;
        XMPPRoomFSMProxy roomProxy;
        for (Iterator<XMPPRoomFSMProxy> iter = roomProxies.values().iterator(); iter.hasNext(); ) {
            roomProxy = iter.next();
            if (roomProxy.isWaitingForHistory()) {
                isHistoryInProgress = true;
                break;
            }
        }
        return isHistoryInProgress;
    }

    @Override
    public void loadCachedRoomHistoryAndJoin(GroupChatRoom chatRoom, boolean loadCachedHistory) {
        XMPPRoomFSMProxy roomProxy = getOrCreateRoomProxy(chatRoom.getGroupId(), chatRoom);
        if (loadCachedHistory) {
            roomProxy.loadCachedHistory(true);
        } else {
            roomProxy.join();
        }
    }

    @Override
    public void cancelLoadingCachedRoomHistoryAndLeave(GroupChatRoom chatRoom, boolean silent) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(chatRoom.getGroupId());
        if (roomProxy != null) {
            roomProxy.leave(silent);
        }
    }

    @Override
    public void notifyClientAboutConnectFailure(Exception e) {
        String message = e != null ? e.getMessage() : null;
        facadeWeakReference.get().sendNotification("SdkGroupChatNotConnected", message);
    }

    /**
     * The public lifecycle calls and the stream events below only forward to the state machine.
     * The event methods are raised from the listener and the stream executor.
     */
    public void connect() {
        getFSMContext().connect();
    }

    public void disconnect() {
        getFSMContext().disconnect();
    }

    public void disconnectAndReset() {
        getFSMContext().disconnectAndReset();
    }

    public void reconnect() {
        getFSMContext().reconnect();
    }

    private void connectedToStream() {
        getFSMContext().connectedToStream();
    }

    private void authenticatedToStream() {
        getFSMContext().authenticatedToStream();
    }

    private void authenticationFailed(Exception e) {
        getFSMContext().authenticationFailed(e);
    }

    public void disconnectedFromStream(Exception e) {
        getFSMContext().disconnectedFromStream(e);
    }

    /**
     * Rooms with no JID are ignored before reaching the state machine.
     */
    public void joinRoom(GroupChatRoom chatRoom, boolean createIfMissed) {
        if (chatRoom == null || chatRoom.getRoomJID() == null) {
            return;
        } else {
            getFSMContext().joinRoom(chatRoom, createIfMissed);
        }
    }

    /**
     * The room passed to the state machine is built from the group ID alone.
     */
    public void leaveRoom(GroupId groupId, boolean clearHistory) {
        getFSMContext().leaveRoom(new GroupChatRoom(groupId), clearHistory);
    }

    void loadOOBChatsHistory() {
        getFSMContext().loadOOBChatsHistory();
    }

    /**
     * Routes by the group of the main content item, which must be present.
     */
    void mediaMessageReceived(ChatMessage chatMessage) {
        XMPPRoomFSMProxy roomProxy = getRoomProxy(chatMessage.mainContentItem().getGroupId());
        if (roomProxy != null) {
            roomProxy.mediaMessageReceived(chatMessage);
        }
    }

    /**
     * For a batch message the upload result is recorded and the batch chain moves on. For any
     * other message the room proxy sends the media, or nothing happens if the room is unknown.
     */
    void sendChatMedia(ChatMedia chatMedia) {
        ChatMessage chatMessage = chatMedia.getChatMessage();
        ContentItem mainContentItem = chatMessage.mainContentItem();
        if (chatMessage.isExternalMessage()) {
            chatMessage.setReadStatus(ChatMessage.ReadStatus.NOT_READ);
            mainContentItem.setUploadProgress(-1.0f);
            this.proceedWithNextMessageAfterMessage(chatMessage);
        } else {
            XMPPRoomFSMProxy roomProxy = getRoomProxy(mainContentItem.getGroupId());
            if (roomProxy != null) {
                roomProxy.sendMedia(chatMedia);
            }
        }
    }

    /**
     * For a batch message the item is removed from the progress and the value is rescaled to the
     * whole batch through `calcOutProgress` before the notification. Room messages are routed by
     * the progress item's group.
     */
    void onProgressChanged(ChatMessage chatMessage, ContentProgress contentProgress) {
        if (chatMessage.isExternalMessage()) {
            contentProgress.setItem(null);
            float progress = calcOutProgress(contentProgress.getProgress());
            contentProgress.setProgress(progress);
            facadeWeakReference.get().sendNotification("SdkGroupContentProgress", contentProgress);
        } else {
            XMPPRoomFSMProxy roomProxy = getRoomProxy(contentProgress.getItem().getGroupId());
            if (roomProxy != null) {
                roomProxy.onProgressChanged(chatMessage, contentProgress);
            }
        }
    }

    /**
     * A failed batch upload is marked FAILED_TO_SEND and the chain continues.
     * `sendPostMessagesRequest` later skips that message while still posting the others.
     */
    void failedUpload(ChatMessage chatMessage) {
        ContentItem mainContentItem = chatMessage.mainContentItem();
        if (chatMessage.isExternalMessage()) {
            mainContentItem.setUploadProgress(-1.0f);
            chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
            this.proceedWithNextMessageAfterMessage(chatMessage);
        } else {
            XMPPRoomFSMProxy roomProxy = getRoomProxy(mainContentItem.getGroupId());
            if (roomProxy != null) {
                roomProxy.failedMessage(chatMessage, null);
            } else {
                chatMessage.setDeliveryStatus(ChatMessage.DeliveryStatus.FAILED_TO_SEND);
                facadeWeakReference.get().sendNotification("SdkGroupChatMessageFailedToSend", chatMessage);
            }
        }
    }

    /**
     * Batch messages are not stored in any room, so their updates are ignored.
     */
    void onMediaMessageUpdated(ChatMessage chatMessage) {
        if (chatMessage.isExternalMessage()) {
            return;
        }
        XMPPRoomFSMProxy roomProxy = getRoomProxy(chatMessage.mainContentItem().getGroupId());
        if (roomProxy != null) {
            roomProxy.updateMessage(chatMessage, true);
        }
    }

    /**
     * Each of these helpers treats a group without a proxy as false.
     */
    private boolean isRoomActiveById(GroupId groupId) {
        XMPPRoomFSMProxy fsmProxy = getRoomProxy(groupId);
        return fsmProxy != null && fsmProxy.isActive();
    }

    private boolean isRoomJoinedById(GroupId groupId) {
        XMPPRoomFSMProxy fsmProxy = getRoomProxy(groupId);
        return fsmProxy != null && fsmProxy.isJoined();
    }

    private boolean isRoomActiveAndNotJoinedById(GroupId groupId) {
        XMPPRoomFSMProxy fsmProxy = getRoomProxy(groupId);
        return fsmProxy != null && fsmProxy.isActive() && !fsmProxy.isJoined();
    }

    /**
     * On the history executor, the rooms are merged into the wait list first. If nothing is
     * waiting, or there is no connection, it stops there and the rooms stay queued for a later
     * `processOOBHistoryQueue` pass.
     */
    public void loadOOBHistoryForRooms(final List<GroupChatRoom> rooms) {
        mLogger.d("-loadOOBHistoryForRooms with new rooms " + rooms);

        queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                processAddingRoomsToQueue(rooms);
                if (loadingOOBHistoryRooms.isEmpty()) {
                    mLogger.d("-loadOOBHistoryForRooms: no call to loadOOBChatsHistory -empty rooms queue-");
                    return;
                }
                mLogger.d("-will call loadOOBChatsHistory with queued rooms: " + loadingOOBHistoryRooms);
                connectionLock.lock();
                if (mXMPPTCPConnection == null) {
                    mLogger.e("-loadOOBHistoryForRooms: no connection-");
                    connectionLock.unlock();
                    return;
                }
                connectionLock.unlock();
                loadOOBChatsHistory();
            }
        });
    }

    /**
     * Runs only on the history executor. Rooms whose task is still validly loading are skipped. A
     * room with no proxy or an inactive one is queued as given, replacing a last-read-only entry
     * and cancelling a last-read-only task. A joined room is queued as last-read-only unless it is
     * already queued in full mode. An active but unjoined room is only logged.
     */
    private void processAddingRoomsToQueue(List<GroupChatRoom> rooms){
        for (GroupChatRoom roomToAdd : rooms) {

            XMPPOOBHistoryLoadTask operation = loadingOOBHistoryTasks.get(roomToAdd.getGroupId());
            if (operation == null || !operation.hasValidLoadingHistoryInProgress()) {
                int roomIndexInQueue = loadingOOBHistoryRooms.indexOf(roomToAdd);
                GroupChatRoom roomInQueue = null;
                if (roomIndexInQueue != -1) {
                    roomInQueue = loadingOOBHistoryRooms.get(roomIndexInQueue);
                }
                GroupId roomToAddId = roomToAdd.getGroupId();

                if (!isRoomActiveById(roomToAddId)) {

                    if (roomInQueue != null && roomInQueue.isToLoadOnlyLastRead()) {
                        mLogger.d("roomInQueue && roomInQueue.toLoadOnlyLastRead == true at 1 : " + roomToAddId);
                        // Removal by index is safe because the index was read from this same list
                        // on this single thread.
                        loadingOOBHistoryRooms.remove(roomIndexInQueue);
                        roomInQueue = null;
                    }

                    if (operation != null && operation.isToLoadOnlyLastRead()) {
                        mLogger.d("operation.isToLoadOnlyLastRead at 1 : " + roomToAddId);
                        // The listener is detached before cancelling so the cancelled task cannot
                        // call `onFinished` and start the next pass early.
                        operation.setLoadTaskListener(null);
                        cancelHistoryTask(operation);
                        loadingOOBHistoryTasks.remove(roomToAddId);
                    }
                    if (roomInQueue == null) {
                        mLogger.d("-adding new room to loading queue : " + roomToAddId);
                        if (Strings.isNullOrEmpty(roomToAdd.getRoomJID())) {
                            // The exception ends this executor task. Because the Future returned
                            // by `submit` is discarded, the caller never sees it, and rooms later
                            // in the same list are not processed.
                            throw new RuntimeException("invalid room passed for queue at this point");
                        }
                        loadingOOBHistoryRooms.add(roomToAdd);
                    }
                } else if (isRoomJoinedById(roomToAddId)) {

                    if (roomInQueue == null || roomInQueue.isToLoadOnlyLastRead()) {
                        mLogger.d("!roomInQueue || roomInQueue.toLoadOnlyLastRead == true with room = " + roomInQueue + " : " + roomToAddId);

                        if (roomInQueue != null && roomInQueue.isToLoadOnlyLastRead()) {
                            loadingOOBHistoryRooms.remove(roomIndexInQueue);
                        }

                        if (operation != null && operation.isToLoadOnlyLastRead()) {
                            mLogger.d("operation.isToLoadOnlyLastRead at 2 : " + roomToAddId);
                            operation.setLoadTaskListener(null);
                            cancelHistoryTask(operation);
                            loadingOOBHistoryTasks.remove(roomToAddId);
                        }
                        // This changes the caller's own room object, not a copy.
                        roomToAdd.setToLoadOnlyLastRead(true);
                        loadingOOBHistoryRooms.add(roomToAdd);
                    }
                } else {
                    mLogger.d("tried to add room to queue but there's task = " + operation + " : " + roomToAddId);
                }
            }
        }
    }

    @Override
    public void processOOBHistoryQueue(final boolean onConnected) {
        final WeakReference<XMPPChatProxy> chatProxyWeakReference = new WeakReference<>(this);

        queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (onConnected) {
                    mLogger.d("-processOOBHistoryQueue !onConnected!-");
                    List<GroupChatRoom> allRooms = getSdkProxy().chatRoomsForAllGroups();
                    if (allRooms != null) {
                        mLogger.d("-processOOBHistoryQueue merge queued list and allRooms list-");
                        loadingOOBHistoryRooms.removeAll(allRooms);
                        processAddingRoomsToQueue(allRooms);
                    }
                }

                if (anyRoomActiveAndWaitingForHistory()) {
                    return;
                }

                // The loop runs over a copy because started rooms are removed from the wait list
                // inside it.
                List<GroupChatRoom> waitingRooms = new ArrayList<>(loadingOOBHistoryRooms);

                for (GroupChatRoom waitingRoom : waitingRooms) {
                    XMPPOOBHistoryLoadTask existedOperation = loadingOOBHistoryTasks.get(waitingRoom.getGroupId());
                    // An existing task blocks a new one while it is neither cancelled nor failed,
                    // or while it will still stop and report.
                    if (existedOperation != null && (
                            ((existedOperation.isCancelled() == false && existedOperation.isFailed() == false) ||
                                    existedOperation.willStopAndReport()))) {
                        mLogger.d("-processOOBHistoryQueue valid operation in progress -> skip : " + waitingRoom.getGroupId());
                        continue;
                    }

                    XMPPOOBHistoryLoadTask operation = new XMPPOOBHistoryLoadTask(facadeWeakReference.get(), chatProxyWeakReference.get(), waitingRoom);
                    operation.setLoadTaskListener(chatProxyWeakReference.get());
                    loadingOOBHistoryTasks.put(waitingRoom.getGroupId(), operation);

                    mLogger.d("start XMPPOOBHistoryLoadTask for group with id " + waitingRoom.getGroupId() + " with new operations count " + loadingOOBHistoryTasks.size());
                    operation.executeOnExecutor(THREAD_POOL_EXECUTOR);
                    loadingOOBHistoryRooms.remove(waitingRoom);

                    // The map still holds earlier unfinished tasks, so this stops after starting a
                    // single task on each pass. For example, with A's task running and [A, B]
                    // waiting, A is skipped, B starts, the size becomes 2 and the loop ends.
                    if (loadingOOBHistoryTasks.size() >= 1) {
                        mLogger.d("current operations count up to limit (1) -> quit : size=" + loadingOOBHistoryTasks.size());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Queued on the history executor, so it runs after history work submitted earlier. Listeners
     * are detached first so no cancelled task calls `onFinished`. A task still marked PENDING is
     * removed from the shared pool queue, and any other task is cancelled with interruption. Both
     * the map and the wait list end up empty.
     */
    void cancelAllOOBHistoryLoadingOperations() {
        this.queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                Iterator<Map.Entry<GroupId, XMPPOOBHistoryLoadTask>> iterator = loadingOOBHistoryTasks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<GroupId, XMPPOOBHistoryLoadTask> next = iterator.next();
                    XMPPOOBHistoryLoadTask operation = next.getValue();
                    operation.setLoadTaskListener(null);
                    if (operation.getStatus() == AsyncTask.Status.PENDING) {
                        sWorkQueue.remove(operation);
                    } else {
                        operation.cancel(true);
                    }
                }

                loadingOOBHistoryTasks.clear();
                loadingOOBHistoryRooms.clear();
            }
        });
    }

    /**
     * The task's map entry is kept. Later passes replace a cancelled entry unless
     * `willStopAndReport()` is true.
     */
    void cancelOOBHistoryLoadingOperationForRoom(final GroupChatRoom waitingRoom) {
        this.queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                loadingOOBHistoryRooms.remove(waitingRoom);
                cancelHistoryTask(loadingOOBHistoryTasks.get(waitingRoom.getGroupId()));
            }
        });
    }

    /**
     * Null is accepted and ignored. `cancel(true)` may interrupt the task's thread if it is
     * running.
     */
    void cancelHistoryTask(XMPPOOBHistoryLoadTask operation) {
        if (operation != null) {
            if (operation.getStatus() == AsyncTask.Status.PENDING) {
                sWorkQueue.remove(operation);
            } else {
                operation.cancel(true);
            }
        }
    }

    /**
     * Takes the last message in the list and uses it when it has a valid server ID. Otherwise it
     * falls back to the newest successful message stored for the room's JID. Metadata is reported
     * only when a server ID was found or the history came from cache. The server ID is included
     * only when `updateServerMessageIdAsLastSeen` is set, and the last message only when the
     * history is not cached. For example, an empty list, no stored message and no cache report
     * nothing.
     */
    public void updateMissedMessagesMetadataFromHistory(List<ChatMessage> messageList,
                                                        boolean updateServerMessageIdAsLastSeen,
                                                        boolean hasCachedHistory,
                                                        GroupChatRoom chatRoom) {
        ChatMessage msgWithServerId = null;
        ChatMessage lastMessage = null;

        if (messageList != null && !messageList.isEmpty()){
            int msgListIterator = messageList.size() - 1;

            lastMessage = messageList.get(msgListIterator);
            if (lastMessage.hasValidServerId()) {
                msgWithServerId = lastMessage;
            }
        }

        if (msgWithServerId == null){
            msgWithServerId = getDatabaseProxy().getMostRecentSuccessfulMessageForRoom(chatRoom.getRoomJID());
        }
        String msgServerId = msgWithServerId != null ? msgWithServerId.getServerId() : null;
        if (msgServerId != null || hasCachedHistory) {
            if (msgServerId != null){
                mLogger.d("-updateMissedMessagesMetadataFromHistory with last seen serverId=" + msgServerId + " : in " + chatRoom.getGroupId());
            }
            if (hasCachedHistory){
                mLogger.d("-updateMissedMessagesMetadataFromHistory with fromCachedHistory msg=" + lastMessage + " : in " + chatRoom.getGroupId());
            }
            msgServerId = updateServerMessageIdAsLastSeen ? msgServerId : null;
            onReceivedMetadata(chatRoom, new GroupMissedMessagesMetadata(msgServerId, hasCachedHistory ? null : lastMessage));
        }
    }

    @Override
    public void onReceivedMetadata(GroupChatRoom chatRoom, GroupMissedMessagesMetadata metadata) {
        GroupId groupId = chatRoom.getGroupId();
        getSdkProxy().updateMissedMessagesMetadataForGroup(groupId, metadata);
    }

    @Override
    public void onFinished(final GroupChatRoom operationsChatRoom, String roomJID, boolean joinToRooms) {
        this.queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                GroupId groupId = operationsChatRoom.getGroupId();
                mLogger.d("load history operation for id " + groupId + " is finished -> remove from queue and continue");
                loadingOOBHistoryTasks.remove(groupId);
                mLogger.d("loadingOOBHistoryTasks new count : " + loadingOOBHistoryTasks.size());
                processOOBHistoryQueue(false);
            }
        });
    }

    /**
     * On the history executor, each waiting room with no task, or with a cancelled or failed task
     * that will not stop and report, has its notifications processed with null on the main thread.
     * The wait list is then emptied, while the task map is left as it is.
     */
    void failAllHistoryRoomsinQueue() {
        this.queueingBackgroundHistoryExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                List<GroupChatRoom> waitingRooms = new ArrayList<>(loadingOOBHistoryRooms);
                for (final GroupChatRoom waitingRoom : waitingRooms) {
                    XMPPOOBHistoryLoadTask existedOperation = loadingOOBHistoryTasks.get(waitingRoom.getGroupId());
                    if (existedOperation == null || ((existedOperation.isCancelled() == true || existedOperation.isFailed() == true)
                            && !existedOperation.willStopAndReport())) {
                        mMainThreadHandler.post(new Runnable() {
                            public void run() {
                                getUserNotificationsProxy().processChatMessageNotifications(waitingRoom.getGroupId(), null);
                            }
                        });
                    }
                }

                loadingOOBHistoryRooms.clear();
                mLogger.d("loadingOOBHistoryTasks new count after cleanup : " + loadingOOBHistoryTasks.size());
            }
        });
    }

    /**
     * Registers the parsers in Smack's static provider registry, so they apply to every connection
     * in the process. Most elements in the client namespace use the simple extension provider.
     * "data" is parsed as an IQ by HistoryLastReadInfoProvider, and "state" uses
     * ReadRecvStateElementProvider.
     */
    private void configProvider() {
        ProviderManager.addExtensionProvider("senderID", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("senderName", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("sharing_user_id", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("isBot", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("timestamp", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("lasthistorymessage", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("lastmsgid", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("mediatype", "jabber:client", new SimpleExtensionProvider());

        ProviderManager.addIQProvider("data", "jabber:client", new HistoryLastReadInfoProvider());

        ProviderManager.addExtensionProvider("background", "jabber:client", new SimpleExtensionProvider());
        ProviderManager.addExtensionProvider("getreadrecvstate", "jabber:client", new SimpleExtensionProvider());

        ProviderManager.addExtensionProvider("state", "jabber:client", new ReadRecvStateElementProvider());
    }

    /**
     * Bridges Smack's connection callbacks into state-machine events. Each instance is tied to the
     * counter of the connection it was created for.
     */
    public class XMPPConnectionListener implements ConnectionListener {
        private int connectionNumber;

        public XMPPConnectionListener(int connectionNumber) {
            this.connectionNumber = connectionNumber;
        }

        @Override
        public void connected(XMPPConnection connection) {
            // A callback carrying another connection's counter makes this throw on Smack's calling
            // thread instead of raising a connected event.
            if (connectionNumber != connection.getConnectionCounter()) {
                throw new RuntimeException("wrong connection connected state");
            }

            mLogger.d("xmpp did connected! on connection " + connection + " " + connection.getConnectionCounter());
            connectedToStream();
        }

        @Override
        public void connectionClosed() {
            mLogger.d("xmpp (" + connectionNumber + ") connectionClosed!");
            // A normal close is passed to the state machine as a disconnect with no exception.
            disconnectedFromStream(null);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            mLogger.e("xmpp (" + connectionNumber + ") : connectionClosedOn error = " + e);
            // After a stream-management error, Smack's private `dropSmState` is called by
            // reflection on the current connection to clear the stored resumable session. That way
            // `authenticateOnStream` no longer skips login. A failed call is only logged.
            if (e instanceof StreamManagementException) {
                try {
                    mLogger.d("xmpp: connectionClosedOnError -> drop Sm state ");

                    Method dropSmState = XMPPTCPConnection.class.getDeclaredMethod("dropSmState");
                    dropSmState.setAccessible(true);
                    dropSmState.invoke(mXMPPTCPConnection);
                } catch (Exception e1) {
                    mLogger.d("Exception while calling 'dropSmState' = " + e1);
                }
            }
            disconnectedFromStream(e);
            if (e instanceof XMPPException.StreamErrorException) {
                XMPPException.StreamErrorException se = (XMPPException.StreamErrorException) e;
                StreamError streamError = se.getStreamError();
                // On a stream conflict, a forced disconnect and reconnect is scheduled after 500
                // ms on the main thread. It runs only if a connection still exists at that moment,
                // read under the lock.
                if (streamError != null && streamError.getCondition() == StreamError.Condition.conflict) {
                    mLogger.d("xmpp: connectionClosedOnError with stream conflict -> manually connect");
                    mMainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLogger.d("xmpp: connectionClosedOnError with stream conflict -> reinitialize stream");
                            connectionLock.lock();
                            XMPPTCPConnection connection = mXMPPTCPConnection;
                            connectionLock.unlock();
                            if (connection != null) {
                                reinitializeStreamConnection(true);
                            }
                        }
                    }, 500L);
                }
            }
        }

        @Override
        public void reconnectingIn(int seconds) {
            mLogger.d("xmpp: reconnecting in " + seconds);
        }

        @Override
        public void reconnectionFailed(Exception e) {
            // SmackException failures whose message contains "anonymous", and
            // AlreadyLoggedInException, are ignored entirely: they are not reported or counted.
            if (((e instanceof SmackException) && e.getMessage().contains("anonymous")) || e instanceof SmackException.AlreadyLoggedInException) {
                return;
            }

            mLogger.d("xmpp reconnectionFailed: " + e);
            disconnectedFromStream(e);

            int counter = incrementNumberOfConnectRetries();
            mLogger.d("xmpp reconnectionFailed and reconnect counter now is " + counter);
            // The third counted failure gives up: automatic reconnection is turned off and the
            // session is notified 200 ms later on the main thread. The session proxy is fetched
            // now, on the callback thread. Failures one and two fall through to the check below.
            if (counter >= 3) {
                mLogger.d("xmpp reconnectionFailed -> report to system ");
                if (mReconnectionManager != null)
                    mReconnectionManager.disableAutomaticReconnection();

                final SessionProxy sessionProxy = getSessionProxy();
                mMainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sessionProxy.sessionOtherRelatedAPIFailedAndShouldNotify(true);
                    }
                }, 200);
                return;
            }

            // A stream that is connected but not authenticated is torn down and rebuilt through a
            // forced reinitialisation.
            if (mXMPPTCPConnection != null && mXMPPTCPConnection.isConnected() && !mXMPPTCPConnection.isAuthenticated()) {
                mLogger.d("xmpp reconnectionFailed On connected but not isAuthenticated");
                reinitializeStreamConnection(true);
            }
        }

        @Override
        public void reconnectionSuccessful() {
            mLogger.d("-reconnectionSuccessful!-");
            // Raises the same event as a first connect, without the counter check that `connected`
            // performs.
            connectedToStream();
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            mLogger.d("-xmpp authenticated!-");
            // Raised for both fresh logins and resumed sessions, since `resumed` is not checked.
            authenticatedToStream();
        }
    }

    /**
     * Callback for cached history, passing the loaded list, the count of messages that need
     * receipts and the last readable message.
     */
    public interface CachedHistoryLoadingListener {
        void onCachedHistoryLoaded(List<ChatMessage> listData, int needReceiptsCount, ChatMessage lastReadableMessage);
    }
}
