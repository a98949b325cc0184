package com.cyvonex.apm.eventenum;

public enum EventType {
    network,// http加载
    resource, // 资源加载，图片，视频等
    performance,// 性能
    business, //业务事件
    /**
     * Constant names are lowercase, one with an underscore; name() returns exactly these strings.
     */
    business_err,
    other
}
