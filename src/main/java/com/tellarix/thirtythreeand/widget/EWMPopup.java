/*
 * Shows a full-screen dimmed popup holding a card with avatar, name, subtitle and a QR code, and
 * hands the card layout to a listener on confirm. Both public constructors first run the private
 * one, which inflates the layout, creates the window and wires cancel and confirm. They then call
 * fill with the subtitle and link they build. fill loads the avatar through GlideUtils and renders
 * the link into a 400 by 400 pixel bitmap with ZXing. Nothing is visible until show is called, and
 * the listener must be set before confirm is tapped for the card to be handed over.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.PersonalInformation.bean.MyDetailBean;
import com.tellarix.thirtythreeand.utils.GlideUtils;

/**
 * QR card popup. A user card (flag 0 = me, 4 = another user, whose uid the caller puts in is_rz)
 * encodes the invite link with scanType=1; a chat room card (flags 1, 2) encodes the room link
 * with scanType=3, the forms CapturesActivity reads back. "Save" hands the card view to the
 * listener, which saves it as a picture.
 */
public class EWMPopup {
    private static final String HOST = "http://share.example";
    private final PopupWindow popupWindow;
    private final LinearLayout llCard;
    private OnPopupListener onComfirmListener;
    int flag;

    public interface OnPopupListener {
        void onConfirm(LinearLayout view);
    }

    public EWMPopup(Activity context, int flag, String avatar, MyDetailBean bean, String name, String conversationId) {
        this(context, flag);
        // Flag 4 encodes the uid read from the bean's is_rz field; any other flag encodes the
        // signed-in user's uid from CmApplication.
        String uid = flag == 4 ? bean.getIs_rz() : CmApplication.getInstance().getUid();
        fill(bean.getAvatar(), bean.getNickname(), "ID: " + bean.getCard(),
                HOST + "/dist/index.html#/toRegister?yqr_uid=" + uid + "&scanType=1");
    }

    public EWMPopup(Activity context, int flag, String avatar, ChatRoomDetailBean.ListBean bean, String name, String conversationId) {
        this(context, flag);
        // A null bean leaves the subtitle empty. conversationId becomes qun_id in the link,
        // followed by the current user's uid.
        fill(avatar, name, bean == null ? "" : bean.getName(), HOST + "/dist/index.html#/charRoom?qun_id=" + conversationId
                + "&uid=" + CmApplication.getInstance().getUid() + "&scanType=3");
    }

    private EWMPopup(Activity context, int flag) {
        this.flag = flag;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_ewm_popup, null);
        // MATCH_PARENT in both directions makes the window cover the screen, so the translucent
        // background dims everything around the card.
        popupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and having a background drawable lets the window take key events, so
        // back dismisses it.
        popupWindow.setFocusable(true);
        // 0x66000000 is black at 0x66 of 0xFF alpha (about 40 percent), the dim layer behind the
        // card.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        llCard = view.findViewById(R.id.ll_card);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is still on screen while the listener draws it.
                if (onComfirmListener != null) onComfirmListener.onConfirm(llCard);
                popupWindow.dismiss();
            }
        });
    }

    private void fill(String avatar, String name, String subtitle, String link) {
        // Views are looked up in the window's content view, so fill works only after the private
        // constructor has created the window.
        View root = popupWindow.getContentView();
        GlideUtils.setImageCircle(avatar, root.findViewById(R.id.iv_avatar));
        ((TextView) root.findViewById(R.id.tv_name)).setText(name);
        ((TextView) root.findViewById(R.id.tv_card)).setText(subtitle);
        ((ImageView) root.findViewById(R.id.iv_qr)).setImageBitmap(createQrCode(link, 400));
    }

    /**
     * Returns null if ZXing cannot encode the text; setImageBitmap(null) then leaves the QR view
     * empty.
     */
    private static Bitmap createQrCode(String text, int size) {
        try {
            // The matrix is requested at size by size, so each bit maps to exactly one pixel of
            // the bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: (x, y) sits at y*size+x, so (3, 2) in a
                    // 400-wide image is index 803.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    public void setOnComfirmListener(OnPopupListener l) {
        onComfirmListener = l;
    }

    public void show(View anchor) {
        // The popup is centred in the anchor's window with zero offsets; the anchor only supplies
        // the window token, not a position.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
