/*
 * Static helpers that turn raw server values into display text for the UI: image paths become
 * absolute URLs, phone numbers are masked, counts and distances get short units, and integer codes
 * map to fixed Chinese labels. Comma-separated strings are split into items or lists. Hashtag and
 * [at] mention markup is rewritten as coloured HTML for a TextView. Two methods write straight
 * into the given TextViews. The methods hold no state between calls and can be called in any
 * order.
 */
package com.rentera.frame.url;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cn.rentera.gamefun.url.http.HttpTool;
import com.rentera.frame.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Url返回结果
 */

public class Result {

    public static int success = 0;

    public static String pageSize = "20";

    public Result() {
    }

    public static String getTime(String create_time) {
        return create_time;
    }

    /**
     * An empty value gives a fixed placeholder URL, a value starting with "http" is used as is,
     * and anything else is taken as relative and appended to the image base URL from HttpTool.
     */
    public static String getImage(String img) {
        if (StringUtils.isEmpty(img)) {
            return "http://www.baidu.com/";
        } else if (img.startsWith("http")) {
            return img;
        } else {
            return HttpTool.Companion.getBaseUrl_Image() + img;
        }
    }

    public static String getMobile(String mobile) {
        String str = "";
        // Keeps the first three and last four characters, so "13812345678" becomes "138****5678";
        // empty input gives "".
        str = StringUtils.isEmpty(mobile) ? "" : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
        return str;
    }

    public static String getNo(String mobile) {
        String str = "";
        // Same masking with one character kept at each end, so "ABCDE" becomes "A****E".
        str = StringUtils.isEmpty(mobile) ? "" : mobile.substring(0, 1) + "****" + mobile.substring(mobile.length() - 1, mobile.length());
        return str;
    }

    public static int[] no_loading_urlid = new int[0];

    /**
     * Codes 1 and 2 both mark the view selected so it can style them alike; any code other than 0,
     * 1 or 2 leaves the text empty and the view unselected.
     */
    public static void setUserAttention(TextView textView, int isAttention) {
        String text = "";
        boolean isselect = false;
        switch (isAttention) {
            case 0:
                text = "关注";
                isselect = false;
                break;
            case 1:
                text = "已关注";
                isselect = true;
                break;
            case 2:
                text = "互相关注";
                isselect = true;
                break;
        }
        textView.setText(text);
        textView.setSelected(isselect);
    }

