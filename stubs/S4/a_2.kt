// Stand-in for S4.a_2 (obfuscated view of the ad service's consent UI, not served here): a button that runs its
// callback d through ActivityClickListener mode 7.
package S4

import android.content.Context
import android.widget.Button
import app.listeners.ActivityClickListener

class a_2(context: Context, val d: () -> Unit) : Button(context) {
    init {
        setOnClickListener(ActivityClickListener(this, 7))
    }
}
