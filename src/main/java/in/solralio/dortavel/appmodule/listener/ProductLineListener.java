package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;

/**
 * Callbacks for product-line screens: an action picked on a line, a switch of the selected line,
 * and a request for the full list of product lines.
 */
public interface ProductLineListener {
    void onActionSelected(ActionResponse action, String productLineCode, int productLineIndex, int actionType);

    void onProductLineChanged(ProductLine selectedProductLine, boolean changed);

    void onMoreCategoriesClicked();
}
