/*
 * Records the answers to the sequence of questions (parts) in a SubProductLineResponse and decides
 * which part to show next. The number of stored answers is the index of the next part, so parts
 * are meant to be answered in order. getCurrentPart copies that part and, when filters apply,
 * keeps only the variations allowed by the longest trailing run of answered option ids whose key
 * appears in the response's filter map. removeLastSelection undoes an answer by looking up the
 * question name of the part at index size-1.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.selection;

import android.text.TextUtils;

import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine2;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLinePart;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLineResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectionTracker {

    /**
     * Insertion order matters: it fixes the order of values in the filter key and how many parts
     * count as answered.
     */
    private final Map<String, Map<String, Integer>> selections = new LinkedHashMap<>();
    private SubProductLineResponse response;

    public SelectionTracker(SubProductLineResponse response) {
        this.response = response;
        selections.clear();
    }

    public void putSelection(String questionName, int optionId, int ep) {
        if (TextUtils.isEmpty(questionName)) return;

        // Removing first moves a re-answered question to the end, because a plain put on an
        // existing key would keep its old position.
        if (selections.containsKey(questionName)) {
            selections.remove(questionName);
        }
        // Each answer is stored as "v" (chosen option id) and "ep".
        Map<String, Integer> detail = new HashMap<>();
        detail.put("v", optionId);
        detail.put("ep", ep);

        selections.put(questionName, detail);
    }

    public Map<String, Map<String, Integer>> getSelections() {
        return selections;
    }

    public SubProductLinePart getCurrentPart() {
        int selectedCount = getSelectedCount();
        // Every part already has an answer, so there is no current part.
        if (selectedCount >= response.getParts().size()) return null;

        // filterVariations removes entries from the part's variation list, so it works on the part
        // from getClone rather than on the stored entry.
        SubProductLinePart part = response.getParts().get(selectedCount).getClone();
        if (response.getFilters() == null
                || response.getFilters().isEmpty()
                || selections.isEmpty())
            return part;

        // Example: answers 5 then 9 try key "5|9|", then "9|". If neither matches, the list is
        // empty and the part comes back unfiltered.
        List<Integer> list = findFilterMatches(getSelectedValues(), new ArrayList<Integer>());
        if (list.isEmpty()) return part;

        return filterVariations(part, list);
    }

    private List<Integer> getSelectedValues() {
        List<Integer> list = new ArrayList<>();
        for (String k : selections.keySet()) {
            Map<String, Integer> ans = selections.get(k);
            list.add(ans.get("v"));
        }
        return list;
    }

    private SubProductLinePart filterVariations(SubProductLinePart part, List<Integer> filters) {
        List<ProductLine2> productLine2List = part.getVariations();

        Iterator<ProductLine2> iterator = productLine2List.iterator();
        while (iterator.hasNext()) {
            ProductLine2 pl = iterator.next();
            // Keeps a variation only if its option id is among the allowed ids.
            if (filters.contains(pl.getOptionId())) continue;

            iterator.remove();
        }
        return part;
    }

    // Drops the first selection until the remaining key matches a filter.
    private List<Integer> findFilterMatches(List<Integer> selections, List<Integer> master) {
        if (selections.isEmpty()) {
            return master;
        }
        String key = buildFilterKey(selections);

        HashMap<String, List<Integer>> filters = response.getFilters();
        if (filters.containsKey(key)) {
            master.addAll(filters.get(key));
            return master;
        } else {
            // This changes the list passed in, which getSelectedValues builds fresh, so the
            // tracker's own answers stay as they are.
            selections.remove(0);
            return findFilterMatches(selections, master);
        }
    }

    /**
     * Puts "|" after every value, e.g. [5, 9] becomes "5|9|". Keys in the filter map must use this
     * exact format to match.
     */
    private String buildFilterKey(List<Integer> selections) {
        StringBuilder key = new StringBuilder();
        for (Integer i : selections) {
            key.append(i);
            key.append("|");
        }
        return key.toString();
    }


    private int getSelectedCount() {
        return selections.size();
    }

    public void removeLastSelection() {
        List<SubProductLinePart> list = response.getParts();

        if (list == null || list.isEmpty()) return;
        // Returns when there is nothing to undo, or when there are more answers than parts and no
        // part index fits.
        if (selections.isEmpty() || selections.size() > list.size()) return;

        // Removes the answer for part size-1's question name. That is the newest answer only when
        // questions were answered in part order, and nothing changes if no answer has that name.
        SubProductLinePart part = list.get(selections.size() - 1);
        selections.remove(part.getQuestionName());
    }
}
