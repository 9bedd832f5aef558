/*
 * Declares an AndroidInjector type for MenuFragment plus its abstract AndroidInjector.Builder; the
 * outer abstract class carries no bindings or state.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.common.ui.drawer.MenuFragment;

public abstract class CommonDetailActivityModule {

    public interface Subcomponent extends AndroidInjector<MenuFragment> {

        abstract class Builder extends AndroidInjector.Builder<MenuFragment> {

        }

    }

}
