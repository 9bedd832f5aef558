/*
 * Holds one contact's name, organisations, phone numbers, e-mail addresses, postal addresses,
 * notes and birthday as filled in by a ContactSource. Each list stays null until its first add.
 * The setters and inner constructors turn empty strings into null, so the add methods can drop
 * entries whose key value is missing. getDisplayName relies on this: within this class, a non-null
 * list holds at least one entry with its key value set.
 */
package in.solralio.dortavel.databackup.common.backup.contacts;

import java.util.ArrayList;

public class ContactRecord {
    protected String name;
    protected ArrayList<Organization> organizations;
    protected ArrayList<PhoneNumber> phones;
    protected ArrayList<EmailAddress> emails;
    protected ArrayList<PostalAddress> addresses;
    protected ArrayList<String> notes;
    protected String birthday;

    public ContactRecord() {
        name = null;
        organizations = null;
        phones = null;
        emails = null;
        addresses = null;
        notes = null;

        birthday = null;
    }

    public void setName(String name) {
        // Empty names become null so getDisplayName falls through to the next candidate.
        this.name = (name == null || name.length() <= 0 ? null : name);
    }

    public String getName() {
        return name;
    }

    public void addOrganization(Organization org) {
        // An organisation is kept only if it has a company; Organization("", "Manager") is dropped
        // even though it has a title.
        if (org.getCompany() == null) return;

        if (organizations == null) {
            organizations = new ArrayList<Organization>();
        }
        organizations.add(org);
    }

    public ArrayList<Organization> getOrganizations() {
        return organizations;
    }

    public void addPhone(PhoneNumber phn) {
        if (phn.getNumber() == null) return;

        if (phones == null) {
            phones = new ArrayList<PhoneNumber>();
        }
        phones.add(phn);
    }

    public ArrayList<PhoneNumber> getPhones() {
        return phones;
    }

    public void addEmail(EmailAddress eml) {
        if (eml.getAddress() == null) return;

        if (emails == null) {
            emails = new ArrayList<EmailAddress>();
        }
        emails.add(eml);
    }

    public ArrayList<EmailAddress> getEmails() {
        return emails;
    }

    public void addAddress(PostalAddress adr) {
        if (adr.getAddress() == null) return;

        if (addresses == null) {
            addresses = new ArrayList<PostalAddress>();
        }
        addresses.add(adr);
    }

    public ArrayList<PostalAddress> getAddresses() {
        return addresses;
    }

    /**
     * Unlike the other add methods, this one stores a null note as is.
     */
    public void addNote(String note) {
        if (notes == null) {
            notes = new ArrayList<String>();
        }
        notes.add(note);
    }
    public ArrayList<String> getNotes() {
        return notes;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Picks the first non-null of name, first company, first phone number and first e-mail
     * address, else returns null. For example, a record with no name or organisation and phones
     * "555" then "777" displays as "555". Postal addresses, notes and birthday never feed it.
     */
    public String getDisplayName() {
        String sDisplay = null;
        if (name != null) {
            sDisplay = name;
        } else if (organizations != null && organizations.get(0).getCompany() != null) {
            sDisplay = organizations.get(0).getCompany();
        } else if (phones != null && phones.get(0).getNumber() != null) {
            sDisplay = phones.get(0).getNumber();
        } else if (emails != null && emails.get(0).getAddress() != null) {
            sDisplay = emails.get(0).getAddress();
        }
        return sDisplay;
    }

    /**
     * The inner classes are non-static, so instances are built as record.new PhoneNumber(...) and
     * tied to that record.
     */
    public class PhoneNumber {
        protected int type;
        protected String number;
        public PhoneNumber(int type, String number) {
            this.type = type;
            // Empty numbers become null, which makes addPhone reject the entry.
            this.number = (number == null || number.length() <= 0 ? null : number);
        }
        public int getType() {
            return type;
        }
        public String getNumber() {
            return number;
        }
    }

    public class EmailAddress {
        protected int type;
        protected String address;
        public EmailAddress(int type, String address) {
            this.type = type;
            this.address = (address == null || address.length() <= 0 ? null : address);
        }
        public int getType() {
            return type;
        }
        public String getAddress() {
            return address;
        }
    }

    public class Organization {
        protected String company;
        protected String title;
        public Organization(String company, String title) {
            // Company and title are normalised separately, and only the company decides whether
            // addOrganization keeps the entry.
            this.company = (company == null || company.length() <= 0 ? null : company);
            this.title = (title == null || title.length() <= 0 ? null : title);
        }
        public String getCompany() {
            return company;
        }
        public String getTitle() {
            return title;
        }
    }

    public class PostalAddress {
        protected int type;
        protected String address;
        public PostalAddress(int type, String address) {
            this.type = type;
            this.address = (address == null || address.length() <= 0 ? null : address);
        }
        public int getType() {
            return type;
        }
        public String getAddress() {
            return address;
        }
    }
}
