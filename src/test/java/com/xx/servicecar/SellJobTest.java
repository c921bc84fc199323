package com.xx.servicecar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.xx.optionsview.lib.WheelView;
import com.xx.servicecar.activity.AddMyCarActivity;
import com.xx.servicecar.activity.DetialToSellActivity;
import com.xx.servicecar.activity.FastValuationActivity;
import com.xx.servicecar.activity.ImagePlayActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MyCarDetailActivity;
import com.xx.servicecar.activity.MyCarListActivity;
import com.xx.servicecar.activity.MyPublishToSellActivity;
import com.xx.servicecar.activity.SelectCarPicActivity;
import com.xx.servicecar.activity.SelectSellCarListActivity;
import com.xx.servicecar.activity.SellMyCarActivity;
import com.xx.servicecar.activity.UpdateMyCarActivity;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.fragment.MyFragment;
import com.xx.servicecar.fragment.SellCarFragment;
import com.xx.servicecar.fragment.ServiceFragment;
import com.xx.servicecar.fragment.tosell.ExamineFailurFragment;
import com.xx.servicecar.fragment.tosell.ExamineFragment;
import com.xx.servicecar.fragment.tosell.OffShelfFragment;
import com.xx.servicecar.fragment.tosell.OnShelfFragment;
import com.xx.servicecar.model.ToSellBean;
import com.xx.servicecar.util.BaseUtil;
import com.xx.servicecar.widget.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import xx.com.sidebar.model.CommentBean;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7–9: selling a truck, my trucks for sale, my trucks. */
public class SellJobTest extends AppTest {
    /**
     * Brand, series and model picked on the brand screen. The tests expect the three names joined
     * in the type row, so "解放J6P牵引车" is the three names in order.
     */
    private static final CommentBean[] TRACTOR = {new CommentBean(1, "解放"), new CommentBean(101, "J6P"),
            new CommentBean(10101, "牵引车")};
    /**
     * Province, city and county picked on the place screen. The detail screen shows the three
     * names run together after its label.
     */
    private static final CommentBean[] PLACE = {new CommentBean(130000, "河北省"), new CommentBean(130100, "石家庄市"),
            new CommentBean(130102, "长安区")};
    /**
     * Grows with each picture file written by pictures(), so file names truck1.png, truck2.png and
     * so on never repeat within the JVM.
     */
    private static int files;

    // ---- job 7: sell a truck ----

    @Test
    public void sellTabShowsBannersQuestionsAndApplyCountAndAsksToLogIn() throws Exception {
        // No user is registered in this test, so the sell button is expected to send the user to
        // login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main, R.id.rbt_sellcar, SellCarFragment.class);
        TextView count = tab.findViewById(R.id.tv_applay_num);
        ListView questions = tab.findViewById(R.id.lv_question);
        // The banner layout wraps its pager as the first child, and the page views are read from
        // that pager.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        // The count text, question list and banner all load asynchronously, so the test waits for
        // all three before asserting.
        waitFor(() -> count.getText().length() > 0 && questions.getAdapter() != null && banner.getAdapter() != null);
        // The count text must parse as an integer; for example "0" would fail the check and a
        // non-number would throw.
        assertTrue(Integer.parseInt(count.getText().toString()) > 0);
        assertTrue(questions.getAdapter().getCount() > 0);
        assertTrue(banner.getAdapter().getCount() > 0);
        // Pages are added after the adapter is set, so the test waits again before tapping the
        // first page.
        waitFor(() -> banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        assertEquals(WebViewActivity.class.getName(), next(main).getComponent().getClassName());

        click(tab, R.id.tv_sellcar);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void sellOneOfMyTrucksAgainWithNewPictures() throws Exception {
        // The token is kept for the raw on-shelf query made after the form is submitted.
        String token = newUser();
        String plate = plate();
        // The truck is put on sale once beforehand at 600, so it exists in my trucks with one
        // picture for the form to pick.
        sellNewTruck(plate, "600");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.rbt_sellcar, SellCarFragment.class), R.id.tv_sellcar);
        SellMyCarActivity sell = Robolectric.buildActivity(SellMyCarActivity.class, next(main)).setup().get();
        // The phone field is prefilled from the logged-in user stored in the local database.
        assertEquals(DBManager.getInstance(sell).loadUserData().sysUser.telephone, text(sell, R.id.et_phone));
        chooseMyTruck(sell, plate);
        assertEquals("解放J6P牵引车", text(sell, R.id.tv_type));
        // Choosing the truck brings in its single stored picture.
        assertEquals("1/20张", text(sell, R.id.tv_car_pic_num));

        removeFirstPicture(sell);
        // After the one old picture is removed, two new ones are added, so the count goes 1 → 0 →
        // 2.
        pictures(sell, R.id.iv_car_picture, 2);
        assertEquals("2/20张", text(sell, R.id.tv_car_pic_num));
        ((EditText) sell.findViewById(R.id.tv_expectedPrice)).setText("35");
        pick(sell, R.id.rl_sellcar_method, 1);
        assertEquals("平台寄售", text(sell, R.id.tv_sellcar_method));
        click(sell, R.id.btn_commit);
        waitFor(sell::isFinishing);
        assertEquals("卖车申请提交成功,请耐心等待", ShadowToast.getTextOfLatestToast());
        // The result is checked on the server as well as in the UI, through the on-shelf query for
        // this user.
        String onShelf = http("GET", "/mobile/truckSell/do_findMobileShelfTruckSell?status=rackUp&token=" + token);
        assertTrue(onShelf, onShelf.contains(plate) && onShelf.contains("平台寄售") && onShelf.contains("\"35\""));
        // Splitting on "/upload/" gives one more piece than there are matches, so a body holding
        // two picture paths splits into 3 pieces and 3 − 1 = 2.
        assertEquals(onShelf, 2, onShelf.split("/upload/").length - 1);
    }

