package app.router;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booster's route database, kept by an older version, opens after an upgrade with its tables empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterDbHelperTest {

    @Test
    public void anUpgradeEmptiesTheTables() {
        Application app = ApplicationProvider.getApplicationContext();
        SQLiteDatabase old = new RouterDbHelper(app, "hybooster_router_table", null, 2).getWritableDatabase();
        old.execSQL("insert into router_entry values ('course', '/home', '/home/index.html')");
        old.close();

        SQLiteDatabase db = new RouterManager(app).getDbHelper().getReadableDatabase();
        for (String table : new String[] {"router_entry", "module_entry"}) {
            try (Cursor rows = db.rawQuery("select count(*) from " + table, null)) {
                rows.moveToFirst();
                assertEquals(table, 0, rows.getInt(0));
            }
        }
    }
}
