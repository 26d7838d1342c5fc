// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker): the served 1.3.2 lacks
// Builder.cameraPermissionErrorMessage, which the code calls. The kind of media to pick, by its mime type.
package gun0912.tedimagepicker.builder.type;

public enum MediaType {
    IMAGE("image/*"), VIDEO("video/*");

    public final String mimeType;

    MediaType(String mimeType) {
        this.mimeType = mimeType;
    }
}
