/*
 * Hosts a chat screen that puts a single ChatFragment into its container, built from the map and
 * express flag on the launching intent. The fragment is added when the activity is first created,
 * and again whenever a result for request code 101 comes back.
 */
package `in`.solralio.dortavel.module.freshchat.ui

import android.content.Intent
import android.os.Bundle
import app.shared.core.base.BaseActivity2
import app.shared.core.databinding.ActivityFreshChatBinding
import app.shared.core.module.freshchat.ui.ChatFragment
import app.shared.core.module.freshchat.viewmodel.ChatViewModel
import `in`.solralio.dortavel.R
import java.util.HashMap

class ChatActivity : BaseActivity2<ChatViewModel, ActivityFreshChatBinding>() {
    override fun getLayoutId() = R.layout.activity_fresh_chat

    override fun getViewModelClass(): Class<ChatViewModel> = ChatViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?, viewModel: ChatViewModel, binding: ActivityFreshChatBinding) {
        // Skipped on recreation, because the fragment manager restores the fragment that was
        // already there.
        if (savedInstanceState == null) {
            addChatFragment()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            addChatFragment()
        }
    }

    fun addChatFragment() {
        // The launching intent must carry a serializable HashMap under "map", or this cast fails.
        val meta = intent.getSerializableExtra("map") as HashMap<String, String>
        val isXpress = intent.getBooleanExtra("isXpress", false)
        getFragmentNavigator().replaceFragment(this, ChatFragment().apply {
            arguments = Bundle().apply {
                putSerializable("meta", meta)
                putBoolean("isExpress", isXpress)
            }
        }, R.id.fresh_chat_container, false)
    }
}
