package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.Hosts;

/**
 * DAO for table "HOSTS", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * HostsDao$Properties lists, bound and read by ordinal.
 */
public class HostsDao extends AbstractDao<Hosts, Void> {

    public static final String TABLENAME = "HOSTS";

    public HostsDao(DaoConfig config) {
        super(config);
    }

    public HostsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOSTS\" (" + //
                "\"ENV_NAME\" TEXT ," + // 0: envName
                "\"DESCRIPTION\" TEXT ," + // 1: description
                "\"VKHOST\" TEXT ," + // 2: vKHOST
                "\"VKHTTPHOST\" TEXT ," + // 3: vKHTTPHOST
                "\"GRPCTESTHOST\" TEXT ," + // 4: gRPCTESTHOST
                "\"VKGETCTINFOURL\" TEXT ," + // 5: vKGETCTINFOURL
                "\"VKHTTPPARENTAPPHOST\" TEXT ," + // 6: vKHTTPPARENTAPPHOST
                "\"VKQUERYCLASSROOMLINEURL\" TEXT ," + // 7: vKQUERYCLASSROOMLINEURL
                "\"VKACTIVEPRESENTATIONCONTAINERURL\" TEXT ," + // 8: vKACTIVEPRESENTATIONCONTAINERURL
                "\"VKACTIVEPRESENTATIONCONTAINERBACKUPURL\" TEXT ," + // 9: vKACTIVEPRESENTATIONCONTAINERBACKUPURL
                "\"VKHTTPNONCOREVKHOST\" TEXT ," + // 10: vKHTTPNONCOREVKHOST
                "\"VKHTTPNONCOREVKHOSTBACKUP\" TEXT ," + // 11: vKHTTPNONCOREVKHOSTBACKUP
                "\"VKHTTPSKINCHECKVKHOST\" TEXT ," + // 12: vKHTTPSKINCHECKVKHOST
                "\"VKHTTPQUERYTORNADOROOMTYPEVKHOST\" TEXT ," + // 13: vKHTTPQUERYTORNADOROOMTYPEVKHOST
                "\"VKHTTPTORNADOSERVICEVKHOST\" TEXT ," + // 14: vKHTTPTORNADOSERVICEVKHOST
                "\"VKTORNADOACTIVEPRESENTATIONCONTAINERURL\" TEXT ," + // 15: vKTORNADOACTIVEPRESENTATIONCONTAINERURL
                "\"VKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL\" TEXT ," + // 16: vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL
                "\"VKCLASSROOMGOSSIPVKHOST\" TEXT ," + // 17: vKCLASSROOMGOSSIPVKHOST
                "\"VKCLASSROOMGOSSIPVKHOSTBACKUP\" TEXT ," + // 18: vKCLASSROOMGOSSIPVKHOSTBACKUP
                "\"VKHTTPENTERCLASSROOMVKHOST\" TEXT ," + // 19: vKHTTPENTERCLASSROOMVKHOST
                "\"VKHTTPENTERCLASSROOMVKHOSTBACKUP\" TEXT);"); // 20: vKHTTPENTERCLASSROOMVKHOSTBACKUP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hosts entity) {
        stmt.clearBindings();

        String envName = entity.getEnvName();
        if (envName != null) {
            stmt.bindString(1, envName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }

        String vKHOST = entity.getVKHOST();
        if (vKHOST != null) {
            stmt.bindString(3, vKHOST);
        }

        String vKHTTPHOST = entity.getVKHTTPHOST();
        if (vKHTTPHOST != null) {
            stmt.bindString(4, vKHTTPHOST);
        }

        String gRPCTESTHOST = entity.getGRPCTESTHOST();
        if (gRPCTESTHOST != null) {
            stmt.bindString(5, gRPCTESTHOST);
        }

        String vKGETCTINFOURL = entity.getVKGETCTINFOURL();
        if (vKGETCTINFOURL != null) {
            stmt.bindString(6, vKGETCTINFOURL);
        }

        String vKHTTPPARENTAPPHOST = entity.getVKHTTPPARENTAPPHOST();
        if (vKHTTPPARENTAPPHOST != null) {
            stmt.bindString(7, vKHTTPPARENTAPPHOST);
        }

        String vKQUERYCLASSROOMLINEURL = entity.getVKQUERYCLASSROOMLINEURL();
        if (vKQUERYCLASSROOMLINEURL != null) {
            stmt.bindString(8, vKQUERYCLASSROOMLINEURL);
        }

        String vKACTIVEPRESENTATIONCONTAINERURL = entity.getVKACTIVEPRESENTATIONCONTAINERURL();
        if (vKACTIVEPRESENTATIONCONTAINERURL != null) {
            stmt.bindString(9, vKACTIVEPRESENTATIONCONTAINERURL);
        }

        String vKACTIVEPRESENTATIONCONTAINERBACKUPURL = entity.getVKACTIVEPRESENTATIONCONTAINERBACKUPURL();
        if (vKACTIVEPRESENTATIONCONTAINERBACKUPURL != null) {
            stmt.bindString(10, vKACTIVEPRESENTATIONCONTAINERBACKUPURL);
        }

        String vKHTTPNONCOREVKHOST = entity.getVKHTTPNONCOREVKHOST();
        if (vKHTTPNONCOREVKHOST != null) {
            stmt.bindString(11, vKHTTPNONCOREVKHOST);
        }

        String vKHTTPNONCOREVKHOSTBACKUP = entity.getVKHTTPNONCOREVKHOSTBACKUP();
        if (vKHTTPNONCOREVKHOSTBACKUP != null) {
            stmt.bindString(12, vKHTTPNONCOREVKHOSTBACKUP);
        }

        String vKHTTPSKINCHECKVKHOST = entity.getVKHTTPSKINCHECKVKHOST();
        if (vKHTTPSKINCHECKVKHOST != null) {
            stmt.bindString(13, vKHTTPSKINCHECKVKHOST);
        }

        String vKHTTPQUERYTORNADOROOMTYPEVKHOST = entity.getVKHTTPQUERYTORNADOROOMTYPEVKHOST();
        if (vKHTTPQUERYTORNADOROOMTYPEVKHOST != null) {
            stmt.bindString(14, vKHTTPQUERYTORNADOROOMTYPEVKHOST);
        }

        String vKHTTPTORNADOSERVICEVKHOST = entity.getVKHTTPTORNADOSERVICEVKHOST();
        if (vKHTTPTORNADOSERVICEVKHOST != null) {
            stmt.bindString(15, vKHTTPTORNADOSERVICEVKHOST);
        }

        String vKTORNADOACTIVEPRESENTATIONCONTAINERURL = entity.getVKTORNADOACTIVEPRESENTATIONCONTAINERURL();
        if (vKTORNADOACTIVEPRESENTATIONCONTAINERURL != null) {
            stmt.bindString(16, vKTORNADOACTIVEPRESENTATIONCONTAINERURL);
        }

        String vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL = entity.getVKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL();
        if (vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL != null) {
            stmt.bindString(17, vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL);
        }

        String vKCLASSROOMGOSSIPVKHOST = entity.getVKCLASSROOMGOSSIPVKHOST();
        if (vKCLASSROOMGOSSIPVKHOST != null) {
            stmt.bindString(18, vKCLASSROOMGOSSIPVKHOST);
        }

        String vKCLASSROOMGOSSIPVKHOSTBACKUP = entity.getVKCLASSROOMGOSSIPVKHOSTBACKUP();
        if (vKCLASSROOMGOSSIPVKHOSTBACKUP != null) {
            stmt.bindString(19, vKCLASSROOMGOSSIPVKHOSTBACKUP);
        }

        String vKHTTPENTERCLASSROOMVKHOST = entity.getVKHTTPENTERCLASSROOMVKHOST();
        if (vKHTTPENTERCLASSROOMVKHOST != null) {
            stmt.bindString(20, vKHTTPENTERCLASSROOMVKHOST);
        }

        String vKHTTPENTERCLASSROOMVKHOSTBACKUP = entity.getVKHTTPENTERCLASSROOMVKHOSTBACKUP();
        if (vKHTTPENTERCLASSROOMVKHOSTBACKUP != null) {
            stmt.bindString(21, vKHTTPENTERCLASSROOMVKHOSTBACKUP);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Hosts entity) {
        stmt.clearBindings();

        String envName = entity.getEnvName();
        if (envName != null) {
            stmt.bindString(1, envName);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }

        String vKHOST = entity.getVKHOST();
        if (vKHOST != null) {
            stmt.bindString(3, vKHOST);
        }

        String vKHTTPHOST = entity.getVKHTTPHOST();
        if (vKHTTPHOST != null) {
            stmt.bindString(4, vKHTTPHOST);
        }

        String gRPCTESTHOST = entity.getGRPCTESTHOST();
        if (gRPCTESTHOST != null) {
            stmt.bindString(5, gRPCTESTHOST);
        }

        String vKGETCTINFOURL = entity.getVKGETCTINFOURL();
        if (vKGETCTINFOURL != null) {
            stmt.bindString(6, vKGETCTINFOURL);
        }

        String vKHTTPPARENTAPPHOST = entity.getVKHTTPPARENTAPPHOST();
        if (vKHTTPPARENTAPPHOST != null) {
            stmt.bindString(7, vKHTTPPARENTAPPHOST);
        }

        String vKQUERYCLASSROOMLINEURL = entity.getVKQUERYCLASSROOMLINEURL();
        if (vKQUERYCLASSROOMLINEURL != null) {
            stmt.bindString(8, vKQUERYCLASSROOMLINEURL);
        }

        String vKACTIVEPRESENTATIONCONTAINERURL = entity.getVKACTIVEPRESENTATIONCONTAINERURL();
        if (vKACTIVEPRESENTATIONCONTAINERURL != null) {
            stmt.bindString(9, vKACTIVEPRESENTATIONCONTAINERURL);
        }

        String vKACTIVEPRESENTATIONCONTAINERBACKUPURL = entity.getVKACTIVEPRESENTATIONCONTAINERBACKUPURL();
        if (vKACTIVEPRESENTATIONCONTAINERBACKUPURL != null) {
            stmt.bindString(10, vKACTIVEPRESENTATIONCONTAINERBACKUPURL);
        }

        String vKHTTPNONCOREVKHOST = entity.getVKHTTPNONCOREVKHOST();
        if (vKHTTPNONCOREVKHOST != null) {
            stmt.bindString(11, vKHTTPNONCOREVKHOST);
        }

        String vKHTTPNONCOREVKHOSTBACKUP = entity.getVKHTTPNONCOREVKHOSTBACKUP();
        if (vKHTTPNONCOREVKHOSTBACKUP != null) {
            stmt.bindString(12, vKHTTPNONCOREVKHOSTBACKUP);
        }

        String vKHTTPSKINCHECKVKHOST = entity.getVKHTTPSKINCHECKVKHOST();
        if (vKHTTPSKINCHECKVKHOST != null) {
            stmt.bindString(13, vKHTTPSKINCHECKVKHOST);
        }

        String vKHTTPQUERYTORNADOROOMTYPEVKHOST = entity.getVKHTTPQUERYTORNADOROOMTYPEVKHOST();
        if (vKHTTPQUERYTORNADOROOMTYPEVKHOST != null) {
            stmt.bindString(14, vKHTTPQUERYTORNADOROOMTYPEVKHOST);
        }

        String vKHTTPTORNADOSERVICEVKHOST = entity.getVKHTTPTORNADOSERVICEVKHOST();
        if (vKHTTPTORNADOSERVICEVKHOST != null) {
            stmt.bindString(15, vKHTTPTORNADOSERVICEVKHOST);
        }

        String vKTORNADOACTIVEPRESENTATIONCONTAINERURL = entity.getVKTORNADOACTIVEPRESENTATIONCONTAINERURL();
        if (vKTORNADOACTIVEPRESENTATIONCONTAINERURL != null) {
            stmt.bindString(16, vKTORNADOACTIVEPRESENTATIONCONTAINERURL);
        }

        String vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL = entity.getVKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL();
        if (vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL != null) {
            stmt.bindString(17, vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL);
        }

        String vKCLASSROOMGOSSIPVKHOST = entity.getVKCLASSROOMGOSSIPVKHOST();
        if (vKCLASSROOMGOSSIPVKHOST != null) {
            stmt.bindString(18, vKCLASSROOMGOSSIPVKHOST);
        }

        String vKCLASSROOMGOSSIPVKHOSTBACKUP = entity.getVKCLASSROOMGOSSIPVKHOSTBACKUP();
        if (vKCLASSROOMGOSSIPVKHOSTBACKUP != null) {
            stmt.bindString(19, vKCLASSROOMGOSSIPVKHOSTBACKUP);
        }

        String vKHTTPENTERCLASSROOMVKHOST = entity.getVKHTTPENTERCLASSROOMVKHOST();
        if (vKHTTPENTERCLASSROOMVKHOST != null) {
            stmt.bindString(20, vKHTTPENTERCLASSROOMVKHOST);
        }

        String vKHTTPENTERCLASSROOMVKHOSTBACKUP = entity.getVKHTTPENTERCLASSROOMVKHOSTBACKUP();
        if (vKHTTPENTERCLASSROOMVKHOSTBACKUP != null) {
            stmt.bindString(21, vKHTTPENTERCLASSROOMVKHOSTBACKUP);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Hosts readEntity(Cursor cursor, int offset) {
        Hosts entity = new Hosts( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // envName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vKHOST
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vKHTTPHOST
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gRPCTESTHOST
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vKGETCTINFOURL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vKHTTPPARENTAPPHOST
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vKQUERYCLASSROOMLINEURL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vKACTIVEPRESENTATIONCONTAINERURL
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vKACTIVEPRESENTATIONCONTAINERBACKUPURL
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vKHTTPNONCOREVKHOST
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vKHTTPNONCOREVKHOSTBACKUP
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // vKHTTPSKINCHECKVKHOST
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // vKHTTPQUERYTORNADOROOMTYPEVKHOST
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // vKHTTPTORNADOSERVICEVKHOST
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // vKTORNADOACTIVEPRESENTATIONCONTAINERURL
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // vKCLASSROOMGOSSIPVKHOST
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // vKCLASSROOMGOSSIPVKHOSTBACKUP
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // vKHTTPENTERCLASSROOMVKHOST
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // vKHTTPENTERCLASSROOMVKHOSTBACKUP
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Hosts entity, int offset) {
        entity.setEnvName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVKHOST(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVKHTTPHOST(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGRPCTESTHOST(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVKGETCTINFOURL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVKHTTPPARENTAPPHOST(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVKQUERYCLASSROOMLINEURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVKACTIVEPRESENTATIONCONTAINERURL(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVKACTIVEPRESENTATIONCONTAINERBACKUPURL(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVKHTTPNONCOREVKHOST(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVKHTTPNONCOREVKHOSTBACKUP(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVKHTTPSKINCHECKVKHOST(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVKHTTPQUERYTORNADOROOMTYPEVKHOST(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVKHTTPTORNADOSERVICEVKHOST(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVKTORNADOACTIVEPRESENTATIONCONTAINERURL(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVKTORNADOACTIVEPRESENTATIONCONTAINERBACKUPURL(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVKCLASSROOMGOSSIPVKHOST(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVKCLASSROOMGOSSIPVKHOSTBACKUP(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVKHTTPENTERCLASSROOMVKHOST(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVKHTTPENTERCLASSROOMVKHOSTBACKUP(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }

    @Override
    protected final Void updateKeyAfterInsert(Hosts entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Hosts entity) {
        return null;
    }

    @Override
    public boolean hasKey(Hosts entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
