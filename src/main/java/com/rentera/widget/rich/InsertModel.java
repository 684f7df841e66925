package com.rentera.widget.rich;

/**
 * 插入到 RichEditor 的特殊内容：@某人（rule "@"）或 #话题#（rule "#"）
 */
public class InsertModel {

    private final String userId;
    private final String insertRule;
    private final String insertContent;
    private final String insertColor;

    /**
     * @param userId        被 @ 的用户 id，话题传 ""
     * @param insertRule    "@" 或 "#"
     * @param insertContent 用户昵称或话题名（不含规则符号）
     * @param insertColor   显示颜色，如 "#f77500"
     */
    public InsertModel(String userId, String insertRule, String insertContent, String insertColor) {
        this.userId = userId;
        this.insertRule = insertRule;
        this.insertContent = insertContent;
        this.insertColor = insertColor;
    }

    public String getUserId() {
        return userId;
    }

    public String getInsertRule() {
        return insertRule;
    }

    public String getInsertContent() {
        return insertContent;
    }

    public String getInsertColor() {
        return insertColor;
    }

    /** 在编辑框里显示的文字：@昵称 或 #话题# */
    String getShowText() {
        String rule = insertRule == null ? "" : insertRule;
        String content = insertContent == null ? "" : insertContent;
        return "#".equals(rule) ? rule + content + rule : rule + content;
    }
}
