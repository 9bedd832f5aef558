package in.solralio.dortavel.util.di;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * Injector factories by class, answering every class it does not hold with one fallback factory,
 * so a DispatchingAndroidInjector built on it injects any instance.
 */
final class FallbackInjectorMap<T> extends HashMap<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> {
    private final Provider<AndroidInjector.Factory<? extends T>> fallback;

    FallbackInjectorMap(Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> map,
                        Provider<AndroidInjector.Factory<? extends T>> fallback) {
        super(map);
        this.fallback = fallback;
    }

    @Override
    public Provider<AndroidInjector.Factory<? extends T>> get(Object key) {
        Provider<AndroidInjector.Factory<? extends T>> provider = super.get(key);
        return provider != null ? provider : fallback;
    }
}
