/*
 * Declares an AndroidInjector type for DrawerFragment and its abstract AndroidInjector.Builder;
 * the outer class holds no bindings or state.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerFragment;

public abstract class CommonListActivityModule {

    public interface Subcomponent extends AndroidInjector<DrawerFragment> {

        abstract class Builder extends AndroidInjector.Builder<DrawerFragment> {

        }

    }

}
