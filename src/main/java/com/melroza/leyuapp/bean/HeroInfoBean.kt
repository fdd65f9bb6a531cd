/*
 * Response envelope whose Data payload holds mostly String fields, with only speed typed Int.
 */
package com.melroza.leyuapp.bean

data class HeroInfoBean(
    val data: Data,
    val message: String,
    val statusCode: Int
){
    /**
     * Every field is declared non-null, and price is a String.
     */
    data class Data(
        val constellation: String,
        val desc: String,
        val ip_id: String,
        val name: String,
        val nickname: String,
        val picture: String,
        val picture2: String,
        val price: String,
        val speed: Int
    )
}
