/*
 * Reads the device contacts provider into a ContactMatcher and writes restored contact data back
 * into the provider. readContacts first gathers every aggregate contact id and a map from raw
 * contact id to contact id. It then runs one Data-table query per kind and translates each row's
 * raw id through that map before passing keys and values to the matcher. createContact inserts a
 * new raw contact and looks up the aggregate id the provider gave it. Each add method inserts one
 * Data row against a raw contact supplied by findOrCreateRawContact, whose per-instance cache lets
 * repeated additions for one contact share the same raw contact.
 */
package in.solralio.dortavel.databackup.common.restore.contacts;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Repository over ContactsContract. It keeps no provider state between calls beyond the cache of
 * raw contact ids used by the add methods.
 */
@TargetApi(5)
public class ContactRepository implements ContactErrors {

    /**
     * Source of the ContentResolver for every query, insert and delete; set once by the
     * constructor.
     */
    private Context context = null;
    /**
     * Maps an aggregate contact id to the raw contact that add methods write into. It starts empty
     * and is filled lazily by findOrCreateRawContact, so entries last only for the life of this
     * instance.
     */
    private HashMap<Long, Long> rawContactIdByContactId = null;

    public ContactRepository(Context ctx) {
        this.context = ctx;
        rawContactIdByContactId = new HashMap<Long, Long>();
    }

