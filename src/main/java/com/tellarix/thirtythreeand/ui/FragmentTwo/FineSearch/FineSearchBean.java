package com.tellarix.thirtythreeand.ui.FragmentTwo.FineSearch;

/**
 * One choice of a picker grid: its id, label, icon number (url) and whether it is chosen
 * (isSelect 1) or not (0).
 */
public class FineSearchBean {
    private int cate_id;
    private String cate_name;
    private int url;
    private int isSelect;

    public FineSearchBean(int cate_id, String cate_name, int url) {
        this(cate_id, cate_name, url, 0);
    }

    public FineSearchBean(int cate_id, String cate_name, int url, int isSelect) {
        this.cate_id = cate_id;
        this.cate_name = cate_name;
        this.url = url;
        this.isSelect = isSelect;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public int getUrl() {
        return url;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
