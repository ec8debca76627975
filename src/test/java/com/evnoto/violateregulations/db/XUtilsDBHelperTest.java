/*
 * Tests XUtilsDBHelper.createDb on the app's violatedata.db from two starting states. On a fresh
 * install the shipped brand rows must be present, and saved rows must survive reopening. An older
 * version 1 file must gain the newer columns and keep its rows. Rows are written and read back
 * through xUtils DbUtils, the same way the app does it.
 */
package com.evnoto.violateregulations.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;

import com.evnoto.violateregulations.db.entity.CarBrandsData;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class XUtilsDBHelperTest {

    /** Fresh install: the asset database is copied where it is opened; cars and records go round. */
    @Test
    public void freshInstallKeepsBrandsCarsAndRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DbUtils db = XUtilsDBHelper.createDb(app);
        // false means ascending in xUtils' orderBy, so index 0 is the lowest id.
        List<CarBrandsData> brands = db.findAll(Selector.from(CarBrandsData.class).orderBy(CarBrandsData.Column_id, false));
        assertEquals(10, brands.size());
        assertEquals("奥迪", brands.get(0).getName());
        assertEquals("A", brands.get(0).getFletter());
        // The second brand's logo decodes to a 32-pixel-wide image; it is reused as the first
        // car's logo to check that BLOBs come back whole.
        byte[] logo = brands.get(1).getImgbytearray();
        assertEquals(32, BitmapFactory.decodeByteArray(logo, 0, logo.length).getWidth());

        CarInfo first = car("津A12345", logo);
        CarInfo second = car("津B67890", null);
        db.saveBindingId(first);
        db.saveBindingId(second);
        // saveBindingId fills in each generated id, and the ids rise in save order.
        assertTrue(first.get_id() > 0 && second.get_id() > first.get_id());
        for (CarInfo carInfo : new CarInfo[] { first, second }) {
            ViolateDetail detail = new ViolateDetail();
            detail.setCarId(carInfo.get_id());
            // The time text includes the car's id, so the two cars' records differ.
            detail.setViolateTime("2014-05-0" + carInfo.get_id());
            db.save(detail);
        }
        first.setViolateNum("1");
        db.update(first);

        // Another screen opens the database again: no second copy over the saved rows.
        db = XUtilsDBHelper.createDb(app);
        // true sorts by id descending, so the car saved later comes first.
        List<CarInfo> cars = db.findAll(Selector.from(CarInfo.class).orderBy(CarInfo.Column_id, true));
        assertEquals("津B67890", cars.get(0).getVehicleNo());
        CarInfo found = db.findById(CarInfo.class, first.get_id());
        assertEquals("1", found.getViolateNum());
        // The stored logo comes back at full length after reopening.
        assertEquals(logo.length, found.getBrandLogo().length);

        // Deleted as CarInfoMgrAdapter does: the car, then its records.
        db.deleteById(CarInfo.class, first.get_id());
        // Records are removed by carId in a second call, which leaves the other car's record in
        // place.
        db.delete(ViolateDetail.class, WhereBuilder.b(ViolateDetail.Column_carId, "=", first.get_id()));
        assertNull(db.findById(CarInfo.class, first.get_id()));
        assertEquals(0, records(db, first).size());
        assertEquals(1, records(db, second).size());
    }

    /** A version 1 database gets the two flag columns through the upgrade listener. */
    @Test
    public void version1DatabaseIsUpgraded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the databases folder, which may not exist before any database has been opened.
        app.getDatabasePath("violatedata.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("violatedata.db"), null);
        // This table has none of the flag columns that CarInfo now maps, such as the auto query
        // flag.
        old.execSQL("CREATE TABLE T_Car_Info (_id INTEGER PRIMARY KEY AUTOINCREMENT, device_id TEXT, brand_logo BLOB,"
                + " brand_name TEXT, auto_type TEXT, provice TEXT, vehicle_no TEXT, user_name TEXT, pass_word TEXT,"
                + " violate_num TEXT, remarks TEXT, query_date TEXT)");
        old.execSQL("INSERT INTO T_Car_Info (vehicle_no) VALUES (?)", new Object[] { "津C11111" });
        // Marking the file as version 1 is what makes createDb upgrade it instead of treating it
        // as current.
        old.setVersion(1);
        old.close();

        DbUtils db = XUtilsDBHelper.createDb(app);
        // The inserted row got _id 1 from AUTOINCREMENT on an empty table.
        CarInfo carInfo = db.findById(CarInfo.class, 1);
        assertEquals("津C11111", carInfo.getVehicleNo());
        // The added column is null for the old row until the app sets it.
        assertNull(carInfo.getAutoQueryFlag());
        carInfo.setAutoQueryFlag("1");
        db.update(carInfo);
        assertEquals("1", db.findById(CarInfo.class, 1).getAutoQueryFlag());
    }

    private static CarInfo car(String vehicleNo, byte[] logo) {
        CarInfo carInfo = new CarInfo();
        carInfo.setProvice("津");
        carInfo.setVehicleNo(vehicleNo);
        carInfo.setBrandLogo(logo);
        return carInfo;
    }

    /**
     * Sorts by violateTime ascending; each car has only one row here, so the order would matter
     * only for more rows.
     */
    private static List<ViolateDetail> records(DbUtils db, CarInfo carInfo) throws Exception {
        return db.findAll(Selector.from(ViolateDetail.class).where(ViolateDetail.Column_carId, "=", carInfo.get_id())
                .orderBy("violateTime", true));
    }
}
