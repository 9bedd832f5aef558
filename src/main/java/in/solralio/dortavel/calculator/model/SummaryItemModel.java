package in.solralio.dortavel.calculator.model;

/**
 * One line of the quote report's device summary: a check and whether the device passed it.
 */
public class SummaryItemModel {

    private final String label;
    private final boolean passed;

    public SummaryItemModel(String label, boolean passed) {
        this.label = label;
        this.passed = passed;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPassed() {
        return passed;
    }
}
