package com.rentera.jade;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 39–42: the message centre, the notice pages, industry news, the notification switches. */
public class MessageJobsTest extends MessageAppTest {

    @Test
    public void noticesAreListedReadAndCleared() {
        Account me = signIn("13800000001");
        Account fan = signUp("13800000002");
        int goodsId = goods(me, "糯种吊坠");
        call(fan, "/api/upms/address/create", "fullName", "张三", "mobile", fan.mobile, "provinceId", "1",
                "cityId", "1", "detailed", "一号路");
        String addressId = call(fan, "/api/upms/address/list").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        call(fan, "/api/shop/order/createOrdinary", "goodsId", "" + goodsId, "addressId", addressId);
        call(me, "/api/social/dynamic/create", "type", "0", "title", "新手镯", "files", "a.jpg", "categoryId", "1");
        String dynamicId = call(me, "/api/social/dynamic/pageMyCenter").getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();
        call(fan, "/api/social/dynamic/favor", "dynamicId", dynamicId);
        call(fan, "/api/social/dynamic/comment/save", "dynamicId", dynamicId, "content", "真漂亮");
        follow(fan, me);

        ContainerActivity centre = open(PageEnum.MessageCenter, null);
        awaitCall("/api/yhl/msgNum");
        System.out.println("CENTRE " + texts(centre.getWindow().getDecorView()));
        int[][] rows = {{R.id.linear_system, R.id.text_system_num}, {R.id.linear_order, R.id.text_order_num},
                {R.id.linear_comment, R.id.text_comment_num}, {R.id.linear_praise, R.id.text_praise_num},
                {R.id.linear_fans, R.id.text_fans_num}};
        String[] pages = {"/api/basis/notice/page", "/api/shop/order/notice/page", "/api/social/dynamic/refer/pageComment",
                "/api/social/dynamic/refer/pageZan", "/api/social/friend/pageFanMessage"};
        String[] clears = {"/api/basis/notice/clear", "/api/shop/order/notice/clearZan",
                "/api/social/dynamic/refer/clearComment", "/api/social/dynamic/refer/clearZan", null};
        for (int i = 0; i < rows.length; i++) {
            click(centre.findViewById(rows[i][0]));
            ContainerActivity page = next(centre);
            awaitCall(pages[i]);
            System.out.println("PAGE " + texts(page.getWindow().getDecorView()));
            System.out.println("NUM " + centre.<android.widget.TextView>findViewById(rows[i][1]).getVisibility());
            if (clears[i] != null) {
                click(page.findViewById(R.id.text_title_right));
                Dialog dialog = ShadowDialog.getLatestDialog();
                click(dialog.findViewById(R.id.btn2));
                awaitCall(clears[i]);
                System.out.println("AFTER " + texts(page.getWindow().getDecorView()));
            }
        }
    }
}
