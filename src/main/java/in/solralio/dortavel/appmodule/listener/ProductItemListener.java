/*
 * Callback delivering a loaded product item response to its receiver.
 */
package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;

public interface ProductItemListener {
    void onProductItemLoaded(ProductItemResponse response);
}
