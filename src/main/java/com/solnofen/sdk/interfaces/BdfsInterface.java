/*
 * Declares a Retrofit service whose methods each map to one HTTP call against a file-storage
 * backend. The calls cover hubs, projects, folders, file items, append-style uploads, multipart
 * uploads and file versions. Retrofit generates the implementation, and every method returns an
 * unexecuted Call wrapping a RESTResponse. The caller must execute or enqueue that Call and then
 * unwrap the payload. Nothing is shared between calls: each takes the Authorization value as its
 * sign argument, and the ids it returns are passed back as path or query values. The version
 * multipart endpoints under files/multi-part-files mirror the file-items/multi-part-files ones
 * with the same request and response types.
 */
package com.solnofen.sdk.interfaces;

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
import com.solnofen.page.PagedList;
import com.solnofen.sdk.bean.request.CreateFolderRequest;
import com.solnofen.sdk.bean.request.FileItemQueryRequest;
import com.solnofen.sdk.bean.request.ProjectCreateRequest;
import com.solnofen.sdk.bean.response.FileItemUploadStatusBean;
import com.gardevik.paas.foundation.restclient.RESTResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * None of these relative paths starts with a slash, so Retrofit resolves each one against the base
 * URL of the Retrofit instance that builds this interface. A base URL with no trailing slash would
 * drop its last path segment.
 */
public interface BdfsInterface {

	/**
	 * The three prefixes are compile-time constants, which is what lets the annotations below
	 * concatenate them. Turning one into a computed value would stop those annotations from
	 * compiling.
	 */
	public final static String BASE_HUB_URL = "domain/v1/hubs";
	public final static String BASE_PROJECT_URL = BASE_HUB_URL + "/{hubId}/projects";
	/**
	 * File-item routes are keyed only by project, with no hub segment, unlike the project routes
	 * above.
	 */
	public final static String BASE_FILEITEM_URL = "data/v1/projects";

	/* Hub */

	@GET(BASE_HUB_URL)
	Call<RESTResponse<List<HubDTO>>> getHubList(@Query("name") String name, @Query("tenantCode") String code,
			@Query("info") String info, @Query("dateTimeFrom") String dateTimeFrom,
			@Query("dateTimeTo") String dateTimeTo, @Header("Authorization") String sign);

	/**
	 * The hub id here is a Long while the project methods take String ids. Retrofit writes either
	 * one into the path through its string form.
	 */
	@GET(BASE_HUB_URL + "/{hubId}")
	Call<RESTResponse<HubDTO>> getHubMeta(@Path("hubId") Long hubId, @Header("Authorization") String sign);

	/* Project */

	@POST(BASE_PROJECT_URL)
	Call<RESTResponse<ProjectDTO>> createProject(@Path("hubId") String hubId,
			@Body ProjectCreateRequest projectCreateReq, @Header("Authorization") String sign);

	/**
	 * Retrofit leaves a null name or useFuzzySearch out of the query string entirely rather than
	 * sending an empty value.
	 */
	@GET(BASE_PROJECT_URL)
	Call<RESTResponse<List<ProjectDTO>>> getProjectList(@Path("hubId") String hubId, @Query("name") String name,
			@Query("useFuzzySearch") Boolean useFuzzySearch, @Header("Authorization") String sign);

	/**
	 * A null hubId or projectId makes Retrofit throw when it builds the request, because path
	 * values may not be null.
	 */
	@GET(BASE_PROJECT_URL + "/{projectId}")
	Call<RESTResponse<ProjectDTO>> getProjectMeta(@Path("hubId") String hubId, @Path("projectId") String projectId,
			@Header("Authorization") String sign);

	/**
	 * Returns the ProjectDTO payload type, the same as the read and update calls.
	 */
	@DELETE(BASE_PROJECT_URL + "/{projectId}")
	Call<RESTResponse<ProjectDTO>> deleteProject(@Path("hubId") String hubId, @Path("projectId") String projectId,
			@Header("Authorization") String sign);

	/**
	 * PATCH sends the UpdateProjectRequest as the JSON body, using whichever converter the
	 * Retrofit instance was built with.
	 */
	@PATCH(BASE_PROJECT_URL + "/{projectId}")
	Call<RESTResponse<ProjectDTO>> updateProject(@Path("hubId") String hubId, @Path("projectId") String projectId,
			@Body UpdateProjectRequest projectCreate, @Header("Authorization") String sign);

	@GET("v1/domain/hubs/{hub-id}/projects/{project-id}/root-folder")
	Call<RESTResponse<FileItemWithPathDTO>> getProjectRootFolderInfo(@Path("hub-id") String hubId,
			@Path("project-id") String projectId, @Header("Authorization") String sign);

	/* FileItem */

