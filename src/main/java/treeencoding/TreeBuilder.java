// Encodes values into a tree: tags holds the names being written, content the finished elements.
package treeencoding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tree.TreeNode;

public final class TreeBuilder {
    public final ArrayList<String> tags = new ArrayList<>();
    public final Map<String, TreeNode> content = new LinkedHashMap<>();

    public void putElement(String key, TreeNode element) {
        content.put(key, element);
    }
}
