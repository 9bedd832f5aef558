package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the interface of com.android.databinding:viewbinding (not served), which the data
 * binding library's ViewDataBinding implements: a binding hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
