// Stand-in for ExoPlayer's OkHttp extension (extension-okhttp is not served here): an HttpDataSource that
// fetches media through an OkHttp Call.Factory, asking for the DataSpec's byte range and reading the body.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /**
     * This factory has no cache-control or content-type predicate setter, so no response is
     * rejected for its Content-Type; ExoPlayer's factory can set both.
     */
    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final RequestProperties defaultRequestProperties = new RequestProperties();
        private String userAgent;
        private TransferListener transferListener;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clearAndSet(properties);
            return this;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setTransferListener(TransferListener listener) {
            this.transferListener = listener;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            OkHttpDataSource source = new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties);
            if (transferListener != null) source.addTransferListener(transferListener);
            return source;
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final RequestProperties defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();

    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private boolean opened;
    private long bytesToRead;
    private long bytesRead;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent, RequestProperties defaults) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.defaultRequestProperties = defaults;
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        transferInitializing(dataSpec);
        Request request = buildRequest(dataSpec);
        try {
            response = callFactory.newCall(request).execute();
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        ResponseBody body = response.body();
        int code = response.code();
        // Every non-2xx code throws here, 416 included; ExoPlayer's OkHttpDataSource instead opens
        // an empty read for a 416 whose requested position equals the document size given in
        // Content-Range.
        if (!response.isSuccessful()) {
            byte[] errorBody;
            try {
                errorBody = body == null ? new byte[0] : body.bytes();
            } catch (IOException e) {
                errorBody = new byte[0];
            }
            Map<String, List<String>> headers = response.headers().toMultimap();
            String message = response.message();
            closeQuietly();
            throw new InvalidResponseCodeException(code, message, null, headers, dataSpec, errorBody);
        }
        stream = body.byteStream();
        // A 200 answer to a range request carries the whole resource: skip to the position asked for.
        long skip = code == 200 && dataSpec.position != 0 ? dataSpec.position : 0;
        long contentLength = body.contentLength();
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesToRead = dataSpec.length;
        } else {
            bytesToRead = contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
        }
        try {
            while (skip > 0) {
                long n = stream.skip(skip);
                if (n <= 0) {
                    throw new HttpDataSourceException(dataSpec,
                            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, HttpDataSourceException.TYPE_OPEN);
                }
                skip -= n;
            }
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesToRead != C.LENGTH_UNSET) {
            long remaining = bytesToRead - bytesRead;
            if (remaining == 0) return C.RESULT_END_OF_INPUT;
            length = (int) Math.min(length, remaining);
        }
        int n;
        try {
            n = stream.read(buffer, offset, length);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
        if (n == -1) return C.RESULT_END_OF_INPUT;
        bytesRead += n;
        bytesTransferred(n);
        return n;
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        closeQuietly();
    }

    private void closeQuietly() {
        if (response != null && response.body() != null) response.body().close();
        response = null;
        stream = null;
    }

    private Request buildRequest(DataSpec dataSpec) {
        Request.Builder builder = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> e : defaultRequestProperties.getSnapshot().entrySet()) builder.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : requestProperties.getSnapshot().entrySet()) builder.header(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : dataSpec.httpRequestHeaders.entrySet()) builder.header(e.getKey(), e.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET) range += (dataSpec.position + dataSpec.length - 1);
            builder.header("Range", range);
        }
        if (userAgent != null) builder.header("User-Agent", userAgent);
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) builder.header("Accept-Encoding", "identity");
        RequestBody body = null;
        if (dataSpec.httpBody != null) {
            body = RequestBody.create(dataSpec.httpBody, (MediaType) null);
        } else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
            body = RequestBody.create(new byte[0], (MediaType) null);
        }
        builder.method(dataSpec.getHttpMethodString(), body);
        return builder.build();
    }
}
