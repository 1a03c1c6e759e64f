package com.elnelin.sheikhsouklayouts.models;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports to the listener, in percent, how much of it has been read.
 * The total is the body's length, or the Content-Length header when the body does not know it.
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final Headers headers;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, Headers headers, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.headers = headers;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private long totalLength() {
        long length = responseBody.contentLength();
        if (length < 0 && headers != null && headers.get("Content-Length") != null) {
            try {
                length = Long.parseLong(headers.get("Content-Length").trim());
            } catch (NumberFormatException e) {
                length = -1;
            }
        }
        return length;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns -1 at the end of the body, which is reported as 100 percent.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                long total = totalLength();
                int percent;
                if (bytesRead == -1) {
                    percent = 100;
                } else if (total > 0) {
                    percent = (int) (100 * totalBytesRead / total);
                } else {
                    percent = 0;
                }
                progressListener.update(percent);
                return bytesRead;
            }
        };
    }
}
