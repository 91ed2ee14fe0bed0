/*
 * Starts a permission request and reports its outcome to the PermissionsResult passed in.
 */
package callbacks

interface RequestPermissionsListener {
    fun requestPermissions(result: PermissionsResult)
}
