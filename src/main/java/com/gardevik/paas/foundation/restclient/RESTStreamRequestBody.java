package com.gardevik.paas.foundation.restclient;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * A request body that streams an InputStream. A length of -1 or null sends it chunked. The stream
 * is left open: the caller owns it.
 */
public class RESTStreamRequestBody {

    public static RequestBody create(final MediaType mediaType, final Long length, final InputStream inputStream) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return length == null ? -1 : length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeAll(Okio.source(inputStream));
            }
        };
    }
}
