package com.xx.servicecar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xx.optionsview.lib.WheelView;
import com.xx.servicecar.activity.AutoInsuranceQuotesActivity;
import com.xx.servicecar.activity.AutoInsuranceServiceActivity;
import com.xx.servicecar.activity.CarManageQueryActivity;
import com.xx.servicecar.activity.InsuranceTypeActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.LogisticsActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MyOrderActivity;
import com.xx.servicecar.activity.SelectCarTypeActivity;
import com.xx.servicecar.activity.SelectCityActivity;
import com.xx.servicecar.activity.ServiceRentActivity;
import com.xx.servicecar.activity.SilenceDealActivity;
import com.xx.servicecar.activity.SilenceOrderCommitActivity;
import com.xx.servicecar.activity.WebViewActivity;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.param.InsuranceAddParamBean;
import com.xx.servicecar.widget.RefreshLayout;
import com.xx.servicecar.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import xx.com.sidebar.model.CommentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-16: insurance, leasing, queries, logistics and violation handling from the service tab. */
public class ServiceJobTest extends AppTest {
    /**
     * Car-type answer as brand, series and model; the ids 1, 101 and 10101 match the vehicleBrand,
     * vehicleSeries and vehicleModel ids that the violation test registers, so the deal form can
     * show "解放 J6P 牵引车".
     */
    private static final CommentBean[] TRUCK = {new CommentBean(1, "解放"), new CommentBean(101, "J6P"),
            new CommentBean(10101, "牵引车")};
    /**
     * Region answer as province, city and district; the district name is what the logistics filter
     * shows back, and the city's office "石家庄市车辆管理所" is what the violation form offers.
     */
    private static final CommentBean[] CHANGAN = {new CommentBean(130000, "河北省"), new CommentBean(130100, "石家庄市"),
            new CommentBean(130102, "长安区")};

    // ---- insurance ----

