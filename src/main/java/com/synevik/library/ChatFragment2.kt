package com.synevik.library

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat screen: the messages of the chat and a field to send one. While it is shown the session
 * counts as active (isSessionActive), so the SDK knows a chat is open.
 */
class ChatFragment2 : BaseChatFragment() {

    interface Listener {
        fun onBackPressed()
    }

    private val viewModel: ChatViewModel2 by viewModel()
    private val adapter = MessagesAdapter()
    private var input: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = this@ChatFragment2.adapter
        }
        val field = EditText(context).apply { setHint(R.string.hc_message_hint) }.also { input = it }
        val send = Button(context).apply {
            setText(R.string.hc_message_reply)
            setOnClickListener { sendInput() }
        }
        val inputRow = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(field, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(send)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputRow)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        input = null
    }

    override fun onResume() {
        super.onResume()
        isSessionActive = true
    }

    override fun onPause() {
        super.onPause()
        isSessionActive = false
    }

    override fun initView() {
        setBackPressEnabled(true)
    }

    override fun bindData() {
        viewModel.messages.observe(viewLifecycleOwner) { adapter.submit(it) }
        viewModel.openChat(arguments?.getInt(ARG_CHAT_ID, -1)?.takeIf { it > 0 })
    }

    private fun sendInput() {
        val text = input?.text?.toString()?.takeIf { it.isNotBlank() } ?: return
        viewModel.sendMessage(text, viewModel.getDepartmentId(), null, null)
        input?.text = null
    }

    private class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.Holder>() {
        private var items: List<ChatMessage4> = emptyList()

        fun submit(messages: List<ChatMessage4>) {
            items = messages
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            val padding = parent.context.dpToPx(8)
            setPadding(padding, padding, padding, padding)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = items[position]
            holder.text.text = message.text
            holder.text.gravity = if (message.isOutgoing) Gravity.END else Gravity.START
        }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    companion object {
        private const val ARG_CHAT_ID = "chat_id"

        /** True while a chat is on screen. */
        var isSessionActive = false
            private set

        fun newInstance(chatId: Int?) = ChatFragment2().apply { arguments = bundleOf(ARG_CHAT_ID to (chatId ?: -1)) }
    }
}
