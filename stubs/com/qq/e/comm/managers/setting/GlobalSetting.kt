// Stand-in for the GDT ad SDK's com.qq.e.comm.managers.setting.GlobalSetting: keeps the settings it is given.
package com.qq.e.comm.managers.setting

object GlobalSetting {
    private var channel = 0
    private val extraUserData = HashMap<String, String>()

    fun setChannel(channel: Int) {
        this.channel = channel
    }

    fun setExtraUserData(data: Map<String, String>) {
        extraUserData.putAll(data)
    }
}
