/*
 * Adds a knowledge-base article fragment for the given article id into a container of this
 * fragment's child fragment manager, using anim_hc_none for both animations.
 */
package com.synevik.library

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.knowledge_base.article.KbArticleFragment

fun Fragment.showArticle(@IdRes containerViewId: Int, articleId: Int) {
    childFragmentManager.addFragment(
        containerViewId,
        KbArticleFragment.newInstance(articleId),
        "HcKbBaseArticleFragment",
        R.anim.anim_hc_none,
        R.anim.anim_hc_none
    )
}
