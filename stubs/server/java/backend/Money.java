// Stands in for the app's backend: balance and its ledger, VIP plans, orders and coupons, recharge
// orders, WeChat/Alipay prepay (orders made that way stay unpaid), balance payments, withdrawals, the
// Alipay account, in-chat transfers and paid-call ("knowledge") orders.
package backend;

import backend.Backend.Rec;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Backend.dec;
import static backend.Backend.fail;
import static backend.Backend.money;

final class Money {
    private Money() {
    }

    static void register(Backend b) {
        b.on("/api/Account/cz_lst", r -> b.seed("vip_plans"));
        b.on("/api/secondary/set_czje", r -> b.seed("recharge_amounts"));
        b.on("/api/Account/myvip", r -> {
            Rec u = Users.user(b, r.p("uid"));
            return new Rec().set("balance", u.s("balance"), "hytime", Users.vip(u) ? u.s("hytime") : "0", "txfl", b.seedText("txfl"));
        });
        b.on("/api/Account/showmoneydetail", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> all = new ArrayList<>();
            for (Rec e : b.where("ledger", "uid", u.s("id"))) all.add(e.pick("createtime", "money", "total_balance", "type", "type_name"));
            Collections.reverse(all);
            return Backend.page(all, r.p("page"), r.p("page_size"));
        });
        b.on("/api/Account/mycoupon", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> all = new ArrayList<>();
            for (Rec c : b.where("coupon", "uid", u.s("id")))
                if (c.s("used").equals("0") && c.s("endtime").compareTo(Backend.today(0)) >= 0)
                    all.add(c.pick("id", "name", "price", "explain", "endtime"));
            return Backend.page(all, r.p("page"), r.p("page_size"));
        });
        b.on("/api/Account/addhuiyuan", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec plan = null;
            for (Object p : b.seedRec("vip_plans").list("lst")) if (((Rec) p).s("id").equals(r.p("id"))) plan = (Rec) p;
            if (plan == null) throw fail("请选择会员套餐");
            BigDecimal price = dec(plan.s("zhe_price").isEmpty() ? plan.s("price") : plan.s("zhe_price")), off = BigDecimal.ZERO;
            Rec coupon = r.has("yhq_id") && !r.p("yhq_id").equals("0") ? b.get("coupon", r.p("yhq_id")) : null;
            if (coupon != null) {
                if (!coupon.s("uid").equals(u.s("id")) || !coupon.s("used").equals("0")) throw fail("优惠券不可用");
                off = dec(coupon.s("price")).min(price);
            }
            Rec o = order(b, "vip", u, money(price.subtract(off)), plan.s("name"));
            o.set("plan", plan.s("id"), "day", String.valueOf(Backend.num(plan.s("tianshu"), 0)), "old_price", money(price),
                    "couponprice", money(off), "coupon", coupon == null ? "" : coupon.s("id"), "paytype", r.p("paytype"));
            if (r.p("paytype").equals("3")) { // balance: the app takes this reply as the purchase done
                move(b, u, dec(o.s("price")).negate(), "1", o.s("name"));
                paid(b, o, "3");
            }
            return new Rec().set("ordernum", o.s("ordernum"), "price", o.s("price"));
        });
        b.on("/api/Account/myorder", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> all = new ArrayList<>();
            for (Rec o : b.where("order", "uid", u.s("id")))
                if (o.s("kind").equals("vip") && o.s("status").equals("1"))
                    all.add(o.pick("ordernum", "name", "createtime", "day", "couponprice").set("price", o.s("old_price"), "money", o.s("price")));
            Collections.reverse(all);
            return Backend.page(all, r.p("page"), r.p("page_count"));
        });
        b.on("/api/secondary/create_rechargeorder", r -> {
            Rec u = Users.user(b, r.p("uid"));
            if (dec(r.p("price")).signum() <= 0) throw fail("请选择充值金额");
            Rec o = order(b, "recharge", u, money(dec(r.p("price"))), "余额充值");
            o.put("paytype", r.p("payType"));
            return o.s("ordernum");
        });

        // ---- paying an order ----
        for (String p : new String[]{"/api/Account/weixin_pay", "/api/secondary/weixin_hy_pay", "/api/Account/wx_pay_chat_order"})
            b.on(p, r -> wechat(b, unpaid(b, r)));
        for (String p : new String[]{"/api/Account/zhifubao", "/api/Index/zdxf_zhifubao", "/api/secondary/zfb_pay", "/api/Account/zfb_pay_chat_order"})
            b.on(p, r -> alipay(b, unpaid(b, r)));
        for (String p : new String[]{"/api/Account/yue_pay", "/api/Account/yue_zhifu_chat_order"})
            b.on(p, r -> {
                Rec o = unpaid(b, r);
                if (o.s("kind").equals("recharge")) throw fail("充值订单不能用余额支付");
                Rec u = Users.user(b, o.s("uid"));
                move(b, u, dec(o.s("price")).negate(), o.s("kind").equals("vip") ? "1" : "4", o.s("name"));
                paid(b, o, "3");
                return "";
            });

        // ---- withdrawals and the Alipay account ----
        b.on("/api/Account/edit_zfb_name", r -> {
            Rec u = Users.user(b, r.p("uid"));
            if (r.p("zfb").isEmpty() || r.p("zfb_name").isEmpty()) throw fail("请填写支付宝账号和姓名");
            u.set("zfb", r.p("zfb"), "zfb_name", r.p("zfb_name"));
            return "";
        });
        b.on("/api/Account/get_pay_info", r -> {
            Rec u = Users.user(b, r.p("uid"));
            return new Rec().set("zfb", u.s("zfb"), "zfb_name", u.s("zfb_name"), "info", b.seedText("withdraw_info"));
        });
        b.on("/api/Account/addtx", r -> {
            Rec u = Users.user(b, r.p("uid"));
            if (!u.s("is_rz").equals("1")) throw new Backend.Fail(207, "请先完成实名认证");
            boolean wechat = r.p("tx_type").equals("2");
            if (wechat && u.s("wxopenid").isEmpty()) throw fail("请先授权微信");
            if (!wechat && u.s("zfb").isEmpty()) throw fail("请先绑定支付宝账号");
            BigDecimal amount = dec(r.p("money"));
            if (amount.signum() <= 0) throw fail("请输入提现金额");
            if (amount.compareTo(dec(u.s("balance"))) > 0) throw fail("余额不足");
            BigDecimal fee = amount.multiply(dec(b.seedText("txfl"))).divide(new BigDecimal(100));
            move(b, u, amount.negate(), "2", "提现");
            b.insert("withdraw", new Rec().set("uid", u.s("id"), "money", money(amount), "sxf", money(fee),
                    "tx_type", r.p("tx_type"), "account", wechat ? u.s("wxopenid") : u.s("zfb"), "status", "0"));
            return new Rec().set("info", "提现申请已提交，实际到账¥" + money(amount.subtract(fee)) + "（手续费¥" + money(fee) + "）");
        });

        // ---- transfers in chat ----
        b.on("/api/Account/transfer_money", r -> {
            Rec from = Users.user(b, r.any("account_id", "uid")), to = Users.other(b, r.p("touid"));
            BigDecimal amount = dec(r.p("money"));
            if (amount.signum() <= 0) throw fail("请输入转账金额");
            if (from == to) throw fail("不能给自己转账");
            move(b, from, amount.negate(), "7", "转账给" + to.s("nickname"));
            Rec t = b.insert("transfer", new Rec().set("fromuid", from.s("id"), "touid", to.s("id"), "money", money(amount),
                    "zzsm", r.p("zzsm"), "status", "1", "tksktime", "", "sxf", "0.00", "category", "1", "type", "1",
                    "out_biz_no", "ZZ" + System.currentTimeMillis(), "skr_name", to.s("nickname")));
            return t.s("id");
        });
        b.on("/api/account/get_zz_info", r -> {
            Rec t = transfer(b, r);
            Rec u = Users.user(b, r.p("uid"));
            return t.pick("id", "money", "category", "createtime", "status", "type", "fromuid", "touid", "tksktime", "zzsm", "sxf",
                    "out_biz_no", "skr_name").set("account_id", t.s("fromuid"), "orderids", t.s("out_biz_no"), "total_balance", u.s("balance"));
        });
        b.on("/api/Account/jieshou_transfer", r -> {
            Rec t = transfer(b, r);
            if (!t.s("touid").equals(r.p("uid"))) throw fail("只有收款人可以收款");
            if (!t.s("status").equals("1")) throw fail("该转账已处理");
            move(b, Users.user(b, t.s("touid")), dec(t.s("money")), "5", "转账收入");
            t.set("status", "2", "tksktime", Backend.now());
            return "";
        });
        b.on("/api/Account/tui_transfer", r -> {
            Rec t = transfer(b, r);
            if (!t.s("touid").equals(r.p("uid")) && !t.s("fromuid").equals(r.p("uid"))) throw fail("无权操作该转账");
            if (!t.s("status").equals("1")) throw fail("该转账已处理");
            move(b, Users.user(b, t.s("fromuid")), dec(t.s("money")), "6", "转账退回");
            t.set("status", "3", "tksktime", Backend.now());
            return "";
        });

        // ---- paid calls ("knowledge" orders) ----
        b.on("/api/secondary/get_vid_info", r -> {
            Rec u = Users.user(b, r.p("uid"));
            return u.pick("voice_price", "video_price", "id").set("balance", u.s("balance"), "status", "1");
        });
        b.on("/api/secondary/create_ff_order", r -> {
            Rec seller = Users.user(b, r.p("uid")), payer = Users.other(b, r.p("account_id"));
            for (Rec o : b.where("ff", "seller", seller.s("id")))
                if (o.s("payer").equals(payer.s("id")) && lapse(o).s("status").equals("1")) throw fail("已有知识收费进行中");
            String type = r.p("type").equals("2") ? "2" : "1";
            String price = money(dec(seller.s(type.equals("2") ? "video_price" : "voice_price")));
            Rec o = b.insert("ff", new Rec().set("seller", seller.s("id"), "payer", payer.s("id"), "type", type, "price", price,
                    "total_price", "0.00", "lang", "0", "status", "1", "s_time", Backend.now(), "e_time", "",
                    "order_code", "ZS" + System.currentTimeMillis()));
            return new Rec().set("id", o.s("id"), "price", price, "status", "1", "balance", payer.s("balance"),
                    "voice_price", seller.s("voice_price"), "video_price", seller.s("video_price"));
        });
        b.on("/api/secondary/koufei", r -> {
            Rec o = lapse(b.get("ff", r.p("id")));
            Rec payer = Users.user(b, o.s("payer")), seller = Users.user(b, o.s("seller"));
            BigDecimal price = dec(o.s("price"));
            if (o.s("status").equals("1") && !r.has("status") && dec(payer.s("balance")).compareTo(price) >= 0) {
                move(b, payer, price.negate(), "11", "知识付费");
                move(b, seller, price, "8", "知识收费收入");
                o.set("total_price", money(dec(o.s("total_price")).add(price)), "lang", String.valueOf(Backend.num(o.s("lang"), 0) + 1),
                        "charged", String.valueOf(System.currentTimeMillis()));
            } else if (o.s("status").equals("1")) {
                o.set("status", "2", "e_time", Backend.now());
            }
            return new Rec().set("id", o.s("id"), "price", money(price), "balance", payer.s("balance"), "status", o.s("status"));
        });
        b.on("/api/secondary/zhishi_order", r -> {
            Rec u = Users.user(b, r.p("uid"));
            return new Rec().set("ff_order", knowledge(b, u, "payer", "seller", r), "sf_order", knowledge(b, u, "seller", "payer", r));
        });
    }

    /**
     * The app charges a paid call once a minute while it goes on and says nothing when it ends, so an order
     * that was charged and then had no charge for more than a minute (a few seconds' leeway for the next
     * charge on its way) ended at its last charge. An offer not yet charged stays open.
     */
    private static Rec lapse(Rec o) {
        long charged = o.s("charged").isEmpty() ? 0 : Long.parseLong(o.s("charged"));
        if (o.s("status").equals("1") && charged > 0 && System.currentTimeMillis() - charged > 70000)
            o.set("status", "2", "e_time", Backend.time(charged));
        return o;
    }

    /** A new unpaid order of one kind (vip, recharge, ticket, event). */
    static Rec order(Backend b, String kind, Rec u, String price, String name) {
        Rec o = b.insert("order", new Rec().set("kind", kind, "uid", u.s("id"), "price", price, "name", name, "status", "0",
                "paytype", "", "paytime", ""));
        o.put("ordernum", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.s("id"));
        return o;
    }

    static Rec byOrdernum(Backend b, String ordernum) {
        for (Rec o : b.table("order").values()) if (o.s("ordernum").equals(ordernum)) return o;
        throw fail("订单不存在");
    }

    /** Changes a balance and writes the ledger; refuses to go below zero. */
    static void move(Backend b, Rec u, BigDecimal delta, String type, String name) {
        BigDecimal now = dec(u.s("balance")).add(delta);
        if (now.signum() < 0) throw fail("余额不足");
        u.put("balance", money(now));
        b.insert("ledger", new Rec().set("uid", u.s("id"), "money", money(delta.abs()), "total_balance", u.s("balance"),
                "type", type, "type_name", name, "at", System.currentTimeMillis()));
    }

    private static void paid(Backend b, Rec o, String paytype) {
        o.set("status", "1", "paytype", paytype, "paytime", Backend.now());
        if (o.s("kind").equals("vip")) {
            Rec u = Users.user(b, o.s("uid"));
            String from = Users.vip(u) ? u.s("hytime") : Backend.today(0);
            long base = java.sql.Date.valueOf(from).getTime();
            u.put("hytime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(base + Backend.num(o.s("day"), 0) * 86400000L)));
            if (!o.s("coupon").isEmpty()) b.get("coupon", o.s("coupon")).put("used", "1");
        } else if (o.s("kind").equals("ticket")) {
            Rooms.ticketPaid(b, o);
        } else if (o.s("kind").equals("event")) {
            Events.paid(b, o);
        }
    }

    private static Rec unpaid(Backend b, Req r) {
        Rec o = byOrdernum(b, r.p("ordernum"));
        if (!o.s("status").equals("0")) throw fail("订单已支付或已取消");
        return o;
    }

    private static Rec wechat(Backend b, Rec o) {
        o.put("paytype", "1");
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        // The returned fields follow the shape of a WeChat Pay app prepay reply. In WeChat Pay,
        // the prepayid comes from WeChat's unified-order call, and the sign is a digest of these
        // fields keyed with the merchant's API key. Here the prepayid is just "wx" plus the order
        // number, and the sign is the hex of a Java hashCode of the order number and nonce.
        return new Rec().set("appid", b.seedText("wechat_appid"), "partnerid", b.seedText("wechat_partnerid"),
                "prepayid", "wx" + o.s("ordernum"), "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((o.s("ordernum") + nonce).hashCode()));
    }

    private static String alipay(Backend b, Rec o) {
        o.put("paytype", "2");
        // Alipay's app-pay order string also carries sign_type, sign, timestamp and version, with
        // every value URL-encoded. This string has only app_id, method, charset and a raw JSON
        // biz_content, with no signature at all.
        return "app_id=" + b.seedText("alipay_appid") + "&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + "{\"out_trade_no\":\"" + o.s("ordernum") + "\",\"total_amount\":\"" + o.s("price") + "\",\"subject\":\"" + o.s("name") + "\"}";
    }

    private static Rec transfer(Backend b, Req r) {
        return b.get("transfer", r.p("id"));
    }

    private static List<Rec> knowledge(Backend b, Rec u, String me, String other, Req r) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : b.where("ff", me, u.s("id"))) {
            lapse(o);
            Rec x = b.table("user").get(o.s(other));
            out.add(o.pick("order_code", "type", "price", "total_price", "lang", "s_time", "e_time", "status")
                    .set("user_id", o.s(other), "name", x == null ? "" : x.s("nickname"), "avatar", x == null ? "" : x.s("avatar")));
        }
        Collections.reverse(out);
        return Backend.page(out, r.p("page"), r.p("page_size"));
    }
}
