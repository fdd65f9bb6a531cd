package app.search.base

/**
 * 列表查找基类
 */
abstract class ListSearch<T> {

    /**
     * 获取给定 position 对应的索引偏移量
     */
    fun getIndexOffset(position: Int): Int {
        throw NullPointerException()
    }

    /**
     * 根据给定的 position 查找目标项的索引
     * @param data 要搜索的数据列表
     * @param targetPosition 在 Adapter 中的 position
     */
    abstract fun findTargetIndex(data: List<T>?, targetPosition: Int): Int
}
