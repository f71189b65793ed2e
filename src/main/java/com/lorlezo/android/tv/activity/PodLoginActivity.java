/*
 * Runs the login screen. On start it fills in saved credentials and the login type from
 * LoginPrefs_, lets the user edit the account and password rows in place, and switches between
 * normal-member and travel-card login through ChooseLoginTypeDialogFragment. The login button
 * checks the input and sends a LoginRequest through the shared WebServiceUtil. The reply arrives
 * in onDataResult, which on success saves the credentials, records the user id, sends a
 * MyPodinRequest and finishes with result 101. Registration is started for result 100, and a 101
 * from it is passed straight back to this screen's caller.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.fragments.ChooseLoginTypeDialogFragment;
import com.lorlezo.android.tv.fragments.ChooseLoginTypeDialogFragment_;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.request.LoginRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//用户登录界面
@EActivity(R.layout.pod_login2_widget)
public class PodLoginActivity extends PodinnActivity implements ChooseLoginTypeDialogFragment.ChooseLoginTypeDialogListener{

    @ViewById
    View loginButton;

    @ViewById
    TextView loginType;

    @ViewById
    TextView userNameText;
    @ViewById
    EditText userNameEditText;

    @ViewById
    TextView passwordText;
    @ViewById
    EditText passwordEditText;

    /**
     * True for normal-member login and false for travel-card login; it is the inverse of the
     * isTravel preference and is sent negated as the LoginRequest flag.
     */
    private boolean isNormalLogin=true;

    @AfterViews
    void initPodLoginActivity() {
        loginPrefs = new LoginPrefs_(this);
        loginButton.requestFocus();

        String uname=loginPrefs.userName().get();
        String pwd=loginPrefs.passWord().get();
        // Credentials are shown only when both are saved; if either one is empty, both rows keep
        // their layout text.
        if(!TextUtils.isEmpty(uname)&&!TextUtils.isEmpty(pwd)){
            userNameText.setText(uname);
            passwordText.setText(pwd);
        }
        // A stored isTravel of true selects travel-card login, and the label shows which type is
        // active.
        isNormalLogin=!loginPrefs.isTravel().get();
        loginType.setText(isNormalLogin?"普通会员登录":"商旅卡登录");
    }

    @Click
    void firstRow() {
        // The dialog opens with the current type preselected, and the user's pick comes back
        // through onChooseLoginTypeDialogItemClick.
        DialogFragment dialog = ChooseLoginTypeDialogFragment_.builder().isNormalLogin(isNormalLogin).build();
        dialog.show(getSupportFragmentManager(), "ChooseLoginTypeDialogFragment");
    }

    @ViewById
    View secondRow;
    @Click
    void secondRow() {
        // Swaps the read-only account text for an empty edit field (setGone with true hides a
        // view), so the user types a fresh value instead of editing the old one.
        ViewUtils.setGone(userNameEditText, false);
        ViewUtils.setGone(userNameText, true);
        userNameEditText.requestFocus();
        userNameEditText.setText("");

        // A new listener replaces any earlier one on every click. On the keyboard's action key it
        // copies the typed value back to the text view, hides the edit field and the keyboard, and
        // returns focus to this row; returning false lets the default editor action run as well.
        userNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ViewUtils.setGone(userNameEditText, true);
                ViewUtils.setGone(userNameText, false);
                userNameText.setText(userNameEditText.getText());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userNameEditText.getWindowToken(), 0);//隐藏键盘
                secondRow.requestFocus();
                return false;
            }
        });
    }


    @ViewById
    View thirdRow;
    @Click
    void thirdRow() {

        // Same swap as the account row: the password field opens empty, and its value is copied
        // back to passwordText when the editor action fires.
        ViewUtils.setGone(passwordEditText, false);
        ViewUtils.setGone(passwordText, true);
        passwordEditText.requestFocus();
        passwordEditText.setText("");

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ViewUtils.setGone(passwordEditText, true);
                ViewUtils.setGone(passwordText, false);

                passwordText.setText(passwordEditText.getText());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);//隐藏键盘
                thirdRow.requestFocus();

                return false;
            }
        });
    }

    //用户注册按钮
    @Click
    void registerButton() {
        Intent intent = new Intent(this, PodRegisterActivity_.class);
        // Started for result with code 100, so its outcome arrives in onResult below.
        startActivityForResult(intent, 100);
    }

    @OnActivityResult(100)
    void onResult(int resultCode) {
        // A 101 from registration is handled like a successful login: this screen forwards 101 to
        // its own caller and closes. Any other code leaves the login screen open.
        if (resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Click
    void loginButton() {
        loginOperation();
    }

    protected void loginOperation() {

        // Each value is read from the edit field while it is still visible, and otherwise from the
        // text view, so text typed without pressing the action key is still used; both values are
        // trimmed.
        userName = userNameEditText.getVisibility()!=View.GONE?userNameEditText.getText().toString().trim():userNameText.getText().toString().trim();
        password = passwordEditText.getVisibility()!=View.GONE?passwordEditText.getText().toString().trim():passwordText.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showSimpleAlertDialog("帐号不能为空");
        } else if (password == null || "".equals(password)) {
            showSimpleAlertDialog("密码不能为空");
        } else if (password.length() < 6) {
            // Reached when the trimmed password has fewer than 6 characters, such as "abc12" with
            // 5, while "abc123" goes on to request().
            showSimpleAlertDialog("密码长度不够，至少需要6位");
        } else {
            request();
        }
    }

    @Pref
    LoginPrefs_ loginPrefs;
    private String userName;
    private String password;

    private void request() {
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        // The loading dialog is dismissed at the start of onDataResult. The request is set on the
        // shared WebServiceUtil instance before execute runs it.
        showLoadingDialog();
        serviceUtil.setRequest(new LoginRequest(this, userName, password, !isNormalLogin));
        serviceUtil.execute((Void) null);
    }

    private void showSimpleAlertDialog(String msg) {
        AlertDialog mSimpleAlertDialog = new AlertDialog.Builder(this).
                setTitle("温馨提示").
                setMessage(msg).
                setPositiveButton("确定",null).create();
        mSimpleAlertDialog.show();
    }

    @Override
    public void onDataResult(Object object) {

        dismissLoadingDialog();

        if (object instanceof String) {
            String login = (String) object;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("温馨提示：");
            // Success means the reply starts with "ok". The profile request is sent, then the
            // credentials, login type and logged-in flag are saved in one apply(), the whole reply
            // string is stored as the user id, and the screen closes with 101.
            if (whetherOK(login)) {
                requestMyPodin();
                loginPrefs.edit().userName().put(userName).passWord().put(password).isTravel().put(!isNormalLogin).isLogin().put(true).apply();
                LoginState.setUserid(this, login);
                setResult(101);
                finish();
            } else if(!login.contains("无权限")){
                // Reached only for failed replies that do not contain the no-permission text; a
                // reply that does contain it shows nothing.
                alertDialog.setMessage(login);
                alertDialog.setPositiveButton("确定", null);
                alertDialog.show();
            }

        } else if (object instanceof MyPodinParser) {
            MyPodinParser myPodinParser = (MyPodinParser) object;

            SharedPreferences.Editor edit = getPodShared().edit();
            // Only the first profile bean is read, so an empty list throws here. Its name and
            // mobile are written to getPodShared() with a synchronous commit().
            MyPodinBean myPodinBean = myPodinParser.getMyPodinBeanList().get(0);
            edit.putString("userName", myPodinBean.getPM_NAME());//姓名
            edit.putString("userPhone", myPodinBean.getPM_MOBILE());//电话
            edit.commit();
        }
    }

    //验证登陆成功失败的正则表达式
    private boolean whetherOK(String loginmeg) {

        // lookingAt() anchors at the start but not the end, and the two character classes ignore
        // case: "OK", "ok:12" and "Ok" match, while " OK" and "Error" do not.
        String pattern = "[oO][kK].*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(loginmeg);
        boolean result = m.lookingAt();
        return result;
    }

    private void requestMyPodin() {
        // No loading dialog is shown for this request; its MyPodinParser reply is handled in
        // onDataResult.
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();

        serviceUtil.setRequest(new MyPodinRequest(this));
        serviceUtil.execute((Void) null);
    }

    @Override
    public void onChooseLoginTypeDialogItemClick(boolean isNormalLogin) {
        // Keeps the choice from the dialog opened by firstRow and refreshes the label; the saved
        // preference changes only after a successful login.
        this.isNormalLogin=isNormalLogin;
        loginType.setText(isNormalLogin?"普通会员登录":"商旅卡登录");

    }
}
