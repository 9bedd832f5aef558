package in.solralio.dortavel.databackup.common.backup;

import android.util.Xml;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.common.backup.contacts.ContactProvider;
import in.solralio.dortavel.databackup.common.backup.contacts.ContactRecord;
import in.solralio.dortavel.databackup.common.listener.RestoreListener;
import in.solralio.dortavel.databackup.common.util.ZipUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

/**
 * Backs up every contact (name, phone numbers, e-mail addresses) into an XML file and then zips
 * it, under upload type 2. ContactRestorer reads the file back.
 */
public class ContactsBackup extends BackupTask {
    private ArrayList<ContactRecord> contacts;
    private boolean writeFailed;

    public ContactsBackup() {
        type = 2;
        contacts = new ArrayList<ContactRecord>();
        String sBase = "Contacts_" + System.currentTimeMillis();
        fileName = sBase + ".xml";
        zipName = sBase + ".zip";
    }

    /**
     * Returns false when cancelled (no file is written then) or when the XML file cannot be written.
     */
    @Override
    public boolean backup(int step, in.solralio.dortavel.databackup.common.task.BackupTask task, RestoreListener listener) {
        ContactProvider provider = new ContactProvider(DortavelApp.appContext);
        if (listener != null) {
            listener.onRestoreStart(step, provider.count());
        }
        ContactRecord record = new ContactRecord();
        while (!task.isCancelled() && provider.readNext(record)) {
            contacts.add(record);
            record = new ContactRecord();
            if (listener != null) {
                listener.onRestoreProgress(step, contacts.size());
            }
        }
        if (listener != null) {
            listener.onRestoreFinish(step, contacts.size());
        }
        if (task.isCancelled()) {
            contacts.clear();
            return false;
        }
        prepareFile();
        writeXml();
        if (writeFailed) {
            return false;
        }
        ZipUtils.zipFile(file.getPath(), zipName);
        return true;
    }

    private void writeXml() {
        XmlSerializer ser = Xml.newSerializer();
        FileOutputStream fOut = null;
        writeFailed = false;
        try {
            fOut = new FileOutputStream(file);
            ser.setOutput(fOut, "UTF-8");
            ser.startDocument("UTF-8", true);
            ser.startTag("", "contacts");
            ser.attribute("", "number", String.valueOf(contacts.size()));
            for (ContactRecord contact : contacts) {
                ser.startTag("", "contact");
                writeTextTag(ser, "name", contact.getName());
                // a record's lists stay null until their first entry (a contact without e-mail has none)
                for (ContactRecord.PhoneNumber phone : contact.getPhones() != null ? contact.getPhones() : new ArrayList<ContactRecord.PhoneNumber>()) {
                    ser.startTag("", "phone");
                    ser.attribute("", "type", String.valueOf(phone.getType()));
                    ser.text(phone.getNumber());
                    ser.endTag("", "phone");
                }
                for (ContactRecord.EmailAddress email : contact.getEmails() != null ? contact.getEmails() : new ArrayList<ContactRecord.EmailAddress>()) {
                    ser.startTag("", "email");
                    ser.attribute("", "type", String.valueOf(email.getType()));
                    ser.text(email.getAddress());
                    ser.endTag("", "email");
                }
                ser.endTag("", "contact");
            }
            ser.endTag("", "contacts");
            ser.endDocument();
            ser.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            writeFailed = true;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
