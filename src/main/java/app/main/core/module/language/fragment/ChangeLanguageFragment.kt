package app.main.core.module.language.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.main.core.module.locale.viewmodel.ChangeLanguageViewModel

/**
 * Lists the languages of the screen's view model, the current one selected; a tap chooses one.
 */
class ChangeLanguageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeLanguageViewModel::class.java)
        viewModel.languages.observe(viewLifecycleOwner, Observer { languages ->
            list.removeAllViews()
            languages?.forEach { language ->
                val row = TextView(inflater.context)
                row.text = language.name
                row.isSelected = language.isSelected
                row.setOnClickListener { viewModel.selectLanguage(activity, language) }
                list.addView(row)
            }
        })
        viewModel.loadLanguages(activity)
        return list
    }
}
