/*
 * Response envelope whose Data carries token, user_id, and an Int status beside statusTip.
 */
package com.melroza.leyuapp.bean

data class LoginAccountRespBean(
    val data: Data,
    val message: String,
    val statusCode: Int
){
    data class Data(
        val token: String,
        val statusTip: String,
        val status: Int,
        val user_id: String
    )
}