	@POST(BASE_FILEITEM_URL + "/{projectId}/folders")
	Call<RESTResponse<FileItemDTO>> createFolder(@Path("projectId") String projectId,
			@Body CreateFolderRequest folderCreate, @Header("Authorization") String sign);

	/**
	 * Both folderId and path are optional query values. A null one is omitted, so the caller can
	 * identify the folder by either one.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/folders")
	Call<RESTResponse<FileItemDTO>> getFolder(@Path("projectId") String projectId,
			@Query("folderId") String folderId, @Query("path") String path, @Header("Authorization") String sign);

	/**
	 * A listing that is sent as POST so the query criteria can travel in the body. The result is
	 * paged.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/folders/contents")
	Call<RESTResponse<PagedList<FileItemDTO>>> getChildrenFileItems(@Path("projectId") String projectId,
			@Body FileItemQueryRequest fileItemQuery, @Header("Authorization") String sign);

	/**
	 * Returns the folder's path as a bare String payload.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/folders/{folderId}/path")
	Call<RESTResponse<String>> getFolderPathById(@Path("projectId") String projectId,
			@Path("folderId") String folderId, @Header("Authorization") String sign);

	/**
	 * Looks up by folderId in the path, unlike getFolder, which takes it as a query value.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/folders/{folderId}/parent")
	Call<RESTResponse<FileItemDTO>> getParent(@Path("projectId") String projectId, @Path("folderId") String folderId,
			@Header("Authorization") String sign);

	/**
	 * The folder to change travels inside the UpdateFolderRequest body, since the URL carries only
	 * the project.
	 */
	@PATCH(BASE_FILEITEM_URL + "/{projectId}/folders")
	Call<RESTResponse<FileItemDTO>> updateFolder(@Path("projectId") String projectId,
			@Body UpdateFolderRequest folderUpdate, @Header("Authorization") String sign);

	/**
	 * Like getFolder, the target may be given by folderId, by path or both, and null values are
	 * dropped from the query.
	 */
	@DELETE(BASE_FILEITEM_URL + "/{projectId}/folders")
	Call<RESTResponse<String>> deleteFolder(@Path("projectId") String projectId, @Query("folderId") String folderId,
			@Query("path") String path, @Header("Authorization") String sign);

