/*
 * Passes a saved state bundle to the shared map view from CListMapView; the constructor argument
 * is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client182.view.CListMapView;

public class MapViewStateRestorer {
    public MapViewStateRestorer(CListMapView listMapView) {
    }

    public void restoreState(Bundle savedInstanceState) {
        CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
    }
}
