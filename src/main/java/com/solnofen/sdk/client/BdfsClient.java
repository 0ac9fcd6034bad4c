/*
 * Wraps a remote file-storage REST service in typed Java methods covering hubs, projects, folders,
 * file items, versions, append uploads and multipart uploads. The private constructor builds a
 * proxy of BdfsInterface with RESTClientBuilder, setting the base URL, the response checker,
 * optional timeouts from Config and, when debug logging is on, an HTTP logging interceptor. Each
 * public instance method follows the same order: pass the accessToken through validToken inherited
 * from AbstractClient, build the call on the proxy, and return what RESTCallHelper.executeCall
 * gives back. Stream uploads first go through getInputStreamAndLength, which picks the body length
 * handed to RESTStreamRequestBody. The proxy in bdfsClient is the only per-object state and is set
 * once, in the constructor.
 */
package com.solnofen.sdk.client;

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
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadDTO;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.InitMultipartUploadRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartSignedUrlRequest;
import com.solnofen.bdfs.bean.dto.v1.multipartupload.MultipartUploadSuccessPartListDTO;
import com.solnofen.exception.SolnofenException;
import com.solnofen.http.SolnofenResponseChecker;
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.bean.response.FileItemUploadStatusBean;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.interfaces.BdfsInterface;
import com.gardevik.paas.foundation.restclient.RESTCallHelper;
import com.gardevik.paas.foundation.restclient.RESTClientBuilder;
import com.gardevik.paas.foundation.restclient.RESTStreamRequestBody;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractClient, which supplies the validToken method that every request method here
 * calls before touching the proxy.
 */
public class BdfsClient extends AbstractClient {

    /**
     * Read only in the constructor, where its debug level decides whether HTTP traffic logging is
     * attached to the proxy.
     */
    private static final Logger logger = LoggerFactory.getLogger(BdfsClient.class);

    /**
     * Proxy produced by RESTClientBuilder.build; every remote call in this class goes through it,
     * and it is assigned once in the constructor.
     */
    private BdfsInterface bdfsClient;

    /**
     * Static holder checked by getBdfsClient: when it is non-null it is returned as is, and the
     * URL and Config passed to that call are then ignored.
     */
    private static BdfsClient instance;

    /**
     * Overload that passes a null Config, so the constructor skips the timeoutMilli step and the
     * builder keeps its own timeout settings.
     */
    public static synchronized BdfsClient getBdfsClient(String bdfsBaseUrl) {
        return getBdfsClient(bdfsBaseUrl, null);
    }

    public static synchronized BdfsClient getBdfsClient(String bdfsBaseUrl, Config config) {
        // Both overloads are synchronized on the class, so the null check and the construction
        // below it run for one caller at a time; when instance is null a new client is built from
        // this call's URL and config.
        return instance != null ? instance :new BdfsClient(bdfsBaseUrl, config);
    }

    private BdfsClient(String bdfsBaseUrl, Config config) {
        // The base URL and SolnofenResponseChecker are set first, so both apply to the proxy built
        // at the end of the constructor, whatever else is added in between.
        RESTClientBuilder builder = new RESTClientBuilder().serviceBaseUrl(bdfsBaseUrl)
            .responseChecker(new SolnofenResponseChecker());

        // With a null Config the timeouts are left at the builder's values; otherwise connect,
        // write and read timeouts are passed in that order, as milliseconds per the method name.
        if(config!=null){
            builder.timeoutMilli(config.getConnectTimeout(), config.getWriteTimeout(), config.getReadTimeout());
        }
        // The level is checked once, at construction, so turning debug logging on later does not
        // add the interceptor to an existing client.
        if(logger.isDebugEnabled()) {
            builder.enableHttpLoggingInterceptor();
        }

        // Every response from this proxy goes through the SolnofenResponseChecker set on the
        // builder above.
        bdfsClient = builder.build(BdfsInterface.class);
    }

