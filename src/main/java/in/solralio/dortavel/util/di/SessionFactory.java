/*
 * Builds a new Preferences on every get. It pulls SharedPreferences from the injected provider,
 * wraps them through ApplicationModule.provideSession and rejects a null result. The static
 * methods run the same path without needing a factory instance.
 */
package in.solralio.dortavel.util.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import in.solralio.dortavel.util.Preferences;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Preferences> {
    /**
     * This provider is queried on every get, so its own scoping decides whether the same
     * SharedPreferences is reused each time.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public SessionFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Preferences get() {
        return provideSessionFromProvider(preferencesProvider);
    }

    public static Preferences provideSessionFromProvider(Provider<SharedPreferences> preferencesProvider) {
        return createSession(preferencesProvider.get());
    }

    public static Preferences createSession(SharedPreferences preferences) {
        // A null result from provideSession makes checkNotNull throw a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(ApplicationModule.provideSession(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
