package app.item.tree

/**
 * 树形结构节点基类
 */
abstract class TreeNode {

    /**
     * 子节点列表
     */
    abstract val children: List<TreeNode>?
}
