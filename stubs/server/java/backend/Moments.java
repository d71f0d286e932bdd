// Stands in for the app's backend: moments (posts with pictures, video or voice, drafts, feeds, one
// user's list and timeline, detail, forward count) with their comments, replies and likes.
package backend;

import backend.Backend.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;

final class Moments {
    private Moments() {
    }

    static void register(Backend b) {
        b.on("/api/Account/duo_file", r -> {
            if (r.files("images").isEmpty()) throw fail("请选择图片");
            return String.join(",", r.files("images"));
        });
        b.on("/api/Account/addcircle", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec p = b.table("post").get(r.p("id"));
            if (p == null || !p.s("account_id").equals(u.s("id"))) p = b.insert("post", new Rec().set("zf_count", "0"));
            p.set("account_id", u.s("id"), "title", r.p("title"), "is_haoyou", r.p("is_haoyou"), "lat", r.p("lat"),
                    "yc_wz", r.p("yc_wz"), "linkage", r.p("linkage"), "is_del", r.p("is_del").equals("2") ? "2" : "0",
                    "width", r.p("width"), "height", r.p("height"), "gg_url", "", "is_gg", "0", "createtime", Backend.now());
            List<String> images = p.list("images");
            images.clear();
            if (r.has("images")) for (String s : r.p("images").split(",")) if (!s.trim().isEmpty()) images.add(s.trim());
            p.set("video", first(r, "video", "edit_video"), "video_thumimg", first(r, "video_thumimg", "edit_video_thumimg"),
                    "audio", first(r, "audio", "edit_audio"), "audio_length", r.p("audio_length"));
            Users.locate(u, r.p("lat"));
            return p.s("id");
        });
        b.on("/api/Account/get_caogao", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec draft = null;
            for (Rec p : b.where("post", "account_id", u.s("id"))) if (p.s("is_del").equals("2")) draft = p;
            if (draft == null) return null;
            Rec d = draft.pick("id", "account_id", "title", "is_gg", "video", "video_thumimg", "height", "width", "linkage",
                    "gg_url", "lat", "zf_count", "is_haoyou", "createtime", "audio", "audio_length", "is_del", "yc_wz");
            d.set("edit_video", draft.s("video"), "edit_audio", draft.s("audio"), "edit_video_thumimg", draft.s("video_thumimg"),
                    "images", new ArrayList<>(draft.list("images")));
            return d;
        });
        b.on("/api/Account/del_caogao", r -> {
            Rec p = own(b, r);
            if (!p.s("is_del").equals("2")) throw fail("草稿不存在");
            b.table("post").remove(p.s("id"));
            return "";
        });
        b.on("/api/Account/delcircle", r -> {
            Rec p = own(b, r);
            b.table("post").remove(p.s("id"));
            b.table("comment").values().removeIf(c -> c.s("post").equals(p.s("id")));
            b.table("zan").values().removeIf(c -> c.s("post").equals(p.s("id")));
            return "";
        });
        b.on("/api/Account/friendcircle", r -> {
            Rec me = Users.user(b, r.any("my_uid", "uid"));
            Users.locate(me, r.p("jwd"));
            List<Rec> all = new ArrayList<>();
            for (Rec p : published(b)) {
                String author = p.s("account_id");
                if (!visible(b, p, me.s("id"))) continue;
                if (r.p("type").equals("2") && !author.equals(me.s("id")) && !Users.has(b, "follow", me.s("id"), author)) continue;
                if (r.has("search") && !p.s("title").contains(r.p("search"))) continue;
                all.add(p);
            }
            List<Rec> page = views(b, cursor(all, r), me);
            // Past the last post the feed keeps what it shows on an error; null would empty it.
            if (page.isEmpty() && r.has("lastid") && !r.p("lastid").equals("0")) throw fail("没有更多动态了");
            return page.isEmpty() ? null : page; // an empty feed: null (an empty list breaks it)
        });
        b.on("/api/Account/mycircle", r -> {
            String viewer = r.any("my_uid", "uid");
            Rec owner = Users.other(b, r.any("uid", "my_uid"));
            List<Rec> all = new ArrayList<>();
            for (Rec p : published(b))
                if (p.s("account_id").equals(owner.s("id")) && visible(b, p, viewer)
                        && (!r.has("search") || p.s("createtime").startsWith(r.p("search")))) all.add(p); // search: "YYYY-MM"
            Rec me = b.table("user").get(viewer);
            return views(b, cursor(all, r), me == null ? owner : me);
        });
        b.on("/api/Account/getcircle", r -> {
            Rec owner = Users.other(b, r.p("uid"));
            Map<String, List<String>> years = new LinkedHashMap<>();
            for (Rec p : published(b)) {
                if (!p.s("account_id").equals(owner.s("id"))) continue;
                String t = p.s("createtime");
                List<String> months = years.computeIfAbsent(t.substring(0, 4), k -> new ArrayList<>());
                if (!months.contains(t.substring(5, 7))) months.add(t.substring(5, 7));
            }
            List<Rec> out = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : years.entrySet()) out.add(new Rec().set("year", e.getKey(), "months", e.getValue()));
            return out;
        });
        b.on("/api/Account/pyqdetail", r -> {
            Rec p = b.table("post").get(r.p("id"));
            if (p == null || p.s("is_del").equals("2")) throw fail("该动态已删除");
            Rec me = b.table("user").get(r.p("uid"));
            if (me != null) Users.locate(me, r.p("jwd"));
            return view(b, p, me);
        });
        b.on("/api/Account/zf_pyq", r -> {
            Rec p = b.get("post", r.p("id"));
            p.put("zf_count", String.valueOf(Backend.num(p.s("zf_count"), 0) + 1));
            return p.s("zf_count");
        });
        b.on("/api/Account/addpl", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec p = b.get("post", r.p("id"));
            if (r.p("comment").isEmpty() && r.p("url").isEmpty()) throw fail("评论内容不能为空");
            String pid = r.p("pid").isEmpty() ? "0" : r.p("pid");
            Rec parent = pid.equals("0") ? null : b.get("comment", pid);
            String to = r.has("p_uid") ? r.p("p_uid") : parent == null ? "" : parent.s("account_id");
            Rec c = b.insert("comment", new Rec().set("post", p.s("id"), "account_id", u.s("id"), "pid", pid,
                    "top", parent == null ? "0" : parent.s("top").equals("0") ? parent.s("id") : parent.s("top"),
                    "p_uid", to, "comment", r.p("comment"), "type", r.p("type"), "url", r.p("url"),
                    "thum_image", r.p("thum_image"), "width", r.p("width"), "height", r.p("height")));
            String target = parent == null ? p.s("account_id") : to;
            if (!target.equals(u.s("id")) && b.table("user").containsKey(target))
                Misc.notice(b, target, "4", u.s("nickname") + " 评论了你: " + r.p("comment"), "work_id", p.s("id"), "uid", "0");
            return c.s("id");
        });
        b.on("/api/Account/delpl", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec c = b.get("comment", r.any("pid", "commentid"));
            Rec p = b.table("post").get(c.s("post"));
            if (!c.s("account_id").equals(u.s("id")) && (p == null || !p.s("account_id").equals(u.s("id"))))
                throw fail("只能删除自己的评论");
            String id = c.s("id");
            b.table("comment").values().removeIf(x -> x.s("id").equals(id) || x.s("top").equals(id) || x.s("pid").equals(id));
            b.table("zan").values().removeIf(z -> z.s("comment").equals(id));
            return "";
        });
        b.on("/api/Account/addzan", r -> {
            Rec u = Users.user(b, r.p("uid"));
            Rec p = b.get("post", r.p("id"));
            String comment = r.p("commentid");
            if (!comment.isEmpty()) b.get("comment", comment);
            boolean liked = false;
            for (Rec z : b.where("zan", "uid", u.s("id")))
                liked |= z.s("post").equals(p.s("id")) && z.s("comment").equals(comment);
            boolean like = r.p("type").equals("1") || !r.p("type").equals("2") && !liked;
            b.table("zan").values().removeIf(z -> z.s("uid").equals(u.s("id")) && z.s("post").equals(p.s("id")) && z.s("comment").equals(comment));
            if (like) {
                b.insert("zan", new Rec().set("uid", u.s("id"), "post", p.s("id"), "comment", comment));
                if (!liked && comment.isEmpty() && !p.s("account_id").equals(u.s("id")))
                    Misc.notice(b, p.s("account_id"), "3", u.s("nickname") + " 赞了你的动态", "work_id", p.s("id"), "uid", "0");
            }
            return like ? "1" : "0";
        });
    }

    private static String first(Req r, String file, String kept) {
        return r.files(file).isEmpty() ? r.p(kept) : r.files(file).get(0);
    }

    private static Rec own(Backend b, Req r) {
        Rec u = Users.user(b, r.p("uid"));
        Rec p = b.get("post", r.p("id"));
        if (!p.s("account_id").equals(u.s("id"))) throw fail("只能删除自己的动态");
        return p;
    }

    /** Published posts, newest first. */
    private static List<Rec> published(Backend b) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : b.table("post").values()) if (!p.s("is_del").equals("2") && b.table("user").containsKey(p.s("account_id"))) out.add(p);
        Collections.reverse(out);
        return out;
    }

    /** is_haoyou "1": only the author and the author's friends see the post. */
    private static boolean visible(Backend b, Rec p, String viewer) {
        String author = p.s("account_id");
        if (Users.has(b, "block", author, viewer)) return false;
        return !p.s("is_haoyou").equals("1") || author.equals(viewer) || Users.friends(b, author, viewer);
    }

    /** Posts after lastid when one is given, otherwise the requested page. */
    private static List<Rec> cursor(List<Rec> all, Req r) {
        String last = r.p("lastid");
        if (!last.isEmpty() && !last.equals("0")) {
            List<Rec> after = new ArrayList<>();
            for (Rec p : all) if (Backend.num(p.s("id"), 0) < Backend.num(last, 0)) after.add(p);
            return Backend.page(after, "1", r.p("page_size"));
        }
        return Backend.page(all, r.p("page"), r.p("page_size"));
    }

    private static List<Rec> views(Backend b, List<Rec> posts, Rec me) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : posts) out.add(view(b, p, me));
        return out;
    }

    private static Rec view(Backend b, Rec p, Rec me) {
        String viewer = me == null ? "" : me.s("id");
        Rec a = Users.user(b, p.s("account_id"));
        Rec v = p.pick("id", "title", "audio", "audio_length", "video_thumimg", "createtime", "zf_count", "width", "height",
                "video", "yc_wz", "linkage", "account_id", "gg_url", "lat", "is_gg", "is_haoyou");
        v.set("images", new ArrayList<>(p.list("images")), "thum_images", new ArrayList<>(p.list("images")), "contents", p.s("title"));
        v.set("nickname", a.s("nickname"), "avatar", a.s("avatar"), "temp_avatar", a.s("avatar"), "card", a.s("card"),
                "hytime", Users.vip(a) ? a.s("hytime") : "0", "is_hy", Users.vip(a) ? "1" : "0", "is_qyyh_switch", "0",
                "juli", me == null || p.s("yc_wz").equals("1") ? "" : Users.juli(me, a));
        List<Rec> likers = new ArrayList<>();
        boolean liked = false;
        for (Rec z : b.where("zan", "post", p.s("id"))) {
            if (!z.s("comment").isEmpty()) continue;
            Rec u = b.table("user").get(z.s("uid"));
            if (u != null) likers.add(new Rec().set("id", u.s("id"), "nickname", u.s("nickname")));
            liked |= z.s("uid").equals(viewer);
        }
        v.set("dzr_name", likers, "zan_count", String.valueOf(likers.size()), "ifzan", liked ? "1" : "0");
        List<Rec> comments = b.where("comment", "post", p.s("id"));
        List<Rec> top = new ArrayList<>();
        for (Rec c : comments) {
            if (!c.s("top").equals("0")) continue;
            Rec t = comment(b, c, a, viewer);
            List<Rec> zi = new ArrayList<>();
            for (Rec x : comments) if (x.s("top").equals(c.s("id"))) zi.add(comment(b, x, a, viewer));
            t.put("zi", zi);
            top.add(t);
        }
        v.set("pldata", top, "pl_count", String.valueOf(comments.size()));
        return v;
    }

    private static Rec comment(Backend b, Rec c, Rec author, String viewer) {
        Rec u = b.table("user").get(c.s("account_id"));
        Rec to = b.table("user").get(c.s("p_uid"));
        Rec v = c.pick("id", "account_id", "type", "pid", "comment", "createtime", "url", "thum_image", "width", "height");
        v.set("avatar", u == null ? "" : u.s("avatar"), "temp_avatar", u == null ? "" : u.s("avatar"),
                "nickname", u == null ? "" : u.s("nickname"), "card", u == null ? "" : u.s("card"),
                "is_hy", u != null && Users.vip(u) ? "1" : "0", "hytime", u != null && Users.vip(u) ? u.s("hytime") : "0",
                "is_zz", c.s("account_id").equals(author.s("id")) ? "1" : "0");
        v.set("pname", to == null ? "" : to.s("nickname"), "p_is_hy", to != null && Users.vip(to) ? "1" : "0",
                "p_is_zz", c.s("p_uid").equals(author.s("id")) ? "1" : "0");
        int n = 0;
        boolean liked = false;
        for (Rec z : b.where("zan", "comment", c.s("id"))) {
            n++;
            liked |= z.s("uid").equals(viewer);
        }
        v.set("zan_count", String.valueOf(n), "plifzan", liked ? "1" : "0");
        return v;
    }
}
