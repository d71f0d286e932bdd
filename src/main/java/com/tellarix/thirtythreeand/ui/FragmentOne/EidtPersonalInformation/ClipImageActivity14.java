package com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation;

/**
 * The crop screen as opened by the questionnaire and photo screens.
 */
public class ClipImageActivity14 extends ClipImageActivity {
}
