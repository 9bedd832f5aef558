/*
 * Immutable chart point holding float x and y coordinates and a text label; the copy constructor
 * duplicates all three values from another Entry.
 */
package in.solralio.dortavel.calculator.graph;

public class Entry {

	private final float x;
	private final float y;
	private final String label;

	public Entry(float x, float y, String label) {
		this.x = x;
		this.y = y;
		this.label = label;
	}

	public Entry(Entry e) {

		this.x = e.x;
		this.y = e.y;
		this.label = e.label;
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

	public String toString() {
		return "Entry{" + "x=" + x + ", y=" + y + ", label='" + label + '\''
				+ '}';
	}
}
