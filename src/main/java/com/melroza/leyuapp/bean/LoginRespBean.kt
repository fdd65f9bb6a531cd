/*
 * Pairs a status code and message with a nullable payload of three strings.
 */
package com.melroza.leyuapp.bean

data class LoginRespBean(
    val data: Data?,
    val message: String,
    val statusCode: Int
){
    data class Data(
        val token: String,
        val errorMessage: String,
        val user_id: String
    )
}
