package com.xx.servicecar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xx.optionsview.lib.WheelView;
import com.xx.servicecar.activity.AddJobActivity;
import com.xx.servicecar.activity.AddToBuyActivity;
import com.xx.servicecar.activity.DetailJobActivity;
import com.xx.servicecar.activity.DetailToBuyActivity;
import com.xx.servicecar.activity.DriverJobActivity;
import com.xx.servicecar.activity.LoginActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MyPublishJobActivity;
import com.xx.servicecar.activity.MyPublishToBuyActivity;
import com.xx.servicecar.activity.ToBuyListActivity;
import com.xx.servicecar.fragment.job.PublishingJobFragment;
import com.xx.servicecar.model.BaseResult;
import com.xx.servicecar.model.DriverJobBean;
import com.xx.servicecar.model.ToBuyBean;
import com.xx.servicecar.model.UserPublishBuyBean;
import com.xx.servicecar.presenter.PublishJobPresenterImp;
import com.xx.servicecar.presenter.UserPublishBuyPresenterImp;
import com.xx.servicecar.view.PublishJobView;
import com.xx.servicecar.view.UserPublishBuyView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 (wanted ads) and 11 (driver jobs), run from MainActivity against the stand-in. */
public class WantedJobTest extends AppTest {
    /**
     * The account the tests log in with; the wanted-ad detail is expected to show and dial this
     * same number, so an ad carries its poster's telephone.
     */
    private static final String PHONE = "13800000000";

    /**
     * ButterKnife ignores clicks until a runnable it posted has run; a test that ends before the
     * looper ran it leaves every later click ignored, so it is re-enabled here (AppTest has no hook).
     */
    // ---- job 10: wanted ads ----

    @Test
    public void wantedAdIsPublishedListedShownAndContacted() throws Exception {
        // Publishing needs a session: without one the publish button opens LoginActivity, as
        // publishWantedNeedsLogin checks.
        login(PHONE, "123456");
        // Position 13 of the service grid is expected to open the wanted-ad list; position 6 opens
        // the driver-job list.
        ToBuyListActivity list = serviceEntrance(13, ToBuyListActivity.class);
        // A fresh horsepower value is what tells this ad's row apart from ads already on the
        // server.
        String hp = unique();
        // openForResult asserts request code 161, which Robolectric later finds again when
        // returnResult hands the form's answer back.
        AddToBuyActivity add = openForResult(list, R.id.iv_title_Right, AddToBuyActivity.class, 161);
        settle();
        // The form's dictionaries load asynchronously; until the buy-method one has arrived its
        // picker does not open, and pick would find no new dialog.
        waitFor(() -> pickable(add, R.id.rl_buy_method));

        // An empty form is refused with the all_info toast and the screen stays open.
        click(add, R.id.btn_commit);
        assertEquals(add.getString(R.string.all_info), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Index 1 of the buy-method wheel is the choice the list row later reports as 采购.
        pick(add, R.id.rl_buy_method, 1);
        pick(add, R.id.rl_buyCaryears, 1);
        pick(add, R.id.rl_fuelWay, 0);
        click(add, R.id.rl_car_type);
        // The car-type picker activity is not run; its three-level answer is delivered directly
        // with the extra names the form reads, giving the display name 解放 J6P 牵引车.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(1, "解放"))
                .putExtra("secondComeBean", new CommentBean(101, "J6P"))
                .putExtra("thirdComBean", new CommentBean(10101, "牵引车")));
        click(add, R.id.rl_car_address);
        // Only province and city are given; the detail later shows them as 河北省 石家庄市.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(130000, "河北省"))
                .putExtra("secondComeBean", new CommentBean(130100, "石家庄市")));
        setText(add, R.id.et_mali, hp);
        setText(add, R.id.et_price, "18");
        click(add, R.id.btn_commit);
        // Submitting is asynchronous, so the test waits for the form to finish before reading the
        // success toast.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Hands the form's result code and data to the list as on a real return; the new row is
        // then awaited rather than assumed.
        returnResult(list, add);
        ListView rows = list.findViewById(R.id.swipe_list);
        // Polls until a row with this horsepower is listed and returns that adapter item itself,
        // which indexOf later needs for its identity match.
        ToBuyBean mine = waitForRow(rows, horsepower(hp));
        assertEquals("采购", mine.purchaseType.name);
        // Brand, series and model names are joined with single spaces.
        assertEquals("解放 J6P 牵引车", mine.brandSeriesModelDisplayName);

