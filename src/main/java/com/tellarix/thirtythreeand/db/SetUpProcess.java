package com.tellarix.thirtythreeand.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A sticker the user added in the chat screen.
 */
@Entity
public class SetUpProcess {
    @Id(autoincrement = true)
    private Long id;
    private String ids;
    private String name;
    private String path;
    private String type;
    private String image;

    @Generated(hash = 1544640374)
    public SetUpProcess(Long id, String ids, String name, String path, String type,
            String image) {
        this.id = id;
        this.ids = ids;
        this.name = name;
        this.path = path;
        this.type = type;
        this.image = image;
    }

    @Generated(hash = 1180394335)
    public SetUpProcess() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIds() {
        return this.ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
