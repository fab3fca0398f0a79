/*
 * Names the loader this build targets; getCurrentTarget always returns the fixed string
 * "neoforge".
 */
package architectury_inject_quickmine_common_a382d5a5f12f4e80aa172e17969e580e_0378cdb4e09703a2a16d073e59f904e59e55bca02422f9edb6ee30221a3b090equickminecommon040devjar;

public final class PlatformMethods {
    
    public static String getCurrentTarget()
    {
        return "neoforge";
    }
}
