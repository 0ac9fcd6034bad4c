/*
 * Exposes hub, project, folder, file, version and upload operations of one remote host as instance
 * methods, each a single pass-through to a BdfsClient obtained in the constructor. The host comes
 * from Endpoint.getBdfsHost, and the optional Config goes to BdfsClient.getBdfsClient; both are
 * read only once. On each call, control runs from the caller to AccessTokenService.getAccessToken,
 * then to the matching BdfsClient method, and the client's result or SolnofenException comes
 * straight back. The two fields are the only shared state. No order of calls is enforced here, so
 * multi-step flows such as append or multipart uploads depend on the caller passing the right ids
 * between steps.
 */
package com.solnofen.sdk.service;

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
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.bean.response.FileItemUploadStatusBean;
import com.solnofen.sdk.client.BdfsClient;
import com.solnofen.sdk.config.Config;
import com.solnofen.sdk.config.Endpoint;

import java.io.InputStream;
import java.util.List;

/**
 * Thin facade over BdfsClient. Every method forwards its arguments unchanged and appends an access
 * token fetched from AccessTokenService at call time. Nothing is validated, cached or retried
 * here, so nulls and SolnofenExceptions reach the client or the caller as they are.
 */
public class BdfsService {
    /**
     * Client bound to the host and config chosen in the constructor; every method forwards through
     * it, so replacing it changes where all calls go.
     */
    private BdfsClient bdfsClient;
    /**
     * Stored, not the token itself: getAccessToken is invoked on every forwarded call, so whatever
     * token it returns at that moment is the one sent.
     */
    private AccessTokenService accessTokenService;

    /**
     * Convenience form that passes a null Config on to the three-argument constructor; how a null
     * config is handled is left to BdfsClient.getBdfsClient.
     */
    public BdfsService(Endpoint endpoint, AccessTokenService accessTokenService) {
        this(endpoint,null,accessTokenService);
    }

    /**
     * endpoint must be non-null because getBdfsHost is called on it at once, while config may be
     * null. accessTokenService is stored without a check, so a null one fails only later, with a
     * NullPointerException on the first forwarded call.
     */
    public BdfsService(Endpoint endpoint,Config config, AccessTokenService accessTokenService) {
        this.bdfsClient = BdfsClient.getBdfsClient(endpoint.getBdfsHost(),config);
        this.accessTokenService = accessTokenService;
    }


    /**
     * 获取hub列表
     */
    public List<HubDTO> getHubList(String name, String tenantCode, String info, String dateTimeFrom, String dateTimeTo) throws SolnofenException {
        // Java evaluates arguments left to right, so the token is fetched just before the client
        // call, and if getAccessToken throws, the client is never reached. The five String filters
        // are passed as given, and their format and the meaning of null are decided beyond this
        // class.
        return bdfsClient.getHubList(name,tenantCode,info,dateTimeFrom,dateTimeTo,accessTokenService.getAccessToken());
    }

    /**
     * 获取hub元信息
     */
    public HubDTO getHubMeta(Long hubId) throws SolnofenException {
        // hubId is a Long here, but the project methods below take hubId as a String, so a caller
        // holding one form must convert it.
        return bdfsClient.getHubMeta(hubId,accessTokenService.getAccessToken());
    }

    /**
     * 创建项目空间
     */
    public ProjectDTO createProject(String hubId, ProjectCreateRequest request) throws SolnofenException {
        // The request object is handed over as is; hubId and the token travel beside it, not
        // inside it.
        return bdfsClient.createProject(hubId, request,accessTokenService.getAccessToken());
    }

    /**
     * 根据hubId获取项目空间列表
     */
    public List<ProjectDTO> getProjectList(String hubId, String name, Boolean useFuzzySearch) throws SolnofenException {
        // useFuzzySearch is a boxed Boolean, so null can be passed and reaches the client
        // unchanged.
        return bdfsClient.getProjectList(hubId, name, useFuzzySearch, accessTokenService.getAccessToken());
    }

