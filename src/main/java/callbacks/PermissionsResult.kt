/*
 * Callback that receives whether permissions were granted; as a fun interface, a lambda can
 * implement it.
 */
package callbacks

fun interface PermissionsResult {
    fun onPermissionsResult(granted: Boolean)
}
