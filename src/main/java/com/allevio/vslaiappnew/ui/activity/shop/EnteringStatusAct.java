/*
 * Shows the outcome of a shop entry application, picking the status icon, the message and an
 * optional link from the string extras of the launching intent.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

public class EnteringStatusAct extends BaseActivity {


    @Bind(R.id.imgStatus)
    ImageView imgStatus;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvLink)
    TextView tvLink;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_entring_status};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("店铺入驻");
        initView();
    }

    private void initView() {
        // If the applyStatus extra is absent, or holds a value that no case matches, the screen
        // keeps whatever the layout shows by default.
        if (getIntent().hasExtra("applyStatus")) {
            String applyStatus = getIntent().getStringExtra("applyStatus");
            switch (applyStatus) {
                case "is_apply":
                    tvStatus.setText("店铺入驻审核中");
                    break;
                case "refuse_apply":
                    tvStatus.setText("商家拒绝了您的入驻申请");
                    break;
                // Only the accepted state changes the icon and makes the link visible.
                case "is_system":
                    imgStatus.setImageResource(R.mipmap.icon_pass);
                    tvStatus.setText("您已是店铺卖家，请用电脑浏览器访问卖家后台管理你的店铺");
                    tvLink.setVisibility(View.VISIBLE);
                    // If no link extra is passed, the link view still becomes visible but keeps
                    // its layout text.
                    if (getIntent().hasExtra("link")) {
                        tvLink.setText(getIntent().getStringExtra("link"));
                    }
                    break;
            }

        }
    }
}
