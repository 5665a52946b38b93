/*
 * Renders product reviews: the reviewer's avatar, name and date, the review text, a rating label
 * and an image grid. An optional follow-up section adds its own text, date and images. Each grid
 * gets a new five-column image adapter on every bind. Tapping an image opens the picture viewer at
 * that position, over the same review's image list.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsCommentBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean.DataBean.ReviewListBean, BaseViewHolder> {
    public GoodsCommentAdapter(@Nullable List<GoodsCommentBean.DataBean.ReviewListBean> data) {
        super(R.layout.item_lv_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsCommentBean.DataBean.ReviewListBean item) {
        ((HttpImageView) helper.getView(R.id.ivHeader)).loadHeaderImage(item.getUser_img());
        helper.setText(R.id.tvName, item.getMember_name());
        // Both dates are formatted as yyyy-MM-dd by TimeUtils.millis2String.
        helper.setText(R.id.tvTime, TimeUtils.millis2String(item.getAddtime(), "yyyy-MM-dd"));
        helper.setText(R.id.tvContent, item.getContent());

        // Blank follow-up text hides the whole follow-up section, even when follow-up images
        // exist.
        if (StringUtil.isBlank(item.getAgain_content())) {
            helper.setVisible(R.id.llAgainContent, false);
        } else {
            RecyclerView rvAgainRefresh = helper.getView(R.id.rvAgainRefresh);
            helper.setVisible(R.id.llAgainContent, true);
            helper.setText(R.id.tvAgainContent, item.getAgain_content());
            helper.setText(R.id.tvAgainTime, TimeUtils.millis2String(item.getAgain_addtime(), "yyyy-MM-dd"));
            // A new adapter is built over the follow-up image list on each bind.
            GoodsCommentImgAdapter againAdapter = new GoodsCommentImgAdapter(item.getAgain_images());
            rvAgainRefresh.setLayoutManager(new GridLayoutManager(mContext, 5));
            rvAgainRefresh.setAdapter(againAdapter);
            againAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The image list is cast to ArrayList, so the bean's list has to be an
                    // ArrayList or the cast throws ClassCastException. The viewer opens at the
                    // tapped position, shows numbering, allows downloads into a folder named
                    // pictureviewer, and uses the default image as placeholder.
                    PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) item
                            .getAgain_images())
                            .setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true)
                            .needDownload(true).setPlacrHolder(R.mipmap.default_image).build();
                    ImagePagerActivity.startActivity(mContext, config);
                }
            });
        }

        // Explain types 5, 1 and 3 each map to a fixed rating label, and any other value sets no
        // label.
        switch (item.getExplain_type()) {
            case 5:
                helper.setText(R.id.tvExplainType, "好评");
                break;
            case 1:
                helper.setText(R.id.tvExplainType, "差评");
                break;
            case 3:
                helper.setText(R.id.tvExplainType, "中评");
                break;
        }
        RecyclerView rvCommonRefresh = helper.getView(R.id.rvCommonRefresh);
        // The main image grid is rebuilt on every bind, whether or not the review has images.
        final GoodsCommentImgAdapter adapter = new GoodsCommentImgAdapter(item.getImages());
        rvCommonRefresh.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvCommonRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same viewer setup as the follow-up grid, but over the main image list.
                PictureConfig config = new PictureConfig.Builder().setListData((ArrayList<String>) item
                        .getImages())
                        .setPosition(position).setDownloadPath("pictureviewer").setIsShowNumber(true)
                        .needDownload(true).setPlacrHolder(R.mipmap.default_image).build();
                ImagePagerActivity.startActivity(mContext, config);
            }
        });

    }
}
