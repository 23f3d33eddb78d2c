/*
 * Base fragment whose onCreateView asks the subclass for its view, binds ButterKnife to it and
 * then calls initView, so bound fields are ready there. onDestroyView unbinds before the view goes
 * away, which releases those references.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseV4Fragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getView(inflater);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public abstract View getView(LayoutInflater inflater);

    public abstract void initView(View view);

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
