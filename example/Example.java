/*
 * Example of the client library, run against the stand-ins that stubs.StubServers starts: a
 * project and a folder created, a file uploaded and read back through its download URL, a scene
 * created and read. URLs, hub and token come from system properties with StubServers' defaults.
 */
package example;

import com.solnofen.bdfs.bean.dto.FileItemDTO;
import com.solnofen.bdfs.bean.dto.ProjectDTO;
import com.solnofen.scene.bean.CreateSceneRequest;
import com.solnofen.scene.bean.CreateSceneResp;
import com.solnofen.scene.bean.LayerResource;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.config.Endpoint;
import com.solnofen.sdk.service.AccessTokenService;
import com.solnofen.sdk.service.BdfsService;
import com.solnofen.sdk.service.ExtractionService;
import com.solnofen.sdk.service.SceneService;
import com.solnofen.api.bean.request.extraction.ExtractionRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Runs the services one after another, each step feeding ids from the one before. The project id
 * scopes the folder, and the folder id becomes the upload's parent. The uploaded item's id gets
 * its download URL, and its version id (fileId) drives the extraction and the scene layer. The
 * returned scene id then reads the scene back. All three services share one endpoint and one token
 * supplier.
 */
public class Example {

    /**
     * Nothing is caught, so the first failing call ends the program with its exception and the
     * later steps do not run.
     */
    public static void main(String[] args) throws Exception {
        String token = System.getProperty("stubs.token", "local-token");
        Endpoint endpoint = new Endpoint(System.getProperty("example.api", "http://127.0.0.1:18082/"),
                System.getProperty("example.bdfs", "http://127.0.0.1:18081/"));
        // AccessTokenService works as a lambda target here, and every service asks it for the same
        // fixed token.
        AccessTokenService tokens = () -> token;

        BdfsService bdfs = new BdfsService(endpoint, tokens);
        ProjectCreateRequest projectRequest = new ProjectCreateRequest();
        projectRequest.setName("example project");
        ProjectDTO project = bdfs.createProject(System.getProperty("stubs.hub", "1"), projectRequest);
        System.out.println("project: " + project);
        // Ids come back as Long but the service methods take strings, so they are converted here;
        // a null id would become the text "null".
        String projectId = String.valueOf(project.getId());

        CreateFolderRequest folderRequest = new CreateFolderRequest();
        folderRequest.setParentPath("/");
        folderRequest.setName("drawings");
        FileItemDTO folder = bdfs.createFolder(projectId, folderRequest);
        System.out.println("folder: " + folder);

        // The upload length is the byte count: this ASCII text is 22 characters and 22 UTF-8
        // bytes, while non-ASCII text would give more bytes than characters.
        byte[] content = "hello from the example".getBytes(StandardCharsets.UTF_8);
        FileItemDTO file = bdfs.uploadFileItem(new ByteArrayInputStream(content), projectId,
                String.valueOf(folder.getId()), null, "hello.txt", (long) content.length, null);
        System.out.println("file: " + file);
        // The URL is read with a plain URL stream that sends no bearer token, so the returned URL
        // has to be readable on its own.
        String url = bdfs.getDownloadURl(projectId, String.valueOf(file.getId()), null, null);
        try (InputStream in = new URL(url).openStream()) {
            System.out.println("read back from " + url + ": " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        ExtractionService extraction = new ExtractionService(endpoint, tokens);
        ExtractionRequest extractionRequest = new ExtractionRequest();
        // getFileId is the version id, not the item id from getId used for the folder and the
        // download.
        extractionRequest.setFileId(file.getFileId());
        extractionRequest.setExtractType("room");
        System.out.println("extraction: " + extraction.createExtraction(extractionRequest));

        SceneService scenes = new SceneService(endpoint, tokens);
        LayerResource layer = new LayerResource();
        layer.setModelId(file.getFileId());
        layer.setModelType("singleModel");
        CreateSceneRequest sceneRequest = new CreateSceneRequest();
        sceneRequest.setProjectId(project.getId());
        sceneRequest.setSceneName("example scene");
        sceneRequest.setResources(Collections.singletonList(layer));
        CreateSceneResp created = scenes.createScene(sceneRequest);
        System.out.println("scene created: " + created);
        // The read uses the id that createScene returned, so the two calls must run in this order.
        System.out.println("scene read: " + scenes.getScene(created.getSceneId()));
    }
}
