/*
 * Shows search results as a card list topped by a header row that gives the result count. setItems
 * replaces the list and inserts a placeholder at index 0, so position 0 is the header and every
 * later position is a result. onCreateViewHolder and onBindViewHolder both dispatch on that view
 * type. Result rows show a title, an optional description and an icon chosen by item kind, tinted
 * from the card theme, and report clicks to the listener. The adapter also gives each position its
 * bottom spacing for SpacingItemDecoration.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

internal class SearchResultsAdapter constructor(
    private val context: Context,
    private val isBrandingEnabled: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.OffsetProvider {

    /**
     * Spacing below every row, except the last one when branding is enabled.
     */
    private val categoryMarginPx: Int = context.resources.getDimensionPixelSize(R.dimen.hckb_category_margin)
    /**
     * Once setItems has run, index 0 holds the header placeholder and results start at index 1.
     */
    private val items: MutableList<SearchResultItem> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With branding on, the last row gets 26dp; e.g. with 4 items, position 3 gets 26dp and
     * positions 0 to 2 get the category margin.
     */
    override fun getBottomOffset(position: Int): Int {
        if (isBrandingEnabled && position == itemCount - 1) return context.dpToPx(26)
        return categoryMarginPx
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header receives items.size - 1 so the placeholder is not counted; e.g. 3 results
        // make 4 items and a header count of 3.
        if (holder.itemViewType == SEARCH_ITEM) {
            (holder as SearchItemViewHolder).bindItem(items[position], theme, listener)
        } else {
            (holder as SearchHeaderViewHolder).bindHeader(items.size - 1, theme)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SEARCH_ITEM) {
            val itemView = inflater.inflate(R.layout.item_hckb_search_item, parent, false)
            SearchItemViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_hckb_search_header, parent, false)
            SearchHeaderViewHolder(itemView)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<SearchResultItem>) {
        // Clearing first means repeated calls never pile up old results or extra placeholders.
        this.items.clear()
        this.items.addAll(data)
        // Position 0 is reserved for the results header
        this.items.add(0, SearchResultItem.Placeholder)
        // A full refresh, since the header count and every position can change.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) SEARCH_HEADER else SEARCH_ITEM
    }

    class SearchHeaderViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindHeader(resultCount: Int, theme: HCTheme.CardTitleDescriptionTheme) {
            val headerText = itemView.findViewById<TextView>(R.id.title)
            // The plural form is chosen from resultCount, which is also passed as the format
            // argument.
            headerText.text = headerText.context.resources
                .getQuantityString(R.plurals.hckb_search_result, resultCount, resultCount)
            headerText.setTextColor(theme.titleColor)
        }
    }

    class SearchItemViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = DescriptionItemBinding.bind(itemView)

        fun bindItem(
            resultItem: SearchResultItem,
            theme: HCTheme.CardTitleDescriptionTheme,
            listener: OnItemClickListener
        ) {
            // Any other kind, such as the placeholder, leaves the title, description and icon as
            // they were last bound.
            when (resultItem) {
                is SearchResultItem.ArticleItem -> {
                    setTitleDescription(resultItem.article.title, resultItem.article.description)
                    setIcon(R.drawable.ic_drive_file)
                }
                is SearchResultItem.CategoryItem -> {
                    setTitleDescription(resultItem.category.title, resultItem.category.description)
                    setIcon(R.drawable.ic_folder)
                }
                is SearchResultItem.SectionItem -> {
                    setTitleDescription(resultItem.section.title)
                    setIcon(R.drawable.ic_bookmark)
                }
                else -> {
                }
            }

            binding.title.setTextColor(theme.titleAccentColor)
            binding.description.setTextColor(theme.descriptionColor)
            binding.card.setCardBackgroundColor(theme.backgroundColor)
            // The icon is tinted with the plain title colour, while the title text uses the accent
            // colour.
            binding.icon.colorFilter = PorterDuffColorFilter(theme.titleColor, PorterDuff.Mode.SRC_IN)

            // Set again on each bind, so a recycled holder reports the item it currently shows.
            binding.root.setOnClickListener { listener.onItemClick(resultItem) }
        }

        private fun setIcon(@DrawableRes iconRes: Int) {
            binding.icon.setImageResource(iconRes)
        }

        /**
         * Hides the description when it is null or blank, so the card shows only the title, and
         * returns the description view.
         */
        fun setTitleDescription(titleText: CharSequence, descriptionText: CharSequence? = null): AppCompatTextView {
            binding.title.text = titleText
            binding.description.text = descriptionText
            binding.description.visibility = if (descriptionText.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return binding.description
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: SearchResultItem?)
    }

    companion object {

        /**
         * View type for position 0; SEARCH_ITEM covers every other position.
         */
        private const val SEARCH_HEADER: Int = 0

        private const val SEARCH_ITEM: Int = 1
    }
}
