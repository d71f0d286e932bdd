// Stands in for the app's backend: chat rooms (ordinary, private, ticket) with labels, covers, members,
// join checks, invitations, renaming, announcements, dissolving, and the ticket orders and their figures.
package backend;

import backend.Backend.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Backend.fail;

final class Rooms {
    private Rooms() {
    }

    static void register(Backend b) {
        b.on("/api/account/qun_label", r -> b.seed("qun_label"));
        b.on("/api/index/ltsfm_list", r -> b.seed("ltsfm_list"));
        b.on("/api/Account/effective_list", r -> b.seed("effective_list"));
        b.on("/api/Account/get_chatset", r -> b.seed("chatset"));
        b.on("/api/account/get_mp_chatset", r -> {
            Rec s = b.seedRec("mp_chatset");
            Rec u = b.table("user").get(r.p("uid"));
            s.put("is_rz", u == null ? "0" : u.s("is_rz"));
            return s;
        });
        b.on("/api/Account/create_qun", r -> {
            Rec u = Users.user(b, r.p("uid"));
            if (r.p("name").isEmpty()) throw fail("请输入聊天室主题");
            if (r.p("qun_id").isEmpty()) throw fail("缺少群组ID");
            if (room(b, r.p("qun_id")) != null) throw fail("聊天室已存在");
            String lock = r.p("is_lock").matches("[012]") ? r.p("is_lock") : "0";
            if (lock.equals("2") && Backend.dec(r.p("price")).signum() <= 0) throw fail("请输入门票价格");
            int pic = b.table("room").size() % Math.max(1, b.seedList("ltsfm_list").size());
            Rec room = b.insert("room", new Rec().set("qun_id", r.p("qun_id"), "account_id", u.s("id"), "name", r.p("name"),
                    "label", r.p("label"), "is_lock", lock, "price", r.p("price"), "guize", r.p("guize"), "etime", r.p("etime"),
                    "days", r.p("days"), "is_shenhe", r.p("is_shenhe"), "gonggao", "", "gonggao_date", "", "er_shen", "1",
                    "group_new_name", "", "jinyog_swith", "0", "picid", pic, "pic", b.seedList("ltsfm_list").isEmpty() ? "" : b.seedList("ltsfm_list").get(pic).s("image"),
                    "dissolved", "0"));
            join(b, room, u, "1");
            return room.s("qun_id");
        });
        b.on("/api/account/lt_list", r -> {
            String label = r.p("label");
            List<Rec> all = new ArrayList<>();
            for (Rec room : live(b))
                if (label.isEmpty() || label.equals("全部标签") || room.s("label").equals(label)) all.add(room);
            return cards(b, Backend.page(all, r.p("page"), r.p("page_count")), r.p("uid"));
        });
        b.on("/api/account/search_lts", r -> {
            String q = r.p("qun_id");
            if (q.isEmpty()) throw fail("搜索内容不能为空");
            List<Rec> all = new ArrayList<>();
            for (Rec room : live(b))
                if (room.s("qun_id").equals(q) || room.s("id").equals(q) || room.s("name").contains(q)) all.add(room);
            return cards(b, all, r.p("uid"));
        });
        b.on("/api/account/my_lt_list", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> my = new ArrayList<>(), joined = new ArrayList<>();
            for (Rec room : live(b)) {
                if (member(b, room, u.s("id")) == null) continue;
                List<String> avatars = new ArrayList<>();
                for (Rec m : members(b, room)) {
                    Rec mu = b.table("user").get(m.s("uid"));
                    if (mu != null && avatars.size() < 9) avatars.add(mu.s("avatar"));
                }
                Rec item = room.pick("qun_id", "name", "label", "createtime", "id", "is_lock");
                item.set("avatar", avatars, "avatar1", room.s("pic"));
                (room.s("account_id").equals(u.s("id")) ? my : joined).add(item);
            }
            return new Rec().set("my", my, "jiaru", joined);
        });
        b.on("/api/account/qun_info", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec owner = b.table("user").get(room.s("account_id"));
            Rec list = room.pick("id", "account_id", "name", "label", "gonggao", "qun_id", "is_lock", "price", "etime", "days",
                    "er_shen", "group_new_name", "createtime");
            list.set("avatar", owner == null ? "" : owner.s("avatar"), "nickname", owner == null ? "" : owner.s("nickname"),
                    "card", owner == null ? "" : owner.s("card"), "image", room.s("pic"), "path", room.s("pic"), "contents", room.s("guize"));
            List<Rec> users = new ArrayList<>();
            for (Rec m : members(b, room)) {
                Rec mu = b.table("user").get(m.s("uid"));
                if (mu == null) continue;
                users.add(new Rec().set("account_id", mu.s("id"), "name", m.s("nickname").isEmpty() ? mu.s("nickname") : m.s("nickname"),
                        "avatar", mu.s("avatar"), "card", mu.s("card"), "type", "0")); // the screen's own tile is type 1
            }
            int limit = Backend.num(r.p("limit"), 0);
            if (limit > 0 && users.size() > limit) users = new ArrayList<>(users.subList(0, limit));
            return new Rec().set("contents", b.seedText("room_share_text"), "list", list, "user", users);
        });
        b.on("/api/secondary/get_gonggao", r -> {
            Rec room = live(b, r.p("qun_id"));
            return new Rec().set("gonggao", room.s("gonggao"), "createtime", room.s("gonggao_date"));
        });
        b.on("/api/account/get_ltq_info", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec c = room.pick("createtime", "account_id", "gonggao", "jinyog_swith", "id", "is_lock", "name", "gonggao_date", "qun_id", "label");
            c.set("avatar1", room.s("pic"), "user_num", String.valueOf(members(b, room).size()),
                    "in_qun", member(b, room, r.p("uid")) == null ? "0" : "1", "riqi", room.s("createtime").split(" ")[0]);
            return Collections.singletonList(c);
        });
        b.on("/api/Account/pd_join_qun", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec m = member(b, room, r.p("uid"));
            boolean black = Users.has(b, "block", room.s("account_id"), r.p("uid")) || m != null && m.s("black").equals("1");
            return new Rec().set("is_black", black ? "1" : "0", "user_num", String.valueOf(members(b, room).size()));
        });
        b.on("/api/account/add_qun_user", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec u = Users.user(b, r.p("uid"));
            if (member(b, room, u.s("id")) != null) return "";
            if (Users.has(b, "block", room.s("account_id"), u.s("id"))) throw fail("您已被群主拉黑，无法进入此聊天室");
            Rec asker = Users.asker(b, r); // the owner inviting a friend sends the friend's uid
            if (room.s("is_lock").equals("1") && (asker == null || !asker.s("id").equals(room.s("account_id"))))
                throw fail("私密聊天室需要群主邀请");
            if (room.s("is_lock").equals("2") && !ticket(b, room, u.s("id"))) throw fail("请先购买门票");
            join(b, room, u, "2");
            return "";
        });
        b.on("/api/Account/add_insert_qun", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec u = Users.user(b, r.p("uid"));
            if (member(b, room, u.s("id")) != null) throw fail("该用户已在聊天室中");
            join(b, room, u, "2");
            Misc.notice(b, u.s("id"), "1", "你已被邀请加入聊天室「" + room.s("name") + "」", "ltq_id", room.s("qun_id"), "qun_name", room.s("name"));
            return "";
        });
        b.on("/api/account/tuichu_qun", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec m = member(b, room, r.p("uid"));
            if (m == null) throw fail("您不在该聊天室中");
            if (room.s("account_id").equals(r.p("uid"))) throw fail("群主不能退出聊天室，请解散");
            b.table("member").remove(m.s("id"));
            return "";
        });
        b.on("/api/Account/jiesan_qun", r -> {
            Rec room = live(b, r.p("qun_id"));
            if (!room.s("account_id").equals(r.p("uid"))) throw fail("只有群主可以解散聊天室");
            room.put("dissolved", "1");
            for (Rec m : members(b, room))
                if (!m.s("uid").equals(r.p("uid")))
                    Misc.notice(b, m.s("uid"), "1", "聊天室「" + room.s("name") + "」已解散", "ltq_id", room.s("qun_id"), "qun_name", room.s("name"));
            return "";
        });
        b.on("/api/account/edit_nickname", r -> {
            Rec room = live(b, r.p("qun_id"));
            Rec m = member(b, room, r.p("uid"));
            if (m == null) throw fail("您不在该聊天室中");
            m.put("nickname", r.p("name"));
            return "";
        });
        b.on("/api/account/edit_qun_info", r -> {
            Rec room = live(b, r.p("qun_id"));
            for (String k : new String[]{"name", "label", "price", "days", "etime"}) if (r.has(k)) room.put(k, r.p(k));
            if (r.params().containsKey("gonggao") && !r.p("gonggao").equals(room.s("gonggao")))
                room.set("gonggao", r.p("gonggao"), "gonggao_date", Backend.now());
            return "";
        });
        b.on("/api/Account/edit_qun_new_name", r -> {
            Rec room = live(b, r.any("qun_id", "id", "naem"));
            String name = r.any("name", "group_new_name", "new_name");
            if (name.isEmpty()) throw fail("群名称不能为空");
            room.set("group_new_name", name, "er_shen", "2");
            return "";
        });

        // ---- ticket orders ----
        b.on("/api/Account/create_chat_order", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec room = live(b, r.any("qun_id", "ltqun_id"));
            if (!room.s("is_lock").equals("2")) throw fail("该聊天室无需门票");
            if (ticket(b, room, u.s("id"))) throw fail("您已购买门票");
            Rec o = Money.order(b, "ticket", u, room.s("price"), room.s("name") + " 门票");
            o.set("room", room.s("id"), "etime", room.s("etime"), "days", room.s("days"), "is_tousu", "0");
            return o.s("ordernum");
        });
        b.on("/api/Account/mp_chat_tongji", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> out = new ArrayList<>();
            for (Rec room : b.where("room", "account_id", u.s("id"))) {
                List<Rec> info = new ArrayList<>();
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (Rec o : b.where("order", "room", room.s("id"))) {
                    if (!o.s("status").equals("1")) continue;
                    Rec buyer = b.table("user").get(o.s("uid"));
                    info.add(o.pick("ordernum", "paytime", "price").set("avatar", buyer == null ? "" : buyer.s("avatar"),
                            "nickname", buyer == null ? "" : buyer.s("nickname")));
                    total = total.add(Backend.dec(o.s("price")));
                }
                out.add(new Rec().set("name", room.s("name"), "qun_name", room.s("name"), "createtime", room.s("createtime"),
                        "zsl", String.valueOf(info.size()), "zje", total.stripTrailingZeros().toPlainString(), "orderinfo", info));
            }
            return out;
        });
        b.on("/api/Account/pm_chat_order_list", r -> {
            Rec u = Users.user(b, r.p("uid"));
            List<Rec> out = new ArrayList<>();
            for (Rec o : b.where("order", "uid", u.s("id"))) {
                if (!o.s("kind").equals("ticket")) continue;
                Rec room = b.table("room").get(o.s("room"));
                out.add(o.pick("ordernum", "etime", "paytype", "is_tousu", "paytime", "price", "createtime", "status")
                        .set("name", o.s("name"), "qun_name", room == null ? "" : room.s("name")));
            }
            Collections.reverse(out);
            return out;
        });
    }

    /** A ticket order paid: the buyer joins the room and the owner is paid. */
    static void ticketPaid(Backend b, Rec order) {
        Rec room = b.table("room").get(order.s("room"));
        Rec u = b.table("user").get(order.s("uid"));
        if (room == null || u == null) return;
        if (member(b, room, u.s("id")) == null) join(b, room, u, "2");
        Rec owner = b.table("user").get(room.s("account_id"));
        if (owner != null) Money.move(b, owner, Backend.dec(order.s("price")), "3", "门票收入");
    }

    /** The room with this Hyphenate group id (or stored id), or null. */
    static Rec room(Backend b, String id) {
        for (Rec room : b.table("room").values()) if (room.s("qun_id").equals(id)) return room;
        return id.isEmpty() ? null : b.table("room").get(id);
    }

    private static Rec live(Backend b, String id) {
        Rec room = room(b, id);
        if (room == null) throw fail("聊天室不存在");
        if (room.s("dissolved").equals("1")) throw fail("该聊天室已解散");
        return room;
    }

    private static List<Rec> live(Backend b) {
        List<Rec> out = new ArrayList<>();
        for (Rec room : b.table("room").values())
            if (!room.s("dissolved").equals("1") && b.table("user").containsKey(room.s("account_id"))) out.add(room);
        Collections.reverse(out);
        return out;
    }

    static List<Rec> members(Backend b, Rec room) {
        List<Rec> out = new ArrayList<>();
        for (Rec m : b.where("member", "room", room.s("id"))) if (b.table("user").containsKey(m.s("uid"))) out.add(m);
        return out;
    }

    static Rec member(Backend b, Rec room, String uid) {
        for (Rec m : b.where("member", "room", room.s("id"))) if (m.s("uid").equals(uid)) return m;
        return null;
    }

    private static void join(Backend b, Rec room, Rec u, String type) {
        b.insert("member", new Rec().set("room", room.s("id"), "uid", u.s("id"), "nickname", "", "type", type, "black", "0"));
    }

    private static boolean ticket(Backend b, Rec room, String uid) {
        for (Rec o : b.where("order", "room", room.s("id"))) if (o.s("uid").equals(uid) && o.s("status").equals("1")) return true;
        return room.s("account_id").equals(uid);
    }

    private static List<Rec> cards(Backend b, List<Rec> rooms, String uid) {
        List<Rec> out = new ArrayList<>();
        for (Rec room : rooms) {
            Rec o = b.table("user").get(room.s("account_id"));
            Rec c = room.pick("id", "label", "createtime", "name", "account_id", "gonggao", "qun_id", "price", "guize", "days", "etime", "is_lock", "pic");
            c.set("picid", room.get("picid") instanceof Number ? ((Number) room.get("picid")).intValue() : 0,
                    "user_num", String.valueOf(members(b, room).size()), "in_qun", member(b, room, uid) == null ? "0" : "1",
                    "is_black", Users.has(b, "block", room.s("account_id"), uid) ? "1" : "0");
            c.put("qunzu_info", new Rec().set("id", o.s("id"), "avatar", o.s("avatar"), "nickname", o.s("nickname"),
                    "hytime", Users.vip(o) ? o.s("hytime") : "0", "is_rz", o.s("is_rz"), "is_vip", Users.vip(o) ? "1" : "0"));
            out.add(c);
        }
        return out;
    }
}
