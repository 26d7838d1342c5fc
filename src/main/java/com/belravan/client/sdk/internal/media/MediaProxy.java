/*
 * Routes call audio between the speaker, Bluetooth, wired headphones and the internal receiver,
 * and also drives the proximity sensor, telephony call-state handling, an audio-message player,
 * registered sound effects, vibration and a one-slot queue of group connect and drop requests.
 * Route triggers all end in switchMediaChannel: receiver route changes, proximity changes,
 * speaker-mode toggles and user channel choices. switchMediaChannel acts only while
 * managesAudioChannels is true; it validates the user's choice, routes audio, toggles the
 * proximity sensor, refreshes the channel list and sends notifications. The session type is read
 * back from the AudioManager mode rather than stored, so changing that mode changes what the rest
 * of the class sees. onRegister must run before routing is used, because it creates the receiver
 * and proximity manager and sets the initial channel values that later code dereferences.
 */
package com.belravan.client.sdk.internal.media;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.MediaChannel;
import com.belravan.client.sdk.dataobjects.SdkNotificationBody;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.internal.HandleConnectDisconnectProxy;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.IMediaProxy;
import com.belravan.client.sdk.internal.ISessionProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class MediaProxy extends Proxy
        implements IMediaProxy,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        AudioManager.OnAudioFocusChangeListener,
        AudioInOutChangeReceiver.onChangeAudioRouteListener {
    /**
     * playMediaSound(PHONE_DIAL) copies this into dialSoundNumberOfPlays, and each completion
     * decrements it and restarts while it stays above zero. The first start plus 11 restarts gives
     * 12 plays, because the twelfth completion brings the count to 0.
     */
    private static final int DIAL_SOUND_LOOPS_NUMBER = 12;

    private static final int MEDIA_DISCONNECTED_STATE = -1;

    //==================================================
    // Single-threaded executor backed by a bounded work queue.
    private static final BlockingQueue<Runnable> sWorkQueue =
            new LinkedBlockingQueue<Runnable>(32 /* capacity */);
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    static {
        // One core thread, one maximum thread and a zero keep-alive make the tasks run one at a
        // time in submission order. The pool is static, so every MediaProxy instance shares it.
        // Once 32 tasks are waiting, further submissions are rejected by the executor's default
        // policy with a RejectedExecutionException.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(1,
                1, 0, TimeUnit.MILLISECONDS,
                sWorkQueue);
    }

    //==================================================
    private class MediaLogger {
        /**
         * The tag comes from MediaProxy.class, so every entry from this helper shares one tag
         * whatever part of the class logs it.
         */
        private final Logger logger;
        public MediaLogger() {
            logger = new Logger(Logger.getLogTag(MediaProxy.class));
        }

        /**
         * Prefixes the message with a caller-chosen label and a colon, for example
         * debug("Connect", "started") logs "Connect: started"; the other three labelled methods
         * work the same way at their own levels.
         */
        public void debug(String debugProxy, String message) {
            d(debugProxy + ": " + message);
        }

        public void info(String infoProxy, String message) {
            i(infoProxy + ": " + message);
        }

        public void error(String errorProxy, String message) {
            e(errorProxy + ": " + message);
        }

        public void warn(String warnProxy, String message) {
            w(warnProxy + ": " + message);
        }

        public void d(String msg) {
            logger.d(msg);
        }

        public void i(String msg) {
            logger.i(msg);
        }

        public void e(String msg) {
            logger.e(msg);
        }

        public void w(String msg) {
            logger.w(msg);
        }
    }

    /**
     * Has no members; the renderer setup methods only store its Context and compare it by
     * reference.
     */
    public class EglBase {
        public class Context {}
    }

    /**
     * Has no members; its Callbacks type is used only as the identity of the local and remote
     * renderers, which are compared with == to skip repeated setup.
     */
    public class VideoRenderer {
        public class Callbacks {}
    }

    /**
     * Only fields are set up here; audio routing, the proximity manager and the telephony listener
     * wait for onRegister. The connected group starts as the silence group. The named Timer starts
     * its own non-daemon thread, which later runs both delayed playback and connect-timeout tasks.
     */
    public MediaProxy(android.content.Context context) {
        super("MediaProxy");

        this.context = context;
        this.timer = new Timer("MediaProxyTimer");

        setCurrentlyConnectedGroupId(GroupId.SILENCE);

        mediaSoundsTable = new HashMap<>();
        connectOperationsTable = new HashMap<>();
        callAddresses = new HashMap<>();

        vibrator = (Vibrator) getContext().getSystemService(android.content.Context.VIBRATOR_SERVICE);

        mediaLogger.d("MediaProxy.init finished ");
    }

    /**
     * Takes effect only if set before onRegister, because configureAudioSessionOnStartup reads it
     * once to decide whether to start the phone-state listener.
     */
    public void setAssistantMedia(boolean isAssistantMedia) {
        this.isAssistantMedia = isAssistantMedia;
    }

    /**
     * Takes the shortest text between "group_id=" and the next semicolon. For
     * "host;group_id=abc;port=1" it yields "abc". It returns null for a null or empty address, for
     * an address with no terminating semicolon after the key, and for "group_id=;", whose capture
     * is empty.
     */
    private GroupId getGroupIdFromAddress(String address) {
        GroupId result = null;

        if (!Strings.isNullOrEmpty(address)) {
            Pattern pattern = Pattern.compile("group_id=(.*?);");
            Matcher matcher = pattern.matcher(address);

            String groupId = null;
            if (matcher.find())
            {
                groupId = matcher.group(1);
            }
            if (!Strings.isNullOrEmpty(groupId)) {
                result = new GroupId();
                result.setIdentifier(groupId);
            }
        }

        return result;
    }

    public android.content.Context getContext() {
        return context;
    }

    /**
     * Empties the connect and address tables before audio setup, so a proxy that is registered
     * again starts without entries from its previous registration.
     */
    @Override
    public void onRegister() {
        super.onRegister();

        connectOperationsTable.clear();
        callAddresses.clear();

        configureAudioSessionOnStartup();
    }

    /**
     * Teardown mirrors onRegister: the proximity sensor is turned off, the telephony listener is
     * unregistered and the shared route receiver instance is removed.
     */
    @Override
    public void onRemove() {
        super.onRemove();

        setProximitySensorActive(false);
        stopPhoneStateListener();

        if (audioInOutChangeReceiver != null) {
            audioInOutChangeReceiver.removeInstance();
        }

        mediaClient.get();
    }

    /**
     * Drops the renderer references and any pending render runnables on the main thread. The work
     * runs inline when the caller is already on the main looper and is posted otherwise. The
     * runnable fields are cleared under remoteRenderingAccessLock so that a concurrent prepare
     * cannot store new runnables halfway through the clear. Exceptions are logged, not rethrown.
     */
    private void releaseVideoOnDisconnect() {
        Runnable release = new Runnable() {
            @Override
            public void run() {
                try {
                    mediaClient.get();

                    localVideoRenderer = null;
                    remoteVideoRenderer = null;
                    remoteVideoRenderEGLContext = null;

                    remoteRenderingAccessLock.lock();
                    onConnectedStatePrepareRenderer = null;
                    onConnectedStateRenderRemoteVideo = null;
                    remoteRenderingAccessLock.unlock();
                } catch (Exception ex) {
                    mediaLogger.e("Exception while releasing video on disconnect " + ex);
                }
            }
        };

        if (Looper.myLooper() == Looper.getMainLooper())
            release.run();
        else
            mMainThreadHandler.post(release);
    }

    /**
     * Works in two stages. If media is already connected, the prepare step runs now on the main
     * thread. Otherwise it is parked in onConnectedStatePrepareRenderer for a later
     * connected-state handler. The prepare step in turn builds onConnectedStateRenderRemoteVideo.
     * It returns early when there is no media client or no remote renderer.
     */
    private void prepareRunnablesToRenderRemoteVideoOnMediaRenderingStateChange() {
        mediaLogger.d("-render_remote prepareRunnablesToRenderRemoteVideoOnMediaRenderingStateChange");

        if (mediaClient.get() == null || remoteVideoRenderer == null)
            return;

        Runnable remoteRenderPrepare = new Runnable() {
            @Override
            public void run() {
                // Each branch below unlocks exactly once, on both the renderer-present and
                // renderer-absent paths, so the lock is never left held when the runnable returns.
                remoteRenderingAccessLock.lock();
                onConnectedStateRenderRemoteVideo = null;
                if (remoteVideoRenderer != null) {
                    onConnectedStateRenderRemoteVideo = new Runnable() {
                        @Override
                        public void run() {
                            if (mediaClient.get() != null && remoteVideoRenderer != null) {
                                mediaLogger.d("-render_remote mediaclient.renderremotevideo()");
                            }
                        }
                    };
                    remoteRenderingAccessLock.unlock();

                    mediaLogger.d("-render_remote mediaclient.prepareToReceiveVideo()");
                } else {
                    remoteRenderingAccessLock.unlock();
                }
            }
        };

        remoteRenderingAccessLock.lock();
        onConnectedStatePrepareRenderer = null;
        if (isMediaConnected()) {
            mediaLogger.d("-render_remote media is connected so run PrepareRenderer immediately-");
            // The lock is released before the prepare runnable runs or is posted, because that
            // runnable takes the same lock itself; when posted, it runs later on the main thread.
            remoteRenderingAccessLock.unlock();

            if (Looper.myLooper() == Looper.getMainLooper()) {
                remoteRenderPrepare.run();
            } else {
                mMainThreadHandler.post(remoteRenderPrepare);
            }
        } else {
            onConnectedStatePrepareRenderer = remoteRenderPrepare;
            remoteRenderingAccessLock.unlock();
        }
    }

    /**
     * in current implementation it works in main looper only
     * @param renderCallbacks local video renderer
     */
    @Override
    public void setupCurrentLocalVideoInRender(VideoRenderer.Callbacks renderCallbacks) {
        // The identity check comes before the main-thread check, so repeating the current renderer
        // is accepted from any thread. Any other value, including null to clear, must come from
        // the main looper, or Preconditions throws IllegalArgumentException.
        if (localVideoRenderer == renderCallbacks)
            return;

        Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");

        mediaClient.get();
        if (localVideoRenderer != null) {
            localVideoRenderer = null;
        }
        if (renderCallbacks != null) {
            localVideoRenderer = renderCallbacks;
        }
    }

    /**
     * in current implementation it works in main looper only
     * @param renderBundle remote video renderer with egl context
     * @param eglBundle egl context of remote video renderer
     */
    @Override
    public void setupCurrentRemoteVideoInRender(VideoRenderer.Callbacks renderBundle, EglBase.Context eglBundle) {
        mediaLogger.d("-render_remote setupCurrentRemoteVideoInRender " + renderBundle);

        // Passing the renderer already installed does nothing. Replacing it first clears the old
        // renderer, its EGL context and both pending runnables, then installs the new pair and
        // prepares again. Passing null leaves nothing installed.
        if (remoteVideoRenderer == renderBundle)
            return;

        Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");

        if (remoteVideoRenderer != null) {
            remoteVideoRenderer = null;
            remoteVideoRenderEGLContext = null;

            remoteRenderingAccessLock.lock();
            onConnectedStatePrepareRenderer = null;
            onConnectedStateRenderRemoteVideo = null;
            remoteRenderingAccessLock.unlock();
        }

        if (renderBundle != null) {
            remoteVideoRenderer = renderBundle;
            remoteVideoRenderEGLContext = eglBundle;

            prepareRunnablesToRenderRemoteVideoOnMediaRenderingStateChange();
        }
    }

    @Override
    public void startPlayingLocalVideo() {
        // The main-thread requirement applies only while media is connected; when media is
        // disconnected the call returns without checking the thread.
        if (isMediaConnected()) {
            Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");
        }
    }

    @Override
    public void cancelLocalVideo() {
        // While connected, cancelling goes through setupCurrentLocalVideoInRender(null), which
        // clears the stored local renderer on the main thread.
        if (isMediaConnected()) {
            Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");
            setupCurrentLocalVideoInRender(null);
        }
    }

    @Override
    public void setUseBackCamera(boolean useBackCamera) {
        Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");
    }

    @Override
    public void switchBackFrontCameras() {
        Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");
    }

    //==========================================================================

    private void configureAudioSessionOnStartup() {
        // The order of these steps matters. The proximity manager must exist before any channel
        // refresh tries to toggle it. managesAudioChannels is set to false before
        // setSpeakerModeEnabled(false), so that call only stores the flag and does not route
        // audio. The receiver is created before the playback session is set up, so
        // switchToPlaybackAudioSession can set MODE_NORMAL through it. A device without the sensor
        // is only logged, and setup continues.
        mProximityManager = new ProximitySensorManager(getContext(), new ProximitySensorManager.Listener() {
            @Override
            public void onNear() { proximitySensorStateChanged(true); }
            @Override
            public void onFar() { proximitySensorStateChanged(false); }
        });
        if (!mProximityManager.hasProximitySensorAvailable())
            mediaLogger.e("-proximity- sensor not found!");

        managesAudioChannels.set(false);

        userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
        setSpeakerModeEnabled(false);
        activeChannel.set(MediaChannel.SPEAKER_CHANNEL);
        createAudioInOutChangeReceiver();

        // Assistant-mode instances skip call-state tracking, so a phone call never stops their
        // session through onCallStateChanged.
        if (!isAssistantMedia) {
            startPhoneStateListener();
        }

        setupAudioSessionConfigurationWithType(MediaSessionConfigurationType.PLAYBACK_ONLY);
        sendNotification("SdkSpeakerModeStateStateChanged", speakerModeEnabled);
        refreshChannelsList();
    }

    /**
     * The receiver comes from AudioInOutChangeReceiver.getInstance and is created at most once per
     * proxy. The logged initial mode shows which audio mode the device was in before this class
     * changed it.
     */
    private void createAudioInOutChangeReceiver() {
        if (audioInOutChangeReceiver == null) {
            audioInOutChangeReceiver = AudioInOutChangeReceiver.getInstance(getContext(), this);
            mediaLogger.i("Initial audio mode is = " + audioInOutChangeReceiver.getAudioManager().getMode());
        }
    }

    /**
     * Creates the receiver on first use, so callers such as activateChannel never see null once
     * onRegister or this getter has run.
     */
    public AudioInOutChangeReceiver getAudioInOutChangeReceiver() {
        if (audioInOutChangeReceiver == null) {
            createAudioInOutChangeReceiver();
        }
        return audioInOutChangeReceiver;
    }

    private boolean isMainAudioSessionConfigurationInstalled() {
        return currentSessionConfigurationType() == MediaSessionConfigurationType.PLAY_AND_RECORD;
    }

    /**
     * Reads the live AudioManager mode. MODE_IN_COMMUNICATION or MODE_IN_CALL counts as
     * PLAY_AND_RECORD, so a call the system put in MODE_IN_CALL also counts as the main session;
     * every other mode counts as PLAYBACK_ONLY.
     */
    private MediaSessionConfigurationType currentSessionConfigurationType() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(android.content.Context.AUDIO_SERVICE);
        return (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION ||
                audioManager.getMode() == AudioManager.MODE_IN_CALL) ?
                MediaSessionConfigurationType.PLAY_AND_RECORD :
                MediaSessionConfigurationType.PLAYBACK_ONLY;
    }

    /**
     * The playback branch turns the proximity sensor off before leaving communication mode, so the
     * screen is not blanked during plain playback.
     */
    private void setupAudioSessionConfigurationWithType(MediaSessionConfigurationType configurationType) {
        switch (configurationType) {
            case PLAYBACK_ONLY:
                setProximitySensorActive(false);
                switchToPlaybackAudioSession();
                break;
            case PLAY_AND_RECORD:
                switchToMainAudioSessionConfiguration();
                break;
        }
    }

    /**
     * Switching to MODE_IN_COMMUNICATION makes the rest of the code treat the session as
     * PLAY_AND_RECORD, because the session type is read back from the audio mode.
     */
    private void switchToMainAudioSessionConfiguration() {
        AudioManager audioManager = getAudioInOutChangeReceiver().getAudioManager();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        sessionModeChanged();
    }

    /**
     * Without a receiver, only audio focus is released. The mode is left unchanged and no channel
     * switch is triggered.
     */
    private void switchToPlaybackAudioSession() {
        if (audioInOutChangeReceiver != null) {
            AudioManager audioManager = audioInOutChangeReceiver.getAudioManager();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            abandonAudioFocus();
            sessionModeChanged();
        } else {
            abandonAudioFocus();
        }
    }

    /**
     * Set only when a focus request was granted. It makes requestAudioFocus and abandonAudioFocus
     * idempotent: a second request or a second release does nothing.
     */
    private boolean mAudioFocused;

    private void requestAudioFocus() {
        if (mAudioFocused)
            return;

        AudioManager audioManager = (AudioManager)this.getContext().getSystemService(android.content.Context.AUDIO_SERVICE);
        // Asks for transient focus that lets other apps duck on the voice-call stream. A denied
        // request leaves the flag false, so the next call asks again.
        int status = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        String statusString = (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ? "Granted" : "Denied";
        mediaLogger.d("Audio focus requested: " + statusString);
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            mAudioFocused = true;
    }

    private void abandonAudioFocus() {
        if (!mAudioFocused)
            return;

        AudioManager audioManager = (AudioManager)this.getContext().getSystemService(android.content.Context.AUDIO_SERVICE);
        int status = audioManager.abandonAudioFocus(null);
        String statusString = (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)? "Granted" : "Denied";
        mediaLogger.i("Audio focus released a bit later: " + statusString);
        // The flag is cleared whatever status the release returns, so a later request is always
        // sent to AudioManager again.
        mAudioFocused = false;
    }

    @Override
    public void startManagingChannels() {
        // Cancels any pending stop-on-completion so that an audio message finishing later cannot
        // switch management off again. The flag is set before the session switch so that
        // sessionModeChanged reaches a switchMediaChannel that actually routes.
        stopToListenSoundCompletedToStopManageChannels();
        managesAudioChannels.set(true);
        setupAudioSessionConfigurationWithType(MediaSessionConfigurationType.PLAY_AND_RECORD);
    }

    @Override
    public void stopManagingChannels() {
        // With managesAudioChannels already false, the switchMediaChannel reached through
        // sessionModeChanged returns at once, so audio stays on whatever route it last had.
        stopToListenSoundCompletedToStopManageChannels();
        managesAudioChannels.set(false);
        setupAudioSessionConfigurationWithType(MediaSessionConfigurationType.PLAYBACK_ONLY);
    }

    /**
     * Armed by playMediaForGroupWithId when the main session is installed and playback has started
     * or is queued; onCompletion then resets the selection to auto and stops managing channels.
     */
    private void startToListenSoundCompletedToStopManageChannels() {
        willStopManagingChannelsOnSoundCompleted.set(true);
    }

    private void stopToListenSoundCompletedToStopManageChannels() {
        willStopManagingChannelsOnSoundCompleted.set(false);
    }

    private void sessionModeChanged() {
        switchMediaChannel();
    }

    /**
     * The choice is always stored, but it is applied only while channels are managed. Otherwise it
     * waits for the next switchMediaChannel after management starts.
     */
    private void userSelectionChanged(MediaChannel selectedUserChannel) {
        userSelectedChannel.set(selectedUserChannel);
        if (managesAudioChannels.get()) {
            mediaLogger.i("switchMediaChannel will be called on userSelectionChanged --- selectedUserChannel is " + selectedUserChannel.getType().toString());
            switchMediaChannel();
        }
    }
    @Override
    public void onChanged(AudioInOutChangeReceiver.AudioInOutState state) {
        mediaLogger.i("AudioInOutChangeReceiver.onChanged : state is " + state);
        if (managesAudioChannels.get()) {
            // In auto mode, plugging in a headset clears speaker mode, so refreshActiveChannel
            // picks the headphones over the speaker. The switch below runs for every state, but it
            // does nothing unless channels are managed.
            if (userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO) {
                if (state == AudioInOutChangeReceiver.AudioInOutState.HEADSET_PLUGGED) {
                    saveSpeakerModeEnabled(false);
                }
            }
        }
        switchMediaChannel();
    }

    private void proximitySensorStateChanged(boolean isNear) {
        mediaLogger.i("-proximity- statechanged to " + (isNear ? "\"You are Near to" : "\"You are Far from") + " device\"-");
        // When channels are not managed, the sensor that just fired is switched off again.
        // Listeners are notified of the near or far state either way.
        if (managesAudioChannels.get()) {
            switchMediaChannel();
        } else {
            setProximitySensorActive(false);
        }

        sendNotification("SdkProximitySensorStateChanged", isNear);
    }

    @Override
    public boolean getIsSpeakerModeEnabled() {
        return speakerModeEnabled;
    }

    @Override
    public void setSpeakerModeEnabled(boolean enabled) {
        saveSpeakerModeEnabled(enabled);

        if (managesAudioChannels.get()) {
            mediaLogger.i("switchMediaChannel will be called on setSpeakerModeEnabled - speakerModeEnabled is " + speakerModeEnabled);
            switchMediaChannel();
        }
    }

    /**
     * Returns whether the value actually changed; the callers shown here ignore that result and
     * use only the stored flag.
     */
    private boolean saveSpeakerModeEnabled(boolean enabled) {
        boolean wasEnabled = speakerModeEnabled;
        speakerModeEnabled = enabled;
        return wasEnabled != enabled;
    }

    /**
     * Posted to the main thread, so it can be called from any thread. The notification always
     * reports false, even when speaker mode was already off.
     */
    @Override
    public void disableSpeakerAndNotify() {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setSpeakerModeEnabled(false);
                sendNotification("SdkSpeakerModeStateStateChanged", false);
            }
        });
    }

    /**
     * Reports the physical route in priority order: a connected headset, then a connected
     * Bluetooth device, then the receiver, otherwise the speaker. A Bluetooth result is a new
     * object on every call, while the other results are shared constants, so identity checks
     * against SPEAKER_CHANNEL work only for the speaker.
     */
    private MediaChannel realConnectedOutputChannel() {
        if (isHeadsetConnected()) {
            return MediaChannel.HEADPHONES_CHANNEL;
        } else if (isBluetoothDeviceConnected()) {
            return new MediaChannel(getBluetoothDeviceName(), MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH);
        } else if (isReceiverConnected()) {
            return MediaChannel.INTERNAL_CHANNEL;
        } else {
            return MediaChannel.SPEAKER_CHANNEL;
        }
    }

    /**
     * The selection is validated first so that routing uses a channel that still exists. The
     * proximity state follows the new active channel, and the list refresh runs last so that
     * listeners see the final state.
     */
    private void switchMediaChannel() {
        if (!managesAudioChannels.get())
            return;

        resetManualChannelSelectionIfInvalid();
        refreshActiveChannel();
        refreshProximityActiveState();
        refreshChannelsList();
    }

    /**
     * Rules, checked in order: an explicit Bluetooth choice without Bluetooth resets to auto; an
     * explicit headphones choice without a headset resets to auto; any explicit choice with two or
     * fewer route types resets to auto; an internal choice with a headset present becomes
     * headphones. For example, with a headset and no Bluetooth the types are speaker and
     * headphones, two in all, so the third rule fires first. The fourth rule is therefore reached
     * only when Bluetooth is also present and the count is 3.
     */
    private void resetManualChannelSelectionIfInvalid() {
        if (userSelectedChannel.get().getType() != MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO &&
                userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH &&
                !isBluetoothDeviceAvailable()) {
            userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
            mediaLogger.i(
                    "resetChannelIfInvalid: userSelectedChannel value switched from " + MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH.toString() +
                            " to " + MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO.toString() + "- bluetooth is not available");
        } else if (userSelectedChannel.get().getType() != MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO &&
                userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_HEADPHONES &&
                !isHeadsetAvailable()) {
            userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
            mediaLogger.i(
                    "resetChannelIfInvalid: userSelectedChannel value switched from " + MediaChannel.ChannelType.MEDIA_CHANNEL_HEADPHONES.toString() +
                            " to " + MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO.toString() + "- headphones are not available");
        } else if (userSelectedChannel.get().getType() != MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO &&
                availableChannelsTypes().size() <= 2) {
            userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
            mediaLogger.i(
                    "resetChannelIfInvalid: userSelectedChannel value switched from not auto to " + MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO.toString() +
                            "- we have <=2 available channels");
        } else if (userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_INTERNAL &&
                isHeadsetAvailable()) {
            userSelectedChannel.set(MediaChannel.HEADPHONES_CHANNEL);
            mediaLogger.i(
                    "resetChannelIfInvalid: userSelectedChannel value switched from " + MediaChannel.ChannelType.MEDIA_CHANNEL_INTERNAL.toString() +
                            " to " + MediaChannel.ChannelType.MEDIA_CHANNEL_HEADPHONES.toString() + "- headphones are available");
        }
    }

    /**
     * An explicit choice is routed as is. In auto mode the order is: headset (the speaker instead
     * if speaker mode is on), then Bluetooth, then the speaker if speaker mode is on and nothing
     * is near the sensor, otherwise the receiver. For example, with speaker mode on, no
     * accessories and a face near the sensor, the internal receiver is chosen.
     */
    private void refreshActiveChannel() {
        mediaLogger.i("-refreshActiveChannel-");
        MediaChannel selectedUserChannel = userSelectedChannel.get();
        if (selectedUserChannel.getType() != MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO) {
            activateChannel(selectedUserChannel);
        } else {
            if (isHeadsetAvailable()) {
                if (speakerModeEnabled) {
                    activateChannel(MediaChannel.SPEAKER_CHANNEL);
                } else {
                    activateChannel(MediaChannel.HEADPHONES_CHANNEL);
                }
            } else if (isBluetoothDeviceAvailable()) {
                activateChannel(new MediaChannel(getBluetoothDeviceName(), MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH));
            } else if (!isProximityOn() && speakerModeEnabled) {
                mediaLogger.i("-preactivate channel to loud speaker since prox is off-");
                activateChannel(MediaChannel.SPEAKER_CHANNEL);
            } else {
                mediaLogger.i("-preactivate internal channel since prox is on or speaker mode disabled = " + speakerModeEnabled);
                activateChannel(MediaChannel.INTERNAL_CHANNEL);
            }
        }
    }

    private void activateChannel(MediaChannel channel) {
        mediaLogger.d("-activateChannel- type = " + channel.getType().toString());
        MediaChannel outputChannel = null;
        // Returns early only if the requested channel is already active and the physical route
        // matches it. When the system has moved audio elsewhere, the same channel is routed again.
        if (activeChannel.get().equals(channel)) {
            outputChannel = realConnectedOutputChannel();
            if (activeChannel.get().equals(outputChannel)) {
                return;
            }
        }
        mediaLogger.i("- new active channel type will be " + channel.getType() + " -");

        // This block covers a dial tone that playMediaSound held back because the output was the
        // speaker and speaker mode was on. If speaker mode is now off, the physical route is the
        // speaker and audio is moving to another channel, the tone is rewound and started,
        // provided plays remain.
        if (managesAudioChannels.get() && isDialSoundQueued.get()) {
            MediaChannel real = outputChannel == null ? realConnectedOutputChannel() : outputChannel;
            if (!speakerModeEnabled && real == MediaChannel.SPEAKER_CHANNEL && channel != MediaChannel.SPEAKER_CHANNEL) {
                // When the dial tone is queued without a registered PHONE_DIAL sound, the lookup
                // returns null and nothing is started.
                MediaPlayer mp = mediaSoundsTable.get(ISdkProxy.MediaSoundType.PHONE_DIAL);
                if (mp != null && !mp.isPlaying()) {
                    mp.seekTo(0);
                    if (isDialSoundQueued.get() && (dialSoundNumberOfPlays > 0)) {
                        mp.start();
                    }
                }
            }
        }

        activeChannel.set(channel);
        AudioInOutChangeReceiver audioInOutReceiver = getAudioInOutChangeReceiver();
        switch (channel.getType()) {
            case MEDIA_CHANNEL_SPEAKER:
                audioInOutReceiver.routeAudioToSpeaker();
                break;
            case MEDIA_CHANNEL_BLUETOOTH:
                audioInOutReceiver.routeAudioToBluetooth();
                break;
            case MEDIA_CHANNEL_HEADPHONES:
                audioInOutReceiver.routeAudioToHeadset();
                break;
            case MEDIA_CHANNEL_INTERNAL:
                audioInOutReceiver.routeAudioToReceiver();
                break;
        }

        // The active channel is stored and routed before listeners are told, so they read the new
        // value.
        sendNotification("SdkMediaActiveChannelChanged", activeChannel.get());
    }

    /**
     * The sensor is on when auto mode has routed to the receiver or the speaker, or when the user
     * explicitly chose the receiver. It is off for headphones, Bluetooth, an explicit speaker
     * choice and background state.
     */
    private void refreshProximityActiveState() {
        if (applicationInBackground()) {
            setProximitySensorActive(false);
        } else if (userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_AUTO &&
                (activeChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_INTERNAL ||
                        activeChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_SPEAKER)) {
            setProximitySensorActive(true);
        } else if (userSelectedChannel.get().getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_INTERNAL) {
            setProximitySensorActive(true);
        } else {
            setProximitySensorActive(false);
        }
    }

    private void setProximitySensorActive(boolean active) {
        // Before onRegister creates the manager, this does nothing, so early calls such as the one
        // in onRemove cannot fail on a null manager.
        if (mProximityManager != null) {
            if (active) {
                mProximityManager.enable();
            } else {
                mProximityManager.disable(false);
            }
        }
    }

    @Override
    public boolean isProximityOn() {
        // Reports false before the manager exists, which makes refreshActiveChannel treat a
        // missing manager as "far".
        return mProximityManager != null && mProximityManager.proximityState() == ProximitySensorManager.State.NEAR;
    }

    /**
     * The speaker is always listed, Bluetooth is added when available, and headphones take the
     * receiver's place when a headset is present, so the list holds two or three entries. Sorting
     * by name gives a stable order, which refreshChannelsList needs because its list comparison
     * depends on order.
     */
    private List<MediaChannel> availableChannels() {
        List<MediaChannel> channels = new ArrayList<>();

        channels.add(MediaChannel.SPEAKER_CHANNEL);
        if (isBluetoothDeviceAvailable()) {
            channels.add(new MediaChannel(getBluetoothDeviceName(), MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH));
        }
        if (isHeadsetAvailable()) {
            channels.add(MediaChannel.HEADPHONES_CHANNEL);
        } else {
            channels.add(MediaChannel.INTERNAL_CHANNEL);
        }
        Collections.sort(channels, new Comparator<MediaChannel>() {
            @Override
            public int compare(MediaChannel o1, MediaChannel o2) {
                return (o1.getName().compareTo(o2.getName()));
            }
        });

        return channels;
    }

    /**
     * The same membership rule as availableChannels without names or sorting;
     * resetManualChannelSelectionIfInvalid uses only its size.
     */
    private List<MediaChannel.ChannelType> availableChannelsTypes() {
        List<MediaChannel.ChannelType> channels = new ArrayList<>();

        channels.add(MediaChannel.ChannelType.MEDIA_CHANNEL_SPEAKER);
        if (isBluetoothDeviceAvailable()) {
            channels.add(MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH);
        }
        if (isHeadsetAvailable()) {
            channels.add(MediaChannel.ChannelType.MEDIA_CHANNEL_HEADPHONES);
        } else {
            channels.add(MediaChannel.ChannelType.MEDIA_CHANNEL_INTERNAL);
        }

        return channels;
    }

    @Override
    public MediaChannel activeMediaChannel() {
        return this.activeChannel.get();
    }

    /**
     * Choosing the speaker turns speaker mode on, and any other choice, including auto, turns it
     * off before the selection is stored and applied.
     */
    @Override
    public void selectMediaChannel(MediaChannel channel) {
        saveSpeakerModeEnabled(channel.getType() == MediaChannel.ChannelType.MEDIA_CHANNEL_SPEAKER);
        userSelectionChanged(channel);
    }

    /**
     * The comparison and swap happen under mediaChannelsLock. The list is copied so that later
     * changes to the computed list cannot reach the cached one. The notification is sent after the
     * lock is released, and only when the contents or their order differ.
     */
    private void refreshChannelsList() {
        boolean changed = false;
        List<MediaChannel> toSet = availableChannels();
        mediaChannelsLock.lock();
        if (!availableMediaChannels.equals(toSet)) {
            availableMediaChannels = new ArrayList<>(toSet);
            changed = true;
        }
        mediaChannelsLock.unlock();

        if (changed) {
            sendNotification("SdkMediaActiveChannelsListChanged");
        }
    }

    /**
     * Hands out a copy taken under the lock, so callers can keep or change it without affecting
     * the cached list or racing refreshChannelsList.
     */
    @Override
    public List<MediaChannel> availableMediaChannelsForClient() {
        List<MediaChannel> result;
        mediaChannelsLock.lock();
        result = new ArrayList<>(availableMediaChannels);
        mediaChannelsLock.unlock();

        return result;
    }

