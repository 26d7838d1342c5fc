/*
 * Tracks wired and Bluetooth headset changes and reports them to one listener, held weakly, as
 * AudioInOutState values. A single shared instance does the work. The constructor registers for
 * headset-plug, ACL connect/disconnect and adapter-state broadcasts. It then has a
 * BluetoothHeadsetManager open the headset profile proxy, whose callbacks store the proxy in
 * mBluetoothHeadset. Wired plug broadcasts are mapped straight away on the broadcast thread.
 * Bluetooth broadcasts and proxy events start a VerifyStateAsyncTask that waits half a second,
 * then asks either the proxy or the AudioManager for the state. Routing helpers switch between
 * speaker, earpiece and Bluetooth SCO through the same manager.
 */
package com.belravan.client.sdk.internal.media;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AudioInOutChangeReceiver extends BroadcastReceiver {

    private Logger logger = new Logger(this);

    private BluetoothHeadsetManager mBTHeadSetManager;
    private VerifyStateAsyncTask currentBTHeadsetTask;
    private AudioManager mAudioManager;
    private Context mContext;
    /**
     * Held weakly so this long-lived instance does not keep the listener alive; each notification
     * checks get() before calling onChanged.
     */
    private WeakReference<onChangeAudioRouteListener> listenerWeakReference;
    /**
     * Singleton slot: getInstance fills it once and removeInstance clears it, so a later
     * getInstance builds and registers a fresh receiver.
     */
    private static AudioInOutChangeReceiver mInstance;
    /**
     * Headset proxy handed over by mHeadsetCallback; null until the proxy connects and again after
     * it disconnects. It decides whether a Bluetooth broadcast verifies state or requests the
     * proxy again.
     */
    private BluetoothHeadset mBluetoothHeadset;

    public enum AudioInOutState {
        NOT_DEFINED, HEADSET_PLUGGED, HEADSET_UNPLUGGED, BLUETOOTH_HEADSET_ON, BLUETOOTH_HEADSET_OFF
    }
    public interface onChangeAudioRouteListener {
        void onChanged(AudioInOutState state);
    }
    /**
     * Four separate filters are registered on this same receiver, so onReceive must dispatch on
     * the action string.
     */
    private AudioInOutChangeReceiver(Context mContext, onChangeAudioRouteListener listener) {
        if (this.mContext == null) {
            this.mContext = mContext;
        }
        listenerWeakReference = new WeakReference<>(listener);
        if (mContext != null) {
            this.mContext.registerReceiver(this, new IntentFilter(AudioManager.ACTION_HEADSET_PLUG));
            this.mContext.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
            this.mContext.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
            this.mContext.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        initBTHeadSetConfiguration();
    }

    /**
     * The context and listener are used only on the first call; later callers get the existing
     * instance and their listener is ignored until removeInstance resets it.
     */
    public static AudioInOutChangeReceiver getInstance(Context context, onChangeAudioRouteListener listener) {
        if (mInstance == null) {
            mInstance = new AudioInOutChangeReceiver(context, listener);
        }
        return mInstance;
    }
    private static void voidInstance() {
        mInstance = null;
    }
    /**
     * Teardown order: close the Bluetooth proxy, unregister this receiver, drop the listener, then
     * clear the singleton so getInstance creates a new one.
     */
    public void removeInstance() {
        logger.d(" ----- remove audioinoutchange receiver ");
        resetBTHeadSetConfiguration();
        if (mContext != null) {
            mContext.unregisterReceiver(this);
        }
        listenerWeakReference.clear();
        voidInstance();
    }

    /**
     * BluetoothHeadset Configuration
     */
    private void initBTHeadSetConfiguration() {
        if (mBTHeadSetManager == null) {
            mBTHeadSetManager = new BluetoothHeadsetManager(this.mContext);
        }
        // The listener is attached before connectProxy so the proxy-connected callback reaches
        // mHeadsetCallback.
        mBTHeadSetManager.addListener(mHeadsetCallback);
        mBTHeadSetManager.connectProxy();
    }

    private void resetBTHeadSetConfiguration() {
        // The proxy is closed only while the adapter is enabled; with Bluetooth off,
        // disconnectProxy and its receiver unregistration are skipped.
        if (mBTHeadSetManager.hasEnableBluetooth()) {
            mBTHeadSetManager.disconnectProxy();
        }
    }

    /**
     * BroadcastReceiver Interface implementation
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Caches the AudioManager from the first broadcast's context, so the background task can
        // later query SCO state.
        initAudioManager(context);

        String intentType = intent.getAction();
        if (TextUtils.isEmpty(intentType)) {
            return;
        }

        if(intentType.equals(AudioManager.ACTION_HEADSET_PLUG)) {
            updateHeadSetDeviceInfo(context, intent);
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intentType)
                || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intentType)
                || BluetoothAdapter.ACTION_STATE_CHANGED.equals(intentType)) {
            //bluetooth state is changing
            updateBTHeadSetDeviceInfo(intent);
        }
    }

    /**
     * we receive the state of AudioState headset
     * @param context is not used
     * @see Intent
     */
    public void updateHeadSetDeviceInfo(final Context context, final Intent intent) {
        // The plug broadcast carries 0 for unplugged and 1 for plugged. A missing extra reads as
        // -1 and is reported as NOT_DEFINED, so the listener hears about every plug broadcast.
        int state = intent.getIntExtra("state", -1);
        AudioInOutState result = AudioInOutState.NOT_DEFINED;
        switch (state) {
            case 0:
                result = AudioInOutState.HEADSET_UNPLUGGED;
                logger.d ("Headset is unplugged");
                break;
            case 1:
                result = AudioInOutState.HEADSET_PLUGGED;
                logger.d ("Headset is plugged");
                break;
            default:
                logger.d ("I have no idea what the headset state is");
                break;
        }
        if (listenerWeakReference.get() != null)
            listenerWeakReference.get().onChanged(result);
    }

    /**
     * Handles a Bluetooth device or adapter state broadcast.
     * @param intent The current Intent
     */
    public void updateBTHeadSetDeviceInfo(final Intent intent) {
        // Broadcasts without an EXTRA_DEVICE produce no update.
        if (intent != null) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null) {
                // With a proxy, the device's headset connection state is checked. Without one, the
                // proxy is requested again, and its connected callback then runs the SCO-based
                // check instead.
                if (mBluetoothHeadset != null) {
                    verifyHeadSetState(true, device);
                } else {
                    //this is sometimes the actual verification flow we continue
                    mBTHeadSetManager.connectProxy();
                }
            }
        }
    }

    /**
     * Receives the headset profile proxy and verifies the Bluetooth headset state
     * when the proxy connects or disconnects.
     */
    public BluetoothHeadsetManager.onBluetoothHeadSetListener mHeadsetCallback = new BluetoothHeadsetManager.onBluetoothHeadSetListener() {
        @Override
        public void disconnectedToProxy() {
            // Clearing the proxy first makes any task that reads it later fall back to
            // STATE_DISCONNECTED; passing false makes the new task read SCO state.
            mBluetoothHeadset = null;
            verifyHeadSetState(false, null);
        }

        @Override
        public void connectedToProxy(BluetoothHeadset bluetoothHeadset) {
            // Stored before verifying so later ACL broadcasts take the per-device path.
            mBluetoothHeadset = bluetoothHeadset;
            if (mBluetoothHeadset != null) {
                verifyHeadSetState(false, null);
            }
        }
    };

    /**
     * Helper verifyState method
     * @param bCheckMirror true to query the headset connection state of the device, false to check the SCO state
     * @param deviceS the device to check
     */
    private void verifyHeadSetState(boolean bCheckMirror, BluetoothDevice deviceS) {

        // Flag first, then device; doInBackground reads them back by position, index 0 as boolean
        // and index 1 as BluetoothDevice. The device is null when the flag is false.
        List<Object> params = new ArrayList<>();
        params.add(bCheckMirror);
        params.add(deviceS);

        // another thread running -> stop it
        if (currentBTHeadsetTask != null) {
            // cancel(true) interrupts an older task that is still sleeping; its isCancelled checks
            // then stop it before it reports.
            currentBTHeadsetTask.cancel(true);
            currentBTHeadsetTask = null;
        }
        currentBTHeadsetTask = new VerifyStateAsyncTask();
        // execute runs tasks one at a time on AsyncTask's shared serial executor, so the new task
        // starts only after the previous one returns.
        currentBTHeadsetTask.execute(params);
    }

    /**
     * -------------------------
     * Utils
     * -------------------------
     * lazily obtains the AudioManager
     */
    private AudioManager initAudioManager(Context context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public AudioManager getAudioManager () {
        // Falls back to the constructor's context when no broadcast has arrived yet.
        return (mAudioManager == null ? initAudioManager(this.mContext) : this.mAudioManager);
    }

    /**
     * The listener is called from this task's background thread, not the main thread; the returned
     * Integer is the raw state that was mapped.
     */
    private class VerifyStateAsyncTask extends AsyncTask<List<Object>, Void, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Integer doInBackground(List<Object>... params) {
            if (isCancelled()){
                return 0;
            }
            logger.i("-verifyState bt headset task has started-");
            try {
                // The half-second wait lets the headset or SCO state settle before it is read, and
                // gives a newer event the chance to cancel this one.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isCancelled()){
                logger.i("-verifyState bt headset task has cancelled after 0.5s delay-");
                return 0;
            }
            List<Object> paramsList = null;
            // Only the last list passed is used; verifyHeadSetState passes exactly one.
            for (List<Object> paramList: params)
                paramsList = paramList;

            boolean bCanCheck = (boolean)paramsList.get(0); // should I check for bluetooth
            int currentState;
            // I was called from Intent receiver so I can start here
            if (bCanCheck) {
                BluetoothDevice deviceS = (BluetoothDevice)paramsList.get(1);
                BluetoothHeadset headset = mBluetoothHeadset;
                // The proxy is read once into a local so a concurrent disconnect cannot null it
                // between the check and the call; with no proxy, the state counts as disconnected.
                currentState = headset != null ? headset.getConnectionState(deviceS)
                        : BluetoothHeadset.STATE_DISCONNECTED;
                logger.d ("BluetoothHeadset State :" + currentState);
            } else {
                // SCO on maps to 1 and off to 0. These equal STATE_CONNECTING and
                // STATE_DISCONNECTED, so SCO on reports BLUETOOTH_HEADSET_ON and off reports
                // BLUETOOTH_HEADSET_OFF.
                currentState = getAudioManager().isBluetoothScoOn()? 1 : 0;
            }

            AudioInOutState result = AudioInOutState.NOT_DEFINED;
            // Example: STATE_CONNECTED (2) gives BLUETOOTH_HEADSET_ON, while STATE_DISCONNECTING
            // (3) falls to default and is reported as NOT_DEFINED.
            switch (currentState) {
                case BluetoothHeadset.STATE_CONNECTING:
                case BluetoothHeadset.STATE_CONNECTED:
                    logger.d ("-Bluetooth Headset is On-");
                    result = AudioInOutState.BLUETOOTH_HEADSET_ON;
                    break;
                case BluetoothHeadset.STATE_DISCONNECTED:
                    logger.d ("-Bluetooth Headset is Off-");
                    result = AudioInOutState.BLUETOOTH_HEADSET_OFF;
                    break;
                default:
                    break;
            }

            // Checked again after the lookup so a task cancelled during the read does not report.
            if (listenerWeakReference.get() != null && !isCancelled())
                listenerWeakReference.get().onChanged(result);
            return currentState;
        }

        @Override
        protected void onCancelled(Integer integer) {
            super.onCancelled(integer);
            logger.i ("-connect task onCancelled called-");
        }
    }

