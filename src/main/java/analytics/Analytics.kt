package analytics

import android.content.Context
import android.util.Log

/** App events, recorded through android.util.Log (no outside service). */
object Analytics {
    private const val TAG = "Analytics"

    fun init(context: Context) {
        Log.d(TAG, "init " + context.packageName)
    }

    fun logEvent(context: Context, name: String) {
        Log.i(TAG, name)
    }
}
