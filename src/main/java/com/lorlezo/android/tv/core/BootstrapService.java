/*
 * Fetches lists of users, news items and check-ins from fixed HTTPS endpoints and turns the JSON
 * replies into Java lists. Each public getter builds a GET request and passes it to execute.
 * execute applies timeouts, the user agent, a JSON content type for POST or PUT and two fixed
 * headers, then checks the status. The response then goes to fromJson, which parses it with the
 * shared GSON instance. Every failure reaches the caller as an IOException: a bad status, an
 * unwrapped transport error, or JSON that does not fit the target class.
 */
package com.lorlezo.android.tv.core;

import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.List;

/**
 * Service to exchange data between the application and the Bootstrap backend
 */
public class BootstrapService {

    /**
     * Gson instance with Bootstrap-specifics settings
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd") //$NON-NLS-1$
            .create();

    /**
     * Supplies the User-Agent header in configure, so it must be non-null before any request runs.
     */
    private UserAgentProvider userAgentProvider;

    private final String apiKey;

    private final String username;

    private final String password;

    /**
     * Builds its own UserAgentProvider, so requests from this instance always get that provider's
     * user agent.
     */
    public BootstrapService(String username, String password) {
        this.username = username;
        this.password = password;
        this.userAgentProvider = new UserAgentProvider();
        this.apiKey = null;
    }

    /**
     * The caller's provider is used as given; if it is null, the first request fails with a
     * NullPointerException inside configure.
     */
    public BootstrapService(String apiKey, UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
        this.username = null;
        this.password = null;
        this.apiKey = apiKey;
    }

    /**
     * Execute request
     * 
     * @param request
     * @return request
     * @throws IOException
     * @see HttpRequest
     */
    protected HttpRequest execute(HttpRequest request) throws IOException {
        // configure must run before ok(), because ok() sends the request and reads the status.
        // HttpRequest's ok() is true only for status 200, so even 201 or 204 ends here as an
        // IOException that carries the code in its message.
        if (!configure(request).ok())
            throw new IOException("Unexpected response code: " + request.code()); //$NON-NLS-1$
        // The returned request still holds the unread response body, which fromJson consumes.
        return request;
    }

    private HttpRequest configure(HttpRequest request) {
        // Both limits are 30000 ms: 30 seconds to connect and 30 seconds for each read.
        request.connectTimeout(30000).readTimeout(30000);

        request.userAgent(this.userAgentProvider.getUserAgent());

        // Only POST and PUT are marked as JSON bodies; the GET requests this class makes carry no
        // content type.
        if (isPostOrPut(request))
            request.contentType("application/json"); //$NON-NLS-1$

        return addCredentialsTo(request);
    }

    private boolean isPostOrPut(HttpRequest request) {
        // Compares the method name reported by the underlying HttpURLConnection as an exact,
        // case-sensitive string match.
        return request.getConnection().getRequestMethod().equals("POST") //$NON-NLS-1$
                || request.getConnection().getRequestMethod().equals("PUT"); //$NON-NLS-1$
    }

    private HttpRequest addCredentialsTo(HttpRequest request) {
        // Added last in configure and attached to every request, GETs included.
        request.header("X-Parse-REST-API-Key", "YOUR_PARSE_REST_API_KEY"); //$NON-NLS-1$//$NON-NLS-2$
        request.header("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID"); //$NON-NLS-1$//$NON-NLS-2$
        return request;
    }

    private <V> V fromJson(HttpRequest request, Class<V> target) throws IOException {
        // Opening the reader consumes the response body, so this must follow execute, which has
        // already checked the status.
        Reader reader = request.bufferedReader();
        try {
            // Gson returns null for an empty body, which the getters turn into an empty list.
            return GSON.fromJson(reader, target);
        } catch (JsonParseException e) {
            // Rewrapping as JsonException, an IOException, lets callers handle parse errors and
            // network errors with one catch.
            throw new JsonException(e);
        } finally {
            try {
                // A failure to close is swallowed so it cannot replace the parsed result or an
                // exception already in flight.
                reader.close();
            } catch (IOException ignored) {
                // Ignored
            }
        }
    }

    /**
     * Exception thrown when JSON from API doesn't map to a class
     */
    private static class JsonException extends IOException {

        private static final long serialVersionUID = 3774706606129390273L;

        /**
         * Create exception with cause
         * 
         * @param cause
         */
        public JsonException(JsonParseException cause) {
            super(cause.getMessage());
            // Chains the Gson exception as the cause, so its stack trace stays visible below the
            // copied message.
            initCause(cause);
        }
    }

    /**
     * Get all users
     * 
     * @return list of users
     * @throws IOException
     */
    public List<User> getUsers() throws IOException {
        try {
            HttpRequest request = execute(HttpRequest
                    .get("https://api.parse.com/1/users")); //$NON-NLS-1$
            UsersWrapper response = fromJson(request, UsersWrapper.class);
            // A missing body and a missing results array both yield an empty list, so callers
            // never receive null; a reply of {} leaves results null and returns an empty list.
            return response != null && response.results != null ? response.results : Collections
                    .<User> emptyList();
        } catch (HttpRequest.HttpRequestException e) {
            // HttpRequestException is unchecked and wraps an IOException; rethrowing its cause
            // keeps the declared IOException contract.
            throw e.getCause();
        }
    }

    /**
     * Same flow as getUsers, but it reads news items into a NewsWrapper.
     */
    public List<News> getNews() throws IOException {
        try {
            HttpRequest request = execute(HttpRequest
                    .get("https://api.parse.com/1/classes/News")); //$NON-NLS-1$
            NewsWrapper response = fromJson(request, NewsWrapper.class);
            return response != null && response.results != null ? response.results : Collections
                    .<News> emptyList();
        } catch (HttpRequest.HttpRequestException e) {
            throw e.getCause();
        }
    }

    /**
     * Same flow again, with results mapped to CheckIn objects.
     */
    public List<CheckIn> getCheckIns() throws IOException {
        try {
            HttpRequest request = execute(HttpRequest
                    .get("https://api.parse.com/1/classes/Locations")); //$NON-NLS-1$
            CheckInWrapper response = fromJson(request, CheckInWrapper.class);
            return response != null && response.results != null ? response.results : Collections
                    .<CheckIn> emptyList();
        } catch (HttpRequest.HttpRequestException e) {
            throw e.getCause();
        }
    }

    /**
     * Gson fills results by matching the JSON key "results" to the field name through reflection;
     * other keys in the reply are ignored.
     */
    private static class CheckInWrapper {
        private List<CheckIn> results;
    }

    private static class UsersWrapper {
        private List<User> results;
    }

    private static class NewsWrapper {
        private List<News> results;
    }
}