//**********************************
// DEVICE UTILS
//**********************************
    /**
     * Route audio to the speaker or the receiver
     * @param bRouteToSpeaker define if we route to speaker
     */
    private void routeAudioToSpeaker(boolean bRouteToSpeaker) {
        // Any SCO link is stopped first so Bluetooth does not override the speaker or earpiece
        // choice.
        disableBluetoothRoute();
        getAudioManager().setSpeakerphoneOn(bRouteToSpeaker);
    }

    public void routeAudioToSpeaker() {
        routeAudioToSpeaker(true);
    }

    public void routeAudioToReceiver() {
        routeAudioToSpeaker(false);
    }

    public void routeAudioToBluetooth() {
        // isBluetoothAvailable also selects the connected device that the manager routes to.
        if (isBluetoothAvailable()) {
            mBTHeadSetManager.routeAudioToBluetooth();
        }
    }

    public void disableBluetoothRoute() {
        mBTHeadSetManager.disableBluetoothSCO();
    }

    public void routeAudioToHeadset() {
        disableBluetoothRoute();
        // Headset routing means stopping SCO and turning the speakerphone off;
        // disableBluetoothRoute runs again inside routeAudioToReceiver.
        routeAudioToReceiver();
    }

    /**
     * Getters
     * @return availability of those services
     */
    public boolean isBluetoothAvailable() {
        // Also refreshes the manager's selected device, which getBluetoothDevice returns.
        return mBTHeadSetManager.isBluetoothHeadsetAvailable();
    }

    public boolean isBluetoothConnected() {
        return mBTHeadSetManager.isUsingBluetoothAudioRoute();
    }

    /**
     * Null until an availability check has found a connected headset, and again after the proxy is
     * disconnected.
     */
    public String getBluetoothDeviceName() {
        BluetoothDevice device = mBTHeadSetManager.getBluetoothDevice();
        return device != null ? device.getName() : null;
    }

    public boolean isHeadsetAvailable () {
        return getAudioManager().isWiredHeadsetOn();
    }

    /**
     * Same check as isHeadsetAvailable: both report whether a wired headset is plugged in.
     */
    public boolean isHeadsetConnected() {
        return getAudioManager().isWiredHeadsetOn();
    }

    public boolean isReceiverConnected() {
        // Derived only from the speakerphone being off; Bluetooth and wired routes are not
        // checked.
        return !getAudioManager().isSpeakerphoneOn();
    }
}
