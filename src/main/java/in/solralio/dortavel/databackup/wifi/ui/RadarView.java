/*
 * Draws a radar display with three rings and a center dot on every frame. While spinning it adds a
 * rotating 90-degree gradient wedge; otherwise it shows device icons placed around the center. A
 * data-set observer on the adapter rebuilds one RadarItem per entry, each at the next 30-degree
 * step on a randomly chosen orbit. Spinning sustains itself by invalidating at the end of each
 * frame until stopSweep clears the flag. A press is hit-tested against the icons, and a release
 * inside the same icon reports its index and adapter item to the PeerListener.
 */
package in.solralio.dortavel.databackup.wifi.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import in.solralio.dortavel.databackup.common.util.DimenUtils;
import in.solralio.dortavel.databackup.wifi.listener.PeerListener;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Random;

public class RadarView extends ImageView implements View.OnTouchListener {

    //region Fields
    private static final String TAG = "Data Backup Activity";
    private ArrayList<RadarItem> items = new ArrayList<>();
    private Paint ringPaint;
    /**
     * Current wedge rotation in degrees, advanced by increaseFactor on each spinning frame.
     */
    private float rotationAngle;
    private SweepGradient sweepGradient;
    private Paint sweepPaint;
    /**
     * Degrees added per frame; at the default of 3, a full turn takes about 120 frames.
     */
    private float increaseFactor = 3;
    private Random random = new Random();
    /**
     * Holds the angle handed to the next RadarItem. It starts at 30 and grows by 30 per item
     * created, and is set back to 30 whenever the items are rebuilt.
     */
    private int orbitRadius = 30;
    /**
     * Half of 33 dp in pixels, used to shift drawing so that a view of that size is centered on
     * its item position.
     */
    private int iconOffset;
    private boolean showItems;
    private boolean spinning;
    private SearchFragment.DeviceAdapter adapter;
    private Rect touchRect;
    private PeerListener searchedItemListener;
    private int selectedIndex;
    /**
     * 130 dp in pixels, the same radius as the outermost ring, so the wedge reaches that ring.
     */
    private int sweepRadius;
    private RectF sweepBounds;
    //endregion

    public RadarView(Context context) {
        super(context);
        init();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1);
        ringPaint.setColor(Color.parseColor("#1c1434"));
        setOnTouchListener(this);

