/*
 * Generic tree node holding one data value, a parent link and a list of children. Both addChild
 * overloads set the child's parent before appending it, which keeps parent links consistent for
 * trees built through them.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class Node<T> {
    protected T mData;
    protected Node<T> mParent;
    protected ArrayList<Node<T>> mChildren = new ArrayList<>();

    public Node(T data) {
        mData = data;
    }

    /**
     * Returns the live list, so a child added to it directly skips the parent link that addChild
     * sets.
     */
    public ArrayList<Node<T>> getChildren() {
        return mChildren;
    }

    @Nullable
    public Node<T> getParent() {
        return mParent;
    }

    public void setParent(Node<T> parent) {
        mParent = parent;
    }

    public void addChild(T child) {
        Node<T> node = new Node<>(child);
        node.setParent(this);
        mChildren.add(node);
    }

    public void addChild(Node<T> node) {
        node.setParent(this);
        mChildren.add(node);
    }

    /**
     * Drops the data and swaps in a new empty list; the former children still point to this node
     * as their parent.
     */
    public void cleanUp() {
        mData = null;
        mChildren = new ArrayList<>();
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }

    public boolean isRoot() {
        return mParent == null;
    }

    public boolean isLeaf() {
        return mChildren.size() == 0;
    }
}
