/*
 * Reads a package's signing certificates from PackageManager with the GET_SIGNATURES flag, passing
 * its type code up to SignatureHelper.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureReader extends SignatureHelper {
    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public PackageSignatureReader(byte type) {
        super(type);
    }
}
