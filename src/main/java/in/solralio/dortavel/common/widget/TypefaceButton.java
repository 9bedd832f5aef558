/*
 * Button that loads its font from the app's assets according to a typeface index set in XML or a
 * style. The attribute-taking constructors pass their style arguments to applyAttributes, which
 * reads the index and hands it to setTypefaceByIndex; the context-only constructor keeps the
 * default font.
 */
package in.solralio.dortavel.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import in.solralio.dortavel.AppResources.Styleable;

public class TypefaceButton extends Button {
    public TypefaceButton(Context context) {
        super(context);
    }

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, -1, -1);
    }

    public TypefaceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr, -1);
    }

    @TargetApi(21)
    public TypefaceButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void applyAttributes(Context c, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray a = c.obtainStyledAttributes(attrs, Styleable.typefaceText, defStyleAttr, defStyleRes);
        // A missing attribute yields 0, which still selects the asset font.
        int typeface = a.getInt(0, 0);
        setTypefaceByIndex(typeface);
        a.recycle();
    }

    private void setTypefaceByIndex(int typefaceNumber){
        // Layout previews in the editor skip asset loading and keep the default font.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = null;
        AssetManager assets = getResources().getAssets();
        // Only index 0 maps to a font; any other value leaves the typeface unchanged. Nothing here
        // catches errors from createFromAsset, so they propagate out of the constructor.
        switch (typefaceNumber) {
            case 0:{
                typeface = Typeface.createFromAsset(assets, "Montserrat-Light.otf");
                break;
            }
            default:
                break;
        }
        if(typeface != null)
            setTypeface(typeface);
    }
}
