/*
 * Turns a BatchModelIdResponse into two maps, successes and failures, keyed by ID category names
 * such as "fileIds" or "sceneIds". The constructor builds an anonymous subclass of the inner
 * processor and hands it this object's own maps. The processor then calls processIds once per
 * category with that category's pair of getters from the batch result. A category gets a key only
 * on the side where its map is non-empty.
 */
package com.solnofen.api.bean.response;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import lombok.Data;
import org.apache.commons.collections4.MapUtils;

/**
 * BatchTask操作后统一响应类
 */
@Data
public class BatchTaskResponse {

    /**
     * Initialised before the constructor body runs, so the processor receives non-null maps and
     * every put lands directly in these fields.
     */
    private Map<String, Object> successes = new HashMap<>();
    private Map<String, Object> failures = new HashMap<>();

    public BatchTaskResponse(BatchModelIdResponse batchModelIdResponse) {
        new BatchModelIdResponseProcessor(this.successes, this.failures) {
            @Override
            public void processResponse(BatchModelIdResponse batchModelIdResponse) {
                super.processIds("fileIds", batchModelIdResponse::getSuccessFileIds, batchModelIdResponse::getFailureFileIds);
                super.processIds("integrateIds", batchModelIdResponse::getSuccessIntegrateIds, batchModelIdResponse::getFailureIntegrateIds);
                super.processIds("compareIds", batchModelIdResponse::getSuccessCompareIds, batchModelIdResponse::getFailureCompareIds);
                super.processIds("submodelIds", batchModelIdResponse::getSuccessSubmodelIds, batchModelIdResponse::getFailureSubmodelIds);
                super.processIds("sceneIds", batchModelIdResponse::getSuccessSceneIds, batchModelIdResponse::getFailureSceneIds);
                super.processIds("clashDetectiveIds", batchModelIdResponse::getSuccessClashDetectiveIds, batchModelIdResponse::getFailureClashDetectiveIds);
                super.processIds("moduleDataIds", batchModelIdResponse::getSuccessModuleDataIds, batchModelIdResponse::getFailureModuleDataIds);
            }
        }.processResponse(batchModelIdResponse);
    }

    private abstract class BatchModelIdResponseProcessor {
        Map<String, Object> successes;
        Map<String, Object> failures;

        public BatchModelIdResponseProcessor(Map<String, Object> successes, Map<String, Object> failures) {
            this.successes = successes;
            this.failures = failures;
        }

        abstract void processResponse(BatchModelIdResponse batchModelIdResponse);

        /**
         * Each supplier is called twice, once for the check and once for the value;
         * MapUtils.isEmpty treats null as empty, so null or empty maps add no key. For example,
         * success file IDs {7: x} with no failures yields successes {"fileIds": {7: x}} and leaves
         * failures without "fileIds".
         */
        public void processIds(String idType, Supplier<Map<Long, Object>> successSupplier, Supplier<Map<Long, Object>> failureSupplier) {
            if (!MapUtils.isEmpty(successSupplier.get())) {
                successes.put(idType, successSupplier.get());
            }
            if (!MapUtils.isEmpty(failureSupplier.get())) {
                failures.put(idType, failureSupplier.get());
            }
        }
    }
}
