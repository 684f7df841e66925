/*
 * Shows the amateur certification form and submits it. InitView starts an asynchronous load of all
 * provinces and cities into cityList and attaches one shared text watcher to the name, mobile,
 * address and industry fields. The watcher updates the industry character counter and calls
 * showButton, which marks the submit button as selected only while all four fields are non-empty.
 * InitLoad asks the server for the current certification status. onNetSuccess routes both the
 * status reply and the submit reply, and showGetResult turns the status into the result panel.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.CertificateResult;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.dialog.SelectAddressPop;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 爱好者认证
 */
public class AmateurCertificationFgm extends BaseControllerFragment {

	@BindView(R.id.linear_no_passed)		LinearLayout	linear_no_passed;
	@BindView(R.id.edit_name)				EditText		edit_name;

	@BindView(R.id.edit_mobile)				EditText		edit_mobile;

	@BindView(R.id.text_address)			TextView		text_address;

	@BindView(R.id.edit_industry)			EditText		edit_industry;

	@BindView(R.id.text_size)				TextView		text_size;

	@BindView(R.id.button_submit)			Button			button_submit;

	@BindView(R.id.button_resubmit)			Button			button_resubmit;

	@BindView(R.id.image_result_tip)		ImageView		image_result_tip;

	@BindView(R.id.text_tip)				TextView		text_tip;

	/**
	 * Filled by the loader callback, so it stays empty until the address data arrives. While it is
	 * empty, showSelectAddress returns without opening the picker.
	 */
	private List<SwitchCity>	cityList		= new ArrayList<>();

	/**
	 * Both selections are set together by the picker callback, and their ids are sent as
	 * provinceId and cityId on submit.
	 */
	private SwitchCity			provinceSelect;
	private SwitchCity			citySelect;

	@Override
	public void InitView() {
		setTitle("爱好者认证", "", true);
		showInit();

	}

	private void showInit() {
		// The callback replaces the list contents instead of the reference, because the picker is
		// later handed this same list object.
		AddressUtils.getIntance(act).loadAll(new AddressListener() {
			@Override
			public void getAll(List<SwitchCity> list) {
				cityList.clear();
				cityList.addAll(list);
			}
		});

		// The watcher is on the read-only address TextView as well, so text set by the picker also
		// triggers the counter and the button check.
		edit_name.addTextChangedListener(textWatcher);
		edit_mobile.addTextChangedListener(textWatcher);
		text_address.addTextChangedListener(textWatcher);
		edit_industry.addTextChangedListener(textWatcher);
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The counter always reflects the industry field, whichever field changed; for
			// example, 37 characters there show as "37/500".
			int size = getText(edit_industry).length();
			text_size.setText(size + "/500");

			showButton();
		}
	};

	/**
	 * Any empty field turns the flag off, so the button is selected only when all four checks
	 * pass.
	 */
	private void showButton() {
		String name = getText(edit_name);
		String mobile = getText(edit_mobile);
		String address = getText(text_address);
		String industry = getText(edit_industry);
		boolean click = true;
		if (StringUtils.isEmpty(name))
			click = false;
		if (StringUtils.isEmpty(mobile))
			click = false;
		if (StringUtils.isEmpty(address))
			click = false;
		if (StringUtils.isEmpty(industry))
			click = false;
		// Selected state is used instead of enabled state, so clicks still reach ViewClickTo,
		// which reads isSelected to decide whether to submit.
		button_submit.setSelected(click);
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_amateur_certification;
	}

	@OnClick({ R.id.button_submit, R.id.button_resubmit, R.id.linear_address })
	public void ViewClickTo(View v) {
		switch (v.getId()) {
		case R.id.button_submit:
			// A click on an unselected button does nothing, so an incomplete form is never sent.
			if (v.isSelected())
				yhlcertificateapplyAmateur();
			break;
		case R.id.button_resubmit:
			// Hiding the status panel leaves the form usable for another submission after a
			// rejection.
			linear_no_passed.setVisibility(View.GONE);
			break;
		case R.id.linear_address:
			showSelectAddress();
			break;
		}
	}

	private void showSelectAddress() {
		// Avoids opening an empty picker before the address data has loaded.
		if (cityList.size() == 0)
			return;

		SelectAddressPop pop = new SelectAddressPop();
		pop.list = cityList;
		pop.show(act, view, new SelectAddressPop.ViewClick() {
			@Override
			public void onViewClick(View v, SwitchCity p, SwitchCity city) {
				provinceSelect = p;
				citySelect = city;

				String text = p.text + " " + city.text;
				text_address.setText(text);

				// setText above already fires the watcher, which runs showButton; this call
				// repeats the same check.
				showButton();
			}
		});

	}

	@Override
	public void InitLoad() {
		// Type 3 identifies this page's certification in the status request; the authenticator
		// page sends 6 instead.
		super.InitLoad();

		//获取认证信息
		yhlcertificategetResult(3);
	}

	private void yhlcertificategetResult(int certificateType) {
		Map<String, String> map = new HashMap<>();
		map.put("certificateType", certificateType + "");

		getHttpTool().getMine().yhlcertificategetResult(map);
	}

	private void yhlcertificateapplyAmateur() {
		String name = getText(edit_name);
		String mobile = getText(edit_mobile);
		String address = getText(text_address);
		String industry = getText(edit_industry);

		Map<String, String> map = new HashMap<>();
		map.put("fullName", name);
		map.put("mobile", mobile);
		map.put("provinceId", provinceSelect.id);
		map.put("cityId", citySelect.id);
		map.put("industry", industry);

		getHttpTool().getMine().yhlcertificateapplyAmateur(map);
	}

	@Override
	public void onNetSuccess(int requestCode, JsonElement result, String info, BaseBean bean, boolean success) {
		super.onNetSuccess(requestCode, result, info, bean, success);

		switch (requestCode) {
		case UrlId.yhlcertificategetResult: //获取认证信息
			// If the status cannot be fetched, the server message is shown and the page closes
			// instead of showing an unknown state.
			if (success) {
				showGetResult(info);
			} else {
				showToast(bean.msg);
				finish();
			}
			break;
		case UrlId.yhlcertificateapplyAmateur: //提交认证
			// The server message is shown for both outcomes, but the page closes only on success
			// so a failed submission can be corrected.
			showToast(bean.msg);
			if (success) {
				finish();
			}
			break;
		}
	}

	private void showGetResult(String info) {
		// The reply is parsed as a DataBean wrapping a CertificateResult; an unparsable reply or
		// empty data leaves the form as it is.
		DataBean dataBean = getBean(info, DataBean.class, CertificateResult.class);
		if (dataBean == null)
			return;
		CertificateResult data = (CertificateResult) dataBean.data;
		if (data == null)
			return;

		// Statuses 0, 1 and 2 each show the panel; only 2 adds the tip image and the resubmit
		// button. Any other value changes nothing.
		switch (data.status) {
		case 0: //审核中
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核中...");
			image_result_tip.setVisibility(View.GONE);
			button_resubmit.setVisibility(View.GONE);
			break;
		case 1: //成功
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核已通过");
			image_result_tip.setVisibility(View.GONE);
			button_resubmit.setVisibility(View.GONE);
			break;
		case 2: //失败
			linear_no_passed.setVisibility(View.VISIBLE);
			text_tip.setText("审核不通过，请重新提交");
			image_result_tip.setVisibility(View.VISIBLE);
			button_resubmit.setVisibility(View.VISIBLE);
			break;
		}
	}
}
