/*
 * Holds the state of one media-sharing session and drives it through a SharingSessionFSMContext
 * that is built with a reference to this proxy. That state is the target group id, the chosen
 * media type, the photo list with its selected index, and the in-flight network calls. Public
 * event methods such as startOnGroup, started, shareCreatedPhotoWithInfo and pauseMediaSharing
 * only forward into the context. The action methods start or cancel API calls, hand photos to the
 * SharePhotosProxy, update the group's SharedMediaInfo and notify the client. Collaborators are
 * looked up by name from the PureMVC facade on each use. Most client notifications are posted to
 * the main thread; the ended, paused and resumed notifications are sent on the calling thread.
 */
package com.belravan.client.sdk.internal.sharing;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.IMediaProxy;
import com.belravan.client.sdk.internal.ISharePhotosProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * A proxy that serves as a container for media sharing session FSM.
 */
public class SharingSessionFSMProxy implements ISharingSessionFSMProxy {
    /**
     * Both collaborators are held weakly, so get() can return null once they are collected; every
     * use here dereferences the result directly.
     */
    private WeakReference<SdkProxy> sdkProxy;
    private WeakReference<IFacade> facade;
    /**
     * May be null after resetAllSharingInfo; the group-id checks in endSessionWithGroupId and
     * shareCreatedPhotoWithInfo accept any argument while it is null.
     */
    private final AtomicReference<GroupId> groupId = new AtomicReference<GroupId>();
    /**
     * Each of these references keeps the latest Call for one operation so the matching cancel
     * method can abort it through ApiUtil.cancelOperation.
     */
    private final AtomicReference<Call> startCall = new AtomicReference<Call>();
    private final AtomicReference<Call> sharePhotoCall = new AtomicReference<Call>();
    private final AtomicReference<Call> shareVideoCall = new AtomicReference<Call>();
    private final AtomicReference<Call> resumeMediaSharingCall = new AtomicReference<Call>();
    /**
     * Chooses the branch in shareMedia: photo upload, live video, or nothing for any other value,
     * including null before the first start.
     */
    private final AtomicReference<SharedMediaInfo.SharedMediaType>
            sharingMediaType = new AtomicReference<SharedMediaInfo.SharedMediaType>();
    /**
     * Copy of the caller's photo list, or null when no photos are queued.
     */
    private List<IPhotoInfo> sharingPhotoInfos;
    /**
     * Index of the selected photo, where -1 means nothing is selected; uploadPhotos does nothing
     * while it is -1.
     */
    private int selectedIndex;
    private Logger logger = new Logger(this);
    private SharingSessionFSMContext _fsm;

    /**
     * Bound to the main looper, so the posted notifications run on the main thread whatever thread
     * raised them.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public SharingSessionFSMProxy(SdkProxy sdkProxy, IFacade facade, GroupId groupId) {
        this.sdkProxy = new WeakReference(sdkProxy);
        this.facade = new WeakReference(facade);
        this.groupId.set(groupId);


        // The context receives this proxy, and its debug output goes to the logger through the
        // print stream set next.
        this._fsm =  new SharingSessionFSMContext(this);
        // route FSM debug output to the logger
        this._fsm.setDebugStream(new LoggerPrintStream(logger));
        this._fsm.setDebugFlag(true);
    }

    public GroupId getGroupId() {
        return groupId.get();
    }

    private SharingSessionFSMContext getFSMContext(){
        return this._fsm;
    }

    /**
     * Looks the group up by the current id and can yield null; the update methods check for that
     * before touching the group.
     */
    private SdkGroup sdkGroupInfo() {
        return sdkProxy.get().currentGroupInfoById(getGroupId());
    }

    private SessionProxy getSessionProxy() {
        return (SessionProxy)facade.get().retrieveProxy("SessionProxy");
    }

    private IMediaProxy getMediaProxy() {
        return (IMediaProxy)facade.get().retrieveProxy("MediaProxy");
    }

    @Override
    public void setSessionGroupId(GroupId groupId) {
        this.groupId.set(groupId);
    }

    @Override
    public void resetAllSharingInfo() {
        // Unlike clearMediaSharingQueue, this drops the group id, leaves the media type as it was,
        // and sets the index to 0 rather than -1.
        setSessionGroupId(null);
        sharingPhotoInfos = null;
        selectedIndex = 0;
    }

    @Override
    public void clearMediaSharingQueue() {
        // With the type undefined, shareMedia does nothing; index -1 also blocks uploadPhotos.
        sharingMediaType.set(SharedMediaInfo.SharedMediaType.SHARED_MEDIA_NOT_DEFINED);
        sharingPhotoInfos = null;
        selectedIndex = -1;
    }

