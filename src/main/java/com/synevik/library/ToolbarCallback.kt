/*
 * Toolbar event callbacks; progress and type changes default to no-ops, the rest are required.
 */
package com.synevik.library

interface ToolbarCallback {

    fun onProgress(progress: Float) {
    }

    fun onTypeChanged(type: Int) {
    }

    fun onTitleChanged(title: String)

    fun onMenuSelected(menuId: Int)

    fun onCodeEntered(code: String)

}
