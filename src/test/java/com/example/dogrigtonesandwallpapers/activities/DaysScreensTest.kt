/*
 * Robolectric tests for the gif grid, the meme list, its share screen and the two-tab right-pet
 * screen. Each test builds one activity, clicks a view and checks the next started intent, its
 * extras, or the drawables left on views.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.dogrigtonesandwallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DaysScreensTest {
    @Test
    fun gifTapOpensPreviewOnTheDrawableAddress() {
        val activity = Robolectric.buildActivity(gifclickactivity::class.java).setup().get()
        // The first gif must open PreviewActivity with an android.resource address built from the
        // package name and the drawable's id.
        activity.findViewById<RecyclerView>(R.id.gifrecyclerview).getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next.component!!.className)
        assertEquals("android.resource://" + activity.packageName + "/" + R.drawable.back_removed_rabbit, next.getStringExtra("imagePath"))
    }

    @Test
    fun petMemeTapOpensMemeShareAndBackLeaves() {
        val activity = Robolectric.buildActivity(petmemesActivity::class.java).setup().get()
        // Child 1 is the second meme, so memeId must be days_meme_2's id. The default of 0 makes a
        // missing extra fail the match.
        activity.findViewById<RecyclerView>(R.id.days_memes_list).getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(memsShareActivity::class.java.name, next.component!!.className)
        assertEquals(R.drawable.days_meme_2, next.getIntExtra("memeId", 0))
        activity.findViewById<View>(R.id.days_back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun memeShareOpensTheChooserWithTheImage() {
        // The meme id is given directly. At the real SDK, share opens a chooser whose inner intent
        // must carry an EXTRA_STREAM uri.
        val intent = Intent(RuntimeEnvironment.getApplication(), memsShareActivity::class.java).putExtra("memeId", R.drawable.days_meme_2)
        val activity = Robolectric.buildActivity(memsShareActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.days_share_button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, next.action)
        assertNotNull(next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun below33MemeShareAsksThroughTheDialogAndAGrantShares() {
        // Robolectric runs only sdk 35 here; the app's below-33 branch is reached by its SDK_INT.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
        // The finally block puts SDK_INT back to 35 even when an assertion fails, so the changed
        // static does not outlive this test.
        try {
            val activity = Robolectric.buildActivity(memsShareActivity::class.java).setup().get()
            val share = activity.findViewById<View>(R.id.days_share_button)
            share.performClick()
            // The first share shows the permission dialog, and removeOverlay must dismiss it
            // without any request.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeOverlay).performClick()
            assertFalse(activity.permissionDialog!!.isShowing)
            // A second share shows the dialog again. card_no closes it and makes a permission
            // request.
            share.performClick()
            activity.permissionDialog!!.findViewById<View>(R.id.card_no).performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assertFalse(activity.permissionDialog!!.isShowing)
            // Granting both requested permissions must let the share go on to the chooser.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun rightPetSecondTabSwapsLooksAndBackLeaves() {
        val activity = Robolectric.buildActivity(rightpetActivity::class.java).setup().get()
        val b = activity.binding!!
        // secondTab sets useAltBackground and swaps the looks. Each tab's background is checked by
        // the resource it was created from.
        b.secondTab.performClick()
        assertTrue(activity.useAltBackground)
        assertEquals(R.drawable.right_pet_background_new, shadowOf(b.secondTab.background).createdFromResId)
        assertEquals(R.drawable.buttonrightpetshare_new, shadowOf(b.firstTab.background).createdFromResId)
        // The back view must finish the screen.
        b.back.performClick()
        assertTrue(activity.isFinishing)
    }
}
