package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

/** Determines the signing signature of an Android package. */
public final class PackageSignatureUtils {

    /**
     * Returns the SHA-1 digest of the package's signature, or null if the package is not signed with
     * exactly one signature or no SHA-1 digest is available.
     *
     * @param context Context for accessing the {@link PackageManager}
     * @param packageName The package to determine the signature for
     * @return The SHA-1 signature fingerprint, or null
     * @throws PackageManager.NameNotFoundException If the package is not found on the device
     */
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for an unknown package before any digest is attempted.
        PackageInfo packageInfo =
                Wrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Packages with no signature or with several signatures give null, not a partial
        // fingerprint.
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }

        MessageDigest digester = null;
        // At most two attempts; NoSuchAlgorithmException on both leaves digester null.
        for (int i = 0; i < 2; i++) {
            try {
                digester = MessageDigest.getInstance("SHA1");
                if (digester != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        if (digester == null) {
            return null;
        }

        // Digests only the single signature; the result is 20 bytes.
        return digester.digest(packageInfo.signatures[0].toByteArray());
    }
}
