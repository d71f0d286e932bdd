package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

/**
 * The crop screen as opened by the activity create and edit screens.
 */
public class ClipImageActivity1 extends ClipImageActivity {
}
