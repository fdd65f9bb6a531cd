// Stand-in for the GDT ad SDK's com.qq.e.comm.util.AdError.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String)
