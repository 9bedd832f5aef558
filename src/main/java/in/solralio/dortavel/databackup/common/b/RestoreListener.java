/*
 * Restore callbacks: two void queries, progress within a range, and failure.
 */
package in.solralio.dortavel.databackup.common.b;

public interface RestoreListener {
    public void getSourceType();

    public void getHost();

    public void onRangeProgress(int minSize, int maxSize, int currentPosition, int total);

    public void onFailure();


}
