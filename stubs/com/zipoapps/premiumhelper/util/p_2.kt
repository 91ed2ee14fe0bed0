// Stand-in for com.zipoapps.premiumhelper.util.p_2 (the service's task launcher, not served here): runs the task at
// once on the caller's thread instead of in the given coroutine scope.
package com.zipoapps.premiumhelper.util

import kotlinx.coroutines.CoroutineScope

object p_2 {
    fun F(scope: CoroutineScope, context: Any?, start: Any?, block: () -> Unit, flags: Int) {
        block()
    }
}
