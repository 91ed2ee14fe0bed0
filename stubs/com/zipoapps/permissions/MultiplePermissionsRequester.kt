// Stand-in for com.zipoapps.permissions.MultiplePermissionsRequester (runtime-permission helper, not served here).
package com.zipoapps.permissions

import androidx.appcompat.app.AppCompatActivity

class MultiplePermissionsRequester(activity: AppCompatActivity, permissions: Array<String>) :
    BasePermissionRequester(activity, permissions)
