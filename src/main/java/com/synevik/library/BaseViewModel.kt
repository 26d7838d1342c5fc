/*
 * Base for this library's view models. It owns a coroutine scope on the main dispatcher that lives
 * as long as the view model, and it delegates state to a ChatSessionManager. Subclasses use it to
 * record the current screen, pick the user model shown for a chat and build a device registration
 * request. The scope is cancelled in onCleared, which stops the coroutines launched from it.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel

import com.synevik.library.core.models.user.HCUser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal abstract class BaseViewModel(
        private val appContext: Context,
        protected val repository: ChatSessionManager
) : ViewModel(), CoroutineScope {

    private var cachedSupportChat: HcUserModel? = null

    protected val context: Context get() = appContext

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope
     * itself.
     */
    override val coroutineContext =
        SupervisorJob() + Dispatchers.Main

    val mainState get() = repository.mainScreenState

    fun setCurrentScreen(tag: String) {
        repository.addTag(tag)
        // Moving to any screen other than the chat fragment resets the current customer.
        if (tag != "HcChatFragment") {
            repository.resetCustomer()
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }

    /**
     * Ids that are null or negative mean the support team. Its placeholder model is built once and
     * reused from cachedSupportChat.
     */
    fun getChatOrDefault(userId: Int?) = when {
        userId != null && userId >= 0 -> repository.getCachedUser(userId)
        else -> cachedSupportChat ?: HcUserModel().apply {
            name = context.getString(R.string.hc_support_team, repository.displayName)
            avatarColor = Color.parseColor("#f3f3f3")
            avatarDrawable = AppCompatResources.getDrawable(appContext, R.drawable.ic_hc_group)
            isTeam = true
            // Stored inside apply, so later null or negative ids return this same instance and the
            // name string is formatted only once.
            cachedSupportChat = this
        }
    }

    protected suspend fun loadUserState(
            user: HCUser?,
    ): DeviceEvent {
        // The push token is fetched first because the device attributes sent in the request
        // include it.
        val pushToken = FirebaseTokenHelper().fetchPushToken(appContext)
        val dataResponse = DataResponse3().apply {
            this.data = JsonApiResource().apply {
                this.attributes = appContext.createDeviceInfo(pushToken)
            }
        }
        // A missing customer id becomes 0, and the same value goes into both the request and the
        // returned event.
        val customerId = repository.customerId ?: 0
        // Without stored registration data, id 0 is sent.
        val registrationId = repository.applicationInfo?.id ?: 0
        val request = createRequest(dataResponse, user, customerId, registrationId)
        return DeviceEvent(customerId, request)
    }

    val isUserAuthorized: Boolean get() = repository.isAuthorized

    val isNetworkAvailable: Boolean get() = repository.isStorageReady
}
