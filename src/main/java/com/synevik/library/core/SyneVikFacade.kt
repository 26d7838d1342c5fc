/*
 * Gives host apps one object for driving the chat library. Most calls pass straight to a
 * SyneVikCore that Koin resolves lazily from the container held in ConfigHolder. The chat-opening
 * methods store the options on the core first and then launch SyneVikMainActivity with a bundle of
 * extras. Article and push handling do their own work here: building an activity intent or passing
 * the message to showNotification. Session-active and push-enabled flags are read from static
 * state on HcChatFragment and ChatNavigator, not from the core.
 */
package com.synevik.library.core

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.HcChatFragment
import com.synevik.library.ChatNavigator
import com.synevik.library.ConfigHolder
import com.synevik.library.R
import com.synevik.library.showNotification
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleActivity
import com.synevik.library.ui.screens.main.SyneVikMainActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Thin entry point that forwards every public call to the injected SyneVikCore; the only work
 * done here is building intents and choosing which extras to pass.
 */
class SyneVikFacade constructor(context: Context) : KoinComponent {

    /**
     * Used for every startActivity call, so launches must carry FLAG_ACTIVITY_NEW_TASK in case
     * this is not an Activity context.
     */
    private val appContext = context

    /**
     * The inject delegate is lazy, so the core is looked up on first use through getKoin below,
     * not at construction.
     */
    private val coreService: SyneVikCore by inject()

    /**
     * Sends every inject lookup to ConfigHolder.koin instead of the global Koin instance, so that
     * container must exist before any method touching coreService runs.
     */
    override fun getKoin(): Koin {
        return ConfigHolder.koin
    }

    fun initialize(
        organisation: String,
        appId: Int,
        secret: String,
        user: HCUser?,
        callback: Callback<Any>?,
        options: HCOptions?
    ) {
        coreService.initializeSdk(organisation, appId, secret, user, callback, options)
    }

    fun clearSession() {
        coreService.sendCloseBroadcast()
    }

    /**
     * Returns whatever the core's buildChatUrl yields, so the result is that string and may be
     * null.
     */
    fun getToken(): String? {
        return coreService.buildChatUrl()
    }

    fun getTheme(): HCTheme {
        return coreService.getTheme()
    }

    fun getState(): SyneVik.State {
        return coreService.getState()
    }

    fun getUser(): HCUser? {
        return coreService.getUser()
    }

    fun isSessionActive(): Boolean {
        return HcChatFragment.isSessionActive
    }

    fun isPushEnabled(): Boolean {
        return ChatNavigator.isPushEnabled
    }

    fun isInitialized(): Boolean {
        return coreService.getState().isInitialized()
    }

    /**
     * Only delegates to the core's restoreSession; this object keeps no state of its own to
     * release.
     */
    fun destroy() {
        coreService.restoreSession()
    }

    fun updateUser(
        user: HCUser?,
        force: Boolean,
        removeFirebaseToken: Boolean,
        callback: Callback<HCUser>?
    ) {
        // Wraps the caller's callback so a null callback is still valid; results are forwarded
        // unchanged.
        coreService.reloadUser(user, force, removeFirebaseToken, object : Callback<HCUser> {
            override fun onSuccess(result: HCUser?) {
                callback?.onSuccess(result)
            }

            override fun onError(message: String) {
                callback?.onError(message)
            }
        })
    }

    fun fetchUnreadCount(callback: Callback<Int>) {
        coreService.getUnreadChatsCount(callback)
    }

    fun sendEvent(eventName: String, data: Map<String, Any>, callback: Callback<Any>?) {
        coreService.trackEvent(eventName, data, callback)
    }

    fun logout(removeFirebaseToken: Boolean, callback: Callback<Any>?) {
        coreService.logout(removeFirebaseToken, callback)
    }

    fun handleDeepLink(url: String) {
    }

    fun openChat(options: HCOptions?, callback: Callback<Any>?) {
        // Options are stored on the core before the launch so the activity can read them when it
        // starts.
        coreService.setOptions(options)
        val extras = bundleOf()
        startMainActivity(extras, callback)
    }

    fun openChatWithArticle(articleUrl: String, options: HCOptions?, callback: Callback<Any>?) {
        coreService.setOptions(options)
        // The main activity gets the article address under the key kb_article_url; openChat sends
        // an empty bundle instead.
        val extras = bundleOf(
            "kb_article_url" to articleUrl
        )
        startMainActivity(extras, callback)
    }

    fun openArticle(articleId: Int) {
        val intent = HcKbArticleActivity.createIntent(appContext, articleId)
        // NEW_TASK allows the launch from a non-Activity context, and EXCLUDE_FROM_RECENTS keeps
        // the screen out of the recent-apps list.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        intent.flags = flags

        val options =
            ActivityOptions.makeCustomAnimation(
                appContext,
                R.anim.anim_hc_slide_in_bottom,
                R.anim.anim_hc_none
            )
        appContext.startActivity(intent, options.toBundle())
    }

    fun handlePushMessage(message: RemoteMessage, backStackIntentsList: List<Intent>?) {
        showNotification(appContext, message, backStackIntentsList)
    }

    fun sendMessage(text: String?, forceNewChat: Boolean, callback: Callback<String>?) {
        coreService.sendMessage(text, forceNewChat, callback)
    }

    private fun startMainActivity(extras: Bundle, callback: Callback<Any>?) {
        // Success is reported before the activity starts, so it only confirms the launch was
        // reached; an exception from startActivity never reaches the callback.
        callback?.onSuccess(null)

        val intent = SyneVikMainActivity.newIntent(appContext)
        intent.putExtras(extras)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        val options =
            ActivityOptions.makeCustomAnimation(
                appContext,
                R.anim.anim_hc_slide_in_bottom,
                R.anim.anim_hc_none
            )
        appContext.startActivity(intent, options.toBundle())
    }

}
