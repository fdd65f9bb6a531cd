package app.item.info

/**
 * 扩展 Countable 的接口
 */
interface Expandable : Countable {

    /**
     * The empty companion object is a receiver for extension members declared on
     * Expandable.Companion.
     */
    companion object
}
