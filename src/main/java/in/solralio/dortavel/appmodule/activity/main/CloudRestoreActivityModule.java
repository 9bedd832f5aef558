/*
 * Declares an AndroidInjector type for CloudDeleteFragment and its abstract
 * AndroidInjector.Builder; the enclosing abstract class adds no bindings or state of its own.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;

public abstract class CloudRestoreActivityModule {

    public interface Subcomponent extends AndroidInjector<CloudDeleteFragment> {

        abstract class Builder extends AndroidInjector.Builder<CloudDeleteFragment> {
        }

    }

}
