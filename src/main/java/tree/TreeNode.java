// A node of a decoded or encoded value tree (an object, array or primitive).
package tree;

public interface TreeNode {
}
