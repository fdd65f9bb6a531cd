package com.melroza.leyuapp.bean

/**
 * The reply to binding an invite code carries only the fields every response has.
 */
typealias BindParentBean = BaseRequestBean
