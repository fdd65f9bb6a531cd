/*
 * Pairs a status code and message with a list of records whose fields are all strings.
 */
package com.melroza.leyuapp.bean

data class MoneyListBean(
    val data: List<Data>,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val price: String,
        val addTime: String,
        val typeName: String
    )
}
