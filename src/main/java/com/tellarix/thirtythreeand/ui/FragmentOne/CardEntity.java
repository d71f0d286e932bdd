/*
 * Plain holder pairing an image resource name with a text; both fields are public and mutable.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne;

class CardEntity {
    public String resId; // 图片的资源名
    public String content; // 文字内容

    public CardEntity(String resId, String content) {
        this.resId = resId;
        this.content = content;
    }
}
