/*
 * A Picasso transformation that redraws an image into a same-sized ARGB_8888 bitmap shaped as a
 * rounded rectangle, leaving transparent corners and a transparent margin of inset pixels on each
 * side.
 */
package in.solralio.dortavel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornerTransform implements Transformation {

    private final int radius;
    private final int inset;

    public RoundedCornerTransform(final int radius, final int inset) {
        this.radius = radius;
        this.inset = inset;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader paints source pixels at their own positions, so drawing the rectangle copies
        // only the part of the image that lies inside it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // For a 200x100 source with inset 4, the drawn area runs from (4,4) to (196,96).
        final RectF rectF = new RectF(inset, inset, source.getWidth() - inset, source.getHeight() - inset);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Picasso expects the source to be recycled when the transformation returns a different
        // bitmap.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key for caching, and it differs for each radius and inset.
        return "rounded(radius=" + radius + ", inset=" + inset + ")";
    }
}
