/*
 * Binds one image slot in a RecyclerView list. bindImage stores a path and loads it into the
 * ImageView with rounded corners. A tap on that view passes the stored path to the
 * ProfileCallbacks listener.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.ProfileCallbacks;
import in.solralio.dortavel.util.CornerTransform;
import in.solralio.dortavel.util.helper.ImageLoader;

public class ImageViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ImageView addImage;
    private ProgressBar progressBar;
    private String imagePath;
    private ProfileCallbacks listener;

    public ImageViewHolder2(View itemView, ProfileCallbacks listener) {
        super(itemView);
        addImage = itemView.findViewById(R.id.add_image);
        addImage.setOnClickListener(this);
        progressBar = itemView.findViewById(R.id.progress_bar);
        this.listener = listener;
    }

    /**
     * The path is stored even when it is null or empty, so a later tap reports that value. In that
     * case nothing is loaded and the view keeps whatever image it already shows.
     */
    public void bindImage(String imagePath) {
        this.imagePath = imagePath;
        if(!TextUtils.isEmpty(this.imagePath)){
            ImageLoader.loadUrl(imagePath)
                    .placeholder(R.drawable.ic_upload)
                    .transform(new CornerTransform(15, 0))
                    .into(addImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_image:
                // With a null listener, a tap does nothing.
                if (listener != null)
                    listener.handleMessage(imagePath);
                break;
        }
    }
}
