/*
 * Models a response envelope: statusCode, message and a Data payload that nests a list of AllHero
 * entries.
 */
package com.melroza.leyuapp.bean

data class DrawPercentBean(
    val data: Data,
    val message: String,
    val statusCode: Int
){
    data class Data(
        val allHero: List<AllHero>,
        val name: String,
        val nickname: String,
        val percent: Int,
        val percentTip: String
    )

    data class AllHero(
        val name: String,
        val nickname: String,
        val sort: Int
    )
}
