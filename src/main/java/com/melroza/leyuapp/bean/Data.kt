/*
 * Flat user account record of profile, referral, sign-in and advert fields; its Int flags are Int
 * rather than Boolean, and balance is a String.
 */
package com.melroza.leyuapp.bean

data class Data(
    val avatarUrl: String,
    val balance: String,
    val countDay: Int,
    val countLedger: String,
    val drawNumber: String,
    val isBind: Int,
    val nickName: String,
    val referralCode: String,
    val isParent: Int,
    val isSign: Int,
    val signViews: String,
    val leyuAdv: Int,
    val selfAdv: Int,
    val sleepAdv: Int,
)
