/*
 * Callback for an action on a category product at a list position, with action type, input text
 * and action response, and for picking a brand.
 */
package in.solralio.dortavel.appmodule.c;

import in.solralio.dortavel.appmodule.resource.brands.response.Brand;
import in.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public interface ProductSelectListener {

    void onProductAction(int position, CategoryProductItem product, int actionType, String input,
                         ActionResponse actionResponse);

    void onBrandSelected(Brand brand);
}
