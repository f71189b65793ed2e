/*
 * Builds and submits a hotel booking. After the layout is bound it shows the hotel and room type,
 * reads the saved user name and phone, and sends the order parameters through InitOrder. Every
 * reply is handled in onDataResult by its parser type: an "ok" from the init step fetches the
 * order entry, whose prices fillData writes to the screen and to orderBean, and, when isCommit is
 * set, also saves the order and opens the success screen. Row clicks open room count, member card
 * and coupon dialogs. Their callbacks change shared state (roomCountString, memberCode,
 * couponsCode, privilegeCode) and then request fresh prices.
 */
package com.lorlezo.android.tv.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.CardsBean;
import com.lorlezo.android.tv.bean.ConfirOrderBean;
import com.lorlezo.android.tv.bean.OrderEntryBean;
import com.lorlezo.android.tv.bean.SelectListItem;
import com.lorlezo.android.tv.fragments.ChooseCouponDialogFragment;
import com.lorlezo.android.tv.fragments.ChooseCouponDialogFragment_;
import com.lorlezo.android.tv.fragments.ChooseMemberCardDialogFragment;
import com.lorlezo.android.tv.fragments.ChooseMemberCardDialogFragment_;
import com.lorlezo.android.tv.fragments.RoomCountDialogFragment;
import com.lorlezo.android.tv.fragments.RoomCountDialogFragment_;
import com.lorlezo.android.tv.parsers.CardsParser;
import com.lorlezo.android.tv.parsers.ChooseVouchParser;
import com.lorlezo.android.tv.parsers.ChoosesepicvouchParser;
import com.lorlezo.android.tv.parsers.InitOrderParser;
import com.lorlezo.android.tv.parsers.OrderEntryParser;
import com.lorlezo.android.tv.parsers.SaveOrderParser;
import com.lorlezo.android.tv.parsers.SetSelfPriceParser;
import com.lorlezo.android.tv.parsers.SetVoucherParser;
import com.lorlezo.android.tv.request.ChooseVouchRequest;
import com.lorlezo.android.tv.request.ChoosesepicvouchRequest;
import com.lorlezo.android.tv.request.InitOrderRequest;
import com.lorlezo.android.tv.request.LoadCardsRequest;
import com.lorlezo.android.tv.request.OrderEntryRequest;
import com.lorlezo.android.tv.request.SaveOrderRequest;
import com.lorlezo.android.tv.request.SetSelfPriceRequest;
import com.lorlezo.android.tv.request.SetVoucherRequest;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.AESUtil;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@EActivity(R.layout.layout_order_new)
public class PodHotelOrderActivity extends PodinnActivity implements
ChooseCouponDialogFragment.ChooseCouponDialogListener,
ChooseMemberCardDialogFragment.ChooseMemberCardDialogListener,
RoomCountDialogFragment.RoomCountDialogListener {

    @ViewById
    TextView hotelName, roomTypeName, checkinTime, checkoutTime, orderPrice,
    cardTypeName, couponName, roomCount;

    @ViewById
    EditText phoneNumberEditText;

    @ViewById
    TextView phoneNumber;

    @ViewById
    View fifthRow;

    @Extra
    ConfirOrderBean orderBean;
    /**
     * Room count sent with each init request. It starts at one room and is replaced by the room
     * count dialog's choice.
     */
    private String roomCountString = "1";
    /**
     * Lets only the first init request fall back to fixed contact values when the bean has no
     * guest name.
     */
    private boolean isFirst = true;
    /**
     * Collects items from two chained replies, special vouchers first and then normal ones. It is
     * cleared each time the voucher requests start.
     */
    private ArrayList<SelectListItem> allSelectListItem = new ArrayList<SelectListItem>();

    /**
     * orderBean arrives as an intent extra and must be non-null here. The stored user name is kept
     * in the name field for setUserInfo.
     */
    @AfterViews
    void initOrderActivity() {
        hotelName.setText(orderBean.getHotelName());
        roomTypeName.setText(orderBean.getRoomTypeName());

        SharedPreferences sharedPreferences = getPodShared();
        name = sharedPreferences.getString("userName", null);
        String phone = sharedPreferences.getString("userPhone", null);
        phoneNumber.setText(phone);
        InitOrder();
    }

    /**
     * Each call rebuilds the full parameter map from orderBean and the check-in and leave dates,
     * so a change of rooms, guest or phone only needs the state updated and this method called
     * again. The room count is also copied into orderBean so the success screen can show it.
     */
    void InitOrder() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("from", "14623");
        map.put("InDate", PodinnDefault.getInTime());
        map.put("InDate2", PodinnDefault.getLeaveTime());
        map.put("RoomCount", roomCountString);
        orderBean.setRoomCount(roomCountString);
        map.put("HotelID", orderBean.getHotelID());
        map.put("hotelName", orderBean.getHotelName());
        map.put("RoomType", orderBean.getRoomType());
        map.put("RoomTypeName", orderBean.getRoomTypeName());
        map.put("LinkEmail", "");
        // Only the first call with an empty guest name uses the fixed mobile and name. isFirst is
        // cleared, so later calls send orderBean's own values even when they are empty.
        if (isFirst &&TextUtils.isEmpty(orderBean.getInName())) {
            isFirst = false;
            map.put("LinkMobile", "18600000000");
            map.put("InName", "小米盒子小米TV");
        } else {
            map.put("LinkMobile", orderBean.getMobile());
            map.put("InName", orderBean.getInName());
        }

        InitOrderRequest initOrderRequest = new InitOrderRequest(this);
        initOrderRequest.setMap(map);
        Log.e("quinn",  "InitOrder: map:"+map.toString());
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(initOrderRequest);
        serviceUtil.execute((Void) null);

    }

    /**
     * Room count is locked while a privilege coupon is in use, because such a coupon is accepted
     * only with one room (see onChooseCouponDialogItemClick).
     */
    @Click(R.id.secondRow)
    void secondRow(){
        if(!TextUtils.isEmpty(privilegeCode)){
            Toaster.showShort(this,"使用特权券后不可操作!");
        }else {
            RoomCountDialogFragment roomCountDialogFragment = RoomCountDialogFragment_
                    .builder().roomCount(roomCountString).build();
            roomCountDialogFragment.show(getSupportFragmentManager(),
                    "RoomCountDialogFragment");
        }
    }

    @Click(R.id.thirdRow)
    void thirdRow(){

        requestMemberCard();

    }

    /**
     * Starts the two-step coupon fetch: special vouchers first, then normal ones, merged in
     * onDataResult.
     */
    @Click(R.id.fourthRow)
    void fourthRow(){

        requestSepicvouch();
    }

    /**
     * Swaps the phone label for an empty edit box. The editor action listener swaps them back and
     * copies the typed text into the label, which setUserInfo later reads.
     */
    @Click(R.id.fifthRow)
    void fifthRow() {
        ViewUtils.setGone(phoneNumberEditText, false);
        ViewUtils.setGone(phoneNumber, true);
        phoneNumberEditText.requestFocus();
        phoneNumberEditText.setText("");

        phoneNumberEditText
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        ViewUtils.setGone(phoneNumberEditText, true);
                        ViewUtils.setGone(phoneNumber, false);
                        phoneNumber.setText(phoneNumberEditText.getText());
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(
                                phoneNumberEditText.getWindowToken(), 0);

                        fifthRow.requestFocus();

                        // Returning false lets the default editor action handling run as well.
                        return false;
                    }
                });

    }
    /**
     * Set when the user submits. It tells the next successful init reply to save the order, and it
     * is cleared once saving starts or when an error reply comes.
     */
    boolean isCommit=false;
    @Click(R.id.SixthRow)
    void SixthRow() {
        // Submission first resends the init request with the contact data that checkOrder just
        // copied into orderBean. The save request follows only after that reply is "ok".
        if (checkOrder(orderBean)) {
            InitOrder();
            isCommit=true;
        }
    }

    private void getSaveOrder() {
        showLoadingDialog();
        SaveOrderRequest entryRequest = new SaveOrderRequest(this,orderBean.getPayWay());
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(entryRequest);
        serviceUtil.execute((Void) null);
    }

    /**
     * Copies the name and the displayed phone into the order, then accepts only a mobile that
     * starts with 1 and has 11 characters. For example "12345678901" passes, while "1234567890"
     * (10 characters) and an empty value are rejected with a toast.
     */
    boolean checkOrder(ConfirOrderBean order) {
        boolean ret = false;
        setUserInfo();
        if (TextUtils.isEmpty(order.getMobile())) {
            Toast.makeText(this, "请添加联系方式!", Toast.LENGTH_SHORT).show();
        } else if (order.getMobile().startsWith("1")
                && order.getMobile().length() == 11) {// 电话号码
            ret = true;
        } else {
            Toast.makeText(this, "请填写正确的联系方式!", Toast.LENGTH_SHORT).show();
        }

        return ret;
    }

    /**
     * Without a stored user name, the fixed guest name is used.
     */
    void setUserInfo() {
        orderBean
                .setInName(TextUtils.isEmpty(name) ? "小米盒子 小米TV" : name);
        orderBean.setMobile(phoneNumber.getText().toString());
    }

    /**
     * 选择优惠卷
     */
    private void requestSepicvouch() {
        // Cleared here so items from an earlier opening are not shown twice. The loading dialog
        // stays up until the second reply.
        allSelectListItem.clear();
        showLoadingDialog();
        WebServiceUtil webServiceUtil=WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new ChoosesepicvouchRequest(this));
        webServiceUtil.execute((Void)null);
    }
    private void requestchoosevouch(){
        WebServiceUtil webServiceUtil=WebServiceUtil.getInstance();
        webServiceUtil.setRequest(new ChooseVouchRequest(this));
        webServiceUtil.execute((Void)null);
    }

    private void requestMemberCard() {
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(new LoadCardsRequest(this));
        serviceUtil.execute((Void) null);
    }

    /**
     * Type 0 with a null code refreshes prices after other changes; type 1 carries a member card
     * price code. The code is encrypted with the login security key before it goes into the
     * request.
     */
    void GetOrderEntry(int type, String code) {
        showLoadingDialog();

        code = AESUtil.encrypt(code, WebServiceLogin.getSecurityKey());
        OrderEntryRequest entryRequest = new OrderEntryRequest(this, type, code);

        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(entryRequest);
        serviceUtil.execute((Void) null);

    }

    @Override
    public void onDataResult(Object object) {

        // The init reply's text is compared to "ok" without regard to case. On success the order
        // entry is always refetched; if a submit is pending, the save request is sent first and
        // the flag is cleared so a later init reply does not save again.
        if (object instanceof InitOrderParser) {
            if ("ok".equalsIgnoreCase(object.toString())) {
                if(isCommit){
                    getSaveOrder();
                    isCommit=false;
                }

                GetOrderEntry(0, null);
            } else {
                // Any other init reply text is shown in a dialog and cancels a pending submit.
                dismissLoadingDialog();
                isCommit=false;
                simpleDialog_(object.toString());
            }
        } else if (object instanceof OrderEntryParser) {
            dismissLoadingDialog();
            OrderEntryParser entry = (OrderEntryParser) object;
            fillData(entry.getEntryBean());

        } else if (object instanceof CardsParser) {
            dismissLoadingDialog();
            CardsParser parser = (CardsParser) object;
            ArrayList<CardsBean> cards = parser.getCards();

            // The card list and the current memberCode are both handed to the chooser dialog.
            ChooseMemberCardDialogFragment chooseMemberCardDialogFragment = ChooseMemberCardDialogFragment_
                    .builder().cards(cards).memberCode(memberCode).build();
            chooseMemberCardDialogFragment.show(getSupportFragmentManager(),
                    "ChooseMemberCardDialogFragment");
        } else if (object instanceof ChoosesepicvouchParser) {
            // First step of the coupon fetch. Special voucher items are added, then the normal
            // voucher request is chained without closing the loading dialog.
            ChoosesepicvouchParser parser=(ChoosesepicvouchParser)object;
            if(parser.getSelectListItem().size()!=0){
                allSelectListItem.addAll(parser.getSelectListItem());
            }
            requestchoosevouch();
        } else if (object instanceof ChooseVouchParser) {
            dismissLoadingDialog();
            ChooseVouchParser parser=(ChooseVouchParser)object;
            if(parser.getSelectListItem().size()!=0){
                allSelectListItem.addAll(parser.getSelectListItem());
            }
            // Drops items whose value is empty or just "_", since the chosen value is later split
            // into code and type at "_".
            for(int i=0;i<allSelectListItem.size();i++){
                SelectListItem item=allSelectListItem.get(i);
                if(TextUtils.isEmpty(item.getValue())||"_".equals(item.getValue())){
                    allSelectListItem.remove(item);
                    // stay on this index, the next item has moved into it
                    i--;
                }
            }
            if(allSelectListItem.size()>0){
                ChooseCouponDialogFragment chooseCouponDialogFragment = ChooseCouponDialogFragment_
                        .builder().allSelectListItem(allSelectListItem).couponsCode(couponsCode)
                        .privilegeCode(privilegeCode).build();
                chooseCouponDialogFragment.show(getSupportFragmentManager(),
                        "ChooseMemberCardDialogFragment");
            }else {
                Toaster.showShort(this,"对不起，您暂无可使用的优惠券");
            }
        } else if (object instanceof SetVoucherParser) {
            // After a voucher or self price is set, the order entry is fetched again so fillData
            // shows the new price.
            GetOrderEntry(0, null);
        } else if (object instanceof SetSelfPriceParser) {
            GetOrderEntry(0, null);
        }else if(object instanceof SaveOrderParser){
            SaveOrderParser  entry=(SaveOrderParser) object;
            // The state is lowercased before the check, so "OK4567" becomes "ok4567" before
            // handlerPay treats it as success.
            String orderState = entry.getOrderState().toLowerCase();
            handlerPay(orderState);
        } else if (object == null || object instanceof String) {
            // An error reply: checkData has already told the user.
            dismissLoadingDialog();
            isCommit=false;
        }
    }

    /**
     * Success means the state begins with "ok", and the rest becomes the order ID: "ok4567" gives
     * "4567", which is stored on orderBean before the success screen opens with it. Any other
     * state is shown in a dialog.
     */
    private void handlerPay(String orderState) {
        dismissLoadingDialog();
        if (whetherOK(orderState)) {
            String orderID = orderState.replaceFirst("[oO][kK]", "");
            orderBean.setOrderId(orderID);
            countEvent("ORDER_INFO_ID");
            goSuccess();
        }else {
            simpleDialog_(orderState);
        }
    }

    private  void goSuccess(){
        PodHotelOrderSuccessActivity_.intent(this).orderBean(orderBean).start();
    }

    /**
     * lookingAt matches only at the start, so "ok" elsewhere, as in "not ok", does not count.
     */
    private boolean whetherOK(String text){
        Pattern pattern=Pattern.compile("[oO][kK].*");
        Matcher matcher=pattern.matcher(text);
        return matcher.lookingAt();
    }

    /**
     * Card number in use. It is set from the order entry in fillData and from the member card
     * choice, and it is passed to the card chooser.
     */
    private String memberCode;

    /**
     * Writes the order entry into the views and into orderBean. Any exception is printed and stops
     * the copying at that point, so later fields keep their old values. For example, a non-numeric
     * TotalFee leaves the total price, the payment and the price text unchanged.
     */
    void fillData(OrderEntryBean orderE) {
        try {
            memberCode = orderE.getCardNo();

            checkinTime.setText(PodinnDefault.getInDayAndMonth2());
            checkoutTime.setText(PodinnDefault.getLeaveDayAndMonth2());
            String priceText = "优惠<font color='#CF454D'> "
                    + orderE.getVoucherMoney() + " </font>元";
            cardTypeName.setText(orderE.getCardTypeName());

            orderBean.setHotelName(orderE.getHotelName());
            orderBean.setInName(orderE.getInName());
            orderBean.setMobile(orderE.getLinkMobile());
            orderBean.setRoomType(orderE.getRoomType());
            orderBean.setRoomTypeName(orderE.getRoomTypeName());
            orderBean.setCardName(orderE.getCardTypeName());
            orderBean.setCardTypeID(orderE.getCardTypeID());
            orderBean.setCardID(orderE.getCardNo());
            orderBean.setNC_CODE(orderE.getNC_CODE());
            // Total is the fee minus the voucher money, truncated toward zero: "300" minus "50.5"
            // gives 249.5, which becomes 249. Unlike the payment amount, it is not clamped at
            // zero.
            int total = (int) (Float.valueOf(orderE.getTotalFee()) - Float
                    .valueOf(orderE.getVoucherMoney()));
            orderBean.setTotalPrice(total);
            orderBean.setPayment(getFFPayMoney(orderE));
            orderPrice.setText(total + "");
        }catch(NullPointerException e)
        {e.printStackTrace();}
        catch (NumberFormatException e)
        {e.printStackTrace();}
        catch(Exception e)
        {e.printStackTrace();}

    }
    /**
     * For payWay "21" or "31" the payment is the first night fee minus the voucher money;
     * otherwise it is the total fee minus the voucher money. A parse failure leaves 0, and
     * negative results become 0: a first night fee of 100 with a voucher of 150 gives 0.
     */
    int getFFPayMoney(OrderEntryBean orderE)
    {
        int ret=0;
        try{
            if("21".equals(orderBean.getPayWay())||"31".equals(orderBean.getPayWay()))
            {
                ret=(int) (Float.valueOf(orderE.getFirstNightFee()) - Float
                        .valueOf(orderE.getVoucherMoney()));
            }else
            {
                ret=(int) (Float.valueOf(orderE.getTotalFee()) - Float
                        .valueOf(orderE.getVoucherMoney()));
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        if(ret<0)
        {
            ret=0;
        }
        return ret;
    }

    /**
     * No loading dialog is shown here. The one from GetOrderEntry appears once this reply triggers
     * a refresh.
     */
    private void setVoucher(String voucherIDs, String type) {

        SetVoucherRequest request = new SetVoucherRequest(this, voucherIDs,
                type);
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(request);
        serviceUtil.execute((Void) null);
    }

    private void setSelfPrice(String self, String type) {
        SetSelfPriceRequest request = new SetSelfPriceRequest(this, self, type);
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(request);
        serviceUtil.execute((Void) null);
    }

    /**
     * A new room count means new prices, so the whole init request is sent again.
     */
    @Override
    public void onRoomCountDialogItemClick(String roomCount) {
        roomCountString = roomCount;
        this.roomCount.setText(roomCountString + "间");
        InitOrder();
    }

    /**
     * Choosing a card clears the pay way, so getFFPayMoney then takes the total-fee branch. It
     * then asks for the order entry with the card's price code (type 1).
     */
    @Override
    public void onChooseMemberCardDialogItemClick(CardsBean cardsBean) {
        memberCode = cardsBean.getMC_NO();
        orderBean.setPayWay(null);
        orderBean.setCardName(cardsBean.getCardPriceName());
        orderBean.setCardTypeID(cardsBean.getCardTypeID());
        orderBean.setCardID(cardsBean.getMC_NO());
        GetOrderEntry(1, cardsBean.getCardPriceCode());



    }

    /**
     * Chosen coupon codes. A special (privilege) coupon and a normal coupon exclude each other,
     * because the choice handler empties the one not chosen.
     */
    private String couponsCode;
    private String privilegeCode;
    private String name;

    @Override
    public void onChooseCouponDialogItemClick(SelectListItem coupon) {
        // The chosen list is no longer needed; each opening of the dialog refetches both lists.
        allSelectListItem.clear();
        // Special coupons need exactly one room. When more rooms are chosen, the toast is shown
        // and nothing else changes, although the fetched list has already been cleared.
        boolean isSpec=coupon.isSpec();
        if(isSpec){
            if(!roomCountString.equals("1")){
                Toaster.showShort(this,"使用特权券只能选一间房!");
                return;
            }else {
                String valueSpec=coupon.getValue();
                // The value holds code and type joined by "_": "A12_3" gives code "A12" and type
                // "3".
                privilegeCode = valueSpec.split("_")[0];
                String vouchersepicType =valueSpec.split("_")[1];
                setSelfPrice(privilegeCode,vouchersepicType);
                couponsCode="";
            }
        }else {
            String valueVoucher=coupon.getValue();
            couponsCode = valueVoucher.split("_")[0];
            String voucherType = valueVoucher.split("_")[1];//优惠券类型
            setVoucher(couponsCode,voucherType);
            privilegeCode="";
        }
        couponName.setText(coupon.getText());

    }

}
