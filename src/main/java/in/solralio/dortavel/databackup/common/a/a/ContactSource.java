/*
 * Reads contacts one at a time into a caller's Contact, plus a total count.
 */
package in.solralio.dortavel.databackup.common.a.a;

public interface ContactSource {
    int getContactCount();
    boolean loadNext(Contact contact);
}