    private Date _convertToCST(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + 8);
        return calendar.getTime();
    }

    /**
     * All six filters are passed straight to the proxy as strings; the date-time bounds are not
     * parsed or checked here, so their format is whatever the service accepts.
     */
    public List<HubDTO> getHubList(String name, String tenantCode, String info,
                                   String dateTimeFrom, String dateTimeTo, String accessToken) {
        // The value returned by validToken replaces the argument, so the proxy always receives the
        // checked token rather than the raw one the caller passed.
        accessToken = this.validToken(accessToken);
        // The prepared call only runs inside RESTCallHelper.executeCall, and the list returned
        // here is whatever that helper yields after the response checker has seen the reply.
        return RESTCallHelper.executeCall(bdfsClient.getHubList(name, tenantCode, info, dateTimeFrom,
            dateTimeTo, accessToken));
    }

    /**
     * 获取数据中心元数据
     *
     * @param hubId 数据中心ID
     * @param accessToken token字符串
     * @return 数据中心元数据
     */
    public HubDTO getHubMeta(Long hubId, String accessToken) {
        // Same token-then-call order as every method in this class; hubId is a Long here, while
        // the project methods take hubId as a String.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getHubMeta(hubId, accessToken));
    }

    /**
     * The ProjectCreateRequest is passed to the proxy unchanged; no field of it is filled in or
     * checked on this side.
     */
    public ProjectDTO createProject(String hubId, ProjectCreateRequest request, String accessToken) {
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.createProject(hubId, request, accessToken));
    }

    /**
     * useFuzzySearch is a Boolean object and is passed as is, so null reaches the proxy unchanged
     * rather than being turned into false.
     */
    public List<ProjectDTO> getProjectList(String hubId, String name, Boolean useFuzzySearch, String accessToken) {
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getProjectList(hubId, name, useFuzzySearch, accessToken));
    }

    /**
     * 获取项目元数据
     *
     * @param hubId     数据中心ID
     * @param projectId 项目ID
     * @param accessToken token字符串
     * @return ProjectDTO 项目元数据
     */
    public ProjectDTO getProjectMeta(String hubId, String projectId, String accessToken) {
        // Token check, then the proxy call keyed by both hubId and projectId; the result comes
        // back as the project's ProjectDTO.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getProjectMeta(hubId, projectId, accessToken));
    }

    /**
     * 删除项目
     *
     * @param hubId     数据中心ID
     * @param projectId 项目ID
     * @param accessToken token字符串
     * @return ProjectDTO 项目元数据
     */
    public ProjectDTO deleteProject(String hubId, String projectId, String accessToken) {
        // Returns the ProjectDTO produced by the delete call rather than void, so callers can
        // inspect the project as the service reports it.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.deleteProject(hubId, projectId, accessToken));
    }

    /**
     * 更新项目
     *
     * @param hubId     数据中心ID
     * @param projectId 项目ID
     * @param accessToken token字符串
     * @return ProjectDTO 项目元数据
     */
    public ProjectDTO updateProject(String hubId,
                                    String projectId,
                                    UpdateProjectRequest updateProjectReq,
                                    String accessToken) {
        // The update request object goes through unchanged; merging or validating its fields is
        // left to the remote service.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.updateProject(hubId, projectId, updateProjectReq, accessToken));
    }

    /**
     * 获取项目根文件夹
     *
     * @param hubId     数据中心ID
     * @param projectId 项目ID
     * @param accessToken token字符串
     * @return FileItemWithPathDTO 项目根文件夹元数据，包含根逻辑路径信息
     */
    public FileItemWithPathDTO getProjectRootFolderInfo(String hubId,
                                                        String projectId,
                                                        String accessToken) {
        // The result carries the root folder together with its path, which other folder calls in
        // this class can use as a parent path.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getProjectRootFolderInfo(hubId, projectId, accessToken));
    }
    /**
     * 创建文件夹
     *
     * @param projectId     项目ID
     * @param accessToken token字符串
     * @param createFolderRequest createFolderRequest
     * @return 文件夹dto信息
     */
    public FileItemDTO createFolder(String projectId,
                                    CreateFolderRequest createFolderRequest,
                                    String accessToken) {
        // Only projectId is a separate argument; parent and name details travel inside
        // CreateFolderRequest as built by the caller.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.createFolder(projectId, createFolderRequest, accessToken));
    }

    /**
     * 获取文件夹详情
     *
     * @param projectId     项目ID
     * @param accessToken token字符串
     * @param folderId folderId
     * @param path path
     * @return 文件夹dto信息
     */
    public FileItemDTO getFolder(String projectId,
                                 String folderId,
                                 String path,
                                 String accessToken) {
        // Both folderId and path are forwarded, so a folder can be looked up by either; which one
        // wins when both are given is decided remotely.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFolder(projectId, folderId, path, accessToken));
    }

    /**
     * 获取子文件夹或子文件列表
     *
     * @param projectId     项目ID
     * @param accessToken token字符串
     * @param fileItemQueryRequest 请求对象
     * @return 文件夹dto信息
     */
    public PagedList<FileItemDTO> getChildrenFileItems(String projectId,
                                                       FileItemQueryRequest fileItemQueryRequest,
                                                       String accessToken) {
        // Token check happens before the request object is changed, so a failing validToken leaves
        // the caller's request untouched.
        accessToken = this.validToken(accessToken);
        // This overwrites the caller's request object in place: any withItemSource value they set
        // is replaced by false, and it stays false if they reuse the same object later.
        fileItemQueryRequest.setWithItemSource(false);
        return RESTCallHelper.executeCall(bdfsClient.getChildrenFileItems(projectId, fileItemQueryRequest,
            accessToken));
    }

    /**
     * 根据fileItemId获取文件夹路径
     *
     * @param projectId     项目ID
     * @param accessToken token字符串
     * @param folderId folderId
     * @return 文件夹路径
     */
    public String getFolderPathById(String projectId,
                                    String folderId,
                                    String accessToken) {
        // Returns the path as a plain String for the given folderId, as the service renders it.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFolderPathById(projectId, folderId, accessToken));
    }

    /**
     * 获取父文件夹信息
     *
     * @param projectId     项目ID
     * @param accessToken token字符串
     * @param folderId folderId
     * @return 文件夹dto信息
     */
    public FileItemDTO getParent(String projectId,
                                 String folderId,
                                 String accessToken) {
        // Looks up the parent of folderId; the folder itself is not fetched here first.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getParent(projectId, folderId, accessToken));
    }

    /**
     * 更新文件夹
     *
     * @param projectId     项目ID
     * @param updateFolderReq updateFolderReq 更新文件夹参数
     * @param accessToken token字符串
     * @return folderDto
     */
    public FileItemDTO updateFolder(String projectId,
                                    UpdateFolderRequest updateFolderReq,
                                    String accessToken) {
        // Folder identity and new values both travel inside UpdateFolderRequest; only projectId is
        // a separate argument.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.updateFolder(projectId, updateFolderReq, accessToken));
    }

    /**
     * 删除文件夹
     *
     * @param projectId     项目ID
     * @param folderId folderId
     * @param path path
     * @param accessToken token
     * @return jobId
     */
    public String deleteFolder(String projectId, String folderId, String path, String accessToken) {
        // Returns a String per the doc comment's job id, so the delete may finish after this
        // method returns and callers follow it up by that id.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.deleteFolder(projectId, folderId, path, accessToken));
    }

    /**
     * 上传文件
     *
     * @param fileIn
     * @param projectId
     * @param parentId
     * @param parentPath
     * @param name
     * @param length
     * @param sourceId
     * @param accessToken
     * @return
     */
    public FileItemDTO uploadFileItem(InputStream fileIn, String projectId, String parentId,
                                      String parentPath, String name, Long length,
                                      String sourceId, String accessToken) {
        // Token check first, so an invalid token fails before the stream is wrapped or read.
        accessToken = this.validToken(accessToken);
        // A non-null length is used as is; with null the length is derived from the stream, e.g. a
        // FileInputStream with 2048 bytes left gives 2048, any other stream gives -1.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, length);
        // The body is sent as application/octet-stream with the length chosen above; -1 marks the
        // length as unknown, which the inline note in getInputStreamAndLength calls chunked.
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"),
            pair.getRight(), pair.getLeft());
        // The length sent alongside the body is the caller's original argument, not the derived
        // one, so it reaches the proxy as null when the caller passed null.
        return RESTCallHelper.executeCall(bdfsClient.uploadFileItem(projectId, parentId,
            parentPath, name, sourceId, length, requestBody, accessToken));
    }

    /**
     * 通过云存储URL上传
     *
     * @param projectId
     * @param parentId
     * @param parentPath
     * @param name
     * @param sourceId
     * @param url
     * @param etag
     * @param maxLength
     * @param accessToken
     * @return
     */
    public FileItemDTO uploadByUrl(String projectId, String parentId, String parentPath, String name,
                                   String sourceId, String url, String etag,
                                   Long maxLength, String accessToken) {
        // No stream is involved: the source url, etag and maxLength are forwarded so the service
        // fetches the content itself.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.uploadByUrl(projectId, parentId, parentPath, name, sourceId, url, etag, maxLength, accessToken));
    }

    /**
     * 创建分片上传
     *
     * @param projectId
     * @param parentId
     * @param parentPath
     * @param name
     * @param length
     * @param sourceId
     * @param accessToken
     * @return
     */
    public FileItemAppendFileDTO createAppendFile(String projectId, String parentId, String parentPath,
                                                  String name, Long length,
                                                  String sourceId, String accessToken) {
        // Creates the append-upload record that appendUpload later targets by its id; length and
        // sourceId are forwarded untouched.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.createAppendFile(projectId, parentId, parentPath, name, length, sourceId, accessToken));
    }

    /**
     * 查询文件的分片上传信息
     *
     * @param projectId
     * @param appendFileId
     * @param accessToken
     * @return
     */
    public FileItemAppendFileDTO getAppendFile(String projectId, String appendFileId, String accessToken) {
        // Fetches the current state of an append upload by appendFileId, for example to learn
        // where the next appendUpload should start.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getAppendFile(projectId, appendFileId, accessToken));
    }

    /**
     * 分片上传
     *
     * @param fileIn
     * @param projectId
     * @param appendFileId
     * @param position
     * @param accessToken
     * @return
     */
    public FileItemAppendFileDTO appendUpload(InputStream fileIn, String projectId,
                                              String appendFileId, String position, String accessToken) {
        // Token check before the stream is touched, as in the other upload methods.
        accessToken = this.validToken(accessToken);
        // No length parameter exists here, so size is always null: a FileInputStream gives its
        // available() count, and any other stream gives -1.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, null);
        // Same octet-stream body construction as uploadFileItem, using the length picked just
        // above.
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"),
            pair.getRight(), pair.getLeft());
        // position is passed as a String and not parsed here, so its meaning and format are up to
        // the service.
        return RESTCallHelper.executeCall(
            bdfsClient.appendUpload(projectId, appendFileId, position, requestBody, accessToken));
    }

    /**
     * 复制文件
     *
     * @param projectId 项目ID
     * @param copyFileRequest 请求
     * @param accessToken token字符串
     * @return
     */
    public List<FileItemDTO> copyFile(String projectId, CopyFileRequest copyFileRequest, String accessToken) {
        // Returns a list, as one copy request can yield several new file items.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.copyFile(projectId, copyFileRequest, accessToken));
    }

    /**
     * 获取上传凭证
     * @param projectId
     * @param parentId
     * @param parentPath
     * @param name
     * @param sourceId
     * @param maxLength
     * @param accessToken
     * @return
     */
    public UploadPolicyResponse getFileItemPolicy(String projectId, String parentId, String parentPath, String name,
                                                  String sourceId, Long maxLength, String accessToken){
        // Returns an UploadPolicyResponse rather than uploading; maxLength is forwarded unchanged
        // to bound the upload the policy allows.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileItemPolicy(projectId, parentId, parentPath, name, sourceId, maxLength, accessToken));
    }

    /**
     * Picks the body length for a stream upload. Examples: size 1024 gives (in, 1024) without
     * reading the stream; null size with a FileInputStream reporting 500 available gives (in,
     * 500); null size with any other stream gives (in, -1). The stream itself is never read,
     * copied or closed here.
     */
    private Pair<InputStream, Long> getInputStreamAndLength(InputStream fileIn, Long size) {
        // An explicit size wins even if it disagrees with what the stream holds.
        if (size != null) {
            return Pair.of(fileIn, size);
        }
        try {
            // available() on a FileInputStream counts the bytes left from the current position, so
            // a stream already partly read yields a smaller length than the full file.
            if (fileIn instanceof FileInputStream) {
                return Pair.of(fileIn, Long.valueOf(fileIn.available()));
            }
            // 使用chunked类型
            return Pair.of(fileIn, -1L);
        } catch (IOException e) {
            // size is null on this path, so when available() throws, the pair carries a null
            // length.
            return Pair.of(fileIn, size);
        }
    }

    /**
     * 获取文件元数据
     * @param projectId
     * @param fileItemId
     * @param path
     * @param withItemSource
     * @param accessToken
     * @return
     */
    public FileItemDTO getFileItemMeta(String projectId, String fileItemId, String path, Boolean withItemSource,
                                       String accessToken) {
        // withItemSource is forwarded as given; unlike getChildrenFileItems, the caller's choice
        // is not overridden.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileItemMeta(projectId, fileItemId, path,
            withItemSource, accessToken));
    }

    /**
     * 获取文件状态
     *
     * @param projectId
     * @param fileItemId
     * @return
     */
    public FileItemUploadStatusBean getFileItemStatus(String projectId, String fileItemId,
                                                      String path, String accessToken) {
        // Reads the upload status through the getFileItemUploadStatus endpoint, by fileItemId or
        // path.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileItemUploadStatus(projectId, fileItemId, path, accessToken));
    }

    /**
     * 获取文件下载地址
     * @param projectId
     * @param fileItemId
     * @param path
     * @param expireTime
     * @param accessToken
     * @return
     */
    public String getDownloadURl(String projectId, String fileItemId, String path, Integer expireTime,
                                 String accessToken) {
        // expireTime is an Integer and is forwarded unchanged, so null lets the service choose;
        // the returned String is the signed URL.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileItemSignedUrl(projectId, fileItemId,
            path, expireTime, accessToken));
    }

    /**
     * 根据fileItemId获取文件路径
     *
     * @param projectId 项目ID
     * @param fileItemId fileItemId
     * @param accessToken accessToken
     * @return 文件路径
     */
    public String getFileItemPathById(String projectId, String fileItemId, String accessToken) {
        // File counterpart of getFolderPathById: same shape, keyed by fileItemId.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileItemPathById(projectId, fileItemId, accessToken));
    }

    /**
     * Sends the whole list of ids in one request and returns a single String from the service.
     */
    public String downloadFiles(String projectId, List<String> fileItemIds, String accessToken) {
        // Token check before the proxy call, as in every request method here.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.downloadFiles(projectId, fileItemIds, accessToken));
    }

    /**
     * 移动文件
     * @param projectId
     * @param moveFileRequest
     * @param accessToken
     * @return
     */
    public List<FileItemDTO> moveFile(String projectId, MoveFileRequest moveFileRequest, String accessToken) {
        // Returns a list, as one move request can cover several file items.
        accessToken = this.validToken(accessToken);

        return RESTCallHelper.executeCall(bdfsClient.moveFile(projectId, moveFileRequest, accessToken));
    }

    /**
     * 重命名文件
     * @param projectId
     * @param updateFileRequest
     * @param accessToken
     * @return
     */
    public FileItemDTO fileRename(String projectId, UpdateFileRequest updateFileRequest, String accessToken) {
        // The rename goes through UpdateFileRequest; new name and target id travel inside it.
        accessToken = this.validToken(accessToken);

        return RESTCallHelper.executeCall(bdfsClient.fileRename(projectId, updateFileRequest, accessToken));
    }

    /**
     * 批量顺序删除
     * @param projectId
     * @param fileItemIds
     * @param accessToken
     */
    public void batchDeleteFileItems(String projectId, List<String> fileItemIds, String accessToken) {
        // All ids go in one request; the doc comment calls the delete sequential, which is carried
        // out remotely, not by a loop here.
        accessToken = this.validToken(accessToken);

        // The value from executeCall is discarded since this method is void; executeCall still
        // runs the call.
        RESTCallHelper.executeCall(bdfsClient.batchDeleteFileItems(projectId, fileItemIds, accessToken));
    }


    /**
     * 初始化分片上传
     * @param projectId
     * @param initMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public InitMultipartUploadDTO initMultipartUpload(@NotNull String projectId, @NotNull InitMultipartUploadRequest initMultipartUploadRequest,
                                                       @NotNull String accessToken) {
        // First step of the project-level multipart flow; the other steps are
        // getMultipartSignedUrl, getSuccessUploadParts, completeMultiPartUpload and
        // abortMultiPartUpload. This class keeps no state between them, so the caller carries the
        // ids. The @NotNull annotations add no runtime check in this method.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
                bdfsClient.initMultipartUpload(projectId, initMultipartUploadRequest, accessToken));
    }

    /**
     * 获取分片上传签名url
     * @param projectId
     * @param multipartSignedUrlRequest
     * @param accessToken
     * @return
     */
    public String getMultipartSignedUrl(@NotNull String projectId, @NotNull MultipartSignedUrlRequest multipartSignedUrlRequest,
                                        @NotNull String accessToken) {
        // Returns one signed URL as a String; part details travel in MultipartSignedUrlRequest, so
        // each part needs its own call.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
                bdfsClient.getMultipartSignedUrl(projectId, multipartSignedUrlRequest, accessToken));
    }


    /**
     * 完成分片上传
     * @param projectId
     * @param completeMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public FileItemDTOV1 completeMultiPartUpload(@NotNull String projectId, @NotNull CompleteMultipartUploadRequest completeMultipartUploadRequest,
                                               @NotNull String accessToken) {
        // The result type is FileItemDTOV1, not FileItemDTO as in the single-shot uploads.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
                bdfsClient.completeMultiPartUpload(projectId, completeMultipartUploadRequest, accessToken));
    }

    /**
     * 取消分片上传
     * @param projectId
     * @param abortMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public String abortMultiPartUpload(@NotNull String projectId, @NotNull AbortMultipartUploadRequest abortMultipartUploadRequest,
                                             @NotNull String accessToken) {
        // Abort returns a String from the service; nothing on this side releases parts or tracks
        // the upload.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
                bdfsClient.abortMultiPartUpload(projectId, abortMultipartUploadRequest, accessToken));
    }

    /**
     * 查询所有历史版本信息
     * @param projectId
     * @param fileItemId
     * @param path
     * @param pageNo
     * @param pageSize
     * @param accessToken
     * @return
     */
    public PagedList<FileItemDTO> getAllVersions(@NotNull String projectId, @NotNull String fileItemId,
                                                 @NotNull String path, Integer pageNo, Integer pageSize,
                                                 @NotNull String accessToken) {
        // pageNo and pageSize are Integer objects forwarded unchanged, so null leaves paging to
        // the service's defaults.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
                bdfsClient.getAllVersions(projectId, fileItemId, path, pageNo, pageSize, accessToken));
    }

    /**
     * 创建新的版本
     * @param fileIn
     * @param projectId
     * @param fileItemId
     * @param path
     * @param name
     * @param length
     * @param sourceId
     * @param accessToken
     * @return
     */
    public FileItemDTO createVersion(@NotNull InputStream fileIn,
                                     @NotNull String projectId,
                                     @NotNull String fileItemId,
                                     String path,
                                     String name,
                                     Long length,
                                     String sourceId,
                                     @NotNull String accessToken) {
        // Same token-then-stream order as uploadFileItem, targeting an existing fileItemId instead
        // of a parent folder.
        accessToken = this.validToken(accessToken);
        // A null length falls back to the stream-based length described at
        // getInputStreamAndLength.
        Pair<InputStream, Long> pair = getInputStreamAndLength(fileIn, length);
        // Octet-stream body built from the stream and the chosen length; -1 marks an unknown
        // length.
        RequestBody requestBody = RESTStreamRequestBody.create(MediaType.parse("application/octet-stream"),
                pair.getRight(), pair.getLeft());
        // As in uploadFileItem, the length argument sent with the call is the caller's original
        // value, not the one derived from the stream.
        return RESTCallHelper.executeCall(bdfsClient.createVersion(projectId, fileItemId,
                path, name, length, sourceId, requestBody, accessToken));
    }

    /**
     * 获取文件的上传凭证
     * @param projectId
     * @param fileItemId
     * @param path
     * @param name
     * @param sourceId
     * @param maxLength
     * @param accessToken
     * @return
     */
    public UploadPolicyResponse getFilePolicy(@NotNull String projectId, @NotNull String fileItemId,
                                            @NotNull String path, String name, String sourceId,
                                            Long maxLength, @NotNull String accessToken){
        // Per-file counterpart of getFileItemPolicy, keyed by fileItemId and path instead of a
        // parent folder.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFilePolicy(projectId, fileItemId, path, name, sourceId,
                maxLength, accessToken));
    }

    /**
     * 获取特定版本的详情
     * @param projectId
     * @param fileId
     * @param withFileSource
     * @param accessToken
     * @return
     */
    public FileItemDTO getVersion(@NotNull String projectId, @NotNull String fileId,
                                               Boolean withFileSource, @NotNull String accessToken) {
        // fileId names one version; withFileSource is forwarded as given, including null.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getVersion(projectId, fileId, withFileSource, accessToken));
    }

    /**
     * 获取特定版本的签名URL
     * @param projectId
     * @param fileId
     * @param expireTime
     * @param accessToken
     * @return
     */
    public String getVersionSignedUrl(@NotNull String projectId, @NotNull String fileId, Integer expireTime, @NotNull String accessToken){
        // expireTime is forwarded unchanged; the result is the signed URL of that version as a
        // String.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getVersionSignedUrl(projectId, fileId, expireTime, accessToken));
    }

    /**
     * 删除版本
     * @param projectId
     * @param fileIds
     * @param accessToken
     * @return
     */
    public String deleteVersion(@NotNull String projectId, @NotNull List<String> fileIds, @NotNull String accessToken) throws SolnofenException {
        // Declares SolnofenException in its signature; several ids can be sent in one call.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.deleteVersion(projectId, fileIds, accessToken));
    }

    /**
     *  根据分片上传的ID查询上传成功的分片
     * @param projectId 项目ID
     * @param id 分片上传的ID
     * @param accessToken accessToken字符
     * @return
     */
    public MultipartUploadSuccessPartListDTO getSuccessUploadParts(@NotNull String projectId, @NotNull String id, @NotNull String accessToken) throws SolnofenException {
        // Queries uploaded parts by the multipart upload id returned from initMultipartUpload,
        // which lets a caller work out which parts are still missing.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getSuccessUploadParts(projectId, id, accessToken));
    }


    /**
     * 初始化分片上传
     * @param projectId
     * @param initMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public InitMultipartUploadDTO initFileMultipartUpload(@NotNull String projectId, @NotNull InitMultipartUploadRequest initMultipartUploadRequest,
                                                       @NotNull String accessToken) {
        // File-level twin of initMultipartUpload: same request and result types, but sent through
        // the proxy's initFileMultipartUpload call, so each flow must use its own set of methods.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.initFileMultipartUpload(projectId, initMultipartUploadRequest, accessToken));
    }

    /**
     * 获取分片上传签名url
     * @param projectId
     * @param multipartSignedUrlRequest
     * @param accessToken
     * @return
     */
    public String getFileMultipartSignedUrl(@NotNull String projectId, @NotNull MultipartSignedUrlRequest multipartSignedUrlRequest,
                                        @NotNull String accessToken) {
        // File-level variant of getMultipartSignedUrl, using the same request type against the
        // file endpoint.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.getFileMultipartSignedUrl(projectId, multipartSignedUrlRequest, accessToken));
    }


    /**
     * 完成分片上传
     * @param projectId
     * @param completeMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public FileItemDTOV1 completeFileMultiPartUpload(@NotNull String projectId, @NotNull CompleteMultipartUploadRequest completeMultipartUploadRequest,
                                                 @NotNull String accessToken) {
        // Completes a file-level multipart upload and returns FileItemDTOV1, like the
        // project-level version.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.completeFileMultiPartUpload(projectId, completeMultipartUploadRequest, accessToken));
    }

    /**
     * 取消分片上传
     * @param projectId
     * @param abortMultipartUploadRequest
     * @param accessToken
     * @return
     */
    public String abortFileMultiPartUpload(@NotNull String projectId, @NotNull AbortMultipartUploadRequest abortMultipartUploadRequest,
                                        @NotNull String accessToken) {
        // Abort for the file-level flow; returns the service's String as is.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(
            bdfsClient.abortFileMultiPartUpload(projectId, abortMultipartUploadRequest, accessToken));
    }

    /**
     *  根据分片上传的ID查询上传成功的分片
     * @param projectId 项目ID
     * @param id 分片上传的ID
     * @param accessToken accessToken字符
     * @return
     */
    public MultipartUploadSuccessPartListDTO getFileSuccessUploadParts(@NotNull String projectId, @NotNull String id, @NotNull String accessToken) throws SolnofenException {
        // File-level counterpart of getSuccessUploadParts, taking the id from
        // initFileMultipartUpload.
        accessToken = this.validToken(accessToken);
        return RESTCallHelper.executeCall(bdfsClient.getFileSuccessUploadParts(projectId, id, accessToken));
    }

}
