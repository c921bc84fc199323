/*
 * Robolectric tests that drive the account screens (orders, refunds, ratings, messages, wallet,
 * invite sharing and settings) against the `server` inherited from AppTest. `newUser` registers
 * and logs in a fresh account through the real register presenter. `book` then creates orders
 * through the booking presenter, so each test starts from its own data. Navigation is checked in
 * two steps: `started` pops and verifies the next Intent an activity fired, and `open` or
 * `buildActivity` turns that Intent into a live screen. Asynchronous loads are awaited with
 * `waitFor` on visible text, adapter counts or toasts. `server.setDown` and `setAutoStepMillis`
 * change server behaviour and are switched back before each test ends.
 */
package com.xx.servicecar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.xx.servicecar.activity.AboutUsActivity;
import com.xx.servicecar.activity.ApplyRefundActivity;
import com.xx.servicecar.activity.DetailOrderActivity;
import com.xx.servicecar.activity.EvalActivity;
import com.xx.servicecar.activity.MainActivity;
import com.xx.servicecar.activity.MessageFirstActivity;
import com.xx.servicecar.activity.MessageSecondActivity;
import com.xx.servicecar.activity.MyOrderActivity;
import com.xx.servicecar.activity.MyWalletActivity;
import com.xx.servicecar.activity.ProtocolActivity;
import com.xx.servicecar.activity.RecommentFriendsActivity;
import com.xx.servicecar.activity.RefundActivity;
import com.xx.servicecar.activity.SettingActivity;
import com.xx.servicecar.activity.WalletHintActivity;
import com.xx.servicecar.activity.WithDrawActivity;
import com.xx.servicecar.activity.WithDrawdetailsActivity;
import com.xx.servicecar.model.MessageBean;
import com.xx.servicecar.model.OrderBean;
import com.xx.servicecar.model.SilenceBean;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.presenter.RegisterPresenterImp;
import com.xx.servicecar.presenter.SilenceDealPresenterImp;
import com.xx.servicecar.view.RegisterView;
import com.xx.servicecar.view.SilenceDealView;
import com.xx.servicecar.widget.CenteredToolbar;
import com.xx.servicecar.widget.RefreshLayout;
import com.xx.servicecar.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xx.com.sidebar.model.CommentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17-21: orders, messages, wallet, recommend friends, about/protocol/settings. */
public class AccountServicesJobTest extends AppTest {

    /** ButterKnife's tap debouncer is static: a test that failed mid-tap would leave taps off for the JVM. */
    /** Registers a fresh user through the app's presenter and logs in as it (wallet: 20 yuan bonus). */
    private static void newUser() throws Exception {
        // Builds an 11-digit number "17" plus nine zero-padded digits of nanoTime. A nanoTime
        // ending in ...456789012 gives "17456789012", whose substring(7) "9012" makes the nickname
        // "测试9012".
        String phone = String.format("17%09d", System.nanoTime() % 1000000000L);
        // A one-element array lets the anonymous callback set a flag the enclosing method can
        // read.
        final boolean[] done = new boolean[1];
        new RegisterPresenterImp(new RegisterView() {
            public void getInviteFailed(String s) { }
            public void getInviteSuccess(String s) { }
            public void saveSuccess(Void b) { }
            public void registerSuccess(UserInfoBean u) { done[0] = true; }
            // Any registration failure becomes an AssertionError, so a duplicate phone or server
            // error fails the test instead of hanging in waitFor.
            public void registerFailed(String s) { throw new AssertionError(s); }
        }).register(RuntimeEnvironment.getApplication(), phone, "123456", null, "测试" + phone.substring(7), phone,
                null, 0, 0, 0, false, false, null);
        // Login only runs after registerSuccess, so the account exists before credentials are
        // sent.
        waitFor(() -> done[0]);
        login(phone, "123456");
    }

