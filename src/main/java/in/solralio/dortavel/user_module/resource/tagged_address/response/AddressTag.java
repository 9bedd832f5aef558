/*
 * Maps integer tag codes 0 to 4 to named address tags.
 */
package in.solralio.dortavel.user_module.resource.tagged_address.response;

public enum AddressTag {
    NONE(0),
    HOME(1),
    WORK(2),
    BOTH(3),
    OTHER(4);

    private int code;

    AddressTag(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values(); an unknown code such as 7 falls back to NONE rather than failing.
     */
    public static AddressTag fromCode(int code) {
        AddressTag[] list = values();
        for (AddressTag item : list) {
            if (item.getCode() == code) {
                return item;
            }
        }
        return NONE;
    }
}
