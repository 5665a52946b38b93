/*
 * Binds each ordered product to a review row. The adapter loads the cover image and shows or hides
 * the rating group according to the constructor's type. It writes the chosen rating and the typed
 * comment straight back into the item bean, so the values outlive view recycling. Each row nests
 * an ImagePickerAdapter grid over the item's own selected-image list. Image taps are forwarded
 * through onImageItemClickListener, which must be set before the first tap.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderDetailBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class AddGoodsCommentAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    /**
     * Null until setOnImageItemCLickListener is called; an image tap before that fails when the
     * listener is invoked.
     */
    private onImageItemClickListener onImageItemClickListener;

    /**
     * "1" hides the rating radio group and any other value shows it; it must not be null, because
     * convert calls equals on it.
     */
    private String type;// 判断是否 显示 好中差评

    public AddGoodsCommentAdapter(@Nullable List<OrderDetailBean.DataBean.OrderGoodsBean> data, String type) {
        super(R.layout.item_lv_add_goods_comment, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderDetailBean.DataBean.OrderGoodsBean item) {

        HttpImageView ivImg = helper.getView(R.id.ivImg);
        EditText etContent = helper.getView(R.id.etContent);
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        ivImg.loadSquareImage(item.getPic_cover());

        // 设置默认值好评
        if (item.getExplain_type() == null) item.setExplain_type("5");

        if (type.equals("1")) {
            radioGroup.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
        }

        // Maps the three buttons to explain_type "5", "3" and "1" on this row's item; the listener
        // is replaced on every bind, so it always writes to the current item.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        item.setExplain_type("5");
                        break;
                    case R.id.radioButton2:
                        item.setExplain_type("3");
                        break;
                    case R.id.radioButton3:
                        item.setExplain_type("1");
                        break;
                }
            }
        });

        // The watcher from the previous bind is kept in the view tag and removed before setText.
        // Otherwise, setting the text on a recycled row would fire the old watcher and overwrite
        // the previously bound item's content.
        Object oldWatcher = etContent.getTag(R.id.etContent);
        if (oldWatcher instanceof TextWatcher) etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        etContent.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so "  good " is kept as "good".
                item.setContent(s.toString().trim());
            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.etContent, watcher);

        // 图片选择
        ImagePickerAdapter adapter = new ImagePickerAdapter(mContext, item.getSelImageList(), 5);
        // A five-column grid of thumbnails backed by the item's selected-image list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(String path, int position) {
                // The image index is passed first and the row position second; getAdapterPosition
                // is read at click time, so it reflects the row's current position.
                onImageItemClickListener.onItemClickListener(position, helper.getAdapterPosition(), path);
            }
        });

    }

    public void setOnImageItemCLickListener(onImageItemClickListener onImageItemClick) {
        this.onImageItemClickListener = onImageItemClick;

    }

    public interface onImageItemClickListener {
        void onItemClickListener(int itemPos, int parentPos, String path);
    }
}
