/*
 * Models the fighting-hero reply. Every field except heroImg is non-null, so callers read those
 * fields directly.
 */
package com.melroza.leyuapp.bean

data class WarHeroBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * heroImg is null while no hero is owned.
     */
    data class Data(
        val heroImg: String?,
        val name: String,
        val tiqu: String,
        val heroTip: String
    )
}
