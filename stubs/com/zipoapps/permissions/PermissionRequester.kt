// Stand-in for com.zipoapps.permissions.PermissionRequester (runtime-permission helper, not served here).
package com.zipoapps.permissions

import androidx.appcompat.app.AppCompatActivity

class PermissionRequester(activity: AppCompatActivity, permission: String) :
    BasePermissionRequester(activity, arrayOf(permission))
