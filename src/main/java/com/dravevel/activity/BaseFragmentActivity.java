/*
 * Shared base for fragment screens. onCreate binds annotated views with ButterKnife and then calls
 * the initView hook. onDestroy disposes every Rx subscription registered through addDisposable,
 * then unbinds the views.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Subclasses set their layout before calling super.onCreate, which binds the views. */
public class BaseFragmentActivity extends FragmentActivity {

    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds against the content view already set, which is why subclasses call setContentView
        // before super.onCreate. initView then sees bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Disposed before unbinding, so no pending callback touches views after they are released.
        disposables.dispose();
        unbinder.unbind();
        super.onDestroy();
    }
}
