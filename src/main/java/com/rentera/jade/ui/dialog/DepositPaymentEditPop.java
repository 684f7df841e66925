/*
 * Shows a bottom popup where the user types a deposit amount, and hands the parsed number to a
 * ViewClick callback. Callers set balance, onePrice and type before show, because ClickView reads
 * them once to fill the balance text and check the minimum. Each show first dismisses any popup
 * this object still has open, then builds a new one.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

public class DepositPaymentEditPop {

	private Context mContext;
	private View view;
	private PopupWindowView.Builder builder;

	private ViewClick viewClick;

	private ImageView image_tip;
	private TextView text_balance;
	private TextView text_submit;
	private EditText edit_money;

	/**
	 * Read only during show; changing it later does not update the text already displayed.
	 */
	public double balance = 0;
	public double onePrice = 0;
	public int type=0;
	public View show(Context context, View v, ViewClick click) {
		mContext = context;
		viewClick = click;

		if (builder != null) {
			builder.dismiss();
		}
		builder = new PopupWindowView.Builder(context, R.layout.p_deposit_payment_edit);
		builder.setStyle(R.style.Pop_Bottom_Anim);
		builder.show(true, v);

		view = builder.getView();
		ClickView();
		return view;
	}

	private void ClickView() {
		image_tip = view.findViewById(R.id.image_tip);
		text_balance = view.findViewById(R.id.text_balance);
		text_submit = view.findViewById(R.id.text_submit);
		edit_money = view.findViewById(R.id.edit_money);

		text_balance.setText("¥" + StringUtils.reserve2(balance));

		view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		text_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String money = edit_money.getText().toString();
				try {
					double payMoney = Double.parseDouble(money);
					// Only type 0 enforces the minimum: with onePrice 100, an entry of 80 shows a
					// toast and keeps the popup open, while 100 passes.
					if (type==0&&payMoney<onePrice){
						ToastTool.showToast(mContext,"最低缴纳保证金"+onePrice);
						return;
					}
					// With no callback, the popup stays open and the amount is dropped.
					if (viewClick != null) {
						builder.dismiss();
						viewClick.onViewClick(v,payMoney);
					}
				}catch (Exception e){
					ToastTool.showToast(mContext,"输入缴纳保证金");
				}
			}
		});

	}

	public interface ViewClick {
		public void onViewClick(View v, double payMoney);
	}

}
