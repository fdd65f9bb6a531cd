/*
 * Models the ad-type reply as two integers, wrapped with the status code and message that every
 * reply carries.
 */
package com.melroza.leyuapp.bean

data class AdvTypeBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * adStatus 1 means ads are on and advType names the provider; 0 means today's limit is reached.
     */
    data class Data(
        val adStatus: Int,
        val advType: Int
    )
}
