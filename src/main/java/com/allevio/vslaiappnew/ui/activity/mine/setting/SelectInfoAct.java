/*
 * Shows a list of choices for one custom form field and returns the user's pick to the screen that
 * opened it. The Intent's "type" extra selects which of three bean classes the "bean" extra holds.
 * That bean's label makes the title, its newline-separated options become rows, and its tag
 * chooses radio or checkbox behaviour. On confirm, the tag and the comma-joined selected values
 * are posted as a sticky EventRefrsh under REFRESH_SELECT_INFO, and the screen closes. initView
 * must run before initData, because initData reads the bean and type that initView stores.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.SelectInfoAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.CustomFromBean;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.bean.SelectInfoBean;
import com.allevio.vslaiappnew.bean.UserInfoBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class SelectInfoAct extends BaseActivity<SelectInfoBean> {

    /**
     * Only the bean that matches type is filled. The other two stay null, and every switch below
     * reads only the one for its case.
     */
    private UserInfoBean.DataBean.CoustomDataBean mCoustomDataBean;
    private DistributorApplyShowBean.DataBean.CustomFormBean mCustomFormBean;
    private CustomFromBean mCustomFormOrderBean;
    /**
     * type holds one of "userinfo", "Distributor" or "ConfirmOrder" and picks the branch in each
     * switch.
     */
    private String type;
    private SelectInfoAdapter mAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_select_info
        };
    }

    @Override
    protected void initializeAdvance() {
        // The order matters: initView reads the Intent extras that initData depends on.
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        switch (type) {
            case "userinfo":
                if (getIntent().hasExtra("bean")) {
                    mCoustomDataBean = (UserInfoBean.DataBean.CoustomDataBean) getIntent().getSerializableExtra("bean");
                }
                // The title is "请选择" followed by the field's label.
                setTitle("请选择" + mCoustomDataBean.getLabel());

                break;
            case "Distributor":
                if (getIntent().hasExtra("bean")) {
                    mCustomFormBean = (DistributorApplyShowBean.DataBean.CustomFormBean) getIntent().getSerializableExtra("bean");
                }
                setTitle("请选择" + mCustomFormBean.getLabel());
                break;
            case "ConfirmOrder":
                if (getIntent().hasExtra("bean")) {
                    mCustomFormOrderBean = (CustomFromBean) getIntent().getSerializableExtra("bean");
                }
                setTitle("请选择" + mCustomFormOrderBean.getLabel());
                break;
        }
        setBackBtn();
        // The setting button, labelled "确定", acts as the confirm action.
        setSetting("确定");
        setSettingOnClickListener(new OnSettingClickListener() {
            @Override
            public void onClick() {
                // data[0] carries the field's tag and data[1] the selected values. data[1] stays
                // null when nothing is selected, because it is only assigned inside the loop.
                String[] data = new String[2];

                switch (type) {
                    case "userinfo":
                        data[0] = mCoustomDataBean.getTag();

                        // Values are joined in list order. For example, with A and C selected out
                        // of A, B and C, the first hit sets "A" and the next makes "A,C".
                        for (SelectInfoBean bean : dataList) {
                            if (bean.isSelect()) {
                                if (StringUtil.isBlank(data[1])) {
                                    data[1] = bean.getValue();
                                } else {
                                    data[1] = data[1] + "," + bean.getValue();
                                }
                            }
                        }
                        // postSticky keeps this event in EventBus, so a subscriber that registers
                        // later still receives it. Posting before finish hands the result back to
                        // the previous screen.
                        EventBus.getDefault().postSticky(new EventRefrsh<String[]>(EventTags.REFRESH_SELECT_INFO, data));
                        finish();
                        break;
                    case "Distributor":
                        data[0] = mCustomFormBean.getTag();

                        for (SelectInfoBean bean : dataList) {
                            if (bean.isSelect()) {
                                if (StringUtil.isBlank(data[1])) {
                                    data[1] = bean.getValue();
                                } else {
                                    data[1] = data[1] + "," + bean.getValue();
                                }
                            }
                        }
                        EventBus.getDefault().postSticky(new EventRefrsh<String[]>(EventTags.REFRESH_SELECT_INFO, data));
                        finish();
                        break;
                    case "ConfirmOrder":
                        data[0] = mCustomFormOrderBean.getTag();

                        for (SelectInfoBean bean : dataList) {
                            if (bean.isSelect()) {
                                if (StringUtil.isBlank(data[1])) {
                                    data[1] = bean.getValue();
                                } else {
                                    data[1] = data[1] + "," + bean.getValue();
                                }
                            }
                        }
                        EventBus.getDefault().postSticky(new EventRefrsh<String[]>(EventTags.REFRESH_SELECT_INFO, data));
                        finish();
                        break;
                }
            }
        });


    }

    private void initData() {
        // Each case builds one row per option line, all starting unselected.
        String[] custom = null;
        switch (type) {
            case "userinfo":
                // split drops trailing empty strings. So "A\nB\n" yields two rows, A and B, while
                // a blank line in the middle still yields an empty row.
                custom = mCoustomDataBean.getOptions().split("\n");
                for (String text : custom) {
                    SelectInfoBean bean = new SelectInfoBean();
                    bean.setValue(text);
                    dataList.add(bean);
                }
                break;
            case "Distributor":
                custom = mCustomFormBean.getOptions().split("\n");
                for (String text : custom) {
                    SelectInfoBean bean = new SelectInfoBean();
                    bean.setValue(text);
                    dataList.add(bean);
                }
                break;
            case "ConfirmOrder":
                custom = mCustomFormOrderBean.getOptions().split("\n");
                for (String text : custom) {
                    SelectInfoBean bean = new SelectInfoBean();
                    bean.setValue(text);
                    dataList.add(bean);
                }
                break;
        }
        // The adapter is given the inherited dataList itself. The selection flags changed in the
        // click listener therefore show up after a notify, and the confirm loop reads the same
        // objects.
        mAdapter = new SelectInfoAdapter(dataList);

        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (type) {
                    case "userinfo":
                        // With the "radio" tag, every row is cleared and then the tapped one is
                        // set. Tapping B after A leaves only B selected, and tapping an already
                        // selected row keeps it selected.
                        if (mCoustomDataBean.getTag().equals("radio")) {
                            for (SelectInfoBean bean : dataList) {
                                bean.setSelect(false);
                            }
                            dataList.get(position).setSelect(true);

                        } else if (mCoustomDataBean.getTag().equals("checkbox")) {
                            // With the "checkbox" tag, only the tapped row flips, so taps on A, C
                            // and then A again leave only C. Any other tag leaves the selection
                            // unchanged.
                            dataList.get(position).setSelect(!dataList.get(position).isSelect());
                        }
                        break;
                    case "Distributor":
                        if (mCustomFormBean.getTag().equals("radio")) {
                            for (SelectInfoBean bean : dataList) {
                                bean.setSelect(false);
                            }
                            dataList.get(position).setSelect(true);

                        } else if (mCustomFormBean.getTag().equals("checkbox")) {
                            dataList.get(position).setSelect(!dataList.get(position).isSelect());
                        }
                        break;
                    case "ConfirmOrder":
                        if (mCustomFormOrderBean.getTag().equals("radio")) {
                            for (SelectInfoBean bean : dataList) {
                                bean.setSelect(false);
                            }
                            dataList.get(position).setSelect(true);

                        } else if (mCustomFormOrderBean.getTag().equals("checkbox")) {
                            dataList.get(position).setSelect(!dataList.get(position).isSelect());
                        }
                        break;
                }
                // The whole list is refreshed because a radio tap can change several rows at once.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
