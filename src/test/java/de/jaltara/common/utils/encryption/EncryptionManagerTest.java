package de.jaltara.common.utils.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.security.keystore.KeyGenParameterSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric has no AndroidKeyStore, so the test installs a small in-memory one under that name: key pairs made
 * from the KeyGenParameterSpec the manager passes, kept by alias.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptionManagerTest {

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void encryptsAndDecryptsWithAKeyPairMadeOnFirstUse() {
        Security.addProvider(new FakeAndroidKeyStore());
        EncryptionManager.INSTANCE.initialize("epaper", RuntimeEnvironment.getApplication());

        String secret = EncryptionManager.INSTANCE.encrypt("refresh-token-äöü");
        assertNotEquals("refresh-token-äöü", secret);
        EncryptionManager.INSTANCE.initialize("epaper", RuntimeEnvironment.getApplication());
        assertEquals("a key made once serves later starts", 1, FakeAndroidKeyStore.KEYS.size());
        assertEquals("refresh-token-äöü", EncryptionManager.INSTANCE.decrypt(secret));
        assertNull(EncryptionManager.INSTANCE.encrypt(""));
    }

    public static final class FakeAndroidKeyStore extends Provider {
        static final Map<String, KeyPair> KEYS = new HashMap<>();

        FakeAndroidKeyStore() {
            super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests");
            KEYS.clear();
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                FakeAndroidKeyStore.KEYS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            KeyPair pair = FakeAndroidKeyStore.KEYS.get(alias);
            return pair == null ? null
                    : new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new Cert(pair.getPublic())});
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(FakeAndroidKeyStore.KEYS.keySet());
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
        }

        @Override
        public void engineDeleteEntry(String alias) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return FakeAndroidKeyStore.KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return FakeAndroidKeyStore.KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }

    static final class Cert extends Certificate {
        private final PublicKey key;

        Cert(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "test certificate";
        }
    }
}
