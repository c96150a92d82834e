/*
 * Decrypts AES-GCM encrypted ".jet" assets into a forus_tmp folder under the given files
 * directory, naming each output by the decimal hash code of its asset name. decryptModel writes a
 * file, isModelPresent looks for it by the same hash, and cleanTempFiles deletes every file in
 * that folder that is not named in expectedFileNames. All three build the folder path from
 * filesDir themselves, so the folder name must stay the same in each.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("ALL")
public final class AssetModelExtractor {

    /**
     * Decimal strings of the three hashes whose decrypted files cleanTempFiles keeps. decryptModel
     * names its output the same way, so a model whose hash is missing here loses its file at the
     * next cleanup.
     */
    public static final String[] expectedFileNames = new String[]{
            String.valueOf(1960736332),
            String.valueOf(305434043),
            String.valueOf(-1238344183)
    };

    public static void decryptModel(final File filesDir, final AssetManager assets,
                                    final int hashedModelName)
            throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        File tempDir = new File(filesDir + File.separator + "forus_tmp");
        File destFile = new File(tempDir, String.valueOf(hashedModelName));

        // Only root-level asset names are listed. A hash that matches no ".jet" asset writes
        // nothing and throws nothing.
        for (String assetName : assets.list("")) {
            if (!assetName.endsWith(".jet")) {
                continue;
            }

            if (assetName.hashCode() == hashedModelName) {
                InputStream inputStream = assets.open(assetName);
                byte[] encryptedData = new byte[inputStream.available()];
                inputStream.read(encryptedData);
                inputStream.close();

                // The PBKDF2 password is the decimal text of the asset name's hash code, which
                // equals hashedModelName at this point.
                String key = String.valueOf(assetName.hashCode());

                // The asset is laid out as a 12-byte nonce, a 16-byte salt, then the ciphertext
                // with its 16-byte tag. For example, a 1000-byte asset gives 972 ciphertext bytes
                // and 956 plaintext bytes. An asset shorter than 28 bytes makes get throw
                // BufferUnderflowException.
                ByteBuffer byteBuffer = ByteBuffer.wrap(encryptedData);
                byte[] nonce = new byte[12];
                byteBuffer.get(nonce);
                byte[] salt = new byte[16];
                byteBuffer.get(salt);
                byte[] encrypted = new byte[byteBuffer.remaining()];
                byteBuffer.get(encrypted);

                char[] password = key.toCharArray();
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2withHmacSHA1");
                PBEKeySpec spec = new PBEKeySpec(password, salt, 65536, 256);
                SecretKeySpec skey = new SecretKeySpec(
                        factory.generateSecret(spec).getEncoded(), "AES");

                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, skey, new GCMParameterSpec(128, nonce));
                // If the tag does not verify, doFinal throws AEADBadTagException, a
                // BadPaddingException, and no file is written.
                byte[] plainText = cipher.doFinal(encrypted);

                if (!tempDir.exists()) {
                    tempDir.mkdir();
                }
                if (!destFile.exists()) {
                    destFile.createNewFile();
                }

                // FileOutputStream truncates an existing file, so decrypting again replaces the
                // earlier output.
                FileOutputStream outputStream= new FileOutputStream(destFile);
                outputStream.write(plainText);
                outputStream.close();
            }
        }
    }

    public static void cleanTempFiles(final File filesDir) {
        File tempDir = new File(filesDir + File.separator + "forus_tmp");

        if (!tempDir.exists()) {
            return;
        }

        for (File file : tempDir.listFiles()) {
            if (!Arrays.asList(expectedFileNames).contains(file.getName())) {
                file.delete();
            }
        }
    }

    public static boolean isModelPresent(final File filesDir, final int modelHash) {
        File tempDir = new File(filesDir + File.separator + "forus_tmp");
        File model = new File(tempDir, String.valueOf(modelHash));

        return model.exists();
    }

}
