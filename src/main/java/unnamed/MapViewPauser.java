/*
 * Cancels by pausing the shared map view from CListMapView; the constructor argument is unused.
 */
package unnamed;

import cn.zhui.client182.view.CListMapView;

public class MapViewPauser implements CancelableTasks {
    public MapViewPauser(CListMapView listMapView) {

    }

    public void cancelAll() {
        CListMapView.getMapView().onPause();
    }
}
