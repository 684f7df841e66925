/*
 * Maps each character of a string to a lowercase pinyin initial. Characters below 0x80 pass
 * through, and the EXTRA map is checked next. Other characters are encoded in GB2312 and looked up
 * by the STARTS interval their two-byte code falls in. Anything outside the covered range comes
 * back unchanged.
 */
package com.rentera.frame.utils.py;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 汉字拼音首字母。
 * GB2312 一级汉字按拼音排序，由其编码所在区间得出首字母；城市名里常见的多音字与二级汉字另列。
 */
public class PinyinUtils {

    /**
     * 各首字母区间的起点（GB2312 编码，一级汉字 0xB0A1–0xD7F9）
     */
    private static final int[] STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689, 54481};
    /**
     * Same length as STARTS and index-aligned: LETTERS[i] is the initial for codes from STARTS[i]
     * up to the next start. There is no entry for i, u or v.
     */
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final int END = 55290;

    /**
     * Checked before the GB2312 lookup, so these entries win over the interval result.
     */
    private static final Map<Character, Character> EXTRA = new HashMap<>();

    static {
        // 城市名中的读音（重庆）
        EXTRA.put('重', 'c');
        // 二级汉字
        EXTRA.put('亳', 'b');
        EXTRA.put('儋', 'd');
        EXTRA.put('泸', 'l');
        EXTRA.put('衢', 'q');
        EXTRA.put('漯', 'l');
        EXTRA.put('濮', 'p');
        EXTRA.put('郴', 'c');
        EXTRA.put('邛', 'q');
        EXTRA.put('婺', 'w');
        EXTRA.put('歙', 's');
        EXTRA.put('琼', 'q');
        EXTRA.put('圳', 'z');
    }

    /**
     * Looked up on first use and reused after that.
     */
    private static Charset gb2312;

    /**
     * 每个汉字取拼音首字母（小写），字母与数字保持不变，其余字符原样保留；null 返回 ""
     */
    public static String getFirstSpell(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return c;
        }
        Character extra = EXTRA.get(c);
        if (extra != null) {
            return extra;
        }
        int code = gbCode(c);
        // A code of 0 from gbCode falls below STARTS[0], so characters that cannot be encoded stay
        // as they are.
        if (code < STARTS[0] || code >= END) {
            return c;
        }
        // Scanning from the end finds the last start that is not above the code. Example: bytes
        // 0xB0 0xA1 give 45217, which equals STARTS[0], so the result is 'a'.
        for (int i = STARTS.length - 1; i >= 0; i--) {
            if (code >= STARTS[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }

    private static int gbCode(char c) {
        try {
            if (gb2312 == null) {
                gb2312 = Charset.forName("GB2312");
            }
            byte[] b = String.valueOf(c).getBytes(gb2312);
            // Single-byte results are not hanzi and return 0.
            if (b.length < 2) {
                return 0;
            }
            // Big-endian join of the two bytes, each masked to 0..255.
            return ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        } catch (Exception e) {
            return 0;
        }
    }
}
