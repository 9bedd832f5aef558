/*
 * Nests an enum of photo origins: camera, gallery, or NA.
 */
package in.solralio.dortavel.util;

public interface PhotoSources {

    enum PhotoSource {
        TAKE_PHOTO,
        CHOOSE_FROM_GALLERY,
        NA
    }
}