    /** Books an item of office 1 through the booking presenter: card 11 and 13 cost money, card 12 is free. */
    private static SilenceBean book(long cardId) throws Exception {
        // The booking result arrives in a callback, so it is handed back through this array and
        // read once it is non-null.
        final SilenceBean[] out = new SilenceBean[1];
        // The appointment date is tomorrow (now + 86400000 ms = 24 h), formatted like "2024-05-02"
        // by the yyyy-MM-dd pattern.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        new SilenceDealPresenterImp(new SilenceDealView() {
            public void getDealSuccess(SilenceBean b) { out[0] = b; }
            public void getCommentListDataSuccess(List<CommentBean> l, int n) { }
            public void getDealFailer(String s) { throw new AssertionError(s); }
            public void getCommentListDataFailer(String s) { }
        }).getCarsubscribeData(RuntimeEnvironment.getApplication(), "冀A" + (System.nanoTime() % 90000 + 10000),
                1, 101, 10101, 130102, 1, cardId, date, "上午", "张三", "13912345678");
        // Blocks until getDealSuccess stores the booking; a failure throws from getDealFailer
        // instead.
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /**
     * Consumes the next started Intent, so two calls in a row check two successive navigations. It
     * fails if nothing was started or the Intent targets another class.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() takes the activity through create, start and resume, so its initial loads are
     * already requested when it returns.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * Opens the main screen and switches to its "my" tab, where the account entries (orders,
     * wallet, settings, friends) live.
     */
    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbt_My);
        return main;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the title through CenteredToolbar, so it only works on screens whose R.id.toolbar is
     * that widget.
     */
    private static String title(Activity a) {
        return ((CenteredToolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Opens an order's detail directly with a long orderId extra. It returns only once the status
     * text equals the expected value, which proves the order loaded.
     */
    private static DetailOrderActivity detail(long orderId, String status) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("orderId", orderId);
        DetailOrderActivity d = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup().get();
        waitFor(() -> text(d, R.id.order_status).equals(status));
        return d;
    }

    /** The list of one MyOrderActivity tab, after tapping that tab. */
    private static ListView tab(MyOrderActivity orders, int position) throws Exception {
        ((ViewGroup) orders.findViewById(R.id.slide_tab)).getChildAt(position).performClick();
        // Tapping a tab only selects it; the list is reached through the pager's fragment at the
        // same position.
        ViewPager vp = orders.findViewById(R.id.vp);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        // The fragment's view may not exist yet right after the tap, so this waits for it before
        // looking up swipe_list.
        waitFor(() -> f.getView() != null);
        return f.getView().findViewById(R.id.swipe_list);
    }

    /** Index of the row whose item has this id (OrderBean or MessageBean), or -1. */
    private static int row(ListView list, long id) {
        // The null check lets waitFor poll this before the list has an adapter; no adapter reads
        // as "not found" (-1).
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // An id is matched only against OrderBean or MessageBean items, so the same helper
            // serves order, refund and message lists.
            if (item instanceof OrderBean && ((OrderBean) item).id == id
                    || item instanceof MessageBean && ((MessageBean) item).id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Waits until the id appears, then inflates that row with a null convertView, giving a fresh
     * view whose texts reflect the item.
     */
    private static View waitRow(ListView list, long id) throws Exception {
        waitFor(() -> row(list, id) >= 0);
        return list.getAdapter().getView(row(list, id), null, list);
    }

    /** Applies for a refund from the order's detail screen, first without a reason. */
    private static void refund(long orderId, String status, String reason) throws Exception {
        // The detail screen must already show `status` and offer 申请退款 on its first button.
        DetailOrderActivity d = detail(orderId, status);
        assertEquals("申请退款", text(d, R.id.btn_deal1));
        click(d, R.id.btn_deal1);
        Intent toRefund = started(d, ApplyRefundActivity.class);
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, toRefund).setup().get();
        waitFor(() -> text(apply, R.id.order_status).equals(status));
        // The first submit has an empty reason: it must only toast 请输入退款原因 and keep the screen
        // open.
        click(apply, R.id.btn_deal1);
        assertEquals("请输入退款原因", toast());
        assertFalse(apply.isFinishing());
        ((EditText) apply.findViewById(R.id.et_refund_reason)).setText(reason);
        click(apply, R.id.btn_deal1);
        waitFor(apply::isFinishing);
        assertEquals("退款申请提交成功", toast());
        // Hands ApplyRefundActivity's result code back to the detail screen as if returning from
        // it; the detail screen then finishes.
        shadowOf(d).receiveResult(toRefund, shadowOf(apply).getResultCode(), null);
        assertTrue(d.isFinishing());
    }

    @Test
    public void ordersJob_tabsListByState_payWithoutWeChatLeavesOrderUnpaid() throws Exception {
        // Each order test starts with its own account, so lists contain only the bookings made
        // here.
        newUser();
        // Card 11 costs money and starts as cardOrder_toBePaid; card 12 is free and skips payment.
        SilenceBean paid = book(11);
        SilenceBean free = book(12);
        assertEquals("cardOrder_toBePaid", paid.orderStatus.code);
        MainActivity main = myTab();
        click(main, R.id.rl_order);
        MyOrderActivity orders = open(main, MyOrderActivity.class);

        // Tab 0 (待付款) must list the paid-for booking but not the free one; tab 2 holds the free
        // booking and not the unpaid one.
        ListView waitPay = tab(orders, 0);
        View paidRow = waitRow(waitPay, paid.id);
        assertEquals(-1, row(waitPay, free.id));
        assertEquals("待付款", text(paidRow, R.id.tv_order_status));
        assertEquals("立即付款", text(paidRow, R.id.btn_deal1));
        ListView dealing = tab(orders, 2);
        View freeRow = waitRow(dealing, free.id);
        assertEquals(-1, row(dealing, paid.id));
        // A free booking has nothing to refund: its row offers no refund button.
        assertEquals(View.GONE, freeRow.findViewById(R.id.btn_deal1).getVisibility());
        // Tab 5 lists every order regardless of state, so both bookings appear there.
        ListView all = tab(orders, 5);
        waitRow(all, paid.id);
        waitRow(all, free.id);

        // Tab 0 is tapped again to get its list after the pager moved to other tabs.
        waitPay = tab(orders, 0);
        waitRow(waitPay, paid.id).performClick();
        DetailOrderActivity d = open(orders, DetailOrderActivity.class);
        waitFor(() -> text(d, R.id.order_status).equals("待付款"));
        assertEquals("取消订单", text(d, R.id.btn_deal1));
        assertEquals("立即付款", text(d, R.id.btn_deal2));
        // In the detail screen the second button pays; with no WeChat installed the pay screen
        // toasts, finishes and returns RESULT_CANCELED.
        click(d, R.id.btn_deal2);
        WXPayEntryActivity pay = open(d, WXPayEntryActivity.class);
        waitFor(pay::isFinishing);
        assertEquals("请先安装微信应用", toast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // Still waiting for payment: only WeChat's notice (here the test) marks it paid.
        assertTrue(server.confirmPayment(paid.id));
    }

    @Test
    public void orderDetailThatFailedToLoadTakesNoTapOnItsButtons() throws Exception {
        // The server is down before the screen is built, so the detail load fails with 请求服务器失败 and
        // no order is shown.
        server.setDown(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailOrderActivity.class).putExtra("orderId", 1L);
        DetailOrderActivity d = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup().get();
        waitFor(() -> "请求服务器失败".equals(toast()));
        // The server is up again before the taps, so if the buttons reacted, their requests would
        // succeed. Neither tap may finish the screen or start another one.
        server.setDown(false);
        click(d, R.id.btn_deal1);
        click(d, R.id.btn_deal2);
        assertFalse(d.isFinishing());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void ordersJob_failedLoadMoreAskedAgain_answersAfterLeavingIgnored() throws Exception {
        newUser();
        // Eleven unpaid bookings fill one page of 10 and leave one for the second page.
        for (int i = 0; i < 11; i++) {
            book(11);
        }
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity orders = controller.get();
        ListView waitPay = tab(orders, 0);
        waitFor(() -> waitPay.getAdapter().getCount() == 10);
        // Lets outstanding requests and posted work finish before the load-more calls, so counts
        // change only because of them.
        settle();
        ViewPager vp = orders.findViewById(R.id.vp);
        // The tab-0 fragment is the load listener; calling onLoad() directly stands in for a
        // pull-up on the list.
        RefreshLayout.OnLoadListener more = (RefreshLayout.OnLoadListener) ((FragmentPagerAdapter) vp.getAdapter()).getItem(0);
        // Page 2 fails once; the next load asks for it again and shows the 11th order.
        server.setDown(true);
        more.onLoad();
        waitFor(() -> "请求服务器失败".equals(toast()));
        server.setDown(false);
        more.onLoad();
        waitFor(() -> waitPay.getAdapter().getCount() == 11);

        // The user opens a tab and leaves at once: its list (or, with the network down, its failure) comes after.
        ((ViewGroup) orders.findViewById(R.id.slide_tab)).getChildAt(4).performClick();
        // Destroys the screen right after the tab tap, so the tab's response arrives afterward;
        // settle() delivers it, and the test passes only if nothing throws.
        controller.pause().stop().destroy();
        settle();
        // Same sequence with the server down, so it is the failure callback that arrives after
        // destroy.
        server.setDown(true);
        controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.slide_tab)).getChildAt(2).performClick();
        controller.pause().stop().destroy();
        settle();
    }

    @Test
    public void refundNeedsReason_refundListShowsEachOrdersState() throws Exception {
        newUser();
        // Card 11 and card 13 both cost money; each is paid with confirmPayment before its refund.
        SilenceBean done = book(11);
        SilenceBean pending = book(13);
        server.confirmPayment(done.id);
        refund(done.id, "办理中", "行程有变");
        // With the step interval at 3600000 ms the second paid order is expected at 待接单 instead of
        // 办理中. The finally block restores 0 even if the refund fails.
        server.setAutoStepMillis(3600000);
        try {
            server.confirmPayment(pending.id);
            refund(pending.id, "待接单", "不需要了");
        } finally {
            server.setAutoStepMillis(0);
        }
        // After the refund the order reads 退款中, shows the reason typed and hides the bottom action
        // bar.
        DetailOrderActivity d = detail(pending.id, "退款中");
        assertEquals("不需要了", text(d, R.id.et_refund_reason));
        assertEquals(View.GONE, d.findViewById(R.id.ll_bottom).getVisibility());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The title's right-hand button on the order screen opens the refund list, which shows
        // each order's own refund state.
        click(orders, R.id.tv_title_Right);
        RefundActivity refunds = open(orders, RefundActivity.class);
        ListView list = refunds.findViewById(R.id.swipe_list);
        assertEquals("退款成功", text(waitRow(list, done.id), R.id.tv_refund_type));
        assertEquals("退款中", text(waitRow(list, pending.id), R.id.tv_refund_type));
    }

    @Test
    public void freeOrderCompletedAndRatedOnce_unpaidOrderCancelled() throws Exception {
        newUser();
        SilenceBean free = book(12);
        SilenceBean unpaid = book(11);
        // A free booking is already taken (办理中) with a named receiver, so its first button offers
        // 取消预约.
        DetailOrderActivity d = detail(free.id, "办理中");
        assertEquals("接单人：张师傅", text(d, R.id.tv_recive_name));
        assertEquals("取消预约", text(d, R.id.btn_deal1));
        // The second button completes the order and shows a popup asking whether to rate it.
        click(d, R.id.btn_deal2);
        waitFor(() -> latestPopup() != null);
        assertEquals("订单已完成，立即评价订单?", text(latestPopup().getContentView(), R.id.dial));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // Before the popup is answered, tab 3 already lists the order, so completion happens on
        // the tap, not on the popup.
        waitRow(tab(orders, 3), free.id);

        // Confirming the popup closes the detail screen and starts EvalActivity for this order.
        latestPopup().getContentView().findViewById(R.id.pop_ok).performClick();
        assertTrue(d.isFinishing());
        Intent toEval = started(d, EvalActivity.class);
        EvalActivity eval = Robolectric.buildActivity(EvalActivity.class, toEval).setup().get();
        // Submitting with no rating only toasts 请选择评分; a rating of 4 plus a comment then succeeds
        // and finishes the screen.
        click(eval, R.id.btn_commit);
        assertEquals("请选择评分", toast());
        ((RatingBar) eval.findViewById(R.id.rb_score)).setRating(4);
        ((EditText) eval.findViewById(R.id.et_comment)).setText("办得很快");
        click(eval, R.id.btn_commit);
        waitFor(eval::isFinishing);
        assertEquals("评价成功", toast());
        // Once rated, the order reads 已完成 and offers no actions.
        assertEquals(View.GONE, detail(free.id, "已完成").findViewById(R.id.ll_bottom).getVisibility());
        // Reuses the same Intent to rate again; the server answers 该订单已评价 and the screen stays
        // open.
        EvalActivity again = Robolectric.buildActivity(EvalActivity.class, toEval).setup().get();
        ((RatingBar) again.findViewById(R.id.rb_score)).setRating(5);
        click(again, R.id.btn_commit);
        waitFor(() -> "该订单已评价".equals(toast()));
        assertFalse(again.isFinishing());

        DetailOrderActivity u = detail(unpaid.id, "待付款");
        // For an unpaid order the first button cancels it; the screen finishes with RESULT_OK and
        // the order then reads 已取消.
        click(u, R.id.btn_deal1);
        waitFor(u::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(u).getResultCode());
        assertEquals(View.GONE, detail(unpaid.id, "已取消").findViewById(R.id.ll_bottom).getVisibility());
    }

    /** Position of the shown message type with this title, or -1. */
    private static int typeIndex(MessageFirstActivity first, String title) {
        ListView lv = first.findViewById(R.id.lv);
        // A hidden type list counts as empty, so typeRow returns null once every type is gone or
        // the empty hint replaced the list.
        for (int i = 0; lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (((MessageBean) lv.getAdapter().getItem(i)).title.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    private static View typeRow(MessageFirstActivity first, String title) {
        ListView lv = first.findViewById(R.id.lv);
        int i = typeIndex(first, title);
        return i < 0 ? null : lv.getAdapter().getView(i, null, lv);
    }

    /** Taps a message type, opens its list, deletes its newest message and returns to the types. */
    private static MessageBean openTypeAndDeleteNewest(MessageFirstActivity first, String title, int count) throws Exception {
        int position = typeIndex(first, title);
        ((ListView) first.findViewById(R.id.lv)).performItemClick(typeRow(first, title), position, position);
        Intent intent = started(first, MessageSecondActivity.class);
        MessageSecondActivity second = Robolectric.buildActivity(MessageSecondActivity.class, intent).setup().get();
        assertEquals(title, title(second));
        ListView list = second.findViewById(R.id.swipe_list);
        // The first page holds at most 10 messages: 12 messages show 10 and one shows 1.
        waitFor(() -> list.getAdapter().getCount() == Math.min(10, count));
        // Only types with more than one page exercise the failed-then-retried load-more.
        if (count > 10) {
            // A load-more that fails is asked for again by the next one.
            server.setDown(true);
            second.onLoad();
            waitFor(() -> "请求服务器失败".equals(toast()));
            server.setDown(false);
            second.onLoad();
            waitFor(() -> list.getAdapter().getCount() == count);
        }
        // Index 0 holds the newest message; a long press and the popup's confirm delete it.
        MessageBean newest = (MessageBean) list.getAdapter().getItem(0);
        list.getAdapter().getView(0, null, list).performLongClick();
        latestPopup().getContentView().findViewById(R.id.pop_ok).performClick();
        // The list then reloads from page one: with 12 messages, 11 remain and min(10, 11) = 10
        // rows show; with 1 message, min(10, 0) = 0.
        waitFor(() -> "删除成功".equals(toast()) && row(list, newest.id) < 0 && list.getAdapter().getCount() == Math.min(10, count - 1));
        // Passes the second screen's result back so the type list refreshes its counts.
        shadowOf(first).receiveResult(intent, shadowOf(second).getResultCode(), null);
        return newest;
    }

    @Test
    public void messagesJob_typesWithUnreadCounts_pagedList_deleteMessageAndType() throws Exception {
        newUser();
        // Six free bookings; each yields two order messages, for the twelve counted below.
        for (int i = 0; i < 6; i++) {
            book(12);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_message);
        MessageFirstActivity first = open(main, MessageFirstActivity.class);
        waitFor(() -> typeRow(first, "订单消息") != null);
        // Six bookings, each booked and then taken: twelve unread order messages, and the welcome.
        assertEquals("12", text(typeRow(first, "订单消息"), R.id.tv_unread));
        assertEquals("1", text(typeRow(first, "系统消息"), R.id.tv_unread));

        // The newest order message is 订单已接单; after the list was viewed, the type's unread badge
        // hides.
        assertEquals("订单已接单", openTypeAndDeleteNewest(first, "订单消息", 12).title);
        waitFor(() -> typeRow(first, "订单消息").findViewById(R.id.tv_unread).getVisibility() == View.GONE);
        // The only system message is the registration welcome; deleting it removes the 系统消息 type
        // row entirely.
        assertEquals("注册成功", openTypeAndDeleteNewest(first, "系统消息", 1).title);
        waitFor(() -> typeRow(first, "系统消息") == null);

        ListView lv = first.findViewById(R.id.lv);
        // The type list's long-click listener is invoked directly, and the confirmed popup deletes
        // the whole 订单消息 type.
        lv.getOnItemLongClickListener().onItemLongClick(lv, typeRow(first, "订单消息"), typeIndex(first, "订单消息"), 0);
        latestPopup().getContentView().findViewById(R.id.pop_ok).performClick();
        // With no types left the screen shows the 暂无消息 hint and the load_error view.
        waitFor(() -> text(first, R.id.hint_tv).equals("暂无消息") && first.findViewById(R.id.load_error).isShown());
    }

    /**
     * Joins a record's type and signed amount, for example "注册奖励 +20.0".
     */
    private static String walletRow(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv_type) + " " + text(row, R.id.tv_amount);
    }

    @Test
    public void walletJob_balanceRecordsHint_withdrawChecksAmountAndLowersBalance() throws Exception {
        // A new account's wallet holds the 20.0 registration bonus and exactly one record for it.
        newUser();
        MainActivity main = myTab();
        click(main, R.id.rl_wallet);
        MyWalletActivity wallet = open(main, MyWalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_balance).equals("20.0"));
        click(wallet, R.id.iv_hint);
        assertEquals("钱包说明", title(open(wallet, WalletHintActivity.class)));
        click(wallet, R.id.rl_withdraw_details);
        ListView records = open(wallet, WithDrawdetailsActivity.class).findViewById(R.id.swipe_list);
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        assertEquals("注册奖励 +20.0", walletRow(records, 0));

        click(wallet, R.id.rl_withdraw);
        Intent toWithdraw = started(wallet, WithDrawActivity.class);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, toWithdraw).setup().get();
        assertEquals("20.0", text(withdraw, R.id.tv_balance));
        // An empty amount field is rejected with 金额不能小于0 before any request is sent.
        click(withdraw, R.id.btn_commit);
        assertEquals("金额不能小于0", toast());
        EditText money = withdraw.findViewById(R.id.et_money);
        // 25 exceeds the 20.0 balance, so the screen refuses with 余额不足.
        money.setText("25");
        click(withdraw, R.id.btn_commit);
        assertEquals("余额不足", toast());
        // A cleared field counts as 0, not as the last amount typed.
        money.setText("");
        click(withdraw, R.id.btn_commit);
        assertEquals("金额不能小于0", toast());
        // A lone "." is not a number and gets the same 金额不能小于0 toast as an empty field.
        money.setText(".");
        click(withdraw, R.id.btn_commit);
        assertEquals("金额不能小于0", toast());
        // 5 is within the balance: the request succeeds, the screen finishes, and the wallet
        // reloads to 20.0 - 5 = 15.0.
        money.setText("5");
        click(withdraw, R.id.btn_commit);
        waitFor(withdraw::isFinishing);
        assertEquals("申请成功", toast());
        shadowOf(wallet).receiveResult(toWithdraw, shadowOf(withdraw).getResultCode(), null);
        waitFor(() -> text(wallet, R.id.tv_balance).equals("15.0"));
        click(wallet, R.id.rl_withdraw_details);
        ListView after = open(wallet, WithDrawdetailsActivity.class).findViewById(R.id.swipe_list);
        // The record list now has two entries, the withdrawal first as "提现 -5.0".
        waitFor(() -> after.getAdapter() != null && after.getAdapter().getCount() == 2);
        assertEquals("提现 -5.0", walletRow(after, 0));
    }

    @Test
    public void recommendFriendsShowsInviteLinkAndSharesIt() throws Exception {
        newUser();
        MainActivity main = myTab();
        click(main, R.id.rl_recomment_friends);
        RecommentFriendsActivity recommend = open(main, RecommentFriendsActivity.class);
        // Waits for the invite link built from the account's invitation code before sharing it.
        waitFor(() -> text(recommend, R.id.tv_invite).contains("/page/invite?invitationCode="));
        String link = text(recommend, R.id.tv_invite);
        click(recommend, R.id.btn_share);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the share dialog starts a system chooser; the wrapped send Intent must carry
        // text ending with the shown link.
        shadowOf(choice).clickOnItem(0);
        Intent chooser = shadowOf(recommend).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertEquals("分享成功", toast());
    }

    @Test
    public void settingsOpenAboutAndProtocol_logoutOfferedOnlyWhenLoggedIn() throws Exception {
        // No login here, so settings open logged out and the logout button is GONE.
        MainActivity main = myTab();
        click(main, R.id.rl_setting);
        SettingActivity loggedOut = open(main, SettingActivity.class);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.btn_commit).getVisibility());

        login("13800000000", "123456");
        // A new SettingActivity is built after login; the logout button checks apply to this
        // instance, not to loggedOut.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", title(settings));
        assertEquals("退出登录", text(settings, R.id.btn_commit));
        assertTrue(settings.findViewById(R.id.btn_commit).isShown());
        click(settings, R.id.rl_xieyi);
        ProtocolActivity protocol = open(settings, ProtocolActivity.class);
        assertEquals("用户协议", title(protocol));
        // assets/xieyi.txt is GBK: read right, its first line is the title.
        assertTrue(text(protocol, R.id.tv).startsWith("用户协议"));
        // The body must contain this known sentence, which only matches if the file's GBK bytes
        // were decoded as GBK.
        assertTrue(text(protocol, R.id.tv).contains("本平台为卡车买卖与卡车服务信息平台"));
        click(settings, R.id.rl_about_us);
        AboutUsActivity about = open(settings, AboutUsActivity.class);
        ArrayList<View> shown = new ArrayList<>();
        // Collects every view in the About screen whose text matches the about_us_content string;
        // exactly one must show it.
        about.getWindow().getDecorView().findViewsWithText(shown, about.getString(R.string.about_us_content), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
