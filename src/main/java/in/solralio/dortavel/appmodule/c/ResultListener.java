/*
 * Callback for an attribute's chosen option at a position, and for clearing it.
 */
package in.solralio.dortavel.appmodule.c;

public interface ResultListener {
    void onResult(String attribute, int optionSelected, int position);

    void onCleared();
}
