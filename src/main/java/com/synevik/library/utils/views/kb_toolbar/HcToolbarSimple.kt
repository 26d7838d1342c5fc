/*
 * A horizontal toolbar view that inflates its own layout (title, home button, outline and a row of
 * action buttons) and recolors itself when the chat theme changes. Action lists are stored by
 * integer menu id, and showMenu rebuilds the button row from the chosen list, one inflated view
 * per ToolbarAction, fading it in unless animation is turned off. The menus map, the selected id,
 * the per-action icon overrides and the current iconTint are shared by the menu, icon and theme
 * methods. When the title is centered, its margins are recomputed from the measured widths of the
 * home button and the button row, so realignment waits for layout if needed.
 */
package com.synevik.library.utils.views.kb_toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.synevik.library.ChatThemeController
import com.synevik.library.ColorUtils2
import com.synevik.library.R
import com.synevik.library.ToolbarAction
import com.synevik.library.animateVisible
import com.synevik.library.dpToPx
import com.synevik.library.showToast

internal class HcToolbarSimple @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ChatThemeController.ThemeChangeListener {

    enum class TitleGravity {
        START,
        CENTER
    }

    /**
     * Only setTitleNoAnim writes this; it is true just while the new title is being assigned
     * there.
     */
    var forceStopAnimation: Boolean = false
    /**
     * Click callbacks are read each time a click happens, so they can be replaced at any time
     * after construction.
     */
    var onMenuItemClick: (actionId: Int) -> Unit = {}
    var onHomeClick: () -> Unit = {}
    var onTitleClick: () -> Unit = {}

    var title: CharSequence = ""
        set(value) {
            field = value
            titleView.text = value
        }

    private val titleView: TextView
    private val homeButton: ImageView
    private val buttonsContainer: LinearLayout
    private val toolbarOutline: View

    /**
     * Menu id to its actions; a later setMenu, setMenuItem or setPrimaryMenuItem with the same id
     * replaces the whole list.
     */
    private val menus = mutableMapOf<Int, List<ToolbarAction>>()
    private var selectedMenuId: Int = 0
    private var shownMenu: List<ToolbarAction>? = null
    private var rippleDrawable: Drawable? = null
    /**
     * White until onThemeChanged derives a tint from the background; buttons created afterwards
     * use the new value.
     */
    private var iconTint = Color.WHITE
    /**
     * Icon overrides by action id; they outlive row rebuilds because createMenuItemView checks
     * them before the item's own icon.
     */
    private val menuItemIcons = SparseArray<Drawable>()
    private var titleGravity: TitleGravity = TitleGravity.START
    private var needToShowAnimation = true

    /**
     * Views must be looked up before initListeners, which calls setTitleGravity and so needs
     * titleView's layout params; XML attributes are applied last so they win.
     */
    init {
        inflate(context, R.layout.layout_hc_toolbar_simple, this)
        titleView = findViewById(R.id.hc_toolbar_title)
        homeButton = findViewById(R.id.hc_home)
        buttonsContainer = findViewById(R.id.hc_buttons_container)
        toolbarOutline = findViewById(R.id.toolbar_outline)
        initListeners()
        applyAttributes(attrs)
    }

    fun setHomeButtonVisible(visible: Boolean) {
        homeButton.isVisible = visible
    }

    fun setHomeIcon(@DrawableRes icon: Int) {
        homeButton.setImageResource(icon)
    }

    fun setNeedToShowAnimation(value: Boolean) {
        needToShowAnimation = value
    }

    fun setTitleGravity(gravity: TitleGravity) {
        titleGravity = gravity
        // START uses a fixed 16dp start margin; CENTER derives both margins from measured widths,
        // which are still zero during init.
        when (gravity) {
            TitleGravity.START -> {
                titleView.layoutParams.let {
                    it as MarginLayoutParams
                    it.setMarginStart(context.dpToPx(16))
                    it.setMarginEnd(0)
                    titleView.layoutParams = it
                }
                titleView.gravity = Gravity.START
            }
            TitleGravity.CENTER -> {
                titleView.gravity = Gravity.CENTER
                realignTitle()
            }
        }
    }

