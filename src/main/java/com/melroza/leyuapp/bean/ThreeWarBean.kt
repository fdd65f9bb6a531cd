package com.melroza.leyuapp.bean

/**
 * The reply to a triple attack and to sign-in has the shape of a fight's reply: warCode 1 means
 * add_money was credited.
 */
typealias ThreeWarBean = StarWarBean
