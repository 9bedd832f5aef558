/*
 * Callbacks for a quantity change on a tagged item, and a quantity reset.
 */
package in.solralio.dortavel.appmodule.listener;

public interface QuantityListener {
    void onQuantityChanged(String tag, int newQuantity, int itemPosition);

    void onQuantityReset();
}