    @Test
    public void insuranceQuoteNeedsAPictureAndIsSentWithIt() throws Exception {
        login("13800000000", "123456");
        // Grid entry 2 starts the quote form checked on the next line.
        MainActivity main = tapService(2);
        Activity form = build(started(main, AutoInsuranceQuotesActivity.class));
        // Everything but the picture is filled, so the commit below is refused with the picture
        // toast and the form stays open.
        fillInsurance(form, plate("冀"));
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("图片错误,重新选中", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The picture row starts the image selector; it is answered with a select_result list
        // holding the path of a real PNG written by picture().
        tap(form.findViewById(R.id.rl_car_pic));
        shadowOf(form).receiveResult(started(form, MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picture()));
        tap(form.findViewById(R.id.btn_commit));
        // The commit goes to the server asynchronously, so the test waits for the form to close
        // before reading the success toast.
        waitFor(form::isFinishing);
        assertEquals("您的车险报价申请已提交，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void insuranceRenewalRefusesABadPlateThenIsSentWithItsPicture() throws Exception {
        login("13800000000", "123456");
        // Entry 1 opens the renewal form, which shares its fields with the quote form, so
        // fillInsurance serves both.
        MainActivity main = tapService(1);
        Activity form = build(started(main, AutoInsuranceServiceActivity.class));
        fillInsurance(form, "冀a1234");
        tap(form.findViewById(R.id.rl_car_pic));
        shadowOf(form).receiveResult(started(form, MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picture()));
        // The picture is set, so the plate "冀a1234" is the only thing wrong and the toast shows
        // the plate check alone.
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("车牌号格式不对！", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_car_num)).setText(plate("鲁"));
        tap(form.findViewById(R.id.btn_commit));
        waitFor(form::isFinishing);
        assertEquals("您的车险办理申请已提交，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void insuranceTypesNeedAChoiceAndComeBackSelected() throws Exception {
        login("13800000000", "123456");
        // Built without an extra, so no type starts out selected.
        InsuranceTypeActivity types = Robolectric.buildActivity(InsuranceTypeActivity.class).setup().get();
        ListView parents = types.findViewById(R.id.listview);
        ListView children = types.findViewById(R.id.list_city);
        // Parent types arrive from the server, so the list has no adapter until they do.
        waitFor(() -> parents.getAdapter() != null);
        // Confirming with nothing chosen is refused with a toast and leaves the screen open.
        tap(types.findViewById(R.id.tv_title_Right));
        assertEquals("请选中险种", ShadowToast.getTextOfLatestToast());

        // Parent 2 loads its sub-types into the second list; it holds two.
        click(parents, 2);
        waitFor(() -> children.getAdapter() != null);
        assertEquals(2, children.getAdapter().getCount());
        // Tapping the same sub-type twice toggles it off again, so the parent is still unselected
        // after both taps.
        click(children, 0);
        click(children, 0);
        assertFalse(item(parents, 2).isSelect);
        // Choosing sub-type 1 marks its parent selected.
        click(children, 1);
        assertTrue(item(parents, 2).isSelect);
        tap(types.findViewById(R.id.tv_title_Right));
        assertTrue(types.isFinishing());
        // The result carries an InsuranceAddParamBean whose selectMap maps each chosen parent to
        // its chosen sub-types; here the one parent holds only sub-type 1, because sub-type 0 was
        // toggled off.
        InsuranceAddParamBean chosen = (InsuranceAddParamBean) shadowOf(types).getResultIntent()
                .getSerializableExtra("insuranceType");
        CommentBean parent = chosen.selectMap.keySet().iterator().next();
        assertEquals("附加险", parent.name);
        assertEquals("自燃损失险", chosen.selectMap.get(parent).get(0).name);

        // Reopening with the earlier choice as the "insuranceType" extra restores it: parent 2
        // selected, parent 1 not.
        InsuranceTypeActivity again = Robolectric.buildActivity(InsuranceTypeActivity.class,
                new Intent().putExtra("insuranceType", chosen)).setup().get();
        ListView parents2 = again.findViewById(R.id.listview);
        waitFor(() -> parents2.getAdapter() != null);
        assertTrue(item(parents2, 2).isSelect);
        assertFalse(item(parents2, 1).isSelect);
    }

    @Test
    public void insuranceSubTypesStayWithTheTypeTheyWereAskedFor() throws Exception {
        login("13800000000", "123456");
        InsuranceTypeActivity types = Robolectric.buildActivity(InsuranceTypeActivity.class).setup().get();
        ListView parents = types.findViewById(R.id.listview);
        ListView children = types.findViewById(R.id.list_city);
        waitFor(() -> parents.getAdapter() != null);
        // 附加险 is loaded first so its two sub-types are known before the race below.
        click(parents, 2);
        waitFor(() -> children.getAdapter() != null);
        tap(types.findViewById(R.id.tv_back));
        // 商业险's sub-types are asked for; 附加险 (already loaded) is tapped before they arrive.
        click(parents, 1);
        click(parents, 2);
        // The late answer with three sub-types is allowed to land before the list is checked
        // again.
        waitFor(() -> children.getAdapter().getCount() == 3);
        // Back and 附加险 again: it must show its own two sub-types, first "玻璃单独破碎险", not the three
        // that arrived late.
        tap(types.findViewById(R.id.tv_back));
        click(parents, 2);
        assertEquals(2, children.getAdapter().getCount());
        assertEquals("玻璃单独破碎险", item(children, 0).name);
    }

    /** Fills every field but the picture: plate, type, area, company, 分期 with its sliders, insurance types. */
    private static void fillInsurance(Activity form, String plate) throws Exception {
        ((EditText) form.findViewById(R.id.et_car_num)).setText(plate);
        // Each picker row starts a picker screen, and answer returns the three levels to this
        // form.
        tap(form.findViewById(R.id.rl_car_type));
        answer(form, SelectCarTypeActivity.class, TRUCK);
        tap(form.findViewById(R.id.rl_car_address));
        answer(form, SelectCityActivity.class, CHANGAN);
        // Wheel index 1 of the company list; the name it yields is checked on the next line.
        pick(form.findViewById(R.id.rl_insurance_company), 1);
        assertEquals("中国平安", text(form, R.id.tv_insurance_company));
        // Index 1 of the payment method is "分期", which shows the ll block with its sliders.
        pick(form.findViewById(R.id.rl_insurance_method), 1);
        assertEquals("分期", text(form, R.id.tv_insurance_method));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll).getVisibility());

        tap(form.findViewById(R.id.rl_insurance_type));
        // The request intent is kept because the type screen's result has to be handed back
        // against it.
        Intent request = started(form, InsuranceTypeActivity.class);
        InsuranceTypeActivity types = build(request);
        ListView parents = types.findViewById(R.id.listview);
        ListView children = types.findViewById(R.id.list_city);
        waitFor(() -> parents.getAdapter() != null);
        // Parent 1 with sub-types 0 and 1 is chosen.
        click(parents, 1);
        waitFor(() -> children.getAdapter() != null);
        click(children, 0);
        click(children, 1);
        tap(types.findViewById(R.id.tv_title_Right));
        // The type screen's result code and intent are delivered to the form by hand, as the form
        // would receive them from its own child.
        shadowOf(form).receiveResult(request, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The form lists the chosen parent names, each followed by a comma.
        assertEquals("商业险,", text(form, R.id.tv_insurance_type));
    }

    // ---- leasing ----

    @Test
    public void leaseRequestIsSentOnceEveryFieldIsFilled() throws Exception {
        login("13800000000", "123456");
        // Entry 5 starts the lease form and marks it with iskeeper set to true.
        MainActivity main = tapService(5);
        Intent intent = started(main, ServiceRentActivity.class);
        assertTrue(intent.getBooleanExtra("iskeeper", false));
        Activity form = build(intent);
        ((EditText) form.findViewById(R.id.et_car_num)).setText(plate("豫"));
        tap(form.findViewById(R.id.rl_car_type));
        answer(form, SelectCarTypeActivity.class, TRUCK);
        tap(form.findViewById(R.id.rl_car_address));
        answer(form, SelectCityActivity.class, CHANGAN);
        ((EditText) form.findViewById(R.id.et_car_mil)).setText("12");
        tap(form.findViewById(R.id.btn_commit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_price)).setText("25");
        tap(form.findViewById(R.id.btn_commit));
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- queries ----

    @Test
    public void queryEntriesOpenTheLinksTheServerGives() throws Exception {
        // Each row holds the grid position, the expected toolbar title and the page slug that the
        // server's link ends in.
        Object[][] entries = {{9, "车管查询", "cheguan-query"}, {10, "运管查询", "pipe-query"},
                {12, "加气优惠", "aerated-preferential"}};
        for (Object[] entry : entries) {
            // tapService builds a new MainActivity on each pass, so every entry is tapped from a
            // fresh screen.
            Activity web = build(started(tapService((Integer) entry[0]), WebViewActivity.class));
            assertEquals(entry[1], ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
            assertEquals("http://127.0.0.1:8089/page/" + entry[2], loadedUrl(web));
        }
        // Opened directly, this activity loads the same vehicle-office page as entry 9.
        CarManageQueryActivity query = Robolectric.buildActivity(CarManageQueryActivity.class).setup().get();
        assertEquals("http://127.0.0.1:8089/page/cheguan-query", loadedUrl(query));

        // Entry 11 needs a login; without one it starts LoginActivity, which started consumes.
        started(tapService(11), LoginActivity.class);
        // After a login, the same entry opens a web page on the app's web_url with the session
        // token appended.
        String token = login("13800000000", "123456").token;
        Activity quote = build(started(tapService(11), WebViewActivity.class));
        assertEquals(quote.getString(R.string.web_url) + "/wxqy/index/#/carservice/cCarLicenseQuote#?token=" + token, loadedUrl(quote));
    }

    private static String loadedUrl(Activity web) throws Exception {
        // The WebView is added to this FrameLayout at runtime, so the method waits for a child
        // that has loaded a URL before reading it.
        FrameLayout holder = web.findViewById(R.id.webView);
        waitFor(() -> holder.getChildCount() > 0
                && shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl() != null);
        return shadowOf((WebView) holder.getChildAt(0)).getLastLoadedUrl();
    }

    // ---- logistics ----

    @Test
    public void logisticsListPagesAndFiltersByTimeAndRegion() throws Exception {
        LogisticsActivity logistics = build(started(tapService(8), LogisticsActivity.class));
        ListView list = logistics.findViewById(R.id.swipe_list);
        // The first page holds ten rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        RefreshLayout refresh = logistics.findViewById(R.id.swipeRefresh);
        // A touch scroll followed by onScroll with 4 + 6 = 10 visible-through rows out of 10
        // reaches the end of the list, which asks for the next page; it brings two more rows.
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        refresh.onScroll(list, 4, 6, 10);
        waitFor(() -> list.getAdapter().getCount() == 12);

        // The time filter's popup list; option 1 leaves four rows.
        tap(logistics.findViewById(R.id.ll_logistic_time));
        click(latestPopup().getContentView().findViewById(R.id.listview), 1);
        waitFor(() -> list.getAdapter().getCount() == 4);

        tap(logistics.findViewById(R.id.ll_start_address));
        View filter = latestPopup().getContentView();
        // The region picker started from the popup fills the popup's own field with the district
        // name.
        tap(filter.findViewById(R.id.tv_start_address));
        answer(logistics, SelectCityActivity.class, CHANGAN);
        assertEquals("长安区", ((TextView) filter.findViewById(R.id.tv_start_address)).getText().toString());
        // Sending the region filter leaves one row.
        tap(filter.findViewById(R.id.btn_commit));
        waitFor(() -> list.getAdapter().getCount() == 1);

        tap(logistics.findViewById(R.id.ll_logistic_time));
        // Time option 0 then gives two rows.
        click(latestPopup().getContentView().findViewById(R.id.listview), 0);
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void logisticsPageThatFailedToLoadIsAskedForAgain() throws Exception {
        LogisticsActivity logistics = build(started(tapService(8), LogisticsActivity.class));
        ListView list = logistics.findViewById(R.id.swipe_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        RefreshLayout refresh = logistics.findViewById(R.id.swipeRefresh);
        // With the server down the next-page request fails; settle lets it finish failing before
        // the server comes back.
        server.setDown(true);
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        refresh.onScroll(list, 4, 6, 10);
        settle();
        server.setDown(false);
        // The same scroll to the end must ask for that page again and bring the list to twelve
        // rows, so a failed load does not count as loaded.
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        refresh.onScroll(list, 4, 6, 10);
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    // ---- violation handling ----

    @Test
    public void violationBookingForMyTruckStaysUnpaidUntilWeChatReportsPaid() throws Exception {
        UserInfoBean me = login("13800000000", "123456");
        String plate = plate("冀");
        // The truck is registered over plain HTTP with the TRUCK ids, so the deal form can find
        // the plate and its model; every parameter is in the query, and the body is empty.
        String answer = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:8089/mobile/truckBaseInfo/do_addMyTruck?token=" + me.token + "&licenceNo="
                        + plate + "&vehicleBrand.id=1&vehicleSeries.id=101&vehicleModel.id=10101")
                .post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"success\":true"));

        MainActivity main = tapService(0);
        Intent dealIntent = started(main, SilenceDealActivity.class);
        SilenceDealActivity deal = build(dealIntent);
        // The deal screen opens its plate list in a popup on its own once the plates arrive.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        ListView plates = latestPopup().getContentView().findViewById(R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < plates.getAdapter().getCount(); i++) {
            shown.add((String) plates.getAdapter().getItem(i));
        }
        // indexOf gives -1 when the new plate is missing, so the click fails there rather than
        // picking another truck.
        click(plates, shown.indexOf(plate));
        assertEquals(plate, text(deal, R.id.et_car_num));
        // Plate and car type are filled from the registered truck, brand, series and model joined
        // by spaces.
        assertEquals("解放 J6P 牵引车", text(deal, R.id.tv_car_type));
        tap(deal.findViewById(R.id.btn_commit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        tap(deal.findViewById(R.id.rl_location));
        answer(deal, SelectCityActivity.class, CHANGAN);
        // Office index 0 is the one for the chosen region's city; event index 0 is "车辆年审".
        pick(deal.findViewById(R.id.rl_car_manage), 0);
        assertEquals("石家庄市车辆管理所", text(deal, R.id.tv_police));
        pick(deal.findViewById(R.id.rl_event), 0);
        assertEquals("车辆年审", text(deal, R.id.tv_event_name));
        // A date before today is refused: the field stays empty and the form asks for the time.
        tap(deal.findViewById(R.id.rl_deal_time));
        WheelView lastYear = ShadowDialog.getLatestDialog().findViewById(R.id.wv_year);
        lastYear.setCurrentItem(lastYear.getCurrentItem() - 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        assertEquals("请选择当期之后日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(deal, R.id.tv_time));
        tap(deal.findViewById(R.id.btn_commit));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // A new time dialog is opened and its year moved one ahead, which is accepted.
        tap(deal.findViewById(R.id.rl_deal_time));
        Dialog time = ShadowDialog.getLatestDialog();
        WheelView year = time.findViewById(R.id.wv_year);
        year.setCurrentItem(year.getCurrentItem() + 1);
        tap(time.findViewById(R.id.btnSubmit));
        tap(deal.findViewById(R.id.btn_commit));

        // The commit answers asynchronously, so the next started activity is peeked, without
        // taking it, until it is the order screen; started then takes it.
        waitFor(() -> shadowOf(deal).peekNextStartedActivity().getComponent().getClassName()
                .equals(SilenceOrderCommitActivity.class.getName()));
        Intent orderIntent = started(deal, SilenceOrderCommitActivity.class);
        SilenceOrderCommitActivity order = build(orderIntent);
        // The order screen joins brand and series with no space and shows an amount of 300 and a
        // time ending in " 下午".
        assertEquals("品牌型号：解放J6P", text(order, R.id.tv_car_model));
        assertEquals("支付金额：300", text(order, R.id.tv_expectedPrice));
        assertTrue(text(order, R.id.tv_time).endsWith(" 下午"));

        tap(order.findViewById(R.id.btn_commit));
        // Paying starts WXPayEntryActivity; without the WeChat app it closes with a toast, and
        // once its result is handed back the order screen stays open.
        Intent payIntent = started(order, WXPayEntryActivity.class);
        WXPayEntryActivity pay = build(payIntent);
        waitFor(pay::isFinishing);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        shadowOf(order).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertFalse(order.isFinishing());
        // The order id comes from the intent that started the order screen, defaulting to 0;
        // confirmPayment marks that order as paid on the server.
        long orderId = orderIntent.getLongExtra("orderId", 0);
        assertTrue("the order stayed unpaid", server.confirmPayment(orderId));

        tap(order.findViewById(R.id.btn_commit));
        Intent payAgain = started(order, WXPayEntryActivity.class);
        WXPayEntryActivity paid = build(payAgain);
        // A second attempt is told the order needs no payment.
        waitFor(() -> "该订单无需支付".equals(ShadowToast.getTextOfLatestToast()));
        // A successful pay response is fed straight into onResp, as the WeChat SDK would deliver
        // it.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        paid.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Results are handed back up the chain: the order screen closes, then the deal screen, and
        // the main screen then starts MyOrderActivity.
        shadowOf(order).receiveResult(payAgain, shadowOf(paid).getResultCode(), null);
        assertTrue(order.isFinishing());
        shadowOf(deal).receiveResult(orderIntent, shadowOf(order).getResultCode(), null);
        assertTrue(deal.isFinishing());
        shadowOf(main).receiveResult(dealIntent, shadowOf(deal).getResultCode(), null);
        started(main, MyOrderActivity.class);
    }

    @Test
    public void violationBookingTakesARegisteredPlateAndDropsOfficesOfAnEarlierPlace() throws Exception {
        UserInfoBean me = login("13800000000", "123456");
        String plate = plate("冀");
        // Registration saves a truck with its plate only.
        String answer = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:8089/mobile/truckBaseInfo/do_addTruckSimpleImformation?token=" + me.token
                        + "&licenceNo=" + plate)
                .post(RequestBody.create(null, new byte[0])).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"success\":true"));

        SilenceDealActivity deal = build(started(tapService(0), SilenceDealActivity.class));
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        ListView plates = latestPopup().getContentView().findViewById(R.id.listView);
        // Each row with the registered plate is clicked.
        for (int i = 0; i < plates.getAdapter().getCount(); i++) {
            if (plate.equals(plates.getAdapter().getItem(i))) {
                click(plates, i);
            }
        }
        assertEquals(plate, text(deal, R.id.et_car_num));
        // A truck saved with its plate only has no model, so the car type stays empty.
        assertEquals("", text(deal, R.id.tv_car_type));

        tap(deal.findViewById(R.id.rl_location));
        answer(deal, SelectCityActivity.class, CHANGAN);
        pick(deal.findViewById(R.id.rl_car_manage), 0);
        assertEquals("石家庄市车辆管理所", text(deal, R.id.tv_police));
        // 青岛 has no office: the offices of 石家庄 are no longer offered.
        ShadowToast.reset();
        tap(deal.findViewById(R.id.rl_location));
        answer(deal, SelectCityActivity.class, new CommentBean[]{new CommentBean(370000, "山东省"),
                new CommentBean(370200, "青岛市"), new CommentBean(370202, "市南区")});
        // The office row is tapped until the list for the new region has loaded, which it shows as
        // the "没有数据" toast.
        waitFor(() -> {
            tap(deal.findViewById(R.id.rl_car_manage));
            return "没有数据".equals(toast());
        });
    }

    // ---- helpers ----

    /** MainActivity with its service tab open and the grid entry at position tapped. */
    private static MainActivity tapService(int position) {
        // A new MainActivity is set up on each call; idling the main looper after the tab tap lets
        // the grid fill before its adapter is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rbt_service));
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.service_gridView);
        // The item view comes fresh from the adapter, and the position also serves as the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return main;
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each start is seen once and
        // later calls see later starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T build(Intent intent) throws Exception {
        // The activity class is looked up by the intent's component name and set up with that
        // intent, so its extras reach onCreate; the cast is unchecked and fails only at the
        // caller's assignment.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** Answers the picker started last (car type or region) with its three levels. */
    private static void answer(Activity from, Class<?> picker, CommentBean[] levels) {
        // The extra keys must be spelled exactly as the pickers write them, or the form reads no
        // choice.
        shadowOf(from).receiveResult(started(from, picker), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", levels[0]).putExtra("secondComeBean", levels[1])
                .putExtra("thirdComBean", levels[2]));
    }

    /** Taps the row until its list picker opens (once the server's list is there) and picks item index. */
    private static void pick(View row, int index) throws Exception {
        // The row may ignore taps until the server's list is there, so the test taps until a new
        // latest dialog appears; the check against the dialog seen before keeps it from tapping
        // again once one opens.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog() == before) {
                tap(row);
            }
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(index);
        tap(picker.findViewById(R.id.btnSubmit));
    }

    /** A tap as a user makes it: ButterKnife takes no second click until the main looper ran once. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling after the click runs the work the click handler posted, so the screen's state can
        // be read at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(ListView list, int position) {
        // Position doubles as the row id, as in tapService.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static CommentBean item(ListView list, int position) {
        // Throws ClassCastException if the adapter holds anything but CommentBean.
        return (CommentBean) list.getAdapter().getItem(position);
    }

    /** A plate no other test has used: province character, Q, five letters or digits. */
    private static String plate(String province) {
        // nanoTime in base 36, upper-cased, keeping its last five characters: 123456789 gives
        // "21I3V9", so plate("冀") gives "冀Q1I3V9".
        String tail = Long.toString(System.nanoTime(), 36).toUpperCase(Locale.ROOT);
        return province + "Q" + tail.substring(tail.length() - 5);
    }

    private static ArrayList<String> picture() throws Exception {
        // A real 8x8 RGB PNG in a temp file, so the form can read the picture; an ArrayList is
        // returned because putStringArrayListExtra takes one.
        File file = File.createTempFile("truck", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return new ArrayList<>(Collections.singletonList(file.getPath()));
    }
}
