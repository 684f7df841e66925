/*
 * Plain holder for one comment message: the commenter's name and head image, the content, and the
 * ids of the dynamic and related item.
 */
package com.rentera.jade.bean;

public class CommentMessageDynamic {

    public int dynamicType;
    public int dynamicId;
    public int relationType;
    public int id;
    public int accountId;
    public int relationId;
    public int type;
    public String content;
    public String createTime;
    public String files;
    public String headImage;
    public String nickName;
}
