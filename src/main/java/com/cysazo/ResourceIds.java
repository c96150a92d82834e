/*
 * Holds fixed integer constants under readable names. Two of them, lite_not_support and not_bound,
 * are set in the static block, so unlike the rest they are not compile-time constants and are read
 * at run time.
 */
package com.cysazo;

public final class ResourceIds {
    public static final int balance_fail = 2132017263;
    public static final int invalid_server_response = 2132017625;
    public static final int lite_balance = 2132017643;
    public static final int lite_deletion_fail = 2132017645;
    public static final int lite_deletion_success = 2132017646;
    public static final int lite_not_support;
    public static final int not_bound;
    public static final int sync_fail = 2132018110;

    static {
        lite_not_support = 2132017647;
        not_bound = 2132017814;
    }
}
