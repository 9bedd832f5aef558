package lib.chat.core.listener;

import android.view.View;

import com.solnebex.kapchatsdk.activity.KapchatAttachmentActivity;

/** A thumbnail of the attachment screen: its id is its item's index, a tap shows that item in the gallery. */
public class ImageClickListener implements View.OnClickListener {
    private final KapchatAttachmentActivity activity;

    public ImageClickListener(KapchatAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.attachments.size() > v.getId()) {
            activity.galleryList.scrollToPosition(v.getId());
        }
    }
}
