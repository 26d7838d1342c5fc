package com.android.messaging;

import com.belravan.backend.BackendStandIn;

import java.io.IOException;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs the app on Robolectric with the backend stand-in up before the manifest's Application
 * starts the SDK: the stand-in starts once, outside the sandbox, and the sandbox shares it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final BackendStandIn BACKEND;

    static {
        try {
            // on a free port (it then points the setting there): the previous test class's JVM may still hold the set one
            System.clearProperty(BackendStandIn.BACKEND_URL_PROPERTY);
            BACKEND = BackendStandIn.start();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(final Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(final FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.belravan.backend")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }
}
