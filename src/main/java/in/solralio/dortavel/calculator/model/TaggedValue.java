/*
 * Immutable pair of a label and a boolean flag, both fixed at construction.
 */
package in.solralio.dortavel.calculator.model;

public class TaggedValue {

    private String label;
    private boolean flagged;

    public TaggedValue(String label, boolean flagged) {
        this.label = label;
        this.flagged = flagged;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