    /**
     * 根据projectId获取项目空间元信息
     */
    public ProjectDTO getProjectMeta(String hubId, String projectId) throws SolnofenException {
        return bdfsClient.getProjectMeta(hubId, projectId, accessTokenService.getAccessToken());
    }

    /**
     * 根据projectId删除项目空间
     */
    public ProjectDTO deleteProject(String hubId, String projectId) throws SolnofenException {
        // Returns the client's ProjectDTO rather than a status String, unlike deleteFolder and
        // deleteVersion.
        return bdfsClient.deleteProject(hubId, projectId, accessTokenService.getAccessToken());
    }

    /**
     * 更新项目空间信息
     */
    public ProjectDTO updateProject(String hubId, String projectId, UpdateProjectRequest updateProjectReq) throws SolnofenException {
        return bdfsClient.updateProject(hubId, projectId, updateProjectReq, accessTokenService.getAccessToken());
    }

    /**
     * 根据projectId获取项目空间根目录信息
     */
    public FileItemWithPathDTO getProjectRootFolderInfo(String hubId, String projectId) throws SolnofenException {
        // From here on, the folder and file methods take only projectId and no hubId.
        return bdfsClient.getProjectRootFolderInfo(hubId, projectId, accessTokenService.getAccessToken());
    }

    /**
     * 创建文件夹
     */
    public FileItemDTO createFolder(String projectId, CreateFolderRequest createFolderRequest) throws SolnofenException {
        return bdfsClient.createFolder(projectId, createFolderRequest, accessTokenService.getAccessToken());
    }

    /**
     * 获取文件夹
     */
    public FileItemDTO getFolder(String projectId, String folderId, String path) throws SolnofenException {
        // Both folderId and path are forwarded; which one counts when both or neither are set is
        // not decided in this class.
        return bdfsClient.getFolder(projectId, folderId, path, accessTokenService.getAccessToken());
    }

    /**
     * 获取文件夹下的文件/文件夹列表
     */
    public PagedList<FileItemDTO> getChildrenFileItems(String projectId, FileItemQueryRequest fileItemQueryRequest) throws
            SolnofenException {
        // No separate page number or size is taken here, and the PagedList is returned exactly as
        // the client builds it.
        return bdfsClient.getChildrenFileItems(projectId, fileItemQueryRequest, accessTokenService.getAccessToken());
    }

    /**
     * 根据folderId获取path
     */
    public String getFolderPathById(String projectId, String folderId) throws SolnofenException {
        return bdfsClient.getFolderPathById(projectId, folderId, accessTokenService.getAccessToken());
    }

    /**
     * 获取父文件夹
     */
    public FileItemDTO getParent(String projectId, String folderId) throws SolnofenException {
        return bdfsClient.getParent(projectId, folderId, accessTokenService.getAccessToken());
    }

    /**
     * 更新文件/文件夹信息
     */
    public FileItemDTO updateFolder(String projectId, UpdateFolderRequest updateFolderReq) throws SolnofenException {
        // The update target is described only by updateFolderReq; projectId and the token are the
        // only other values sent.
        return bdfsClient.updateFolder(projectId, updateFolderReq, accessTokenService.getAccessToken());
    }

    /**
     * 删除文件/文件夹
     */
    public String deleteFolder(String projectId, String folderId, String path) throws SolnofenException {
        // Identifies the item by folderId or path, as getFolder does, and returns the client's
        // String result unchanged.
        return bdfsClient.deleteFolder(projectId, folderId, path, accessTokenService.getAccessToken());
    }

    /**
     * 上传文件
     */
    public FileItemDTO uploadFileItem(InputStream fileIn, String projectId, String parentId, String parentPath, String name,
                                      Long length, String sourceId) throws SolnofenException {
        // fileIn is handed to the client without being read or closed by this method. length is a
        // separate boxed Long, so the stream and the declared length are not checked against each
        // other here.
        return bdfsClient.uploadFileItem(fileIn, projectId, parentId, parentPath, name, length, sourceId, accessTokenService.getAccessToken());
    }

