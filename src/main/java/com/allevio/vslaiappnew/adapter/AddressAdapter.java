/*
 * Binds address list rows: consignee, mobile, the full address, and a checkbox that mirrors the
 * default flag. Clicks on the default, edit and delete views are registered so that the host's
 * child-click listener can act on them.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.AddressListBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.dataBean.addressListBean, BaseViewHolder> {

    public AddressAdapter( @Nullable List<AddressListBean.dataBean.addressListBean> data) {
        super(R.layout.item_lv_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.dataBean.addressListBean item) {

        CheckBox cbDefault = helper.getView(R.id.cbDefault);

        // These ids are registered for the adapter's child-click callback; the row itself does
        // nothing with the clicks.
        helper.addOnClickListener(R.id.llDefault);
        helper.addOnClickListener(R.id.tvUpdate);
        helper.addOnClickListener(R.id.tvDelete);

        helper.setText(R.id.tvName, item.getConsigner());
        helper.setText(R.id.tvMobile, item.getMobile());
        // The province, city, district and street parts are joined with no separator.
        helper.setText(R.id.tvAddress, item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getAddress());

        // The checkbox is set both ways because rows are recycled; a null is_default would throw
        // here.
        if (item.getIs_default().equals("1")) {
            cbDefault.setChecked(true);
        } else {
            cbDefault.setChecked(false);
        }

    }
}
