package lib.chat.core.attachments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solnebex.kapchatsdk.R;

import java.util.ArrayList;

import lib.chat.core.model.AttachmentItem;

/** The attachment screen's gallery: each attachment's preview, one to a page. */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.Holder> {
    private final Context context;
    private final ArrayList<AttachmentItem> items;

    public AttachmentAdapter(Context context, ArrayList<AttachmentItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context.getApplicationContext()).load(items.get(position).attachLocation)
                .apply(new RequestOptions().placeholder(R.drawable.kapchat_nopreview)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
