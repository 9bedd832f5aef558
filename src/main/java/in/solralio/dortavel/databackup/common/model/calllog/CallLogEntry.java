/*
 * Plain holder for one call log record, with number, date, duration and type all kept as strings;
 * CallLogRestorer reads these four getters to build the rows it inserts into the device call log.
 */
package in.solralio.dortavel.databackup.common.model.calllog;

public class CallLogEntry {

    /**
     * Duration and date stay as text here; CallLogRestorer puts them into ContentValues as strings
     * without converting them to numbers.
     */
    private String duration;
    // stores the type of call . eg incoming , outgoing etc.
    private String type;
    private String date;
    private String number;

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration1) {
        this.duration = duration1;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type1) {
        this.type = type1;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date1) {
        this.date = date1;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number1) {
        this.number = number1;
    }
}
