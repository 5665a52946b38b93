/*
 * Shows one block of HTML text. The text is handed in through newInstance and read back from the
 * fragment's arguments when its views are ready.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseFragment;

public class ShopEnteringFragment extends BaseFragment {
    @Bind(R.id.tvContent)
    TextView tvContent;
    private String content;

    /**
     * Storing the text in the arguments bundle under "content" lets it survive the framework
     * re-creating the fragment, because the arguments are restored with it.
     */
    public static ShopEnteringFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        ShopEnteringFragment fragment = new ShopEnteringFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_shop_entering};
    }

    @Override
    protected void initializeAdvance() {
        initView();
    }

    private void initView() {
        // Without arguments the TextView keeps whatever text the layout gives it.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            tvContent.setText(Html.fromHtml(content));
        }
    }
}
