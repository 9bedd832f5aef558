// Stand-in for React Native's ReactApplication (the React Native host cannot be had here): the
// application gives the host that runs its native modules.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}
