/*
 * Shows a conversation with a company. On resume it titles and shows the toolbar through the host,
 * and on view creation it wires a reversed message list and the send button. Messages arrive
 * through showChatMessages, which replaces the adapter contents and scrolls to position 0, the
 * bottom row of the reversed list. The input ChatData must be set, as newInstance does, before
 * provideChatPresenter runs, because that call dereferences it with !!.
 */
package com.ub.smartresident.ui.chains.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.MessageItem
import com.ub.smartresident.databinding.FragmentChatBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.chat.adapter.ChatAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment

class ChatFragment : XBaseInputDataFragment<ChatData>(), ChatView {

    private val binding: FragmentChatBinding by viewBinding(CreateMethod.BIND)

    private val chatAdapter = ChatAdapter()

    @Inject
    lateinit var presenter: ChatPresenter

    /**
     * Set only when the host context implements RootNavigationListener. Otherwise the toolbar
     * calls in onResume are skipped.
     */
    private var navigationListener : RootNavigationListener? = null

    fun provideChatPresenter(): ChatPresenter {
        return ChatPresenter(inputData!!)
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_chat
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    /**
     * Cleared before detaching so the fragment keeps no reference to its former host.
     */
    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Uses the R.string.mc text when there is no input data or no company info. The result is
        // then put into the title_chat format.
        val companyName = inputData?.companyInfo?.name ?: getString(R.string.mc)
        val chatTitle = getString(R.string.title_chat, companyName)
        navigationListener?.run {
            updateToolBar(ToolbarSettings(title = chatTitle))
            showToolBar(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editTextView = binding.editTextChat
        cancelHideKeyboard(editTextView)
        // With reverseLayout set to true, item 0 sits at the bottom and later positions stack
        // upward.
        binding.recyclerChat.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.recyclerChat.adapter = chatAdapter
        binding.sendButton.setOnClickListener {
            sendButtonClicked()
        }
    }

    private fun sendButtonClicked() {
        val text = binding.editTextChat.text.toString().trim()
        binding.editTextChat.text.clear()
    }

    companion object {

        fun newInstance(chatData: ChatData): ChatFragment {
            val chatFragment = ChatFragment()
            chatFragment.setInputData(chatData)
            return chatFragment
        }
    }

    override fun showChatMessages(list: Collection<MessageItem>) {
        chatAdapter.updateList(list.toList())
        binding.recyclerChat.smoothScrollToPosition(0)
    }
}
