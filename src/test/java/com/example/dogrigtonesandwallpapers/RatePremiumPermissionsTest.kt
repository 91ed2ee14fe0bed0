/*
 * Robolectric tests that drive MainActivity through back presses, drawer items, the premium button
 * and the notification permission request, and check how PremiumHelper and the permission
 * callbacks answer. Tests that set a rate mode call rating before home(), so PremiumHelper.init
 * has already run with that mode when the screen is built. The helpers settle the looper and the
 * drawer before anything is looked up, so views, dialogs and fragments posted by a click exist
 * when they are searched for.
 */
package com.example.dogrigtonesandwallpapers

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import callbacks.PermissionsResult
import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.e_2
import com.zipoapps.premiumhelper.ui.rate.f_2
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatePremiumPermissionsTest {
    /**
     * Turns rating on with the given mode, keyed by AppConfig's constants.
     */
    private fun rating(mode: f_2.b_2) = PremiumHelper.init(RuntimeEnvironment.getApplication(),
        mapOf(AppConfig.RATE_ENABLED to true, AppConfig.RATE_MODE to mode))

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup()

    // Robolectric draws no frames, so the drawer's slide is stepped here as a frame would step it.
    private fun settle(activity: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        drawer(activity).computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the content frame's first child as the DrawerLayout; the cast fails if the layout's
     * root is anything else.
     */
    private fun drawer(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DrawerLayout

    /**
     * Returns null while no fragment tagged "rate_dialog" is attached.
     */
    private fun rateDialog(activity: MainActivity): e_2? {
        settle(activity)
        return activity.supportFragmentManager.findFragmentByTag("rate_dialog") as e_2?
    }

    @Test
    fun backInModeAllShowsRateDialogWhoseNegativeIsStoredAndEndsTheScreen() {
        rating(f_2.b_2.ALL)
        val activity = home().get()
        // The drawer is opened without animation, so it is open at once and the first back press
        // has a drawer to close.
        drawer(activity).openDrawer(GravityCompat.START, false)
        // With the drawer open, back only closes it, so no rate dialog may appear yet.
        activity.onBackPressed()
        assertNull(rateDialog(activity))
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START))
        // In mode ALL the second back press shows the rate dialog instead of ending the screen.
        activity.onBackPressed()
        val dialog = rateDialog(activity)!!
        assertFalse(activity.isFinishing)
        // After the negative button is tapped, the stored rate_intent must read "negative" and the
        // screen must be finishing.
        dialog.requireDialog().findViewById<View>(R.id.ph_rate_negative)!!.performClick()
        settle(activity)
        assertEquals("negative", PremiumHelper.getInstance().o.b.getString("rate_intent", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun validateIntentShowsRateDialogOnlyAfterPositiveFromTheDrawerItem() {
        // Without a rating call, a plain back press ends the first screen with no dialog.
        val first = home().get()
        first.onBackPressed()
        assertNull(rateDialog(first))
        assertTrue(first.isFinishing)
        val activity = home().get()
        // On a fresh screen, the rate dialog follows the menuMyTones click. Positive closes it
        // without finishing, and a later back press shows the dialog again.
        activity.findViewById<View>(R.id.menuMyTones)!!.performClick()
        rateDialog(activity)!!.requireDialog().findViewById<View>(R.id.ph_rate_positive)!!.performClick()
        assertNull(rateDialog(activity))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertNotNull(rateDialog(activity))
    }

    @Test
    fun modeNoneNeverShowsRateDialog() {
        // In mode NONE, back finishes the screen with no dialog even after h.n was given
        // "positive".
        rating(f_2.b_2.NONE)
        PremiumHelper.getInstance().h.n("positive")
        val activity = home().get()
        activity.onBackPressed()
        assertNull(rateDialog(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumOfferOpensAndBuyAnswersUnpaid() {
        val controller = home()
        val activity = controller.get()
        // premiumButton must start RelaunchPremiumActivity. The offer built from that intent has
        // "main" in l, and Buy leaves it open. After pause and resume the button is still visible,
        // so the home screen still shows the non-premium state.
        activity.findViewById<View>(R.id.premiumButton)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RelaunchPremiumActivity::class.java.name, intent.component!!.className)
        val offer = Robolectric.buildActivity(RelaunchPremiumActivity::class.java, intent).setup().get()
        assertEquals("main", offer.l)
        offer.findViewById<View>(R.id.ph_buy)!!.performClick()
        assertFalse(offer.isFinishing)
        controller.pause().resume()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.premiumButton)!!.visibility)
    }

    @Test
    fun drawerLinksStartTheirIntentsAndCloseTheDrawer() {
        val activity = home().get()
        // For each link the drawer is opened first and settled after the click, and it must be
        // closed before that link's started intent is taken. The first two carry their addresses
        // as data. Contact and ringtones wrap an inner intent under EXTRA_INTENT, whose action
        // must be SENDTO and SEND.
        val started = listOf(R.id.menuDrawerPremiumRef, R.id.menuDrawerPremium, R.id.menuContactUs, R.id.menuDrawerRingTones)
            .map {
                drawer(activity).openDrawer(GravityCompat.START, false)
                activity.findViewById<View>(it)!!.performClick()
                settle(activity)
                assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START))
                shadowOf(activity).nextStartedActivity
            }
        assertEquals("https://example.com/terms", started[0].dataString)
        assertEquals("https://example.com/privacy", started[1].dataString)
        assertEquals(Intent.ACTION_SENDTO, started[2].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        assertEquals(Intent.ACTION_SEND, started[3].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun permissionAnswersReachTheirDialogsWhoseButtonsAskAgainOrOpenSettings() {
        // Building the home screen requests POST_NOTIFICATIONS alone. Denying it with no rationale
        // flag set shows the settings dialog. That dialog's positive button must open the app's
        // details settings and leave skipNextAppOpenAd true.
        val activity = home().get()
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        val settingsDialog = ShadowDialog.getLatestDialog() as AlertDialog
        settingsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(PremiumHelper.getInstance().skipNextAppOpenAd)
        // Once the rationale flag is set, a new request shows a different dialog. Its OK must make
        // a new permission request and close the dialog.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        activity.requestPermissions(PermissionsResult { })
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(settingsDialog, rationale)
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(activity)
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
        assertFalse(rationale.isShowing)
    }

    @Test
    fun adOptionsEntryAndTheServiceViewsRunTheirBranches() {
        val controller = home()
        val activity = controller.get()
        // menuRemoveRef stays hidden until adOptionsAvailable is true and the screen resumes.
        // Clicking it then must show the no-ad-options toast.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.menuRemoveRef)!!.visibility)
        PremiumHelper.getInstance().adOptionsAvailable = true
        controller.pause().resume()
        activity.findViewById<View>(R.id.menuRemoveRef)!!.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals(activity.getString(R.string.ph_no_ad_options), ShadowToast.getTextOfLatestToast())
        // The remaining views are built directly, and each assertion reads back what one click
        // left behind.
        var ran = false
        S4.a_2(activity) { ran = true }.performClick()
        assertTrue(ran)
        val store = S4.g_2.Store(S4.h_2(false, 1, 2, "d", null))
        S4.g_2(activity, store).performClick()
        assertEquals(S4.h_2(true, 1, 2, "d", null), store.g)
        val preference = s5.l_2(activity).apply { x = "chosen" }
        preference.performClick()
        assertEquals("chosen", preference.text.toString())
        assertTrue(preference.y.isShowing)
    }
}
