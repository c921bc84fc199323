/*
 * Robolectric tests that drive the app's screens as a user would, against the server the base
 * class provides. They cover MainActivity's tabs, brand jump, version check, location and
 * double-back exit; registration, login, password reset, logout and forced logout; and profile
 * editing. Each screen is built with buildActivity. A screen that another one starts is taken from
 * the started-intent queue by nextStarted and built from that intent, and results are handed back
 * with receiveResult. Server answers are awaited with waitFor or waitForToast rather than read
 * right after a click. Tests that register use a new phone number each time.
 */
package com.xx.servicecar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xx.servicecar.activity.ForgetPSActivity;
import com.xx.servicecar.activity.ForgetPSTwoActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.RegisterActivity;
import com.xx.servicecar.activity.RegisterTwoActivity;
import com.xx.servicecar.activity.RegisterUserInfoActivity;
import com.xx.servicecar.activity.SelectCarPicActivity;
import com.xx.servicecar.activity.SelectCityActivity;
import com.xx.servicecar.activity.SettingActivity;
import com.xx.servicecar.activity.UserInfoActivity;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.fragment.BuyCarFragment;
import com.xx.servicecar.fragment.HomeFragment;
import com.xx.servicecar.fragment.MyFragment;
import com.xx.servicecar.fragment.SellCarFragment;
import com.xx.servicecar.fragment.ServiceFragment;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.MainCarBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.net.BaseCallback;
import com.xx.servicecar.net.ServiceCarClient;
import com.xx.servicecar.util.BaseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import xx.com.sidebar.model.CommentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: start (tabs, version check, location, exit), account and profile. */
public class AccountJobTest extends AppTest {

