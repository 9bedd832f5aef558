/*
 * Callback for product line picks, with a flag for whether the pick came from a network retry, for
 * chosen actions, for actions carrying an option choice and position, and for clearing the
 * selection.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;

public interface ProductLineListener {
    void onProductLineSelected(ProductLine productLine, boolean isNetworkRetry);

    void onActionSelected(ActionResponse actionResponse);

    void onActionWithOptions(ActionResponse actionResponse, String attribute, int optionSelected, int position);

    void onCleared();
}
