/*
 * Shows the shop owner's level center: a fixed explanation text, the current level name and expiry
 * date passed in the intent, and a non-scrolling list of levels fetched from the server.
 * initializeAdvance runs initView before initData. initData builds the adapter around dataList
 * before getLevel sends the request, so the response only has to refill dataList and notify. Both
 * buttons go through onClick to the upgrade screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.LevelCenterAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.LevelCenterBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class LevelCenterAct extends BaseActivity {
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvLevelName)
    TextView tvLevelName;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_level_center};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        // Title reads "Level center".
        setTitle("等级中心");
        initView();
        initData();

    }

    private void initView() {
        // Fixed rules text covers upgrading by buying a gift pack, dropping to the default level
        // on expiry, an own micro shop, and rebates on own purchases, on sales and on downline
        // shop openings. A blank line separates each rule.
        String context = "店主升级：店主通过购买升级礼包升级。\n" +
                "\n" +
                "店主降级：等级过期后，将会降至默认等级。\n" +
                "\n" +
                "专属店铺：拥有自己的专属微店。\n" +
                "\n" +
                "自购返利：店主在平台消费，获得返利。\n" +
                "\n" +
                "销售返利：消费者通过店主微店消费，获得返利。\n" +
                "\n" +
                "开店返利：下线开店获得相应返利。";
        tvDescription.setText(context);
        // Each extra is optional; when it is absent the text view keeps whatever the layout sets.
        if (getIntent().hasExtra("levelName"))
            tvLevelName.setText(getIntent().getStringExtra("levelName"));
        if (getIntent().hasExtra("expireDate"))
            tvExpireDate.setText(getIntent().getStringExtra("expireDate"));
    }

    private void initData() {
        mAdapter = new LevelCenterAdapter(dataList);
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its rows by itself.
        rvRefresh.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setAdapter(mAdapter);
        getLevel();
    }

    private void getLevel() {
        // Tagging with the activity lets OkGo cancel the request by that tag. The anonymous
        // TypeToken subclass keeps the generic type so the callback can parse the body into
        // LevelCenterBean.
        OkGo.<LevelCenterBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopLevelCenter").tag(activity)
                .execute(new DialogCallback<LevelCenterBean>(activity, new TypeToken<LevelCenterBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LevelCenterBean> response) {
                        // A code of zero or more counts as success; on a negative code the list is
                        // left unchanged and nothing is shown to the user.
                        if (response.body().getCode() >= 0) {
                            // Clearing before adding replaces the whole list, so calling getLevel
                            // again never duplicates rows.
                            dataList.clear();
                            dataList.addAll(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @OnClick({R.id.tvRenewalFee, R.id.tvUpgradeLevel})
    public void onClick(View view) {
        // Both ids open UpgradeLevelAct; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tvRenewalFee:
        /*点击续费*/
                gotoActivity(UpgradeLevelAct.class);
                break;
            case R.id.tvUpgradeLevel:
        /*点击升级 */
                gotoActivity(UpgradeLevelAct.class);
                break;
        }
    }
}
