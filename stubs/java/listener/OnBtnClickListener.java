// Stand-in for UpdateAppUtils 2.x OnBtnClickListener: a dialog button was tapped; true keeps the dialog open.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
