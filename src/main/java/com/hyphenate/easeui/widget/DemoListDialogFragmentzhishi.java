package com.hyphenate.easeui.widget;

/**
 * The same choice sheet, used for the paid ("knowledge") call prices.
 */
public class DemoListDialogFragmentzhishi extends DemoListDialogFragment {
}
