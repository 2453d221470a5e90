/*
 * Collects binary-tree values in preorder: preorderTraversal creates an empty list, and traversal
 * fills it recursively, visiting each node before its left subtree and then its right subtree.
 */
package com.zensator.baselib.utils

class Test {

    companion object {

        fun preorderTraversal(root: TreeNode?): List<Int> {
            var list = ArrayList<Int>()
            traversal(root,list)
            return list
        }

        /**
         * A null node ends that branch, so an empty tree yields an empty list.
         */
        fun traversal(root: TreeNode?,list:MutableList<Int>){
            if(root == null){
                return
            }
            list?.add(root.`val`)

            traversal(root.left,list)
            traversal(root.right,list)
        }
        @JvmStatic
        fun main(args: Array<String>) {
        }

        class TreeNode {
            var `val` = 0
            var left: TreeNode?= null
            var right: TreeNode? = null

            constructor(`val`:Int){
                this.`val` = `val`
            }
        }
    }
}
