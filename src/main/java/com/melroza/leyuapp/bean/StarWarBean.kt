/*
 * Pairs a status code and message with an integer code and a string amount.
 */
package com.melroza.leyuapp.bean

data class StarWarBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val warCode: Int,
        val add_money: String
    )
}
