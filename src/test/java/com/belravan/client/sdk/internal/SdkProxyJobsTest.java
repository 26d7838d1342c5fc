/*
 * Drives the SDK proxy end to end under Robolectric, against a local backend started fresh for
 * each test. It takes the proxy registered as "SdkProxy" in the root PureMVC core and records
 * chosen notifications through a mediator, so tests can wait for asynchronous results by name.
 * Most tests first sign up by SMS code, then call one ISdkProxy job and check the notification
 * body against what the backend received or stored. Every wait idles the main looper and sleeps 10
 * ms per round, for at most 500 rounds. A few tests call SdkProxy, the retry interceptor or the
 * user-creation callback directly instead of going through the interface.
 */
package com.belravan.client.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.messaging.util.StartupUtil;
import com.belravan.backend.BackendStandIn;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingSetup;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.mediator.Mediator;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's jobs through ISdkProxy, started as the app starts it (AppSdkConfigurator's
 * configuration, StartupUtil and StartupCommand), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkProxyJobsTest {

    /**
     * Used both as the number the activation code is sent to and as the key for reading the user
     * back from the backend.
     */
    private static final String PHONE = "+15551230001";

    private BackendStandIn backend;
    private ISdkProxy sdk;
    /**
     * await iterates this list while the mediator appends to it; copy-on-write iteration walks a
     * snapshot, so it never throws ConcurrentModificationException.
     */
    private final List<INotification> notifications = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        Facade facade = Facade.getInstance(StartupUtil.ROOT_CORE);
        // PureMVC reads listNotificationInterests when the mediator is registered, so only the
        // names listed here are recorded. A test that waits for any other name times out in await.
        facade.registerMediator(new Mediator("TestRecorder", null) {
            @Override
            public String[] listNotificationInterests() {
                return new String[]{"SdkUserAuthenticated", "SdkUserAuthenticateError", "ApiUserUpdateResult",
                        "SdkAssistantRecipientGroupCreated", "SdkAssistantMassMessageCreated",
                        "SdkAssistantRecipientGroupsListReceived", "SdkAssistantMassMessagesListReceived",
                        "SdkAssistantGetSubscriptionState", "SdkAssistantStartTrialSubscriptionError",
                        "SdkAssistantGetRecipientGroupError", "SdkAssistantGetBot", "SdkAssistantMeetingTypeCreated",
                        "SdkAssistantScheduleItemCreated", "SdkAssistantMeetingTypesListReceived", "SdkUserContactsInvited",
                        "SdkAssistantMeetingTypeItemMoved", "SdkUserContactsListReceived", "SdkUserCreated"};
            }

            @Override
            public void handleNotification(INotification notification) {
                notifications.add(notification);
            }
        });
        sdk = (ISdkProxy) facade.retrieveProxy("SdkProxy");
    }

    @After
    public void tearDown() {
        backend.stop();
        // removeCore drops the multiton core for this key, so the next test's Facade.getInstance
        // builds a new core rather than one that still holds this test's mediators and proxies.
        Facade.removeCore(StartupUtil.ROOT_CORE);
    }

    /**
     * Returns the first recorded notification with the name, including one recorded earlier in the
     * same test, so waiting twice for one name returns the older entry. After 500 empty rounds it
     * fails with the number of notifications seen so far.
     */
    private INotification await(String name) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // idle() runs the tasks already posted to the main looper, which gives work handed to
            // the main thread a chance to send its notification before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            for (INotification notification : notifications) {
                if (notification.getName().equals(name)) {
                    return notification;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + name + " in " + notifications.size() + " notifications");
    }

    /**
     * Waits until the backend has recorded a code for PHONE, then activates with that code. If no
     * code arrives, codeSentTo stays null, null is passed as the code, and the failure surfaces as
     * await timing out.
     */
    private void signUp() throws InterruptedException {
        sdk.sendActivationCode(PHONE, "key-1");
        // Unlike await, this loop only sleeps and does not idle the main looper.
        for (int i = 0; i < 500 && backend.codeSentTo(PHONE) == null; i++) {
            Thread.sleep(10);
        }
        sdk.authenticateUser(activation(backend.codeSentTo(PHONE)), false);
        await("SdkUserAuthenticated");
    }

    private static ActivationData activation(String code) {
        User user = new User();
        user.setFirstName("Dana");
        user.setLastName("Levi");
        user.setPhoneNumber(new PhoneNo(PHONE));
        return new ActivationData().setUser(user).setActivationCode(code);
    }

    /**
     * No SDK call is made here: the request for settings/get.json has to come from the app's own
     * startup, and the loop idles the looper until the backend records it.
     */
    @Test
    public void startupLoadsAppDataFromBackend() throws Exception {
        assertNotNull(sdk);
        for (int i = 0; i < 500 && backend.requestsTo("settings/get.json").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(backend.requestsTo("settings/get.json").isEmpty());
    }

    @Test
    public void signUpBySmsCodeLogsTheUserIn() throws Exception {
        signUp();
        assertTrue(sdk.isLoggedIn());
        assertEquals(PHONE, sdk.loggedInUser().getPhoneNumber().getNumber());
        assertEquals("Dana", backend.userWithPhone(PHONE).get("first_name"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        // The test still waits for a real code to be sent, so the backend holds a pending code
        // that "wrong" fails to match.
        sdk.sendActivationCode(PHONE, "key-2");
        for (int i = 0; i < 500 && backend.codeSentTo(PHONE) == null; i++) {
            Thread.sleep(10);
        }
        sdk.authenticateUser(activation("wrong"), false);
        SdkErrorMessage error = (SdkErrorMessage) await("SdkUserAuthenticateError").getBody();
        assertEquals("SdkActivateCodeErrorType", error.getErrorType());
        assertFalse(sdk.isLoggedIn());
    }

    @Test
    public void profileUpdateIsStoredAndReadBack() throws Exception {
        signUp();
        User user = new User(sdk.loggedInUser());
        user.setFirstName("Dina");
        sdk.updateUser(user);
        await("ApiUserUpdateResult");
        // After ApiUserUpdateResult, the new name must show in both the SDK's logged-in user and
        // the backend's stored user.
        assertEquals("Dina", sdk.loggedInUser().getFirstName());
        assertEquals("Dina", backend.userWithPhone(PHONE).get("first_name"));
    }

    @Test
    public void recipientGroupAndMassMessageAreSavedAndListed() throws Exception {
        signUp();
        UserContact contact = UserContact.fromRecipient(Map.of("i", "c1", "n", "Noa", "p", "+15551239999"));
        List<UserContact> contacts = new ArrayList<>();
        contacts.add(contact);
        sdk.createAssistantRecipientGroup("Clients", contacts);
        CallAssistRecipientsGroup group = (CallAssistRecipientsGroup) await("SdkAssistantRecipientGroupCreated").getBody();
        assertEquals("Clients", group.getName());
        assertEquals(1, group.getRecipientsCount());
        sdk.createAssistantMassMessage("Sale", null);
        CallAssistMassMessage message = (CallAssistMassMessage) await("SdkAssistantMassMessageCreated").getBody();
        assertEquals("Sale", message.getName());
        // Both lists are requested before either is awaited. This works because await scans
        // everything recorded so far, so the order in which the two answers arrive does not
        // matter.
        sdk.listAssistantRecipientGroups(0);
        sdk.listAssistantMassMessages(0);
        // Exactly one item is expected on page 0 because the backend starts empty for each test.
        assertEquals(1, ((ListItemsResult) await("SdkAssistantRecipientGroupsListReceived").getBody()).getItems().size());
        assertEquals(1, ((ListItemsResult) await("SdkAssistantMassMessagesListReceived").getBody()).getItems().size());
    }

    @Test
    public void subscriptionReadsUnpaidAndTrialIsRefused() throws Exception {
        signUp();
        sdk.getAssistantSubscriptionState();
        assertNotNull(await("SdkAssistantGetSubscriptionState").getBody());
        assertTrue(backend.requestsTo("subscriptions/get_user_subscription_state.json").size() > 0);
        // Only the error notification is awaited here, so a trial start that succeeded would show
        // up as a timeout.
        sdk.startTrialSubscription();
        await("SdkAssistantStartTrialSubscriptionError");
    }

    @Test
    public void botUpdateReadsBackFromStoreAndServer() throws Exception {
        signUp();
        CallAssistBot bot = new CallAssistBot();
        bot.setType(CallAssistBot.Type.SMS);
        bot.setWelcomeMessage("Hi, I will call you back");
        List<CallAssistBot> updated = new CopyOnWriteArrayList<>();
        // The method reference is cast to the listener type. Bots it receives are appended to a
        // copy-on-write list, which is then polled with looper idling. If nothing arrives,
        // updated.get(0) below throws IndexOutOfBoundsException.
        sdk.updateAssistantBot(bot, (IApiProxy.UpdatedBotsListener) updated::addAll);
        for (int i = 0; i < 500 && updated.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Reads the bot straight from the local database proxy, using the identifier the update
        // returned and the SMS type. This checks the stored copy separately from the
        // getAssistantBots read that follows.
        MainDatabaseProxy store = (MainDatabaseProxy) Facade.getInstance(StartupUtil.ROOT_CORE).retrieveProxy("MainDatabaseProxy");
        assertEquals("Hi, I will call you back", store.assistantBot(updated.get(0).getIdentifier(), CallAssistBot.Type.SMS).getWelcomeMessage());
        sdk.getAssistantBots(List.of(CallAssistBot.Type.SMS));
        CallAssistBot read = (CallAssistBot) ((ListItemsResult) await("SdkAssistantGetBot").getBody()).getItems().get(0);
        assertEquals("Hi, I will call you back", read.getWelcomeMessage());
    }

    @Test
    public void meetingTypeAndScheduleAreSaved() throws Exception {
        signUp();
        MeetingType type = new MeetingType();
        type.setName("Consultation");
        type.setEstimatedLength(30);
        sdk.createMeetingType(type, null);
        MeetingType created = (MeetingType) await("SdkAssistantMeetingTypeCreated").getBody();
        assertEquals("Consultation", created.getName());
        MeetingSetup schedule = new MeetingSetup();
        schedule.setWeekdays(List.of(1, 2, 3));
        schedule.setTimezoneId("Europe/Bucharest");
        sdk.createMeetingSchedule(schedule);
        MeetingSetup saved = (MeetingSetup) await("SdkAssistantScheduleItemCreated").getBody();
        assertNotNull(saved.getIdentifier());
        assertEquals(List.of(1, 2, 3), saved.getWeekdays());
        sdk.moveMeetingTypeItem(created.getIdentifier(), null);
        await("SdkAssistantMeetingTypeItemMoved");
        sdk.listMeetingTypes();
        // the new account's own meeting type, and this one, moved to the top
        List<?> types = ((ListItemsResult) await("SdkAssistantMeetingTypesListReceived").getBody()).getItems();
        // The size and the first name are compared as one list, so a failure shows both values at
        // once.
        assertEquals(List.of(2, "Consultation"), List.of(types.size(), ((MeetingType) types.get(0)).getName()));
    }

    @Test
    public void contactsSyncAndInviteReachTheServer() throws Exception {
        signUp();
        UserContact contact = UserContact.fromRecipient(Map.of("i", "c1", "n", "Noa", "p", "+15551239999"));
        List<Boolean> synced = new CopyOnWriteArrayList<>();
        // The callback is handed a Boolean, and the test expects exactly one call, carrying true.
        sdk.syncUserContacts(List.of(contact), synced::add);
        for (int i = 0; i < 500 && synced.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(true), synced);
        // The contact goes in the second list and the first list is empty.
        sdk.inviteContacts(new ArrayList<>(), List.of(contact));
        await("SdkUserContactsInvited");
        // Takes the first contact document stored under the logged-in user's identifier.
        // external_id shows the sync reached the server, and invited_at shows the invite did.
        Map<String, Object> stored = backend.stored(sdk.loggedInUser().getUserId().getIdentifier(), "contacts").get(0);
        assertEquals("c1", stored.get("external_id"));
        assertNotNull(stored.get("invited_at"));
        // the list's page size is a server setting, read as the app reloads its settings
        sdk.refreshApplicationSettings((success, values) -> { });
        IConfigurationsProxy settings = (IConfigurationsProxy) Facade.getInstance(StartupUtil.ROOT_CORE).retrieveProxy("ConfigurationsProxy");
        // listUserContacts is not called until the configurations proxy reports valid settings.
        // The loop idles the main looper each round, as await does.
        for (int i = 0; i < 500 && !settings.hasValidSettings(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        sdk.listUserContacts(0);
        UserContact listed = (UserContact) ((ListItemsResult) await("SdkUserContactsListReceived").getBody()).getItems().get(0);
        assertEquals("c1", listed.getContactId());
        assertNotNull(listed.getInvitedAt());
    }

    @Test
    public void failingServerAnswerReachesTheListenerAsAnError() throws Exception {
        signUp();
        // Set after signUp, so the sign-up requests run before the failing status is set. The
        // expected error body is the identifier that was requested.
        backend.failWith = 500;
        sdk.getAssistantRecipientGroup("missing");
        SdkErrorMessage error = (SdkErrorMessage) await("SdkAssistantGetRecipientGroupError").getBody();
        assertEquals("missing", error.getBody());
    }

    @Test
    public void incomingCallBroadcastGoesOnlyToTheApp() {
        ((SdkProxy) sdk).appReceivedIncomingCallFromRealtimeForGroup(new GroupId("g1"), Group.NotifyUserOnGroupLiveType.RING, null, "s1");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> String.valueOf(intent.getAction()).endsWith(".REALTIME_INCOMING_CALL")).findFirst().get();
        assertEquals("g1", sent.getStringExtra("group_id"));
        // Checks that the intent is limited to this app's package, not left open to any receiver.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.getPackage());
    }

    @Test
    public void realtimeUpdateWithNoStatesForTheCurrentUserIsTaken() throws Exception {
        signUp();
        // The only user passed in is the logged-in one, and every other collection is empty; the
        // expected result is an empty map of avatar states.
        Map<?, ?> avatarStates = ((SdkProxy) sdk).refreshUserStatesFromRealtimeForGroup(new GroupId("g1"), Set.of(), List.of(sdk.loggedInUser()), List.of(), Map.of());
        assertTrue(avatarStates.isEmpty());
    }

    @Test
    public void localDumpWithAStartRequestForAGroupNotLoadedKeepsSilenceOnTop() throws Exception {
        // Runs with no sign-up. It asks to start connecting a group that was never loaded, and the
        // first local dump must still put the silence group on top in the DISCONNECTED state.
        sdk.startGroupConnectActionAfterFullDump(new GroupId("not-loaded"));
        List<SdkGroupsUpdate> dumps = new CopyOnWriteArrayList<>();
        sdk.sdkGroupsLocalDump(dumps::add);
        for (int i = 0; i < 500 && dumps.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(List.of(true, Group.ConnectionState.DISCONNECTED), List.of(dumps.get(0).getTopGroup().isSilenceGroup(), dumps.get(0).getConnectionState()));
    }

    @Test
    public void failedUserStatesBuildsLeaveTheAvatarStatesToOtherThreads() throws Exception {
        SdkProxy proxy = (SdkProxy) sdk;
        // The worker thread is a daemon, so a task stuck on it does not keep the JVM from exiting.
        ExecutorService other = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        // no user is logged in, and the group is not loaded
        try {
            // The catch accepts a NullPointerException, but the test does not require one to be
            // thrown.
            proxy.createUserStatesFSMForGroup(new GroupId("not-loaded"));
        } catch (NullPointerException expected) {
        }
        // get with a 5 second limit throws TimeoutException and fails the test. This checks that a
        // failed build does not keep another thread from translating the avatar states, and that
        // the translation comes back empty.
        assertTrue(other.submit(proxy::translateUserStatesFSMsToAvatarStates).get(5, TimeUnit.SECONDS).isEmpty());
        try {
            proxy.refreshUserStatesFromRealtimeForGroup(new GroupId("g1"), Set.of(), List.of(new User().setUserId(new UserId("u2"))), List.of(), Map.of());
        } catch (NullPointerException expected) {
        }
        assertTrue(other.submit(proxy::translateUserStatesFSMsToAvatarStates).get(5, TimeUnit.SECONDS).isEmpty());
    }

    @Test
    public void retriesEndingInNetworkExceptionsAreAWeakNetwork() throws Exception {
        // The policy is built from the same kind of map the server supplies; "show_overlay" is
        // expected to come back as SHOW_OVERLAY.
        RetryInterceptor retries = new RetryInterceptor(NetworkRetryPolicy.from(Map.of("total_time", 300, "failure_action", "show_overlay")));
        int closedPort;
        // Binding port 0 takes a free ephemeral port, and the socket is closed when the try block
        // ends. Connections to that port are then normally refused, which causes the network
        // exceptions the retries end in.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + closedPort + "/users/update.json")
                .post(new FormBody.Builder().add("first_name", "Dana").build()).build();
        try {
            // execute must throw an IOException once the interceptor gives up. A returned response
            // means a server answered, and the test fails.
            new OkHttpClient.Builder().addInterceptor(retries).build().newCall(request).execute();
            fail("the call reached a closed port");
        } catch (IOException expected) {
        }
        // Both values are read from the interceptor after its last error, and they are compared as
        // one list.
        assertEquals(List.of(ISdkProxy.SdkFailureType.WEAK_NETWORK, ISdkProxy.OnFailureTransitionType.SHOW_OVERLAY),
                List.of(retries.failureTypeFromLastErrorMessage(), retries.failureTransitionFromLastErrorMessage()));
    }

    @Test
    public void createdUserIsStoredFromTheResponse() throws Exception {
        // The callback is driven directly with a hand-built response, so no request goes over the
        // network. newCall only creates a Call, which is never executed.
        ApiProxy api = (ApiProxy) Facade.getInstance(StartupUtil.ROOT_CORE).retrieveProxy("ApiProxy");
        Request request = new Request.Builder().url("http://localhost/users/create.json").build();
        String body = "{\"response\":{\"auth_token\":{\"access_token\":\"x1\",\"refresh_token\":\"r1\"},\"user\":{\"_id\":\"u1\",\"first_name\":\"Dana\"}}}";
        List<Boolean> completed = new CopyOnWriteArrayList<>();
        // OkHttp's Response.Builder needs a request, protocol, code and message before build()
        // succeeds, which is why all four are set.
        new UserCreationCallback(api, completed::add).onResponse(new OkHttpClient().newCall(request), new Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(body, MediaType.get("application/json"))).build());
        assertEquals("Dana", ((User) await("SdkUserCreated").getBody()).getFirstName());
        // The completion listener's first value must be true, and the refresh token from the
        // response body must now be held in the API proxy's credentials.
        assertEquals(List.of(true, "r1"), List.of(completed.get(0), api.credentials.getRefreshToken()));
    }
}
