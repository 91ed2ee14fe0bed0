// Stand-in for com.zipoapps.premiumhelper.util.p_2 (the service's task launcher, not served here): runs the task.
package com.zipoapps.premiumhelper.util

object p_2 {
    fun F(scope: Any, context: Any?, start: Any?, block: () -> Unit, flags: Int) {
        block()
    }
}
