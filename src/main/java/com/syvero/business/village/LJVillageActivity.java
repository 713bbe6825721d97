/*
 * Screen for choosing a village: processData prepares the list, then either loads villages using
 * the device location or first asks for location and phone permissions. A granted coarse location
 * permission leads to the location-based load, and a denial leads to a plain load that does not
 * ask for a location. The chosen village's group id goes back to the caller through setResult_,
 * and getGroupId gives the presenter the group id the screen was opened with.
 */
package com.syvero.business.village;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.syvero.doorguard.common.MyLog;
import com.syvero.toon.common.ui.view.RefreshLoadLayout;
import com.solvotec.im.R;
import com.solvotec.syswin.basic.base.BasicActicity;

import java.util.Iterator;
import java.util.List;

public class LJVillageActivity extends BasicActicity<LJVillagePresenter, LJVillageModel> implements LJVillageContract.View {


    @BindView(com.syvero.toon.R.id.rc_villages)
    RefreshLoadLayout precyclerview;
    @BindView(R.id.id_content_view)
    RecyclerView mRecyclerView;
    private String[] permissions;
    private Iterator iterator;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void processData() {
        showLoadingDialog();
        //初始化数据
        mPresenter.addSome();
        // Only coarse location is checked, but three permissions are requested together; in that
        // case loading waits for the permission callbacks.
        if (ActivityCompat.checkSelfPermission(LJVillageActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            };
            requestPermissions(permissions);
        } else {
            mPresenter.getMapVillages();

        }
    }

    /**
     * Used when permission is denied; it fetches without asking the router for a location.
     */
    private void loadData() {
        mPresenter.getVillages();
    }


    @Override
    protected void setLayout() {
        setView(com.syvero.toon.R.layout.lj_ac_village, TYPE_HEADER);

        setHeaderTitle("选择小区");
        mBuilder.setBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    @Override
    public void onPermissionGranted(List<String> permissions) {
        super.onPermissionGranted(permissions);
        MyLog.e("权限申请授权回调");
        // Stops at the first coarse location entry, so at most one location request starts per
        // callback; if the granted list lacks that permission, nothing is loaded here.
        iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                MyLog.e("onPermissionGranted() 获取到定位权限");
                mPresenter.getMapVillages();
                break;
            }
        }

    }

    @Override
    public void onPermissionDenied(List<String> permissions) {
        super.onPermissionDenied(permissions);
        loadData();

    }

    @Override
    public RecyclerView getRc() {
        return mRecyclerView;
    }

    @Override
    public RefreshLoadLayout getRcParent() {
        return precyclerview;
    }

    @Override
    public String getGroupId() {
        // Read from the intent on each call; it is null when the extra is missing.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void setResult_(Intent intent) {
        setResult(RESULT_OK,intent);
    }
}
