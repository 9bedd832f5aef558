/*
 * Contract for pulling contacts one at a time after learning their count.
 */
package in.solralio.dortavel.databackup.common.backup.contacts;

public interface ContactSource {
    public int count();

    public boolean readNext(ContactRecord record);
}
