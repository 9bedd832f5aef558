// Stand-in for the HyperSDK payment web host (a payments SDK, not available): a JavaScript
// bridge is made with the host's components and named by getInterfaceName().
package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {
    protected final BridgeComponents bridgeComponents;

    public HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public abstract String getInterfaceName();
}
