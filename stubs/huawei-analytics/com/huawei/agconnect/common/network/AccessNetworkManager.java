// Stand-in for Huawei AGConnect (not served here): the switch that lets Huawei's SDKs use the network;
// kept, though no Huawei SDK runs here.
package com.huawei.agconnect.common.network;

public class AccessNetworkManager {
    private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();
    private boolean accessNetwork;

    public static AccessNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAccessNetwork(boolean access) {
        accessNetwork = access;
    }
}
