/*
 * Renders a form of custom user-info fields, one row per field. The field's tag chooses the input
 * shown: a one-line box, a phone box, a multi-line box, a picker box with an arrow, a spinner, or
 * a grid of images. Both text boxes write their trimmed text back into the row's bean through text
 * watchers, so the bean list holds the current form values. Watchers are kept as view tags and
 * swapped on each bind, and per-row settings are reset before the tag switch because rows are
 * recycled. Image taps go out through the listener set with setOnImageItemCLickListener, carrying
 * the image index and the row position.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.UserInfoBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<UserInfoBean.DataBean.CoustomDataBean, BaseViewHolder> {

    public UserInfoAdapter(@Nullable List<UserInfoBean.DataBean.CoustomDataBean> data) {
        super(R.layout.item_lv_user_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserInfoBean.DataBean.CoustomDataBean item) {
        // The same four views are reused by rows of different kinds, which is why every setting
        // changed below is set again on each bind.
        final EditText etHint = helper.getView(R.id.etHint);
        final EditText etMultiple = helper.getView(R.id.etMultiple);
        final Spinner spinner = helper.getView(R.id.spinner);
        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Registers the box with the base adapter's child-click callback. For kinds that make the
        // box non-focusable below, the tap is what a host can use to pick a value.
        helper.addOnClickListener(R.id.etHint);
        // Watchers left by an earlier bind of this view are removed before any text is set.
        TextWatcher oldHintWatcher = (TextWatcher) etHint.getTag(R.id.etHint);
        if (oldHintWatcher != null) {
            etHint.removeTextChangedListener(oldHintWatcher);
        }
        TextWatcher oldMultipleWatcher = (TextWatcher) etMultiple.getTag(R.id.etMultiple);
        if (oldMultipleWatcher != null) {
            etMultiple.removeTextChangedListener(oldMultipleWatcher);
        }

        // A blank value clears the box, so the hint shows.
        if (!StringUtil.isBlank(item.getText())) {
            helper.setText(R.id.etHint, item.getText());
        } else {
            helper.setText(R.id.etHint, "");
        }
        helper.setText(R.id.tvTitle, item.getLabel() + ":");
        // The multi-line box gets the raw text, unlike the one-line box above. A value of "  "
        // clears the one-line box but is shown as is here.
        helper.setText(R.id.etMultiple, item.getText());
        // The text is set above before this watcher is attached, so filling the boxes does not
        // fire a watcher into the bean. The watcher closes over this row's item, so without
        // removing the old one, typing in a recycled row would overwrite the previous row's bean.
        TextWatcher hintWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers write the same field, trimmed, so " abc " typed in either box is
                // stored as "abc".
                item.setText(s.toString().trim());
            }
        };
        etHint.addTextChangedListener(hintWatcher);
        // Keeping the watcher in a tag keyed by the view id lets the next bind of this view find
        // and remove it.
        etHint.setTag(R.id.etHint, hintWatcher);

        TextWatcher multipleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setText(s.toString().trim());
            }
        };
        etMultiple.addTextChangedListener(multipleWatcher);
        etMultiple.setTag(R.id.etMultiple, multipleWatcher);
        // These lines undo what earlier binds may have changed. setFocusableInTouchMode(true) also
        // makes the box focusable again after a picker kind cleared it, and the empty filter array
        // drops the phone length cap.
        etHint.setFocusableInTouchMode(true);
        etHint.setInputType(InputType.TYPE_CLASS_TEXT);
        etHint.setFilters(new InputFilter[0]);
        recyclerView.setVisibility(View.GONE);

        // The tag must not be null, because a switch on a null String throws. An unknown tag
        // changes no other visibility.
        switch (item.getTag()) {
            case "input":
                etHint.setHint(item.getPlaceholder());
                etHint.setMaxLines(1);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "phone":
                etHint.setHint(item.getPlaceholder());
                etHint.setInputType(InputType.TYPE_CLASS_PHONE);
                // Caps typed input at 11 characters; the reset above removes the cap on the next
                // bind.
                etHint.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "area":
                etHint.setHint("请选择" + item.getLabel());
                // The box is non-focusable and shown with the arrow, so it serves as a tap target
                // rather than a text field. The radio, checkbox, date and date_range kinds are set
                // up the same way.
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "img":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.recyclerView, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                // A new image adapter is built on each bind, with the bean's upload list and the
                // limit parsed from max.
                final UserInfoImgAdapter imgAdapter = new UserInfoImgAdapter(mContext, item.getUpImageList(), StringUtil.stringToInt(item.getMax()));
                // Three columns, with vertical scrolling turned off so the grid does not scroll on
                // its own inside the outer list.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(imgAdapter);
                imgAdapter.setOnItemClickListener(new UserInfoImgAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(String imgUri, int position) {
                        // getAdapterPosition is read at tap time, so the reported row index
                        // follows later moves in the list. The listener must be set before any
                        // image tap, since it is called without a null check.
                        onImageItemClickListener.onItemClickListener(position, helper.getAdapterPosition(), imgUri);
                    }
                });
                break;

            case "textarea":
                etMultiple.setHint("请输入" + item.getLabel());
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, true);
                helper.setVisible(R.id.spinner, false);
                break;

            case "select":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, true);
                // Options arrive as one string split on newlines, so "A\nB" gives two entries, A
                // and B. The spinner gets a new adapter on each bind.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, item.getOptions().split("\n"));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                break;

            case "radio":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "checkbox":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "card":
                etHint.setHint(item.getPlaceholder());
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "date":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            case "date_range":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;

            default:
                break;
        }

    }

    /**
     * One listener per adapter, replaced by each call to the setter and shared by every image row.
     */
    private onImageItemClickListener onImageItemClickListener;

    public interface onImageItemClickListener {
        //参数1为图片索引，参数2为自定义分类的index，参数3为图片地址
        void onItemClickListener(int index, int position, String imgUri);
    }

    public void setOnImageItemCLickListener(onImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    /**
     * Ids follow positions, not beans, so inserting or removing a field shifts the ids of the rows
     * after it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
