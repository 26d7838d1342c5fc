/*
 * Wraps the Bluetooth headset profile proxy and the SCO audio link for the receiver that owns it.
 * connectProxy asks the adapter for the HEADSET proxy, and mProfileListener stores it and forwards
 * connect and disconnect events to the registered listener. A receiver for SCO state broadcasts
 * keeps isScoConnected current. That flag, together with the proxy's audio check, decides whether
 * audio is really on Bluetooth. Routing starts SCO and then polls that check from a new background
 * thread, while isBluetoothHeadsetAvailable both tests availability and selects the device the
 * other calls use.
 */
package com.belravan.client.sdk.internal.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import com.belravan.client.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executors;

public class BluetoothHeadsetManager extends BroadcastReceiver {

    private Logger logger = new Logger(this);

    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set and cleared only by mProfileListener; null before the proxy connects.
     */
    private BluetoothHeadset mBluetoothHeadset;
    /**
     * Chosen by isBluetoothHeadsetAvailable and cleared by disconnectProxy; read by
     * isUsingBluetoothAudioRoute and getBluetoothDevice.
     */
    private BluetoothDevice mBluetoothDevice;
    /**
     * Mirrors the last SCO broadcast; intermediate states such as connecting leave it unchanged.
     */
    private boolean isScoConnected;
    /**
     * Guards registration so connectProxy and disconnectProxy can alternate repeatedly without
     * registering twice or unregistering a receiver that is not registered.
     */
    private boolean mReceiverRegistered;

    private onBluetoothHeadSetListener mCallBackListener;

    public interface onBluetoothHeadSetListener {
        void connectedToProxy(BluetoothHeadset bluetoothHeadset);
        void disconnectedToProxy();
    }

    public BluetoothHeadsetManager(Context context) {
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // This receiver is registered here, unregistered in disconnectProxy and registered again in connectProxy.
        mContext.registerReceiver(this, new IntentFilter(getAudioManagerEventForBluetoothConnectionStateChangedEvent()));
        mReceiverRegistered = true;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) return;

        if (getAudioManagerEventForBluetoothConnectionStateChangedEvent().equals(action)) {
            // A missing extra reads as 0, the SCO disconnected state, so it clears isScoConnected.
            final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                isScoConnected = true;
            }
            else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                isScoConnected = false;
            }
        }
    }

    /**
     * Sets the AudioManager mode to MODE_IN_COMMUNICATION unless it is already set.
     * @param audioManager the AudioManager to configure
     */
    public void setAudioManagerInCallMode(final AudioManager audioManager) {
        int mode = audioManager.getMode();

        // Only switches the mode; nothing here restores the previous mode afterwards.
        if (mode == AudioManager.MODE_IN_COMMUNICATION) {
            logger.w("-AudioManager: already in MODE_IN_COMMUNICATION, skipping...");
        } else {
            logger.d("-AudioManager: set mode to MODE_IN_COMMUNICATION");
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    //Callback Management
    public void addListener(onBluetoothHeadSetListener listener) {
        // Replaces any earlier listener, and only one receives proxy callbacks; set it before
        // connectProxy so the callback has a target.
        mCallBackListener = listener;
    }

    public boolean hasEnableBluetooth() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public void connectProxy() {
        if (!mReceiverRegistered) {
            mContext.registerReceiver(this, new IntentFilter(getAudioManagerEventForBluetoothConnectionStateChangedEvent()));
            mReceiverRegistered = true;
        }
        // With Bluetooth off, no proxy is requested and no connectedToProxy follows until
        // connectProxy is called again.
        if (hasEnableBluetooth()) {
            // The proxy arrives asynchronously in mProfileListener.onServiceConnected.
            mBluetoothAdapter.getProfileProxy(mContext, mProfileListener, BluetoothProfile.HEADSET);
        } else {
            logger.i ("-Bluetooth interface right now is disabled-");
        }
    }

    public void disconnectProxy() {
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        // Forgets the selected device; the next isBluetoothHeadsetAvailable call picks it again.
        mBluetoothDevice = null;
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(this);
            mReceiverRegistered = false;
        }
    }

    //-----AUDIO ROUTE Utilities----
    public boolean isUsingBluetoothAudioRoute() {
        // True only when the proxy reports audio on the selected device and the last SCO broadcast
        // said connected.
        return mBluetoothHeadset != null && (mBluetoothHeadset.isAudioConnected(mBluetoothDevice) && isScoConnected);
    }

    public void routeAudioToBluetooth() {
        final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return;
        }
        // SCO must be usable outside calls. The availability check below also selects
        // mBluetoothDevice, which the polling depends on.
        if (audioManager == null || !audioManager.isBluetoothScoAvailableOffCall()) {
            return;
        }
        if (!isBluetoothHeadsetAvailable()) {
            return;
        }
        final boolean isBluetoothScoOn = audioManager.isBluetoothScoOn();

        // SCO is started only if it is not already on; the loop below restarts it on each retry.
        if (!isBluetoothScoOn) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        }
        // Each call creates a new single-thread executor, so overlapping calls poll in parallel.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                int retryCounter = 0;
                boolean scoRoutingResult = isUsingBluetoothAudioRoute();

                // Retry a few times with small delays in-between
                while (!scoRoutingResult && (retryCounter < 5)) {
                    retryCounter++;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) { // do nothing
                    }

                    if (audioManager != null ) {
                        audioManager.setBluetoothScoOn(true);
                        audioManager.startBluetoothSco();
                    }
                    scoRoutingResult = isUsingBluetoothAudioRoute();
                }

                if (scoRoutingResult) {
                    if (retryCounter > 0 ) {
                        logger.i("Bluetooth route ok after " + retryCounter + " retries");
                    } else {
                        logger.i("Bluetooth route ok");
                    }
                } else {
                    logger.i("Bluetooth still not ok...");
                }
            }
        });
    }

    public void disableBluetoothSCO() {
        final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            // SCO is stopped only when it is currently on; otherwise nothing changes.
            if (audioManager.isBluetoothScoOn()){
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
        }
    }

    public boolean isBluetoothHeadsetAvailable() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        }
        if (audioManager == null) {
            return false;
        }
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            return false;
        }
        // Without a proxy the result is false and mBluetoothDevice keeps its previous value.
        if (mBluetoothHeadset != null) {
            List<BluetoothDevice> bluetoothDevices = mBluetoothHeadset.getConnectedDevices();
            // Reset before scanning so a headset that has gone away is not kept; the first device
            // reporting STATE_CONNECTED is chosen.
            mBluetoothDevice = null;

            for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
                if (mBluetoothHeadset.getConnectionState(bluetoothDevice) == BluetoothHeadset.STATE_CONNECTED) {
                    mBluetoothDevice = bluetoothDevice;
                    return true;
                }
            }
        }
        return false;
    }


    //----Helper----
    public static String getAudioManagerEventForBluetoothConnectionStateChangedEvent() {
        // Single source of the SCO broadcast action, used both for registering and for matching in
        // onReceive.
        return AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED;
    }

    /**
     * -------------------------
     * ProfileListener
     * -------------------------
     * keeps the headset profile proxy and reports its connection to the listener
     */
    private BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Only the headset profile's proxy is kept; other profiles are ignored.
            if (profile == BluetoothProfile.HEADSET) {
                mBluetoothHeadset = (BluetoothHeadset) proxy;
                mCallBackListener.connectedToProxy(mBluetoothHeadset);
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.HEADSET) {
                mBluetoothHeadset = null;
                mCallBackListener.disconnectedToProxy();
            }
        }
    };
}