    /**
     * The count text always shows the full number; only the unit view changes, e.g. 1500 shows
     * "1500" with unit "k", and 800 hides the unit view.
     */
    public static void getNumberUnit(TextView text, TextView textUnit, Integer i) {
        int numberInt = 0;
        if (i != null) {
            numberInt = i;
        }
        String unit = "";
        if (text != null) text.setText("" + numberInt);
        if (textUnit == null) return;
        if (numberInt > 10000) {
            unit = "w";
        } else if (numberInt > 1000) {
            unit = "k";
        }
        textUnit.setText(unit);
        if (StringUtils.isEmpty(unit)) {
            textUnit.setVisibility(View.GONE);
        } else {
            textUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses integer division and strict comparisons, so 25000 gives "2w", exactly 10000 gives
     * "10k", 1999 gives "1k" and null gives "0".
     */
    public static String getNumberUnit(Integer i) {
        int numberInt = 0;
        if (i != null) {
            numberInt = i;
        }
        String result = numberInt + "";
        String unit = "";
        if (numberInt > 10000) {
            numberInt = numberInt / 10000;
            unit = "w";
        } else if (numberInt > 1000) {
            numberInt = numberInt / 1000;
            unit = "k";
        }
        result = numberInt + "" + unit;
        return result;
    }

    /**
     * Anything above 99 is capped as "99+", e.g. 150 gives "99+" and 42 gives "42".
     */
    public static String getNumber99(Integer i) {
        int numberInt = 0;
        if (i != null) {
            numberInt = i;
        }
        String result = numberInt + "";
        String unit = "";
        if (numberInt > 99) {
            result = "99+" + unit;
        } else {
            result = numberInt + "" + unit;
        }
        return result;
    }

    /**
     * Works in float, so the result always has a decimal part: 800 gives "800.0m" and 1500 gives
     * "1.5km".
     */
    public static String getDistance(Integer udis) {
        float i = 0;
        if (udis != null) {
            i = udis.intValue();
        }
        String result = i + "";
        String unit = "m";
        if (i > 1000) {
            i = i / 1000;
            unit = "km";
        }
        result = i + unit;

        return result;
    }

    public static String getTopic(String content) {
        String result = "";
        if (StringUtils.isEmpty(content)) return result;
        result = content;
        // Lazily matches a '#' and the text up to the next '#' without consuming it, so "#tag" is
        // found and the closing '#' is appended below.
        Pattern pattern = Pattern.compile("#(.+?)(?=#)");
        Matcher matcher = pattern.matcher(content);
        String content2 = content;
        while (matcher.find()) {
            String temp = matcher.group() + "#";
            // Each found topic is removed from the working copy and the matcher is rebuilt on it,
            // so the next search starts after the closing '#' instead of reusing it as an opener.
            content2 = content2.replace(temp, "");
            // Every occurrence of the topic is wrapped, e.g. "see #art# now" gives "see <font
            // color=\"#7BA8ED\">#art#</font> now".
            result = result.replace(temp, "<font color=\"#7BA8ED\">" + temp + "</font>");
            matcher = pattern.matcher(content2);
            System.out.println("hello content:" + temp);
        }
        return result;
    }

    public static List<String> getFileList(String str) {
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(str)) {
            // Arrays.asList gives a fixed-size list, while empty input returns a growable
            // ArrayList, so callers should not add to the result.
            list = Arrays.asList(str.split(","));
        }
        return list;
    }

    /**
     * Pads single digits with a leading zero: 5 gives "05" and 12 gives "12".
     */
    public static String getTwoNumber(int t) {
        if (t > 9) {
            return t + "";
        } else {
            return 0 + "" + t;
        }
    }


    // 性别( 0男 1女 )
    public static String getSex(int sex) {
        String result = "女";
        if (sex == 0) {
            result = "男";
        }
        return result;
    }

    // 退款类型( 0仅退款 1退货退款 )
    public static String getRefundType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "仅退款";
                break;
            case 1:
                result = "退货退款";
                break;
        }
        return result;
    }


    // 店铺类型( 0个人店铺 1企业店铺 2优质店铺)
    public static String getStoreType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "个人店铺";
                break;
            case 1:
                result = "企业店铺";
                break;
            case 2:
                result = "优质店铺";
                break;
        }
        return result;
    }


    public static String getStringOne(String str) {
        String url = "";
        if (StringUtils.isEmpty(str)) {
            return url;
        }
        String[] various = str.split(",");
        if (various != null && various.length > 0) {
            url = various[0];
        }
        return url;
    }

    public static String getStringIndex(String str, int index) {
        String url = "";
        if (StringUtils.isEmpty(str)) {
            return url;
        }
        String[] various = str.split(",");
        // An index at or past the number of comma-separated parts returns "", e.g. "a,b" with
        // index 2.
        if (various != null && various.length > index) {
            url = various[index];
        }
        return url;
    }

    public static List<String> getStringList(String str) {
        List<String> list = new ArrayList<>();
        if (StringUtils.isEmpty(str)) {
            return list;
        }
        String[] various = str.split(",");
        if (various != null) {
            list = Arrays.asList(various);
        }
        return list;
    }

    public static String getGoodsType(int type) {
        String result = "";
        switch (type) {
            case 0:
                result = "一口价";
                break;
            case 1:
                result = "秒杀";
                break;
            case 2:
                result = "明拍";
                break;
            case 3:
                result = "暗拍";
                break;
        }
        return result;
    }

    public static String getGoodsType(int isLive, int type) {
        // A live listing (isLive == 1) gets the live-room prefix in front of the type label, and
        // an unknown type leaves only the prefix.
        String result = getGoodsType(type);
        if (isLive == 1) {
            result = "直播间" + result;
        }
        return result;
    }

    public static String getCertificate(Integer certificate) {
        String result = "";
        // A null code or one outside 1 to 7 returns "".
        if (certificate != null)
            switch (certificate) {
                case 1:
                    result = "行业名人";
                    break;
                case 2:
                    result = "行业导师";
                    break;
                case 3:
                    result = "爱好者";
                    break;
                case 4:
                    result = "职业行家";
                    break;
                case 5:
                    result = "雕刻师";
                    break;
                case 6:
                    result = "鉴定师";
                    break;
                case 7:
                    result = "行业匠师";
                    break;
            }
        return result;
    }

    public static String getTextResult(String str) {
        String s = str;
        String regex = "\\[at\\](.*?)\\[\\/at\\]";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(s);
        // Matching runs over the unmodified copy s; the text between tags is HTML-escaped and
        // appended as it goes, and each tag is replaced by its highlighted name.
        StringBuilder sb = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            String json = matcher.group(1);
            try {
                // The tag body is parsed as JSON and its "n" field gives the name shown after '@'.
                String bean = new JSONObject(json).optString("n");
                sb.append(Html.escapeHtml(s.substring(last, matcher.start())));
                sb.append("<font color=\"#f77500\">@" + Html.escapeHtml(bean) + " </font>");
                last = matcher.end();

            } catch (Exception e) {
                // A tag with malformed JSON is left in the text unchanged (escaped).
                e.printStackTrace();
            }
        }
        // Appends the escaped tail after the last tag that was replaced, or the whole text if no
        // tag was.
        sb.append(Html.escapeHtml(s.substring(last)));
        return sb.toString();
    }

}
