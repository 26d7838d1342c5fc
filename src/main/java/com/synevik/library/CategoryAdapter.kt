/*
 * Feeds a RecyclerView with a flat list of category headers, section headers, articles and section
 * footers. Runs of hidden articles are held aside per section and are spliced in or out when that
 * section's footer is tapped. setData fills the visible list and the hidden map. A footer click
 * reaches an internal toggle listener, which inserts or removes the stored run, records where it
 * went in sectionPositions, and sends a SectionPayload so the footer label is refreshed. The
 * adapter also gives the spacing and divider decorations their per-position offsets and skip
 * flags, and article clicks go straight to the caller's listener.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

// View types: 0 - category header, 1 - section header, 2 - article, 3 - section footer
internal class CategoryAdapter(
    private val context: Context,
    private val brandingEnabled: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: CategoryAdapter.OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.OffsetProvider, ListDividerDecoration.DividerFilter {

    /**
     * Pixel size used as the gap above section headers and first additional articles, the gap
     * below section footers, and the article card margin.
     */
    private val categoryMargin = context.resources.getDimensionPixelSize(R.dimen.hckb_category_margin)

    /**
     * Currently displayed rows in order; hidden articles appear here only while their section is
     * expanded.
     */
    private val items = mutableListOf<ArticleInfo>()
    /**
     * Hidden articles keyed by parentId. groupItemsBySection fills it, and the toggle uses each
     * entry as the run to insert or to size the removal.
     */
    private val sectionItems = mutableMapOf<Int, List<ArticleInfo>>()
    /**
     * Per section, the adapter position where its hidden run starts while expanded, or -1 while
     * collapsed; a missing key also counts as collapsed.
     */
    private val sectionPositions = mutableMapOf<Int, Int>()
    /**
     * Built once, so every footer binds the same toggle listener.
     */
    private val articleListener = createArticleListener()

    /**
     * Returns true for section headers and for articles that are not the last of their section;
     * footers, category headers, unknown types and out-of-range positions return false.
     */
    override fun shouldSkip(position: Int): Boolean {
        return when (items.getOrNull(position)?.type) {
            1 -> true
            2 -> !items[position].isLastSectionArticle
            3 -> false
            0 -> false
            null -> false
            else -> false
        }
    }

    /**
     * Footers get the category margin below. Otherwise the very last row gets 14 dp when branding
     * is enabled, and every other row gets 1 dp.
     */
    override fun getBottomOffset(position: Int): Int = when (items.getOrNull(position)?.type) {
        3 -> categoryMargin
        else -> {
            if (brandingEnabled && position == itemCount - 1) {
                context.dpToPx(14)
            } else {
                context.dpToPx(1)
            }
        }
    }

    /**
     * Section headers, and articles flagged as the first additional article, get the category
     * margin above; everything else gets none.
     */
    override fun getTopOffset(position: Int): Int = when (items.getOrNull(position)?.type) {
        1 -> categoryMargin
        2 -> {
            if (items[position].isFirstAdditionalArticle) categoryMargin else 0
        }
        else -> 0
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    /**
     * Returns the position of the section header row with this id, or -1 if it is not in items.
     */
    fun indexOfSection(sectionId: Int): Int {
        return items.indexOfFirst {
            it.type == 1 && it.sectionId == sectionId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ArticleHolder -> holder.bind(item, theme, listener)
            is SectionHeaderHolder -> holder.bind(item, theme, listener)
            is SectionFooterHolder -> {
                // The footer's parentId picks the section whose expanded state decides between the
                // hide text and the see-all text.
                holder.bind(item, theme, isSectionExpanded(item.parentId), articleListener)
            }
            is CategoryHeaderHolder -> holder.bind(item, theme)
        }
    }

    private fun isSectionExpanded(sectionId: Int): Boolean {
        // Unknown sections read as -1 and so count as collapsed.
        return (sectionPositions[sectionId] ?: -1) >= 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation performs the full two-argument bind, so the payload handling
        // below only rewrites the footer label on top of it.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) return
        when (holder) {
            is SectionFooterHolder -> {
                // Only a SectionPayload updates the footer; any other payload leaves the full bind
                // as it is.
                val payload = payloads.find { it is SectionPayload } as? SectionPayload ?: return
                val expanded = isSectionExpanded(payload.parentId)
                val count = payload.articlesCount
                if (expanded) {
                    holder.setHideText()
                } else {
                    holder.setSeeAllText(count)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 0, 1 or 3 is inflated as an article row.
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_hckb_category_header, parent, false)
                CategoryHeaderHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_hckb_category_section_header, parent, false)
                SectionHeaderHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_hckb_category_section_footer, parent, false)
                SectionFooterHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_hckb_article, parent, false)
                ArticleHolder(view)
            }
        }
    }

    /**
     * Walks data in order. Each contiguous run of hidden items is collected into a fresh list
     * under the parentId of its first item. Once a visible item follows, the run is stored and the
     * section is marked collapsed. Visible items are appended to items. Example: hidden A and B
     * with parent 7, then footer F, stores sectionItems[7] = [A, B], and items gets only F.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun groupItemsBySection(data: List<ArticleInfo>) {
        var sectionItems = mutableListOf<ArticleInfo>()
        var section = -1
        var inSection = false
        data.forEachIndexed { index, item ->
            if (item.isHidden) {
                if (!inSection) {
                    sectionItems = mutableListOf() // reset section items
                    section = item.parentId
                    inSection = true
                }
                sectionItems.add(item)
            } else {
                if (inSection) {
                    // A run is stored only when a visible item closes it.
                    this.sectionItems[section] = sectionItems
                    sectionPositions[section] = -1
                    section = -1
                    inSection = false
                }

                items.add(item)
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Replaces the visible rows. Sections that appear again in data get their hidden run and
     * collapsed state overwritten; ids that do not reappear keep their old map entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ArticleInfo>) {
        items.clear()
        groupItemsBySection(data)
    }

    /**
     * Splices the stored run in at the footer's position, pushing the footer down by the run size.
     * Example: a footer at 5 with 3 hidden articles puts them at 5..7 and the footer at 8, and
     * position 8 then gets the payload.
     */
    private fun insertSection(position: Int, sectionId: Int, payload: SectionPayload) {
        val section = sectionItems[sectionId] ?: return

        items.addAll(position, section)
        val size = section.size
        notifyItemRangeInserted(position, size)
        notifyItemChanged(position + size, payload)
    }

    /**
     * Removes every hidden item of this section from items, then reports a removal of the stored
     * run size starting at the recorded position, where the footer lands again. Example: a run at
     * 5..7 with the footer at 8 leaves the footer at 5.
     */
    private fun removeSection(sectionId: Int, payload: SectionPayload) {
        val section = sectionItems[sectionId] ?: return

        val position = sectionPositions[sectionId] ?: return

        items.removeAll { it.parentId == sectionId && it.isHidden }
        notifyItemRangeRemoved(position, section.size)
        notifyItemChanged(position, payload)
    }

    /**
     * sectionPositions is updated after the notify calls. The payload rebind runs on a later
     * layout pass, so the footer reads the new expanded state.
     */
    private fun createArticleListener(): OnArticlesToggleListener {
        return object : OnArticlesToggleListener {
            override fun onArticlesToggle(position: Int, item: ArticleInfo) {
                val isExpanded = isSectionExpanded(item.parentId)
                val payload = SectionPayload(item.parentId, item.articlesCount)
                if (isExpanded) {
                    removeSection(item.parentId, payload)
                    sectionPositions[item.parentId] = -1
                } else {
                    insertSection(position, item.parentId, payload)
                    // The footer's old position is where the inserted run now starts, and
                    // removeSection later uses it as the removal start.
                    sectionPositions[item.parentId] = position
                }
            }
        }
    }

    class ArticleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ArticleItemBinding.bind(itemView)

        /**
         * Cards form one rounded block per section. Only the first additional article shows the
         * top edge, top corners and top margin, and only the last article of a section gets bottom
         * corners and a bottom margin.
         */
        fun bind(
            item: ArticleInfo,
            theme: HCTheme.CardTitleDescriptionTheme,
            listener: OnItemClickListener
        ) {
            with(binding) {
                title.text = item.title
                title.setTextColor(theme.titleAccentColor)

                description.text = item.description
                // A null or blank description hides the view.
                description.isVisible = !item.description.isNullOrBlank()
                description.setTextColor(theme.descriptionColor)
                if (!item.isFirstAdditionalArticle) {
                    card.hideTopEdge()
                } else {
                    card.showTopEdge()
                }
                card.setCardBackgroundColor(theme.backgroundColor)
                applyCardMargins(card, item)
                card.showCorners(
                    item.isFirstAdditionalArticle,
                    item.isFirstAdditionalArticle,
                    item.isLastSectionArticle,
                    item.isLastSectionArticle
                )
                // A click passes the bound item to the caller's listener.
                root.setOnClickListener { listener.onItemClick(item) }
            }
        }

        /**
         * Horizontal margins are always the category margin. Each vertical margin is the category
         * margin at the first additional or last section article, and 0 otherwise.
         */
        private fun applyCardMargins(card: HcOptRoundCardView, item: ArticleInfo) {
            val resources = card.context.resources
            val cardMargin = resources.getDimensionPixelSize(R.dimen.hckb_category_margin)
            val topMargin = if(item.isFirstAdditionalArticle) cardMargin else 0
            val bottomMargin = if(item.isLastSectionArticle) cardMargin else 0
            card.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).setMargins(cardMargin, topMargin, cardMargin, bottomMargin)
            }
        }
    }

    class CategoryHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CategoryItemBinding.bind(itemView)

        fun bind(item: ArticleInfo, theme: HCTheme.CardTitleDescriptionTheme) {
            with(binding) {
                title.apply {
                    text = item.title
                    setTextColor(theme.titleColor)
                }

                description.apply {
                    text = item.description
                    isVisible = !item.description.isNullOrBlank()
                    setTextColor(theme.descriptionColor)
                }
            }
        }
    }

    class SectionFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = FooterCardBinding.bind(itemView)

        /**
         * The click reads adapterPosition at click time rather than at bind time, so the toggle
         * uses the footer's current row.
         */
        fun bind(item: ArticleInfo, theme: HCTheme.CardTitleDescriptionTheme, isExpanded: Boolean, innerListener: OnArticlesToggleListener) {
            with(binding) {
                footerCard.setCardBackgroundColor(theme.backgroundColor)
                footerCard.showBottomEdge()

                footerTitle.setTextColor(theme.descriptionColor)
                if (isExpanded) {
                    setHideText()
                } else {
                    setSeeAllText(item.articlesCount)
                }

                root.setOnClickListener { innerListener.onArticlesToggle(adapterPosition, item) }
            }
        }

        fun setHideText() {
            with (binding) {
                footerTitle.text = root.context.getString(R.string.hckb_hide_articles)
            }
        }

        /**
         * The count selects the plural form and also fills the format argument.
         */
        fun setSeeAllText(articlesCount: Int) {
            with (binding) {
                footerTitle.text = root.context.resources.getQuantityString(
                    R.plurals.hckb_see_all_articles_count,
                    articlesCount,
                    articlesCount
                )
            }
        }

    }

    class SectionHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = SectionHeaderBinding.bind(itemView)

        fun bind(item: ArticleInfo, theme: HCTheme.CardTitleDescriptionTheme, listener: OnItemClickListener) {
            with(binding) {
                sectionTitle.apply {
                    text = item.title
                    setTextColor(theme.titleColor)
                }

                val bg = sectionIndicator.background
                // SRC_IN keeps the indicator's shape and replaces its color with the title accent
                // color.
                bg.colorFilter = PorterDuffColorFilter(theme.titleAccentColor, PorterDuff.Mode.SRC_IN)

                card.apply {
                    setCardBackgroundColor(theme.backgroundColor)
                    showTopEdge()
                }

            }
        }
    }

    /**
     * Sent with notifyItemChanged to mark a footer update; it carries the section id and the count
     * shown in the see-all text.
     */
    class SectionPayload(val parentId: Int, val articlesCount: Int)

    interface OnItemClickListener {
        fun onItemClick(item: ArticleInfo)
    }

    /**
     * Implemented inside the adapter; each footer calls it with its current position and its own
     * item.
     */
    interface OnArticlesToggleListener {
        fun onArticlesToggle(position: Int, item: ArticleInfo)
    }

}
