/*
 * A quantity stepper: an inflated layout supplies a minus area, a plus area and a non-editable
 * count field, and clicks on the two areas move an int count down toward minValue or up toward the
 * smaller of maxValue and stockValue. Each change is written back into the text field through
 * setValue, and the plus icon is swapped to show when an upper limit is reached. An optional
 * OnNumberChangeListener is told the new count after each change. Limits and the starting count
 * can come from XML attributes or from the setters.
 */
package com.allevio.vslaiappnew.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.utils.ToastUtil;

/**
 * 自定义添加减少数量控件
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener{


    /**
     * Current count, kept in step with the text field by setValue and read back from it by
     * getValue.
     */
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 999;
    /**
     * Upper limit set by the available stock; addNumber stops at whichever of this and maxValue is
     * smaller.
     */
    private int stockValue = 999;

    private ImageView btn_sub ;
    private ImageView btn_add ;
    private LinearLayout llSub;
    private LinearLayout llAdd;
    private EditText et_count;
    private OnNumberChangeListener onNumberChangeListener;

    public NumberAddSubView(Context context) {
        this(context,null);
    }


    public NumberAddSubView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NumberAddSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.number_add_sub_layout,this);
        btn_sub = (ImageView) findViewById(R.id.btn_sub);
        btn_add = (ImageView) findViewById(R.id.btn_add);
        llSub = (LinearLayout) findViewById(R.id.llSub);
        llAdd = (LinearLayout) findViewById(R.id.llAdd);
        et_count = (EditText) findViewById(R.id.et_count);
        // Disabled so the count changes only through the plus and minus areas or setValue.
        et_count.setEnabled(false);

        // Parses the text the inflated layout starts with into value, so value matches the field
        // before any attribute is applied.
        getValue();
        // Listeners sit on the wrapping layouts rather than the icons, so onClick matches on the
        // llAdd and llSub ids.
        llAdd.setOnClickListener(this);
        llSub.setOnClickListener(this);
        et_count.setOnClickListener(this);


        // Each numeric attribute is applied only when positive, so an absent attribute (read as 0)
        // keeps the field default of 1 or 999.
        if (attrs != null){

            TintTypedArray ta  = TintTypedArray.obtainStyledAttributes(context,attrs, R.styleable.NumberAddSubView);
            int value = ta.getInt(6,0);
            if (value >0){
                setValue(value);
            }
            int minValue = ta.getInt(2,0);
            if (minValue >0){
                setMinValue(minValue);
            }
            int maxValue = ta.getInt(1,0);
            if (maxValue >0){
                setMaxValue(maxValue);
            }
            int stockValue = ta.getInt(5,0);
            if (stockValue >0){
                setStockValue(stockValue);
            }

            ta.getInt(5,0);
            if (stockValue >0){
                setStockValue(stockValue);
            }

            Drawable btn_addDrawable = ta.getDrawable(3);
            if (btn_addDrawable != null){
                btn_add.setImageDrawable(btn_addDrawable);
            }

            Drawable btn_subDrawable = ta.getDrawable(4);
            if (btn_subDrawable != null){
                btn_sub.setImageDrawable(btn_subDrawable);
            }
            // Recycled after the last read; ta must not be used after this.
            ta.recycle();
        }

    }

    /**
     * Re-reads the count from the text field, updating value as a side effect, and returns it.
     */
    public int getValue() {
        String strValue = et_count.getText().toString().trim();
        if (strValue != null){
            value = Integer.valueOf(strValue);
        }
        return value;
    }

    /**
     * Stores and displays the count without checking it against minValue, maxValue or stockValue.
     */
    public void setValue(int value) {
        this.value = value;
        et_count.setText(String.valueOf(value));
    }

    public int getStockValue() {
        return stockValue;
    }

    public void setStockValue(int stockValue) {
        this.stockValue = stockValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void onClick(View v) {

        // Listener callbacks run after addNumber or subNumber, so they receive the count as
        // already changed or left at its limit.
        if (v.getId() == R.id.llAdd){

            addNumber();
            if (onNumberChangeListener != null){
                onNumberChangeListener.addNumber(v,this.value);
            }

        }else if (v.getId() == R.id.llSub){

            subNumber();
            if (onNumberChangeListener != null){
                onNumberChangeListener.subNumber(v,this.value);
            }

        }else if (v.getId() == R.id.et_count){

            System.out.println("edit");
        }
    }

    /**
     * Decrements only while above minValue; the plus icon goes back to its normal image after
     * every minus click.
     */
    private void subNumber(){

        if (value > minValue){
            value--;
        }
        btn_add.setImageResource(R.mipmap.goods_add_btn);
        setValue(value);
    }

    private void addNumber(){

        // Effective ceiling: with maxValue 999 and stockValue 5, a count of 5 is not raised and,
        // since stock is the smaller limit, the toast without a number is shown; with stockValue
        // 999 and maxValue 10, a count of 10 shows the toast with 10 appended.
        int temp = Math.min(maxValue,stockValue);
        if (value < temp){
            value++;
        }else {
            if (stockValue < maxValue){
                ToastUtil.showToast("超过最大购买数");
            }else {
                ToastUtil.showToast("超过最大购买数:" + maxValue);
            }

        }
        setValue(value);
        // Swaps the plus icon when the count sits exactly on either limit.
        if (value == maxValue || value == stockValue){
            btn_add.setImageResource(R.mipmap.increase);
        }
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    /**
     * Callbacks receive the clicked area view and the count after the change.
     */
    public interface  OnNumberChangeListener {

        void addNumber(View view, int value);

        void subNumber(View view, int value);

    }
}
