/*
 * Exposes a single TreeNode through its node property.
 */
package app.item.tree

/**
 * 树形节点提供者接口（扩展点）
 */
interface TreeNodeProvider {
    val node: TreeNode
}
