/*
 * Loading, idle or failed state; only the error state carries data, its exception.
 */
package com.synevik.library

sealed class ResultState {
    class ErrorState(val exception: Exception) : ResultState()
    object LoadingState : ResultState()
    object IdleState : ResultState()
}
