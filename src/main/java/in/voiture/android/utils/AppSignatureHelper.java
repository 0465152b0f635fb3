/*
 * Produces the app hashes used to match SMS messages to this app. getAppSignatures reads every
 * signing certificate of the installed package and passes each, paired with the package name, to
 * hash, which digests the pair and trims the result to 11 characters. Failures are logged, not
 * thrown: a missing package yields an empty list, and a missing digest algorithm drops that
 * certificate.
 */
package in.voiture.android.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Computes the 11-character app hash the SMS Retriever API expects at the end of an SMS: SHA-256
 * over "packageName certificate", first 9 bytes, base64 without padding or wrapping.
 */
public class AppSignatureHelper extends ContextWrapper {

    private static final String TAG = AppSignatureHelper.class.getSimpleName();
    private static final String HASH_TYPE = "SHA-256";
    /**
     * Nine bytes are 72 bits, which base64 encodes as exactly 12 characters with no padding.
     */
    private static final int NUM_HASHED_BYTES = 9;
    /**
     * Of those 12 characters the first 11 are kept, as hash shows.
     */
    private static final int NUM_BASE64_CHAR = 11;

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * One hash per signing certificate of this package.
     */
    public List<String> getAppSignatures() {
        List<String> appCodes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            // Every certificate listed for the package gives its own entry, so a package signed
            // with two certificates returns two hashes.
            Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The list is still returned, empty, so callers must handle getting no hash at all.
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) {
        // The single space between package name and certificate string is part of the digested
        // input; changing it changes every hash.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // The full SHA-256 digest is 32 bytes; only indices 0 to 8 are kept.
            byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            // For example, 9 bytes encode to 12 characters, and this keeps characters 0 through
            // 10.
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        // Null is reached only when SHA-256 is unavailable; getAppSignatures skips null results.
        return null;
    }
}