	/**
	 * The file bytes go as the raw RequestBody, while name, parent, sourceId and length travel as
	 * query parameters. The caller therefore supplies length separately from the body.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/fileItems")
	Call<RESTResponse<FileItemDTO>> uploadFileItem(@Path("projectId") String projectId,
			@Query("parentId") String parentId, @Query("parentPath") String parentPath, @Query("name") String name,
			@Query("sourceId") String sourceId, @Query("length") Long length, @Body RequestBody file,
			@Header("Authorization") String sign);

	/**
	 * Has no body. The source url and etag are sent as query values, which Retrofit URL-encodes by
	 * default.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/fileItems/sourceUrl")
	Call<RESTResponse<FileItemDTO>> uploadByUrl(@Path("projectId") String projectId,
			@Query("parentId") String parentId, @Query("parentPath") String parentPath, @Query("name") String name,
			@Query("sourceId") String sourceId, @Query("url") String fileUrl, @Query("etag") String etag,
			@Query("maxLength") Long maxLength, @Header("Authorization") String sign);

	/**
	 * Creates the append-file record without sending any bytes. This call, getAppendFile and
	 * appendUpload all return FileItemAppendFileDTO.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/fileItems/appendFile")
	Call<RESTResponse<FileItemAppendFileDTO>> createAppendFile(@Path("projectId") String projectId,
			@Query("parentId") String parentId, @Query("parentPath") String parentPath, @Query("name") String name,
			@Query("length") Long length, @Query("sourceId") String sourceId,
			@Header("Authorization") String sign);

	/**
	 * Reads the append file's state by appendFileId, the same key appendUpload takes.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/appendFile")
	Call<RESTResponse<FileItemAppendFileDTO>> getAppendFile(@Path("projectId") String projectId,
			@Query("appendFileId") String appendFileId, @Header("Authorization") String sign);

	/**
	 * Sends one chunk as the body. The position is passed as a String query value, so the caller
	 * formats the offset itself.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/fileItems/appendUpload")
	Call<RESTResponse<FileItemAppendFileDTO>> appendUpload(@Path("projectId") String projectId,
			@Query("appendFileId") String appendFileId, @Query("position") String position,
			@Body RequestBody file, @Header("Authorization") String sign);

	/**
	 * Returns a list, since one copy request can yield several file items.
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/fileItems/copyItem")
	Call<RESTResponse<List<FileItemDTO>>> copyFile(@Path("projectId") String projectId,
			@Body CopyFileRequest copyFileRequest, @Header("Authorization") String sign);

	/**
	 * Returns an UploadPolicyResponse for a file identified by parent and name, with maxLength
	 * bounding the size; no bytes are sent here.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/policy")
	Call<RESTResponse<UploadPolicyResponse>> getFileItemPolicy(@Path("projectId") String projectId,
			@Query("parentId") String parentId, @Query("parentPath") String parentPath, @Query("name") String name,
			@Query("sourceId") String sourceId, @Query("maxLength") Long maxLength,
			@Header("Authorization") String sign);

	/**
	 * Retrofit omits a null withItemSource from the query string.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/meta")
	Call<RESTResponse<FileItemDTO>> getFileItemMeta(@Path("projectId") String projectId,
			@Query("fileItemId") String fileItemId, @Query("path") String path,
			@Query("withItemSource") Boolean withItemSource, @Header("Authorization") String sign);

	/**
	 * Keyed the same way as getFileItemMeta, by fileItemId or path, but returns the upload-status
	 * bean instead.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/status")
	Call<RESTResponse<FileItemUploadStatusBean>> getFileItemUploadStatus(@Path("projectId") String projectId,
			@Query("fileItemId") String fileItemId, @Query("path") String path,
			@Header("Authorization") String sign);

	/**
	 * expireTime is an Integer; a null one is left out of the request.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/downloadUrl")
	Call<RESTResponse<String>> getFileItemSignedUrl(@Path("projectId") String projectId,
			@Query("fileItemId") String fileItemId, @Query("path") String path, @Query("expireTime") Integer time,
			@Header("Authorization") String sign);

	/**
	 * The file-item counterpart of getFolderPathById, under fileItems/{fileItemId}/fileItemsPath.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/{fileItemId}/fileItemsPath")
	Call<RESTResponse<String>> getFileItemPathById(@Path("projectId") String projectId,
			@Path("fileItemId") String fileItemId, @Header("Authorization") String sign);

	/**
	 * Retrofit expands an Iterable query value into a repeated parameter. For example, ids a and b
	 * become fileItemIds=a&fileItemIds=b.
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/downloadZip")
	Call<RESTResponse<String>> downloadFiles(@Path("projectId") String projectId,
			@Query(value = "fileItemIds") List<String> fileItemIds, @Header("Authorization") String sign);

	/**
	 * Returns a list because a MoveFileRequest can move several items.
	 */
	@PATCH(BASE_FILEITEM_URL + "/{projectId}/fileItems/moveItem")
	Call<RESTResponse<List<FileItemDTO>>> moveFile(@Path("projectId") String projectId,
			@Body MoveFileRequest moveRequest, @Header("Authorization") String sign);

	/**
	 * Shares the PATCH fileItems route with nothing else. The changed name travels in the
	 * UpdateFileRequest body.
	 */
	@PATCH(BASE_FILEITEM_URL + "/{projectId}/fileItems")
	Call<RESTResponse<FileItemDTO>> fileRename(@Path("projectId") String projectId,
			@Body UpdateFileRequest renameRequest, @Header("Authorization") String sign);

	@retrofit2.http.HTTP(method = "DELETE", path = BASE_FILEITEM_URL + "/{projectId}/fileItems", hasBody = true)
	Call<RESTResponse<Object>> batchDeleteFileItems(@Path("projectId") String projectId,
			@Body List<String> fileItemIds, @Header("Authorization") String sign);

	/**
	 * Opens a multipart upload and returns an InitMultipartUploadDTO. The three calls below reuse
	 * the same multi-part-files route and project id.
	 */
	@POST("v1/data/projects/{project-id}/file-items/multi-part-files")
	Call<RESTResponse<InitMultipartUploadDTO>> initMultipartUpload(@Path("project-id") String projectId,
            @Body InitMultipartUploadRequest initMultipartUploadRequest,@Header("Authorization") String sign);

	/**
	 * Each call returns one signed URL as a String, built from the part described in the
	 * MultipartSignedUrlRequest.
	 */
	@POST("v1/data/projects/{project-id}/file-items/multi-part-files/signed-url")
	Call<RESTResponse<String>> getMultipartSignedUrl(@Path("project-id") String projectId,
																	@Body MultipartSignedUrlRequest request, @Header("Authorization") String sign);

	/**
	 * Merging returns FileItemDTOV1 rather than FileItemDTO, so callers need the v1 type to read
	 * the result.
	 */
	@POST("v1/data/projects/{project-id}/file-items/multi-part-files/merge")
	Call<RESTResponse<FileItemDTOV1>> completeMultiPartUpload(@Path("project-id") String projectId,
															  @Body CompleteMultipartUploadRequest request, @Header("Authorization") String sign);