    /**
     * Feeds every existing contact into the matcher. Each contact gets at most one identifying
     * key, chosen from the first pass that yields a non-null ContactKey, in the order name,
     * organisation, primary number, then primary email. Organisations, numbers and emails are also
     * added for every matching row whatever key was chosen.
     */
    public void readContacts(ContactMatcher contacts) {
        Long contactId;

        // Loop over all contacts
        HashSet<Long> contactIds = new HashSet<Long>() ;
        // Gathers the ids of contacts not yet keyed. Each id is removed once a key is stored for
        // it, so later passes skip contacts that already have one.
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID},
                null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                contactIds.add(c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID)));
            }
            c.close();
        }

        // Builds a lookup table for raw contact id to contact id
        HashMap<Long, Long> RawIdToContactId = new HashMap<Long, Long>();
        // Only raw contacts with deleted = 0 are mapped, so Data rows that belong to deleted raw
        // contacts get a null lookup below and are skipped.
        c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{
                        ContactsContract.RawContacts._ID,
                        ContactsContract.RawContacts.CONTACT_ID},
                "deleted = 0",
                null, null
        );
        if (c != null) {
            while (c.moveToNext()) {
                RawIdToContactId.put(
                        c.getLong(c.getColumnIndex(ContactsContract.RawContacts._ID)),
                        c.getLong(c.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID)));
            }
            c.close();
        }

        // Name
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'",
                null, ContactsContract.CommonDataKinds.Phone.IS_PRIMARY +" DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String name;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID)));
                if (contactId != null ) {
                    name = c.getString(c.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                    if (contactIds.contains(contactId)) {
                        ContactMatcher.ContactKey key = ContactMatcher.ContactKey.create(
                                ContactMatcher.ContactKey.KeyType.NAME, name);
                        // ContactKey.create may return null for a given value. In that case the
                        // contact stays in contactIds and can still be keyed by a later row or a
                        // later pass.
                        if (key != null) {
                            contacts.storeId(key, contactId);
                            contactIds.remove(contactId);
                        }
                    }
                }
            }

            c.close();
        }

        // Organisation
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.Organization.COMPANY},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'",
                null, ContactsContract.CommonDataKinds.Organization.IS_PRIMARY + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String name;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID)));
                if (contactId != null) {
                    name = c.getString(c.getColumnIndex(
                            ContactsContract.CommonDataKinds.Organization.COMPANY));
                    if (contactIds.contains(contactId)) {
                        ContactMatcher.ContactKey key = ContactMatcher.ContactKey.create(
                                ContactMatcher.ContactKey.KeyType.ORGANISATION, name);
                        if (key != null) {
                            contacts.storeId(key, contactId);
                            contactIds.remove(contactId);
                        }
                    }
                    // Called for every mapped row, outside the contactIds check, so the matcher
                    // receives every organisation of a contact, not only the one used as its key.
                    contacts.addOrganisation(contactId, name);
                }
            }

            c.close();
        }

        // Telephone
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                null, ContactsContract.CommonDataKinds.Phone.IS_PRIMARY + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String name;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID)));
                if (contactId != null) {
                    name = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (contactIds.contains(contactId)) {
                        ContactMatcher.ContactKey key = ContactMatcher.ContactKey.create(
                                ContactMatcher.ContactKey.KeyType.PRIMARY_NUMBER, name);
                        if (key != null) {
                            contacts.storeId(key, contactId);
                            contactIds.remove(contactId);
                        }
                    }
                    // Every number of every mapped contact is recorded, including numbers of
                    // contacts already keyed earlier.
                    contacts.addNumber(contactId, name);
                }
            }

            c.close();
        }

        // Email
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.DATA},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'",
                null, ContactsContract.CommonDataKinds.Email.IS_PRIMARY + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String name;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID)));
                if (contactId != null) {
                    name = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if (contactIds.contains(contactId)) {
                        ContactMatcher.ContactKey key = ContactMatcher.ContactKey.create(
                                ContactMatcher.ContactKey.KeyType.PRIMARY_EMAIL, name);
                        if (key != null) {
                            contacts.storeId(key, contactId);
                            contactIds.remove(contactId);
                        }
                    }
                    contacts.addEmail(contactId, name);
                }
            }

            c.close();
        }

        // Address
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE + "'",
                null, ContactsContract.CommonDataKinds.StructuredPostal.IS_PRIMARY + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String address;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID)));
                if (contactId != null) {
                    address = c.getString(c.getColumnIndex(
                            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
                }
            }

            c.close();
        }

        // Note
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.Note.NOTE},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE + "'",
                null, null);
        if (c != null) {
            while (c.moveToNext()) {
                String note;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID)));
                if (contactId != null) {
                    note = c.getString(c.getColumnIndex(
                            ContactsContract.CommonDataKinds.Note.NOTE));
                }
            }

            c.close();
        }

        // Birthday
        c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.Data.RAW_CONTACT_ID,
                        ContactsContract.CommonDataKinds.Event.START_DATE},
                ContactsContract.Data.MIMETYPE + " = '"
                        + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                        + "' AND " + ContactsContract.CommonDataKinds.Event.TYPE + " = '"
                        + ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY + "'",
                null, null
        );
        if (c != null) {
            while (c.moveToNext()) {
                String birthday;
                contactId = RawIdToContactId.get(c.getLong(c.getColumnIndex(
                        ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID)));
                if (contactId != null) {
                    birthday = c.getString(c.getColumnIndex(
                            ContactsContract.CommonDataKinds.Event.START_DATE));
                }
            }

            c.close();
        }
    }

    /**
     * Creates a raw contact, optionally gives it a name, and returns the aggregate contact id the
     * provider linked it to. It throws ContactLookupException when either id comes back as 0.
     */
    public Long createContact(String name) throws ContactErrors.ContactLookupException {
        // Create a new raw contact
        ContentValues cv = new ContentValues();
        // Inserting an empty ContentValues creates a raw contact with no account fields. The new
        // row id is parsed from the returned URI.
        Long rawContactId = ContentUris.parseId(context.getContentResolver().insert(
                ContactsContract.RawContacts.CONTENT_URI, cv));

        // Was it created correctly?
        if (rawContactId == 0L) {
            throw new ContactErrors.ContactLookupException();
        }

        // Set the name of the new contact
        if (name != null) {
            // The same ContentValues object is reused; it is still empty after the first insert,
            // so only these three keys go into the name row. The name is stored as GIVEN_NAME, not
            // as a display name.
            cv.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            cv.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            cv.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
        }

        // Find the aggregate contact
        Uri rawContactUri = ContentUris.withAppendedId(
                ContactsContract.RawContacts.CONTENT_URI, rawContactId);
        // Reads the raw contact's entity directory to learn which aggregate contact the provider
        // attached it to. Only the first row's CONTACT_ID is used.
        Uri entityUri = Uri.withAppendedPath(rawContactUri,
                ContactsContract.RawContacts.Entity.CONTENT_DIRECTORY);
        Cursor c = context.getContentResolver().query(entityUri,
                new String[]{ContactsContract.RawContacts.CONTACT_ID}, null,
                null, null);
        Long contactId = 0L;
        if (c != null) {
            if (c.moveToNext()) {
                contactId = c.getLong(c.getColumnIndex(
                        ContactsContract.RawContacts.CONTACT_ID));
            }

            // If the query returns a null cursor, contactId stays 0L and is returned without the
            // cleanup below.
            c.close();

            // Was the contact id correctly created?
            if (contactId == 0L) {
                rawContactUri = ContentUris.withAppendedId(
                        ContactsContract.RawContacts.CONTENT_URI, rawContactId);
                // Removes the raw contact created above so a failed lookup leaves no orphan row
                // before the exception is raised.
                context.getContentResolver().delete(rawContactUri, null, null);
                throw new ContactErrors.ContactLookupException();
            }
        }

        return contactId;
    }

    /**
     * Returns the raw contact that Data rows for contactId should be attached to. It uses the
     * cache first, then the first non-deleted raw contact whose CONTACT_ID matches, and finally a
     * freshly inserted raw contact. The result is cached, so later calls for the same contactId
     * return it without touching the provider.
     */
    Long findOrCreateRawContact(Long contactId) throws ContactErrors.ContactLookupException {
        Long rawContactId = rawContactIdByContactId.get(contactId);
        if (rawContactId == null) {
            Cursor c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{
                            ContactsContract.RawContacts._ID,
                            ContactsContract.RawContacts.ACCOUNT_NAME},
                    "deleted = 0 AND " + ContactsContract.RawContacts.CONTACT_ID + " = ? ",
                    new String[]{String.valueOf(contactId)}, null);
            if (c != null) {
                // Only the first raw contact returned is used; with several raw contacts per
                // aggregate, the choice depends on the provider's default order.
                if (c.moveToNext()) {
                    rawContactId = c.getLong(c.getColumnIndex(ContactsContract.RawContacts._ID));
                }

                c.close();
            }

            if (rawContactId == null) {
                ContentValues cv = new ContentValues();
                // The new raw contact is inserted with empty values, as in createContact. An id of
                // 0 throws before anything is cached, so a failed insert is not remembered.
                rawContactId = ContentUris.parseId(context.getContentResolver().insert(
                        ContactsContract.RawContacts.CONTENT_URI, cv));
                if (rawContactId == 0L) {
                    throw new ContactErrors.ContactLookupException();
                }
            }

            rawContactIdByContactId.put(contactId, rawContactId);
        }

        return rawContactId;
    }

    /**
     * Turns a numeric type code into a provider TYPE constant for the given data kind. Example:
     * Phone with type 2 returns TYPE_MOBILE. Phone accepts 0 to 5, Email and StructuredPostal
     * accept 0 or 1. Any other code, or any other class, falls through to the exception.
     */
    private int toAndroidType(Class<?> cls, int type) throws ContactErrors.ContactLookupException {
        // Map type to android type
        if (cls == ContactsContract.CommonDataKinds.Phone.class) {
            switch (type) {
                case 0:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
                case 1:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
                case 2:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                case 3:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
                case 4:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
                case 5:
                    return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
            }
        } else if (cls == ContactsContract.CommonDataKinds.Email.class) {
            switch (type) {
                case 0:
                    return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
                case 1:
                    return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
            }
        } else if (cls == ContactsContract.CommonDataKinds.StructuredPostal.class) {
            switch (type) {
                case 0:
                    return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
                case 1:
                    return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
            }
        }

        throw new ContactErrors.ContactLookupException();
    }

    /**
     * Inserts one phone Data row. Because toAndroidType runs while the values are built, an
     * unmapped type code throws before the insert, though findOrCreateRawContact may already have
     * created and cached a raw contact.
     */
    public void addPhone(Long contactId, String phone, ContactDetails.TypedValue2 typedValue)
            throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.Phone.TYPE,
                toAndroidType(ContactsContract.CommonDataKinds.Phone.class, typedValue.getType()));
        cv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        // IS_PRIMARY is set only when requested; otherwise the column is left to the provider's
        // default.
        if (typedValue.isPrimary()) {
            cv.put(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY, 1);
        }

        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /**
     * Same pattern as addPhone, with the address stored in Email.DATA and only the home and work
     * type codes accepted.
     */
    public void addEmail(Long contactId, String email, ContactDetails.TypedValue2 typedValue)
            throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.Email.TYPE,
                toAndroidType(ContactsContract.CommonDataKinds.Email.class, typedValue.getType()));
        cv.put(ContactsContract.CommonDataKinds.Email.DATA, email);
        if (typedValue.isPrimary()) {
            cv.put(ContactsContract.CommonDataKinds.Email.IS_PRIMARY, 1);
        }

        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /**
     * Stores the whole address in FORMATTED_ADDRESS; no street, city or other structured columns
     * are set. Only the type comes from addressDetail, and no primary flag is written.
     */
    public void addAddress(Long contactId, String address, ContactDetails.AddressDetail addressDetail)
            throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                toAndroidType(ContactsContract.CommonDataKinds.StructuredPostal.class, addressDetail.getType()));
        cv.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /**
     * The type is always TYPE_WORK, whatever organisationDetail holds. The title is written only
     * when the detail supplies a non-null one.
     */
    public void addOrganisation(Long contactId, String organisation, ContactDetails.OrganisationDetail organisationDetail) throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.Organization.TYPE,
                ContactsContract.CommonDataKinds.Organization.TYPE_WORK);
        cv.put(ContactsContract.CommonDataKinds.Organization.COMPANY, organisation);
        if (organisationDetail.getTitle() != null) {
            cv.put(ContactsContract.CommonDataKinds.Organization.TITLE, organisationDetail.getTitle());
        }

        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /**
     * Inserts one note row on the contact's raw contact. A null or empty note is inserted as
     * given.
     */
    public void addNote(Long contactId, String note) throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.Note.NOTE, note);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

    /**
     * Always writes the event as a birthday, matching the birthday-only filter used when reading.
     * START_DATE holds the string exactly as passed, with no parsing or date formatting.
     */
    public void addEvent(Long contactId, String event) throws ContactErrors.ContactLookupException {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Data.RAW_CONTACT_ID, findOrCreateRawContact(contactId));
        cv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
        cv.put(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
        cv.put(ContactsContract.CommonDataKinds.Event.START_DATE, event);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, cv);
    }

}
