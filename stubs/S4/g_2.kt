// Stand-in for S4.g_2 (obfuscated view of the ad service's consent UI, not served here): a button whose click
// (ActivityClickListener mode 8) puts a new state into its store d.
package S4

import android.content.Context
import android.widget.Button
import app.listeners.ActivityClickListener

class g_2(context: Context, val d: Store) : Button(context) {
    /** g is the current state; a(state) replaces it. */
    class Store(var g: h_2) {
        fun a(state: h_2) {
            g = state
        }
    }

    init {
        setOnClickListener(ActivityClickListener(this, 8))
    }
}