//========================================================================================================================
    private AudioInOutChangeReceiver audioInOutChangeReceiver;

    private android.content.Context context;

    private CallStateListener mCallStateListener;
    private MediaPhoneStateListener mPhoneStateListener;
    private ProximitySensorManager mProximityManager;

    /**
     * Used to hop onto the main looper from any thread; many paths below post through it to meet
     * the main-thread checks.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the proxy must be
     * built on a thread that has one, or construction throws.
     */
    private final Handler mHandler = new Handler();

    private final MediaLogger mediaLogger = new MediaLogger();

    private boolean isAssistantMedia;

    /**
     * Gates every routing path: while false, switchMediaChannel and userSelectionChanged only
     * store values and do not touch the audio route.
     */
    private final AtomicBoolean managesAudioChannels = new AtomicBoolean(false);
    /**
     * Holds AUTO_CHANNEL or an explicit channel. It stays null until onRegister runs, so reading
     * its type any earlier throws NullPointerException.
     */
    private final AtomicReference<MediaChannel> userSelectedChannel = new AtomicReference<>();
    private boolean speakerModeEnabled;
    /**
     * The last channel routed by activateChannel, preset to the speaker in
     * configureAudioSessionOnStartup; activeMediaChannel returns it.
     */
    private final AtomicReference<MediaChannel> activeChannel = new AtomicReference<>();

    /**
     * Registration runs on the main thread. On API 31 and above it needs the phone-state
     * permission; without it, nothing is registered and the running flag stays false, so a later
     * call tries again. Older releases use the PhoneStateListener call-state subscription.
     */
    private void startPhoneStateListener() {
        if (!phoneStateListenerRunning.get()) {
            mMainThreadHandler.post(() -> {
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    if (SdkUtils.checkPhoneStatePermission(getContext())) {
                        phoneStateListenerRunning.set(true);
                        mCallStateListener = new CallStateListener() {
                            @Override
                            public void onCallStateChanged(int state) {
                                MediaProxy.this.onCallStateChanged(state, null);
                            }
                        };
                        telephonyManager.registerTelephonyCallback(ContextCompat.getMainExecutor(getContext()), mCallStateListener);
                    } else {
                        mediaLogger.d("no permission to register media listener");
                    }
                } else {
                    phoneStateListenerRunning.set(true);
                    mPhoneStateListener = new MediaPhoneStateListener();
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            });
        }
    }

    private void stopPhoneStateListener() {
        // getAndSet ensures only one caller unregisters, and both listener fields are cleared so a
        // later start builds fresh ones.
        if (phoneStateListenerRunning.getAndSet(false)) {
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                if (mCallStateListener != null) {
                    telephonyManager.unregisterTelephonyCallback(mCallStateListener);
                }
            } else {
                if (mPhoneStateListener != null) {
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            }
            mCallStateListener = null;
            mPhoneStateListener = null;
        }
    }

    private AtomicBoolean phoneStateListenerRunning = new AtomicBoolean(false);

    /**
     * Lets an anonymous subclass satisfy TelephonyCallback.CallStateListener and forward the state
     * to onCallStateChanged with no number, because that callback supplies none.
     */
    private abstract static class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public abstract void onCallStateChanged(int callState);
    }

    private class MediaPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // The legacy callback passes both the state and the number through before calling the
            // base implementation.
            MediaProxy.this.onCallStateChanged(state, incomingNumber);
            super.onCallStateChanged(state, incomingNumber);
        }

    }

    @Override
    public boolean isPhoneCallOnGoing() {
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        // Only the off-hook state counts, so a ringing but unanswered call returns false.
        return telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    /**
     * Does nothing unless a user is logged in and verified. Rather than using the passed state, it
     * reads the current state from TelephonyManager. If a call is off-hook while a group is
     * connecting or connected, the session stops with the phone-call reason. Otherwise, when the
     * session is not fully established, a system group-list request is sent. Both actions are
     * posted to the main thread.
     */
    private void onCallStateChanged(int state, String incomingNumber) {
        mediaLogger.d("onCallStateChanged state = " + state + ", incomingNumber = " + incomingNumber);

        ISessionProxy sessionProxy = (ISessionProxy)getFacade().retrieveProxy("SessionProxy");
        SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
        if (sdkProxy == null || !sdkProxy.isUserLoggedInAndVerified())
            return;

        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        if (isPhoneCallOnGoing() && sdkProxy.getGroupsStateMachine().isInConnectingOrConnectedState()) {
            mainThreadHandler.post(() -> {
                mediaLogger.d("onCallStateChanged started- sessionProxy.stop() -because of ongoing phone call and group is connected");
                sessionProxy.stop(ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION);
            });
        } else if (!sessionProxy.isInFullyEstablishedState()) {
            mainThreadHandler.post(() -> {
                mediaLogger.d("onCallStateChanged has triggered session starting/listing groups");
                sendNotification("GroupListRequest", false, "GroupListRequestTypeSystem");
            });
        }
    }


    private EglBase.Context remoteVideoRenderEGLContext;

    private Runnable onConnectedStatePrepareRenderer;
    private Runnable onConnectedStateRenderRemoteVideo;

    private VideoRenderer.Callbacks localVideoRenderer;
    private VideoRenderer.Callbacks remoteVideoRenderer;

    private final ReentrantLock remoteRenderingAccessLock = new ReentrantLock();

    //============ privates & media methods ===============

    private HandleConnectDisconnectProxy getHandleConnectDisconnectProxy() {
        return (HandleConnectDisconnectProxy)getFacade().retrieveProxy("HandleConnectDisconnectProxy");
    }

    private void sendStateChangeNotification(String notificationId, Object body) {
        sendStateChangeNotification(notificationId, body, null);
    }

    /**
     * Wraps the body and stamps it with server time when ApiProxy can supply it; if that lookup
     * fails, the date is left unset and the notification still goes out. Delivery is posted, so
     * the connect/disconnect proxy is looked up and called on the main thread.
     */
    private void sendStateChangeNotification(String notificationId, Object body, String reason) {
        final SdkNotificationBody notificationBody = new SdkNotificationBody();
        notificationBody.setData(body);

        IApiProxy apiProxy = (IApiProxy)getFacade().retrieveProxy("ApiProxy");
        try {
            notificationBody.setDate(apiProxy.serverTime());
        } catch (Exception ex) {
            // ignore
        }

        mMainThreadHandler.post(()->{
            getHandleConnectDisconnectProxy().handleStateChange(notificationId, notificationBody, reason);
        });
    }

    //=========================================================
    private final AtomicReference<Object> mediaClient = new AtomicReference<>();
    /**
     * Runs the delayed playback and connect-timeout tasks one after another on the timer's single
     * thread, not on the main thread.
     */
    private final Timer timer;
    private final AtomicReference<GroupId> currentlyConnectedGroupId = new AtomicReference<>();

    private Map<ISdkProxy.MediaSoundType, MediaPlayer> mediaSoundsTable;
    private Map<GroupId, Object> connectOperationsTable;
    private Map<GroupId, String> callAddresses;

    @Override
    public void setCurrentlyConnectedGroupId(GroupId value) {
        currentlyConnectedGroupId.set(value);
    }

    //==========================================================================
    // mediaproxy queue
    private final ReentrantLock mediaEventsLock = new ReentrantLock();
    /**
     * While true, connect and drop requests are parked in the queue below instead of running; the
     * drop runnable clears it and drains the queue.
     */
    private final AtomicBoolean mediaBlockedWaitingForDisconnect = new AtomicBoolean(false);
    /**
     * Holds at most one entry, because every insertion clears the map first, so the latest connect
     * or drop request replaces any earlier one regardless of group.
     */
    private final Map<GroupId, Runnable> connectOrDisconnectEventsQueue = new HashMap<>(1);


    private final ReentrantLock micUpdateLock = new ReentrantLock();
    private boolean micEnabled = true;
    private boolean micUnmuteUpdateDelayed = false;

    /**
     * Marks the dial tone as wanted; activateChannel may start the tone only while this is set and
     * plays remain.
     */
    private final AtomicBoolean isDialSoundQueued = new AtomicBoolean(false);
    /**
     * Remaining dial-tone plays. It is decremented by the completion listener and zeroed by
     * cancelPlayMediaSound.
     */
    private int dialSoundNumberOfPlays;

    private final ReentrantLock mediaChannelsLock = new ReentrantLock();
    private List<MediaChannel> availableMediaChannels = new ArrayList<>();

    /**
     * Records the delay, in seconds, asked for before the message player finished preparing;
     * onPrepared takes it once and starts playback with that delay.
     */
    private class MediaPlayerQueueInfo {
        long interval;
        MediaPlayerQueueInfo(long interval) {
            this.interval = interval;
        }

        long getInterval() {
            return interval;
        }
    }
    private final AtomicReference<MediaPlayerQueueInfo> mediaPlayerAddedToQueueInfo = new AtomicReference<>();
    /**
     * Set only by onPrepared for the current player and cleared whenever the player is replaced or
     * removed, so starts are tried only on a prepared player.
     */
    private final AtomicBoolean mediaPlayerIsPrepared = new AtomicBoolean(false);

    /**
     * When set, the end of the audio message resets the selection to auto and stops channel
     * management.
     */
    private final AtomicBoolean willStopManagingChannelsOnSoundCompleted = new AtomicBoolean(false);
    private MediaPlayer mediaPlayer;
    private Uri mediaPlayerUri;
    private TimerTask playMediaTimerTask, mediaConnectTimeoutTask;

    //=================================================================================
    @Override
    public boolean isMediaConnected() {
        // Connection is judged only by whether a media client object is held; isMediaDisconnected
        // is its exact negation.
        return (mediaClient.get() != null);
    }
    @Override
    public boolean isMediaDisconnected() {
        return (mediaClient.get() == null);
    }

    /**
     * Returns true, so setMicEnabled always takes its immediate branch.
     */
    private boolean isMediaDisconnectedNorDisconnecting() {
        return true;
    }

    /**
     * connect media to group
     */
    @Override
    public void connectToGroupOnAddress(GroupId groupId, String address, Map<String, Object> otherData, boolean iscoMuted, float connectionWaitingTimeout) {
        // The silence group completes at once: it becomes the connected group, any queued request
        // for it is removed, and the done notification is sent. For other groups, when a
        // disconnect is pending or media is still connected, the request marks media as blocked
        // and replaces the queue with a retry of itself, which the drop runnable runs later.
        if (groupId.isSilenceGroupId()) {
            setCurrentlyConnectedGroupId(groupId);
            mediaEventsLock.lock();
            connectOrDisconnectEventsQueue.remove(groupId);
            mediaEventsLock.unlock();
            sendStateChangeNotification("MediaGroupConnectDone", groupId);
            return;
        }

        mediaEventsLock.lock();
        try {
            if (mediaBlockedWaitingForDisconnect.get() || !isMediaDisconnected()) {
                mediaLogger.i("connectToGroup.mediaBlockedWaitingForDisconnect=yes -adding to queue connect operation-");

                mediaBlockedWaitingForDisconnect.set(true);

                connectOrDisconnectEventsQueue.clear();
                connectOrDisconnectEventsQueue.put(groupId, new Runnable() {
                    @Override
                    public void run() {
                        mediaLogger.i("-start connect media from queue-");
                        connectToGroupOnAddress(groupId, address, otherData, iscoMuted, connectionWaitingTimeout);
                    }
                });
                return;
            }
        } finally {
            mediaEventsLock.unlock();
        }
        mediaLogger.i("connectToGroupOnAddress -log before creating and starting connect task-");
    }

    private void createMediaClient() {
        mediaClient.get();
    }

    /**
     * The check runs on the main thread, so a media connection still present makes the
     * RuntimeException fire there rather than in the caller.
     */
    @Override
    public void prepareForCall(Map<String, Object> otherData, String type) {
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isMediaDisconnected()) {
                    mediaLogger.e("mediaproxy.prepareCallForGroupWithData: media is not disconnected on prepare");
                    throw new RuntimeException("media is not disconnected on prepare");
                }
                mediaLogger.i("mediaproxy.prepareCallForGroupWithData at entering point (its started)-");
            }
        });
    }

    @Override
    public void dropChannelForGroup(GroupId groupId) {
        dropChannelForGroup(groupId, false);
    }

    /**
     * While blocked, the request replaces whatever is queued and waits. Otherwise any connect
     * timeout is cancelled, and the disconnect is posted to the main thread. There it sets the
     * block, then lifts it and drains the queue.
     */
    @Override
    public void dropChannelForGroup(GroupId groupId, boolean temporarily) {
        mediaEventsLock.lock();
        try {
            if (mediaBlockedWaitingForDisconnect.get()) {
                mediaLogger.i("dropChannelForGroupWithId.mediaBlockedWaitingForDisconnect=yes -adding to queue disconnect operation-");

                connectOrDisconnectEventsQueue.clear();
                connectOrDisconnectEventsQueue.put(groupId, new Runnable() {
                    @Override
                    public void run() {
                        mediaLogger.i("-start disconnect media task from queue-");
                        dropChannelForGroup(groupId, temporarily);
                    }
                });
                return;
            }
        } finally {
            mediaEventsLock.unlock();
        }
        mediaLogger.i("dropChannelForGroup -log before creating and starting disconnect executor-");

        invalidateMediaConnectTimeoutTask();

        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mediaBlockedWaitingForDisconnect.set(true);
                mediaLogger.i("mediaBlockedWaitingForDisconnect is set to true -disconnect task going to be called-");

                mediaClient.get();

                // No media client is left to wait on, so the disconnect ends here: the block is
                // lifted and the queued connect or drop runs.
                mediaEventsLock.lock();
                mediaBlockedWaitingForDisconnect.set(false);
                List<Runnable> queued = new ArrayList<>(connectOrDisconnectEventsQueue.values());
                connectOrDisconnectEventsQueue.clear();
                mediaEventsLock.unlock();
                // Queued requests run after the lock is released, because they take
                // mediaEventsLock themselves; a queued connect can queue itself again if media
                // still reports connected.
                for (Runnable event : queued) {
                    event.run();
                }
            }
        });
    }

    @Override
    public void cancelConnectOperationForGroup(GroupId groupId) {
        // The address shown is looked up in callAddresses and appears as null for a group with no
        // recorded address.
        mediaLogger.d("cancel connect -dropChannelForGroupWithId- to group with address " + callAddresses.get(groupId) + " " + groupId);
        dropChannelForGroup(groupId);
        connectOperationsTable.remove(groupId);
    }

    /**
     * The task is cancelled and the field cleared, so a second call does nothing.
     */
    private void invalidateMediaConnectTimeoutTask() {
        if (mediaConnectTimeoutTask != null) {
            mediaConnectTimeoutTask.cancel();
            mediaConnectTimeoutTask = null;
        }
    }

    /**
     * Runs on the timer thread. It first marks the groups state machine as timed out, then drops
     * the channel, whose main work is posted to the main thread.
     */
    private TimerTask newMediaConnectTimeoutTask(final GroupId groupId) {
        return new TimerTask() {
            @Override
            public void run() {
                mediaLogger.i("mediaConnectTimeoutTask.run started --- media connect has reached timeout -> go to Disconnected state");
                ((SdkProxy)getFacade().retrieveProxy("SdkProxy")).getGroupsStateMachine().setMediaConnectionTimedOut();
                dropChannelForGroup(groupId);
            }
        };
    }

    @Override
    public void setupMediaPlayer(Uri uri) {
        // Passing the URI already loaded into a player keeps that player and any pending state
        // untouched.
        if ((uri != null) && (mediaPlayer != null) && (mediaPlayerUri != null)) {
            if (mediaPlayerUri.equals(uri)) {
                return;
            }
        }
        // Any scheduled start is cancelled before the old player is stopped and released, so a
        // timer task cannot start a player that is about to be released.
        invalidatePlayMediaTimerTask();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaLogger.i("setupMediaPlayer has been called for message with uri " + uri);
        // A null URI leaves no player and no prepared state, so later play calls find nothing to
        // start or queue.
        if (uri == null) {
            mediaPlayerUri = null;
            mediaPlayerIsPrepared.set(false);
            return;
        }

        // Preparation is asynchronous: mediaPlayerIsPrepared stays false until onPrepared fires
        // for this player, and play requests made before then are queued.
        mediaPlayer = new MediaPlayer();
        mediaPlayerIsPrepared.set(false);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayerUri = uri;
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            mediaLogger.e("onSetupAudioUri error - cannot resolve audiouri");
            ex.printStackTrace();
            mediaPlayerAddedToQueueInfo.set(null);
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlayerUri = null;
        }
    }

    /**
     * For the silence group it plays now if prepared, or queues if a player exists. It keeps
     * channel management until the sound ends only when the main session is installed and playback
     * began or was queued; otherwise it resets to auto and stops managing at once. For any other
     * group, including null, it starts managing first and then plays or queues. It returns true in
     * every case.
     */
    @Override
    public boolean playMediaForGroupWithId(GroupId groupId, long interval) {
        invalidatePlayMediaTimerTask();

        boolean isSwitchingToSilenceGroup = groupId != null && groupId.isSilenceGroupId();
        boolean started = false;
        if (isSwitchingToSilenceGroup) {
            mediaLogger.d("-mediaproxy.playMediaForGroup on switch to silence-");

            if (mediaPlayerIsPrepared.get()) {
                started = startPlayingMediaPlayer(interval);
            } else if (mediaPlayer != null) {
                mediaPlayerAddedToQueueInfo.set(new MediaPlayerQueueInfo(interval));
                started = true;
            }

            if (isMainAudioSessionConfigurationInstalled() && started) {
                startToListenSoundCompletedToStopManageChannels();
            } else {
                userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
                stopManagingChannels();
            }
        } else {
            mediaLogger.d("-mediaproxy.playMediaForGroup on connect to group- " + groupId);

            if (!managesAudioChannels.get()) {
                startManagingChannels();
            }

            if (mediaPlayerIsPrepared.get()) {
                startPlayingMediaPlayer(interval);
            } else if (mediaPlayer != null) {
                mediaPlayerAddedToQueueInfo.set(new MediaPlayerQueueInfo(interval));
            }
        }

        return true;
    }

    /**
     * Uses pause and rewind rather than stop, so the message player stays prepared and can be
     * started again without preparing. It then cancels every registered sound and any vibration.
     */
    @Override
    public void stopCurrentPlayingMedia() {
        mediaPlayerAddedToQueueInfo.set(null);
        invalidatePlayMediaTimerTask();

        mediaLogger.d("-stop media sounds and invalidate mediaplayer-");

        if ((mediaPlayer != null) && mediaPlayerIsPrepared.get()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaLogger.d("-on 'stop media sounds' mediaplayer was playing-");
            }

            mediaPlayer.seekTo(0);
        }

        stopMediaSounds();
    }

    /**
     * Clears any queued or scheduled start before starting. A player in the wrong state throws
     * IllegalStateException, which is caught and reported as false.
     */
    private boolean startPlayingMediaPlayer() {
        mediaPlayerAddedToQueueInfo.set(null);
        invalidatePlayMediaTimerTask();

        boolean result = false;
        if (mediaPlayer != null) {
            mediaLogger.i("-mediaplayer is starting to play audio message-");
            try {
                mediaPlayer.start();
                result = true;
            } catch (IllegalStateException ex) {
                mediaLogger.e("-mediaplayer start has failed-" + ex);
            }
        }

        return result;
    }

    private boolean startPlayingMediaPlayer(long interval) {
        mediaPlayerAddedToQueueInfo.set(null);
        invalidatePlayMediaTimerTask();

        boolean result = false;
        if (mediaPlayer != null) {
            // The delay is a whole number of seconds compared with 0.3, so only zero or negative
            // values start at once. For example, 0 plays immediately, while 2 schedules a start
            // 2000 ms later on the timer thread.
            if (interval <= 0.3) {
                return startPlayingMediaPlayer();
            }
            playMediaTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mediaLogger.i("-playMediaTimerTask.run started-");

                    startPlayingMediaPlayer();
                }
            };
            timer.schedule(playMediaTimerTask, interval * 1000);
            result = true;
        }

        return result;
    }

    private void invalidatePlayMediaTimerTask() {
        if (playMediaTimerTask != null) {
            playMediaTimerTask.cancel();
        }
        playMediaTimerTask = null;
    }

    /**
     * Reacts only to the current message player, because a player replaced in the meantime may
     * still report completion. It rewinds for replay and, if armed, hands channel control back to
     * auto and stops managing channels.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer == mediaPlayer) {
            mediaLogger.i("-mediaplayer play audiomessage completed-");

            mediaPlayer.seekTo(0);

            if (willStopManagingChannelsOnSoundCompleted.get()) {
                userSelectedChannel.set(MediaChannel.AUTO_CHANNEL);
                stopManagingChannels();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.mediaPlayer == mediaPlayer) {
            mediaLogger.i("-mediaplayer play audiomessage prepared-");

            mediaPlayerIsPrepared.set(true);

            // getAndSet takes the queued request exactly once, so a later prepare or replay cannot
            // start it again.
            MediaPlayerQueueInfo inf = mediaPlayerAddedToQueueInfo.getAndSet(null);
            if (inf != null) {
                startPlayingMediaPlayer(inf.getInterval());
            }
        }
    }

    /**
     * Focus changes are only logged; playback and routing do not react to them.
     */
    @Override
    public void onAudioFocusChange(int i) {
        switch (i) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mediaLogger.i("Audio gained audio focus - AUDIOFOCUS_GAIN");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                mediaLogger.i("Audio Lost focus for an unbounded amount of time - AUDIOFOCUS_LOSS");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mediaLogger.i("Audio Lost focus for a short time - AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mediaLogger.i("Audio Lost focus for a short time, but it's ok to keep playing - AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
        }
    }

    @Override
    public void setChannelMuted(boolean isMuted) {}

    /**
     * The stored flag is compared with a fixed true. When the flag is false, setMicEnabled is
     * called again, and that call requires the main thread, so this getter throws
     * IllegalArgumentException off the main thread while the mic is disabled.
     */
    @Override
    public boolean getIsMicEnabled() {
        if (isMediaConnected()) {
            mediaLogger.d("---medialayer mic enabled--- " + "true");
        }
        if (micEnabled != true) {
            mediaLogger.d("---mediaproxy mic enabled = " + micEnabled + " -doesn't equal to medialayer internal mic state = " + "true" + " ---correction--- ");
            setMicEnabled(micEnabled);
        }
        return micEnabled;
    }

    /**
     * With isMediaDisconnectedNorDisconnecting returning true, the else branch always runs. It
     * clears the delayed-unmute flag under micUpdateLock and then requires the main thread.
     */
    @Override
    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
        if (enabled && !isMediaDisconnectedNorDisconnecting()) {
            mediaLogger.i("Toggle mic button delayed for mic enabled = " + ((enabled) ? 1 : 0));
            micUpdateLock.lock();
            micUnmuteUpdateDelayed = true;
            micUpdateLock.unlock();
        } else {
            micUpdateLock.lock();
            micUnmuteUpdateDelayed = false;
            micUpdateLock.unlock();

            Preconditions.checkArgument(Looper.myLooper() == Looper.getMainLooper(), "media check for main thread failed");

            mediaLogger.i("Toggle mic button: mic enabled = " + enabled);
        }
    }

    @Override
    public boolean switchMicEnabledState() {
        // Toggles from the stored flag and returns the new value, so true means the mic is now
        // enabled.
        boolean isEnabled = !micEnabled;
        setMicEnabled(isEnabled);
        return isEnabled;
    }

    @Override
    public void unmuteMicOnDisconnectAndNotify() {
        // Posting to the main thread satisfies setMicEnabled's thread check whatever thread calls
        // this.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                setMicEnabled(true);
                sendNotification("SdkMediaMicStateChanged", micEnabled);
            }
        });
    }

    /**
     * Called only for the side effect of getIsMicEnabled, which re-applies the stored mic state.
     */
    private void correctMicEnabledState() {
        getIsMicEnabled();
    }

    private boolean applicationInBackground() {
        // Returns false, so refreshProximityActiveState never turns the sensor off on background
        // grounds.
        return false;
    }

    private boolean isBluetoothDeviceAvailable() {
        // Each of these availability and connection checks reports false until the receiver
        // exists.
        return (audioInOutChangeReceiver != null && audioInOutChangeReceiver.isBluetoothAvailable());
    }

    private boolean isBluetoothDeviceConnected() {
        return (audioInOutChangeReceiver != null && audioInOutChangeReceiver.isBluetoothConnected());
    }

    private boolean isHeadsetAvailable() {
        return (audioInOutChangeReceiver != null && audioInOutChangeReceiver.isHeadsetAvailable());
    }

    private boolean isHeadsetConnected() {
        return (audioInOutChangeReceiver != null && audioInOutChangeReceiver.isHeadsetConnected());
    }

    private boolean isReceiverConnected() {
        return (audioInOutChangeReceiver != null && audioInOutChangeReceiver.isReceiverConnected());
    }

    /**
     * Falls back to the Bluetooth type's name when the receiver is missing (the resulting
     * exception is caught) or reports an empty name. Every Bluetooth channel therefore has a
     * non-empty name to sort and compare by.
     */
    private String getBluetoothDeviceName() {
        String bluetoothDeviceName = null;
        try {
            bluetoothDeviceName = audioInOutChangeReceiver.getBluetoothDeviceName();
        } catch (Exception e) {}
        return (Strings.isNullOrEmpty(bluetoothDeviceName))?
                MediaChannel.ChannelType.MEDIA_CHANNEL_BLUETOOTH.toString() : bluetoothDeviceName;
    }

    /************************************ register and play media sounds *************************************/
    @Override
    public void registerMediaSound(int resId, ISdkProxy.MediaSoundType mediaSoundType) {
        // These two types never get a player, because vibration is played through the Vibrator and
        // NOT_DEFINED has no sound.
        if ((mediaSoundType == ISdkProxy.MediaSoundType.NOT_DEFINED) || (mediaSoundType == ISdkProxy.MediaSoundType.VIBRATION)) {
            return;
        }

        MediaPlayer mediaPlayer = null;

        switch (mediaSoundType) {
            case WAITING_CALL:
            case PHONE_DIAL:
                try {
                    // Waiting and dial sounds are built from the raw resource's descriptor so they
                    // can use the voice-call stream at 8/40, that is 0.2 volume. Only the waiting
                    // sound loops, and both prepare asynchronously. A null descriptor or any
                    // failure leaves nothing registered for the type.
                    AssetFileDescriptor afd = getContext().getResources().openRawResourceFd(resId);
                    if (afd == null) {
                        return;
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor can be closed once setDataSource has returned; the player
                    // keeps its own access to the data.
                    afd.close();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    mediaPlayer.setVolume(mediaSoundType == ISdkProxy.MediaSoundType.WAITING_CALL ? 8.0f / 40 : 8.0f / 40,
                                          mediaSoundType == ISdkProxy.MediaSoundType.WAITING_CALL ? 8.0f / 40 : 8.0f / 40);
                    mediaPlayer.setLooping(mediaSoundType == ISdkProxy.MediaSoundType.WAITING_CALL);
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    mediaLogger.e("register/create media player for " + mediaSoundType + " sound has failed ");
                    ex.printStackTrace();
                    mediaPlayer = null;
                }
                break;
            default:
                // MediaPlayer.create returns an already prepared player, or null on failure. Its
                // volume is set to 0.8 and it is stored only when creation succeeded.
                mediaPlayer = MediaPlayer.create(getContext(), resId);
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(8.0f / 10, 8.0f / 10);
                }
                break;
        }

        if (mediaPlayer != null) {
            // Registering a type again replaces the table entry, so later playback uses the newest
            // player.
            mediaSoundsTable.put(mediaSoundType, mediaPlayer);
        }
    }

    private Vibrator vibrator;
    /**
     * Fewer than two plays is one 450 ms pulse. Otherwise the pattern is a 50 ms delay followed by
     * on/off pairs of 450 ms and 1200 ms. For 2, the loop fills indexes 1 to 4 and gives [50, 450,
     * 1200, 450, 1200]. The -1 repeat index plays the pattern once.
     */
    private void playVibration(int number) {
        if (number < 2) {
            vibrator.vibrate(VibrationEffect.createOneShot(450, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            long[] mDelayAndPatternTriple = new long[2 * number + 1];

            mDelayAndPatternTriple[0] = 50;
            for (int i = 1; i <= 2 * number; i += 2) {
                mDelayAndPatternTriple[i] = 450;
                mDelayAndPatternTriple[i + 1] = 1200;
            }
            vibrator.vibrate(mDelayAndPatternTriple, -1);
        }
    }

    @Override
    public void playMediaSound(ISdkProxy.MediaSoundType mediaSoundType, boolean isLooping) {
        // Only the cases below make a sound, and isLooping is read only for the waiting sound.
        switch (mediaSoundType) {
            case VIBRATION:
            case DOUBLE_VIBRATION:
            case TRIPLE_VIBRATION: {
                int number = (mediaSoundType == ISdkProxy.MediaSoundType.TRIPLE_VIBRATION)? 3 :
                        ((mediaSoundType == ISdkProxy.MediaSoundType.DOUBLE_VIBRATION)? 2 : 1);
                playVibration(number);
                break;
            }
            case PUSH_MESSAGE: {
                try {
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
                    r.setStreamType(AudioManager.STREAM_NOTIFICATION);
                    r.play();
                } catch (NullPointerException ex) {
                    mediaLogger.e("push message sound: no default uri/sound for notifications on device or ringtone cannot be opened for any reason");
                }
                break;
            }
            case WAITING_CALL: {
                MediaPlayer mMediaPlayer = mediaSoundsTable.get(mediaSoundType);
                if (mMediaPlayer != null) {
                    // A one-shot request, or a looping request on a player that is not looping
                    // yet, restarts the sound from the beginning. A looping request on an already
                    // looping player only starts it if stopped, so repeated requests do not
                    // restart it.
                    if (!isLooping || (isLooping && !mMediaPlayer.isLooping())) {
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                        }
                        mMediaPlayer.setLooping(isLooping);
                        mMediaPlayer.seekTo(0);
                        mMediaPlayer.start();
                    } else {
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaPlayer.seekTo(0);
                            mMediaPlayer.start();
                        }
                    }
                }
                break;
            }
            case DOORBELL: {
                MediaPlayer mMediaPlayer = mediaSoundsTable.get(mediaSoundType);
                if (mMediaPlayer != null) {
                    // The doorbell always restarts from the beginning, cutting off any play still
                    // in progress.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    mMediaPlayer.seekTo(0);
                    mMediaPlayer.start();
                }
                break;
            }
            case PHONE_DIAL: {
                MediaPlayer mMediaPlayer = mediaSoundsTable.get(mediaSoundType);
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                    }
                    mMediaPlayer.seekTo(0);
                    dialSoundNumberOfPlays = DIAL_SOUND_LOOPS_NUMBER;
                    isDialSoundQueued.set(true);
                    // A new listener replaces any previous one on each request. It restarts the
                    // same player until the count reaches zero, so cancelling, which zeroes the
                    // count, ends the repeats.
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            --dialSoundNumberOfPlays;
                            if (dialSoundNumberOfPlays > 0) {
                                mMediaPlayer.start();
                            }
                        }
                    });
                    MediaChannel realConnectedOutputChannel = realConnectedOutputChannel();
                    mediaLogger.d("play phone dial call - media channel type is " + realConnectedOutputChannel);
                    // The first play is held back only when the physical output is the speaker and
                    // speaker mode is on. activateChannel may start it later when audio moves off
                    // the speaker.
                    if (realConnectedOutputChannel != MediaChannel.SPEAKER_CHANNEL ||
                            !speakerModeEnabled) {
                        mMediaPlayer.start();
                    }
                }
                break;
            }
        }
    }

    /**
     * Marks the dial tone as wanted without playing it or resetting the play count;
     * activateChannel starts it only if plays remain from an earlier playMediaSound.
     */
    @Override
    public void prepareForPlayingDialSound() {
        isDialSoundQueued.set(true);
    }

    @Override
    public void cancelPlayMediaSound(ISdkProxy.MediaSoundType mediaSoundType) {
        if ((mediaSoundType == ISdkProxy.MediaSoundType.NOT_DEFINED) || (mediaSoundType == ISdkProxy.MediaSoundType.VIBRATION) || (mediaSoundType == ISdkProxy.MediaSoundType.PUSH_MESSAGE)) {
            return;
        }
        // Zeroing the count stops the completion listener from restarting the tone and stops
        // activateChannel from starting it.
        if (mediaSoundType == ISdkProxy.MediaSoundType.PHONE_DIAL) {
            isDialSoundQueued.set(false);
            dialSoundNumberOfPlays = 0;
        }

        pausePlayMediaSoundWithType(mediaSoundType);
    }

    /**
     * Pauses rather than stops, so the player stays prepared, and turns off looping so a paused
     * waiting sound does not loop when started again. A player in an illegal state is only logged.
     */
    private void pausePlayMediaSoundWithType(ISdkProxy.MediaSoundType mediaSoundType) {
        if ((mediaSoundType == ISdkProxy.MediaSoundType.NOT_DEFINED) || (mediaSoundType == ISdkProxy.MediaSoundType.VIBRATION) || (mediaSoundType == ISdkProxy.MediaSoundType.PUSH_MESSAGE)) {
            return;
        }
        MediaPlayer mMediaPlayer = mediaSoundsTable.get(mediaSoundType);
        try {
            // A type that was never registered has no player and is skipped.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mMediaPlayer.setLooping(false);
            }
        } catch (IllegalStateException ex) {
            mediaLogger.d("pausePlayMediaSoundWithType : " + ex);
        }
    }

    /**
     * Cancels every registered sound type in turn, including the dial tone's queue state, and then
     * stops any vibration in progress.
     */
    private void stopMediaSounds() {
        for (Map.Entry<ISdkProxy.MediaSoundType, MediaPlayer> entry : mediaSoundsTable.entrySet()) {
            ISdkProxy.MediaSoundType type = entry.getKey();
            cancelPlayMediaSound(type);
        }

        vibrator.cancel();
    }

}
