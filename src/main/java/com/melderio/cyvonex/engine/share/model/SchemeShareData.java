/*
 * Pairs a share payload with a response id, both held in public fields.
 */
package com.melderio.cyvonex.engine.share.model;

public class SchemeShareData {
    public ShareDataBean dataBean;
    public String responseId;
    
}