        shadowOf(rows).performItemClick(indexOf(rows, mine));
        // started checks that the item click opened the detail screen and builds it from that very
        // intent.
        DetailToBuyActivity detail = started(list, DetailToBuyActivity.class);
        // The detail fills in after its own request, so the telephone is awaited before the other
        // labels are read.
        waitFor(() -> PHONE.equals(text(detail, R.id.tv_telephone)));
        // Labels are followed by three spaces, except the address, so the horsepower line reads
        // 马力：, three spaces, then the value.
        assertEquals("品牌型号：   解放 J6P 牵引车", text(detail, R.id.tv_brand));
        assertEquals("马力：   " + hp, text(detail, R.id.tv_mali));
        assertEquals("求购价格(万元)：   18", text(detail, R.id.tv_price));
        assertEquals("归属地：河北省 石家庄市", text(detail, R.id.tv_address));
        assertEquals("购买方式：   采购", text(detail, R.id.tv_buy_method));

        // Opened from the public list the call button shows; opened from the poster's own list it
        // is hidden, as the take-down test checks.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_callphone).getVisibility());
        click(detail, R.id.btn_callphone);
        // With CALL_PHONE not yet granted, the first tap must not place a call.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        // Simulates the user denying the permission request with code 100; the screen answers with
        // a refusal toast.
        detail.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您拒绝授权"));
        // Once the permission is granted the same tap starts ACTION_CALL with the poster's number
        // as a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.btn_callphone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + PHONE, dial.getDataString());
    }

    @Test
    public void wantedAdRefusesALoneDotLengthAndKeepsItsAxles() throws Exception {
        login(PHONE, "123456");
        ToBuyListActivity list = serviceEntrance(13, ToBuyListActivity.class);
        String hp = unique();
        AddToBuyActivity add = openForResult(list, R.id.iv_title_Right, AddToBuyActivity.class, 161);
        settle();
        waitFor(() -> pickable(add, R.id.rl_buy_method));
        pick(add, R.id.rl_buy_method, 1);
        pick(add, R.id.rl_buyCaryears, 1);
        pick(add, R.id.rl_fuelWay, 0);
        click(add, R.id.rl_car_type);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(1, "解放"))
                .putExtra("secondComeBean", new CommentBean(101, "J6P"))
                .putExtra("thirdComBean", new CommentBean(10101, "牵引车")));
        // No address is set in this test, and the submit below still succeeds, so the address is
        // optional.
        setText(add, R.id.et_mali, hp);
        setText(add, R.id.et_price, "18");
        // Axle count 3 must reach the stored ad unchanged; the row is checked at the end.
        setText(add, R.id.et_zhou, "3");
        // A lone dot is refused with the under-100 length toast instead of being sent.
        setText(add, R.id.et_meter, ".");
        click(add, R.id.btn_commit);
        assertEquals("只允许输入100以内的长度", ShadowToast.getTextOfLatestToast());
        // An empty length is accepted, so clearing it lets the same form go through.
        setText(add, R.id.et_meter, "");
        click(add, R.id.btn_commit);
        waitFor(add::isFinishing);
        returnResult(list, add);
        ToBuyBean mine = waitForRow(list.findViewById(R.id.swipe_list), horsepower(hp));
        assertEquals("3", mine.axleNo);
    }

    @Test
    public void wantedListFiltersAndPages() throws Exception {
        login(PHONE, "123456");
        // Only the eleventh ad carries this horsepower and a price of 31; the other ten are priced
        // 4, so a filter of at least 30 keeps just it among these.
        String hp = unique();
        for (int i = 0; i < 11; i++) {
            addWanted(i == 10 ? hp : unique(), i == 10 ? "31" : "4", 5);
        }
        ToBuyListActivity list = serviceEntrance(13, ToBuyListActivity.class);
        ListView rows = list.findViewById(R.id.swipe_list);
        // Eleven ads fill a first page of ten, so exactly ten rows show until more is loaded.
        waitFor(() -> rows.getAdapter().getCount() == 10);
        // onLoad asks for the next page, which must append to the rows rather than replace them.
        list.onLoad();
        waitFor(() -> rows.getAdapter().getCount() > 10);

        // Filters by brand 解放 and series JH6 with any model; the filter label shows only the
        // series name.
        pickType(list, new CommentBean(1, "解放"), new CommentBean(102, "JH6"));
        assertEquals("JH6", text(list, R.id.tv_type));
        // allRows is also true for an empty adapter, so this waits until no non-JH6 row is left.
        waitFor(() -> allRows(rows, b -> ((ToBuyBean) b).brandSeriesModelDisplayName.startsWith("解放 JH6")));
        click(list, R.id.ll_publish_time);
        // The second publish-time option together with the JH6 series leaves no ad, and the list
        // shows its error view with the 暂时没有数据 hint.
        shadowOf((ListView) latestPopup().getContentView().findViewById(R.id.listview)).performItemClick(1);
        waitFor(() -> list.findViewById(R.id.load_error).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有数据", text(list, R.id.hint_tv));

        // Switching to J6P, the series addWanted uses, must hide the empty view again and list
        // only J6P rows.
        pickType(list, new CommentBean(1, "解放"), new CommentBean(101, "J6P"));
        waitFor(() -> list.findViewById(R.id.load_error).getVisibility() == View.GONE
                && allRows(rows, b -> ((ToBuyBean) b).brandSeriesModelDisplayName.startsWith("解放 J6P")));
        click(list, R.id.ll_car_price);
        // Grid position 6 of the price popup is expected to keep only prices of at least 30;
        // expectedPrice is a string and is parsed here.
        popupGridClick(6);
        waitFor(() -> allRows(rows, b -> Double.parseDouble(((ToBuyBean) b).expectedPrice) >= 30));
        assertTrue(listed(rows, horsepower(hp)));

        // The tap is repeated until the year popup shows, so popupGridClick reads that popup and
        // not the earlier price one.
        waitFor(() -> {
            click(list, R.id.ll_car_year);
            return latestPopup().isShowing();
        });
        popupGridClick(2);
        // Position 2 is expected to keep only 1-3年 ads; addWanted gives every ad the same
        // purchase-years id, so the ad with this horsepower must still be listed.
        waitFor(() -> allRows(rows, b -> "1-3年".equals(((ToBuyBean) b).purchaseYears.name)));
        assertTrue(listed(rows, horsepower(hp)));
    }

    @Test
    public void wantedListRetriesAFailedPageAndEmptiesOnAnEmptyFilter() throws Exception {
        login(PHONE, "123456");
        // Published first of the eleven, this is the ad expected to need the second page.
        String oldest = unique();
        for (int i = 0; i < 11; i++) {
            addWanted(i == 0 ? oldest : unique(), "4", 5);
        }
        ToBuyListActivity list = serviceEntrance(13, ToBuyListActivity.class);
        ListView rows = list.findViewById(R.id.swipe_list);
        waitFor(() -> rows.getAdapter().getCount() == 10);
        // With the server down the page load fails and the list shows the 请求服务器失败 toast.
        server.setDown(true);
        list.onLoad();
        waitFor(() -> "请求服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        // Loading again once the server is back must fetch the failed page instead of skipping it;
        // the oldest ad arriving proves it.
        server.setDown(false);
        list.onLoad();
        waitForRow(rows, horsepower(oldest));

        // No wanted ad asks for a 东风.
        pickType(list, new CommentBean(2, "东风"), new CommentBean(0, "不限"));
        // A filter with no match must empty the adapter rather than keep the previous rows, and
        // show the error view.
        waitFor(() -> list.findViewById(R.id.load_error).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void publishWantedNeedsLogin() throws Exception {
        // No login() here, so both publish buttons are expected to send the user to LoginActivity
        // instead of the forms.
        ToBuyListActivity list = serviceEntrance(13, ToBuyListActivity.class);
        click(list, R.id.iv_title_Right);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        DriverJobActivity jobs = serviceEntrance(6, DriverJobActivity.class);
        click(jobs, R.id.tv_title_Right);
        assertEquals(LoginActivity.class.getName(), shadowOf(jobs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myWantedAdsAreTakenDownAndDeleted() throws Exception {
        login(PHONE, "123456");
        String a = unique();
        // Two ads of different purchase types: a is taken down and then deleted, b is deleted
        // straight from the live tab.
        addWanted(a, "12", 5);
        String b = unique();
        addWanted(b, "13", 35);
        // Entry rl_tobuy under the My tab opens the user's own ads; tab 0 lists live ones and tab
        // 1 taken-down ones.
        MyPublishToBuyActivity my = myEntry(R.id.rl_tobuy, MyPublishToBuyActivity.class);
        ListView live = tab(my, 0);
        ListView down = tab(my, 1);
        // Lets both tabs' first loads be answered before the ads are awaited.
        settle();
        ToBuyBean adA = waitForRow(live, horsepower(a));
        waitForRow(live, horsepower(b));

        // A live row offers the take-down button btn_deal1; btn_deal2 deletes.
        View row = rowView(live, adA);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_deal1).getVisibility());
        row.findViewById(R.id.btn_deal1).performClick();
        // Take-down asks for confirmation in a popup, and only its OK button sends the request.
        confirmPopup("确定下架吗?");
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ad must move: appear on the taken-down tab and leave the live one.
        waitForRow(down, horsepower(a));
        waitFor(() -> !listed(live, horsepower(a)));

        shadowOf(live).performItemClick(indexOf(live, waitForRow(live, horsepower(b))));
        DetailToBuyActivity detail = started(my, DetailToBuyActivity.class);
        // Opened from the poster's own list, the detail hides the call button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_callphone).getVisibility());
        waitFor(() -> text(detail, R.id.tv_buy_method).endsWith("采购"));

        // The row is looked up again because indexOf matches by identity and the tab may hold new
        // items since the last lookup; a taken-down row has no take-down button.
        row = rowView(down, waitForRow(down, horsepower(a)));
        assertEquals(View.GONE, row.findViewById(R.id.btn_deal1).getVisibility());
        row.findViewById(R.id.btn_deal2).performClick();
        confirmPopup("确定删除吗?");
        waitFor(() -> !listed(down, horsepower(a)));

        rowView(live, waitForRow(live, horsepower(b))).findViewById(R.id.btn_deal2).performClick();
        confirmPopup("确定删除吗?");
        waitFor(() -> !listed(live, horsepower(b)));
        // A live ad deleted directly never shows up on the taken-down tab.
        assertFalse(listed(down, horsepower(b)));
    }

    // ---- job 11: driver jobs ----

    @Test
    public void driverJobIsPublishedListedAndShown() throws Exception {
        login(PHONE, "123456");
        DriverJobActivity jobs = serviceEntrance(6, DriverJobActivity.class);
        AddJobActivity add = openForResult(jobs, R.id.tv_title_Right, AddJobActivity.class, 161);
        // Waits for both the sex and education dictionaries, since their pickers are used below.
        waitFor(() -> pickable(add, R.id.rl_sex) && pickable(add, R.id.rl_my_graduate));

        String name = "司机" + unique();
        setText(add, R.id.et_conect_name, name);
        // A ten-digit phone is refused for its format before the form's completeness is checked.
        setText(add, R.id.et_conect_phone, "1360000123");
        click(add, R.id.btn_publish);
        assertEquals("请输入正确的手机号格式", ShadowToast.getTextOfLatestToast());
        setText(add, R.id.et_conect_phone, "13600001234");
        click(add, R.id.btn_publish);
        // With a valid phone, the still-empty sex, education and other fields give the 填写完整信息
        // toast.
        assertEquals("填写完整信息", ShadowToast.getTextOfLatestToast());

        // Sex index 1 and education index 3 are expected to show on the detail as 女 and 大专及以上.
        pick(add, R.id.rl_sex, 1);
        pick(add, R.id.rl_my_graduate, 3);
        setText(add, R.id.et_age, "41");
        setText(add, R.id.et_experience, "15年");
        setText(add, R.id.et_evaluation, "A2驾照");
        click(add, R.id.rl_work_address);
        // Answers the work-address picker with three levels; the form joins them with single
        // spaces, the detail later with two.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", new CommentBean(130000, "河北省"))
                .putExtra("secondComeBean", new CommentBean(130100, "石家庄市"))
                .putExtra("thirdComBean", new CommentBean(130104, "桥西区")));
        assertEquals("河北省 石家庄市 桥西区", text(add, R.id.tv_address));
        click(add, R.id.btn_publish);
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        returnResult(jobs, add);
        ListView rows = jobs.findViewById(R.id.swipe_list);
        DriverJobBean job = waitForRow(rows, contact(name));
        View row = rowView(rows, job);
        // The public job list shows neither the take-down nor the delete button.
        assertEquals(View.GONE, row.findViewById(R.id.btn_deal1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_deal2).getVisibility());

        shadowOf(rows).performItemClick(indexOf(rows, job));
        DetailJobActivity detail = started(jobs, DetailJobActivity.class);
        waitFor(() -> name.equals(text(detail, R.id.et_conect_name)));
        // Opened from the public list the detail hides its take-down button btn_refund; from the
        // poster's own list it shows.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refund).getVisibility());
        assertEquals("13600001234", text(detail, R.id.et_conect_phone));
        assertEquals("女", text(detail, R.id.tv_sex));
        assertEquals("大专及以上", text(detail, R.id.tv_my_graduate));
        assertEquals("河北省  石家庄市  桥西区", text(detail, R.id.tv_address));
        assertEquals("A2驾照", text(detail, R.id.et_evaluation));
    }

    @Test
    public void driverJobListPages() throws Exception {
        login(PHONE, "123456");
        for (int i = 0; i < 11; i++) {
            // Eleven jobs give a full first page of ten and at least one row more.
            addJob("页" + unique());
        }
        DriverJobActivity jobs = serviceEntrance(6, DriverJobActivity.class);
        ListView rows = jobs.findViewById(R.id.swipe_list);
        waitFor(() -> rows.getAdapter().getCount() == 10);
        jobs.onLoad();
        waitFor(() -> rows.getAdapter().getCount() > 10);
        // A refresh must replace the rows with the first page again, not append to them.
        jobs.onRefresh();
        waitFor(() -> rows.getAdapter().getCount() == 10);
    }

    @Test
    public void myDriverJobsAreTakenDownAndDeleted() throws Exception {
        login(PHONE, "123456");
        // Three contacts: a is taken down from the list and then deleted, b is taken down from its
        // detail screen, c is deleted while live.
        String a = "甲" + unique();
        String b = "乙" + unique();
        String c = "丙" + unique();
        addJob(a);
        addJob(b);
        addJob(c);
        MyPublishJobActivity my = myEntry(R.id.rl_job, MyPublishJobActivity.class);
        ListView live = tab(my, 0);
        ListView down = tab(my, 1);
        // The tabs' first loads are answered before the take-down, so none lands after its refresh.
        settle();
        DriverJobBean jobA = waitForRow(live, contact(a));

        rowView(live, jobA).findViewById(R.id.btn_deal1).performClick();
        confirmPopup("确定下架吗?");
        waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        DriverJobBean downA = waitForRow(down, contact(a));
        waitFor(() -> !listed(live, contact(a)));
        // A taken-down row has no take-down button of its own.
        assertEquals(View.GONE, rowView(down, downA).findViewById(R.id.btn_deal1).getVisibility());

        DriverJobBean jobB = waitForRow(live, contact(b));
        shadowOf(live).performItemClick(indexOf(live, jobB));
        // The detail is opened for a result from the user's own list; the intent is kept to build
        // the screen, to return its result and to open it a second time.
        ShadowActivity.IntentForResult open = shadowOf(my).getNextStartedActivityForResult();
        DetailJobActivity detail = Robolectric.buildActivity(DetailJobActivity.class, open.intent).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_refund).getVisibility());
        waitFor(() -> b.equals(text(detail, R.id.et_conect_name)));
        click(detail, R.id.btn_refund);
        waitFor(detail::isFinishing);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Only the detail's result code goes back, with no data; the live tab must drop b after
        // it.
        shadowOf(my).receiveResult(open.intent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> !listed(live, contact(b)));

        // A second detail for the same job sees it already taken down, so its take-down is refused
        // with 该求职信息已下架 and the screen stays open.
        DetailJobActivity again = Robolectric.buildActivity(DetailJobActivity.class, open.intent).setup().get();
        waitFor(() -> b.equals(text(again, R.id.et_conect_name)));
        click(again, R.id.btn_refund);
        waitFor(() -> "该求职信息已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        rowView(live, waitForRow(live, contact(c))).findViewById(R.id.btn_deal2).performClick();
        confirmPopup("确定删除吗?");
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !listed(live, contact(c)));

        // Selecting the second tab reloads it, so b, taken down through its detail, appears there
        // while c, deleted while live, must not.
        my.onTabSelect(1);
        waitForRow(down, contact(b));
        assertFalse(listed(down, contact(c)));
        // Deleting a from the taken-down tab must leave b in place.
        rowView(down, waitForRow(down, contact(a))).findViewById(R.id.btn_deal2).performClick();
        confirmPopup("确定删除吗?");
        waitFor(() -> !listed(down, contact(a)));
        assertTrue(listed(down, contact(b)));
    }

    @Test
    public void myJobsAndWantedAdsLetLateAnswersBeAndAskAFailedPageAgain() throws Exception {
        login(PHONE, "123456");
        // Eleven jobs, so the live tab has a second page to fail and retry.
        for (int i = 0; i < 11; i++) {
            addJob("续" + unique());
        }
        // Left right after a tap on each tab reloads it, the screens let the answers be.
        for (Class<? extends FragmentActivity> screen : Arrays.asList(MyPublishJobActivity.class, MyPublishToBuyActivity.class)) {
            ActivityController<? extends FragmentActivity> left = Robolectric.buildActivity(screen).setup();
            ((OnTabSelectListener) left.get()).onTabSelect(0);
            ((OnTabSelectListener) left.get()).onTabSelect(1);
            // Destroying right after the taps leaves the reload answers to arrive for a screen
            // that is gone.
            left.pause().stop().destroy();
        }
        // Lets the answers meant for the destroyed screens arrive before the next screen is
        // opened.
        settle();

        MyPublishJobActivity my = Robolectric.buildActivity(MyPublishJobActivity.class).setup().get();
        ListView live = tab(my, 0);
        waitFor(() -> live.getAdapter().getCount() == 10);
        // Fragment 0 is the live-jobs tab, whose onLoad and onRefresh are called directly.
        PublishingJobFragment jobs = (PublishingJobFragment) my.getSupportFragmentManager().getFragments().get(0);
        // A page asked for while the server is down fails; the next onLoad once it is up must ask
        // for that same page.
        server.setDown(true);
        jobs.onLoad();
        settle();
        server.setDown(false);
        jobs.onLoad();
        settle();
        // The ids after the retried page, in order, serve as the reference.
        List<Long> shown = jobIds(live);
        jobs.onRefresh();                                           // pages 1 and 2 as they are
        settle();
        jobs.onLoad();
        settle();
        // Refreshing and loading again must give the same ids in the same order, so the retry
        // neither skipped nor repeated a page.
        assertEquals(jobIds(live), shown);
    }

    // ---- helpers ----

    private static String unique() {
        // Last eight decimal digits of System.nanoTime, e.g. 123456789012 gives 56789012; leading
        // zeros drop, so a value has one to eight digits.
        return String.valueOf(System.nanoTime() % 100000000L);
    }

    /**
     * One predicate over Object serves both bean types; each implementation casts to the type of
     * the list it is used on.
     */
    private interface Match {
        boolean test(Object item);
    }

    /** Opens the picker of a row and confirms the item at index. */
    private static void pick(Activity activity, int row, int index) {
        click(activity, row);
        // The click is expected to have opened a wheel dialog; options1 and btnSubmit are ids from
        // the optionsview library.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(com.xx.optionsview.R.id.options1)).setCurrentItem(index);
        dialog.findViewById(com.xx.optionsview.R.id.btnSubmit).performClick();
    }

    /** Whether the row's dictionary has arrived: its picker opens instead of the "没有数据" toast. */
    private static boolean pickable(Activity activity, int row) {
        ShadowToast.reset();
        // Only a dialog other than the latest one before the click counts, so a dialog left from
        // an earlier probe gives no false yes.
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, row);
        Dialog after = ShadowDialog.getLatestDialog();
        if (after != null && after != before) {
            // Dismissing it leaves the form as it was for the pick that follows; a false return
            // lets waitFor try again.
            after.dismiss();
            return true;
        }
        return false;
    }

    /** Publishes a wanted ad through the app's presenter, as AddToBuyActivity does. */
    private static void addWanted(String hp, String price, long purchaseType) throws Exception {
        UserPublishBuyBean bean = new UserPublishBuyBean();
        // Brand 1, series 101 and model 10101 are the ids the form tests pick as 解放 J6P 牵引车, so
        // these ads list under that name.
        bean.vehicleBrandId = 1;
        bean.vehicleSeriesId = 101;
        bean.vehicleModelId = 10101;
        bean.purchaseYearsId = 702;
        bean.fuelWay = 201;
        bean.purchaseTypeId = purchaseType;
        bean.horsepower = hp;
        bean.expectedPrice = price;
        bean.tare = "";
        // A one-element array lets the anonymous callback set a flag the enclosing method can
        // poll.
        boolean[] done = new boolean[1];
        new UserPublishBuyPresenterImp(new UserPublishBuyView() {
            @Override
            public void getUserPublishBuySuccess(BaseResult<ToBuyBean> v) {
                done[0] = true;
            }

            @Override
            public void getFailer(String s) {
                // A refused publish throws instead of setting done, so it never counts as success.
                throw new AssertionError(s);
            }
        }).addPublishBuyData(RuntimeEnvironment.getApplication(), bean);
        waitFor(() -> done[0]);
    }

    /** Publishes a driver job through the app's presenter, as AddJobActivity does. */
    private static void addJob(String contact) throws Exception {
        boolean[] done = new boolean[1];
        new PublishJobPresenterImp(new PublishJobView() {
            @Override
            public void getPublishJobSuccess(Void v) {
                done[0] = true;
            }

            @Override
            public void getPublishJobFailer(String s) {
                throw new AssertionError(s);
            }
        }).publishJob(RuntimeEnvironment.getApplication(), contact, "13600005678", 1001, "30", "5年", "",
                0, 130000, 130100, 0, "老司机");
        waitFor(() -> done[0]);
    }

    private static <T extends Activity> T myEntry(int entry, Class<T> cls) {
        // A fresh MainActivity each time; the looper is idled after switching to the My tab so its
        // entry rows exist before one is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbt_My);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, entry);
        return started(main, cls);
    }

    /** The list of the tab at position in a two-tab screen (its fragments are added in tab order). */
    private static ListView tab(FragmentActivity activity, int position) {
        // Idling first lets pending fragment transactions run so the tab's fragment and its view
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(position);
        return fragment.getView().findViewById(R.id.swipe_list);
    }

    /** The brand filter as SelectCarTypeActivity answers it, with its "不限" model. */
    private static void pickType(ToBuyListActivity list, CommentBean brand, CommentBean series) {
        click(list, R.id.ll_car_type);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("fristCommentBean", brand).putExtra("secondComeBean", series)
                .putExtra("thirdComBean", new CommentBean(0, "不限")));
    }

    private static void popupGridClick(int position) {
        // Relies on the popup just opened being the latest one shown.
        GridView grid = latestPopup().getContentView().findViewById(R.id.gridView);
        shadowOf(grid).performItemClick(position);
    }

    private static void confirmPopup(String question) {
        // Asserts the popup is showing and asks exactly the given question before pressing its OK
        // button.
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        assertEquals(question, ((TextView) pop.getContentView().findViewById(R.id.dial)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_ok).performClick();
    }

    private static View rowView(ListView rows, Object item) {
        // A null convertView makes the adapter build a fresh row for that position; it is not the
        // view on screen, and the tests click its buttons expecting them to act as the on-screen
        // ones.
        return rows.getAdapter().getView(indexOf(rows, item), null, rows);
    }

    private static Match contact(String name) {
        // Casts to DriverJobBean, so it suits job lists only; horsepower below is the ToBuyBean
        // counterpart.
        return x -> name.equals(((DriverJobBean) x).contact);
    }

    private static Match horsepower(String hp) {
        return x -> hp.equals(((ToBuyBean) x).horsepower);
    }

    private static boolean allRows(ListView rows, Match match) {
        // An empty adapter makes this true, so callers that need rows must check for them
        // separately.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (!match.test(rows.getAdapter().getItem(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean listed(ListView rows, Match match) {
        // An empty adapter makes this false.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (match.test(rows.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Activity> T serviceEntrance(int position, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbt_service);
        // The service page is in place only after the looper runs, so the grid is looked up after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = main.findViewById(R.id.service_gridView);
        shadowOf(grid).performItemClick(position);
        return started(main, cls);
    }

    private static <T extends Activity> T started(Activity from, Class<T> cls) {
        // Takes and so consumes the next started intent, fails if it names another class, and runs
        // the new activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T openForResult(Activity from, int button, Class<T> cls, int code) {
        click(from, button);
        // Peeks at the for-result record without consuming it to check the request code, then
        // started takes the started intent.
        ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(code, next.requestCode);
        return started(from, cls);
    }

    private static void returnResult(Activity parent, Activity child) {
        // A fresh intent naming the child class stands for the original request; Robolectric
        // matches it to the pending request to recover its code, then calls the parent's
        // onActivityResult with the child's result.
        Intent sent = new Intent(parent, child.getClass());
        shadowOf(parent).receiveResult(sent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static <T> T waitForRow(ListView rows, Match match) throws Exception {
        waitFor(() -> listed(rows, match));
        // No bound is needed: listed has just seen a match, so the scan stops at the first
        // matching item; the unchecked cast lets the caller's declared type decide the bean type.
        for (int i = 0; ; i++) {
            if (match.test(rows.getAdapter().getItem(i))) {
                return (T) rows.getAdapter().getItem(i);
            }
        }
    }

    private static List<Long> jobIds(ListView rows) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Ids in adapter order, so comparing two lists also checks the order.
            ids.add(((DriverJobBean) rows.getAdapter().getItem(i)).id);
        }
        return ids;
    }

    private static int indexOf(ListView rows, Object item) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Compares by identity, so the item must be the very object the adapter holds now;
            // after a reload a stale bean gives row not listed, which is why rows are looked up
            // again before use.
            if (rows.getAdapter().getItem(i) == item) {
                return i;
            }
        }
        throw new AssertionError("row not listed");
    }

    /** Clicks as a user does: ButterKnife ignores a click until the looper ran after the last one. */
    private static void click(Activity activity, int id) {
        // Idling first runs the runnable ButterKnife posted after the previous click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }
}
