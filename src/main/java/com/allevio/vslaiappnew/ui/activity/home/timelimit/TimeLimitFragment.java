/*
 * Lists flash-sale goods for one time slot with refresh and paging, and lets the user add or
 * remove an item as a favourite or open its detail page. newInstance stores the slot in the
 * arguments; initView reads it back, and each list request sends its condition time, day and tag
 * status. getSeckillGoodsList is the single loading path: "onRefresh" replaces dataList and stops
 * the refresh indicator, while any other type appends and ends the load-more state. Favourite
 * changes reload page 1 instead of editing the row in place.
 */
package com.allevio.vslaiappnew.ui.activity.home.timelimit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.TimeLimitAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.AllSecTimeBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.SeckillGoodsBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class TimeLimitFragment extends BaseListFragment<SeckillGoodsBean.DataBean.SecGoodsListBean> {
    /**
     * Null when the fragment has no arguments; getSeckillGoodsList dereferences it on every call.
     */
    private AllSecTimeBean.DataBean dataBean;


    /**
     * Keeping the slot in the arguments Bundle lets it come back when the system recreates the
     * fragment, which a constructor field would not survive.
     */
    public static TimeLimitFragment newInstance(AllSecTimeBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putSerializable("dataBean", dataBean);
        TimeLimitFragment fragment = new TimeLimitFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_layout};
    }


    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null)
            dataBean = (AllSecTimeBean.DataBean) getArguments().getSerializable("dataBean");
    }

    private void initData() {
        mAdapter = new TimeLimitAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // A row tap and the "buy now" child both open GoodsDetailAct with the goods id,
                // the seckill id and type "timeLimit".
                b.putString("id", dataList.get(position).getGoods_id());
                b.putString("seckillId", dataList.get(position).getSeckill_id());
                b.putString("type", "timeLimit");
                mDataManager.gotoActivity(GoodsDetailAct.class, b);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tvCollect:
                        // The row's is_collection flag chooses the endpoint: an item not yet
                        // collected calls collectGoods, and a collected one calls
                        // cancelCollectGoods.
                        if (!dataList.get(position).isIs_collection()) {
                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/collectGoods")
                                    .tag(activity)
                                    .params("goods_id", dataList.get(position).getGoods_id())
                                    .params("seckill_id", dataList.get(position).getSeckill_id())
                                    .execute(new DialogCallback<BaseBean>(activity,
                                            new TypeToken<BaseBean>() {}.getType()) {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                // After a successful change the list is reloaded
                                                // from page 1 so the flag matches the server; rows
                                                // already appended from later pages are dropped.
                                                getSeckillGoodsList(1, "onRefresh");
                                            } else {
                                                ToastUtil.showToast("收藏失败");
                                            }
                                        }
                                    });
                        } else {
                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/cancelCollectGoods")
                                    .tag(activity)
                                    .params("goods_id", dataList.get(position).getGoods_id())
                                    .params("seckill_id", dataList.get(position).getSeckill_id())
                                    .execute(new DialogCallback<BaseBean>(activity,
                                            new TypeToken<BaseBean>() {}.getType()) {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                getSeckillGoodsList(1, "onRefresh");
                                            } else {
                                                ToastUtil.showToast("取消失败");
                                            }
                                        }
                                    });
                        }
                        break;
                    case R.id.tvBuyNow:
                        Bundle b = new Bundle();
                        b.putString("id", dataList.get(position).getGoods_id());
                        b.putString("seckillId", dataList.get(position).getSeckill_id());
                        b.putString("type", "timeLimit");
                        mDataManager.gotoActivity(GoodsDetailAct.class, b);
                        break;
                }
            }
        });
        mAdapter.bindToRecyclerView(rvRefresh);
        // The first load uses page 1 in refresh mode before the refresh listener is registered.
        getSeckillGoodsList(1, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                // pageIndex comes from the base class's refresh and load-more handling.
                getSeckillGoodsList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getSeckillGoodsList(pageIndex, "onLoading");
            }
        });
    }

    /**
     * type is compared with "onRefresh" only, so any other value, such as "onLoading", appends to
     * the list.
     */
    private void getSeckillGoodsList(int pageIndex, final String type) {
        OkGo.<SeckillGoodsBean>post("https://www.shop.example/wapapi/addons/execute/addons/seckill/controller/seckill/action/getSeckillGoodsList")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("condition_time", dataBean.getCondition_time())
                .params("condition_day", dataBean.getCondition_day())
                .params("tag_status", dataBean.getTag_status())
                .execute(new DialogCallback<SeckillGoodsBean>(false, activity,
                        new TypeToken<SeckillGoodsBean>() {}.getType()) {
                    @Override
                    public void onSuccess(Response<SeckillGoodsBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The server's page count goes to the base class through setTotalPage
                            // before the list is changed.
                            setTotalPage(response.body().getData().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getSec_goods_list());
                                // The no-data layout is set on every refresh, whether or not the
                                // new page is empty.
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Load-more appends without clearing, so page 2 follows the rows
                                // of page 1.
                                dataList.addAll(response.body().getData().getSec_goods_list());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
