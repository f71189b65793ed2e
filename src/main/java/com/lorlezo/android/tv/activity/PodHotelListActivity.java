/*
 * Loads the hotel list from the web service once the layout is bound, showing a loading dialog
 * while it waits. The reply either fills the list through the adapter or, when it holds no hotels,
 * reveals the no-content view with a message. Choosing a row opens the detail screen for that
 * hotel's number.
 */
package com.lorlezo.android.tv.activity;

import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.HotelListAdapter;
import com.lorlezo.android.tv.bean.HotelListBean;
import com.lorlezo.android.tv.parsers.HotelListParser;
import com.lorlezo.android.tv.request.HotelListRequest;
import com.lorlezo.android.tv.views.NoContentView;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_hotel_list)
public class PodHotelListActivity extends PodinnActivity {

    @ViewById
    ListView list;

    @Bean
    HotelListAdapter hotelListAdapter;

    @ViewById
    NoContentView noContentView;

    /**
     * Runs once the injected views exist. The shared WebServiceUtil instance must get its request
     * before execute is called.
     */
    @AfterViews
    void requestHotelList() {
        countEvent("HOTEL_LIST_INFO");
        showLoadingDialog();
        WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
        serviceUtil.setRequest(new HotelListRequest(this));
        serviceUtil.execute((Void) null);
    }

    @Override
    public void onDataResult(Object object) {
        dismissLoadingDialog();
        // Replies of any other type are ignored, although the loading dialog has already been
        // dismissed.
        if (object instanceof HotelListParser) {
            HotelListParser hotelListParser = (HotelListParser) object;
            // An empty list makes the no-content view visible (setGone with false) and leaves the
            // list without an adapter.
            if (hotelListParser.getHotelList().size() == 0) {
                ViewUtils.setGone(noContentView, false);
                noContentView.setNoContentText("对不起，没有查询到酒店！");
            } else {
                hotelListAdapter.updatehotelListBeans(hotelListParser.getHotelList());
                list.setAdapter(hotelListAdapter);
            }
        }
    }

    public void listItemSelected(boolean selected, int position) {
    }

    @ItemClick(R.id.list)
    void listItemClicked(HotelListBean hotelListBean) {
        PodHotelDetailActivity_.intent(this).hotelID(hotelListBean.getPH_NO()).start();
    }
}
