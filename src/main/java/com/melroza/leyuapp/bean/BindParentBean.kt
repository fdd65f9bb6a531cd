package com.melroza.leyuapp.bean

data class BindParentBean(
    val message: String,
    val statusCode: Int
)
