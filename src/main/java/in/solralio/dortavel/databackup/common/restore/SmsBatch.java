/*
 * Collects SMS content values into per-type lists held in a SparseArray keyed by the caller's
 * integer type, so they can be written out in groups. isFull compares the item count across all
 * types against the batch size, which defaults to 100. clear empties every list for the next
 * round.
 */
package in.solralio.dortavel.databackup.common.restore;

import android.content.ContentValues;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class SmsBatch {
    private SparseArray<List<ContentValues>> batches = new SparseArray<>();
    private int batchSize;

    public SmsBatch(int size) {
        batchSize = size;
    }

    public SmsBatch() {
        this(100);
    }

    /**
     * Recomputed on each call by summing every per-type list, so the count stays correct after add
     * or clear.
     */
    public int totalSize() {
        int totalSize = 0, size = batches.size();
        for(int i = 0; i < size; i++) {
            totalSize += batches.get(batches.keyAt(i)).size();
        }
        return totalSize;
    }

    public void add(int type, ContentValues values) {
        if(batches.indexOfKey(type) < 0)
            batches.put(type, new ArrayList<ContentValues>());
        batches.get(type).add(values);
    }
    public boolean isFull() {
        // Reports full only when the total equals batchSize exactly; a caller that adds past that
        // size gets false.
        return totalSize() == batchSize;
    }

    public void clear() {
        batches.clear();
    }

    public SparseArray<List<ContentValues>> getBatches() {
        return batches;
    }
}
