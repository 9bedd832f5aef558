package in.solralio.dortavel.calculator.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A marker drawn onto another view's canvas rather than placed in a layout, so it measures and
 * lays itself out.
 */
public abstract class BaseMarkerView extends RelativeLayout {
    public BaseMarkerView(Context context, int markerViewId) {
        super(context);
        setupLayoutResource(markerViewId);
    }

    /**
     * Inflates the given layout into this view and lays it out at its measured size.
     *
     * @param layoutResource the layout resource to inflate
     */
    private void setupLayoutResource(int layoutResource) {
        // With a non-null root, inflate adds the layout to this view and returns this view, so the
        // params and measuring below apply to the marker itself.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED lets the content take its natural wrap-content size.
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());

    }

    /**
     * Draws this view at the given position, shifted by its X and Y offsets.
     *
     * @param canvas the canvas on which the view has to be drawn
     * @param posX   origin position X of the drawing point.
     * @param posY   origin position Y of the drawing point.
     */
    public void drawAt(Canvas canvas, float posX, float posY) {
        // offset
        float dx = posX + getXOffset();
        // getYOffset is negative, so the view is drawn above posY.
        float dy = posY + getYOffset();
        // draw the view at the specified position
        canvas.translate(dx, dy);
        draw(canvas);
        // Undoes the translation so later drawing on the canvas is not offset.
        canvas.translate(-dx, -dy);
    }

    /**
     * Updates the marker's content with the given entry.
     *
     * @param entry [ChartEntry] that contains the data to be displayed on the Marker.
     */
    public abstract void updateMarker(ChartEntry entry);

    /**
     * Specify an alignment strategy to draw the view.
     *
     * @param alignment    to choose from {Left, Right, Medium} alignment.
     * @param displacement the amount of displacement by which the view must be shifted.
     */
    public abstract void setAlignment(Alignment alignment, float displacement);


    /**
     * @return the offset X by which the view must be moved with reference to the original draw
     * position.
     */
    public abstract int getXOffset();

    /**
     * @return the offset Y by which the view must be moved with reference to the original draw
     * position.
     */
    public abstract int getYOffset();

    public enum Alignment {
        LEFT, RIGHT, MEDIUM
    }
}
