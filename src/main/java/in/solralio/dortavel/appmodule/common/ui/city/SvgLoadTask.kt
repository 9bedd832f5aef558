/*
 * Downloads an SVG over HTTP on a background thread and turns it into a PictureDrawable. The first
 * URL string passed to execute is fetched and parsed with AndroidSVG in doInBackground.
 * onPostExecute then gives the result to the optional listener. Any failure comes back as null,
 * which the listener receives as onLoadFailed.
 */
package `in`.solralio.dortavel.appmodule.common.ui.city

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class SvgLoadTask(private val listener: SvgLoadListener?) : AsyncTask<String, Void, Drawable>() {

    override fun doInBackground(vararg varlas: String?): Drawable? {
        return loadSvg(*varlas)
    }

    override fun onPostExecute(res: Drawable?) {
        deliverResult(res)
    }

    protected fun loadSvg(vararg urlStr: String?): Drawable? {

        try {
            // Only the first URL is used; an empty argument list or a null first entry gives null,
            // which reaches the listener as a failure.
            if (urlStr.isNotEmpty() && urlStr[0] != null) {
                val connection = URL(urlStr[0]).openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    // use closes the stream after parsing, and disconnect in finally releases the
                    // connection even if parsing throws.
                    val svg = inputStream.use { SVG.getFromInputStream(it) }
                    return PictureDrawable(svg.renderToPicture())
                } finally {
                    connection.disconnect()
                }

            } else
                return null


        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: SVGParseException) {
            e.printStackTrace()
        }

        // Malformed URLs, I/O errors and parse errors are logged and fall through to this null
        // result.
        return null
    }

    protected fun deliverResult(drawable: Drawable?) {
        // With no listener, both outcomes are silently dropped.
        if (drawable == null) {
            listener?.onLoadFailed()
        } else {
            listener?.onLoadSucceeded(drawable)
        }
    }


    interface SvgLoadListener {
        fun onLoadSucceeded(drawable: Drawable)

        fun onLoadFailed()
    }
}