    /**
     * 通过URL上传文件
     */
    public FileItemDTO uploadByUrl(String projectId, String parentId, String parentPath, String name, String sourceId,
                                   String url, String etag, Long maxLength) throws SolnofenException {
        // Takes no InputStream: url, etag and maxLength are forwarded as plain values alongside
        // the target location.
        return bdfsClient.uploadByUrl(projectId, parentId, parentPath, name, sourceId, url, etag, maxLength, accessTokenService.getAccessToken());
    }

    /**
     * 创建追加文件
     */
    public FileItemAppendFileDTO createAppendFile(String projectId, String parentId, String parentPath, String name,
                                                  Long length, String sourceId) throws SolnofenException {
        // getAppendFile and appendUpload take an appendFileId, so the caller must keep the
        // identifier of the append file created here; this class keeps none.
        return bdfsClient.createAppendFile(projectId, parentId, parentPath, name, length, sourceId, accessTokenService.getAccessToken());
    }

    /**
     * 获取追加文件详情
     */
    public FileItemAppendFileDTO getAppendFile(String projectId, String appendFileId) throws SolnofenException {
        return bdfsClient.getAppendFile(projectId, appendFileId, accessTokenService.getAccessToken());
    }

    /**
     * 追加文件上传
     */
    public FileItemAppendFileDTO appendUpload(InputStream fileIn, String projectId, String appendFileId,
                                              String position) throws SolnofenException {
        // position is a String passed unchanged; this class neither parses it nor compares it with
        // the stream, so choosing the right offset is left to the caller.
        return bdfsClient.appendUpload(fileIn, projectId, appendFileId, position, accessTokenService.getAccessToken());
    }

    /**
     * 复制文件
     */
    public List<FileItemDTO> copyFile(String projectId, CopyFileRequest copyFileRequest) throws SolnofenException {
        // Both copyFile and moveFile return a List, so one request can yield several FileItemDTOs.
        return bdfsClient.copyFile(projectId, copyFileRequest, accessTokenService.getAccessToken());
    }

    /**
     * 获取上传签名
     */
    public UploadPolicyResponse getFileItemPolicy(String projectId, String parentId, String parentPath, String name,
                                               String sourceId, Long maxLength) throws SolnofenException {
        // Returns an UploadPolicyResponse instead of uploading anything. getFilePolicy below has
        // the same shape for a new version, keyed by fileItemId and path instead of parentId and
        // parentPath.
        return bdfsClient.getFileItemPolicy(projectId, parentId, parentPath, name, sourceId, maxLength, accessTokenService.getAccessToken());
    }

    /**
     * 获取文件或文件夹信息
     */
    public FileItemDTO getFileItemMeta(String projectId, String fileItemId, String path, Boolean withItemSource) throws SolnofenException {
        // withItemSource is a boxed Boolean and may be null.
        return bdfsClient.getFileItemMeta(projectId, fileItemId, path, withItemSource, accessTokenService.getAccessToken());
    }

    /**
     * 获取文件或文件夹状态
     */
    public FileItemUploadStatusBean getFileItemStatus(String projectId, String fileItemId, String path) throws SolnofenException {
        return bdfsClient.getFileItemStatus(projectId, fileItemId, path, accessTokenService.getAccessToken());
    }

    /**
     * 获取文件下载链接
     */
    public String getDownloadURl(String projectId, String fileItemId, String path, Integer expireTime) throws SolnofenException {
        // expireTime is a boxed Integer forwarded unchanged; its unit and any bounds are not
        // checked here.
        return bdfsClient.getDownloadURl(projectId, fileItemId, path, expireTime, accessTokenService.getAccessToken());
    }

