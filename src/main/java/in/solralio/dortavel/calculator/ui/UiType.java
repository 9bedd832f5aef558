/*
 * Maps the numeric ui type ids of questions to enum constants. Each constant carries a preset
 * ButtonState for the bottom button. fromId resolves an id by scanning every constant and falls
 * back to UI_TYPE_UNKNOWN.
 */
package in.solralio.dortavel.calculator.ui;

import android.view.View;

import in.solralio.dortavel.calculator.fragment.CalculatorFragment.ButtonState;

public enum UiType {
    /**
     * The list-vertical and yes/no types hide the button with GONE and a null text. Edit-text
     * keeps it visible but with null text, and the other types show "NEXT".
     */
    UI_TYPE_SELECTOR(401, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_DROPDOWN(402, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_SPINNER(403, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_LIST_VERTICAL(404, buildConfig(View.GONE, -1, -1, null, 0)),
    UI_TYPE_AGE(405, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_YES_NO(406, buildConfig(View.GONE, -1, -1, null, 0)),
    UI_TYPE_EDIT_TEXT(407, buildConfig(View.VISIBLE, -1, -1, null, 0)),
    UI_TYPE_SELECTOR_INVERTED(408, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_REPAIR_SELECTOR(409, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_UNKNOWN(13, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_SELECTOR_HELP(410, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_SPINNER_HELP(411, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_LIST_VERTICAL_HELP(412, buildConfig(View.GONE, -1, -1, null, 0)),
    UI_TYPE_SELECTOR_INVERTED_HELP(413, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0)),
    UI_TYPE_REPAIR_SELECTOR_HELP(414, buildConfig(View.VISIBLE, -1, -1, "NEXT", 0))
    ;

    private int id;
    /**
     * One ButtonState instance is built per constant and returned as is by getConfig, so changing
     * it changes it for every user of that constant.
     */
    private ButtonState config;
    UiType(int id, ButtonState config) {
        this.id = id;
        this.config = config;
    }

    public ButtonState getConfig() {
        return config;
    }

    public int getId() {
        return id;
    }

    /**
     * Linear scan over values(). An unmatched id such as 999 returns UI_TYPE_UNKNOWN, the same
     * constant that id 13 gives.
     */
    public static UiType fromId(int id) {
        for (UiType uiType : values()) {
            if (uiType.getId() == id) {
                return uiType;
            }
        }
        return UI_TYPE_UNKNOWN;
    }

    /**
     * flag holds a View visibility value. Every constant passes -1 for both colors and 0 for step.
     */
    private static ButtonState buildConfig(int flag, int bgColorId, int textColorId, String text2, int step) {
        ButtonState buttonState = new ButtonState();
        buttonState.setBgColor(bgColorId);
        buttonState.setFlag(flag);
        buttonState.setTextColor(textColorId);
        buttonState.setText(text2);
        buttonState.setStep(step);
        return buttonState;
    }
}
