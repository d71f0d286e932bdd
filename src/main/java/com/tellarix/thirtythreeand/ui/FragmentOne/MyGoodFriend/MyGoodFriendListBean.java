/*
 * Holds the friend count and list, and gives each FriendsBean an index letter so lists can be
 * sorted into A–Z sections. getFirstLetter maps a nickname's first character to a letter: ASCII
 * letters directly, other characters by encoding to GB2312 and finding the code's range in
 * GB_STARTS. compareTo sorts on that letter with "#" after all others, and the public constructor
 * and setters let callers build entries locally.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyGoodFriend;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.List;

/**
 * My friends (/api/Secondary/my_friends_list): their number and the list. The lists also carry
 * chat rooms (group = true) and sign-ups built locally.
 */
public class MyGoodFriendListBean implements Serializable {
    private String num;
    private List<FriendsBean> friends;

    public String getNum() {
        return num;
    }

    public List<FriendsBean> getFriends() {
        return friends;
    }

    /** A friend or room; sorted by the first letter of the nickname, "#" last. */
    public static class FriendsBean implements Serializable, Comparable<FriendsBean> {
        /** GB2312 codes where the pinyin initials of GB_LETTERS start; the last one ends the table. */
        private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
                0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
                0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
        /**
         * 23 letters, one per entry of GB_STARTS except the last, which is only an upper bound; I,
         * U and V have no entry.
         */
        private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

        private String id;
        private String nickname;
        private String avatar;
        private String card;
        private boolean group;

        public FriendsBean() {
        }

        public FriendsBean(String nickname, String id, String avatar, boolean group) {
            this.nickname = nickname;
            this.id = id;
            this.avatar = avatar;
            this.group = group;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCard() {
            return card;
        }

        public boolean isGroup() {
            return group;
        }

        public void setGroup(boolean group) {
            this.group = group;
        }

        /** "A".."Z" for a Latin letter or a common Chinese character, otherwise "#". */
        public String getFirstLetter() {
            if (nickname == null || nickname.trim().isEmpty()) {
                return "#";
            }
            char c = nickname.trim().charAt(0);
            // Below 0x80 is ASCII, where isLetter holds only for a–z and A–Z; a name such as
            // "9lives" gives "#".
            if (c < 0x80) {
                return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
            }
            // A character GB2312 cannot encode comes back as a one-byte replacement, so it fails
            // the length check below.
            byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (b.length < 2) {
                return "#";
            }
            // The 0xFF masks undo Java's signed bytes: a lead byte 0xC1 is -63, and sign extension
            // would make the code negative; bytes 0xC1 and 0x05 give (0xC1 << 8) | 0x05 = 0xC105.
            int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
            if (code < GB_STARTS[0] || code >= GB_STARTS[GB_LETTERS.length()]) {
                return "#";
            }
            // Scans down from the last letter so the first start not above the code wins:
            // GB_STARTS[2] <= code < GB_STARTS[3] returns 'C'.
            for (int i = GB_LETTERS.length() - 1; i >= 0; i--) {
                if (code >= GB_STARTS[i]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
            return "#";
        }

        @Override
        public int compareTo(FriendsBean o) {
            String a = getFirstLetter();
            String b = o.getFirstLetter();
            // Ties return 0, so a stable sort such as Collections.sort keeps same-letter entries
            // in their incoming order; both letters are recomputed on every comparison.
            if (a.equals(b)) {
                return 0;
            }
            if (a.equals("#")) {
                return 1;
            }
            if (b.equals("#")) {
                return -1;
            }
            return a.compareTo(b);
        }
    }
}
