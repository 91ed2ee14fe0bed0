/*
 * Drives the saved-pictures screen (SavedFiles) under Robolectric. It covers the list of pictures
 * from the public Pictures "Dog Sound" folder, the media permission request and its rationale
 * dialog, the dialog shown below sdk 33, and the back button. Each test builds a fresh activity
 * with setup(), which runs create, start and resume, so whatever the activity asks for on creation
 * is already recorded by the shadows when the asserts run. One test changes the static SDK_INT and
 * must put it back.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.SavedFilesAdapter
import com.example.dogrigtonesandwallpapers.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Issue 11: the saved pictures screen. */
@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {
    /**
     * The two media permissions are expected together on sdk 33 and up. Their order matters,
     * because the request is compared below as an ordered list.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)

    @Test
    fun listsSavedPicturesNewestFirstOrNone() {
        // Granting both before setup lets the screen skip the request and read the folder at once.
        // The folder is still empty here, so the adapter starts with 0 items.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*media)
        val controller = Robolectric.buildActivity(SavedFiles::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(0, list.adapter!!.itemCount)

        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Dog Sound")
        folder.mkdirs()
        // The last-modified times of 1,000,000 and 2,000,000 ms make image_2 the newer file.
        // Newest first therefore gives image_2, then image_1.
        val older = File(folder, "image_1.png").apply { writeBytes(byteArrayOf(1)); setLastModified(1_000_000) }
        val newer = File(folder, "image_2.png").apply { writeBytes(byteArrayOf(2)); setLastModified(2_000_000) }
        // The files appear only after creation, so this passes only if the activity reads the
        // folder again when it resumes.
        controller.pause().resume()
        // The adapter is cast so its path list can be compared directly. It must hold absolute
        // paths in descending last-modified order.
        assertEquals(listOf(newer.absolutePath, older.absolutePath), (list.adapter as SavedFilesAdapter).paths)
    }

    @Test
    fun deniedMediaPermissionIsExplainedAndAskedAgain() {
        // Nothing is granted, so setup already raises the permission request.
        val activity = Robolectric.buildActivity(SavedFiles::class.java).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        // Code 10 is the code the activity asks with; the manual callback below has to pass the
        // same code back.
        assertEquals(10, asked.requestCode)
        assertEquals(media.toList(), asked.requestedPermissions.toList())

        // With the rationale flag set for images, a refusal takes the explaining branch, which
        // shows an AlertDialog instead of giving up.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        // This calls the result callback directly, with both permissions refused, as the system
        // would after a denial.
        activity.onRequestPermissionsResult(10, media, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)

        // With images now granted, asking again names only the audio permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The positive button asks again. Idling the main looper runs any work the click posted
        // before the newest request is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun below33ThePermissionDialogAsksOrCloses() {
        // Robolectric runs only sdk 35 here; the app's below-33 branch is reached by its SDK_INT.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            val activity = Robolectric.buildActivity(SavedFiles::class.java).setup().get()
            // Exactly one dialog is shown on creation. It is read through ShadowDialog because it
            // is a custom layout, not an AlertDialog.
            assertEquals(1, ShadowDialog.getShownDialogs().size)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(R.id.ok_button).performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            // Below 33 the request uses code 1 and asks for read, then write storage, in that
            // order.
            assertEquals(1, asked.requestCode)
            assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

            // A second activity raises its own dialog, so getLatestDialog returns that one and not
            // the first.
            Robolectric.buildActivity(SavedFiles::class.java).setup()
            val closed = ShadowDialog.getLatestDialog()
            // The close button dismisses the dialog without asking for anything.
            closed.findViewById<View>(R.id.close).performClick()
            assertFalse(closed.isShowing)
        } finally {
            // SDK_INT is a static field and stays changed for later tests in the same JVM, so it
            // is reset even when an assert fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun backLeaves() {
        val activity = Robolectric.buildActivity(SavedFiles::class.java).setup().get()
        // The back button must finish the activity; isFinishing turns true as soon as finish() is
        // called.
        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
