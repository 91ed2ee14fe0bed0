package app.listeners

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/**
 * Mode 1 logs the file togetherbeen saved once the media scanner has added it.
 */
class ScanCompletedListener(
    val mode: Int,
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        when (mode) {
            1 -> Log.d("togetherbeen", "Scanned $path: $uri")
        }
    }
}
