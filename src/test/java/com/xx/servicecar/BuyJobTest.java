package com.xx.servicecar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xx.servicecar.activity.DetailCarActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MyCollectActivity;
import com.xx.servicecar.activity.SearchCarActivity;
import com.xx.servicecar.activity.SelectCarTypeActivity;
import com.xx.servicecar.activity.SelectCityActivity;
import com.xx.servicecar.activity.ServiceRentActivity;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.fragment.BuyCarFragment;
import com.xx.servicecar.model.CommentSelectBean;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.widget.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import xx.com.sidebar.model.CharacterParser;
import xx.com.sidebar.model.CommentBean;
import xx.com.sidebar.model.PinyinComparator;
import xx.com.sidebar.model.SortModel;
import xx.com.sidebar.widget.SideBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-6: home, search, buy a truck (filters, detail, favourite, share) and favourites. */
public class BuyJobTest extends AppTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Shared counter for phone numbers and licence numbers; it starts from the clock so its values
     * differ from run to run.
     */
    private static long serial = System.nanoTime() % 100000000L;

    /**
     * ButterKnife ignores clicks until a runnable it posts has run; a test that ends right after
     * such a click leaves it waiting for a looper that is cleared, so it is released here.
     */
    // ---- setup straight against the stand-in ----

    /** The answer's data (a failed answer fails the test); a POST carries one picture. */
    private static JsonElement api(String method, String path, Object... kv) throws IOException {
        // Each pair in kv becomes a query parameter, so kv must have an even length; an odd length
        // fails with an index error at kv[i + 1].
        HttpUrl.Builder url = HttpUrl.parse("http://127.0.0.1:8089" + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            // Values go through String.valueOf, so numbers and JsonElements are sent as their
            // text, e.g. a JsonElement holding 42 is sent as 42.
            url.addQueryParameter((String) kv[i], String.valueOf(kv[i + 1]));
        }
        // Every method other than GET sends the same three-byte picture as part "file", including
        // DELETE.
        RequestBody body = method.equals("GET") ? null : new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "truck.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        // try-with-resources closes the response even when the assertion below fails.
        try (Response response = HTTP.newCall(new Request.Builder().url(url.build()).method(method, body).build()).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer.get("data");
        }
    }

    /** Registers a new phone (password 123456) and returns it. */
    private static String newUser() throws IOException {
        // Gives 139 plus the counter padded to eight digits, e.g. a counter of 12345678 becomes
        // 12345679 and the phone 13912345679; numbers repeat only after the counter wraps past
        // 100000000.
        String phone = "139" + String.format("%08d", ++serial % 100000000L);
        api("POST", "/mobile/consumerUser/register", "sysUser.loginName", phone, "sysUser.password", "123456");
        return phone;
    }

    private static String token(String phone) throws IOException {
        return api("POST", "/mobile/authority/do_login", "loginName", phone, "password", "123456")
                .getAsJsonObject().get("token").getAsString();
    }

    /** Puts a truck of the seller on shelf (the stand-in reviews at once); returns its sale. */
    private static JsonObject sell(String token, String words, long model, double price, String licenceDate,
                                   long county) throws IOException {
        // The province and city ids come from the county id by cutting digits, e.g. county 130202
        // gives province 130000 and city 130200; the licence number takes a fresh counter value so
        // no two sales share one.
        api("POST", "/mobile/truckApproval/do_mobileCustomerSell", "token", token,
                "truckBase.licenceNo", "测" + (++serial % 100000), "truckBase.vehicleModel.id", model,
                "truckBase.expectedPrice", price, "truckBase.licenceDate", licenceDate, "truckBase.otherInfo", words,
                "truckBase.organizationProvince.id", county / 10000 * 10000,
                "truckBase.organizationCity.id", county / 100 * 100, "truckBase.organizationCounty.id", county);
        // The sale is read back by searching its words, one row; when several sales share the
        // words, callers that use the returned sale rely on the search listing the newest sale
        // first.
        return api("GET", "/mobile/truckSell/do_findSellTruckAll", "keyWords", words, "rows", 1)
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * The count of the seller's unread system messages; the detail test uses it to see that a buy
     * request reached the seller.
     */
    private static int unread(String token) throws IOException {
        return api("GET", "/mobile/systemMsg/do_countUnReadSystemMsg", "token", token).getAsInt();
    }

    // ---- screen helpers ----

    /** Opens a screen; what was started before it is of no more interest. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the screen visible, so the first requests are
        // already sent when open returns.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Drains every start the screen made during setup, such as permission requests, so started
        // later returns only what a tap caused.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            continue;
        }
        return screen;
    }

    /** Taps a view and lets the looper run, as ButterKnife takes no second tap before that. */
    private static void tap(View view) {
        view.performClick();
        // Runs posted work at once, which also lets ButterKnife take the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Object> items(AdapterView<?> list) {
        List<Object> items = new ArrayList<>();
        // A list with no adapter yet counts as empty instead of failing, so waitFor conditions can
        // poll before the first answer.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped, so a footer or placeholder row the adapter answers with null
            // does not count as a row.
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    private static List<MainCarBean> rows(AdapterView<?> list) {
        List<MainCarBean> rows = new ArrayList<>();
        for (Object item : items(list)) {
            // Casts each item, so this helper only fits the truck lists; a list of other beans
            // fails with ClassCastException.
            rows.add((MainCarBean) item);
        }
        return rows;
    }

    private static List<Long> sellIds(AdapterView<?> list) {
        List<Long> ids = new ArrayList<>();
        for (MainCarBean row : rows(list)) {
            ids.add(row.truckSellId);
        }
        return ids;
    }

    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (Object item : items(list)) {
            // The pickers show either SortModel or CommentBean; any other item type fails the
            // cast.
            names.add(item instanceof SortModel ? ((SortModel) item).getName() : ((CommentBean) item).name);
        }
        return names;
    }

    private static void click(AdapterView<?> list, int position) {
        // The row view is built fresh from the adapter, and the position is passed as the id too,
        // as the listeners here only read the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The user drags the list at its last row, where RefreshLayout asks for the next page. */
    private static void dragAtEnd(Activity screen) throws Exception {
        RefreshLayout refresh = screen.findViewById(R.id.swipeRefresh);
        ListView list = screen.findViewById(R.id.swipe_list);
        // n counts every adapter row, so the scroll below reports the whole list as visible with
        // its last row on screen.
        int n = list.getAdapter().getCount();
        // First visible 0, visible count n, total n: the last row counts as visible, which is when
        // RefreshLayout may load the next page.
        refresh.onScroll(list, 0, n, n);
        // A touch scroll followed by idle is the user lifting the finger at the end, the moment
        // RefreshLayout checks for loading.
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Waits until the page request is answered and its rows are in the adapter.
        settle();
    }

    /** Taps a filter bar entry and picks a cell of the popup it shows. */
    private static void pickFromPopup(Activity screen, int entry, int cell) throws Exception {
        tap(screen.findViewById(entry));
        // The popup is read as the latest one the application showed, so the entry tap must open
        // it before this line.
        click((GridView) latestPopup().getContentView().findViewById(R.id.gridView), cell);
        settle();
    }

    /** Lets a frame pass, so views lay out again. */
    private static void frame() {
        // Moves the looper's clock ahead as well as running posted work, so delayed layout and
        // frame callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next screen the app started, past the permission requests of the location screens. */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Location screens ask for permissions by starting a request screen; those starts are
        // skipped and null is returned when nothing else was started.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    private static void touchLetter(SideBar sideBar, int letter) {
        // The sidebar is split into 27 equal slots and the touch lands in the middle of slot
        // letter, e.g. letter 9 on a 270 px sidebar gives y = 9.5 * 270 / 27 = 95.
        float y = (letter + 0.5f) * sideBar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        // Down then up at one point, at x 5 inside the sidebar, both with the current uptime.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        frame();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Reads the target class of an explicit intent; an intent without a component fails
            // with a NullPointerException.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ---- job 4: home and search ----

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void homeShowsBannersEntrancesMainTrucksBrandsAndUnreadCount() throws Exception {
        // A fresh user, so the unread count and the sale belong to this test only.
        String phone = newUser();
        String token = login(phone, "123456").token;
        // County 130202 places the sale in province 130000 and city 130200; model 40101 is
        // expected to list under the brand picked below.
        long sellId = sell(token, "h10home" + System.nanoTime(), 40101, 12, "2022-01-01", 130202)
                .get("truckSellId").getAsLong();
        MainActivity main = open(MainActivity.class, new Intent());
        // The banner's first child is its ViewPager, whose adapter holds the banner pages.
        ViewPager banner = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.banner)).getChildAt(0);
        GridView mainCars = main.findViewById(R.id.gridView);
        ListView brands = main.findViewById(R.id.pinnedHeaderListView);
        TextView count = main.findViewById(R.id.tv_message_count);
        // The count only becomes visible once the unread answer arrives, so all four answers are
        // in when this returns.
        waitFor(() -> banner.getAdapter() != null && mainCars.getAdapter() != null && brands.getAdapter() != null
                && count.getVisibility() == View.VISIBLE);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(String.valueOf(unread(token)), count.getText().toString());
        assertTrue(sellIds(mainCars).contains(sellId));

        banner.requestLayout();                                     // Robolectric lays the pages out on a frame
        frame();
        // A banner page opens a web screen.
        banner.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class, classOf(started(main)));
        tap(main.findViewById(R.id.tv_rent));
        assertEquals(ServiceRentActivity.class, classOf(started(main)));
        // The sale's position is looked up among the main trucks, as other sales may be listed
        // around it.
        click(mainCars, sellIds(mainCars).indexOf(sellId));
        assertEquals(sellId, started(main).getLongExtra("truckSellId", 0));

        // A brand opens the buy tab listing only that brand.
        assertEquals(Arrays.asList("重汽", "东风", "福田", "解放", "陕汽"), names(brands));
        // Position 4 is the brand 陕汽 in the order asserted above.
        click(brands, 4);
        // The brand opens a new MainActivity on its buy tab, built from the intent the home screen
        // started.
        MainActivity buyTab = open(MainActivity.class, started(main));
        waitFor(() -> buyTab.findViewById(R.id.swipe_list) != null);
        ListView list = buyTab.findViewById(R.id.swipe_list);
        // The buy tab loads its fragment and list after the first answer, so the list is waited
        // for before its rows.
        waitFor(() -> rows(list).size() > 0);
        assertEquals("陕汽", ((TextView) buyTab.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(sellIds(list).contains(sellId));
        for (MainCarBean row : rows(list)) {
            assertEquals("陕汽", row.vehicleBrand.name);
        }
    }

    @Test
    public void homeWithoutLoginHidesCountAndAsksToLogIn() throws Exception {
        // No login here: the test starts with no stored user.
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        // Without a user the unread count stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());
        tap(main.findViewById(R.id.rl_message));
        assertEquals(LoginActivity.class, classOf(started(main)));
        tap(main.findViewById(R.id.tv_rent));
        assertEquals(LoginActivity.class, classOf(started(main)));
    }

    @Test
    public void homeRentAndLicenceAskToLogInAgainOnceTheLoginEnded() throws Exception {
        String phone = newUser();
        login(phone, "123456");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = home.get();
        settle();
        tap(main.findViewById(R.id.tv_rent));
        assertEquals(ServiceRentActivity.class, classOf(started(main)));

        token(phone);                                               // a login elsewhere ends this one
        home.pause().resume();                                      // home's unread count is answered 502
        settle();
        // After the 502 answer the app keeps the user but empties its token.
        assertEquals("", DBManager.getInstance(main).loadUserData().token);
        // With the emptied token the licence and rent entries both lead to the login screen.
        tap(main.findViewById(R.id.tv_carlicense));
        assertEquals(LoginActivity.class, classOf(started(main)));
        tap(main.findViewById(R.id.tv_rent));
        assertEquals(LoginActivity.class, classOf(started(main)));
    }

    @Test
    public void searchFindsByWordsPagesAndKeepsHistory() throws Exception {
        // The nanoTime suffix keeps these words to this test's sales.
        String words = "h10search" + System.nanoTime();
        String token = token(newUser());
        // Eleven sales are one more than a page of ten, so a second page holds one row.
        for (int i = 0; i < 11; i++) {
            sell(token, words, 10101, 20 + i, "2020-01-01", 130102);
        }
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.et_search));
        SearchCarActivity search = open(SearchCarActivity.class, started(main));
        EditText field = search.findViewById(R.id.et_search);
        ListView list = search.findViewById(R.id.swipe_list);
        // onEditorAction reads the focused view, so the field is made current first.
        shadowOf(search).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);         // no words: nothing is asked
        settle();
        assertEquals(null, list.getAdapter());
        // Six searches that find nothing, all of which go into the history.
        for (int i = 1; i <= 6; i++) {
            field.setText("h10none" + i);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        settle();
        // Only the latest answer is shown, and it is empty.
        assertEquals("没有数据", ((TextView) search.findViewById(R.id.hint_tv)).getText().toString());
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds ten rows.
        waitFor(() -> rows(list).size() == 10);
        server.setDown(true);                                       // a failed next page is asked for again
        dragAtEnd(search);
        server.setDown(false);
        // The same page is asked for again and brings the eleventh row.
        dragAtEnd(search);
        assertEquals(11, rows(list).size());
        // A drag past the last page adds nothing.
        dragAtEnd(search);
        assertEquals(11, rows(list).size());

        // The history keeps the newest six words, newest first; a tap searches again.
        SearchCarActivity again = open(SearchCarActivity.class, new Intent());
        // Seven searches with words were made; the empty search is not kept and the oldest,
        // h10none1, is dropped, leaving six.
        GridView history = again.findViewById(R.id.gv);
        assertEquals(Arrays.asList(words, "h10none6", "h10none5", "h10none4", "h10none3", "h10none2"),
                items(history));
        // Tapping a history word searches it again on the same screen.
        click(history, 0);
        ListView found = again.findViewById(R.id.swipe_list);
        waitFor(() -> rows(found).size() == 10);
        // Clearing the history leaves a new search screen with no history adapter.
        tap(again.findViewById(R.id.tv_search_delete));
        assertEquals(null, open(SearchCarActivity.class, new Intent()).<GridView>findViewById(R.id.gv).getAdapter());
    }

    // ---- job 5: buy a truck ----

    @Test
    public void buyTabPagesAndFiltersByPriceAgeBrandAndCity() throws Exception {
        String words = "h10buy" + System.nanoTime();
        String token = token(newUser());
        // Ten sales at price 25 from 2020, all model 10101 in county 130102.
        for (int i = 0; i < 10; i++) {
            sell(token, words, 10101, 25, "2020-01-01", 130102);
        }
        // Sale a: price 12, licensed 2022, county 130202; sale b: price 40, licensed 2012, county
        // 370102.
        long a = sell(token, words, 40101, 12, "2022-01-01", 130202).get("truckSellId").getAsLong();
        long b = sell(token, words, 50101, 40, "2012-01-01", 370102).get("truckSellId").getAsLong();
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbt_buycar));
        waitFor(() -> main.findViewById(R.id.swipe_list) != null);
        ListView list = main.findViewById(R.id.swipe_list);
        waitFor(() -> rows(list).size() == 10);
        // b was posted after a and both fit the first page, with b listed first: newest first.
        assertTrue(sellIds(list).indexOf(b) >= 0 && sellIds(list).indexOf(b) < sellIds(list).indexOf(a));
        dragAtEnd(main);
        // The drag loads a second page onto the first.
        assertTrue(rows(list).size() > 10);

        pickFromPopup(main, R.id.ll_car_price, 6);                 // 30万以上
        // Cell 6 keeps prices of 30 and up, so b at 40 stays and a at 12 goes.
        assertTrue(sellIds(list).contains(b) && !sellIds(list).contains(a));
        for (MainCarBean row : rows(list)) {
            assertTrue(row.expectedPrice.doubleValue() >= 30);
        }
        dragAtEnd(main);                                            // the end of this short list
        pickFromPopup(main, R.id.ll_car_price, 5);                 // 20-30万: more than a page again
        waitFor(() -> rows(list).size() == 10);
        dragAtEnd(main);
        assertTrue(rows(list).size() > 10);
        pickFromPopup(main, R.id.ll_car_price, 0);                 // 不限
        // With price back to any, cell 5 of the age popup keeps trucks licensed eight or more
        // years ago: b from 2012 stays, a from 2022 goes.
        pickFromPopup(main, R.id.ll_car_year, 5);                  // 8年以上
        assertTrue(sellIds(list).contains(b) && !sellIds(list).contains(a));

        tap(main.findViewById(R.id.ll_car_type));
        Intent typeIntent = started(main);
        // The brand picker is opened from the intent the filter bar started, so its result can be
        // handed back with the same intent.
        SelectCarTypeActivity type = open(SelectCarTypeActivity.class, typeIntent);
        ListView brands = type.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> brands.getAdapter() != null);
        // Looked up by name, as the brand order is asserted elsewhere.
        click(brands, names(brands).indexOf("福田"));
        ListView series = type.findViewById(R.id.list_city);
        waitFor(() -> series.getAdapter() != null);
        // The series drawer starts with an any entry followed by the brand's series.
        assertEquals(Arrays.asList("不限", "欧曼EST"), names(series));
        click(series, 0);
        // Robolectric does not deliver results by itself, so the picker's result intent is passed
        // to the buy tab as if the picker had finished.
        shadowOf(main).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        settle();
        assertEquals("福田", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
        // b (model 50101) must be among the rows, and every row carries the picked brand.
        assertTrue(sellIds(list).contains(b));
        for (MainCarBean row : rows(list)) {
            assertEquals("福田", row.vehicleBrand.name);
        }

        tap(main.findViewById(R.id.ll_car_address));
        Intent cityIntent = started(main);
        SelectCityActivity city = open(SelectCityActivity.class, cityIntent);
        ListView provinces = city.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> provinces.getAdapter() != null);
        // Province, then city, then district: each tap loads the next level into the same list.
        click(provinces, names(provinces).indexOf("山东省"));
        ListView cities = city.findViewById(R.id.list_city);
        waitFor(() -> names(cities).contains("济南市"));
        click(cities, names(cities).indexOf("济南市"));
        waitFor(() -> names(cities).contains("历下区"));
        click(cities, names(cities).indexOf("历下区"));
        // The city picker's result goes back to the buy tab the same way as the brand picker's.
        shadowOf(main).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        settle();
        assertEquals("历下区", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        // b's county 370102 must match the picked district, and every row carries it.
        assertTrue(sellIds(list).contains(b));
        for (MainCarBean row : rows(list)) {
            assertEquals("历下区", row.organizationCounty.name);
        }

        // On top of the kept brand and district, cell 1 is a price range no sale fits.
        pickFromPopup(main, R.id.ll_car_price, 1);                 // 5万以下: nothing left
        // An empty answer shows the no-data view.
        waitFor(() -> main.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void buyTabAsksAFailedPageAgainAndAnEmptyFilterClearsTheListUntilRefresh() throws Exception {
        String token = token(newUser());
        for (int i = 0; i < 11; i++) {
            // Each sale gets its own words, so this test's trucks are not found by one search.
            sell(token, "h10again" + System.nanoTime(), 10101, 25, "2020-01-01", 130102);
        }
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbt_buycar));
        waitFor(() -> main.findViewById(R.id.swipe_list) != null);
        ListView list = main.findViewById(R.id.swipe_list);
        waitFor(() -> rows(list).size() == 10);
        server.setDown(true);
        // The failed second page leaves the list at its first ten rows.
        dragAtEnd(main);                                            // page 2 fails
        server.setDown(false);
        dragAtEnd(main);
        List<Long> twoPages = new ArrayList<>();
        for (JsonElement sale : api("GET", "/mobile/truckSell/do_findSellTruckAll", "rows", 20).getAsJsonArray()) {
            twoPages.add(sale.getAsJsonObject().get("truckSellId").getAsLong());
        }
        // The app's two pages must equal them exactly: the page asked for again is neither skipped
        // nor repeated.
        assertEquals(twoPages, sellIds(list));

        pickFromPopup(main, R.id.ll_car_year, 5);                  // 8年以上
        tap(main.findViewById(R.id.ll_car_address));
        // The city picker is not opened; its result is made here from the three extras under the
        // keys the buy tab reads.
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(410000, "河南省"))
                .putExtra("secondComeBean", new CommentBean(410100, "郑州市"))
                .putExtra("thirdComBean", new CommentBean(410102, "中原区")));
        settle();
        // No sale fits the age filter together with this district, so the list is emptied.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data).getVisibility());
        assertEquals(0, rows(list).size());

        // A refresh after the empty result drops the filters, and the bar shows them dropped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // onRefresh is called on each buy tab fragment as a pull-down refresh would.
            if (tab instanceof BuyCarFragment) {
                ((BuyCarFragment) tab).onRefresh();
            }
        }
        settle();
        // The refresh drops the filters and loads the first page again.
        assertEquals(twoPages.subList(0, 10), sellIds(list));
        assertEquals("地区", text(main, R.id.tv_address));
        // The address label is back to its default, and the age popup marks its first cell, any
        // age, as picked.
        tap(main.findViewById(R.id.ll_car_year));
        GridView ages = latestPopup().getContentView().findViewById(R.id.gridView);
        assertTrue(((CommentSelectBean) ages.getAdapter().getItem(0)).isSelect);
    }

    @Test
    public void detailShowsTruckTogglesFavouriteSendsBuyRequestAndShares() throws Exception {
        String sellerToken = token(newUser());
        // County 130104 places the sale in province 130000 and city 130100.
        JsonObject sale = sell(sellerToken, "h10detail" + System.nanoTime(), 20101, 18, "2019-01-01", 130104);
        long sellId = sale.get("truckSellId").getAsLong();
        // The buyer logs in through the app, so the detail screen reads this token.
        String token = login(newUser(), "123456").token;
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbt_buycar));
        waitFor(() -> main.findViewById(R.id.swipe_list) != null);
        ListView list = main.findViewById(R.id.swipe_list);
        waitFor(() -> sellIds(list).contains(sellId));
        click(list, sellIds(list).indexOf(sellId));
        DetailCarActivity detail = open(DetailCarActivity.class, started(main));
        View deal = detail.findViewById(R.id.btn_deal);
        waitFor(() -> deal.getVisibility() == View.VISIBLE);
        ViewGroup pages = detail.findViewById(R.id.webView);
        // The page is the last child of the container.
        WebView page = (WebView) pages.getChildAt(pages.getChildCount() - 1);
        // The page address is web_url plus the detail path with the sale id, the base id and the
        // buyer's token.
        assertEquals(detail.getString(R.string.web_url) + "/wxqy/index#/cPage/cCarListDetail?truckSellId=" + sellId
                + "&truckBaseId=" + sale.get("truckBaseId").getAsLong() + "&token=" + token, shadowOf(page).getLastLoadedUrl());

        tap(detail.findViewById(R.id.iv_title_Right1));
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(sellId, api("GET", "/mobile/truckCollection/do_findTruckCollection", "token", token)
                .getAsJsonArray().get(0).getAsJsonObject().get("truckSellId").getAsLong());
        tap(detail.findViewById(R.id.iv_title_Right1));
        waitFor(() -> "取消成功".equals(toast()));
        assertEquals(0, api("GET", "/mobile/truckCollection/do_findTruckCollection", "token", token).getAsJsonArray().size());
        // The screen sets RESULT_OK once the favourite changed, which the favourites list reloads
        // on.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Taken before the buy request, so the rise by one can be checked below.
        int sellerUnread = unread(sellerToken);
        tap(deal);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        assertEquals("400-800-1234", text(latestPopup().getContentView(), R.id.dial));
        // The buy request adds one unread message for the seller.
        assertEquals(sellerUnread + 1, unread(sellerToken));

        tap(detail.findViewById(R.id.iv_title_Right));
        // The share button offers two platforms in a dialog.
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, platforms.getListView().getAdapter().getCount());
        // The first platform starts a chooser whose wrapped intent carries the shared text.
        shadowOf(platforms).clickOnItem(0);
        Intent shared = started(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("truckSellId=" + sellId));
        assertEquals("分享成功", toast());
    }

    @Test
    public void detailRefusesOffShelfOwnTruckAndLoggedOutUser() throws Exception {
        String seller = newUser();
        String sellerToken = token(seller);
        JsonObject sale = sell(sellerToken, "h10own" + System.nanoTime(), 30101, 28, "2021-01-01", 410105);
        // The same intent opens the detail three times below.
        Intent intent = new Intent().putExtra("truckSellId", sale.get("truckSellId").getAsLong());
        DetailCarActivity detail = open(DetailCarActivity.class, intent);
        waitFor(() -> detail.findViewById(R.id.btn_deal).getVisibility() == View.VISIBLE);
        // Without a logged-in user the favourite button leads to the login screen.
        tap(detail.findViewById(R.id.iv_title_Right1));
        assertEquals(LoginActivity.class, classOf(started(detail)));

        // The seller logs in through the app, so the next detail screen belongs to the truck's own
        // seller.
        String appToken = login(seller, "123456").token;
        DetailCarActivity own = open(DetailCarActivity.class, intent);
        waitFor(() -> own.findViewById(R.id.btn_deal).getVisibility() == View.VISIBLE);
        // The seller cannot ask to buy the own truck.
        tap(own.findViewById(R.id.btn_deal));
        waitFor(() -> "不能购买自己发布的车辆".equals(toast()));

        // Deleting the truck takes it off shelf.
        api("DELETE", "/mobile/truckBaseInfo/do_deleteMyTruck/" + sale.get("truckBaseId").getAsLong(),
                "token", appToken);
        // An off-shelf sale makes the detail screen show a toast and finish.
        DetailCarActivity gone = open(DetailCarActivity.class, intent);
        waitFor(() -> "该商品已下架".equals(toast()));
        assertTrue(gone.isFinishing());
    }

    @Test
    public void detailShowsOnePageAndClosesOnBackOnly() throws Exception {
        JsonObject sale = sell(token(newUser()), "h10keys" + System.nanoTime(), 30101, 28, "2021-01-01", 410105);
        ActivityController<DetailCarActivity> controller;
        synchronized (server) { // the stand-in answers the detail once the first resume is over
            controller = Robolectric.buildActivity(DetailCarActivity.class,
                    new Intent().putExtra("truckSellId", sale.get("truckSellId").getAsLong())).setup();
            // No page exists before the answer.
            assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.webView)).getChildCount());
        }
        DetailCarActivity detail = controller.get();
        ViewGroup pages = detail.findViewById(R.id.webView);
        waitFor(() -> detail.findViewById(R.id.btn_deal).getVisibility() == View.VISIBLE);
        // The answer adds one page, once.
        assertEquals(1, pages.getChildCount());
        String url = shadowOf((WebView) pages.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url.contains("&truckBaseId=" + sale.get("truckBaseId").getAsLong() + "&"));
        // A pause and resume adds no second page and loads no other address.
        controller.pause().resume();
        assertEquals(1, pages.getChildCount());
        assertEquals(url, shadowOf((WebView) pages.getChildAt(0)).getLastLoadedUrl());
        // Only the back key finishes the screen; other keys leave it open.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(detail.isFinishing());
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    // ---- job 6: favourites ----

    @Test
    public void favouritesPageOpenAndDelete() throws Exception {
        String words = "h10fav" + System.nanoTime();
        String sellerToken = token(newUser());
        String token = login(newUser(), "123456").token;
        // This sale is favourited and then deleted, so it is an off-shelf favourite.
        JsonObject off = sell(sellerToken, words, 20201, 9, "2018-01-01", 110105);
        api("POST", "/mobile/truckCollection/do_addTruckCollection", "token", token, "truckSell.id", off.get("truckSellId"));
        api("DELETE", "/mobile/truckBaseInfo/do_deleteMyTruck/" + off.get("truckBaseId").getAsLong(), "token", sellerToken);
        List<Long> all = new ArrayList<>(Collections.singletonList(off.get("truckSellId").getAsLong()));
        // Each new sale goes to the front of all and is favourited, so all ends newest first with
        // the off-shelf sale last, twelve ids in all.
        for (int i = 0; i < 11; i++) {
            all.add(0, sell(sellerToken, words, 20201, 10 + i, "2018-01-01", 110105).get("truckSellId").getAsLong());
            api("POST", "/mobile/truckCollection/do_addTruckCollection", "token", token, "truckSell.id", all.get(0));
        }
        // No app login here: the login call above stored the buyer's user, which the favourites
        // screen reads.
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.rbt_My));
        waitFor(() -> main.findViewById(R.id.rl_collect) != null);
        tap(main.findViewById(R.id.rl_collect));
        MyCollectActivity collect = open(MyCollectActivity.class, started(main));
        ListView list = collect.findViewById(R.id.swipe_list);
        waitFor(() -> rows(list).size() == 10);
        dragAtEnd(collect);
        assertEquals(all, sellIds(list));

        // Position 11 is the off-shelf sale.
        click(list, 11);
        assertEquals("商品已下架", toast());
        // An off-shelf favourite opens nothing.
        assertEquals(null, started(collect));
        // A long press on the first row asks to confirm deletion in a popup.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals("确定删除吗？", text(latestPopup().getContentView(), R.id.dial));
        latestPopup().getContentView().findViewById(R.id.pop_ok).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        // After deletion the list is loaded again without the first favourite.
        waitFor(() -> sellIds(list).equals(all.subList(1, 11)));

        // Dropping the favourite on the detail screen reloads the list on return.
        click(list, 0);
        // Row 0 is now all.get(1); its detail is opened from the intent the list started.
        Intent opened = started(collect);
        DetailCarActivity detail = open(DetailCarActivity.class, opened);
        waitFor(() -> detail.findViewById(R.id.btn_deal).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.iv_title_Right1));
        waitFor(() -> "取消成功".equals(toast()));
        // The detail's result code is handed back; RESULT_OK, set when the favourite was dropped,
        // makes the list reload.
        shadowOf(collect).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        // With all.get(1) removed too, the list starts at all.get(2) and holds the ten remaining
        // favourites.
        waitFor(() -> sellIds(list).equals(all.subList(2, 12)));
    }

    // ---- the letter rules the brand and city pickers rest on ----

    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void brandPickerSortsByPinyinAndSidebarJumps() throws Exception {
        // Opened on its own, with no intent extras.
        SelectCarTypeActivity type = open(SelectCarTypeActivity.class, new Intent());
        ListView brands = type.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> brands.getAdapter() != null);
        // D F J S Z by pinyin, then the last one moved to the front.
        assertEquals(Arrays.asList("重汽", "东风", "福田", "解放", "陕汽"), names(brands));
        // The J slot jumps to the first brand under J, at position 3.
        touchLetter(type.findViewById(R.id.sidebar), 'J' - 'A');
        waitFor(() -> brands.getFirstVisiblePosition() == 3);
        // No brand starts with A, so the list stays where it is.
        touchLetter(type.findViewById(R.id.sidebar), 'A' - 'A');
        assertEquals(3, brands.getFirstVisiblePosition());
    }

    @Test
    public void seriesTappedAgainAfterItsModelsFailedToLoadShowsThem() throws Exception {
        SelectCarTypeActivity type = open(SelectCarTypeActivity.class, new Intent());
        ListView brands = type.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> brands.getAdapter() != null);
        // A brand loads its series into the drawer.
        click(brands, names(brands).indexOf("解放"));
        ListView drawer = type.findViewById(R.id.list_city);
        waitFor(() -> drawer.getAdapter() != null);
        server.setDown(true);
        click(drawer, names(drawer).indexOf("J6P"));
        settle();
        server.setDown(false);
        // A second tap on the same series asks again and now shows its models.
        click(drawer, names(drawer).indexOf("J6P"));
        waitFor(() -> names(drawer).contains("牵引车"));
        click(drawer, names(drawer).indexOf("牵引车"));
        // A model picked in the drawer is returned as thirdComBean.
        assertEquals("牵引车", ((CommentBean) shadowOf(type).getResultIntent().getSerializableExtra("thirdComBean")).name);
    }

    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void cityPickerSortsGroupsJumpsAndSetsHomeLocation() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tv_location));
        Intent intent = started(main);
        SelectCityActivity city = open(SelectCityActivity.class, intent);
        ListView provinces = city.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> provinces.getAdapter() != null);
        assertEquals(Arrays.asList("山东省", "北京市", "河北省", "河南省"), names(provinces));
        // Row 3 is the second province of section H, so it shows no section header.
        View third = provinces.getAdapter().getView(3, null, provinces);
        assertEquals(View.GONE, third.findViewById(R.id.tv_catalog).getVisibility());   // second of section H
        // The H slot jumps to position 2, the first province of section H.
        touchLetter(city.findViewById(R.id.sidebar), 'H' - 'A');
        waitFor(() -> provinces.getFirstVisiblePosition() == 2);

        // Position 2 is 河北省 in the order asserted above.
        click(provinces, 2);
        ListView cities = city.findViewById(R.id.list_city);
        waitFor(() -> names(cities).contains("石家庄市"));
        click(cities, names(cities).indexOf("石家庄市"));
        waitFor(() -> names(cities).contains("长安区"));
        click(cities, names(cities).indexOf("长安区"));
        // The home location label shows the picked district once the result is handed back.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("长安区", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void cityPickerTakesACityAgainWhenItsDistrictsFailToLoad() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main.findViewById(R.id.tv_location));
        Intent intent = started(main);
        SelectCityActivity city = open(SelectCityActivity.class, intent);
        ListView provinces = city.findViewById(R.id.pinnedHeaderListView);
        waitFor(() -> provinces.getAdapter() != null);
        click(provinces, names(provinces).indexOf("河北省"));
        ListView cities = city.findViewById(R.id.list_city);
        waitFor(() -> names(cities).contains("石家庄市"));
        click(cities, names(cities).indexOf("石家庄市"));
        waitFor(() -> names(cities).contains("长安区"));
        // Back leaves the districts and shows the cities of the province again.
        tap(city.findViewById(R.id.tv_back));
        server.setDown(true);
        click(cities, names(cities).indexOf("唐山市"));
        settle();
        server.setDown(false);
        // Tapping the city again asks once more and now lists its districts.
        click(cities, names(cities).indexOf("唐山市"));
        waitFor(() -> names(cities).contains("路南区"));
        click(cities, names(cities).indexOf("路南区"));
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("路南区", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void pinyinLettersSortOtherSectionsLast() {
        CharacterParser parser = CharacterParser.getInstance();
        // Each character turns into its pinyin without tones, all joined.
        assertEquals("chongqing", parser.getSelling("重庆"));
        assertEquals("changanqu", parser.getSelling("长安区"));
        assertEquals("xiamen", parser.getSelling("厦门"));
        // Latin letters are kept as they are; only the Chinese part turns into pinyin.
        assertEquals("DAFkache", parser.getSelling("DAF卡车"));
        List<SortModel> list = new ArrayList<>();
        // Letters given out of order, with # and a Chinese label among them.
        for (String letter : new String[]{"全国", "Z", "#", "B", "A"}) {
            SortModel model = new SortModel();
            model.setSortLetters(letter);
            list.add(model);
        }
        Collections.sort(list, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortModel model : list) {
            letters.add(model.getSortLetters());
        }
        // Letters sort A to Z, then #, then the Chinese label last.
        assertEquals(Arrays.asList("A", "B", "Z", "#", "全国"), letters);
    }
}
