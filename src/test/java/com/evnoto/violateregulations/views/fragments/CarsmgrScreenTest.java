/*
 * Checks the car management screen reached from the left side menu: editing a stored car through
 * AddCarActivity_, and deleting a car behind a confirmation dialog. Cars are put in the database
 * with storeCar before the menu starts and are read back with cars() and records(). Each test
 * therefore checks the stored rows as well as what the list shows.
 */
package com.evnoto.violateregulations.views.fragments;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.views.activitys.AddCarActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.evnoto.violateregulations.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarsmgrScreenTest {

    @Before
    public void setUp() throws Exception {
        com.evnoto.stubserver.StubServer.start();
        guidesSeen();
    }

    /** The management screen from the left menu, its rows laid out. */
    static ListView openCarsmgr(MenuActivity_ menu, int count) throws Exception {
        ((ViewGroup) menu.findViewById(com.special.ResideMenu.R.id.layout_left_menu)).getChildAt(1).performClick();
        // Waits for laid-out child views, not for the adapter count, because the tests click
        // buttons inside the rows. count must equal the number of stored cars, or the wait fails
        // after 5000 ms.
        assertTrue(settleUntil(() -> menu.findViewById(R.id.carsMgrListView) != null
                && ((ListView) menu.findViewById(R.id.carsMgrListView)).getChildCount() == count, 5000));
        return (ListView) menu.findViewById(R.id.carsMgrListView);
    }

    @Test
    public void editFillsTheFormAndUpdatesTheSameRow() throws Exception {
        CarInfo car = storeCar("B67890", null, null, 0);
        car.setAutoType("教练汽车");
        car.setProvice("京");
        // The type and province are written to the database before the menu starts, so the form
        // can only show them by loading the stored car.
        XUtilsDBHelper.createDb(RuntimeEnvironment.getApplication()).update(car);
        MenuActivity_ menu = startMenu();
        openCarsmgr(menu, 1).getChildAt(0).findViewById(R.id.carEditBtn).performClick();
        AddCarActivity_ form = started(menu, AddCarActivity_.class);
        EditText plate = (EditText) form.findViewById(R.id.autoNumberPlatesEditText);
        // The form fills its fields after it is built, so the plate is polled instead of being
        // read at once.
        assertTrue(settleUntil(() -> "B67890".equals(plate.getText().toString()), 5000));
        assertEquals(form.getString(R.string.addCarFunctionNameForEdit), ((TextView) form.findViewById(R.id.actionbar_functionname)).getText());

        ((EditText) form.findViewById(R.id.remarksEditText)).setText("new");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        // The test polls until the remark reaches the stored row. The size and id checks then
        // prove that the save updated that row and added no second car. The joined province and
        // type prove that the loaded fields were saved back unchanged.
        assertTrue(settleUntil(() -> "new".equals(cars().get(0).getRemarks()), 5000));
        assertEquals(1, cars().size());
        assertEquals(car.get_id(), cars().get(0).get_id());
        assertEquals("京教练汽车", cars().get(0).getProvice() + cars().get(0).getAutoType());
    }

    /** A car with an account opens with the account toggle on and its thumb laid out over the toggle. */
    @Test
    public void editingAnAccountCarOpensInAccountMode() throws Exception {
        storeCar("A12345", "zhangsan", "zs123456", 0);
        MenuActivity_ menu = startMenu();
        openCarsmgr(menu, 1).getChildAt(0).findViewById(R.id.carEditBtn).performClick();
        AddCarActivity_ form = started(menu, AddCarActivity_.class);
        CompoundButton toggle = (CompoundButton) form.findViewById(R.id.toggleButton_QueryDetail);
        // The toggle turns on once the account fields are loaded; the extra 300 ms let the thumb
        // image move to the toggle's left edge before the two positions are compared.
        assertTrue(settleUntil(toggle::isChecked, 5000));
        settle(300);
        assertEquals(toggle.getLeft(), form.findViewById(R.id.imageButton_QueryDetail).getLeft());
    }

    @Test
    public void deleteRemovesTheCarAndItsRecordsOnlyAfterConfirming() throws Exception {
        // The last argument of storeCar is the number of records stored for that car, as the
        // records() checks below show: one for the kept car and two for the deleted one.
        CarInfo kept = storeCar("C13579", null, null, 1);
        CarInfo deleted = storeCar("A12345", null, null, 2);
        ListView list = openCarsmgr(startMenu(), 2);
        View row = list.getChildAt(0);
        // The car stored last is the first row.
        assertEquals("A12345", ((TextView) row.findViewById(R.id.vehicleNo)).getText());

        row.findViewById(R.id.carDelBtn).performClick();
        // Cancelling must leave both cars and the two records of the car to be deleted in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(200);
        assertEquals(2, cars().size());
        assertEquals(2, records(deleted.get_id()));

        // The same row view is clicked again. After confirming, that car and only its records are
        // gone, and the adapter shrinks to one row.
        row.findViewById(R.id.carDelBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(200);
        assertEquals(1, cars().size());
        assertEquals(kept.get_id(), cars().get(0).get_id());
        assertEquals(0, records(deleted.get_id()));
        assertEquals(1, records(kept.get_id()));
        assertEquals(1, list.getAdapter().getCount());
    }
}
