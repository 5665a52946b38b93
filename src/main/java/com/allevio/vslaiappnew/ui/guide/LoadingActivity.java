/*
 * A launch screen that opens MainActivity at once and finishes itself, passing on the notification
 * bundle when the launching intent has one.
 */
package com.allevio.vslaiappnew.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.ui.activity.MainActivity;

/**
 * 启动页：推送点击也进这里，带着UmengNotificationBundle打开MainActivity后关闭
 */
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        Intent intent = new Intent(this, MainActivity.class);
        // Null on a normal launch, so the extra is copied only when it is present.
        Bundle bundle = getIntent().getBundleExtra("UmengNotificationBundle");
        if (bundle != null) {
            intent.putExtra("UmengNotificationBundle", bundle);
        }
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
