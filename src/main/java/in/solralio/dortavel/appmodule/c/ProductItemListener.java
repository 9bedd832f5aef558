/*
 * Callback told which product item was selected from a list.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;

public interface ProductItemListener {
    void onProductItemSelected(ProductItemResponse productItem);
}
