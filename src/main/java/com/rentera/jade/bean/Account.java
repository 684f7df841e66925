package com.rentera.jade.bean;

import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.utils.Utils;

/**
 * The current user, kept as one static instance and restored from the saved user string.
 */
public class Account {

    public int accountId;
    public String token;
    public String mobile;
    public String headImage;
    public String nickName;
    public String email;
    public boolean bindStatus;
    public String ryToken;
    public String loginCityId;
    public boolean isVip;
    /**是否存在支付密码*/
    public boolean payPwd;

    /**
     * This field is public and starts null, so reading it directly skips the restore in
     * getInstance.
     */
    public static volatile Account instance;

    public static Account getInstance() {
        if (instance == null) {
            synchronized (Account.class) {
                // Checked again under the lock so a caller that waited does not restore a second
                // time.
                if (instance == null) {
                    // This is published after storage is read, so callers get an empty Account rather
                    // than null when nothing is saved or parsing throws.
                    Account placeholder = new Account();
                    try {
                        String str = new SaveTool(Utils.getContext()).getUser();
                        if (!StringUtils.isEmpty(str)) {
                            Account account = GsonTool.INSTANCE.getBean(str, Account.class);
                            if (account != null) {
                                // Publishes the parsed account instead of the empty placeholder
                                // created above.
                                Account.setInstance(account);
                                return instance;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Account.setInstance(placeholder);
                }
            }
        }
        return instance;
    }

    /**
     * Passing null makes the next getInstance call restore from storage again.
     */
    public static void setInstance(Account account) {
        Account.instance = account;
    }

    /**单纯判断 当前是否存在token*/
    public boolean isLogin() {
        return !StringUtils.isEmpty(token);
    }
}
