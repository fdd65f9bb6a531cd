package com.melroza.leyuapp.bean

/**
 * The fields every response carries; HttpClient reads statusCode and message from it.
 */
data class BaseRequestBean(
    val message: String,
    val statusCode: Int
)
