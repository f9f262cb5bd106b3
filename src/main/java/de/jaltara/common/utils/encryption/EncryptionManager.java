package de.jaltara.common.utils.encryption;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public enum EncryptionManager {
    INSTANCE;

    private static final String logTag = EncryptionManager.class.getSimpleName();

    private static KeyStore keyStore = null;
    private static ArrayList<String> aliases = null;

    private void createKeyPair(@Nullable String alias, @Nullable Context context) {
        if(TextUtils.isEmpty(alias) || context == null) {
            return;
        }
        KeyPairGeneratorSpec keyPairGeneratorSpec;
        KeyGenParameterSpec keyGenParameterSpec;
        X500Principal principal = new X500Principal("CN=Name, O=Android");
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setCertificateSubject(principal)
                .setCertificateSerialNumber(BigInteger.ONE)
                .setKeyValidityStart(start.getTime())
                .setKeyValidityEnd(end.getTime())
                .build();
            keyPairGeneratorSpec = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            keyGenParameterSpec = null;
            keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(principal)
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        } else {
            keyGenParameterSpec = null;
            keyPairGeneratorSpec = null;
        }

        try {
            KeyPairGenerator keyPairGenerator = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            }

            if(keyPairGenerator != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    keyPairGenerator.initialize(keyGenParameterSpec);
                } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    keyPairGenerator.initialize(keyPairGeneratorSpec);
                }

                keyPairGenerator.generateKeyPair();
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(EncryptionManager.logTag, "Algorithm 'Elliptic Curve (EC)' or 'Rivest Shamir Adleman (RSA)' is not present in system.", e);
        } catch(NoSuchProviderException e) {
            Log.e(EncryptionManager.logTag, "Provider 'AndroidKeyStore' is not present in system.", e);
        } catch (InvalidAlgorithmParameterException e) {
            // ignored
        } catch(IllegalArgumentException e) {
            Log.e(EncryptionManager.logTag, "Bug in bouncycastle library used in Android. Saw it with arabic locale. Do we have it now? " +
                "Locale: " + Locale.getDefault(), e);
        } catch(IllegalStateException e) {
            Log.e(EncryptionManager.logTag, "Bug in Android SDK. Happens mostly with Samsung devices. Do we have it now? " +
                "Manufacturer: " + Build.MANUFACTURER, e);
        }
    }

    private void loadAliases(@NonNull KeyStore keyStore, @NonNull List<String> aliases) {
        try {
            Enumeration<String> aliasEnumeration = keyStore.aliases();
            while(aliasEnumeration.hasMoreElements()) {
                String alias = aliasEnumeration.nextElement();
                if(!aliases.contains(alias)) {
                    aliases.add(alias);
                }
            }
        } catch (KeyStoreException e) {
            Log.e(EncryptionManager.logTag, "Could not refresh aliases.", e);
        }
    }

    @Nullable
    public String decrypt(@Nullable String input) {
        if(EncryptionManager.keyStore == null || EncryptionManager.aliases == null || EncryptionManager.aliases.isEmpty()) {
            if(EncryptionManager.keyStore != null || EncryptionManager.aliases == null) {
                throw new IllegalStateException("You have to call initialize on INSTANCE first.");
            } else {
                return input;
            }
        }
        if(TextUtils.isEmpty(input)) {
            return null;
        }
        String retVal = null;

        try {
            KeyStore.Entry entry = EncryptionManager.keyStore.getEntry(EncryptionManager.aliases.get(0), null);

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                Log.w(EncryptionManager.logTag, "Not an instance of a PrivateKayEntry.");
                return null;
            } else {
                PrivateKey key = ((KeyStore.PrivateKeyEntry)entry).getPrivateKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64.decode(input, Base64.DEFAULT));
                CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;

                while((nextByte = cipherInputStream.read()) != -1) {
                    values.add((byte)nextByte);
                }

                cipherInputStream.close();
                inputStream.close();

                byte[] bytes = new byte[values.size()];
                for(int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                retVal = new String(bytes, "UTF-8");
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(EncryptionManager.logTag, "Algorithm 'Elliptic Curve (EC)' or 'Rivest Shamir Adleman (RSA)' is not present in system.", e);
        } catch (UnrecoverableEntryException | KeyStoreException e) {
            Log.e(EncryptionManager.logTag, "Error on reading key with alias '" + EncryptionManager.aliases.get(0) + "' from KeyStore.", e);
        } catch (NoSuchPaddingException e) {
            Log.e(EncryptionManager.logTag, "Padding 'PKCS1Padding' is not present in system.", e);
        } catch (InvalidKeyException e) {
            Log.e(EncryptionManager.logTag, "Invalid encryption key.", e);
        } catch (IOException e) {
            Log.e(EncryptionManager.logTag, "", e);
        }

        return retVal;
    }

    @Nullable
    public String encrypt(@Nullable String input) {
        if(EncryptionManager.keyStore == null || EncryptionManager.aliases == null || EncryptionManager.aliases.isEmpty()) {
            if(EncryptionManager.keyStore != null || EncryptionManager.aliases == null) {
                throw new IllegalStateException("You have to call initialize on INSTANCE first.");
            } else {
                return input;
            }
        }
        if(TextUtils.isEmpty(input)) {
            return null;
        }
        byte[] encrypted = null;

        try {
            KeyStore.Entry entry = EncryptionManager.keyStore.getEntry(EncryptionManager.aliases.get(0), null);

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                Log.w(EncryptionManager.logTag, "Not an instance of a PrivateKayEntry.");
                return null;
            } else {
                PublicKey key = ((KeyStore.PrivateKeyEntry)entry).getCertificate().getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                cipherOutputStream.write(input.getBytes("UTF-8"));
                cipherOutputStream.close();

                encrypted = outputStream.toByteArray();
                outputStream.close();
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(EncryptionManager.logTag, "Algorithm 'Elliptic Curve (EC)' or 'Rivest Shamir Adleman (RSA)' is not present in system.", e);
        } catch (UnrecoverableEntryException | KeyStoreException e) {
            Log.e(EncryptionManager.logTag, "Error on reading key with alias '" + EncryptionManager.aliases.get(0) + "' from KeyStore.", e);
        } catch (NoSuchPaddingException e) {
            Log.e(EncryptionManager.logTag, "Padding 'PKCS1Padding' is not present in system.", e);
        } catch (InvalidKeyException e) {
            Log.e(EncryptionManager.logTag, "Invalid encryption key.", e);
        } catch (IOException e) {
            Log.e(EncryptionManager.logTag, "", e);
        }

        return encrypted != null ? Base64.encodeToString(encrypted, Base64.DEFAULT) : null;
    }

    public void initialize(@Nullable String alias, @Nullable Context context) {
        if(TextUtils.isEmpty(alias) || context == null) {
            return;
        }
        try {
            EncryptionManager.keyStore = KeyStore.getInstance("AndroidKeyStore");
            EncryptionManager.keyStore.load(null);
        } catch (KeyStoreException e) {
            Log.e(EncryptionManager.logTag, "Could not initialize KeyStore.", e);
        } catch (IOException e) {
            Log.e(EncryptionManager.logTag, "Could not read KeyStore.", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e(EncryptionManager.logTag, "Could not load KeyStore.", e);
        } catch (CertificateException e) {
            Log.e(EncryptionManager.logTag, "Could not load KeyStore certificate.", e);
        }

        EncryptionManager.aliases = new ArrayList<>();
        if(EncryptionManager.keyStore != null && EncryptionManager.aliases != null) {
            loadAliases(EncryptionManager.keyStore, EncryptionManager.aliases);
            if(EncryptionManager.aliases.isEmpty()) {
                createKeyPair(alias, context);
                loadAliases(EncryptionManager.keyStore, EncryptionManager.aliases);
            }
        }
    }
}
