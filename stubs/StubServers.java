/*
 * Stand-ins (test code, not part of the library): starts the BDFS, API service and token server
 * stand-ins of this folder on 127.0.0.1 and prints where each listens. Ports, hub and token come
 * from system properties: stubs.bdfs.port (18081), stubs.api.port (18082), stubs.token.port
 * (18083), stubs.hub (1), stubs.token (local-token).
 */
package stubs;

import com.solnofen.bdfs.bean.dto.HubDTO;
import com.solnofen.gateway.bean.AppScope;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class StubServers {

    public static void main(String[] args) throws IOException {
        String token = System.getProperty("stubs.token", "local-token");
        HubDTO hub = new HubDTO();
        hub.setId(Long.getLong("stubs.hub", 1L));
        hub.setName("local hub");
        AppScope scope = new AppScope();
        scope.setAppKey("local-app");

        BdfsStub bdfs = new BdfsStub(Integer.getInteger("stubs.bdfs.port", 18081), List.of(token), List.of(hub));
        ApiStub api = new ApiStub(Integer.getInteger("stubs.api.port", 18082), List.of(token));
        TokenServerStub tokenServer = new TokenServerStub(Integer.getInteger("stubs.token.port", 18083),
                Collections.singletonMap(token, scope));
        System.out.println("BDFS stand-in:         " + bdfs.url());
        System.out.println("API service stand-in:  " + api.url());
        System.out.println("token server stand-in: " + tokenServer.url());
        System.out.println("token: " + token + ", hub: " + hub.getId());
    }
}
