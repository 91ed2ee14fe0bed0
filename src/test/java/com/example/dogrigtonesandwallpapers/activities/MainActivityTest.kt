/*
 * Robolectric tests of MainActivity, reached through its binding. They check which screen each
 * home button and drawer entry starts, that the drawer opens and closes, that the popular row
 * shows its images, and that resume reflects PremiumHelper's premium flag.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    // Nothing draws under Robolectric: runs the drawer's slide to its end, then its settle callback.
    private fun settleDrawer(activity: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.drawerLayout.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cardsAndButtonsOpenTheirScreens() {
        val activity = start()
        val b = activity.binding
        val menu = b.navigationMenu.root
        // The binding names do not say what each view opens, so this list of pairs is the expected
        // map.
        val screens = listOf(
            b.categoryButton to dogRingtoneActivity::class.java,
            b.savedButton to dogTrainingActivity::class.java,
            b.navButton to dogTrollActivity::class.java,
            b.drawerButton to favourititesActivity::class.java,
            b.menuCard to allWallpapersActivity::class.java,
            b.petMemesCard to petmemesActivity::class.java,
            b.categoryCard to rightpetActivity::class.java,
            b.navCard to togetherbeen::class.java,
            b.savedCard to breedActivity::class.java,
            b.drawerCard to gifclickactivity::class.java,
            menu.findViewById<View>(R.id.menuLanguage) to LanguageSelectActivity::class.java,
            menu.findViewById<View>(R.id.menuShare) to SavedFiles::class.java
        )
        val shadow = shadowOf(activity)
        // nextStartedActivity takes intents one at a time. Each click must therefore start exactly
        // one activity, or the following pairs compare against the wrong intent or null.
        for ((view, screen) in screens) {
            view.performClick()
            assertEquals(screen.name, shadow.nextStartedActivity.component?.className)
        }
    }

    @Test
    fun menuIconOpensDrawer_andDrawerItemClosesIt() {
        val activity = start()
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settleDrawer(activity)
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        // Clicking a drawer item starts its screen and must also close the drawer.
        activity.binding.navigationMenu.root.findViewById<View>(R.id.menuShare).performClick()
        settleDrawer(activity)
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun popularListShowsOneTilePerAddress() {
        val list = start().binding.popularRecyclerView
        // An exact 4000 by 200 pixel size lets every tile be laid out at once, so childCount
        // counts all nine.
        list.measure(
            MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 4000, 200)
        assertEquals(9, list.childCount)
        for (i in 0 until list.childCount) {
            // Each tile must have an image drawable set.
            assertNotNull(list.getChildAt(i).findViewById<ImageView>(R.id.home_popular_image).drawable)
        }
    }

    @Test
    fun onResumeShowsPremiumState() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val menu = activity.binding.navigationMenu.root
        val status = menu.findViewById<TextView>(R.id.tvhowpremium)
        // Before premium, the premium button and the remove-ads entry show, and the status reads
        // go_premium.
        assertEquals(View.VISIBLE, activity.binding.premiumButton.visibility)
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.removeAdsContainer).visibility)
        assertEquals(activity.getString(R.string.go_premium), status.text.toString())

        // Pause then resume makes onResume read the new premium flag. The button and the entry
        // must then be gone, and the status must read your_premium.
        PremiumHelper.getInstance().h.premium = true
        controller.pause().resume()
        assertEquals(View.GONE, activity.binding.premiumButton.visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.removeAdsContainer).visibility)
        assertEquals(activity.getString(R.string.your_premium), status.text.toString())
    }
}
