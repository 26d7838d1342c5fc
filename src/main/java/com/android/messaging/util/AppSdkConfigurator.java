/*
 * Builds the SDK's configuration from values supplied by the client app. initSingleton creates the
 * single instance, copying the client's URLs, stream host name, key and secret into an
 * ApiConfiguration once. getInstance returns null until that call has been made.
 * createSdkConfigData combines that configuration with a credentials store, a lazily created
 * ConfigurationsProxy and the application context. squeeze drops the cached proxy so the next
 * request builds a new one.
 */
package com.android.messaging.util;

import com.android.messaging.Factory;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.internal.CredentialsStore;
import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;

/**
 * Builds the SDK configuration from the values supplied by the client.
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal"})
public class AppSdkConfigurator {
    private Logger logger = new Logger(this);
    private ApiConfiguration apiConfiguration;
    private ConfigurationsProxy configurationsProxy;
    // This is only dereferenced inside the constructor, where the caller's argument still holds
    // the client strongly, so get() is non-null there.
    private final WeakReference<BaseAppConfigurator> app;
    private final CredentialsStore credentialsStore;

    /**
     * When supplied by the client, provides required configuration data.
     */
    public interface BaseAppConfigurator {
        String getBaseUrlString();

        String getRtuBaseUrlString();

        String getBalancerBaseUrlString();

        String getXmppStreamHostName();

        String getApplicationKey();

        String getApplicationSecret();
    }

    // Null until initSingleton runs, and each later call replaces it with a new instance.
    private static AppSdkConfigurator singleton;

    private AppSdkConfigurator(BaseAppConfigurator baseApp) {
        this.app = new WeakReference<>(baseApp);
        // Factory must already be initialised, since the credentials store takes its application
        // context.
        this.credentialsStore = new CredentialsStore(Factory.get().getApplicationContext());

        //noinspection ConstantConditions
        apiConfiguration = new ApiConfiguration()
                .setBundleId("example.autoresponder")
                .setApiBaseURLString(app.get().getBaseUrlString())
                .setRtuBaseURLString(app.get().getRtuBaseUrlString())
                .setBalancerBaseURLString(app.get().getBalancerBaseUrlString())
                .setXmppStreamHostName(app.get().getXmppStreamHostName())
                .setApplicationKey(app.get().getApplicationKey())
                .setApplicationSecret(app.get().getApplicationSecret())
                .setCallAssistant(true);
    }

    public static void initSingleton(BaseAppConfigurator baseApp) {
        singleton = new AppSdkConfigurator(baseApp);
    }

    public static AppSdkConfigurator getInstance() {
        return singleton;
    }


    // Configuration data that was handed out earlier keeps its old proxy; only later calls get a
    // new one.
    public void squeeze() {
        logger.d("AppResources - squeeze");
        configurationsProxy = null;
    }

    // Synchronized so that concurrent first calls end up sharing a single proxy.
    public synchronized ConfigurationsProxy getOrCreateConfigurationsProxy() {
        if (configurationsProxy == null) {
            configurationsProxy = new ConfigurationsProxy();
        }
        return configurationsProxy;
    }

    // Each call returns a new data object, but they all share one ApiConfiguration and credentials
    // store and the currently cached proxy.
    public SdkConfigurationData createSdkConfigData() {
        SdkConfigurationData configurationData = new SdkConfigurationData();
        configurationData.setVersionName("1.1.246");
        configurationData.setApiConfiguration(apiConfiguration);
        configurationData.setCredentialsStore(credentialsStore);
        configurationData.setConfigurationsProxy(getOrCreateConfigurationsProxy());
        configurationData.setContext(Factory.get().getApplicationContext());
        return configurationData;
    }

}
