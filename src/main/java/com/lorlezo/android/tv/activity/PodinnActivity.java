/*
 * Base activity for the app's screens: it removes the title bar, reports lifecycle and custom
 * events to MobclickAgent, owns one reusable loading dialog and exposes the MyPodShared
 * preferences. Network replies pass through checkData, which shows generic errors for null results
 * or ex_-prefixed strings. It then always forwards the same object to the overridable onDataResult
 * and catches anything that method throws.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import com.lorlezo.android.tv.R;
import com.umeng.analytics.MobclickAgent;

public class PodinnActivity extends FragmentActivity {

    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before any content view is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        MobclickAgent.onError(this);
    }

    public SharedPreferences getPodShared() {

        // Every call opens the same private file, so values one activity writes are visible to the
        // others.
        return getSharedPreferences("MyPodShared", Context.MODE_PRIVATE);
    }

    /**
     * 屏幕显示尺寸
     */
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        return mDisplayMetrics;
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 友盟事件统计
     */
    public void countEvent(String event) {
        MobclickAgent.onEvent(this, event);
    }

    public void showLoadingDialog() {
        // Built once per activity and reused; later calls only show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(PodinnActivity.this,
                    R.style.CustomDialogTheme);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(R.layout.progress_dialog);
        }
        // The isShowing check stops repeated calls from stacking, and failures from show are
        // printed rather than thrown.
        if (!mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkData(Object object) {
        if (object == null) {
            Toast.makeText(this, getString(R.string.load_error),
                    Toast.LENGTH_LONG).show();
        } else if (object instanceof String) {
            String text = object.toString();
            // The prefix test ignores case; for example, "EX_Timeout" is stripped by replaceFirst
            // to "Timeout" and shown in a dialog.
            if (text.toLowerCase().startsWith("ex_")) {
                if (text.contains("无权限")) {

                    Toast.makeText(this, "页面超时,请重试", Toast.LENGTH_LONG).show();
                } else {
                    String params = text.replaceFirst("[eE][Xx]_", "");
                    simpleDialog_(params);
                }
            }
        }
        // Runs for every reply, including null and the ex_ strings already reported above, so
        // subclasses see those too.
        try {
            onDataResult(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 简单的提示框
     */
    public void simpleDialog_(String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            // 按钮
            builder.setPositiveButton(R.string.Ensure, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming the message closes the current activity.
                    finish();
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据返回时回调
     */
    public void onDataResult(Object object) {

    }
}
