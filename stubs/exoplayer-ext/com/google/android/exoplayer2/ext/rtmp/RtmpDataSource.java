// Stand-in for ExoPlayer's RTMP extension (extension-rtmp is not served here, and its librtmp is native
// code): no RTMP client runs here, so opening a stream fails with an IOException, which the player reports
// as a playback error.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class RtmpDataSource extends BaseDataSource {

    public static final class Factory implements DataSource.Factory {
        private TransferListener transferListener;

        public Factory setTransferListener(TransferListener listener) {
            this.transferListener = listener;
            return this;
        }

        @Override
        public RtmpDataSource createDataSource() {
            RtmpDataSource source = new RtmpDataSource();
            if (transferListener != null) source.addTransferListener(transferListener);
            return source;
        }
    }

    private RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        throw new IOException("RTMP playback is not available here: " + dataSpec.uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("RTMP stream is not open");
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
