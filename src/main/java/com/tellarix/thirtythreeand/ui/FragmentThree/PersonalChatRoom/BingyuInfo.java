/*
 * Holds a phrase's id and text; with no setters or constructor, only reflection-based filling can
 * set them.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

/**
 * An ice-breaker phrase (get_pobingyu).
 */
public class BingyuInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
