/*
 * A RecyclerView adapter for paged lists that appends a progress row after the data while
 * showLoader is set. Binding that row calls onLoadMore with the adapter's own DataChangeListener.
 * The subclass fetches the next page and reports back through the listener, which appends the
 * items, updates showLoader and refreshes the list. Item rows come from the abstract create and
 * bind methods; the progress row uses view type -1 and a shared layout.
 */
package in.solralio.dortavel.user_module.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Grows only through the listener path; clear is the only way to empty it.
     */
    private List<T> items = new ArrayList<>();
    private boolean showLoader = true;
    private DataChangeListener<T> listener;

    public LoadMoreAdapter() {
        super();
        // Appends rather than replaces, so each page is added after the earlier ones; a null list
        // only updates showLoader before the refresh.
        listener = (list, showLoader) -> {
            setItems(list, showLoader);
        };
    }

    private void setItems(List<T> list, boolean showLoader) {
        this.showLoader = showLoader;
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public DataChangeListener<T> getListener() {
        return listener;
    }

    @Override
    public final int getItemCount() {
        // Example: 10 items with showLoader true give 11 rows, and the last one, at position 10,
        // is the progress row.
        return showLoader ? dataSize() + 1 : dataSize();
    }

    public List<T> getItems() {
        return items;
    }

    private boolean isValidPosition(int index) {
        return index >= 0 && index < items.size();
    }

    public T getItem(int index) {
        return isValidPosition(index) ? items.get(index) : null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type -1 marks the trailing progress row
        if (viewType == -1) {
            return createLoadingViewHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A page is requested every time the progress row is bound, including when it is rebound
        // after scrolling back into view.
        if (getItemViewType(position) == -1) {
            onLoadMore(listener);
            bindLoadingViewHolder(holder);
        } else {
            bindItemViewHolder(holder, position);
        }

    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void onLoadMore(DataChangeListener<T> listener);

    @Override
    public final long getItemId(int index) {
        // Ids equal positions, so an item's id changes when items before it shift.
        return index;
    }

    @Override
    public final int getItemViewType(int position) {
        // When showLoader is false, position dataSize lies outside the item count and is never
        // asked for.
        return isLoadingPosition(position) ? -1 : super.getItemViewType(position);
    }

    public boolean isLoadingPosition(int index) {
        // The progress row sits just after the last item, at index items.size().
        return index == dataSize();
    }

    private int dataSize() {
        return items.size();
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    /**
     * showLoader is left as it is, so with it true only the progress row remains, and binding that
     * row requests loading again.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.progress_bar, parent, false);
        return new ProgressViewHolder(view);
    }

    public void bindLoadingViewHolder(RecyclerView.ViewHolder holder) {
        ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }

    /**
     * No notifyDataSetChanged is issued here, so the change in row count shows only on the next
     * refresh.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public interface DataChangeListener<T> {
        void onDataSetChanged(List<T> items, boolean showLoader);
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
