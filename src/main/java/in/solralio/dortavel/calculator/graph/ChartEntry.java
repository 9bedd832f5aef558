/*
 * Immutable data point holding an X, a Y and a text label. The copy constructor duplicates all
 * three fields, and ChartView uses it to hand the marker its own instance.
 */
package in.solralio.dortavel.calculator.graph;

public class ChartEntry {
    private final float x;
    private final float y;
    private final String label;

    public ChartEntry(float x, float y, String label) {
        this.x = x;
        this.y = y;
        this.label = label;
    }

    public ChartEntry(ChartEntry point) {
        this.x = point.x;
        this.y = point.y;
        this.label = point.label;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "Entry{" +
                "x=" + x +
                ", y=" + y +
                ", label='" + label + '\'' +
                '}';
    }

}
