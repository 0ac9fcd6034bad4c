/*
 * Stand-in (test code, not part of the library) for the BDFS file-storage server, which can't be
 * had here. It answers exactly the calls of BdfsInterface and does their work in memory: the hubs
 * it was started with, projects, folders, files with their versions and bytes, append and
 * multipart uploads. The download, zip and part URLs it hands out point back at itself and are
 * served without a token. Errors carry the code and the formatted message of BDFSErrorCode.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.solnofen.bdfs.bean.CopyFileRequest;
import com.solnofen.bdfs.bean.MoveFileRequest;
import com.solnofen.bdfs.bean.UpdateFileRequest;
import com.solnofen.bdfs.bean.UpdateFolderRequest;
import com.solnofen.bdfs.bean.UpdateProjectRequest;
import com.solnofen.bdfs.bean.UploadPolicyResponse;
import com.solnofen.bdfs.bean.dto.FileItemAppendFileDTO;
import com.solnofen.bdfs.bean.dto.FileItemDTO;
import com.solnofen.bdfs.bean.dto.HubDTO;
import com.solnofen.bdfs.bean.dto.ProjectDTO;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.AbortMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.CompleteMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadDTO;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartSignedUrlRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartUploadSuccessPartListDTO;
import com.solnofen.bdfs.exception.BDFSErrorCode;
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.bean.response.FileItemUploadStatusBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.solnofen.bdfs.exception.BDFSErrorCode.*;

public class BdfsStub extends StubServer {

    private long next = 1;
    private final Map<Long, HubDTO> hubs = new LinkedHashMap<>();
    private final Map<Long, ProjectDTO> projects = new LinkedHashMap<>();
    /** Folders and files by id; a project's root folder has no parent. */
    private final Map<Long, FileItemDTO> items = new LinkedHashMap<>();
    /** Every version of every file by fileId, oldest first, and its bytes. */
    private final Map<Long, FileItemDTO> versions = new LinkedHashMap<>();
    private final Map<Long, byte[]> bytes = new LinkedHashMap<>();
    private final Map<Long, Upload> uploads = new LinkedHashMap<>();

    public BdfsStub(int port, Collection<String> tokens, Collection<HubDTO> hubs) throws IOException {
        super(port, tokens);
        hubs.forEach(hub -> this.hubs.put(hub.getId(), hub));
    }

    @Override
    protected Object answer(Call call) throws Exception {
        // The route is the method and the path with each numeric segment as {}; ids keeps those.
        List<Long> ids = new ArrayList<>();
        StringJoiner route = new StringJoiner("/", call.method + " ", "");
        for (String segment : call.path.split("/")) {
            boolean id = segment.matches("\\d+");
            if (id) {
                ids.add(Long.valueOf(segment));
            }
            route.add(id ? "{}" : segment);
        }
        String key = route.toString();
        Long p = key.matches("\\w+ (data/v1|v1/data)/projects/\\{}/.*") ? project(null, ids.get(0)).getId() : null;
        // The file-level (new version) multipart calls share their routes with the new-file ones.
        boolean version = key.contains("/files/multi-part-files");
        String kind = version ? "version" : "file";
        Object result = switch (key.replace("/files/multi-part-files", "/file-items/multi-part-files")) {
            case "GET domain/v1/hubs" -> hubs.values().stream()
                    .filter(hub -> call.query("name") == null || call.query("name").equals(hub.getName()))
                    .collect(Collectors.toList());
            case "GET domain/v1/hubs/{}" -> hub(ids.get(0));
            case "POST domain/v1/hubs/{}/projects" -> createProject(hub(ids.get(0)), call.body(ProjectCreateRequest.class));
            case "GET domain/v1/hubs/{}/projects" -> {
                Long hub = hub(ids.get(0)).getId();
                String name = call.query("name");
                boolean fuzzy = Boolean.parseBoolean(call.query("useFuzzySearch"));
                yield projects.values().stream().filter(project -> project.getHubId().equals(hub)
                        && (name == null || (fuzzy ? project.getName().contains(name) : project.getName().equals(name))))
                        .collect(Collectors.toList());
            }
            case "GET domain/v1/hubs/{}/projects/{}" -> project(ids.get(0), ids.get(1));
            case "PATCH domain/v1/hubs/{}/projects/{}" -> {
                ProjectDTO project = project(ids.get(0), ids.get(1));
                UpdateProjectRequest request = call.body(UpdateProjectRequest.class);
                project.setName(request.getName() != null ? request.getName() : project.getName());
                project.setDescription(request.getDescription() != null ? request.getDescription() : project.getDescription());
                yield project;
            }
            case "DELETE domain/v1/hubs/{}/projects/{}" -> {
                ProjectDTO project = project(ids.get(0), ids.get(1));
                delete(root(project.getId()));
                yield projects.remove(project.getId());
            }
            case "GET v1/domain/hubs/{}/projects/{}/root-folder" -> root(project(ids.get(0), ids.get(1)).getId());
            case "POST data/v1/projects/{}/folders" -> {
                CreateFolderRequest request = call.body(CreateFolderRequest.class);
                yield newItem(parent(p, num(request.getParentId()), request.getParentPath()), request.getName(), true);
            }
            case "GET data/v1/projects/{}/folders" -> folder(item(p, num(call.query("folderId")), call.query("path")));
            case "POST data/v1/projects/{}/folders/contents" -> {
                FileItemQueryRequest request = call.body(FileItemQueryRequest.class);
                yield page(children(folder(item(p, num(request.getFolderId()), request.getPath()))),
                        request.getPageNo(), request.getPageSize());
            }
            case "GET data/v1/projects/{}/folders/{}/path" -> pathOf(folder(item(p, ids.get(1), null)));
            case "GET data/v1/projects/{}/folders/{}/parent" -> item(p, folder(item(p, ids.get(1), null)).getParentId(), null);
            case "PATCH data/v1/projects/{}/folders" -> {
                UpdateFolderRequest request = call.body(UpdateFolderRequest.class);
                yield rename(folder(item(p, request.getFolderId(), null)), request.getName());
            }
            case "DELETE data/v1/projects/{}/folders" -> {
                delete(folder(item(p, num(call.query("folderId")), call.query("path"))));
                yield String.valueOf(next++);
            }
            case "POST data/v1/projects/{}/fileItems" -> newFile(parent(p, call), call.query("name"), call.body);
            case "POST data/v1/projects/{}/fileItems/sourceUrl" -> newFile(parent(p, call), call.query("name"), fetch(call.query("url")));
            case "POST data/v1/projects/{}/fileItems/appendFile" -> {
                Upload upload = newUpload(p, "append", parent(p, call).getId(), call.query("name"));
                upload.append.setId(upload.id);
                upload.append.setName(upload.name);
                upload.append.setLength(num(call.query("length")));
                upload.append.setPosition(0L);
                upload.append.setStatus("uploading");
                yield upload.append;
            }
            case "GET data/v1/projects/{}/fileItems/appendFile" -> upload(p, num(call.query("appendFileId")), "append").append;
            case "POST data/v1/projects/{}/fileItems/appendUpload" -> {
                Upload upload = upload(p, num(call.query("appendFileId")), "append");
                FileItemAppendFileDTO append = upload.append;
                if (append.getFileItem() != null) {
                    throw fail(APPEND_STATUS_INVALID, upload.id, append.getStatus());
                }
                if (!String.valueOf(append.getPosition()).equals(call.query("position"))) {
                    throw fail(APPEND_POSITION_ERROR, upload.id, call.query("position"));
                }
                upload.parts.put(upload.parts.size() + 1, call.body);
                append.setPosition(append.getPosition() + call.body.length);
                if (append.getPosition() >= append.getLength()) {
                    append.setFileItem(newFile(items.get(upload.target), upload.name, upload.joined()));
                    append.setStatus("success");
                }
                yield append;
            }
            case "POST data/v1/projects/{}/fileItems/copyItem" -> {
                CopyFileRequest request = call.body(CopyFileRequest.class);
                FileItemDTO target = folder(item(p, request.getTargetFolderId(), null));
                yield request.getFileItemIds().stream().map(id -> copy(outside(item(p, id, null), target), target))
                        .collect(Collectors.toList());
            }
            case "PATCH data/v1/projects/{}/fileItems/moveItem" -> {
                MoveFileRequest request = call.body(MoveFileRequest.class);
                FileItemDTO target = folder(item(p, request.getTargetFolderId(), null));
                yield request.getFileItemIds().stream().map(id -> {
                    FileItemDTO item = outside(item(p, id, null), target);
                    free(target, item.getName(), item);
                    item.setParentId(target.getId());
                    return item;
                }).collect(Collectors.toList());
            }
            case "PATCH data/v1/projects/{}/fileItems" -> {
                UpdateFileRequest request = call.body(UpdateFileRequest.class);
                yield rename(item(p, request.getFileItemId(), null), request.getName());
            }
            case "DELETE data/v1/projects/{}/fileItems" -> {
                JSON.parseArray(new String(call.body, StandardCharsets.UTF_8), Long.class).forEach(id -> delete(item(p, id, null)));
                yield null;
            }
            case "GET data/v1/projects/{}/fileItems/policy" ->
                    policy(p + "/" + parent(p, call).getId() + "/" + call.query("name"), call.query("maxLength"));
            case "GET data/v1/projects/{}/fileItems/meta" -> item(p, num(call.query("fileItemId")), call.query("path"));
            case "GET data/v1/projects/{}/fileItems/status" -> {
                FileItemDTO item = item(p, num(call.query("fileItemId")), call.query("path"));
                FileItemUploadStatusBean status = new FileItemUploadStatusBean();
                status.setFileItemId(String.valueOf(item.getId()));
                status.setStatus(item.getStatus());
                yield status;
            }
            case "GET data/v1/projects/{}/fileItems/downloadUrl" ->
                    url() + "download/" + file(item(p, num(call.query("fileItemId")), call.query("path"))).getFileId();
            case "GET data/v1/projects/{}/fileItems/{}/fileItemsPath" -> pathOf(item(p, ids.get(1), null));
            case "GET data/v1/projects/{}/fileItems/downloadZip" -> url() + "zip?" + call.query.get("fileItemIds").stream()
                    .map(id -> "fileId=" + file(item(p, num(id), null)).getFileId()).collect(Collectors.joining("&"));
            case "GET data/v1/projects/{}/fileItems/files" -> page(versionsOf(file(item(p, num(call.query("fileItemId")),
                    call.query("path")))), call.query("pageNo"), call.query("pageSize"));
            case "POST data/v1/projects/{}/files" -> newVersion(file(item(p, num(call.query("fileItemId")), call.query("path"))),
                    call.query("name"), call.body);
            case "GET data/v1/projects/{}/files/policy" -> {
                FileItemDTO file = file(item(p, num(call.query("fileItemId")), call.query("path")));
                String name = call.query("name") != null ? call.query("name") : file.getName();
                yield policy(p + "/" + file.getParentId() + "/" + name, call.query("maxLength"));
            }
            case "GET data/v1/projects/{}/files/{}/meta" -> version(p, ids.get(1));
            case "GET data/v1/projects/{}/files/{}/downloadUrl" -> url() + "download/" + version(p, ids.get(1)).getFileId();
            case "DELETE data/v1/projects/{}/files" -> {
                for (Long fileId : JSON.parseArray(new String(call.body, StandardCharsets.UTF_8), Long.class)) {
                    FileItemDTO file = items.get(version(p, fileId).getId());
                    versions.remove(fileId);
                    bytes.remove(fileId);
                    List<FileItemDTO> left = versionsOf(file);
                    if (!left.isEmpty()) {
                        file.setFileId(left.get(left.size() - 1).getFileId());
                        file.setLength(left.get(left.size() - 1).getLength());
                    }
                }
                yield null;
            }
            case "POST v1/data/projects/{}/file-items/multi-part-files" -> {
                InitMultipartUploadRequest request = call.body(InitMultipartUploadRequest.class);
                Upload upload = version ? newUpload(p, kind, file(item(p, request.getFileItemId(), null)).getId(), request.getName())
                        : newUpload(p, kind, parent(p, request.getParentId(), request.getParentPath()).getId(), request.getName());
                InitMultipartUploadDTO init = new InitMultipartUploadDTO();
                init.setId(upload.id);
                yield init;
            }
            case "POST v1/data/projects/{}/file-items/multi-part-files/signed-url" -> {
                MultipartSignedUrlRequest request = call.body(MultipartSignedUrlRequest.class);
                yield url() + "parts/" + upload(p, request.getId(), kind).id + "/" + request.getPartNumber();
            }
            case "GET v1/data/projects/{}/file-items/multi-part-files/upload-parts" -> {
                Upload upload = upload(p, num(call.query("id")), kind);
                MultipartUploadSuccessPartListDTO list = new MultipartUploadSuccessPartListDTO();
                list.setId(upload.id);
                list.setParts(upload.parts.entrySet().stream().map(entry -> {
                    MultipartUploadSuccessPartListDTO.Part part = new MultipartUploadSuccessPartListDTO.Part();
                    part.setPartNumber(entry.getKey());
                    part.setSize((long) entry.getValue().length);
                    return part;
                }).collect(Collectors.toList()));
                yield list;
            }
            case "POST v1/data/projects/{}/file-items/multi-part-files/merge" -> {
                Upload upload = uploads.remove(upload(p, call.body(CompleteMultipartUploadRequest.class).getId(), kind).id);
                FileItemDTO target = items.get(upload.target);
                // A FileItemDTO carries every field of the FileItemDTOV1 the client reads.
                yield version ? newVersion(target, upload.name, upload.joined()) : newFile(target, upload.name, upload.joined());
            }
            case "POST v1/data/projects/{}/file-items/multi-part-files/abort" -> {
                uploads.remove(upload(p, call.body(AbortMultipartUploadRequest.class).getId(), kind).id);
                yield null;
            }
            case "PUT parts/{}/{}" -> {
                Upload upload = uploads.get(ids.get(0));
                if (upload == null || upload.kind.equals("append")) {
                    throw fail(MULTIPART_FILE_FORBIDDEN_OPERATION, null, ids.get(0));
                }
                upload.parts.put(ids.get(1).intValue(), call.body);
                yield new Raw("text/plain", new byte[0]);
            }
            case "GET download/{}" -> {
                if (!bytes.containsKey(ids.get(0))) {
                    throw fail(OBJECT_NOT_FOUND, ids.get(0));
                }
                yield new Raw("application/octet-stream", bytes.get(ids.get(0)));
            }
            case "GET zip" -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    for (String fileId : call.query.get("fileId")) {
                        zip.putNextEntry(new ZipEntry(versions.get(Long.valueOf(fileId)).getName()));
                        zip.write(bytes.get(Long.valueOf(fileId)));
                    }
                }
                yield new Raw("application/zip", out.toByteArray());
            }
            default -> throw new UnsupportedOperationException("no such path: " + call.method + " " + call.path);
        };
        items.values().forEach(item -> item.setPath(pathOf(item)));
        return result;
    }

    @Override
    protected Failure unauthorized() {
        return fail(AUTHORIZATION_FAILED);
    }

    @Override
    protected boolean open(Call call) {
        return call.path.matches("(download|parts)/.*") || call.path.equals("zip");
    }

    private static Failure fail(BDFSErrorCode code, Object... args) {
        return new Failure(code.getCode(), MessageFormat.format(code.getMessage(),
                Arrays.stream(args).map(String::valueOf).toArray()));
    }

    private static Long num(String value) {
        return value == null ? null : Long.valueOf(value);
    }

    private HubDTO hub(Long id) {
        if (!hubs.containsKey(id)) {
            throw fail(HUB_NOT_FOUND, id);
        }
        return hubs.get(id);
    }

    /** The project, also checked to be in the hub when one is given. */
    private ProjectDTO project(Long hub, Long id) {
        ProjectDTO project = projects.get(id);
        if (project == null || (hub != null && !hub(hub).getId().equals(project.getHubId()))) {
            throw fail(PROJECT_NOT_FOUND, id);
        }
        return project;
    }

    private ProjectDTO createProject(HubDTO hub, ProjectCreateRequest request) {
        ProjectDTO project = new ProjectDTO();
        project.setId(next++);
        project.setHubId(hub.getId());
        project.setName(request.getName());
        project.setDescription(request.getDescription());
        project.setCreateTime(new Date());
        projects.put(project.getId(), project);
        // The root folder: made under a parent that has only the project, so it has no parent.
        FileItemDTO none = new FileItemDTO();
        none.setProjectId(project.getId());
        newItem(none, "/", true);
        return project;
    }

    private FileItemDTO root(Long project) {
        return items.values().stream().filter(item -> item.getProjectId().equals(project) && item.getParentId() == null)
                .findFirst().orElseThrow();
    }

    /** A folder or file by id, else by path ("/a/b" from the project's root folder). */
    private FileItemDTO item(Long project, Long id, String path) {
        if (id == null && path == null) {
            throw fail(FILE_ITEM_ID_OR_PATH_EMPTY);
        }
        FileItemDTO item = id != null ? items.get(id) : root(project);
        for (String name : id != null ? new String[0] : path.split("/")) {
            item = name.isEmpty() || item == null ? item : child(item, name);
        }
        if (item == null || !item.getProjectId().equals(project)) {
            throw fail(FILE_ITEM_NOT_EXIST, id != null ? id : path);
        }
        return item;
    }

    private FileItemDTO parent(Long project, Long id, String path) {
        if (id == null && path == null) {
            throw fail(PARENT_ID_OR_PATH_EMPTY);
        }
        return folder(item(project, id, path));
    }

    private FileItemDTO parent(Long project, Call call) {
        return parent(project, num(call.query("parentId")), call.query("parentPath"));
    }

    private static FileItemDTO folder(FileItemDTO item) {
        if (!item.getFolder()) {
            throw fail(FOLDER_ONLY, item.getProjectId(), item.getId(), false);
        }
        return item;
    }

    private static FileItemDTO file(FileItemDTO item) {
        if (item.getFolder()) {
            throw fail(FILE_ONLY, item.getProjectId(), item.getId(), true);
        }
        return item;
    }

    private FileItemDTO version(Long project, Long fileId) {
        FileItemDTO version = versions.get(fileId);
        if (version == null || !version.getProjectId().equals(project)) {
            throw fail(VERSION_NOT_FOUND, project, fileId);
        }
        return version;
    }

    private List<FileItemDTO> children(FileItemDTO folder) {
        return items.values().stream().filter(item -> folder.getId().equals(item.getParentId())).collect(Collectors.toList());
    }

    private FileItemDTO child(FileItemDTO folder, String name) {
        return children(folder).stream().filter(item -> item.getName().equals(name)).findFirst().orElse(null);
    }

    private List<FileItemDTO> versionsOf(FileItemDTO file) {
        return versions.values().stream().filter(version -> version.getId().equals(file.getId())).collect(Collectors.toList());
    }

    private String pathOf(FileItemDTO item) {
        if (item.getParentId() == null) {
            return "/";
        }
        String parent = pathOf(items.get(item.getParentId()));
        return (parent.equals("/") ? "" : parent) + "/" + item.getName();
    }

    /** Refuses a name that another child of the folder already has. */
    private void free(FileItemDTO folder, String name, FileItemDTO self) {
        if (name == null || name.isEmpty()) {
            throw fail(FILE_NAME_EMPTY);
        }
        FileItemDTO same = child(folder, name);
        if (same != null && same != self) {
            throw fail(SAME_NAME_FILEITEM_OR_FOLDER_EXIST, folder.getProjectId(), folder.getId(), name, same.getId());
        }
    }

    /** Refuses to copy or move a folder into itself or below itself. */
    private FileItemDTO outside(FileItemDTO item, FileItemDTO target) {
        for (FileItemDTO at = target; at != null; at = at.getParentId() == null ? null : items.get(at.getParentId())) {
            if (at == item) {
                throw fail(TARGET_FOLDER_IS_SUBFOLDER_OR_SLEF_OF_SOURCE_FOLDER, item.getProjectId(), item.getId(), target.getId());
            }
        }
        return item;
    }

    private FileItemDTO newItem(FileItemDTO parent, String name, boolean folder) {
        if (parent.getId() != null) {
            free(parent, name, null);
        }
        FileItemDTO item = new FileItemDTO();
        item.setId(next++);
        item.setName(name);
        item.setFolder(folder);
        item.setParentId(parent.getId());
        item.setProjectId(parent.getProjectId());
        item.setStatus("success");
        item.setCreateTime(new Date());
        item.setUpdateTime(item.getCreateTime());
        items.put(item.getId(), item);
        return item;
    }

    private FileItemDTO newFile(FileItemDTO parent, String name, byte[] content) {
        FileItemDTO file = newItem(parent, name, false);
        newVersion(file, null, content);
        return file;
    }

    /** Adds a version that becomes the file's current one; returns the version. */
    private FileItemDTO newVersion(FileItemDTO file, String name, byte[] content) {
        file.setFileId(next++);
        file.setLength((long) content.length);
        file.setUpdateTime(new Date());
        FileItemDTO version = JSON.parseObject(JSON.toJSONString(file), FileItemDTO.class);
        version.setName(name != null ? name : file.getName());
        version.setCreateTime(file.getUpdateTime());
        versions.put(version.getFileId(), version);
        bytes.put(version.getFileId(), content);
        return version;
    }

    private FileItemDTO rename(FileItemDTO item, String name) {
        free(items.get(item.getParentId()), name, item);
        item.setName(name);
        item.setUpdateTime(new Date());
        return item;
    }

    private FileItemDTO copy(FileItemDTO source, FileItemDTO target) {
        List<FileItemDTO> children = children(source);
        FileItemDTO copy = newItem(target, source.getName(), source.getFolder());
        if (!source.getFolder()) {
            newVersion(copy, null, bytes.get(source.getFileId()));
        }
        children.forEach(child -> copy(child, copy));
        return copy;
    }

    private void delete(FileItemDTO item) {
        children(item).forEach(this::delete);
        items.remove(item.getId());
        versionsOf(item).forEach(version -> {
            versions.remove(version.getFileId());
            bytes.remove(version.getFileId());
        });
    }

    private static <T> PagedList<T> page(List<T> all, Object pageNo, Object pageSize) {
        int no = pageNo == null ? 1 : Integer.parseInt(pageNo.toString());
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize.toString());
        PagedList<T> page = new PagedList<>();
        page.setList(all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size)));
        page.setPageNo(no);
        page.setPageSize(size);
        page.setTotalCount((long) all.size());
        page.setTotalPages((all.size() + size - 1) / size);
        return page;
    }

    private static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw fail(URL_INVALID, e);
        }
    }

    private UploadPolicyResponse policy(String objectKey, String maxLength) {
        UploadPolicyResponse policy = new UploadPolicyResponse();
        policy.setHost(url());
        policy.setObjectKey(objectKey);
        policy.setExpireTime(new Date(System.currentTimeMillis() + 3600_000));
        policy.setMaxLength(num(maxLength));
        // The policy document: the host, key, expiry and maxLength above, as base64 JSON.
        policy.setPolicy(Base64.getEncoder().encodeToString(JSON.toJSONBytes(policy)));
        return policy;
    }

    private Upload newUpload(Long project, String kind, Long target, String name) {
        Upload upload = new Upload(next++, project, kind, target, name);
        uploads.put(upload.id, upload);
        return upload;
    }

    private Upload upload(Long project, Long id, String kind) {
        Upload upload = uploads.get(id);
        if (upload == null || !upload.project.equals(project) || !upload.kind.equals(kind)) {
            throw kind.equals("append") ? fail(APPENDFILE_NOT_FOUND, id) : fail(MULTIPART_FILE_FORBIDDEN_OPERATION, project, id);
        }
        return upload;
    }

    /**
     * An upload in progress: "append" (the parts in the order appended), "file" (multipart, a new
     * file in the target folder) or "version" (multipart, a new version of the target file).
     */
    private static class Upload {
        final Long id;
        final Long project;
        final String kind;
        final Long target;
        final String name;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();
        final FileItemAppendFileDTO append = new FileItemAppendFileDTO();

        Upload(Long id, Long project, String kind, Long target, String name) {
            this.id = id;
            this.project = project;
            this.kind = kind;
            this.target = target;
            this.name = name;
        }

        byte[] joined() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            parts.values().forEach(out::writeBytes);
            return out.toByteArray();
        }
    }
}
