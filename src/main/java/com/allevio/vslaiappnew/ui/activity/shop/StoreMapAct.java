/*
 * Shows one store on an AMap map and offers a route to it in an external map app. Coordinates,
 * store name and address arrive as intent extras; initializeAdvance calls initView, which reads
 * them, drops a marker, centers and zooms the camera, and fills the two text views. The map view's
 * lifecycle is forwarded from onCreate, onResume, onPause and onDestroy. A tap on the guide view
 * reaches onClick, which checks that the map app is installed and then launches a route intent; if
 * the app is missing it shows a toast instead.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

public class StoreMapAct extends BaseActivity {
    @Bind(R.id.mapView)
    MapView mapView;
    private AMap aMap;
    private double latitude;
    private double longitude;
    private String storeName;
    @Bind(R.id.tvStoreName)
    TextView tvStoreName;
    @Bind(R.id.tvStoreLocation)
    TextView tvStoreLocation;
    private String location;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_store_map};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("门店位置");
        setBackBtn();
        initView();
    }

    private void initView() {
        if (getIntent().hasExtra("latitude")) {
            latitude = getIntent().getDoubleExtra("latitude", 0);
        }
        if (getIntent().hasExtra("longitude")) {
            longitude = getIntent().getDoubleExtra("longitude", 0);
        }
        if (getIntent().hasExtra("storeName")) {
            storeName = getIntent().getStringExtra("storeName");
        }
        if (getIntent().hasExtra("location")) {
            location = getIntent().getStringExtra("location");
        }
        aMap = mapView.getMap();
        // Without latitude or longitude extras both stay 0, so the marker and camera go to 0,0.
        LatLng  latLng = new LatLng(latitude, longitude);
        aMap.addMarker(new MarkerOptions().position(latLng).snippet("DefaultMarker"));
        // The camera is centered first and then zoomed to level 12 in a separate update.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        tvStoreName.setText(storeName);
        tvStoreLocation.setText(location);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * getPackageInfo throws when the package is not installed; the catch leaves packageinfo null,
     * so the method returns false instead of propagating the exception.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageinfo = null;
        try {
            packageinfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void openGaoDeMap(double latitude, double longitude, String storeName) {
        if (checkMapAppsIsExist(this, "com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Builds a route request that starts at the user's own position and ends at the
            // store's coordinates, with the store name as the destination label.
            Uri uri = Uri.parse("androidamap://route?sourceApplication="
                    + 2131623994 + "&sname=我的位置&dlat=" + latitude + "&dlon="
                    + longitude + "&dname=" + storeName + "&dev=0&m=0&t=1");
            intent.setData(uri);
            startActivity(intent);
        } else {
            Toast.makeText(this, "高德地图未安装", Toast.LENGTH_SHORT).show();

        }
    }

    @OnClick(R.id.tvMapGuide)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the guide view is wired to this handler, so this is the only case.
            case R.id.tvMapGuide:
                openGaoDeMap(latitude, longitude, storeName);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
