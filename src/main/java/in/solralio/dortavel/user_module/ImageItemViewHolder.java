package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.ProfileCallbacks;
import in.solralio.dortavel.util.RoundedCornerTransform;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;

/**
 * One photo side of ImageAdapter. A click on the tile asks the ProfileCallbacks for a photo
 * (handleUser) and records the uploaded file and image id in the ImageItem; a click on the remove
 * icon hands the item to loadImage, which clears it.
 */
public class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Indexed by ImageItem.getIndex(), in ImageAdapter's slot order 0 to 5.
     */
    private static int titleResIds[] = {R.string.title_Front, R.string.title_Back,
            R.string.title_Left, R.string.title_Right, R.string.title_Top, R.string.title_Bottom};

    public final ImageView addImageView;
    private final ImageView removeImageView;
    private final TextView statusText;
    private final ProgressBar progressBar;
    private final ProfileCallbacks listener;
    private ImageItem item;

    public ImageItemViewHolder(View view, ProfileCallbacks listener) {
        super(view);
        addImageView = (ImageView) view.findViewById(R.id.add_image);
        removeImageView = (ImageView) view.findViewById(R.id.removeImage);
        statusText = (TextView) view.findViewById(R.id.image_status);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        addImageView.setOnClickListener(this);
        removeImageView.setOnClickListener(this);
        this.listener = listener;
    }

    public void bind(ImageItem item) {
        this.item = item;
        statusText.setText(titleResIds[item.getIndex()]);
        removeImageView.setVisibility(View.GONE);
        if (item.getFile() == null) {
            addImageView.setImageResource(R.drawable.ic_upload);
            return;
        }
        ImageLoader.loadFile(item.getFile())
                .showPlaceholder(R.drawable.ic_upload)
                .applyTransform(new RoundedCornerTransform(22, 0))
                .intoView(addImageView)
                .fetchWithCallback(new ImageLoader.ImageLoadCallbackAdapter() {
                    @Override
                    public void onSuccess() {
                        // The remove icon appears only after the file actually loads.
                        removeImageView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.add_image:
                // onCancel comes before the upload and onDismiss after it; onConfirm brings the
                // uploaded file's path and the image id the server gave it.
                listener.handleUser(new ProfileActionListener() {
                    @Override
                    public void onConfirm(String path, String imageId) {
                        item.setFile(new File(path));
                        item.setPath(path);
                        item.setName(imageId);
                        bind(item);
                    }

                    @Override
                    public void onCancel() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismiss() {
                        progressBar.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.removeImage:
                listener.loadImage(removeImageView, addImageView, item);
                break;
        }
    }
}
