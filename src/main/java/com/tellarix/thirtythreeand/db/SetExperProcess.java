package com.tellarix.thirtythreeand.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A sticker of a sticker pack (pid is the pack id, "-1" for the user's own collection).
 */
@Entity
public class SetExperProcess {
    @Id(autoincrement = true)
    private Long id;
    private String ids;
    private String pid;
    private String name;
    private String image;
    private String path;

    @Generated(hash = 1833519263)
    public SetExperProcess(Long id, String ids, String pid, String name, String image,
            String path) {
        this.id = id;
        this.ids = ids;
        this.pid = pid;
        this.name = name;
        this.image = image;
        this.path = path;
    }

    @Generated(hash = 447412919)
    public SetExperProcess() {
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

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