    fun setTitleNoAnim(@StringRes title: Int) {
        setTitleNoAnim(context.getString(title))
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        // A custom main color takes precedence over the theme's toolbar background color.
        val bgColor = if (themeController.usesCustomMainColor) {
            themeController.getMainColor()
        } else {
            themeController.getColor("toolbarArea.backgroundColor")
        }
        toolbarOutline.setBackgroundColor(themeController.getColor("toolbarArea.toolbarOutline"))
        iconTint = ColorUtils2.iconTintFor(bgColor)
        setBackgroundColor(bgColor)
        titleView.setTextColor(ColorUtils2.textColorFor(bgColor))
        homeButton.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        homeButton.background = getRippleDrawableNew()

        // Existing buttons are recolored with iconTint and given a new ripple here, whatever their
        // item's tint or colorize flag.
        if (buttonsContainer.childCount > 0) {
            (0 until buttonsContainer.childCount).map { buttonsContainer.getChildAt(it) }
                .forEach { view ->
                    val icon = view.findViewById<ImageView>(R.id.icon)
                    icon.setColorFilter(iconTint)
                    icon.background = getRippleDrawableNew()
                }
        }
    }

    fun setTitleNoAnim(toolbarTitle: String) {
        forceStopAnimation = true
        title = toolbarTitle
        forceStopAnimation = false
    }

    fun setMenu(
        menuId: Int,
        menu: List<ToolbarAction>,
        apply: Boolean = menus.isEmpty()
    ) {
        menus[menuId] = menu
        if (apply) {
            showMenu(menuId)
        }
    }

    fun setMenuItem(menuId: Int, menuItem: ToolbarAction, apply: Boolean = menus.isEmpty()) {
        menus[menuId] = listOf(menuItem)
        if (apply) {
            showMenu(menuId)
        }
    }

    // The primary action is always stored under menu id 1
    fun setPrimaryMenuItem(menuItem: ToolbarAction, apply: Boolean = true) {
        menus[1] = listOf(menuItem)
        if (apply) {
            showMenu(1)
        }
    }

