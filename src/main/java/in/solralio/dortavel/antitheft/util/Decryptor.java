package in.solralio.dortavel.antitheft.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import in.solralio.dortavel.antitheft.exception.AntiTheftException;

public class Decryptor {


    private static Decryptor instance = null;

    /**
     * RSA transformation
     */
    public String rsaTransformation = "RSA/ECB/PKCS1Padding";

    /**
     * DES algorithm
     */
    public String desAlgorithm = "DES";


    private Decryptor() {
    }

    public static Decryptor getInstance() {
        if (instance == null)
            instance = new Decryptor();
        return instance;
    }

    /**
     * Decrypts the data by reading PrivateKey from file
     *
     * @param keyFile Private Key file
     * @param data    Encrypted data
     * @return Decrypted data in bytes
     */
    public byte[] decryptWithKeyFile(File keyFile, byte[] data) throws IOException,
            ClassNotFoundException, AntiTheftException {
        ObjectInputStream inputStream = null;
        byte[] decryptedData = null;
        FileInputStream fileStream = new FileInputStream(keyFile);
        try {
            inputStream = new ObjectInputStream(fileStream);
            PrivateKey privateKey = null;

            if (inputStream == null) {
                System.out.println("Error while S3 file reading");
                return null;
            } else {
                privateKey = (PrivateKey) inputStream.readObject();

                decryptedData = decryptRsa(data, privateKey);
            }
        } finally {
            fileStream.close();
        }
        return decryptedData;
    }

    /**
     * Decyrpts Data using Private Key
     *
     * @param data       Encrypted data
     * @param privateKey Private key
     * @return Decrypted data in bytes
     */
    public byte[] decryptRsa(byte[] data, PrivateKey privateKey) throws AntiTheftException {
        if (data == null || data.length == 0 || privateKey == null) {
            throw new AntiTheftException("Invalid data or private key");
        }
        try {
            Cipher cipher = Cipher.getInstance(rsaTransformation);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new AntiTheftException(e.getMessage());
        }
    }

    /**
     * Decrypts using DES algorithm
     *
     * @param data Encrypted data in bytes
     * @param key  Symmetric key for decryption
     * @return Decrypted data in bytes
     */
    public byte[] decryptDes(byte[] data, String key) throws AntiTheftException {
        if (data == null || data.length == 0 || key == null) {
            throw new AntiTheftException("Invalid data or key");
        }
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory skf = SecretKeyFactory.getInstance(desAlgorithm);
            SecretKey desKey = skf.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(desAlgorithm);

            cipher.init(Cipher.DECRYPT_MODE, desKey);

            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new AntiTheftException(e.getMessage());
        }
    }

}
