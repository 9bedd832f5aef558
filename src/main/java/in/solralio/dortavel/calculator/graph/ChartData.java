/*
 * Holds a copy of the chart's entries, their X and Y extremes, and the marker and label settings,
 * and converts between data values and the unit range 0..1 used by the view. The constructor scans
 * the entries once to find the bounds and to index them by X truncated to int. toPoint and
 * toDataPoint then map through those bounds in opposite directions, and findEntryAt looks up an
 * entry from a fractional X.
 */
package in.solralio.dortavel.calculator.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartData {
    private final List<ChartEntry> entries = new ArrayList<>();
    /**
     * Keyed by X truncated toward zero, so when several entries share the same integer X only the
     * last one in the list is kept.
     */
    private final Map<Integer, ChartEntry> entriesByX = new HashMap<>();
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;
    private boolean markerEnabled;
    private int markerIndex;
    private boolean labelsVisible;

    public ChartData(List<ChartEntry> entries, int markerIndex, boolean markerEnabled, boolean labelsVisible) {
        this.markerEnabled = markerEnabled;
        this.entries.addAll(entries);
        this.markerIndex = markerIndex;
        this.labelsVisible = labelsVisible;

        // Needs a non-empty list: the bounds start from the first entry, and the loop then widens
        // them.
        maxX = minX = this.entries.get(0).getX();
        maxY = minY = this.entries.get(0).getY();
        for (ChartEntry point : this.entries) {
            if (point.getY() <= minY) {
                minY = point.getY();
            }
            if (point.getY() > maxY) {
                maxY = point.getY();
            }
            if (point.getX() <= minX) {
                minX = point.getX();
            }
            if (point.getX() > maxX) {
                maxX = point.getX();
            }
            entriesByX.put((int) point.getX(), point);
        }
    }

    /**
     * Maps an entry to 0..1 on both axes; e.g. with X running from 2 to 6, an entry at X 3 gives
     * 0.25.
     */
    protected float[] toPoint(ChartEntry entry) {
        final float x = normalize(entry.getX(), minX, maxX);
        final float y = normalize(entry.getY(), minY, maxY);
        return new float[]{x, y};
    }

    protected float[] toDataPoint(float[] point) {
        final float x = denormalize(point[0], minX, maxX);
        final float y = denormalize(point[1], minY, maxY);
        return new float[]{x, y};
    }

    public List<ChartEntry> getEntries() {
        return entries;
    }

    private float normalize(float v, float min, float max) {
        return (v - min) / (max - min);
    }

    /**
     * Inverse of normalize: 0.25 with min 2 and max 6 gives 0.25 * 4 + 2 = 3.
     */
    private float denormalize(float value, float min, float max) {
        return value * (max - min) + min;
    }

    /**
     * Floors the position and clamps it between 0 and the number of distinct integer keys, then
     * returns the entry stored under that key, or null if none is stored; e.g. 2.7 looks up key 2.
     */
    public ChartEntry findEntryAt(float xPos) {
        int indexFloor = (int) Math.floor(xPos);
        indexFloor = Math.max(indexFloor, 0);
        indexFloor = Math.min(entriesByX.size(), indexFloor);
        return entriesByX.containsKey(indexFloor) ? entriesByX.get(indexFloor) : null;
    }

    public boolean isMarkerEnabled() {
        return markerEnabled;
    }

    public int getMarkerIndex() {
        return markerIndex;
    }

    public boolean hasLabels() {
        return labelsVisible;
    }
}
