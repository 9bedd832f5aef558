/*
 * Reads a MediaFiles XML document with a pull parser and sorts each media_file element into the
 * images, audios or videos list by its media_type value. parse walks the root's children and hands
 * each media_file start tag to parseMediaFile. That method reads the known child tags through
 * parseTagText and readText, and steps over any other element with skipUnknownElement. The three
 * public lists fill as parsing goes and are never cleared here, so a second parse on the same
 * instance appends to them.
 */
package in.solralio.dortavel.databackup.common.util.media;

import android.os.AsyncTask;

import in.solralio.dortavel.databackup.common.model.record.RecordEntry;
import in.solralio.dortavel.databackup.common.util.BaseXmlParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for parsing media files Xml
 */
public class MediaFilesParser extends BaseXmlParser {

    /**
     * Holds entries whose media_type is 1; audios gets 2 and videos gets 3.
     */
    public ArrayList<RecordEntry> images = new ArrayList<>();
    public ArrayList<RecordEntry> videos = new ArrayList<>();
    public ArrayList<RecordEntry> audios = new ArrayList<>();

    @Override
    protected boolean parse(XmlPullParser parser, AsyncTask task) {
        try {

            // nextTag moves past the prolog and whitespace to the first start tag, which require
            // then insists is MediaFiles; anything else throws and parse returns false.
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, "", "MediaFiles");
            // parseMediaFile returns with the parser on the media_file end tag, so the next
            // END_TAG seen here belongs to the enclosing element.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String tagName = parser.getName();
                // Starts by looking for the entry tag
                if (tagName.equals("media_file")) {
                    parseMediaFile(parser);
                }
            }
            return true;
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();

        }
        return false;
    }


    /**
     * Precondition: the parser is on a media_file start tag; on return it is on the matching end
     * tag. Any child tag absent from the element leaves its value null.
     */
    private void parseMediaFile(XmlPullParser parser)
            throws IOException, XmlPullParserException {

        String size = null;
        String title = null;
        String label = null;
        String type = null;
        String date = null;
        String path = null;
        String id = null;
        String checksum = null;

        parser.require(XmlPullParser.START_TAG, "", "media_file");
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            switch (tagName) {
                case "date_added":
                    date = parseTagText(parser, "date_added");
                    break;
                case "_data":
                    path = parseTagText(parser, "_data");
                    break;
                case "_size":
                    size = parseTagText(parser, "_size");
                    break;
                case "_id":
                    id = parseTagText(parser, "_id");
                    break;
                case "media_type":
                    type = parseTagText(parser, "media_type");
                    break;
                case "title":
                    title = parseTagText(parser, "title");
                    break;
                case "mime_type":
                    // The MIME type is kept as the entry's label.
                    label = parseTagText(parser, "mime_type");
                    break;
                case "checksum":
                    checksum = parseTagText(parser, "checksum");
                    break;
                default:
                    skipUnknownElement(parser);
                    break;
            }
        }
        RecordEntry entry = null;
        entry = new RecordEntry();
        entry.setValue(id);
        entry.setPath(path);
        entry.setDateAdded(date);
        // The media_type text is stored as the index and also picks the list below.
        entry.setIndex(type);
        entry.setLabel(label);
        entry.setTitle(title);
        entry.setSize(size);
        entry.setChecksum(checksum);

        if (entry != null) {
            // Example: media_type 3 puts the entry into videos; any value other than 1, 2 or 3
            // builds the entry but adds it to no list.
            switch (Integer.parseInt(type)) {
                default:
                    break;
                case 1:

                    images.add(entry);
                    break;
                case 2:

                    audios.add(entry);
                    break;
                case 3:

                    videos.add(entry);
                    break;
            }
        }
    }

    /**
     * Reads the text of a simple element, then requires the parser to sit on that element's end
     * tag, so a child element nested inside would make require throw.
     */
    private String parseTagText(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, "", tagName);
        String title = readText(parser);
        parser.require(XmlPullParser.END_TAG, "", tagName);
        return title;
    }

    /**
     * Returns an empty string for an element with no text, such as <title/>; there next() already
     * lands on the end tag, so nextTag is called only after text.
     */
    private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        return result;
    }

    /**
     * Called with the parser on an unknown start tag, which counts as depth 1; each nested start
     * or end tag adjusts the count. For <x><y/></x> it stops at depth 0 on </x>, and it also stops
     * if the document ends first.
     */
    private void skipUnknownElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

}
