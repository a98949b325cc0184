/*
 * Plain holder for one host string and the id of its parent retry row. NetWorkRetry.getHostList
 * finds these rows by matching parentId against its own id.
 */
package com.cyvonex.study.database.bean;

public class NetWorkRetryHost
{

    private Long parentId;

    private String host;

    public NetWorkRetryHost(Long parentId, String host) {
        this.parentId = parentId;
        this.host = host;
    }

    public NetWorkRetryHost() {
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }




}
