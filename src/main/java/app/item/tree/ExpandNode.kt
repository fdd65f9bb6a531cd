package app.item.tree

/**
 * 可展开的树形节点
 * 继承自 TreeNode，添加展开/折叠状态
 */
abstract class ExpandNode : TreeNode() {
    /**
     * 是否展开
     */
    var expanded: Boolean = true
}
