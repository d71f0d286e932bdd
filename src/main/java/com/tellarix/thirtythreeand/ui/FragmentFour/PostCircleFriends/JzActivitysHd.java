package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

/**
 * Preview of a local video about to be posted or shared (extra VideoBean: its path), played as
 * JzActivityPyq3 plays it.
 */
public class JzActivitysHd extends JzActivityPyq3 {
}