    /**
     * 根据fileItemId获取path
     */
    public String getFileItemPathById(String projectId, String fileItemId) throws SolnofenException {
        return bdfsClient.getFileItemPathById(projectId, fileItemId, accessTokenService.getAccessToken());
    }

    /**
     * 批量下载
     */
    public String downloadFiles(String projectId, List<String> fileItemIds) throws SolnofenException {
        // Returns a single String for the whole list of fileItemIds; an empty or null list reaches
        // the client unchanged.
        return bdfsClient.downloadFiles(projectId, fileItemIds, accessTokenService.getAccessToken());
    }

    /**
     * 移动文件
     */
    public List<FileItemDTO> moveFile(String projectId, MoveFileRequest moveFileRequest) throws SolnofenException {
        return bdfsClient.moveFile(projectId, moveFileRequest, accessTokenService.getAccessToken());
    }

    /**
     * 文件重命名
     */
    public FileItemDTO fileRename(String projectId, UpdateFileRequest updateFileRequest) throws SolnofenException {
        return bdfsClient.fileRename(projectId, updateFileRequest, accessTokenService.getAccessToken());
    }

    /**
     * 批量删除文件/文件夹
     */
    public void batchDeleteFileItems(String projectId, List<String> fileItemIds) throws SolnofenException {
        // Declared void, so no client result is passed back, and success shows only as the absence
        // of a SolnofenException.
        bdfsClient.batchDeleteFileItems(projectId, fileItemIds, accessTokenService.getAccessToken());
    }

