package in.solralio.dortavel.databackup.common.util.calllog;

import android.os.AsyncTask;

import in.solralio.dortavel.databackup.common.model.calllog.CallLogEntry;
import in.solralio.dortavel.databackup.common.util.BaseXmlParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the call log file CallLogBackupTask writes: one call element (number, type, date,
 * duration) per entry inside calllogs.
 */
public class CallLogParser extends BaseXmlParser {
    private final ArrayList<CallLogEntry> entries = new ArrayList<>();

    public ArrayList<CallLogEntry> getEntries() {
        return entries;
    }

    /**
     * False on a malformed file or when the task is cancelled.
     */
    @Override
    protected boolean parse(XmlPullParser parser, AsyncTask task) {
        try {
            CallLogEntry entry = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (task != null && task.isCancelled()) {
                    return false;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if ("call".equals(name)) {
                    entry = new CallLogEntry();
                    entries.add(entry);
                } else if (entry != null && "number".equals(name)) {
                    entry.setNumber(parser.nextText());
                } else if (entry != null && "type".equals(name)) {
                    entry.setType(parser.nextText());
                } else if (entry != null && "date".equals(name)) {
                    entry.setDate(parser.nextText());
                } else if (entry != null && "duration".equals(name)) {
                    entry.setDuration(parser.nextText());
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
