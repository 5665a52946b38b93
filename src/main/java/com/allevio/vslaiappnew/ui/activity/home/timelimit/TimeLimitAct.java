/*
 * Shows flash-sale time slots as tabs, with one TimeLimitFragment page per slot, taken from an
 * AllSecTimeBean passed in the intent extras. initializeAdvance reads the extra, then builds a
 * title list and a fragment list in the same slot order and hands both to a FragmentPagerAdapter
 * shared by the ViewPager and the indicator. Without the extra both lists stay empty and the pager
 * shows no pages.
 */
package com.allevio.vslaiappnew.ui.activity.home.timelimit;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AllSecTimeBean;
import com.allevio.vslaiappnew.views.BuyingPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class TimeLimitAct extends BaseActivity {
    @Bind(R.id.buying_indicator)
    BuyingPagerIndicator mBuyingIndicator;
    @Bind(R.id.id_vp)
    ViewPager mIdVp;

    /**
     * Set only when the intent carries the "AllSecTimeBean" extra; null means no tabs are built.
     */
    private AllSecTimeBean mAllSecTimeBean;
    private FragmentPagerAdapter mFragmentAdapter;
    /**
     * Index-aligned with mBuyingDatas: position i in both lists belongs to the i-th slot of the
     * bean's data.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    private List<String> mBuyingDatas = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_time_limit};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("限时秒杀");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("AllSecTimeBean"))
            mAllSecTimeBean = (AllSecTimeBean) getIntent().getSerializableExtra("AllSecTimeBean");
    }

    private void initData() {
        if (mAllSecTimeBean != null) {
            for (AllSecTimeBean.DataBean dataBean : mAllSecTimeBean.getData()) {
                String str = "";
                // The slot's status string selects a label; an unmatched status leaves it empty,
                // so a slot named "10:00" gives the title "10:00#".
                switch (dataBean.getTag_status()) {
                    case "started":
                        str = "已开抢";
                        break;
                    case "going":
                        str = "抢购中";
                        break;
                    case "unstart":
                        str = "即将开抢";
                        break;
                    case "tomorrow_start":
                        str = "明日开抢";
                        break;
                }
                // Each title joins the slot name and the label with '#', for example "10:00#抢购中"
                // for a "going" slot.
                mBuyingDatas.add(dataBean.getTag_name() + "#" + str);
            }
        }
        if (mAllSecTimeBean != null) {
            for (AllSecTimeBean.DataBean dataBean : mAllSecTimeBean.getData()) {
                TimeLimitFragment fragment = new TimeLimitFragment();
                // newInstance carries the slot in the fragment's arguments.
                fragment = TimeLimitFragment.newInstance(dataBean);
                mTabContents.add(fragment);
            }
        }
        mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The joined name#label string is the page title the indicator reads.
                return mBuyingDatas.get(position);
            }
        };
        mIdVp.setAdapter(mFragmentAdapter);
        mBuyingIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Connected after the adapter is set, so the indicator can see the pages and their titles.
        mBuyingIndicator.setViewPager(mIdVp);

        mBuyingIndicator.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists only from API 16, so older devices
                        // use the deprecated call; removing the listener makes this block run
                        // once.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            mBuyingIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            mBuyingIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        // 默认设置当前项
                        mIdVp.setCurrentItem(1);
                        // Once the indicator has been laid out, moving to item 1 and back makes
                        // item 0 a real page change instead of a no-op; ViewPager clamps item 1
                        // when there is only one page.
                        mIdVp.setCurrentItem(0);

                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate has run.
        ButterKnife.bind(this);
    }


}
