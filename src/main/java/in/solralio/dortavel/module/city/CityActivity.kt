/*
 * Displays CityListFragment and acts as its listener. A chosen city is saved through
 * cityPreference and reported to analytics. The flow is then finished, and the "pickup_type_key"
 * preference is cleared.
 */
package `in`.solralio.dortavel.module.city

import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.common.core.base.BaseActivity
import app.common.core.databinding.ActivityCityBinding
import app.common.core.feature.city.list.CityListFragment
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.module.city.data.CityInfo

/**
 * CityActivity is responsible for showing city list.
 *
 */
class CityActivity : BaseActivity(), CityListFragment.Listener {

    /**
     * Set in inflateContent; containerId reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCityBinding

    override fun inflateContent(savedInstanceState: Bundle?, mainContainer: LinearLayout, addToParent: Boolean) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_city, mainContainer, addToParent)
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        // The view event fires on every creation, including recreation after rotation.
        AnalyticsEventHelper.fireViewCityEvent(this)

        // A restored instance already has its fragment, so only a fresh start adds one.
        if (savedInstanceState == null) {
            val fragment = CityListFragment()
            fragment.listener = this
            supportFragmentManager.beginTransaction().add(R.id.container, fragment, null)
                .commit()
        }
    }

    override fun containerId(): Int {
        return binding.container.id
    }

    override fun onCitySelected(cityInfo: CityInfo) {
        // The city is saved before finishFlow, so later screens read the new choice.
        cityPreference().saveCity(cityInfo, applicationContext)
        AnalyticsEventHelper.fireSelectLocationEvent(this, cityInfo.cityName)
        finishFlow()
        // This still runs after finishFlow, because finishing does not stop the current method.
        preferenceUtils().setValue("pickup_type_key", null)
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
