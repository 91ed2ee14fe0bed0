// Stand-in for D.e_2 (obfuscated helper, not served here): the scope a task of an activity runs in.
package D

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object e_2 {
    fun t(owner: LifecycleOwner): Lifecycle = owner.lifecycle
}
