/*
 * Walks the add-car form from home to what ends up in the database, the home list and the server.
 * Quick mode needs only a plate. Each tap on imageButton_QueryDetail switches between quick mode
 * and account mode, and in account mode the server checks the username and password. TestSupport
 * helpers start the menu, pick up started activities, read stored cars and records, and wait for
 * background work with settle and settleUntil. setUp starts StubServer and marks the guides as
 * seen, so no guide screen gets in the way.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evnoto.stubserver.StubServer;
import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarBrandsData;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.views.adapters.CarBrandsSelectorAdapter;
import com.evnoto.violateregulations.views.widget.AlphabetListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.evnoto.violateregulations.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCarScreenTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        guidesSeen();
    }

    /**
     * Sets the text in one step; the id must belong to an EditText or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The form from home's add icon. */
    static AddCarActivity_ addFromHome(MenuActivity_ menu) {
        // The add icon launches the form, and started builds the activity from that launch.
        menu.findViewById(R.id.addCarImageView).performClick();
        return started(menu, AddCarActivity_.class);
    }

    @Test
    public void quickModeChecksTheFormThenSavesUpperCaseWithTheServerCountAndHomeListsIt() throws Exception {
        MenuActivity_ menu = startMenu();
        AddCarActivity_ form = addFromHome(menu);
        // Saving an empty form stops at the plate tip before any other check.
        form.findViewById(R.id.saveCarInfoButton).performClick();
        assertEquals(form.getString(R.string.addCarCheckautoNumberPlatesTip), ShadowToast.getTextOfLatestToast());
        // The plate is typed in lower case; the stored car later reads A12345.
        type(form, R.id.autoNumberPlatesEditText, "a12345");
        // This switches to account mode, where a username without a password stops at the password
        // tip.
        form.findViewById(R.id.imageButton_QueryDetail).performClick();
        type(form, R.id.usernameEditText, "zhangsan");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        assertEquals(form.getString(R.string.addCarCheckPasswordTip), ShadowToast.getTextOfLatestToast());
        // A short settle gives any background save a chance to run before the test confirms that
        // no car was stored.
        settle(300);
        assertTrue(cars().isEmpty());

        // The second tap returns to quick mode; spinner index 1 later shows up as 大型汽车 on the
        // stored car.
        form.findViewById(R.id.imageButton_QueryDetail).performClick();
        ((Spinner) form.findViewById(R.id.autoTypeSpinner)).setSelection(1);
        form.findViewById(R.id.saveCarInfoButton).performClick();
        // The form finishes at once on save, while the server count and push arrive later, so the
        // next checks wait for up to 10 s.
        assertTrue(form.isFinishing());
        assertTrue(settleUntil(() -> cars().size() == 1 && "2".equals(cars().get(0).getViolateNum()), 10000));
        CarInfo car = cars().get(0);
        // Province 津 appears although none was chosen, and the plate has been upper-cased:
        // "a12345" becomes A12345.
        assertEquals("津A12345大型汽车", car.getProvice() + car.getVehicleNo() + car.getAutoType());
        // The quotes match the plate as a JSON string value in a merged body.
        assertTrue(settleUntil(() -> StubServer.merged().toString().contains("\"A12345\""), 10000));

        // Pausing and resuming home makes it reload its car list, which must then hold the new
        // car.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        ListView home = (ListView) menu.findViewById(R.id.violateCarListView);
        assertTrue(settleUntil(() -> home.getAdapter().getCount() == 1, 5000));
        assertEquals("A12345", ((CarInfo) home.getAdapter().getItem(0)).getVehicleNo());
    }

    @Test
    public void accountModeSavesTheCarAndItsRecordsAndABadAccountSavesNothing() throws Exception {
        MenuActivity_ menu = startMenu();
        ((ViewGroup) menu.findViewById(com.special.ResideMenu.R.id.layout_left_menu)).getChildAt(1).performClick();
        menu.findViewById(R.id.actionbar_rightmenu).performClick();
        AddCarActivity_ form = started(menu, AddCarActivity_.class);
        // Clearing lastCall means the check below sees only what the register link did.
        AppConnect.lastCall = null;
        form.findViewById(R.id.pushUserToRegisterTextview).performClick();
        assertEquals("showBrowser:" + form.getString(R.string.registerUrl), AppConnect.lastCall);

        form.findViewById(R.id.imageButton_QueryDetail).performClick();
        type(form, R.id.autoNumberPlatesEditText, "A12345");
        type(form, R.id.usernameEditText, "zhangsan");
        // A wrong password must end in the invalid-user tip and store nothing.
        type(form, R.id.passwordEditText, "wrong");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        String invalid = form.getString(R.string.addCarInvalidUser);
        assertTrue(settleUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(cars().isEmpty());

        // Only the password changes; the server accepts the account and the form finishes.
        type(form, R.id.passwordEditText, "zs123456");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        assertTrue(settleUntil(form::isFinishing, 10000));
        CarInfo car = cars().get(0);
        // Username and count are joined so that one assertion covers both: the account's car has
        // count 2.
        assertEquals("zhangsan2", car.getUsername() + car.getViolateNum());
        // Account mode also stores the two violation records under the car's id.
        assertEquals(2, records(car.get_id()));
        assertTrue(settleUntil(() -> StubServer.merged().toString().contains("\"zhangsan\""), 10000));
    }

    /** An account-mode save, then a quick-mode car: its count runs without the account's session. */
    @Test
    public void quickCountAfterAnAccountSaveGetsTheSiteCount() throws Exception {
        MenuActivity_ menu = startMenu();
        AddCarActivity_ form = addFromHome(menu);
        form.findViewById(R.id.imageButton_QueryDetail).performClick();
        type(form, R.id.autoNumberPlatesEditText, "B67890");
        type(form, R.id.usernameEditText, "lisi");
        type(form, R.id.passwordEditText, "ls654321");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        assertTrue(settleUntil(form::isFinishing, 10000));

        AddCarActivity_ quick = addFromHome(menu);
        type(quick, R.id.autoNumberPlatesEditText, "C13579");
        quick.findViewById(R.id.saveCarInfoButton).performClick();
        // The quick car is the second one stored, and its count must be 1, the server's answer for
        // C13579.
        assertTrue(settleUntil(() -> cars().size() == 2 && "1".equals(cars().get(1).getViolateNum()), 10000));
    }

    /** After the account-and-plate mismatch tip, saving the corrected plate updates the stored car. */
    @Test
    public void correctingThePlateAfterTheMismatchTipKeepsOneCar() throws Exception {
        AddCarActivity_ form = addFromHome(startMenu());
        form.findViewById(R.id.imageButton_QueryDetail).performClick();
        type(form, R.id.autoNumberPlatesEditText, "A12345");
        type(form, R.id.usernameEditText, "lisi");
        type(form, R.id.passwordEditText, "ls654321");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        // This plate does not belong to the account typed here, so the server answer gives the
        // mismatch tip.
        assertTrue(settleUntil(() -> "用户名和密码与该车牌号不相符，请修改。".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Only the plate changes; the account fields keep their text, so this save passes the
        // server check.
        type(form, R.id.autoNumberPlatesEditText, "B67890");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        assertTrue(settleUntil(form::isFinishing, 10000));
        // A single stored car shows that the rejected attempt left no second row behind.
        assertEquals(1, cars().size());
        assertEquals("B67890lisi", cars().get(0).getVehicleNo() + cars().get(0).getUsername());
    }

    @Test
    public void brandSelectorListsTheAssetBrandsJumpsByLetterAndThePickIsSaved() throws Exception {
        AddCarActivity_ form = addFromHome(startMenu());
        // peek leaves the launch queued so that started can still build the selector; the intent
        // is also needed later to hand the result back.
        form.findViewById(R.id.carbrandsEditText).performClick();
        Intent request = shadowOf(form).peekNextStartedActivity();
        CarBrandsSelectorActivity_ selector = started(form, CarBrandsSelectorActivity_.class);
        AlphabetListView list = (AlphabetListView) selector.findViewById(R.id.carBrandsSelectorListView);
        // The brands load in the background; there are 10, and 奥迪 comes first.
        assertTrue(settleUntil(() -> list.getAdapter().getCount() == 10, 5000));
        assertEquals("奥迪", ((CarBrandsData) list.getAdapter().getItem(0)).getName());
        // A row reused for a brand without a logo shows the default car icon, not the last logo.
        CarBrandsSelectorAdapter brands = new CarBrandsSelectorAdapter(selector, Arrays.asList((CarBrandsData) list.getAdapter().getItem(0), new CarBrandsData()));
        // Row 0 is rendered first and its view is passed as convertView for row 1, the brand
        // without a logo.
        View row = brands.getView(1, brands.getView(0, null, list), list);
        assertEquals(R.drawable.carmgr_icon_defaultcar, shadowOf(((ImageView) row.findViewById(R.id.carBrandsSelectorBrandLogo)).getDrawable()).getCreatedFromResId());
        touchLetter(list, 'X');
        // The touch on X selects position 8, and the touch on C that follows must leave it there.
        assertEquals(8, list.getSelectedItemPosition());
        touchLetter(list, 'C');
        assertEquals(8, list.getSelectedItemPosition());

        // Clicking position 5 picks 丰田 and finishes the selector with a result.
        list.performItemClick(null, 5, 0);
        assertTrue(selector.isFinishing());
        // The result is handed back by hand, paired with the request peeked earlier, because the
        // two activities were built separately.
        shadowOf(form).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals("丰田", ((EditText) form.findViewById(R.id.carbrandsEditText)).getText().toString());
        type(form, R.id.autoNumberPlatesEditText, "C13579");
        form.findViewById(R.id.saveCarInfoButton).performClick();
        // C13579 receives count 1, and the chosen brand's name and logo bytes are stored with the
        // car.
        assertTrue(settleUntil(() -> cars().size() == 1 && "1".equals(cars().get(0).getViolateNum()), 10000));
        assertEquals("丰田", cars().get(0).getBrandName());
        assertEquals(99, cars().get(0).getBrandLogo().length);
    }

    /** A press and release on the letter bar at the right edge. */
    static void touchLetter(AlphabetListView list, char letter) {
        // The bar is split into 26 equal bands and the touch lands in the middle of the letter's
        // band: with a height of 520, 'C' gives (2 + 0.5) * 520 / 26 = 50.
        float y = (letter - 'A' + 0.5f) * list.getHeight() / 26;
        // x is set 2 px from the right edge, where the letter bar sits; a DOWN followed by an UP
        // at the same point makes one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, list.getWidth() - 2, y, 0));
    }
}
