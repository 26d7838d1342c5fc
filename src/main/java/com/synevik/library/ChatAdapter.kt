/*
 * Builds RecyclerView view holders for chat message types and fills a shared view pool with them
 * ahead of time. createViewHolder sets up an inflater and an RTL layout controller from the first
 * parent it sees. It then inflates an outer layout chosen by agent or customer flags, nests a
 * message layout inside it, and picks one of three holder classes. initViewPool creates the pool
 * once and starts a coroutine that prefills it through the same createViewHolder path.
 * setThemeController must run before any holder is created, because every holder reads the
 * lateinit themeController.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatAdapter(
    private val listener: ChatListener,
) : CoroutineScope {

    /**
     * Work launched from this scope runs on the main dispatcher, and the getter builds a new
     * SupervisorJob on every read.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    private lateinit var themeController: ChatThemeController
    /**
     * Readable from outside but set only by initViewPool.
     */
    lateinit var viewPool: ViewPool
        private set
    private lateinit var inflater: LayoutInflater
    private lateinit var layoutsRtlController: RtlLayoutController

    /**
     * A repeated call reuses the existing pool but still starts another prefill pass.
     */
    fun initViewPool(context: Context) {
        if (!::viewPool.isInitialized) {
            viewPool = ViewPool(context, this).also { it.clearAll() }
        }
        prefetchItems(viewPool)
    }

    fun isListenerActive(): Boolean = listener.isChatActive()

    fun setThemeController(controller: ChatThemeController) {
        themeController = controller
    }

    /**
     * viewType is an ItemType value, as passed by the prefill lambda.
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        initLayoutHelpers(parent)

        val messageViewType = ItemType.fromValue(viewType)
        val view = inflateItem(parent, messageViewType)
        val isCustomer = messageViewType.isCustomer

        // The branches are checked in order, so a type that is both system and text still gets
        // ExtendedViewHolder.
        return when {
            messageViewType.isText ||
                messageViewType.isVideo ||
                messageViewType.isImage ||
                messageViewType.isFile ||
                messageViewType.isKnowledgeBase ||
                messageViewType.isKnowledgeBaseType -> {
                ExtendedViewHolder(view, themeController, isCustomer, listener)
            }
            messageViewType.isSystem -> ChatViewHolder(view, themeController, listener)
            else -> BasicViewHolder(view, themeController)
        }
    }

    /**
     * Both helpers are built once from the first parent's context and reused for every later
     * parent.
     */
    private fun initLayoutHelpers(parent: ViewGroup) {
        if (!::layoutsRtlController.isInitialized) {
            val isRtl = parent.context.resources.getBoolean(R.bool.hc_ltr)
            layoutsRtlController = RtlLayoutController(isRtl)
        }
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
    }

    private fun inflateItem(parent: ViewGroup, messageViewType: ItemType): View {
        val view = inflateLayout(parent, messageViewType)

        // Loading system items keep only their outer layout, with no message layout nested inside.
        if (messageViewType.isLoading && messageViewType.isSystem) {
            return view
        }

        val messageLayoutId = layoutsRtlController.getMessageLayout(messageViewType)
        // If the outer layout has no content_container, the view is returned with nothing nested.
        view.findViewById<FrameLayout>(R.id.content_container)?.let {
            inflater.inflate(messageLayoutId, it, false)
                .also(it::addView)
        }
        return view
    }

    /**
     * Types that are neither agent nor customer get a per-type layout, while agent and customer
     * types share a bubble layout picked by isAgent.
     */
    private fun inflateLayout(parent: ViewGroup, messageViewType: ItemType): View {
        return if (!messageViewType.isAgent && !messageViewType.isCustomer) {
            inflater.inflate(
                layoutsRtlController.getAgentLayout(messageViewType),
                parent,
                false,
            )
        } else {
            val isAgent = messageViewType.isAgent
            inflater.inflate(
                layoutsRtlController.getBubbleLayout(isAgent),
                parent,
                false,
            )
        }
    }

    // Prefills the pool with view holders for every message type except NONE
    private fun prefetchItems(prefetcher: Prefetcher) {
        // Each holder is created inside withContext, so createViewHolder runs on the main thread
        // whatever context prefill invokes the lambda from.
        launch {
            ItemType.values()
                .filterNot { it == ItemType.NONE }
                .forEach { type ->
                    prefetcher.prefill(type.value, prefetchCount(type)) { parent, viewType ->
                        withContext(coroutineContext) {
                            createViewHolder(parent, viewType)
                        }
                    }
                }
        }
    }

    private fun prefetchCount(type: ItemType): Int {
        // For example, TEXT_CUSTOMER and TEXT_AGENT each prefill 30 holders, and every other type
        // prefills 2.
        return when (type) {
            ItemType.TEXT_CUSTOMER, ItemType.TEXT_AGENT -> 30
            else -> 2
        }
    }
}
