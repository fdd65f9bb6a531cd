/*
 * Contract for objects that report an item count through getSize.
 */
package app.item.info

/**
 * 可计数接口
 */
interface Countable {
    fun getSize(): Int
}
