/*
 * Lists category pages as themed cards in a RecyclerView and forwards taps to a listener. setItems
 * replaces the whole list and redraws everything. Each bind sets margins, corners, colours and
 * texts from the one card theme passed to the adapter. The adapter also serves as the offset
 * provider for SpacingItemDecoration, supplying the bottom spacing for each position.
 */
package com.synevik.library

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

class CategoryListAdapter(
    private val context: Context,
    private val brandingEnabled: Boolean,
    private val theme: HCTheme.CardTitleDescriptionTheme,
    private val listener: OnCategoryClickListener
) : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>(),
    SpacingItemDecoration.OffsetProvider {

    private val items: MutableList<Page> = mutableListOf()
    /**
     * Default bottom spacing in pixels for every row except a branded last row.
     */
    private val itemMargin = context.resources.getDimensionPixelSize(R.dimen.hckb_category_items_margin)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hckb_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position], theme, listener)
    }

    fun setItems(data: List<Page>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    // Decoration

    override fun getBottomOffset(position: Int): Int {
        // With branding on, the last row gets 28 dp instead. For 5 items, position 4 gets 28 dp
        // while positions 0 to 3 get itemMargin; without branding every row gets itemMargin.
        return when (brandingEnabled && position == itemCount - 1) {
            true -> context.dpToPx(28)
            else -> itemMargin
        }
    }

    // View holder

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = CardItemBinding.bind(itemView)

        fun bind(item: Page, theme: HCTheme.CardTitleDescriptionTheme, listener: OnCategoryClickListener) {
            applyCardMargins()

            with(binding) {
                card.applyCorners()
                // Tints the indicator background with the title accent colour; SRC_IN keeps the
                // drawable's shape and replaces its colour.
                indicator.background.colorFilter = PorterDuffColorFilter(theme.titleAccentColor, PorterDuff.Mode.SRC_IN)

                title.text = item.title
                title.setTextColor(theme.titleAccentColor)
                description.text = item.description
                // Hidden for null, empty or whitespace-only descriptions.
                description.isVisible = !item.description.isNullOrBlank()
                description.setTextColor(theme.descriptionColor)

                card.setCardBackgroundColor(theme.backgroundColor)
                // Set on every bind so a recycled holder reports the page it currently shows.
                root.setOnClickListener { listener.onCategorySelected(item) }
            }
        }

        private fun applyCardMargins(): HcOptRoundCardView {
            // 2 dp on each side, converted to pixels for the current screen density.
            val marginDp = itemView.context.dpToPx(2)
            val lp = binding.card.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(marginDp, marginDp, marginDp, marginDp) // set all margins
            return binding.card
        }

    }

    // Click listener

    interface OnCategoryClickListener {
        fun onCategorySelected(item: Page)
    }

}
