/*
 * Binds each entry of a server-defined form to a row that shows the entry's label and an editor
 * chosen by the entry's tag. The editor is a one-line text field, a multi-line field, a spinner, a
 * read-only field with an arrow, or a three-column image grid. Both text fields write their
 * trimmed content back into the entry through watchers, so the list's own data holds the user's
 * answers. Because rows are recycled, each bind first detaches the watchers saved in the views'
 * tags, then refills the fields, and only then attaches fresh watchers bound to the new entry.
 * Taps on image cells go to the listener set through setOnImageItemCLickListener.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class DistributorsApplyAdapter extends BaseQuickAdapter<DistributorApplyShowBean.DataBean.CustomFormBean,
        BaseViewHolder> {
    /**
     * Receives image-cell taps from img rows and stays null until setOnImageItemCLickListener is
     * called.
     */
    private onImageItemClickListener onImageItemClickListener;


    /**
     * Every entry uses the same row layout, and convert decides per entry which child views are
     * visible.
     */
    public DistributorsApplyAdapter(@Nullable List<DistributorApplyShowBean.DataBean.CustomFormBean> data) {
        super(R.layout.item_lv_user_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DistributorApplyShowBean.DataBean.CustomFormBean item) {
        final EditText etHint = helper.getView(R.id.etHint);
        final EditText etMultiple = helper.getView(R.id.etMultiple);
        Spinner spinner = helper.getView(R.id.spinner);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // etHint is made a child click target on every row, whatever the entry's tag.
        helper.addOnClickListener(R.id.etHint);
        // The watcher from this view's previous bind is kept in a tag keyed by the view's own id.
        // It has to be removed before the setText calls below, or refilling the recycled field
        // would write this entry's text into the entry the row showed before.
        if (etHint.getTag(R.id.etHint) instanceof TextWatcher) {
            etHint.removeTextChangedListener((TextWatcher) etHint.getTag(R.id.etHint));
        }
        // Same detach step for the multi-line field.
        if (etMultiple.getTag(R.id.etMultiple) instanceof TextWatcher) {
            etMultiple.removeTextChangedListener((TextWatcher) etMultiple.getTag(R.id.etMultiple));
        }
        // Only a non-blank stored value is copied in. A blank one clears the field.
        if (!StringUtil.isBlank(item.getText())) {
            helper.setText(R.id.etHint, item.getText());
        } else {
            helper.setText(R.id.etHint, "");
        }
        helper.setText(R.id.tvTitle, item.getLabel() + ":");
        // etMultiple gets the stored text as it is, without the blank check applied to etHint.
        helper.setText(R.id.etMultiple, item.getText());
        // Both watchers write into the same text property of the entry and trim first, so typing "
        // abc " stores "abc". An emptied field stores an empty string.
        TextWatcher hintWatcher = new TextWatcher() {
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
        // The watcher is attached only after the setText calls above, so filling the field during
        // the bind does not trigger a write-back. The tag keeps a handle so the next bind can
        // detach it.
        etHint.addTextChangedListener(hintWatcher);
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
        // Focusability, input type and filters are reset to plain text because an earlier bind of
        // this recycled view may have changed them in the phone or choose-style branches. The
        // empty filter array drops the 11-character limit.
        etHint.setFocusableInTouchMode(true);
        etHint.setInputType(InputType.TYPE_CLASS_TEXT);
        etHint.setFilters(new InputFilter[0]);
        // The image grid starts hidden, and only the img branch shows it again.
        helper.setVisible(R.id.recyclerView, false);
        // A tag not matched by any case changes no further visibility.
        switch (item.getTag()) {
            case "input":
                etHint.setHint(item.getPlaceholder());
                etHint.setMaxLines(1);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            // The spinner takes the place of the text field. Its options arrive as one string with
            // one option per line, so "A\nB" gives two spinner entries.
            case "select":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, true);
                ArrayAdapter<String> selectAdapter = new ArrayAdapter<String>(mContext, android.R.layout
                        .simple_spinner_item, item
                        .getOptions().split("\n"));
                selectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(selectAdapter);
                break;
            case "phone":
                etHint.setHint(item.getPlaceholder());
                // If the data manager holds a temporary mobile number, it prefills the field and
                // the field becomes non-focusable. The hint watcher is already attached at this
                // point, so the number is also stored as the entry's text. With no number stored,
                // the field stays editable.
                if (!StringUtil.isBlank(mDataManager.readTempData("mobile"))) {
                    helper.setText(R.id.etHint, mDataManager.readTempData("mobile"));
                    etHint.setFocusable(false);
                }
                etHint.setInputType(InputType.TYPE_CLASS_PHONE);
                // The length filter limits phone input to 11 characters.
                etHint.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            // The area, radio, checkbox, date and date_range tags all share one setup: a
            // non-focusable text field showing the stored text, plus the arrow.
            case "area":
                etHint.setHint("请选择" + item.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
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
            // The card tag keeps the editable one-line field with the entry's placeholder as its
            // hint.
            case "card":
                etHint.setHint(item.getPlaceholder());
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            // The textarea tag shows only the multi-line field, whose watcher feeds the entry's
            // text.
            case "textarea":
                etMultiple.setHint("请输入" + item.getLabel());
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, true);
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

                // A new image adapter is built on each bind over the entry's upload list. The
                // entry's max string is converted by StringUtil.stringToInt and passed as the
                // third argument.
                final UserInfoImgAdapter adapter = new UserInfoImgAdapter(mContext, item.getUpImageList(),
                        StringUtil.stringToInt(item.getMax()));
                // The grid has three columns with vertical scrolling turned off, so it does not
                // scroll inside the outer list.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new UserInfoImgAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(String itemId, final int position) {
                        // The callback receives the cell position, the row's adapter position read
                        // at tap time, and the cell's id, so the host can tell which form entry
                        // and which image were tapped.
                        onImageItemClickListener.onItemClickListener(position, helper.getAdapterPosition(), itemId);
                    }
                });
                break;
        }
    }


    /**
     * A row's position doubles as its item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 定义一个接口
    public interface onImageItemClickListener {
        /**
         * The arguments are the cell position inside the grid, the row position in this list, and
         * the cell's id string.
         */
        void onItemClickListener(int position, int login_adapter_position, String Id);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnImageItemCLickListener(onImageItemClickListener listener) {
        this.onImageItemClickListener = listener;
    }

}
