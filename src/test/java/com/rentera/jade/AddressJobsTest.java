/*
 * Runs the address pages against the in-process backend: each test signs in a new mobile, opens
 * the address list and checks that adding, editing and deleting addresses reach their endpoints
 * and that the reloaded list shows the expected rows and default marker. Helpers read a row's
 * views by adapter position and confirm the save dialog. The tests wait on the number of list
 * loads, because the list loads again after each change.
 */
package com.rentera.jade;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: delivery addresses, one default per account. A phone-sized screen shows a few rows. */
@Config(qualifiers = "w411dp-h891dp")
public class AddressJobsTest extends AccountTestBase {

    /**
     * awaitCalls(LIST, n) waits for the n-th list load, so n rises by one after each change: 1 on
     * opening, 2 after a save, 3 after a delete.
     */
    private static final String LIST = "/api/upms/address/list";

    /** Confirms the page's save dialog. */
    private static void confirmSave(ContainerActivity a) {
        // Assumes the save dialog is showing under the "back" tag; if it is not, the lookup gives
        // null and getView throws.
        DialogFragment tip = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("back");
        click(tip.getView().findViewById(R.id.right));
    }

    /**
     * Null until any pop-up has been shown, which the await loop below checks before isShowing.
     */
    private static PopupWindow lastPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View row(ContainerActivity list, int position, int id) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Works only for a row the RecyclerView has bound; an unbound position gives a null holder
        // and a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowText(ContainerActivity list, int position, int id) {
        View v = row(list, position, id);
        // Null for a hidden view, so the default marker's row text tells shown from hidden: after
        // the default moves, row 1 gives null.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void addAnAddressFromTheList() throws Exception {
        signIn("13800000021");
        ContainerActivity list = open(PageEnum.Address, null);
        // The first load must finish here, so the later count of 2 can only be the reload after
        // saving.
        awaitCalls(LIST, 1);
        click(list.findViewById(R.id.tv_add_address));
        ContainerActivity a = next(list);
        // fields are checked in order before anything is sent
        click(a.findViewById(R.id.button_submit));
        assertEquals("请输入姓名", toast());
        type(a, R.id.edit_name, "张三");
        type(a, R.id.edit_phone, "13800000021");
        click(a.findViewById(R.id.button_submit));
        assertEquals("请选择地区", toast());
        // the region picker opens once the assets' region list is read; its first rows are chosen
        await(() -> {
            click(a.findViewById(R.id.linear_address));
            PopupWindow pop = lastPopup();
            return pop != null && pop.isShowing();
        });
        click(popup().findViewById(R.id.btn2));
        assertEquals("北京市 北京市", ((TextView) a.findViewById(R.id.text_address)).getText().toString());
        type(a, R.id.edit_address_detail, "长安街1号");
        click(a.findViewById(R.id.button_submit));
        // Submitting only opens the confirmation; the create request is sent once it is confirmed.
        confirmSave(a);
        awaitCall("/api/upms/address/create");
        assertTrue(a.isFinishing());
        // the list reloads on the page's update event; the first address is the default
        awaitCalls(LIST, 2);
        assertEquals("张三", rowText(list, 0, R.id.text_name));
        assertEquals("北京市长安街1号", rowText(list, 0, R.id.text_address));
        assertTrue(rowText(list, 0, R.id.text_default) != null);
    }

    @Test
    public void makeAnotherDefaultThenDelete() throws Exception {
        Account me = signIn("13800000022");
        for (String name : new String[]{"甲", "乙"}) {
            post("/api/upms/address/create", me.token, "fullName", name, "mobile", "13800000022",
                    "provinceId", "330000", "cityId", "330100", "detailed", "西湖路" + name, "defaultFlag", "false");
        }
        ContainerActivity list = open(PageEnum.Address, null);
        awaitCalls(LIST, 1);
        // default first, then newest
        assertEquals("甲", rowText(list, 0, R.id.text_name));
        assertEquals("乙", rowText(list, 1, R.id.text_name));
        click(row(list, 1, R.id.text_edit));
        ContainerActivity edit = next(list);
        assertEquals("乙", ((TextView) edit.findViewById(R.id.edit_name)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.check_default)).setChecked(true);
        click(edit.findViewById(R.id.button_submit));
        confirmSave(edit);
        awaitCall("/api/upms/address/edit");
        awaitCalls(LIST, 2);
        assertEquals("乙", rowText(list, 0, R.id.text_name));
        assertTrue(rowText(list, 0, R.id.text_default) != null);
        assertEquals(null, rowText(list, 1, R.id.text_default));

        // manage: nothing selected is refused, then the old default is deleted
        click(list.findViewById(R.id.text_title_right));
        click(list.findViewById(R.id.text_delete));
        assertEquals("请先选择删除的地址", toast());
        // After the reorder, row 1 is 甲, the former default.
        click(row(list, 1, R.id.image_select));
        click(list.findViewById(R.id.text_delete));
        // clickThenAwait counts delete calls before clicking, so it waits for this delete and not
        // an earlier one.
        clickThenAwait(ShadowDialog.getLatestDialog().findViewById(R.id.btn2), "/api/upms/address/delete");
        awaitCalls(LIST, 3);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("乙", rowText(list, 0, R.id.text_name));
        // texts skips hidden views, so 甲 is not shown in any visible row.
        List<String> shown = texts(list.findViewById(R.id.recycler_view));
        assertFalse(shown.contains("甲"));
    }
}
