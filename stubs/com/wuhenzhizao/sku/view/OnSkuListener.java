// Small replacement for the SKU selector library's OnSkuListener (com.wuhenzhizao.sku), written from the app's calls.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

/**
 * Selection changes in SkuSelectScrollView: one option cleared, one option picked while the
 * SKU is still incomplete, or a complete choice that matches a SKU.
 */
public interface OnSkuListener {
    void onUnselected(SkuAttribute unselectedAttribute);

    void onSelect(SkuAttribute selectAttribute);

    void onSkuSelected(Sku sku);
}
