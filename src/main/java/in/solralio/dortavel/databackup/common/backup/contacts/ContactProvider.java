/*
 * Reads the device's contacts through the Android contacts provider, one contact per readNext
 * call, to serve the ContactSource contract. count runs a one-off query for the number of
 * contacts. readNext keeps a cursor in a field between calls: it opens the cursor on the first
 * call and fills the caller's record from the current row plus a second query on the Data table.
 * When the rows run out it closes and clears the cursor, so a caller loops on readNext until it
 * returns false, and the next call starts again from the first contact. Each call appends to the
 * given record's lists, so a fresh record is needed per contact.
 */
package in.solralio.dortavel.databackup.common.backup.contacts;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class ContactProvider implements ContactSource {
    Context context;

    /**
     * Iteration state shared across readNext calls; null means no pass is under way.
     */
    Cursor cursor;
    public ContactProvider(Context context) {
        this.context = null;
        cursor = null;

        this.context = context;
    }

    @Override
    public int count() {
        int total = 0;
        ContentResolver cr = context.getContentResolver();
        // Only the ID column is fetched, since just the row count is used; a null cursor yields 0.
        // readNext walks the same URI, so the two counts match while the contacts stay unchanged.
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts._ID }, null, null, null);
        if (cursor != null) {
            total = cursor.getCount();
            cursor.close();
        }
        return total;
    }

    // Maps the Android type of a phone, e-mail or postal entry to the backup's own type code; anything unmapped becomes 0.
    private int toContactType(Class<?> clazz, int aTag) {
        // 1 is the backup's work code: the WORK cases break without assigning, so they keep it.
        // For example a phone of TYPE_MOBILE gives 2, TYPE_WORK gives 1, and TYPE_HOME falls to
        // the default and gives 0.
        int kind = 1;

        if (clazz == ContactsContract.CommonDataKinds.Phone.class) {
            switch (aTag) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                    kind = 2;
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                    kind = 4;
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                    kind = 3;
                    break;
                case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                    kind = 5;
                    break;
                default:
                    kind = 0;
                    break;
            }
        } else if (clazz == ContactsContract.CommonDataKinds.Email.class) {
            switch (aTag) {
                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                    break;
                default:
                    kind = 0;
                    break;
            }
        } else if (clazz == ContactsContract.CommonDataKinds.StructuredPostal.class) {
            switch (aTag) {
                case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
                    break;
                default:
                    kind = 0;
                    break;
            }
        } else {
            // Any class other than Phone, Email and StructuredPostal, such as Organization, gives
            // 0.
            kind = 0;
        }

        return kind;
    }

    @Override
    public boolean readNext(ContactRecord record) {
        boolean bRead = false;

        // Opened lazily on the first call, or on the first call after a finished pass.
        if (cursor == null) {
            ContentResolver cr = context.getContentResolver();
            cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
        }

        if (cursor != null) {
            // At the end the cursor is closed and cleared and false is returned, so the next call
            // opens a new cursor and restarts.
            if (!cursor.moveToNext()) {
                cursor.close();
                cursor = null;
            } else {
                Long sID =  cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                record.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));

                // The projection names phone and title columns, yet the other kinds read
                // Email.DATA, Organization.COMPANY, FORMATTED_ADDRESS, Note.NOTE and
                // Event.START_DATE. These work because they are the same generic data1, data2 and
                // data4 columns as Phone.NUMBER, Phone.TYPE and Organization.TITLE, so a new kind
                // that reads another column needs it added here. The sort puts super-primary rows
                // first, then groups rows by raw contact with primary rows first, so the first
                // phone or e-mail added is the preferred one.
                Cursor pCursor = context.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        new String[]{ ContactsContract.Data.MIMETYPE,
                                ContactsContract.Data.IS_PRIMARY,
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Organization.TITLE },
                        ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " IN ( ?, ?, ?, ?, ?, ? ) ",
                        new String[]{ String.valueOf(sID),
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                        },
                        ContactsContract.Data.IS_SUPER_PRIMARY + " DESC, " + ContactsContract.Data.RAW_CONTACT_ID + ", " + ContactsContract.Data.IS_PRIMARY + " DESC");
                if (pCursor != null) {
                    while (pCursor.moveToNext()) {
                        // The six cases match the six MIME types bound in the selection, so the
                        // default branch is reached only if the provider returns some other type.
                        switch (pCursor.getString(pCursor.getColumnIndex(ContactsContract.Contacts.Data.MIMETYPE))) {
                            case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                                record.addPhone(record.new PhoneNumber(
                                        toContactType(ContactsContract.CommonDataKinds.Phone.class,
                                                pCursor.getInt(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))),
                                        pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
                                break;
                            case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                                record.addEmail(record.new EmailAddress(
                                        toContactType(ContactsContract.CommonDataKinds.Email.class,
                                                pCursor.getInt(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))),
                                        pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))));
                                break;
                            case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                                record.addOrganization(record.new Organization(
                                        pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)),
                                        pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))));
                                break;
                            case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                                record.addAddress(record.new PostalAddress(
                                        toContactType(ContactsContract.CommonDataKinds.StructuredPostal.class,
                                                pCursor.getInt(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))),
                                        pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))));
                                break;
                            case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                                // Every note row is added, including one whose note is null, since
                                // addNote does not filter.
                                record.addNote(pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
                                break;
                            case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                                // Only birthday events are kept; if several exist, the last row
                                // read wins.
                                if (pCursor.getInt(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE)) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                                    record.setBirthday(pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The per-contact cursor is closed on every call, while the contacts cursor stays
                // open for the next call.
                if (pCursor != null) {
                    pCursor.close();
                }

                bRead = true; // just in case there is no data for contact
            }
        }

        return bRead;
    }
}
