package `in`.solralio.dortavel.module.address.response

/**
 * Tag of a saved address, from its address type code (the codes of the main version's AddressTag);
 * an unknown code is NONE.
 */
enum class ADDRESS_TAG(val type: Int, val label: String) {
    NONE(0, ""),
    HOME(1, "Home"),
    WORK(2, "Work"),
    BOTH(3, "Home, Work"),
    OTHER(4, "Other");

    companion object {
        fun fromType(type: Int): ADDRESS_TAG = values().firstOrNull { it.type == type } ?: NONE
    }
}
