/*
 * Streams an SMS backup XML document and builds one BackupItem per sms element, collecting them in
 * smsMessages. parse walks every pull event and keeps the latest text. On each closing child tag
 * it copies that text into the current item: address becomes the path, the Base64-decoded UTF-8
 * body the summary, date the alias, type the priority, read the count and name the owner name. The
 * task is polled before each step, so cancelling it stops the walk and makes parse return false.
 */
package in.solralio.dortavel.databackup.common.util.sms;

import android.os.AsyncTask;
import android.util.Base64;

import in.solralio.dortavel.databackup.common.model.backup.BackupItem;
import in.solralio.dortavel.databackup.common.util.BaseXmlParser;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class SmsParser extends BaseXmlParser {

    /**
     * Returns the same list object as the public field, not a copy.
     */
    public ArrayList<BackupItem> getSmsMessages() {
        return smsMessages;
    }

    public ArrayList<BackupItem> smsMessages = new ArrayList<>();



    @Override
    protected boolean parse(XmlPullParser parser, AsyncTask task) {
        try {
            BackupItem currentSMS = null;
            String text = null;
            int event = parser.getEventType();
            while (!task.isCancelled() && event != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events; it is only used in the tag branches.
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (name.equals("sms")) {
                            currentSMS = new BackupItem();
                        }
                        // Clearing text at every start tag keeps the whitespace between tags or an
                        // earlier child's value from being taken as this element's text. For
                        // example <body/> ends with text null and is skipped.
                        text = null;
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // An end tag seen before any sms start tag, such as the root of an empty
                        // backup closing, ends parsing with true.
                        if (currentSMS == null) {
                            return true;
                        }
                        switch (name) {
                            case "sms":
                                // currentSMS stays set after being added and is replaced only at
                                // the next sms start tag, so later end tags with other names match
                                // no case.
                                smsMessages.add(currentSMS);
                                break;
                            case "address":
                                if (text != null) {
                                    currentSMS.setPath(text);
                                }
                                break;
                            case "body":
                                if (text != null) {
                                    try{
                                        // The body is Base64 text. A decoding or charset failure
                                        // is logged and leaves the summary unset, while parsing
                                        // continues.
                                        byte[] data = Base64.decode(text, Base64.DEFAULT);
                                        String smsBody = new String(data, "UTF-8");
                                        currentSMS.setSummary(smsBody);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        Logger.logInfo("Message Parser ","fault text : "+text);
                                    }

                                }
                                break;
                            case "date":
                                if (text != null) {
                                    currentSMS.setAlias(text);
                                }
                                break;
                            case "type":
                                if (text != null) {
                                    // Non-numeric type or read text throws out to the outer catch,
                                    // and parse returns false.
                                    currentSMS.setPriority(Integer.parseInt(text));
                                }
                                break;
                            case "read":
                                if (text != null) {
                                    currentSMS.setCount(Integer.parseInt(text));
                                }
                                break;
                            case "name":
                                if (text != null) {
                                    currentSMS.setOwnerName(text);
                                }
                                break;
                        }
                        break;

                }

                event = parser.next();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Logger.logInfo("Parser", e.getMessage());
            e.printStackTrace();
            return false;
        }
        // Returns false if the task was cancelled, even when the whole document was read.
        return !task.isCancelled();
    }

}
