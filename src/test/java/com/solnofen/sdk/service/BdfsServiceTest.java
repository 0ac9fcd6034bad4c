/*
 * Runs BdfsService, the file storage client, against a BdfsStub on loopback that accepts one token
 * and knows one hub, id 7. A fresh stub and service are built for each test, so projects, folders
 * and files never carry over; most tests begin by creating their own project under hub 7.
 * Downloads are checked by fetching the signed URL the service returns with a plain URL stream,
 * and multipart parts are sent with plain HTTP PUTs, so those bytes bypass the service. The stub
 * is subclassed to count every call it opens, which lets one test show that a blank token fails
 * without any request reaching the stub.
 */
package com.solnofen.sdk.service;

import com.gardevik.paas.foundation.restclient.RESTException;
import com.solnofen.bdfs.bean.CopyFileRequest;
import com.solnofen.bdfs.bean.MoveFileRequest;
import com.solnofen.bdfs.bean.UpdateFileRequest;
import com.solnofen.bdfs.bean.UpdateFolderRequest;
import com.solnofen.bdfs.bean.UpdateProjectRequest;
import com.solnofen.bdfs.bean.UploadPolicyResponse;
import com.solnofen.bdfs.bean.dto.FileItemAppendFileDTO;
import com.solnofen.bdfs.bean.dto.FileItemDTO;
import com.solnofen.bdfs.bean.dto.FileItemWithPathDTO;
import com.solnofen.bdfs.bean.dto.HubDTO;
import com.solnofen.bdfs.bean.dto.ProjectDTO;
import com.solnofen.bdfs.bean.dto.v1.FileItemDTOV1;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.AbortMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.CompleteMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartSignedUrlRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartUploadSuccessPartListDTO;
import com.solnofen.bdfs.exception.BDFSErrorCode;
import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.config.Endpoint;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.BdfsStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BdfsServiceTest {

    /**
     * The only token the stub accepts; the service's token source returns it on every call.
     */
    private static final String TOKEN = "test-token";
    /**
     * Hub id as a string, matching the single HubDTO given to the stub: service methods take it as
     * a String, while the DTOs report it as Long 7.
     */
    private static final String HUB = "7";

    /**
     * Counts the calls opened on the stub; it is per test instance and starts at zero for each
     * test.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private BdfsStub stub;
    private BdfsService bdfs;

    @BeforeEach
    void start() throws Exception {
        HubDTO hub = new HubDTO();
        hub.setId(Long.valueOf(HUB));
        hub.setName("main hub");
        // The anonymous subclass hooks open so that every call is counted, whatever open then
        // returns.
        stub = new BdfsStub(0, List.of(TOKEN), List.of(hub)) {
            @Override
            protected boolean open(Call call) {
                requests.incrementAndGet();
                return super.open(call);
            }
        };
        // Both endpoint addresses point at the stub; one test later points the second one
        // elsewhere to force a failure.
        bdfs = new BdfsService(new Endpoint(stub.url(), stub.url()), () -> TOKEN);
    }

    @AfterEach
    void stop() {
        stub.stop();
    }

    @Test
    void hubsAndProjects() throws Exception {
        // The hub list is filtered by name; a name that doesn't match gives an empty list, not an
        // error.
        assertEquals(List.of(7L), bdfs.getHubList("main hub", null, null, null, null).stream()
                .map(HubDTO::getId).collect(Collectors.toList()));
        assertTrue(bdfs.getHubList("other hub", null, null, null, null).isEmpty());
        assertEquals("main hub", bdfs.getHubMeta(7L).getName());

        ProjectDTO tower = bdfs.createProject(HUB, projectRequest("Tower A"));
        bdfs.createProject(HUB, projectRequest("Tower B"));
        assertEquals(7L, tower.getHubId());
        // The flag changes the name match: with true, "Tower" finds both "Tower A" and "Tower B";
        // with null it finds neither, so partial matching needs the flag.
        assertEquals(2, bdfs.getProjectList(HUB, "Tower", true).size());
        assertTrue(bdfs.getProjectList(HUB, "Tower", null).isEmpty());
        String id = String.valueOf(tower.getId());
        assertEquals("Tower A", bdfs.getProjectMeta(HUB, id).getName());

        UpdateProjectRequest update = new UpdateProjectRequest();
        update.setName("Tower C");
        assertEquals("Tower C", bdfs.updateProject(HUB, id, update).getName());
        assertEquals("Tower C", bdfs.getProjectMeta(HUB, id).getName());
        // A new project already has a root folder at "/".
        FileItemWithPathDTO root = bdfs.getProjectRootFolderInfo(HUB, id);
        assertEquals("/", root.getPath());
        assertTrue(root.getFolder());

        // Delete returns the removed project, and only "Tower B" is left in the unfiltered list.
        assertEquals(tower.getId(), bdfs.deleteProject(HUB, id).getId());
        assertEquals(List.of("Tower B"), bdfs.getProjectList(HUB, null, null).stream()
                .map(ProjectDTO::getName).collect(Collectors.toList()));
    }

    @Test
    void folders() throws Exception {
        String project = newProject();
        // Folders can be placed by parent path or by parent id: a goes under "/", b and c go under
        // a's id, and d goes under the path "/a".
        FileItemDTO a = bdfs.createFolder(project, folderRequest(null, "/", "a"));
        FileItemDTO b = bdfs.createFolder(project, folderRequest(a.getId(), null, "b"));
        bdfs.createFolder(project, folderRequest(a.getId(), null, "c"));
        bdfs.createFolder(project, folderRequest(null, "/a", "d"));
        // Paths are built from the parent's path, so b becomes /a/b.
        assertEquals("/a/b", b.getPath());
        assertEquals(b.getId(), bdfs.getFolder(project, null, "/a/b").getId());
        assertEquals("a", bdfs.getFolder(project, String.valueOf(a.getId()), null).getName());

        FileItemQueryRequest query = new FileItemQueryRequest();
        query.setFolderId(String.valueOf(a.getId()));
        query.setPageNo(2);
        query.setPageSize(2);
        // a has three children, b, c and d; page 2 of size 2 holds only the third, d, and three
        // items at two per page make 2 pages.
        PagedList<FileItemDTO> page = bdfs.getChildrenFileItems(project, query);
        assertEquals(List.of("d"), page.getList().stream().map(FileItemDTO::getName).collect(Collectors.toList()));
        assertEquals(2, page.getPageNo());
        assertEquals(2, page.getPageSize());
        assertEquals(3L, page.getTotalCount());
        assertEquals(2, page.getTotalPages());

        assertEquals("/a/b", bdfs.getFolderPathById(project, String.valueOf(b.getId())));
        assertEquals(a.getId(), bdfs.getParent(project, String.valueOf(b.getId())).getId());
        UpdateFolderRequest rename = new UpdateFolderRequest();
        rename.setFolderId(a.getId());
        rename.setName("x");
        assertEquals("x", bdfs.updateFolder(project, rename).getName());
        // Renaming a to x is reflected in the path reported for its child b.
        assertEquals("/x/b", bdfs.getFolderPathById(project, String.valueOf(b.getId())));

        // Deleting /x by path leaves no items under the root.
        assertNotNull(bdfs.deleteFolder(project, null, "/x"));
        FileItemQueryRequest rootQuery = new FileItemQueryRequest();
        rootQuery.setPath("/");
        assertEquals(0L, bdfs.getChildrenFileItems(project, rootQuery).getTotalCount());
    }

    @Test
    void uploadFiles() throws Exception {
        String project = newProject();
        byte[] content = bytes("first file");
        // The byte count is passed as the content length; parent id null with parent path "/" puts
        // the file at the root.
        FileItemDTO file = bdfs.uploadFileItem(new ByteArrayInputStream(content), project, null, "/", "a.txt",
                (long) content.length, null);
        assertEquals("/a.txt", file.getPath());
        assertEquals("first file", read(bdfs.getDownloadURl(project, String.valueOf(file.getId()), null, null)));

        // The server fetches the URL itself, here from a second server on loopback.
        byte[] source = bytes("fetched by the server");
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with the same bytes; closing the exchange ends the response.
        origin.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, source.length);
            exchange.getResponseBody().write(source);
            exchange.close();
        });
        origin.start();
        try {
            // The parent is given by id this time, taken from the first file's parent, which is
            // the root.
            FileItemDTO fetched = bdfs.uploadByUrl(project, String.valueOf(file.getParentId()), null, "b.txt", null,
                    "http://127.0.0.1:" + origin.getAddress().getPort() + "/b.txt", null, null);
            assertEquals("/b.txt", fetched.getPath());
            assertEquals("fetched by the server", read(bdfs.getDownloadURl(project, null, "/b.txt", null)));
        } finally {
            // Stopped in finally so that a failed assertion doesn't leave the origin server
            // running.
            origin.stop(0);
        }

        // An upload policy lets a client upload directly: it names the host, an object key ending
        // in the file name, a non-empty policy, the length cap passed in, and an expiry in the
        // future.
        UploadPolicyResponse policy = bdfs.getFileItemPolicy(project, null, "/", "c.txt", null, 1024L);
        assertEquals(stub.url(), policy.getHost());
        assertTrue(policy.getObjectKey().endsWith("/c.txt"));
        assertFalse(policy.getPolicy().isEmpty());
        assertEquals(1024L, policy.getMaxLength());
        assertTrue(policy.getExpireTime().after(new Date()));
    }

    @Test
    void appendUpload() throws Exception {
        String project = newProject();
        // The append file is created with a declared length of 10 and starts at position 0.
        FileItemAppendFileDTO append = bdfs.createAppendFile(project, null, "/", "log.txt", 10L, null);
        String id = String.valueOf(append.getId());
        assertEquals(0L, append.getPosition());

        // Each append passes the position it writes at as a string; 5 bytes written at 0 move the
        // position to 5.
        append = bdfs.appendUpload(new ByteArrayInputStream(bytes("hello")), project, id, "0");
        assertEquals(5L, append.getPosition());
        // No file item exists until the declared length is reached.
        assertNull(append.getFileItem());
        assertEquals(5L, bdfs.getAppendFile(project, id).getPosition());

        // The next 5 bytes reach the declared 10, which completes /log.txt holding both parts in
        // order.
        append = bdfs.appendUpload(new ByteArrayInputStream(bytes("world")), project, id, "5");
        assertEquals(10L, append.getPosition());
        assertEquals("/log.txt", append.getFileItem().getPath());
        assertEquals("helloworld", read(bdfs.getDownloadURl(project, String.valueOf(append.getFileItem().getId()), null, null)));
    }

    @Test
    void fileInfoAndDownload() throws Exception {
        String project = newProject();
        bdfs.createFolder(project, folderRequest(null, "/", "docs"));
        FileItemDTO a = upload(project, "/docs", "a.txt", "alpha");
        FileItemDTO b = upload(project, "/docs", "b.txt", "beta");
        String id = String.valueOf(a.getId());

        // Meta looked up by path; the length 5 is the byte count of "alpha".
        FileItemDTO meta = bdfs.getFileItemMeta(project, null, "/docs/a.txt", null);
        assertEquals(a.getId(), meta.getId());
        assertEquals(5L, meta.getLength());
        assertEquals(id, bdfs.getFileItemStatus(project, id, null).getFileItemId());
        assertEquals("success", bdfs.getFileItemStatus(project, id, null).getStatus());
        assertEquals("alpha", read(bdfs.getDownloadURl(project, id, null, 60)));
        assertEquals("/docs/a.txt", bdfs.getFileItemPathById(project, id));

        Map<String, String> entries = new HashMap<>();
        // downloadFiles returns one URL to a zip that holds each requested file under its own
        // name, read here entry by entry.
        String zipUrl = bdfs.downloadFiles(project, List.of(id, String.valueOf(b.getId())));
        try (ZipInputStream zip = new ZipInputStream(new URL(zipUrl).openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // readAllBytes on a ZipInputStream stops at the end of the current entry, so each
                // map value is one file's content.
                entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals(Map.of("a.txt", "alpha", "b.txt", "beta"), entries);
    }

    @Test
    void organise() throws Exception {
        String project = newProject();
        FileItemDTO src = bdfs.createFolder(project, folderRequest(null, "/", "src"));
        FileItemDTO dst = bdfs.createFolder(project, folderRequest(null, "/", "dst"));
        FileItemDTO file = upload(project, "/src", "f.txt", "content");

        CopyFileRequest copy = new CopyFileRequest();
        copy.setFileItemIds(List.of(file.getId()));
        copy.setTargetFolderId(dst.getId());
        // Copy returns one item per source, and the copy keeps its name under the target folder.
        FileItemDTO copied = bdfs.copyFile(project, copy).get(0);
        assertEquals("/dst/f.txt", copied.getPath());
        assertEquals("content", read(bdfs.getDownloadURl(project, String.valueOf(copied.getId()), null, null)));

        UpdateFileRequest rename = new UpdateFileRequest();
        rename.setFileItemId(file.getId());
        rename.setName("g.txt");
        // Rename keeps the folder and move keeps the new name: /src/f.txt becomes /src/g.txt and
        // then /dst/g.txt.
        assertEquals("/src/g.txt", bdfs.fileRename(project, rename).getPath());
        MoveFileRequest move = new MoveFileRequest();
        move.setFileItemIds(List.of(file.getId()));
        move.setTargetFolderId(dst.getId());
        assertEquals("/dst/g.txt", bdfs.moveFile(project, move).get(0).getPath());
        // After the move, src is empty and dst holds both the copy and the moved file.
        assertEquals(0L, children(project, src).getTotalCount());
        assertEquals(2L, children(project, dst).getTotalCount());

        // Batch delete takes the ids as strings, and both items leave dst.
        bdfs.batchDeleteFileItems(project, List.of(String.valueOf(copied.getId()), String.valueOf(file.getId())));
        assertEquals(0L, children(project, dst).getTotalCount());
    }

    @Test
    void versions() throws Exception {
        String project = newProject();
        FileItemDTO file = upload(project, "/", "model.txt", "one");
        String id = String.valueOf(file.getId());
        byte[] two = bytes("two!");
        // A new version keeps the file item id but gets a new file id, and the item's meta then
        // points at the new one.
        FileItemDTO second = bdfs.createVersion(new ByteArrayInputStream(two), project, id, null, null, (long) two.length, null);
        assertNotEquals(file.getFileId(), second.getFileId());
        assertEquals(second.getFileId(), bdfs.getFileItemMeta(project, id, null, null).getFileId());

        // Page 1 of size 1 over two versions: two in total, two pages, and one item on this page.
        PagedList<FileItemDTO> page = bdfs.getAllVersions(project, id, null, 1, 1);
        assertEquals(2L, page.getTotalCount());
        assertEquals(2, page.getTotalPages());
        assertEquals(1, page.getList().size());
        String first = String.valueOf(file.getFileId());
        // The first version is still reachable by its own file id: 3 bytes, reading "one".
        assertEquals(3L, bdfs.getVersion(project, first, null).getLength());
        assertEquals("one", read(bdfs.getVersionSignedUrl(project, first, null)));
        // A policy for a new version of an existing item, capped at the 100 passed in.
        UploadPolicyResponse policy = bdfs.getFilePolicy(project, id, null, null, null, 100L);
        assertEquals(stub.url(), policy.getHost());
        assertEquals(100L, policy.getMaxLength());

        // Deleting the old version by its file id leaves one; with paging left null the full count
        // comes back.
        bdfs.deleteVersion(project, List.of(first));
        assertEquals(1L, bdfs.getAllVersions(project, id, null, null, null).getTotalCount());
    }

    @Test
    void multipartUploadOfANewFile() throws Exception {
        String project = newProject();
        InitMultipartUploadRequest init = new InitMultipartUploadRequest();
        init.setParentPath("/");
        init.setName("big.bin");
        Long id = bdfs.initMultipartUpload(project, init).getId();
        // Parts are sent out of order, 2 before 1, to show that the merge orders them by part
        // number.
        put(bdfs.getMultipartSignedUrl(project, partRequest(id, 2)), "world");
        put(bdfs.getMultipartSignedUrl(project, partRequest(id, 1)), "hello ");
        MultipartUploadSuccessPartListDTO parts = bdfs.getSuccessUploadParts(project, String.valueOf(id));
        // Part sizes keyed by number: "hello " is 6 bytes and "world" is 5.
        assertEquals(Map.of(1, 6L, 2, 5L), parts.getParts().stream().collect(Collectors.toMap(
                MultipartUploadSuccessPartListDTO.Part::getPartNumber, MultipartUploadSuccessPartListDTO.Part::getSize)));

        CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest();
        complete.setId(id);
        FileItemDTOV1 merged = bdfs.completeMultiPartUpload(project, complete);
        assertEquals("big.bin", merged.getName());
        // Merged in part order, the 11 bytes read "hello world".
        assertEquals("hello world", read(bdfs.getDownloadURl(project, String.valueOf(merged.getId()), null, null)));

        // A second session is aborted, and asking for its parts afterwards is expected to fail
        // with the multipart forbidden-operation code.
        Long dropped = bdfs.initMultipartUpload(project, init).getId();
        AbortMultipartUploadRequest abort = new AbortMultipartUploadRequest();
        abort.setId(dropped);
        bdfs.abortMultiPartUpload(project, abort);
        assertEquals(BDFSErrorCode.MULTIPART_FILE_FORBIDDEN_OPERATION.getCode(), assertThrows(RESTException.class,
                () -> bdfs.getSuccessUploadParts(project, String.valueOf(dropped))).getCode());
    }

    @Test
    void multipartUploadOfANewVersion() throws Exception {
        String project = newProject();
        FileItemDTO file = upload(project, "/", "model.txt", "old");
        InitMultipartUploadRequest init = new InitMultipartUploadRequest();
        init.setFileItemId(file.getId());
        // The same flow run against an existing file item produces a new version rather than a new
        // file.
        Long id = bdfs.initFileMultipartUpload(project, init).getId();
        put(bdfs.getFileMultipartSignedUrl(project, partRequest(id, 2)), "version");
        put(bdfs.getFileMultipartSignedUrl(project, partRequest(id, 1)), "new ");
        assertEquals(2, bdfs.getFileSuccessUploadParts(project, String.valueOf(id)).getParts().size());

        CompleteMultipartUploadRequest complete = new CompleteMultipartUploadRequest();
        complete.setId(id);
        FileItemDTOV1 merged = bdfs.completeFileMultiPartUpload(project, complete);
        // The merged result keeps the item id, gets a new file id, and brings the version count to
        // 2.
        assertEquals(file.getId(), merged.getId());
        assertNotEquals(file.getFileId(), merged.getFileId());
        assertEquals("new version", read(bdfs.getDownloadURl(project, String.valueOf(file.getId()), null, null)));
        assertEquals(2L, bdfs.getAllVersions(project, String.valueOf(file.getId()), null, null, null).getTotalCount());

        Long dropped = bdfs.initFileMultipartUpload(project, init).getId();
        AbortMultipartUploadRequest abort = new AbortMultipartUploadRequest();
        abort.setId(dropped);
        bdfs.abortFileMultiPartUpload(project, abort);
        assertEquals(BDFSErrorCode.MULTIPART_FILE_FORBIDDEN_OPERATION.getCode(), assertThrows(RESTException.class,
                () -> bdfs.getFileSuccessUploadParts(project, String.valueOf(dropped))).getCode());
    }

    @Test
    void errorsReachTheCaller() throws Exception {
        int before = requests.get();
        // A blank token is expected to be rejected inside the client, and the unchanged request
        // counter shows that nothing reached the stub.
        BdfsService blank = new BdfsService(new Endpoint(stub.url(), stub.url()), () -> "");
        assertThrows(SolnofenRuntimeException.class, () -> blank.getHubList(null, null, null, null, null));
        assertEquals(before, requests.get());

        // An unknown project comes back as an error body with HTTP 200, and the client still
        // raises a RESTException carrying the stub's code and its message formatted with the id.
        RESTException reported = assertThrows(RESTException.class, () -> bdfs.getProjectMeta(HUB, "424242"));
        assertEquals(BDFSErrorCode.PROJECT_NOT_FOUND.getCode(), reported.getCode());
        assertEquals(MessageFormat.format(BDFSErrorCode.PROJECT_NOT_FOUND.getMessage(), "424242"), reported.getMessage());
        assertEquals(200, reported.getHttpStatusCode());

        // Pointing the second base address at an unknown path yields HTTP 500, which also surfaces
        // as a RESTException carrying that status.
        BdfsService elsewhere = new BdfsService(new Endpoint(stub.url(), stub.url() + "elsewhere/"), () -> TOKEN);
        RESTException status = assertThrows(RESTException.class, () -> elsewhere.getHubList(null, null, null, null, null));
        assertEquals(500, status.getHttpStatusCode());
    }

    @Test
    void everyKindOfStreamArrivesWhole(@TempDir Path dir) throws Exception {
        String project = newProject();
        // The same 100,000-byte body is sent three ways: with its length given, from a file stream
        // without a length, and from a byte stream without a length.
        byte[] content = bytes("x".repeat(100_000));
        boolean[] closed = {false};
        // The overridden close records whether the service closes a stream it was handed.
        InputStream callers = new ByteArrayInputStream(content) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        FileItemDTO sized = bdfs.uploadFileItem(callers, project, null, "/", "sized.bin", (long) content.length, null);
        assertFalse(closed[0], "the caller's stream is left open");
        Path path = Files.write(dir.resolve("file.bin"), content);
        FileItemDTO fromFile;
        try (FileInputStream in = new FileInputStream(path.toFile())) {
            // With no length given, the service has to handle a stream of unknown size.
            fromFile = bdfs.uploadFileItem(in, project, null, "/", "file.bin", null, null);
        }
        FileItemDTO chunked = bdfs.uploadFileItem(new ByteArrayInputStream(content), project, null, "/", "chunked.bin",
                null, null);
        // Each of the three uploads must report the full length and download back byte for byte.
        for (FileItemDTO file : List.of(sized, fromFile, chunked)) {
            assertEquals(content.length, file.getLength());
            assertEquals(new String(content, StandardCharsets.UTF_8),
                    read(bdfs.getDownloadURl(project, String.valueOf(file.getId()), null, null)));
        }
    }

    private String newProject() throws Exception {
        return String.valueOf(bdfs.createProject(HUB, projectRequest("project")).getId());
    }

    /**
     * Sized upload of UTF-8 text under a parent path.
     */
    private FileItemDTO upload(String project, String parentPath, String name, String text) throws Exception {
        byte[] content = bytes(text);
        return bdfs.uploadFileItem(new ByteArrayInputStream(content), project, null, parentPath, name,
                (long) content.length, null);
    }

    private PagedList<FileItemDTO> children(String project, FileItemDTO folder) throws Exception {
        FileItemQueryRequest query = new FileItemQueryRequest();
        query.setFolderId(String.valueOf(folder.getId()));
        return bdfs.getChildrenFileItems(project, query);
    }

    private static ProjectCreateRequest projectRequest(String name) {
        ProjectCreateRequest request = new ProjectCreateRequest();
        request.setName(name);
        return request;
    }

    private static CreateFolderRequest folderRequest(Long parentId, String parentPath, String name) {
        CreateFolderRequest request = new CreateFolderRequest();
        // The ternary keeps a missing parent id null, where String.valueOf would turn it into the
        // text "null".
        request.setParentId(parentId == null ? null : String.valueOf(parentId));
        request.setParentPath(parentPath);
        request.setName(name);
        return request;
    }

    private static MultipartSignedUrlRequest partRequest(Long id, int partNumber) {
        MultipartSignedUrlRequest request = new MultipartSignedUrlRequest();
        request.setId(id);
        request.setPartNumber(partNumber);
        return request;
    }

    /**
     * UTF-8 bytes make lengths such as 5 for "alpha" match the sizes asserted.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Opens a signed URL directly, outside the service and its token.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Sends a part body straight to a signed part URL, as a client would after getting that URL,
     * and requires HTTP 200.
     */
    private static void put(String url, String text) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes(text));
        }
        // Reading the response code sends the request and waits for the stub's reply before the
        // part list is queried.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
