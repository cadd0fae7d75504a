// Stand-in for androidx.viewbinding, which no registry serves: what the binding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
