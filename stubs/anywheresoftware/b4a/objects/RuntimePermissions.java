// Stand-in for the B4A runtime's RuntimePermissions: checks a permission and asks for it, raising Activity_PermissionResult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[] {permission, true});
            return;
        }
        Activity a = ba.activityBA().activity;
        a.requestPermissions(new String[] {permission}, 1);
    }
}
