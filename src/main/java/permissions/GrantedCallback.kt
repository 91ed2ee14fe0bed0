package permissions

import callbacks.PermissionsResult
import com.zipoapps.permissions.BasePermissionRequester

/** All permissions granted: reports true to result, when there is one. */
class GrantedCallback(val result: PermissionsResult?) : BasePermissionRequester.Callback {
    override fun onResult(requester: BasePermissionRequester) {
        result?.onPermissionsResult(true)
    }
}
