// Stand-in for the support library's permission check: the framework's own.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
