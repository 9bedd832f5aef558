package in.solralio.dortavel.databackup.common.restore;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.listener.ErrorListener;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Restores the contacts file ContactsBackup writes: each contact becomes a raw contact with its
 * name, phone numbers and e-mail addresses. A contact whose name is already on the phone is
 * skipped.
 */
public class ContactRestorer extends BaseRestorer {

    public ContactRestorer() {
        this.fileName = "Contacts.xml";
        this.fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith("Contacts_") && file.getName().endsWith(".xml");
            }
        };
    }

    /**
     * Returns false on a parse failure or on cancel. Progress is reported like the other
     * restorers: the total first, then the running count.
     */
    @Override
    protected boolean restoreStream(InputStream stream, int category_id, AsyncTask task, ErrorListener errorListener) {
        ArrayList<ArrayList<String[]>> contacts = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            ArrayList<String[]> contact = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("contact".equals(tag)) {
                    contact = new ArrayList<>();
                    contacts.add(contact);
                } else if (contact != null && ("name".equals(tag) || "phone".equals(tag) || "email".equals(tag))) {
                    String type = parser.getAttributeValue("", "type");
                    contact.add(new String[]{tag, type, parser.nextText()});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        errorListener.onWarning(category_id, contacts.size());
        ContentResolver cr = DortavelApp.appContext.getContentResolver();
        int total = 0;
        for (ArrayList<String[]> contact : contacts) {
            if (task.isCancelled()) {
                return false;
            }
            try {
                insertContact(cr, contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
            total++;
            errorListener.onRetry(category_id, total);
        }
        return true;
    }

    private void insertContact(ContentResolver cr, ArrayList<String[]> contact) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        for (String[] item : contact) {
            if ("name".equals(item[0])) {
                // A contact whose name is already on the phone adds nothing.
                if (!isNotDuplicate(cr, nameValues(item[2]), ContactsContract.Data.CONTENT_URI)) {
                    return;
                }
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, item[2])
                        .build());
            } else if ("phone".equals(item[0])) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, item[2])
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType(item[1]))
                        .build());
            } else if ("email".equals(item[0])) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.DATA, item[2])
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, "1".equals(item[1])
                                ? ContactsContract.CommonDataKinds.Email.TYPE_WORK : ContactsContract.CommonDataKinds.Email.TYPE_HOME)
                        .build());
            }
        }
        cr.applyBatch(ContactsContract.AUTHORITY, ops);
    }

    private android.content.ContentValues nameValues(String name) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        return values;
    }

    /**
     * Backup type codes back to the platform's phone types (0 home, 1 work, 2 mobile, 3 home fax,
     * 4 work fax, 5 pager); others become TYPE_OTHER.
     */
    private int phoneType(String code) {
        switch (code == null ? "" : code) {
            case "0":
                return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
            case "1":
                return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            case "2":
                return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            case "3":
                return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
            case "4":
                return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
            case "5":
                return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
            default:
                return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
        }
    }
}
