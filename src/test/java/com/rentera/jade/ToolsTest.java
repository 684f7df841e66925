/*
 * Plain Robolectric tests for shared tools and widgets; they do not build on AppTest. Before each
 * test, an AppCompatActivity is set up as the context for widgets and dialogs. Each test drives
 * one tool through a short worked sequence: rounding money, converting server times, a submit
 * button that follows its fields, search history, the pay password keypad and @-mentions in the
 * rich editor. Private helpers at the end build history items, turn the editor's and the history's
 * lists into plain values for comparison, and find keypad keys by their label.
 */
package com.rentera.jade;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rentera.frame.tool.ButtonView;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.ui.dialog.PasswordDialog;
import com.rentera.utils.DateUtils;
import com.rentera.utils.history.HistoryBean;
import com.rentera.utils.history.HistoryUtils;
import com.rentera.widget.rich.InsertModel;
import com.rentera.widget.rich.RichEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the tools and widgets hold for the pages. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Recreated by host() before every test, so no view or dialog carries over between tests.
     */
    private Activity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Money shows two decimals rounded half up, never in exponent form; a missing or unreadable value shows 0.00. */
    @Test
    public void moneyHasTwoDecimals() {
        assertEquals("12.50", StringUtils.reserve2(12.5));
        // Held as a double, 1.005 is just under 1.005 (1.00499999…), so rounding the binary value
        // half up would give 1.00; the assertion requires 1.01.
        assertEquals("1.01", StringUtils.reserve2(1.005));
        // 0.1 + 0.2 is 0.30000000000000004 as a double; it must still show 0.30.
        assertEquals("0.30", StringUtils.reserve2(0.1 + 0.2));
        // Double.toString gives 1.23456789E7 for this value, so exponent form has to be avoided
        // here.
        assertEquals("12345678.90", StringUtils.reserve2(12345678.9));
        // A String given through the Object overload is read as a number: 8.885 rounds half up to
        // 8.89.
        assertEquals("8.89", StringUtils.reserve2((Object) "8.885"));
        assertEquals("0.00", StringUtils.reserve2((Double) null));
        assertEquals("0.00", StringUtils.reserve2((Object) "--"));
    }

    /** Server times (with or without the time of day) convert both ways; unreadable ones give 0 or stay as they are. */
    @Test
    public void serverTimesConvert() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds and every other field, so the expected time has no
        // leftover from the current instant; the local time zone applies.
        c.clear();
        c.set(2021, Calendar.MARCH, 4, 5, 6, 7);
        // An empty pattern stands for the full form yyyy-MM-dd HH:mm:ss, as the round trip on the
        // next line shows.
        long t = DateUtils.dateToMillis("2021-03-04 05:06:07", "");
        assertEquals(c.getTimeInMillis(), t);
        assertEquals("2021-03-04 05:06:07", DateUtils.millisToDate(t, ""));
        assertEquals("05:06:07", DateUtils.millisToDate(t, "HH:mm:ss"));
        // A date without a time of day parses to midnight, 5·3600 + 6·60 + 7 = 18367 seconds
        // before t.
        assertEquals(t - (5 * 3600 + 6 * 60 + 7) * 1000L, DateUtils.dateToMillis("2021-03-04", ""));
        assertEquals("2021-03-04", DateUtils.dateToFormat("2021-03-04 05:06:07", "yyyy-MM-dd"));
        assertEquals("2021.03.04", DateUtils.dateToFormat("2021-03-04", "yyyy.MM.dd"));
        // Unreadable text gives 0 from dateToMillis, while dateToFormat below returns the text
        // unchanged.
        assertEquals(0, DateUtils.dateToMillis("soon", ""));
        assertEquals("soon", DateUtils.dateToFormat("soon", "yyyy-MM-dd"));

        long now = System.currentTimeMillis();
        // Each relative label is checked just past a boundary: 10 s, 301 s (5 whole minutes), 3 h
        // plus 1 s and 2 days plus 1 s. A date older than these comes back as its plain date.
        assertEquals("刚刚", DateUtils.getInterval(DateUtils.millisToDate(now - 10_000, "")));
        assertEquals("5分钟前", DateUtils.getInterval(DateUtils.millisToDate(now - 301_000, "")));
        assertEquals("3小时前", DateUtils.getInterval(DateUtils.millisToDate(now - 3 * 3_600_000 - 1000, "")));
        assertEquals("2天前", DateUtils.getInterval(DateUtils.millisToDate(now - 2 * 86_400_000 - 1000, "")));
        assertEquals("2020-01-02", DateUtils.getInterval("2020-01-02 10:00:00"));
    }

    /** The submit button is selected only while every field holds more than blanks, and each change is reported. */
    @Test
    public void submitFollowsItsFields() {
        EditText name = new EditText(activity);
        EditText card = new EditText(activity);
        View submit = new View(activity);
        List<Boolean> reported = new ArrayList<>();
        ButtonView buttonView = new ButtonView(submit);
        // The button watches both fields, and setViewClick receives each selected state it
        // reports.
        buttonView.showButton(name, card);
        buttonView.setViewClick(reported::add);
        name.setText("张三");
        // Three spaces count as empty, so the button stays unselected.
        card.setText("   ");
        assertFalse(submit.isSelected());
        card.setText("6222021234");
        assertTrue(submit.isSelected());
        name.setText("");
        assertFalse(submit.isSelected());
        // The reported states end true once both fields hold text, then false after the name is
        // cleared; the earlier entries are all false because a field was empty or blank.
        assertEquals(List.of(false, false, false, true, false), reported);
    }

    /** Search history: newest first, each text once, blanks left out, one list per search box, until cleared. */
    @Test
    public void historyKeepsNewestFirstOnce() {
        HistoryUtils goods = new HistoryUtils("goods_search");
        // Traced: [手镯], [吊坠, 手镯], the repeat moves 手镯 to the front, the blank is skipped, then 挂件
        // goes first.
        for (String text : new String[]{"手镯", "吊坠", "手镯", " ", "挂件"}) {
            goods.saveKey(history(text));
        }
        new HistoryUtils("circle_search").saveKey(history("玉雕"));
        // A new instance with the same key reads the same list, so history outlives the object
        // that saved it.
        assertEquals(List.of("挂件", "手镯", "吊坠"), texts(new HistoryUtils("goods_search").getList()));
        goods.clear();
        // clear() empties only this key; circle_search keeps its entry.
        assertTrue(goods.getList().isEmpty());
        assertEquals(List.of("玉雕"), texts(new HistoryUtils("circle_search").getList()));
    }

    /** The pay password dialog completes on the sixth digit from its keypad; delete takes the last digit back. */
    @Test
    public void payPasswordCompletesOnTheSixthDigit() {
        PasswordDialog dialog = new PasswordDialog();
        View view = dialog.show(activity);
        // Taken before the keys are pressed, so that closing can be checked on this same dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        List<String> entered = new ArrayList<>();
        dialog.setViewClick((v, password) -> entered.add(password));
        // 1–5 make 12345; delete drops the 5, and 6 gives 12346. That is five digits, so nothing
        // completes yet.
        for (String key : new String[]{"1", "2", "3", "4", "5", "删除", "6"}) {
            key(view.findViewById(R.id.number_keyboard_view), key).performClick();
        }
        assertTrue(entered.isEmpty());
        // The sixth digit makes 123467: the callback fires once and the dialog closes.
        key(view.findViewById(R.id.number_keyboard_view), "7").performClick();
        assertEquals(List.of("123467"), entered);
        assertFalse(shown.isShowing());
    }

    /** A comment keeps its @-mentions in order while they stay whole; a backspace right after one removes it whole. */
    @Test
    public void mentionsStayWhileWhole() {
        RichEditor editor = new RichEditor(activity);
        editor.insertSpecialStr(new InsertModel("7", "@", "青玉", "#f77500"));
        editor.getText().append("你好 ");
        editor.setSelection(editor.length());
        // The caret was moved to the end first, so the second mention goes after 你好.
        editor.insertSpecialStr(new InsertModel("9", "@", "白玉", "#f77500"));
        editor.setSelection(0);
        editor.insertSpecialStr(new InsertModel("", "#", "籽料", "#f77500"));
        // The @ insertions come out as @name followed by a space, and the # one as #name# followed
        // by a space. The topic went in at position 0, ahead of everything.
        assertEquals("#籽料# @青玉 你好 @白玉 ", editor.getText().toString());
        // Ids follow their place in the text, not the order of insertion (7, 9, then "").
        assertEquals(List.of("", "7", "9"), ids(editor));

        // Places the caret just after @青玉, before its trailing space.
        editor.setSelection("#籽料# @青玉".length());
        editor.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // One backspace removes the whole @青玉 and leaves its space, hence the double space.
        assertEquals("#籽料#  你好 @白玉 ", editor.getText().toString());
        assertEquals(List.of("", "9"), ids(editor));
        int jade = editor.getText().toString().indexOf("白玉");
        // Removing one character breaks @白玉 apart; it leaves the list, while the rest of its text
        // stays.
        editor.getText().delete(jade, jade + 1);
        assertEquals(List.of(""), ids(editor));
    }

    private static HistoryBean history(String text) {
        HistoryBean bean = new HistoryBean();
        bean.text = text;
        return bean;
    }

    private static List<String> texts(List<HistoryBean> list) {
        return list.stream().map(b -> b.text).collect(Collectors.toList());
    }

    private static List<String> ids(RichEditor editor) {
        return editor.getRichInsertList().stream().map(InsertModel::getUserId).collect(Collectors.toList());
    }

    /** The key of the keypad that shows the label. */
    private static View key(ViewGroup keypad, String label) {
        // Every child of every row is cast to TextView; contentEquals compares the key's
        // CharSequence with the label.
        for (int i = 0; i < keypad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keypad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (label.contentEquals(((TextView) row.getChildAt(j)).getText())) {
                    return row.getChildAt(j);
                }
            }
        }
        // A missing label fails the test here, not later with a NullPointerException on the click.
        throw new AssertionError("no key " + label);
    }
}
