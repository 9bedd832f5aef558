/*
 * Declares the calls a profile screen hands to its host: loading an image item into a view,
 * handling the user through an action listener, and reporting a message.
 */
package in.solralio.dortavel;

import android.view.View;
import android.widget.ImageView;

import in.solralio.dortavel.user_module.ImageItem;
import in.solralio.dortavel.user_module.ProfileActionListener;

public interface ProfileCallbacks {
    void loadImage(View parent, ImageView iv, ImageItem item);

    void handleUser(ProfileActionListener actionListener);

    void handleMessage(String msg);
}
