package app.shared.core.module.freshchat.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solralio.dortavel.R
import `in`.solralio.dortavel.IntercomHelper
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import java.util.HashMap

/**
 * Support chat of ChatActivity, through the program's support chat (the Intercom messenger, as
 * HelpFragment opens it): the "meta" values and the "isExpress" flag go to the user's attributes,
 * then the messenger opens; it closes with the screen.
 */
class ChatFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = UserAttributes.Builder()
                .withCustomAttribute("isExpress", arguments?.getBoolean("isExpress") ?: false)
        (arguments?.getSerializable("meta") as? HashMap<*, *>)?.forEach { (key, value) ->
            builder.withCustomAttribute(key.toString(), value)
        }
        Intercom.client().updateUser(builder.build())
        IntercomHelper.showMessenger()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fresh_chat, container, false)

    override fun onDestroy() {
        super.onDestroy()
        Intercom.client().hideMessenger()
        IntercomHelper.hideLauncher()
    }
}
