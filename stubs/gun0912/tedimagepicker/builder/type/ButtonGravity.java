// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker): the served 1.3.2 lacks
// Builder.cameraPermissionErrorMessage, which the code calls. Where the picker's done button sits.
package gun0912.tedimagepicker.builder.type;

/**
 * Only TOP exists here; the library also has BOTTOM.
 */
public enum ButtonGravity {
    TOP
}
