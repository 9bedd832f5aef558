/*
 * A mutable pair of a float size and a String label, with plain getters and setters and no
 * validation.
 */
package in.solralio.dortavel.util;

public class ValueHolder {
    private float size;
    private String label;

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
