// Stand-in for the Icepick 3 runtime: writes and reads a value of a type Bundle can't hold itself.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
