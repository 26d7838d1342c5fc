/*
 * Lays out a ChatRatingView and touches the centre of the first option in its row of three. A
 * press ended by ACTION_CANCEL must report no rating through the view's action, while a press and
 * release reports 1.
 */
package com.synevik.library

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRatingViewTest {

    /**
     * Depth-first search for the first horizontal LinearLayout with exactly three children;
     * returns null when none matches.
     */
    private fun findRow(view: View): ViewGroup? {
        if (view is LinearLayout && view.orientation == LinearLayout.HORIZONTAL && view.childCount == 3) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRow(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun anInterruptedTouchSendsNoRatingAndALaterTapDoes() {
        val ratings = mutableListOf<Int>()
        val view = ChatRatingView(RuntimeEnvironment.getApplication()).apply { action = { ratings.add(it) } }
        // Measuring and laying out first gives the children real bounds; without this every centre
        // would be 0, 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 800)
        val row = findRow(view)!!
        val poor = row.getChildAt(0)
        val x = (poor.left + poor.right) / 2f
        val y = (poor.top + poor.bottom) / 2f
        // The event goes to the row, so x and y are in the row's coordinates, the same space as
        // the child's left and top.
        fun touch(action: Int) = row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_CANCEL)
        assertEquals(emptyList<Int>(), ratings)

        touch(MotionEvent.ACTION_DOWN)
        touch(MotionEvent.ACTION_UP)
        assertEquals(listOf(1), ratings)
    }
}
