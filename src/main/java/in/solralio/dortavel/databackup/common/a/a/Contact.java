/*
 * Holds one contact's name, organizations, phones, emails, addresses, notes and birthday as filled
 * in by a contact source. Each list field stays null until its first accepted add, and the add
 * methods only create a list while adding to it, so a list reached through them is never empty.
 * The string setters and the inner constructors turn an empty string into null, and the add
 * methods then drop entries whose key value is null. The inner classes are non-static, so each is
 * built from a contact instance with contact.new Phone(...).
 */
package in.solralio.dortavel.databackup.common.a.a;

import java.util.ArrayList;

public class Contact {
    protected String displayName = null;
    protected ArrayList<Organization> organizations = null;
    protected ArrayList<Phone> phones = null;
    protected ArrayList<Email> emails = null;
    protected ArrayList<Address> addresses = null;
    protected ArrayList<String> notes = null;
    protected String birthday = null;


    /**
     * An empty name is stored as null, so getBestName falls through to the next candidate.
     */
    public void setDisplayName(String name)
    {
        displayName = (name == null || name.length() <= 0) ? null : name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * An organization whose company is null or was empty is dropped, even when it has a title.
     */
    public void addOrganization(Organization organization) {
        if (organization.getCompany() == null) return;
        if (organizations == null)
        {
            organizations = new ArrayList<>();
        }
        organizations.add(organization);
    }

    public ArrayList<Contact.Organization> getOrganizations () {
        return organizations;
    }

    public class Organization {
        protected String company;
        protected String title;

        public Organization(String c, String t) {
            company = (c == null || c.length() <= 0) ? null : c;
            title = (t == null || t.length() <= 0) ? null : t;
        }

        public String getCompany() {
            return company;
        }

        public String getTitle() {
            return title;
        }
    }

    public void addPhone(Phone phone) {
        if (phone.getValue() == null) return;
        if (phones == null)
        {
            phones = new ArrayList<>();
        }
        phones.add(phone);
    }

    public ArrayList<Contact.Phone> getPhones() {
        return phones;
    }

    /**
     * type holds whatever int code the caller passes; value becomes null when given empty, which
     * makes addPhone drop the phone.
     */
    public class Phone {
        protected int type;
        protected String value;

        public Phone(int t, String v) {
            type = t;
            value = (v == null || v.length() <= 0) ? null : v;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    public void addEmail(Email email) {
        if (email.getValue() == null) return;
        if (emails == null)
        {
            emails = new ArrayList<>();
        }
        emails.add(email);
    }

    public ArrayList<Contact.Email> getEmails() {
        return emails;
    }

    public class Email {
        protected int type;
        protected String value;

        public Email(int t, String v) {
            type = t;
            value = (v == null || v.length() <= 0) ? null : v;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    public void addAddress(Address address) {
        if (address.getValue() == null) return;
        if (addresses == null)
        {
            addresses = new ArrayList<>();
        }
        addresses.add(address);
    }

    public ArrayList<Contact.Address> getAddresses() {
        return addresses;
    }

    public class Address {
        protected int type;
        protected String value;

        public Address(int t, String v) {
            type = t;
            value = (v == null || v.length() <= 0) ? null : v;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Unlike the other add methods, no check is made here, so null or empty notes are kept.
     */
    public void addNote(String note) {
        if (notes == null)
        {
            notes = new ArrayList<String>();
        }
        notes.add(note);
    }

    public ArrayList<String> getNotes() {
        return notes;
    }

    /**
     * Stored as given, with no empty-to-null step.
     */
    public void setBirthday(String date) {
        birthday = date;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the first non-null of display name, first company, first phone and first email, else
     * null; for example with no name or organization and phones "555" then "556", it returns
     * "555". Index 0 is reachable because a non-null list was created by an add. Addresses and
     * notes never take part.
     */
    public String getBestName() {
        if (displayName != null) return displayName;
        if (organizations != null && organizations.get(0).getCompany() != null) return organizations.get(0).getCompany();
        if (phones != null && phones.get(0).getValue() != null) return phones.get(0).getValue();
        if (emails != null && emails.get(0).getValue() != null) return emails.get(0).getValue();
        return null;
    }
}
