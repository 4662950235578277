// Stand-in for androidx.viewbinding (the viewbinding AAR is not served here): the type the
// generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
