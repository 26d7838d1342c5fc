/*
 * Mutable holder for what the SDK needs at setup: key store, API configuration, credentials store,
 * configurations proxy, Android context, sender id, version name, user locale, picture cache
 * formats, media sounds, and three listeners that receive a remaining number of seconds. Every
 * field starts null and is filled through its setter. Nothing in this class checks that a field
 * was set before its getter is used, so the code that sets up the SDK must set the fields it
 * relies on.
 */
package com.belravan.client.sdk.dataobjects;

import android.content.Context;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.internal.CredentialsStore;

import java.security.KeyStore;
import java.util.Map;

public class SdkConfigurationData {

    private KeyStore keyStore;
    private ApiConfiguration apiConfiguration;
    private CredentialsStore credentialsStore;
    private IConfigurationsProxy configurationsProxy;
    private Context context;

    private String senderId;
    private String versionName;

    private UserLocale userLocale;

    // Key - value for pictureCacheFormatsTypes
    private Map<String, Object> picturesCacheFormats;

    /**
     * Keyed by MediaSoundType; a type with no entry has no sound value, and the whole map stays
     * null until setMediaSounds is called.
     */
    private Map<ISdkProxy.MediaSoundType, Integer> mediaSounds;

    /**
     * Three separate slots of the same listener type. The interface carries no kind, so which
     * countdown a listener serves depends only on which setter it was stored with.
     */
    private RemainingTimeListener temporaryDisconnectRemainingTimeListener;
    private RemainingTimeListener connectionDelayRemainingTimeListener;
    private RemainingTimeListener connectedTimeCounterListener;


    public KeyStore getKeyStore() {
        return keyStore;
    }

    public void setKeyStore(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    public ApiConfiguration getApiConfiguration() {
        return apiConfiguration;
    }

    public void setApiConfiguration(ApiConfiguration apiConfiguration) {
        this.apiConfiguration = apiConfiguration;
    }

    public CredentialsStore getCredentialsStore() {
        return credentialsStore;
    }

    public void setCredentialsStore(CredentialsStore credentialsStore) {
        this.credentialsStore = credentialsStore;
    }

    public IConfigurationsProxy getConfigurationsProxy() {
        return configurationsProxy;
    }

    public void setConfigurationsProxy(IConfigurationsProxy configurationsProxy) {
        this.configurationsProxy = configurationsProxy;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public Map<ISdkProxy.MediaSoundType, Integer> getMediaSounds() {
        return mediaSounds;
    }

    public void setMediaSounds(Map<ISdkProxy.MediaSoundType, Integer> mediaSounds) {
        this.mediaSounds = mediaSounds;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public RemainingTimeListener getTemporaryDisconnectRemainingTimeListener() {
        return temporaryDisconnectRemainingTimeListener;
    }

    public void setTemporaryDisconnectRemainingTimeListener(RemainingTimeListener temporaryDisconnectRemainingTimeListener) {
        this.temporaryDisconnectRemainingTimeListener = temporaryDisconnectRemainingTimeListener;
    }

    public RemainingTimeListener getConnectionDelayRemainingTimeListener() {
        return connectionDelayRemainingTimeListener;
    }

    public void setConnectionDelayRemainingTimeListener(RemainingTimeListener connectionDelayRemainingTimeListener) {
        this.connectionDelayRemainingTimeListener = connectionDelayRemainingTimeListener;
    }

    public RemainingTimeListener getConnectedTimeCounterListener() {
        return connectedTimeCounterListener;
    }

    public void setConnectedTimeCounterListener(RemainingTimeListener connectedTimeCounterListener) {
        this.connectedTimeCounterListener = connectedTimeCounterListener;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /**
     * Has a single method, so it can be given as a lambda; onTick receives the remaining time as a
     * whole number of seconds.
     */
    public interface RemainingTimeListener {

        void onTick(long remainingSeconds);
    }

    public UserLocale getUserLocale() {
        return userLocale;
    }

    public void setUserLocale(UserLocale userLocale) {
        this.userLocale = userLocale;
    }
}
