package in.solralio.dortavel.util;

/**
 * Marks a screen that picks pictures; names where a picture comes from.
 */
public interface ActivityMarker {
    enum ImageSource {
        TAKE_PHOTO,
        CHOOSE_FROM_GALLERY
    }

    enum PickSource {
        TAKE_PHOTO,
        CHOOSE_FROM_GALLERY
    }
}
