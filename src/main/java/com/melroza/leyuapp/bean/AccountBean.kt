/*
 * Models a ledger reply whose amounts, year and month all arrive as strings, so callers must parse
 * them before doing arithmetic. Each record's icon may be null.
 */
package com.melroza.leyuapp.bean

data class AccountBean(
    val data: Data,
    val message: String,
    val statusCode: Int
) {
    /**
     * The current month's totals and records.
     */
    data class Data(
        val year: String,
        val month: String,
        val shouru: String,
        val zhichu: String,
        val ledgerList: List<Ledger>
    )

    /**
     * type is "+" for income and "-" for expense.
     */
    data class Ledger(
        val icon: String?,
        val name: String,
        val type: String,
        val money: String
    )
}