        iconOffset = (DimenUtils.dpToPx(getContext(), 33)) / 2;
        sweepPaint = new Paint();
        sweepRadius = DimenUtils.dpToPx(getContext(), 130);
        sweepPaint.setStrokeWidth(sweepRadius);
        sweepPaint.setColor(Color.RED);
        sweepPaint.setStrokeCap(Paint.Cap.SQUARE);
        sweepPaint.setStyle(Paint.Style.FILL);
    }

    int[] gradientColors = {
            Color.parseColor("#003EB6B5"),
            Color.parseColor("#553EB6B5")
    };

    /**
     * The second stop at 0.25 of the circle is 90 degrees, which matches the 90-degree arc drawn
     * in onDraw, so the color ramp fits the wedge.
     */
    float[] gradientPositions = {
            0f,
            0.25f
    };

    @Override
    protected void onDraw(Canvas canvas) {
        drawRings(canvas);

        // Icons are drawn only when not spinning and only after showItems is set, so the wedge and
        // the icons never appear in the same frame.
        if (!spinning) {
            if (showItems) {
                for (RadarItem item : items) {
                    canvas.save();
                    canvas.translate(item.getX() - iconOffset, item.getY() - iconOffset);
                    item.getView().draw(canvas);
                    canvas.restore();
                }
            }
        } else {
            advanceRotation();
            canvas.save();
            // The arc is always drawn from 0 to 90 degrees, and rotating the canvas about the view
            // center is what turns it.
            canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);

            // Built on the first spinning frame, when getWidth and getHeight give the laid-out
            // size; the shader and bounds are reused on every frame after that.
            if (sweepGradient == null) {
                sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2,
                        gradientColors,
                        gradientPositions);
                sweepPaint.setShader(sweepGradient);
                sweepBounds = new RectF(getWidth() / 2 - sweepRadius,
                        getHeight() / 2 - sweepRadius,
                        getWidth() / 2 + sweepRadius,
                        getHeight() / 2 + sweepRadius);
            }
            canvas.drawArc(sweepBounds, 0, 90, true, sweepPaint);
            canvas.restore();

            // Requesting another frame from inside onDraw keeps the animation running. Once
            // spinning is false this branch is skipped and the loop ends.
            invalidate();
        }
    }

    /**
     * The paint style and color are set again on each call because the center dot below switches
     * the same Paint to FILL with another color.
     */
    private void drawRings(Canvas canvas) {
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DimenUtils.dpToPx(getContext(), 1));
        ringPaint.setColor(Color.parseColor("#1c1434"));

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, DimenUtils.dpToPx(getContext(), 50), ringPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, DimenUtils.dpToPx(getContext(), 95), ringPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, DimenUtils.dpToPx(getContext(), 130), ringPaint);

        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.parseColor("#3EB6B5"));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, DimenUtils.dpToPx(getContext(), 2), ringPaint);
    }

    /**
     * Example at the default step of 3: after 120 frames the angle is exactly 360, which is not
     * past the limit, so it resets to 0 only on the next frame, at 363.
     */
    private void advanceRotation() {
        rotationAngle += increaseFactor;
        if (rotationAngle > 360) {
            rotationAngle = 0;
        }
    }

    public void setIncreaseFactor(float increaseFactor) {
        this.increaseFactor = increaseFactor;
    }

    public void startSweep() {
        spinning = true;
        postInvalidate();
    }

    public void stopSweep() {
        // Only clears the flag. The frame already requested draws once more without the wedge and
        // then ends the loop.
        spinning = false;
    }

    public void setShowItems(boolean showItems) {
        this.showItems = showItems;
    }


    public void setArrayAdapter(SearchFragment.DeviceAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                RadarView.this.showItems = true;

                // Items are rebuilt from scratch on every change and the angle counter is reset,
                // so the first entry always lands at 30 degrees. Positions use the view size at
                // this moment.
                items.clear();
                orbitRadius = 30;
                for (int i = 0; i < adapter.getCount(); i++) {
                    RadarItem item = new RadarItem(adapter.createDeviceView(i));
                    items.add(item);
                }

                postInvalidate();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean eventHandled = false;
        Log.d(TAG, "touch " + motionEvent.getAction());

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchRect == null) {
                    touchRect = new Rect();
                }
                touchRect.setEmpty();
                Log.d(TAG, motionEvent.getX() + "touch " + motionEvent.getY());

                for (int i = 0; i < items.size(); i++) {
                    RadarView.RadarItem radarItem = items.get(i);
                    View radarView = radarItem.getView();
                    // Starts from the view's own drawing rectangle to get its size, then moves it
                    // so it is centered horizontally on the item, with its top iconOffset above
                    // the item's y.
                    radarView.getDrawingRect(touchRect);

                    touchRect.offsetTo(((int) radarItem.getX()) - radarView.getWidth() / 2,
                             (((int) radarItem.getY()) - iconOffset));
                    if (touchRect.contains(((int) motionEvent.getX()), ((int) motionEvent.getY()))) {
                        // The first item in list order that contains the point wins. Returning
                        // true claims the gesture, so the matching release reaches this listener.
                        selectedIndex = i;
                        eventHandled = true;
                        return eventHandled;
                    }
                }
                Log.d(TAG, "touch " + touchRect);
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, motionEvent.getX() + "touch " + motionEvent.getY());
                // touchRect still holds the bounds of the item hit on press, so the listener fires
                // only when the finger lifts inside that same item.
                if (touchRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    if (searchedItemListener != null) {
                        searchedItemListener.onPeerChanged(selectedIndex, adapter.getItem(selectedIndex));
                    }
                }
                break;
        }

        return eventHandled;
    }

    public void setSearchedItemClickListner(PeerListener searchedItemClickListner) {
        this.searchedItemListener = searchedItemClickListner;
    }

    /**
     * Icon placed on the radar. Its position is fixed at construction from the view's current
     * size, a random radius and the next angle taken from the shared counter.
     */
    public class RadarItem {
        private float posX, posY;
        private View view;
        private float radius;
        private int angle;

        public RadarItem(View view) {
            this.view = view;
            this.radius = randomRadius();
            // Takes the shared counter before advancing it, so successive items get 30, 60, 90 and
            // so on. The value is in degrees and is converted to radians for Math.cos and Math.sin.
            this.angle = orbitRadius;
            advanceOrbit();

            Log.d(TAG, angle + "");
            // Example: at angle 30 with an 80 dp radius, x is the center plus about 0.866 of the
            // radius and y is the center plus half of it. Because y grows downward on screen,
            // increasing angles run clockwise.
            this.posX = (float) (RadarView.this.getWidth() / 2 + (radius * Math.cos(Math.toRadians(angle))));

            this.posY = (float) (RadarView.this.getHeight() / 2 + (radius * Math.sin(Math.toRadians(angle))));
        }

        private void advanceOrbit() {
            orbitRadius = orbitRadius + 30;
        }

        /**
         * Picks one of two orbits, 115 dp or 80 dp, with equal chance.
         */
        public float randomRadius() {

            float radius = 0;
            switch (random.nextInt(2)) {
                case 0:
                    radius = DimenUtils.dpToPx(RadarView.this.getContext(), 115);
                    break;
                case 1:
                    radius = DimenUtils.dpToPx(RadarView.this.getContext(), 80);
                    break;

                default:
                    radius = DimenUtils.dpToPx(RadarView.this.getContext(), 115);
            }

            return radius;
        }

        public View getView() {
            return this.view;
        }

        public float getX() {
            return this.posX;
        }

        public float getY() {
            return this.posY;
        }
    }
}
