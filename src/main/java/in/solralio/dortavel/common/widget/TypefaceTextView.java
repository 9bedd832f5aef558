/*
 * TextView that applies a font asset chosen by a typeface index attribute and draws its text moved
 * vertically by half of text size minus line height. Constructors with attributes obtain the
 * typefaceText array, and applyAttributes reads position 0 (default 0), passes it to
 * setTypefaceByIndex and then recycles the array; the context-only constructor skips all of this.
 */
package in.solralio.dortavel.common.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import in.solralio.dortavel.AppResources.Styleable;

public class TypefaceTextView extends TextView {
    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) throws TextFontException {
        super(context, attrs);
        applyAttributes(context.obtainStyledAttributes(attrs, Styleable.typefaceText), attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) throws TextFontException {
        super(context, attrs, defStyleAttr);
        applyAttributes(context.obtainStyledAttributes(attrs, Styleable.typefaceText, defStyleAttr, -1), attrs);
    }

    private void applyAttributes(TypedArray a, AttributeSet attrs) throws TextFontException {
        int typeface = a.getInt(0, 0);
        setTypefaceByIndex(typeface);
        a.recycle();
    }

    private void setTypefaceByIndex(int typefaceNumber) throws TextFontException {
        // In layout previews no asset is loaded and the default font stays.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = null;
        AssetManager assets = getResources().getAssets();
        String fontName = null;
        switch (typefaceNumber) {
            // Index 0 is the only mapped font. A NullPointerException from createFromAsset is
            // printed and ignored, leaving the default font; other exceptions are rethrown as
            // TextFontException.
            case 0:{
                fontName = "Montserrat-Light.otf";
                try {
                    typeface = Typeface.createFromAsset(assets, fontName);
                }
                catch(NullPointerException e){
                    e.printStackTrace();
                }
                catch(Exception e){
                    throw new TextFontException(fontName + " file not found in assest folder");
                }
                break;
            }
            default:
                break;
        }
        if(typeface != null)
            setTypeface(typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When line height exceeds text size the shift is negative, e.g. (30 - 36) / 2 = -3 px
        // moves the text up.
        canvas.translate(0,(getTextSize() - getLineHeight())/2);
        super.onDraw(canvas);
    }
}
