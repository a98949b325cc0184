/*
 * Serializable session configuration that bundles one parameter set per backend, plus a Server
 * value naming which backend applies. Invoker holds ids and a token. Altar mirrors, field for
 * field, the query parameters that getMiddleRoomInfoData sends.
 */
package com.cyvonex.middleware.playbackcontrol.module;

import java.io.Serializable;

public class ParamsConfig implements Serializable {


    public Invoker invokerParams;
    public Altar altarParams;
    public Server server;
    public enum Server {
        INVOKER("INVOKER"), ALTAR("ALTAR");
        /**
         * serverName holds the same text as the constant's own name().
         */
        public String serverName;
        Server(String tag) {
            this.serverName = tag;
        }
    }

    /**
     * Both nested classes implement Serializable because serializing a ParamsConfig also
     * serializes its invokerParams and altarParams fields, which would otherwise throw
     * NotSerializableException.
     */
    public static class Invoker implements Serializable {
        public String classId;
        public String parentId;
        public String studentId;
        public String token;
    }

    public static class Altar implements Serializable {
        public String roomId;
        public String appid;
        public String token;
        public String clientId;
        public String protocol;
        public String classType;
        public String role;
        public String completeReplay;
        public String userId;
        public String userName;
    }
}
