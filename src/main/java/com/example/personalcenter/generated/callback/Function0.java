package com.example.personalcenter.generated.callback;

/**
 * A Kotlin () -> Unit that hands its source id to the binding that owns it.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    final Listener mListener;
    final int mSourceId;
    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }
    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
