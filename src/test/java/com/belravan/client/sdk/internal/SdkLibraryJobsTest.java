package com.belravan.client.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.android.messaging.BuildConfig;
import com.belravan.backend.BackendStandIn;
import com.belravan.backend.XmppStandIn;
import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ActivationData;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SettingsData;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.VendorFullReviewersSummaryResult;
import com.belravan.client.sdk.dataobjects.chat.ChatHistory;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.GroupChatRoom;
import com.belravan.client.sdk.dataobjects.chat.ContentItem;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.job.ActivityFeedItem;
import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.offering.OfferingClassItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingProduct;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.search.UsersInSectionsSearchResult;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItem;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemComment;
import com.belravan.client.sdk.dataobjects.social.SocialFeedItemCommentAncestor;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserCollectionFileItemToUpload;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.internal.media.MediaProxy;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.modules.chat.ChatFileMessageContent;
import com.belravan.client.sdk.internal.modules.chat.ChatTextMessageContent;
import com.belravan.client.sdk.mediators.IGroupsListMediator;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.belravan.client.sdk.util.Foreground;
import com.google.common.base.Optional;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.mediator.Mediator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The SDK's calls beyond the assistant (groups, group chat, vendors' offerings, social feed, search,
 * uploads) through ISdkProxy, started as a library client starts it: its own configuration with
 * call-assistant mode off, its own configurations proxy and groups-list mediator, against the
 * backend and chat stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SdkLibraryJobsTest {

    private static final String CORE = "LibraryClientCore";

    private BackendStandIn backend;
    private XmppStandIn chatHost;
    private ISdkProxy sdk;
    private final List<INotification> notifications = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        ConfigurationConstants.DEBUG = true;
        withFirebaseWithoutService();
        Application app = RuntimeEnvironment.getApplication();
        Foreground.init(app);
        Robolectric.buildActivity(Activity.class).setup();
        backend = BackendStandIn.start();
        chatHost = XmppStandIn.start(backend);
        Facade facade = Facade.getInstance(CORE);
        facade.registerMediator(new Mediator("TestRecorder", null) {
            @Override
            public String[] listNotificationInterests() {
                return new String[]{"SdkUserAuthenticated", "SdkUserSessionFullyEstablished", "ApiGroupCreateResult",
                        "SdkUserJoinedGroupNotification", "SdkGroupItemsListReceived", "SdkJoinGroupErrorNotification",
                        "SdkGroupChatJoined", "SdkGroupChatSendMessagesRequestSucceeded", "SdkGroupChatSendMessagesRequestFailed",
                        "SdkGroupChatReceivedHistoryMessages", "SdkGroupChatMessageReceived", "SdkGroupContentDownloadingCompleted",
                        "SdkOfferingItemCreated", "SdkOfferingItemsListReceived", "SdkOfferingItemDeleted", "SdkCreateOfferingItemError",
                        "SdkGetOfferingProfile", "SdkGetOfferingOrderProfile", "SdkSocialFeedItemCommentLiked",
                        "SdkSocialFeedItemCreated", "SdkSocialFeedItemCommentCreated", "SdkSocialFeedItemCommentsListReceived", "SdkSocialFeedItemsListReceived", "SdkSocialFeedItemLiked", "SdkSocialFeedItemPostReceived", "SdkSocialFeedItemDeleted", "SdkSocialFeedItemPostGetError",
                        "SdkSocialFeedItemCommentCreateError", "SdkOrganizationUsersSearchResultListReceived",
                        "SdkOrganizationUsersSearchError", "SdkAssistantWebsiteAttachmentsUploadError",
                        "SdkUsersInSectionsSearchResultListReceived", "SdkMainVendorInstantSearchResultListReceived",
                        "SdkReviewCreated", "SdkGetReviewDetails", "SdkGetVendorFullReviewersSummary",
                        "SdkGroupMissedMessagesMetadataUpdate", "SdkPaymentTransactionsListError", "SdkCollectedRewardsListError", "SdkProceedAppStartWithActivation"};
            }

            @Override
            public void handleNotification(INotification notification) {
                notifications.add(notification);
            }
        });
        facade.registerMediator((IProgressMediator) clientPart(IGroupsListMediator.NAME, null, IProgressMediator.class, IGroupsListMediator.class));
        SdkConfigurationData configuration = new SdkConfigurationData();
        configuration.setVersionName("1.1.246");
        configuration.setApiConfiguration(new ApiConfiguration()
                .setBundleId("example.library")
                .setApiBaseURLString(BuildConfig.BASE_URL)
                .setRtuBaseURLString(BuildConfig.RTU_BASE_URL)
                .setBalancerBaseURLString(BuildConfig.BALANCER_BASE_URL)
                .setXmppStreamHostName("127.0.0.1")
                .setApplicationKey("key")
                .setApplicationSecret("secret")
                .setCallAssistant(false));
        configuration.setCredentialsStore(new CredentialsStore(app));
        configuration.setConfigurationsProxy((IConfigurationsProxy) clientPart("ConfigurationsProxy", new SettingsData[1], IConfigurationsProxy.class));
        configuration.setContext(app);
        configuration.setUserLocale(new UserLocale(Locale.US, null));
        sdk = new SdkProxy(facade, configuration);
        sdk.onApplicationStartup();
        sdk.startLoadingApplicationData();
    }

    /**
     * The parts a library client supplies, as plain implementations of the SDK's interfaces: the
     * configurations proxy keeps the settings the SDK hands it and answers each getter from them.
     */
    private static Object clientPart(String name, SettingsData[] settings, Class<?>... interfaces) {
        User[] profile = new User[1];
        return Proxy.newProxyInstance(SdkLibraryJobsTest.class.getClassLoader(), interfaces, (self, method, args) -> {
            switch (method.getName()) {
                case "getProxyName":
                case "getMediatorName":
                    return name;
                case "listNotificationInterests":
                    return new String[0];
                case "setupSettingsData":
                    settings[0] = (SettingsData) args[0];
                    return null;
                case "getSettingsData":
                    return settings[0];
                case "hasValidSettings":
                    return settings[0] != null;
                case "getAppVersion":
                    return "1.1.246";
                case "setUserProfile":
                    profile[0] = (User) args[0];
                    return null;
                case "getUserProfile":
                    return Optional.fromNullable(profile[0]);
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                default:
                    if (settings != null && settings[0] != null && method.getParameterCount() == 0) {
                        try {
                            Method getter = SettingsData.class.getMethod(method.getName());
                            if (getter.getReturnType() == method.getReturnType()) {
                                return getter.invoke(settings[0]);
                            }
                        } catch (NoSuchMethodException absent) {
                            // not a settings value
                        }
                    }
                    Class<?> type = method.getReturnType();
                    return type.isPrimitive() && type != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
            }
        });
    }

    /**
     * Firebase as the app's merged manifest declares it (messaging and installations), with no
     * Google service behind it: push registration starts and finds no token.
     */
    static void withFirebaseWithoutService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.packageName = app.getPackageName();
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyLocalStandInKeyWithNoServiceBehin").setProjectId("local").build());
        }
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        chatHost.stop();
        Facade.removeCore(CORE);
    }

    private INotification await(String name) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (INotification notification : notifications) {
                if (notification.getName().equals(name)) {
                    notifications.remove(notification);
                    return notification;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + name + " in " + notifications.size() + " notifications");
    }

    /** The start's requests end before a short case ends, so none of their answers reaches the next case. */
    private void startEnded() throws InterruptedException {
        await("SdkProceedAppStartWithActivation");
    }

    private User signUp(String phone, String firstName) throws InterruptedException {
        sdk.sendActivationCode(phone, "key-" + phone);
        for (int i = 0; i < 500 && backend.codeSentTo(phone) == null; i++) {
            Thread.sleep(10);
        }
        User user = new User();
        user.setFirstName(firstName);
        user.setLastName("Levi");
        user.setPhoneNumber(new PhoneNo(phone));
        sdk.authenticateUser(new ActivationData().setUser(user).setActivationCode(backend.codeSentTo(phone)), false);
        return (User) await("SdkUserAuthenticated").getBody();
    }

    private SdkGroup groupInStartedSession(String phone) throws InterruptedException {
        signUp(phone, "Dana");
        // the session needs the settings (the private files' address), which arrive after the sign-up
        IConfigurationsProxy settings = (IConfigurationsProxy) Facade.getInstance(CORE).retrieveProxy("ConfigurationsProxy");
        for (int i = 0; i < 500 && settings.getSecureFilesBaseUrlString() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        sdk.startApplicationConnection();
        await("SdkUserSessionFullyEstablished");
        Group group = new Group();
        group.setName("Runners");
        group.setContacts(new ArrayList<>());
        sdk.createGroup(group);
        return (SdkGroup) ((Map<?, ?>) await("ApiGroupCreateResult").getBody()).get("group");
    }

    @Test
    public void groupCreatedIsJoinedBySecondUserAndListed() throws Exception {
        SdkGroup created = groupInStartedSession("+15551230001");
        User owner = sdk.loggedInUser();
        // the created group's list refresh holds external events back until it ends; a connect sent before waits in the queue
        for (int i = 0; i < 500 && sdk.systemIsBlockedForExternalEvents(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        sdk.connectToGroup(new SwitchGroupsActionData(null, created.getGroup().getGroupId()));
        String balancer = "groups/" + created.getGroup().getGroupId().getIdentifier();
        for (int i = 0; i < 1000 && (backend.requestsTo("session/connect.json").isEmpty() || backend.requestsTo(balancer).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(List.of(1, 1), List.of(backend.requestsTo("session/connect.json").size(), backend.requestsTo(balancer).size()));
        User member = signUp("+15551230002", "Noa");
        sdk.joinToGroup(created.getGroup().getGroupId());
        await("SdkUserJoinedGroupNotification");
        sdk.listGroups(Group.Filter.NOT_DEFINED, 20, 0);
        List<?> groups = ((ListItemsResult<?>) await("SdkGroupItemsListReceived").getBody()).getItems();
        Group listed = ((SdkGroup) groups.get(0)).getGroup();
        assertEquals("Runners", listed.getName());
        assertEquals(List.of(owner.getUserId(), member.getUserId()), List.of(listed.getUsers().get(0).getUserId(), listed.getUsers().get(1).getUserId()));
    }

    @Test
    public void joiningAGroupThatIsGoneIsAnError() throws Exception {
        signUp("+15551230003", "Dana");
        sdk.joinToGroup(new GroupId("gone"));
        assertEquals("gone", ((SdkErrorMessage) await("SdkJoinGroupErrorNotification").getBody()).getBody().toString());
    }

    @Test
    public void storedGroupReadsBackWithNoOneToCall() throws Exception {
        SdkGroup created = groupInStartedSession("+15551230009");
        MainDatabaseProxy store = (MainDatabaseProxy) Facade.getInstance(CORE).retrieveProxy(MainDatabaseProxy.NAME);
        SdkGroup stored = null;
        for (int i = 0; i < 500 && (stored = store.getGroupDetailsById(created.getGroup().getGroupId())) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(List.of(), stored.getGroup().getUserIdsToCall());
    }

    @Test
    public void offeringCreatedIsListed() throws Exception {
        User vendor = signUp("+15551230004", "Dana");
        OfferingProduct product = new OfferingProduct(true);
        product.setName("Haircut");
        product.setDescription("Wash and cut");
        product.setPrice(2500);
        sdk.createOfferingItem(product, null, new ArrayList<>());
        OfferingProfileItem created = (OfferingProfileItem) await("SdkOfferingItemCreated").getBody();
        sdk.listOfferingItems(List.of(OfferingProfileItem.Type.OFFERING), false, true, vendor.getUserId(), 0);
        List<?> items = ((ListItemsResult<?>) await("SdkOfferingItemsListReceived").getBody()).getItems();
        OfferingProduct listed = (OfferingProduct) ((OfferingProfileItem) items.get(0)).getOfferingItem();
        assertEquals(created.getIdentifier(), ((OfferingProfileItem) items.get(0)).getIdentifier());
        assertEquals("Haircut", listed.getName());
        assertEquals(2500, listed.getPrice());
        sdk.getOfferingProfileItem(created.getIdentifier());
        assertEquals("Haircut", ((OfferingProduct) ((OfferingProfileItem) await("SdkGetOfferingProfile").getBody()).getOfferingItem()).getName());
        sdk.getOfferingOrderProfile(created.getIdentifier());
        assertEquals(2500, ((OfferingProduct) await("SdkGetOfferingOrderProfile").getBody()).getPrice());
        sdk.deleteOfferingProfileItem(created.getIdentifier(), true);
        await("SdkOfferingItemDeleted");
        sdk.listOfferingItems(List.of(OfferingProfileItem.Type.OFFERING), false, true, vendor.getUserId(), 0);
        assertTrue(((ListItemsResult<?>) await("SdkOfferingItemsListReceived").getBody()).getItems().isEmpty());
    }

    @Test
    public void vendorReviewIsDetailedAndSummarised() throws Exception {
        User vendor = signUp("+15551230012", "Dana");
        signUp("+15551230013", "Noa");
        JobActionData review = new JobActionData(5f);
        review.setComment("Quick and tidy");
        sdk.createReview(review, vendor.getUserId());
        ActivityFeedItem created = (ActivityFeedItem) ((Map<?, ?>) await("SdkReviewCreated").getBody()).get("responseObject");
        sdk.getReviewDetails(created.getIdentifier(), null);
        Map<?, ?> details = (Map<?, ?>) await("SdkGetReviewDetails").getBody();
        assertEquals("Quick and tidy", ((ActivityFeedItem) details.get("review")).getComment());
        assertEquals(1, ((Vendor) details.get("vendor")).getVendorReviewersCount());
        sdk.getVendorFullReviewersSummary(vendor.getUserId().getIdentifier());
        VendorFullReviewersSummaryResult summary = (VendorFullReviewersSummaryResult) await("SdkGetVendorFullReviewersSummary").getBody();
        assertEquals("Noa", ((User) summary.getItems().get(0)).getFirstName());
    }

    @Test
    public void feedPostIsCommented() throws Exception {
        signUp("+15551230005", "Dana");
        SocialFeedItem post = new SocialFeedItem();
        post.setType(SocialFeedItem.Type.DEFAULT);
        post.setText("Who fixes bikes nearby?");
        sdk.postSocialFeedItem(post);
        SocialFeedItem posted = (SocialFeedItem) await("SdkSocialFeedItemCreated").getBody();
        SocialFeedItemComment comment = new SocialFeedItemComment();
        comment.setText("Try Dan's shop");
        comment.setParentIdentifier(posted.getIdentifier());
        comment.setParentType(SocialFeedItemCommentAncestor.Type.POST);
        sdk.postSocialFeedItemComment(comment);
        await("SdkSocialFeedItemCommentCreated");
        sdk.listSocialFeedItemComments(posted.getIdentifier(), null, false, null);
        List<?> comments = ((ListItemsResult<?>) await("SdkSocialFeedItemCommentsListReceived").getBody()).getItems();
        assertEquals("Try Dan's shop", ((SocialFeedItemComment) comments.get(0)).getText());
        sdk.likeSocialFeedItemComment((SocialFeedItemComment) comments.get(0), true);
        Map<?, ?> commentLiked = (Map<?, ?>) await("SdkSocialFeedItemCommentLiked").getBody();
        SocialFeedItemComment likedComment = (SocialFeedItemComment) commentLiked.get("comment");
        assertEquals(List.of(true, 1, 1), List.of(likedComment.isLikedByMe(), likedComment.getLikesCount(), ((SocialFeedItem) commentLiked.get("feedItem")).getCommentsCount()));
        sdk.listSocialFeed(true);
        SocialFeedItem listed = (SocialFeedItem) ((ListItemsResult<?>) await("SdkSocialFeedItemsListReceived").getBody()).getItems().get(0);
        assertEquals(List.of("Who fixes bikes nearby?", 1), List.of(listed.getText(), listed.getCommentsCount()));
        sdk.likeSocialFeedItem(listed, true);
        SocialFeedItem liked = (SocialFeedItem) await("SdkSocialFeedItemLiked").getBody();
        assertEquals(List.of(true, 1), List.of(liked.isLikedByMe(), liked.getLikesCount()));
        sdk.getSocialFeedItemPost(posted.getIdentifier());
        assertTrue(((SocialFeedItem) await("SdkSocialFeedItemPostReceived").getBody()).isLikedByMe());
        sdk.deleteSocialFeedItem(posted);
        await("SdkSocialFeedItemDeleted");
        sdk.getSocialFeedItemPost(posted.getIdentifier());
        await("SdkSocialFeedItemPostGetError");
    }

    @Test
    public void usersAreFoundByName() throws Exception {
        User yael = signUp("+15551230006", "Yael");
        signUp("+15551230007", "Dana");
        sdk.startSearchUsers("yae", null);
        List<?> found = ((ListItemsResult<?>) await("SdkOrganizationUsersSearchResultListReceived").getBody()).getItems();
        assertEquals(1, found.size());
        assertEquals("Yael", ((User) found.get(0)).getFirstName());
        sdk.startSearchUsersInSections(new ListUsersInSectionsInfo(List.of(User.SectionType.WORLD)), "yae");
        List<?> world = ((UsersInSectionsSearchResult) await("SdkUsersInSectionsSearchResultListReceived").getBody()).getItemsBySections().get(User.SectionType.WORLD);
        assertEquals("Yael", ((User) world.get(0)).getFirstName());
        backend.user(yael.getUserId().getIdentifier()).put("is_vendor", true);
        sdk.startVendorInstantSearch("yae");
        List<?> vendors = ((ListItemsResult<?>) await("SdkMainVendorInstantSearchResultListReceived").getBody()).getItems();
        assertEquals("Yael", ((Vendor) vendors.get(0)).getFirstName());
    }

    @Test
    public void failingServerAnswersReachTheListenersAsErrors() throws Exception {
        signUp("+15551230009", "Dana");
        backend.failWith = 500;
        sdk.createOfferingItem(new OfferingProduct(true), null, new ArrayList<>());
        await("SdkCreateOfferingItemError");
        SocialFeedItemComment comment = new SocialFeedItemComment();
        comment.setText("Hi");
        comment.setParentIdentifier("post");
        comment.setParentType(SocialFeedItemCommentAncestor.Type.POST);
        sdk.postSocialFeedItemComment(comment);
        await("SdkSocialFeedItemCommentCreateError");
        sdk.startSearchUsers("dan", null);
        await("SdkOrganizationUsersSearchError");
        ChatTextMessageContent text = new ChatTextMessageContent();
        text.setText("Hi");
        sdk.sendChatMessagesWithContents(List.of(text), List.of(new GroupId("gone")));
        await("SdkGroupChatSendMessagesRequestFailed");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        FileItemToUpload item = new FileItemToUpload();
        item.setFileUri(Uri.fromFile(file));
        sdk.uploadWebsiteAttachments(List.of(item));
        await("SdkAssistantWebsiteAttachmentsUploadError");
    }

    @Test
    public void groupChatTextIsSentAndReadBackFromHistory() throws Exception {
        SdkGroup created = groupInStartedSession("+15551230010");
        GroupId groupId = created.getGroup().getGroupId();
        signUp("+15551230014", "Noa");
        sdk.joinToGroup(groupId);
        await("SdkUserJoinedGroupNotification");
        ChatTextMessageContent text = new ChatTextMessageContent();
        text.setText("Run at 7?");
        sdk.sendChatMessagesWithContents(List.of(text), List.of(groupId));
        await("SdkGroupChatSendMessagesRequestSucceeded");
        assertEquals(1, chatHost.bodies(created.getGroup().getJabberRoom()).size());
        signUp("+15551230010", "Dana");
        sdk.joinGroupChat(groupId);
        await("SdkGroupChatJoined");
        List<ChatMessage> history = List.of();
        while (history.isEmpty()) {
            history = ((ChatHistory) await("SdkGroupChatReceivedHistoryMessages").getBody()).getMessages();
        }
        assertEquals("Run at 7?", history.get(history.size() - 1).getBody());
        // read in the chat; out of it, the group's history sync asks the chat host what was read: nothing is missed
        sdk.leaveGroupChat(groupId);
        Thread.sleep(1000);
        notifications.clear();
        ((SdkProxy) sdk).syncGroupsChatHistoryForGroup(created);
        await("SdkGroupMissedMessagesMetadataUpdate");
        Thread.sleep(1000);
        assertEquals(history.get(history.size() - 1).getServerId(), sdk.getMissedMessagesMetadata(groupId).getLastSeenMessageId());
    }

    @Test
    public void uploadedFileDownloadsAgain() throws Exception {
        GroupId groupId = groupInStartedSession("+15551230008").getGroup().getGroupId();
        sdk.joinGroupChat(groupId);
        await("SdkGroupChatJoined");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "route.txt");
        Files.write(file.toPath(), "5 km loop\n".getBytes());
        sdk.sendChatMessagesWithContents(List.of(new ChatFileMessageContent(Uri.fromFile(file), groupId, "route")), List.of(groupId));
        ContentItem uploaded = ((ChatMessage) await("SdkGroupChatMessageReceived").getBody()).getFiles().get(0);
        sdk.downloadContentItem(uploaded);
        ContentItem downloaded = (ContentItem) await("SdkGroupContentDownloadingCompleted").getBody();
        assertEquals("5 km loop\n", new String(Files.readAllBytes(new File(downloaded.getLocalFilePath()).toPath())));
    }

    @Test
    public void equalRoomsAndOfferingsHashAlike() throws Exception {
        startEnded();
        GroupChatRoom stored = new GroupChatRoom(new GroupId("g1"));
        GroupChatRoom joined = new GroupChatRoom(new GroupId("g1"));
        joined.setRoomJID("g_g1@conference.local");
        OfferingProduct listed = new OfferingProduct(true);
        listed.setIdentifier("o1");
        OfferingProduct edited = new OfferingProduct(listed);
        edited.setHasAttachments(true);
        assertEquals(List.of(1, 1), List.of(new HashSet<>(List.of(stored, joined)).size(), new HashSet<>(List.of(listed, edited)).size()));
    }

    @Test
    public void newClassItemsWithDifferentTitlesDiffer() throws Exception {
        startEnded();
        OfferingClassItem yoga = new OfferingClassItem();
        yoga.setTitle("Yoga");
        OfferingClassItem pilates = new OfferingClassItem();
        pilates.setTitle("Pilates");
        assertEquals(2, new HashSet<>(List.of(yoga, pilates)).size());
    }

    @Test
    public void collectionItemCopyKeepsItsUploadDetails() throws Exception {
        startEnded();
        UserCollectionFileItemToUpload upload = new UserCollectionFileItemToUpload();
        upload.setAfterFileId("f1");
        upload.setRelatedOfferingIds(new ArrayList<>(List.of("o1")));
        UserCollectionFileItemToUpload copied = (UserCollectionFileItemToUpload) new UserCollectionItem(new UserCollectionItem(upload)).getItemToUpload();
        assertEquals(List.of(upload.getIdentifier(), "f1", List.of("o1")), List.of(copied.getIdentifier(), copied.getAfterFileId(), copied.getRelatedOfferingIds()));
    }

    @Test
    public void droppedChannelLetsTheNextConnectRun() throws Exception {
        startEnded();
        MediaProxy media = (MediaProxy) Facade.getInstance(CORE).retrieveProxy("MediaProxy");
        media.dropChannelForGroup(new GroupId("g1"));
        shadowOf(Looper.getMainLooper()).idle();
        media.connectToGroupOnAddress(new GroupId("g2"), "wss://127.0.0.1/g2", new HashMap<>(), false, 10f);
        Field queue = MediaProxy.class.getDeclaredField("connectOrDisconnectEventsQueue");
        queue.setAccessible(true);
        assertEquals(Map.of(), queue.get(media));
    }

    @Test
    public void paymentAndRewardListsReportAnError() throws Exception {
        startEnded();
        ((SdkProxy) sdk).searchModuleByType(SearchModule.SearchType.LIST_PAYMENT_ACTIVITY_MONEY_IN).startSearch("", null);
        await("SdkPaymentTransactionsListError");
        ((SdkProxy) sdk).searchModuleByType(SearchModule.SearchType.LIST_COLLECTED_REWARDS).startSearch("", null);
        await("SdkCollectedRewardsListError");
    }
}
