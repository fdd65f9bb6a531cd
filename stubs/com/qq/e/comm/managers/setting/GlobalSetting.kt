// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.setting.GlobalSetting: the settings setters.
package com.qq.e.comm.managers.setting

object GlobalSetting {
    /**
     * Both setters ignore their values here.
     */
    fun setChannel(channel: Int) {}

    fun setExtraUserData(data: Map<String, String>) {}
}
