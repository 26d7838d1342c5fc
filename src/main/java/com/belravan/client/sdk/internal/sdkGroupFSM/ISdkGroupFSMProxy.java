/*
 * Declares, with no implementation, the operations used to connect a user to a group and
 * disconnect them from it. These operations record shared connection state, mark tasks, start and
 * cancel server, media and SIP operations, play sounds, notify the client and run timers. Most
 * members take no arguments, so the group and connection data they act on must be held by the
 * implementing class between calls. The first block of setters and map accessors is where that
 * shared data is set and read.
 */
package com.belravan.client.sdk.internal.sdkGroupFSM;

import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;

import java.util.Map;

/**
 * Every member is abstract, so all behaviour, including which thread a call runs on, is left to
 * the implementing class.
 */
public interface ISdkGroupFSMProxy {
	
	////////// store data to share it between methods /////////////
	void setCurrentGroupInfoById(GroupId groupId);
	void setReconnectingState();	
	/**
	 * Connection data travels as an untyped String-to-Object map, so its keys and value types are
	 * an agreement with the implementation rather than something the compiler checks.
	 */
	void updateConnectedGroupWithConnectionInfo(Map <String,Object> connInfo);
	void updateDisconnectedGroup();	
	void updateGroupWithSipConnectData(Map <String,Object> connectData);
	Map <String,Object> groupConnectData();	
	Map <String,Object> latestConnectData();
	boolean isUserServerConnected();
	boolean isUserAloneInGroup();
	/**
	 * Unlike the no-argument form, this overload names the group to check, so it does not depend
	 * on which group the implementation currently holds.
	 */
	boolean isUserAloneInGroup(final GroupId groupId);
	boolean isMediaConnected();
	boolean latestUserAloneResult();
	/**
	 * Works together with incrementNumberOfMediaRetries and the two reset methods below, which
	 * change whatever retry count the implementation keeps.
	 */
	boolean canStartMediaConnectionRetry();
	GroupId silenceGroupId();	
	void setPrevMediaStateInfo();
	void incrementNumberOfMediaRetries();
	void resetMediaRetries();
	void resetMediaRetriesAdditionalInfo();
	void resetTempDisconnectStateTransitionReason();
	
	void setTempDisconnectStateTransitionReason(final Group.ConnectionStateTransitionReason reason);
	void resetServerSuccessfulConnectionState();
	/**
	 * With fullyReset the group ids and the extra connect info are cleared as well; otherwise the
	 * previous group is kept for a switch to another group.
	 */
	void resetAllAdditionalInfoOnFullyDisconnected(boolean fullyReset);
	void dummySMClearStateFire();

	////////// TASKS /////////////////////
	void markTaskAsEnded();
	void markTaskAsStarted();
	
	//////////  SERVER COMMANDS /////////////
	void startServerConnectOperation();
	void startServerDisconnectOperation();
	void cancelServerConnectOperationToGroup();
	void cancelServerDisconnectOperationToGroup();
	
	//////////  MEDIA COMMANDS /////////////
	void connectToMediaChannel(final Map<String,Object> mediaConnectData, final boolean initiatedByOtherUser);
	void dropMediaChannel();
	void cancelConnectToMediaChannel();
	void invalidateAutoDisconnectTimer();
	void invalidateLeftAloneAutoDisconnectTimer();
	void playMediaOnDisconnectToGroup(final GroupId groupId);
	void setChannelMuted(boolean muted);
	void syncUserMutedState();
	void unmuteMicAndNotify(final GroupId groupId);
	void dropMediaChannelOnTemporaryDisconnect();
	/**
	 * With shouldStart false no timer is started; the left-alone timer below takes the same flag.
	 */
	void startAutoDisconnectTimer(boolean shouldStart);
	void startLeftAloneAutoDisconnectTimer(boolean shouldStart);
	/////////////////////////////////////
	void startManagingChannels();
	void stopManagingChannels();
	
	void startConnectedTimeCounter();
	//////////  SIP COMMANDS /////////////
	void receiveSIPAddress();
	void cancelReceiveSIPAddressOperation();
	
	//////////  SOUND COMMANDS /////////////
	void playConnectionMessage();
	void playTempDisconnectStartedMessage();
	void playTempDisconnectReconnectingMessage();
	void playTempDisconnectTimeoutMessage();
	
	void stopCurrentMediaSounds();
	void stopPlayingDialSound();
	
	
	///////////// NOTIFY CLIENT COMMANDS ///////////
	void prepareForDialSound();
	/**
	 * One method reports both outcomes, and the success flag tells them apart.
	 */
	void notifyAboutConnectedState(boolean success);
	void notifyClientOnSystemFailedGroupConnection();
	void notifyClientOnSystemFailedOnGroupDisconnect();
	void notifyClientOnMediaWasBlockedOrFailed();
	void notifyAboutMediaConnectingState();
	void notifyAboutTemporaryDisconnectedStateAndStartTimer();
	void notifyAboutTemporaryDisconnectTimedOut();
	void notifySystemOnMediaConnectionFailed();
	void notifySessionOnDisconnectEventFailed();
	void notifySessionOnDisconnectEventStarted();
	void notifySessionOnDisconnectEventSucceeded();
	
	////////////// TIMERS ///////////////
	void startDelayedConnectionTimer();
	void invalidateDelayedConnectionTimer();
	void invalidateTemporaryDisconnectTimer();

	void playMediaOnSecondUserJoined();

	/**
	 * Dial sound control is spread over prepareForDialSound, this start call and
	 * stopPlayingDialSound.
	 */
	void startPlayingDialSound();

}
