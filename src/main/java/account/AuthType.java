/*
 * Declares four fixed authentication type constants, with no behaviour of their own.
 */
package account;

/**
 * 认证类型枚举
 */
public enum AuthType {
    RZ_LJ,
    RZ_JH,
    RZ_YY,
    RZ_SCSM
}
