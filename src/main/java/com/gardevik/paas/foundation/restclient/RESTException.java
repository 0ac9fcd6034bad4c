/*
 * Unchecked exception describing a failed REST call, holding the HTTP method, URL, a numeric
 * errorCode, an optional string code, a message and the HTTP status. Its constructors separate
 * three cases: business errors reported in a 200 response, non-2xx HTTP responses whose body
 * becomes the message, and other failures wrapped as the cause with status -1 and errorCode 500.
 * getMessage returns errorMessage rather than the cause's message, and toString picks its format
 * from the status.
 */
package com.gardevik.paas.foundation.restclient;

import org.apache.commons.lang.StringUtils;

public class RESTException extends RuntimeException {
    private static final long serialVersionUID = 5232800682194546643L;

    private String method;
    private String requestUrl;

    private long errorCode;

    private String code;

    private String errorMessage;

    private int httpStatusCode;

    public String getCode() {
        return code;
    }

    /**
     * Business error with a numeric code; the status is fixed at 200, and the string code stays
     * null.
     */
    public RESTException(final String method, final String requestUrl, long errorCode, String errorMessage) {
        this.method = method;
        this.requestUrl = requestUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.httpStatusCode = 200;
    }

    public RESTException(final String method, final String requestUrl, final Throwable cause) {
        super(cause);
        this.method = method;
        this.requestUrl = requestUrl;
        this.errorCode = 500;
        this.errorMessage = "other exception triggered, may be IO exception thrown by okhttp";
        this.httpStatusCode = -1;
    }

    /**
     * errorCode is 500 whatever the HTTP status, so callers read the real status from
     * getHttpStatusCode.
     */
    public RESTException(int httpErrorStatusCode, final String method, final String requestUrl, String response) {
        this.method = method;
        this.requestUrl = requestUrl;
        this.errorCode = 500;
        this.errorMessage = response;
        this.httpStatusCode = httpErrorStatusCode;
    }

    public RESTException(final String method, final String requestUrl, String code, String errorMessage) {
        this.method = method;
        this.requestUrl = requestUrl;
        this.code = code;
        this.errorMessage = errorMessage;
        this.httpStatusCode = 200;
        // isNumeric accepts only digits, so "40001" gives 40001 while "-1" or "E01" give -1; the
        // isNotEmpty check also keeps an empty code at -1.
        this.errorCode = StringUtils.isNotEmpty(code) && StringUtils.isNumeric(code) ? Long.parseLong(code) : -1L; // code maybe empty
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMethod() {
        return method;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        // A status of 200 marks a business error, reported by its error code.
        if (this.httpStatusCode != 200) {
            return String.format("Calling %s %s error, http request error, status: %d, response: %s", method, requestUrl, httpStatusCode, errorMessage);
        }

        return String.format("Calling %s %s error, error code: %s, error message: %s", method, requestUrl, errorCode, errorMessage);
    }
}
