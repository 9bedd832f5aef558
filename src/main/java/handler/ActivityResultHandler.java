package handler;

import android.content.Intent;

/** Something that may consume an activity result; true when it did. */
public interface ActivityResultHandler {
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
