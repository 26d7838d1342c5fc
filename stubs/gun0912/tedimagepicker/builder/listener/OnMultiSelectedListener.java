// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker): the served 1.3.2 lacks
// Builder.cameraPermissionErrorMessage, which the code calls. Receives the whole selection.
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

import java.util.List;

public interface OnMultiSelectedListener {
    void onSelected(List<? extends Uri> uriList);
}
