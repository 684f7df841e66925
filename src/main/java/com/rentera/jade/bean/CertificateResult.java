/*
 * Plain holder of an int status and a reason string.
 */
package com.rentera.jade.bean;

public class CertificateResult {

    public int status;
    public String reason;
}
