/*
 * Collects a new coupon for a store (name, start and end time, satisfy and subtract amounts, and a
 * count) and submits it. InitData reads the store ID from the arguments. Tapping the start or end
 * row opens a date picker and then a time picker, which write the combined text into the matching
 * field. Submit checks each field in turn for emptiness and sends all of them as a string map. On
 * a successful reply the screen posts an UpdateCaupons event through EventTool and then closes.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateCaupons;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.SelectDatePop;
import com.rentera.jade.ui.dialog.SelectTimePop;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class AddCauponsFgm extends BaseControllerFragment {
    @Override
    public int layoutId() {
        return R.layout.fragment_add_caupons;
    }

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.text_start_time)
    TextView text_start_time;
    @BindView(R.id.text_end_time)
    TextView text_end_time;
    @BindView(R.id.edit_satisfy)
    EditText edit_satisfy;
    @BindView(R.id.edit_subtract)
    EditText edit_subtract;
    @BindView(R.id.edit_number)
    EditText edit_number;
    /**
     * Read from the fragment's arguments in InitData and sent with every create request.
     */
    private int storeId;


    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        // Bundle.getInt returns 0 when the key is absent, so a missing storeId is sent as 0 rather
        // than failing.
        storeId = data.getInt("storeId");

    }

    @Override
    public void InitView() {
        setTitle("添加优惠券", "", true);

    }

    @OnClick({R.id.linear_start_time, R.id.linear_end_time, R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_start_time:
                // Type 0 targets the start field and type 1 the end field; showSelectTime switches
                // on the same values.
                showSelectDate(0);
                break;
            case R.id.linear_end_time:
                showSelectDate(1);
                break;
            case R.id.button_submit:
                managercouponcreate();
                break;
        }
    }

    /**
     * 显示日期
     *
     * @param type
     */
    private void showSelectDate(int type) {
        // Only the date picker's first value is passed on, and the time picker opens only after a
        // date is chosen, so a field is written only when both steps finish.
        new SelectDatePop().show(act, view, new SelectDatePop.ViewClick() {
            @Override
            public void onViewClick(View view, String one, String tow) {
                showSelectTime(type, one);
            }
        });
    }

    /**
     * 显示时间
     *
     * @param time
     * @param type
     */
    private void showSelectTime(int type, String time) {
        new SelectTimePop().show(act, view, new SelectTimePop.ViewClick() {
            @Override
            public void onViewClick(View view, String one, String tow) {
                // The stored text is the date, one space, then the time, exactly as the pickers
                // returned them; it is sent unchanged as startTime or endTime.
                String dateTime = time + " " + one;
                switch (type) {
                    case 0:
                        text_start_time.setText(dateTime);
                        break;
                    case 1:
                        text_end_time.setText(dateTime);
                        break;
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 添加优惠券
     */
    private void managercouponcreate() {
        String name = getText(edit_name);//活动名称
        String start = getText(text_start_time);//开始时间
        String end = getText(text_end_time);//结束时间
        String satisfy = getText(edit_satisfy);//满
        String subtract = getText(edit_subtract);//减
        String number = getText(edit_number);//数量

        // Fields are checked in screen order, and the first empty one stops submission with its
        // own prompt; only emptiness is tested, and the values go out as typed.
        if (StringUtils.isEmpty(name)) {
            showToast("请输入活动名称");
            return;
        }
        if (StringUtils.isEmpty(start)) {
            showToast("请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(end)) {
            showToast("请选择结束时间");
            return;
        }
        if (StringUtils.isEmpty(satisfy)) {
            showToast("请输入满多少");
            return;
        }
        if (StringUtils.isEmpty(subtract)) {
            showToast("请输入减多少");
            return;
        }
        if (StringUtils.isEmpty(number)) {
            showToast("请输入优惠券数量");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        // Appending an empty string turns the int into its decimal text, so 12 becomes "12".
        map.put("storeId", storeId + "");
        map.put("name", name);
        map.put("startTime", start);
        map.put("endTime", end);
        map.put("satisfyMoney", satisfy);
        map.put("subtractMoney", subtract);
        map.put("num", number);
        getHttpTool().getStore().managercouponcreate(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement data, String jsonString, BaseBean baseBean, boolean isOk) {
        super.onNetSuccess(code, data, jsonString, baseBean, isOk);
        switch (code) {
            case UrlId.managercouponcreate:
                // The server message is shown either way, while the event and finish happen only
                // on success.
                showToast(baseBean.msg);
                if (isOk) {
                    EventTool.getInstance().send(new UpdateCaupons());
                    finish();
                }
                break;
        }
    }
}
