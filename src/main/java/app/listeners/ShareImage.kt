/*
 * Writes the bitmap into the device's shared image store and sends its returned content address to
 * the chooser, after the ad service is told that another app is opening.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import app.helpers.ExternalLaunchHelper

/** Shares bitmap through the chooser (PreviewActivity's share button, memsShareActivity). */
fun shareImage(activity: Activity, bitmap: Bitmap) {
    ExternalLaunchHelper.beforeExternalLaunch()
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_TEXT, "")
    // The receiving app reads the picture through this address, so the bitmap must be stored
    // before the chooser opens.
    val path = Uri.parse(MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "", null))
    share.putExtra(Intent.EXTRA_STREAM, path)
    share.type = "image/*"
    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(Intent.createChooser(share, "Share image via..."))
}
