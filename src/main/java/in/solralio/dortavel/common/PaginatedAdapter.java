/*
 * RecyclerView adapter that grows its list page by page. While more pages may come, one extra row
 * follows the items. Binding that progress row calls the subclass's loadData with a callback that
 * appends the page, records whether more remain and refreshes the list. While the list is empty
 * its single row is the no-data row, and binding it does not call loadData, so pages then arrive
 * only through getLoadCallback. Subclasses supply loadData and the item holders.
 */
package in.solralio.dortavel.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solralio.dortavel.R;

import in.solralio.dortavel.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items = new ArrayList<>();
    /**
     * Starts true, so the first bind of a non-empty list shows the progress row.
     */
    private boolean hasMore = true;
    /**
     * Null items leave the list unchanged but still update hasMore. notifyDataSetChanged() runs after every page.
     */
    private PageLoadListener<T> loadCallback = new PageLoadListener<T>() {

        @Override
        public void onPageLoaded(List<T> items, boolean hasMoreItems) {
            PaginatedAdapter.this.hasMore = hasMoreItems;
            if (items != null) {
                PaginatedAdapter.this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public final int getItemCount() {
        int size = getItemsSize();
        // With 10 items and hasMore true the count is 11, and position 10 is the progress row.
        // With hasMore false it is 10. With no items it is 1, the no-data row, whatever hasMore
        // is.
        return hasMore || isItemsEmpty() ? size + 1 : size;
    }

    private boolean isItemsEmpty() {
        return items.isEmpty();
    }

    public T getItem(int position) {
        // Positions outside the items, such as the progress row, give null.
        if (position < items.size() && position > -1) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, so they stay only as stable as the row order.
        return position;
    }

    // View type 1 is the progress row, 2 the empty-data row.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.logVerbose("onCreateViewHolder");
        return viewType == 1 ? createProgressViewHolder(parent) : viewType == 2
                ? createNoDataViewHolder(parent) : createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppUtils.logVerbose("onBindViewHolder");
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // loadData runs each time this row is bound, including rebinds before the requested
            // page has arrived.
            loadData(loadCallback);
            bindProgressViewHolder(holder, position);
        } else if (viewType != 2) {
            bindItemViewHolder(holder, position);
        }
    }

    public PageLoadListener<T> getLoadCallback() {
        return loadCallback;
    }

    @Override
    public final int getItemViewType(int position) {
        // The empty check comes first, so position 0 of an empty list is type 2, not 1. Item rows
        // get RecyclerView's default type 0, which createItemViewHolder receives.
        return isDataEmpty() ? 2 : (isLoadingPosition(position)) ? 1 : super
                .getItemViewType(position);
    }

    private boolean isLoadingPosition(int position) {
        return position == getItemsSize();
    }

    private boolean isDataEmpty() {
        return items.isEmpty();
    }

    private int getItemsSize() {
        return items.size();
    }

    public boolean hasMoreItems() {
        return hasMore;
    }

    public void clearItems() {
        // hasMore is left as it was, so a cleared list shows the no-data row until a page arrives.
        items.clear();
        notifyDataSetChanged();
    }


    public RecyclerView.ViewHolder createProgressViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.progress_bar, parent, false);
        return new ProgressViewHolder(itemView);
    }

    /**
     * Reuses ProgressViewHolder as a plain holder; type 2 rows are never bound.
     */
    public RecyclerView.ViewHolder createNoDataViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_view_no_data, parent, false);
        return new ProgressViewHolder(itemView);
    }


    /**
     * Assumes the holder came from createProgressViewHolder. An override of that method must keep
     * this type or override this method too.
     */
    public void bindProgressViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }


    /**
     * Should hand the next page to loadCallback.onPageLoaded. The adapter keeps no page index, so
     * the subclass tracks its own offset.
     */
    protected abstract void loadData(PageLoadListener<T> loadCallback);

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }


    public interface PageLoadListener<T>
    {
        /**
         * hasMoreItems false removes the progress row on the refresh that follows.
         */
        void onPageLoaded(List<T> items, boolean hasMoreItems);
    }


}
