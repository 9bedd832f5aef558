// Stand-in for React Native's DefaultNewArchitectureEntryPoint: no native libraries to load here.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    val fabricEnabled: Boolean = false

    @JvmStatic
    fun load() {
    }
}
