// Small replacement of the adapter library's item-type interface (com.chad MultiItemEntity).
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type list. The adapter picks the row's layout from getItemType().
 */
public interface MultiItemEntity {

    int getItemType();
}
