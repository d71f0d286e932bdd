package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

/**
 * The crop screen as opened by the picture viewer.
 */
public class ClipImageActivity2 extends ClipImageActivity {
}
