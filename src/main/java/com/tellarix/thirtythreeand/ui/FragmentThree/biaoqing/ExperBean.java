/*
 * Sticker-pack model. The pack fields have getters only, while each DetailBean sticker can also be
 * set. ExpressionListActivity copies a pack into a SetUpProcess row and copies each sticker into a
 * SetExperProcess row keyed by the pack id.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import java.util.List;

/**
 * A sticker pack (bqb_list): id, name, type, cover image and its stickers.
 */
public class ExperBean {
    private String id;
    private String name;
    private String type;
    private String image;
    /**
     * Null when the reply has no stickers; onAdd then stores the pack alone.
     */
    private List<DetailBean> detail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