    /**
     * 初始化分片上传文件
     */
    public InitMultipartUploadDTO initMultipartUpload(String projectId,
                                                      InitMultipartUploadRequest initMultipartUploadRequest)
            throws SolnofenException {
        // Starts the multipart flow for a new file. Nothing from the returned
        // InitMultipartUploadDTO is kept here, so the later steps (getMultipartSignedUrl,
        // completeMultiPartUpload, abortMultiPartUpload, getSuccessUploadParts) see only what the
        // caller puts into their arguments.
        return bdfsClient.initMultipartUpload(projectId, initMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 获取分片上传签名URL
     */
    public String getMultipartSignedUrl(String projectId, MultipartSignedUrlRequest multipartSignedUrlRequest)
            throws SolnofenException {
        // Returns one signed URL String per call; the part being signed is described only by
        // multipartSignedUrlRequest.
        return bdfsClient.getMultipartSignedUrl(projectId, multipartSignedUrlRequest, accessTokenService.getAccessToken());
    }

    /**
     * 完成分片上传
     */
    public FileItemDTOV1 completeMultiPartUpload(String projectId,
                                                 CompleteMultipartUploadRequest completeMultipartUploadRequest)
            throws SolnofenException {
        // complete and abort both end the flow started at initMultipartUpload. This class does not
        // stop a caller from calling both, or either one twice.
        return bdfsClient.completeMultiPartUpload(projectId, completeMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 中断分片上传
     */
    public String abortMultiPartUpload(String projectId,
                                       AbortMultipartUploadRequest abortMultipartUploadRequest)
            throws SolnofenException {
        return bdfsClient.abortMultiPartUpload(projectId, abortMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 分页查询所有版本
     */
    public PagedList<FileItemDTO> getAllVersions(String projectId, String fileItemId, String path, Integer pageNo, Integer pageSize) throws SolnofenException {
        // pageNo and pageSize are boxed Integers and may be null; they go to the client unchanged,
        // with no range check here.
        return bdfsClient.getAllVersions(projectId, fileItemId, path, pageNo, pageSize, accessTokenService.getAccessToken());
    }

    /**
     * 上传新的版本
     */
    public FileItemDTO createVersion(InputStream fileIn, String projectId, String fileItemId, String path, String name, Long length, String sourceId) throws SolnofenException {
        // Same parameter shape as uploadFileItem, but it addresses an existing item by fileItemId
        // or path instead of a parent folder.
        return bdfsClient.createVersion(fileIn, projectId, fileItemId, path, name, length, sourceId, accessTokenService.getAccessToken());
    }

    /**
     * 获取新版本上传签名
     */
    public UploadPolicyResponse getFilePolicy(String projectId, String fileItemId, String path, String name, String sourceId, Long maxLength) throws SolnofenException {
        return bdfsClient.getFilePolicy(projectId, fileItemId, path, name, sourceId, maxLength, accessTokenService.getAccessToken());
    }

    /**
     * 获取版本信息
     */
    public FileItemDTO getVersion(String projectId, String fileId, Boolean withFileSource) throws SolnofenException {
        // Takes fileId, a different identifier from the fileItemId used by getAllVersions and
        // createVersion; getVersionSignedUrl and deleteVersion take fileId too.
        return bdfsClient.getVersion(projectId, fileId, withFileSource, accessTokenService.getAccessToken());
    }

    /**
     * 获取版本下载签名URL
     */
    public String getVersionSignedUrl(String projectId, String fileId, Integer expireTime) throws SolnofenException {
        return bdfsClient.getVersionSignedUrl(projectId, fileId, expireTime, accessTokenService.getAccessToken());
    }

    /**
     * 删除版本
     */
    public String deleteVersion(String projectId, List<String> fileIds) throws SolnofenException {
        // Accepts a list of fileIds in one call and returns a single String for all of them.
        return bdfsClient.deleteVersion(projectId, fileIds, accessTokenService.getAccessToken());
    }

    /**
     * 查询所有上传成功的分片信息
     */
    public MultipartUploadSuccessPartListDTO getSuccessUploadParts(String projectId, String id)
            throws SolnofenException {
        // id is a plain String, so an id from the new-version flow also compiles here and is sent
        // to the new-file client method.
        return bdfsClient.getSuccessUploadParts(projectId, id, accessTokenService.getAccessToken());
    }

    /**
     * 初始化新版本分片上传文件
     */
    public InitMultipartUploadDTO initFileMultipartUpload(String projectId,
                                                      InitMultipartUploadRequest initMultipartUploadRequest)
            throws SolnofenException {
        // Takes the same request and response types as initMultipartUpload but routes to
        // initFileMultipartUpload. The types do not keep the two families apart, so each flow must
        // stay within its own set of methods.
        return bdfsClient.initFileMultipartUpload(projectId, initMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 获取新版本分片上传签名URL
     */
    public String getFileMultipartSignedUrl(String projectId, MultipartSignedUrlRequest multipartSignedUrlRequest)
            throws SolnofenException {
        // New-version counterpart of getMultipartSignedUrl, taking the same
        // MultipartSignedUrlRequest type.
        return bdfsClient.getFileMultipartSignedUrl(projectId, multipartSignedUrlRequest, accessTokenService.getAccessToken());
    }

    /**
     * 完成新版本分片上传
     */
    public FileItemDTOV1 completeFileMultiPartUpload(String projectId,
                                                 CompleteMultipartUploadRequest completeMultipartUploadRequest)
            throws SolnofenException {
        // Ends the new-version flow begun at initFileMultipartUpload, and returns the same
        // FileItemDTOV1 type as completeMultiPartUpload.
        return bdfsClient.completeFileMultiPartUpload(projectId, completeMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 中断新版本分片上传
     */
    public String abortFileMultiPartUpload(String projectId,
                                       AbortMultipartUploadRequest abortMultipartUploadRequest)
            throws SolnofenException {
        return bdfsClient.abortFileMultiPartUpload(projectId, abortMultipartUploadRequest, accessTokenService.getAccessToken());
    }

    /**
     * 查询新版本所有上传成功的分片信息
     */
    public MultipartUploadSuccessPartListDTO getFileSuccessUploadParts(String projectId, String id)
            throws SolnofenException {
        // New-version counterpart of getSuccessUploadParts; the id is forwarded unchanged.
        return bdfsClient.getFileSuccessUploadParts(projectId, id, accessTokenService.getAccessToken());
    }
}
