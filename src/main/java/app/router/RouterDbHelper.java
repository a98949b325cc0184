/*
 * Creates and versions the SQLite file behind the router cache. It holds two tables: router_entry,
 * with one row per origin-to-target route, and module_entry, with one row per module's metadata.
 * All columns are plain text, with no key or uniqueness constraint. SQLiteOpenHelper calls
 * onCreate for a new file and onUpgrade when the version passed by RouterManager is higher than
 * the stored one. The upgrade path discards everything, so cached routes must be parsed and saved
 * again after a version bump.
 */
package app.router;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.SQLiteInstrumentation;

@Instrumented
public final class RouterDbHelper extends SQLiteOpenHelper {
    public RouterDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Column names here must match RouterColumns.COLUMNS, the ContentValues keys in both DAOs and
     * the getColumnIndex lookups in RouterLoadTask; a mismatched name makes getColumnIndex return
     * -1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("create table router_entry ("
                    + "module_name text,"
                    + "origin_url text,"
                    + "target_url text)"
            );
        }else {
            SQLiteInstrumentation.execSQL(db, "create table router_entry ("
                    + "module_name text,"
                    + "origin_url text,"
                    + "target_url text)"
            );
        }
        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("create table module_entry ("
                    + "module_name text,"
                    + "module_version text,"
                    + "module_base_url text,"
                    + "module_base_static_url text)"
            );
        }else{
            SQLiteInstrumentation.execSQL(db,"create table module_entry ("
                    + "module_name text,"
                    + "module_version text,"
                    + "module_base_url text,"
                    + "module_base_static_url text)"
            );
        }

    }

    /**
     * oldVersion and newVersion are ignored: any upgrade drops both tables and recreates them
     * empty, so all saved modules and routes are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("drop table if exists router_entry");
        }else{
            SQLiteInstrumentation.execSQL(db,"drop table if exists router_entry");
        }
        if(!(db instanceof SQLiteDatabase)){
            db.execSQL("drop table if exists module_entry");
        }else {
            SQLiteInstrumentation.execSQL(db, "drop table if exists module_entry");
        }
        // Reusing onCreate gives the rebuilt schema exactly the layout of a fresh install.
        onCreate(db);
    }
}