	/**
	 * Sent as POST to an abort sub-path rather than as DELETE, with the upload to cancel described
	 * in the body.
	 */
	@POST("v1/data/projects/{project-id}/file-items/multi-part-files/abort")
	Call<RESTResponse<String>> abortMultiPartUpload(@Path("project-id") String projectId,
												    @Body AbortMultipartUploadRequest abortMultipartUploadRequest, @Header("Authorization") String sign);

	/**
	 * 获取文件的所有版本
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/fileItems/files")
	Call<RESTResponse<PagedList<FileItemDTO>>> getAllVersions(@Path("projectId") String projectId,
															  @Query("fileItemId") String fileItemId, @Query("path") String path,
															  @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize,
															  @Header("Authorization") String sign);

	/**
	 * 创建新版本
	 */
	@POST(BASE_FILEITEM_URL + "/{projectId}/files")
	Call<RESTResponse<FileItemDTO>> createVersion(@Path("projectId") String projectId,
												  @Query("fileItemId") String fileItemId, @Query("path") String path,
												  @Query("name") String name,
												  @Query("length") Long length, @Query("sourceId") String sourceId,
												  @Body RequestBody file, @Header("Authorization") String sign);

	/**
	 * 获取文件版本上传策略
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/files/policy")
	Call<RESTResponse<UploadPolicyResponse>> getFilePolicy(@Path("projectId") String projectId,
														   @Query("fileItemId") String fileItemId,
														   @Query("path") String path,
														   @Query("name") String name,
														   @Query("sourceId") String sourceId, @Query("maxLength") Long maxLength,
														   @Header("Authorization") String sign);

	/**
	 * 获取版本meta
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/files/{fileId}/meta")
	Call<RESTResponse<FileItemDTO>> getVersion(@Path("projectId") String projectId,
											   @Path("fileId") String fileId,
											   @Query("withFileSource") Boolean withFileSource,
											   @Header("Authorization") String sign);
	/**
	 * 获取版本下载地址
	 */
	@GET(BASE_FILEITEM_URL + "/{projectId}/files/{fileId}/downloadUrl")
	Call<RESTResponse<String>> getVersionSignedUrl(@Path("projectId") String projectId,
													  @Path("fileId") String fileId,
													  @Query("expireTime") Integer time,
													  @Header("Authorization") String sign);

	/**
	 * 删除版本
	 */
	@retrofit2.http.HTTP(method = "DELETE", path = BASE_FILEITEM_URL + "/{projectId}/files", hasBody = true)
	Call<RESTResponse<String>> deleteVersion(@Path("projectId") String projectId,
											 @Body List<String> fileIds,
											 @Header("Authorization") String sign);

	/**
	 * 获取文件中已成功上传的片信息
	 */
	@GET("v1/data/projects/{project-id}/file-items/multi-part-files/upload-parts")
	Call<RESTResponse<MultipartUploadSuccessPartListDTO>> getSuccessUploadParts(@Path("project-id") String projectId,
														@Query("id") String retransformTaskId,
														@Header("Authorization") String sign);

	// ======版本分片上传======
	/**
	 * 初始化文件版本分片上传请求
	 */
	@POST("v1/data/projects/{project-id}/files/multi-part-files")
		Call<RESTResponse<InitMultipartUploadDTO>> initFileMultipartUpload(@Path("project-id") String projectId,
		@Body InitMultipartUploadRequest initMultipartUploadRequest,@Header("Authorization") String sign);

	/**
	 * 获取文件版本分片的分片上传请求签名
	 */
	@POST("v1/data/projects/{project-id}/files/multi-part-files/signed-url")
	Call<RESTResponse<String>> getFileMultipartSignedUrl(@Path("project-id") String projectId,
			@Body MultipartSignedUrlRequest request, @Header("Authorization") String sign);

	/**
	 * 合并文件版本分片
	 */
	@POST("v1/data/projects/{project-id}/files/multi-part-files/merge")
	Call<RESTResponse<FileItemDTOV1>> completeFileMultiPartUpload(@Path("project-id") String projectId,
			@Body CompleteMultipartUploadRequest request, @Header("Authorization") String sign);

	/**
	 * 取消版本分片上传
	 */
	@POST("v1/data/projects/{project-id}/files/multi-part-files/abort")
	Call<RESTResponse<String>> abortFileMultiPartUpload(@Path("project-id") String projectId,
			@Body AbortMultipartUploadRequest abortMultipartUploadRequest, @Header("Authorization") String sign);

	/**
	 * 获取版本文件中已成功上传的片信息
	 */
	@GET("v1/data/projects/{project-id}/files/multi-part-files/upload-parts")
	Call<RESTResponse<MultipartUploadSuccessPartListDTO>> getFileSuccessUploadParts(@Path("project-id") String projectId,
			@Query("id") String retransformTaskId, @Header("Authorization") String sign);

}
