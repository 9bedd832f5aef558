package in.solralio.dortavel.calculator.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Drawn straight onto a canvas by drawAt, so it inflates, measures and lays itself out once in the
 * constructor.
 */
public abstract class MarkerBase extends RelativeLayout{

    public MarkerBase(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {

        // With a non-null root, inflate attaches the layout and returns the root, so inflated is
        // this view.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);

        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        /*
         * Measure the view for the measured dimensions width and height to be correctly set.
         */
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Gives getWidth and getHeight real values, which the x and y offsets depend on.
        inflated.layout(0, 0, inflated.getMeasuredWidth(),
                inflated.getMeasuredHeight());
    }


    public void drawAt(Canvas canvas, float posX, float posY) {
        float translateX = posX + getXOffset();
        float translateY = posY + getYOffset();

        // Example: posX 200 with x-offset -60 draws the left edge at 140. The canvas is translated
        // back afterwards so later drawing is unaffected.
        canvas.translate(translateX, translateY);
        draw(canvas);
        canvas.translate(-translateX, -translateY);
    }


    /**
     * Updates the view for the given {@link Entry}.
     *
     * @param e the Entry for which to update the view
     */
    public abstract void updateEntry(Entry e);

    /**
     * Sets how the marker is aligned and by how much it is shifted.
     *
     * @param alignement the alignment of the marker
     * @param offset the horizontal shift
     */
    public abstract void setAlignment(Alignment alignement, float offset);

    /**
     * Returns the x-coordinate at which this MarkerView must be drawn.
     *
     * @return the x-offset for this MarkerView
     */
    public abstract int getXOffset();

    /**
     * Returns the y-coordinate at which this MarkerView must be drawn.
     *
     * @return the y-offset for this MarkerView
     */
    public abstract int getYOffset();

    public enum Alignment {
        LEFT, RIGHT, MEDIUM
    }

}
