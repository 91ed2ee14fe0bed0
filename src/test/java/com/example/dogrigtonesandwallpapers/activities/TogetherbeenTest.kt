/*
 * Tests the "togetherbeen" day counter. A picked date is saved in the MyPrefs preferences and
 * shown as dd-MM-yyyy, with the years, months, weeks and days since that date. The two pictures
 * open an image chooser and show the result. Save writes a PNG to Pictures/Dog Sound, has it
 * scanned, and opens PreviewActivity. pick() opens the date dialog, sets the date, confirms, and
 * idles the looper so that the save and the new counts finish before the checks.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import com.example.dogrigtonesandwallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TogetherbeenTest {
    private fun open() = Robolectric.buildActivity(togetherbeen::class.java).setup().get()

    private fun pick(activity: togetherbeen, year: Int) {
        activity.binding!!.dateText.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Month 0 is January, so every pick is the 1st of January of the given year.
        picker.updateDate(year, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedDateIsStoredShownCountedAndShownAgain() {
        val first = open()
        pick(first, 2020)
        // clear() drops the time fields, so the expected value is local midnight on 1 January
        // 2020.
        val picked = Calendar.getInstance().apply { clear(); set(2020, 0, 1) }.timeInMillis
        // 86,400,000 ms is one day, and the division rounds down to whole days.
        val days = (System.currentTimeMillis() - picked) / 86400000
        // The date is kept in milliseconds under "selectedDate", with 0 as the default when
        // nothing is saved.
        assertEquals(picked, RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).getLong("selectedDate", 0))
        // A second screen opened afterwards must rebuild the same text from the saved value alone.
        for (b in listOf(first.binding!!, open().binding!!)) {
            assertEquals("01-01-2020", b.dateText.text.toString())
            // Each unit is whole days divided by a fixed length, so 1,000 days show as 2, 33, 142
            // and 1000.
            assertEquals(listOf(days / 365, days / 30, days / 7, days).map { "$it" },
                listOf(b.yearsText, b.monthsText, b.weeksText, b.daysText).map { it.text.toString() })
        }

        // A screen that is gone no longer ticks its clock.
        val gone = Robolectric.buildActivity(togetherbeen::class.java).setup().destroy().get().binding!!
        // The marker "x" reveals whether any tick after destroy wrote to the hours field.
        gone.hoursText.setText("x")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("x", gone.hoursText.text.toString())

        val activity = open()
        // A date next year lies in the future, so the day count is negative while hours show "0".
        pick(activity, Calendar.getInstance()[Calendar.YEAR] + 1)
        assertTrue(activity.binding!!.daysText.text.startsWith("-"))
        assertEquals("0", activity.binding!!.hoursText.text.toString())
    }

    @Test
    fun eachPictureOpensAPickerAndShowsThePickedImage() {
        val activity = open()
        // A drawable bundled with the app, addressed as an android.resource URI, can be loaded
        // without any storage access.
        val image = Uri.parse("android.resource://" + activity.packageName + "/" + R.drawable.appnotfoundicon)
        val b = activity.binding!!
        // Each picture uses its own request code, which is how the result is routed back to that
        // view.
        for ((view, code) in listOf(b.backgroundImage to activity.BACKGROUND_PICK_REQUEST, b.foregroundImage to activity.FOREGROUND_PICK_REQUEST)) {
            val before = view.drawable
            view.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(code, started.requestCode)
            assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
            // Returning RESULT_OK with the image URI must replace the view's drawable with a new
            // one.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image))
            assertNotNull(view.drawable)
            assertNotSame(before, view.drawable)
        }
    }

    @Test
    fun saveWritesPngSaysSavedAndOpensPreview() {
        // With write access granted, Save goes straight to writing the file and asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = open()
        activity.binding!!.saveButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, next.component!!.className)
        val file = File(next.getStringExtra("imagePath")!!)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Dog Sound")
        assertEquals(folder.absolutePath, file.parentFile!!.absolutePath)
        assertTrue(file.name.endsWith(".png") && file.length() > 0)
        // The new file must be handed to the media scanner so it shows up in the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveWithoutWriteAccessAsksAndSavesEvenWhenRefused() {
        val activity = open()
        activity.binding!!.saveButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(activity.PERMISSION_REQUEST_CODE, request.requestCode)
        // Even when write access is refused, the flow still continues to the preview.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(PreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backLeaves() {
        val activity = open()
        activity.binding!!.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
