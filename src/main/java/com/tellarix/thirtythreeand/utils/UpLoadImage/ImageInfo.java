/*
 * Plain data holder for one cell of the picture grid. It has getters and setters with no checks or
 * logic, so each value is exactly what the grid code last assigned, and unset strings stay null.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

/**
 * One cell of the picture grid. type 0 is the plus cell (resource is its background), 3 an
 * uploaded image (url, content = server path).
 */
public class ImageInfo {

    /**
     * Only 0 and 3 are described above; any int is stored as given, and callers decide how other
     * values render.
     */
    private int type;
    private int resource;
    private int flag;
    private String id;
    private String key;
    private String url;
    private String content;
    private String path;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
