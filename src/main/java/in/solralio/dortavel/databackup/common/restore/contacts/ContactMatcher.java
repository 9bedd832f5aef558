package in.solralio.dortavel.databackup.common.restore.contacts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class ContactMatcher {
	/**
	 * Key-type maps from a normalized value to an id. A later storeId with the same value replaces
	 * the earlier id.
	 */
	private HashMap<String, Long> nameIds;
	private HashMap<String, Long> organisationIds;
	private HashMap<String, Long> numberIds;
	private HashMap<String, Long> emailIds;
	/**
	 * Per-id sets of normalized values, created lazily by the add* methods.
	 */
	private HashMap<Long, HashSet<String>> numberSets;
	private HashMap<Long, HashSet<String>> emailSets;
	private HashMap<Long, HashSet<String>> nameSets;
	private HashMap<Long, HashSet<String>> organisationSets;
	private HashMap<Long, HashSet<String>> nicknameSets;
	private HashMap<Long, String> displayNames;

	/**
	 * Immutable pair of key type and already-normalized value, built through create or
	 * fromContact.
	 */
	public static class ContactKey {
		private KeyType type;
		private String value;

		public enum KeyType {
			NAME, ORGANISATION, PRIMARY_NUMBER, PRIMARY_EMAIL;
		}

		/**
		 * Applies the type's normalizer and returns null when the value is null or blank after it.
		 * For example, NAME "  " gives null.
		 */
		public static ContactKey create(KeyType type, String value) {
			String extractedValue = null;
			switch (type) {
				case PRIMARY_NUMBER:
					extractedValue = ContactMatcher.normalizeNumber(value);
					break;
				case PRIMARY_EMAIL:
					extractedValue = ContactMatcher.normalizeEmail(value);
					break;
				case ORGANISATION:
					extractedValue = ContactMatcher.trimOrganisation(value);
					break;
				case NAME:
					extractedValue = ContactMatcher.trimName(value);
					break;
			}
			if (extractedValue != null) {
				return new ContactKey(type, extractedValue);
			}
			return null;
		}

		// Uses the first usable field in the order name, organisation, number, email
		public static ContactKey fromContact(ContactDetails contact) {
			// A name that trims to empty makes create return null, so the search falls through to
			// the organisation and then the later fields.
			ContactKey key = null;
			if (contact.hasName()) {
				key = ContactKey.create(KeyType.NAME, contact.getName());
			}
			if (key == null) {
				if (contact.hasOrganisation()) {
					key = ContactKey.create(KeyType.ORGANISATION, contact.getOrganisation());
				}
				if (key == null) {
					if (contact.hasPrimaryNumber()) {
						key = ContactKey.create(KeyType.PRIMARY_NUMBER, contact.getPrimaryNumber());
					}
					if (key == null) {
						if (contact.hasPrimaryEmail()) {
							key = ContactKey.create(KeyType.PRIMARY_EMAIL, contact.getPrimaryEmail());
						}
					}
				}
			}
			return key;
		}

		protected ContactKey(KeyType type, String value) {
			this.type = type;
			this.value = value;
		}

		public KeyType getType() {
			return this.type;
		}

		public String getValue() {
			return this.value;
		}
	}

	public ContactMatcher() {
		this.nameIds = new HashMap<>();
		this.organisationIds = new HashMap<>();
		this.numberIds = new HashMap<>();
		this.emailIds = new HashMap<>();
		this.numberSets = new HashMap<>();
		this.emailSets = new HashMap<>();
		this.nameSets = new HashMap<>();
		this.organisationSets = new HashMap<>();
		this.nicknameSets = new HashMap<>();
		this.displayNames = new HashMap<>();
	}

	/**
	 * Returns null when no id was stored for this type and value. A null key throws
	 * NullPointerException.
	 */
	public Long lookupId(ContactKey key) {
		Long result = null;
		switch (key.getType()) {
			case PRIMARY_NUMBER:
				result = this.numberIds.get(key.getValue());
				break;
			case PRIMARY_EMAIL:
				result = this.emailIds.get(key.getValue());
				break;
			case ORGANISATION:
				result = this.organisationIds.get(key.getValue());
				break;
			case NAME:
				result = this.nameIds.get(key.getValue());
				break;
		}
		return result;
	}

	/**
	 * Values of different key types are kept apart, so a NAME "x" and an ORGANISATION "x" can map
	 * to different ids.
	 */
	public void storeId(ContactKey key, Long id) {
		switch (key.getType()) {
			case PRIMARY_NUMBER:
				this.numberIds.put(key.getValue(), id);
				return;
			case PRIMARY_EMAIL:
				this.emailIds.put(key.getValue(), id);
				return;
			case ORGANISATION:
				this.organisationIds.put(key.getValue(), id);
				return;
			case NAME:
				this.nameIds.put(key.getValue(), id);
				return;
			default:
				return;
		}
	}

	/**
	 * False for a null or blank number, for an id with no set, or when the normalized number is
	 * absent. The other has* methods follow the same pattern with their own normalizer.
	 */
	public boolean hasNumber(Long id, String number) {
		number = normalizeNumber(number);
		if (number != null) {
			HashSet<String> existingNumbers = this.numberSets.get(id);
			if (existingNumbers == null || !existingNumbers.contains(number)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * A number that normalizes to null is ignored. Duplicates collapse in the set.
	 */
	public void addNumber(Long id, String number) {
		number = normalizeNumber(number);
		if (number != null) {
			HashSet<String> numberSet = this.numberSets.get(id);
			if (numberSet == null) {
				numberSet = new HashSet<>();
				this.numberSets.put(id, numberSet);
			}
			numberSet.add(number);
		}
	}

	/**
	 * Matching is case-insensitive because normalizeEmail lowercases both sides.
	 */
	public boolean hasEmail(Long id, String email) {
		email = normalizeEmail(email);
		if (email != null) {
			HashSet<String> existingEmails = this.emailSets.get(id);
			if (existingEmails == null || !existingEmails.contains(email)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public void addEmail(Long id, String email) {
		email = normalizeEmail(email);
		if (email != null) {
			HashSet<String> emailSet = this.emailSets.get(id);
			if (emailSet == null) {
				emailSet = new HashSet<>();
				this.emailSets.put(id, emailSet);
			}
			emailSet.add(email);
		}
	}

	/**
	 * Uses trimSetName, which only trims, so "Ann" and "ann" count as different names.
	 */
	public boolean hasName(Long id, String name) {
		name = trimSetName(name);
		if (name != null) {
			HashSet<String> existingNames = this.nameSets.get(id);
			if (existingNames == null || !existingNames.contains(name)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public void addName(Long id, String name) {
		name = trimSetName(name);
		if (name != null) {
			HashSet<String> nameSet = this.nameSets.get(id);
			if (nameSet == null) {
				nameSet = new HashSet<>();
				this.nameSets.put(id, nameSet);
			}
			nameSet.add(name);
		}
	}

	public boolean hasOrganisation(Long id, String organisation) {
		organisation = trimOrganisation(organisation);
		if (organisation != null) {
			HashSet<String> existingOrganisations = this.organisationSets.get(id);
			if (existingOrganisations == null || !existingOrganisations.contains(organisation)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public void addOrganisation(Long id, String organisation) {
		organisation = trimOrganisation(organisation);
		if (organisation != null) {
			HashSet<String> organisationSet = this.organisationSets.get(id);
			if (organisationSet == null) {
				organisationSet = new HashSet<>();
				this.organisationSets.put(id, organisationSet);
			}
			organisationSet.add(organisation);
		}
	}

	public boolean hasNickname(Long id, String nickname) {
		nickname = trimNickname(nickname);
		if (nickname != null) {
			HashSet<String> existingNicknames = this.nicknameSets.get(id);
			if (existingNicknames == null || !existingNicknames.contains(nickname)) {
				return false;
			}
			return true;
		}
		return false;
	}

	public void addNickname(Long id, String nickname) {
		nickname = trimNickname(nickname);
		if (nickname != null) {
			HashSet<String> nicknameSet = this.nicknameSets.get(id);
			if (nicknameSet == null) {
				nicknameSet = new HashSet<>();
				this.nicknameSets.put(id, nicknameSet);
			}
			nicknameSet.add(nickname);
		}
	}

	/**
	 * Unlike the set checks, this comparison ignores case: stored "Ann Lee" matches " ann lee ".
	 */
	public boolean hasDisplayName(Long id, String displayName) {
		displayName = trimDisplayName(displayName);
		if (displayName != null) {
			String existingDisplayName = this.displayNames.get(id);
			return existingDisplayName != null && existingDisplayName.equalsIgnoreCase(displayName);
		} else {
			return false;
		}
	}

	/**
	 * Replaces any earlier display name for the id. Blank input leaves the stored name unchanged.
	 */
	public void setDisplayName(Long id, String displayName) {
		displayName = trimDisplayName(displayName);
		if (displayName != null) {
			this.displayNames.put(id, displayName);
		}
	}

	/**
	 * Trims, and maps null or whitespace-only input to null. The other trim helpers below behave
	 * the same.
	 */
	public static String trimName(String name) {
		if (name == null) {
			return null;
		}
		name = name.trim();
		if (name.length() <= 0) {
			return null;
		}
		return name;
	}

	/**
	 * Strips hyphens, parentheses and spaces, so " (555) 123-4567 " becomes "5551234567". Dots and
	 * the leading plus sign are kept.
	 */
	public static String normalizeNumber(String number) {
		if (number == null) {
			return null;
		}
		number = number.trim().replaceAll("[-\\(\\) ]", "");
		if (number.length() <= 0) {
			return null;
		}
		return number;
	}

	/**
	 * Lowercases with Locale.ENGLISH so the result does not depend on the device locale.
	 */
	public static String normalizeEmail(String email) {
		if (email == null) {
			return null;
		}
		email = email.trim().toLowerCase(Locale.ENGLISH);
		if (email.length() <= 0) {
			return null;
		}
		return email;
	}

	/**
	 * Used both for ORGANISATION keys and for the organisation sets, so the two agree.
	 */
	public static String trimOrganisation(String organisation) {
		if (organisation == null) {
			return null;
		}
		organisation = organisation.trim();
		if (organisation.length() <= 0) {
			return null;
		}
		return organisation;
	}

	public static String trimSetName(String name) {
		if (name == null) {
			return null;
		}
		name = name.trim();
		if (name.length() <= 0) {
			return null;
		}
		return name;
	}

	public static String trimNickname(String nickName) {
		if (nickName == null) {
			return null;
		}
		nickName = nickName.trim();
		if (nickName.length() <= 0) {
			return null;
		}
		return nickName;
	}

	/**
	 * Case is kept here. Case-insensitive matching happens only in hasDisplayName.
	 */
	public static String trimDisplayName(String displayName) {
		if (displayName == null) {
			return null;
		}
		displayName = displayName.trim();
		if (displayName.length() <= 0) {
			return null;
		}
		return displayName;
	}
}
