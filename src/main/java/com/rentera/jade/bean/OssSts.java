/*
 * Token, key id and key secret as public strings, with no behaviour.
 */
package com.rentera.jade.bean;

public class OssSts {

    public String SecurityToken; //令牌
    public String AccessKeyId; //阿里云id
    public String AccessKeySecret; //阿里云密钥
}
