// Small replacement of the adapter library's expandable-row interface (com.chad IExpandable).
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that can open its sub rows below itself. The adapter's expand/collapse inserts or removes
 * getSubItems() right after the row and flips isExpanded().
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
