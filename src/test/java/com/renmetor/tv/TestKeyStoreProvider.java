/*
 * Every Store and Generator made by one provider instance shares its entries map, so a pair made
 * through KeyPairGenerator.getInstance("EC", provider) is then readable through a KeyStore of type
 * NAME from the same provider. Generation is the only way an entry gets in: the Store refuses
 * direct key and certificate writes and saving, and its load reads nothing. So entries last as
 * long as the provider object, and each new pair replaces any entry under the same alias.
 */
package com.renmetor.tv;

import android.security.keystore.KeyGenParameterSpec;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * Test-only stand-in for the device's "AndroidKeyStore" provider, which the host lacks: an in-memory KeyStore and an
 * EC KeyPairGenerator that takes a KeyGenParameterSpec, makes a secp256r1 pair with the JDK and keeps it under the
 * spec's alias with a self-signed certificate (no attestation chain). A test adds it in its setup
 * (Security.addProvider) and removes it after.
 */
public final class TestKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /**
     * Maps alias to private key plus a one-certificate chain; ConcurrentHashMap rejects null keys,
     * so a spec with a null alias makes generation fail.
     */
    private final Map<String, KeyStore.PrivateKeyEntry> entries = new ConcurrentHashMap<>();

    public TestKeyStoreProvider() {
        super(NAME, "1.0", "In-memory device key store for tests");
        // newInstance is overridden because Store and Generator are inner classes that need this
        // provider's map; the default reflective construction by class name can't supply the
        // enclosing instance.
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // Only the EC algorithm is registered, so requests for other key pair algorithms are not
        // served by this provider.
        putService(new Service(this, "KeyPairGenerator", "EC", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
    }

    private final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = entries.get(alias);
            return entry == null ? null : entry.getCertificate();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept: a known alias reports the moment of the call.
            return entries.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Direct writes are refused: entries come only from Generator.generateKeyPair.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate certificate) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration runs over the concurrent map's live key set, which doesn't throw if
            // entries change while it is read.
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, so this matches containsAlias and no alias is ever a
            // certificate entry.
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate certificate) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        /**
         * Loading does nothing, which lets the KeyStore.load call needed before first use succeed
         * with any stream, null included.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    private final class Generator extends KeyPairGeneratorSpi {
        /**
         * Set by initialize; generateKeyPair without it hits a null spec and throws
         * IllegalStateException.
         */
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            // A key size alone carries no alias to store the pair under, so only the spec form is
            // accepted.
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Parameters of any other type fail here with ClassCastException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // The key math is done by the default EC generator, with the curve taken from the
                // spec.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(spec.getAlgorithmParameterSpec());
                KeyPair pair = generator.generateKeyPair();
                // The entry is stored before the pair is returned, so the alias can be read from
                // the store as soon as generation ends.
                entries.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(),
                        new Certificate[] {selfSigned(pair, spec.getKeystoreAlias())}));
                return pair;
            } catch (Exception e) {
                // Any failure while generating or signing becomes an unchecked
                // IllegalStateException, since generateKeyPair declares no checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    /** A self-signed X.509 certificate of the pair (ECDSA with SHA-256), valid for a day either side of now. */
    private static Certificate selfSigned(KeyPair pair, String alias) throws Exception {
        // The same identifier goes into the signed body and the outer certificate, as X.509
        // requires the two to match.
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        // Issuer and subject are both CN=<alias>, which makes the certificate self-signed.
        X500Name name = new X500Name("CN=" + alias);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        // Every certificate gets serial number 1, whatever its alias.
        tbs.setSerialNumber(new ASN1Integer(BigInteger.ONE));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86_400_000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86_400_000L)));
        tbs.setSignature(algorithm);
        // A public key's encoded form is already a SubjectPublicKeyInfo structure, so it is parsed
        // rather than rebuilt.
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        TBSCertificate body = tbs.generateTBSCertificate();
        // The encoded body is signed with the private key of the pair being certified.
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(body.getEncoded());
        // A certificate is the sequence of body, signature algorithm and signature bits;
        // CertificateFactory parses those bytes into a platform Certificate.
        ASN1EncodableVector certificate = new ASN1EncodableVector();
        certificate.add(body);
        certificate.add(algorithm);
        certificate.add(new DERBitString(signer.sign()));
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(certificate).getEncoded()));
    }
}
