/*
 * Declares a member injector for SubProductLineActivity, whose nested AndroidInjector.Builder
 * subclass is given the activity instance and then builds the injector.
 */
package in.solralio.dortavel.util.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;

public abstract class SubProductLineActivityModule {

    public interface SubProductLineActivitySubcomponent extends AndroidInjector<SubProductLineActivity> {
        abstract class SubProductLineActivitySubcomponentBuilder extends AndroidInjector.Builder<SubProductLineActivity> {
        }
    }
}
