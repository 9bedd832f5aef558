/*
 * Returns a new FragmentHelper on each request: get calls createHelper, which calls
 * provideHelperChecked, which calls ApplicationModule.provideHelper and rejects a null result.
 */
package in.solralio.dortavel.util.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import in.solralio.dortavel.util.FragmentHelper;

public final class AppHelperFactory implements Factory<FragmentHelper> {
    private static final AppHelperFactory INSTANCE = new AppHelperFactory();

    @Override
    public FragmentHelper get() {
        return createHelper();
    }

    public static FragmentHelper createHelper() {
        return provideHelperChecked();
    }

    public static FragmentHelper provideHelperChecked() {
        // If provideHelper returns null, checkNotNull throws a NullPointerException with this
        // message instead of passing null on.
        return Preconditions.checkNotNull(ApplicationModule.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
