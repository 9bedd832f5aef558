/*
 * Callback told each time a string value changes.
 */
package in.solralio.dortavel.appmodule.c;

public interface StringListener {

    void onValueChanged(String value);
}
