/*
 * Shows the shop owner's earnings summary. One request on start fetches five amounts and writes
 * each, prefixed with "¥ ", into its own text view. A non-negative code fills the views; otherwise
 * the server message is shown as a toast. The detail button opens MicroListDetailAct, the paged
 * list of individual entries.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.MicroProfitBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class MicroProfitDetailAct extends BaseActivity {

    @Bind(R.id.tvCanWithDraw)
    TextView tvCanWithDraw;
    @Bind(R.id.tvCumProfit)
    TextView tvCumProfit;
    @Bind(R.id.tvWithdrawProfit)
    TextView tvWithdrawProfit;
    @Bind(R.id.tvFreezingProfit)
    TextView tvFreezingProfit;
    @Bind(R.id.tvWithdrawing)
    TextView tvWithdrawing;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_profit_detail};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        // Title reads "Earnings".
        setTitle("收益");
        initData();
    }

    private void initData() {
        // The request sends no parameters; tagging it with the activity lets OkGo cancel it by
        // that tag.
        OkGo.<MicroProfitBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/myProfit").tag(activity)
                .execute(new DialogCallback<MicroProfitBean>(activity, new TypeToken<MicroProfitBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MicroProfitBean> response) {
                        if (response.body().getCode() >= 0) {
                            MicroProfitBean.DataBean data = response.body().getData();
                            // Each value is concatenated as returned, with no rounding here; for
                            // example, a profit of 12.50 shows as "¥ 12.50".
                            tvCanWithDraw.setText("¥ " + data.getProfit());
                            tvCumProfit.setText("¥ " + data.getTotal_money());
                            tvWithdrawProfit.setText("¥ " + data.getWithdrawals());
                            tvFreezingProfit.setText("¥ " + data.getFreezing_profit());
                            tvWithdrawing.setText("¥ " + data.getApply_withdraw());
                        } else {
                            // On a negative code the five views keep their layout text, and only
                            // the server message appears.
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.tvDetail)
    public void onClick(View view) {
        // Only tvDetail is bound to this method, so no other id reaches it.
        switch (view.getId()) {
            case R.id.tvDetail:
                /*  收益明细 */
                gotoActivity(MicroListDetailAct.class);
                break;

        }
    }
}
