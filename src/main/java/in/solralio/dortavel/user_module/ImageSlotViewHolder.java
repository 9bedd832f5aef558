/*
 * Drives one slot row. bind shows the slot's title, then either its picked image file or an upload
 * placeholder. The remove button is shown only after the file loads. A tap on the image asks the
 * ActionListener for a choice through a ProfileCallbacks object. A file chosen there is loaded
 * into the row and, once it loads, stored on the slot that was bound when the tap happened.
 * RecyclerView reuses holders, so the slot field can point to another slot while a load is still
 * running.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.ActionListener;
import in.solralio.dortavel.util.RoundedCornerTransform;
import in.solralio.dortavel.util.image.ImageLoader;

import java.io.File;

public class ImageSlotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    /**
     * Titles are indexed by ImageSlot index. There are six entries, so bind throws for a slot
     * index outside 0 to 5.
     */
    private static int titleResIds[] = {R.string.title_Front, R.string.title_Back,
            R.string.title_Left, R.string.title_Right, R.string.title_Top, R.string.title_Bottom};

    public final ImageView addImageView;
    private final ImageView removeImageView;
    private final TextView statusText;
    /**
     * The slot most recently bound. It is null until bind runs and is replaced whenever the holder
     * is rebound to another position.
     */
    private ImageSlot slot;
    private ProgressBar progressBar;
    private ActionListener listener;

    public ImageSlotViewHolder(View view, ActionListener listener) {
        super(view);
        addImageView = (ImageView) view.findViewById(R.id.add_image);
        removeImageView = (ImageView) view.findViewById(R.id.removeImage);
        statusText = (TextView) view.findViewById(R.id.image_status);
        addImageView.setOnClickListener(this);
        removeImageView.setOnClickListener(this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.listener = listener;
    }

    public void bind(ImageSlot slot) {


        this.slot = slot;
        if (slot != null) {

            // Each row's title comes from its slot's fixed index, not from the adapter position.
            statusText.setText(titleResIds[slot.getIndex()]);

            if (slot.getImageFile() != null) {

                // The target size is the view's last measured size, which is zero before the first
                // measure pass.
                ImageLoader.loadFile(slot.getImageFile())
                        .showPlaceholder(R.drawable.ic_upload)
                        .applyTransform(new RoundedCornerTransform(22, 0))
                        .resize(addImageView.getMeasuredWidth(), addImageView.getMeasuredHeight())
                        .centerCrop()
                        .intoView(addImageView)
                        .fetchWithCallback(new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess() {

                                // The remove button appears only once the file has actually
                                // loaded, so a file that fails to load leaves the row in its
                                // upload state.
                                removeImageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {

                                removeImageView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {

                // Resets to the upload icon because a reused holder may still show the image of
                // the slot it was bound to before.
                addImageView.setImageResource(R.drawable.ic_upload);
                removeImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.add_image:

                if(listener != null){

                    // Captures the slot bound at tap time, so the picked image is stored on that
                    // slot even if the holder is rebound before the load finishes.
                    final ImageSlot target = slot;
                    listener.onUserAction(new ProfileCallbacks() {
                        @Override
                        public void onSelect(final String label, final String url) {

                            // The label argument of onSelect is used as the file path of the
                            // picked image.
                            final File file= new File(label);
                            ImageLoader.loadFile(file)
                                    .showPlaceholder(R.drawable.ic_upload)
                                    .applyTransform(new RoundedCornerTransform(22, 0))
                                    .resize(addImageView.getMeasuredWidth(), addImageView.getMeasuredHeight())
                                    .centerCrop()
                                    .intoView(addImageView)
                                    .fetchWithCallback(new ImageLoader.ImageLoadCallback() {
                                        @Override
                                        public void onSuccess() {

                                            // A tap before any bind has no slot to store the
                                            // result on.
                                            if (target == null) {
                                                return;
                                            }
                                            // The remove button changes only while this holder
                                            // still shows the target slot. The file, label and URL
                                            // are stored on the target either way, which is what
                                            // the adapter's getImageUrls later reads.
                                            if (slot == target) {
                                                removeImageView.setVisibility(View.VISIBLE);
                                            }
                                            target.setImageFile(file);
                                            target.setLabel(label);
                                            target.setImageUrl(url);
                                        }

                                        @Override
                                        public void onError() {

                                            removeImageView.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }

                        @Override
                        public void onConfirm() {

                            // The progress bar is shown and hidden only when the listener calls
                            // onConfirm and onCancel.
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {

                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }

                break;

            case R.id.removeImage:

                if(listener != null){

                    // Passes both views and the current slot to the listener. Clearing the image
                    // and the slot's fields is left to the listener.
                    listener.bindImage(removeImageView, addImageView, slot);

                }
                break;
        }
    }

}
