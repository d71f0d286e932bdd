// Stands in for the app's backend: accounts (SMS codes, register, login, third-party binding), profiles,
// questionnaire, album, settings and the social graph (follow, block, friends, nearby, recommended).
package backend;

import backend.Backend.Rec;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.Backend.fail;

final class Users {
    private Users() {
    }

    /** Questionnaire and profile fields kept as sent. */
    static final String[] PROFILE = {"nickname", "avatar", "surname", "sex", "birthday", "country", "provincecity", "city",
            "nation", "friendsex", "friendmd", "yhchild", "chatyou", "withsmoke", "workspace", "hangye", "education", "yexin",
            "likes", "myself", "yearmoney", "language", "lifetype", "ismarry", "height", "fat", "child", "wantachild",
            "isanimal", "yourfm", "paihang", "interesting", "sign", "othersay", "voice_price", "video_price", "wjdc_iswc",
            "xiyan", "hejiu", "zhufang", "chuxing"};
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        for (Rec seeded : b.seedList("users")) { // reference accounts, such as customer service
            Rec u = new Rec();
            for (String k : PROFILE) u.put(k, "");
            u.putAll(seeded);
            b.table("user").put(u.s("id"), u);
        }
        b.on("/api/Login/message_new", r -> {
            String mobile = r.p("mobile");
            if (mobile.isEmpty()) throw fail("手机号不能为空");
            Rec u = byMobile(b, mobile);
            if (r.p("type").equals("1") && u != null) throw fail("该手机号已注册");
            if (r.p("type").equals("2") && u == null) throw fail("该手机号未注册");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            b.putCode(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + ": " + code);
            return "";
        });
        b.on("/api/Login/mobile_register", r -> {
            String mobile = r.p("mobile");
            checkCode(b, mobile, r.p("code"));
            if (byMobile(b, mobile) != null) throw fail("该手机号已注册");
            if (r.p("pass").isEmpty()) throw fail("密码不能为空");
            if (r.has("repass") && !r.p("repass").equals(r.p("pass"))) throw fail("两次密码输入不一致");
            Rec u = create(b, mobile);
            u.set("pass", r.p("pass"), "city", r.p("city"));
            useCode(b, mobile);
            return session(u);
        });
        b.on("/api/Login/login", r -> {
            Rec u = byMobile(b, r.p("mobile"));
            if (u == null) throw new Backend.Fail(205, "请先完成注册");
            if (r.has("pass")) {
                if (!u.s("pass").equals(r.p("pass"))) throw fail("密码错误");
            } else if (r.has("code")) {
                checkCode(b, u.s("mobile"), r.p("code"));
                useCode(b, u.s("mobile"));
            } else {
                throw fail("密码不能为空");
            }
            return session(u);
        });
        b.on("/api/Login/find_password", r -> {
            Rec u = byMobile(b, r.p("mobile"));
            if (u == null) throw fail("该手机号未注册");
            checkCode(b, u.s("mobile"), r.p("code"));
            if (r.p("pass").isEmpty()) throw fail("密码不能为空");
            if (r.has("repass") && !r.p("repass").equals(r.p("pass"))) throw fail("两次密码输入不一致");
            u.put("pass", r.p("pass"));
            useCode(b, u.s("mobile"));
            return "";
        });
        b.on("/api/Login/upd_loginpwd", r -> {
            Rec u = user(b, r.p("uid"));
            if (!u.s("pass").equals(r.p("pass"))) throw fail("原密码错误");
            if (r.p("newpass").isEmpty()) throw fail("新密码不能为空");
            u.put("pass", r.p("newpass"));
            return "";
        });
        b.on("/api/Login/wx_qq_login", r -> {
            Rec u = byOpenid(b, r.p("openid"), r.p("type"));
            if (u == null) throw new Backend.Fail(202, "请先绑定手机号");
            return session(u);
        });
        b.on("/api/Login/once_wx_qq_login", r -> {
            String mobile = r.p("mobile");
            checkCode(b, mobile, r.p("code"));
            if (r.p("openid").isEmpty()) throw fail("授权信息为空");
            Rec u = byMobile(b, mobile);
            if (u == null) {
                u = create(b, mobile);
                if (r.has("nickname")) u.put("nickname", r.p("nickname"));
                if (r.has("avatar")) u.put("avatar", r.p("avatar"));
            }
            u.put(r.p("type").equals("2") ? "qqopenid" : "wxopenid", r.p("openid"));
            useCode(b, mobile);
            return session(u);
        });
        b.on("/api/secondary/wx_shouquan", r -> {
            Rec u = user(b, r.p("uid"));
            if (r.p("wxopenid").isEmpty()) throw fail("授权信息为空");
            u.put("wxopenid", r.p("wxopenid"));
            return session(u);
        });
        b.on("/api/Login/zhuxiao", r -> {
            Rec u = user(b, r.p("uid"));
            String id = u.s("id");
            b.table("user").remove(id);
            for (String t : new String[]{"follow", "block", "dislike"})
                b.table(t).values().removeIf(e -> e.s("uid").equals(id) || e.s("to").equals(id));
            return "";
        });

