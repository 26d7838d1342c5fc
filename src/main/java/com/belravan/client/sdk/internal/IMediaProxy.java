/*
 * Declares the media proxy contract: call preparation, microphone, speaker and proximity state,
 * media channel selection, group audio and video connections, local and remote video rendering,
 * camera choice and sound playback. It extends the PureMVC IProxy, and NAME is the name an
 * implementation is registered and looked up under. Calls address a group through GroupId, and
 * connectToGroupOnAddress takes the ICE servers as a map along with the video flag and a scale
 * ratio.
 */
package com.belravan.client.sdk.internal;

import android.net.Uri;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.MediaChannel;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.media.MediaProxy;

import java.util.List;
import java.util.Map;

import org.puremvc.java.multicore.interfaces.IProxy;

public interface IMediaProxy extends IProxy {
   
   String NAME = "MediaProxy";
   
   /**
    * Notification names are plain strings, so senders and listeners must use these constants
    * exactly; a typo elsewhere would simply never match.
    */
   String ERROR_NOTIFICATION = "MediaError";
   String GROUP_CONNECT_DONE_NOTIFICATION = "MediaGroupConnectDone";
   String GROUP_DISCONNECT_DONE_NOTIFICATION = "MediaGroupDisconnectDone";
   
   String GROUP_ID_KEY = "groupId";
   String SIP_ADDRESS_KEY = "sipAddress";
   String WSS_ADDRESS_KEY = "wssAddress";
   String WSS_DESTINATION_KEY = "wssDestination";
   String ICE_SERVERS_KEY = "iceServers";
   
   void prepareForCall(Map<String, Object> callInfo, String managementAddress);
   void cancelLocalVideo();

   boolean getIsMicEnabled();
   void setMicEnabled(boolean enabled);
   boolean switchMicEnabledState();
   
   boolean getIsSpeakerModeEnabled();
   void setSpeakerModeEnabled(boolean enabled);
   
   List<MediaChannel> availableMediaChannelsForClient();
   MediaChannel activeMediaChannel();
   void selectMediaChannel(MediaChannel channel);
   void startManagingChannels();
   void stopManagingChannels();
   void setChannelMuted(boolean muted);

   /**
    * The one-argument overload leaves the video chat choice to the implementation; the second lets
    * the caller say whether video chat is torn down too.
    */
   void dropChannelForGroup(GroupId groupId);
   void dropChannelForGroup(GroupId groupId, boolean tearDownVideoChat);

   /**
    * registerMediaSound pairs a notification sound id with a MediaSoundType, and playMediaSound
    * and cancelPlayMediaSound select a sound by that type.
    */
   void playMediaSound(ISdkProxy.MediaSoundType soundType, boolean loopForever);
   void stopCurrentPlayingMedia();
   
   void registerMediaSound(int notificationSoundId, ISdkProxy.MediaSoundType soundType);

   void cancelConnectOperationForGroup(GroupId groupId);
   void connectToGroupOnAddress(GroupId groupId, String sipAddress, Map<String, Object> iceServers, boolean videoEnabled, float scaleRatio);
   void setCurrentlyConnectedGroupId(GroupId groupId);
   boolean isMediaConnected();
   boolean isMediaDisconnected();
   /**
    * Checks whether there is a phone call going on.
    * 
    * @return {@code true} if there is a phone call.
    */
   boolean isPhoneCallOnGoing();
   void disableSpeakerAndNotify();
   void unmuteMicOnDisconnectAndNotify();
   void setupCurrentLocalVideoInRender(MediaProxy.VideoRenderer.Callbacks localVideoRender);
   /**
    * Both render setups take callback types nested in MediaProxy; only the remote one also needs
    * an EglBase context.
    */
   void setupCurrentRemoteVideoInRender(MediaProxy.VideoRenderer.Callbacks remoteVideoRender, MediaProxy.EglBase.Context eglContext);
   void startPlayingLocalVideo();
   void switchBackFrontCameras();
   void setUseBackCamera(boolean useBackCamera);

   boolean playMediaForGroupWithId(GroupId groupId, long mediaId);
   void setupMediaPlayer(Uri playingVideoUri);
   void prepareForPlayingDialSound();

   boolean isProximityOn();

   void cancelPlayMediaSound(ISdkProxy.MediaSoundType soundType);

   /**
    * Two session configurations: playback only, or playback together with recording.
    */
   enum MediaSessionConfigurationType {
      PLAYBACK_ONLY,
      PLAY_AND_RECORD
   }

}
