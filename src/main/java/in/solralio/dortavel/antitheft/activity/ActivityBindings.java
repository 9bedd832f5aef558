/*
 * Declares a Dagger AndroidInjector subcomponent and its builder, through which Dagger injects
 * dependencies into HelpFragment instances.
 */
package in.solralio.dortavel.antitheft.activity;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.ui.HelpFragment;

public abstract class ActivityBindings {

    public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
        abstract class Builder extends AndroidInjector.Builder<HelpFragment> {}
    }
}
