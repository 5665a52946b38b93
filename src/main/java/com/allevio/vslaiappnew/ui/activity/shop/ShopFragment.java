/*
 * Shows the user's chat conversations as a list and reloads the whole list on each
 * pull-to-refresh. Load-more does nothing, so there is no paging. Tapping a row builds a
 * customer-service chat address from the row's seller and service codes and the user's stored id,
 * name, avatar and registration time, then opens CustomServiceActivity with it.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MessageListAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.MessageBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.CustomServiceActivity;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class ShopFragment extends BaseListFragment<MessageBean.DataBean> {

    @Bind(R.id.title_baseAct)
    TextView title_baseAct;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message_list};
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view);
    }

    @Override
    protected void initializeAdvance() {
        title_baseAct.setText("消息");
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // The adapter wraps the same dataList instance that getMessageList clears and refills.
        mAdapter = new MessageListAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);

        //recyclerView的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The seller code becomes a path segment, and the four user values are added as
                // query parameters. Uri.encode escapes each of them, so a name "A B" is sent as
                // "A%20B" and an "&" in a value cannot split the query. The service code is
                // appended without encoding.
                String url = "https://chat.support.example/index/index/chat/u/" + dataList.get(position).getSeller_code();
                url = url + "?uid=" + Uri.encode(mDataManager.readTempData("id"));
                url = url + "&uname=" + Uri.encode(mDataManager.readTempData("name"));
                url = url + "&avatar=" + Uri.encode(mDataManager.readTempData("header"));
                url = url + "&regtime=" + Uri.encode(mDataManager.readTempData("rg_time"));
                url = url + "&kefucode=" + dataList.get(position).getKefu_code();
                Bundle b = new Bundle();
                b.putString("url", url);
                mDataManager.gotoActivity(CustomServiceActivity.class, b);
            }
        });

        // The page number is ignored: refresh always fetches the full list, and the load-more
        // callback is left empty.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int p) {
                getMessageList();
            }

            @Override
            public void onLoading(int p) {

            }
        });
        getMessageList();
    }

    /**
     * Fetches the complete conversation list in one request. On success it replaces dataList and
     * redraws the list.
     */
    private void getMessageList() {
        OkGo.<MessageBean>post("https://www.mall.example/wapapi/addons/execute/addons/qlkefu/controller/qlkefu/action/chatList")
                .tag(activity)
                .execute(new DialogCallback<MessageBean>(false, activity, new TypeToken<MessageBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MessageBean> response) {
                        if (response.body().getCode() >= 0) {
                            dataList.clear();
                            dataList.addAll(response.body().getData());
                            // The empty view is set only when a successful response returns no
                            // conversations.
                            if (dataList.size() == 0) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh indicator is stopped after every response that reaches
                        // onSuccess, whether its code is negative or not.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
