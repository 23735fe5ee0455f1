/*
 * Decrypts a file by reading a 16-byte IV from its head, then stream-decrypting the rest with
 * AES/CBC into the output file. The AES key is the SHA-256 digest of the key string.
 */
package crypto;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a downloaded template (.viz). Format:
 * 16-byte IV, then AES-256-CBC/PKCS5 ciphertext; the AES key is SHA-256 of the UTF-8 key string.
 */
public final class FileCipher {

    private FileCipher() {
    }

    public static void decryptFile(String inPath, String key, String outPath) throws IOException, GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so any key string gives an AES-256 key.
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(inPath)) {
            byte[] iv = new byte[16];
            int got = 0;
            // A single read may return fewer bytes than asked, so this loops until all 16 IV bytes
            // are in.
            while (got < iv.length) {
                int n = in.read(iv, got, iv.length - got);
                // End of stream before 16 bytes means the file cannot hold an IV.
                if (n < 0) {
                    throw new IOException("Not a template file (shorter than its IV): " + inPath);
                }
                got += n;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The cipher reads the same stream right after the IV, so the ciphertext starts at
            // byte 16.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            try (InputStream plain = new CipherInputStream(in, cipher); OutputStream out = new FileOutputStream(outPath)) {
                byte[] buf = new byte[8192];
                int n;
                // Stops at end of stream (-1); padding is stripped as the last block is read.
                while ((n = plain.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
    }
}
