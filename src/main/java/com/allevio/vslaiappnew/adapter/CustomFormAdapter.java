/*
 * Renders a dynamic form in which each CustomFromBean becomes one row. The bean's tag decides
 * which of the single-line field, multi-line field, spinner, jump icon and image grid are visible.
 * Edits flow back into the bean: text watchers copy typed text into value, and the spinner copies
 * the chosen option into text. Rows are recycled, so each bind removes the watchers left by the
 * previous bind before setting text and then adds new ones. Otherwise filling this row would write
 * into the previous row's bean. Image rows get a nested three-column grid whose clicks are
 * forwarded to the registered listener together with the form row's position.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CustomFromBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

public class CustomFormAdapter extends BaseQuickAdapter<CustomFromBean, BaseViewHolder> {
    /**
     * Null until setOnImageItemCLickListener is called. It must be set before any image in an img
     * row is clicked, because the forwarding call does not check for null.
     */
    private onImageItemClickListener onImageItemClickListener;

    public CustomFormAdapter(@Nullable List<CustomFromBean> data) {
        super(R.layout.item_lv_user_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomFromBean bean) {
        EditText etHint = helper.getView(R.id.etHint);
        EditText etMultiple = helper.getView(R.id.etMultiple);
        Spinner spinner = helper.getView(R.id.spinner);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Watchers from an earlier bind of these views are removed before any text is set.
        removeOldWatcher(etHint, R.id.etHint);
        removeOldWatcher(etMultiple, R.id.etMultiple);
        // Registered for every tag, so a tap on the single-line field is reported even when it is
        // a read-only picker.
        helper.addOnClickListener(R.id.etHint);
        // If the bean text is blank, the view shows the typed value.
        if (!StringUtil.isBlank(bean.getText())) {
            helper.setText(R.id.etHint, bean.getText());
        } else {
            helper.setText(R.id.etHint, bean.getValue());
        }
        helper.setText(R.id.tvTitle, bean.getLabel() + ":");
        // Filled for every tag, including tags where the multi-line field stays hidden.
        helper.setText(R.id.etMultiple, bean.getValue());
        // Captures this bind's bean, so the watcher writes only into the bean this row currently
        // shows.
        TextWatcher hintWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For picker tags the watcher leaves value alone. Text shown for those rows,
                // possibly taken from bean text above, therefore never overwrites value. Radio and
                // checkbox are not in this list, so their shown text is copied into value.
                switch (bean.getTag()) {
                    case "date":
                    case "area":
                    case "date_range":
                        break;
                    default:
                        // Trimmed before storing, so typing "  abc " stores "abc".
                        bean.setValue(s.toString().trim());
                }
            }
        };
        etHint.addTextChangedListener(hintWatcher);
        // Stored under the view's own id as the tag key, which is how removeOldWatcher finds it on
        // the next bind.
        etHint.setTag(R.id.etHint, hintWatcher);

        // Follows the same skip rules as the single-line watcher, but listens to the multi-line
        // field.
        TextWatcher multipleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (bean.getTag()) {
                    case "date":
                    case "area":
                    case "date_range":
                        break;
                    default:
                        bean.setValue(s.toString().trim());
                }
            }
        };
        etMultiple.addTextChangedListener(multipleWatcher);
        // Without this tag the watcher could not be removed, and a recycled row would keep writing
        // into an old bean.
        etMultiple.setTag(R.id.etMultiple, multipleWatcher);

        // Hidden first because a recycled row that last showed an img bean would otherwise keep
        // its grid visible.
        recyclerView.setVisibility(View.GONE);
        // A tag not listed here only hides the image grid and gets no hint.
        switch (bean.getTag()) {
            case "input":
                //文本输入框
                etHint.setFocusableInTouchMode(true);
                etHint.setInputType(InputType.TYPE_CLASS_TEXT);
                etHint.setFilters(new InputFilter[0]);
                etHint.setHint(bean.getPlaceholder());
                // Unlike "card", the field is limited to one line. The "card" case does not reset
                // max lines, so it keeps whatever value the view last had.
                etHint.setMaxLines(1);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "textarea":
                //多行文本
                etMultiple.setHint("请输入" + bean.getLabel());
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, true);
                helper.setVisible(R.id.spinner, false);
                break;
            case "card":
                //身份证
                etHint.setFocusableInTouchMode(true);
                etHint.setInputType(InputType.TYPE_CLASS_TEXT);
                etHint.setFilters(new InputFilter[0]);
                etHint.setHint(bean.getPlaceholder());
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "select":
                //下拉
                etHint.setHint("请选择" + bean.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, true);
                // Each line of the options string is one entry, so "A\nB\nC" gives three entries.
                String[] options = bean.getOptions().split("\n");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, options);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                // An entry already stored in the bean is selected again.
                int selected = Arrays.asList(options).indexOf(bean.getText());
                if (selected >= 0) {
                    spinner.setSelection(selected);
                }
                // Writes the selection back to the bean. If the stored text matches "B", index 1
                // is selected and text stays "B". If the text is blank, indexOf gives -1, the new
                // adapter shows its first entry, and text becomes "A".
                bean.setText((String) spinner.getSelectedItem());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Splits the same string the same way as the adapter, so position indexes
                        // the same entry.
                        bean.setText(bean.getOptions().split("\n")[position]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Only logs; the bean text is left as it was.
                        Log.e(TAG, "onNothingSelected: " + parent);
                    }
                });
                break;
            case "phone":
                etHint.setHint(bean.getPlaceholder());
                etHint.setFocusableInTouchMode(true);
                // When a mobile number is stored, it replaces the shown text and the field is
                // locked. The watcher is already attached and "phone" is not a skipped tag, so the
                // number is also copied into value.
                if (!StringUtil.isBlank(mDataManager.readTempData("mobile"))) {
                    helper.setText(R.id.etHint, mDataManager.readTempData("mobile"));
                    etHint.setFocusable(false);
                }
                etHint.setInputType(InputType.TYPE_CLASS_PHONE);
                // Limits input to 11 characters. The input and card cases clear this filter again
                // when the view is reused.
                etHint.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "area":
                //地址
                etHint.setHint("请选择" + bean.getLabel());
                // Typing is blocked, so the text for this row changes only when it is set from
                // outside the view.
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "date_range":
            case "date":
                etHint.setHint("请选择" + bean.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "radio":
                etHint.setHint("请选择" + bean.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "checkbox":
                etHint.setHint("请选择" + bean.getLabel());
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, true);
                helper.setVisible(R.id.ivJump, true);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                break;
            case "img":
                etHint.setHint("请选择" + bean.getLabel());
                // The single-line field is hidden; images are picked through the grid instead.
                etHint.setFocusable(false);
                helper.setVisible(R.id.etHint, false);
                helper.setVisible(R.id.recyclerView, true);
                helper.setVisible(R.id.ivJump, false);
                helper.setVisible(R.id.etMultiple, false);
                helper.setVisible(R.id.spinner, false);
                // A new nested adapter is built on every bind from the bean's image list. Its
                // maximum count is parsed from the max string.
                UserInfoImgAdapter userInfoImgAdapter = new UserInfoImgAdapter(mContext, bean.getUpImageList(), StringUtil.stringToInt(bean.getMax()));
                // Three columns with vertical scrolling off, so the grid lays out in full inside
                // the outer list instead of scrolling on its own.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(userInfoImgAdapter);
                userInfoImgAdapter.setOnItemClickListener(new UserInfoImgAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Passes the image index, the row's current adapter position (read at
                        // click time, not at bind time) and the clicked item.
                        onImageItemClickListener.onItemClickListener(position, helper.getAdapterPosition(), item);
                    }
                });
                break;
        }

    }

    /**
     * On a view's first bind the tag is null, so nothing is removed. Only a TextWatcher stored
     * under the key is removed.
     */
    private void removeOldWatcher(EditText editText, int key) {
        Object oldWatcher = editText.getTag(key);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
    }

    public void setOnImageItemCLickListener(onImageItemClickListener imageItemClickListener) {
        this.onImageItemClickListener = imageItemClickListener;
    }

    /**
     * position is the index inside the image grid, pos is the form row's position, and item is the
     * clicked image entry.
     */
    public interface onImageItemClickListener {
        void onItemClickListener(int position, int pos, String item);
    }

    /**
     * The id is just the position, so a bean moved to another position gets a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