    @Override
    public void startSharingSession(GroupId groupId) {
        // markTaskAsStarted has an empty body in this class.
        markTaskAsStarted();
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        // The request targets the groupId argument, while the log line prints the stored id.
        startCall.set(apiProxy.startMediaSharingOnGroup(groupId));
        logger.d("-start sharing session- on group =" + this.getGroupId());
    }

    @Override
    public void cancelStartingSession() {
        ApiUtil.cancelOperation(startCall, "StartingSharingSession", logger);
    }

    @Override
    public void endSharingSession() {
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        apiProxy.endMediaSharingOnGroup(this.groupId.get());
    }

    @Override
    public void startPauseMediaSharingCall() {
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        apiProxy.pauseMediaSharingOnGroup(this.groupId.get());
    }

    @Override
    public void startResumeMediaSharingCall() {
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        resumeMediaSharingCall.set(apiProxy.resumeMediaSharingOnGroup(this.groupId.get()));
    }

    @Override
    public void cancelResumeMediaSharingCall(){
        ApiUtil.cancelOperation(resumeMediaSharingCall, "ResumeSharingSession", logger);
    }

    private void uploadPhotos(GroupId groupId) {
        // Uploads need a non-empty list and a real selection. For example, three queued photos
        // with index -1 upload nothing.
        if (sharingPhotoInfos !=null && sharingPhotoInfos.size() > 0 && selectedIndex != -1) {
            ISharePhotosProxy sharePhotosProxy =
                    (ISharePhotosProxy)facade.get().retrieveProxy("SharePhotosProxy");
            sharePhotosProxy.startUploadingPhotosWithAssets(sharingPhotoInfos, selectedIndex);
        }
    }

    @Override
    public void shareMedia(GroupId groupId) {
            // Any type other than photo or live video makes this a no-op.
            if (sharingMediaType.get() == SharedMediaInfo.SharedMediaType.SHARED_MEDIA_PHOTO) {
                uploadPhotos(groupId);
            } else if (sharingMediaType.get() == SharedMediaInfo.SharedMediaType.SHARED_MEDIA_LIVE_VIDEO) {
                startSharingLiveVideo();
            }
    }

    public void continueSharingOnGroup(GroupId groupId, List<IPhotoInfo> photoInfoAsset,
                                  int selectedIndex) {
        // Copies the list so later changes to the caller's list do not reach the upload.
        sharingPhotoInfos = new ArrayList<IPhotoInfo>(photoInfoAsset);
        this.selectedIndex = selectedIndex;
        uploadPhotos(groupId);
    }

    @Override
    public void refreshUploadWithSelectedPhotoAtIndex(int selectedIndex) {
        // Stores the new index first, then tells the SharePhotosProxy so it can react to the
        // changed selection.
        this.selectedIndex = selectedIndex;
        ISharePhotosProxy sharePhotosProxy = (ISharePhotosProxy)
                facade.get().retrieveProxy("SharePhotosProxy");
        sharePhotosProxy.selectedPhotoHasChangedWithIndex(selectedIndex);
    }

    @Override
    public void startSharePhotoCall(SharedMediaInfo info, int imageIndex) {
        // Aborts any earlier photo-share call first, so only the newest call is held in
        // sharePhotoCall.
        cancelSharingPhoto();
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        sharePhotoCall.set(apiProxy.shareGroupPhotoWithInfo(info, imageIndex, groupId.get()));
        logger.d("-sharing session- on group " + this.groupId.get() + " with photo at index " +
                imageIndex);
    }

    public void cancelSharingPhoto() {
        ApiUtil.cancelOperation(sharePhotoCall, "SharingPhoto", logger);
    }

    @Override
    public void cancelUploadingPhotosAndClearCache(boolean resetModel) {
        // Cancels the pending share call before the SharePhotosProxy cancels its uploads and
        // clears its cache; resetModel is passed through unchanged.
        cancelSharingPhoto();
        ISharePhotosProxy sharePhotosProxy =
                (ISharePhotosProxy)facade.get().retrieveProxy("SharePhotosProxy");
        sharePhotosProxy.cancelUploadingPhotosAndClearCache(resetModel);
    }

    @Override
    public void startSharingLiveVideo() {
        // Order: abort the previous share call, restart local video playback, then issue a new
        // share call with null info and keep it for cancelling.
        cancelSharingLiveVideoCall();
        resumeSharingLiveVideo();
        IApiProxy apiProxy = (IApiProxy)facade.get().retrieveProxy("ApiProxy");
        shareVideoCall.set(apiProxy.shareGroupLiveVideoWithInfo(null, groupId.get()));
    }

    @Override
    public void cancelSharingLiveVideo() {
        // Stops both the network call and the local video playback.
        cancelSharingLiveVideoCall();
        ((IMediaProxy)facade.get().retrieveProxy("MediaProxy")).cancelLocalVideo();
    }