        // ---- profile ----
        b.on("/api/Account/edit_userinfo", r -> {
            Rec u = user(b, r.p("uid"));
            for (String k : new String[]{"nickname", "country", "provincecity", "birthday", "sex", "nation", "voice_price", "video_price"})
                if (r.has(k)) u.put(k, r.p(k));
            if (!r.files("file").isEmpty()) u.put("avatar", r.files("file").get(0));
            return "";
        });
        b.on("/api/Account/add_result", r -> {
            Rec u = user(b, r.p("uid"));
            for (String k : PROFILE) if (r.has(k)) u.put(k, r.p(k));
            return "";
        });
        b.on("/api/Account/upload_img", r -> {
            if (r.files("image").isEmpty()) throw fail("请选择图片");
            return r.files("image").get(0);
        });
        b.on("/api/account/get_video_price", r -> b.seed("video_prices"));
        b.on("/api/Account/mycenter", r -> center(b, user(b, r.p("uid"))));
        b.on("/api/Account/userinfodetail", r -> detail(b, other(b, r.p("uid")), r.p("account_id")));
        b.on("/api/sample/getoken", r -> {
            throw fail("身份证识别服务不可用，请手动填写");
        });
        b.on("/api/sample/main", r -> {
            Rec u = user(b, r.p("uid"));
            if (r.p("certname").isEmpty() || r.p("certno").isEmpty()) throw fail("姓名和身份证号不能为空");
            u.set("certname", r.p("certname"), "certno", r.p("certno"));
            return "certify-" + u.s("id") + "-" + System.currentTimeMillis();
        });
        b.on("/api/Secondary/tj_card", r -> {
            Rec u = user(b, r.p("uid"));
            u.set("idcard_front", r.p("idacrdzheng_image"), "idcard_back", r.p("idcardfan_image"));
            return "";
        });
        b.on("/api/Secondary/enter_renzheng", r -> {
            user(b, r.p("uid")).put("is_rz", "1");
            return "";
        });
        b.on("/api/Secondary/up_ycwz", r -> {
            user(b, r.p("uid")).put("ycwz", r.p("ycwz"));
            return "";
        });
        b.on("/api/Secondary/photo_list", r -> other(b, r.p("uid")).list("photo"));
        b.on("/api/Secondary/sc_photo", r -> {
            Rec u = user(b, r.p("uid"));
            List<String> album = u.list("photo");
            album.addAll(r.files("file"));
            return album;
        });
        b.on("/api/Secondary/del_photo", r -> {
            Rec u = user(b, r.p("uid"));
            if (!u.list("photo").remove(r.p("url"))) throw fail("图片不存在");
            return "";
        });
        b.on("/api/secondary/dashuju", r -> stats(b, user(b, r.p("uid")).s("id")));

