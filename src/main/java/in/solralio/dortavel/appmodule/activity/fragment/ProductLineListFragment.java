/*
 * Supplies grouping logic shared by product-line list fragments. It marks lines that appear in the
 * active response as active. It then folds lines that share a ProductLineGroup into one synthetic
 * ProductLine per group. Lines without a group pass through unchanged.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ActiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineGroup;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineRef;
import in.solralio.dortavel.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/** Product Line list fragment */
public abstract class ProductLineListFragment extends BaseFragment {

    /**
     * Marks active product lines and groups product lines by their product line group
     *
     * @param productLines     unfiltered data
     * @param activeProducts   filtered data
     */
    protected List<ProductLine> groupProductLines(List<ProductLine> productLines, ActiveProductLineResponse activeProducts) {

        List<ProductLine> groupedLines = new ArrayList<>();
        // Holds only the synthetic group entries, so the lookup by group id cannot match an
        // ungrouped line that happens to have the same id.
        List<ProductLine> groupEntries = new ArrayList<>();
        List<ProductLineRef> productRefs = activeProducts.getActiveProductlines();
        for (ProductLine line : productLines) {
            // A linear scan of every reference for each line; an empty reference list leaves every
            // line inactive.
            for (ProductLineRef productRef : productRefs) {
                if (productRef.getProductLineId() == line.getProductLineId()) {
                    line.setActive((byte) 1);
                    break;
                }
            }
            ProductLineGroup group = line.getProductLineGroup();
            if (group != null) {//Now Grouping
                ProductLine newLine = null;
                for (ProductLine gLine : groupEntries) {
                    if (group.getPlGroupId() == gLine.getProductLineId()) {
                        newLine = gLine;
                        break;
                    }
                }
                if (newLine == null) {//still group not found
                    // The synthetic entry uses the group id as its product-line id and takes the
                    // result position of the group's first member.
                    newLine = new ProductLine(group.getPlGroupId(), group.getPlGroupName());
                    newLine.setImageName(group.getPlGroupImage());
                    newLine.setPlInactiveImageName(group.getPlGroupInactiveImage());
                    newLine.setPriority(group.getPlGroupOrder());
                    groupedLines.add(newLine);
                    groupEntries.add(newLine);
                }
                newLine.addItemList(line);
                //compare line is active
                if (line.getIsActive() == 1) {
                    newLine.setIsActive((byte) 1);
                    // Each active member overwrites the group priority, so the last active member
                    // in input order wins. For example, with active members of priority 3 then 5,
                    // the group ends with priority 5. If no member is active, the group keeps its
                    // group order.
                    newLine.setPriority(line.getPriority());
                }
            } else {
                // An ungrouped line keeps its place relative to the other entries and is only
                // marked active.
                groupedLines.add(line);//No processing
            }
        }
        return groupedLines;
    }
}
