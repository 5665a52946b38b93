/*
 * Searches orders by keyword. The screen lists past order searches stored with LitePal as rows of
 * type "order". A keyword comes from tapping a history item or pressing the keyboard action key;
 * either way the history hides, six status tabs of OrderFragment appear, and a sticky
 * REFRESH_ORDER_LIST_SEARCH event carrying the keyword is posted. Because the event is sticky, a
 * subscriber that registers afterwards still receives the latest keyword. Typed keywords are saved
 * to the history, and clear-history deletes the stored rows and empties the list.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.SearchHistoryAdapter;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.bean.SearchBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * SearchOrderAct -- 搜索订单页
 */
public class SearchOrderAct extends BaseListActivity<OrderListBean.DataBean.ordeListBean> {

    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.rvRefreshSearch)
    RecyclerView mRvRefreshSearch;
    @Bind(R.id.llClearHistory)
    LinearLayout mLlClearHistory;
    @Bind(R.id.llHistory)
    LinearLayout mLlHistory;
    @Bind(R.id.llSearchContent)
    LinearLayout mLlSearchContent;
    @Bind(R.id.etSearch)
    EditText etSearch;

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    /**
     * tabNames and fragmentList are parallel: the title at index i labels the fragment at index i.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The most recently chosen keyword, always set before the refresh event is built.
     */
    private String keywork;
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter mHistoryAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_order};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        tabNames.add("全部");
        tabNames.add("待付款");
        tabNames.add("待发货");
        tabNames.add("待收货");
        tabNames.add("待评价");
        tabNames.add("售后");

        // Arguments "0" to "5" follow the tab titles in order, and every fragment gets the true
        // flag.
        fragmentList.add(new OrderFragment().newInstance("0",true));
        fragmentList.add(new OrderFragment().newInstance("1",true));
        fragmentList.add(new OrderFragment().newInstance("2",true));
        fragmentList.add(new OrderFragment().newInstance("3",true));
        fragmentList.add(new OrderFragment().newInstance("4",true));
        fragmentList.add(new OrderFragment().newInstance("5",true));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);

        // With the limit equal to the page count (6), every tab's fragment stays alive, so
        // switching tabs keeps the results already loaded.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    private void initData() {
        // Loads the history rows of type "order" in the order the database returns them.
        List<SearchBean> searchBeanList = DataSupport.where("type = ?","order").find(SearchBean.class);
        for(SearchBean entity : searchBeanList){
            if(entity.getType().equals("order")){
                historyList.add(entity.getKeywork());
            }
        }
        // The adapter is given historyList itself, so the clear handler can empty this list and
        // simply notify the adapter.
        mHistoryAdapter = new SearchHistoryAdapter(historyList);
        mRvRefreshSearch.setLayoutManager(new LinearLayoutManager(activity));
        mRvRefreshSearch.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLlHistory.setVisibility(View.GONE);
                mLlSearchContent.setVisibility(View.VISIBLE);

                // A tapped history word is reused as it is and is not saved again.
                keywork = historyList.get(position);
                etSearch.setText(historyList.get(position));

                //发送通知刷新
                EventRefrsh mEventRefrsh = new EventRefrsh(EventTags.REFRESH_ORDER_LIST_SEARCH);
                // The event value is a one-element array holding the keyword.
                mEventRefrsh.setValue(new String[] {keywork});
                EventBus.getDefault().postSticky(mEventRefrsh);
            }
        });

        //监听软键盘动作键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the send or done action, or an Enter key-down from a hardware keyboard;
                // event is null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE|| ( event!= null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Blank or whitespace-only input does nothing and leaves the history showing.
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(etSearch))){

                        keywork = etSearch.getText().toString().trim();

                        mLlHistory.setVisibility(View.GONE);
                        mLlSearchContent.setVisibility(View.VISIBLE);

                        //保存历史搜索词
                        SearchBean historyBean = new SearchBean();
                        // The "order" type lets initData's query and the clear-history delete both
                        // find this row.
                        historyBean.setType("order");
                        historyBean.setKeywork(keywork);
                        historyBean.save();

                        //发送通知刷新
                        EventRefrsh mEventRefrsh = new EventRefrsh(EventTags.REFRESH_ORDER_LIST_SEARCH);
                        mEventRefrsh.setValue(new String[] {keywork});
                        EventBus.getDefault().postSticky(mEventRefrsh);

                        // Hides the soft keyboard once the search has been posted.
                        mDataManager.toggleOffInputSoft(activity);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.llClearHistory, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除搜索记录
            case R.id.llClearHistory:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除搜索记录吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes only rows of type "order", leaving any other search types
                        // stored; the in-memory list is then emptied so the screen matches the
                        // database.
                        DataSupport.deleteAll(SearchBean.class,"type = ?","order");
                        historyList.clear();
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                });
                // A null listener lets the cancel button just dismiss the dialog.
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
            //取消
            case R.id.tvCancel:
                // Cancel closes the search screen without any other change.
                finish();
                break;
        }
    }
}
