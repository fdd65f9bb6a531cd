/*
 * Wraps one private SharedPreferences file behind typed getters and setters. init must run before
 * any other call, because every method reads the lateinit sp. Writes use apply, so they return at
 * once and are saved in the background.
 */
package app.media.share

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 工具，App 启动时以 AppConfig.tagKey 为文件名初始化
 */
object SpUtils {
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var sp: SharedPreferences

    fun init(context: Context, name: String) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * getString is typed as nullable, so the elvis operator gives callers a non-null String.
     */
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    /**
     * 按值的类型写入：String、Int、Long、Float、Boolean
     */
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * 按默认值的类型读取
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defValue: T): T {
        // The runtime type of the default picks the reader, so get("n", 0) calls getInt. A null
        // default falls to getString with a null default. If a value was stored under another
        // type, the SharedPreferences reader throws ClassCastException.
        return when (defValue) {
            is String -> sp.getString(key, defValue)
            is Int -> sp.getInt(key, defValue)
            is Long -> sp.getLong(key, defValue)
            is Float -> sp.getFloat(key, defValue)
            is Boolean -> sp.getBoolean(key, defValue)
            else -> sp.getString(key, defValue?.toString())
        } as T
    }

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()
}
