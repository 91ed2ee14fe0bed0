// Stand-in for g7.p_2 (obfuscated dispatcher holder, not served here): a is the main thread's context.
package g7

import android.os.Looper

object p_2 {
    val a: Looper = Looper.getMainLooper()
}
