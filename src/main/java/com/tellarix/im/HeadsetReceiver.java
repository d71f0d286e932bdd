/*
 * Reads a broadcast's "state" and "microphone" extras as plugged-in and has-microphone flags, with
 * a missing extra counting as false, then logs and toasts a message built from them.
 */
package com.tellarix.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tellarix.thirtythreeand.R;
import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra("state", 0);
        boolean isplugged = state!=0;
        String name = intent.getStringExtra("name"); 
        int mic = intent.getIntExtra("microphone", 0);
        boolean hasMic = mic!=0;
        // The two booleans fill the resource's format placeholders in this order, plugged first
        // and microphone second.
        String msg = String.format(context.getString(R.string.headset_insert), isplugged, hasMic);
        EMLog.d("HeadsetReceiver", msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
