/*
 * Progress callbacks: a new maximum, plus progress, skipped, failed and done items, each reported
 * with new and old values.
 */
package in.solralio.dortavel.databackup.common.b;

public interface ProgressCallback {

    public void onMaxChanged(int newMax);

    public void onProgressChanged(int newProgress, int oldProgress);

    public void onItemSkipped(int currentItem, int oldItem);

    public void onItemFailed(int currentItem, int oldItem);

    public void onItemDone(int currentItem, int oldItem);

}
