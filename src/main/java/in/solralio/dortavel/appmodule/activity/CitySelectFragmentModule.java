/*
 * Declares an AndroidInjector subcomponent with an abstract Builder, through which
 * CitySelectFragment instances get their members injected by Dagger.
 */
package in.solralio.dortavel.appmodule.activity;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;

public abstract class CitySelectFragmentModule {
    public interface CitySelectFragmentSubcomponent extends AndroidInjector<CitySelectFragment> {
        abstract class Builder extends AndroidInjector.Builder<CitySelectFragment> {}
    }
}
