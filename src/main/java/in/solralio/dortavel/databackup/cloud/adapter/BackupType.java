/*
 * Maps the numeric backup type codes carried by backup responses to enum constants with display
 * labels, falling back to NONE for unknown codes.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

public enum BackupType {

    NONE(-1, "none"),
    MESSAGE_BACKUP(1, "SMS"),
    CONTACT_BACKUP(2, "Contacts"),
    CALLLOG_BACKUP(3, "Call Logs"),
    CALENDAR_BACKUP(4, "Calendar");

    private int value;
    private String label;

    BackupType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Linear scan of all constants; an unknown code such as 0 or 5 gives NONE, and so does -1.
     */
    public static BackupType fromValue(int value) {
        for(BackupType type : BackupType.values()) {
            if(type.getValue() == value) {
                return type;
            }
        }
        return NONE;
    }
}
