/*
 * Holds one response for the fragment's six user lists as plain fields with getters and setters,
 * plus the entry type that all six share. Each list feeds one RecyclerView: jx_search goes to
 * rv_view1, like to rv_view2, like_me to rv_view3, fujin to rv_view4, tjpipei to rv_view5 and
 * souhy to rv_view6.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import android.graphics.Bitmap;

import java.util.List;

public class TwoInfo {


        /**
         * Any list may be null, and TwoFragment checks each one before use. Getters return the
         * stored list itself, not a copy, and setters store the given reference. This is why
         * TwoSuccess copies the entries into its own lists with addAll.
         */
        private List<JxSearchBean> jx_search;
        private List<JxSearchBean> like;
        private List<JxSearchBean> like_me;
        private List<JxSearchBean> fujin;
        private List<JxSearchBean> tjpipei;
        private List<JxSearchBean> souhy;

        public List<JxSearchBean> getJx_search() {
            return jx_search;
        }

        public void setJx_search(List<JxSearchBean> jx_search) {
            this.jx_search = jx_search;
        }

        public List<JxSearchBean> getLike() {
            return like;
        }

        public void setLike(List<JxSearchBean> like) {
            this.like = like;
        }

        public List<JxSearchBean> getLike_me() {
            return like_me;
        }

        public void setLike_me(List<JxSearchBean> like_me) {
            this.like_me = like_me;
        }

        public List<JxSearchBean> getFujin() {
            return fujin;
        }

        public void setFujin(List<JxSearchBean> fujin) {
            this.fujin = fujin;
        }

        public List<JxSearchBean> getTjpipei() {
            return tjpipei;
        }
        public void setTjpipei(List<JxSearchBean> tjpipei) {
            this.tjpipei = tjpipei;
        }

        public List<JxSearchBean> getSouhy() {
            return souhy;
        }

        public void setSouhy(List<JxSearchBean> souhy) {
            this.souhy = souhy;
        }

        /**
         * One user entry, the same type in every list. TwoFragment's cache task reads only id,
         * nickname, avatar and card.
         */
        public static class JxSearchBean {
            private String id;
            /**
             * Kept apart from id; the cache task passes id, not uid, to save.
             */
            private String uid;
            private String avatar;
            private String nickname;
            private String card;
            private String ycwz;
            private String juli;
            /**
             * A decoded Bitmap, separate from the String avatar; neither setter fills the other.
             */
            private Bitmap avatars;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getCard() {
                return card;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public String getYcwz() {
                return ycwz;
            }

            public void setYcwz(String ycwz) {
                this.ycwz = ycwz;
            }

            public String getJuli() {
                return juli;
            }

            public void setJuli(String juli) {
                this.juli = juli;
            }

            public Bitmap getAvatars() {
                return avatars;
            }

            public void setAvatars(Bitmap avatars) {
                this.avatars = avatars;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
}
