// Stand-in for the Icepick 3 runtime: the base of the generated $$Icepick classes and the helper they save with.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Injector {

    /** Saves and restores a target's @State fields; the base class has none. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Puts each field in the Bundle under the class's key prefix plus the field name. */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return baseKey + name;
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public Boolean getBoxedBoolean(Bundle state, String name) {
            return state.containsKey(key(name)) ? state.getBoolean(key(name)) : null;
        }

        public void putBoxedBoolean(Bundle state, String name, Boolean value) {
            if (value != null) {
                state.putBoolean(key(name), value);
            }
        }

        public Integer getBoxedInt(Bundle state, String name) {
            return state.containsKey(key(name)) ? state.getInt(key(name)) : null;
        }

        public void putBoxedInt(Bundle state, String name, Integer value) {
            if (value != null) {
                state.putInt(key(name), value);
            }
        }

        public String getString(Bundle state, String name) {
            return state.getString(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            state.putString(key(name), value);
        }

        public ArrayList<String> getStringArrayList(Bundle state, String name) {
            return state.getStringArrayList(key(name));
        }

        public void putStringArrayList(Bundle state, String name, ArrayList<String> value) {
            state.putStringArrayList(key(name), value);
        }

        public <P extends Parcelable> P getParcelable(Bundle state, String name) {
            return state.getParcelable(key(name));
        }

        public void putParcelable(Bundle state, String name, Parcelable value) {
            state.putParcelable(key(name), value);
        }

        public ArrayList getParcelableArrayList(Bundle state, String name) {
            return state.getParcelableArrayList(key(name));
        }

        public void putParcelableArrayList(Bundle state, String name, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(key(name), value);
        }

        public Serializable getSerializable(Bundle state, String name) {
            return state.getSerializable(key(name));
        }

        public void putSerializable(Bundle state, String name, Serializable value) {
            state.putSerializable(key(name), value);
        }
    }
}
