package in.solralio.dortavel.databackup.common.util;

import android.os.AsyncTask;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of the calendar backup parser: opens the stream as UTF-8 XML and hands the pull parser to
 * parseCalendars.
 */
public abstract class XmlParser {

    /**
     * False when the stream cannot be opened as XML or the task is cancelled, else the result of
     * parseCalendars.
     */
    public boolean parse(InputStream stream, AsyncTask task) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, "UTF-8");
            return (task == null || !task.isCancelled()) && parseCalendars(parser);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract boolean parseCalendars(XmlPullParser parser);
}
