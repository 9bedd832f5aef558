/*
 * Reads device contacts from the Android contacts provider into Contact objects, one contact per
 * loadNext call. loadNext lazily opens a cursor over all contacts, kept in contactCursor between
 * calls. For each contact it runs a second query on the Data table limited to six MIME types,
 * turning each row into a phone, email, address, organization, note or birthday on the given
 * Contact. getContactCount runs its own short-lived query and leaves the iteration state alone.
 * Provider type codes pass through mapDataType before they are stored.
 */
package in.solralio.dortavel.databackup.common.a.a;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public class ContactProvider implements ContactSource {
    private Context context = null;
    /**
     * Cursor over all contacts, kept open between loadNext calls; null before the first call and
     * after each pass ends.
     */
    private Cursor contactCursor = null;

    public ContactProvider(Context c)
    {
        context = c;
    }

    @Override
    public int getContactCount()
    {
        // Stays 0 when the resolver returns no cursor.
        int count = 0;
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                null,
                null,
                null);
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Translates an Android type constant for the given data kind into this app's int code, with 0
     * for anything not listed. For example Phone.TYPE_MOBILE gives 2 and Phone.TYPE_WORK gives 1,
     * Email.TYPE_HOME gives 0 since only the work type is mapped for emails, and an unlisted class
     * such as Organization always gives 0.
     */
    private int mapDataType(Class<?> t, int type) {
        if (t == ContactsContract.CommonDataKinds.Phone.class) {
            switch (type) {
                case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:    return 2;
                case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:    return 1;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:  return 4;
                case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:  return 3;
                case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:  return 5;
            }
        }
        else if (t == ContactsContract.CommonDataKinds.Email.class) {
            switch (type) {
                case ContactsContract.CommonDataKinds.Email.TYPE_WORK:    return 1;
            }
        }
        else if (t == ContactsContract.CommonDataKinds.StructuredPostal.class) {
            switch (type) {
                case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:    return 1;
            }
        }

        return 0;
    }

    @Override
    public boolean loadNext(Contact contact) {
        if (contactCursor == null) {
            contactCursor = context.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                    null,
                    null,
                    null);
        }
        // The provider returned no cursor; each call then retries the query and reports false.
        if (contactCursor == null) return false;

        // Closing and clearing the cursor ends the pass, so the next call queries again and starts
        // from the first contact.
        if (!contactCursor.moveToNext())
        {
            contactCursor.close();
            contactCursor = null;
            return false;
        }

        Long id = contactCursor.getLong(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));

        contact.setDisplayName(contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));

        // One placeholder for the contact id, then six for the MIME types, in the same order as
        // selectionArgs.
        String selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " IN ( ?, ?, ?, ?, ?, ? ) ";
        String[] selectionArgs = new String[]{
                String.valueOf(id),
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE };
        // Phone.NUMBER, Email.ADDRESS, FORMATTED_ADDRESS, COMPANY, NOTE and START_DATE all name
        // the shared data1 column, and the TYPE constants name data2, so this five-column
        // projection answers every getColumnIndex call below. Rows arrive with the super-primary
        // entry first, then grouped by raw contact with primary rows first, so the first phone,
        // email or organization added is the preferred one that getBestName takes.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.MIMETYPE, // 0
                        ContactsContract.Data.IS_PRIMARY, // 1
                        ContactsContract.CommonDataKinds.Phone.NUMBER, // 2
                        ContactsContract.CommonDataKinds.Phone.TYPE, // 3
                        ContactsContract.CommonDataKinds.Organization.TITLE },
                selection,
                selectionArgs,
                ContactsContract.Data.IS_SUPER_PRIMARY + " DESC, " + ContactsContract.Data.RAW_CONTACT_ID + ", " + ContactsContract.Data.IS_PRIMARY + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                switch (mimeType)
                {
                    case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                        // Phone is an inner class, so it must be built from the contact; a number
                        // that is null or empty is dropped by addPhone.
                        contact.addPhone(contact.new Phone(
                                mapDataType(ContactsContract.CommonDataKinds.Phone.class, cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))));
                        break;
                    case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                        contact.addEmail(contact.new Email(
                                mapDataType(ContactsContract.CommonDataKinds.Email.class, cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))));
                        break;
                    case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                        contact.addAddress(contact.new Address(
                                mapDataType(ContactsContract.CommonDataKinds.StructuredPostal.class, cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))));
                        break;
                    case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                        contact.addOrganization(contact.new Organization(
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)),
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))));
                        break;
                    case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                        contact.addNote(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
                        break;
                    case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                        // Only the birthday event is kept and other event types are skipped; if
                        // several birthday rows exist, the last one read wins.
                        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE)) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                            contact.setBirthday(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE)));
                        }
                        break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // True even when the data query returned no cursor, in which case the contact holds only
        // its display name.
        return true;
    }
}
