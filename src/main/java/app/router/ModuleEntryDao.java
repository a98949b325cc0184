/*
 * Stores one metadata row per module (name, version, base URL, static base URL) in the
 * module_entry table. Each public static method only wraps its argument in a Runnable and hands it
 * to RouterManager's executor, so the caller returns before the database changes. Every path goes
 * through RouterManager.getInstance(), so RouterManager.init must already have run. Each task
 * takes the writable database from the shared RouterDbHelper and does its work inside one
 * transaction. endTransaction sits in a finally block, so an exception rolls the change back.
 */
package app.router;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.SQLiteInstrumentation;

public final class ModuleEntryDao {

    /**
     * 保存module信息
     */
    public static void saveModule(ModuleRecord module) {
        RouterManager.getInstance().getExecutor().execute(new SaveModuleTask(module));
    }

    @Instrumented
    public static class SaveModuleTask implements Runnable {
        public ModuleRecord module;

        public SaveModuleTask(ModuleRecord module) {
            this.module = module;
        }

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            // Deleting every row with this name before inserting makes a save act as a replace:
            // saving the same module twice leaves one row holding the later values, not two rows.
            SQLiteInstrumentation.delete(db, "module_entry", "module_name = ?", new String[]{module.moduleName});
            ContentValues values = new ContentValues();
            values.put("module_name", module.moduleName);
            values.put("module_version", module.version);
            values.put("module_base_url", module.baseUrl);
            values.put("module_base_static_url", module.staticBaseUrl);
            SQLiteInstrumentation.insert(db, "module_entry", (String) null, values);
            // Reached only when both the delete and the insert returned without throwing;
            // otherwise endTransaction discards the delete too, so the old row survives a failed
            // save.
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 删除Module信息
     */
    public static void deleteModule(String moduleName) {
        RouterManager.getInstance().getExecutor().execute(new DeleteModuleTask(moduleName));
    }

    @Instrumented
    public static class DeleteModuleTask implements Runnable {
        public String moduleName;

        public DeleteModuleTask(String moduleName) {
            this.moduleName = moduleName;
        }

        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            // Removes rows whose module_name matches exactly; a name with no rows leaves the table
            // unchanged and still commits.
            SQLiteInstrumentation.delete(db, "module_entry", "module_name = ?", new String[]{moduleName});
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 清理所有Module
     */
    public static void clearModules() {
        RouterManager.getInstance().getExecutor().execute(new ClearModuleTask());
    }

    @Instrumented
    public static class ClearModuleTask implements Runnable {
        @Override
        public void run() {
            RouterDbHelper dbHelper = RouterManager.getInstance().getDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            // A null where clause matches every row, so this empties module_entry.
            SQLiteInstrumentation.delete(db, "module_entry", (String) null, null);
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
