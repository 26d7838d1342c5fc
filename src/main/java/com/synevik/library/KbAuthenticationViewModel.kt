/*
 * Saves a knowledge-base password through the session manager and reports progress through state,
 * which observers watch for Pending, Ready or Failure.
 */
package com.synevik.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

/**
 * Signs in to a password-protected knowledge base.
 */
internal class KbAuthenticationViewModel(context: Context, repository: ChatSessionManager) : BaseViewModel(context, repository) {

    val state = MutableLiveData<Outcome>()

    fun authenticate(password: String) {
        launch {
            // Pending is set before the save starts, so the screen can react at once; any
            // exception from the save becomes Failure instead of escaping the coroutine.
            state.value = Outcome.Pending
            state.value = try {
                repository.saveGeneratedPassword(password)
                Outcome.Ready
            } catch (e: Exception) {
                Outcome.Failure(e)
            }
        }
    }
}
