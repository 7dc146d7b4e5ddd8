/*
 * Holds a shake view and starts the shake detector it exposes through CShakeView.getShakeDetector.
 */
package unnamed;

import cn.zhui.client182.view.CShakeView;

public class ShakeViewStarter {
    public ShakeViewStarter(CShakeView cShakeView) {
        this.shakeView = cShakeView;
    }

    public final CShakeView shakeView;

    public void startShake() {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
