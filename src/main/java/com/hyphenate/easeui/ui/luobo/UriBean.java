/*
 * Serializable description of one picture: remote address, local Uri, message id, size and card
 * text. android.net.Uri is not Serializable, so localuri is transient and travels as its string
 * form.
 */
package com.hyphenate.easeui.ui.luobo;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UriBean implements Serializable {
    public String uri;
    public String id;
    public transient Uri localuri;
    public String msgId;
    public int width;
    public int height;
    public String card;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(localuri != null ? localuri.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Reads in the order writeObject wrote, default fields then the string; a null string
        // gives back a null Uri.
        String s = (String) in.readObject();
        localuri = s != null ? Uri.parse(s) : null;
    }
}
