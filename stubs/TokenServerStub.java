/*
 * Stand-in (test code, not part of the library) for the platform's token server, a sign-in
 * service that is not rebuilt here. It answers TokenServerProxy's
 * GET {url}/internal/oauth2/check?token=… or ?viewToken=…&modelIds=… with
 * {"code":"success","data":<AppScope>} for a token it was started with, and a non-success code for
 * any other token.
 */
package stubs;

import com.solnofen.gateway.bean.AppScope;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TokenServerStub extends StubServer {

    private final Map<String, AppScope> scopes;

    /** scopes: each access or view token it knows, with the AppScope it answers for it. */
    public TokenServerStub(int port, Map<String, AppScope> scopes) throws IOException {
        super(port, Collections.emptySet());
        this.scopes = new HashMap<>(scopes);
    }

    @Override
    protected Object answer(Call call) {
        if (call.match("GET internal/oauth2/check") == null) {
            throw new Failure("not.found", "no such path: " + call.path);
        }
        String token = call.query("token") != null ? call.query("token") : call.query("viewToken");
        AppScope scope = scopes.get(token);
        if (scope == null) {
            throw unauthorized();
        }
        return scope;
    }

    @Override
    protected Failure unauthorized() {
        return new Failure("invalid.token", "token is not recognized");
    }

    @Override
    protected boolean open(Call call) {
        return true;
    }
}
