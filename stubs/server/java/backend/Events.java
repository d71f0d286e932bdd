// Stands in for the app's backend: events (create with pictures or video, nearby list, search, detail,
// follow, sign up, end, delete, the organiser's lists) and event orders with refund and complaint.
package backend;

import backend.Backend.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Backend.dec;
import static backend.Backend.fail;

final class Events {
    private Events() {
    }

    static void register(Backend b) {
        b.on("/api/account/activitylabel", r -> b.seed("activity_labels"));
        b.on("/api/Account/tuik_rule", r -> b.seed("refund_rules"));
        b.on("/api/account/get_huodongset", r -> {
            // status "2" (VIP and real name needed to create events) until the asking user has both
            Rec s = b.seedRec("huodongset");
            Rec u = Users.asker(b, r);
            boolean both = u != null && Users.vip(u) && u.s("is_rz").equals("1");
            return s.set("status", both ? "1" : "2", "is_rz", u == null ? "0" : u.s("is_rz"));
        });
        b.on("/api/secondary/activitybanner", r -> {
            List<Rec> out = new ArrayList<>();
            for (Rec e : live(b)) if (out.size() < 5 && !e.list("images").isEmpty())
                out.add(new Rec().set("activity_id", e.s("id"), "image", cover(e)));
            return out;
        });
        b.on("/api/Account/createactive", r -> {
            Rec u = Users.user(b, r.p("uid"));
            if (r.p("name").isEmpty()) throw fail("请输入活动主题");
            List<String> media = new ArrayList<>(), thumbs = new ArrayList<>();
            for (String s : r.p("images").split(",")) if (!s.trim().isEmpty()) media.add(s.trim());
            for (String s : r.p("thum_images_lin").split(",")) if (!s.trim().isEmpty()) thumbs.add(s.trim());
            media.addAll(r.files("files"));
            thumbs.addAll(r.files("thum_images"));
            if (media.isEmpty()) throw fail("请上传活动图片或视频");
            if (thumbs.isEmpty()) thumbs.addAll(media);
            Rec e = new Rec().set("account_id", u.s("id"), "is_shenhe", "1", "is_jiesan", "0", "status", "1", "position", u.s("position"));
            for (String k : new String[]{"name", "activitype_id", "address", "starttime", "bmtime", "price", "tkrule", "num", "idcardtype",
                    "content", "adds", "county", "city", "province", "dizhi", "types"}) e.put(k, r.p(k));
            e.set("images", media, "thum_image", thumbs);
            b.insert("event", e);
            return new Rec().set("id", e.s("id"));
        });
        b.on("/api/Account/activelst", r -> {
            Rec me = b.table("user").get(r.p("uid"));
            if (me != null) Users.locate(me, r.p("jwz"));
            String type = r.p("activitype_id");
            List<Rec> all = new ArrayList<>();
            for (Rec e : live(b)) {
                if (!type.isEmpty() && !type.equals("0") && !type.equals("-99") && !e.s("activitype_id").equals(type)) continue;
                if (r.has("id") && !e.s("name").contains(r.p("id")) && !e.s("address").contains(r.p("id"))) continue;
                all.add(e);
            }
            List<Rec> out = new ArrayList<>();
            for (Rec e : Backend.page(all, r.p("page"), r.p("page_size"))) out.add(card(b, e).set("starttime", e.s("starttime"),
                    "address", e.s("address"), "juli", me == null ? "" : Users.juli(me, new Rec().set("position", e.s("position")))));
            return out;
        });
        b.on("/api/Account/activedetail", r -> {
            Rec e = event(b, r.p("id"));
            Rec o = b.table("user").get(e.s("account_id"));
            Rec d = e.pick("id", "account_id", "name", "activitype_id", "address", "adds", "city", "county", "province", "content",
                    "idcardtype", "num", "starttime", "bmtime", "tkrule", "createtime", "is_jiesan", "types", "dizhi");
            List<Rec> signed = signups(b, e);
            List<Rec> already = new ArrayList<>();
            for (Rec s : signed) already.add(s.pick("id", "avatar", "nickname"));
            d.set("idcardtype", Backend.num(e.s("idcardtype"), 0), "price", price(e), "status", status(e), "images", new ArrayList<>(e.list("images")), "thum_image", new ArrayList<>(e.list("thum_image")),
                    "activitype_name", seedName(b, "activity_labels", e.s("activitype_id")), "tkrule_name", seedName(b, "refund_rules", e.s("tkrule")),
                    "nickname", o == null ? "" : o.s("nickname"), "avatar", o == null ? "" : o.s("avatar"), "card", o == null ? "" : o.s("card"),
                    "alreadylst", already, "alreadynum", String.valueOf(signed.size()), "remain", remain(e, signed),
                    "is_guanzhu", Users.has(b, "event_follow", r.p("uid"), e.s("id")) ? "1" : "0", "is_bm", signedUp(b, e, r.p("uid")) ? "1" : "0");
            return d;
        });
        b.on("/api/Account/myactive", r -> mine(b, r, "mine"));
        b.on("/api/Account/activitybm", r -> mine(b, r, "signed"));
        b.on("/api/secondary/my_gzhd", r -> mine(b, r, "followed"));
        b.on("/api/Account/myactivedetail", r -> {
            Rec e = event(b, r.p("id"));
            Rec d = e.pick("id", "account_id", "name", "bmtime", "createtime", "is_jiesan", "starttime", "address");
            d.set("idcardtype", Backend.num(e.s("idcardtype"), 0), "price", price(e), "status", status(e), "activity_status", status(e).equals("0") ? "1" : "0",
                    "images", new ArrayList<>(e.list("images")), "thum_image", new ArrayList<>(e.list("thum_image")));
            return d;
        });
        b.on("/api/Account/show_per", r -> {
            Rec e = event(b, r.p("id"));
            List<Rec> signed = signups(b, e), already = new ArrayList<>();
            for (Rec s : signed) already.add(s.pick("avatar", "nickname").set("uid", s.s("id")));
            return new Rec().set("alreadylst", already, "alreadynum", String.valueOf(signed.size()), "remain", remain(e, signed));
        });
        b.on("/api/Secondary/guanzu", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec e = event(b, r.p("activity_id"));
            if (!Users.has(b, "event_follow", u.s("id"), e.s("id")))
                b.insert("event_follow", new Rec().set("uid", u.s("id"), "to", e.s("id")));
            return "";
        });
        b.on("/api/Secondary/qx_guanzu", r -> {
            b.table("event_follow").values().removeIf(f -> f.s("uid").equals(r.p("uid")) && f.s("to").equals(r.p("activity_id")));
            return "";
        });
        b.on("/api/Account/del_activity", r -> {
            Rec e = own(b, r);
            for (Rec o : b.where("order", "event", e.s("id")))
                if (o.s("status").equals("1")) throw fail("活动已有人报名，不能删除");
            b.table("event").remove(e.s("id"));
            b.table("event_follow").values().removeIf(f -> f.s("to").equals(e.s("id")));
            return "";
        });
        b.on("/api/Account/endactivity", r -> {
            Rec e = own(b, r);
            if (e.s("is_jiesan").equals("1")) throw fail("活动已解散");
            e.put("is_jiesan", "1");
            for (Rec o : b.where("order", "event", e.s("id"))) {
                if (o.s("status").equals("1")) refund(b, o);
                if (o.s("status").equals("0")) o.put("status", "5");
                Misc.notice(b, o.s("uid"), "1", "活动「" + e.s("name") + "」已解散", "activity_id", e.s("id"));
            }
            return "";
        });
        b.on("/api/Account/bmactivity", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec e = event(b, r.p("id"));
            if (e.s("is_jiesan").equals("1")) throw fail("活动已解散");
            if (status(e).equals("0")) throw fail("活动报名已结束");
            if (e.s("account_id").equals(u.s("id"))) throw fail("不能报名自己发起的活动");
            for (Rec o : b.where("order", "event", e.s("id"))) {
                if (!o.s("uid").equals(u.s("id"))) continue;
                if (o.s("status").equals("1")) throw fail("您已报名该活动");
                if (o.s("status").equals("0")) return new Rec().set("ordernum", o.s("ordernum"), "price", o.s("price"), "status", "0");
            }
            if (remain(e, signups(b, e)).equals("0")) throw fail("报名人数已满");
            Rec o = Money.order(b, "event", u, Backend.money(dec(e.s("price"))), e.s("name"));
            o.set("event", e.s("id"), "is_sqts", "0", "tousu", null);
            if (dec(e.s("price")).signum() <= 0) {
                o.set("status", "1", "paytype", "0", "paytime", Backend.now());
                paid(b, o);
            }
            return new Rec().set("ordernum", o.s("ordernum"), "price", o.s("price"), "status", o.s("status"));
        });

        // ---- event orders ----
        b.on("/api/Account/myactiveorder", r -> {
            Rec u = Users.user(b, r.p("uid"));
            String tab = r.p("type");
            List<Rec> all = new ArrayList<>();
            for (Rec o : b.where("order", "uid", u.s("id"))) {
                if (!o.s("kind").equals("event") || o.s("status").equals("5")) continue;
                String st = orderStatus(b, o);
                if (tab.equals("2") && !st.matches("[014]") || tab.equals("3") && !st.matches("[2367]")) continue;
                all.add(orderView(b, o));
            }
            Collections.reverse(all);
            return Backend.page(all, r.p("page"), r.p("page_size"));
        });
        b.on("/api/Account/orderdetail", r -> orderView(b, ownOrder(b, r)));
        b.on("/api/Account/qxorder", r -> {
            Rec o = ownOrder(b, r);
            if (!o.s("status").equals("0")) throw fail("只能取消未支付的订单");
            o.put("status", "5");
            return "";
        });
        b.on("/api/Account/addtuik", r -> {
            Rec o = ownOrder(b, r);
            if (!orderStatus(b, o).equals("1") || !refundable(b, o)) throw fail("该订单不能退款");
            refund(b, o);
            return "";
        });
        b.on("/api/Account/addcomplain", r -> {
            Rec o = ownOrder(b, r);
            if (!orderStatus(b, o).equals("3") || !complainable(b, o)) throw fail("已超过投诉时间");
            if (r.p("content").isEmpty()) throw fail("请输入投诉内容");
            o.set("status", "4", "tousu", new Rec().set("content", r.p("content"), "createtime", Backend.now(), "image", r.files("file")));
            return "";
        });
        b.on("/api/Account/delcomplain", r -> {
            Rec o = ownOrder(b, r);
            if (!o.s("status").equals("4")) throw fail("该订单没有投诉");
            o.set("status", "1", "tousu", null);
            return "";
        });
    }

    /** An event order paid: the organiser is told of the sign-up. */
    static void paid(Backend b, Rec o) {
        Rec e = b.table("event").get(o.s("event"));
        Rec u = b.table("user").get(o.s("uid"));
        if (e != null && u != null)
            Misc.notice(b, e.s("account_id"), "1", u.s("nickname") + " 报名了你的活动「" + e.s("name") + "」", "activity_id", e.s("id"));
    }

    private static List<Rec> live(Backend b) {
        List<Rec> out = new ArrayList<>();
        for (Rec e : b.table("event").values())
            if (!e.s("is_jiesan").equals("1") && b.table("user").containsKey(e.s("account_id"))) out.add(e);
        Collections.reverse(out);
        return out;
    }

    private static Rec event(Backend b, String id) {
        Rec e = b.table("event").get(id);
        if (e == null) throw fail("活动不存在");
        return e;
    }

    private static Rec own(Backend b, Req r) {
        Rec e = event(b, r.p("id"));
        if (!e.s("account_id").equals(r.p("uid"))) throw fail("只能操作自己发起的活动");
        return e;
    }

    private static Rec ownOrder(Backend b, Req r) {
        Rec o = b.table("order").get(r.p("id"));
        if (o == null) o = Money.byOrdernum(b, r.p("id"));
        if (!o.s("kind").equals("event")) throw fail("订单不存在");
        if (r.has("uid") && !o.s("uid").equals(r.p("uid"))) throw fail("只能操作自己的订单");
        return o;
    }

    private static String cover(Rec e) {
        List<Object> t = e.list("thum_image"), m = e.list("images");
        return !t.isEmpty() ? String.valueOf(t.get(0)) : m.isEmpty() ? "" : String.valueOf(m.get(0));
    }

    private static String price(Rec e) {
        return dec(e.s("price")).signum() <= 0 ? "免费" : dec(e.s("price")).stripTrailingZeros().toPlainString();
    }

    /** "1" while sign-up is open, "0" once the start time has passed. */
    private static String status(Rec e) {
        long start = when(e.s("starttime"));
        return start > 0 && start < System.currentTimeMillis() ? "0" : "1";
    }

    private static Rec card(Backend b, Rec e) {
        Rec o = b.table("user").get(e.s("account_id"));
        List<Object> m = e.list("images");
        return new Rec().set("id", e.s("id"), "name", e.s("name"), "price", price(e), "images", m.isEmpty() ? "" : String.valueOf(m.get(0)),
                "img", cover(e), "avatar", o == null ? "" : o.s("avatar"), "nickname", o == null ? "" : o.s("nickname"),
                "is_vip", o != null && Users.vip(o) ? "1" : "0", "is_rz", o == null ? "0" : o.s("is_rz"), "is_qyyh_switch", "0",
                "is_shenhe", e.s("is_shenhe"), "is_jiesan", e.s("is_jiesan"), "status", status(e));
    }

    private static List<Rec> mine(Backend b, Req r, String which) {
        String uid = Users.user(b, r.p("uid")).s("id");
        List<Rec> all = new ArrayList<>();
        for (Rec e : b.table("event").values()) {
            boolean in = which.equals("mine") ? e.s("account_id").equals(uid)
                    : which.equals("signed") ? signedUp(b, e, uid) : Users.has(b, "event_follow", uid, e.s("id"));
            if (in) all.add(card(b, e));
        }
        Collections.reverse(all);
        return Backend.page(all, r.p("page"), r.p("page_size"));
    }

    private static List<Rec> signups(Backend b, Rec e) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : b.where("order", "event", e.s("id"))) {
            Rec u = b.table("user").get(o.s("uid"));
            if (u != null && o.s("status").matches("[134]")) out.add(u);
        }
        return out;
    }

    private static boolean signedUp(Backend b, Rec e, String uid) {
        for (Rec u : signups(b, e)) if (u.s("id").equals(uid)) return true;
        return false;
    }

    private static String remain(Rec e, List<Rec> signed) {
        int num = Backend.num(e.s("num"), 0);
        return num <= 0 ? "不限" : String.valueOf(Math.max(0, num - signed.size()));
    }

    /** Paid orders of an event that has started read as ended ("3"). */
    private static String orderStatus(Backend b, Rec o) {
        Rec e = b.table("event").get(o.s("event"));
        return o.s("status").equals("1") && e != null && status(e).equals("0") ? "3" : o.s("status");
    }

    private static boolean refundable(Backend b, Rec o) {
        Rec e = b.table("event").get(o.s("event"));
        return e != null && status(e).equals("1") && !e.s("tkrule").equals(seedNoRefund(b));
    }

    private static boolean complainable(Backend b, Rec o) {
        Rec e = b.table("event").get(o.s("event"));
        long start = e == null ? -1 : when(e.s("starttime"));
        long now = System.currentTimeMillis();
        return start > 0 && now >= start && now - start < 72 * 3600000L;
    }

    private static String seedNoRefund(Backend b) {
        for (Rec rule : b.seedList("refund_rules")) if (rule.s("refund").equals("0")) return rule.s("id");
        return "";
    }

    private static void refund(Backend b, Rec o) {
        Rec u = b.table("user").get(o.s("uid"));
        if (u != null && o.s("paytype").equals("3")) Money.move(b, u, dec(o.s("price")), "9", "活动退款");
        o.set("status", "2", "tktime", Backend.now(), "dztime", Backend.now());
    }

    private static Rec orderView(Backend b, Rec o) {
        Rec e = b.table("event").get(o.s("event"));
        Rec org = e == null ? null : b.table("user").get(e.s("account_id"));
        Rec v = o.pick("id", "ordernum", "createtime", "paytime", "paytype", "price", "tktime", "dztime");
        v.set("status", orderStatus(b, o), "activity_id", o.s("event"), "name", o.s("name"), "createtime2", o.s("createtime"),
                "bmendtime", e == null ? "" : e.s("bmtime"), "avatar", e == null ? "" : cover(e), "nickname", org == null ? "" : org.s("nickname"),
                "is_tuikuan", orderStatus(b, o).equals("1") && refundable(b, o) ? "1" : "0", "is_sqts", complainable(b, o) ? "1" : "0", "tousu", o.get("tousu"),
                "zje", o.s("price"), "zsl", "1", "orderinfo", e == null ? "" : e.s("address"), "qun_name", "");
        return v;
    }

    private static String seedName(Backend b, String list, String id) {
        for (Rec x : b.seedList(list)) if (x.s("id").equals(id)) return x.s("name");
        return "";
    }

    /** A time the app sent: milliseconds, seconds or a date text; -1 when it can't be read. */
    static long when(String s) {
        s = s.trim();
        if (s.matches("\\d{13}")) return Long.parseLong(s);
        if (s.matches("\\d{10}")) return Long.parseLong(s) * 1000;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (Exception ignored) {
            }
        }
        return -1;
    }
}
