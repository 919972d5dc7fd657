/*
 * Checks the signing-certificate digest helper against a package installed in Robolectric's
 * package manager, and checks that the process name is read once and then reused.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.*;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackageSignatureUtilsTest {

    @Test
    public void signatureSha1DigestsTheOnlySignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(context.getPackageManager()).installPackage(info);
        // The signature is given as hex, so its bytes are 10, 11 and 12, and the expected value is
        // the SHA-1 digest of those three bytes.
        assertArrayEquals(MessageDigest.getInstance("SHA1").digest(new byte[] {10, 11, 12}),
                PackageSignatureUtils.getSignatureSha1(context, "com.example.signed"));
        // A package name that was never installed surfaces the package manager's
        // NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException.class,
                () -> PackageSignatureUtils.getSignatureSha1(context, "com.example.missing"));
    }

    @Test
    public void processNameIsReadFromProcCmdlineOnce() {
        // The shadowed pid is set to the JVM's real pid, so the lookup finds the running Java
        // process.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        String name = ProcessUtils.getProcessName();
        assertTrue(name, name.contains("java"));
        // The second call returns the same String instance, which shows the name is cached after
        // the first read.
        assertSame(name, ProcessUtils.getProcessName());
    }
}
