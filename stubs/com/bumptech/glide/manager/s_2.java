// Stand-in for AdColony's dialog holder: c = showing, f = the dialog.
package com.bumptech.glide.manager;

import android.app.AlertDialog;

public class s_2 {
    public boolean c;
    public AlertDialog f;
}
