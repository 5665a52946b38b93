/*
 * Shows a refreshable list of chat conversations fetched by one POST request, and opens a
 * customer-service web page for the tapped entry. initializeAdvance sets the back button and
 * title, then initData binds the adapter to the inherited dataList and rvRefresh, registers
 * pull-to-refresh and makes the first request. getMessageList replaces dataList completely on each
 * successful reply, so the first load and every refresh behave the same, and there is no paging.
 */
package com.allevio.vslaiappnew.ui.activity.home.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MessageListAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.MessageBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.CustomServiceActivity;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class MessageListAct extends BaseListActivity<MessageBean.DataBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message_list};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("消息中心");
        initView();
        initData();
    }

    private void initView() {
    }


    private void initData() {
        mAdapter = new MessageListAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(this));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chat URL starts from the tapped row's seller code, then adds four user
                // values read from mDataManager's temp store as query parameters.
                String url = "https://chat.support.example/index/index/chat/u/" + dataList.get(position).getSeller_code();
                // Uri.encode percent-escapes each user value, so spaces or '&' inside a name
                // cannot split the query string.
                url = url + "?uid=" + Uri.encode(String.valueOf(mDataManager.readTempData("id")));
                url = url + "&uname=" + Uri.encode(String.valueOf(mDataManager.readTempData("name")));
                url = url + "&avatar=" + Uri.encode(String.valueOf(mDataManager.readTempData("header")));
                url = url + "&regtime=" + Uri.encode(String.valueOf(mDataManager.readTempData("rg_time")));
                url = url + "&kefucode=" + dataList.get(position).getKefu_code();
                Bundle b = new Bundle();
                // CustomServiceActivity receives the finished URL under the key "url".
                b.putString("url", url);
                gotoActivity(CustomServiceActivity.class, b);
            }
        });

        // A refresh always reloads the whole list and ignores pageIndex; onLoading is left empty,
        // so pulling up loads nothing further.
        initSwipeRefreshLayout(new OnRefreshListener() {
            //刷新时的操作
            @Override
            public void onRefresh(int pageIndex) {
                getMessageList();
            }

            //上拉加载时的操作
            @Override
            public void onLoading(int pageIndex) {

            }
        });
        getMessageList();
    }

    private void getMessageList() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<MessageBean>post("https://www.shop.example/wapapi/addons/execute/addons/qlkefu/controller/qlkefu/action/chatList")
                .tag(activity)
                .execute(new DialogCallback<MessageBean>(false, activity,
                        new TypeToken<MessageBean>() {}.getType()) {
                    @Override
                    public void onSuccess(Response<MessageBean> response) {
                        // Only a non-negative code counts as success; otherwise the list and the
                        // refresh indicator are left as they are.
                        if (response.body().getCode() >= 0) {
                            dataList.clear();
                            dataList.addAll(response.body().getData());
                            if (dataList.size() == 0) {
                                // The no-data layout is installed only when the server returns
                                // zero conversations.
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            mAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

}
