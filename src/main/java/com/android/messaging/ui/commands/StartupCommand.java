/*
 * Boots the core SDK when this PureMVC command runs. It gets the app configurator and builds SDK
 * configuration data from it. It then maps the "ActivationInitialize" notification to
 * LogoutCommand and sets the device's default locale on the configuration. Finally it builds an
 * SdkProxy from the facade and that configuration, then calls onApplicationStartup followed by
 * startLoadingApplicationData. If the configurator can't be obtained, the error is logged and
 * nothing else happens.
 */
package com.android.messaging.ui.commands;

import com.android.messaging.util.AppSdkConfigurator;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.user.UserLocale;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;

import java.util.Locale;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;
import org.puremvc.java.multicore.patterns.facade.Facade;

/**
 * Startup core SDK logic
 */
public class StartupCommand
extends SimpleCommand
{
    public static final String NAME = "StartupCommand";

    private Logger mLogger;

    public StartupCommand()
    {
        mLogger = new Logger( this );
    }

    @Override
    public void execute( INotification notification )
    {
        final Facade facade = getFacade();

        AppSdkConfigurator appSdkConfigurator = null;
        try
        {
            appSdkConfigurator = AppSdkConfigurator.getInstance();
        }
        catch ( Exception exc )
        {
            mLogger.e( "Can't acquire AppResources", exc );
            // Returning here skips registering the command and creating the proxy, so the SDK is
            // left not started.
            return;
        }
        SdkConfigurationData configData = appSdkConfigurator.createSdkConfigData();

        // Register commands for SdkProxy internals
        facade.registerCommand( "ActivationInitialize", new LogoutCommand() );

        // App-specific data
        final UserLocale userLocale = new UserLocale( Locale.getDefault(), null );
        configData.setUserLocale( userLocale );

        final ISdkProxy sdkProxy = new SdkProxy( facade, configData );
        sdkProxy.onApplicationStartup();

        sdkProxy.startLoadingApplicationData();
    }
}
