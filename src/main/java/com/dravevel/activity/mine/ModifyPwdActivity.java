/*
 * Runs the change-password screen: three password fields, each with a clear icon and a show/hide
 * icon, plus a submit button. ModifyPwdActivity_ViewBinding fills the view fields and routes
 * clicks to onViewClicked or back. initView attaches text watchers that show a field's clear icon
 * only while that field holds non-blank text. Submitting runs validatePwd, which checks the fields
 * in a fixed order and stops at the first failure. submitPwd then sends the change on an IO thread
 * and handles the reply on the main thread; on success the application's exit call runs and
 * LoginActivity is started.
 */
package com.dravevel.activity.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net_module.ShowDialog;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseFragmentActivity {
    /**
     * View fields are package-private and left null here; ModifyPwdActivity_ViewBinding assigns
     * them directly and sets them back to null in its unbind.
     */
    TextView headerTitleTV;
    EditText modifyPwdEtPwd;
    ImageView modifyPwdIvPwdClose;
    ImageView modifyPwdIvPwdVisible;
    EditText modifyPwdEtNewPwd;
    ImageView modifyPwdIvPwdNewClose;
    ImageView modifyPwdIvPwdNewVisible;
    EditText modifyPwdEtRenewPwd;
    ImageView modifyPwdIvRenewPwdClose;
    ImageView modifyPwdIvRenewPwdVisible;
    Button modifyPwdBtnSubmit;
    /**
     * Progress dialog for the current submit; submitPwd creates a new one on each call, and both
     * the success and the error callback dismiss it.
     */
    private AlertDialog alertDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and the title is written after it. headerTitleTV
        // is only non-null once the view binding has run against this layout, so binding must have
        // happened by the time the title line executes.
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("修改密码");

    }

    //返回事件
    public void back() {
        onBackPressed();
    }

    /**
     * 判断输入框，删除图片显示情况
     */
    public void inputWatcher() {
        // Each watcher rechecks its own field's trimmed text on every change. A field holding only
        // spaces therefore counts as empty, and its clear icon is hidden with GONE so it takes no
        // space.
        modifyPwdEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
                    modifyPwdIvPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the new-password field and its clear icon.
        modifyPwdEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
                    modifyPwdIvPwdNewClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvPwdNewClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the repeat field and its clear icon.
        modifyPwdEtRenewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }
                if (EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
                    modifyPwdIvRenewPwdClose.setVisibility(View.VISIBLE);
                } else {
                    modifyPwdIvRenewPwdClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        // Overrides the base activity's setup hook; attaching the three text watchers is its only
        // work.
        inputWatcher();
    }

    public void onViewClicked(View view) {
        // Holds the caret position across a show/hide toggle; the other cases leave it at 0 and
        // never read it.
        int selection = 0;
        switch (view.getId()) {
            // Clearing a field with setText("") also fires that field's watcher, which then hides
            // this clear icon.
            case R.id.modify_pwd_iv_pwd_close:
                modifyPwdEtPwd.setText("");
                break;
            case R.id.modify_pwd_iv_pwd_visible:
                // The caret is saved first because changing the input type and transformation
                // method can move it; setSelection afterwards puts it back where the user left it.
                selection = modifyPwdEtPwd.getSelectionStart();
                // Toggle rule: if the input type equals the visible-password variation, the field
                // is switched to masked and gets the invisible icon. Any other input type is
                // treated as masked and switched to visible, with HideReturnsTransformationMethod
                // showing the plain characters.
                if (modifyPwdEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtPwd.setSelection(selection);
                break;
            case R.id.modify_pwd_iv_pwd_new_close:
                modifyPwdEtNewPwd.setText("");
                break;
            // Same toggle and caret handling for the new-password field and its own icon.
            case R.id.modify_pwd_iv_pwd_new_visible:
                selection = modifyPwdEtNewPwd.getSelectionStart();
                if (modifyPwdEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvPwdNewVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtNewPwd.setSelection(selection);
                break;
            case R.id.modify_pwd_iv_renew_pwd_close:
                modifyPwdEtRenewPwd.setText("");
                break;
            // Same toggle and caret handling for the repeat field and its own icon.
            case R.id.modify_pwd_iv_renew_pwd_visible:
                selection = modifyPwdEtRenewPwd.getSelectionStart();
                if (modifyPwdEtRenewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    modifyPwdEtRenewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    modifyPwdEtRenewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    modifyPwdEtRenewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    modifyPwdIvRenewPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                modifyPwdEtRenewPwd.setSelection(selection);
                break;
            // Submit only validates here; the network call happens in submitPwd, and only once
            // every check has passed.
            case R.id.modify_pwd_btn_submit:
                validatePwd();
                break;
        }
    }

    public void validatePwd() {
        // ToastUtils.init and ComUtils.hideWindow run before any check, so both happen even when
        // validation fails and no request is sent.
        ToastUtils.init(true);
        ComUtils.hideWindow(this);
        // All checks use trimmed text and return at the first failure. Example: a new password of
        // "abc12" (5 characters) stops at the length check. " abc123 " trims to 6 characters and
        // passes, and the repeat field must then trim to exactly "abc123".
        if (!EmptyUtils.isNotEmpty(modifyPwdEtPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入原密码");
            return;
        } else if (!EmptyUtils.isNotEmpty(modifyPwdEtNewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入新密码");
            return;
        } else if (modifyPwdEtNewPwd.getText().toString().trim().length() < 6) {
            ToastUtils.showLongToast("请输入6位及以上的密码");
            return;
        } else if (!EmptyUtils.isNotEmpty(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("请再次输入新密码");
            return;
        } else if (!modifyPwdEtNewPwd.getText().toString().trim().equals(modifyPwdEtRenewPwd.getText().toString().trim())) {
            ToastUtils.showLongToast("两次输入密码不一致，请重新输入");
            return;
        }
        submitPwd();


    }

    public void submitPwd() {
        // The dialog is shown before the request starts, so each way the request can end must
        // dismiss it.
        alertDialog = ShowDialog.getDialog(this, "密码修改中...").create();
        alertDialog.show();
        // The request carries the current user's vcode and personId, the value stored under "acc"
        // in SPUtil, and the trimmed old and new passwords. These are read on the calling thread
        // while the request is built; subscribeOn moves the request work to the IO scheduler.
        Api.getInstance(2).changePwd(SmartApplication.getInstance().getCurrentUser().getVcode(), SmartApplication.getInstance().getCurrentUser().getPersonId(), SPUtil.getString("acc"), modifyPwdEtPwd.getText().toString().trim(), modifyPwdEtNewPwd.getText().toString().trim()).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to the base activity's addDisposable as soon
                        // as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    // observeOn puts this callback on the main thread, so dialog and toast calls
                    // are allowed here. Only a non-null response with code 0 counts as success.
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        alertDialog.dismiss();
                        if (baseResponse != null && baseResponse.getCode() == 0) {
                            ToastUtils.showLongToast("密码修改完成");
                            // On success the application's exit call runs, this screen finishes
                            // and LoginActivity is started, so the login screen comes next.
                            SmartApplication.getInstance().exit();
                            finish();
                            Intent it = new Intent(ModifyPwdActivity.this, LoginActivity.class);
                            startActivity(it);
                        } else {
                            // Any other code shows the server's message as a short toast, and the
                            // user stays on this screen.
                            ToastUtils.showShortToast(baseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                       // Any error from the request chain lands here; the dialog is dismissed so
                       // it does not stay on screen after the failure toast.
                       ToastUtils.showLongToast("密码修改失败，请稍后重试");
                       alertDialog.dismiss();
                    }
                });
    }
}
