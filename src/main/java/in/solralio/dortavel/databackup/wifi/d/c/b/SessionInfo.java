/*
 * Mutable holder for a session label and its progress and total counts, with no logic of its own.
 */
package in.solralio.dortavel.databackup.wifi.d.c.b;

public class SessionInfo {
    private String label;
    private int progress;
    private int total;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
