/*
 * Reads a flat XML document of named elements holding numbers, such as the size file the backup
 * task writes, into a name-to-size map plus a running total.
 */
package in.solralio.dortavel.databackup.common.util;

import android.os.AsyncTask;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class SizeXmlParser extends BaseXmlParser {
    private HashMap<String, Long> sizes = new HashMap<>();
    private long total;

    /**
     * Returns the live map held by this parser, not a copy.
     */
    public HashMap<String, Long> getSizes() {
        return sizes;
    }

    @Override
    protected boolean parse(XmlPullParser parser, AsyncTask task) {
        try {
            int event = parser.getEventType();
            String key = null, value = null;
            long size;
            // Each element other than data sets the key, and its text sets the value. Its end tag
            // then stores Long.parseLong(value). For data holding A with 10 and B with 5, sizes
            // becomes {A=10, B=5} and total becomes 15.
            while (event != XmlPullParser.END_DOCUMENT) {
                final String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (!name.equals("data"))
                            key = name;
                        break;
                    case XmlPullParser.END_TAG:
                        if (!name.equals("data"))
                            if(value != null) {
                                size = Long.parseLong(value);
                                sizes.put(key, size);
                                total += size;
                            }
                        break;
                    case XmlPullParser.TEXT:
                        value = parser.getText();
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
