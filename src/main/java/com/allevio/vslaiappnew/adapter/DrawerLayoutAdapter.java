/*
 * Renders a filter drawer list with two row kinds, chosen by each item's type: a tag grid and a
 * min/max price pair. The price fields write their trimmed text straight back into the item's
 * filter object, so the data list holds the current filter input. Each price bind first detaches
 * the watcher saved in each field's tag, then refills the field, then attaches and tags a new
 * watcher. This keeps recycled rows from writing into the item they showed before.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.views.TagView;

import java.util.List;

public class DrawerLayoutAdapter extends BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder> {
    private Activity mActivity;

    public DrawerLayoutAdapter(@Nullable List<BaseMultiBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        // Maps each of the two type constants to its row layout, and convert switches on the same
        // constants.
        addItemType(Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE, R.layout.item_lv_drawerlayout_type);
        addItemType(Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE, R.layout.item_lv_drawerlayout_price_range);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseMultiBean b) {
        switch (b.getItemType()) {
            case Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE:
                TagView tagView = helper.getView(R.id.tagView);
                tagView.setDataList(b.getFilterBean().getTagBeanList());
                tagView.isMuch(true);
                tagView.isSearch(false);

                break;
            case Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE:
                final EditText etMinPrice = helper.getView(R.id.etMinPrice);
                final EditText etMaxPrice = helper.getView(R.id.etMaxPrice);
                // Detaching before setText keeps the refill of recycled fields from pushing values
                // into the previous item's filter.
                etMinPrice.removeTextChangedListener((TextWatcher) etMinPrice.getTag(R.id.etMinPrice));
                etMaxPrice.removeTextChangedListener((TextWatcher) etMaxPrice.getTag(R.id.etMaxPrice));
                // The values come from the filter object, so prices typed earlier reappear when
                // the row is rebound.
                etMinPrice.setText(b.getFilterBean().getMin_price());
                etMaxPrice.setText(b.getFilterBean().getMax_price());
                // Both watchers store trimmed text, so " 100 " becomes "100", and an emptied field
                // stores an empty string.
                final TextWatcher minWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        b.getFilterBean().setMin_price(s.toString().trim());
                    }
                };
                etMinPrice.addTextChangedListener(minWatcher);
                // Tagging the watcher under the view's own id lets the next bind find and remove
                // exactly this watcher.
                etMinPrice.setTag(R.id.etMinPrice, minWatcher);
                final TextWatcher maxWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        b.getFilterBean().setMax_price(s.toString().trim());
                    }
                };
                etMaxPrice.addTextChangedListener(maxWatcher);
                etMaxPrice.setTag(R.id.etMaxPrice, maxWatcher);
                break;
        }

    }
}
