/*
 * Declares an injector interface for VolumeFragment, with an abstract builder base extending
 * Dagger's AndroidInjector.Builder for that fragment.
 */
package in.solralio.dortavel.calculator.di;

import dagger.android.AndroidInjector;
import in.solralio.dortavel.calculator.fragment.VolumeFragment;

public abstract class VolumeFragmentBinding {

    public interface Builder extends AndroidInjector<VolumeFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<VolumeFragment> {

        }
    }
}
