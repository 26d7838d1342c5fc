/*
 * Hosts the knowledge base screens in one child container under a shared toolbar, replacing the
 * child with the categories list, category details, an article or the authentication screen. The
 * view model's state drives the flow: loading details, then on success building the toolbar menus
 * and opening the screen chosen by the arguments, and on a password or connection failure opening
 * authentication, whose code goes back to the view model. Child screens report clicks, titles and
 * menu changes through the listener interfaces this class implements. Titles and menu ids are
 * cached per child tag, so the toolbar can be restored when the back stack changes.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.goodayapps.widget.AvatarDrawable
import com.synevik.library.ui.screens.knowledge_base.article.KbArticleFragment
import com.synevik.library.utils.views.kb_toolbar.HcToolbarSimple
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.LayerDrawableBuilder

class HcKbBaseArticleFragment : BaseChatFragment(),
    KbArticleFragment.ArticleListener,
    HcKbCategoriesFragment.CategoriesListener,
    HcKbCategoryDetailsFragment.Listener,
    HcKbAuthenticationFragment.Listener {

    /**
     * The host that receives onAction when toolbar item 140 is clicked; either the activity or the
     * parent fragment can fill this role.
     */
    interface Listener : BaseChatFragment.ChildActionListener

    /**
     * Held from onAttach to onDetach, so calls on it are made with ?. and are skipped while
     * detached.
     */
    private var listener: Listener? = null
    /**
     * Valid only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: ArticleDataBinding? = null

    private val viewModel: CodeViewModel by viewModel()
    /**
     * Toolbar title per child fragment tag, written by onTitleChanged and read back by
     * restoreTitle after back navigation.
     */
    private val titles = mutableMapOf<String?, String>()
    /**
     * Menu id per child fragment tag, written by onMenuSelected and read back by restoreMenu; the
     * same keys are dropped by resetStack.
     */
    private val menuIds = mutableMapOf<String?, Int>()
    /**
     * Koin's inject is lazy, so the controller is only resolved, with this fragment's context, the
     * first time an article URL is parsed.
     */
    private val articleUrlLoader: UrlParseController by inject { parametersOf(requireContext()) }
    private val articleUrlListener by lazy { createArticleUrlListener() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment check comes second, so when both the host context and the parent
        // fragment implement Listener, the parent wins.
        if (context is Listener) {
            listener = context
        }

        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = ArticleDataBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first details load; the resulting states reach onConfigStateChanged through
        // the observer set in preInit.
        viewModel.loadDetails()

        setBackPressEnabled(true)
    }

    override fun initView() {
        // Arguments without the flag, as from newRoot or newCategories, mean non-picker mode.
        val isPickerMode = arguments?.getBoolean(ARG_PICKER_MODE) ?: false

        binding!!.brandingView.apply {
            visibility = if (!viewModel.isBrandingEnabled()) View.GONE else View.VISIBLE
            setOnClickListener { v ->
                if (v.alpha == 1f) {
                    context.openPoweredByLink()
                }
            }
        }
        binding!!.toolbar.apply {
            // Only newPreview and newCategories put an article name; a missing or non-string value
            // gives an empty title.
            title = arguments?.get(ARG_ARTICLE_NAME) as? String? ?: ""
            setHomeButtonVisible(isPickerMode)

            if (isPickerMode) {
                setHomeIcon(R.drawable.ic_hc_close)
            }

            onHomeClick = { activity?.onBackPressed() }

            // Menus are built here from whatever details the view model already holds, and again
            // in applyArguments once loading succeeds.
            setupToolbarItems(this, isPickerMode)

            // 500 is the locale item added in setupToolbarItems
            onMenuItemClick = { menuItem ->

                when (menuItem) {
                    140 -> {
                        listener?.onAction()
                    }
                    // Both ids open the share menu of the article child, if one is currently under
                    // the article tag.
                    1,
                    200 -> {
                        val fragment = FragmentHelper.findFragment<KbArticleFragment>(
                            childFragmentManager,
                            FRAGMENT_TAG_ARTICLE
                        )
                        fragment?.showShareMenu()
                    }

                    500 -> {
                        showLocalePicker()
                    }
                }
            }
        }
    }

    /**
     * Pops one back stack entry for each child after the first and drops the cached title and menu
     * for each popped tag. For example, three children give two pops for the fragments at indexes
     * 1 and 2. The toolbar then returns to menu 2 and the details header title, without a home
     * button.
     */
    fun resetStack() {
        val fragments = childFragmentManager.fragments
        for (i in 1 until fragments.size) {
            val fragment = fragments[i]
            childFragmentManager.popBackStack()

            val tag = fragment.tag
            menuIds.remove(tag)
            titles.remove(tag)
        }

        onMenuSelected(2)
        updateBackPressCallback()

        binding!!.toolbar.apply {

            title = viewModel.getDetails()?.headerText ?: ""
            setHomeButtonVisible(false)
            setTitleGravity(HcToolbarSimple.TitleGravity.START)
        }
    }

    override fun onBackStackChanged() {
        super.onBackStackChanged()
        // Title and menu are looked up again by the tag of the child now on top, so each screen
        // gets back the toolbar state it last set.
        restoreTitle()
        restoreMenu()

        val isPickerMode = arguments?.getBoolean(ARG_PICKER_MODE) ?: false
        binding!!.toolbar.setHomeButtonVisible(canPopChild() || isPickerMode)
    }

    /**
     * Once the stack is empty, no cached entry can be restored, so both caches are cleared.
     */
    override fun onBackStackEmpty() {
        titles.clear()
        menuIds.clear()
    }

    /**
     * After authentication succeeds, details are fetched again, and the new state goes through
     * onConfigStateChanged.
     */
    override fun onAuthenticated() {
        viewModel.loadDetails()
    }

    override fun preInit() {
        super.preInit()
        // Bound to the view's lifecycle, so states stop arriving after onDestroyView, when binding
        // is null.
        this.viewModel.state.observe(viewLifecycleOwner) { onConfigStateChanged(it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.d("asd", isVisibleToUser.toString())
        }
    }

    override fun bindData() {
        scopeModel.apply {

            theme.let { theme ->
                val backgroundColor = theme.chatArea.backgroundColor
                binding!!.fragmentContainer.setBackgroundColor(backgroundColor)

                binding!!.toolbar.apply {
                    setTitleGravity(HcToolbarSimple.TitleGravity.START)
                    // The toolbar takes its colors from the whole scope model, while the container
                    // and branding view use only the theme.
                    onThemeChanged(scopeModel)
                }

                binding!!.brandingView.setTheme(theme)
            }
        }
    }

    /**
     * Branding appears only once progress passes 0.95, for example 0.96 shows it while 0.95 hides
     * it. When branding is disabled, the view is left as initView set it.
     */
    override fun onProgress(progress: Float) {
        val isBrandingEnabled = viewModel.isBrandingEnabled()
        if (isBrandingEnabled) {
            binding!!.brandingView.visibility = if (progress > 0.95f) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs after every child replacement. Whenever a fragment is found under the authentication
     * tag, details are reloaded and the whole child stack is popped.
     */
    override fun updateBackPressCallback() {
        super.updateBackPressCallback()
        val authFragment = FragmentHelper.findFragment<HcKbAuthenticationFragment>(
            childFragmentManager,
            FRAGMENT_TAG_AUTH
        )
        if (authFragment != null) {
            viewModel.loadDetails()
            FragmentHelper.popAll(childFragmentManager)
        }
    }

    override fun onTitleChanged(title: String) {
        binding!!.toolbar.apply {
            setTitleNoAnim(title)
            setHomeButtonVisible(canPopChild() || arguments?.getBoolean(ARG_PICKER_MODE) == true)
        }

        // Cached under the current child's tag so that restoreTitle can bring it back after that
        // child becomes top again.
        titles[FragmentHelper.getCurrentTag(childFragmentManager)] = title
    }

    override fun onMenuSelected(menuItem: Int) {
        binding!!.toolbar.showMenu(menuItem)

        menuIds[FragmentHelper.getCurrentTag(childFragmentManager)] = menuItem
    }

    /**
     * Type 0 or 1 comes from onConfigStateChanged; the authentication screen replaces the current
     * child with no animation.
     */
    override fun onTypeChanged(type: Int) {
        FragmentHelper.replaceFragment(
            fragmentManager = childFragmentManager,
            containerId = R.id.fragment_container,
            fragment = HcKbAuthenticationFragment.newInstance(type),
            tag = FRAGMENT_TAG_AUTH,
            animIn = R.anim.anim_hc_none,
            animOut = R.anim.anim_hc_none
        )

        updateBackPressCallback()
    }

    override fun onArticleSelected(articleId: Int) {
        openArticleById(articleId)
    }

    override fun onCategoryItemClick(item: Page) {
        // A category clicked on the list has no section, so -1 is passed as the section id and the
        // page title goes through.
        openCategoryDetails(item.pageId, -1, item.title)
    }

    override fun onCodeEntered(code: String) {
        viewModel.submitCode(code)
    }

    override fun onSectionItemClick(item: ArticleCategory) {
        // Here the section id is known, but no page title is passed, so the details screen gets
        // null.
        openCategoryDetails(item.category, item.id, null)
    }

    override fun openArticleUrl(articleUrl: String) {
    }

    /**
     * Any state other than Idle first hides the placeholder, and Idle shows the loader instead.
     * Loading refreshes the avatar and the open children, and Success builds the toolbar and opens
     * the start screen.
     */
    private fun onConfigStateChanged(state: ArticleResult) {
        if (state !is ArticleResult.Idle) {
            binding!!.placeholder.hide()
        }

        if (state == ArticleResult.Idle) {
            binding!!.placeholder.showLoader()
        } else if (state == ArticleResult.Loading) {
            refreshFragments()
        } else if (state is ArticleResult.Success) {
            refreshToolbar()

        } else if (state is ArticleResult.Failure) {
            val exception = state.exception
            // A password request and a connection failure open the authentication screen in
            // different modes, type 0 and type 1. Any other exception shows a generic error.
            if (exception is PasswordRequiredException) {
                onTypeChanged(0)
            } else if (exception is ConnectionException) {
                onTypeChanged(1)
            } else {
                binding!!.placeholder.showError(R.string.hc_error_handler_unknown)
            }
        }
    }

    private fun openArticleById(articleId: Int) {
        FragmentHelper.replaceFragment(
            fragmentManager = childFragmentManager,
            containerId = R.id.fragment_container,
            fragment = KbArticleFragment.newInstance(articleId),
            tag = FRAGMENT_TAG_ARTICLE,
            animIn = R.anim.anim_hc_enter_from_right,
            animOut = R.anim.anim_hc_exit_to_right
        )
        updateBackPressCallback()
    }

    private fun openCategoryDetails(categoryId: Int, sectionId: Int, pageTitle: String?) {
        FragmentHelper.replaceFragment(
            fragmentManager = childFragmentManager,
            containerId = R.id.fragment_container,
            fragment = HcKbCategoryDetailsFragment.newInstance(categoryId, sectionId, pageTitle),
            tag = FRAGMENT_TAG_CATEGORY,
            animIn = R.anim.anim_hc_enter_from_right,
            animOut = R.anim.anim_hc_exit_to_right
        )
        updateBackPressCallback()
    }

    private fun refreshToolbar() {
        // Toolbar items come before the avatar icon, because the icon is set on item 500, which
        // only exists when setupToolbarItems added the locale action.
        applyArguments()
        updateAvatarIcon()
    }

    private fun applyArguments() {
        val isPickerMode = arguments?.getBoolean(ARG_PICKER_MODE) ?: false
        setupToolbarItems(binding!!.toolbar, isPickerMode)

        // A missing type falls back to categories, which is what newRoot sets.
        when (arguments?.get(ARG_TYPE) as? String ?: TYPE_CATEGORIES) {
            TYPE_CATEGORIES -> {
                showCategories(viewModel.getDetails()?.headerText)
                // Only newCategories supplies a URL. Its result comes back through
                // articleUrlListener and may open an article on top of the categories.
                val articleUrl = arguments?.getString(ARG_ARTICLE_URL)
                if (articleUrl != null) {
                    articleUrlLoader.setListener(articleUrlListener)
                    articleUrlLoader.parseUrl(this, articleUrl)
                }
            }
            TYPE_ARTICLE -> {
                // A missing or non-Int id is passed on as -1.
                openArticleById(arguments?.get(ARG_ARTICLE_ID) as? Int ?: -1)
            }
        }
    }

    private fun restoreTitle() {
        // A tag with no cached title gives an empty title.
        binding!!.toolbar.title = titles[FragmentHelper.getCurrentTag(childFragmentManager)] ?: ""
    }

    private fun restoreMenu() {
        // A tag with no cached menu gives -1 to showMenu.
        binding!!.toolbar.showMenu(menuIds[FragmentHelper.getCurrentTag(childFragmentManager)] ?: -1)
    }

    private fun refreshFragments() {
        updateAvatarIcon()

        // Only children implementing OnUpdateListener are told to reload; others are left as they
        // are.
        childFragmentManager.fragments.forEach { (it as? OnUpdateListener)?.onUpdate() }
    }

    private fun showCategories(headerText: String?) {
        FragmentHelper.replaceFragment(
            fragmentManager = childFragmentManager,
            containerId = R.id.fragment_container,
            fragment = HcKbCategoriesFragment.newInstance(headerText),
            tag = FRAGMENT_TAG_CATEGORIES,
        )
        updateBackPressCallback()
    }

    private fun showLocalePicker() {
        // The local list shadows the titles field. The picked language code goes through
        // onCodeEntered to the view model's submitCode.
        val titles = viewModel.getDetails()?.languages ?: emptyList()
        val current = viewModel.getKbLocale()

        LanguageSelectionDialog(scopeModel, titles, current, { code ->
            onCodeEntered(code)
        }).show(childFragmentManager, LANGUAGES_DIALOG_TAG)
    }

    /**
     * Draws the current knowledge base locale as uppercase text on a 22 dp square with a 1 dp
     * border and 4 dp corners. The text color is the inverse of the background, which is either
     * the custom main color or the toolbar area background color.
     */
    private fun updateAvatarIcon() {
        val context = requireContext()
        val size = context.dpToPx(22)
        val text = viewModel.getKbLocale().uppercase()
        val backgroundColor = if (scopeModel.usesCustomMainColor) {
            scopeModel.getMainColor()
        } else {
            scopeModel.getColor("toolbarArea.backgroundColor")
        }
        val textColor = ColorUtils2.invertedColor(backgroundColor)

        val border = DrawableBuilder()
            .size(size)
            .rectangle()
            .strokeWidth(requireContext().dpToPx(1))
            .strokeColor(textColor)
            .rippleColor(textColor)
            .cornerRadius(requireContext().dpToPx(4))
            .build()

        val avatar = AvatarDrawable.Builder().apply {
            this.size(size)
            this.backgroundColor(backgroundColor)
            volumetric(AvatarDrawable.Volumetric.NONE)
            placeholder = AvatarDrawable.Placeholder.Builder().apply {
                // Text is sized to the box divided by 2.5, so a 66 px box gets 26.4 px text.
                this.size(size / 2.5f)
                this.text(text)
                color(textColor)
                typeface(ResourcesCompat.getFont(requireContext(), R.font.open_sans_medium))
            }.build()
        }.build()

        // The avatar goes in first and the border second, so the border is drawn over the avatar.
        val twofold = LayerDrawableBuilder()
            .add(avatar)
            .add(border)
            .build()

        val icon = DrawableBuilder()
            .baseDrawable(twofold)
            .build()

        binding!!.toolbar.setMenuItemIcon(500, icon)
    }

    private fun createArticleUrlListener(): UrlParseController.UrlParseListener {
        return object : UrlParseController.UrlParseListener {
            override fun onUrlHandled() {
                // Shows the loader while the URL is being handled; the callbacks below hide it
                // again.
                binding!!.placeholder.showLoader()
            }

            override fun onArticleOpened(articleId: Int) {
                openArticleById(articleId)
                binding!!.placeholder.hide()
            }

            /**
             * Always returns true. A URL that differs from the one given in the arguments is
             * opened with the context's openUrl, but the starting URL itself is not.
             */
            override fun onParseError(url: String, exception: Exception): Boolean {
                binding!!.placeholder.hide()
                // the initial article url is not opened externally
                if (url != arguments?.getString(ARG_ARTICLE_URL)) {
                    context?.openUrl(url)
                }
                return true
            }
        }
    }

    private fun setupToolbarItems(toolbar: HcToolbarSimple, isPickerMode: Boolean) {
        // The locale action is offered only when the details report hasMultipleItems.
        val showLocales = viewModel.getDetails().hasMultipleItems()

        with(ToolbarAction) {
            // Picker mode puts the send action where close would be and leaves menu 1 empty. In
            // both modes menu 3 adds share, and each menu that has a locale item lists it first.
            if (isPickerMode) {
                toolbar.setMenu(1, emptyList())
                toolbar.setMenu(
                    2,
                    listOfNotNull(
                        getLocaleAction(showLocales),
                        sendAction()
                    ),
                    false
                )
                toolbar.setMenu(
                    3,
                    listOfNotNull(
                        getLocaleAction(showLocales),
                        shareAction(),
                        sendAction()
                    )
                )
            } else {
                toolbar.setMenu(1, listOf(closeAction()))
                toolbar.setMenu(
                    2,
                    listOfNotNull(
                        getLocaleAction(showLocales),
                        closeAction()
                    ),
                    false
                )
                toolbar.setMenu(
                    3,
                    listOfNotNull(
                        getLocaleAction(showLocales),
                        shareAction(),
                        closeAction()
                    )
                )
            }
        }
    }

    private fun getLocaleAction(showLocales: Boolean): ToolbarAction? {
        // Id 500 is the value that onMenuItemClick and updateAvatarIcon look for; the icon is kept
        // uncolored so the locale drawing keeps its own colors.
        return if (showLocales) ToolbarAction(500, R.drawable.ic_hc_image, colorize = false) else null
    }

    companion object {
        private const val ARG_ARTICLE_ID = "article_id"
        private const val ARG_ARTICLE_URL = "article_url"
        private const val ARG_ARTICLE_NAME = "article_name"
        private const val ARG_TYPE = "type"
        private const val ARG_PICKER_MODE = "picker_mode"

        /**
         * These values pick the branch in applyArguments.
         */
        private const val TYPE_ARTICLE = "type_preview"
        private const val TYPE_CATEGORIES = "type_categories"

        /**
         * Child fragments are found and cached under these tags, so each tag keeps a single title
         * and menu entry in the caches.
         */
        private const val FRAGMENT_TAG_ARTICLE = "KbArticleFragment"
        private const val FRAGMENT_TAG_AUTH = "HcKbAuthenticationFragment"
        private const val FRAGMENT_TAG_CATEGORY = "HcKbCategoryDetailsFragment"
        private const val FRAGMENT_TAG_CATEGORIES = "HcKbCategoriesFragment"
        private const val LANGUAGES_DIALOG_TAG = "KbLocalePickerDialog"

        /**
         * Opens one article by id directly. Picker mode swaps close for send and shows a close
         * icon as the home button.
         */
        fun newPreview(articleId: Int, articleName: String? = null, isPicker: Boolean = false): HcKbBaseArticleFragment {
            return HcKbBaseArticleFragment().apply {
                arguments = bundleOf(
                    ARG_ARTICLE_ID to articleId,
                    ARG_ARTICLE_NAME to articleName,
                    ARG_TYPE to TYPE_ARTICLE,
                    ARG_PICKER_MODE to isPicker
                )
            }
        }

        /**
         * Opens the categories and then tries to resolve articleUrl to an article.
         */
        fun newCategories(articleUrl: String, articleName: String? = null): HcKbBaseArticleFragment {
            return HcKbBaseArticleFragment().apply {
                arguments = bundleOf(
                    ARG_ARTICLE_URL to articleUrl,
                    ARG_ARTICLE_NAME to articleName,
                    ARG_TYPE to TYPE_CATEGORIES,
                )
            }
        }

        /**
         * Opens the categories with no title and no URL, in non-picker mode.
         */
        fun newRoot(): HcKbBaseArticleFragment {
            return HcKbBaseArticleFragment().apply {
                arguments = bundleOf(ARG_TYPE to TYPE_CATEGORIES)
            }
        }
    }
}
