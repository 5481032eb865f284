// Stand-in for Audience Network's AudienceNetworkActivity: the access$ calls its delegate makes reach the
// Activity's own (super) lifecycle methods.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Audience Network's real activity passes its lifecycle calls on to a delegate. This stub
 * overrides no lifecycle method and passes nothing on, so only the static access calls reach the
 * Activity base methods.
 */
public class AudienceNetworkActivity extends Activity {
    private boolean base(int call, Object a, Object b, Object c, Object d) {
        switch (call) {
            case 0: super.onCreate((Bundle) a); break;
            case 1: super.onStart(); break;
            case 2: super.onPause(); break;
            case 3: super.onResume(); break;
            case 4: super.onStop(); break;
            case 5: super.onSaveInstanceState((Bundle) a); break;
            case 6: super.finish(); break;
            case 7: super.onDestroy(); break;
            case 8: super.onBackPressed(); break;
            case 9: super.onConfigurationChanged((Configuration) a); break;
            case 10: return super.onTouchEvent((MotionEvent) a);
            case 11: super.onActivityResult((Integer) a, (Integer) b, (Intent) c); break;
            default: super.dump((String) a, (FileDescriptor) b, (PrintWriter) c, (String[]) d);
        }
        return false;
    }

    public static void access$001(AudienceNetworkActivity a, Bundle bundle) { a.base(0, bundle, null, null, null); }

    public static void access$101(AudienceNetworkActivity a) { a.base(1, null, null, null, null); }

    public static void access$201(AudienceNetworkActivity a) { a.base(2, null, null, null, null); }

    public static void access$301(AudienceNetworkActivity a) { a.base(3, null, null, null, null); }

    public static void access$401(AudienceNetworkActivity a) { a.base(4, null, null, null, null); }

    public static void access$501(AudienceNetworkActivity a, Bundle bundle) { a.base(5, bundle, null, null, null); }

    public static void access$601(AudienceNetworkActivity a) { a.base(6, null, null, null, null); }

    public static void access$701(AudienceNetworkActivity a) { a.base(7, null, null, null, null); }

    public static void access$801(AudienceNetworkActivity a) { a.base(8, null, null, null, null); }

    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.base(9, c, null, null, null); }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.base(10, e, null, null, null); }

    public static void access$1101(AudienceNetworkActivity a, int request, int result, Intent data) {
        a.base(11, request, result, data, null);
    }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter w, String[] args) {
        a.base(12, prefix, fd, w, args);
    }
}
