/*
 * Shows the right column of the category screen as one mixed list: second-level titles as text
 * rows and third-level categories as image rows. Each BaseMultiBean carries its item type and the
 * bean for that type, and the base adapter inflates the layout registered for that type.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * 分类二级栏目fragment二级adapter
 *
 */
public class ClassifyRightAdapter extends BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder> {
    public ClassifyRightAdapter(@Nullable List<BaseMultiBean> data) {
        super(data);
        // Each item type must be registered with its layout here before binding; a type not
        // registered has no layout to inflate.
        addItemType(Constants.MultiTypeCommon.CATEGORY_SECOND, R.layout.item_lv_classify_text);//二级标题
        addItemType(Constants.MultiTypeCommon.CATEGORY_THIRD, R.layout.item_lv_classify_right);//三级条目
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMultiBean item) {
        switch (item.getItemType()) {
            case Constants.MultiTypeCommon.CATEGORY_SECOND:
                // Title rows read only the second-level bean and image rows only the third-level
                // one, so each item must carry the bean that matches its type.
                helper.setText(R.id.tvContent, item.getSecondCategoryBean().getShort_name());//二级列表
                break;
            case Constants.MultiTypeCommon.CATEGORY_THIRD:
                HttpImageView httpImageView = helper.getView(R.id.ivImg);
                httpImageView.loadSquareImage(item.getThirdCategoryBean().getCategory_pic());
                helper.setText(R.id.tvName, item.getThirdCategoryBean().getShort_name());//三级列表
                break;
        }
    }
}
