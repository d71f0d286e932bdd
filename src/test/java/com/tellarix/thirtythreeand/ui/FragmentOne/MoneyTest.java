package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyAccount.MyAccountActivity;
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


public class MoneyTest extends OneTestBase {

    @Test
    public void vipIsBoughtFromTheBalanceWithACouponAndListedInMyOrders() throws Exception {
        PersonalInformationActivity pc = centre("13922000001");
        String uid = uid("13922000001");
        backend.set("user", uid, "balance", "300.00");
        click(pc, R.id.ll_vip);
        MyVIPActivity vip = next(MyVIPActivity.class);
        waitFor(() -> text(vip, R.id.tv_time).equals("您还不是VIP会员"));
        click(vip, R.id.ll_czxf);
        PrepaidMembersActivity plans = next(PrepaidMembersActivity.class);
        row(plans.findViewById(R.id.rv_vip), 2);
        click(plans, R.id.tv_step);
        waitForToast("请阅读并同意会员服务协议");
        click(plans, R.id.rl_renewal_agreement_hy);
        click(plans, R.id.tv_step);
        tap(inDialog(R.id.rel_wecat));
        waitForToast("系统没有检测到您的微信账户");
        assertEquals(0, backend.requests("/api/Account/addhuiyuan").size());

        click(plans, R.id.tv_step);
        tap(inDialog(R.id.rl_quan));
        MycouponListActivity coupons = next(MycouponListActivity.class);
        RecyclerView couponRows = coupons.findViewById(R.id.system_notify_rv);
        assertEquals("新人会员券", text(row(couponRows, 0), R.id.item_system_content_tv));
        tap(row(couponRows, 0));
        waitFor(() -> text(inDialog(R.id.tv_quanmoney), R.id.tv_quanmoney).contains("10"));
        tap(inDialog(R.id.rel_yl));
        waitForToast("购买会员成功！");
        assertEquals("3", last("/api/Account/addhuiyuan").p("paytype"));
        backend.Backend.Rec me = backend.row("user", uid);
        assertEquals("42.00", me.s("balance"));
        assertEquals(java.time.LocalDate.now().plusDays(365).toString(), me.s("hytime"));

        click(pc, R.id.tv_wddd);
        RecyclerView orders = next(MyOrderListActivity.class).findViewById(R.id.system_notify_rv);
        assertEquals("年度会员", text(row(orders, 0), R.id.item_system_content_tv));
        assertEquals("¥258.00", text(row(orders, 0), R.id.tv_title5));
    }

    @Test
    public void rechargeOrdersStayUnpaidAndWithdrawalNeedsRealNameAndAnAccount() throws Exception {
        PersonalInformationActivity pc = centre("13922000002");
        String uid = uid("13922000002");
        backend.set("user", uid, "balance", "100.00");
        click(pc, R.id.tv_wdzh);
        MyAccountActivity account = next(MyAccountActivity.class);
        waitFor(() -> text(account, R.id.tv_money).equals("100.00"));
        click(account, R.id.tv_recharge);
        RechargeActivity recharge = next(RechargeActivity.class);
        click(recharge, R.id.tv_ok);
        waitForToast("选择充值金额");
        GridView amounts = recharge.findViewById(R.id.sgv_grid);
        waitFor(() -> amounts.getChildCount() > 1);
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        click(recharge, R.id.tv_ok);
        tap(inDialog(R.id.rel_zfb));
        waitForToast("支付失败");
        assertEquals("30", last("/api/secondary/create_rechargeorder").p("price"));
        last("/api/secondary/zfb_pay");
        assertEquals("100.00", backend.row("user", uid).s("balance"));

        click(account, R.id.tv_tixian);
        WithdrawalActivity withdraw = next(WithdrawalActivity.class);
        click(withdraw, R.id.tv_right);
        waitForToast("请输入提现金额！");
        type(withdraw, R.id.et_tix, "50");
        click(withdraw, R.id.tv_right);
        assertEquals("请先完成实名认证", text(inDialog(R.id.message), R.id.message));
        tap(inDialog(R.id.confirm_btn));
        next(RealAuthenticationActivity.class);

        backend.set("user", uid, "is_rz", "1");
        click(withdraw, R.id.tv_right);
        waitFor(() -> text(inDialog(R.id.message), R.id.message).equals("请先绑定支付宝账号"));
        tap(inDialog(R.id.confirm_btn));
        EditBalanceActivity bind = next(EditBalanceActivity.class);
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
        assertEquals("50.00", backend.row("user", uid).s("balance"));
        click(account, R.id.tv_mingxi);
        RecyclerView records = next(RecordListActivity.class).findViewById(R.id.system_notify_rv);
        assertEquals("提现", text(row(records, 0), R.id.item_system_content_tv));
        assertEquals("-¥50.00", text(row(records, 0), R.id.tv_money));
    }
}
