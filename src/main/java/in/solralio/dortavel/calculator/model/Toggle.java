/*
 * Mutable holder of an enabled state, given at construction and changeable later, with optional
 * text that stays null until setText is called.
 */
package in.solralio.dortavel.calculator.model;

public class Toggle {
    private boolean enabled;

    private String text;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
