/*
 * Shows the articles of one help-centre category in a list, loaded by passing the category id from
 * the fragment arguments to SearchViewModel.search. The view model's articles and state LiveData
 * drive the screen: articles fill the CategoryAdapter and may scroll to a requested section, while
 * state toggles the placeholder or reports connection failures. Article taps, scroll progress and
 * toolbar changes go out through a Listener taken from the host activity or parent fragment.
 * onUpdate re-runs the same search, so a host can refresh the list without recreating the
 * fragment.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HcKbCategoryDetailsFragment : BaseChatFragment(), OnUpdateListener {
    private var _binding: KbCategoryDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding: KbCategoryDetailsBinding get() = _binding!!

    private val viewModel by viewModel<SearchViewModel>()

    private var listener: Listener? = null
    /**
     * -1 means no section was requested; onCategoryLoaded scrolls only when the value is greater
     * than 0.
     */
    private var sectionId = -1

    override fun onUpdate() {
        loadCategory()
    }

    /**
     * The parent fragment is checked last, so it wins when both it and the activity implement
     * Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-Int argument keeps the current value; for example, newInstance(5, 12,
        // null) gives sectionId 12, while a bundle without the key leaves -1.
        sectionId = arguments?.get("section_id") as? Int? ?: sectionId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = KbCategoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the view tree is not held after the view is gone; the binding getter
        // throws from now on.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Later callbacks go through safe calls, so they do nothing once the fragment is detached.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCategory()
    }

    override fun initView() {
        val context = requireContext()
        val theme = scopeModel.theme

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The same adapter also serves as the divider filter further down, so it decides which
            // items get no divider.
            val adapter = CategoryAdapter(context, false, scopeModel.createCardTheme(), object : CategoryAdapter.OnItemClickListener {
                override fun onItemClick(item: ArticleInfo) {
                    listener?.onArticleSelected(item.articleId)
                }
            })
            this.adapter = adapter

            val margin = context.resources.getDimensionPixelSize(R.dimen.hckb_category_margin)
            addItemDecoration(SpacingItemDecoration(adapter, true, true))

            addScrollProgressListener { progress ->
                listener?.onProgress(progress)
            }

            // dividers between items, inset by the category margin on both sides
            addDividerDecoration(
                startInset = margin,
                endInset = margin,
                color = Color.parseColor("#dcdcdc"),
                listener = adapter
            )
        }

        binding.rootContainer.setBackgroundColor(theme.chatArea.backgroundColor)

        listener?.onTitleChanged("")
        listener?.onMenuSelected(2)
    }

    override fun preInit() {
        with(viewModel) {
            // Both observers are tied to viewLifecycleOwner, so they stop before onDestroyView
            // clears the binding they touch.
            articles.observe(viewLifecycleOwner, Observer { articles ->
                onCategoryLoaded(articles)
            })

            state.observe(viewLifecycleOwner, Observer(::onStateChanged))
        }
    }

    override fun bindData() {
        binding.placeholder.setup(scopeModel)
    }

    private fun loadCategory() {
        // Without a category argument the search runs with -1.
        val categoryId = arguments?.get("category_id") as? Int? ?: -1
        viewModel.search(categoryId)
    }

    private fun onStateChanged(state: SearchState) {
        // hide placeholder/progress unless loading
        if (state !== SearchState.Loading) {
            binding.placeholder.hide()
        }

        when (state) {
            is SearchState.Loading -> {
                binding.placeholder.showProgress()
            }
            is SearchState.Failure -> {
                // Connection problems are handed to the listener as type codes instead of being
                // shown in this fragment's placeholder.
                when (state.e) {
                    is NoConnectionException -> {
                        listener?.onTypeChanged(0)
                    }
                    is ConnectionException -> {
                        listener?.onTypeChanged(1)
                    }
                    else -> {
                        binding.placeholder.showError(R.string.hc_error_handler_unknown)
                    }
                }

            }
            else -> {}
        }
    }

    private fun onCategoryLoaded(categories: List<ArticleInfo>) {
        // Relies on initView having installed a CategoryAdapter on the list before any articles
        // arrive.
        val adapter = binding.recyclerView.adapter as CategoryAdapter
        adapter.setData(categories)

        if (sectionId > 0) {
            val position = adapter.indexOfSection(sectionId)
            binding.recyclerView.scrollToPosition(position)
        }
    }

    interface Listener : ToolbarCallback {
        fun onArticleSelected(articleId: Int)
    }

    companion object {
        fun newInstance(categoryId: Int, sectionId: Int, categoryTitle: String?): HcKbCategoryDetailsFragment {
            return HcKbCategoryDetailsFragment().apply {
                // onCreate reads section_id and loadCategory reads category_id.
                arguments = bundleOf(
                        "category_id" to categoryId,
                        "section_id" to sectionId,
                        "category_title" to categoryTitle
                )
            }
        }
    }
}
