package app.item.state

/**
 * 项状态基类
 */
abstract class ItemState