    /** Gives the stand-in location client an address for any fix (Robolectric's Geocoder has none). */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Set by a test before the activity starts. It is static because Robolectric creates the
         * shadow instance itself.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every coordinate gets this one address, so the stored district depends only on this
            // field.
            return Collections.singletonList(address);
        }
    }

    // ---- job 1: start ----

    @Test
    public void mainOpensWithFiveTabsAndSwitchesBetweenThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is the tab shown on start.
        assertEquals(HomeFragment.class, shownTab(main).getClass());
        // Home comes last, so the loop also checks switching back to the first tab.
        int[] buttons = {R.id.rbt_My, R.id.rbt_service, R.id.rbt_sellcar, R.id.rbt_buycar, R.id.rbt_home};
        Class<?>[] tabs = {MyFragment.class, ServiceFragment.class, SellCarFragment.class, BuyCarFragment.class,
                HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // After each switch, shownTab fails if more than one fragment in the frame is visible.
            click(main.findViewById(buttons[i]));
            assertEquals(tabs[i], shownTab(main).getClass());
        }
    }

    @Test
    public void brandChosenElsewhereOpensBuyTabFilteredByThatBrand() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As the home screen's brand list does before it opens MainActivity.
        DBManager.getInstance(app).isClearBrandId(false);
        DBManager.getInstance(app).isRefresh(true);
        Intent jump = new Intent(app, MainActivity.class).putExtra("jumpToMain", 1)
                .putExtra("vehicleBrandName", "东风").putExtra("vehicleBrandId", 2L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, jump).setup().get();
        idle();
        Fragment buy = shownTab(main);
        assertTrue(buy instanceof BuyCarFragment);
        ListView list = buy.getView().findViewById(R.id.swipe_list);
        // The list fills from the server, so the test waits for rows before it checks each row's
        // brand id.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("东风", ((TextView) buy.getView().findViewById(R.id.tv_type)).getText().toString());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertEquals(2L, ((MainCarBean) list.getAdapter().getItem(i)).vehicleBrand.id);
        }
        // After the jump, jumpToMain 1 is expected to be replaced by -1 in the activity's intent.
        assertEquals(-1, main.getIntent().getIntExtra("jumpToMain", 0));
    }

    @Test
    public void versionCheckOffersUpdateOnlyWhenServerVersionIsNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The server version is not newer yet, so no popup is expected once requests settle.
        settle();
        assertNull(shadowOf(app).getLatestPopupWindow());
        // setVersionNumber returns the previous number. The finally block restores it so later
        // tests see no update popup.
        int released = server.setVersionNumber(BaseUtil.getVersionCode(app) + 1);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
            PopupWindow pop = shadowOf(app).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            assertEquals("更新版本：1.0.0", text(pop.getContentView(), R.id.tv_prompt));
            click(pop.getContentView().findViewById(R.id.pop_ok));
            Intent update = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals("http://127.0.0.1:8089/page/download", update.getDataString());
            // Accepting the update opens the download page with ACTION_VIEW and finishes
            // MainActivity.
            assertTrue(main.isFinishing());
        } finally {
            server.setVersionNumber(released);
        }
    }

    @Test
    @Config(shadows = AddressGeocoder.class)
    public void locationStoresDistrictAndAddressAndKeepsThemWhenLocatingFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.04);
        fix.setLongitude(114.51);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The Geocoder answer for any fix. The district 长安区 is stored on its own and also as the
        // space-joined province, city and district string checked below.
        AddressGeocoder.address = new Address(Locale.CHINA);
        AddressGeocoder.address.setAdminArea("河北省");
        AddressGeocoder.address.setLocality("石家庄市");
        AddressGeocoder.address.setSubLocality("长安区");

        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        DBManager db = DBManager.getInstance(app);
        assertEquals("长安区", db.getLocationCityAddress());
        assertEquals("河北省 石家庄市 长安区", db.getLocationAddress());

        // No fix any more: the location client reports an error, which must not blank the address.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(ShadowToast.showedToast("定位失败"));
        assertEquals("长安区", db.getLocationCityAddress());
        assertEquals("河北省 石家庄市 长安区", db.getLocationAddress());
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only ACTION_DOWN is sent. The first press is consumed and only shows the prompt.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // The second press finishes the separately built SettingActivity as well as MainActivity.
        assertTrue(other.isFinishing());
    }

    // ---- job 2: account ----

    @Test
    public void registerWithCodeProfileCarAndPassword() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        Intent toRegister = nextStarted(RegisterActivity.class);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        click(register.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        setText(register, R.id.et_phone, phone);
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("验证码已发送");
        // server.codeFor reads the code the server issued for this phone.
        setText(register, R.id.et_code, server.codeFor(phone));
        click(register.findViewById(R.id.btn_commit));
        Intent toInfo = nextStarted(RegisterUserInfoActivity.class);

        RegisterUserInfoActivity info = Robolectric.buildActivity(RegisterUserInfoActivity.class, toInfo).setup().get();
        assertEquals(phone, text(info.getWindow().getDecorView(), R.id.et_phone));
        click(info.findViewById(R.id.btn_commit));
        assertEquals("请完善所有信息", ShadowToast.getTextOfLatestToast());
        // The name suffix is the last four digits of the 11-digit phone, so it differs between
        // runs.
        setText(info, R.id.et_name, "注册" + phone.substring(7));
        setText(info, R.id.et_age, "30");
        pickAddress(info);
        click(info.findViewById(R.id.rl_driver));
        // After the driver and drop-car pickers are confirmed, ll_moreinfo must appear. Its three
        // date pickers are then confirmed the same way.
        submitPicker();
        click(info.findViewById(R.id.rl_drop_car));
        submitPicker();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_moreinfo).getVisibility());
        for (int id : new int[]{R.id.rl_licencedate, R.id.rl_insurancedate, R.id.rl_busss_insurancedate}) {
            click(info.findViewById(id));
            submitPicker();
        }
        click(info.findViewById(R.id.iv_head));
        // The image picker screen is not run. Its result is given directly: one PNG path under
        // select_result.
        shadowOf(info).receiveResult(nextStarted(MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", pictures(1)));
        click(info.findViewById(R.id.iv_car_picture));
        shadowOf(info).receiveResult(nextStarted(SelectCarPicActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", pictures(2)));
        // The two paths returned under the paths extra make the counter read 2/20张.
        assertEquals("2/20张", text(info.getWindow().getDecorView(), R.id.tv_car_pic_num));
        setText(info, R.id.tv_car_num, "京a12345");
        click(info.findViewById(R.id.btn_commit));
        // 京a12345 is expected to fail the plate format check.
        assertEquals("车牌号格式不对！", ShadowToast.getTextOfLatestToast());
        // 冀B plus the last five digits of the phone. For example, 13912345678 gives 冀B45678.
        String plate = "冀B" + phone.substring(6);
        setText(info, R.id.tv_car_num, plate);
        click(info.findViewById(R.id.btn_commit));
        Intent toPassword = nextStarted(RegisterTwoActivity.class);

        RegisterTwoActivity two = Robolectric.buildActivity(RegisterTwoActivity.class, toPassword).setup().get();
        // Five characters, one fewer than the six the toast asks for.
        setText(two, R.id.et_password, "12345");
        click(two.findViewById(R.id.btn_commit));
        assertEquals("密码至少6位数", ShadowToast.getTextOfLatestToast());
        setText(two, R.id.et_password, "abc123");
        click(two.findViewById(R.id.btn_commit));
        waitFor(two::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());

        // Results are passed back down the chain by hand. Each screen is expected to finish on
        // RESULT_OK from the screen it started.
        shadowOf(info).receiveResult(toPassword, Activity.RESULT_OK, null);
        shadowOf(register).receiveResult(toInfo, Activity.RESULT_OK, null);
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing() && register.isFinishing() && login.isFinishing());

        UserInfoBean user = DBManager.getInstance(two).loadUserData();
        assertEquals(phone, user.account);
        assertFalse(BaseUtil.isEmpty(user.token));
        assertEquals("注册" + phone.substring(7), user.sysUser.name);
        assertTrue(user.sysUser.headImgUrl.startsWith("/upload/"));
        // The two 是 picks are expected to set both driver and keeper.
        assertTrue(user.driver && user.keeper);
        // 130102 is the district id that pickAddress returns.
        assertEquals(130102L, user.org.id);
        // Logging in again with the new password gives the same user id.
        assertEquals(user.id, login(phone, "abc123").id);
    }

    @Test
    public void loginFromMyTabShowsTheUserThere() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbt_My));
        idle();
        View my = shownTab(main).getView();
        assertEquals("登录/注册", text(my, R.id.tv_name));
        click(my.findViewById(R.id.tv_name));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class))
                .setup().get();
        setText(login, R.id.et_login_phone, "13800000000");
        click(login.findViewById(R.id.btn_commit));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        setText(login, R.id.et_login_password, "654321");
        click(login.findViewById(R.id.btn_commit));
        // A wrong password leaves the login screen open.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        setText(login, R.id.et_login_password, "123456");
        click(login.findViewById(R.id.btn_commit));
        waitFor(login::isFinishing);
        idle();
        UserInfoBean user = DBManager.getInstance(main).loadUserData();
        assertFalse(BaseUtil.isEmpty(user.token));
        // The My tab shows the stored name after LoginActivity finishes, without MainActivity
        // being rebuilt.
        assertEquals(user.sysUser.name, text(my, R.id.tv_name));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndTheNewOneLogsIn() throws Exception {
        String phone = registerUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPSActivity forget = Robolectric.buildActivity(ForgetPSActivity.class,
                nextStarted(ForgetPSActivity.class)).setup().get();
        setText(forget, R.id.et_phone, phone);
        click(forget.findViewById(R.id.tv_get_code));
        waitForToast("验证码已发送");
        // Seven digits, which the server is expected to refuse as a wrong code.
        setText(forget, R.id.et_code, "1234567");
        click(forget.findViewById(R.id.btn_commit));
        waitForToast("验证码错误");
        setText(forget, R.id.et_code, server.codeFor(phone));
        click(forget.findViewById(R.id.btn_commit));
        Intent toNew = nextStarted(ForgetPSTwoActivity.class);
        ForgetPSTwoActivity two = Robolectric.buildActivity(ForgetPSTwoActivity.class, toNew).setup().get();
        // Seven characters with the spaces but three without them. The expected rejection means
        // the length is checked after trimming.
        setText(two, R.id.et_password, "  new  ");
        click(two.findViewById(R.id.btn_commit));
        assertEquals("密码至少6位数", ShadowToast.getTextOfLatestToast());
        setText(two, R.id.et_password, "newpass9");
        click(two.findViewById(R.id.btn_commit));
        waitFor(two::isFinishing);
        shadowOf(forget).receiveResult(toNew, Activity.RESULT_OK, null);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        setText(old, R.id.et_login_phone, phone);
        setText(old, R.id.et_login_password, "abc123");
        click(old.findViewById(R.id.btn_commit));
        // The old password abc123 set by registerUser no longer works.
        waitForToast("密码错误");
        assertFalse(BaseUtil.isEmpty(login(phone, "newpass9").token));
    }

    @Test
    public void logoutClearsTheUserAndOpensLoginThatReturnsToMain() throws Exception {
        // Logs in first, so SettingActivity starts with the logout button shown.
        login("13800000000", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView logout = setting.findViewById(R.id.btn_commit);
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(logout);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定退出吗？", text(pop.getContentView(), R.id.dial));
        click(pop.getContentView().findViewById(R.id.pop_ok));
        assertTrue(setting.isFinishing());
        UserInfoBean user = DBManager.getInstance(setting).loadUserData();
        // Logout empties the token and the profile. The login screen below shows that the phone
        // number is kept.
        assertEquals("", user.token);
        assertNull(user.sysUser);

        Intent toLogin = nextStarted(LoginActivity.class);
        // isMain marks a login screen opened from logout. Back from it is expected to start
        // MainActivity.
        assertTrue(toLogin.getBooleanExtra("isMain", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertEquals("13800000000", text(login.getWindow().getDecorView(), R.id.et_login_phone));
        click(login.findViewById(R.id.iv_back));
        assertNotNull(nextStarted(MainActivity.class));
        // A new SettingActivity hides the logout button once nobody is logged in.
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void answer502AfterLoginElsewhereClearsTheUserAndOpensLogin() throws Exception {
        String phone = registerUser();
        Map<String, Object> elsewhere = new HashMap<>();
        elsewhere.put("loginName", phone);
        elsewhere.put("password", "abc123");
        // An array so the anonymous callback can set the flag that waitFor polls.
        boolean[] done = new boolean[1];
        // Logging the same account in a second time, outside the app's screens, makes the app's
        // stored token outdated. The next request made with that token is expected to get the 502
        // answer.
        ServiceCarClient.login(elsewhere, new BaseCallback<BaseResult<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResult<UserInfoBean> data) {
                done[0] = true;
            }

            @Override
            public void onFailures(String message) {
            }
        });
        waitFor(() -> done[0]);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Saving the profile sends a request with the outdated token.
        click(info.findViewById(R.id.tv_title_Right));
        Intent toLogin = nextStarted(LoginActivity.class);
        // Login is expected to start with NEW_TASK set. The token and profile are cleared, but the
        // account is kept.
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("您的账号在在异地登录，请重新登录", ShadowToast.getTextOfLatestToast());
        UserInfoBean user = DBManager.getInstance(info).loadUserData();
        assertEquals("", user.token);
        assertNull(user.sysUser);
        assertEquals(phone, user.account);
    }

    // ---- job 3: profile ----

    @Test
    public void profileShowsTheUserAndSavesNameAndHeadPictureSeenOnMyTab() throws Exception {
        String phone = registerUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbt_My));
        idle();
        View my = shownTab(main).getView();
        assertEquals("用户" + phone.substring(7), text(my, R.id.tv_name));
        click(my.findViewById(R.id.iv_edit));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(UserInfoActivity.class))
                .setup().get();
        View form = info.getWindow().getDecorView();
        assertEquals("用户" + phone.substring(7), text(form, R.id.et_name));
        assertEquals(phone, text(form, R.id.et_phone));
        // Built from registerUser's ids 130000, 130100 and 130102.
        assertEquals("河北省 石家庄市 长安区", text(form, R.id.tv_my_address));

        // A single space counts as empty.
        setText(info, R.id.et_name, " ");
        click(info.findViewById(R.id.tv_title_Right));
        assertEquals("请完善所有信息", ShadowToast.getTextOfLatestToast());
        String name = "新名" + phone.substring(7);
        setText(info, R.id.et_name, name);
        click(info.findViewById(R.id.iv_head));
        shadowOf(info).receiveResult(nextStarted(MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", pictures(1)));
        click(info.findViewById(R.id.tv_title_Right));
        // Waits until the saved name reaches the store, then runs the looper so the My tab
        // refreshes.
        waitFor(() -> name.equals(DBManager.getInstance(main).loadUserData().sysUser.name));
        idle();
        assertTrue(info.isFinishing());
        assertTrue(DBManager.getInstance(main).loadUserData().sysUser.headImgUrl.startsWith("/upload/"));
        // The My tab view fetched earlier is updated in place.
        assertEquals(name, text(my, R.id.tv_name));
    }

    // ---- helpers ----

    /**
     * Registers a new user through the password step, as RegisterUserInfoActivity hands it on
     * (address 河北省 石家庄市 长安区, password abc123); the user is then the stored, logged-in one.
     */
    private static String registerUser() throws Exception {
        String phone = newPhone();
        Bundle extras = new Bundle();
        extras.putString("sysUser.loginName", phone);
        extras.putString("sysUser.name", "用户" + phone.substring(7));
        extras.putString("sysUser.telephone", phone);
        extras.putString("age", "40");
        extras.putLong("province", 130000L);
        extras.putLong("city", 130100L);
        extras.putLong("org.id", 130102L);
        extras.putString("headFilePath", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterTwoActivity.class).putExtras(extras);
        RegisterTwoActivity two = Robolectric.buildActivity(RegisterTwoActivity.class, intent).setup().get();
        setText(two, R.id.et_password, "abc123");
        click(two.findViewById(R.id.btn_commit));
        waitFor(two::isFinishing);
        // Registration stores the new account as the current user.
        assertEquals(phone, DBManager.getInstance(two).loadUserData().account);
        return phone;
    }

    private static String newPhone() {
        // 139 plus the last eight digits of nanoTime, zero-padded. For example, nanoTime
        // 123456789012 gives 13956789012.
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** The tab MainActivity shows: the one fragment in its content frame that is not hidden. */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tabs are hidden and shown rather than replaced, so several fragments sit in
            // content_frame. At most one may be visible, and null is returned when none is.
            if (f.getId() == R.id.content_frame && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The next activity started for the given screen (others started meanwhile are skipped). */
    private static Intent nextStarted(Class<? extends Activity> screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        List<String> skipped = new ArrayList<>();
        try {
            waitFor(() -> {
                // Drains the started-intent queue on every poll. Intents for other screens are
                // consumed and recorded, so a later nextStarted cannot find them.
                for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                        found[0] = i;
                        return true;
                    }
                    skipped.add(String.valueOf(i));
                }
                return false;
            });
        } catch (AssertionError e) {
            // Replaces waitFor's timeout failure with one that names the last toast and the
            // skipped intents.
            throw new AssertionError(screen.getSimpleName() + " not started; toast " + ShadowToast.getTextOfLatestToast() + "; started " + skipped);
        }
        return found[0];
    }

    private static void pickAddress(Activity activity) throws Exception {
        click(activity.findViewById(R.id.rl_my_address));
        // Supplies SelectCityActivity's result directly: province, city and district beans under
        // the three extra keys.
        shadowOf(activity).receiveResult(nextStarted(SelectCityActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(130000L, "河北省"))
                .putExtra("secondComeBean", new CommentBean(130100L, "石家庄市"))
                .putExtra("thirdComBean", new CommentBean(130102L, "长安区")));
    }

    /** Confirms the picker dialog just opened with its preset choice ("是", or today's date). */
    private static void submitPicker() {
        // Reads the latest dialog, so it must be called right after the click that opened the
        // picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
    }

    /** Small PNG files made in the cache, as the image pickers return them. */
    private static ArrayList<String> pictures(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // nanoTime in the name keeps the files of one call, and of earlier calls, apart.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 16 by 16 bitmap written as PNG. PNG is lossless, so the quality of 100 has no
                // effect.
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** Waits for the toast that answers the request just sent. */
    private static void waitForToast(String text) throws Exception {
        try {
            // If waiting times out, assertEquals reports the expected and the actual toast instead
            // of a bare timeout.
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's debounced clicks. */
    private static void click(View view) {
        // idle runs the work the click posted, so its effects are visible to the next line.
        view.performClick();
        idle();
    }
}
