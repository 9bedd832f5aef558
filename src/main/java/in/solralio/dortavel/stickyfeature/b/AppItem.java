/*
 * Holds one list entry's data, serializable except for its transient icon, and orders entries by
 * name and then by newest timestamp first.
 */
package in.solralio.dortavel.stickyfeature.b;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppItem
    implements Serializable, Comparable
{
	
    public String label;
    public boolean enabled;
    public int index;
    public transient Drawable icon;
    public String name;
    public boolean selected;
    public long timestamp;
    public int priority;

    public int compareTo(Object obj)
    {
        return compareByNameAndTime((AppItem)obj);
    }

    public AppItem(String s, int i, int j)
    {
        enabled = true;
        name = s;
        index = i;
        priority = j;
    }

    public int compareByNameAndTime(AppItem appitem)
    {
        // Equal names fall back to timestamp in reverse: with timestamps 5 and 9, the entry at 5
        // returns 1, so the one at 9 sorts first.
        if(name.compareTo(appitem.name) == 0)
        {
            if(timestamp < appitem.timestamp)
                return 1;
            return timestamp != appitem.timestamp ? -1 : 0;
        } else
        {
            return name.compareTo(appitem.name);
        }
    }

    public AppItem()
    {
        enabled = true;
    }
}
