// Stand-in for ExoPlayer's RTMP extension (com.google.android.exoplayer2.ext.rtmp, not served
// here). RTMP needs the native librtmp, which can't load on the JVM, so this source refuses to
// open: the player reports the stream as failed (onPlayerError), the code's own error path.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSource extends BaseDataSource {
    private Uri uri;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws DataSourceException {
        uri = dataSpec.uri;
        transferInitializing(dataSpec);
        throw new DataSourceException(new UnsupportedOperationException("RTMP is not available here: " + uri),
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return com.google.android.exoplayer2.C.RESULT_END_OF_INPUT;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
    }

    public static final class Factory implements DataSource.Factory {
        private TransferListener transferListener;

        public Factory setTransferListener(TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        @Override
        public RtmpDataSource createDataSource() {
            RtmpDataSource source = new RtmpDataSource();
            if (transferListener != null) source.addTransferListener(transferListener);
            return source;
        }
    }
}
