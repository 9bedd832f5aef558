package app.common.core.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout

/**
 * Base of the screens that inflate their content into a plain main container: the screen adds its
 * layout there, then sets itself up once the content is in place.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateContent(savedInstanceState: Bundle?, mainContainer: LinearLayout, addToParent: Boolean)

    abstract fun onScreenCreated(savedInstanceState: Bundle?)

    abstract fun containerId(): Int

    abstract fun addToBackStack(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainContainer = LinearLayout(this)
        mainContainer.orientation = LinearLayout.VERTICAL
        setContentView(mainContainer)
        inflateContent(savedInstanceState, mainContainer, true)
        onScreenCreated(savedInstanceState)
    }

    fun resourceProvider(): Resources = resources

    /** Opens the network settings; the screen hears back through onActivityResult with requestCode. */
    fun requestConnection(requestCode: Int) {
        startActivityForResult(Intent(Settings.ACTION_WIRELESS_SETTINGS), requestCode)
    }
}
