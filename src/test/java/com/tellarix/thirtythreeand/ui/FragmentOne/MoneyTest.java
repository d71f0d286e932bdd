/*
 * Follows money through the personal centre: buying membership, recharging, withdrawing, paying
 * for and refunding event orders, and listing paid knowledge orders. Each test seeds users and
 * balances straight into the backend rows, drives the screens, and then checks both the balance
 * the backend holds and what the order or record lists show. The private helpers read a user's
 * balance and create a priced event, and the event and knowledge tests also prepare data by
 * posting to the API before any screen is opened.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.KnowledgeOfTheOrderActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.KnowledgeOfTheOrder.KnowledgeOfTheOrderDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount.MyAccountActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.MyActivityOrderDetail.MyActivityOrderDetailActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyCoupon.MycouponListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyOrder.MyOrderListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyRecharge.RechargeActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.PersonalInformationActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.PrepaidMembers.PrepaidMembersActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.RecordList.RecordListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.EditBalance.EditBalanceActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.WithdrawalActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.Withdrawal.WithdrawalSuccessActivity;
import com.tellarix.thirtythreeand.ui.login.RealAuthenticationActivity;

import org.junit.Test;

import java.time.LocalDate;

public class MoneyTest extends OneTestBase {

    /**
     * The balance is read from the backend's row and not from the screen, so the amount actually
     * charged is what gets checked.
     */
    private String balance(String uid) {
        return backend.row("user", uid).s("balance");
    }

    @Test
    public void vipIsBoughtFromTheBalanceWithACouponAndListedInMyOrders() throws Exception {
        PersonalInformationActivity pc = centre("13922000001");
        String uid = uid("13922000001");
        // Starting from 300.00, buying the plan for 258 after the coupon leaves 42.00.
        backend.set("user", uid, "balance", "300.00");
        click(pc, R.id.ll_vip);
        MyVIPActivity vip = next(MyVIPActivity.class);
        waitFor(() -> text(vip, R.id.tv_time).equals("您还不是VIP会员"));
        click(vip, R.id.ll_czxf);
        PrepaidMembersActivity plans = next(PrepaidMembersActivity.class);
        // Fetching row 2 of the plan list only makes sure the plans have been laid out. It does
        // not select a plan.
        row(plans.findViewById(R.id.rv_vip), 2);
        click(plans, R.id.tv_step);
        waitForToast("请阅读并同意会员服务协议");
        click(plans, R.id.rl_renewal_agreement_hy);
        click(plans, R.id.tv_step);
        tap(inDialog(R.id.rel_wecat));
        waitForToast("系统没有检测到您的微信账户"); // the WeChat stand-in is not installed

        // After the failed WeChat attempt, the purchase is started again and the coupon is chosen
        // in the payment dialog.
        click(plans, R.id.tv_step);
        tap(inDialog(R.id.rl_quan));
        View coupon = row(next(MycouponListActivity.class).findViewById(R.id.system_notify_rv), 0);
        assertEquals("新人会员券", text(coupon, R.id.item_system_content_tv));
        tap(coupon);
        waitFor(() -> text(inDialog(R.id.tv_quanmoney), R.id.tv_quanmoney).contains("10"));
        tap(inDialog(R.id.rel_yl));
        waitForToast("购买会员成功！");
        // paytype "3" is sent along with the purchase that was paid from the balance through
        // rel_yl.
        assertEquals("3", last("/api/Account/addhuiyuan").p("paytype"));
        assertEquals("42.00", balance(uid)); // 268 less the 10 coupon
        // hytime is compared with today plus 365 days as an ISO date, so the year plan runs for
        // 365 days from the day of purchase.
        assertEquals(LocalDate.now().plusDays(365).toString(), backend.row("user", uid).s("hytime"));

        click(pc, R.id.tv_wddd);
        View order = row(next(MyOrderListActivity.class).findViewById(R.id.system_notify_rv), 0);
        assertEquals("年度会员", text(order, R.id.item_system_content_tv));
        // The order list shows the price after the coupon: 268 less 10 is ¥258.00.
        assertEquals("¥258.00", text(order, R.id.tv_title5));
    }

    @Test
    public void rechargeStaysUnpaidAndWithdrawalNeedsRealNameAndAnAccount() throws Exception {
        PersonalInformationActivity pc = centre("13922000002", "balance", "100.00");
        String uid = uid("13922000002");
        click(pc, R.id.tv_wdzh);
        MyAccountActivity account = next(MyAccountActivity.class);
        waitFor(() -> text(account, R.id.tv_money).equals("100.00"));
        click(account, R.id.tv_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        click(recharge, R.id.tv_ok);
        waitForToast("选择充值金额");
        GridView amounts = recharge.findViewById(R.id.sgv_grid);
        // The grid item at position 1 is the amount sent as price "30" in the recharge order.
        amounts.performItemClick(row(amounts, 1), 1, 1);
        click(recharge, R.id.tv_ok);
        tap(inDialog(R.id.rel_zfb)); // Alipay: the order is made, and no payment comes back
        assertEquals("30", last("/api/secondary/create_rechargeorder").p("price"));
        last("/api/secondary/zfb_pay");
        // The user's first order row keeps status "0" and the balance stays at 100.00, because no
        // payment result ever arrives.
        assertEquals("0", backend.rows("order").stream().filter(o -> o.s("uid").equals(uid)).findFirst().get().s("status"));
        assertEquals("100.00", balance(uid));

        click(account, R.id.tv_tixian);
        WithdrawalActivity withdraw = next(WithdrawalActivity.class);
        click(withdraw, R.id.tv_right);
        waitForToast("请输入提现金额！");
        // Typing the amount has to wait until the fee rate text, which ends in "%", has loaded.
        waitFor(() -> text(withdraw, R.id.tv_sl).endsWith("%")); // the fee rate has come
        type(withdraw, R.id.et_tix, "50");
        click(withdraw, R.id.tv_right);
        assertEquals("请先完成实名认证", text(inDialog(R.id.message), R.id.message)); // 207
        tap(inDialog(R.id.confirm_btn));
        next(RealAuthenticationActivity.class);
        // Setting is_rz to "1" clears the real-name check, so the next attempt asks for an Alipay
        // account instead.
        backend.set("user", uid, "is_rz", "1");
        click(withdraw, R.id.tv_right);
        waitFor(() -> text(inDialog(R.id.message), R.id.message).equals("请先绑定支付宝账号"));
        tap(inDialog(R.id.confirm_btn));
        EditBalanceActivity bind = next(EditBalanceActivity.class);
        // The screen first loads any account already bound, and typing earlier could be
        // overwritten by that load.
        settled(); // the bound account (none yet) has come
        type(bind, R.id.et_zh, "pay@example.com");
        click(bind, R.id.tv_right);
        waitForToast("请输入个人姓名");
        type(bind, R.id.et_name, "王五");
        click(bind, R.id.tv_right);
        confirm("修改支付宝账号");
        waitForToast("绑定成功！");
        assertEquals("pay@example.com", backend.row("user", uid).s("zfb"));

        click(withdraw, R.id.tv_right);
        next(WithdrawalSuccessActivity.class);
        // Withdrawing 50 from 100.00 leaves 50.00, and the account records show it as -¥50.00.
        assertEquals("50.00", balance(uid));
        click(account, R.id.tv_mingxi);
        View record = row(next(RecordListActivity.class).findViewById(R.id.system_notify_rv), 0);
        assertEquals("提现", text(record, R.id.item_system_content_tv));
        assertEquals("-¥50.00", text(record, R.id.tv_money));
    }

    /**
     * Each event costs 20, and its sign-up deadline and start time lie far in the future, so
     * orders for it can still be paid and refunded.
     */
    private static String event(String owner, String name) throws Exception {
        return id(post("/api/Account/createactive", "uid", owner, "name", name, "images", "http://images.example/static/e.png",
                "price", "20", "starttime", "2099-01-01 10:00", "bmtime", "2098-12-31 10:00", "num", "10", "tkrule", "1"));
    }

    @Test
    public void eventOrdersAreCancelledPaidFromTheBalanceAndRefunded() throws Exception {
        String owner = user("13922000003");
        String me = user("13922000004", "balance", "50.00");
        // Two sign-ups at 20 each come before a balance of 50, and only one of them is ever paid.
        post("/api/Account/bmactivity", "uid", me, "id", event(owner, "读书会"));
        post("/api/Account/bmactivity", "uid", me, "id", event(owner, "观影会"));
        click(centre("13922000004"), R.id.tv_hddd);
        RecyclerView orders = next(MyActivityOrderActivity.class).findViewById(R.id.system_notify_rv);
        // The newest sign-up sits at the top, so row 0 is the one cancelled.
        assertEquals("观影会", text(row(orders, 0), R.id.tv_title));
        click(row(orders, 0), R.id.tv_btn1);
        tap(inDialog(R.id.confirm_btn)); // 确定取消
        last("/api/Account/qxorder");
        waitFor(() -> orders.getChildCount() == 1 && text(orders.getChildAt(0), R.id.tv_title).equals("读书会"));
        // After the cancel only the first event is left, and its second button pays 20 from the
        // balance: 50 less 20 is 30.00.
        click(orders.getChildAt(0), R.id.tv_btn2);
        tap(inDialog(R.id.rel_yl));
        waitFor(() -> text(orders.getChildAt(0), R.id.tv_time).equals("已支付"));
        assertEquals("30.00", balance(me));
        click(orders.getChildAt(0), R.id.tv_btn2); // 申请退款
        tap(inDialog(R.id.confirm_btn));
        waitFor(() -> text(orders.getChildAt(0), R.id.tv_time).equals("已退款"));
        // The refund puts the 20 back and brings the balance to 50.00 again.
        assertEquals("50.00", balance(me));

        // A third sign-up made straight on the backend only appears in the list after a pull to
        // refresh.
        post("/api/Account/bmactivity", "uid", me, "id", event(owner, "音乐会"));
        ((SmartRefreshLayout) orders.getRootView().findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> text(row(orders, 0), R.id.tv_title).equals("音乐会"));
        tap(orders.getChildAt(0));
        MyActivityOrderDetailActivity detail = next(MyActivityOrderDetailActivity.class);
        // The detail screen's pay button only works once the order has loaded and the button shows
        // the pay label.
        waitFor(() -> text(detail, R.id.tv_btn2).equals("立即支付"));
        click(detail, R.id.tv_btn2);
        tap(inDialog(R.id.rel_yl));
        waitFor(() -> text(detail, R.id.tv_type).equals("已支付"));
        click(detail, R.id.tv_btn2); // 申请退款
        tap(inDialog(R.id.confirm_btn));
        waitFor(() -> text(detail, R.id.tv_type).equals("已退款"));
    }

    @Test
    public void knowledgeOrdersListWhatICalledAndPaid() throws Exception {
        String seller = user("13922000005", "nickname", "答疑老师", "voice_price", "2");
        String payer = user("13922000006", "balance", "10.00");
        // The paid order is made by creating an order with the seller as uid and the payer as
        // account_id, then charging it, which charges the seller's voice_price of 2.
        post("/api/secondary/koufei", "id", id(post("/api/secondary/create_ff_order", "uid", seller, "account_id", payer, "type", "1")));
        click(centre("13922000006"), R.id.tv_zsdd);
        View order = row(next(KnowledgeOfTheOrderActivity.class).findViewById(R.id.system_notify_rv), 0);
        assertEquals("答疑老师", text(order, R.id.tv_name));
        // The order list shows the payer's charge as -¥2.00, and the payer's balance started at
        // 10.00.
        assertEquals("-¥2.00", text(order, R.id.tv_btn));
        tap(order);
        next(KnowledgeOfTheOrderDetailActivity.class);
    }
}
