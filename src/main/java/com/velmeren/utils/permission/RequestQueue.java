/*
 * Holds permission requests as a singly linked list through RequestBean.nextNode.
 */
package com.velmeren.utils.permission;

public class RequestQueue {

    RequestBean firstNode;

    public void add(RequestBean requestBean) {
        // Each add walks the whole chain, so appending costs time proportional to queue length.
        if (firstNode != null) {
            RequestBean temp = firstNode;
            while (true) {
                RequestBean nodeTemp = temp.nextNode;
                if (nodeTemp == null) break;
                temp = nodeTemp;
            }
            temp.nextNode = requestBean;
        } else {
            firstNode = requestBean;
        }
    }
}
