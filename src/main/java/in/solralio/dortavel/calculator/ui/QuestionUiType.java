/*
 * Maps the integer codes of question UI types to enum constants, each carrying a PageState built
 * once by createConfig. fromCode finds the constant for a code and falls back to UI_TYPE_UNKNOWN,
 * and getConfig hands back that prebuilt PageState.
 */
package in.solralio.dortavel.calculator.ui;

import android.view.View;

import in.solralio.dortavel.calculator.fragment.CalculatorFragment.PageState;

public enum QuestionUiType {

    /**
     * The first createConfig argument is a View visibility constant. Every constant passes -1 for
     * choice and count and 0 for extra, and they differ only in that visibility and in text2 being
     * "NEXT" or null.
     */
    UI_TYPE_SELECTOR(401,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_DROPDOWN(402, createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_SPINNER(403,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),

    UI_TYPE_LIST_VERTICAL(404, createConfig(View.GONE, -1, -1, null, 0)),

    UI_TYPE_AGE(405,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_YES_NO(406, createConfig(View.GONE, -1, -1, null, 0)),

    UI_TYPE_EDIT_TEXT(407, createConfig(View.VISIBLE, -1, -1, null, 0)),

    UI_TYPE_SELECTOR_INVERTED(408,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_REPAIR_SELECTOR(409,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),

    UI_TYPE_UNKNOWN(13, createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),

    UI_TYPE_SELECTOR_HELP(410,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_SPINNER_HELP(411,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_LIST_VERTICAL_HELP(412,  createConfig(View.GONE, -1, -1, null, 0)),
    UI_TYPE_SELECTOR_INVERTED_HELP(413,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_REPAIR_SELECTOR_HELP(414,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),

    UI_TYPE_IMAGE_UPLOAD(415,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0)),

    UI_TYPE_ACCORDION(501,  createConfig(View.VISIBLE, -1, -1, "NEXT", 0));


    private int code;
    /**
     * Built once per constant when the enum loads, so every caller of getConfig gets the same
     * PageState instance, and a change made through it is seen by later callers.
     */
    private PageState config;

    QuestionUiType(int code, PageState config) {
        this.code = code;
        this.config = config;
    }

    public PageState getConfig() {
        return config;
    }

    public int getCode() {
        return code;
    }

    /**
     * A linear scan over the constants; since all codes are distinct, 402 gives UI_TYPE_DROPDOWN,
     * while an unlisted code such as 999 gives UI_TYPE_UNKNOWN, the same result as its own code
     * 13.
     */
    public static QuestionUiType fromCode(int id){
        for (QuestionUiType uiType : QuestionUiType.values()) {
            if (uiType.getCode() == id){
                return uiType;
            }
        }
        return UI_TYPE_UNKNOWN;
    }

    private static PageState createConfig(int sourceType, int choice, int count, String text2, int extra){
        PageState config = new PageState();
        config.setChoice(choice);
        config.setSourceType(sourceType);
        config.setCount(count);
        config.setText2(text2);
        config.setExtra(extra);
        return config;
    }
}
