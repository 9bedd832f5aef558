/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * SubProductLineFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.fragment.SubProductLineFragment;

public abstract class SubProductLineFragmentModule {
    public interface SubProductLineFragmentSubcomponent extends AndroidInjector<SubProductLineFragment> {
        abstract class Builder extends AndroidInjector.Builder<SubProductLineFragment> {}
    }
}
