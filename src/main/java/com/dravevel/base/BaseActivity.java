/*
 * A base screen with a fixed setup order: onCreate sets the subclass's layout, binds views with
 * ButterKnife, creates the presenter, then calls initView and initUIandEvent, so both can use
 * bound views and the presenter. onDestroy calls deInitUIandEvent, dismisses the loading dialog
 * and unbinds before the framework teardown. It also offers one reusable progress dialog and a
 * location permission request.
 */
package com.dravevel.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IBasePresenter> extends FragmentActivity {

    protected P presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);
        presenter = initPresenter();
        initView();
        initUIandEvent();
    }

    public abstract int getLayoutId();

    public abstract P initPresenter();

    public abstract void initView();

    protected abstract void initUIandEvent();

    protected abstract void deInitUIandEvent();

    /** Asks for the location permissions that the map screens need. */
    public void checkSelfPermissions() {
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Runtime permissions exist from API 23 on; the check looks only at the fine-location
        // grant, and both permissions are requested under request code 1.
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(this, wanted[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, wanted, 1);
        }
    }

    public void showLoadingDialog(String msg) {
        // The dialog is created on first use and reused afterwards; later calls only change its
        // message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        deInitUIandEvent();
        dismissLoadingDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
