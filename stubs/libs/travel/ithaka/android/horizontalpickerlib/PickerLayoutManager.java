// Stand-in for HorizontalPickerLib's PickerLayoutManager (travel.ithaka.android:horizontalpickerlib
// has no served version), written for this project: only the listener interface the code
// implements; the code never creates the layout manager itself.
package travel.ithaka.android.horizontalpickerlib;

public class PickerLayoutManager {

    public interface onScrollStopListener {
        void selectedView(android.view.View view);
    }
}
