/*
 * Drives the chat screen. ChatWarden owns the input and panel state, and MessageListAdapter with
 * ChatAdapter renders the list. bindData observes the ViewModel's messages and passes only newly
 * seen items through wardenListener to the adapter and the warden. ChatAdapter callbacks come back
 * through the ChatListener methods. View-bound objects exist only between view creation and
 * onDestroyView. The bundle from newInstance supplies the chat id, flags and prefilled text.
 */
package com.synevik.library

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import com.synevik.library.utils.views.edit_text.RichEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The chat screen: the chat's messages, the input with the bot's pickers, the rating and offline
 * panels, and over them the pre-chat form when the settings ask for one before a new chat. While
 * it is shown the session counts as active (isSessionActive), so the SDK knows a chat is open.
 */
class HcChatFragment : BaseChatFragment(), ChatListener, PreChatFormFragment.PreChatFormListener {

    /**
     * A parent fragment implementing this receives the toolbar's home press; otherwise the
     * activity's back press runs.
     */
    interface Listener {
        fun onBackPressed()
    }

    private val viewModel: ChatScreenViewModel by viewModel()
    private var binding: HcChatFragmentBinding? = null
    private var warden: ChatWarden? = null
    private var messageAdapter: MessageListAdapter? = null
    /**
     * The last list seen from the ViewModel, compared by identity to find new items.
     */
    private var shownMessages: List<ChatMessage> = emptyList()
    /**
     * Registered when the fragment is constructed, since the Activity Result API requires
     * registration before the fragment is started. A cancelled pick gives a null uri, and nothing
     * is sent.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { warden?.sendInput(uri = SUri(requireContext(), it)) }
    }

    private val wardenListener = object : ChatWarden.Listener {
        override fun onEvent(state: ChatMessageState) {
            // Events arriving after the view is destroyed are dropped.
            val warden = warden ?: return
            messageAdapter?.addMessages(state.messages, warden.isBotLocked)
            // The items are added first. Only the newest item by timestamp then decides the rest,
            // and an empty list stops here.
            val newest = state.messages.maxByOrNull { it.timestamp } ?: return
            // When the newest item is outgoing, the toolbar agent and the bot parameters stay
            // unchanged.
            if (newest.isOutgoing) return
            newest.agent?.let { warden.setUserModel(viewModel.getChatOrDefault(it)) }
            newest.botParameters?.let { warden.applyParameters(it) }
        }

        override fun onUserModel(userModel: HcUserModel?) {
            // A null model falls back to the current agent, then to an empty title.
            binding?.toolbarView?.title = (userModel ?: viewModel.getChatOrDefault(null))?.name.orEmpty()
        }

        override fun onError(message: String?) {
            message?.let { context?.showToast(it) }
        }

        override fun isDebugAllowed() = viewModel.isDebugAllowed
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HcChatFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The warden state is reset before the warden reference is released.
        warden?.resetState()
        binding = null
        warden = null
        messageAdapter = null
        // Cleared so that, after the view is recreated, the observer treats the whole current list
        // as new and fills the new adapter.
        shownMessages = emptyList()
    }

    override fun onResume() {
        super.onResume()
        // isSessionActive is true only between onResume and onPause.
        isSessionActive = true
    }

    override fun onPause() {
        super.onPause()
        isSessionActive = false
    }

    override fun initView() {
        val binding = binding ?: return
        val arguments = requireArguments()
        setBackPressEnabled(true)
        val warden = ChatWarden(binding, viewModel, wardenListener).also { warden = it }
        with(binding.toolbarView) {
            title = viewModel.getChatOrDefault(null)?.name.orEmpty()
            applyTheme(scopeModel.theme)
            // Uses the parent Listener when one exists; the activity's back press runs only when
            // it does not.
            homeButtonListener = { (parentFragment as? Listener)?.onBackPressed() ?: activity?.onBackPressed() }
            setCloseButtonListener { activity?.finish() }
        }
        val chatAdapter = ChatAdapter(this).apply {
            setThemeController(scopeModel)
            initViewPool(requireContext())
        }
        val messageAdapter = MessageListAdapter(binding.messagesList, viewModel.isBrandingEnabled, chatAdapter)
            .also { messageAdapter = it }
        with(binding.messagesList) {
            // reverseLayout puts position 0 at the bottom, so the newest end of the list sits
            // above the input.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            setRecycledViewPool(chatAdapter.viewPool)
            adapter = messageAdapter
            addItemDecoration(SpacingItemDecoration(messageAdapter))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The button shows only while the list can still scroll down toward position
                    // 0, and it hides once the bottom is reached.
                    binding.fabDown.isVisible = recyclerView.canScrollVertically(1)
                }
            })
        }
        // Hidden until the first scroll event decides.
        binding.fabDown.isVisible = false
        binding.fabDown.setOnClickListener { binding.messagesList.smoothScrollToPosition(0) }
        with(binding.messageAreaContainer) {
            onThemeChanged(scopeModel)
            setListener(warden.inputListener)
            setSendClickListener { warden.sendInput(text = messageText) }
            // Any MIME type may be picked.
            setAttachmentsClickListener { pickFile.launch("*/*") }
            setRichTextListener(object : RichEditText.Listener {
                // Content inserted through the keyboard is sent in the same way as a picked file.
                override fun onContentReceived(uri: Uri) = warden.sendInput(uri = SUri(context, uri))
            })
            addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = warden.onTextChanged(s)
            })
            // Text passed to newInstance prefills the input.
            arguments.getString(ARG_TEXT)?.let { setText(it) }
        }
        binding.additionalChatContainer.onThemeChanged(scopeModel)
        binding.additionalChatContainer.setListener(warden.additionalContainer)
        binding.underKeyboardAdditionalChatContainer.onThemeChanged(scopeModel)
        binding.underKeyboardAdditionalChatContainer.setListener(warden.underKeyboardContainer)
        binding.brandingView.setTheme(scopeModel.theme)
        binding.brandingView.isVisible = viewModel.isBrandingEnabled
        binding.placeholder.setTheme(scopeModel)
        warden.setHasAttachments(viewModel.isChatEnabled)
        warden.setBotLocked(arguments.getBoolean(ARG_BOT_LOCKED))
        warden.setChatClosed(arguments.getBoolean(ARG_CLOSED))
        // The flags from the settings and the arguments are applied before the saved input state
        // is restored.
        warden.restoreInputState()
        warden.setOnline(viewModel.isTeamOnline)
    }

    override fun bindData() {
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            val fresh = messages.filter { message -> shownMessages.none { it === message } }
            shownMessages = messages
            if (fresh.isNotEmpty()) wardenListener.onEvent(ChatMessageState.MessageListState(fresh))
        }
        viewModel.debugMode.observe(viewLifecycleOwner) { warden?.setDebugMode(it) }
        // The -1 stored for a missing id, and any id of zero or less, become null, meaning a new
        // chat.
        val chatId = requireArguments().getInt(ARG_CHAT_ID, -1).takeIf { it > 0 }
        viewModel.openChat(chatId, requireArguments().getBoolean(ARG_BROADCAST))
        // The form appears only for a new chat and only when no form is already attached, so
        // recreation adds no second one. needsPreChatForm is evaluated last, so the form state is
        // refreshed only when the first two conditions hold.
        if (chatId == null && childFragmentManager.findFragmentByTag(PRE_CHAT_TAG) == null && viewModel.needsPreChatForm()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.child_fragments, PreChatFormFragment.newInstance(), PRE_CHAT_TAG)
                .commit()
        }
    }

    override fun onPreChatSubmitted(user: HCUser, departmentId: String) {
        viewModel.submitPreChat(user, departmentId)
        // The form is removed after its answers are handed to the ViewModel.
        childFragmentManager.findFragmentByTag(PRE_CHAT_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * When only a department is chosen, an empty user is submitted with it.
     */
    override fun onDepartmentSubmitted(departmentId: String) = onPreChatSubmitted(HCUser.createEmpty(), departmentId)

    override fun onLinkOpened(url: String) = openLink(url, null, null)

    override fun handleMessage(message: ChatMessage) {
        messageAdapter?.removeMessage(message, warden?.isBotLocked == true)
    }

    override fun downloadFile(url: String?, uri: SUri?, fileName: String?) {
        // The download runs only when a URL is given; the uri is not used here.
        url?.let { FileDownloader(context).download(it, fileName, false) }
    }

    override fun loadArticle(messageId: Int, articleId: Int, callback: (article: ChatMessage.MessageArticle) -> Unit) =
        viewModel.loadArticle(articleId, callback)

    override fun openArticle(article: ChatMessage.MessageArticle) = showArticle(R.id.child_fragments, article.id)

    override fun sendEmail(emailAddress: String, broadcastType: ChatMessage.BroadcastData.BroadcastType?, broadcastId: Int?) =
        startIntent(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null)))

    override fun openImage(authorName: String?, image: String?, uri: SUri?, message: ChatMessage) {
        val link = AuthoredLink.Builder().setAuthor(authorName).setTime(message.timestamp).setUrl(image).setSecureUri(uri).build()
        HCImagePreviewerActivity.start(requireContext(), link)
    }

    override fun playVideo(
        url: String,
        thumbnailUrl: String,
        title: String,
        videoHosting: String,
        linkToPlay: String,
        broadcastType: ChatMessage.BroadcastData.BroadcastType?,
        broadcastId: Int?
    ) = openLink(linkToPlay, broadcastType, broadcastId)

    override fun previewVideo(url: String?, callback: (preview: VideoPreviewModel) -> Unit) {
        url?.let { viewModel.previewVideo(it, callback) }
    }

    override fun dismiss() {
        // Hides the keyboard while the fragment is attached to an activity.
        activity?.let { hideKeyboard(it) }
    }

    override fun showAuthor(authorName: String?, model: ChatMessage) {
        authorName?.let { context?.showToast(it) }
    }

    override fun openLink(url: String, broadcastType: ChatMessage.BroadcastData.BroadcastType?, broadcastId: Int?) {
        context?.openUrl(url)
    }

    override fun callPhone(phoneNumber: String, broadcastType: ChatMessage.BroadcastData.BroadcastType?, broadcastId: Int?) =
        startIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))

    /**
     * A null id returns null without asking the ViewModel.
     */
    override fun findAgent(id: Int?): HcUserModel? = id?.let { viewModel.getChatOrDefault(it) }

    override fun getCurrentAgent(): HcUserModel? = viewModel.getChatOrDefault(null)

    override fun isChatActive() = isResumed

    private fun startIntent(intent: Intent) {
        // If no installed activity can handle the intent, the failure is logged and the screen
        // stays as it is.
        runCatching { startActivity(intent) }.onFailure { Logger.logWarning("HCLog", "No activity for $intent") }
    }

    companion object {
        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_CLOSED = "closed"
        private const val ARG_BROADCAST = "broadcast"
        private const val ARG_BOT_LOCKED = "bot_locked"
        private const val ARG_TEXT = "text"
        private const val PRE_CHAT_TAG = "PreChatFormFragment"

        /** True while a chat is on screen. */
        var isSessionActive = false
            private set

        fun newInstance(
            chatId: Int?,
            isClosed: Boolean = false,
            isBroadcastChat: Boolean = false,
            isBotLockedChat: Boolean = false,
            textData: String? = null
        ) = HcChatFragment().apply {
            // A null chat id is stored as -1, which bindData reads back as null.
            arguments = bundleOf(
                ARG_CHAT_ID to (chatId ?: -1),
                ARG_CLOSED to isClosed,
                ARG_BROADCAST to isBroadcastChat,
                ARG_BOT_LOCKED to isBotLockedChat,
                ARG_TEXT to textData
            )
        }
    }
}
