/*
 * Mutable holder for one backup item's path, summary, alias, priority, owner name and count; each
 * setter stores its argument as given and each getter returns it, with no checks or conversion.
 */
package in.solralio.dortavel.databackup.common.model.backup;

public class BackupItem {
    private String path;

    private String summary;

    private String alias;
    /**
     * Priority and count are primitives, so an item never given them reports 0, while the string
     * fields stay null until set.
     */
    private int priority;
    private String ownerName;
    private int count;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
