/*
 * Checks whether the installed package is signed with an expected certificate. It hashes the first
 * signer's certificate with the digest algorithm given to the constructor and compares the
 * colon-separated uppercase hex against a constant. check is the entry point: getSignatures reads
 * the signers from PackageManager, and getCertificateDigest hashes and formats the first one.
 */
package com.syrovik.question.falvzyzgz.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * 校验 APK 签名证书的摘要是否与发布者的签名一致
 */
public class SignCheckUtil {
    //发布者签名证书的摘要（形如 AA:BB:...），由发布者填写
    private static final String REAL_SIGNATURE = "YOUR_SIGNATURE_MD5";

    private final Context context;
    private final String algorithm;

    public SignCheckUtil(Context context, String algorithm) {
        this.context = context;
        this.algorithm = algorithm;
    }

    /**
     * An unknown algorithm name, a missing package, no signers and a differing digest all yield
     * false, so this never throws.
     */
    public boolean check() {
        try {
            String signature = getCertificateDigest();
            return signature != null && signature.equals(REAL_SIGNATURE);
        } catch (Exception e) {
            return false;
        }
    }

    private String getCertificateDigest() throws Exception {
        Signature[] signatures = getSignatures();
        if (signatures == null || signatures.length == 0 || signatures[0] == null) {
            return null;
        }
        byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 prints as FF;
            // a 16-byte MD5 digest gives 16 hex pairs joined by 15 colons.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    @SuppressWarnings("deprecation")
    private Signature[] getSignatures() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // From API 28 the signers come from signingInfo; older versions use the deprecated
        // signatures field. Either way only index 0 is hashed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo.signingInfo == null) {
                return null;
            }
            return packageInfo.signingInfo.getApkContentsSigners();
        }
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }
}