        // ---- settings ----
        b.on("/api/Account/getsetting", r -> {
            Rec u = user(b, r.p("uid"));
            Rec s = searchSettings(b, u);
            Rec out = new Rec().set("account_id", u.s("id"), "juli", Backend.num(s.s("juli"), 100),
                    "zidong", Backend.num(s.s("zidong"), 0), "nojuli", Backend.dec(s.s("nojuli")).doubleValue(),
                    "b_age", Backend.num(s.s("b_age"), 18), "e_age", Backend.num(s.s("e_age"), 60), "sex", Backend.num(s.s("sex"), 0));
            out.set("position", u.s("position"), "ycwz", u.s("ycwz"), "address", s.s("address"), "friendmd", s.s("friendmd"));
            return out;
        });
        b.on("/api/Secondary/up_jcsx", r -> {
            Rec u = user(b, r.p("uid"));
            Rec s = searchSettings(b, u);
            for (String k : new String[]{"juli", "zidong", "nojuli", "b_age", "e_age", "address", "sex", "friendmd"})
                if (r.has(k)) s.put(k, r.p(k));
            if (r.has("ycwz")) u.put("ycwz", r.p("ycwz"));
            locate(u, r.p("position"));
            return "";
        });
        b.on("/api/Secondary/get_message_set", r -> messageSettings(b, user(b, r.p("uid"))));
        b.on("/api/Secondary/message_set", r -> {
            Rec s = messageSettings(b, user(b, r.p("uid")));
            for (String k : s.keySet().toArray(new String[0])) if (r.has(k)) s.put(k, r.p(k));
            return "";
        });

