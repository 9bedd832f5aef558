/*
 * Defines address categories, each pairing an integer code with a display label, and maps codes
 * back to categories.
 */
package in.solralio.dortavel.user_module.resource.tagged_address.response;

public enum AddressType {
  NONE(0, "None"),
  HOME(1, "Home"),
  WORK(2, "Work"),
  OTHER(3, "Other");

  private int code;
  private String label;
  public String getLabel() {
    return label;
  }

  AddressType(int code, String label) {
    this.code = code;
    this.label = label;
  }

  public int getCode() {
    return code;
  }

  public static AddressType fromCode(int code) {
    for (AddressType type : values()) {
      if (type.getCode() == code) {
        return type;
      }
    }
    // Any unmatched code, such as 7 or -1, yields NONE rather than null.
    return NONE;
  }
}
