/*
 * Models the reply that lists ledger categories in two lists, zhichu and shouru, whose items carry
 * the same fields.
 */
package com.melroza.leyuapp.bean

data class AccountAddTypeBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val zhichu: List<Zhichu>,
        val shouru: List<Shouru>
    )

    /**
     * checked is not sent by the server; the add screen flips it in place.
     */
    data class Zhichu(
        val li_id: String,
        val name: String,
        val icon: String?,
        var checked: Boolean
    )

    /**
     * Has the same fields as Zhichu, so checked is likewise set on the client.
     */
    data class Shouru(
        val li_id: String,
        val name: String,
        val icon: String?,
        var checked: Boolean
    )
}
