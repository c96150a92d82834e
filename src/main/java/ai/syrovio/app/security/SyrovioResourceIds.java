/*
 * Holds seven resource IDs of type 0x13 in package 0x7f. The fields are listed out of numeric
 * order, and each value is right only while the resource table assigns it.
 */
package ai.syrovio.app.security;

public final class SyrovioResourceIds {
    public static final int syrovio_cert__new = 0x7f130006;
    public static final int syrovio_prod_2023 = 0x7f130008;
    public static final int keep = 0x7f130004;
    public static final int status = 0x7f13000c;
    public static final int temp = 0x7f13000d;
    public static final int syrovio_prod_march_2023 = 0x7f130009;
    public static final int syrovio_non_prod_2023 = 0x7f130007;
}
