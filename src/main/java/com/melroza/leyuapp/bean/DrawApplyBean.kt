/*
 * Response envelope with a status code and message around a single application result.
 */
package com.melroza.leyuapp.bean

data class DrawApplyBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {

    /**
     * Within this class, Data resolves to this nested type rather than the top-level Data.
     */
    data class Data(
        val applyMessage: String,
        val applyStatus: Int,
        val drawBalance: Double,
        val nickName: String,
        val time: String
    )
}
