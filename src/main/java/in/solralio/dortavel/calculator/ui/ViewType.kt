/*
 * Maps integer view-type codes to named UI kinds, with one distinct code per entry and a reverse
 * lookup through valueOfInt.
 */
package `in`.solralio.dortavel.calculator.ui

enum class ViewType (val viewType: Int){
    UI_TYPE_HEADER(101), //header

    UI_TYPE_SELECTOR(401),
    UI_TYPE_DROPDOWN(402),
    UI_TYPE_SPINNER(403),
    UI_TYPE_LIST_VERTICAL(404),
    UI_TYPE_AGE(405),
    UI_TYPE_YES_NO(406),
    UI_TYPE_EDIT_TEXT(407),
    UI_TYPE_SELECTOR_INVERTED(408),
    UI_TYPE_REPAIR_SELECTOR(409),
    /**
     * Fallback entry for unmatched codes. Its own code, 13, also resolves to it directly.
     */
    UI_TYPE_UNKNOWN(13),
    UI_TYPE_SELECTOR_HELP (410),
    UI_TYPE_SPINNER_HELP (411),
    UI_TYPE_LIST_VERTICAL_HELP (412),
    UI_TYPE_SELECTOR_INVERTED_HELP (413),
    UI_TYPE_REPAIR_SELECTOR_HELP (414),
    UI_TYPE_IMAGE_UPLOAD (415),
    UI_TYPE_TOGGLE (9),

    UI_TYPE_SELECTION_WITH_VARIATION(1001),
    UI_TYPE_SELECTION_WITHOUT_VARIATION(1002),
    UI_TYPE_SELECTION_WITHOUT_VARIATION_INVERTED(1003),
    UI_TYPE_SELECTION_WITH_LIST(1004),
    UI_TYPE_ACCORDION (501);

    companion object {
        // Falls back to UI_TYPE_UNKNOWN when no entry carries the given value
        @JvmStatic
        fun valueOfInt(type: Int): ViewType {

            // Scans the entries in declaration order. Because the codes are distinct, at most one
            // entry matches. For example, 404 yields UI_TYPE_LIST_VERTICAL and 999 yields
            // UI_TYPE_UNKNOWN.
            for (enumValue in ViewType.values()) {
               if ( enumValue.viewType == type)
                   return enumValue
            }

            return UI_TYPE_UNKNOWN
        }
    }
}