    private void cancelSharingLiveVideoCall() {
        ApiUtil.cancelOperation(shareVideoCall, "SharingVideo", logger);
    }

    @Override
    public void resumeSharingLiveVideo() {
        ((IMediaProxy)facade.get().retrieveProxy("MediaProxy")).startPlayingLocalVideo();
    }

    @Override
    public void updateGroupOnSharingSessionStarted() {
        // The group, session id and logged-in user are read before the null check, so
        // loggedInUser() is dereferenced even when no group is found.
        SdkGroup group = sdkGroupInfo();
        String sessionId = getSessionProxy().getActiveSessionIdentifier();
        UserId ownerId = sdkProxy.get().loggedInUser().getUserId();
        // As in the ended, paused and resumed handlers, nothing is updated without a group.
        if (group == null) {
            return;
        }
        SharedMediaInfo mediaSharingState = group.getSharedMediaInfo();

        // Keeps the existing info only when it belongs to this user and this session. For example,
        // the same user with a new session id gets a fresh SharedMediaInfo, which drops any paused
        // flag.
        if (mediaSharingState == null ||
                !mediaSharingState.getUserId().equals(ownerId) ||
                !mediaSharingState.getSessionId().equals(sessionId)) {
            mediaSharingState = new SharedMediaInfo();
            mediaSharingState.setUserId(new UserId(ownerId.getIdentifier()));
            mediaSharingState.setSessionId(sessionId);
            group.setSharedMediaInfo(mediaSharingState);
        }
    }

    @Override
    public void updateGroupOnSharingSessionEnded() {
        SdkGroup group = sdkGroupInfo();
        String lastSessionId = getSessionProxy().getLastActiveSessionIdentifier();
        UserId ownerId = sdkProxy.get().loggedInUser().getUserId();
        if (group != null) {
            SharedMediaInfo mediaSharingState = group.getSharedMediaInfo();

            // Clears the info when no user id is known, or when it belongs to this user and
            // matches the last active session id. Another user's info stays untouched.
            if (ownerId == null || (mediaSharingState != null &&
                    mediaSharingState.getUserId().equals(ownerId) &&
                    lastSessionId != null && lastSessionId.equals(mediaSharingState.getSessionId()))) {
                group.setSharedMediaInfo(null);
            }
        }
    }

    @Override
    public void updateGroupOnSharingSessionPaused() {
        SdkGroup group = sdkGroupInfo();
        if (group != null) {
            SharedMediaInfo mediaSharingState = group.getSharedMediaInfo();
            // Only the logged-in user's own sharing state is marked paused.
            if (mediaSharingState != null && mediaSharingState.getUserId().equals(sdkProxy.get().loggedInUser().getUserId())) {
                    mediaSharingState.setPaused(true);
            }
        }
    }

    @Override
    public void updateGroupOnSharingSessionResumed() {
        SdkGroup group = sdkGroupInfo();
        if (group != null) {
            SharedMediaInfo mediaSharingState = group.getSharedMediaInfo();
            if (mediaSharingState != null && mediaSharingState.getUserId().equals(sdkProxy.get().loggedInUser().getUserId())) {
                mediaSharingState.setPaused(false);
            }
        }
    }