    fun showMenu(menuId: Int) {
        // The list is compared by identity, so storing a new list under the selected id and
        // calling showMenu again rebuilds the row.
        if (selectedMenuId == menuId && shownMenu === menus[menuId]) return
        selectedMenuId = menuId
        shownMenu = menus[menuId]

        buttonsContainer.removeAllViews()
        // The row is hidden before it is refilled so that animateVisible can fade it back in; if
        // needToShowAnimation is false the row is shown at once.
        buttonsContainer.isGone = true

        // For an unknown id the row is left empty and hidden, yet selectedMenuId still points to
        // that id.
        val menu = menus[menuId] ?: return
        menu.forEach {
            val menuItemView = createMenuItemView(it)
            if (menuItemView != null) buttonsContainer.addView(menuItemView)
        }

        if (needToShowAnimation) buttonsContainer.animateVisible(250L) else buttonsContainer.isVisible = true

        if (titleGravity == TitleGravity.CENTER) {
            // Widths are only current after a finished layout pass; otherwise realignment waits
            // for the row's next layout change.
            if (ViewCompat.isLaidOut(buttonsContainer) && !buttonsContainer.isLayoutRequested) {
                realignTitle()
            } else {
                buttonsContainer.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener realigns only once per showMenu call.
                        view.removeOnLayoutChangeListener(this)
                        realignTitle()
                    }
                })
            }
        }
    }

    // Balances start and end margins so the title stays centered between the home button and the menu buttons
    private fun realignTitle() {
        // Example: home button 48px, buttons 96px gives 96px, so start margin 48 and end margin 0;
        // each side then reserves 96px and the title stays centered. A hidden home button counts
        // as 0.
        val homeButtonWidth = if (homeButton.isVisible) homeButton.width else 0
        val titleMarginSize = maxOf(
            homeButtonWidth,
            buttonsContainer.width
        )

        titleView.layoutParams.let {
            it as MarginLayoutParams
            it.setMarginStart(titleMarginSize - homeButtonWidth)
            it.setMarginEnd(titleMarginSize - buttonsContainer.width)
            titleView.layoutParams = it
        }
    }

    /**
     * Each call builds a separate drawable from the shared constant state, so views don't share
     * ripple state; it is null while rippleDrawable is null.
     */
    private fun getRippleDrawableNew() = rippleDrawable?.mutate()?.constantState?.newDrawable()

    fun setMenuItemIcon(actionId: Int, icon: Drawable) {
        // Stored before the lookup so the override applies on later rebuilds even if no button is
        // shown now.
        menuItemIcons.put(actionId, icon)
        val menu = menus[selectedMenuId] ?: return
        // The action's index in the selected menu equals its child index, because
        // createMenuItemView returns a view for each item and they are added in list order.
        val actionIndex = menu.indexOfFirst { it.id == actionId }
        if (actionIndex < 0 || actionIndex > buttonsContainer.childCount - 1) return
        val view = buttonsContainer.getChildAt(actionIndex)
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(icon)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Without XML attributes the defaults from init stay in place.
        if (attrs == null) return
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.Toolbar)
        typedArray?.let {
            for (i in 0 until it.indexCount) {
                val index = it.getIndex(i)
                when {
                    index == R.styleable.Toolbar_toolbar_title -> {
                        // Written straight to the view, so the title property keeps its previous
                        // value.
                        titleView.text = it.getText(index)
                    }
                    index == R.styleable.Toolbar_home_icon -> {
                        // -1 marks a missing resource, leaving the layout's home icon unchanged.
                        val res = it.getResourceId(index, -1)
                        if (res != -1) {
                            homeButton.setImageResource(res)
                        }
                    }
                }
            }
            it.recycle()
        }
    }

    private fun initListeners() {
        homeButton.setOnClickListener { onHomeClick.invoke() }
        titleView.setOnClickListener { onTitleClick.invoke() }
        // Applies the default START gravity so the title gets its 16dp margin at construction.
        setTitleGravity(titleGravity)
    }

    private fun createMenuItemView(item: ToolbarAction): View {
        // Inflated with a null root, so layout params must be set by hand below.
        val view = inflate(context, R.layout.layout_hc_toolbar_menu_item, null)

        val width = view.context.resources.getDimensionPixelSize(R.dimen.hc_icon_toolbar_size)
        // Square button whose side is the toolbar icon size dimension, vertically centered.
        val params = FrameLayout.LayoutParams(width, width, Gravity.CENTER_VERTICAL)

        view.findViewById<ImageView>(R.id.icon).let {
            val icon = menuItemIcons.get(item.id)
            if (icon == null) {
                it.setImageResource(item.icon)
            } else {
                it.setImageDrawable(icon)
            }

            it.background = getRippleDrawableNew()
            it.setOnClickListener {
                onMenuItemClick.invoke(item.id)
            }
            // Colorized items use their own tint if given, else the toolbar tint at creation time;
            // others keep their image's colors.
            if (item.colorize) {
                (item.tint ?: iconTint).let { color ->
                    it.setColorFilter(color)
                }
            }
        }

        val newIndicator = view.findViewById<View>(R.id.new_indicator)
        newIndicator.isVisible = item.isIndicatorVisible

        view.layoutParams = params

        // A long press shows the item's title as a toast; items without a title get no long-press
        // handler.
        item.title?.let { tooltipType ->
            view.setOnLongClickListener {
                view.context.showToast(tooltipType.toString())
                true
            }
        }
        return view
    }
}
