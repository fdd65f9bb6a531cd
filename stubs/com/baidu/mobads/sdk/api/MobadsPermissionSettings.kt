// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.MobadsPermissionSettings: the permission setters.
package com.baidu.mobads.sdk.api

/**
 * These setters do nothing, unlike the SDK.
 */
object MobadsPermissionSettings {
    fun setPermissionReadDeviceID(allow: Boolean) {}

    fun setPermissionLocation(allow: Boolean) {}

    fun setPermissionStorage(allow: Boolean) {}

    fun setPermissionAppList(allow: Boolean) {}
}
