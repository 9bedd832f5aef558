/*
 * Pages through the categories built by ResponseBuilder strictly in order, one step forward or
 * back at a time, and ignores the mappings passed to nextCategory.
 */
package in.solralio.dortavel.calculator.helper;

import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;

import java.util.List;

public class SequentialBuilder extends ResponseBuilder {

    /**
     * -1 means no page has been shown yet. The first nextCategory returns page 0, and getPosition
     * then reports 1.
     */
    private int index = -1;

    public SequentialBuilder(CalculatorResponse response, boolean diagnoseMode) throws CalculatorException {
        super(response, diagnoseMode);
    }

    @Override
    public int getPosition() {
        return index + 1;
    }

    @Override
    public int getTotalCount() {
        return result.getCategoryCount();
    }

    @Override
    public PageData nextCategory(List<Integer> mappings) throws CalculatorException {
        int page = index + 1;
        PageData category = result.getCategory(page);
        List<AnswerGroup> items = result.getItems(category.getItemIds());
        category.setItems(items);

        for (AnswerGroup item : items) {
            // Variations are looked up again on every call, from the extra or the regular pool
            // according to each item's isExtraParam flag.
            item.setVariations(result.getVariations(item.getVariationIds(), item.isExtraParam()));
        }

        index = page;
        return category;
    }

    @Override
    public void moveBack() throws CalculatorException {
        // Stops at -1: moving back from page 0 makes the next nextCategory return page 0 again.
        if (index >= 0)
            --index;
    }
}
