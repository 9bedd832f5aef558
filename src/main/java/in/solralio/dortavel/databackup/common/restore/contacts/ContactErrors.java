/*
 * Declares an empty checked exception type for contact lookup failures.
 */
package in.solralio.dortavel.databackup.common.restore.contacts;

public interface ContactErrors {
	
	public static class ContactLookupException extends Exception {
	}
}
