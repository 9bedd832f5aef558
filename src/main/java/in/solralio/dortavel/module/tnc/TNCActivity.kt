/*
 * Shows an about-style screen in an AboutFragment, using a title, a template and a tncId read from
 * the launch intent. On first creation a template takes precedence: the fragment is built from it,
 * otherwise from tncId, and with neither no fragment is added. inflateLayout puts the layout into
 * the base container. onCreateActivity ends by calling onNewIntent itself, so the VIEW-action
 * check runs at creation as well as for later intents.
 */
package `in`.solralio.dortavel.module.tnc

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.BackStackRecord
import app.main.core.base.BaseActivity
import app.main.core.databinding.ActivityAboutBinding
import app.main.core.feature.about.AboutFragment
import `in`.solralio.dortavel.R

class TNCActivity : BaseActivity() {

    private var title: String? = null
    private var template: String? = null
    private var tncId: String? = null

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title")
        template = intent.getStringExtra("template")
        tncId = intent.getStringExtra("tncId")
        if (supportActionBar != null) {
            if (supportActionBar != null) {
                supportActionBar!!.m(true)
            }
            if (supportActionBar != null) {
                supportActionBar!!.n(true)
            }
            if (title != null && supportActionBar != null) {
                supportActionBar!!.t(title!!)
            }
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second one.
        if (savedInstanceState == null) {
            if (template != null) {
                val fragment = AboutFragment.newInstance(template!!, null, false, false)
                val transaction = BackStackRecord(supportFragmentManager)
                transaction.k(R.id.about_container, fragment, null)
                transaction.g()
            } else {
                if (tncId != null) {
                    val fragment = AboutFragment.newInstance(null, tncId, true, false)
                    val transaction = BackStackRecord(supportFragmentManager)
                    transaction.k(R.id.about_container, fragment, null)
                    transaction.g()
                }
            }
        }
        // Runs the VIEW-action check for the launch intent as well.
        onNewIntent(intent)
    }

    override fun inflateLayout(savedInstanceState: Bundle?, mainContainer: LinearLayout, addToParent: Boolean) {
        DataBindingUtil.inflate<ActivityAboutBinding>(layoutInflater, R.layout.activity_about, mainContainer, addToParent)
    }

    /**
     * Calls super first, then checks the action of getIntent(), the activity's own intent, rather
     * than the intent parameter.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Opened through a VIEW action: start this screen again through a task stack
        if (Intent.ACTION_VIEW == getIntent().getAction()) {
            val stackBuilder = TaskStackBuilder(this)
            stackBuilder.a(Intent(this, TNCActivity::class.java))
            stackBuilder.g()
        }
    }
}
