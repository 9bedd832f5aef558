package in.solralio.dortavel.appmodule.legal;

import dagger.android.AndroidInjector;

import in.solralio.dortavel.user_module.ui.HelpFragment;

public abstract class LegalModule {

    public interface LegalSubcomponent extends AndroidInjector<HelpFragment> {
        abstract class LegalSubcomponentBuilder extends AndroidInjector.Builder<HelpFragment> {
        }
    }
}
