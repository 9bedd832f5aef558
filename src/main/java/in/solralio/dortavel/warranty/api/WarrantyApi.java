/*
 * Declares a Dagger AndroidInjector for WarrantyFragment, with its builder, nested inside an
 * abstract holder class that has no other members.
 */
package in.solralio.dortavel.warranty.api;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.warranty.WarrantyFragment;

public abstract class WarrantyApi {

    public interface WarrantyService extends AndroidInjector<WarrantyFragment> {
        abstract class Builder extends AndroidInjector.Builder<WarrantyFragment> {
        }
    }
}
