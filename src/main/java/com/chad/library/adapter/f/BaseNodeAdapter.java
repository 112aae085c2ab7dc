/*
 * Turns a tree of nodes into adapter rows and keeps those rows matched to the tree as it changes.
 * flatData lays nodes out depth first, skipping the descendants of any collapsed node, and
 * shownChildCount counts the rows a subtree takes that way. Every change goes through insertRows
 * or removeRows, which edit getData() as one contiguous block and report it through the base
 * adapter's rowsInserted or rowsRemoved. The node* methods find the parent's row with indexOf and
 * edit its child list in place along with its rows; a child list changed by other code leaves the
 * rows as they were.
 */
package com.chad.library.adapter.f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.f.entity.node.BaseExpandNode;
import com.chad.library.adapter.f.entity.node.BaseNode;
import com.chad.library.adapter.f.provider.BaseNodeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a tree of nodes as rows: each node, then (unless it is a collapsed BaseExpandNode) its
 * children below it, depth first. getData() is that flat list of rows, a list of its own: the
 * lists given are not kept. The node* methods change a parent's children and its rows together.
 */
public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {
    private final Set<Integer> fullSpanTypes = new HashSet<>();

    public BaseNodeAdapter(@Nullable List<BaseNode> nodeList) {
        super(null);
        // super(null) left the base with a fresh empty list, and the tree is flattened into it.
        // Only the children of nodes expanded at this moment become rows.
        if (nodeList != null) getData().addAll(flatData(nodeList));
    }

    public void addNodeProvider(@NonNull BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    /** The rows of this provider take the whole width of a grid. */
    public void addFullSpanNodeProvider(@NonNull BaseNodeProvider provider) {
        fullSpanTypes.add(provider.getItemViewType());
        addItemProvider(provider);
    }

    @Override
    boolean isFullSpan(int viewType) {
        return fullSpanTypes.contains(viewType) || super.isFullSpan(viewType);
    }

    /** Adds the node and its shown children as rows from {@code position}. */
    @Override
    public void addData(int position, @NonNull BaseNode data) {
        // The node goes in with its shown descendants as one block: an expanded node with two leaf
        // children adds three rows at position. It is not added to any parent's child list.
        insertRows(position, flatData(Collections.singletonList(data)));
    }

    /** Adds the nodes and their shown children as rows after the last. */
    @Override
    public void addData(@NonNull Collection<? extends BaseNode> newData) {
        insertRows(getData().size(), flatData(newData));
    }

    /** Removes the row and the rows of its shown children. */
    @Override
    public void remove(int position) {
        // A subtree's rows lie together right after the node, so one range is removed. Example: A,
        // expanded, with children B (expanded, one child C) and D has shownChildCount 3, so four
        // rows go. Only rows change; the node stays in any parent's child list.
        removeRows(position, 1 + shownChildCount(getData().get(position)));
    }

    /** Row of the parent of the node at row {@code position}, or -1 for a top node. */
    public int findParentNode(int position) {
        if (position <= 0 || position >= getData().size()) return -1;
        BaseNode node = getData().get(position);
        // Depth-first order puts a parent's row above all of its children's rows, so the nearest
        // row above whose child list contains the node is its parent. The result is an index into
        // getData() and does not count the header row.
        for (int i = position - 1; i >= 0; i--) {
            List<BaseNode> children = getData().get(i).getChildNode();
            if (children != null && children.contains(node)) return i;
        }
        return -1;
    }

    public int findParentNode(@NonNull BaseNode node) {
        int position = getData().indexOf(node);
        return position == -1 ? -1 : findParentNode(position);
    }

    /** Adds {@code data} as the last child of {@code parentNode}. */
    public void nodeAddData(@NonNull BaseNode parentNode, @NonNull BaseNode data) {
        List<BaseNode> children = parentNode.getChildNode();
        if (children == null) return;
        int parent = getData().indexOf(parentNode);
        // Computed before the child is added, so end is the row just after the parent's current
        // last shown descendant. A parent at row 2 with three shown descendant rows gives 6.
        int end = parent + 1 + shownChildCount(parentNode);
        children.add(data);
        // When the parent is not a row or is collapsed, only its child list changes. The child
        // shows once the parent's rows are rebuilt, as expandAndChild does.
        if (parent != -1 && showsChildren(parentNode)) insertRows(end, flatData(Collections.singletonList(data)));
    }

    public void nodeRemoveData(@NonNull BaseNode parentNode, @NonNull BaseNode childNode) {
        List<BaseNode> children = parentNode.getChildNode();
        if (children == null || !children.contains(childNode)) return;
        int parent = getData().indexOf(parentNode);
        if (parent != -1 && showsChildren(parentNode)) {
            // The child's row lies below its parent, so the search starts at parent + 1, and that
            // offset is added back to get the row in getData().
            int row = getData().subList(parent + 1, getData().size()).indexOf(childNode);
            if (row != -1) removeRows(parent + 1 + row, 1 + shownChildCount(childNode));
        }
        children.remove(childNode);
    }

    /** Replaces the children of {@code parentNode} by {@code newData}. */
    public void nodeReplaceChildData(@NonNull BaseNode parentNode, @NonNull Collection<? extends BaseNode> newData) {
        List<BaseNode> children = parentNode.getChildNode();
        if (children == null) return;
        // Copied before children.clear(): if newData is the child list itself, clearing it first
        // would leave nothing to add back.
        List<BaseNode> replacement = new ArrayList<>(newData);
        int parent = getData().indexOf(parentNode);
        boolean shown = parent != -1 && showsChildren(parentNode);
        // The old rows go while the child list still holds the old children, because
        // shownChildCount counts from that list.
        if (shown) removeRows(parent + 1, shownChildCount(parentNode));
        children.clear();
        children.addAll(replacement);
        if (shown) insertRows(parent + 1, flatData(replacement));
    }

    /** Expands the node at row {@code position} and every expandable node under it. */
    public void expandAndChild(int position) {
        BaseNode node = getItem(position);
        if (!(node instanceof BaseExpandNode)) return;
        // Whatever part of the subtree is shown is taken out first, so reinserting the whole
        // expanded subtree does not duplicate rows. For a collapsed node this removes nothing.
        removeRows(position + 1, shownChildCount(node));
        expandAll(node);
        List<BaseNode> children = node.getChildNode();
        if (children != null) insertRows(position + 1, flatData(children));
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    private static void expandAll(BaseNode node) {
        if (node instanceof BaseExpandNode) ((BaseExpandNode) node).setExpanded(true);
        List<BaseNode> children = node.getChildNode();
        if (children != null) for (BaseNode child : children) expandAll(child);
    }

    private void insertRows(int position, List<BaseNode> rows) {
        // An empty list returns early. On an empty adapter, rowsInserted would otherwise see
        // data.size() equal to a count of 0 and refresh everything for no rows.
        if (rows.isEmpty()) return;
        getData().addAll(position, rows);
        rowsInserted(position, rows.size());
    }

    private void removeRows(int position, int count) {
        if (count <= 0) return;
        getData().subList(position, position + count).clear();
        rowsRemoved(position, count);
    }

    private static boolean showsChildren(BaseNode node) {
        return !(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded();
    }

    /** Number of rows the children of {@code node} take below it. */
    private static int shownChildCount(BaseNode node) {
        List<BaseNode> children = node.getChildNode();
        return children == null || !showsChildren(node) ? 0 : flatData(children).size();
    }

    /**
     * Example: A (expanded) with children B (collapsed, child C) and D gives [A, B, D]. C is
     * skipped because B hides it, whatever C's own state.
     */
    private static List<BaseNode> flatData(Collection<? extends BaseNode> nodes) {
        List<BaseNode> rows = new ArrayList<>();
        for (BaseNode node : nodes) {
            rows.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children != null && showsChildren(node)) rows.addAll(flatData(children));
        }
        return rows;
    }
}
