/*
 * Response envelope wrapping a status code, a message and nested app settings, whose flags and
 * counts are Int fields.
 */
package com.melroza.leyuapp.bean

data class ConfigBean(
  val `data`: Data,
  val message: String,
  val statusCode: Int
) {
  /**
   * Nested, so references must name ConfigBean.Data; plain Data outside this class means the
   * separate top-level class.
   */
  data class Data(
    val is_popup: Int,
    val bonus: String,
    val update: Int,
    val url: String,
	val leyuUrl: String,
    val selfUrl: String,
    val sleepUrl: String,
    val isStore: Int,
    val deviceNum: Int,
  )
}
