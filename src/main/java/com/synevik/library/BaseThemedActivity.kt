/*
 * Base activity that applies the library theme in onCreate and then calls an overridable hook. It
 * resolves a ChatThemeController lazily from the Koin instance held by ConfigHolder rather than
 * from a global one.
 */
package com.synevik.library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

abstract class BaseThemedActivity : AppCompatActivity(), KoinComponent {

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    private val themeControllerLazy: Lazy<ChatThemeController> = lazy(mode = KoinPlatformTools.defaultLazyMode()) {
        if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }
            .get()
    }

    protected val themeController: ChatThemeController get() = themeControllerLazy.value

    override fun getKoin(): Koin = ConfigHolder.koin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.SynevikChatsTheme)
        onThemeApplied()
    }

    protected open fun onThemeApplied() {
        // empty implementation
    }

}
