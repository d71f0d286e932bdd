// Stands in for the app's backend: agreement texts, pick lists, about/version, uploads by base64, reports,
// system notices, sticker packs, chat and call permission checks (pdlt_condition, pd_friend, get_yuyinset),
// push alias and the crash-log upload.
package backend;

import backend.Backend.Rec;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;

final class Misc {
    private Misc() {
    }

    static void register(Backend b) {
        b.on("/api/Secondary/xieyi", r -> text(b, "xieyi", r.p("id")));
        b.on("/api/Account/bm_xuzhi", r -> b.seedText("bm_xuzhi"));
        b.on("/api/Account/xuzhi", r -> b.seedText("xuzhi"));
        b.on("/api/index/get_homepage", r -> b.seedText("homepage_image"));
        b.on("/api/index/get_info", r -> new Rec().set("info", b.seed("about")));
        b.on("/api/index/gn_list", r -> b.seed("features"));
        b.on("/api/secondary/check_ver", r -> b.seed("update"));
        b.on("/api/index/version", r -> b.seed("version"));
        b.on("/api/account/get_country", r -> b.seed("countries"));
        b.on("/api/Account/get_minzu", r -> b.seed("nations"));
        b.on("/api/user/friend", r -> b.seed("dating_purposes"));
        b.on("/api/Secondary/get_pobingyu", r -> b.seed("icebreakers"));
        b.on("/api/secondary/bqb_list", r -> b.seed("bqb_list"));
        b.on("/api/Account/getcomplaintype", r -> b.seed("complaint_types"));
        b.on("/api/Account/getdata", r -> {
            Object l = ((Map<?, ?>) b.seed("getdata")).get(String.valueOf(Backend.num(r.p("type"), 0)));
            return l == null ? new ArrayList<>() : l;
        });
        b.on("/api/Account/upload_base64", r -> {
            String data = r.any("image", "img", "base64", "file", "data", "imgs");
            if (data.isEmpty()) throw fail("请选择图片");
            String ext = data.startsWith("data:image/png") ? "png" : "jpg";
            if (data.startsWith("data:")) data = data.substring(data.indexOf(',') + 1);
            return relative(b.storeUpload("image." + ext, Base64.getMimeDecoder().decode(data)));
        });
        b.on("/api/Account/upload_file", r -> {
            for (String k : new String[]{"file", "image", "img"}) if (!r.files(k).isEmpty()) return relative(r.files(k).get(0));
            throw fail("请选择图片");
        });
        b.on("/api/index/index", r -> {
            b.insert("crash_log", new Rec().set("file", r.files("file").isEmpty() ? r.p("file") : r.files("file").get(0)));
            return "";
        });
        b.on("/api/user/addalias", r -> {
            Rec u = Users.user(b, r.p("account_id"));
            u.put("registration_id", r.p("registration_id"));
            return "";
        });
        for (String p : new String[]{"/api/Account/docomplain", "/api/Account/jubao_lts", "/api/Account/jubao_huodong", "/api/Account/chat_order_toushu"})
            b.on(p, r -> {
                Rec u = Users.user(b, r.p("uid"));
                Rec rep = new Rec().set("path", r.path, "uid", u.s("id"));
                for (String k : new String[]{"uid2", "qun_id", "activity_id", "type", "detail", "content", "ordernum"}) rep.put(k, r.p(k));
                rep.put("files", r.files("file"));
                if (r.path.endsWith("chat_order_toushu")) {
                    Rec o = Money.byOrdernum(b, r.any("ordernum", "uid2"));
                    if (!o.s("uid").equals(u.s("id"))) throw fail("只能投诉自己的订单");
                    o.put("is_tousu", "1");
                }
                b.insert("report", rep);
                return "";
            });

        // ---- notices ----
        b.on("/api/Account/getmessage", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> mine = b.where("notice", "to", u.s("id"));
            int unread = 0;
            for (Rec n : mine) unread += n.s("read").equals("0") ? 1 : 0;
            Rec last = mine.isEmpty() ? new Rec() : mine.get(mine.size() - 1);
            return new Rec().set("id", last.s("id"), "title", last.s("title"), "content", last.s("title"), "createtime", last.s("createtime"),
                    "type", last.s("type"), "wd_message", String.valueOf(unread));
        });
        b.on("/api/Account/messagedetail", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> all = new ArrayList<>();
            for (Rec n : b.where("notice", "to", u.s("id"))) {
                if (r.has("type") && !n.s("type").equals(r.p("type"))) continue; // 1 notices, 2 follows, 3 likes, 4 comments
                n.put("read", "1");
                all.add(n.pick("id", "uid", "type", "title", "createtime", "activity_id", "ltq_id", "qun_name", "work_id")
                        .set("del", exists(b, n) ? "1" : "0"));
            }
            Collections.reverse(all);
            return Backend.page(all, r.p("page"), r.p("page_size"));
        });
        b.on("/api/account/red_dot", r -> {
            int unread = 0;
            for (Rec n : b.where("notice", "to", Users.user(b, r.p("uid")).s("id"))) unread += n.s("read").equals("0") ? 1 : 0;
            return String.valueOf(unread);
        });

        // ---- chat and call permissions ----
        b.on("/api/Account/pdlt_condition", r -> {
            Rec me = Users.user(b, r.p("uid")), to = Users.other(b, r.p("touid"));
            boolean vip = Users.vip(me), rz = me.s("is_rz").equals("1");
            if (to.s("chatyou").equals("2") && !vip) return "2";
            if (to.s("chatyou").equals("3") && !(vip && rz)) return vip ? "3" : rz ? "5" : "4";
            return "1";
        });
        b.on("/api/secondary/pd_friend", r -> {
            Rec me = Users.user(b, r.p("uid")), other = Users.other(b, r.p("uid2"));
            if (!Users.friends(b, me.s("id"), other.s("id"))) throw fail("你和对方不是好友关系");
            return new Rec().set("is_hy", Users.vip(me) ? "1" : "0");
        });
        b.on("/api/account/get_yuyinset", r -> {
            Rec s = b.seedRec("yuyinset");
            Rec u = b.table("user").get(r.p("uid"));
            if (u != null) s.set("voice_price", u.s("voice_price"), "video_price", u.s("video_price"), "balance", u.s("balance"));
            return s;
        });
    }

    /** A system notice for user `to`; extra keys: uid (the other user), work_id, activity_id, ltq_id, qun_name. */
    static void notice(Backend b, String to, String type, String title, String... extra) {
        Rec n = new Rec().set("to", to, "type", type, "title", title, "uid", "0", "work_id", "0", "activity_id", "0",
                "ltq_id", "0", "qun_name", "", "read", "0");
        for (int i = 0; i + 1 < extra.length; i += 2) n.put(extra[i], extra[i + 1]);
        b.insert("notice", n);
    }

    private static boolean exists(Backend b, Rec n) {
        if (!n.s("work_id").equals("0")) return b.table("post").containsKey(n.s("work_id"));
        if (!n.s("ltq_id").equals("0")) {
            Rec room = Rooms.room(b, n.s("ltq_id"));
            return room != null && !room.s("dissolved").equals("1");
        }
        return true;
    }

    private static String text(Backend b, String key, String id) {
        Object texts = b.seed(key);
        Object t = texts instanceof Map ? ((Map<?, ?>) texts).get(id) : null;
        if (t == null) throw fail("协议不存在");
        return String.valueOf(t);
    }

    private static String relative(String url) {
        int i = url.indexOf("/uploads/");
        return i < 0 ? url : url.substring(i);
    }
}
