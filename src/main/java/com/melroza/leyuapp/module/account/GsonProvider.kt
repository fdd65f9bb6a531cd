/*
 * Function object that returns a new Gson on each invoke.
 */
package com.melroza.leyuapp.module.account

import com.google.gson.Gson

object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
