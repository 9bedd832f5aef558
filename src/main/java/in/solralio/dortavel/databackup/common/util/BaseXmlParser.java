package in.solralio.dortavel.databackup.common.util;

import android.os.AsyncTask;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of the backup file parsers: opens the stream as UTF-8 XML and hands the pull parser to the
 * subclass. task is the running task whose cancellation the subclass may check (null outside one).
 */
public abstract class BaseXmlParser {

    /**
     * False when the stream cannot be opened as XML, else the subclass's result.
     */
    public boolean parse(InputStream stream, AsyncTask task) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, "UTF-8");
            return parse(parser, task);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract boolean parse(XmlPullParser parser, AsyncTask task);
}
