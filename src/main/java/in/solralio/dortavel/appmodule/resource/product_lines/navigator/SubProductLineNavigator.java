/*
 * Walks a user through the ordered parts of a SubProductLineResponse. select records each answer
 * under its question name, and the number of answers picks which part getCurrentPart returns, as a
 * clone whose variations are narrowed by the response's filter table. removeLastSelection steps
 * back one part, and getSelections exposes the live map.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.navigator;

import android.text.TextUtils;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineVariation;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLinePart;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLineResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks the selected options and returns the current part
 */
public class SubProductLineNavigator {

    /**
     * Insertion order is kept so that the selected values, and hence the filter keys, follow the
     * order of answers; each value holds the version id under "v" and the error point under "ep".
     */
    private final Map<String, Map<String, Integer>> selections = new LinkedHashMap<>();
    private SubProductLineResponse productLineResponse;

    public SubProductLineNavigator(SubProductLineResponse productLineResponse) {
        this.productLineResponse = productLineResponse;
        selections.clear();
    }

    public void select(String questionName, int versionId, int errorPoint) {

        if (TextUtils.isEmpty(questionName))
            return;
        // The remove is needed because put on an existing LinkedHashMap key keeps its old
        // position; removing first moves a changed answer to the end.
        if (selections.containsKey(questionName))
            selections.remove(questionName);

        Map<String, Integer> selection = new HashMap<>();
        selection.put("v", versionId);
        selection.put("ep", errorPoint);
        selections.put(questionName, selection);



    }

    public Map<String, Map<String, Integer>> getSelections() {
        return selections;
    }

    /**
     * Logic to return the next part
     */
    public SubProductLinePart getCurrentPart() {

        // get the current step count;
        int count = getSelectedCount();

        // With three parts, three recorded answers end navigation and null is returned.
        if (count >= productLineResponse.getParts().size()) {

            // no more part to navigate;
            return null;

        }

        // prepare the next part without changing the cache state

        SubProductLinePart part = productLineResponse.getParts().get(count).getClone();


        // get a list of all the options selected;

        if (productLineResponse.getFilters() == null || productLineResponse.getFilters().isEmpty())
            return part;

        if (selections.isEmpty())
            return part;

        // else build the cases
        List<Integer> matches = findFilterMatches(getSelectedValues(), new ArrayList<Integer>());

        // An empty match list leaves every variation in place rather than removing them all.
        return !matches.isEmpty() ? filterVariations(part, matches) : part;

    }

    private List<Integer> getSelectedValues() {

        List<Integer> list = new ArrayList<Integer>();
        for (String key : selections.keySet()) {

            list.add(selections.get(key).get("v"));

        }

        return list;
    }

    private SubProductLinePart filterVariations(SubProductLinePart part, List<Integer> matches) {

        List<ProductLineVariation> variations = part.getVariations();

        Iterator<ProductLineVariation> iterator = variations.iterator();
        while (iterator.hasNext()) {
            ProductLineVariation variation = iterator.next();
            if (!matches.contains(variation.getId()))
                iterator.remove();
        }

        return part;

    }

    /**
     * Tries the whole selection list as a key, then drops the oldest value and retries until a key
     * matches or nothing is left. With version ids [3, 7] it looks up "3|7|", then "7|", and if
     * neither exists matches stays empty. The list passed in is emptied as it goes, so it must be
     * a copy.
     */
    private List<Integer> findFilterMatches(List<Integer> selections, List<Integer> matches) {

        if (selections.isEmpty())
            return matches;

        String key = buildKey(selections);

        HashMap<String, List<Integer>> filters = productLineResponse.getFilters();
        if (filters.containsKey(key)) {

            matches.addAll(filters.get(key));

        } else {

            selections.remove(0);
            findFilterMatches(selections, matches);
        }

        return matches;
    }

    /**
     * Each id is followed by a pipe, including the last one, so [3, 7] becomes "3|7|"; keys in the
     * filter table must use the same format.
     */
    private String buildKey(List<Integer> selections) {

        StringBuilder stringBuilder = new StringBuilder();

        for (Integer selection : selections) {

            stringBuilder.append(selection);
            stringBuilder.append("|");

        }

        return stringBuilder.toString();
    }

    /**
     * Assumes answers were given part by part: with two selections it removes the question named
     * by part index 1, and if that name is not a key nothing changes.
     */
    public void removeLastSelection() {

        List<SubProductLinePart> parts = productLineResponse.getParts();

        if (parts == null || parts.isEmpty()) return;

        if (selections.isEmpty() || selections.size() > parts.size()) return;


        SubProductLinePart subProductLinePart = parts.get(selections.size() - 1);
        selections.remove(subProductLinePart.getQuestionName());


    }

    private int getSelectedCount() {

        return selections.size();

    }
}
