/*
 * Groups the contact restore errors under a single ContactException type.
 */
package in.solralio.dortavel.databackup.common.restore.contact;

public interface ContactErrors {
    public static class ContactException extends Exception {

    }
}
