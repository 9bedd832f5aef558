package app.main.core.module.home.productline.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import `in`.solralio.dortavel.module.home.api.ServiceList

/**
 * The services of a list handed in "all_services_list" (active ones first), under its banner
 * ("key_img_path") and "description"; each may be missing.
 */
class ProductLineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context)
        page.orientation = LinearLayout.VERTICAL
        arguments?.getString("key_img_path")?.let { url ->
            val banner = ImageView(inflater.context)
            page.addView(banner)
            Glide.with(this).load(url).into(banner)
        }
        val description = TextView(inflater.context)
        description.text = arguments?.getString("description")
        page.addView(description)
        arguments?.getParcelable<ServiceList>("all_services_list")?.data?.sorted()?.forEach { service ->
            val row = TextView(inflater.context)
            row.text = service.serviceLabel
            page.addView(row)
        }
        return page
    }
}
