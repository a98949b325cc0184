/*
 * Lists twenty-one greenDAO String properties, ordinals 0 to 20, for a hosts table, and none is
 * flagged as primary key. Apart from envName and description, each property name is spelled
 * exactly like its all-caps column name rather than like its Java constant. Queries built from
 * these constants therefore address those upper-case columns directly. Each backup entry takes the
 * ordinal right after its matching non-backup entry.
 */
package com.cyvonex.study.database.manager;

import org.greenrobot.greendao.Property;

//服务器地址表
public class HostsDao$Properties {
    /**
     * Here envName is a plain column, unlike HostAddressDao, where the same ENV_NAME column is the
     * text primary key.
     */
    public final static Property envName = new Property(0, String.class, "envName", false, "ENV_NAME");
    public final static Property description = new Property(1, String.class, "description", false, "DESCRIPTION");
    /**
     * From ordinal 2 on, the property name is the upper-case column spelling such as VKHOST, not
     * the constant name vkHost.
     */
    public final static Property vkHost = new Property(2, String.class, "VKHOST", false, "VKHOST");
    public final static Property vkHttpHost = new Property(3, String.class, "VKHTTPHOST", false, "VKHTTPHOST");
    public final static Property grpcTestHost = new Property(4, String.class, "GRPCTESTHOST", false, "GRPCTESTHOST");
    public final static Property vkGetCtInfoUrl = new Property(5, String.class, "VKGETCTINFOURL", false, "VKGETCTINFOURL");
    public final static Property vkHttpParentAppHost = new Property(6, String.class, "VKHTTPPARENTAPPHOST", false, "VKHTTPPARENTAPPHOST");
    public final static Property vkQueryClassroomLineUrl = new Property(7, String.class, "VKQUERYCLASSROOMLINEURL", false, "VKQUERYCLASSROOMLINEURL");
    public final static Property vkActivePresentationContainerUrl = new Property(8, String.class, "VKACTIVEPRESENTATIONCONTAINERURL", false, "VKACTIVEPRESENTATIONCONTAINERURL");
    /**
     * Example of the pairing: the container URL sits at ordinal 8 and its backup at 9. The same
     * holds for 10 and 11, 15 and 16, 17 and 18, and 19 and 20.
     */
    public final static Property vkActivePresentationContainerBackupUrl = new Property(9, String.class, "VKACTIVEPRESENTATIONCONTAINERBACKUPURL", false, "VKACTIVEPRESENTATIONCONTAINERBACKUPURL");
    public final static Property vkHttpNonCoreVkHost = new Property(10, String.class, "VKHTTPNONCOREVKHOST", false, "VKHTTPNONCOREVKHOST");
    public final static Property vkHttpNonCoreVkHostBackup = new Property(11, String.class, "VKHTTPNONCOREVKHOSTBACKUP", false, "VKHTTPNONCOREVKHOSTBACKUP");
    public final static Property vkHttpSkinCheckVkHost = new Property(12, String.class, "VKHTTPSKINCHECKVKHOST", false, "VKHTTPSKINCHECKVKHOST");
    public final static Property vkHttpQueryTornadoRoomTypeVkHost = new Property(13, String.class, "VKHTTPQUERYTORNADOROOMTYPEVKHOST", false, "VKHTTPQUERYTORNADOROOMTYPEVKHOST");
    public final static Property vkHttpTornadoServiceVkHost = new Property(14, String.class, "VKHTTPTORNADOSERVICEVKHOST", false, "VKHTTPTORNADOSERVICEVKHOST");
    public final static Property vkTornadoActivePresentationContainerUrl = new Property(15, String.class, "VKTORNADOACTIVEPRESENTATIONCONTAINERURL", false, "VKTORNADOACTIVEPRESENTATIONCONTAINERURL");
    public final static Property vkTornadoActivePresentationContainerBackupUrl = new Property(16, String.class, "VKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL", false, "VKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL");
    public final static Property vkClassroomGossipVkHost = new Property(17, String.class, "VKCLASSROOMGOSSIPVKHOST", false, "VKCLASSROOMGOSSIPVKHOST");
    public final static Property vkClassroomGossipVkHostBackup = new Property(18, String.class, "VKCLASSROOMGOSSIPVKHOSTBACKUP", false, "VKCLASSROOMGOSSIPVKHOSTBACKUP");
    public final static Property vkHttpEnterClassroomVkHost = new Property(19, String.class, "VKHTTPENTERCLASSROOMVKHOST", false, "VKHTTPENTERCLASSROOMVKHOST");
    public final static Property vkHttpEnterClassroomVkHostBackup = new Property(20, String.class, "VKHTTPENTERCLASSROOMVKHOSTBACKUP", false, "VKHTTPENTERCLASSROOMVKHOSTBACKUP");
};