        // ---- social graph ----
        b.on("/api/Account/dolike", r -> {
            Rec u = user(b, r.p("uid")), o = other(b, r.p("uid2"));
            edge(b, "block", u, o, false);
            edge(b, "dislike", u, o, false);
            if (!has(b, "follow", u.s("id"), o.s("id"))) {
                edge(b, "follow", u, o, true);
                Misc.notice(b, o.s("id"), "2", u.s("nickname") + " 关注了你", "uid", u.s("id"));
            }
            return "";
        });
        b.on("/api/Account/nolike", r -> {
            Rec u = user(b, r.p("uid")), o = other(b, r.p("uid2"));
            edge(b, "follow", u, o, false);
            edge(b, "dislike", u, o, true);
            return "";
        });
        b.on("/api/Account/doblack", r -> {
            Rec u = user(b, r.p("uid")), o = other(b, r.p("uid2"));
            edge(b, "follow", u, o, false);
            edge(b, "block", u, o, true);
            return "";
        });
        b.on("/api/Account/delguanzhu", r -> {
            edge(b, "follow", user(b, r.p("uid")), other(b, r.p("qx_uid")), false);
            return "";
        });
        b.on("/api/Account/myfans", r -> fansList(b, r, false));
        b.on("/api/Account/myguanzhu", r -> fansList(b, r, true));
        b.on("/api/Secondary/my_friends_list", r -> {
            Rec u = user(b, r.p("uid"));
            List<Rec> friends = new ArrayList<>();
            for (Rec f : friends(b, u.s("id"))) {
                String remark = remark(b, u.s("id"), f.s("id"));
                friends.add(brief(f).set("nickname", remark.isEmpty() ? f.s("nickname") : remark, "remarks", remark));
            }
            return new Rec().set("friends", friends, "num", String.valueOf(friends.size()));
        });
        b.on("/api/secondary/save_remarks", r -> {
            Rec u = user(b, r.p("account_id")), o = other(b, r.p("uid")); // the app sends itself as account_id
            Rec e = null;
            for (Rec x : b.where("remark", "uid", u.s("id"))) if (x.s("to").equals(o.s("id"))) e = x;
            if (e == null) e = b.insert("remark", new Rec().set("uid", u.s("id"), "to", o.s("id")));
            e.put("remarks", r.p("remarks"));
            return center(b, o);
        });
        b.on("/api/Account/search_user", r -> {
            String card = r.p("card");
            if (card.isEmpty()) throw fail("请输入ID");
            List<Rec> out = new ArrayList<>();
            for (Rec u : b.table("user").values())
                if (u.s("card").equals(card) || u.s("mobile").equals(card)) out.add(brief(u));
            return out;
        });
        b.on("/api/secondary/add_lljl", r -> {
            Rec u = user(b, r.p("uid")), o = other(b, r.p("account_id"));
            b.insert("visit", new Rec().set("uid", u.s("id"), "to", o.s("id"), "at", System.currentTimeMillis()));
            return "";
        });
        b.on("/api/secondary/recommend_users", r -> {
            Rec me = user(b, r.p("uid"));
            locate(me, r.p("position"));
            List<Rec> out = new ArrayList<>();
            for (Rec u : candidates(b, me)) {
                if (has(b, "follow", me.s("id"), u.s("id")) || has(b, "dislike", me.s("id"), u.s("id"))) continue;
                Rec vs = new Rec().set("is_hy", vip(u) ? "1" : "0", "is_rz", u.s("is_rz"), "zhushi", vip(u) ? "会员" : "");
                Rec card = u.pick("nickname", "avatar", "provincecity", "othersay", "id", "ycwz", "interesting", "card");
                card.set("position", pickName(b, "5", u.s("hangye")), "zhiye", pickName(b, "1", u.s("workspace")),
                        "age", age(u), "juli", juli(me, u), "vip_shiming", vs, "is_qyyh_switch", "0");
                out.add(card);
                b.insert("shown", new Rec().set("uid", u.s("id"), "by", me.s("id"), "at", System.currentTimeMillis()));
                if (out.size() == 10) break;
            }
            return out.isEmpty() ? null : out; // the home tab reads an empty list as a deck of one
        });
        b.on("/api/Secondary/nearby_users", r -> {
            Rec me = user(b, r.p("uid"));
            String id = me.s("id");
            List<Rec> like = new ArrayList<>(), likeMe = new ArrayList<>(), near = new ArrayList<>(), match = new ArrayList<>(),
                    jx = new ArrayList<>(), seen = new ArrayList<>();
            for (Rec e : b.where("follow", "uid", id)) add(b, like, me, e.s("to"));
            for (Rec e : b.where("follow", "to", id)) add(b, likeMe, me, e.s("uid"));
            for (Rec u : candidates(b, me)) {
                if (!me.s("position").isEmpty() && !u.s("position").isEmpty() && !u.s("ycwz").equals("1")) near.add(nearby(me, u));
                if (me.s("friendsex").isEmpty() || me.s("friendsex").equals("0") || me.s("friendsex").equals(u.s("sex")))
                    match.add(nearby(me, u));
            }
            for (Object o : me.list("jx_search")) add(b, jx, me, String.valueOf(o));
            List<Rec> visits = b.where("visit", "uid", id);
            Collections.reverse(visits);
            for (Rec v : visits) {
                boolean dup = false;
                for (Rec s : seen) dup |= s.s("id").equals(v.s("to"));
                if (!dup) add(b, seen, me, v.s("to"));
            }
            return new Rec().set("jx_search", jx, "like", like, "like_me", likeMe, "fujin", near, "tjpipei", match, "souhy", seen);
        });
        b.on("/api/Secondary/jx_search_simple", r -> {
            Rec me = user(b, r.p("uid"));
            if (!vip(me)) {
                String day = Backend.today(0);
                if (day.equals(me.s("jx_day"))) throw fail("您已经超过每日一次精细搜索,充值会员后可无限次搜索!");
                me.put("jx_day", day);
            }
            List<Rec> out = new ArrayList<>();
            List<String> ids = me.list("jx_search");
            ids.clear();
            for (Rec u : candidates(b, me)) {
                if (r.p("sex").matches("[12]") && !u.s("sex").equals(r.p("sex"))) continue;
                if (r.p("is_nearby").equals("1") && (u.s("position").isEmpty() || km(me, u) > 50)) continue;
                if (!matches(r.p("education"), u.s("education")) || !matches(r.p("hangye"), u.s("hangye"))
                        || !matches(r.p("ismarry"), u.s("ismarry"))) continue;
                out.add(nearby(me, u));
                ids.add(u.s("id"));
            }
            return out;
        });
    }

    // ---- helpers shared by the areas ----

    /** The registered user with this id; 205 (register first) when there is none. */
    static Rec user(Backend b, String id) {
        Rec u = b.table("user").get(id);
        if (u == null) throw new Backend.Fail(205, "请先完成注册");
        return u;
    }

    /** The user whose session token the request carries, or null. */
    static Rec asker(Backend b, Req r) {
        if (r.token.isEmpty()) return null;
        for (Rec u : b.table("user").values()) if (u.s("token").equals(r.token)) return u;
        return null;
    }

    /** Another user named in a request; 201 when there is none. */
    static Rec other(Backend b, String id) {
        Rec u = b.table("user").get(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    static Rec byMobile(Backend b, String mobile) {
        if (mobile.isEmpty()) return null;
        for (Rec u : b.table("user").values()) if (u.s("mobile").equals(mobile)) return u;
        return null;
    }

    static boolean vip(Rec u) {
        String t = u.s("hytime");
        return !t.isEmpty() && !t.equals("0") && t.compareTo(Backend.today(0)) >= 0;
    }

    /** id, uid, avatar, nickname, card (the keys every user list reads). */
    static Rec brief(Rec u) {
        return u.pick("id", "uid", "avatar", "nickname", "card");
    }

    static boolean has(Backend b, String table, String from, String to) {
        for (Rec e : b.where(table, "uid", from)) if (e.s("to").equals(to)) return true;
        return false;
    }

    static boolean friends(Backend b, String a, String c) {
        return has(b, "follow", a, c) && has(b, "follow", c, a);
    }

    static List<Rec> friends(Backend b, String id) {
        List<Rec> out = new ArrayList<>();
        for (Rec e : b.where("follow", "uid", id)) {
            Rec o = b.table("user").get(e.s("to"));
            if (o != null && has(b, "follow", o.s("id"), id)) out.add(o);
        }
        return out;
    }

    static String age(Rec u) {
        String bd = u.s("birthday");
        if (!bd.matches("\\d{4}.*")) return "";
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(bd.substring(0, 4)));
    }

    /** The name of a pick-list entry (getdata type) by id, "" when unknown. */
    static String pickName(Backend b, String type, String id) {
        Rec e = pick(b, type, id);
        return e == null ? "" : e.s("name");
    }

    private static Rec pick(Backend b, String type, String id) {
        if (id.isEmpty() || !b.seed.has("getdata")) return null;
        Object l = ((Map<?, ?>) b.seed("getdata")).get(type);
        if (l instanceof List) for (Object o : (List<?>) l) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (id.equals(String.valueOf(m.get("id")))) return new Rec().set("id", id, "name", String.valueOf(m.get("name")));
        }
        return null;
    }

    private static Rec create(Backend b, String mobile) {
        Rec u = b.insert("user", new Rec());
        String id = u.s("id");
        for (String k : PROFILE) u.put(k, "");
        u.set("uid", id, "card", String.valueOf(330000 + Integer.parseInt(id)), "mobile", mobile, "nickname", "用户" + (330000 + Integer.parseInt(id)),
                "sex", "0", "wjdc_iswc", "0", "voice_price", "0", "video_price", "0", "hytime", "0", "is_rz", "0", "balance", "0.00",
                "ycwz", "0", "position", "", "token", "t" + id + "x" + Long.toHexString(RANDOM.nextLong()));
        for (Rec c : b.seedList("welcome_coupons"))
            b.insert("coupon", c.set("uid", id, "used", "0", "endtime", Backend.today(Backend.num(c.s("days"), 30))));
        return u;
    }

    private static Rec session(Rec u) {
        Rec s = u.pick("id", "uid", "token", "mobile", "nickname", "avatar", "card", "sex", "wjdc_iswc", "hytime", "is_rz");
        s.put("vip", vip(u) ? "1" : "0");
        return s;
    }

    private static void checkCode(Backend b, String mobile, String code) {
        if (code.isEmpty()) throw fail("验证码不能为空");
        if (!b.useCode(mobile, code, false)) throw fail("验证码错误");
    }

    private static void useCode(Backend b, String mobile) {
        b.useCode(mobile, b.lastCode(mobile), true);
    }

    private static Rec byOpenid(Backend b, String openid, String type) {
        if (openid.isEmpty()) return null;
        String key = type.equals("2") ? "qqopenid" : "wxopenid";
        for (Rec u : b.table("user").values()) if (u.s(key).equals(openid)) return u;
        return null;
    }

    static Rec center(Backend b, Rec u) {
        Rec c = u.pick("avatar", "birthday", "card", "country", "hytime", "is_rz", "mobile", "nation", "nickname",
                "provincecity", "sex", "video_price", "voice_price");
        c.set("vip", vip(u) ? "1" : "0", "hytime", vip(u) ? u.s("hytime") : "0", "contents", b.seedText("share_text"),
                "fensi", String.valueOf(b.where("follow", "to", u.s("id")).size()),
                "guanzhu", String.valueOf(b.where("follow", "uid", u.s("id")).size()), "yq_num", "0");
        return c;
    }

    static Rec detail(Backend b, Rec u, String viewer) {
        Rec d = u.pick(PROFILE);
        d.set("uid", u.s("id"), "card", u.s("card"), "age", age(u), "is_hy", vip(u) ? "1" : "0", "is_rz", u.s("is_rz"),
                "is_qyyh_switch", "0", "province", u.s("provincecity"), "xingzuo", "");
        String black = has(b, "block", viewer, u.s("id")) ? "1" : "0";
        d.set("isblack", black, "yjlh", black, "photo", new ArrayList<>(u.list("photo")));
        List<String> pyq = new ArrayList<>();
        for (Rec p : b.where("post", "account_id", u.s("id")))
            if (!p.s("is_del").equals("2")) for (Object img : p.list("images")) pyq.add(String.valueOf(img));
        d.put("pyq_photo", pyq);
        d.set("workspace", pick(b, "1", u.s("workspace")), "education", pick(b, "2", u.s("education")),
                "position", pick(b, "5", u.s("hangye")), "likes", picks(b, "3", u.s("likes")), "myself", picks(b, "4", u.s("myself")));
        return d;
    }

    private static List<Rec> picks(Backend b, String type, String ids) {
        List<Rec> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Rec e = pick(b, type, id.trim());
            if (e != null) out.add(e);
        }
        return out;
    }

    private static Rec searchSettings(Backend b, Rec u) {
        return b.table("search_setting").computeIfAbsent(u.s("id"), k -> new Rec());
    }

    private static Rec messageSettings(Backend b, Rec u) {
        return b.table("message_setting").computeIfAbsent(u.s("id"), k -> new Rec().set("xt_message", "1", "guanzu", "1",
                "dianzan", "1", "pinglun", "1", "new_message", "1", "message_voice", "1", "me_guanzu", "1", "guanzu_me", "1"));
    }

    private static void edge(Backend b, String table, Rec from, Rec to, boolean on) {
        if (from.s("id").equals(to.s("id"))) throw fail("不能对自己操作");
        b.table(table).values().removeIf(e -> e.s("uid").equals(from.s("id")) && e.s("to").equals(to.s("id")));
        if (on) b.insert(table, new Rec().set("uid", from.s("id"), "to", to.s("id"), "at", System.currentTimeMillis()));
    }

    private static String remark(Backend b, String uid, String to) {
        for (Rec x : b.where("remark", "uid", uid)) if (x.s("to").equals(to)) return x.s("remarks");
        return "";
    }

    private static Rec fansList(Backend b, Req r, boolean following) {
        Rec u = user(b, r.p("uid"));
        List<Rec> all = new ArrayList<>();
        for (Rec e : b.where("follow", following ? "uid" : "to", u.s("id"))) {
            Rec o = b.table("user").get(e.s(following ? "to" : "uid"));
            if (o != null) all.add(o.pick("uid", "avatar", "nickname", "card").set("id", o.s("id")));
        }
        return new Rec().set("count", String.valueOf(all.size()), "lst", Backend.page(all, r.p("page"), r.p("page_size")));
    }

    /** Other users, neither blocking the other, nearest first. */
    private static List<Rec> candidates(Backend b, Rec me) {
        List<Rec> out = new ArrayList<>();
        for (Rec u : b.table("user").values()) {
            if (u == me || has(b, "block", me.s("id"), u.s("id")) || has(b, "block", u.s("id"), me.s("id"))) continue;
            out.add(u);
        }
        out.sort((x, y) -> Double.compare(km(me, x), km(me, y)));
        return out;
    }

    private static void add(Backend b, List<Rec> list, Rec me, String id) {
        Rec u = b.table("user").get(id);
        if (u != null) list.add(nearby(me, u));
    }

    private static Rec nearby(Rec me, Rec u) {
        return brief(u).set("ycwz", u.s("ycwz"), "juli", juli(me, u));
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals("0") || wanted.equals(value);
    }

    /** Stores "lng,lat" sent by the app as the user's position. */
    static void locate(Rec u, String position) {
        if (position.matches("-?[\\d.]+,-?[\\d.]+")) u.put("position", position);
    }

    static double km(Rec a, Rec c) {
        double[] p = lngLat(a.s("position")), q = lngLat(c.s("position"));
        if (p == null || q == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(q[1] - p[1]), dLng = Math.toRadians(q[0] - p[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p[1])) * Math.cos(Math.toRadians(q[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String juli(Rec me, Rec u) {
        if (u.s("ycwz").equals("1")) return "距离隐藏";
        double d = km(me, u);
        return d == Double.MAX_VALUE ? "" : String.format("%.1fkm", d);
    }

    private static double[] lngLat(String s) {
        if (!s.matches("-?[\\d.]+,-?[\\d.]+")) return null;
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    }

    private static Rec stats(Backend b, String id) {
        long now = System.currentTimeMillis();
        Rec out = new Rec();
        String[] names = {"zong", "yue", "zhou"};
        long[] spans = {Long.MAX_VALUE, 30L * 86400000, 7L * 86400000};
        for (int i = 0; i < 3; i++) {
            long since = spans[i] == Long.MAX_VALUE ? 0 : now - spans[i];
            out.put(names[i], new Rec().set("count", String.valueOf(since(b.where("visit", "to", id), since)),
                    "tuijian", (double) since(b.where("shown", "uid", id), since),
                    "like_me", (double) since(b.where("follow", "to", id), since),
                    "me_like", (double) since(b.where("follow", "uid", id), since),
                    "me_jujue", (double) since(b.where("dislike", "uid", id), since)));
        }
        return out;
    }

    private static int since(List<Rec> rows, long since) {
        int n = 0;
        for (Rec r : rows) n += r.get("at") == null || ((Number) r.get("at")).longValue() >= since ? 1 : 0;
        return n;
    }
}
