// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker): the served 1.3.2 lacks
// Builder.cameraPermissionErrorMessage, which the code calls. Receives the one picked item.
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

public interface OnSelectedListener {
    void onSelected(Uri uri);
}
