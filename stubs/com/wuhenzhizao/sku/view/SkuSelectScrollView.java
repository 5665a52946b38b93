// Small replacement for the SKU selector library's SkuSelectScrollView (com.wuhenzhizao.sku), written from the app's calls.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one group of options per attribute key found in the SKU list (groups and options in
 * order of first appearance). A tap selects an option, or clears it when it is already selected.
 * An option can be picked only if some SKU with stock has it together with the options picked
 * in the other groups. Once every group has a choice, the matching SKU is reported.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout container;
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<List<String>> values = new ArrayList<>();
    private final List<List<TextView>> optionViews = new ArrayList<>();
    private String[] selected = new String[0];
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList == null ? new ArrayList<Sku>() : skuList;
        keys.clear();
        values.clear();
        for (Sku sku : this.skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                int group = keys.indexOf(attribute.getKey());
                if (group < 0) {
                    keys.add(attribute.getKey());
                    values.add(new ArrayList<String>());
                    group = keys.size() - 1;
                }
                if (!values.get(group).contains(attribute.getValue())) {
                    values.get(group).add(attribute.getValue());
                }
            }
        }
        selected = new String[keys.size()];
        buildViews();
        refreshStates();
    }

    /**
     * The SKU matching a choice in every group, or null while any group is open.
     */
    public Sku getSelectedSku() {
        for (String value : selected) {
            if (value == null) {
                return null;
            }
        }
        for (Sku sku : skuList) {
            if (matches(sku, -1, null, true)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Name of the first group without a choice ("" when all have one).
     */
    public String getFirstUnelectedAttributeName() {
        for (int i = 0; i < keys.size(); i++) {
            if (selected[i] == null) {
                return keys.get(i);
            }
        }
        return "";
    }

    private void buildViews() {
        container.removeAllViews();
        optionViews.clear();
        int pad = dp(12);
        for (int group = 0; group < keys.size(); group++) {
            TextView title = new TextView(getContext());
            title.setText(keys.get(group));
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(pad, pad, pad, dp(6));
            container.addView(title);

            FlowLayout flow = new FlowLayout(getContext());
            flow.setPadding(pad, 0, pad, 0);
            List<TextView> views = new ArrayList<>();
            for (int i = 0; i < values.get(group).size(); i++) {
                final int g = group;
                final String value = values.get(group).get(i);
                TextView option = new TextView(getContext());
                option.setText(value);
                option.setGravity(Gravity.CENTER);
                option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                option.setPadding(dp(12), dp(5), dp(12), dp(5));
                option.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionClick(g, value);
                    }
                });
                flow.addView(option);
                views.add(option);
            }
            optionViews.add(views);
            container.addView(flow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onOptionClick(int group, String value) {
        SkuAttribute attribute = new SkuAttribute(keys.get(group), value);
        if (value.equals(selected[group])) {
            selected[group] = null;
            refreshStates();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected[group] = value;
        // Choices in other groups that no longer fit any SKU with stock are dropped.
        for (int i = 0; i < selected.length; i++) {
            if (i != group && selected[i] != null && !isAvailable(i, selected[i])) {
                selected[i] = null;
            }
        }
        refreshStates();
        Sku sku = getSelectedSku();
        if (listener != null) {
            if (sku != null) {
                listener.onSkuSelected(sku);
            } else {
                listener.onSelect(attribute);
            }
        }
    }

    /**
     * Whether some SKU with stock has value in group and the current choices in the other groups.
     */
    private boolean isAvailable(int group, String value) {
        for (Sku sku : skuList) {
            if (sku.getStockQuantity() > 0 && matches(sku, group, value, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether sku agrees with the choices (group replaced by value when group >= 0). With
     * complete set, every group must be chosen and the sku must have exactly these attributes.
     */
    private boolean matches(Sku sku, int group, String value, boolean complete) {
        List<SkuAttribute> attributes = sku.getAttributes();
        if (complete && attributes.size() != keys.size()) {
            return false;
        }
        for (int i = 0; i < keys.size(); i++) {
            String wanted = i == group ? value : selected[i];
            if (wanted == null) {
                continue;
            }
            String has = null;
            for (SkuAttribute attribute : attributes) {
                if (keys.get(i).equals(attribute.getKey())) {
                    has = attribute.getValue();
                }
            }
            if (!wanted.equals(has)) {
                return false;
            }
        }
        return true;
    }

    private void refreshStates() {
        for (int group = 0; group < optionViews.size(); group++) {
            for (TextView option : optionViews.get(group)) {
                String value = option.getText().toString();
                boolean isSelected = value.equals(selected[group]);
                boolean enabled = isSelected || isAvailable(group, value);
                option.setEnabled(enabled);
                int color = isSelected ? Color.parseColor("#FE6200") : enabled ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC");
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(4));
                background.setStroke(dp(1), color);
                background.setColor(isSelected ? Color.parseColor("#FFF3EC") : Color.WHITE);
                option.setBackground(background);
                option.setTextColor(color);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lays its children out left to right, wrapping to a new row when one is full.
     */
    private class FlowLayout extends ViewGroup {
        private final int spacing = dp(8);

        FlowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), y + rowHeight + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = 0;
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += rowHeight + spacing;
                    rowHeight = 0;
                }
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
        }
    }
}
