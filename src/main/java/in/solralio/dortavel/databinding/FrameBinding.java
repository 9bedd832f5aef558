/*
 * Abstract binding base that exposes the container FrameLayout as a public final field to
 * subclasses such as ContainerBinding, and passes the local field count through to
 * ViewDataBinding.
 */
package in.solralio.dortavel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    protected FrameBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 android.widget.FrameLayout ContainerFrame) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = ContainerFrame;
    }
}
