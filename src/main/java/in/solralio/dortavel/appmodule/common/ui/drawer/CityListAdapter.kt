/*
 * Shows a list of CityInfo entries in a RecyclerView, either as name-only rows or as grid cells
 * with an image. The layout is chosen once, from the constructor's viewType, and applies to every
 * item. onCreateViewHolder goes through createCityViewHolder, and onBindViewHolder binds
 * cities[position] to the holder. Each holder keeps the city it was last bound to, so a tap
 * reports that city to listener. Grid cells load raster images through ImageLoader and SVG URLs
 * through SvgLoadTask.
 */
package `in`.solralio.dortavel.appmodule.common.ui.drawer

import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solralio.dortavel.R

import `in`.solralio.dortavel.appmodule.resource.cities.CityInfo
import `in`.solralio.dortavel.util.helper.ImageLoader

class CityListAdapter(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CityClickListener? = null
    /**
     * Read by position in bindViewHolder, and its size is reported by getItemCount.
     */
    var cities = ArrayList<CityInfo>()
    /*0 for list
    * 1 for grid*/
    abstract class CityViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        abstract fun bind(cityInfo: CityInfo)
    }

    inner class CityNameViewHolder(itemView: View) : CityViewHolder(itemView), View.OnClickListener{
        private val nameView: TextView = itemView.findViewById<View>(R.id.tv_city_name) as TextView
        /**
         * Set in bind and read by onClick, so a click always reports the city shown in this row.
         */
        private lateinit var cityInfo:CityInfo
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            listener?.onCitySelected(cityInfo)
        }

        override fun bind(cityInfo: CityInfo) {
            this.cityInfo = cityInfo
            nameView.text = cityInfo.cityName
        }
    }

    inner class CityGridViewHolder(itemView: View) : CityViewHolder(itemView), View.OnClickListener{
        private val nameView: TextView = itemView.findViewById<View>(R.id.tvg_city_name) as TextView
        val imageView: ImageView = itemView.findViewById<View>(R.id.ivg_city_image) as ImageView
        private lateinit var cityInfo:CityInfo
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            listener?.onCitySelected(cityInfo)
        }

        override fun bind(cityInfo: CityInfo) {
            this.cityInfo = cityInfo
            nameView.text = cityInfo.cityName

            // Clears the old image first, so a recycled cell does not show the previous city's
            // picture while the new one loads or when imageUrl is null.
            imageView.setImageDrawable(null)
            if (cityInfo?.imageUrl != null){
                // Any URL containing "svg" anywhere goes to SvgLoadTask; every other URL goes to
                // ImageLoader with a placeholder.
                if (!cityInfo.imageUrl!!.contains("svg")){
                    ImageLoader.loadUrl(cityInfo.imageUrl!!)
                            .placeholder(R.mipmap.empty_image).into(imageView)
                } else {
                    val svgLoadTask = SvgLoadTask(object :SvgLoadTask.SvgLoadListener{
                        override fun onLoadFailed() {
                            println("sc")
                        }

                        override fun onLoadSucceeded(drawable: Drawable) {
                            // The holder may be rebound to another city before this async load
                            // finishes. The reference check drops a drawable that belongs to the
                            // earlier city.
                            if (this@CityGridViewHolder.cityInfo !== cityInfo) return
                            imageView.setImageDrawable(drawable)
                        }
                    })
                    svgLoadTask.execute(cityInfo.imageUrl)
                }
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because createCityViewHolder only returns CityViewHolder subclasses.
        bindViewHolder(holder as CityViewHolder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return createCityViewHolder(parent,type)
    }
    fun createCityViewHolder(parent: ViewGroup,viewType: Int): CityViewHolder {
        // Decides by the adapter's viewType, not the parameter: 1 gives grid cells, while 0 and
        // any other value give name rows.
        return when(this.viewType){
            0 -> { CityNameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.city_name,parent,false)) }
            1 -> { CityGridViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.city_grid,parent,false)) }
            else -> { CityNameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.city_name,parent,false)) }
        }
    }

    fun bindViewHolder(holder:CityViewHolder,position: Int){
        holder.bind(cities[position])
    }

    override fun getItemCount(): Int {
        return cities.size
    }


}
