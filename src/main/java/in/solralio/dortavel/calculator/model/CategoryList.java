package in.solralio.dortavel.calculator.model;

import android.text.TextUtils;

import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.model.master.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the calculator's pages, questions and options as the response builder made them.
 * Lookups use binary search, so finalizeCategories must run after the last add and before any
 * getItems or getVariations call.
 */
public class CategoryList {

    private final List<PageData> categories = new ArrayList<>();
    private final List<AnswerGroup> items = new ArrayList<>();
    private final List<ActionRequest> variations = new ArrayList<>();
    private final List<ActionRequest> extraVariations = new ArrayList<>();

    private final Comparator<AnswerGroup> itemComparator = new Comparator<AnswerGroup>() {
        @Override
        public int compare(AnswerGroup lhs, AnswerGroup rhs) {
            return lhs.getId().compareTo(rhs.getId());
        }
    };

    private final Comparator<ActionRequest> variationComparator = new Comparator<ActionRequest>() {
        @Override
        public int compare(ActionRequest lhs, ActionRequest rhs) {
            return Integer.compare(lhs.getId(), rhs.getId());
        }
    };

    /**
     * True only when the part's diagnose key starts with "automate".
     */
    public boolean isAutomated(Part part) {
        return part != null && !TextUtils.isEmpty(part.getDiagnoseKey())
                && part.getDiagnoseKey().startsWith("automate");
    }

    /**
     * The first page typed "automate", or null if there is none.
     */
    public PageData getAutomateCategory() {
        for (PageData page : categories) {
            if ("automate".equals(page.getType())) {
                return page;
            }
        }
        return null;
    }

    public int getCategoryCount() {
        return categories.size();
    }

    public void addCategory(PageData category) {
        categories.add(category);
    }

    public void addItem(AnswerGroup item) {
        items.add(item);
    }

    public void addVariation(ActionRequest variation) {
        variations.add(variation);
    }

    public void addExtraVariation(ActionRequest variation) {
        extraVariations.add(variation);
    }

    public void finalizeCategories() {
        Collections.sort(items, itemComparator);
        Collections.sort(variations, variationComparator);
        Collections.sort(extraVariations, variationComparator);
    }

    /**
     * A negative index throws a non-retryable exception; an index past the end throws with
     * retryable set, which tells the questionnaire that all pages are done.
     */
    public PageData getCategory(int index) throws CalculatorException {
        if (index < 0) {
            throw new CalculatorException(index + " Page index is not applicable for page list of size " + categories.size());
        }
        if (index >= categories.size()) {
            CalculatorException exception = new CalculatorException(index + " Page index is not applicable for page list of size " + categories.size());
            exception.setRetryable(true);
            throw exception;
        }
        return categories.get(index);
    }

    /**
     * Returns the question with this id, or null when there is none. A null id throws.
     */
    public AnswerGroup createGroup(String id) throws CalculatorException {
        if (id == null) {
            throw new CalculatorException("Question Id can't be null or empty");
        }
        AnswerGroup needle = new AnswerGroup();
        needle.setId(id);
        int index = Collections.binarySearch(items, needle, itemComparator);
        return index < 0 ? null : items.get(index);
    }

    /**
     * Keeps the order of ids and drops unknown ones.
     */
    public List<AnswerGroup> getItems(List<String> ids) throws CalculatorException {
        List<AnswerGroup> list = new ArrayList<>();
        for (String id : ids) {
            AnswerGroup item = createGroup(id);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Looks ids up among the extra params' options when isExtraParam is set, else among the
     * parts' options. Unknown ids are dropped and a null id throws.
     */
    public List<ActionRequest> getVariations(List<Integer> ids, boolean isExtraParam) throws CalculatorException {
        List<ActionRequest> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        List<ActionRequest> pool = isExtraParam ? extraVariations : variations;
        ActionRequest needle = new ActionRequest();
        for (Integer id : ids) {
            if (id == null) {
                throw new CalculatorException("Option Id can't be null or empty");
            }
            needle.setId(id);
            int index = Collections.binarySearch(pool, needle, variationComparator);
            if (index >= 0) {
                list.add(pool.get(index));
            }
        }
        return list;
    }

    public List<ActionRequest> findVariations(List<Integer> ids, boolean isExtraParam) throws CalculatorException {
        return getVariations(ids, isExtraParam);
    }
}
