/*
 * Base for activities with a title bar. onCreate sets the shared title layout, binds the empty
 * state view to its root, then asks the subclass for its header and its content, so fields a
 * subclass sets in onCreateContentView exist once super.onCreate returns. Permission requests
 * report back through onPermissionGranted or onPermissionDenied, which do nothing unless
 * overridden.
 */
package com.syvero.toon.common.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvero.toon.R;
import com.syvero.toon.common.ui.view.Header;
import com.syvero.toon.common.ui.view.RippleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a title bar: onCreate lays out the header container, lets the subclass build its
 * header (onCreateHeader) and its content (onCreateContentView), and offers the empty state and
 * runtime permission requests.
 */
public abstract class BaseTitleActivity extends FragmentActivity {

    /**
     * Request code that lets onRequestPermissionsResult pick out answers to requestPermissions.
     */
    private static final int PERMISSION_REQUEST = 0x7001;

    private View baseView;
    private NoDataView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toon_base_title);
        // The root view is kept so that NoDataView and fillEmptyView can find the empty state
        // views in it.
        baseView = findViewById(R.id.content_container).getRootView();
        noDataView = new NoDataView(baseView);
        onCreateHeader((RelativeLayout) findViewById(R.id.header_container));
        View content = onCreateContentView();
        // Content goes in at index 0, beneath the container's other children, and fills it; null
        // content adds nothing.
        if (content != null) {
            ((FrameLayout) findViewById(R.id.content_container)).addView(content, 0,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public abstract Header onCreateHeader(RelativeLayout container);

    public abstract View onCreateContentView();

    public void hideDivideLine() {
        findViewById(R.id.divide_line).setVisibility(View.GONE);
    }

    /**
     * Asks for the permissions not yet granted; the answer comes to onPermissionGranted and
     * onPermissionDenied.
     */
    public void requestPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // Below Android M, permissions are not asked at runtime, so no dialog is shown and the
        // callback gets only the granted list. An empty array also ends here, with an empty list.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted(granted);
        } else {
            // Only the missing permissions are requested; on this path the ones already granted
            // are not reported.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to requests made with other codes are left to the superclass.
        if (requestCode != PERMISSION_REQUEST) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Any denial sends only the denied list. Asking for camera and location with only camera
        // granted calls onPermissionDenied with location alone, and onPermissionGranted is not
        // called.
        if (denied.isEmpty()) {
            onPermissionGranted(granted);
        } else {
            onPermissionDenied(denied);
        }
    }

    public void onPermissionGranted(List<String> permissions) {
    }

    public void onPermissionDenied(List<String> permissions) {
    }

    public void showLoadingNoData(boolean loading) {
        noDataView.showLoading(loading);
    }

    public void showNoDataView(int emptyState, String errorMsg, int width, int height) {
        noDataView.show(emptyState, errorMsg, null, width, height, null);
    }

    public void dismissNoDataView() {
        noDataView.dismiss();
    }

    public void setNoDataView(int resId, String title, String bText, int width, int height,
        RippleView.OnRippleCompleteListener listener) {
        noDataView.show(resId, title, bText, width, height, listener);
    }

    /**
     * Shows the image and title in the empty state, above the given view.
     */
    public void fillEmptyView(int resId, String title, int width, int height, View view) {
        noDataView.show(resId, title, null, width, height, null);
        // A view is added only when it has no parent, so a second call with the same view does not
        // add it twice.
        if (view != null && view.getParent() == null) {
            ((ViewGroup) baseView.findViewById(R.id.no_data_view)).addView(view);
        }
    }
}
