/*
 * Shows one image from a URL with a placeholder and rounded corners, and reports taps on it.
 * bindImage remembers the URL and starts the load. onClick hands that remembered URL to the
 * ActionListener, so the reported value is always the URL from the latest bind.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.ActionListener;
import in.solralio.dortavel.util.RoundedCornerTransform;
import in.solralio.dortavel.util.image.ImageLoader;

public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
    public final ImageView addImageView;
    private ActionListener listener;
    private ProgressBar progressBar;
    /**
     * Stored even when null or empty, so a tap can report such a value.
     */
    private String imageUrl;

    public ImageViewHolder(View itemView, ActionListener listener) {
        super(itemView);
        addImageView = (ImageView) itemView.findViewById(R.id.add_image);
        addImageView.setOnClickListener(this);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        this.listener = listener;
    }

    public void bindImage(String imageUrl){
        this.imageUrl = imageUrl;
        // No load is started for a null or empty URL.
        if(! TextUtils.isEmpty(this.imageUrl)){
            ImageLoader.loadUrl(this.imageUrl)
                    .showPlaceholder(R.drawable.ic_upload)
                    .applyTransform(new RoundedCornerTransform(15,0))
                    .intoView(this.addImageView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_image:
                if(listener!=null){
                    listener.onImageClick(this.imageUrl);
                }
                break;
        }
    }
}
