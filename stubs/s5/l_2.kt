// Stand-in for s5.l_2 (obfuscated list preference of the ad service's settings, not served here): a button whose
// click (ActivityClickListener mode 9) shows its value x and opens its list dialog y.
package s5

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ListView
import app.listeners.ActivityClickListener

class l_2(context: Context) : Button(context) {
    class ListDialog(context: Context) : Dialog(context) {
        val e_4: ListView? = ListView(context)

        init {
            setContentView(e_4!!)
        }
    }

    var x: String? = null
    val y = ListDialog(context)

    init {
        setOnClickListener(ActivityClickListener(this, 9))
    }
}
