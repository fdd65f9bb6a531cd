package app.config

import com.melroza.sleephelper.R

/**
 * 数字键盘按键 id（layout_number_keyborad）
 */
object KeyboardIds {
    val keyborad_0 = R.id.keyborad_0
    val keyborad_1 = R.id.keyborad_1
    val keyborad_2 = R.id.keyborad_2
    val keyborad_3 = R.id.keyborad_3
    val keyborad_4 = R.id.keyborad_4
    val keyborad_5 = R.id.keyborad_5
    val keyborad_6 = R.id.keyborad_6
    val keyborad_7 = R.id.keyborad_7
    val keyborad_8 = R.id.keyborad_8
    val keyborad_9 = R.id.keyborad_9
    val keyborad_dot = R.id.keyborad_dot
    val keyborad_delete = R.id.keyborad_delete
    val keyborad_number = R.id.keyborad_number
    val keyborad_finish = R.id.keyborad_finish
}
