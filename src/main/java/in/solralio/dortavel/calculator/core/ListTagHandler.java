/*
 * Html.fromHtml calls handleTag for list tags it does not render itself. ul and ol only set the
 * current list type, and each li inserts a new line followed by a bullet, or by a tab and the
 * running number.
 */
package in.solralio.dortavel.calculator.core;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Renders ul/ol list items
 * on calculator textviews
 */
public class ListTagHandler implements Html.TagHandler {
    private boolean openPending = true;
    private String listType = null;
    /**
     * One counter, reset to one whenever an ordered list opens.
     */
    private int itemNumber = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if(tag.equals("ul")) listType = "ul";
        else if(tag.equals("ol")){
            listType = "ol";
            if(opening) itemNumber = 1;
        }
        if(tag.equals("li")){
            if(listType.equals("ul")){
                // The li branch ignores the opening flag and relies on open and close calls
                // alternating. The open call writes the marker and clears openPending, and the
                // close call only sets it back.
                if(openPending == true){
                    output.append("\n").append(Html.fromHtml("&#8226")).append(" ");
                    openPending = false;
                }else{
                    openPending = true;
                }
            }else{
                if(openPending == true){
                    output.append("\n\t").append(String.valueOf(itemNumber)).append(". ");
                    openPending = false;
                    itemNumber++;
                }else{
                    openPending = true;
                }
            }
        }
    }
}
