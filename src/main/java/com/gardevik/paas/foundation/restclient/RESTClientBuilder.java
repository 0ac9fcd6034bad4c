/*
 * Assembles a Retrofit service proxy on top of an OkHttp client and a Gson converter, with fluent
 * setters that record settings or forward them to the wrapped OkHttp, Gson and Retrofit builders.
 * Nothing is wired until build, which appends the tenant, project, auth-and-check and
 * timeout-retry interceptors after any added earlier, then applies the timeouts and DNS and
 * creates the Gson instance. Each request therefore passes through caller interceptors, then the
 * token and check step, then the retry loop, so the response checker only sees the response that
 * is left after retries. Date fields in JSON go through a lenient deserializer that tries several
 * formats in turn.
 */
package com.gardevik.paas.foundation.restclient;

import com.gardevik.paas.foundation.restclient.generic.interceptor.ProjectRequestInterceptor;
import com.gardevik.paas.foundation.restclient.generic.interceptor.TenantRequestInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RESTClientBuilder {

    /**
     * Fallback charset for decoding bodies whose Content-Type is missing or carries no charset
     * parameter.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Only its type and subtype are compared by _matchMediaType, so the charset parameter here
     * does not limit which JSON responses are checked.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String AUTH_HEADER_NAME = "Authorization";
    /**
     * Builds the Authorization value from a fetched token; for example, token "abc" gives "Bearer
     * abc".
     */
    protected static final String AUTH_HEADER_VALUE_FORMAT = "Bearer %s";

    /**
     * These builders collect settings from the fluent methods and are only turned into the client,
     * Gson and Retrofit objects in build.
     */
    private OkHttpClient.Builder httpClientBuilder;
    private GsonBuilder gsonBuilder;
    private Retrofit.Builder retrofitBuilder;
    /**
     * When left null, the default checker is used; when tokenFetcher is null, no Authorization
     * header is ever added.
     */
    private RESTResponseChecker responseChecker;
    private RESTTokenFetcher tokenFetcher;

    /**
     * All values are in milliseconds, 10,000 each unless timeoutMilli sets a positive value.
     */
    private long connectTimeoutMilli = 10 * 1000;
    private long writeTimeoutMilli = 10 * 1000;
    private long readTimeoutMilli = 10 * 1000;

    /**
     * Extra attempts after the first when a call times out or returns 504; 0 means a single
     * attempt.
     */
    private int retryTimes = 0;

    private Map<String, String> localDNSMappings;


    public RESTClientBuilder() {
        this.httpClientBuilder = new OkHttpClient.Builder();

        this.gsonBuilder = new GsonBuilder();

        this.retrofitBuilder = new Retrofit.Builder();

        // Registered at construction, so every client built here parses Date fields through
        // DateDeserializer.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
    }

    /**
     * Returns true when both are null, or when type and subtype match ignoring case; parameters
     * are ignored, so "application/json" and "Application/JSON; charset=gbk" both match the JSON
     * type.
     */
    private static boolean _matchMediaType(MediaType t1, MediaType t2) {
        if (t1 == null && t2 == null) {
            return true;
        }

        if (t1 == null || t2 == null) {
            return false;
        }

        return StringUtils.equalsIgnoreCase(t1.type(), t2.type()) && StringUtils.equalsIgnoreCase(t1.subtype(), t2.subtype());
    }

    private static RESTResponseChecker _createDefaultResponseChecker() {
        return new DefaultResponseChecker();
    }

    /**
     * request(Long.MAX_VALUE) pulls the whole body into the buffer, and readString consumes it, so
     * the original body cannot be read a second time.
     */
    private static String _extractString(ResponseBody responseBody, Charset charset) throws IOException {
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        return buffer.readString(charset);
    }

    /**
     * The checker and fetcher are captured into final locals at this point, so setting them on the
     * builder after build has no effect on the built client.
     */
    private void _applyHttpInterceptor() {
        httpClientBuilder.addInterceptor(new TenantRequestInterceptor());
        httpClientBuilder.addInterceptor(new ProjectRequestInterceptor());
        final RESTResponseChecker checker = this.responseChecker == null ? _createDefaultResponseChecker() : this.responseChecker;
        final RESTTokenFetcher fetcher = this.tokenFetcher;
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // A token is fetched for each request only when a fetcher is set and the request
                // lacks a non-empty Authorization header; a null or empty token leaves the request
                // as it was.
                if (fetcher != null) {
                    String originAuthHeaderValue = request.headers().get(AUTH_HEADER_NAME);

                    if (originAuthHeaderValue == null || originAuthHeaderValue.isEmpty()) {
                        String token = fetcher.fetch();
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder()
                                    .addHeader(AUTH_HEADER_NAME, String.format(AUTH_HEADER_VALUE_FORMAT, token))
                                    .build();
                        }
                    }
                }

                Response response = chain.proceed(request);

                ResponseBody responseBody = response.body();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // charset(UTF8) returns UTF-8 when the Content-Type has no charset parameter.
                    charset = contentType.charset(UTF8);
                }

                // For any status outside 200–299, the decoded body becomes the exception's
                // errorMessage, with errorCode 500 and the real HTTP status kept.
                if (!response.isSuccessful()) {
                    throw new RESTException(response.code(), request.method(),
                            request.url().toString(), _extractString(responseBody, charset));
                }

                // Only JSON bodies are read and checked; other types, such as binary downloads,
                // are returned untouched and unread.
                if (_matchMediaType(MEDIA_TYPE_JSON, contentType)) {
                    // Because reading consumed the body, the response is rebuilt from the string
                    // so that the Gson converter can still read it; check throws RESTException for
                    // a non-zero business code before that happens.
                    String bodyString = _extractString(responseBody, charset);
                    checker.check(request, bodyString);
                    // extract a new response
                    return response.newBuilder()
                            .body(ResponseBody.create(responseBody.contentType(), bodyString))
                            .build();
                }

                return response;
            }
        });
    }

    /**
     * Interceptors added here before build run ahead of those that build appends, so they see
     * requests before the token is added and responses after checking.
     */
    public RESTClientBuilder addInterceptor(Interceptor interceptor) {
        this.httpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    /**
     * Runs retryTimes + 1 attempts at most, retrying only after a socket timeout or a 504
     * response. For example, with retryTimes 2, the first attempt runs at once, and each later
     * attempt first stops the loop if the previous response exists and is not 504. Otherwise it
     * closes that response and sleeps.
     */
    private void _applyTimeoutRetryInterceptor() {
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = null;
                // i is incremented inside the condition, so within the body it counts attempts
                // from 1 to tryTimes.
                for (int i = 0, tryTimes = retryTimes + 1; i++ < tryTimes; ) {
                    if (i > 1) {
                        // 非第一次执行
                        if (response != null && response.code() != 504) {
                            // 不需要重试直接跳出循环，否则进入sleep再重试
                            break;
                        } else {
                            if (response != null) {
                                // frees the connection for the retry
                                response.close();
                            }
                            try {
                                // With i = 2 this sleeps 500–599 ms, and with i = 3 it sleeps
                                // 1500–1599 ms.
                                Thread.sleep(retryIntervalTime(i - 1));
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag and goes on to the next attempt
                                // without waiting out the interval.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    try {
                        response = chain.proceed(request);
                    } catch (SocketTimeoutException e) {
                        if (i == tryTimes) {
                            throw e;
                        }
                    }
                }
                return response;
            }
        });
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so the checker wraps the
     * retry loop and sees only its final response.
     */
    private void _applyInterceptors() {
        _applyHttpInterceptor();
        _applyTimeoutRetryInterceptor();
    }

    /**
     * Linear backoff of (times - 1) seconds plus 500 ms plus 0–99 ms of random jitter; for
     * example, times 3 gives 2500–2599 ms.
     */
    private long retryIntervalTime(int times) {
        Random r = new Random();
        return (times - 1) * 1000 + 500 + r.nextInt(100);
    }

    public Map<String, String> getLocalDNSMappings() {
        return localDNSMappings;
    }

    public RESTClientBuilder setLocalDNSMappings(Map<String, String> localDNSMappings) {
        this.localDNSMappings = localDNSMappings;
        return this;
    }

    /**
     * HttpDns is always installed, so the system resolver is tried first; the map is attached only
     * when non-empty, and otherwise an unresolved host fails with UnknownHostException.
     */
    protected Dns getDns() {
        HttpDns dns = new HttpDns();
        if (MapUtils.isNotEmpty(localDNSMappings)) {
            dns.setLocalDNSMappings(localDNSMappings);
        }
        return dns;
    }

    /**
     * All settings must be made before this call: Gson is created here from gsonBuilder, and
     * Retrofit requires serviceBaseUrl to have been set.
     */
    public <T> T build(Class<T> service) {
        // Interceptors must be added before httpClientBuilder.build, since the built client does
        // not see later additions.
        this._applyInterceptors();

        OkHttpClient httpClient = this.httpClientBuilder
                .connectTimeout(connectTimeoutMilli, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMilli, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMilli, TimeUnit.MILLISECONDS)
                .dns(getDns())
                .build();
        Gson gson = this.gsonBuilder.create();

        this.retrofitBuilder.client(httpClient);
        Retrofit retrofit = this.retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit.create(service);
    }

    public RESTClientBuilder registerJSONTypeAdapter(Type type, Object typeAdapter) {
        this.gsonBuilder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public RESTClientBuilder serviceBaseUrl(String baseUrl) {
        this.retrofitBuilder.baseUrl(baseUrl);
        return this;
    }

    public RESTClientBuilder responseChecker(RESTResponseChecker responseChecker) {
        this.responseChecker = responseChecker;
        return this;
    }

    public RESTClientBuilder tokenFetcher(RESTTokenFetcher tokenFetcher) {
        this.tokenFetcher = tokenFetcher;
        return this;
    }

    /**
     * A negative count is ignored and the previous value is kept.
     */
    public RESTClientBuilder timeoutRetryTimes(int retryTimes) {
        if (retryTimes >= 0) {
            this.retryTimes = retryTimes;
        }
        return this;
    }

    /**
     * Each non-positive argument is ignored and keeps its previous value; for example,
     * timeoutMilli(0, 0, 30000) changes only the read timeout.
     */
    public RESTClientBuilder timeoutMilli(long connect, long write, long read) {
        if (connect > 0) {
            connectTimeoutMilli = connect;
        }

        if (write > 0) {
            writeTimeoutMilli = write;
        }

        if (read > 0) {
            readTimeoutMilli = read;
        }

        return this;
    }

    /**
     * Passes application/octet-stream as the only excluded request body type and logs at BODY
     * level.
     */
    public RESTClientBuilder enableHttpLoggingInterceptor() {
        List<MediaType> excludeRequestBodyTypes = Collections.singletonList(MediaType.parse("application/octet-stream"));
        return enableHttpLoggingInterceptor(excludeRequestBodyTypes);
    }

    public RESTClientBuilder enableHttpLoggingInterceptor(List<MediaType> excludeRequestBodyTypes) {
        CustomHttpLoggingInterceptor loggingInterceptor = new CustomHttpLoggingInterceptor(excludeRequestBodyTypes);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(loggingInterceptor);
        return this;
    }

    public RESTClientBuilder enableGsonComplexMapKeySerialization() {
        this.gsonBuilder.enableComplexMapKeySerialization();
        return this;
    }

    public RESTClientBuilder setGsonserializeNulls() {
        this.gsonBuilder.serializeNulls();
        return this;
    }

    /**
     * Configure Gson for to use a specific format for Dates.
     *
     * @param style the value must be between {@link java.text.DateFormat#FULL} and
     *              {@link java.text.DateFormat#SHORT}.
     */
    public RESTClientBuilder setGsonDateFormat(int style) {
        this.gsonBuilder.setDateFormat(style);
        return this;
    }

    /**
     * Configure Gson for to use an arbitrary format for Dates.
     * The date format specification must be acceptable by the {@link SimpleDateFormat} constructor.
     */
    public RESTClientBuilder setGsonDateFormat(String pattern) {
        this.gsonBuilder.setDateFormat(pattern);
        return this;
    }

    /**
     * Configure Gson for to use a specific format for Dates. If {@code dateStyle}
     * and {@code timeStyle} are not {@link java.text.DateFormat#FULL}, {@link java.text.DateFormat#LONG},
     * {@link java.text.DateFormat#MEDIUM}, or {@link java.text.DateFormat#SHORT} then an
     * {@link IllegalArgumentException} is thrown.
     *
     * @param dateStyle the date style to use, must be between {@link java.text.DateFormat#FULL} and
     *                  {@link java.text.DateFormat#SHORT}.
     * @param timeStyle the time style to use, must be between {@link java.text.DateFormat#FULL} and
     *                  {@link java.text.DateFormat#SHORT}.
     */
    public RESTClientBuilder setGsonDateFormat(int dateStyle, int timeStyle) {
        this.gsonBuilder.setDateFormat(dateStyle, timeStyle);
        return this;
    }

    /**
     * Configure Gson to apply a specific naming policy to an object's field during serialization
     * and deserialization.
     */
    public RESTClientBuilder setGsonFieldNamingPolicy(FieldNamingPolicy policy) {
        this.gsonBuilder.setFieldNamingPolicy(policy);
        return this;
    }

    /**
     * Configures Gson to output Json that fits in a page for pretty printing.
     */
    public RESTClientBuilder setGsonPrettyPrinting() {
        this.gsonBuilder.setPrettyPrinting();
        return this;
    }

    /**
     * Configure Gson to apply a specific serialization/deserialization version.
     */
    public RESTClientBuilder setGsonVersion(double version) {
        this.gsonBuilder.setVersion(version);
        return this;
    }

    /**
     * Gson adapter that tries several date representations in a fixed order and fails only when
     * every one of them rejects the text.
     */
    private static class DateDeserializer implements JsonDeserializer<Date> {
        /**
         * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance.
         */
        private final ThreadLocal<SimpleDateFormat> dateFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        /**
         * Tried last and in array order by DateUtils.parseDate; the first pattern that parses the
         * whole string wins.
         */
        private final String[] additionalDateFormats = {
                "yyyy-MM-dd HH:mm",
                "yyyy/MM/dd HH:mm:ss",
                "yyyy/MM/dd HH:mm",
                "yyyy年MM月dd日",
                "yyyy-MM-dd",
                "yyyy/MM/dd",
                "yyyy MM dd",
        };

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // getAsString also returns the digits of a JSON number, so numeric timestamps reach
            // the timestamp branch.
            String dateJsonStr = json.getAsString();
            try {
                // SimpleDateFormat.parse(String) must match from the start but ignores trailing
                // text, so a value with extra characters after the seconds is also accepted here.
                return dateFormat.get().parse(dateJsonStr);
            } catch (Exception e) {
                // check for unix timestamp maybe milli and second
                try {
                    // Timestamp failures are swallowed so that the ISO 8601 and pattern attempts
                    // still run.
                    if (isUnixTimestamp(dateJsonStr)) {
                        return parseUnixTimestamp(dateJsonStr);
                    }
                } catch (Exception e1) {

                }
                try {
                    return ISO8601Utils.parse(dateJsonStr, new ParsePosition(0));
                } catch (Exception e1) {
                    try {
                        return DateUtils.parseDate(dateJsonStr, additionalDateFormats);
                    } catch (ParseException ex) {
                        throw new JsonSyntaxException("Failed to parse date: " + json, ex);
                    }
                }
            }
        }

        private Date parseUnixTimestamp(String json) {
            // Ten digits are read as seconds and scaled to milliseconds, e.g. "1600000000" becomes
            // 1600000000000; thirteen digits are taken as milliseconds unchanged.
            long timestamp = json.length() == 10 ? Long.parseLong(json) * 1000 : Long.parseLong(json);
            return new Date(timestamp);
        }

        private boolean isUnixTimestamp(String json) {
            // Only exactly 10 or 13 ASCII digits qualify; signs, decimals and other lengths fall
            // through to the ISO 8601 parser.
            return json.matches("\\d{10}") || json.matches("\\d{13}");
        }

    }
}
