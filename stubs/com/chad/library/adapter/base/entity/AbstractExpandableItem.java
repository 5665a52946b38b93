// Small replacement of the adapter library's expandable-row base class (com.chad AbstractExpandableItem).
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the expanded flag and the sub rows of an expandable row. Both fields are transient, so
 * Gson neither reads nor writes them; the sub rows are added in code with addSubItem.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    private transient boolean mExpanded;
    private transient List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Never null: a row that has no sub rows gives an empty list.
     */
    @Override
    public List<T> getSubItems() {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        getSubItems().add(subItem);
    }
}
