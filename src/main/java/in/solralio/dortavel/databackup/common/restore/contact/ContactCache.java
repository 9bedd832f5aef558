/*
 * Tracks contacts that have already been restored so duplicates can be found. A ContactKey built
 * from a contact's name, organisation, primary number or primary email is mapped to a contact id
 * with putId and found again with lookupId. Per-contact value sets record which numbers, emails,
 * names, organisations and titles each id already holds. Every lookup and insert runs the value
 * through the same static normaliser first, so formatting differences do not create duplicates.
 * Blank or null values are never stored and never match.
 */
package in.solralio.dortavel.databackup.common.restore.contact;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class ContactCache {
    /**
     * Each key type has its own map from a normalised value to a contact id; putting the same
     * value again replaces the earlier id.
     */
    private HashMap<String, Long> nameIds
            = new HashMap<String, Long>();
    private HashMap<String, Long> organisationIds
            = new HashMap<String, Long>();
    private HashMap<String, Long> numberIds = new HashMap<String, Long>();
    private HashMap<String, Long> emailIds = new HashMap<String, Long>();
    /**
     * Each contact id has a set of normalised values per field, created on the first add for that
     * id, so a contains check against an unknown id returns false.
     */
    private HashMap<Long, HashSet<String>> numberSets
            = new HashMap<Long, HashSet<String>>();
    private HashMap<Long, HashSet<String>> emailSets
            = new HashMap<Long, HashSet<String>>();
    private HashMap<Long, HashSet<String>> nameSets
            = new HashMap<Long, HashSet<String>>();
    private HashMap<Long, HashSet<String>> organisationSets
            = new HashMap<Long, HashSet<String>>();
    private HashMap<Long, HashSet<String>> titleSets
            = new HashMap<Long, HashSet<String>>();
    /**
     * Holds at most one trimmed primary value per contact id; a later setPrimary replaces it.
     */
    private HashMap<Long, String> primaryValues
            = new HashMap<Long, String>();
    /**
     * Chooses the map that matches the key type and returns null when the value was never stored.
     * Keys from fromTypeAndValue are already normalised, so they match ids that putId stored from
     * differently formatted input.
     */
    public Long lookupId(ContactKey key) {
        Long id = null;
        switch(key.getType()) {
            case NAME:
                id = nameIds.get(key.getValue());
                break;
            case ORGANISATION:
                id = organisationIds.get(key.getValue());
                break;
            case PRIMARY_NUMBER:
                id = numberIds.get(key.getValue());
                break;
            case PRIMARY_EMAIL:
                id = emailIds.get(key.getValue());
                break;
        }
        return id;
    }

    public void putId(ContactKey key, Long contactId) {
        switch(key.getType()) {
            case NAME:
                nameIds.put(key.getValue(), contactId);
                break;
            case ORGANISATION:
                organisationIds.put(key.getValue(), contactId);
                break;
            case PRIMARY_NUMBER:
                numberIds.put(key.getValue(), contactId);
                break;
            case PRIMARY_EMAIL:
                emailIds.put(key.getValue(), contactId);
                break;
        }
    }

    /**
     * Normalises the input the same way addNumber does, so "(555) 010-0199" matches a stored
     * "5550100199". Blank input gives false.
     */
    public boolean containsNumber(Long contactId, String value) {
        boolean result = false;
        value = normalizeNumber(value);
        if(value == null) return false;
        HashSet<String> set = numberSets.get(contactId);
        if(set != null && set.contains(value))
            result = true;
        return result;
    }

    public void addNumber(Long contactId, String value) {
        // A null or blank number is ignored, so no set is created for the contact.
        value = normalizeNumber(value);
        if(value == null) return;
        HashSet<String> set = numberSets.get(contactId);
        if(set == null) {
            set = new HashSet<String>();
            numberSets.put(contactId, set);
        }
        set.add(value);
    }

    public boolean containsEmail(Long contactId, String value) {
        boolean result = false;
        // Lowercasing makes the email check case-insensitive, unlike the name, organisation and
        // title checks, which only trim.
        value = normalizeEmail(value);
        if(value == null) return false;
        HashSet<String> set = emailSets.get(contactId);
        if(set != null && set.contains(value))
            result = true;
        return result;
    }

    public void addEmail(Long contactId, String value) {
        value = normalizeEmail(value);
        if(value == null) return;
        HashSet<String> set = emailSets.get(contactId);
        if(set == null) {
            set = new HashSet<String>();
            emailSets.put(contactId, set);
        }
        set.add(value);
    }

    public boolean containsName(Long contactId, String value) {
        boolean result = false;
        // Names are only trimmed here, so values that differ in case count as different names.
        value = normalizeTitle(value);
        if(value == null) return false;
        HashSet<String> set = nameSets.get(contactId);
        if(set != null && set.contains(value))
            result = true;
        return result;
    }

    public void addName(Long contactId, String value) {
        value = normalizeTitle(value);
        if(value == null) return;
        HashSet<String> set = nameSets.get(contactId);
        if(set == null) {
            set = new HashSet<String>();
            nameSets.put(contactId, set);
        }
        set.add(value);
    }

    public boolean containsOrganisation(Long contactId, String value) {
        boolean result = false;
        value = normalizeOrganisation(value);
        if(value == null) return false;
        HashSet<String> set = organisationSets.get(contactId);
        if(set != null && set.contains(value))
            result = true;
        return result;
    }

    public void addOrganisation(Long contactId, String value) {
        value = normalizeOrganisation(value);
        if(value == null) return;
        HashSet<String> set = organisationSets.get(contactId);
        if(set == null) {
            set = new HashSet<String>();
            organisationSets.put(contactId, set);
        }
        set.add(value);
    }

    public boolean containsTitle(Long contactId, String value) {
        boolean result = false;
        // Titles are only trimmed, so case differences count as distinct values.
        value = normalizeNickname(value);
        if(value == null) return false;
        HashSet<String> set = titleSets.get(contactId);
        if(set != null && set.contains(value))
            result = true;
        return result;
    }

    public void addTitle(Long contactId, String value) {
        value = normalizeNickname(value);
        if(value == null) return;
        HashSet<String> set = titleSets.get(contactId);
        if(set == null) {
            set = new HashSet<String>();
            titleSets.put(contactId, set);
        }
        set.add(value);
    }

    /**
     * Compares case-insensitively against the stored primary, unlike the set checks; it returns
     * false when the contact has no primary stored or the input is blank.
     */
    public boolean matchesPrimary(Long contactId, String value) {
        boolean result = false;
        value = normalizeValue(value);
        if(value == null) return false;
        String primary = primaryValues.get(contactId);
        if(primary != null && primary.equalsIgnoreCase(value))
            result = true;
        return result;
    }

    public void setPrimary(Long contactId, String value) {
        value = normalizeValue(value);
        // A blank value leaves any existing primary for the contact in place.
        if(value == null) return;
        primaryValues.put(contactId, value);
    }


    public static String normalizeName(String name) {
        if(name == null) return null;
        name = name.trim();
        // A blank string becomes null, so callers treat blank names as absent.
        if(name.length() <= 0) name = null;
        return name;
    }

    public static String normalizeNumber(String number) {
        if(number == null) return null;
        // Trims the number, then removes hyphens, parentheses and spaces; other characters such as
        // "+" stay, so "+1 (555) 010-0199" becomes "+15550100199".
        number = number.trim().replaceAll("[-\\(\\) ]", "");
        if(number.length() <= 0) number = null;
        return number;
    }

    public static String normalizeEmail(String email) {
        if(email == null) return null;
        // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale.
        email = email.trim().toLowerCase(Locale.ENGLISH);
        if(email.length() <= 0) email = null;
        return email;
    }

    public static String normalizeOrganisation(String organisation) {
        if(organisation == null) return null;
        organisation = organisation.trim();
        if(organisation.length() <= 0) organisation = null;
        return organisation;
    }

    public static String normalizeTitle(String title) {
        if(title == null) return null;
        title = title.trim();
        if(title.length() <= 0) title = null;
        return title;
    }

    public static String normalizeNickname(String nickname) {
        if(nickname == null) return null;
        nickname = nickname.trim();
        if(nickname.length() <= 0) nickname = null;
        return nickname;
    }

    public static String normalizeValue(String value) {
        if(value == null) return null;
        value = value.trim();
        // A blank value becomes null, so setPrimary skips it and matchesPrimary returns false.
        if(value.length() <= 0) value = null;
        return value;
    }

    /**
     * Pairs a key type with its normalised value. The constructor is protected, so code outside
     * the package and subclasses goes through the factories, which never build a key with a null
     * value.
     */
    public static class ContactKey {
        public enum KeyType {
            NAME,
            ORGANISATION,
            PRIMARY_NUMBER,
            PRIMARY_EMAIL,
        }
        private ContactKey.KeyType type;
        private String value;

        /**
         * Applies the normaliser that fits the type and returns null rather than a key when the
         * value is blank after normalising.
         */
        public static ContactKey fromTypeAndValue(ContactKey.KeyType type, String value) {
            ContactKey contactKey = null;
            switch(type) {
                case NAME:
                    value = normalizeName(value);
                    break;
                case ORGANISATION:
                    value = normalizeOrganisation(value);
                    break;
                case PRIMARY_NUMBER:
                    value = normalizeNumber(value);
                    break;
                case PRIMARY_EMAIL:
                    value = normalizeEmail(value);
                    break;
                default:
                    value = null;
                    break;
            }
            if(value != null)
                contactKey = new ContactCache.ContactKey(type, value);
            return contactKey;
        }

        public static ContactKey fromContact(ContactRecord contact) {
            ContactKey key = null;
            // Tries the fields in a fixed order: name, organisation, primary number, primary
            // email. If a field is present but normalises to null, for example a name made of
            // spaces, the next field is tried. The result is null when none of them gives a usable
            // key.
            if(contact.hasName()) {
                key = fromTypeAndValue(KeyType.NAME, contact.getName());
            }
            // If we couldn't use the name, we fall back to the organisation
            if(key == null && contact.hasOrganisation())
                key = fromTypeAndValue(KeyType.ORGANISATION, contact.getOrganisation());
            // If we couldn't use the organisation, we fall back to the primary number
            if(key == null && contact.hasPrimaryNumber())
                key = fromTypeAndValue(KeyType.PRIMARY_NUMBER, contact.getPrimaryNumber());
            // If we couldn't use the primary number, we fall back to the primary email
            if(key == null && contact.hasPrimaryEmail())
                key = fromTypeAndValue(KeyType.PRIMARY_EMAIL, contact.getPrimaryEmail());
            return key;
        }

        protected ContactKey(KeyType type, String value) {
            this.type = type;
            this.value = value;
        }

        public KeyType getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
