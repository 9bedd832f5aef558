/*
 * Holds one search suggestion. Its text (taken from a product name), category and count are set in
 * the constructor, and only the note can change later. SuggestionSelectListener receives instances
 * when a suggestion is picked.
 */
package in.solralio.dortavel.appmodule.resource.search;

public class SearchSuggestion {
    private String text;
    private String category;
    private int count;
    private String note;

    public SearchSuggestion(String productName, String category, int count) {
        this.text = productName;
        this.category = category;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
