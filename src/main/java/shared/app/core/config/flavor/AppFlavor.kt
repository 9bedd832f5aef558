package shared.app.core.config.flavor

/**
 * The app's flavours: the default sell app and the recycle one.
 */
enum class AppFlavor {
    DEFAULT, RECYCLE
}
