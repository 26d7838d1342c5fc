/*
 * The view model's items and load status drive the list and the placeholder. onAttach takes the
 * listener from the parent fragment, or failing that from the host context. initView wires the
 * adapter and placeholder to the view model's LiveData, and bindData starts the article load.
 * Category taps reach the listener as onCategoryItemClick. A header argument, when present, is
 * sent once as the title.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The knowledge base categories; a chosen category is handed to the enclosing screen.
 */
internal class HcKbCategoriesFragment : BaseChatFragment(), CategoryListAdapter.OnCategoryClickListener {

    /**
     * Only onArticleSelected must be implemented. Every other callback defaults to doing nothing.
     */
    interface CategoriesListener {
        fun onArticleSelected(articleId: Int)
        fun onCategorySelected(category: ArticleCategory) {}
        fun onPageSelected(page: Page) {}
        fun onCategoryItemClick(item: Page) {}
        fun onSectionItemClick(item: ArticleCategory) {}
        fun onCodeEntered(code: String) {}
        fun openArticleUrl(articleUrl: String) {}
        fun onTitleChanged(title: String) {}
    }

    private val viewModel: HelpListViewModel by viewModel()
    private var listener: CategoriesListener? = null
    private var binding: KbCategoriesFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity. If neither implements the
        // interface, listener stays null and taps and the title go nowhere.
        listener = parentFragment as? CategoriesListener ?: context as? CategoriesListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        KbCategoriesFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        // Without a view the method returns early. The local val shadows the field, so the
        // observers below hold a non-null binding.
        val binding = binding ?: return
        val adapter = CategoryListAdapter(requireContext(), false, scopeModel.createCardTheme(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.placeholder.setTheme(scopeModel)
        viewModel.getItems().observe(viewLifecycleOwner) { adapter.setItems(it) }
        // Every ErrorState shows the same generic unknown-error text, whatever its cause.
        viewModel.getStatus().observe(viewLifecycleOwner) { state ->
            when (state) {
                ResultState.IdleState -> binding.placeholder.showLoading()
                ResultState.LoadingState -> binding.placeholder.hide()
                is ResultState.ErrorState -> binding.placeholder.showError(R.string.hc_error_handler_unknown)
            }
        }
        // newInstance always stores the key, so getString gives null only when no header was
        // passed. In that case the title is left unchanged.
        arguments?.getString(ARG_HEADER)?.let { listener?.onTitleChanged(it) }
    }

    override fun bindData() {
        viewModel.loadArticles()
    }

    /**
     * The adapter's selection is forwarded as onCategoryItemClick, not as the listener's
     * onCategorySelected.
     */
    override fun onCategorySelected(item: Page) {
        listener?.onCategoryItemClick(item)
    }

    companion object {
        private const val ARG_HEADER = "header"

        /** The header text, when given, becomes the title of the screen. */
        fun newInstance(headerText: String? = null) =
            HcKbCategoriesFragment().apply { arguments = bundleOf(ARG_HEADER to headerText) }
    }
}
