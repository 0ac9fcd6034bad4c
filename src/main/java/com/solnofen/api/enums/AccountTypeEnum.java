/*
 * Lists account types, each with a lowercase name and a byte code, and offers lookups in both
 * directions plus checks for the trial, premium, internal and "super" groups. Unknown non-empty
 * input to parse raises an error, while null or empty input gives null.
 */
package com.solnofen.api.enums;

import com.solnofen.exception.SolnofenRuntimeException;

import java.text.MessageFormat;
import java.util.Arrays;

import org.springframework.util.StringUtils;

public enum AccountTypeEnum {

    TRIAL("trial", (byte) 0),
    PREMIUM("premium", (byte)1),
    INTERNAL("internal", (byte)2),
    TEST("test", (byte)3),
    ANCIENT("ancient", (byte)4),
    OPEN_INVITE("openInvite", (byte)5),
    GBP_INVITE("gbpInvite", (byte)6),
    ;

    /**
     * The name field is separate from Enum.name(): getName() on OPEN_INVITE returns "openInvite",
     * while name() returns "OPEN_INVITE".
     */
    AccountTypeEnum(String name, byte type) {
        this.name = name;
        this.type = type;
    }

    private String name;
    private byte type;

    public String getName() {
        return name;
    }

    public byte getType() {
        return type;
    }

    /**
     * Matching ignores case, so "Premium" gives PREMIUM. An unmatched name such as "gold" throws,
     * with the name formatted into the APP_TYPE_NAME_UNRECOGNIZED message.
     */
    public static AccountTypeEnum parse(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        return Arrays.stream(values()).filter(i -> i.getName().equalsIgnoreCase(name)).findAny()
                .orElseThrow(() -> _createException(ApiExceptionCode.APP_TYPE_NAME_UNRECOGNIZED, name));
    }

    public static AccountTypeEnum parse(Byte type) {
        if (type == null) {
            return null;
        }
        // The Byte is unboxed for the == comparison. An unmatched code such as 9 throws with
        // APP_TYPE_UNRECOGNIZED.
        return Arrays.stream(values()).filter(i -> i.getType() == type).findAny()
                .orElseThrow(() -> _createException(ApiExceptionCode.APP_TYPE_UNRECOGNIZED, type));
    }

    public static boolean isPremiumAccount(Byte type) {
        return type != null && PREMIUM.type == type;
    }
    public static boolean isInternalAccount(Byte type) {
        return type!= null && INTERNAL.type == type;
    }

    /**
     * equalsIgnoreCase returns false for a null argument, so these name checks are null-safe too.
     */
    public static boolean isTrialAccount(String accountTypeName) { return TRIAL.name.equalsIgnoreCase(accountTypeName);}

    public static boolean isOpenInviteAccount(String accountTypeName) { return OPEN_INVITE.name.equalsIgnoreCase(accountTypeName);}

    public static boolean isGBPInviteAccount(String accountTypeName) { return GBP_INVITE.name.equalsIgnoreCase(accountTypeName);}

    public static boolean isTrialAccount(Byte type) {
        return type != null && TRIAL.type == type;
    }

    /**
     * Super accounts are codes 2, 3 and 6 (INTERNAL, TEST, GBP_INVITE); all three overloads check
     * the same set.
     */
    public static boolean isSuperAccount(Byte type) {
        return type != null && (type == INTERNAL.type || type == TEST.type || type == GBP_INVITE.type);
    }

    public static boolean isSuperAccount(String name) {
        if (StringUtils.isEmpty(name)) {
            return false;
        }
        return INTERNAL.getName().equalsIgnoreCase(name) ||
                TEST.getName().equalsIgnoreCase(name) ||
                GBP_INVITE.getName().equalsIgnoreCase(name);
    }

    public static boolean isSuperAccount(AccountTypeEnum accountTypeEnum) {
        return INTERNAL == accountTypeEnum || TEST == accountTypeEnum || GBP_INVITE == accountTypeEnum;
    }

    /**
     * The message pattern is formatted only when arguments are given, so a bare code keeps its raw
     * pattern text.
     */
    private static SolnofenRuntimeException _createException(ApiExceptionCode code, Object... args) {
        String msg = code.getMessageFormat();
        if (args != null && args.length > 0) {
            msg = MessageFormat.format(msg, args);
        }
        return new SolnofenRuntimeException(code.getCode(), msg);
    }
}
