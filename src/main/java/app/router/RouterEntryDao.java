/*
 * Stores each module's route table in router_entry, one row per origin URL with its target. The
 * public static methods only queue a task on RouterManager's single executor. Writes therefore
 * happen later, in submission order relative to ModuleEntryDao's tasks and RouterLoadTask. Each
 * task runs in one transaction on the writable database from RouterManager's RouterDbHelper. The
 * finally block ends that transaction, so a failure partway through leaves the previous rows in
 * place.
 */
package app.router;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.SQLiteInstrumentation;

import java.util.Map;
import java.util.Set;

final public class RouterEntryDao {

    /**
     * 保存路由信息
     */
    public static void saveRouters(RouterModule module) {
        RouterManager.getInstance().getExecutor().execute(new SaveRouterTask(module));
    }

    /**
     * 删除路由信息
     */
    public static void deleteRouters(String moduleName) {
        RouterManager.getInstance().getExecutor().execute(new DeleteRouterTask(moduleName));
    }

    /**
     * 清理全部路由信息
     */
    public static void clearRouters() {
        RouterManager.getInstance().getExecutor().execute(new ClearRouterTask());
    }

    @Instrumented
    public static class SaveRouterTask implements Runnable {

        public RouterModule module;

        public SaveRouterTask(RouterModule module) {
            this.module = module;
        }

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            // A null module still commits an empty transaction, leaving the table unchanged.
            if (this.module != null) {
                // Removing the module's old rows first makes a save replace its whole route set,
                // so a route dropped from the new map disappears instead of lingering.
                SQLiteInstrumentation.delete(db, "router_entry", "module_name= ?", new String[]{this.module.name});
                // With a null or empty route map the module keeps no rows at all. RouterLoadTask
                // builds modules only from router_entry rows, so such a module is not returned by
                // loadRouters even if its module_entry row exists.
                if (module.routes != null && module.routes.size() > 0) {
                    Set<Map.Entry<String, String>> entries = module.routes.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        ContentValues values = new ContentValues();
                        values.put("module_name", module.name);
                        values.put("origin_url", entry.getKey());
                        values.put("target_url", entry.getValue());
                        // All inserts share the surrounding transaction, so a module with 50
                        // routes is written as one commit rather than 50.
                        SQLiteInstrumentation.insert(db, "router_entry", null, values);
                    }
                }
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Instrumented
    public static class DeleteRouterTask implements Runnable {

        public String moduleName;

        public DeleteRouterTask(String moduleName) {
            this.moduleName = moduleName;
        }

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            SQLiteInstrumentation.delete(db, "router_entry", "module_name= ?", new String[]{moduleName});
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Instrumented
    public static class ClearRouterTask implements Runnable {

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            // A null where clause and null arguments delete every route of every module.
            SQLiteInstrumentation.delete(db, "router_entry", null, null);
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
