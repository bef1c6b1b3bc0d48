// Stand-in for Tencent LiteAV (the served SDKs load native code, and neither has both startPlay and the
// callbacks the app overrides): the player's constants.
package com.tencent.live2;

public class V2TXLiveDef {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill,
        V2TXLiveFillModeFit
    }
}
