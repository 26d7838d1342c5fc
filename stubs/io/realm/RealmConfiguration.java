// Stand-in for Realm's old (~0.88) Java API, in memory: where a Realm lives (name in the app's files folder), its
// schema version, migration and module. The encryption key is taken and not needed, as nothing is written to disk.
package io.realm;

import android.content.Context;
import io.realm.internal.RealmProxyMediator;
import java.io.File;
import java.util.Set;

public class RealmConfiguration {
    private final String path;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final RealmProxyMediator mediator;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.folder, builder.name).getAbsolutePath();
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        mediator = mediator(builder.module == null ? "DefaultRealmModule" : builder.module.getClass().getSimpleName());
    }

    private static RealmProxyMediator mediator(String moduleName) {
        try {
            java.lang.reflect.Constructor<?> constructor = Class.forName("io.realm." + moduleName + "Mediator").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not find the generated mediator of " + moduleName, e);
        }
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    RealmProxyMediator getSchemaMediator() {
        return mediator;
    }

    public Set<Class<? extends RealmObject>> getRealmObjectClasses() {
        return mediator.getModelClasses();
    }

    public static class Builder {
        private final File folder;
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private Object module;

        public Builder(Context context) {
            folder = context.getFilesDir();
        }

        /**
         * Any name is kept here, null or empty included; Realm's builder throws
         * IllegalArgumentException for a null or empty file name.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Any array is accepted here, null included; Realm throws IllegalArgumentException for a
         * null key or one that is not 64 bytes long.
         */
        public Builder encryptionKey(byte[] key) {
            return this;
        }

        /**
         * A negative version is kept here; Realm rejects it with IllegalArgumentException.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder setModules(Object module) {
            this.module = module;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
