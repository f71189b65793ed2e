/*
 * Shows the signed-in member's page. On start it sends a user who is not logged in to
 * PodLoginActivity_ for result 100, and otherwise it requests the profile. The profile reply fills
 * in the phone number, sets a date window and loads the order list. The radio tabs then load
 * orders, member cards, coupons or privileges, and each reply replaces the fragment in
 * itemDetailContainer. All replies from the shared WebServiceUtil arrive in onDataResult, where
 * notLoggingOut switches between normal handling and the logout flow; order clicks and the detail
 * dialog's confirm button come back through the two listener interfaces.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.kevinsawicki.wishlist.ActivityUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyMemberCardBean;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.bean.MyvouchBean;
import com.lorlezo.android.tv.fragments.PodMyCardFragment_;
import com.lorlezo.android.tv.fragments.PodMyCouponFragment_;
import com.lorlezo.android.tv.fragments.PodMyOrderDeatilDialogFragment;
import com.lorlezo.android.tv.fragments.PodMyOrderDeatilDialogFragment_;
import com.lorlezo.android.tv.fragments.PodMyOrderFragment;
import com.lorlezo.android.tv.fragments.PodMyOrderFragment_;
import com.lorlezo.android.tv.fragments.PodMySelfPriceFragment_;
import com.lorlezo.android.tv.parsers.MyMemberParser;
import com.lorlezo.android.tv.parsers.MyOrdermanagerParser;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.parsers.MyselfPriceListParser;
import com.lorlezo.android.tv.parsers.MyvouchParser;
import com.lorlezo.android.tv.parsers.OrderManagerDetaileParser;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.request.CanceledRequest;
import com.lorlezo.android.tv.request.MyMemberCardRequest;
import com.lorlezo.android.tv.request.MyOrderManagerRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.request.MyselfPriceListRequest;
import com.lorlezo.android.tv.request.MyvouchRequest;
import com.lorlezo.android.tv.request.OrderManagerDetaileRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.UpdateServerTime;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

//我的铺
@EActivity(R.layout.pod_my_widget)
public class PodMyActivity extends PodinnActivity implements PodMyOrderDeatilDialogFragment.PodMyOrderDeatilDialogListener,PodMyOrderFragment.PodMyOrderFragmentListener {

            @ViewById
            RadioButton orderCheckBox;
            @ViewById
            RadioButton cardCheckBox;
            @ViewById
            RadioButton couponCheckBox;
            @ViewById
            RadioButton privilegeCheckBox;

    @ViewById
    RadioGroup radioGroup;

    @Pref
    LoginPrefs_ loginPrefs;

    @AfterViews
    void initPodMyActivity() {
        loginPrefs = new LoginPrefs_(this);

        // The login screen returns 101 on success, and onResult then loads the profile; any other
        // result closes this page.
        if (!LoginState.isLogin(this)) {
            Toast.makeText(this, R.string.cue_login, Toast.LENGTH_SHORT)
                    .show();
            Intent intent = new Intent(this, PodLoginActivity_.class);
            startActivityForResult(intent, 100);
        }else {
            requestMyPodin();
        }

        // The listener fires only when the checked tab changes, so choosing the tab that is
        // already checked sends no request. Each request shows the loading dialog, and its reply
        // replaces the fragment in itemDetailContainer.
        radioGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == orderCheckBox.getId()) {
                    RequestMyOrder();

                } else if (checkedId == cardCheckBox.getId()) {
                    requestcard();

                } else if (checkedId == couponCheckBox.getId()) {
                    requestmyvoucher();

                } else if (checkedId == privilegeCheckBox.getId()) {

                    requestMyselfPriceList();
                }

            }
        });
    }

    void requestLogin() {
    }

    // 退出
    @Click
    void logOut() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("温馨提示：");
        alertDialog.setMessage("您是否要注销吗？");
        alertDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Must be set before requestCancel so that the String reply is sent to the
                        // logout branch of onDataResult instead of the normal one; choosing no
                        // changes nothing.
                        notLoggingOut = false;
                        requestCancel();

                    }

                });
        alertDialog.setNegativeButton("否", null);
        alertDialog.show();

    }

    //退出登录
    protected void requestCancel() {

        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        serviceUtil.setRequest(new CanceledRequest(this));
        serviceUtil.execute((Void) null);
    }

    @OnActivityResult(100)
    void onResult(int resultCode) {
        // 101 comes from a successful login, or from a registration that the login screen passed
        // on, and 23 is also treated as logged in. Any other code, including backing out of login,
        // closes this page.
        if (resultCode == 101) {
            requestMyPodin();
        } else if (resultCode == 23) {
            requestMyPodin();

        } else {
            finish();
        }

    }

    //我的特权
    private void requestMyselfPriceList() {
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        serviceUtil.setRequest(new MyselfPriceListRequest(this, "1"));
        serviceUtil.execute((Void) null);
    }

    //优惠劵
    private void requestmyvoucher() {
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        serviceUtil.setRequest(new MyvouchRequest(this, "1"));
        serviceUtil.execute((Void) null);
    }

    //会员卡
    private void requestcard() {
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(new MyMemberCardRequest(this));
        serviceUtil.execute((Void) null);

    }

    //我的珀
    private void requestMyPodin() {
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        serviceUtil.setRequest(new MyPodinRequest(this));
        serviceUtil.execute((Void) null);
    }

    void requestHotelDetail() {
    }

    /**
     * Start and end of the order date window, both in yyyy-MM-dd form. They stay empty until the
     * profile reply has run the two date methods, so an order request sent before then carries
     * empty strings.
     */
    private String start="";
    private String end="";
    /**
     * True for normal handling; it is false only between confirming logout and pressing the button
     * on the logout result dialog.
     */
    private Boolean notLoggingOut = true;
    private void getLastThreeMonthFirstDay(){
        //获取三个月前那个月第一天的日期
        Calendar calendar = Calendar.getInstance();
        // The date comes from UpdateServerTime.serverTime, not from the device clock. The month
        // moves back three, and the lenient Calendar rolls a negative month into the previous
        // year, so February becomes November. The day is set to 1 before getTime() is read, so a
        // day of 31 never spills into the next month.
        calendar.setTimeInMillis(UpdateServerTime.serverTime);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 3);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        DateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        start=d.format(calendar.getTime());
    }
    private void  currentlastday(){

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(UpdateServerTime.serverTime);
        // getActualMaximum gives the length of the current month (30, 31, or 28 or 29 for
        // February). So end is the last day of the current month, and the window covers the three
        // previous months plus the current one.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        end = df.format(calendar.getTime());

    }
    //获取订单数据
    protected void RequestMyOrder() {
        WebServiceUtil weUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        // Uses the current start and end fields; the MyPodinParser branch sets them just before it
        // calls this method.
        MyOrderManagerRequest request = new MyOrderManagerRequest(this,start,end);
        weUtil.setRequest(request);
        weUtil.execute((Void) null);
    }

    @Override
    public void onDataResult(Object object) {
        // The superclass handling runs first for every reply, then the loading dialog is
        // dismissed.
        super.onDataResult(object);

        dismissLoadingDialog();

        // During logout only String replies are handled, and any other reply that arrives is
        // dropped.
        if(!notLoggingOut){
            if (object instanceof String) {
                String cancelmeg = (String) object;
                AlertDialog.Builder  alertDialog =new AlertDialog.Builder(this);
                alertDialog.setTitle("温馨提示：");
                // Success here needs the exact reply "OK", which is stricter than the prefix check
                // at login. The logged-in flag is cleared at once, and a new WebServiceLogin runs
                // with a callback that ignores its result.
                if (cancelmeg.equals("OK")) {
                    loginPrefs.isLogin().put(false);

                    WebServiceLogin login = WebServiceLogin.getInstance();
                    login.setNotify(new WebServiceLogin.Notify() {

                        @Override
                        public void serviceLogin(String result) {
                        }
                    });
                    login.execute((Void) null);
                    alertDialog.setMessage("注销成功");
                } else {
                    alertDialog.setMessage(cancelmeg);
                }
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The user id is cleared and the home screen opened only after the user
                        // confirms a successful logout. notLoggingOut is reset for either outcome,
                        // so later replies go back to the normal branch.
                        if (cancelmeg.equals("OK")) {
                            LoginState.setUserid(PodMyActivity.this, null);
                            ActivityUtils.goHome(PodMyActivity.this,PodHomeActivity_.class);
                        }
                        notLoggingOut =true;
                    }
                });
                alertDialog.show();

            }//切换notLoggingOut 注销不执行以下代码
        }else{
            if (object instanceof MyOrdermanagerParser) {
                ArrayList<MyOrderManagerBean> myordermanagerlist = ((MyOrdermanagerParser) object).getMyordermanagerlist();
                Fragment fragment = PodMyOrderFragment_.builder().myordermanagerlist(myordermanagerlist).build();
                getSupportFragmentManager().beginTransaction().replace(R.id.itemDetailContainer, fragment).commit();
            }else if (object instanceof MyMemberParser) {
                ArrayList<MyMemberCardBean> myMemberCardList = ((MyMemberParser) object).getMyMemberCardList();
                Fragment fragment = PodMyCardFragment_.builder().myMemberCardList(myMemberCardList).build();
                getSupportFragmentManager().beginTransaction().replace(R.id.itemDetailContainer,fragment).commit();
            }else if (object instanceof MyvouchParser) {
                ArrayList<MyvouchBean> myvouchlistall = ((MyvouchParser) object).getMyvouchlist();
                Fragment fragment = PodMyCouponFragment_.builder().myvouchlistall(myvouchlistall).build();
                getSupportFragmentManager().beginTransaction().replace(R.id.itemDetailContainer,fragment).commit();
            }else if (object instanceof MyselfPriceListParser) {
                ArrayList<MyselfPriceListBean> myselfpriceList = ((MyselfPriceListParser) object).getMyselfpriceList();
                Fragment fragment = PodMySelfPriceFragment_.builder().myselfpriceList(myselfpriceList).build();
                getSupportFragmentManager().beginTransaction().replace(R.id.itemDetailContainer,fragment).commit();
            } else if (object instanceof MyPodinParser) {
                // The profile reply starts the first order load: the phone is shown, the date
                // window is computed, and then the orders are requested. The two date methods must
                // run before RequestMyOrder because it reads start and end.
                MyPodinParser myPodinParser = (MyPodinParser) object;
                myPodinBeanList = myPodinParser.getMyPodinBeanList();
                initPodlist(myPodinBeanList);
                getLastThreeMonthFirstDay();
                currentlastday();
                RequestMyOrder();
            }else if (object instanceof OrderManagerDetaileParser) {

                OrderManagerDetaileParser parser = (OrderManagerDetaileParser) object;
                // Only the first detail bean is shown, so an empty detail list throws here.
                PodMyOrderDeatilDialogFragment dialog = PodMyOrderDeatilDialogFragment_.builder().mOrderManagerDetaileBean(parser.getOrderManagerDetailelist().get(0)).build();
                dialog.show(getSupportFragmentManager(), "PodMyOrderDeatilDialogFragment");

            }
        }
    }

    private String telephone;
    private ArrayList<MyPodinBean> myPodinBeanList;

    @ViewById
    TextView phoneNumber;

    private void initPodlist(ArrayList<MyPodinBean> myPodinBeanList) {

        // Only null is guarded, so an empty list throws on get(0). The mobile stored in telephone
        // is used later when order details are requested.
        if (myPodinBeanList != null) {
            telephone = myPodinBeanList.get(0).getPM_MOBILE();

            phoneNumber.setText(telephone);
        }
    }

    @Override
    public void onPodMyOrderFragmentItemClick(MyOrderManagerBean myOrderManagerBean) {
        // Details are requested with the phone from the profile reply; telephone is still null if
        // that reply has not arrived.
        requestorderdetaile(telephone,myOrderManagerBean.getRoom_order_id());
    }

    //订单详情
    private void requestorderdetaile(String mobile,String orderID) {
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        serviceUtil.setRequest(new OrderManagerDetaileRequest(this, mobile, orderID));
        serviceUtil.execute((Void) null);
    }

    @Override
    public void onPodMyOrderDeatilDialogSureButtonClick() {
        // After the detail dialog is confirmed, the order list reloads with the same date window
        // and focus returns to the orders tab.
        RequestMyOrder();
        orderCheckBox.requestFocus();
    }
}
