/*
 * Declares, with no implementation, the operations a sharing session needs. These record the
 * session group, update the group as a session starts, ends, pauses or resumes, start and cancel
 * live video and media sharing calls, handle photo uploads by index, and notify the client of each
 * outcome. markTaskAsStarted and markTaskAsEnded mirror the pair on the group connection
 * interface.
 */
package com.belravan.client.sdk.internal.sharing;

import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedPhoto;

public interface ISharingSessionFSMProxy {
	void setSessionGroupId(final GroupId groupId);
	void resetAllSharingInfo();
	
	void updateGroupOnSharingSessionStarted();
	void updateGroupOnSharingSessionEnded();
	void updateGroupOnSharingSessionPaused();
	void updateGroupOnSharingSessionResumed();
	
	void markTaskAsStarted();
	void markTaskAsEnded();

	void startSharingSession(final GroupId groupId);
	void startSharingLiveVideo();
	void resumeSharingLiveVideo();
	void cancelStartingSession();
	void endSharingSession();
	void cancelSharingLiveVideo();
	void startPauseMediaSharingCall();
	void startResumeMediaSharingCall();
	void cancelResumeMediaSharingCall();
	void clearMediaSharingQueue();
	/**
	 * The failure reason is a free-form String rather than a typed value.
	 */
	void notifyClientOnStartSharingFailure(String reason);
	
	void startSharePhotoCall(final SharedMediaInfo mediaInfo, final int index);
	void refreshUploadWithSelectedPhotoAtIndex(final int index);
	void cancelUploadingPhotosAndClearCache(boolean clearCache);
	
	void notifyClientOnSharingSessionStarted();
	void notifyClientOnSharingSessionEnded();
	void notifyClientOnSelectedPhotoCreated(final SharedPhoto sharedPhoto, final int index);

	void notifyClientOnSharingVideoFailure();
	void notifyClientOnSharingFailure();
	void notifyClientOnSharingSessionPaused();
	void notifyClientOnSharingSessionResumed();
	
	void shareMedia(final GroupId groupId);
}
