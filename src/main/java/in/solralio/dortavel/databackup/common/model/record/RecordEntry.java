/*
 * Extends FileHeader with index, label, value and title strings; setting the index also parses it
 * as an integer and passes it to the inherited setFileType.
 */
package in.solralio.dortavel.databackup.common.model.record;

import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;

public class RecordEntry extends FileHeader {

    private String index;
    private String label;
    private String value;
    private String title;

    public RecordEntry() {
    }

    /**
     * Passes all three arguments unchanged to the FileHeader constructor and declares whatever it
     * throws.
     */
    public RecordEntry(String record_name, String recordDirectory,
                       int piece_length) throws Exception {
        super(record_name, recordDirectory, piece_length);
    }

    /**
     * Returns the index string as last given to setIndex, or null before then; nothing is computed
     * here.
     */
    public String computeChecksum() {
        return index;
    }

    /**
     * The field is assigned before parsing, so a non-numeric index such as "abc" still replaces
     * the stored index and then throws NumberFormatException without calling setFileType.
     */
    public void setIndex(String index) {
        this.index = index;
        // the index also serves as the file type
        setFileType(Integer.parseInt(index));
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
