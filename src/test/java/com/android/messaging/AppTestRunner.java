package com.android.messaging;

import com.belravan.backend.BackendStandIn;
import com.synevik.server.HelpDeskServer;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app on Robolectric with the backend and help-desk stand-ins up before the manifest's
 * Application starts the SDK and the help desk: each starts once, outside the sandbox, and the
 * sandbox shares it. The help desk serves the app's own help-desk settings.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final BackendStandIn BACKEND;
    /**
     * Both servers start in static initializers, once per loading of this class, before any
     * Application runs.
     */
    public static final HelpDeskServer HELP_DESK = new HelpDeskServer(BuildConfig.SYNEVIK_ORGANIZATION,
            BuildConfig.SYNEVIK_APP_ID, BuildConfig.SYNEVIK_SECRET).start();

    static {
        try {
            // on a free port (it then points the setting there): the previous test class's JVM may still hold the set one
            System.clearProperty(BackendStandIn.BACKEND_URL_PROPERTY);
            BACKEND = BackendStandIn.start();
            // Set before the Application starts, so the help desk connects to this address.
            System.setProperty("synevik.server", HELP_DESK.baseUrl());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(final Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(final FrameworkMethod method) {
        // These packages and this class load outside Robolectric's sandbox loader. The sandbox
        // then sees the same BACKEND and HELP_DESK instead of fresh copies whose initializers
        // would start new servers.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.belravan.backend")
                .doNotAcquirePackage("com.synevik.server")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }
}
