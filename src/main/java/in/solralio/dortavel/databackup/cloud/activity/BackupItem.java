/*
 * Holds one backup entry's name, size and count, fixed at construction, plus a path set later and
 * a public selection flag.
 */
package in.solralio.dortavel.databackup.cloud.activity;

public class BackupItem {
    private String name;
    private int size;
    /**
     * Stays null until setPath is called, since the constructor does not set it.
     */
    private String path;
    public boolean selected;
    private int count;
    public BackupItem(String name,int size,int count){
        this.name = name;
        this.size = size;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public int getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
