/*
 * Validates a JSON response envelope by streaming over its top-level object, keeping the code and
 * message fields and skipping every other field, including data. A code of "0", whether a string
 * or a number, passes, and so does a missing or blank code. Any other code is raised as a
 * RESTException carrying that code and the message. Malformed JSON surfaces as an IOException from
 * the reader and is rewrapped as a RESTException with the request method and URL.
 */
package com.gardevik.paas.foundation.restclient;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.Request;

import org.apache.commons.lang3.StringUtils;

public class DefaultResponseChecker implements RESTResponseChecker {

    @Override
    public void check(Request request, String responseString) throws RESTException {
        String url = request.url().toString();
        String code = "";
        String message = "";

        try {
            JsonReader reader = new JsonReader(new StringReader(responseString));
            reader.beginObject();
            while (reader.hasNext()) {
                String key = reader.nextName();
                switch (key) {
                    case "code":
                        // A numeric code is read as a long and turned into text, so {"code":0} and
                        // {"code":"0"} both give "0"; a null, boolean, array or object code falls
                        // to the default branch.
                        switch (reader.peek()) {
                            case STRING:
                                code = reader.nextString();
                                break;
                            case NUMBER:
                                code = String.valueOf(reader.nextLong());
                                break;
                            default:
                                // The empty code string gives the exception an errorCode of -1.
                                // RESTException is unchecked and not an IOException, so the catch
                                // below lets it pass without rewrapping.
                                throw new RESTException(request.method(), url, "", "unrecognized code in response!");
                        }
                        break;
                    case "message":
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            message = reader.nextString();
                        }
                        break;
                    case "data":
                        reader.skipValue();
                        // we do not check data
                        break;
                    default:
                        // ignore any other field
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            reader.close();
        } catch (IOException e) {
            throw new RESTException(request.method(), url, e);
        }

        if ("0".equals(code)) {
            return;
        }

        // For example, {"code":1001,"message":"x"} throws with errorCode 1001 and message "x",
        // while a body with no code field returns normally.
        if (StringUtils.isNotBlank(code)) {
            throw new RESTException(request.method(), url, code, message);
        }
    }
}
