// Stand-in for androidx.databinding.DataBindingUtil (Android data binding runtime, not served here): sets the
// layout and binds it with the generated-mapper naming, layout "main_activity" -> databinding.MainActivityBinding.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    @JvmStatic
    fun <T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val name = activity.resources.getResourceEntryName(layoutId).split("_")
            .joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        @Suppress("UNCHECKED_CAST")
        return Class.forName("databinding." + name + "Binding").getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
