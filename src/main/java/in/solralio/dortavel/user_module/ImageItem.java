/*
 * Holds one image slot: an index fixed at construction, plus an optional file, name and path, each
 * null until its setter runs.
 */
package in.solralio.dortavel.user_module;

import java.io.File;

public class ImageItem {

    private int index;
    private File file;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public ImageItem(int index) {
        this.index = index;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
