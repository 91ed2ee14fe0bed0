/*
 * Covers the wallpapers screen: the two tabs that swap the image list for the photo grid, a tile
 * that opens the preview, and the preview's share, favourite and back actions. Fragment
 * transactions and image loads are posted to the main looper, so each step idles it before reading
 * views. The URL list taken from a new ImageListFragment is the expected content of both tabs.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.ImageListFragment
import app.imagegrid.PhotoGridFragment
import com.example.dogrigtonesandwallpapers.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8: the wallpapers' two tabs, a tile, and the preview. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    /**
     * A bare fragment is created only to read its URL list. Its size is the expected item count,
     * and its entry 1 is the expected preview address.
     */
    private val urls = ImageListFragment().imageUrls

    /**
     * Runs work queued on the main looper, such as committed fragment transactions and adapter
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsSwapTheListAndTheGrid() {
        val activity = Robolectric.buildActivity(allWallpapersActivity::class.java).setup().get()
        idle()
        // The list fragment is shown first and holds one item per URL.
        assertEquals(urls.size, activity.findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount)

        activity.binding.secondTab.performClick()
        idle()
        val grid = activity.supportFragmentManager.findFragmentById(R.id.frame_container) as PhotoGridFragment
        // The grid fragment's root view is the RecyclerView itself, laid out by a
        // GridLayoutManager.
        val gridView = grid.requireView() as RecyclerView
        assertTrue(gridView.layoutManager is GridLayoutManager)
        assertEquals(urls.size, gridView.adapter!!.itemCount)
        assertEquals(2131231295, shadowOf(activity.binding.firstTab.background).createdFromResId)
        // The second tab switches to its selected background once it is chosen.
        assertEquals(R.drawable.button_right_pet_new, shadowOf(activity.binding.secondTab.background).createdFromResId)

        activity.binding.firstTab.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is ImageListFragment)
        // Going back to the first tab restores the list fragment and both original backgrounds.
        assertEquals(R.drawable.first_tab_selected_background, shadowOf(activity.binding.firstTab.background).createdFromResId)
        assertEquals(R.drawable.second_tab_selected, shadowOf(activity.binding.secondTab.background).createdFromResId)
    }

    @Test
    fun aTileOpensThePreviewWithItsAddress() {
        val activity = Robolectric.buildActivity(allWallpapersActivity::class.java).setup().get()
        idle()
        // Tapping tile 1 must start PreviewActivity with urls[1] under "imagePath".
        activity.findViewById<RecyclerView>(R.id.rvImages).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, opened.component!!.className)
        assertEquals(urls[1], opened.getStringExtra("imagePath"))
    }

    @Test
    fun previewShowsALocalPictureSharesItAndLeads() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "saved.png")
        // An 8 by 8 PNG in the cache dir gives the preview a real local file to decode.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, Intent().putExtra("imagePath", file.absolutePath)).setup().get()
        // Glide decodes on its own threads and hands the bitmap over on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // The check polls for up to 10 s, sleeping 20 ms each time, then idles the looper so the
        // posted bitmap can land.
        while (preview.binding.previewImage.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(preview.binding.previewImage.drawable is BitmapDrawable)

        preview.binding.dialogButton.performClick()
        // single() fails unless exactly one insert into the external images table took place.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(preview.contentResolver).insertStatements.single().uri)
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share intent is wrapped in a chooser, and its stream points to a row in that images
        // table.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))

        preview.binding.favouriteButton.performClick()
        assertEquals(favourititesActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)

        preview.onBackPressed()
        // Back starts MainActivity, not just the previous screen, and finishes the preview.
        assertEquals(MainActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        assertTrue(preview.isFinishing)
    }
}