    @Override
    public void notifyClientOnSelectedPhotoCreated(SharedPhoto sharedPhoto, int sharedPhotoIndex) {
        // Client payload: the created photo under "groupSharedPhoto" and its index under
        // "sharedPhotoIndex".
        final Map bodyMap = new HashMap();
        bodyMap.put("groupSharedPhoto", sharedPhoto);
        bodyMap.put("sharedPhotoIndex", sharedPhotoIndex);

        // Posted to the main thread; bodyMap is final so the runnable can capture it.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                facade.get().sendNotification("SdkGroupSharingPhotoCreated", bodyMap);
            }
        });

    }

    @Override
    public void notifyClientOnSharingFailure() {
        // The group is looked up on the calling thread before posting, so the error carries the
        // group as it was when the failure was reported.
        final SdkGroup sdkGroup = sdkGroupInfo();

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                sdkProxy.get().sendErrorMessage("SdkGroupSharingPhotoFailed", null, sdkGroup,
                        ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                        ISdkProxy.SdkFailureType.WEAK_NETWORK, "SdkGeneralErrorType");
            }
        });
    }

    @Override
    public void notifyClientOnSharingVideoFailure() {
        final SdkGroup sdkGroup = sdkGroupInfo();

        // Same pattern as the photo failure, but with the video failure message name.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                sdkProxy.get().sendErrorMessage("SdkGroupSharingVideoFailed", null, sdkGroup,
                        ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                        ISdkProxy.SdkFailureType.WEAK_NETWORK, "SdkGeneralErrorType");
            }
        });
    }

    @Override
    public void notifyClientOnSharingSessionStarted() {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the failure paths, the group is looked up inside the runnable, so it
                // reflects the group id when the main thread runs it.
                facade.get().sendNotification("SdkGroupSharingSessionStarted", sdkGroupInfo());
            }
        });
    }

    @Override
    public void notifyClientOnStartSharingFailure(final String errorType) {
        final SdkGroup sdkGroup = sdkGroupInfo();
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the caller's errorType through; the other failure notifications always
                // use "SdkGeneralErrorType".
                sdkProxy.get().sendErrorMessage("SdkGroupSharingSessionStartFailed", null, sdkGroup,
                        ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                        ISdkProxy.SdkFailureType.WEAK_NETWORK, errorType);
            }
        });
    }

    @Override
    public void notifyClientOnSharingSessionEnded() {
        // Sent synchronously on the caller's thread, not through the main-thread handler.
        SdkGroup group = sdkGroupInfo();
        facade.get().sendNotification("SdkGroupSharingSessionEnded", group);
    }

    @Override
    public void notifyClientOnSharingSessionPaused() {
        SdkGroup group = sdkGroupInfo();
        facade.get().sendNotification("SdkGroupSharingSessionPaused", group);
    }

    @Override
    public void notifyClientOnSharingSessionResumed() {
        SdkGroup group = sdkGroupInfo();
        facade.get().sendNotification("SdkGroupSharingSessionResumed", group);
    }


    /**
     * The type, photo copy and index are set before the FSM starts, so they are already in place
     * when shareMedia or uploadPhotos runs.
     */
    public void startOnGroup(GroupId groupId, List<IPhotoInfo> photosAssets, int selectedIndex){
        sharingMediaType.set(SharedMediaInfo.SharedMediaType.SHARED_MEDIA_PHOTO);
        sharingPhotoInfos = new ArrayList<IPhotoInfo>(photosAssets);
        this.selectedIndex = selectedIndex;
        getFSMContext().start(groupId);
    }

    public void startWithVideoSharingOnGroup(GroupId groupId){
        // The video path empties the photo queue and sets the index to -1, so a later uploadPhotos
        // does nothing.
        sharingMediaType.set(SharedMediaInfo.SharedMediaType.SHARED_MEDIA_LIVE_VIDEO);
        sharingPhotoInfos = null;
        selectedIndex = -1;
        getFSMContext().start(groupId);
    }

    public void endSessionWithGroupId(GroupId groupId) {
        GroupId currentGroupId = getGroupId();
        // checkArgument throws IllegalArgumentException on a mismatch. It passes when no group is
        // current, and a null argument fails whenever one is.
        Preconditions.checkArgument(currentGroupId==null||
                (groupId!=null && groupId.equals(currentGroupId)), "end session called to wrong groupid");
        getFSMContext().endSession();
    }

    /**
     * These methods only translate external events into FSM events; the context decides what
     * actions, if any, follow.
     */
    public void started(GroupId groupId) {
        getFSMContext().started(groupId);
    }

    public void startFailed(String errorType) {
        getFSMContext().startFailed(errorType);
    }

    public void photoToShareSelectedAtIndex(int index) {
        getFSMContext().selectedPhotoAtIndex(index);
    }

    public void selectedPhotoCreated(SharedPhoto sharedPhoto, int index) {
        getFSMContext().selectedPhotoCreated(sharedPhoto, index);
    }

    public void selectedPhotoCreationFailed() {
        getFSMContext().selectedPhotoCreationFailed();
    }

    public void shareCreatedPhotoWithInfo(SharedMediaInfo mediaSharingState,
                                          GroupId groupId, int index) {
        GroupId currentGroupId = getGroupId();
        Preconditions.checkArgument(currentGroupId==null||
                (groupId!=null && groupId.equals(currentGroupId)), "groupId to share photo on is wrong");

        // With no current group the check passes, but the event is dropped instead of reaching the
        // FSM.
        if (currentGroupId==null) {
            return;
        }

        getFSMContext().shareCreatedPhoto(mediaSharingState, index);
    }

    public void selectedPhotoSharingFailed() {
        getFSMContext().selectedPhotoSharingFailed();
    }

    public void shareLiveVideo() {
        getFSMContext().shareLiveVideo();
    }

    public void pauseMediaSharing() {
        getFSMContext().pauseMediaSharing();
    }

    public void resumeMediaSharing() {
        getFSMContext().resumeMediaSharing();
    }

    public void mediaSharingResumed() {
        getFSMContext().mediaSharingResumed();
    }

    @Override
    public void markTaskAsEnded() {
        // not used in this class; present only to implement ISharingSessionFSMProxy
    }

    @Override
    public void markTaskAsStarted() {
        // not used in this class; present only to implement ISharingSessionFSMProxy
    }
}
