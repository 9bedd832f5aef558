/*
 * Declares an AndroidInjector type for CitySelectFragment with its abstract
 * AndroidInjector.Builder, nested in a class that holds nothing else.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;

public abstract class CommonDialogActivityModule {

    public interface Subcomponent extends AndroidInjector<CitySelectFragment> {

        abstract class Builder extends AndroidInjector.Builder<CitySelectFragment> {

        }

    }

}
