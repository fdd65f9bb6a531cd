/*
 * Pairs a status code and message with a non-null payload holding a token and status.
 */
package com.melroza.leyuapp.bean

data class RegAccountRespBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val token: String,
        val statusTip: String,
        val status: Int
    )
}
