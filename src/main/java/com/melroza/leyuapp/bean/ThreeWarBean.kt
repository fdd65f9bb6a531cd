package com.melroza.leyuapp.bean

/**
 * The reply to a triple attack and to sign-in: warCode 1 means add_money was credited.
 */
data class ThreeWarBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val warCode: Int,
        val add_money: String
    )
}
