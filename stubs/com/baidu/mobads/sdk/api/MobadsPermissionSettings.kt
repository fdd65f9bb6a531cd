// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.MobadsPermissionSettings: keeps the granted permissions.
package com.baidu.mobads.sdk.api

object MobadsPermissionSettings {
    private val permissions = HashMap<String, Boolean>()

    fun setPermissionReadDeviceID(allow: Boolean) {
        permissions["deviceId"] = allow
    }

    fun setPermissionLocation(allow: Boolean) {
        permissions["location"] = allow
    }

    fun setPermissionStorage(allow: Boolean) {
        permissions["storage"] = allow
    }

    fun setPermissionAppList(allow: Boolean) {
        permissions["appList"] = allow
    }
}
