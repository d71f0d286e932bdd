/*
 * Empty marker type: it has no fields, so only its class carries meaning.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour;

public class PostCircleFriendsEvent {

    public PostCircleFriendsEvent() {
    }

}
