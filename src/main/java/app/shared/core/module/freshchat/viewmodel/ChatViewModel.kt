package app.shared.core.module.freshchat.viewmodel

import app.shared.core.base.BaseViewModel

/**
 * View model of ChatActivity; the chat keeps no state of its own.
 */
class ChatViewModel : BaseViewModel()
