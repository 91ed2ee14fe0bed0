package permissions

import callbacks.PermissionsResult
import com.zipoapps.permissions.BasePermissionRequester

/** A permission denied: reports false to result, when there is one. mode names the request (home screen: 0). */
class DeniedCallback(val result: PermissionsResult?, val mode: Int) : BasePermissionRequester.Callback {
    override fun onResult(requester: BasePermissionRequester) {
        result?.onPermissionsResult(false)
    }
}