    @Test
    public void fastValuationValuesATruckFromItsDetails() throws Exception {
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.rbt_sellcar, SellCarFragment.class), R.id.tv_fast_valuation);
        FastValuationActivity value = Robolectric.buildActivity(FastValuationActivity.class, next(main)).setup().get();
        TextView result = value.findViewById(R.id.tv_result);

        // Submitting with nothing filled in must only show the incomplete-form toast.
        click(value, R.id.btn_commit);
        assertEquals(value.getString(R.string.all_info), ShadowToast.getTextOfLatestToast());

        choose(value, R.id.rl_car_type, TRACTOR);
        pick(value, R.id.rl_driveForm, 1);
        choose(value, R.id.rl_car_address, PLACE);
        pick(value, R.id.rl_licencedate, 0);
        ((EditText) value.findViewById(R.id.et_mileage)).setText("20");
        ((EditText) value.findViewById(R.id.et_price)).setText("40");
        click(value, R.id.btn_commit);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        // The result must be a two-digit value starting with 3, with two decimals and the unit,
        // for example "34.56万元".
        assertTrue(result.getText().toString(), result.getText().toString().matches("3[0-9]\\.[0-9]{2}万元"));

        tab(main, R.id.rbt_service, ServiceFragment.class);
        AdapterView<?> grid = main.findViewById(R.id.service_gridView);
        // Position 4 of the service grid opens the same valuation screen.
        grid.performItemClick(null, 4, 4);
        assertEquals(FastValuationActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void sellingRefusesAWrongPhoneNoPicturesAndATruckAlreadyOnSale() throws Exception {
        newUser();
        String onSale = plate();
        // This truck is put on sale first, so picking it later hits the duplicate-sale check.
        sellNewTruck(onSale, "30");
        // The form for a second, new plate is complete except for pictures.
        SellMyCarActivity sell = fillSellForm(plate(), "40");
        String phone = text(sell, R.id.et_phone);
        ((EditText) sell.findViewById(R.id.et_phone)).setText("1391234");
        click(sell, R.id.btn_commit);
        assertEquals("请填写正确手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) sell.findViewById(R.id.et_phone)).setText(phone);
        click(sell, R.id.btn_commit);
        // With the phone fixed but no pictures, the picture hint turns the red colour instead of a
        // toast appearing.
        assertEquals(sell.getResources().getColor(R.color.c_ff1a13), ((TextView) sell.findViewById(R.id.tv_pic_hint)).getCurrentTextColor());
        // No dialog may be left showing after the refusal.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        chooseMyTruck(sell, onSale);
        assertEquals("1/20张", text(sell, R.id.tv_car_pic_num));
        click(sell, R.id.btn_commit);
        // The duplicate check is answered by the server, so the test waits for the toast rather
        // than asserting at once.
        waitFor(() -> "该车辆已在售，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sell.isFinishing());
    }

    @Test
    public void sellFormTakesAPictureAnswerWithoutPathsAndALoneDotLength() throws Exception {
        newUser();
        SellMyCarActivity sell = fillSellForm(plate(), "30");
        click(sell, R.id.iv_car_picture);
        // An OK answer whose intent carries no path list must leave the picture count at zero.
        shadowOf(sell).receiveResult(next(sell), RESULT_OK, new Intent());
        assertEquals("0/20张", text(sell, R.id.tv_car_pic_num));
        ((EditText) sell.findViewById(R.id.et_carLength)).setText(".");
        click(sell, R.id.btn_commit);
        assertEquals("只允许输入100以内的长度", ShadowToast.getTextOfLatestToast());
        assertEquals(sell.getResources().getColor(R.color.c_ff1a13), ((TextView) sell.findViewById(R.id.tv_pic_hint)).getCurrentTextColor());
    }

    @Test
    public void myTruckPageThatFailedToLoadIsAskedForAgainWhenChoosingOne() throws Exception {
        String token = newUser();
        // Twelve trucks are created, which is more than one page of the list.
        for (int i = 0; i < 12; i++) {
            addTruckDirectly(token, plate());
        }
        SelectSellCarListActivity pick = Robolectric.buildActivity(SelectSellCarListActivity.class).setup().get();
        ListView list = pick.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null);
        // With the server down, the next page load fails and shows the request-failed toast.
        server.setDown(true);
        ((RefreshLayout.OnLoadListener) pick).onLoad();
        waitFor(() -> "请求服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        server.setDown(false);
        ((RefreshLayout.OnLoadListener) pick).onLoad();
        // The count can only reach 12 if the page that failed is requested again on the next load
        // rather than skipped.
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    // ---- job 8: my trucks for sale ----

    @Test
    public void myTrucksForSaleAreListedInEachStateWithTheirDetail() throws Exception {
        String token = newUser();
        String inReview = plate(), onShelf = plate(), failed = plate(), offShelf = plate();
        // The try/finally resets the setting to 0 even if the sale fails. The truck sold under
        // this setting is the one expected on the review page, page 0.
        server.setAutoStepMillis(3600000);
        try {
            sellNewTruck(inReview, "30");
        } finally {
            server.setAutoStepMillis(0);
        }
        sellNewTruck(onShelf, "30");
        // A price of 600 is expected on the failed-review page, with a reason mentioning 500万元.
        sellNewTruck(failed, "600");
        sellNewTruck(offShelf, "20");
        for (JsonElement truck : new JsonParser().parse(http("GET", "/mobile/truckBaseInfo/do_myTruckList?token=" + token))
                .getAsJsonObject().getAsJsonArray("data")) {
            // Deleting the last truck from my trucks is what puts its sale on the off-shelf page,
            // page 2.
            if (truck.getAsJsonObject().get("licenceNo").getAsString().equals(offShelf)) {
                http("DELETE", "/mobile/truckBaseInfo/do_deleteMyTruck/" + truck.getAsJsonObject().get("id") + "?token=" + token);
            }
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.rbt_My, MyFragment.class), R.id.rl_tosell);
        MyPublishToSellActivity mineForSale = Robolectric.buildActivity(MyPublishToSellActivity.class, next(main)).setup().get();
        ViewPager pages = mineForSale.findViewById(R.id.vp);
        // The pages are, in order: review, on shelf, off shelf and failed review.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(inReview, only(mineForSale, pages, 0, ExamineFragment.class).licenceNo);
        ToSellBean shelved = only(mineForSale, pages, 1, OnShelfFragment.class);
        assertEquals(onShelf, shelved.licenceNo);
        assertEquals(offShelf, only(mineForSale, pages, 2, OffShelfFragment.class).licenceNo);
        ToSellBean refused = only(mineForSale, pages, 3, ExamineFailurFragment.class);
        assertEquals(failed, refused.licenceNo);

        pages.setCurrentItem(1);
        // Page 1 is selected first, so its fragment exists when openRow looks it up.
        DetialToSellActivity detail = openRow(mineForSale, OnShelfFragment.class, DetialToSellActivity.class);
        TextView number = detail.findViewById(R.id.tv_carno);
        waitFor(() -> number.getText().toString().contains(onShelf));
        AdapterView<?> photos = detail.findViewById(R.id.gv_car_picture);
        // Each sale was made with one picture, so the detail grid and the image player both have
        // one item.
        assertEquals(1, photos.getAdapter().getCount());
        assertEquals("价格(万元)：30", text(detail, R.id.tv_price));
        assertEquals("归属地:   河北省石家庄市长安区", text(detail, R.id.tv_address));
        photos.performItemClick(null, 0, 0);
        ImagePlayActivity play = Robolectric.buildActivity(ImagePlayActivity.class, next(detail)).setup().get();
        assertEquals(1, ((ViewPager) play.findViewById(R.id.vp)).getAdapter().getCount());

        // On the failed-review page, the detail's other-info text carries the refusal reason.
        pages.setCurrentItem(3);
        DetialToSellActivity why = openRow(mineForSale, ExamineFailurFragment.class, DetialToSellActivity.class);
        TextView other = why.findViewById(R.id.tv_other);
        waitFor(() -> other.getText().toString().contains("审核未通过"));
        assertTrue(other.getText().toString().contains("500万元"));
    }

    @Test
    public void myTrucksForSaleLetLateAnswersBeAndEmptyOnRefresh() throws Exception {
        String token = newUser();
        String plate = plate();
        server.setAutoStepMillis(3600000);
        try {
            sellNewTruck(plate, "30");
        } finally {
            server.setAutoStepMillis(0);
        }
        // Left right after a tab tap reloads it, the screen lets the answers be.
        ActivityController<MyPublishToSellActivity> left = Robolectric.buildActivity(MyPublishToSellActivity.class).setup();
        left.get().onTabSelect(0);
        left.get().onTabSelect(1);
        left.pause().stop().destroy();
        settle();

        // A fresh screen must still list the sale on the review page.
        MyPublishToSellActivity mine = Robolectric.buildActivity(MyPublishToSellActivity.class).setup().get();
        assertEquals(plate, only(mine, mine.findViewById(R.id.vp), 0, ExamineFragment.class).licenceNo);
        // Every truck of this user is deleted, so reloading the review tab must come back empty.
        for (JsonElement truck : new JsonParser().parse(http("GET", "/mobile/truckBaseInfo/do_myTruckList?token=" + token))
                .getAsJsonObject().getAsJsonArray("data")) {
            http("DELETE", "/mobile/truckBaseInfo/do_deleteMyTruck/" + truck.getAsJsonObject().get("id") + "?token=" + token);
        }
        mine.onTabSelect(0);                                        // its request has left review
        ListView list = listOf(mine, ExamineFragment.class);
        // The test settles before counting, so a zero count is the reloaded list and not one still
        // loading.
        settle();
        assertEquals(0, list.getCount());
    }

    // ---- job 9: my trucks ----

    @Test
    public void addMyTruckWithThePickersThenViewChangeAndDeleteIt() throws Exception {
        newUser();
        String plate = plate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.rbt_My, MyFragment.class), R.id.rl_mycar_list);
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class, next(main)).setup().get();
        // A new user has no trucks, so the list shows its error view with the no-trucks hint.
        waitFor(() -> cars.findViewById(R.id.load_error).getVisibility() == View.VISIBLE);
        assertEquals("暂无车辆", text(cars, R.id.hint_tv));

        click(cars, R.id.tv_title_Right);
        // The intent is kept so that the add screen's result can be delivered to the list under
        // the same request.
        Intent addIntent = next(cars);
        AddMyCarActivity add = Robolectric.buildActivity(AddMyCarActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.tv_car_num)).setText(plate);
        choose(add, R.id.rl_car_type, TRACTOR);
        // The drive-form row is checked after a tractor type is chosen, before it is used.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_driveForm).getVisibility());
        pick(add, R.id.rl_driveForm, 2);
        choose(add, R.id.rl_car_address, PLACE);
        pick(add, R.id.rl_vehicle_type, 1);
        pick(add, R.id.rl_fuelWay, 1);
        pick(add, R.id.rl_engineBrand, 3);
        pick(add, R.id.rl_trailer, 0);
        pick(add, R.id.rl_licencedate, 0);
        pick(add, R.id.rl_insurancedate, 0);
        ((EditText) add.findViewById(R.id.tv_axleno)).setText("3");
        ((EditText) add.findViewById(R.id.tv_drivingKm)).setText("12.5");
        ((EditText) add.findViewById(R.id.tv_expectedPrice)).setText("25");
        // Three pictures are added, and the detail below expects 3/20.
        pictures(add, R.id.iv_car_picture, 3);
        click(add, R.id.btn_commit);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Only the result code is passed on, with no data, and the list reloads to show the one
        // new truck.
        shadowOf(cars).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        ListView list = cars.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // The row view is built through the adapter and passed to performItemClick, because the
        // list itself has no laid-out children here.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MyCarDetailActivity detail = Robolectric.buildActivity(MyCarDetailActivity.class, next(cars)).setup().get();
        waitFor(() -> text(detail, R.id.tv_car_num).equals(plate));
        assertEquals("解放J6P牵引车", text(detail, R.id.tv_type));
        // The detail values come from the picker indexes chosen above: drive form 2, vehicle type
        // 1, fuel 1, engine brand 3 and trailer 0.
        assertEquals("6x4", text(detail, R.id.tv_driveForm));
        assertEquals("公司户", text(detail, R.id.tv_vehicle_type));
        assertEquals("天然气", text(detail, R.id.et_fuelWay));
        assertEquals("康明斯", text(detail, R.id.et_engineBrand));
        assertEquals("是", text(detail, R.id.tv_trailer));
        assertEquals("3/20张", text(detail, R.id.tv_car_pic_num));
        assertEquals("12.5", text(detail, R.id.tv_drivingKm));
        // Date picker index 0 is expected to give today's date in the app's own date format.
        assertEquals(BaseUtil.getDate(new Date()), text(detail, R.id.tv_licencedate));

        click(detail, R.id.tv_title_Right);
        Intent updateIntent = next(detail);
        UpdateMyCarActivity update = Robolectric.buildActivity(UpdateMyCarActivity.class, updateIntent).setup().get();
        waitFor(() -> text(update, R.id.tv_car_num).equals(plate));
        ((EditText) update.findViewById(R.id.tv_axleno)).setText("4");
        // Two pictures are removed from the three, leaving one.
        removeFirstPicture(update);
        assertEquals("2/20张", text(update, R.id.tv_car_pic_num));
        removeFirstPicture(update);
        assertEquals("1/20张", text(update, R.id.tv_car_pic_num));
        click(update, R.id.btn_save);
        waitFor(update::isFinishing);
        // The edit's result is parcelled and delivered to the detail screen, which must show the
        // new axle count and picture count.
        shadowOf(detail).receiveResult(updateIntent, shadowOf(update).getResultCode(), result(update));
        waitFor(() -> text(detail, R.id.tv_axleno).equals("4"));
        assertEquals("1/20张", text(detail, R.id.tv_car_pic_num));

        cars.onRefresh(); // pulled down: the detail screen hands no result back after an edit
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Delete is tapped on the row's own button, and a popup asks to confirm.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_delete).performClick();
        shadowOf(cars.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_ok).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, the list is empty again and shows the error view.
        waitFor(() -> cars.findViewById(R.id.load_error).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void addFormTakesAPictureAnswerWithoutPathsAndALoneDotLength() throws Exception {
        // No user is created here; these checks are made in the form itself.
        AddMyCarActivity add = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        click(add, R.id.iv_car_picture);
        shadowOf(add).receiveResult(next(add), RESULT_OK, new Intent());
        assertEquals("0/20张", text(add, R.id.tv_car_pic_num));
        ((EditText) add.findViewById(R.id.et_carLength)).setText(".");
        click(add, R.id.btn_commit);
        assertEquals("只允许输入100以内的长度", ShadowToast.getTextOfLatestToast());
        assertEquals(add.getResources().getColor(R.color.c_ff1a13), ((TextView) add.findViewById(R.id.tv_pic_hint)).getCurrentTextColor());
    }

    @Test
    public void addingATruckRefusesMissingFieldsAndBadOrTakenPlates() throws Exception {
        String token = newUser();
        String taken = plate();
        addTruckDirectly(token, taken);
        AddMyCarActivity add = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        click(add, R.id.btn_commit);
        assertEquals(add.getString(R.string.all_info), ShadowToast.getTextOfLatestToast());
        EditText number = add.findViewById(R.id.tv_car_num);
        // "冀12345" lacks the plate's letter after the province character, so the format check
        // refuses it.
        number.setText("冀12345");
        click(add, R.id.btn_commit);
        assertEquals("车牌号格式不对！", ShadowToast.getTextOfLatestToast());
        // Entering an existing plate brings the taken-plate toast with no tap on submit, so the
        // test waits for it after setText.
        number.setText(taken);
        waitFor(() -> "该车号已添加,不可再添加".equals(ShadowToast.getTextOfLatestToast()));
        choose(add, R.id.rl_car_type, TRACTOR);
        choose(add, R.id.rl_car_address, PLACE);
        pick(add, R.id.rl_licencedate, 0);
        ((EditText) add.findViewById(R.id.tv_axleno)).setText("2");
        ((EditText) add.findViewById(R.id.tv_expectedPrice)).setText("18");
        click(add, R.id.btn_commit);
        // All fields are filled but there is no picture, so this toast is expected.
        assertEquals("请添加卡车图片", ShadowToast.getTextOfLatestToast());
        pictures(add, R.id.iv_car_picture, 1);
        click(add, R.id.btn_commit);
        // With a picture added, the server refuses the plate on submit, and the form stays open.
        waitFor(() -> "该车牌号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aTruckAddedAtRegistrationOpensInMyTrucks() throws Exception {
        String token = newUser();
        String plate = plate();
        // The truck is added through the short registration call with only a plate and a licence
        // date.
        http("POST", "/mobile/truckBaseInfo/do_addTruckSimpleImformation?token=" + token + "&licenceNo="
                + URLEncoder.encode(plate, "UTF-8") + "&licenceDate=2021-03-01");
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        MyCarDetailActivity detail = Robolectric.buildActivity(MyCarDetailActivity.class, next(cars)).setup().get();
        waitFor(() -> text(detail, R.id.tv_car_num).equals(plate));
        // The licence date sent at registration must show unchanged in the detail.
        assertEquals("2021-03-01", text(detail, R.id.tv_licencedate));
    }

    @Test
    public void myTruckListPagesTenAtATime() throws Exception {
        String token = newUser();
        for (int i = 0; i < 12; i++) {
            addTruckDirectly(token, plate());
        }
        MyCarListActivity cars = Robolectric.buildActivity(MyCarListActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null);
        // The first load brings ten of the twelve trucks, and one more load brings the other two.
        assertEquals(10, list.getAdapter().getCount());
        ((RefreshLayout.OnLoadListener) cars).onLoad();
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    // ---- helpers ----

    /** Registers a new user at the stand-in, logs in as it through the login screen; returns its token. */
    private static String newUser() throws Exception {
        // The last eight digits of the microsecond clock are zero-padded after "139". For example,
        // 123456789012 µs mod 10^8 gives 56789012, so the phone is 13956789012, and a value of 42
        // would give 13900000042.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        http("POST", "/mobile/consumerUser/register?sysUser.loginName=" + phone + "&sysUser.password=123456");
        return login(phone, "123456").token;
    }

    /**
     * Added to the clock in plate() and increased on every call, so the sum grows strictly from
     * call to call.
     */
    private static int plates;

    /** A plate not used before: two calls within one microsecond still differ. */
    private static String plate() {
        // Each call adds both the microsecond clock and the counter, so the sum always grows. The
        // sum is written in base 36 in capitals.
        String tail = Long.toString(System.nanoTime() / 1000 + plates++, 36).toUpperCase();
        // Only the last five base-36 characters are kept; for example, if the tail is "3F9K2ZQ"
        // the plate is "冀A9K2ZQ".
        return "冀A" + tail.substring(tail.length() - 5);
    }

    private static void addTruckDirectly(String token, String plate) throws Exception {
        // The IDs for brand, series, model and place are the same ones held in TRACTOR and PLACE,
        // so trucks made here read like those made through the forms.
        http("POST", "/mobile/truckBaseInfo/do_addMyTruck?token=" + token + "&licenceNo=" + URLEncoder.encode(plate, "UTF-8")
                + "&vehicleBrand.id=1&vehicleSeries.id=101&vehicleModel.id=10101&organizationProvince.id=130000"
                + "&organizationCity.id=130100&organizationCounty.id=130102&licenceDate=2020-05-01&axleNo=3&expectedPrice=25");
    }

    /** Sells a new truck through the sell form, with one picture. */
    private static void sellNewTruck(String plate, String price) throws Exception {
        // The form comes back with every field filled except pictures; one picture is added, and
        // the helper returns once the form has finished.
        SellMyCarActivity sell = fillSellForm(plate, price);
        pictures(sell, R.id.iv_car_picture, 1);
        click(sell, R.id.btn_commit);
        waitFor(sell::isFinishing);
    }

    /** A sell form with all but the pictures filled in. */
    private static SellMyCarActivity fillSellForm(String plate, String price) throws Exception {
        SellMyCarActivity sell = Robolectric.buildActivity(SellMyCarActivity.class).setup().get();
        ((EditText) sell.findViewById(R.id.et_car_num)).setText(plate);
        choose(sell, R.id.rl_car_type, TRACTOR);
        choose(sell, R.id.rl_car_address, PLACE);
        pick(sell, R.id.rl_licencedate, 0);
        ((EditText) sell.findViewById(R.id.tv_axleno)).setText("3");
        ((EditText) sell.findViewById(R.id.tv_expectedPrice)).setText(price);
        // The first sell method is chosen.
        pick(sell, R.id.rl_sellcar_method, 0);
        return sell;
    }

    private static String http(String method, String pathAndQuery) throws Exception {
        // Every request goes to the local server. The method and path are given by the caller, and
        // the token travels in the query string.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter reads the whole body as one token; an empty body becomes "".
            String body = s.useDelimiter("\\A").hasNext() ? s.next() : "";
            // Any answer without "success":true fails the test, with the body shown as the
            // message. An empty body fails too.
            assertTrue(body, body.contains("\"success\":true"));
            return body;
        }
    }

    private static View tab(MainActivity main, int button, Class<? extends Fragment> type) {
        // Tapping the radio button shows the tab, and its fragment is then found by type among
        // those the manager holds.
        click(main, button);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // No matching fragment means the tab did not switch.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps a view as a user does: ButterKnife ignores a second tap until the main looper has run. */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void click(View v) {
        // Posted work is run before the tap so the view is ready, and again after it so the tap's
        // effects have happened when click returns.
        idle();
        v.performClick();
        idle();
    }

    /** The intent the screen started last, as the next screen gets it: parcelled, its extras copies. */
    private static Intent next(Activity a) {
        return parcel(shadowOf(a).getNextStartedActivity());
    }

    /** The result the screen set, parcelled as it reaches the screen that asked for it. */
    private static Intent result(Activity a) {
        return parcel(shadowOf(a).getResultIntent());
    }

    /**
     * A null intent gives null, so a screen that set no result passes null on.
     */
    private static Intent parcel(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            // The read position is rewound, because reading from the end of the written data would
            // fail.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when reading
            // throws.
            p.recycle();
        }
    }

    /** Picks my only truck on the screen the sell form's title button opens, and waits for the form to show it. */
    private static void chooseMyTruck(SellMyCarActivity sell, String plate) throws Exception {
        click(sell, R.id.tv_title_Right);
        Intent pickIntent = next(sell);
        SelectSellCarListActivity pickList = Robolectric.buildActivity(SelectSellCarListActivity.class, pickIntent).setup().get();
        ListView list = pickList.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null);
        // The helper expects the user to own exactly one truck.
        assertEquals(1, list.getAdapter().getCount());
        // The row view's own click is used, and it must finish the picker with a result.
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(pickList.isFinishing());
        shadowOf(sell).receiveResult(pickIntent, RESULT_OK, result(pickList));
        // The form fills in from the chosen truck asynchronously, so the test waits for its plate.
        waitFor(() -> text(sell, R.id.et_car_num).equals(plate));
    }

    /** Answers the brand or place screen the row opens with the three levels a user picks there. */
    private static void choose(Activity a, int row, CommentBean[] levels) {
        click(a, row);
        // The three levels are sent under the extra keys the screens read, and the key names are
        // used as they stand.
        shadowOf(a).receiveResult(next(a), RESULT_OK, new Intent().putExtra("fristCommentBean", levels[0])
                .putExtra("secondComeBean", levels[1]).putExtra("thirdComBean", levels[2]));
        idle();
    }

    /** Opens the row's option or date picker once its choices have arrived, turns the first wheel to index and confirms. */
    private static void pick(Activity a, int row, int index) throws Exception {
        // The last dialog before the tap is remembered, so an older dialog is not taken for the
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            // The row is tapped on each poll, because it only opens its picker once the choices
            // have loaded.
            a.findViewById(row).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d != null && d.isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        WheelView wheel = d.findViewById(com.xx.optionsview.R.id.options1);
        // Some pickers have no first wheel by this id; for those the preset value is confirmed.
        if (wheel != null) {
            wheel.setCurrentItem(index);
        }
        d.findViewById(com.xx.optionsview.R.id.btnSubmit).performClick();
        idle();
    }

    /** Adds count new pictures on the picture screen the form opens (through the image selector) and saves. */
    private static void pictures(Activity form, int button, int count) throws Exception {
        click(form, button);
        Intent picIntent = next(form);
        SelectCarPicActivity pics = Robolectric.buildActivity(SelectCarPicActivity.class, picIntent).setup().get();
        click(pics, R.id.iv_add);
        Intent selector = next(pics);
        ArrayList<String> chosen = new ArrayList<>();
        // The selector intent may carry the paths chosen earlier, and those are kept so the result
        // holds both old and new paths.
        if (selector.getStringArrayListExtra("default_list") != null) {
            chosen.addAll(selector.getStringArrayListExtra("default_list"));
        }
        for (int i = 0; i < count; i++) {
            File f = new File(form.getFilesDir(), "truck" + (++files) + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real 40×30 PNG, so the picture screen can decode it.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            chosen.add(f.getAbsolutePath());
        }
        shadowOf(pics).receiveResult(selector, RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AdapterView<?> grid = pics.findViewById(R.id.gv_pic);
        // The grid must hold every chosen path, old and new.
        assertEquals(chosen.size(), grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // Tapping the first picture opens the image player, which must show as many pages as the
        // grid.
        ImagePlayActivity play = Robolectric.buildActivity(ImagePlayActivity.class, next(pics)).setup().get();
        assertEquals(chosen.size(), ((ViewPager) play.findViewById(R.id.vp)).getAdapter().getCount());
        click(pics, R.id.tv_title_Right);
        assertTrue(pics.isFinishing());
        // The saved list goes back to the form under the request that opened it.
        shadowOf(form).receiveResult(picIntent, RESULT_OK, result(pics));
    }

    /** Removes the first picture on the picture screen the form opens, and saves. */
    private static void removeFirstPicture(Activity form) {
        click(form, R.id.iv_car_picture);
        Intent picIntent = next(form);
        SelectCarPicActivity pics = Robolectric.buildActivity(SelectCarPicActivity.class, picIntent).setup().get();
        AdapterView<?> grid = pics.findViewById(R.id.gv_pic);
        int count = grid.getAdapter().getCount();
        // The row is built through the adapter, and its delete icon is tapped; the grid count must
        // then drop by one.
        grid.getAdapter().getView(0, null, (ViewGroup) grid).findViewById(R.id.del_image).performClick();
        assertEquals(count - 1, grid.getAdapter().getCount());
        click(pics, R.id.tv_title_Right);
        shadowOf(form).receiveResult(picIntent, RESULT_OK, result(pics));
    }

    /** Shows the page and returns the one row its list holds once it has loaded. */
    private static ToSellBean only(FragmentActivity a, ViewPager pages, int page, Class<? extends Fragment> type)
            throws Exception {
        pages.setCurrentItem(page);
        ListView list = listOf(a, type);
        // The page loads asynchronously, so the test waits for the first row and then asserts that
        // there is exactly one.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        return (ToSellBean) list.getAdapter().getItem(0);
    }

    private static ListView listOf(FragmentActivity a, Class<? extends Fragment> type) {
        // Posted work is run first so that the fragment for a newly selected page is attached.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The list view is taken from the fragment's own view.
                return f.getView().findViewById(R.id.swipe_list);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Activity> T openRow(FragmentActivity a, Class<? extends Fragment> type, Class<T> screen) {
        ListView list = listOf(a, type);
        ListAdapter adapter = list.getAdapter();
        // Row 0 is clicked, and the started intent is parcelled and used to build the screen it
        // opens.
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        return Robolectric.buildActivity(screen, next(a)).setup().get();
    }
}
