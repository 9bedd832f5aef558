/*
 * Callbacks for an item added, removed or updated, each with a count and position.
 */
package in.solralio.dortavel.databackup.common.b;

public interface ItemCountListener {
    void onItemAdded(final int count, final int position);
    void onItemRemoved(final int count, final int position);
    void onItemUpdated(final int count, final int position);
}
