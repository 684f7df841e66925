/*
 * Shows a bottom popup that compares the required deposit with the account balance from
 * marginData, then offers either a pay button or a go-to-wallet button depending on which amount
 * is larger. marginData must be set before show, since ClickView reads it once while wiring the
 * views. Every actionable control dismisses the popup and then passes the clicked view to the same
 * ViewClick callback, so the caller tells the actions apart by view id.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.MarginData;

public class DepositPaymentPop {

	private Context mContext;
	private View view;
	private PopupWindowView.Builder builder;

	private ViewClick viewClick;

	private ImageView image_tip;
	private TextView text_bond;
	private TextView text_balance;
	private TextView text_lack_balance;
	private TextView text_buy;
	private TextView text_to_wallet;

	public MarginData marginData;

	public View show(Context context, View v, ViewClick click) {
		mContext = context;
		viewClick = click;

		if (builder != null) {
			builder.dismiss();
		}
		builder = new PopupWindowView.Builder(context, R.layout.p_deposit_payment);
		builder.setStyle(R.style.Pop_Bottom_Anim);
		builder.show(true, v);

		view = builder.getView();
		ClickView();
		return view;
	}

	private void ClickView() {
		image_tip = view.findViewById(R.id.image_tip);
		text_bond = view.findViewById(R.id.text_bond);
		text_balance = view.findViewById(R.id.text_balance);
		text_lack_balance = view.findViewById(R.id.text_lack_balance);
		text_buy = view.findViewById(R.id.text_buy);
		text_to_wallet = view.findViewById(R.id.text_to_wallet);

		// Without data the popup closes at once, though show still returns its view.
		if (marginData == null) {
			builder.dismiss();
			return;
		}

		double bond = marginData.bond;
		double balance = marginData.balance;

		text_bond.setText("¥" + StringUtils.reserve2(bond));
		text_balance.setText("¥" + StringUtils.reserve2(balance));
		// Both action buttons start hidden, so the comparison below reveals exactly one of them.
		text_buy.setVisibility(View.GONE);
		text_to_wallet.setVisibility(View.GONE);

		// Example: a bond of 500 and a balance of 300 show the shortfall note and the wallet
		// button; equal amounts count as enough and show the pay button.
		if (bond > balance) {
			text_lack_balance.setVisibility(View.VISIBLE);
			text_to_wallet.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the note's space, so the layout does not shift.
			text_lack_balance.setVisibility(View.INVISIBLE);
			text_buy.setVisibility(View.VISIBLE);
		}

		view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
		text_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				if (viewClick != null) {
					viewClick.onViewClick(v);
				}
			}
		});
		text_to_wallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				if (viewClick != null) {
					viewClick.onViewClick(v);
				}
			}
		});
		image_tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.dismiss();
				if (viewClick != null) {
					viewClick.onViewClick(v);
				}
			}
		});

	}

	public interface ViewClick {
		public void onViewClick(View v);
	}

}
