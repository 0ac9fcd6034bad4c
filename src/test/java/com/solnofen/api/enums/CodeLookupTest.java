/*
 * Checks how error-code enums and their two `ExceptionFactory` classes build
 * `SolnofenRuntimeException` codes, messages and causes. It also checks how three status enums map
 * databag status bytes, including unknown and null codes, and how several enums' `parse` methods
 * match names or numeric codes. All calls are static; the only shared value is the expected
 * clearance code string.
 */
package com.solnofen.api.enums;

import com.solnofen.bdfs.exception.BDFSErrorCode;
import com.solnofen.clearance.bean.enums.ClearanceExceptionCode;
import com.solnofen.data.enums.DataExceptionCode;
import com.solnofen.data.enums.RelationTypeEnum;
import com.solnofen.data.exception.AsyncException;
import com.solnofen.exception.SolnofenRuntimeException;
import com.solnofen.piping.bean.enums.PipingExceptionCode;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class CodeLookupTest {

    /**
     * Expected code of `CALL_CLEARANCE_SERVICE_ERROR`, used by two tests.
     */
    private static final String CLEARANCE_CODE = "call.clearance.service.error";

    @Test
    void errorCataloguesBecomeExceptions() {
        // The single argument fills the pattern "error message:[{0}]" (seen raw in the next test),
        // giving "error message:[timeout]". No cause is attached.
        SolnofenRuntimeException clearance = com.solnofen.clearance.bean.exception.ExceptionFactory
                .create(ClearanceExceptionCode.CALL_CLEARANCE_SERVICE_ERROR, "timeout");
        assertEquals(CLEARANCE_CODE, clearance.getCode());
        assertEquals("error message:[timeout]", clearance.getMessage());
        assertNull(clearance.getCause());

        IOException io = new IOException("io");
        // In this overload the cause comes before the message arguments, and the same
        // `IOException` instance must come back as the cause.
        SolnofenRuntimeException piping = com.solnofen.piping.bean.exception.ExceptionFactory
                .create(PipingExceptionCode.CALL_PIPING_SERVICE_ERROR, io, "down");
        assertEquals("call.piping.service.error", piping.getCode());
        assertEquals("error message:[down]", piping.getMessage());
        assertSame(io, piping.getCause());

        // An unknown name throws, while an empty name returns null (see
        // `lookupsMatchByTheirRules`).
        SolnofenRuntimeException name = assertThrows(SolnofenRuntimeException.class, () -> AccountTypeEnum.parse("gold"));
        assertEquals(ApiExceptionCode.APP_TYPE_NAME_UNRECOGNIZED.getCode(), name.getCode());
        assertEquals("app type name:[gold] is unrecognized", name.getMessage());
        // The byte cast selects the numeric overload. Unknown code 9 throws, and the message
        // quotes the value.
        SolnofenRuntimeException code = assertThrows(SolnofenRuntimeException.class, () -> AccountTypeEnum.parse((byte) 9));
        assertEquals(ApiExceptionCode.APP_TYPE_UNRECOGNIZED.getCode(), code.getCode());
        assertEquals("app type:[9] is unrecognized", code.getMessage());

        BDFSErrorCode hub = BDFSErrorCode.HUB_NOT_FOUND;
        // Each BDFS error carries both an internal code and an open-platform code. Its message is
        // a `MessageFormat` pattern the caller fills, here with "h1".
        assertEquals("110003001", hub.getCode());
        assertEquals("bimfaceservice-020301", hub.getOpenPlatformCode());
        assertEquals("hub h1 not found", MessageFormat.format(hub.getMessage(), "h1"));

        // A distinct count equal to the number of constants shows that no two BDFS constants share
        // a code, and no two `DataExceptionCode` constants share an open-platform code.
        assertEquals(BDFSErrorCode.values().length, Arrays.stream(BDFSErrorCode.values()).map(BDFSErrorCode::getCode).distinct().count());
        assertEquals(DataExceptionCode.values().length,
                Arrays.stream(DataExceptionCode.values()).map(DataExceptionCode::getOpenPlatformCode).distinct().count());
    }

    @Test
    void messagesKeepTheRawPatternWithoutArguments() {
        SolnofenRuntimeException clearance = com.solnofen.clearance.bean.exception.ExceptionFactory
                .create(ClearanceExceptionCode.CALL_CLEARANCE_SERVICE_ERROR);
        assertEquals(CLEARANCE_CODE, clearance.getCode());
        // With no arguments the pattern is returned as-is, placeholder included.
        assertEquals("error message:[{0}]", clearance.getMessage());
        SolnofenRuntimeException piping = com.solnofen.piping.bean.exception.ExceptionFactory
                .create(PipingExceptionCode.ESSENTIAL_GET_EXTRACTION_INFO_ERROR, (Object[]) null);
        assertEquals("essential.get.extraction.info.error", piping.getCode());
        assertEquals("{0}", piping.getMessage());
        IOException io = new IOException("io");
        // The cause-only overload attaches the cause and leaves the code null.
        SolnofenRuntimeException wrapped = com.solnofen.piping.bean.exception.ExceptionFactory.create(io);
        assertSame(io, wrapped.getCause());
        assertNull(wrapped.getCode());
    }

    @Test
    void statusesFollowDatabagCodes() {
        // The four arrays are parallel by index. 0 and 1 map to PROCESSING, 99 to SUCCESS and -1
        // to FAILED. The unknown 42 and null also fall back to PROCESSING, in all three enums.
        Byte[] codes = {0, 1, 99, -1, 42, null};
        AsyncTaskStatusEnum[] task = {AsyncTaskStatusEnum.PROCESSING, AsyncTaskStatusEnum.PROCESSING,
                AsyncTaskStatusEnum.SUCCESS, AsyncTaskStatusEnum.FAILED, AsyncTaskStatusEnum.PROCESSING, AsyncTaskStatusEnum.PROCESSING};
        ClashDetectiveStatus[] clash = {ClashDetectiveStatus.PROCESSING, ClashDetectiveStatus.PROCESSING,
                ClashDetectiveStatus.SUCCESS, ClashDetectiveStatus.FAILED, ClashDetectiveStatus.PROCESSING, ClashDetectiveStatus.PROCESSING};
        ExtractionStatus[] extraction = {ExtractionStatus.PROCESSING, ExtractionStatus.PROCESSING,
                ExtractionStatus.SUCCESS, ExtractionStatus.FAILED, ExtractionStatus.PROCESSING, ExtractionStatus.PROCESSING};
        for (int i = 0; i < codes.length; i++) {
            // The message names the code, so a failure shows which index broke.
            assertEquals(task[i], AsyncTaskStatusEnum.parseFromDataBagStatus(codes[i]), "code " + codes[i]);
            assertEquals(clash[i], ClashDetectiveStatus.toClashDetectiveStatus(codes[i]), "code " + codes[i]);
            assertEquals(extraction[i], ExtractionStatus.toStatus(codes[i]), "code " + codes[i]);
        }
        assertEquals(AsyncTaskStatusEnum.FAILED, AsyncTaskStatusEnum.parse("failed"));
        // Only 99 is final here; 0 and the unknown 7 are not.
        assertTrue(AsyncTaskStatusEnum.isFinal((byte) 99));
        assertFalse(AsyncTaskStatusEnum.isFinal((byte) 0));
        assertFalse(AsyncTaskStatusEnum.isFinal((byte) 7));
        // `parse` maps -2 to UNCHARGED, a status the databag mapping above never produces.
        assertEquals(ClashDetectiveStatus.UNCHARGED, ClashDetectiveStatus.parse((byte) -2));
        // PREPARE counts as executing, but UNCHARGED does not.
        assertTrue(ClashDetectiveStatus.isExecuting(ClashDetectiveStatus.PREPARE));
        assertFalse(ClashDetectiveStatus.isExecuting(ClashDetectiveStatus.UNCHARGED));
        // The lowercase name "uncharged" matches.
        assertEquals(ExtractionStatus.UNCHARGED, ExtractionStatus.parse("uncharged"));
        assertTrue(ExtractionStatus.PROCESSING.isExecuting());
        assertFalse(ExtractionStatus.FAILED.isExecuting());
    }

    @Test
    void lookupsMatchByTheirRules() {
        // "OPENINVITE", the constant name without its underscore, still matches `OPEN_INVITE`.
        assertEquals(AccountTypeEnum.OPEN_INVITE, AccountTypeEnum.parse("OPENINVITE"));
        assertEquals(AccountTypeEnum.GBP_INVITE, AccountTypeEnum.parse((byte) 6));
        // An empty name and a null byte both give null, not the exception that unknown values
        // raise.
        assertNull(AccountTypeEnum.parse(""));
        assertNull(AccountTypeEnum.parse((Byte) null));

        // Code 5 is the highest `ShareType` tried that matches; 6 gives null.
        assertEquals(ShareType.CLASH_DETECTIVE, ShareType.parse((byte) 5));
        assertNull(ShareType.parse((byte) 6));
        // `ViewType` accepts both -1 and 12, and null gives null.
        assertEquals(ViewType.PROJECT_OPERATION, ViewType.parse((byte) -1));
        assertEquals(ViewType.EXPORT_IMAGE, ViewType.parse((byte) 12));
        assertNull(ViewType.parse(null));
        // This name lookup is case-sensitive: "clearanceAnalysis" matches, but the capitalised
        // form does not.
        assertEquals(SourceModelType.CLEARANCE, SourceModelType.parse("clearanceAnalysis"));
        assertNull(SourceModelType.parse("ClearanceAnalysis"));
        // Matching is by the display value "E-General", not by "ELECINV".
        assertEquals(InvoiceType.E_GENERAL, InvoiceType.parse("E-General"));
        assertNull(InvoiceType.parse("ELECINV"));
        assertEquals(RelationTypeEnum.COMPONENT_CUT, RelationTypeEnum.parse((byte) 5));
        assertNull(RelationTypeEnum.parse((byte) 0));
        // "Strict" matches `STRICT`, while the unknown "lazy" gives null.
        assertEquals(LoadModeEnum.STRICT, LoadModeEnum.parse("Strict"));
        assertNull(LoadModeEnum.parse("lazy"));

        String code = "md.operation.error";
        // Under code "md.operation.error", the message text selects the constant. This
        // malformed-disk text yields `DB_MALFORMED`, whose exit code is 101.
        AsyncException malformed = AsyncException.parse(code, "error: The database disk image is malformed (11)");
        assertEquals(AsyncException.DB_MALFORMED, malformed);
        assertEquals(101, malformed.getExitCode());
        assertEquals(AsyncException.DB_EMPTY, AsyncException.parse(code, "SQL error or missing database"));
        // A blank message, a null code or any other code gives null.
        assertNull(AsyncException.parse(code, " "));
        assertNull(AsyncException.parse(null, "SQL error or missing database"));
        assertNull(AsyncException.parse("other", "SQL error or missing database"));
    }
}
