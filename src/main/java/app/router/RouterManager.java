/*
 * Process-wide entry point for the router cache. init creates the single instance, which owns a
 * single-thread executor and the RouterDbHelper; the DAO classes reach both through getInstance.
 * Writes (saveModule, removeModule, clearAll) and reads (loadRouters) are all queued on that
 * executor. They therefore run one at a time in submission order, and a load queued after a save
 * sees the saved rows. loadRouters rebuilds RouterModule objects from both tables and passes them
 * to the callback on the executor thread.
 */
package app.router;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RouterManager {
    /**
     * Single-threaded, so queued DAO tasks never overlap and keep their submission order; code
     * that relies on that order would break if this became a pool.
     */
    public Executor executor;
    public volatile RouterDbHelper dbHelper;
    /**
     * Null until init runs; getInstance returns it unchecked, so any DAO call made before init
     * fails when it dereferences the result.
     */
    public static RouterManager instance;

    public RouterManager(Context context) {
        this.executor = Executors.newSingleThreadExecutor();
        // SQLiteOpenHelper compares version 3 with the stored version; raising it makes
        // RouterDbHelper.onUpgrade wipe both tables.
        this.dbHelper = new RouterDbHelper(context, "hybooster_router_table", (SQLiteDatabase.CursorFactory) null, 3);
    }

    public static RouterManager getInstance() {
        return instance;
    }

    /**
     * Later calls are ignored, so the database keeps the Context from the first call.
     */
    public static void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = new RouterManager(context);
    }

    public void clearAll() {
        ModuleEntryDao.clearModules();
        RouterEntryDao.clearRouters();
    }

    public void removeModule(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }
        // The module row and the route rows are deleted by two separate tasks, each in its own
        // transaction, run back to back on the executor. An empty or null name returns earlier, so
        // neither task is queued.
        ModuleEntryDao.deleteModule(moduleName);
        RouterEntryDao.deleteRouters(moduleName);
    }

    public RouterDbHelper getDbHelper() {
        return this.dbHelper;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public void loadRouters(RouterCallback callback) {
        RouterManager.getInstance().getExecutor().execute(new RouterLoadTask(callback));
    }

    public void saveModule(RouterModule module) {
        if (module == null) {
            return;
        }
        // Metadata goes to module_entry and routes to router_entry as two queued tasks. The module
        // row is written first, and each write has its own transaction.
        ModuleEntryDao.saveModule(new ModuleRecord(module.name, module.version, module.baseUrl, module.staticBaseUrl));
        RouterEntryDao.saveRouters(module);
    }

    @Instrumented
    public class RouterLoadTask implements Runnable {

        public RouterCallback callback;

        public RouterLoadTask(RouterCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            database.beginTransaction();
            Cursor cursor = SQLiteInstrumentation.query(database, "router_entry", RouterColumns.COLUMNS, null, null, null, null, "module_name DESC");
            Map<String, RouterModule> map = new HashMap<>();
            // -1 marks a column index not yet looked up; the positions are read on the first row
            // and reused for every later row.
            int moduleNameIdx = -1, originIdx = -1, targetIdx = -1;
            String moduleName, originUrl, targetUrl;
            RouterModule module;
            while (cursor.moveToNext()) {
                if (moduleNameIdx == -1) {
                    moduleNameIdx = cursor.getColumnIndex("module_name");
                    originIdx = cursor.getColumnIndex("origin_url");
                    targetIdx = cursor.getColumnIndex("target_url");
                }
                moduleName = cursor.getString(moduleNameIdx);
                originUrl = cursor.getString(originIdx);
                targetUrl = cursor.getString(targetIdx);
                module = map.get(moduleName);
                // Rows are grouped by module_name: the first row for a name creates its
                // RouterModule and later rows add routes, so three rows for one name give one
                // module with three routes. A repeated origin URL keeps the last target read.
                if (module == null) {
                    module = new RouterModule(moduleName);
                    map.put(moduleName, module);
                }
                module.putRoute(originUrl, targetUrl);
            }
            cursor.close();
            cursor = SQLiteInstrumentation.query(database, "module_entry", ModuleRecord.COLUMNS, null, null, null, null, "module_name DESC");
            int versionIdx = -1, baseUrlIdx = -1, baseStaticUrlIdx = -1;
            String version, baseUrl, baseStaticUrl;
            while (cursor.moveToNext()) {
                if (versionIdx == -1) {
                    // moduleNameIdx is looked up again because the first loop took it from the
                    // router_entry cursor. versionIdx serves as the sentinel here, since
                    // moduleNameIdx is no longer -1.
                    moduleNameIdx = cursor.getColumnIndex("module_name");
                    versionIdx = cursor.getColumnIndex("module_version");
                    baseUrlIdx = cursor.getColumnIndex("module_base_url");
                    baseStaticUrlIdx = cursor.getColumnIndex("module_base_static_url");
                }
                moduleName = cursor.getString(moduleNameIdx);
                version = cursor.getString(versionIdx);
                baseUrl = cursor.getString(baseUrlIdx);
                baseStaticUrl = cursor.getString(baseStaticUrlIdx);
                module = map.get(moduleName);
                // Metadata only fills in modules that already have route rows; a module_entry row
                // whose name has no routes is skipped and never reaches the callback.
                if (module != null) {
                    module.version = version;
                    module.baseUrl = baseUrl;
                    module.staticBaseUrl = baseStaticUrl;
                }
            }
            cursor.close();
            database.setTransactionSuccessful();
            database.endTransaction();
            Set<String> set = map.keySet();
            // The list follows the HashMap's iteration order, so the DESC ordering of the queries
            // is not kept.
            List<RouterModule> modules = new ArrayList<>();
            for (String key : set) {
                modules.add(map.get(key));
            }
            // Called on the executor thread, after the transaction has ended and both cursors are
            // closed.
            callback.onResult(modules);
        }
    }

}
