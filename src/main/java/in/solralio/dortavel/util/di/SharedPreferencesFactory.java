/*
 * Opens SharedPreferences lazily: each get asks the provider for the Application, then
 * ApplicationModule.provideSharedPreferences opens the private file named PREFERENCES. A null
 * result is rejected by checkNotNull, which throws with the given message.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferencesFromProvider(applicationProvider);
    }

    public static SharedPreferences provideSharedPreferencesFromProvider(
            Provider<Application> applicationProvider) {
        // The provider is read only when this is called, so no Application has to exist when the
        // factory is constructed.
        return createSharedPreferences(applicationProvider.get());
    }

    public static SharedPreferences createSharedPreferences(Application application) {
        return Preconditions.checkNotNull(ApplicationModule.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
