/*
 * Home screen with a cover-flow banner carousel and buttons that lead to booking, a static screen,
 * the member area and the more screen. At startup it starts a silent update check and requests the
 * banners; onDataResult fills the adapter and attaches it. Tapping a banner routes by its link:
 * web addresses open HttpShowActivity, while "letter:value" links pick a target by their first
 * letter. Back asks for confirmation before the process ends.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.BannerAdapter;
import com.lorlezo.android.tv.bean.BannerBean;
import com.lorlezo.android.tv.parsers.BannerParser;
import com.lorlezo.android.tv.request.BannerRequest;
import com.lorlezo.android.tv.webservice.WebServiceUtil;
import com.umeng.update.UmengUpdateAgent;

import fancycoverflow.FancyCoverFlow;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@EActivity(R.layout.pod_home_widget)
public class PodHomeActivity extends PodinnActivity {
	@ViewById
	FancyCoverFlow fancyCoverFlow;
	@ViewById
	Button bookButton;
	@ViewById
	Button hourButton;
	@ViewById
	Button nightButton;
	@ViewById
	Button ipodButton;
	@ViewById
	Button moreButton;

	@Bean
	BannerAdapter bannerAdapter;

	@AfterViews
	void initBanner() {

		// Starts a silent update check, then allows update checks on networks other than Wi-Fi.
		UmengUpdateAgent.silentUpdate(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// Each item is drawn with a reflection at ratio 0.3 and no gap beneath it.
		fancyCoverFlow.setReflectionEnabled(true);
		fancyCoverFlow.setReflectionRatio(0.3f);
		fancyCoverFlow.setReflectionGap(0);
		requestBanner();
	}

	void requestBanner() {
		showLoadingDialog();
		WebServiceUtil weUtil = WebServiceUtil.getInstance();
		BannerRequest bannerRequest = new BannerRequest(this);
		weUtil.setRequest(bannerRequest);
		weUtil.execute((Void) null);
	}

	/**
	 * get banner infomation
	 */
	@Override
	public void onDataResult(Object object) {
		// The loading dialog from requestBanner closes for any result; the carousel is filled only
		// when banners were parsed.
		dismissLoadingDialog();
		if (object instanceof BannerParser) {
			BannerParser bannerParser = (BannerParser) object;
			bannerAdapter.updateBannerBeans(bannerParser.getBanners());
			fancyCoverFlow.setAdapter(bannerAdapter);
		}
	}

	@ItemClick
	void fancyCoverFlowItemClicked(BannerBean bannerBean) {
		// Any exception while routing, such as from a malformed link, is caught and printed, so
		// the tap is simply ignored.
		try {
			String link = bannerBean.getLink();
			if (!TextUtils.isEmpty(link)) {
				String firstChar = link.substring(0, 1);
				Intent intent = new Intent();
				if (link.startsWith("http")) {
					// WebView
					intent.setClass(this, HttpShowActivity.class);
					intent.putExtra("link", link);
					intent.putExtra("title", bannerBean.getTitle());
					startActivity(intent);
				} else {
					// Other Activity
					Pattern pattern = Pattern.compile("[a-zA-Z]:(.+)");
					Matcher matcher = pattern.matcher(link);
					if (matcher.find() && !"f".equalsIgnoreCase(firstChar)) {
						String memID = matcher.group(1);
						if ("h".equalsIgnoreCase(firstChar)) {
							// memID: hotel id
							PodHotelDetailActivity_.intent(this)
									.hotelID(memID).start();
						} else if ("s".equalsIgnoreCase(firstChar)) {
						} else if ("y".equalsIgnoreCase(firstChar)) {
						} else if ("z".equalsIgnoreCase(firstChar)) {
							startActivity(intent.setClass(this, HttpShowActivity.class)
									.putExtra("link", memID).putExtra("title", bannerBean.getTitle())
									.putExtra("type", "z"));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Click
	void bookButton() {
		PodBookActivity_.intent(this).start();
	}

	@Click
	void hourButton() {
		PodExpectActivity_.intent(this).start();
	}

	@Click
	void nightButton() {
		PodExpectActivity_.intent(this).start();
	}

	@Click
	void ipodButton() {
		PodMyActivity_.intent(this).start();
	}

	@Click
	void moreButton() {
		PodMoreActivity_.intent(this).start();
	}

	@Override
	public void onBackPressed() {
		// The dialog asks whether to exit. Confirming finishes the activity and then calls
		// System.exit(0), which ends the whole process; cancel only closes the dialog.
		new AlertDialog.Builder(this)
				.setMessage("您确定要退出吗?")
				.setPositiveButton(getString(R.string.Ensure),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								finish();
								System.out.println("退出系统");
								System.exit(0);
							}
						})
				.setNegativeButton(getString(R.string.Cancel), null).show();
	}
}
