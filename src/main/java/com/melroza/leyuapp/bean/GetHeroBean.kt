/*
 * Response envelope whose Data payload holds an Int getCode and a Double money.
 */
package com.melroza.leyuapp.bean

data class GetHeroBean(
    val data: Data,
    val message: String,
    val statusCode: Int
){
    data class Data(
        val getCode: Int,
        val money: Double
    )
}
