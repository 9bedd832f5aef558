/*
 * Carries four string fields and three int fields for an entry as a mutable bean; each accessor
 * only reads or writes its own field, with no checks or derived values.
 */
package in.solralio.dortavel.databackup.common.model.entry;

public class EntryDetails {
    private String summary;
    /**
     * Kept as raw text; nothing here parses it, so any format or null passes through unchanged.
     */
    private String dateText;
    private String label;
    private String notes;
    /**
     * The int fields start at zero, so a zero read back cannot be told apart from a value never
     * set.
     */
    private int position;
    private int flags;
    private int counter;

    public EntryDetails() {
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
