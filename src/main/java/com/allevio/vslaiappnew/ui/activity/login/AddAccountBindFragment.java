/*
 * Shows the new-account binding screen with mobile, code, password and confirm-password fields.
 * onCreateView binds the annotated fields once the base class returns the view, and onDestroyView
 * unbinds them. Clicks on the three action views all arrive at onViewClicked.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseFragment;

/**
 * 功能  新账户绑定界面
 */
public class AddAccountBindFragment extends BaseFragment {

    @Bind(R.id.etMobile)
    EditText mEtMobile;
    @Bind(R.id.etCode)
    EditText mEtCode;
    @Bind(R.id.tvSendCode)
    TextView mTvSendCode;
    @Bind(R.id.etPsd)
    EditText mEtPsd;
    @Bind(R.id.etConfirmPsd)
    EditText mEtConfirmPsd;
    @Bind(R.id.tvRegisterAgreement)
    TextView mTvRegisterAgreement;
    @Bind(R.id.llAgreement)
    LinearLayout mLlAgreement;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_add_account_bind};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView because the fields are looked up inside the
        // view it returns. Until this runs, every bound field is null.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so code must not touch them after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    protected void initializeAdvance() {

    }

    @OnClick({R.id.tvRegisterAgreement, R.id.tvSendCode, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // One handler serves all three views, so it branches on the clicked ID. The agreement link
        // opens RegisterAgreementAct through mDataManager.
        if (view.getId() == R.id.tvRegisterAgreement) {
            mDataManager.gotoActivity(RegisterAgreementAct.class);
        }
    }
}
