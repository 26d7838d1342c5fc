/*
 * Shows agents as a row of overlapping round avatars, at most MAX_AGENTS of them, plus a "+N"
 * counter avatar when the list is longer. updateAgents decides whether to keep the current views
 * or rebuild them. A rebuild can follow a fade-out of the whole view, and each avatar then fades
 * in on a staggered delay before it is passed to avatarsManager. A delayed main-thread runnable
 * later pushes each visible agent's online state to avatarsManager. setDesign must be called
 * before any avatar is built, because bindAvatar and getDefaultAvatarColor read the lateinit
 * theme. The agents list is kept across recreation through a Bundle that holds the super state.
 */
package com.synevik.library.utils.views.toolbar

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.goodayapps.widget.AvatarDrawable
import com.goodayapps.widget.AvatarView
import com.synevik.library.ThemeColorRegistry
import com.synevik.library.ConfigHolder
import com.synevik.library.HcUserModel
import com.synevik.library.OnlinerManager
import com.synevik.library.R
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.dimensionPixelSize
import com.synevik.library.dpToPx
import com.synevik.library.getInitials
import com.synevik.library.loadImageUrl

internal class HCAgentsView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Set only by setDesign; building or restoring avatars before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hcTheme: HCTheme

    private val agents = ArrayList<HcUserModel>()
    private val isLtr: Boolean
    private var animationEnabled = false
    /**
     * Highest position already revealed; revealAvatar ignores any position not above it, and
     * updateAgents resets it to -1 so a new list can animate from position 0.
     */
    private var lastAnimatedPosition: Int = -1
    private val avatarsManager = OnlinerManager(this)
    /**
     * Main-looper handler, so the online refresh runs on the UI thread whichever thread schedules
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One instance is kept so that removeCallbacks in onDetachedFromWindow matches what
     * scheduleOnlinerAnimation posted.
     */
    private val onlinerRunnable: Runnable =
        getOnlinerAnimationRunnable()

    /*
    * Amount of displayed avatars (not placeholders or more agents count)
    * */
    private var visibleCount = 0

    /**
     * Receives the avatar position; the counter avatar reports MAX_AGENTS (3).
     */
    private var onAvatarClick: ((Int) -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            Gravity.CENTER
        )
        // Forced LTR so the left margins set in createAvatarView stack avatars left to right in
        // every locale.
        layoutDirection = LAYOUT_DIRECTION_LTR
        isLtr = context.resources.getBoolean(R.bool.hc_ltr)
        // the agents list is saved and restored by this view itself
        isSaveEnabled = true
    }

    fun setDesign(design: HCTheme) {
        hcTheme = design
    }

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun setOnAvatarClickListener(onAvatarClickListener: ((Int) -> Unit)?) {
        onAvatarClick = onAvatarClickListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(onlinerRunnable)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Assumes the Bundle built by onSaveInstanceState; any other Parcelable fails the cast
        // with ClassCastException.
        val bundle = state as Bundle
        // The safe cast yields null for a missing or non-ArrayList entry, and then nothing is
        // rebuilt.
        val list = bundle.getSerializable(AGENTS) as? ArrayList<HcUserModel>
        if (list != null) {
            updateAgents(list)
        }
        val superState = bundle.getParcelable<Parcelable>(SUPER_STATE)
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        // A copy, so later changes to agents do not alter the saved state.
        bundle.putSerializable(AGENTS, ArrayList(agents))
        bundle.putParcelable(SUPER_STATE, superState)
        return bundle
    }

    fun setTeamOnline(isOnline: Boolean) {
        avatarsManager.setOnline(isOnline)
    }

    fun updateAgents(items: List<HcUserModel>?) {
        // Null or empty input is ignored, so this method never clears the avatars.
        if (items.isNullOrEmpty()) return
        lastAnimatedPosition = -1
        if (agents.isEmpty()) {
            setItems(items)
            buildAvatars()
        } else {
            // When the new list holds the same agents, the list is stored, the avatars are kept and
            // only the online badges are refreshed. Any other change replaces the list and rebuilds
            // the views.
            if (items.size == agents.size && items.containsAll(agents)) {
                // Equality is checked with HcUserModel.equals; e.g. agents [A,B] and items [B,A]
                // match, and the list takes the new order [B,A].
                agents.clear()
                agents.addAll(items)
                scheduleOnlinerAnimation()
            } else {
                setItems(items)
                if (animationEnabled) {
                    fadeOut()
                } else {
                    clearAndRebuild()
                }
            }
        }
    }

    fun setAgentOnline(isOnline: Boolean, agentId: Int) {
        // An unknown id leaves agent null, indexOf returns -1, and -1 is passed to setOnlineAt.
        val agent = agents.firstOrNull { it.id == agentId }
        val index = agents.indexOf(agent)
        avatarsManager.setOnlineAt(isOnline, index)
    }

    fun setBorderColors(borderColor: Int, backgroundColor: Int) {
        avatarsManager.setColors(borderColor, backgroundColor)
    }

    private fun setItems(items: List<HcUserModel>?) {
        if (items.isNullOrEmpty()) return
        removeAllViews()
        agents.clear()
        agents.addAll(items)
    }

    /*Fade out views first, creates other views, fade in*/
    private fun fadeOut() {
        // Fades the whole container from alpha 1 to 0 over 500 ms, then rebuilds in
        // onAnimationEnd.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        val duration = 500L
        animator.duration = duration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                clearAndRebuild()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
    }

    private fun clearAndRebuild() {
        removeAllViews()
        // Restores full opacity, which fadeOut left at 0.
        alpha = 1f
        buildAvatars()
        avatarsManager.clear()
    }

    private fun buildAvatars() {
        // visibleCount = min(agents.size, 3); e.g. 5 agents give 3 avatars plus a "+2" counter.
        visibleCount = if (agents.size <= MAX_AGENTS) {
            agents.size
        } else {
            MAX_AGENTS
        }
        avatarsManager.clear()
        for (i in 0 until visibleCount) {
            addAgentAvatar(agents[i], i)
        }
        if (visibleCount < agents.size) {
            // visibleCount is used as the reveal position, so the counter fades in right after the
            // last agent avatar.
            addCounterAvatar(visibleCount, getDefaultAvatarColor())
        }
        scheduleOnlinerAnimation()
    }

    private fun scheduleOnlinerAnimation() {
        // Delay is 450 ms times (visibleCount + 1), or + 2 when a counter exists; e.g. 5 agents
        // give 450 × 5 = 2250 ms, and 2 agents give 1350 ms.
        val randomRange = if (visibleCount < agents.size) 2 else 1
        val delay = 450L * (visibleCount + randomRange)
        handler.postDelayed(onlinerRunnable, delay)
    }

    private fun getOnlinerAnimationRunnable() = Runnable {
        refreshOnlineStatuses(this)
    }

    private fun refreshOnlineStatuses(view: HCAgentsView) {
        for (i in 0 until view.visibleCount) {
            try {
                val model = agents[i]
                // An avatar is marked online if the agent is online or ConfigHolder.isEnabled is
                // true.
                val onlineEnabled = model.isOnline || ConfigHolder.isEnabled
                view.avatarsManager.setOnlineAt(onlineEnabled, i)
            } catch (e: Exception) { // agents can change while the runnable is pending
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun addAgentAvatar(
        model: HcUserModel,
        position: Int
    ) {
        val view = createAvatarView(model, position)
        // The avatar is passed to avatarsManager only when its reveal finishes; if revealAvatar
        // skips the position, the callback never runs.
        revealAvatar(view, position) {
            avatarsManager.addOnliner(view, position)
        }
        // Added at once, so an animated avatar is already in the layout while its alpha is still
        // 0.
        addView(view)
    }

    @SuppressLint("ResourceType")
    @Suppress("SameParameterValue")
    private fun createAvatarView(
        model: HcUserModel,
        position: Int,
        forceFullText: Boolean = false,
        isCounter:Boolean = false
    ): View {
        // Inflated without a parent, so its layout params are set explicitly below.
        val inflater = View.inflate(context, R.layout.layout_hc_agents_item, null)
        bindAvatar(
            inflater, model.avatar,
            model.avatarColor, model.name, forceFullText,isCounter
        )
        // The click reports the position captured when the view was created, not a later index.
        inflater.setOnClickListener {
            onAvatarClick?.invoke(position)
        }
        inflater.layoutParams =
            FrameLayout.LayoutParams(
                context.dimensionPixelSize(R.dimen.hc_icon_toolbar_size),
                context.dimensionPixelSize(R.dimen.hc_icon_toolbar_size),
                Gravity.CENTER_VERTICAL
            ).apply {
                // Each avatar is shifted right by position × hc_agents_view_margin; e.g. position
                // 2 gets twice the margin. Views added later are drawn above earlier ones.
                val offset = position * context.dimensionPixelSize(R.dimen.hc_agents_view_margin)
                setMargins(offset, 0, 0, 0)
            }
        return inflater
    }

    private fun addCounterAvatar(
        itemsCount: Int,
        defaultColor: Int
    ) {
        val agent = HcUserModel()
        // Only reached when agents.size > MAX_AGENTS; 5 agents give "+2".
        agent.name = "+${agents.size - MAX_AGENTS}"
        agent.avatarColor = defaultColor
        // forceFullText keeps "+N" as written instead of reducing it to initials.
        val view = createAvatarView(agent ,MAX_AGENTS,true,true)
        revealAvatar(view, itemsCount) {
            avatarsManager.addOnliner(view, MAX_AGENTS)
        }
        addView(view)
    }

    private fun bindAvatar(
        view: View,
        avatarUrl: String?,
        backgroundColor: Int,
        placeholderText: String?,
        fullText: Boolean,
        isCounter:Boolean
    ) {
        val imageView = view.findViewById<AvatarView>(R.id.hc_avatar)
        val toolbarAvatarTheme = hcTheme.toolbarArea.avatarTheme
        // Used for the border of every avatar and for counter text when no custom main color is
        // set.
        val themeTextColor = if (hcTheme.usesCustomMainColor()) hcTheme.mainColor else hcTheme.toolbarArea.backgroundColor
        // A theme placeholder background overrides the per-agent color.
        val themeBackgroundColor = toolbarAvatarTheme?.avatarPlaceholderBackgroundColor ?: backgroundColor
        // With a custom main color, text is the main color, except white for initials when the
        // theme asks for default avatar colors. Otherwise the theme's placeholder text color wins,
        // falling back to themeTextColor for the counter and white for agents.
        val textColor = if (hcTheme.usesCustomMainColor()) {
            if(toolbarAvatarTheme?.useDefaultAvatarColors == true && !fullText) {
                ThemeColorRegistry.colorWhite
            } else {
                hcTheme.mainColor
            }
        } else if (toolbarAvatarTheme != null) {
            toolbarAvatarTheme.avatarPlaceholderTextColor ?: if (isCounter) themeTextColor else ThemeColorRegistry.colorWhite
        } else {
            if (isCounter) themeTextColor else ThemeColorRegistry.colorWhite
        }

        val initials = if (fullText) {
            // Full text is shown unchanged, with "?" when the text is null.
            placeholderText ?: "?"
        } else {
            placeholderText.getInitials()
        }

        imageView.apply {
            setTextColor(textColor)
            setBackgroundPlaceholderColor(themeBackgroundColor)
            // Full text is drawn at 0.75 of the size and initials at 0.82.
            setTextSizePercentage(if (fullText) 0.75f else 0.82f)
            setPlaceholderText(initials)
            setVolumetricType(if (fullText) AvatarDrawable.Volumetric.NONE else AvatarDrawable.Volumetric.PLACEHOLDER)
            setTextTypeface(ResourcesCompat.getFont(context, R.font.open_sans_semi_bold))
            setBorderColor(themeTextColor)
            setBorderWidth(context.dpToPx(2))
            visibility = VISIBLE
            // Without a non-blank URL, the placeholder text and background stay visible.
            if (!avatarUrl.isNullOrBlank()) {
                loadImageUrl(avatarUrl)
            }
        }
    }

    private fun revealAvatar(
        view: View?,
        position: Int,
        onAnimationEnd: (() -> Unit)?
    ) {
        if(view == null) return
        // Each position is revealed at most once per list. With animation off, the callback runs
        // immediately.
        if (position > lastAnimatedPosition) {
            if (animationEnabled) {
                animateAvatarIn(view, position, onAnimationEnd)
            } else {
                onAnimationEnd?.invoke()
            }
            lastAnimatedPosition = position
        }
    }

    private fun animateAvatarIn(
        view: View,
        position: Int,
        onAnimationEnd: (() -> Unit)?
    ) {
        view.alpha = 0f
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        val duration = 150L
        val isDefaultAvatar = position == -1
        // The delay is (position + 1) × 150 ms, so positions 0, 1, 2 and the counter at 3 start at
        // 150, 300, 450 and 600 ms. Position -1 starts at 150 ms and runs for 300 ms.
        animator.startDelay = if (isDefaultAvatar) duration else (position + 1) * duration
        animator.duration = if (isDefaultAvatar) duration * 2 else duration
        animator.addListener(AnimationEndListener(onAnimationEnd))
        animator.start()
    }

    private fun getDefaultAvatarColor(): Int {
        // Falls back to -1 when the theme has no placeholder background; bindAvatar only uses this
        // value in that case.
        return hcTheme.toolbarArea.avatarTheme?.avatarPlaceholderBackgroundColor ?: -1
    }

    fun getAgentsNames(): String {
        // Recomputes visibleCount the same way buildAvatars does, which also updates the field
        // read by refreshOnlineStatuses.
        visibleCount = if (agents.size <= MAX_AGENTS) {
            agents.size
        } else {
            MAX_AGENTS
        }
        val sb = StringBuilder()
        val isLtr = context.resources.getBoolean(R.bool.hc_ltr)
        // In RTL the "more agents" text comes before the names, and in LTR after; e.g. LTR with
        // Ann, Bob, Cy, Dee gives "Ann, Bob, Cy " followed by hc_more_agents for 1.
        if (visibleCount < agents.size && !isLtr) {
            sb.append(context.getString(R.string.hc_more_agents, agents.size - visibleCount)).append(" ")
        }
        for (i in 0 until visibleCount) {
            // Agents without a first name add nothing, not even a separator.
            agents[i].firstName?.let {
                sb.append(it)
                if (i < visibleCount - 1) {
                    sb.append(", ")
                } else {
                    sb.append(" ")
                }
            }
        }
        if (visibleCount < agents.size && isLtr) {
            sb.append(context.getString(R.string.hc_more_agents, agents.size - visibleCount))
        }
        return sb.toString()
    }

    companion object {
        private const val MAX_AGENTS = 3
        private const val SUPER_STATE = "super_state"
        private const val AGENTS = "agents"
    }

    /**
     * Runs the callback on cancel as well as on end, so a cancelled fade-in still passes its
     * avatar on.
     */
    private class AnimationEndListener(
        private val callback: (() -> Unit)?
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            callback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            callback?.invoke()
        }

        override fun onAnimationStart(animation: Animator) {}
    }
}
