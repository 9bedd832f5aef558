/*
 * Displays a list of image URLs, one ImageViewHolder per entry. Every holder gets the same
 * ActionListener, so a tap on any image reaches that listener with the row's URL. The adapter
 * itself only inflates rows and passes each URL to bindImage.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.ActionListener;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {

    private List<String> imageUrls;
    private ActionListener listener;

    public ImageListAdapter(ActionListener listener,
                            List<String> imageUrls) {
        this.listener = listener;
        this.imageUrls = imageUrls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent,viewType);
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_order_image_item,
                        parent, false);
        return new ImageViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true here, since createImageViewHolder is the only place holders are made.
        if (holder instanceof ImageViewHolder) {
            String s = this.imageUrls.get(position);
            ((ImageViewHolder) holder).bindImage(s);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type serves every position.
        return 1;
    }

    @Override
    public int getItemCount() {
        return this.imageUrls.size();
    }
}
