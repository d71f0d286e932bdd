package com.tellarix.thirtythreeand.ui.FragmentFive;

/**
 * One entry of the (unused) FiveAdapter list; no field is read.
 */
public class FiveInfo {
}
