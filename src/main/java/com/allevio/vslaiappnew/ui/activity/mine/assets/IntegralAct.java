/*
 * Shows the member's point balance and the list of point records on one unpaged screen.
 * initializeAdvance sets up the title bar, then initData attaches an IntegralAdapter over the
 * inherited dataList and posts one request. The response fills tvIntegral with the total and
 * replaces the list with the detail records. tvIntegral is bound by ButterKnife in onCreate.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.IntegralAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.IntegralBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class IntegralAct extends BaseActivity {

    @Bind(R.id.tvIntegral)
    TextView tvIntegral;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_integral
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("积分");
        initView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {

    }

    private void initData() {
        // The adapter shares dataList with the response handler, so clearing and refilling it
        // below is what the list shows.
        mAdapter = new IntegralAdapter(dataList, "积分");
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        OkGo.<IntegralBean>post("https://www.shop-api.example/wapapi/member/integralWater")
                .tag(activity)
                .execute(new DialogCallback<IntegralBean>(activity, new TypeToken<IntegralBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<IntegralBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The balance is turned into text by string concatenation, so whatever
                            // getPoint returns prints as its plain value.
                            mDataManager.setValueToView(tvIntegral, "" + response.body().getData().getPoint());

                            // The list is replaced, not appended. The empty view is set only after
                            // the adapter has been notified and the records turn out empty.
                            dataList.clear();
                            dataList.addAll(response.body().getData().getPoint_detail().getData());
                            mAdapter.notifyDataSetChanged();
                            if (response.body().getData().getPoint_detail().getData().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                        }
                    }
                });
    }
}
