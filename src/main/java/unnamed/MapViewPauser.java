package unnamed;

import cn.zhui.client182.view.CListMapView;

public class MapViewPauser {
    public MapViewPauser(CListMapView listMapView) {

    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
