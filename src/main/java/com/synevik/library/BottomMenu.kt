/*
 * Builds a menu of chat actions and shows it either as a bottom-sheet dialog (show) or inside a
 * caller-supplied container (showIn). Both paths go through createView, which inflates the sheet
 * layout, styles the title, summary, close button and card from the configured colours and
 * typefaces, and binds the items to a MenuAdapter. Choosing an item calls the MenuListener and
 * then the close action, which dismisses the dialog or runs the caller's lambda. Instances come
 * only from Builder, and the menu data is the Parcelable Menu, itself made by Menu.Builder. The
 * companion flag isShowing is shared by every instance and tracks whether a dialog is on screen.
 */
package com.synevik.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ChatMenuItem.MenuAction
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * The class represents dialog with menu/actions
 */
internal class BottomMenu private constructor(
    private val context: Context?,
    private val listener: MenuListener?,
    private val itemTextColor: Int,
    private val summaryTextColor: Int,
    private val titleTextColor: Int,
    private val iconsColor: Int,
    private val backgroundColor: Int,
    private val summaryTextSize: Int,
    private val isCloseButtonEnabled: Boolean,
    private val itemsTypeface: Typeface?,
    private val summaryTypeface: Typeface?,
    private val titleTypeface: Typeface?,
    private val menu: Menu?
) {
    /**
     * Typefaces cascade: the summary falls back to the items typeface, and the title falls back to
     * the summary typeface, then the items typeface. For example, if only setItemsTypeface was
     * called, all three use that face.
     */
    private constructor(builder: Builder) : this(
        context = builder.context,
        listener = builder.listener,
        itemTextColor = builder.itemTextColor,
        summaryTextColor = builder.summaryTextColor,
        titleTextColor = builder.titleTextColor,
        iconsColor = builder.iconsColor,
        backgroundColor = builder.backgroundColor,
        summaryTextSize = builder.summaryTextSize,
        isCloseButtonEnabled = builder.isCloseButtonEnabled,
        itemsTypeface = builder.itemsTypeface,
        summaryTypeface = builder.summaryTypeface ?: builder.itemsTypeface,
        titleTypeface = builder.titleTypeface ?: builder.summaryTypeface ?: builder.itemsTypeface,
        menu = builder.menu
    )

    companion object {
        // This flag is process-wide, not per menu, and only the dialog's show and dismiss
        // listeners change it, so showIn never affects it.
        private var isShowing = false

        fun isShowing(): Boolean = isShowing
    }

    /**
     * Showing dialog
     */
    fun show() {
        // The property is copied into a local so the null check smart-casts it for showDialog.
        val menu = menu
        if (menu == null) {
            Logger.d("BottomMenu", "Can't show bottom menu, 'cause menu data is null")
            return
        }
        showDialog(menu)
    }

    /**
     * Every existing child of parent is removed before the menu view is added. The close button
     * and item clicks run closeAction rather than dismissing anything, and no dialog or isShowing
     * change is involved.
     */
    fun showIn(parent: ViewGroup, closeAction: () -> Unit) {
        val menu = menu
        if (menu == null) {
            Logger.d("BottomMenu", "Can't show bottom menu, 'cause menu data is null")
            return
        }
        val context = parent.context
        val view = createView(context, menu, closeAction)
        parent.removeAllViews()
        parent.addView(view)
    }

    /**
     * Shows dialog with menu/actions
     */
    private fun showDialog(menu: Menu) {
        // Without a context the call returns silently, unlike the logged return for a null menu in
        // show.
        val context = context ?: return
        val dialog = SheetDialog(context, R.style.HcBottomSheetDialogTheme)
        // This lambda serves as the close action in createView, so both the close button and any
        // item click dismiss the dialog.
        val dismissMenu = { dialog.dismiss() }
        val view = createView(context, menu, dismissMenu)

        dialog.setContentView(view)
        dialog.setOnShowListener { isShowing = true }
        dialog.setOnDismissListener { isShowing = false }
        dialog.showHalfExpanded()
    }

    private fun createView(
        context: Context,
        menu: Menu,
        closeAction: () -> Unit
    ): View {
        // The view is inflated without a parent, so its layout params come from whichever dialog
        // or container adds it.
        @SuppressLint("InflateParams")
        val view = LayoutInflater.from(context).inflate(R.layout.layout_hc_menu_sheet_list, null)
        val cardView: HcOptRoundCardView = view.findViewById(R.id.menu_container)
        val menuList: RecyclerView = view.findViewById(R.id.menu_list)
        val summaryText: TextView = view.findViewById(R.id.summary)
        val titleContainer: Group = view.findViewById(R.id.title_container)
        val closeButton: ImageButton = view.findViewById(R.id.action_close)
        val titleText: TextView = view.findViewById(R.id.title)
        val divider: View = view.findViewById(R.id.divider)

        // The close icon and divider take their colour from the background through contrastColor,
        // not from iconsColor, which only reaches the adapter's item icons.
        val iconColor = backgroundColor.contrastColor()
        // The alpha is 255 * 0.2 = 51, so the divider is the icon colour at about 20% opacity.
        val dividerColor = ColorUtils.setAlphaComponent(iconColor, (255 * 0.2).toInt())

        // A null or blank title hides the whole title group, close button included, even though
        // the text is still set below.
        titleContainer.isVisible = !menu.title.isNullOrBlank()
        closeButton.isVisible = isCloseButtonEnabled
        closeButton.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        closeButton.setOnClickListener {
            closeAction.invoke()
        }

        divider.setBackgroundColor(dividerColor)

        titleText.text = menu.title
        // With no title typeface set, the layout's own typeface stays.
        if (titleTypeface != null) {
            titleText.typeface = titleTypeface
        }
        titleText.setTextColor(titleTextColor)

        // Summary styling is applied only when there is text. Otherwise the view is just hidden
        // and keeps its layout defaults.
        if (menu.summary.isNullOrBlank()) {
            summaryText.isVisible = false
        } else {
            summaryText.typeface = summaryTypeface
            summaryText.setTextColor(summaryTextColor)
            // The size is read as sp, so the default of 14 means 14sp.
            summaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, summaryTextSize.toFloat())
            summaryText.text = menu.summary
        }

        cardView.setCardBackgroundColor(backgroundColor)
        // A fixed 7dp corner radius is converted to pixels for the current display density.
        cardView.radius = dpToPx(context, 7).toFloat()
        cardView.applyCorners()

        menuList.setHasFixedSize(true)
        menuList.layoutManager = LinearLayoutManager(context)
        val adapter = MenuAdapter(
            iconsColor,
            itemTextColor,
            itemsTypeface,
            object : MenuAdapter.ItemListener {
                // The listener gets the item's customAction and action first, then the item
                // itself, and only then does the menu close. Both callbacks do nothing unless
                // overridden.
                override fun onItemClick(item: ChatMenuItem) {
                    this@BottomMenu.listener?.onActionSelected(item.customAction, item.action)
                    this@BottomMenu.listener?.onItemSelected(item)
                    closeAction.invoke()
                }
            })

        adapter.setItems(menu.menuList)
        menuList.adapter = adapter
        return view
    }

    /**
     * Startup data for menu
     */
    class Menu private constructor(
        val summary: String?,
        val title: String?,
        val menuList: List<ChatMenuItem>
    ) : Parcelable {
        /**
         * The builder's current title, summary and item list become the menu's contents.
         */
        private constructor(builder: Builder) : this(
            title = builder.title,
            summary = builder.summary,
            menuList = builder.menuList
        )

        /**
         * Returns 0 because the parcel carries only strings, an int and item data, with no file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is summary, title, item count, then each item.
         * MenuCreator.createFromParcel reads in exactly this order, so both must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(summary)
            out.writeString(title)
            out.writeInt(menuList.size)
            menuList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        /**
         * The class for creating Menu object
         */
        class Builder {
            /**
             * The type and the two flags are consulted only by build, to generate default actions
             * when no list was given.
             */
            private var type: ItemType = ItemType.NONE
            private var endChatActionsEnabled = false
            private var imagePickerEnabled = false

            private var _title: String? = null
            private var _summary: String? = null
            private val _menuList: MutableList<ChatMenuItem> = mutableListOf()

            val title: String?
                get() = _title
            val summary: String?
                get() = _summary
            val menuList: MutableList<ChatMenuItem>
                get() = _menuList

            fun setType(type: ItemType) = apply {
                this.type = type
            }

            /**
             * The given items replace any earlier list instead of being appended.
             */
            fun setMenuList(menuList: MutableList<ChatMenuItem>): Builder {
                _menuList.clear()
                _menuList.addAll(menuList)
                val actionsSet = hashSetOf<MenuAction?>()
                val filteredList = mutableListOf<ChatMenuItem>()
                _menuList.forEach {
                    if (actionsSet.add(it.action)) {
                        filteredList.add(it)
                    }
                }
                return this
            }

            fun setSummary(summary: String?) = apply {
                _summary = summary
            }

            fun setTitle(title: String?) = apply {
                _title = title
            }

            /**
             * Default message actions are generated only when no items were supplied. A non-empty
             * list is used as is.
             */
            fun build(): Menu {
                if (_menuList.isEmpty()) {
                    _menuList.addAll(
                        buildMessageActions(
                            type,
                            endChatActionsEnabled,
                            imagePickerEnabled
                        )
                    )
                }
                return Menu(this)
            }
        }

        companion object MenuCompanion {
            @JvmField
            val CREATOR: Parcelable.Creator<Menu> = MenuCreator()
        }

        internal class MenuCreator : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel): Menu {
                val summary = parcel.readString()
                val title = parcel.readString()
                val size = parcel.readInt()
                // Exactly size items are read in sequence, each by ChatMenuItem's own creator,
                // matching the per-item writes in writeToParcel.
                val items = List(size) { ChatMenuItem.CREATOR.createFromParcel(parcel) }
                return Menu(
                    summary = summary,
                    title = title,
                    menuList = items
                )
            }

            override fun newArray(size: Int): Array<Menu?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both callbacks have empty default bodies, so a subclass overrides only the ones it needs.
     */
    abstract class MenuListener {
        open fun onActionSelected(customActionId: Int, action: MenuAction) {}
        open fun onItemSelected(item: ChatMenuItem) {}
    }

    /**
     * The class for creating BottomMenu object
     */
    class Builder(context: Context?) {
        /**
         * Defaults before any setter: all text and icon colours use colorInk, the background uses
         * colorWhite, the summary size is 14, the close button is shown and the typefaces and menu
         * are null.
         */
        private val _context: Context? = context
        private var _listener: MenuListener? = null
        private var _itemTextColor: Int = ThemeColorRegistry.colorInk
        private var _summaryTextColor: Int = ThemeColorRegistry.colorInk
        private var _titleTextColor: Int = ThemeColorRegistry.colorInk
        private var _iconsColor: Int = ThemeColorRegistry.colorInk
        private var _backgroundColor: Int = ThemeColorRegistry.colorWhite
        private var _summaryTextSize: Int = 14
        private var _isCloseButtonEnabled: Boolean = true
        private var _itemsTypeface: Typeface? = null
        private var _summaryTypeface: Typeface? = null
        private var _titleTypeface: Typeface? = null
        private var _menu: Menu? = null

        val context
            get() = this._context
        val listener
            get() = this._listener
        val itemTextColor
            get() = this._itemTextColor
        val summaryTextColor
            get() = this._summaryTextColor
        val titleTextColor
            get() = this._titleTextColor
        val iconsColor
            get() = this._iconsColor
        val backgroundColor
            get() = this._backgroundColor
        val summaryTextSize
            get() = this._summaryTextSize
        val isCloseButtonEnabled
            get() = _isCloseButtonEnabled
        val itemsTypeface
            get() = this._itemsTypeface
        val summaryTypeface
            get() = this._summaryTypeface
        val titleTypeface
            get() = this._titleTypeface
        val menu
            get() = this._menu

        fun setListener(listener: MenuListener) = apply { this._listener = listener }
        fun setItemsTypeface(typeface: Typeface?) = apply { this._itemsTypeface = typeface }
        fun setBackgroundColor(color: Int) = apply { this._backgroundColor = color }
        fun setIconsColor(color: Int) = apply { this._iconsColor = color }
        fun setItemTextColor(color: Int) = apply { this._itemTextColor = color }
        fun setSummaryTypeface(typeface: Typeface?) = apply { this._summaryTypeface = typeface }
        fun setTitleTypeface(typeface: Typeface?) = apply { this._titleTypeface = typeface }
        fun setSummaryTextColor(color: Int) = apply { this._summaryTextColor = color }
        fun setTitleTextColor(color: Int) = apply { this._titleTextColor = color }
        fun setMenu(menu: Menu) = apply { this._menu = menu }

        /**
         * With no menu set, the built instance logs and shows nothing.
         */
        fun build() = BottomMenu(this)
    }
}
