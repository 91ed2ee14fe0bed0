package viewutil

import android.view.View

object Views {
    /** The view with this id inside rootView, or null when there is none. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = rootView.findViewById(id)
}
