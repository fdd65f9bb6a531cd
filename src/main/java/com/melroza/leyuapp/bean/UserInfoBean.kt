package com.melroza.leyuapp.bean

/**
 * data is the package-level bean.Data.
 */
data class UserInfoBean(
    val data: Data,
    val message: String,
    val statusCode: Int
)
