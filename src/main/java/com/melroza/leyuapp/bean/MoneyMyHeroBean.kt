/*
 * Pairs a status code and message with one non-null payload, which holds balance and sort strings
 * plus a list of Hero records.
 */
package com.melroza.leyuapp.bean

data class MoneyMyHeroBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val hero: List<Hero>,
        val balance: String,
        val sort: String
    )

    data class Hero(
        val constellation: String,
        val ip_id: String,
        val name: String,
        val nickname: String,
        val picture2: String
    )
}
