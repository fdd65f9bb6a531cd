/*
 * Models the withdrawal history reply. Because drawNotes is nullable, callers must handle a reply
 * that has no list.
 */
package com.melroza.leyuapp.bean

data class WithdrawRecordBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    data class Data(
        val drawNotes: List<DrawNote>?
    )

    data class DrawNote(
        val drawTime: String,
        val drawBalance: String
    )
}
