/*
 * Collects a user's choices for a fixed product line, product and brand, and turns them into
 * request query parameters. userSelection maps each chosen key to an int value that the two
 * removal methods prune by. toQueryMap writes the ids, the digital flag and the pipe-joined
 * selected keys. The params map and buffer are reused, so each call returns the same map instance
 * and overwrites what an earlier call put in it.
 */
package in.solralio.rules.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Selection {
    private final int productLineId;
    private final int productId;
    private final int brandId;
    private final boolean digital;
    private Map<Integer, Integer> userSelection;
    private Map<String, String> params;
    private StringBuilder buffer;

    public Selection(int productLine, int product, int brand, boolean digital){
        productLineId = productLine;
        productId = product;
        brandId = brand;
        this.digital = digital;
        userSelection = new HashMap<>();
        params = new HashMap<>();
        buffer = new StringBuilder();
    }

    /**
     * Adding an existing key replaces its previous value.
     */
    public void addSelection(Integer key, int value){
        userSelection.put(key, value);
    }

    /**
     * Removes through the iterator so the key set can shrink during the loop without
     * ConcurrentModificationException.
     */
    public void removeByValue(int value) {
        Iterator<Integer> iterator = userSelection.keySet().iterator();
        while(iterator.hasNext()){
            Integer key = iterator.next();
            if(userSelection.get(key) == value){
                iterator.remove();
            }
        }
    }

    /**
     * Strictly greater: with values 1, 2 and 3, removeValuesAbove(2) keeps 1 and 2.
     */
    public void removeValuesAbove(int value) {
        Iterator<Integer> iterator = userSelection.keySet().iterator();
        while(iterator.hasNext()){
            Integer key = iterator.next();
            if(userSelection.get(key) > value){
                iterator.remove();
            }
        }
    }

    public Map<String, String> toQueryMap() {
        params.put("pl", productLineId+"");
        params.put("p", productId+"");
        params.put("b", brandId+"");
        params.put("di", digital? "1": "0");


        buffer.setLength(0);
        // Only keys are sent, in HashMap iteration order, not in insertion order.
        for(Integer key: userSelection.keySet()){
            buffer.append(key);
            buffer.append("|");
        }
        // Drops the trailing pipe: keys 4 and 7 build "4|7|", which becomes "4|7"; an empty
        // selection gives "".
        params.put("s", buffer.length() > 0 ? buffer.substring(0, buffer.length()-1):"");
        //clear it for reuse
        buffer.setLength(0);
        return params;
    }

    @Override
    public String toString() {
        return "Selection{" +
                "productLineId=" + productLineId +
                ", productId=" + productId +
                ", brandId=" + brandId +
                ", userSelection=" + userSelection +
                '}';
    }
}
