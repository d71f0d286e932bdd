/*
 * Pairs a card string with a name as two public, mutable fields.
 */
package com.tellarix.thirtythreeand.ui.login.bean;

public class SfzBean {
    public String card;
    public String name;
}
