/*
 * Binds the four views of CreateAtypeActivity to its fields and later clears them. The
 * one-argument constructor looks the views up in the activity's decor view, and the two-argument
 * one looks them up in the given source view. The target field doubles as the bound flag, so a
 * second unbind throws.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellarix.thirtythreeand.R;

public class CreateAtypeActivity_ViewBinding implements Unbinder {
    private CreateAtypeActivity target;

    public CreateAtypeActivity_ViewBinding(CreateAtypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateAtypeActivity_ViewBinding(CreateAtypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from the layout or belongs to another
        // view class, so layout and field types must stay in step.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ordinary_chat_room = Utils.findRequiredViewAsType(source, R.id.ordinary_chat_room, "field 'ordinary_chat_room'", RelativeLayout.class);
        target.private_chat_room = Utils.findRequiredViewAsType(source, R.id.private_chat_room, "field 'private_chat_room'", RelativeLayout.class);
        target.ticket_chat_room = Utils.findRequiredViewAsType(source, R.id.ticket_chat_room, "field 'ticket_chat_room'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CreateAtypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.ordinary_chat_room = null;
        target.private_chat_room = null;
        target.ticket_chat_room = null;
    }
}
