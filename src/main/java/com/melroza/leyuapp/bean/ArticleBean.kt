/*
 * Models an article reply whose only payload is the content string.
 */
package com.melroza.leyuapp.bean

data class ArticleBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * content is HTML.
     */
    data class Data(
        val content: String
    )
}
