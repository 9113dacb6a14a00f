/*
 * Stand-in for the image-picker library's source choice (see ImagePicker): the app only picks from
 * the gallery, which ImagePicker serves with ACTION_GET_CONTENT.
 */
package imagepicker;

public enum ImageSource {
    GALLERY
}
