/*
 * Callbacks for brand screens: choosing a brand, and an action on one of its product items,
 * passing the action, its tag and its selection data.
 */
package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.appmodule.resource.brands.response.Brand;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandProductItem;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public interface BrandListener {
    void onBrandSelected(Brand brand);

    void onBrandProductAction(String tag, BrandProductItem item, int selectedActionData, String selectedActionTag, ActionResponse action);
}
